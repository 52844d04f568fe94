/*
 * Loads one video's details on a background thread through the service picked by the numeric
 * argument. Back on the main thread it fills the title, channel and thumbnail views, stores the
 * result and asks the host to rebuild its menu. The stored videoInfo is what onCreateOptionsMenu
 * checks before adding Play, and what the Play item copies into the player's static VideoId.
 */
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

    /**
     * Called on the main thread after a successful load, so the host can rebuild a menu that now
     * gets Play.
     */
    public interface OnInvokeCreateOptionsMenuListener {
        void createOptionsMenu();
    }

    private OnInvokeCreateOptionsMenuListener onInvokeCreateOptionsMenuListener;
    private VideoPreviewInfo_c_c videoInfo;
    /**
     * Results are posted here because views and videoInfo are only touched on the main thread,
     * never by the worker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setOnInvokeCreateOptionsMenuListener(OnInvokeCreateOptionsMenuListener listener) {
        onInvokeCreateOptionsMenuListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videoitem_detail_c_c, container, false);
        final TextView title = rootView.findViewById(R.id.detail_title);
        final TextView channel = rootView.findViewById(R.id.detail_channel);
        final ImageView thumbnail = rootView.findViewById(R.id.detail_thumbnail);
        final String videoUrl = getArguments().getString("video_url");
        // getInt gives 0 when the extra is absent, which is the only entry in ServiceList_c_c.
        final int serviceId = getArguments().getInt("streaming_service");
        // One new thread per view creation, since network calls may not run on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Throws IOException for a URL without v, an HTTP error, an unknown id or
                    // unreadable JSON; each ends in the catch below.
                    final VideoPreviewInfo_c_c info = ServiceList_c_c.getService(serviceId).getVideoInfo(videoUrl);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // videoInfo is set before the listener fires, so the menu rebuilt next
                            // finds it and adds Play.
                            videoInfo = info;
                            title.setText(info.title);
                            channel.setText(info.uploader);
                            ImageLoader.getInstance().displayImage(info.thumbnail_url, thumbnail);
                            if (onInvokeCreateOptionsMenuListener != null) {
                                onInvokeCreateOptionsMenuListener.createOptionsMenu();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On failure only the title changes; videoInfo stays null, so the menu
                            // never gets Play.
                            title.setText(R.string.detail_error);
                        }
                    });
                }
            }
        }.start();
        return rootView;
    }

    /**
     * Adds Play once the video is loaded; before that the menu stays as it is.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Before a load finishes, or after it failed, nothing is added, while the host still
        // returns true.
        if (videoInfo == null) {
            return;
        }
        inflater.inflate(R.menu.videoitem_detail_c_c, menu);
        menu.findItem(R.id.menu_item_play).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The player reads the id from this static field in its onCreate, so it must be
                // set before startActivity.
                PlayerActivityMvnAse_c_c.VideoId = videoInfo.id;
                startActivity(new Intent(getActivity(), PlayerActivityMvnAse_c_c.class));
                return true;
            }
        });
    }
}
