/*
 * Stores app state in the Bhojpuri_MOVIES SharedPreferences file: the selected video's id,
 * thumbnail, title, description and video id, the ad unit ids for two banners and two
 * interstitials, and a favorites list. The favorites list is kept as one Gson JSON array under the
 * Favorite key. Simple getters default to "" when a key is absent, and each setter commits
 * synchronously through the one editor made in the constructor.
 */
package com.sylerio.bhojpuri.videos3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoPrefs {

    Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Leaves preferences and editor null, so on such an instance only the favorites methods work,
     * because they take their own Context.
     */
    public VideoPrefs() {

    }

    public VideoPrefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("Bhojpuri_MOVIES", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String keyId = "id";

    public String getId() {
        return preferences.getString(keyId, "");
    }

    public void setId(String id) {
        // commit writes to storage before returning, so the next activity reads the new value at
        // once.
        editor.putString(keyId, id).commit();
    }

    /**
     * Returns null, not an empty list, when Favorite was never saved; otherwise it returns a new
     * mutable ArrayList, so a stored array of two objects yields two VideoEntry items.
     */
    public ArrayList getFavorites(android.content.Context c) {
        SharedPreferences settings = c.getSharedPreferences("Bhojpuri_MOVIES", Context.MODE_PRIVATE);
        ArrayList<VideoEntry> list = null;
        if (settings.contains("Favorite")) {
            String jsonFavorite = settings.getString("Favorite", null);
            Gson gson = new Gson();
            VideoEntry[] favoriteItems = gson.fromJson(jsonFavorite,
                    VideoEntry[].class);

            List favorites = Arrays.asList(favoriteItems);
            list = new ArrayList(favorites);
        }

        return list;
    }

    /**
     * index must lie within 0..size-1 of the stored list or ArrayList.remove throws; when no list
     * was ever saved, nothing changes.
     */
    public void removeFavorite(android.content.Context c, int index) {

        ArrayList<VideoEntry> favorites = getFavorites(c);
        if (favorites != null) {
            Log.e("TAG_before", "f_size : " + favorites.size());
            // Do the deletion.
            favorites.remove(index);
            saveFavorites(c, favorites);
            Log.e("TAG_after", "f_size : " + favorites.size());
        }

    }

    /**
     * There is no duplicate check, so adding the same video twice stores it twice.
     */
    public void addFavorite(android.content.Context c, VideoEntry video) {
        List favorites = getFavorites(c);
        if (favorites == null)
            favorites = new ArrayList();
        favorites.add(video);
        saveFavorites(c, favorites);

    }

    /**
     * Replaces the whole Favorite value with the Gson-serialised list; an empty list is stored as
     * an empty JSON array, which getFavorites then reads back as an empty list.
     */
    public void saveFavorites(android.content.Context c, List favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = c.getSharedPreferences("Bhojpuri_MOVIES", Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor.putString("Favorite", jsonFavorites);
        editor.commit();
    }

    public String keyProfileImage = "profile_image";

    public String getProfileImage() {
        return preferences.getString(keyProfileImage, "");
    }

    public void setProfileImage(String profileImage) {
        editor.putString(keyProfileImage, profileImage).commit();
    }

    public String keyTitle = "title";

    public void setTitle(String title) {
        editor.putString(keyTitle, title).commit();
    }

    public String keyDescription = "description";

    public void setDescription(String description) {
        editor.putString(keyDescription, description).commit();
    }

    public String keyVideoId = "video_id";

    public String getVideoId() {
        return preferences.getString(keyVideoId, "");
    }

    // Banners
    public String keyBanner1 = "banner_1";

    public String getBanner1() {
        return preferences.getString(keyBanner1, "");
    }

    public void setVideoId(String videoId) {
        editor.putString(keyVideoId, videoId).commit();
    }

    public String keyBanner2 = "banner_2";

    public String getBanner2() {
        return preferences.getString(keyBanner2, "");
    }

    public void setBanner1(String banner1) {
        editor.putString(keyBanner1, banner1).commit();
    }

    // Interstitial
    public String keyInterstitial1 = "interstitial_1";

    public String getInterstitial1() {
        return preferences.getString(keyInterstitial1, "");
    }

    public void setBanner2(String banner2) {
        editor.putString(keyBanner2, banner2).commit();
    }


    public String keyInterstitial2 = "interstitial_2";

    public String getInterstitial2() {
        return preferences.getString(keyInterstitial2, "");
    }

    public void setInterstitial1(String interstitial1) {
        editor.putString(keyInterstitial1, interstitial1).commit();
    }

    public void setInterstitial2(String interstitial2) {
        editor.putString(keyInterstitial2, interstitial2).commit();
    }
}
