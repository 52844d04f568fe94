package com.welreria.online.videos.status.forwhatsapp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.welreria.online.videos.status.forwhatsapp.crawler.VideoPreviewInfo_c_c;
import com.welreria.online.videos.status.forwhatsapp.crawler.YoutubeService_c_c;

import java.io.IOException;
import java.util.List;

/**
 * Shows the videos of a search or the ones handed to present(). A tap reports the row's
 * position to the hosting activity, which must implement Callbacks_c.
 */
public class VideoItemListFragmentAse_c_c extends ListFragment {

    public interface Callbacks_c {
        /**
         * id is the selected row's position as a decimal string.
         */
        void onItemSelected(String id);
    }

    private VideoListAdapterAsa_c_c videoListAdapter;
    private YoutubeService_c_c streamingService;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoListAdapter = new VideoListAdapterAsa_c_c(getActivity());
        setListAdapter(videoListAdapter);
    }

    public void setStreamingService(YoutubeService_c_c streamingService) {
        this.streamingService = streamingService;
    }

    /**
     * Searches off the main thread in the language set in the settings, then shows the results.
     * A failed search shows a short message and leaves the list as it was.
     */
    public void search(final String query) {
        final Context context = getActivity().getApplicationContext();
        final String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(getString(R.string.search_language_key), getString(R.string.default_language_value));
        final YoutubeService_c_c service = streamingService;
        new Thread() {
            @Override
            public void run() {
                try {
                    final List<VideoPreviewInfo_c_c> result = service.search(query, language);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            present(result);
                        }
                    });
                } catch (final IOException e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, R.string.search_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    public void present(List<VideoPreviewInfo_c_c> videos) {
        videoListAdapter.setVideoList(videos);
    }

    /**
     * With true, a tapped row stays marked as the selected one.
     */
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        ((Callbacks_c) getActivity()).onItemSelected(Integer.toString(position));
    }
}
