/*
 * Shows the GIFs of one subcategory, passed as the "subcategory" intent extra, in a RecyclerView,
 * mixed with native ads and cross-promotion entries, with some GIFs locked until a rewarded video
 * is watched. onCreate reads GIF IDs and favorite flags from GifDataBaseHelper, builds one URL per
 * ID and leaves every fourth GIF locked in the "MYPREFERENCE_GIF" preferences.
 * insertAdsInMenuItems then plans the ad slots, starts native ad loading through the consent
 * check, and loadQuotes hands the lists to GifViewAdapter. url, mid, favorite and
 * mRecyclerViewItems are parallel lists, so every insertion (native ads in insertAdsInMenu,
 * promotion maps in DisplayPopupAds) adds to all four at the same index. Static preferences,
 * editor and context are set in onCreate, and the static helpers such as AddRateClicks,
 * EUCONSENT_DEMO1 and showRewardedVideoAd rely on them, so those helpers only work after an
 * instance has been created.
 */
package com.evmerio.lovemessageforgf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.ironsource.mediationsdk.IronSource;
import com.moreappslibrary.MoreappsData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GifViewActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * One GIF URL per row, index-aligned with mid, favorite and mRecyclerViewItems; ad rows get an
     * empty string and promotion rows a single space.
     */
    private ArrayList<String> url;
    private ArrayList<String> gurl;
    /**
     * GIF IDs from the database, index-aligned with url; rows inserted for native ads and
     * promotions hold 0.
     */
    private ArrayList<Integer> mid;
    private ArrayList<Integer> gid;

    /**
     * Static so that the static helpers (AddRateClicks, EUCONSENT_DEMO1, Req_Admob) can read and
     * write the "MYPREFERENCE" counters and consent flags; they are set in onCreate.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sharedPreferences;
    /**
     * Holds the latest created instance; showRewardedVideoAd casts it to RewardedVideoAdListener,
     * so it must be this activity.
     */
    private static Context context;
    Activity activity;


    /**
     * Built in loadNativeAds and started by Req_Admob when called with 4; its callbacks check
     * isLoading to find the end of a batch.
     */
    static AdLoader nativeLoader;
    /**
     * Read in onRewarded: only when this is true does a finished reward turn show_gif on, and it
     * is cleared at that point.
     */
    public static boolean rewardads_gif = false;
    /**
     * Set by onRewarded and consumed in onResume, which then unlocks gifID_toshow and refreshes
     * the list.
     */
    public static boolean show_gif = false;

    ReviewInfo reviewInfo;
    ReviewManager manager;

    protected static String subcategory;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    private GifDataBaseHelper db;
    private Typeface typeface;

    int subcategoryID;
    int sw;

    private TextView heading;
    /**
     * Favorite flags from the database, index-aligned with mid; inserted ad and promotion rows
     * hold 0.
     */
    private ArrayList<Integer> favorite;


    //********************** GIF Licensing Work*************************

    public static RewardedVideoAd mAd;
    /**
     * Stores one boolean per GIF under "gif_" plus the GIF ID; true means the GIF may be shown
     * without a rewarded video.
     */
    protected static SharedPreferences.Editor editorgif;
    protected static SharedPreferences sharedPreferencesgif;
    /**
     * Counts GIFs of this list that were still locked before onCreate marked them; onCreate uses
     * it to decide whether to preload a rewarded video.
     */
    private int reward_loadcnt;
    /**
     * The GIF whose rewarded video is in progress; onResume unlocks it when show_gif is set.
     */
    private static int gifID_toshow;


    //********************** Banner and Native Banner Work*************************

    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    //********************** Rate Dialog*************************

    static Dialog dialogR;

    //********************** GDPR Work*************************

    static ConsentInformation consentInformation;

    private static final String Native_ad_id = MyApplication.PLACEMENT_ID_NATIVE_AD;


    /**
     * Built by Req_Admob with or without the non-personalized extra and shared by the rewarded and
     * native loads that follow it.
     */
    static AdRequest adRequest;

    //********************** Native Ads Variables*************************

    public List<Object> mRecyclerViewItems = new ArrayList<Object>();
    /**
     * Target indices in mRecyclerViewItems for native ads, filled by insertAdsInMenuItems; each
     * index is used against the list as it stands when that ad is inserted, so earlier inserts
     * shift later content.
     */
    private int[] AD_NATIVE;
    /**
     * Ads received from the current native batch; insertAdsInMenu reuses them in a cycle when
     * there are fewer ads than slots.
     */
    private final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Set after the first insertAdsInMenu; together with cntNativeAds it makes the first call
     * insert rows and later calls only replace the ad objects.
     */
    private boolean nativeAdsDisplaying = false;
    /**
     * Batch size passed to nativeLoader.loadAds in Req_Admob.
     */
    public static final int NUMBER_OF_ADS = 5;
    /**
     * 0 until ads were first inserted; insertAdsInMenu inserts new rows only while this is 0,
     * otherwise it overwrites the existing ad rows.
     */
    private int cntNativeAds = 0;
    String newg = "Love Stories";

    //********************** More Apps Ads Variables*************************

    private MoreappsData parser1;
    private String URL2 = "https://moreapps.example/android/popupbanner_xml/gfmessages.xml";
    /**
     * Main-thread handler that reschedules changeAdBoolMoreapps every 200 ms until the parser
     * reports its data ready.
     */
    private Handler mHandlerMoreapps = new Handler();
    /**
     * Guards against starting the polling twice and lets stopRunnableMoreapps remove callbacks
     * only when polling was started.
     */
    private boolean startboolMoreapps = false;
    private ArrayList<String> sdesc = new ArrayList<String>();
    private ArrayList<String> app_name = new ArrayList<String>();
    private ArrayList<String> icon_name = new ArrayList<String>();
    private ArrayList<String> btn_text = new ArrayList<String>();
    private ArrayList<String> bigbanner1_name = new ArrayList<String>();
    private ArrayList<String> app_link = new ArrayList<String>();
    public ArrayList<String> campaign_name = new ArrayList<String>();
    private ArrayList<String> install_btncolor = new ArrayList<String>();
    private ArrayList<String> install_textcolor = new ArrayList<String>();

    /**
     * Target indices for cross-promotion rows; length 0, 1, 2 or 3 as chosen in
     * insertAdsInMenuItems, and set to length 0 in onCreate so it is never null.
     */
    private int[] MORE_APPS;
    /**
     * Becomes true once the promotion data has been processed, so onResume calls DisplayPopupAds
     * again; every teardown path resets it.
     */
    private static boolean showPopupAds = false;

    private String source = "BF_Messages";
    private String mediumpopupbanner = "Moreapps_PopupBanner";
    /**
     * Static, so it survives across instances; DisplayPopupAds sets it after shuffling and all
     * teardown paths clear it.
     */
    public static Boolean s_popupads = false;

    //********************** More Apps Ads Runnable*************************

    private Runnable changeAdBoolMoreapps = new Runnable() {
        // Polls the parser: while its data is not ready the runnable posts itself again after 200
        // ms; once ready it stops polling and fills the promotion rows.
        public void run() {
            if (parser1.getVAlBool() == false) {
                mHandlerMoreapps.postDelayed(changeAdBoolMoreapps, 200);
                Log.e("Checking popup", "AAAAAAAAAAAAAAAA");
                showPopupAds = false;
            } else {
                stopRunnableMoreapps();
                MoreAppsMethod();
                showPopupAds = true;
            }
        }
    };

    public int cnt=0;
    /**
     * Shuffled indices into the promotion lists; the first MORE_APPS.length entries pick which
     * apps fill the slots, so btn_text needs at least that many entries.
     */
    public ArrayList<Integer> r = new ArrayList<>();
    int ran=0;

    boolean isDialogOpened = false;


    int showcnt = 0;

    /**
     * Builds the action bar, counts screen opens for the review prompt, builds the GIF URLs and
     * lock flags, lays out rows and ad slots, sets up banner ads and the rewarded video. It needs
     * the "subcategory" extra; getExtras returning null or a missing key fails on the following
     * lines.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifview);

        activity = this;
        context = this;

        // The action bar uses a custom view from R.layout.actionitem, whose TextView shows the
        // subcategory name set later in this method.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionitem, null);

        TextView title = (TextView) v.findViewById(R.id.textview1);

        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Title text size follows the screen size bucket: 35 for xlarge, 30 for large, 20 for
        // everything else.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            title.setTextSize(35f);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            title.setTextSize(30f);
        } else {
            title.setTextSize(20f);
        }

        //**************** More Apps Declarations *******************
        showPopupAds = false;
        // Reset before insertAdsInMenuItems; lists of 10 to 12 GIFs match none of the branches
        // there and keep this empty array.
        MORE_APPS = new int[0];

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Screen width in pixels, passed to GifViewAdapter.
        sw = displaymetrics.widthPixels;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");

        // "MYPREFERENCE_GIF" holds the per-GIF lock flags; "MYPREFERENCE" holds the review, rate
        // and consent counters and flags.
        sharedPreferencesgif = getSharedPreferences("MYPREFERENCE_GIF", android.content.Context.MODE_PRIVATE);
        editorgif = sharedPreferencesgif.edit();

        sharedPreferences = getSharedPreferences("MYPREFERENCE", android.content.Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        mRecyclerViewItems.clear();

        // Counts how often this screen opened; onBackPressed and RateAndReview use the same count
        // to decide whether to prompt for a review.
        editor.putInt("inappreview", sharedPreferences.getInt("inappreview", 0) + 1).apply();

        // Review info is requested ahead of time on the first open (count 1) and once the count
        // passes 6, so it can be ready when the user presses back.
        if (sharedPreferences.getInt("inappreview", 0) > 6 || sharedPreferences.getInt("inappreview", 0) == 1) {

            RateAndReview1(getApplicationContext());

        }


        db = new GifDataBaseHelper(this);
        Bundle extras = getIntent().getExtras();
        // Selects both the data source and the URL pattern; "Cute Love Gifs" uses a separate GIF
        // table and URL host.
        subcategory = extras.getString("subcategory");

        Log.e("subcat", subcategory);

        if (subcategory.equals("Cute Love Gifs")) {

            url = new ArrayList<String>();
            mid = new ArrayList<Integer>();
            favorite = new ArrayList<Integer>();

            mid = db.getAllNewGid();
            favorite = db.getAllnewFavgif();

            //******************* Checking Gif ID *****************

            for (int i = 0; i < 10 && i < mid.size(); i++) {
                Log.e("gid", String.valueOf(mid.get(i)));
            }

            // For each GIF, the lock state is counted before it is written: a GIF stored as false
            // or never stored adds 1 to reward_loadcnt.
            for (int i = 0; i < mid.size(); i++) {

                url.add("https://cdn-a.example/toonygifs/" + String.valueOf(mid.get(i)) + ".gif");

                if (!sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false)) {
                    reward_loadcnt++;
                }

                // Every GIF at a 1-based position that is not a multiple of 4 is unlocked;
                // positions 4, 8, 12 keep their stored value, so one unlocked earlier stays
                // unlocked. With 8 never-seen GIFs, indices 3 and 7 stay locked and reward_loadcnt
                // ends at 8.
                if ((i + 1) % 4 != 0) {
                    editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), true);
                    editorgif.commit();
                } else {
                    if (!sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false)) {
                        editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), false);
                        editorgif.commit();
                    }
                }
            }

        } else {

            url = new ArrayList<String>();
            mid = new ArrayList<Integer>();
            favorite = new ArrayList<Integer>();

            // Looks up the subcategory's ID, then its GIF IDs and favorite flags, which come back
            // in matching order.
            subcategoryID = db.GetSubCategoryId(subcategory);
            mid = db.GetAllGifID(subcategoryID);
            favorite = db.GetAllFavoriteGif(subcategoryID);

            // Per-subcategory URL fragments; each GIF URL is category part, ID, a dash and this
            // suffix.
            String gifurl = db.GetURL(subcategoryID);
            String categoryURL = db.GetCategoryIdForURL(subcategoryID);
            // Reset here only; the "Cute Love Gifs" branch relies on the field's initial 0.
            reward_loadcnt = 0;
            for (int i = 0; i < mid.size(); i++) {

                url.add("http://cdn-b.example/gifs/" + categoryURL + "/" + String.valueOf(mid.get(i)) + "-" + gifurl + ".gif");

                if (!sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false)) {
                    reward_loadcnt++;
                }

                if ((i + 1) % 4 != 0) {
                    editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), true);
                    editorgif.commit();
                } else {
                    if (!sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false)) {
                        editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), false);
                        editorgif.commit();
                    }
                }
            }
        }


        // The recycler view gets its layout manager before insertAdsInMenuItems, which ends by
        // calling loadQuotes to set the adapter.
        recyclerView = (RecyclerView) findViewById(R.id.gifview_recyclerview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        insertAdsInMenuItems();

        title.setText(subcategory);

        //------------------ Mobile Ads SDK Init -----------------------

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //------------------ Banner & Native Ads -----------------------

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // Banner and native banner loading is handed to Ads_BannerAndNativeBanner, which lifecycle
        // methods below resume, pause and destroy.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adplaceholder);

        //************************ GIF Licensing Initialization ************************

        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);

        // A rewarded video is preloaded unless reward_loadcnt + 1 is a multiple of 4. Example: 8
        // gives 9 % 4 = 1, so it loads; 3 gives 4 % 4 = 0, so it does not.
        if ((reward_loadcnt + 1) % 4 != 0) {
            EUCONSENT_DEMO1(1, this);
        }

    }



    /**
     * Fills mRecyclerViewItems with one placeholder per GIF, then chooses native ad and promotion
     * indices, starts native loading and sets the adapter. With more than 3 GIFs, noAds counts the
     * indices 12, 24, 36 and so on below the list size, which is (size - 1) / 12.
     */
    private void insertAdsInMenuItems() {
        if (!activity.isFinishing()) {

            // Cleared first so the rows are rebuilt from mid alone when called again.
            if(mRecyclerViewItems.size()>0) {
                mRecyclerViewItems.clear();
            }
            int noAds = 0;
            // Lists of 3 or fewer GIFs get no ad slots and no promotion slots.
            if (mid.size() <= 3) {
                AD_NATIVE = new int[0];
                MORE_APPS = new int[0];
                //nothing else to do!
                for (int i = 0; i < (mid.size()); i++) {

                    mRecyclerViewItems.add(i, "ListView Item ***5***#" + i);

                }
            } else {

                for (int i = 0; i < (mid.size()); i++) {

                    mRecyclerViewItems.add(i, "ListView Item ***5***#" + i);

                    // Example: 30 GIFs gives i = 12 and 24, so noAds is 2.
                    if (i != 0 && (i % 12 == 0)) {
                        noAds++;
                    }
                }

                Log.e("JJJjjjJJJ", "*****VALUE--->" + noAds);

                // Promotion slot count: size 24 or more with noAds above 2 gives 3, size 14 or
                // more with noAds above 1 gives 2, noAds of 1 gives 1, and size under 10 gives 0.
                // Example: 30 GIFs with noAds 2 gives 2 slots; 12 GIFs gives noAds 0 and keeps the
                // earlier array.
                if (mid.size() >= 10) {

                    if ((noAds > 2) && (mid.size() >= 24)) {

                        MORE_APPS = new int[3];
                    } else if ((noAds > 1) && (mid.size() >= 14)) {
                        MORE_APPS = new int[2];

                    } else if (noAds == 1) {
                        MORE_APPS = new int[noAds];
                    }
                } else {
                    MORE_APPS = new int[0];

                }


                // One native slot at index 2 plus one for each multiple of 12; the while loop
                // below fills exactly noAds + 1 entries, so the array is never overrun.
                AD_NATIVE = new int[noAds+1];

                // j walks GIF indices and c counts filled slots. The first pass puts a native ad
                // at 2 and a promotion at 5; each later multiple of 12 gets a native ad at j and,
                // for the second and third slots, a promotion at j + 5. Example with 30 GIFs:
                // AD_NATIVE is 2, 12, 24 and MORE_APPS is 5, 17.
                int j = 0;
                int c = 0;
                while (j < (mid.size())) {

                    if (c == 0) {

                        AD_NATIVE[c] = 2;
                        if (c<MORE_APPS.length) {
                            MORE_APPS[c] = 5;
                        }

                        c++;

                    } else if (j % 12 == 0) {

                        // Only the second and third native slots have a paired promotion index;
                        // MORE_APPS holds at most 3 entries, which also limits this.
                        if (c == 1||c==2) {
                            if (c<MORE_APPS.length) {
                                MORE_APPS[c] = (j + 5);
                            }
                            AD_NATIVE[c] = j;
                        } else {
                            AD_NATIVE[c] = j;
                        }


                        Log.e("else ad index", "**** value   " + j + "    " + AD_NATIVE[c] + "    " + c);

                        c++;

                    }
                    j++;

                }

            }

            // Native loading is asynchronous, so the ads arrive after loadQuotes has already set
            // the adapter, and insertAdsInMenu then refreshes it.
            loadNativeAds();

            Log.e("MORE_APPS length",""+MORE_APPS.length);

            for(int i=0;i<MORE_APPS.length;i++){
                Log.e("MORE_APPS Position",""+MORE_APPS[i]);
            }

            Log.e("AD_NATIVE Position",""+String.valueOf(AD_NATIVE));

            Log.e("Display", " *************************No Native No More Apps*************************");
            for (int f = 0; f < mRecyclerViewItems.size(); f++) {
                Log.e("*********", "New**************");
                Log.e("Message id", "" + String.valueOf(mid.get(f)));
                Log.e("favorite Name", "" + String.valueOf(favorite.get(f)));
                Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(f));
            }

            Log.e("QUOTES SIZE Activity", "===================== " + mid.size());

            loadQuotes();

        }

    }



    /**
     * Places the loaded native ads at the AD_NATIVE indices. On the first call it inserts a new
     * row into all four parallel lists; on later calls it only replaces the ad objects in the
     * existing rows.
     */
    private void insertAdsInMenu() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        // Matches the cutoff in insertAdsInMenuItems, where short lists got no slots.
        if (mid.size() <= 3) {
            //nothing else to do!
            return;
        }
        int offset = 0;
        int i = 0;

        while (i < AD_NATIVE.length) {

            // Ads are reused in order when there are fewer ads than slots. Example: 3 slots and 2
            // ads give ad 0, ad 1, ad 0.
            UnifiedNativeAd ad = mNativeAds.get(offset);

            if (cntNativeAds == 0) {
                mRecyclerViewItems.add(AD_NATIVE[i], ad);
                url.add(AD_NATIVE[i], "");
                mid.add(AD_NATIVE[i], 0);
                favorite.add(AD_NATIVE[i], 0);
            } else {
                // The rows already exist from an earlier call, so replacing keeps url, mid and
                // favorite aligned.
                mRecyclerViewItems.set(AD_NATIVE[i], ad);
            }

            offset = (i + 1) % mNativeAds.size();
            if (offset >= mNativeAds.size()) {
                offset = 0;
            }

            i++;

        }
        // cntNativeAds goes from 0 to 1 only on the first successful placement, which switches
        // later calls to the replace path.
        if (!nativeAdsDisplaying) {
            cntNativeAds++;
        }
        nativeAdsDisplaying = true;

        // Notify the change to update the UI with the added ads.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the loader for a batch of native ads, then goes through the consent check, which ends
     * in Req_Admob(4) and the actual loadAds call.
     */
    public void loadNativeAds() {

        nativeLoader = new AdLoader.Builder(this, Native_ad_id)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        // Ads are collected one by one; only when the loader reports no more
                        // pending requests is the whole batch placed.
                        mNativeAds.add(unifiedNativeAd);

                        if (!nativeLoader.isLoading()) {

                            Log.e("messageLL", "The previous native ad failed to load. Attempting to load another.");
                            insertAdsInMenu();
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        Log.e("messageFF", "The previous native ad failed to load. Attempting to load another.");
                        // A failure at the end of the batch still places whatever ads did load;
                        // with none loaded, insertAdsInMenu returns at once.
                        if (!nativeLoader.isLoading()) {

                            insertAdsInMenu();
                        }
                    }
                })

                .build();

        // The listener is attached before the load starts, so no ad of the batch is missed.
        EUCONSENT_DEMO1(4, context);


    }

    //************************ Message Display Methods ************************


    public void loadQuotes() {
        // Creates the adapter over the parallel lists and attaches it; if no rows were built yet,
        // one placeholder per GIF is added first so the row count matches mid.
        if (!activity.isFinishing()) {
            if (mRecyclerViewItems.size() == 0) {
                for (int i = 0; i < (mid.size()); i++) {

                    mRecyclerViewItems.add(i, "ListView Item ***5***#" + i);

                }
            }
            for (int f = 0; f < mRecyclerViewItems.size(); f++) {
                Log.e("*********", "New**************");
                Log.e("Message Id", "" + String.valueOf(mid.get(f)));
                Log.e("favorite Name", "" + String.valueOf(favorite.get(f)));
                Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(f));

            }
            Log.e("Display", " *************************only load quotes*************************");
            // The adapter receives these list objects themselves, so later insertions into them
            // show up after notifyDataSetChanged.
            adapter = new GifViewAdapter(this, url, mid, favorite,subcategory, mRecyclerViewItems,sw);
            recyclerView.setAdapter(adapter);
        }
    }


    //************************  More Apps Ads MEthods  ************************


    private void MoreAppsMethod() {

        // Takes the parsed promotion lists from the parser; they are index-aligned, one entry per
        // promoted app.
        sdesc = parser1.getShortDescription();
        app_name = parser1.getAppName();
        icon_name = parser1.getIcon();
        btn_text = parser1.getButtonText();
        bigbanner1_name = parser1.getBigBanner1();
        app_link = parser1.getAppLink();
        campaign_name = parser1.getCampaignName();
        install_btncolor = parser1.getInstallButtonColor();
        install_textcolor = parser1.getInstallTextColor();
        Log.e("AAAAAA", "2222222222  " + bigbanner1_name + "\n" + campaign_name);
        DisplayPopupAds();
    }


    /**
     * Close failures are only logged so that the image checks can go on.
     */
    private static void closeStream(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the pending poll; also called from the runnable itself once data is ready.
     */
    private void stopRunnableMoreapps() {
        if (startboolMoreapps == true) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable");
            mHandlerMoreapps.removeCallbacks(changeAdBoolMoreapps);
            startboolMoreapps = false;
        }
    }

    /**
     * Starts fetching the promotion XML and polling for it; does nothing while polling is already
     * running.
     */
    private void startRunnableMoreapps() {
        if (startboolMoreapps == false) {
            // Allows network and disk work on the main thread for the rest of the process, since
            // the parser is driven from here.
            StrictMode.ThreadPolicy condition = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(condition);
            startboolMoreapps = true;
            parser1 = new MoreappsData(this);
            parser1.getXMLString(this, URL2, "popupbanner", 1, 0, 1, 0);
            // Runs the first check at once; it posts itself again every 200 ms while the data is
            // not ready.
            changeAdBoolMoreapps.run();
            Log.e("AAAAA", "Moreapps getData startrunnable");
        }
    }




    /**
     * Checks that every promotion banner and icon image is in the app's files directory and
     * decodes, asks the parser to download again when any is missing, and only when all decode
     * inserts one map per MORE_APPS slot into the parallel lists. It returns early on incomplete
     * data, so it can be called again from onResume.
     */
    public void DisplayPopupAds() {
        int count = 0, cnt1 = 0;
        // A banner list shorter than app_name ends the method through the
        // IndexOutOfBoundsException catch.
        for (int i = 0; i < app_name.size(); i++) {

            File files;
            try {
                files = new File(getApplicationContext().getFilesDir().getAbsolutePath(), bigbanner1_name.get(i));
            } catch (IndexOutOfBoundsException e1) {
                e1.printStackTrace();
                return;
            }
            Bitmap bitmapimage = null;
            try {

                InputStream inputStream = new FileInputStream(files);
                bitmapimage = BitmapFactory.decodeStream(inputStream);
                closeStream(inputStream);

                // Decoded only to count usable files; the bitmap is dropped at once.
                if (bitmapimage != null) {
                    cnt1++;
                    bitmapimage = null;
                }

            } catch (FileNotFoundException e) {

                e.printStackTrace();
                count++;
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
                return;
            }

        }

        // Any missing banner file triggers one re-download request; count can never exceed
        // app_name's size, so only count > 0 matters here.
        if (count <= app_name.size() && count > 0) {

            if (parser1 != null) {
                parser1.DownloadImageAgain("popupbanner");
            }
            Log.e("AAAAA", "download image again - popupbanner");
        }

        // Display goes on only when every banner decoded; a file that exists but fails to decode
        // also stops it here without a re-download.
        if (cnt1 != app_name.size()) {
            Log.e("AAAAA", "Data incomplete - popupbanner");
            return;
        }
        Log.e("AAAAA", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached in DisplayPopupAds Method");
        int count1 = 0, cnt2 = 0;
        // Same check for the icons, counting missing files in count1 and decoded icons in cnt2.
        for (int i = 0; i < app_name.size(); i++) {

            File filesicon;
            try {
                filesicon = new File(getApplicationContext().getFilesDir().getAbsolutePath(), icon_name.get(i));
            } catch (IndexOutOfBoundsException e1) {
                e1.printStackTrace();
                return;
            }
            Bitmap bitmapicon = null;
            try {
                InputStream inputStream1 = new FileInputStream(filesicon);
                bitmapicon = BitmapFactory.decodeStream(inputStream1);
                closeStream(inputStream1);

                if (bitmapicon != null) {
                    cnt2++;
                    bitmapicon = null;
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                count1++;
            }
        }
        if (count1 <= app_name.size() && count1 > 0) {

            if (parser1 != null) {
                parser1.DownloadImageAgain("popupbanner");
            }
            Log.e("AAAAA", "download image again - icon");
        }

        if (cnt2 != app_name.size()) {
            Log.e("AAAAA", "Data incomplete - icon");
            return;
        }

        // r is cleared and then refilled by one of the two blocks below, so each call gets a fresh
        // shuffle of 0 to btn_text.size() - 1.
        r.clear();

        if (!s_popupads ) {
             for (int i = 0; i < btn_text.size(); i++) {
                r.add(i);
            }

            Collections.shuffle(r);
            s_popupads = true;
        }
        // Covers the case where s_popupads was already true and the block above skipped refilling
        // r.
        if(r.size() == 0 || r == null)
        {
            for (int i = 0; i < btn_text.size(); i++) {
                r.add(i);
            }

            Collections.shuffle(r);
            s_popupads = true;

        }


        Log.e("AAAAAA",ran+"   "+r+"    "+cnt);
        Log.e("AAAAAA ", " App Name Size: " + app_name.size());
        Log.e("AAAAAA ", "r size    " + r +"    " +r.size());
        boolean isMap = false;
        Integer cc = 0;
        // Rows that are HashMaps are promotion rows; if any exists they were inserted before, and
        // insertion is skipped so the rows are not duplicated.
        for (int j = 0; j < mRecyclerViewItems.size(); j++) {
            if (mRecyclerViewItems.get(j) instanceof HashMap) {
                isMap=true;
            }
        }
        if (isMap == false) {
            // Each slot takes the app at the shuffled index r.get(i), so MORE_APPS.length must not
            // exceed btn_text.size() or any of the other promotion lists.
            for (int i = 0; i < MORE_APPS.length; i++) {

                HashMap<String, String> tmpPopupData = new HashMap<String, String>();
                tmpPopupData.put("AppName", app_name.get(r.get(i)));
                tmpPopupData.put("AppIconNames", icon_name.get(r.get(i)));
                tmpPopupData.put("AppBigBanName", bigbanner1_name.get(r.get(i)));
                tmpPopupData.put("AppShortDesc", sdesc.get(r.get(i)));
                tmpPopupData.put("AppBtnColor", install_btncolor.get(r.get(i)));
                tmpPopupData.put("AppBtnTextColor", install_textcolor.get(r.get(i)));
                // Appends an encoded install referrer to the stored link, changing the list entry
                // itself. Example for campaign X:
                // "&referrer=utm_source%3DBF_Messages%26utm_medium%3DMoreapps_PopupBanner%26utm_content%3DX_Icon%26utm_campaign%3DX_Icon".
                app_link.set(r.get(i), app_link.get(r.get(i)) + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumpopupbanner + "%26utm_content%3D" + campaign_name.get(r.get(i)) + "_Icon%26utm_campaign%3D" + campaign_name.get(r.get(i)) + "_Icon");
                tmpPopupData.put("AppLink", app_link.get(r.get(i)));
                tmpPopupData.put("AppCampName", campaign_name.get(r.get(i)));
                // Insertion indices count the native ad rows already present, and each insert also
                // goes into mid, favorite and url to keep the four lists aligned.
                mRecyclerViewItems.add(MORE_APPS[i], tmpPopupData);
                mid.add(MORE_APPS[i], cc);
                favorite.add(MORE_APPS[i], cc);
                url.add(MORE_APPS[i], " ");

            }
            for (int f = 0; f < mRecyclerViewItems.size(); f++) {
                Log.e("*********", "New**************");
                Log.e("Message Id", "" + String.valueOf(mid.get(f)));
                Log.e("favorite Name", "" + String.valueOf(favorite.get(f)));
                Log.e("Page Url", "" + url.get(f));
                Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(f));
            }
            // Assumes the adapter exists; loadQuotes sets it during onCreate, before onResume can
            // start the polling that leads here.
            adapter.notifyDataSetChanged();
        }
        Log.e("Display", " *************************More Apps added*************************");
        for (int f = 0; f < mRecyclerViewItems.size(); f++) {
            Log.e("*********", "New**************");
            Log.e("Message Id", "" + String.valueOf(mid.get(f)));
            Log.e("favorite Name", "" + String.valueOf(favorite.get(f)));
            Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(f));
        }
        Log.e("AAAAA", "@@@@@@@@@@@@@@@@@@@@@@@@@ done");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The favorites item stops the promotion polling and opens GifFavoriteActivity for the same
     * subcategory; the home button goes through the same back handling as the system back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.favmenu:

                // Same teardown as on stop and destroy: reset the shuffle flag, close the parser,
                // stop polling.
                s_popupads = false;
                if (parser1 != null) {
                    parser1.CloseParserMA();
                }
                stopRunnableMoreapps();
                showPopupAds = false;

                Intent i = new Intent(this, GifFavoriteActivity.class);
                i.putExtra("subcategory", subcategory);
                startActivity(i);

                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // The superclass call also runs after the items handled above.
        return super.onOptionsItemSelected(item);
    }


    //------------------  Play Store App In-App Reviews  -----------------------

    void RateAndReview1(Context cnt) {

        // Requests ReviewInfo asynchronously; RateAndReview can only launch the review flow once
        // this has stored a result.
        manager = ReviewManagerFactory.create(cnt);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {

                // We got the ReviewInfo object
                if (task.isSuccessful()) {
                    // A failed request leaves reviewInfo null, and RateAndReview then falls back
                    // to RATE_DIALOG.
                    reviewInfo = task.getResult();

                    Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");

                } else {

                    Log.e("inapp reivew", "In-app REVIEW ERROR or FAILED or LIMIT COMPLETED");

                    // There was some problem, continue regardless of the result.
                }
            }

        });


    }


    /**
     * Shows the in-app review if review info was received, otherwise the custom rate dialog. A
     * count above 6 is reset to 1, so the next open makes it 2 and prompts stop until it passes 6
     * again.
     */
    public void RateAndReview() {
        if (sharedPreferences.getInt("inappreview", 0) > 6) {
            editor.putInt("inappreview", 1).apply();
        }
        try {

            // Both are set only through RateAndReview1, which onCreate calls under the same count
            // condition as onBackPressed.
            if (manager != null && reviewInfo != null) {

                Task<Void> result = manager.launchReviewFlow(GifViewActivity.this, reviewInfo);
                result.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");


                        s_popupads = false;
                        if (parser1 != null) {
                            parser1.CloseParserMA();
                        }
                        stopRunnableMoreapps();
                        showPopupAds = false;
                        // The screen closes when the review flow ends, whatever its outcome, since
                        // the back press was consumed here.
                        finish();

                        // The flow has finished; close the screen regardless of the result.
                    }
                });
            } else {

                RATE_DIALOG();

                Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL NULL");
            }
        } catch (Exception e) {
            Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL ERROR");

            // Any exception from the review API also falls back to the custom dialog.
            RATE_DIALOG();
        }
    }

    //------------------  Back Pressed Button  -----------------------

    @Override
    public void onBackPressed() {

        // The first open and opens after the sixth go to the review path instead of a plain back.
        if (sharedPreferences.getInt("inappreview", 0) > 6 || sharedPreferences.getInt("inappreview", 0) == 1) {
            RateAndReview();
        } else if (sharedPreferences.getInt("rateagain", 0) <= 12 && sharedPreferences.getInt("applaunched", 0) != 0) {
            // Plain back is allowed while rateagain is at most 12 and the rate dialog was shown at
            // least once (applaunched is not 0).
            s_popupads = false;
            if (parser1 != null) {
                parser1.CloseParserMA();
            }
            stopRunnableMoreapps();
            showPopupAds = false;
            super.onBackPressed();
        } else {

            // rateagain goes back to 0 before the dialog; either dialog button then sets it to 1.
            editor.putInt("rateagain", 0);
            editor.commit();
            RATE_DIALOG();

        }
    }

    //------------------  Play Store Review  -----------------------

    private void RATE_DIALOG() {
        // Records that the rate dialog was shown once; applaunched only moves from 0 to 1, which
        // onBackPressed checks.
        int applaunch;
        if (sharedPreferences.getInt("applaunched", 0) == 0) {
            applaunch = sharedPreferences.getInt("applaunched", 0);
            editor.putInt("applaunched", applaunch + 1);
            editor.commit();
        }


        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");
        View v = View.inflate(this, R.layout.rateus_dialog, null);
        dialogR = new Dialog(this);
        final Window window = dialogR.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(v);
        // Not cancelable, so the dialog closes only through its two buttons, and both finish the
        // activity.
        dialogR.setCancelable(false);

        TextView text = (TextView) dialogR.findViewById(R.id.ratedailog_text);
        text.setTextColor(Color.BLACK);

        text.setText(getResources().getString(R.string.rate_us));

        text.setTypeface(typeface);

        Button yes_btn = (Button) dialogR.findViewById(R.id.btn_yes);

        Button later = (Button) dialogR.findViewById(R.id.btn_later);

        // Logs the choice to Flurry and the app's analytics, opens the app's store page, stops the
        // promotion work, finishes, and sets rateagain to 1.
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, String> articleParams = new HashMap<String, String>();
                articleParams.put("Rate", "Yes I will Clicked");
                FlurryAgent.logEvent("Rate", articleParams);

                Uri mUri = Uri.parse("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf");
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                s_popupads = false;
                if (parser1 != null) {
                    parser1.CloseParserMA();
                }
                stopRunnableMoreapps();
                showPopupAds = false;
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Yes_I_will", false, false);
                startActivity(mIntent);
                finish();

                dialogR.cancel();
                editor.putInt("rateagain", 1);
                editor.commit();
            }
        });

        // Same as the yes button but shows an interstitial through Ads_Interstitial instead of
        // opening the store page.
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> articleParams = new HashMap<String, String>();
                articleParams.put("Rate", "Rate Later Clicked");
                FlurryAgent.logEvent("Rate", articleParams);

                Ads_Interstitial.INSTANCE.displayInterstitial(activity);

                s_popupads = false;
                if (parser1 != null) {
                    parser1.CloseParserMA();
                }
                stopRunnableMoreapps();
                showPopupAds = false;
                finish();

                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Later", false, false);
                dialogR.cancel();
                editor.putInt("rateagain", 1);
                editor.commit();
            }
        });


        // Text and button sizes follow the screen size bucket: 32/30 on xlarge, 28/26 on large,
        // 20/18 otherwise.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            text.setTypeface(typeface);
            text.setTextSize(32f);

            yes_btn.setTypeface(typeface);
            yes_btn.setTextSize(30f);

            later.setTypeface(typeface);
            later.setTextSize(30f);

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            text.setTypeface(typeface);
            text.setTextSize(28f);

            yes_btn.setTypeface(typeface);
            yes_btn.setTextSize(26f);

            later.setTypeface(typeface);
            later.setTextSize(26f);

        } else {

            text.setTypeface(typeface);
            text.setTextSize(20f);

            yes_btn.setTypeface(typeface);
            yes_btn.setTextSize(18f);

            later.setTypeface(typeface);
            later.setTextSize(18f);

        }
        // Showing a dialog on a finishing activity is skipped.
        if (isFinishing() == false) {
            dialogR.show();
        }
    }


    //------------------ Flurry -----------------------------


    @Override
    protected void onStop() {
        // Ends the Flurry session started in onStart and stops all promotion work, so onResume
        // restarts polling if links are still empty.
        FlurryAgent.onEndSession(this);
        s_popupads = false;
        if (parser1 != null) {
            parser1.CloseParserMA();
        }
        stopRunnableMoreapps();
        showPopupAds = false;
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Initializes Flurry with the app key before starting the session.
        new FlurryAgent.Builder()
                .build(this, MyApplication.Flurry_APIKEY);
        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("GifView Activity launched");

    }


    //------------------ Life cycle of the activity  -----------------------------


    @Override
    protected void onResume() {
        super.onResume();

        // Resumes every ad SDK in use: IronSource, interstitials, banners and the rewarded video.
        IronSource.onResume(this);
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if(ads_bannerAndNativeBanner!= null){
            ads_bannerAndNativeBanner.adsOnResume();
        }
        if (mAd != null) {
            mAd.resume(this);
        }

        // After a completed reward, the GIF chosen in showRewardedVideoAd is stored as unlocked
        // and the rows redraw; otherwise the rows only redraw.
        if (show_gif) {
            editorgif.putBoolean("gif_" + gifID_toshow, true);
            editorgif.commit();
            adapter.notifyDataSetChanged();
            show_gif = false;
        } else {
            adapter.notifyDataSetChanged();

        }

        // Runs the promotion checks again after polling finished; DisplayPopupAds skips inserting
        // when promotion rows already exist.
        if (showPopupAds) {
                DisplayPopupAds();

        }

        // Promotion data is fetched while no links are loaded, which includes the first resume.
        if (app_link.size() <= 0) {
            startRunnableMoreapps();
        }


    }

    /**
     * Pauses the same ad SDKs that onResume resumes.
     */
    @Override
    protected void onPause() {
        Ads_Interstitial.INSTANCE.adsOnPause(this);

        if(ads_bannerAndNativeBanner!= null){
            ads_bannerAndNativeBanner.adsOnPause();
        }
        if (mAd != null) {
            mAd.pause(this);
        }

        IronSource.onPause(this);



        super.onPause();
    }

    /**
     * Destroys banners and the shared rewarded ad and stops promotion work.
     */
    @Override
    protected void onDestroy() {
        if(ads_bannerAndNativeBanner!= null){
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        if (mAd != null) {
            mAd.destroy(this);
        }
        s_popupads = false;
        if (parser1 != null) {
            parser1.CloseParserMA();
        }
        stopRunnableMoreapps();
        showPopupAds = false;
        super.onDestroy();

    }



    //************************  Internet Check  -----------------------

    private boolean isNetworkAvailable() {

        // Reports true only when an active network exists and is connected.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    //**********************  Rate app method  -----------------------

    public static void AddRateClicks() {


        // Static, so it depends on sharedPreferences and editor set by an earlier onCreate.
        int cntr;
        // rateagain goes up by 1 per call and stops at 13. Example: 12 becomes 13, and 13 stays
        // 13; 13 is the first value above onBackPressed's limit of 12.
        if (sharedPreferences.getInt("rateagain", 0) < 13) {
            cntr = sharedPreferences.getInt("rateagain", 0) + 1;
            editor.putInt("rateagain", cntr);
            editor.commit();
            Log.e("Clicks: ", "" + cntr);
        }
    }




    //************************ GDPR Work ************************


    public static void EUCONSENT_DEMO1(int i, Context cont) {

        // Runs the EU consent check before an ad request; every branch ends in exactly one
        // Req_Admob(i), where i picks the ad type (1 rewarded, 4 native).
        consentInformation = ConsentInformation.getInstance(cont);
        String[] publisherIds = {"pub-0000000000000000"};
        // A stored consent flag skips the consent lookup.
        if (sharedPreferences.getBoolean("googleads_consent_np", false) || sharedPreferences.getBoolean("googleads_consent", false)) {

            Req_Admob(i);

        } else

        if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
            // Requests outside the EEA go straight to the ad request.
            Req_Admob(i);

        }else{
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np", false));
                    // An unknown status inside the EEA is stored as non-personalized, and
                    // Req_Admob then adds the npa extra.
                    if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                            editor.putBoolean("googleads_consent_np", true);
                            editor.commit();
                            consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            Req_Admob(i);

                        } else {

                            Req_Admob(i);

                        }
                    } else {

                        Req_Admob(i);

                    }

                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // A failed consent lookup still requests ads, with whatever flag is stored.
                    Req_Admob(i);

                }

            });



        }

    }


    /**
     * Builds the shared AdRequest, non-personalized when the "googleads_consent_np" flag is set,
     * and then starts the load chosen by i.
     */
    static void Req_Admob(int i) {
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {

            // Without the non-personalized flag the request has no extra parameters.
            adRequest = new AdRequest.Builder().build();
            Log.e("AAAAAAAA", "ADS********************_P");
        } else {
            // The "npa" extra with value "1" asks for non-personalized ads.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");


            Log.e("AAAAAAAA", "ADS********************NON_P");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }


        // Other values of i only rebuild adRequest and start no load.
        if (i == 1) {
            loadRewardedVideoAd();
        } else if (i == 4) {
            nativeLoader.loadAds(adRequest, NUMBER_OF_ADS);
        }

    }

    //************************ GIF Licensing Work ************************

    protected static void loadRewardedVideoAd() {

        // Skips loading when an ad is already loaded; adRequest must have been built by Req_Admob
        // first.
        if (!mAd.isLoaded()) {

            mAd.loadAd(MyApplication.AD_UNIT_ID_REWARDS_GIF, adRequest);

        }
    }

    /**
     * Records which GIF to unlock and shows the loaded rewarded video; onRewarded and the next
     * onResume complete the unlock.
     */
    public static void showRewardedVideoAd(int gifID_to_show) {
        gifID_toshow = gifID_to_show;
        // context is cast to the listener, so it must hold this activity.
        mAd.setRewardedVideoAdListener((RewardedVideoAdListener) context);
        mAd.show();
    }




    //************************ NATIVE AD VIEW ************************




    private void populateAppInstallAdView(UnifiedNativeAd nativeAd,
                                          UnifiedNativeAdView adView) {
        // Binds the ad's asset views from the layout, fills them from the ad, and finally
        // registers the ad with the view.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));

        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));

        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to

        // check before trying to display them.
        if (nativeAd.getCallToAction() == null) {
            // Missing optional assets are hidden: call to action, price and stars become
            // INVISIBLE, the icon GONE.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {

            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {

            if (adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

        }


        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {

            if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {

            if (adView.getStarRatingView() != null) {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        // Must come after the asset views are set so the view is tied to this ad with those views.
        adView.setNativeAd(nativeAd);
    }




    /**
     * Computes an anchored adaptive banner size for the current orientation from the screen width.
     */
    private AdSize getAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels are turned into dp by dividing by density. Example: 1080 px at density 2.75 gives
        // 392 after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }


    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("Ads", "OPENED");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e("Ads", "STARTED");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("Ads", "CLOSED");
    }


    /**
     * The reward marks the GIF for unlocking only when rewardads_gif was set before the video; the
     * unlock itself happens in onResume.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("Ads", "REWARDED");
        if (rewardads_gif) {

            rewardads_gif = false;
            show_gif = true;

        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("Ads", "LEFTAPPLICATION");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

        Log.e("Ads", "FAILEDTOLOAD");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.e("Ads", "VIDEOCOMPLETED");

    }


}
