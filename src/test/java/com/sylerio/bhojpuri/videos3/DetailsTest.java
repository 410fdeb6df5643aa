package com.sylerio.bhojpuri.videos3;

import static com.sylerio.bhojpuri.videos3.AppRunning.dialogGone;
import static com.sylerio.bhojpuri.videos3.AppRunning.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    Context app = RuntimeEnvironment.getApplication();
    VideoPrefs prefs = new VideoPrefs(app);

    @Before
    public void backend() throws Exception {
        AppRunning.backend();
    }

    Intent details(String fetchId) {
        return new Intent(app, SingleVideoDetailsActivity.class).putExtra("fetch_id", fetchId);
    }

    /** The screen once its related videos are listed and the loading dialog is gone. */
    static SingleVideoDetailsActivity loaded(final SingleVideoDetailsActivity details) throws Exception {
        waitFor(() -> details.relatedList.getAdapter() != null && dialogGone());
        return details;
    }

    SingleVideoDetailsActivity open(Intent intent) throws Exception {
        return loaded(Robolectric.buildActivity(SingleVideoDetailsActivity.class, intent).setup().get());
    }

    static List<String> titles(SingleVideoDetailsActivity details) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < details.adapter.getCount(); i++)
            titles.add(((VideoEntry) details.adapter.getItem(i)).getTitle());
        return titles;
    }

    static View favoriteButton(SingleVideoDetailsActivity details, int row) {
        return details.adapter.getView(row, null, details.relatedList).findViewById(R.id.img_favorite);
    }

    static List<Boolean> selected(SingleVideoDetailsActivity details) {
        List<Boolean> selected = new ArrayList<>();
        for (int i = 0; i < details.adapter.getCount(); i++)
            selected.add(favoriteButton(details, i).isSelected());
        return selected;
    }

    @Test
    public void showsStoredThumbnailAndRelatedVideosOfStoredIdAndFetchId() throws Exception {
        prefs.setId("21");
        prefs.setProfileImage("http://ads-server.example/thumb2.png");
        final SingleVideoDetailsActivity details = open(details("2"));
        assertEquals(Arrays.asList("Wedding Song"), titles(details));
        waitFor(() -> details.profileImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void rowTapStoresVideoThenReloadsWithItsRelatedVideosAfterAds() throws Exception {
        final SingleVideoDetailsActivity details = open(details("1"));
        details.relatedList.performItemClick(null, 1, 1);
        assertFalse(details.isFinishing());
        waitFor(() -> details.isFinishing() && dialogGone());
        assertEquals("12", prefs.getId());
        assertEquals("http://ads-server.example/thumb2.png", prefs.getProfileImage());
        assertEquals("Village Dance", prefs.preferences.getString(prefs.keyTitle, ""));
        assertEquals("A made-up dance at a fair.", prefs.preferences.getString(prefs.keyDescription, ""));
        assertEquals("vid_dance", prefs.getVideoId());
        SingleVideoDetailsActivity reloaded = loaded(AppRunning.startNext(details, SingleVideoDetailsActivity.class));
        assertEquals("1", reloaded.getIntent().getStringExtra("fetch_id"));
        assertEquals(Arrays.asList("River Song", "Harvest Tune"), titles(reloaded));
    }

    @Test
    public void playAndThumbnailOpenPlayerWithStoredVideoAfterAds() throws Exception {
        prefs.setVideoId("vid_river");
        final SingleVideoDetailsActivity details = open(details(null));
        for (View button : new View[] {details.playButton, details.profileImage}) {
            button.performClick();
            assertNull(shadowOf(details).peekNextStartedActivity());
            waitFor(() -> shadowOf(details).peekNextStartedActivity() != null && dialogGone());
            VideoPlayerActivity player = AppRunning.startNext(details, VideoPlayerActivity.class);
            assertEquals("vid_river", player.videoId);
        }
    }

    @Test
    public void backButtonAndBackKeyCloseAfterAds() throws Exception {
        final SingleVideoDetailsActivity first = open(details(null));
        first.backButton.performClick();
        assertFalse(first.isFinishing());
        waitFor(() -> first.isFinishing() && dialogGone());
        final SingleVideoDetailsActivity second = open(details(null));
        second.onBackPressed();
        assertFalse(second.isFinishing());
        waitFor(() -> second.isFinishing() && dialogGone());
    }

    @Test
    public void rateOpensStoreListingOfOwnPackage() throws Exception {
        SingleVideoDetailsActivity details = open(details(null));
        details.rateAppButton.performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sylerio.bhojpuri.videos3", intent.getDataString());
    }

    @Test
    public void eachResumeShowsNewBannerWhoseFailureHidesItsHolder() throws Exception {
        ActivityController<SingleVideoDetailsActivity> controller =
                Robolectric.buildActivity(SingleVideoDetailsActivity.class, details(null)).setup();
        final SingleVideoDetailsActivity details = controller.get();
        RelativeLayout container = details.findViewById(R.id.adViewContainer);
        assertEquals(1, container.getChildCount());
        waitFor(() -> details.adContainer.getVisibility() == View.GONE);
        controller.pause().resume();
        assertEquals(1, container.getChildCount());
        assertSame(details.bannerAd, container.getChildAt(0));
    }

    @Test
    public void favoriteTogglesAreStoredAndShownAcrossRestarts() throws Exception {
        SingleVideoDetailsActivity details = open(details("1"));
        assertNull(prefs.getFavorites(app));
        assertEquals(Arrays.asList(false, false, false), selected(details));
        favoriteButton(details, 0).performClick();
        favoriteButton(details, 2).performClick();
        assertEquals(Arrays.asList(true, false, true), selected(details));
        details = open(details("1"));
        assertEquals(Arrays.asList(true, false, true), selected(details));
        favoriteButton(details, 2).performClick();
        assertEquals(Arrays.asList(true, false, false), selected(details));
        List<VideoEntry> stored = new VideoPrefs().getFavorites(app);
        assertEquals(1, stored.size());
        assertEquals("River Song", stored.get(0).getTitle());
    }

    @Test
    public void listLaysOutEveryRowInsideTheScrollView() throws Exception {
        SingleVideoDetailsActivity details = open(details(null));
        AppRunning.layOut(details.getWindow().getDecorView());
        ListView list = details.relatedList;
        assertEquals(5, list.getChildCount());
        assertEquals(list.getHeight(), list.getChildAt(4).getBottom());
    }
}
