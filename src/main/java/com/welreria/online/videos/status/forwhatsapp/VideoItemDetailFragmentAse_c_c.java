package com.welreria.online.videos.status.forwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welreria.online.videos.status.forwhatsapp.crawler.PlayerActivityMvnAse_c_c;
import com.welreria.online.videos.status.forwhatsapp.crawler.ServiceList_c_c;
import com.welreria.online.videos.status.forwhatsapp.crawler.VideoPreviewInfo_c_c;

import java.io.IOException;

/**
 * Title, channel and thumbnail of the video in the arguments "video_url" and
 * "streaming_service", loaded off the main thread. The host builds the menu: it passes its menu to
 * onCreateOptionsMenu, and rebuilds it when the listener is called once the video is loaded.
 */
public class VideoItemDetailFragmentAse_c_c extends Fragment {

    public interface OnInvokeCreateOptionsMenuListener {
        void createOptionsMenu();
    }

    private OnInvokeCreateOptionsMenuListener onInvokeCreateOptionsMenuListener_c_c;
    private VideoPreviewInfo_c_c videoInfo_c_c;
    private final Handler mainHandler_c_c = new Handler(Looper.getMainLooper());

    public void setOnInvokeCreateOptionsMenuListener(OnInvokeCreateOptionsMenuListener listener) {
        onInvokeCreateOptionsMenuListener_c_c = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView_c_c = inflater.inflate(R.layout.fragment_videoitem_detail_c_c, container, false);
        final TextView title_c_c = (TextView) rootView_c_c.findViewById(R.id.detail_title);
        final TextView channel_c_c = (TextView) rootView_c_c.findViewById(R.id.detail_channel);
        final ImageView thumbnail_c_c = (ImageView) rootView_c_c.findViewById(R.id.detail_thumbnail);
        final String videoUrl_c_c = getArguments().getString("video_url");
        final int serviceId_c_c = getArguments().getInt("streaming_service");
        new Thread() {
            @Override
            public void run() {
                try {
                    final VideoPreviewInfo_c_c info_c_c = ServiceList_c_c.getService(serviceId_c_c).getVideoInfo_c_c(videoUrl_c_c);
                    mainHandler_c_c.post(new Runnable() {
                        @Override
                        public void run() {
                            videoInfo_c_c = info_c_c;
                            title_c_c.setText(info_c_c.title_c);
                            channel_c_c.setText(info_c_c.uploader_c);
                            ImageLoader.getInstance().displayImage(info_c_c.thumbnail_url_c, thumbnail_c_c);
                            if (onInvokeCreateOptionsMenuListener_c_c != null) {
                                onInvokeCreateOptionsMenuListener_c_c.createOptionsMenu();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    mainHandler_c_c.post(new Runnable() {
                        @Override
                        public void run() {
                            title_c_c.setText(R.string.detail_error);
                        }
                    });
                }
            }
        }.start();
        return rootView_c_c;
    }

    /**
     * Adds Play once the video is loaded; before that the menu stays as it is.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (videoInfo_c_c == null) {
            return;
        }
        inflater.inflate(R.menu.videoitem_detail_c_c, menu);
        menu.findItem(R.id.menu_item_play).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                PlayerActivityMvnAse_c_c.VideoId = videoInfo_c_c.id_c;
                startActivity(new Intent(getActivity(), PlayerActivityMvnAse_c_c.class));
                return true;
            }
        });
    }
}
