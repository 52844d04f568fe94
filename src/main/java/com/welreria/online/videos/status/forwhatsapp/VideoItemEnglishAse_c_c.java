/*
 * Shows a fixed list of thirty video entries in a ListView, with thumbnails fetched by Picasso
 * from YouTube's image host, and opens the player activity for a tapped entry, showing a loaded
 * interstitial ad first when one is ready. onCreate builds that list, loads a banner and the first
 * interstitial, and also drives the list fragment: it presents parcelled preview items when the
 * intent carries them, otherwise restores a saved search query, and on tablet layouts wires a
 * search view. A row selected in the fragment either fills a detail fragment in place or starts a
 * detail activity. The interstitial is shared state: each tap or back press replaces its close
 * listener, so the last action decides what opens after the ad closes.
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
 * Implements the list fragment's Callbacks_c, so rows selected in that fragment arrive in
 * onItemSelected.
 */
public class VideoItemEnglishAse_c_c extends AppCompatActivity implements VideoItemListFragmentAse_c_c.Callbacks_c {
    /**
     * This activity can operate in different modes:
     * - {@link #SEARCH_MODE}, the default mode, in which searching is enabled.
     * - {@link #PRESENT_VIDEOS_MODE}: the VideoPreviewInfo items given as parcelable extra
     * ({@link #VIDEO_INFO_ITEMS}) are shown and the search field is hidden.
     */
    private static final int SEARCH_MODE = 0;
    private static final int PRESENT_VIDEOS_MODE = 1;

    /**
     * Class.toString yields "class " followed by the fully qualified name, so log lines carry that
     * whole string rather than the simple class name.
     */
    private static final String TAG = VideoItemEnglishAse_c_c.class.toString();

    /**
     * To display {@link VideoPreviewInfo_c_c} in VideoItemActivity (without searching),
     * Parcelable of videoPreviewInfo list has to be added to the intent's extras with this key in it.
     */
    public static final String VIDEO_INFO_ITEMS = "video_info_items";

    /**
     * Bundle keys shared by onSaveInstanceState and the restore step in onCreate; both sides must
     * use the same key for a value to survive recreation.
     */
    private static final String QUERY = "query";
    private static final String STREAMING_SERVICE = "streaming_service";

    private VideoItemListFragmentAse_c_c listFragment;
    /**
     * Stays false unless onCreate finds the detail container in the inflated layout; it decides
     * between the in-place fragment and the separate activity in onItemSelected.
     */
    private boolean mTwoPane;
    /**
     * Switched to PRESENT_VIDEOS_MODE only by a VIDEO_INFO_ITEMS extra; it also selects which menu
     * onCreateOptionsMenu builds.
     */
    private int mode = SEARCH_MODE;
    /**
     * -1 until onCreate looks it up by service name, and possibly overwritten by the restored
     * value; it is forwarded to the detail screen with each selection.
     */
    private int currentStreamingServiceId = -1;
    /**
     * Updated only by a submitted search and saved on recreation; onCreate repeats the search
     * after restore only when this is non-empty.
     */
    private String searchQuery = "";
    /**
     * Null until the first selection in two-pane mode; onCreateOptionsMenu checks for null before
     * delegating to it.
     */
    private VideoItemDetailFragmentAse_c_c videoFragment = null;
    /**
     * Captured by onCreateOptionsMenu so the detail fragment's rebuild callback can clear and
     * refill the same menu.
     */
    private Menu menu = null;
    private PublisherInterstitialAd publisherInterstitialAd;

    /**
     * Created in setUpAdmobInterstitial and shared by the list click handler and onBackPressed,
     * each of which swaps its close listener.
     */
    private InterstitialAd mInterstitialAd;

    ListView listView;

    /**
     * Backing list for the ListView adapter; list positions equal indexes here, which the click
     * handler relies on when it reads the tapped entry.
     */
    ArrayList<VideoItemMvnAse_c_c> videoListEnglish= new ArrayList<VideoItemMvnAse_c_c>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoitem_list_c_c);




        listView = findViewById(R.id.listView);

        listView.setVisibility(View.VISIBLE);




        // Looked up by name; the id is handed to the fragment here and later to the detail screen.
        currentStreamingServiceId = ServiceList_c_c.getIdOfService("Youtube");

        listFragment = (VideoItemListFragmentAse_c_c) getSupportFragmentManager().findFragmentById(R.id.videoitem_list);
        // The fragment must already exist in the inflated layout; the cast and the call fail
        // otherwise.
        listFragment.setStreamingService(ServiceList_c_c.getService(currentStreamingServiceId));

        AdView adview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner gets one request here and is not reloaded elsewhere in this class.
        adview.loadAd(adRequest);



       // for iterstesial


        setUpAdmobInterstitial();

        // Each entry holds an id, a watch URL and a title; the adapter uses the id for the
        // thumbnail and the title for the text, and the click handler passes the id to the player.
        // Insertion order is display order.
        videoListEnglish.add(new VideoItemMvnAse_c_c("aZLpF4DmCCM","https://www.youtube.com/watch?v=aZLpF4DmCCM","I feel love || WhatsApp status video song || #Valentine special"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("1Sq-n7v2BGU","https://www.youtube.com/watch?v=1Sq-n7v2BGU","Love Propose in English | I am in love with You"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("O6wala1Y8uU","https://www.youtube.com/watch?v=O6wala1Y8uU","\ud83d\udc49 Let me love you \u270c Song | Whatsapp 30 Sec Love Status"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("Wv45s7jTY-Y","https://www.youtube.com/watch?v=Wv45s7jTY-Y","Hollywood Song Whatsapp Status 30 Second English Song"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("iBgKceuzUgo","https://www.youtube.com/watch?v=iBgKceuzUgo","I \ud83d\udc94Hate you I \u2764love you new English lyrics song WhatsApp status"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("-78vsdlnZ2M","https://www.youtube.com/watch?v=-78vsdlnZ2M","English status whatsapp video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("IRUuwilDtio","https://www.youtube.com/watch?v=IRUuwilDtio","Justin bieber special :Baby:Lyrics video/whatsapp status video:#KM"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("okVjf6tvEe4","https://www.youtube.com/watch?v=okVjf6tvEe4","English song WhatsApp status video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("ogPXxh04B0k","https://www.youtube.com/watch?v=ogPXxh04B0k","Alan Walker Faded | Whats App Stories Song | Awsome Song |"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("B8F5ijSIhi4","https://www.youtube.com/watch?v=B8F5ijSIhi4","I need your love | whatsapp status video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("6SwoJAY8C-c","https://www.youtube.com/watch?v=6SwoJAY8C-c"," whatsapp status video song with English lyrics"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("APg8x5DdlZo","https://www.youtube.com/watch?v=APg8x5DdlZo"," WhatsApp status video | English song |"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("3DdxaJJZ4lY","https://www.youtube.com/watch?v=3DdxaJJZ4lY","30 second whatsapp video status | English Love Song"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("9sXuBi5Qoo0","https://www.youtube.com/watch?v=9sXuBi5Qoo0","Suit suit English version (Hindi medium) whatsappstatus video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("m_RqTIDL8sQ","https://www.youtube.com/watch?v=m_RqTIDL8sQ"," \"Despacito\" Whatsapp English Status Video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("Xj_mELKzlA0","https://www.youtube.com/watch?v=Xj_mELKzlA0","Shape of you whatsapp status video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("pUKrfbGO5Rc","https://www.youtube.com/watch?v=pUKrfbGO5Rc","English action for whatsapp status video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("Oc0hV-3oX0A","https://www.youtube.com/watch?v=Oc0hV-3oX0A","Heart English Song- Whatsapp Status"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("Y-yNolsk2A0","https://www.youtube.com/watch?v=Y-yNolsk2A0","WhatsApp Status Video English"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("v3KZ0mTiljU","https://www.youtube.com/watch?v=v3KZ0mTiljU","Faded vs Closer whatsapp status video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("FMFQ8a6tZ58","https://www.youtube.com/watch?v=FMFQ8a6tZ58","Beautiful WhatsApp Status- (Female Version)"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("ZSwD6G8j0p0","https://www.youtube.com/watch?v=ZSwD6G8j0p0","Best WhatsApp status video of English"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("MtZ7aznGSKA","https://www.youtube.com/watch?v=MtZ7aznGSKA","Whatsapp Status Video Romantic Song English Song"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("wzR-eqEGTW8","https://www.youtube.com/watch?v=wzR-eqEGTW8"," songe whatsapp status video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("fHntD6aSHaY","https://www.youtube.com/watch?v=fHntD6aSHaY","Funny Whatsapp status video English hd"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("Qwq9avZg-JI","https://www.youtube.com/watch?v=Qwq9avZg-JI","Whatsapp status video |HD |funny | English | devil comedy"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("qn4UfTZfTmw","https://www.youtube.com/watch?v=qn4UfTZfTmw","Whatsapp Status Video, English "));
        videoListEnglish.add(new VideoItemMvnAse_c_c("LgSMTKCmeio","https://www.youtube.com/watch?v=LgSMTKCmeio","English version sad WhatsApp status video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("e7228swEBx0","https://www.youtube.com/watch?v=e7228swEBx0","Love You Mom | miss u mom | Whatsapp status Video"));
        videoListEnglish.add(new VideoItemMvnAse_c_c("Z46mBkflk_o","https://www.youtube.com/watch?v=Z46mBkflk_o","English whatsapp status video"));


        // getView is overridden because the stock ArrayAdapter would show each item's toString in
        // a single text view.
        ArrayAdapter<VideoItemMvnAse_c_c> adapter = new ArrayAdapter<VideoItemMvnAse_c_c>(

                getApplicationContext(), R.layout.video_item_mvn_ase_c_c, videoListEnglish ) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the ListView supplies one and inflates a new row only
                // when it does not.
                if (convertView == null){
                    convertView = getLayoutInflater().inflate(R.layout.video_item_mvn_ase_c_c, parent, false);
                }

                ImageView thumbnail = convertView.findViewById(R.id.video_thumbnail);
                TextView title = convertView.findViewById(R.id.video_title);

                // Reads the same list the adapter wraps, so this matches what getItem would
                // return.
                VideoItemMvnAse_c_c searchResult = videoListEnglish.get(position);

                // The thumbnail address is the image host path followed by the entry's id and
                // "/0.jpg"; Picasso loads it asynchronously into the row's image view.
                Picasso.with(getApplicationContext())
                        .load("http://img.youtube.com/vi/" + searchResult.getVideoId() + "/0.jpg")
                        .into(thumbnail);
                title.setText(searchResult.getVideoTitle());

                return convertView;
            }
        };


        // The click listener dereferences mInterstitialAd, which setUpAdmobInterstitial has
        // already created above.
        addClickListener();

        listView.setAdapter(adapter);

        // getExtras returns null when the activity was started without extras, so neither mode
        // switch nor preview list applies then.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            ArrayList<VideoPreviewInfo_c_c> previewInfos = arguments.getParcelableArrayList(VIDEO_INFO_ITEMS);
            // A VIDEO_INFO_ITEMS extra switches the activity to PRESENT_VIDEOS_MODE. That
            // mode later skips state restore and hides the tablet search view.
            if (previewInfos != null) {
                mode = PRESENT_VIDEOS_MODE;

                try {
                    // getSupportActionBar can return null, for example under a theme without an
                    // action bar; the NullPointerException is logged and the screen still loads.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } catch (NullPointerException e) {
                    Log.e(TAG, "Could not get SupportActionBar");
                    e.printStackTrace();
                }

                listFragment.present(previewInfos);
            }
        }

        /* Restore the previous state */
        if (savedInstanceState != null && mode != PRESENT_VIDEOS_MODE) {
            searchQuery = savedInstanceState.getString(QUERY);
            currentStreamingServiceId = savedInstanceState.getInt(STREAMING_SERVICE);

            if (!searchQuery.isEmpty()) {
                listFragment.search(searchQuery);
            }
        }

        // Two-pane mode is detected purely by whether the layout includes the detail container.
        if (findViewById(R.id.videoitem_detail_container) != null) {
            mTwoPane = true;

            ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                    .findFragmentById(R.id.videoitem_list))
                    .setActivateOnItemClick(true);

            // This view exists only in the layout that has the detail container; the phone layout
            // never reaches this lookup.
            SearchView searchView = findViewById(R.id.searchViewTablet);

            if (mode != PRESENT_VIDEOS_MODE) {
                // Shown expanded with the text field open rather than as a collapsed search icon.
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(false);
                searchView.setOnQueryTextListener(new SearchVideoQueryListener_c_c());
            } else {
                searchView.setVisibility(View.GONE);
            }
        }

        // With readAgain false, default values from the settings XML are written only the first
        // time and never override values the user has already set.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);
    }


    /**
     * Must run after setUpAdmobInterstitial, because the handler dereferences mInterstitialAd on
     * each tap.
     */
    private void addClickListener()
    {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {


                // When an ad is ready it is shown and the player start is left to the close
                // listener set below; otherwise the player opens at once.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    try {

                        Intent intent = new Intent(getApplicationContext(), PlayerActivityMvnAse_c_c.class);
                        // The video id is passed through a static field on the player class
                        // instead of an intent extra, so it has to be set before startActivity.
                        PlayerActivityMvnAse_c_c.VideoId = videoListEnglish.get(pos).getVideoId();
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }



                // This replaces whatever listener the ad had, including the reload-only one from
                // setUpAdmobInterstitial. The close callback fires after this method returns, so
                // the listener set here is the one in force. It captures pos, so closing the ad
                // opens the video that was tapped last.
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();

                        try {


                            // The next ad is requested before the player opens, so one may be
                            // ready for the next tap.
                            requestNewInterstitial();


                            Intent intent = new Intent(getApplicationContext(), PlayerActivityMvnAse_c_c.class);
                            PlayerActivityMvnAse_c_c.VideoId =videoListEnglish.get(pos).getVideoId();
                            startActivity(intent);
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

    @Override
    public void onItemSelected(String id) {
        // Takes the adapter from the list fragment, not the ListView adapter built in onCreate;
        // the cast assumes the fragment uses VideoListAdapterAsa_c_c.
        VideoListAdapterAsa_c_c listAdapter = (VideoListAdapterAsa_c_c) ((VideoItemListFragmentAse_c_c) getSupportFragmentManager()
                .findFragmentById(R.id.videoitem_list)).getListAdapter();
        // The id string is parsed as a long and narrowed to an int index into the adapter's list;
        // for example "3" selects the fourth entry.
        String webpageUrl = listAdapter.getVideoList().get((int) Long.parseLong(id)).webpage_url;

        if (mTwoPane) {
            Bundle arguments = new Bundle();
            // Both branches send the URL and service id under the same two keys, "video_url" and
            // "streaming_service", for the detail screen to read.
            arguments.putString("video_url", webpageUrl);
            arguments.putInt("streaming_service", currentStreamingServiceId);
            videoFragment = new VideoItemDetailFragmentAse_c_c();
            videoFragment.setArguments(arguments);
            // The detail fragment can ask for the activity menu to be rebuilt. This relies on
            // menu having been captured by an earlier onCreateOptionsMenu call.
            videoFragment.setOnInvokeCreateOptionsMenuListener(new VideoItemDetailFragmentAse_c_c.OnInvokeCreateOptionsMenuListener() {
                @Override
                public void createOptionsMenu() {
                    menu.clear();
                    onCreateOptionsMenu(menu);
                }
            });
            // replace removes any detail fragment already in the container, so only the latest
            // selection is shown.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.videoitem_detail_container, videoFragment).commit();
        } else {
            // On single-pane layouts the detail opens as its own activity with the same two values
            // as extras.
            Intent detailIntent = new Intent(this, VideoItemDetailActivityAse_c_c.class);
            detailIntent.putExtra("video_url", webpageUrl);
            detailIntent.putExtra("streaming_service", currentStreamingServiceId);
            startActivity(detailIntent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        MenuInflater inflater = getMenuInflater();
        // In presentation mode or on two-pane layouts the menu comes from the detail fragment and
        // stays empty until one exists; otherwise the list menu is inflated.
        if (mode == PRESENT_VIDEOS_MODE || findViewById(R.id.videoitem_detail_container) != null) {
            if (videoFragment != null) {
                videoFragment.onCreateOptionsMenu(menu, inflater);
            }
        } else {
            inflater.inflate(R.menu.videoitem_list, menu);
        }
        // Returning true lets the menu be displayed.
        return true;
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can repeat the search and restore the service after recreation;
        // skipped on restore in presentation mode.
        outState.putString(QUERY, searchQuery);
        outState.putInt(STREAMING_SERVICE, currentStreamingServiceId);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the code after it still runs and either shows the
        // ad or starts ButtunAsa_c_c.
        super.onBackPressed();

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            try {

                Intent intent = new Intent(VideoItemEnglishAse_c_c.this, ButtunAsa_c_c.class);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // Replaces any listener a list tap left behind, so closing an ad shown from here reloads
        // an ad and opens ButtunAsa_c_c instead of the player.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();

                try {


                    requestNewInterstitial();


                    Intent intent = new Intent(VideoItemEnglishAse_c_c.this, ButtunAsa_c_c.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        });

    }

    /**
     * Attached only on the two-pane layout when not in presentation mode.
     */
    private class SearchVideoQueryListener_c_c implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            try {
                // Stored before searching so the query is saved on recreation even if a later step
                // throws.
                searchQuery = query;
                listFragment.search(query);
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                try {
                    // getCurrentFocus can return null when no view has focus; that
                    // NullPointerException is logged and the method continues.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (NullPointerException e) {
                    Log.e(TAG, "Could not get widget with focus");
                    e.printStackTrace();
                }

                // A null focus here throws again, and the outer catch absorbs it; the method still
                // returns true.
                getCurrentFocus().clearFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }


            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Text changes are accepted without searching, so a search runs only on submit.
            return true;
        }
    }
    //admob interstisial......

    public void setUpAdmobInterstitial() {
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from Global_add_c_c and must be set before the first loadAd below.
        mInterstitialAd.setAdUnitId(Global_add_c_c.ADMOB_ID);
        // This first listener only reloads after a close; the first list tap or back press
        // replaces it.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Load the next interstitial once this one is closed
                requestNewInterstitial();
            }
        });
        // Starts loading the first interstitial, so one may be ready by the first tap.
        requestNewInterstitial();
    }

    /**
     * Builds a new request on each call, and both close listeners call this, so a fresh ad is
     * requested after every close.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


}
