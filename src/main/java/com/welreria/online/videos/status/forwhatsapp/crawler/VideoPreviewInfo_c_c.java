package com.welreria.online.videos.status.forwhatsapp.crawler;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video as a service lists it: what a list row and the detail view show, and the page it
 * stands for. Parcelable, so a list of them can travel in an intent.
 */
public class VideoPreviewInfo_c_c implements Parcelable {
    public String id;
    public String title;
    public String uploader;
    public String thumbnail_url;
    public String webpage_url;

    public VideoPreviewInfo_c_c() {
    }

    protected VideoPreviewInfo_c_c(Parcel in) {
        id = in.readString();
        title = in.readString();
        uploader = in.readString();
        thumbnail_url = in.readString();
        webpage_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(uploader);
        dest.writeString(thumbnail_url);
        dest.writeString(webpage_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoPreviewInfo_c_c> CREATOR = new Creator<VideoPreviewInfo_c_c>() {
        @Override
        public VideoPreviewInfo_c_c createFromParcel(Parcel in) {
            return new VideoPreviewInfo_c_c(in);
        }

        @Override
        public VideoPreviewInfo_c_c[] newArray(int size) {
            return new VideoPreviewInfo_c_c[size];
        }
    };
}
