package com.sylerio.bhojpuri.videos3;

/**
 * One video of a list; stored as JSON in VideoPrefs' favorites.
 */
public class VideoEntry {
    private String id, title, description, thumbnail, videoId;

    public VideoEntry(String id, String title, String description, String thumbnail, String videoId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.videoId = videoId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideoId() {
        return videoId;
    }
}
