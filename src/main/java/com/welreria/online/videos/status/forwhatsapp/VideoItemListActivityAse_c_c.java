/*
 * Shows a fixed list of video entries with thumbnails in a ListView and opens a player for the
 * tapped entry. It also hosts a list fragment that can run searches or present a list passed in
 * through intent extras. onCreate wires things up in order: ads, then the fixed list and its
 * adapter, then the mode chosen from the extras, then restored search state, and finally two-pane
 * setup when the layout has a detail container. Item taps and the back button share one
 * interstitial ad: if it is loaded it is shown and the next screen opens from its close listener,
 * otherwise the screen opens at once. Selections in the fragment open details either in the side
 * pane or in a separate activity.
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoItemListActivityAse_c_c extends AppCompatActivity implements VideoItemListFragmentAse_c_c.Callbacks_c {

    /**
     * Class.toString prefixes the name with "class ", so log lines carry that prefix before the
     * full class name.
     */
    private static final String TAG = VideoItemListActivityAse_c_c.class.toString();
    /**
     * Intent extra key; when the starting intent carries a parcelable list under it, the activity
     * switches to PRESENT_VIDEOS_MODE.
     */
    public static final String VIDEO_INFO_ITEMS = "video_info_items";
    /**
     * Keys under which the search query and service id are saved in onSaveInstanceState and read
     * back in onCreate.
     */
    private static final String QUERY = "query";
    private static final String STREAMING_SERVICE = "streaming_service";

    private static final int SEARCH_MODE = 0;
    private static final int PRESENT_VIDEOS_MODE = 1;
    /**
     * Stays SEARCH_MODE unless onCreate finds a video list in the intent extras. It decides
     * whether saved state is restored, whether the tablet search box is shown, and which options
     * menu is built.
     */
    private int mode = SEARCH_MODE;

    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;

    private VideoItemListFragmentAse_c_c listFragment;

    /**
     * Holds -1 only until onCreate looks up the id of the service registered as "Youtube"; it is
     * saved across recreation and passed on with every selected item.
     */
    private int currentStreamingServiceId = -1;
    private String searchQuery = "";
    /**
     * Null until an item is selected in two-pane mode; onCreateOptionsMenu checks it before
     * delegating menu creation to it.
     */
    private VideoItemDetailFragmentAse_c_c videoFragment = null;

    /**
     * Set each time onCreateOptionsMenu runs, so the detail fragment's rebuild callback can clear
     * and refill the same menu.
     */
    private Menu menu = null;
    private PublisherInterstitialAd publisherInterstitialAd;
    private InterstitialAd mInterstitialAd;

    ListView listView;
    /**
     * Backs the ListView. Positions reported by the click listener index directly into this list,
     * so its order must match the adapter's.
     */
    ArrayList<VideoItemMvnAse_c_c> videoListUrdu = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // The layout must be set before any findViewById below, or every view lookup returns null.
        setContentView(R.layout.activity_videoitem_list_c_c);



        listView = findViewById(R.id.listView);


        listView.setVisibility(View.VISIBLE);

        currentStreamingServiceId=ServiceList_c_c.getIdOfService("Youtube");
        listFragment = ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                .findFragmentById(R.id.videoitem_list));
        // The fragment is found by id in the inflated layout, so the layout must declare it; the
        // service is set before any search or present call below uses it.
        listFragment.setStreamingService(ServiceList_c_c.getService(currentStreamingServiceId));

        // Load ad in the background.
        AdView adview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adview.loadAd(adRequest);

        // Must run before addClickListener and before any back press, because both call methods on
        // mInterstitialAd without a null check.
        setUpAdmobInterstitial();


// Thirty-three fixed entries follow, each built from a video id, its watch page address and a
// display title; the id is what both the thumbnail and the player use.
videoListUrdu.add(new VideoItemMvnAse_c_c("_6JKZWPlDv8" ,"https://www.youtube.com/watch?v=_6JKZWPlDv8" ,"Very Cute whatsapp status video # Valentine's Day"));

videoListUrdu.add(new VideoItemMvnAse_c_c("avcV8wgO46Q" ,"https://www.youtube.com/watch?v=avcV8wgO46Q" ,"Valentine's Day special whatsapp status"));

videoListUrdu.add(new VideoItemMvnAse_c_c("1Ok5lUBI-CM" ,"https://www.youtube.com/watch?v=1Ok5lUBI-CM" ,"Whatsapp status video : love you"));

videoListUrdu.add(new VideoItemMvnAse_c_c("jcqDbXXxVT4" ,"https://www.youtube.com/watch?v=jcqDbXXxVT4" ,"I love you janu"));

videoListUrdu.add(new VideoItemMvnAse_c_c("mvATJSNnr6s" ,"https://www.youtube.com/watch?v=mvATJSNnr6s" ,"Romantic Status 💕💕💕 || Jo Bhi Jitne Pal Jiyu 👬"));

videoListUrdu.add(new VideoItemMvnAse_c_c("6_JtPOmKsZA" ,"https://www.youtube.com/watch?v=6_JtPOmKsZA" ,"Tu jaan hai arman hai"));

videoListUrdu.add(new VideoItemMvnAse_c_c("aD163Pzbwbs" ,"https://www.youtube.com/watch?v=aD163Pzbwbs" ,"Na koi hai na koi tha"));

videoListUrdu.add(new VideoItemMvnAse_c_c("Nj9AkXiR-8E" ,"https://www.youtube.com/watch?v=Nj9AkXiR-8E" ,"Mera Dil Bhi Kitna Whatsap Status Video"));

videoListUrdu.add(new VideoItemMvnAse_c_c("phT0RK2sCng" ,"https://www.youtube.com/watch?v=phT0RK2sCng" ,"New Romantic WhatsApp Status Video "));

videoListUrdu.add(new VideoItemMvnAse_c_c("_cO8ahdxWJU" ,"https://www.youtube.com/watch?v=_cO8ahdxWJU" ,"Valentine's Day Special Whatsapp status video 2018"));

videoListUrdu.add(new VideoItemMvnAse_c_c("hNbeZaH_tFg" ,"https://www.youtube.com/watch?v=hNbeZaH_tFg" ," whatsapp video status, latest, #01"));

videoListUrdu.add(new VideoItemMvnAse_c_c("xXfsYVHgnlY" ,"https://www.youtube.com/watch?v=xXfsYVHgnlY" ,"Sad Love Dailogue - Whatsapp Status Video"));

videoListUrdu.add(new VideoItemMvnAse_c_c("bsRMLAo9Kzo" ,"https://www.youtube.com/watch?v=bsRMLAo9Kzo" ,"Love Song For WhatsApp Status"));

videoListUrdu.add(new VideoItemMvnAse_c_c("1yHp2q7iG3U" ,"https://www.youtube.com/watch?v=1yHp2q7iG3U" ," Short Romantic Story"));

videoListUrdu.add(new VideoItemMvnAse_c_c("CdqYGVP_D6I" ,"https://www.youtube.com/watch?v=CdqYGVP_D6I" ,"Whatsapp Status 30 Second Video || Socha Hai Song"));

videoListUrdu.add(new VideoItemMvnAse_c_c("UTYxeg8WbxE" ,"https://www.youtube.com/watch?v=UTYxeg8WbxE" ,"whatsapp status videos 30 seconds status video very sad"));

videoListUrdu.add(new VideoItemMvnAse_c_c("xQD1nQ7nSco" ,"https://www.youtube.com/watch?v=xQD1nQ7nSco" ,"Jab koi baat bigad jaye | Whatsapp status videos "));

videoListUrdu.add(new VideoItemMvnAse_c_c("X0ORKiCTzlQ" ,"https://www.youtube.com/watch?v=X0ORKiCTzlQ" ," status video very sad emotional edited Main fir bhi tumko chahunga"));

videoListUrdu.add(new VideoItemMvnAse_c_c("Aek4lknHzDo" ,"https://www.youtube.com/watch?v=Aek4lknHzDo" ,"Beautiful Stauts Video|| whatsapp status videos|| funny fan"));

videoListUrdu.add(new VideoItemMvnAse_c_c("ecjFIalgf6M" ,"https://www.youtube.com/watch?v=ecjFIalgf6M" ,"New whatsapp status video song"));

videoListUrdu.add(new VideoItemMvnAse_c_c("DJr-BlRwhj4" ,"https://www.youtube.com/watch?v=DJr-BlRwhj4" ,"Beautiful WhatsApp status"));

videoListUrdu.add(new VideoItemMvnAse_c_c("FMFQ8a6tZ58" ,"https://www.youtube.com/watch?v=FMFQ8a6tZ58" ,"Beautiful WhatsApp Status- (Female Version)"));

videoListUrdu.add(new VideoItemMvnAse_c_c("KIV5S_egtpQ" ,"https://www.youtube.com/watch?v=KIV5S_egtpQ" ,"whatsapp video status, latest, "));

videoListUrdu.add(new VideoItemMvnAse_c_c("aAb_oPfDklY" ,"https://www.youtube.com/watch?v=aAb_oPfDklY" ,"Best whatsapp status zindagi hai ye manaa magar"));

videoListUrdu.add(new VideoItemMvnAse_c_c("bAnejvEzUw4" ,"https://www.youtube.com/watch?v=bAnejvEzUw4" ,"❤Lo maan liya❤ female whatsapp short video"));

videoListUrdu.add(new VideoItemMvnAse_c_c("PcwBxvhBudo" ,"https://www.youtube.com/watch?v=PcwBxvhBudo" ,"💕Whatsapp love status💕"));

videoListUrdu.add(new VideoItemMvnAse_c_c("baaVKYWyBlA" ,"https://www.youtube.com/watch?v=baaVKYWyBlA" ,"Best Love Song Animated 2017"));

videoListUrdu.add(new VideoItemMvnAse_c_c("G5pZLqmFoA0" ,"https://www.youtube.com/watch?v=G5pZLqmFoA0" ,"I miss You So Much Video."));

videoListUrdu.add(new VideoItemMvnAse_c_c("p5kDh7g6cZA" ,"https://www.youtube.com/watch?v=p5kDh7g6cZA" ,"Tu Zaroori Sa Hai Mujhko Song"));

videoListUrdu.add(new VideoItemMvnAse_c_c("DtV1iYNxxRM" ,"https://www.youtube.com/watch?v=DtV1iYNxxRM" ,"aaja meri bike pe WhatsApp status video"));

videoListUrdu.add(new VideoItemMvnAse_c_c("gl82SAQd1tk" ,"https://www.youtube.com/watch?v=gl82SAQd1tk" ,"Jisko duaaon mein maanga..😘"));

videoListUrdu.add(new VideoItemMvnAse_c_c("VMjSq3KS8i0" ,"https://www.youtube.com/watch?v=VMjSq3KS8i0" ,"Aaj ro len de | Very sad song whatsapp status video"));

videoListUrdu.add(new VideoItemMvnAse_c_c("M_v1qfNv_NM" ,"https://www.youtube.com/watch?v=M_v1qfNv_NM" ,"Tujhe Bhula Diya Song - Sad Status Whatsapp Video "));

        // The same list passed to the super constructor is read in getView, so counts and
        // positions agree between the adapter and the click handler.
        ArrayAdapter<VideoItemMvnAse_c_c> adapter = new ArrayAdapter<VideoItemMvnAse_c_c>(getApplicationContext(),R.layout.video_item_mvn_ase_c_c,videoListUrdu){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled: an existing convertView is reused and only its thumbnail and
                // title are overwritten, so every row must set both.
                if(convertView ==null)
                    convertView = getLayoutInflater().inflate(R.layout.video_item_mvn_ase_c_c,parent,false);
                ImageView thumbnail = convertView.findViewById(R.id.video_thumbnail);
                TextView title = convertView.findViewById(R.id.video_title);

                VideoItemMvnAse_c_c searchResult = videoListUrdu.get(position);

                // The thumbnail address is built from the id, so an entry with id "abc" loads
                // .../vi/abc/0.jpg. Picasso fetches it in the background and fills the ImageView
                // when it arrives.
                Picasso.with(getApplicationContext()).load("http://img.youtube.com/vi/" +
                        searchResult.getVideoId() + "/0.jpg").into(thumbnail);
                title.setText(searchResult.getVideoTitle());


                return convertView;
            }

        };


// The listener is attached before the adapter; either order works because no click can arrive
// while onCreate is still running.
addClickListener();
listView.setAdapter(adapter);



        final Bundle arguments = getIntent().getExtras();

        if (arguments != null) {

            final ArrayList<VideoPreviewInfo_c_c> videoInfoItems =

                    arguments.getParcelableArrayList(VIDEO_INFO_ITEMS);

            if (videoInfoItems != null) {

                // An incoming list takes priority over search: saved query state is then ignored
                // and the tablet search box is hidden.
                mode = PRESENT_VIDEOS_MODE;

                // enable up navigation in the action bar
                try {
                    // getSupportActionBar returns null when the theme has no action bar; the catch
                    // keeps that case from crashing onCreate.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }   catch (NullPointerException e) {
                    Log.e(TAG, "Could not get SupportActionBar");
                    e.printStackTrace();
                }
                listFragment.present(videoInfoItems);



            }
        }

        // get previous state
        if (savedInstanceState != null && mode != PRESENT_VIDEOS_MODE) {
            searchQuery = savedInstanceState.getString(QUERY);
            currentStreamingServiceId = savedInstanceState.getInt(STREAMING_SERVICE);

            // Re-running the saved search rebuilds the fragment's results after recreation, for
            // example after a rotation; an empty query skips the search.
            if (!searchQuery.isEmpty()) {
                listFragment.search(searchQuery);
            }
        }

        // Two-pane mode is chosen purely by whether the inflated layout contains the detail
        // container, so layout variants decide it.
        if (findViewById(R.id.videoitem_detail_container) != null) {
            // If the detail container view is present, then the
            // activity should be in two-pane mode.
            mTwoPane = true;

            // In two-pane mode, list items should be given the
            // 'activated' state when touched.
            ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                    .findFragmentById(R.id.videoitem_list))
                    .setActivateOnItemClick(true);

            // configure search widget
            SearchView searchView = findViewById(R.id.searchViewTablet);
            if (mode != PRESENT_VIDEOS_MODE) {
                // Making the search box start expanded puts it in edit state at once instead of
                // showing only an icon.
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(false);
                searchView.setOnQueryTextListener(new SearchVideoQueryListener());
            }   else {
                searchView.setVisibility(View.GONE);
            }
        }

        // set default preferences from the XML file if it wasn't called until now
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);
    }

    private void addClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, final int pos, long id)
            {
                // When no interstitial is ready the player opens straight away; otherwise the ad
                // is shown and the player opens only from onAdClosed below.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    try {
                        Intent intent = new Intent(getApplicationContext(), PlayerActivityMvnAse_c_c.class);
                        // The chosen id goes through a static field on the player class rather
                        // than an intent extra, and it is assigned before startActivity.
                        PlayerActivityMvnAse_c_c.VideoId =videoListUrdu.get(pos).getVideoId();
                        startActivity(intent);

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }



                }
                // open the player once the interstitial is closed
                mInterstitialAd.setAdListener(new AdListener() {
                    // This listener replaces the one set in setUpAdmobInterstitial, and each tap
                    // replaces it again. pos is captured, so closing the ad opens the video from
                    // the latest tap.
                    public void onAdClosed() {
                        super.onAdClosed();
                        try
                        {
                            // A shown interstitial cannot be shown again, so a fresh load starts
                            // here; isLoaded stays false until that load finishes, and taps
                            // meanwhile open the player directly.
                            requestNewInterstitial();

                            Intent intent = new Intent(getApplicationContext(), PlayerActivityMvnAse_c_c.class);
                            PlayerActivityMvnAse_c_c.VideoId =videoListUrdu.get(pos).getVideoId();
                            startActivity(intent);

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }





    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first creation.
        App_c_c.checkStartTor(this);
    }

    @Override
    public void onItemSelected(String id) {
        // get url of the selected item
        VideoListAdapterAsa_c_c listAdapter = ((VideoListAdapterAsa_c_c) ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                .findFragmentById(R.id.videoitem_list))
                .getListAdapter());
        // The callback id is the row position as a decimal string; for "3" it is parsed to 3L,
        // cast to int, and used to index the fragment adapter's video list.
        String webpageUrl = listAdapter.getVideoList().get((int)Long.parseLong(id)).webpage_url;

        if (mTwoPane) {
            // In two-pane mode, show the detail view in this activity by
            // adding or replacing the detail fragment using a
            // fragment transaction.
            Bundle arguments = new Bundle();
            // The same two keys are used for the fragment arguments here and for the intent extras
            // below, so both detail paths read one set of names.
            arguments.putString("video_url", webpageUrl);
            arguments.putInt("streaming_service", currentStreamingServiceId);
            videoFragment = new VideoItemDetailFragmentAse_c_c();
            videoFragment.setArguments(arguments);
            // The detail fragment rebuilds the action bar menu through this callback. menu is
            // only assigned in onCreateOptionsMenu, so the menu must have been created before this
            // runs.
            videoFragment.setOnInvokeCreateOptionsMenuListener(new VideoItemDetailFragmentAse_c_c.OnInvokeCreateOptionsMenuListener() {
                @Override
                public void createOptionsMenu() {
                    menu.clear();
                    onCreateOptionsMenu(menu);
                }
            });

            // replace removes any detail fragment already in the container, so the side pane
            // always holds at most one.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.videoitem_detail_container, videoFragment)
                    .commit();

        } else {
            // In single-pane mode, simply start the detail activity
            // for the selected item ID.
            Intent detailIntent = new Intent(this, VideoItemDetailActivityAse_c_c.class);
            detailIntent.putExtra("video_url", webpageUrl);
            detailIntent.putExtra("streaming_service", currentStreamingServiceId);
            startActivity(detailIntent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;

        MenuInflater inflater = getMenuInflater();
        // In present mode or on a two-pane layout, the menu comes only from the detail fragment;
        // if none has been created yet the menu stays empty. Otherwise the list menu is inflated.
        if (mode == PRESENT_VIDEOS_MODE || findViewById(R.id.videoitem_detail_container) != null) {
            if (videoFragment != null)
                videoFragment.onCreateOptionsMenu(menu, inflater);
        }   else {
            inflater.inflate(R.menu.videoitem_list, menu);
        }

        // Returning true makes the menu show even when nothing was added to it.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are read back in onCreate only when the activity is not in PRESENT_VIDEOS_MODE.
        outState.putString(QUERY, searchQuery);
        outState.putInt(STREAMING_SERVICE, currentStreamingServiceId);
    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed runs first; afterwards either the loaded ad is shown or
        // ButtunAsa_c_c is started directly.
        super.onBackPressed();

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            try {
                Intent intent = new Intent(VideoItemListActivityAse_c_c.this, ButtunAsa_c_c.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // This close listener replaces whichever one was set before, so after the next ad closes,
        // the ButtunAsa_c_c screen opens and a new ad load starts.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                try
                {
                    requestNewInterstitial();

                    Intent intent = new Intent(VideoItemListActivityAse_c_c.this, ButtunAsa_c_c.class);
                    startActivity(intent);

                }
                catch (Exception e)
                {

                    e.printStackTrace();

                }

            }

        });
    }

    public void setUpAdmobInterstitial() {

        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id must be set before the first loadAd call below.
        mInterstitialAd.setAdUnitId(Global_add_c_c.ADMOB_ID);
        // This listener only reloads after a close. Item taps and back presses replace it with
        // listeners that also open the next screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // load the next interstitial
                requestNewInterstitial();

            }
        });


        requestNewInterstitial();
    }

    protected void requestNewInterstitial() {

        // A fresh request is built for every load; one request object is never reused across
        // loads.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * A {@link SearchView.OnQueryTextListener} that listens for user entered search queries and initiates a search.
     */
    private class SearchVideoQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            try {
                // The query is stored first so onSaveInstanceState keeps it even if a later step
                // throws.
                searchQuery = query;
                listFragment.search(query);

                // hide keyboard after enter was pressed when EditText field was focused
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                try {
                    // getCurrentFocus returns null when no view has focus; the inner catch logs
                    // that case, and the clearFocus call after it is covered by the outer catch.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }catch (NullPointerException e) {
                    Log.e(TAG, "Could not get widget with focus");
                    e.printStackTrace();
                }
                getCurrentFocus().clearFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning true tells the SearchView the submit was handled, so it does not run its
            // own default action.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Nothing happens while typing; a search starts only when the query is submitted.
            return true;
        }
    }
}
