/*
 * Plays one video in a YouTubePlayerView. initPlayer reads the video_id extra and starts player
 * setup, and the callback a(provider, player, wasRestored) keeps the player and passes the id.
 * updatePlayerLayout sizes the view from the fullscreen flag and the orientation; it runs at
 * start, when a(boolean) reports a fullscreen change, and on configuration changes. Back runs the
 * same interstitialAd then MoPub sequence as the details screen and finishes from its callbacks.
 */
package com.sylerio.bhojpuri.videos3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.i;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.d;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class VideoPlayerActivity extends PlayerBaseActivity implements d.b {

    YouTubePlayerView playerView;
    private d youTubePlayer;
    /**
     * Written only by a(boolean) and read by updatePlayerLayout, where it takes precedence over
     * orientation.
     */
    private boolean fullscreen;
    String videoId = "";
    i interstitialAd;
    private MoPubInterstitial mopubInterstitial;
    Context context;
    VideoPrefs prefs;

    private void initPlayer() {
        context = this;
        prefs = new VideoPrefs(this);
        // Null when the activity starts without the extra; SingleVideoDetailsActivity passes the
        // stored video id.
        videoId = getIntent().getStringExtra("video_id");
        playerView = findViewById(R.id.youtube_player_view);
        // Initialisation is async; this activity receives the result through the d.c callback
        // a(provider, player, wasRestored).
        playerView.a(AppConfig.playerKey, this);
        updatePlayerLayout();
        // Uses the interstitial_1 unit id, while the details screen uses interstitial_2.
        interstitialAd = new i(this, prefs.getInterstitial1());
        mopubInterstitial = new MoPubInterstitial(this, "YOUR_MOPUB_AD_UNIT_ID");
    }

    /**
     * Edits the existing LinearLayout params in place. Fullscreen sets both dimensions to
     * MATCH_PARENT. Otherwise the height wraps, with weight 1 in landscape and 0 in portrait.
     * Width is never reset, so after leaving fullscreen it stays MATCH_PARENT.
     */
    private void updatePlayerLayout() {
        LinearLayout.LayoutParams playerParams = (LinearLayout.LayoutParams) playerView.getLayoutParams();
        if (fullscreen) {
            playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            playerParams.weight = 1;
        } else {
            playerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            playerParams.weight = 0;
        }
    }

    private void dismissProgress() {
        if (AppConfig.progressDialog != null && AppConfig.progressDialog.isShowing())
            AppConfig.progressDialog.dismiss();
    }

    @Override
    public void a(d.e provider, d player, boolean wasRestored) {
        youTubePlayer = player;
        player.b(8);
        player.a(this);
        player.a(player.d());
        // videoId is passed only when wasRestored is false, so a restored player is not handed the
        // id again.
        if (!wasRestored) {
            player.a(videoId);
        }
        player.a(new d.d_2() {

            @Override
            public void a(String arg0) {
                player.a();
            }

            @Override
            public void a() {

            }

            @Override
            public void d() {

            }

            @Override
            public void c() {

            }

            @Override
            public void b() {

            }

            @Override
            public void a(d.a_2 arg0) {

            }
        });
    }

    @Override
    public void a(boolean b) {
        // The flag is stored before the layout update, which reads it.
        fullscreen = b;
        updatePlayerLayout();
    }


    @Override
    protected d.e getPlayerProvider() {
        return playerView;
    }

    @Override
    public void onBackPressed() {
        // youTubePlayer is set only once initialisation succeeds, so it is null before that.
        if (youTubePlayer != null && youTubePlayer.c()) {
            youTubePlayer.b();
        }

        AppConfig.showProgress(context);
        interstitialAd.a();
        interstitialAd.a(new com.facebook.ads.a_2() {
            @Override
            public void a(com.facebook.ads.b bb) {
                super.a(bb);
                dismissProgress();
                interstitialAd.b();
            }

            @Override
            public void a(com.facebook.ads.b bb, com.facebook.ads.c aa) {
                super.a(bb, aa);
                mopubInterstitial.load();
                mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                    @Override
                    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                        dismissProgress();
                        mopubInterstitial.show();
                    }

                    @Override
                    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                        dismissProgress();
                        finish();
                    }

                    @Override
                    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

                    }

                    @Override
                    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

                    }

                    @Override
                    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                        finish();
                    }
                });
            }

            @Override
            public void d(com.facebook.ads.b bb) {
                super.d(bb);
                finish();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the orientation rule; a fullscreen player stays MATCH_PARENT in both
        // directions.
        updatePlayerLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);
        initPlayer();
    }

}
