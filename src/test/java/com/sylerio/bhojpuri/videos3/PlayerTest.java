package com.sylerio.bhojpuri.videos3;

import static com.sylerio.bhojpuri.videos3.AppRunning.dialogGone;
import static com.sylerio.bhojpuri.videos3.AppRunning.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /** A player screen for the video, once its player plays it. */
    static ActivityController<VideoPlayerActivity> playing(String videoId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        ActivityController<VideoPlayerActivity> controller =
                Robolectric.buildActivity(VideoPlayerActivity.class, intent.putExtra("video_id", videoId)).setup();
        final TextView shown = (TextView) controller.get().playerView.getChildAt(0);
        waitFor(() -> shown.getText().toString().equals(videoId + " playing"));
        return controller;
    }

    static LinearLayout.LayoutParams layout(VideoPlayerActivity player) {
        return (LinearLayout.LayoutParams) player.playerView.getLayoutParams();
    }

    @Test
    public void loadsAndPlaysTheGivenVideo() throws Exception {
        playing("vid_river");
    }

    @Test
    public void layoutFollowsOrientationAndFullscreen() throws Exception {
        ActivityController<VideoPlayerActivity> controller = playing("vid_dance");
        VideoPlayerActivity player = controller.get();
        assertEquals(0f, layout(player).weight, 0f);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(player, controller.get());
        assertEquals(1f, layout(player).weight, 0f);
        player.playerView.performClick();
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, layout(player).height);
    }

    @Test
    public void backLeavesFullscreenThenClosesAfterAds() throws Exception {
        final VideoPlayerActivity player = playing("vid_dance").get();
        player.playerView.performClick();
        player.onBackPressed();
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, layout(player).height);
        assertFalse(player.isFinishing());
        waitFor(() -> player.isFinishing() && dialogGone());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        final VideoPlayerActivity notReady = Robolectric.buildActivity(VideoPlayerActivity.class, intent).create().get();
        notReady.onBackPressed();
        waitFor(() -> notReady.isFinishing() && dialogGone());
    }
}
