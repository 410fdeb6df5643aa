// Stand-in for the YouTube player view (the YouTube service is not reachable here): once
// initialised it hands a stand-in player to the listener and shows which video that player has
// and whether it plays. A tap toggles fullscreen, as the real player's button does.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements d.e {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight((int) (200 * context.getResources().getDisplayMetrics().density));
        addView(screen, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Initialise with the developer key; the listener gets the player once ready. */
    public void a(String key, final d.c listener) {
        // The developer key is ignored and the player is always handed over on the next main-loop
        // turn, unlike the real view, which can report an initialisation failure.
        final Player player = new Player();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setFullscreen(!player.fullscreen);
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.a(YouTubePlayerView.this, player, false);
            }
        });
    }

    private class Player implements d {
        String videoId;
        boolean playing, fullscreen;
        int flags;
        b fullscreenListener;
        d_2 stateListener;

        void show() {
            screen.setText(videoId + (playing ? " playing" : " loaded"));
        }

        void setFullscreen(boolean on) {
            fullscreen = on;
            if (fullscreenListener != null)
                fullscreenListener.a(on);
        }

        @Override
        public void a(final String videoId) {
            this.videoId = videoId;
            playing = false;
            show();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null)
                        stateListener.a(videoId);
                }
            });
        }

        @Override
        public void a() {
            playing = true;
            show();
        }

        @Override
        public void b(int flag) {
            // Flags are only stored and read back here, while the real player changes its
            // fullscreen behaviour by them.
            flags |= flag;
        }

        @Override
        public void a(int flags) {
            this.flags = flags;
        }

        @Override
        public int d() {
            return flags;
        }

        @Override
        public void a(b listener) {
            fullscreenListener = listener;
        }

        @Override
        public void a(d_2 listener) {
            stateListener = listener;
        }

        @Override
        public boolean c() {
            return fullscreen;
        }

        @Override
        public void b() {
            setFullscreen(false);
        }
    }
}
