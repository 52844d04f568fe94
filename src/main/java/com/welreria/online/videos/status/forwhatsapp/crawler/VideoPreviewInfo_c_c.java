package com.welreria.online.videos.status.forwhatsapp.crawler;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video as a service lists it: what a list row and the detail view show, and the page it
 * stands for. Parcelable, so a list of them can travel in an intent.
 */
public class VideoPreviewInfo_c_c implements Parcelable {
    public String id_c;
    public String title_c;
    public String uploader_c;
    public String thumbnail_url_c;
    public String webpage_url_c;

    public VideoPreviewInfo_c_c() {
    }

    protected VideoPreviewInfo_c_c(Parcel in) {
        id_c = in.readString();
        title_c = in.readString();
        uploader_c = in.readString();
        thumbnail_url_c = in.readString();
        webpage_url_c = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_c);
        dest.writeString(title_c);
        dest.writeString(uploader_c);
        dest.writeString(thumbnail_url_c);
        dest.writeString(webpage_url_c);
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
