/*
 * Holds one video's id, link and title as plain strings, set by the constructor and changeable
 * later through the setters.
 */
package com.welreria.online.videos.status.forwhatsapp;

public class VideoItemMvnAse_c_c {
    /**
     * These fields have package access, so classes in this package can bypass the accessors.
     */
    String VideoId;
    String VideoLink;
    String VideoTitle;

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String videoLink) {
        VideoLink = videoLink;
    }

    /**
     * Stores each argument as given, nulls included, with no checks.
     */
    public VideoItemMvnAse_c_c(String videoId, String videoLink, String videoTitle) {
        this.VideoId = videoId;
        this.VideoLink = videoLink;
        this.VideoTitle = videoTitle;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }
}
