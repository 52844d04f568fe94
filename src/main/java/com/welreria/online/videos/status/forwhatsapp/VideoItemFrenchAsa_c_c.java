/*
 * Lists a hard-coded set of videos in a ListView, loading each row's thumbnail by video id with
 * Picasso, and opens a player activity for a tapped row. It also hosts a list fragment that either
 * searches or presents VideoPreviewInfo_c_c items passed in the intent. When the layout has a
 * detail container, a selected fragment item is shown in a detail fragment instead of a detail
 * activity. The search query and streaming service id are saved across recreation and restored in
 * onCreate, except in present mode. Row clicks and back presses share one interstitial: each shows
 * a loaded ad and navigates in onAdClosed, or navigates at once when no ad is loaded.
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

/**
 * Shows a fixed list of videos in listView and hosts the list fragment, which either searches
 * or presents results passed in the intent. It uses two panes when the layout has a detail
 * container.
 */
public class VideoItemFrenchAsa_c_c extends AppCompatActivity implements VideoItemListFragmentAse_c_c.Callbacks_c {
    /**
     * Values for mode. Only onCreate moves it off SEARCH_MODE, and onCreate and
     * onCreateOptionsMenu read it to pick the search view and menu setup.
     */
    private static final int SEARCH_MODE = 0;
    private static final int PRESENT_VIDEOS_MODE = 1;

    private static final String TAG = VideoItemFrenchAsa_c_c.class.toString();
    /**
     * Bundle keys for saved state. STREAMING_SERVICE also names the extra or argument that carries
     * the service id to the detail activity or fragment.
     */
    private static final String QUERY = "query";
    private static final String STREAMING_SERVICE = "streaming_service";
    /**
     * Intent extra key. A parcelable ArrayList of VideoPreviewInfo_c_c under it puts the activity
     * in present mode.
     */
    public final static String VIDEO_INFO_ITEMS = "video_info_items";
    ListView listView;
    private VideoItemListFragmentAse_c_c listFragment;
    /**
     * Set only when videoitem_detail_container exists; onItemSelected then swaps in a detail
     * fragment rather than starting VideoItemDetailActivityAse_c_c.
     */
    private boolean mTwoPane;
    private PublisherInterstitialAd publisherInterstitialAd;
    /**
     * Created in setUpAdmobInterstitial. Its AdListener is replaced on each row click and back
     * press, so only the latest listener runs when an ad closes.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Filled once in onCreate; it backs the adapter and is indexed by the clicked row position.
     */
    ArrayList<VideoItemMvnAse_c_c> videoListFrench = new ArrayList<VideoItemMvnAse_c_c>();

    /**
     * Stays in search mode unless the intent carries a VIDEO_INFO_ITEMS list. That list
     * switches it to present mode for the life of the activity.
     */
    private int mode = SEARCH_MODE;
    /**
     * Stays -1 only until onCreate looks up the default service id, which saved state may then
     * overwrite.
     */
    private int currentStreamingServiceId = -1;

    /**
     * Last submitted query. An empty value means no search is repeated after recreation.
     */
    private String searchQuery = "";

    /**
     * Only set by onItemSelected in two-pane mode; onCreateOptionsMenu forwards to it when it is
     * not null.
     */
    private VideoItemDetailFragmentAse_c_c videoFragment = null;

    /**
     * Holds the menu from the latest onCreateOptionsMenu call so the detail fragment callback can
     * rebuild it.
     */
    private Menu menu = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoitem_list_c_c);

        listView = findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);
        // Default value
        currentStreamingServiceId = ServiceList_c_c.getIdOfService("Youtube");

        // The streaming service is set on the fragment before any present or search call later in
        // this method.
        listFragment = (VideoItemListFragmentAse_c_c)getSupportFragmentManager().findFragmentById(R.id.videoitem_list);
        listFragment.setStreamingService(ServiceList_c_c.getService(currentStreamingServiceId));
        // The banner ad loads once per onCreate with a default request.
        AdView adview = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // Must run before any click or back press, since both dereference mInterstitialAd
        // without a null check.
        setUpAdmobInterstitial();


        // Each entry takes an id, a watch URL containing that same id, and a title. The order here
        // is both the on-screen order and the click position order.
        videoListFrench.add(new VideoItemMvnAse_c_c("Cha3Addsf90","https://www.youtube.com/watch?v=Cha3Addsf90", "Romantic Emotional Love Story Animated Video | WhatsApp 30 Second Status Story Video \uD83D\uDC96\uD83D\uDC96\uD83D\uDC96\uD83D\uDC96"));
        videoListFrench.add(new VideoItemMvnAse_c_c("Yhf3y7_mBM4","https://www.youtube.com/watch?v=Yhf3y7_mBM4", "I Love You_| Whatsapp Status |"));
        videoListFrench.add(new VideoItemMvnAse_c_c("qOMAMW6siiE","https://www.youtube.com/watch?v=qOMAMW6siiE", "Love whatsapp status video"));
        videoListFrench.add(new VideoItemMvnAse_c_c("a_qZbHawBig","https://www.youtube.com/watch?v=a_qZbHawBig", "whatsapp love status | 30 sec romantic video | Ravi Sharma"));
        videoListFrench.add(new VideoItemMvnAse_c_c("yp8gLiYHe6w","https://www.youtube.com/watch?v=yp8gLiYHe6w", "Sad Love Dialog For WhatsApp Status"));
        videoListFrench.add(new VideoItemMvnAse_c_c("o9KmMteKuTo","https://www.youtube.com/watch?v=o9KmMteKuTo", "☝Please don't leave me\uD83D\uDC97|soch na sake|Whatsapp status|"));
        videoListFrench.add(new VideoItemMvnAse_c_c("y3yH_eHF7hU","https://www.youtube.com/watch?v=y3yH_eHF7hU", "New Life Romantic Sand art whatsapp status"));
        videoListFrench.add(new VideoItemMvnAse_c_c("Zl1i78eSOzo","https://www.youtube.com/watch?v=Zl1i78eSOzo", "Candle Love Story Animation | New Romantic Whatsapp Status"));
        videoListFrench.add(new VideoItemMvnAse_c_c("nrVVvUvHASE","https://www.youtube.com/watch?v=nrVVvUvHASE", "Tu Jaan hai ❤ | Whatsapp Status Video | whatsapp status | 30 sec whatsapp status | love status"));
        videoListFrench.add(new VideoItemMvnAse_c_c("swyhA5Ebdww","https://www.youtube.com/watch?v=swyhA5Ebdww", "Cute Animation Whatsapp Status Video"));

        videoListFrench.add(new VideoItemMvnAse_c_c("dinPmsN6DxU","https://www.youtube.com/watch?v=dinPmsN6DxU", "ench Montana - Drink Freely (ft. Rico Love) [Dramangar Mix]"));
        videoListFrench.add(new VideoItemMvnAse_c_c("v4aOKct4jOU","https://www.youtube.com/watch?v=v4aOKct4jOU", "Phineas & Ferb song - City of Love French Version"));
        videoListFrench.add(new VideoItemMvnAse_c_c("vSSsmDxEGKs","https://www.youtube.com/watch?v=vSSsmDxEGKs", "\"Little Brothers\"- Ep. Phineas and Ferb Get Busted \"At Last\""));
        videoListFrench.add(new VideoItemMvnAse_c_c("3tfjuc-pLU4","https://www.youtube.com/watch?v=3tfjuc-pLU4", " Cinderella - So this is love (french)"));
        videoListFrench.add(new VideoItemMvnAse_c_c("rNEIA2SAbno","https://www.youtube.com/watch?v=rNEIA2SAbno", "Miraculous Ladybug French lyrics (Fre/Eng)"));
        videoListFrench.add(new VideoItemMvnAse_c_c("qgh9V9yiGCU","https://www.youtube.com/watch?v=qgh9V9yiGCU", "I hate you, I love you (French Version MSP)"));
        videoListFrench.add(new VideoItemMvnAse_c_c("qeQZlxfAJTs","https://www.youtube.com/watch?v=qeQZlxfAJTs", "Steven Universe - Peace and Love (French)"));
        videoListFrench.add(new VideoItemMvnAse_c_c("VFOh7rkUlb8","https://www.youtube.com/watch?v=VFOh7rkUlb8", " Steven Universe - Something Entirely New (French)"));
        videoListFrench.add(new VideoItemMvnAse_c_c("sD93iDA8T7Q","https://www.youtube.com/watch?v=sD93iDA8T7Q", "Titanic My Heart Will Go On 1080p HD"));
        videoListFrench.add(new VideoItemMvnAse_c_c("EDVAsMOeqJA","https://www.youtube.com/watch?v=EDVAsMOeqJA", "Sheep love La vache qui rit cheese! (French commercial 2012)"));
        videoListFrench.add(new VideoItemMvnAse_c_c("7FKNJbiauN4","https://www.youtube.com/watch?v=7FKNJbiauN4", "Roy French - For The Love (Official Music Video HD)"));
        videoListFrench.add(new VideoItemMvnAse_c_c("agzpn4XtmF4","https://www.youtube.com/watch?v=agzpn4XtmF4", "Love is an Open Door (Canadian French) "));
        videoListFrench.add(new VideoItemMvnAse_c_c("lJq-NUFPsdU","https://www.youtube.com/watch?v=lJq-NUFPsdU", "Scary Camp, with Toontastic 3D by Google"));


        // getView reads videoListFrench directly by position, so this field and the adapter
        // must share the same list.
        ArrayAdapter<VideoItemMvnAse_c_c> adapter = new ArrayAdapter<VideoItemMvnAse_c_c>(getApplicationContext(), R.layout.video_item_mvn_ase_c_c, videoListFrench)
        {
            @Override
            public View getView(int position, View currentView, ViewGroup parent) {
                // Reuses a recycled row when one is passed in and inflates only when there is
                // none.
                if (currentView == null)
                    currentView = getLayoutInflater().inflate(R.layout.video_item_mvn_ase_c_c, parent, false);

                ImageView thumbnail = currentView.findViewById(R.id.video_thumbnail);
                TextView title = currentView.findViewById(R.id.video_title);
                // Position indexes videoListFrench, the same list the adapter was built with.
                VideoItemMvnAse_c_c searchResult = videoListFrench.get(position);
                // The thumbnail path is built from a fixed image host prefix, the video id, then
                // /0.jpg. Picasso loads it asynchronously into this row's ImageView.
                Picasso.with(getApplicationContext()).load("http://img.youtube.com/vi/"+searchResult. getVideoId()+"/0.jpg").into(thumbnail);
                title.setText(searchResult. getVideoTitle());

                return currentView;
            }
        };
        // The click handler reads videoListFrench and mInterstitialAd when a row is tapped, not at
        // registration time.
        addClickListener();
        listView.setAdapter(adapter);

        // Extras are null when the activity is started without any, which leaves search mode in
        // place.
        Bundle arguments = getIntent().getExtras();
        if(arguments != null)
        {
            ArrayList<VideoPreviewInfo_c_c> videoInfoItems = arguments.getParcelableArrayList(VIDEO_INFO_ITEMS);
            if(videoInfoItems != null)
            {
                // Mode changes before the saved state check below, so a recreated present-mode
                // activity does not restore or re-run a search.
                mode = PRESENT_VIDEOS_MODE;
                try
                {
                    // getSupportActionBar returns null when the theme has no action bar; the catch
                    // turns that into a log line.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
                catch(NullPointerException e)
                {
                    Log.e(TAG, "Could not get SupportActionBar");
                    e.printStackTrace();
                }

                // We get result from previous activity
                listFragment.present(videoInfoItems);
            }
        }

        // Also used to rotate screen
        if(savedInstanceState != null && mode != PRESENT_VIDEOS_MODE)
        {
            // Both keys are written by onSaveInstanceState. An empty restored query skips the
            // re-search.
            searchQuery = savedInstanceState.getString(QUERY);
            currentStreamingServiceId = savedInstanceState.getInt(STREAMING_SERVICE);
            if(!searchQuery.isEmpty()) listFragment.search(searchQuery);
        }

        // The detail container exists only in the two-pane layout, so its presence decides
        // mTwoPane.
        if (findViewById(R.id.videoitem_detail_container) != null) {
            mTwoPane = true;
            ((VideoItemListFragmentAse_c_c) getSupportFragmentManager().findFragmentById(R.id.videoitem_list)).setActivateOnItemClick(true);

            // In present mode the search view is hidden, since results came from the intent.
            SearchView searchView = findViewById(R.id.searchViewTablet);
            if(mode != PRESENT_VIDEOS_MODE)
            {
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(false);
                // Submitting a query runs listFragment.search through
                // SearchVideoQueryListener_c_c.
                searchView.setOnQueryTextListener(new SearchVideoQueryListener_c_c());
            }
            else
                searchView.setVisibility(View.GONE);
        }

        // Read default settings
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);

    }
    /**
     * When an interstitial is loaded, tapping a row shows it and defers the player launch to
     * onAdClosed. Otherwise PlayerActivityMvnAse_c_c starts at once. The video id reaches the
     * player through the static VideoId field, not the intent, so it is set before startActivity.
     */
    private void addClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    try {
                        Intent i = new Intent(getApplicationContext(), PlayerActivityMvnAse_c_c.class);
                        PlayerActivityMvnAse_c_c.VideoId = videoListFrench.get(position).getVideoId();

                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Each click replaces the listener, so closing the ad opens the most recently
                // clicked position. This also replaces the listener from setUpAdmobInterstitial,
                // which is why the reload is repeated here.
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        try {
                            // The reload is requested first so the next ad can load while the
                            // player runs. Position is the final parameter captured from the
                            // tapped row.
                            requestNewInterstitial();
                            Intent i = new Intent(getApplicationContext(), PlayerActivityMvnAse_c_c.class);
                            PlayerActivityMvnAse_c_c.VideoId = videoListFrench.get(position).getVideoId();
                            startActivity(i);
                        } catch (Exception e) {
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

        // Runs on every resume, including the first one after onCreate.
        App_c_c.checkStartTor(this);
    }

    /**
     * The id string is parsed as a long, cast to int and used as an index into the fragment
     * adapter's video list; "3" picks the fourth item. A non-numeric id throws
     * NumberFormatException. The item's webpage_url and the current service id go to a detail
     * fragment in two-pane mode, or to VideoItemDetailActivityAse_c_c otherwise.
     */
    @Override
    public void onItemSelected(String id)
    {
        VideoListAdapterAsa_c_c listAdapter = (VideoListAdapterAsa_c_c)((VideoItemListFragmentAse_c_c) getSupportFragmentManager().findFragmentById(R.id.videoitem_list)).getListAdapter();
        String webpageUrl = listAdapter.getVideoList().get((int)Long.parseLong(id)).webpage_url;

        if(mTwoPane)
        {
            // These are the same keys the single-pane branch puts in the intent extras.
            Bundle arguments = new Bundle();
            arguments.putString("video_url", webpageUrl);
            arguments.putInt(STREAMING_SERVICE, currentStreamingServiceId);

            videoFragment = new VideoItemDetailFragmentAse_c_c();
            videoFragment.setArguments(arguments);
            // Rebuild the options menu when the detail fragment asks for it
            videoFragment.setOnInvokeCreateOptionsMenuListener(new VideoItemDetailFragmentAse_c_c.OnInvokeCreateOptionsMenuListener() {
                @Override
                public void createOptionsMenu()
                {
                    // menu is set in onCreateOptionsMenu, so this callback relies on that
                    // having run first.
                    menu.clear();
                    onCreateOptionsMenu(menu);
                }
            });
            // replace removes any earlier detail fragment from the container, and the transaction
            // is not added to the back stack.
            getSupportFragmentManager().beginTransaction().replace(R.id.videoitem_detail_container, videoFragment).commit();
        }
        else
        {
            Intent detailIntent = new Intent(this, VideoItemDetailActivityAse_c_c.class);
            detailIntent.putExtra("video_url", webpageUrl);
            detailIntent.putExtra(STREAMING_SERVICE, currentStreamingServiceId);
            startActivity(detailIntent);
        }

    }

    /**
     * Inflates the list menu only in single-pane search mode. Otherwise it defers to the detail
     * fragment if one exists, which leaves the menu empty before any selection. Returning true
     * shows the menu either way.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        // Kept for the detail fragment's createOptionsMenu callback, which clears and refills this
        // same menu.
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();

        if (mode != PRESENT_VIDEOS_MODE && findViewById(R.id.videoitem_detail_container) == null )
        {
            inflater.inflate(R.menu.videoitem_list, menu);
        }
        else if(videoFragment != null)
        {
            videoFragment.onCreateOptionsMenu(menu, inflater);
        }

        return true;
    }

    // Keeps the last search query/streaming service when views are recreated
    // (e.g. after rotating screen)
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // onCreate reads these back only outside present mode.
        outState.putString(QUERY, searchQuery);
        outState.putInt(STREAMING_SERVICE, currentStreamingServiceId);
    }

    /**
     * super.onBackPressed runs first. The same ad-or-navigate choice as a row click follows, with
     * ButtunAsa_c_c as the target instead of the player.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            try {
                Intent i = new Intent(this, ButtunAsa_c_c.class);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // After this, a closing ad opens ButtunAsa_c_c rather than the player, until a row click
        // replaces the listener again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Load the next interstitial.
                try {
                    requestNewInterstitial();
                    Intent i = new Intent(VideoItemFrenchAsa_c_c.this, ButtunAsa_c_c.class);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Must run before any isLoaded or setAdListener call on mInterstitialAd. The first listener
     * only reloads on close, and it is replaced as soon as a row is clicked or back is pressed.
     */
    public void setUpAdmobInterstitial() {
        // Create an ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Global_add_c_c.ADMOB_ID);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();

            }
        });
        // Start loading the ad.
        requestNewInterstitial();
    }

    /**
     * Each call starts a new load with a default request. The click and back listeners call it
     * from onAdClosed so an ad can be ready for the next show.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Handles the tablet search view. A submit stores the query for onSaveInstanceState, runs the
     * fragment search, then hides the keyboard.
     */
    private class SearchVideoQueryListener_c_c implements SearchView.OnQueryTextListener
    {
        @Override
        public boolean onQueryTextSubmit(String query)
        {
            try{
            searchQuery = query;
            listFragment.search(query);
            // After clicking search button it hides the keyboard
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // At first we have to get the current focused widget
                // apparently getCurrentFocus could be null
                try
                {
                    // The soft keyboard is hidden through the window token of the currently
                    // focused view.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                catch(NullPointerException e)
                {
                    Log.e(TAG, "Could not get widget with focus");
                    e.printStackTrace();
                }
            // This getCurrentFocus call is outside the inner catch, so a null result lands in the
            // outer catch after the search has already run.
            getCurrentFocus().clearFocus();
            }catch(Exception e){
                e.printStackTrace();
            }
            // Returning true marks the submit as handled, so SearchView takes no default action.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) { return true; }
    }
}
