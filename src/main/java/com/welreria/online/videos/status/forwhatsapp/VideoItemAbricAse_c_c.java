/*
 * Shows a fixed list of YouTube videos with thumbnails, and hosts a list fragment that can search
 * a streaming service or show items passed in the launching intent. Tapping a fixed entry either
 * shows a loaded interstitial ad and opens the player when the ad closes, or opens the player at
 * once; the video id goes through a static field on PlayerActivityMvnAse_c_c. The mode field, set
 * from the intent in onCreate, decides whether saved search state is restored, whether the tablet
 * search view appears and which options menu is built. When the layout has a detail container,
 * fragment selections open in a side pane instead of a new activity. The back button follows the
 * same ad-then-launch pattern toward ButtunAsa_c_c.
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

public class VideoItemAbricAse_c_c extends AppCompatActivity
        implements VideoItemListFragmentAse_c_c.Callbacks_c {

    /**
     * Class.toString() gives "class " plus the fully qualified name, so log lines carry that whole
     * string as their tag.
     */
    private static final String TAG = VideoItemAbricAse_c_c.class.toString();
  ListView listView;
  /**
   * Backs the ListView adapter and the click handler; a clicked row's position indexes straight
   * into this list.
   */
  ArrayList<VideoItemMvnAse_c_c> videoList = new ArrayList<>();
    /**
     * Extra key for a parcelable ArrayList of VideoPreviewInfo_c_c; only a non-null list under
     * this key switches the activity into PRESENT_VIDEOS_MODE.
     */
    public static final String VIDEO_INFO_ITEMS = "video_info_items";
    private static final int SEARCH_MODE = 0;
    private static final int PRESENT_VIDEOS_MODE = 1;
    private static final String QUERY_KEY = "query";
    private static final String STREAMING_SERVICE_KEY = "streaming_service";
    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;
    /**
     * Starts in SEARCH_MODE. It switches to PRESENT_VIDEOS_MODE only when the launching intent
     * carries a VIDEO_INFO_ITEMS list. Saved-state restore and search view setup both depend
     * on it.
     */
    private int mode = SEARCH_MODE;
    /**
     * Holds -1 until onCreate looks up the service; it is saved and restored with the instance
     * state and passed to every detail view.
     */
    private int currentStreamingServiceId = -1;
    /**
     * An empty query means there is nothing to replay after recreation; set on each search
     * submission.
     */
    private String searchQuery = "";
    /**
     * Stays null until an item is selected in two-pane mode; onCreateOptionsMenu only delegates to
     * it once set.
     */
    private VideoItemDetailFragmentAse_c_c videoFragment = null;
    /**
     * Captured in onCreateOptionsMenu so the detail fragment's callback can clear and rebuild it;
     * null before the first menu creation.
     */
    private Menu menu = null;
    private VideoItemListFragmentAse_c_c listFragment;
    /**
     * Created in setUpAdmobInterstitial during onCreate; the click and back handlers call it
     * without null checks, so they rely on onCreate having run first.
     */
    private InterstitialAd mInterstitialAd;
    private PublisherInterstitialAd publisherInterstitialAd;
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply listView, the videoitem_list fragment and adView, since the
        // lookups below are used without null checks.
        setContentView(R.layout.activity_videoitem_list_c_c);
        listView = findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);

        // Use the Youtube service from the start of the app
        currentStreamingServiceId = ServiceList_c_c.getIdOfService("Youtube");
        // The streaming service has to be set on the fragment before the search or present calls
        // further down use it.
        listFragment = ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                .findFragmentById(R.id.videoitem_list));
        listFragment.setStreamingService(ServiceList_c_c.getService(currentStreamingServiceId));

        // The banner ad is requested once per activity creation; the interstitial set up after it
        // must exist before any row click can reach addClickListener's handler.
        AdView adview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        /*** admob */
        setUpAdmobInterstitial();

        // Entries appear in the order added, and each one pairs a video id with a watch URL and a
        // display title.
        videoList.add(new VideoItemMvnAse_c_c("F0yIFM0QeQY","https://www.youtube.com/watch?v=F0yIFM0QeQY","Arabic Love whatsapp status video HD\uD83D\uDC4C"));
        videoList.add(new VideoItemMvnAse_c_c("JhBFmCBWM3g","https://www.youtube.com/watch?v=JhBFmCBWM3g","Arabic whatsapp status song"));
        videoList.add(new VideoItemMvnAse_c_c("Vd_ZWSztjyM","https://www.youtube.com/watch?v=NpLePFwPuuw","arabic whatsapp status"));
        videoList.add(new VideoItemMvnAse_c_c("Yf2ZskoTe7c","https://www.youtube.com/watch?v=Yf2ZskoTe7c","Habibi love status"));
        videoList.add(new VideoItemMvnAse_c_c("scbuKdlnEHo","https://www.youtube.com/watch?v=scbuKdlnEHo","😗intha muallim😘 Arabic Whatsapp status"));
        videoList.add(new VideoItemMvnAse_c_c("QfyeLNzf1eA","https://www.youtube.com/watch?v=QfyeLNzf1eA"," Awesome Arabic song lyrics😘🎶30 sec WhatsApp video."));
        videoList.add(new VideoItemMvnAse_c_c("KJLp_WmhH6w","https://www.youtube.com/watch?v=KJLp_WmhH6w","arabic whatsapp status"));
        videoList.add(new VideoItemMvnAse_c_c("NpLePFwPuuw","https://www.youtube.com/watch?v=NpLePFwPuuw","arabic whatsapp status"));
        videoList.add(new VideoItemMvnAse_c_c("g4EjuA_FNn8","https://www.youtube.com/watch?v=g4EjuA_FNn8"," Arabic love status"));
        videoList.add(new VideoItemMvnAse_c_c("oYi1CfaOJLw","https://www.youtube.com/watch?v=oYi1CfaOJLw","Arabic whatsapp status 2017"));
        videoList.add(new VideoItemMvnAse_c_c("i9xoggS2r34","https://www.youtube.com/watch?v=i9xoggS2r34","arabic whatsapp status Short Cute"));
        videoList.add(new VideoItemMvnAse_c_c("JiPCfVdcul0","https://www.youtube.com/watch?v=JiPCfVdcul0","WhatsApp status Arabic song "));
        videoList.add(new VideoItemMvnAse_c_c("5XhX94SfXy8","https://www.youtube.com/watch?v=5XhX94SfXy8","Arabic funny video"));
        videoList.add(new VideoItemMvnAse_c_c("2Hmxo5h1FBU","https://www.youtube.com/watch?v=2Hmxo5h1FBU","Arabic whatsapp status"));
        videoList.add(new VideoItemMvnAse_c_c("ApjA8Pcn7Ww","https://www.youtube.com/watch?v=ApjA8Pcn7Ww","arabic whatsapp status"));
        videoList.add(new VideoItemMvnAse_c_c("FX47_mGfB5Y","https://www.youtube.com/watch?v=FX47_mGfB5Y","Despacito arabic Whatsapp status 2017"));
        videoList.add(new VideoItemMvnAse_c_c("mVdJR4G6nqY","https://www.youtube.com/watch?v=mVdJR4G6nqY","Arab romantic song- WhatsApp status"));
        videoList.add(new VideoItemMvnAse_c_c("MHAPBGeGY5U","https://www.youtube.com/watch?v=MHAPBGeGY5U","arabic whatsapp status "));
        videoList.add(new VideoItemMvnAse_c_c("4AxKZjFd2UQ","https://www.youtube.com/watch?v=4AxKZjFd2UQ","Arabic song || whatsapp status || short story "));
        videoList.add(new VideoItemMvnAse_c_c("nry0WeKJWhw","https://www.youtube.com/watch?v=nry0WeKJWhw","Best What's App_c_c Status In Arabic."));
        videoList.add(new VideoItemMvnAse_c_c("aQWVUelvkAA","https://www.youtube.com/watch?v=aQWVUelvkAA","Super whatsapp status arabic"));
        videoList.add(new VideoItemMvnAse_c_c("K_KPIrxnpvQ","https://www.youtube.com/watch?v=K_KPIrxnpvQ","New Arabic Whatsapp Funny Vodeo 2017"));
        videoList.add(new VideoItemMvnAse_c_c("gxc-6jncoMo","https://www.youtube.com/watch?v=gxc-6jncoMo","Zamin Zamin Arabic Song HD | Whatsapp status videos"));
        videoList.add(new VideoItemMvnAse_c_c("FojfQUcr4vo","https://www.youtube.com/watch?v=FojfQUcr4vo","Best whatsapp status video Love song"));
        videoList.add(new VideoItemMvnAse_c_c("pFHOJszWMZA","https://www.youtube.com/watch?v=pFHOJszWMZA","ARABIC LOVE WHATSAPP STATUS..😘😘😘😍😍😑"));
        videoList.add(new VideoItemMvnAse_c_c("g0cd0-stmDQ","https://www.youtube.com/watch?v=g0cd0-stmDQ","Whatsapp Status Video - Arabic Enty"));
        videoList.add(new VideoItemMvnAse_c_c("7G99nSI-3U8","https://www.youtube.com/watch?v=7G99nSI-3U8","Life In 30 Sec | Cool WhatsApp Status"));
        videoList.add(new VideoItemMvnAse_c_c("ytV8mDU-V84","https://www.youtube.com/watch?v=ytV8mDU-V84","Beautiful Naat Sharif in Arabic Arbi Must Listen "));

        // getView reads videoList directly rather than getItem; both refer to the same list, so
        // positions match.
        ArrayAdapter<VideoItemMvnAse_c_c> adapter = new ArrayAdapter<VideoItemMvnAse_c_c>(getApplicationContext(), R.layout.video_item_mvn_ase_c_c, videoList) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the ListView offers one and inflates a new row only
                // when none is available.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.video_item_mvn_ase_c_c, parent, false);
                }

                ImageView thumbnail = convertView.findViewById(R.id.video_thumbnail);
                TextView title = convertView.findViewById(R.id.video_title);
                VideoItemMvnAse_c_c searchResult = videoList.get(position);
                Picasso.with(getApplicationContext()).load("http://img.youtube.com/vi/" + searchResult.getVideoId() + "/0.jpg").into(thumbnail);
                title.setText(searchResult.getVideoTitle());

                return convertView;
            }
        };
        addClickListener();
        listView.setAdapter(adapter);


      // With no extras, or no list under VIDEO_INFO_ITEMS, mode stays SEARCH_MODE.
      Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            ArrayList<VideoPreviewInfo_c_c> entries = intentExtras
                    .getParcelableArrayList(VIDEO_INFO_ITEMS);
            if (entries != null) {
                mode = PRESENT_VIDEOS_MODE;

                // An activity without an action bar throws NullPointerException here; it is
                // logged, and presenting the entries still goes ahead.
                try {
                    // Enable the up button:
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } catch (NullPointerException e) {
                    Log.e(TAG, "Could not get SupportActionBar");
                    e.printStackTrace();
                }

                // In this mode the fragment shows the given entries instead of running a search.
                listFragment.present(entries);
            }
        }

        // Saved state is applied only in search mode, so a recreated activity in present mode
        // keeps the intent's list; a restored non-empty query is searched again, and the restored
        // service id replaces the default set above.
        if (savedInstanceState != null && mode != PRESENT_VIDEOS_MODE) {
            searchQuery = savedInstanceState.getString(QUERY_KEY);
            currentStreamingServiceId = savedInstanceState.getInt(STREAMING_SERVICE_KEY);
            if (!searchQuery.isEmpty()) {
                listFragment.search(searchQuery);
            }
        }

        // A non-null detail container marks the two-pane layout, which turns on mTwoPane and
        // routes onItemSelected to a fragment transaction.
        if (findViewById(R.id.videoitem_detail_container) != null) {
            // The detail container view will be present only in the
            // large-screen layouts (res/values-large and
            // res/values-sw600dp). If this view is present, then the
            // activity should be in two-pane mode.
            mTwoPane = true;

            // Looks up the same list fragment again, as a local variable, to enable
            // activate-on-click highlighting for the two-pane list.
            VideoItemListFragmentAse_c_c listFragment = (VideoItemListFragmentAse_c_c)
                    getSupportFragmentManager().findFragmentById(R.id.videoitem_list);
            listFragment.setActivateOnItemClick(true);

            SearchView searchView = findViewById(R.id.searchViewTablet);

            // In search mode the tablet search view starts expanded so its text field is visible,
            // and submissions go to SearchVideoQueryListener; in present mode it is hidden.
            if (mode != PRESENT_VIDEOS_MODE) {
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(false);
                searchView.setOnQueryTextListener(new SearchVideoQueryListener());
            } else {
                searchView.setVisibility(View.GONE);
            }
        }

        // Make sure all default values of the settings are used
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);
    }

    /**
     * Attaches the row click handler for the fixed video list; it uses the interstitial created in
     * setUpAdmobInterstitial and the videoList position of the tapped row.
     */
    private void addClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                /*** new admob*/
                // Showing motion_admob interstitial image wait for AdListener
                if (mInterstitialAd.isLoaded()) {
                    // When an ad is ready it is shown and the player launch waits for onAdClosed
                    // below; otherwise the player starts immediately.
                    mInterstitialAd.show();
                } else {
                    try {
                        Intent i =
                                new Intent(getApplicationContext(),
                                        PlayerActivityMvnAse_c_c.class);
                        // The player takes its video id from this static field, so the field must
                        // be set before startActivity; the last assignment wins.
                        PlayerActivityMvnAse_c_c.VideoId = videoList.get(pos).getVideoId();
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // motion_admob start activity when interstitial closed
                mInterstitialAd.setAdListener(new AdListener() {
                    // Each click replaces the ad listener set in setUpAdmobInterstitial with one
                    // that captures this click's pos; when the ad closes it loads the next ad and
                    // opens the player for that row.
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        try {
                            // The next ad is requested here because this listener replaced the one
                            // whose only job was reloading.
                            requestNewInterstitial();
                            Intent i =
                                    new Intent(getApplicationContext(),
                                            PlayerActivityMvnAse_c_c.class);
                            PlayerActivityMvnAse_c_c.VideoId = videoList.get(pos).getVideoId();
                            startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            }
        });
    }

    // Check whether the Tor client has to be started
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        App_c_c.checkStartTor(this);
    }

    /**
     * Callback method from
     * {@link VideoItemListFragmentAse_c_c.Callbacks_c}
     * indicating that the item with the given ID was selected.
     */
    @Override
    public void onItemSelected(String id) {
        // The id is the fragment's row position as a decimal string; it is parsed to long and cast
        // to int to index the adapter's list, so "3" selects the fourth item, and a non-numeric id
        // throws NumberFormatException.
        VideoListAdapterAsa_c_c infoListAdapter = (VideoListAdapterAsa_c_c)
                (((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                        .findFragmentById(R.id.videoitem_list)))
                        .getListAdapter();
        String webpageUrl = infoListAdapter.getVideoList()
                .get((int) Long.parseLong(id)).webpage_url;
        if (mTwoPane) {
            // In two-pane mode, show the detail view in this activity by
            // adding or replacing the detail fragment using a
            // fragment transaction.
            Bundle arguments = new Bundle();
            // The detail fragment gets the page URL and the current service id under the same keys
            // the single-pane intent uses.
            arguments.putString("video_url", webpageUrl);
            arguments.putInt(STREAMING_SERVICE_KEY, currentStreamingServiceId);
            videoFragment = new VideoItemDetailFragmentAse_c_c();
            videoFragment.setArguments(arguments);
            // When the detail fragment asks for a menu, the activity clears the captured menu and
            // rebuilds it through onCreateOptionsMenu, which then delegates to videoFragment; menu
            // must already be non-null.
            videoFragment.setOnInvokeCreateOptionsMenuListener(new
                    VideoItemDetailFragmentAse_c_c.OnInvokeCreateOptionsMenuListener() {
                        @Override
                        public void createOptionsMenu() {
                            menu.clear();
                            VideoItemAbricAse_c_c.this.onCreateOptionsMenu(menu);
                        }
                    });
            // replace keeps only one detail fragment in the container, and each selection swaps in
            // a new one.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.videoitem_detail_container, videoFragment).commit();

        } else {
            // In single-pane mode, simply start the detail activity
            // for the selected item ID.
            Intent detailIntent = new Intent(this, VideoItemDetailActivityAse_c_c.class);
            // These extras mirror the two-pane arguments, so both paths receive the same URL and
            // service id.
            detailIntent.putExtra("video_url", webpageUrl);
            detailIntent.putExtra(STREAMING_SERVICE_KEY, currentStreamingServiceId);
            startActivity(detailIntent);
        }
    }

    // Add additional items to the top bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Keeps the menu for the detail fragment's rebuild callback.
        this.menu = menu;

        MenuInflater inflater = getMenuInflater();
        // In present mode or two-pane layouts the menu comes from the detail fragment if one
        // exists and stays empty otherwise; only the single-pane search layout inflates the list
        // menu.
        if (mode == PRESENT_VIDEOS_MODE
                || findViewById(R.id.videoitem_detail_container) != null) {
            // Only detail container view will be present only in the
            // large-screen layouts (res/values-large and res/values-sw600dp).
            // This method is either called from DetailFragment or ListFragment.
            if (videoFragment != null) {
                videoFragment.onCreateOptionsMenu(menu, inflater);
            }
        } else {
            inflater.inflate(R.menu.videoitem_list, menu);
        }
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate only when the activity is not in present mode.
        outState.putString(QUERY_KEY, searchQuery);
        outState.putInt(STREAMING_SERVICE_KEY, currentStreamingServiceId);
    }


    /*** system back button */
    @Override
    public void onBackPressed() {

        // The default back handling runs first; then either an ad is shown or ButtunAsa_c_c is
        // started.
        super.onBackPressed();
        /*** new admob*/

        if (mInterstitialAd.isLoaded()) {
            // The launch waits for the listener below when an ad is shown.
            mInterstitialAd.show();
        } else {
            try {
                Intent i = new Intent(VideoItemAbricAse_c_c.this, ButtunAsa_c_c.class);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Replaces whatever ad listener was set before, as the click handler does; on close it
        // loads the next ad and starts ButtunAsa_c_c.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                try {
                    requestNewInterstitial();
                    Intent i = new Intent(VideoItemAbricAse_c_c.this, ButtunAsa_c_c.class);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * listeners for search event in video view
     */
    private class SearchVideoQueryListener implements SearchView.OnQueryTextListener {

        /**
         * Stores the query for saving state, runs the fragment search, hides the keyboard and
         * clears focus; the outer catch swallows any exception, including getCurrentFocus()
         * returning null on the clearFocus line. Returning true marks the submission as handled by
         * this listener.
         */
        @Override
        public boolean onQueryTextSubmit(String query) {

            try {
                searchQuery = query;
                listFragment.search(query);
                // Hide keyboard:
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The inner catch covers the case with no focused view, so the keyboard step is
                // skipped and the method goes on.
                try {
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (NullPointerException e) {
                    Log.e(TAG, "Could not get widget with focus");
                    e.printStackTrace();
                }

                getCurrentFocus().clearFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Text edits do nothing; a search runs only on submit.
            return true;
        }
    }

    /**
     * Creates the interstitial with the unit id from Global_add_c_c.ADMOB_ID, installs a listener
     * that only reloads after each close, and starts the first load; later click and back handlers
     * replace that listener.
     */
    public void setUpAdmobInterstitial() {
        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(Global_add_c_c.ADMOB_ID);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
            }

        });
        requestNewInterstitial();
    }

    /**
     * Loading is asynchronous, so isLoaded() stays false until this request completes and the
     * handlers launch directly until then.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
