package com.sylerio.bhojpuri.videos3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.e_2;

import java.util.ArrayList;

/**
 * Rows of related videos: thumbnail, title and a favourite toggle kept in VideoPrefs.
 */
public class RelatedVideosAdapter extends BaseAdapter {
    Context context;
    ArrayList<VideoEntry> videos;
    /**
     * Null when nothing has been saved under "Favorite".
     */
    ArrayList<VideoEntry> favorites;

    public RelatedVideosAdapter(Context context, ArrayList<VideoEntry> videos, ArrayList<VideoEntry> favorites) {
        this.context = context;
        this.videos = videos;
        this.favorites = favorites;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Index of the video in the stored favorites, or -1.
     */
    private int favoriteIndex(String id) {
        if (favorites != null) {
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).getId().equals(id))
                    return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.related_video_row, parent, false);
        final VideoEntry video = videos.get(i);
        e_2.a(context).a(video.getThumbnail())
                .a()
                .a(view.findViewById(R.id.img_thumbnail));
        ((TextView) view.findViewById(R.id.txt_title)).setText(video.getTitle());
        final int favoriteIndex = favoriteIndex(video.getId());
        ImageView favoriteButton = view.findViewById(R.id.img_favorite);
        favoriteButton.setSelected(favoriteIndex >= 0);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPrefs prefs = new VideoPrefs();
                if (favoriteIndex >= 0)
                    prefs.removeFavorite(context, favoriteIndex);
                else
                    prefs.addFavorite(context, video);
                favorites = prefs.getFavorites(context);
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
