/*
 * Backs a list view with its own list of video previews. setVideoList replaces the whole content
 * and tells the view to redraw; getView fills a row with the title and starts a thumbnail load
 * through the shared ImageLoader.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welreria.online.videos.status.forwhatsapp.crawler.VideoPreviewInfo_c_c;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of found or presented videos, in the same row layout as the fixed lists. A row's position
 * is its index in getVideoList().
 */
public class VideoListAdapterAsa_c_c extends BaseAdapter {
    private final Context context;
    /**
     * Final and refilled in place, so a list returned by getVideoList earlier sees later
     * replacements too.
     */
    private final List<VideoPreviewInfo_c_c> videoList = new ArrayList<>();

    public VideoListAdapterAsa_c_c(Context context) {
        this.context = context;
    }

    public List<VideoPreviewInfo_c_c> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoPreviewInfo_c_c> videos) {
        // The caller's list is copied, so later changes to it show only after another
        // setVideoList; an empty list clears every row, and a null one throws in addAll.
        videoList.clear();
        videoList.addAll(videos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes meaning whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows its previous video, which is why title and thumbnail are both
        // set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_item_mvn_ase_c_c, parent, false);
        }
        VideoPreviewInfo_c_c info = videoList.get(position);
        ((TextView) convertView.findViewById(R.id.video_title)).setText(info.title);
        ImageLoader.getInstance().displayImage(info.thumbnail_url,
                (ImageView) convertView.findViewById(R.id.video_thumbnail));
        return convertView;
    }
}
