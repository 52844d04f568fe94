/*
 * Shows a fixed, hard-coded list of status videos in a ListView, where each row gets a thumbnail
 * fetched by Picasso from a URL built from the video id, plus the title; tapping a row stores the
 * id in PlayerActivityMvnAse_c_c.VideoId and starts that player. Alongside it the activity hosts a
 * list fragment bound to a streaming service, and it routes that fragment's selections either to a
 * detail fragment in the same window, when the layout has a detail container, or to a detail
 * activity. The mode field decides whether the fragment presents videos passed in the launching
 * intent or runs searches, and searchQuery and the service id survive recreation through the
 * saved-instance bundle. A banner ad loads on creation, and an interstitial is built that shows
 * itself as soon as it loads, both on creation and on every fragment selection.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welreria.online.videos.status.forwhatsapp.crawler.PlayerActivityMvnAse_c_c;
import com.welreria.online.videos.status.forwhatsapp.crawler.ServiceList_c_c;
import com.welreria.online.videos.status.forwhatsapp.crawler.VideoPreviewInfo_c_c;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * An activity presenting a fixed list of status videos. Touching an item
 * starts the {@link PlayerActivityMvnAse_c_c} for that video.
 * <p/>
 * The activity also hosts a {@link VideoItemListFragmentAse_c_c} and, on
 * large-screen layouts, a detail container for a
 * {@link VideoItemDetailFragmentAse_c_c}.
 * <p/>
 * This activity also implements the required
 * {@link VideoItemListFragmentAse_c_c.Callbacks_c} interface
 * to listen for item selections.
 */
public class VideoItemSpanishAsa_c_c extends AppCompatActivity
        implements VideoItemListFragmentAse_c_c.Callbacks_c {

    /**
     * Intent-extra key; when the launching intent carries a parcelable list under it, the activity
     * switches to PRESENT_VIDEOS_MODE and hands that list to the fragment instead of searching.
     */
    public final static String VIDEO_INFO_ITEMS =
            "video_info_items";
    /**
     * Default mode, changed only in onCreate and only when VIDEO_INFO_ITEMS is present; in this
     * mode a saved query is restored, the tablet SearchView is active and the list menu can be
     * inflated.
     */
    private static final int SEARCH_MODE = 0;
    private static final int PRESENT_VIDEOS_MODE = 1;
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; STREAMING_SERVICE is also the key
     * under which the service id is passed to the detail fragment and the detail activity.
     */
    private static final String QUERY = "query";
    private static final String STREAMING_SERVICE =
            "streaming_service";
    private static final String TAG =
            VideoItemSpanishAsa_c_c.class.toString();
    ListView listView;
    /**
     * Backs both the row adapter and the click listener, so its order is the row order and a row
     * position is a direct index into it; it is filled once per onCreate.
     */
    ArrayList<VideoItemMvnAse_c_c> videoList = new ArrayList();
    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;
    private int mode = SEARCH_MODE;
    /**
     * Holds -1 only until onCreate looks up the id for "Youtube"; a restored bundle may then
     * overwrite it.
     */
    private int currentStreamingServiceId = -1;
    private String searchQuery = "";
    private PublisherInterstitialAd publisherInterstitialAd;
    private VideoItemListFragmentAse_c_c listFragment;
    /**
     * Stays null until the first selection in two-pane mode, which is why onCreateOptionsMenu
     * checks it before delegating.
     */
    private VideoItemDetailFragmentAse_c_c videoFragment = null;
    /**
     * Kept from the latest onCreateOptionsMenu call so the detail fragment's listener can clear
     * and rebuild it; null until the menu has first been created.
     */
    private Menu menu = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must supply listView, the videoitem_list fragment and adView; large-screen
        // variants also supply videoitem_detail_container and searchViewTablet, which the later
        // checks rely on.
        setContentView(R.layout.activity_videoitem_list_c_c);


        listView = findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);

        currentStreamingServiceId = ServiceList_c_c.getIdOfService("Youtube");
        // The fragment is declared in the layout, so it exists right after setContentView; it
        // receives its service before any present or search call further down.
        listFragment = ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                .findFragmentById(R.id.videoitem_list));

        listFragment.setStreamingService(
                ServiceList_c_c.getService(currentStreamingServiceId));


        // The banner ad is requested once per creation, and the interstitial set up next shows
        // itself once it has loaded.
        AdView adview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);


        initAdmobInterstitial();

        // The list is rebuilt on every onCreate, including after recreation, because it is never
        // saved; each entry holds an id, its watch URL and a display title, and the id is reused
        // to build the thumbnail URL.
        videoList.add(new VideoItemMvnAse_c_c("hNbeZaH_tFg", "https://www.youtube.com/watch?v=hNbeZaH_tFg", " whatsapp video status, latest, #01"));
        videoList.add(new VideoItemMvnAse_c_c("xXfsYVHgnlY", "https://www.youtube.com/watch?v=xXfsYVHgnlY", "Sad Love Dailogue - Whatsapp Status Video"));
        videoList.add(new VideoItemMvnAse_c_c("KSS404riF3U", "https://www.youtube.com/watch?v=KSS404riF3U", "Whatsapp ststus video"));
        videoList.add(new VideoItemMvnAse_c_c("1yHp2q7iG3U", "https://www.youtube.com/watch?v=1yHp2q7iG3U", " Short Romantic Story"));
        videoList.add(new VideoItemMvnAse_c_c("CdqYGVP_D6I", "https://www.youtube.com/watch?v=CdqYGVP_D6I", "Whatsapp Status 30 Second Video || Socha Hai Song"));
        videoList.add(new VideoItemMvnAse_c_c("UTYxeg8WbxE", "https://www.youtube.com/watch?v=UTYxeg8WbxE", "whatsapp status videos 30 seconds status video very sad"));
        videoList.add(new VideoItemMvnAse_c_c("xQD1nQ7nSco", "https://www.youtube.com/watch?v=xQD1nQ7nSco", "Jab koi baat bigad jaye | Whatsapp status videos "));
        videoList.add(new VideoItemMvnAse_c_c("X0ORKiCTzlQ", "https://www.youtube.com/watch?v=X0ORKiCTzlQ", " status video very sad emotional edited Main fir bhi tumko chahunga"));
        videoList.add(new VideoItemMvnAse_c_c("Fif0hpX7zIU", "https://www.youtube.com/watch?v=Fif0hpX7zIU", "Telugu WhatsApp Status Videos"));
        videoList.add(new VideoItemMvnAse_c_c("ggpZojzm_WM", "https://www.youtube.com/watch?v=ggpZojzm_WM", "Most Heart Touching Emotional Status | Whatsapp Status Videos"));
        videoList.add(new VideoItemMvnAse_c_c("Aek4lknHzDo", "https://www.youtube.com/watch?v=Aek4lknHzDo", "Beautiful Stauts Video|| whatsapp status videos|| funny fan"));
        videoList.add(new VideoItemMvnAse_c_c("n0mBTVmmYyY", "https://www.youtube.com/watch?v=n0mBTVmmYyY", "I Miss You - Very Sad Whatsapp Status"));
        videoList.add(new VideoItemMvnAse_c_c("ecjFIalgf6M", "https://www.youtube.com/watch?v=ecjFIalgf6M", "New whatsapp status video song"));
        videoList.add(new VideoItemMvnAse_c_c("DJr-BlRwhj4", "https://www.youtube.com/watch?v=DJr-BlRwhj4", "Beautiful WhatsApp status"));
        videoList.add(new VideoItemMvnAse_c_c("FMFQ8a6tZ58", "https://www.youtube.com/watch?v=FMFQ8a6tZ58", "Beautiful WhatsApp Status- (Female Version)"));
        videoList.add(new VideoItemMvnAse_c_c("KIV5S_egtpQ", "https://www.youtube.com/watch?v=KIV5S_egtpQ", "whatsapp video status, latest, "));
        videoList.add(new VideoItemMvnAse_c_c("aAb_oPfDklY", "https://www.youtube.com/watch?v=aAb_oPfDklY", "Best whatsapp status zindagi hai ye manaa magar"));
        videoList.add(new VideoItemMvnAse_c_c("bAnejvEzUw4", "https://www.youtube.com/watch?v=bAnejvEzUw4", "❤Lo maan liya❤ female whatsapp short video"));
        videoList.add(new VideoItemMvnAse_c_c("PcwBxvhBudo", "https://www.youtube.com/watch?v=PcwBxvhBudo", "\uD83D\uDC95Whatsapp love status\uD83D\uDC95"));
        videoList.add(new VideoItemMvnAse_c_c("baaVKYWyBlA", "https://www.youtube.com/watch?v=baaVKYWyBlA", "Best Love Song Animated 2017"));
        videoList.add(new VideoItemMvnAse_c_c("G5pZLqmFoA0", "https://www.youtube.com/watch?v=G5pZLqmFoA0", "I miss You So Much Video."));
        videoList.add(new VideoItemMvnAse_c_c("p5kDh7g6cZA", "https://www.youtube.com/watch?v=p5kDh7g6cZA", "Tu Zaroori Sa Hai Mujhko Song"));
        videoList.add(new VideoItemMvnAse_c_c("DtV1iYNxxRM", "https://www.youtube.com/watch?v=DtV1iYNxxRM", "aaja meri bike pe WhatsApp status video"));
        videoList.add(new VideoItemMvnAse_c_c("gl82SAQd1tk", "https://www.youtube.com/watch?v=gl82SAQd1tk", "Jisko duaaon mein maanga..\uD83D\uDE18"));
        videoList.add(new VideoItemMvnAse_c_c("VMjSq3KS8i0", "https://www.youtube.com/watch?v=VMjSq3KS8i0", "Aaj ro len de | Very sad song whatsapp status video"));
        videoList.add(new VideoItemMvnAse_c_c("M_v1qfNv_NM", "https://www.youtube.com/watch?v=M_v1qfNv_NM", "Tujhe Bhula Diya Song - Sad Status Whatsapp Video "));


        // Listener and adapter are attached only after the list is filled, so the adapter starts
        // out holding every entry.
        addClickListener();
        listView.setAdapter(getCustomAdapter());


        // Check if the intent carries video items to present
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            ArrayList<VideoPreviewInfo_c_c> videoInfoItems = arguments.getParcelableArrayList(VIDEO_INFO_ITEMS);
            if (videoInfoItems != null) {
                // The mode must be set here, before the saved-state block below, which is skipped
                // in present mode so that a restored query cannot replace the presented items.
                mode = PRESENT_VIDEOS_MODE;

                try {
                    // Up navigation is enabled only in present mode; a missing action bar is
                    // logged and otherwise ignored.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } catch (NullPointerException e) {
                    Log.e(TAG, "Could not get SupportActionBar");
                    e.printStackTrace();
                }
                listFragment.present(videoInfoItems);
            }
        }

        // If this activity is not created for first time, restore the searchQuery and the streaming
        // service.
        if (savedInstanceState != null && mode != PRESENT_VIDEOS_MODE) {
            // onSaveInstanceState always writes both keys, so this is the last submitted query or
            // the empty string it started as.
            searchQuery = savedInstanceState.getString(QUERY);
            currentStreamingServiceId = savedInstanceState.getInt(STREAMING_SERVICE);

            // An empty query means nothing was submitted, so no search is re-run.
            if (!searchQuery.isEmpty()) {
                listFragment.search(searchQuery);
            }
        }
        if (findViewById(R.id.videoitem_detail_container) != null) {
            // The detail container view is present only in the large-screen layouts.
            // If this view is present, then the activity should be in two-pane mode.
            mTwoPane = true;

            // In two-pane mode, list items should be given the 'activated' state when touched.
            ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                    .findFragmentById(R.id.videoitem_list))
                    .setActivateOnItemClick(true);

            // Check state of SearchView on tablet
            SearchView searchView = findViewById(R.id.searchViewTablet);
            if (mode != PRESENT_VIDEOS_MODE) {
                // Display and activate SearchView on tablet
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(false);
                searchView.setOnQueryTextListener(new SearchVideoQueryListener());
            }
            else {
                // Searching is not offered when the activity presents items passed in by the
                // intent.
                searchView.setVisibility(View.GONE);
            }
        }

        // With false as the last argument the defaults from the settings XML are applied only if
        // they have not been applied before, so values the user changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);
    }

    /**
     * Rows of listView open the player directly; this path never goes through the fragment's
     * onItemSelected callback or the detail screens.
     */
    private void addClickListener() {
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Intent intent = new Intent(getApplicationContext(), PlayerActivityMvnAse_c_c.class);
                // The player takes its video id from this static field rather than from the
                // intent, so it must be set before startActivity. pos indexes videoList
                // directly, which works because the adapter is built over this same list.
                PlayerActivityMvnAse_c_c.VideoId = videoList.get(pos).getVideoId();
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the row adapter over videoList; getView reuses convertView when one is given and
     * otherwise inflates the row layout, then fills its thumbnail and title for that position.
     */
    private ArrayAdapter<VideoItemMvnAse_c_c> getCustomAdapter() {

        return new ArrayAdapter<VideoItemMvnAse_c_c>(
                getApplicationContext(),
                R.layout.video_item_mvn_ase_c_c,
                videoList
        ) {

            @Override
            public View getView(int position,
                                View convertView,
                                ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(
                            R.layout.video_item_mvn_ase_c_c, parent, false);
                }

                ImageView thumbnail = convertView
                        .findViewById(R.id.video_thumbnail);
                TextView title = convertView
                        .findViewById(R.id.video_title);


                // position indexes videoList, the same list given to the ArrayAdapter constructor,
                // so both always agree on size and order.
                VideoItemMvnAse_c_c searchResult = videoList.get(position);
                // Load the thumbnail of this video
                Picasso.with(getApplicationContext()).load("http://img.youtube.com/vi/" + searchResult.getVideoId() + "/0.jpg").into(thumbnail);
                title.setText(searchResult.getVideoTitle());
                return convertView;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so also when returning from the player or the detail screens.
        App_c_c.checkStartTor(this);
    }

    /**
     * Callback method from {@link VideoItemListFragmentAse_c_c.Callbacks_c}
     * indicating that the video with the given ID was selected.
     */
    @Override
    public void onItemSelected(String id) {
        // A fresh interstitial is requested on each selection and shows as soon as it loads.
        initAdmobInterstitial();
        VideoListAdapterAsa_c_c listAdapter = (VideoListAdapterAsa_c_c) ((VideoItemListFragmentAse_c_c)
                getSupportFragmentManager().findFragmentById(R.id.videoitem_list)).getListAdapter();
        // The id string is parsed as a long, cast to int and used as an index into the adapter's
        // video list; for example id "3" picks the fourth entry.
        String webpageUrl = listAdapter.getVideoList().get((int) Long.parseLong(id)).webpage_url;


        if (mTwoPane) {
            // In two-pane mode, show the detail view in this activity by
            // replacing the detail fragment using a fragment transaction.

            Bundle arguments = new Bundle();
            arguments.putString("video_url", webpageUrl);
            // Both panes pass the same two values under the same keys, the video URL as
            // "video_url" and the service id as STREAMING_SERVICE.
            arguments.putInt(STREAMING_SERVICE, currentStreamingServiceId);
            videoFragment = new VideoItemDetailFragmentAse_c_c();
            videoFragment.setArguments(arguments);
            // Lets the detail fragment rebuild the activity menu; it uses the menu field, so
            // onCreateOptionsMenu must have run before the callback fires.
            videoFragment.setOnInvokeCreateOptionsMenuListener(new VideoItemDetailFragmentAse_c_c.OnInvokeCreateOptionsMenuListener() {
                @Override
                public void createOptionsMenu() {
                    menu.clear();
                    onCreateOptionsMenu(menu);
                }
            });

            // replace drops any detail fragment already in the container, so only the latest
            // selection is shown.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.videoitem_detail_container, videoFragment)
                    .commit();

        } else {
            // In single-pane mode, simply start the detail activity for the selected item.
            Intent detailIntent = new Intent(this, VideoItemDetailActivityAse_c_c.class);
            detailIntent.putExtra("video_url", webpageUrl);
            detailIntent.putExtra(STREAMING_SERVICE, currentStreamingServiceId);
            startActivity(detailIntent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        MenuInflater inflater = getMenuInflater();


        // Inflate menu on app bar
        if (mode != PRESENT_VIDEOS_MODE && findViewById(R.id.videoitem_detail_container) == null) {
            inflater.inflate(R.menu.videoitem_list, menu);
        }
        // Inflate menu on detail view screen
        else if (videoFragment != null) {
            // Pass inflater to the currently displayed VideoItemDetailFragmentAse_c_c
            videoFragment.onCreateOptionsMenu(menu, inflater);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read back in onCreate unless the recreated activity is in present mode.
        outState.putString(QUERY, searchQuery);
        outState.putInt(STREAMING_SERVICE, currentStreamingServiceId);
    }
    
    /**
     * Each call replaces the previous interstitial object; the listener shows the ad in
     * onAdLoaded, and the isLoaded check keeps show from running on an ad that is not ready.
     */
    public void initAdmobInterstitial() {
        publisherInterstitialAd = new PublisherInterstitialAd(this);
        publisherInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        // Load ads into Interstitial Ads
        publisherInterstitialAd.loadAd(adRequest);
        publisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (publisherInterstitialAd.isLoaded()) {
                    publisherInterstitialAd.show();
                }

            }
        });
    }

    /**
     * Runs a search with the query submitted in the tablet SearchView.
     */
    private class SearchVideoQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            try {
                // The query is stored before searching so onSaveInstanceState saves it and
                // onCreate re-runs it after recreation.
                searchQuery = query;
                listFragment.search(query);
                // The keyboard is hidden after submission; when no view has focus the
                // NullPointerException is logged and the method goes on.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                try {
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                catch (NullPointerException e) {
                    Log.e(TAG, "Could not get widget with focus");
                    e.printStackTrace();
                }

                // Any exception from this block, including one from having no focused view, is
                // caught by the outer handler and printed, and the submission is still reported as
                // handled.
                getCurrentFocus().clearFocus();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Returning true without acting means typing alone never triggers a search; only
            // submission does.
            return true;
        }
    }
}
