/*
 * Shows one video's details screen and related videos. It reads the current video from VideoPrefs,
 * gives e_2 the stored profile image value with the image view, and fetches related videos from
 * AppConfig.apiUrl into a list. Picking a list item, the thumbnail, the play button or back first
 * runs the interstitialAd sequence, which can fall through to mopubInterstitial; only the rate
 * button skips it. Both ad objects are created in onResume, so every handler relies on onResume
 * having run after onCreate. Choosing a related video writes it into VideoPrefs and restarts this
 * activity with its own intent, so the new instance reads the new video from VideoPrefs.
 */
package com.sylerio.bhojpuri.videos3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.e_2;
import com.facebook.ads.i;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SingleVideoDetailsActivity extends Activity implements View.OnClickListener {

    ListView relatedList;
    RelatedVideosAdapter adapter;
    ImageView profileImage, backButton, rateAppButton;
    TextView playButton;
    VideoPrefs prefs;
    /**
     * Filled by loadRelatedVideos in response order and handed to the adapter, so a list row
     * position indexes it directly in onItemClick.
     */
    ArrayList<VideoEntry> relatedVideos = new ArrayList<>();
    /**
     * This activity, set in initViews, for the anonymous callbacks.
     */
    Context appContext;
    com.facebook.ads.g bannerAd;
    String logTag = "SingleVideoDetails";
    i interstitialAd;
    /**
     * Null when no favorites have ever been saved, because VideoPrefs.getFavorites returns null
     * when the Favorite key is absent; it goes to the adapter as is.
     */
    ArrayList<VideoEntry> favorites;
    /**
     * Taken from the fetch_id extra and sent as the id request parameter; getStringExtra gives
     * null when the extra is missing.
     */
    String fetchId = "";
    /**
     * Created in onResume together with interstitialAd and used only after the first-stage
     * callback hands over to it.
     */
    private MoPubInterstitial mopubInterstitial;
    LinearLayout adContainer;

    private void initViews() {
        prefs = new VideoPrefs(this);
        // Must be assigned before the next line, which reads favorites through it.
        appContext = this;
        favorites = prefs.getFavorites(appContext);
        profileImage = findViewById(R.id.img_profile);
        backButton = findViewById(R.id.img_back);
        rateAppButton = findViewById(R.id.img_rate_app);
        playButton = findViewById(R.id.txt_play);
        // All four views share onClick, which dispatches on the view id.
        profileImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rateAppButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // The stored value is "" when no profile image was ever stored, since getProfileImage
        // defaults to that.
        e_2.a(this).a(prefs.getProfileImage())
                .a()
                .a(profileImage);


        relatedList = findViewById(R.id.list_related_videos);
        // Must be read before loadRelatedVideos, which sends fetchId as the id parameter.
        fetchId = getIntent().getStringExtra("fetch_id");
        loadRelatedVideos();
        relatedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen entry is copied into VideoPrefs before the restart below, because the
                // new instance takes its video id, thumbnail and related-list query from these
                // stored values.
                prefs.setId(relatedVideos.get(i).getId());
                prefs.setProfileImage(relatedVideos.get(i).getThumbnail());
                prefs.setTitle(relatedVideos.get(i).getTitle());
                prefs.setDescription(relatedVideos.get(i).getDescription());
                prefs.setVideoId(relatedVideos.get(i).getVideoId());
                // The dialog is closed by dismissProgress in the callbacks that call it; the d
                // callback restarts the activity without calling it.
                AppConfig.showProgress(appContext);
                interstitialAd.a();
                // Three outcomes are handled: the one-argument a closes the dialog and calls
                // interstitialAd.b(), the two-argument a hands over to mopubInterstitial, and d
                // restarts this activity.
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
                        // The MoPub listener shows the ad once it loads; on failure or after
                        // dismissal it restarts this activity so the newly stored video is shown.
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
                                // finish followed by startActivity(getIntent()) gives a fresh
                                // instance with the same extras, so fetch_id is kept while the
                                // video itself comes from VideoPrefs.
                                startActivity(getIntent());
                                // Replaces the default transition with a fade so the restart looks
                                // like a content swap.
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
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
                                startActivity(getIntent());
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        });
                    }

                    @Override
                    public void d(com.facebook.ads.b bb) {
                        super.d(bb);
                        finish();
                        startActivity(getIntent());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                });
            }
        });
    }

    /**
     * The dialog is static state in AppConfig, so this closes whichever dialog AppConfig currently
     * holds; the null check covers the case where none exists.
     */
    private void dismissProgress() {
        if (AppConfig.progressDialog != null && AppConfig.progressDialog.isShowing())
            AppConfig.progressDialog.dismiss();
    }

    /**
     * Sends one GET with tag=related, vId from VideoPrefs.getId and id from fetchId, and appends
     * the results to relatedVideos without clearing it first.
     */
    private void loadRelatedVideos() {


        AsyncHttpClient httpClient = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("tag", "related");
        params.put("vId", prefs.getId());
        params.put("id", fetchId);

        Log.e(logTag, "URL:" + AppConfig.apiUrl + "?" + params);

        httpClient.get(SingleVideoDetailsActivity.this, AppConfig.apiUrl, params, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // Opened when the request starts; onFinish closes it after either onSuccess or
                // onFailure.
                AppConfig.showProgress(appContext);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                try {
                    Log.e(logTag, "onSuccess--====>" + res);
                    // Any other status leaves the list without an adapter, and onFinish still
                    // closes the dialog.
                    if (res.getString("status").equals("200")) {
                        JSONArray resArray = res.getJSONArray("data");
                        for (int i = 0; i < resArray.length(); i++) {
                            JSONObject catObj = resArray.getJSONObject(i);
                            // Each item must carry all five keys exactly as spelled here; a
                            // missing key throws into the catch below, so setAdapter is skipped,
                            // although entries parsed before it remain in relatedVideos.
                            relatedVideos.add(
                                    new VideoEntry(
                                            catObj.getString("id"),
                                            catObj.getString("title"),
                                            catObj.getString("description"),
                                            catObj.getString("thumbnil"),
                                            catObj.getString("vID")
                                    ));
                        }
                        // The adapter is built once, after the loop, from the same list that
                        // onItemClick indexes, plus the favorites list, which may be null.
                        adapter = new RelatedVideosAdapter(SingleVideoDetailsActivity.this, relatedVideos, favorites);
                        relatedList.setAdapter(adapter);


                    }
                } catch (Exception e) {
                    // The exception is only logged; the screen keeps whatever state it had.
                    e.printStackTrace();
                    Log.e(logTag, "Exception error : " + e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so this one check closes the dialog opened
                // in onStart.
                if (AppConfig.progressDialog != null && AppConfig.progressDialog.isShowing())
                    AppConfig.progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                super.onFailure(statusCode, headers, responseString, error);
                // Only the String overload of onFailure is overridden here; the log line records
                // just the Throwable.
                Log.e(logTag, "" + error);
                if (AppConfig.progressDialog != null && AppConfig.progressDialog.isShowing())
                    AppConfig.progressDialog.dismiss();
            }

        });


    }

    @Override
    public void onBackPressed() {
        AppConfig.showProgress(appContext);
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
    public void onClick(View view) {
        if (view.getId() == R.id.img_profile) {
            AppConfig.showProgress(appContext);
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
                            // VideoPlayerActivity reads this video_id extra; getVideoId returns ""
                            // when no video id was stored.
                            Intent intent = new Intent(SingleVideoDetailsActivity.this, VideoPlayerActivity.class);
                            intent.putExtra("video_id", prefs.getVideoId());
                            startActivity(intent);
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                            // The player opens after a MoPub failure, after a dismissal, and from
                            // the d callback, so every path except the one-argument a starts
                            // playback.
                            Intent intent = new Intent(SingleVideoDetailsActivity.this, VideoPlayerActivity.class);
                            intent.putExtra("video_id", prefs.getVideoId());
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void d(com.facebook.ads.b bb) {
                    super.d(bb);
                    Intent intent = new Intent(SingleVideoDetailsActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("video_id", prefs.getVideoId());
                    startActivity(intent);
                }
            });
        } else if (view.getId() == R.id.img_back) {
            AppConfig.showProgress(appContext);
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
                            // For the back button, every path that leaves finishes this screen
                            // instead of opening the player.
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
        } else if (view.getId() == R.id.img_rate_app) {
            // ACTION_VIEW with a store details URL built from this app's own package name, so it
            // follows whatever package the build has.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(browserIntent);
        } else if (view.getId() == R.id.txt_play) {
            AppConfig.showProgress(appContext);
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
                            Intent intent = new Intent(SingleVideoDetailsActivity.this, VideoPlayerActivity.class);
                            intent.putExtra("video_id", prefs.getVideoId());
                            startActivity(intent);
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                            Intent intent = new Intent(SingleVideoDetailsActivity.this, VideoPlayerActivity.class);
                            intent.putExtra("video_id", prefs.getVideoId());
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void d(com.facebook.ads.b bb) {
                    super.d(bb);
                    Intent intent = new Intent(SingleVideoDetailsActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("video_id", prefs.getVideoId());
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls depend on it.
        setContentView(R.layout.single_video_details_activity);
        initViews();
    }

    /**
     * A new banner and new interstitial objects are created on every resume; the new banner takes
     * the place of the last one in the container.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Shown or hidden by the banner callbacks below, separately from the banner's own
        // container.
        adContainer = findViewById(R.id.adView);
        final RelativeLayout bannerContainer = findViewById(R.id.adViewContainer);
        bannerContainer.removeView(bannerAd);
        // The unit id comes from the banner_2 preference, so a new value takes effect on the next
        // resume.
        bannerAd = new com.facebook.ads.g(this, prefs.getBanner2(), com.facebook.ads.f.a);
        bannerContainer.addView(bannerAd);
        bannerAd.a();
        // The one-argument a shows adContainer and the two-argument a hides it, so the area is
        // hidden when that callback fires.
        bannerAd.setAdListener(new com.facebook.ads.a_2() {
            @Override
            public void a(com.facebook.ads.b bb) {
                super.a(bb);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void a(com.facebook.ads.b bb, com.facebook.ads.c aa) {
                super.a(bb, aa);
                adContainer.setVisibility(View.GONE);
            }
        });
        // First assigned here, after onCreate, and replaced on each resume, so click handlers
        // always use the objects from the latest resume.
        interstitialAd = new i(this, prefs.getInterstitial2());
        mopubInterstitial = new MoPubInterstitial(this, "YOUR_MOPUB_AD_UNIT_ID");
        AppConfig.onActivityResumed(appContext);
    }
}
