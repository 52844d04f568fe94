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

    public final static String VIDEO_INFO_ITEMS_c_c =
            "video_info_items";
    private static final int SEARCH_MODE_c_c = 0;
    private static final int PRESENT_VIDEOS_MODE_c_c = 1;
    private static final String QUERY_c_c = "query";
    private static final String STREAMING_SERVICE_c_c =
            "streaming_service";
    private static final String TAG_c_c =
            VideoItemSpanishAsa_c_c.class.toString();
    ListView listView_c_c;
    /**
     * Insertion order is both display order and the index used by the click listener.
     */
    ArrayList<VideoItemMvnAse_c_c> videoList_c_c = new ArrayList();
    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;
    /**
     * This starts in search mode and switches to present-videos mode only in onCreate, when the
     * intent carries items.
     */
    private int mode_c = SEARCH_MODE_c_c;
    private int currentStreamingServiceId_c_c = -1;
    private String searchQuery_c = "";
    private PublisherInterstitialAd interstitialAd_c_c;
    private VideoItemListFragmentAse_c_c listFragment_c_c;
    private VideoItemDetailFragmentAse_c_c videoFragment_c_c = null;
    private Menu menu = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoitem_list_c_c);


        listView_c_c = (ListView) findViewById(R.id.listView);
        listView_c_c.setVisibility(View.VISIBLE);

        // The lookup is by service name, so "Youtube" must match the name registered in
        // ServiceList_c_c. The resulting id is also what gets saved and restored.
        currentStreamingServiceId_c_c = ServiceList_c_c.getIdOfService("Youtube");
        listFragment_c_c = ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                .findFragmentById(R.id.videoitem_list));

        listFragment_c_c.setStreamingService_c_c(
                ServiceList_c_c.getService(currentStreamingServiceId_c_c));


        AdView adview_c_c = (AdView) findViewById(R.id.adView);
        AdRequest adRequest_c_c = new AdRequest.Builder().build();
        adview_c_c.loadAd(adRequest_c_c);


        InitAdmobInterstitial_c_c();

        videoList_c_c.add(new VideoItemMvnAse_c_c("hNbeZaH_tFg", "https://www.youtube.com/watch?v=hNbeZaH_tFg", " whatsapp video status, latest, #01"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("xXfsYVHgnlY", "https://www.youtube.com/watch?v=xXfsYVHgnlY", "Sad Love Dailogue - Whatsapp Status Video"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("KSS404riF3U", "https://www.youtube.com/watch?v=KSS404riF3U", "Whatsapp ststus video"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("1yHp2q7iG3U", "https://www.youtube.com/watch?v=1yHp2q7iG3U", " Short Romantic Story"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("CdqYGVP_D6I", "https://www.youtube.com/watch?v=CdqYGVP_D6I", "Whatsapp Status 30 Second Video || Socha Hai Song"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("UTYxeg8WbxE", "https://www.youtube.com/watch?v=UTYxeg8WbxE", "whatsapp status videos 30 seconds status video very sad"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("xQD1nQ7nSco", "https://www.youtube.com/watch?v=xQD1nQ7nSco", "Jab koi baat bigad jaye | Whatsapp status videos "));
        videoList_c_c.add(new VideoItemMvnAse_c_c("X0ORKiCTzlQ", "https://www.youtube.com/watch?v=X0ORKiCTzlQ", " status video very sad emotional edited Main fir bhi tumko chahunga"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("Fif0hpX7zIU", "https://www.youtube.com/watch?v=Fif0hpX7zIU", "Telugu WhatsApp Status Videos"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("ggpZojzm_WM", "https://www.youtube.com/watch?v=ggpZojzm_WM", "Most Heart Touching Emotional Status | Whatsapp Status Videos"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("Aek4lknHzDo", "https://www.youtube.com/watch?v=Aek4lknHzDo", "Beautiful Stauts Video|| whatsapp status videos|| funny fan"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("n0mBTVmmYyY", "https://www.youtube.com/watch?v=n0mBTVmmYyY", "I Miss You - Very Sad Whatsapp Status"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("ecjFIalgf6M", "https://www.youtube.com/watch?v=ecjFIalgf6M", "New whatsapp status video song"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("DJr-BlRwhj4", "https://www.youtube.com/watch?v=DJr-BlRwhj4", "Beautiful WhatsApp status"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("FMFQ8a6tZ58", "https://www.youtube.com/watch?v=FMFQ8a6tZ58", "Beautiful WhatsApp Status- (Female Version)"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("KIV5S_egtpQ", "https://www.youtube.com/watch?v=KIV5S_egtpQ", "whatsapp video status, latest, "));
        videoList_c_c.add(new VideoItemMvnAse_c_c("aAb_oPfDklY", "https://www.youtube.com/watch?v=aAb_oPfDklY", "Best whatsapp status zindagi hai ye manaa magar"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("bAnejvEzUw4", "https://www.youtube.com/watch?v=bAnejvEzUw4", "❤Lo maan liya❤ female whatsapp short video"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("PcwBxvhBudo", "https://www.youtube.com/watch?v=PcwBxvhBudo", "\uD83D\uDC95Whatsapp love status\uD83D\uDC95"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("baaVKYWyBlA", "https://www.youtube.com/watch?v=baaVKYWyBlA", "Best Love Song Animated 2017"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("G5pZLqmFoA0", "https://www.youtube.com/watch?v=G5pZLqmFoA0", "I miss You So Much Video."));
        videoList_c_c.add(new VideoItemMvnAse_c_c("p5kDh7g6cZA", "https://www.youtube.com/watch?v=p5kDh7g6cZA", "Tu Zaroori Sa Hai Mujhko Song"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("DtV1iYNxxRM", "https://www.youtube.com/watch?v=DtV1iYNxxRM", "aaja meri bike pe WhatsApp status video"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("gl82SAQd1tk", "https://www.youtube.com/watch?v=gl82SAQd1tk", "Jisko duaaon mein maanga..\uD83D\uDE18"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("VMjSq3KS8i0", "https://www.youtube.com/watch?v=VMjSq3KS8i0", "Aaj ro len de | Very sad song whatsapp status video"));
        videoList_c_c.add(new VideoItemMvnAse_c_c("M_v1qfNv_NM", "https://www.youtube.com/watch?v=M_v1qfNv_NM", "Tujhe Bhula Diya Song - Sad Status Whatsapp Video "));


        // The items are added before the adapter is attached. The ArrayAdapter shows this list
        // directly, so later additions would need notifyDataSetChanged.
        addClickListener();
        listView_c_c.setAdapter(getCustomAdapter());


        // Check if the intent carries video items to present
        Bundle arguments_c_c = getIntent().getExtras();
        if (arguments_c_c != null) {
            // Only the presence of this list switches to present-videos mode. Without the extra,
            // the activity stays in search mode.
            ArrayList<VideoPreviewInfo_c_c> videoInfoItems = arguments_c_c.getParcelableArrayList(VIDEO_INFO_ITEMS_c_c);
            if (videoInfoItems != null) {
                mode_c = PRESENT_VIDEOS_MODE_c_c;

                // getSupportActionBar returns null when the theme has no action bar. The resulting
                // exception is logged so that presenting the items still proceeds.
                try {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } catch (NullPointerException e) {
                    Log.e(TAG_c_c, "Could not get SupportActionBar");
                    e.printStackTrace();
                }
                listFragment_c_c.present_c_c(videoInfoItems);
            }
        }

        // If this activity is not created for first time, restore the searchQuery_c and the streaming
        // service.
        if (savedInstanceState != null && mode_c != PRESENT_VIDEOS_MODE_c_c) {
            // onSaveInstanceState always writes both keys, so they are present whenever the bundle
            // came from this activity.
            searchQuery_c = savedInstanceState.getString(QUERY_c_c);
            currentStreamingServiceId_c_c = savedInstanceState.getInt(STREAMING_SERVICE_c_c);

            // An empty query means nothing had been searched, so no search is rerun.
            if (!searchQuery_c.isEmpty()) {
                listFragment_c_c.search_c_c(searchQuery_c);
            }
        }
        if (findViewById(R.id.videoitem_detail_container) != null) {
            // The detail container view is present only in the large-screen layouts.
            // If this view is present, then the activity should be in two-pane mode.
            mTwoPane = true;

            // In two-pane mode, list items should be given the 'activated' state when touched.
            ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                    .findFragmentById(R.id.videoitem_list))
                    .setActivateOnItemClick_c(true);

            // Check state of SearchView on tablet
            SearchView searchView_c_c = (SearchView) findViewById(R.id.searchViewTablet);
            // The tablet SearchView gets a listener only in search mode. In present-videos mode it
            // is hidden instead.
            if (mode_c != PRESENT_VIDEOS_MODE_c_c) {
                // Display and activate SearchView on tablet
                searchView_c_c.setIconifiedByDefault(false);
                // Not iconified means the field is expanded and ready for input right away,
                // instead of showing only the search icon.
                searchView_c_c.setIconified(false);
                searchView_c_c.setOnQueryTextListener(new SearchVideoQueryListener());
            }
            else {
                searchView_c_c.setVisibility(View.GONE);
            }
        }

        // With readAgain false, defaults from the settings XML are written only once and never
        // overwrite values the user has set.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);
    }

    private void addClickListener() {
        this.listView_c_c.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                Intent intent_c_c = new Intent(getApplicationContext(), PlayerActivityMvnAse_c_c.class);
                // The player takes its video id from this static field rather than from the
                // intent, so it must be set before startActivity. pos indexes videoList_c_c
                // directly, which works because the adapter is built over this same list.
                PlayerActivityMvnAse_c_c.VideoId = videoList_c_c.get(pos).getVideoId_c();
                startActivity(intent_c_c);
            }
        });
    }

    private ArrayAdapter<VideoItemMvnAse_c_c> getCustomAdapter() {

        return new ArrayAdapter<VideoItemMvnAse_c_c>(
                getApplicationContext(),
                R.layout.video_item_mvn_ase_c_c,
                videoList_c_c
        ) {

            @Override
            public View getView(int position,
                                View convertView,
                                ViewGroup parent) {
                // A recycled row is reused as is, and a new one is inflated only when none is
                // offered. Both paths rebind thumbnail and title below, so no stale content
                // remains.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(
                            R.layout.video_item_mvn_ase_c_c, parent, false);
                }

                ImageView thumbnail_c_c = (ImageView) convertView
                        .findViewById(R.id.video_thumbnail);
                TextView title_c_c = (TextView) convertView
                        .findViewById(R.id.video_title);


                VideoItemMvnAse_c_c searchResult = videoList_c_c.get(position);
                // Load the thumbnail of this video
                Picasso.with(getApplicationContext()).load("http://img.youtube.com/vi/" + searchResult.getVideoId_c() + "/0.jpg").into(thumbnail_c_c);
                title_c_c.setText(searchResult.getVideoTitle_c());
                return convertView;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation.
        App_c_c.checkStartTor_c(this);
    }

    /**
     * Callback method from {@link VideoItemListFragmentAse_c_c.Callbacks_c}
     * indicating that the video with the given ID was selected.
     */
    @Override
    public void onItemSelected(String id) {
        // Each selection builds a fresh interstitial and replaces the field, and its listener
        // shows it as soon as it loads.
        InitAdmobInterstitial_c_c();
        VideoListAdapterAsa_c_c listAdapter_c_c = (VideoListAdapterAsa_c_c) ((VideoItemListFragmentAse_c_c)
                getSupportFragmentManager().findFragmentById(R.id.videoitem_list)).getListAdapter();
        // The selected id is parsed as a long and narrowed to an index into the adapter's list, so
        // "3" selects the fourth entry. A non-numeric id throws NumberFormatException.
        String webpage_url_c = ((VideoPreviewInfo_c_c)listAdapter_c_c.getVideoList().get((int) Long.parseLong(id))).webpage_url_c;


        if (mTwoPane) {
            // In two-pane mode, show the detail view in this activity by
            // replacing the detail fragment using a fragment transaction.

            Bundle arguments_c_c = new Bundle();
            arguments_c_c.putString("video_url", webpage_url_c);
            arguments_c_c.putInt(STREAMING_SERVICE_c_c, currentStreamingServiceId_c_c);
            videoFragment_c_c = new VideoItemDetailFragmentAse_c_c();
            videoFragment_c_c.setArguments(arguments_c_c);
            videoFragment_c_c.setOnInvokeCreateOptionsMenuListener(new VideoItemDetailFragmentAse_c_c.OnInvokeCreateOptionsMenuListener() {
                @Override
                public void createOptionsMenu() {
                    menu.clear();
                    onCreateOptionsMenu(menu);
                }
            });

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.videoitem_detail_container, videoFragment_c_c)
                    .commit();

        } else {
            // In single-pane mode, simply start the detail activity for the selected item.
            Intent detailIntent_c_c = new Intent(this, VideoItemDetailActivityAse_c_c.class);
            detailIntent_c_c.putExtra("video_url", webpage_url_c);
            detailIntent_c_c.putExtra(STREAMING_SERVICE_c_c, currentStreamingServiceId_c_c);
            startActivity(detailIntent_c_c);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        MenuInflater inflater = getMenuInflater();


        // Inflate menu on app bar
        if (mode_c != PRESENT_VIDEOS_MODE_c_c && findViewById(R.id.videoitem_detail_container) == null) {
            inflater.inflate(R.menu.videoitem_list, menu);
        }
        // Inflate menu on detail view screen
        else if (videoFragment_c_c != null) {
            // Pass inflater to the currently displayed VideoItemDetailFragmentAse_c_c
            videoFragment_c_c.onCreateOptionsMenu(menu, inflater);
        }
        // Returning true displays the menu even when nothing was inflated into it.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These values are read back in onCreate to rerun the last search after recreation.
        outState.putString(QUERY_c_c, searchQuery_c);
        outState.putInt(STREAMING_SERVICE_c_c, currentStreamingServiceId_c_c);
    }
    
    public void InitAdmobInterstitial_c_c() {
        interstitialAd_c_c = new PublisherInterstitialAd(this);
        interstitialAd_c_c.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        PublisherAdRequest adRequest_c_c = new PublisherAdRequest.Builder().build();
        // Load ads into Interstitial Ads
        interstitialAd_c_c.loadAd(adRequest_c_c);
        interstitialAd_c_c.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is displayed the moment loading finishes, not at a point chosen by the
                // caller.
                if (interstitialAd_c_c.isLoaded()) {
                    interstitialAd_c_c.show();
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
                // The query is stored before searching so that onSaveInstanceState keeps it if the
                // activity is recreated.
                searchQuery_c = query;
                listFragment_c_c.search_c_c(query);
                InputMethodManager inputManager_c_c = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                try {
                    // getCurrentFocus can return null. That case is logged and the keyboard is
                    // left as it is.
                    inputManager_c_c.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                catch (NullPointerException e) {
                    Log.e(TAG_c_c, "Could not get widget with focus");
                    e.printStackTrace();
                }

                // A null focus here throws as well, which the outer catch absorbs, so a submit
                // never crashes the activity.
                getCurrentFocus().clearFocus();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true marks the submit as handled, so the SearchView takes no default
            // action of its own.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Typing alone triggers no search; only a submit does.
            return true;
        }
    }
}
