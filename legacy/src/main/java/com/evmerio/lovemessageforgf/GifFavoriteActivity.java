/*
 * Lists the user's favourite GIFs and keeps the ones not yet unlocked behind a rewarded video ad.
 * onCreate picks one of two database queries from the "subcategory" extra, builds a download URL
 * for each favourite ID and counts the IDs with no "gif_<id>" flag in the GIF preferences. It then
 * hands the parallel lists to GifFavoriteViewAdapter. When any GIF is locked, the consent check
 * builds a personalised or non-personalised AdRequest and loads the rewarded ad.
 * showRewardedVideoAd records the ID, onRewarded raises show_gifF, and onResume saves the unlock
 * flag and redraws the list, while a back-press counter decides when to ask for a rating.
 */
package com.evmerio.lovemessageforgf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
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
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Much of the ad and preference state is static so that static methods such as EUCONSENT_DEMO1,
 * AddRateClicks and showRewardedVideoAd can reach it. Those fields are only set once onCreate has
 * run, so the static methods rely on that order.
 */
public class GifFavoriteActivity extends AppCompatActivity implements RewardedVideoAdListener {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Favourite GIF IDs from the database; index i lines up with the same index in url and
     * favorite.
     */
    private ArrayList<Integer> mid;
    Activity c1;
    private ArrayList<Integer> favorite;
    private Typeface typeface;
    private ArrayList<String> url;
    private ArrayList<Integer> fav1;
    private String subcategory;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    /**
     * The single rewarded ad instance, created in onCreate and set to null in onDestroy, after
     * which loadRewardedVideoAd returns without loading.
     */
    public static RewardedVideoAd mAdF;
    /**
     * Preferences "MYPREFERENCE" hold the rate-dialog counter "rateagain" and the two consent
     * flags read by EUCONSENT_DEMO1 and Req_Admob.
     */
    private static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editorgif;
    /**
     * Preferences "MYPREFERENCE_GIF" hold one boolean "gif_<id>" per GIF, true once that GIF has
     * been unlocked by a reward.
     */
    public static SharedPreferences sharedPreferencesgif;
    /**
     * Must be true when the reward callback arrives, otherwise onRewarded ignores the reward.
     */
    public static boolean rewardads_gifF = false;
    private static SharedPreferences.Editor editor;
    static ConsentInformation consentInformation;
    static AdRequest adRequest;
    private GifDataBaseHelper db;
    Dialog dialogR;
    /**
     * Raised by onRewarded and consumed in onResume, which writes the unlock flag and clears it
     * again.
     */
    public static boolean show_gifF = false;
    /**
     * ID passed to showRewardedVideoAd; onResume uses it to build the preference key to set.
     */
    private static int gifID_toshow = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giffavorite);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(GifFavoriteActivity.this);
        View mCustomView = mInflater.inflate(R.layout.actionitem, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textview1);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        c1 = this;

        // Title size follows the screen size class: 35 on xlarge, 30 on large, 20 otherwise, in
        // scaled pixels as setTextSize(float) uses.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            mTitleTextView.setTextSize(35);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            mTitleTextView.setTextSize(30);
        } else {
            mTitleTextView.setTextSize(20);
        }
        typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");

        // Both preference handles must exist before the loops below read unlock flags and before
        // EUCONSENT_DEMO1 reads the static consent preferences.
        sharedPreferencesgif = getSharedPreferences("MYPREFERENCE_GIF", Context.MODE_PRIVATE);
        editorgif = sharedPreferencesgif.edit();
        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mTitleTextView.setText(getResources().getString(R.string.favTxt));
        // number of favourite gifs not yet unlocked; a rewarded ad is only loaded if there are any
        int gif_numbernolast=0;

        db = new GifDataBaseHelper(this);

        // The starting intent must carry extras with a "subcategory" string, because contains is
        // called on it directly.
        Intent b = getIntent();
        Bundle bl = b.getExtras();
        subcategory = bl.getString("subcategory");

        // A subcategory containing "Cute Love Gifs" uses the newGif queries and a URL made from
        // the ID alone. Any other value uses the second host, with category ID and file name in
        // the path.
        if(subcategory.contains("Cute Love Gifs")){
            url = new ArrayList<String>();
            mid = new ArrayList<Integer>();
            favorite = new ArrayList<Integer>();

            // The empty lists created just above are replaced by the query results.
            mid = db.GetonlygidFavoritenewGif();
            favorite = db.GetonlyFavoritenewGif();

            for (int i = 0; i < mid.size(); i++) {
                url.add("https://gif-store-b.example/toonygifs/" + mid.get(i) + ".gif");

                // The lookup defaults to false, so an ID that was never flagged counts as locked;
                // with three favourites and one unlocked, the count ends at 2.
                if(!sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false)){
                    gif_numbernolast++;
                }

            }

        }
        else {

            url = new ArrayList<String>();
            mid = new ArrayList<Integer>();
            favorite = new ArrayList<Integer>();


            mid = db.GetAllFavoriteGifID();
            favorite = db.GetAllFavoriteGifF();

            ArrayList<String> arL_URLnames = new ArrayList<String>();
            // The name and category lists are read by the same index as mid, so they must have at
            // least as many entries, in the same order, or get(i) throws.
            arL_URLnames = db.GetAllFavoriteURL();
            ArrayList<String> arCatId = new ArrayList<String>();
            arCatId = db.GetCategoryIdForFavoriteURL();

            for (int i = 0; i < mid.size(); i++) {
                // With category "7", ID 42 and name "hug", the URL ends in folder 7 with file
                // "42-hug.gif".
                url.add("https://gif-store-a.example/gifs/" + arCatId.get(i) + "/" + String.valueOf(mid.get(i)) + "-" + arL_URLnames.get(i) + ".gif");
                if (!sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false)) {
                    gif_numbernolast++;
                }
            }


        }

        recyclerView = (RecyclerView)findViewById(R.id.gifview_recyclerview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list objects, so notifyDataSetChanged in onResume makes it
        // rebind its rows after an unlock is saved.
        adapter = new GifFavoriteViewAdapter(this,url,mid,favorite,subcategory);
        recyclerView.setAdapter(adapter);

        // Initialization completes asynchronously with an empty callback; the rewarded load below
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registering this activity as listener routes onRewarded and the other callbacks to the
        // methods further down.
        mAdF = MobileAds.getRewardedVideoAdInstance(this);
        mAdF.setRewardedVideoAdListener(this);

        if(gif_numbernolast > 0){
            // The value 1 tells Req_Admob to load the rewarded ad once the request is built.
            EUCONSENT_DEMO1(1, this);
        }

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        // Kept in a field so the resume, pause and destroy handlers can forward to the same
        // helper.
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adplaceholder);
    }







    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes through onBackPressed so that the rate-dialog check also applies to the up
        // button; the super call's result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A missing "rateagain" reads as 8, so the first back press with no stored value shows the
        // dialog. It also stores 0 and keeps the activity open. After eight AddRateClicks calls (0
        // to 8), the next back press shows it again.
        if(sharedPreferences.getInt("rateagain", 8) == 8){
            // Saved with commit before the dialog opens, so the counter is already 0 when a dialog
            // button calls onBackPressed and the activity then closes.
            editor.putInt("rateagain", 0);
            editor.commit();
            RATE_DIALOG();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Ends the Flurry session that onStart opens, keeping start and end paired per visible
        // period.
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Flurry agent is built again on every onStart, before the session starts and the
        // launch event is logged.
        new FlurryAgent.Builder()
                .build(this, MyApplication.Flurry_APIKEY);

        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("GifFavorite Activity launched");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is forwarded to IronSource, the interstitial helper, the banner helper and the
        // rewarded ad; the helpers are null-checked because onDestroy clears mAdF.
        IronSource.onResume(this);
        Ads_Interstitial.INSTANCE.adsOnResume(this);

        if(ads_bannerAndNativeBanner != null){
            ads_bannerAndNativeBanner.adsOnResume();
        }
        if(mAdF != null){
            mAdF.resume(this);
        }
        // Completes the reward flow when the activity returns after the ad. commit writes
        // "gif_<id>" synchronously, the list is redrawn, and the flag is cleared so a later resume
        // does not repeat the unlock.
        if(show_gifF) {
            editorgif.putBoolean("gif_"+gifID_toshow, true);
            editorgif.commit();
            adapter.notifyDataSetChanged();
            show_gifF = false;
        }
    }

    @Override
    protected void onPause() {
        // Pause is forwarded in roughly the reverse order of onResume before the framework's
        // onPause runs.
        if(ads_bannerAndNativeBanner != null){
            ads_bannerAndNativeBanner.adsOnPause();
        }
        if(mAdF != null){
            mAdF.pause(this);
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        IronSource.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(ads_bannerAndNativeBanner != null){
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        if(mAdF != null){
            // The listener is cleared and the static field set to null, so later
            // loadRewardedVideoAd calls return early instead of loading on a destroyed instance.
            mAdF.setRewardedVideoAdListener(null);
            mAdF.destroy(this);
            mAdF = null;
        }
        super.onDestroy();
    }





    /**
     * Returns true only when an active network exists and reports itself connected; a null network
     * info, meaning no active network, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Static so other screens can count clicks. It uses the static preferences, so it needs an
     * onCreate of this activity to have run first. The count stops at 8, the value onBackPressed
     * waits for.
     */
    public static void AddRateClicks() {
        if(sharedPreferences.getInt("rateagain", 8) < 8) {
            int countR = sharedPreferences.getInt("rateagain", 8) + 1;
            editor.putInt("rateagain", countR);
            editor.commit();
            Log.e("Clicks: ", "" + countR);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose one of the two buttons to close it.
     */
    private void RATE_DIALOG() {

        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");
        View viewRate = View.inflate(this, R.layout.rateus_dialog, null);
        dialogR = new Dialog(this);
        dialogR.getWindow();
        // The title feature has to be requested before setContentView, as Android rejects window
        // features once content is set.
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(viewRate);
        dialogR.setCancelable(false);

        TextView tv_d = (TextView) dialogR.findViewById(R.id.ratedailog_text);
        tv_d.setTextColor(Color.BLACK);
        tv_d.setText(getResources().getString(R.string.rate_us));
        tv_d.setTypeface(typeface);
        Button btn_yes = (Button) dialogR.findViewById(R.id.btn_yes);
        Button btn_later = (Button) dialogR.findViewById(R.id.btn_later);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> ratParamsTRC2 = new HashMap<>();
                ratParamsTRC2.put("Rate", "Yes I will Clicked");
                FlurryAgent.logEvent("Rate", ratParamsTRC2);
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Yes_I_will", false, false);

                // Opens the app's store page through a VIEW intent, so whatever app handles that
                // link takes over.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf");
                Intent reLaunch = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(reLaunch);
                // rateagain was already reset to 0, so this call skips the dialog branch and
                // finishes the activity through the framework's back handling.
                onBackPressed();
                dialogR.cancel();

            }
        });

        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> ratParamsTRC2 = new HashMap<>();
                ratParamsTRC2.put("Rate", "Rate Later Clicked");
                FlurryAgent.logEvent("Rate", ratParamsTRC2);
                MainActivity1.check_paused = true;
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Later", false, false);
                // An interstitial is shown through the shared helper before the activity closes
                // through the same back path as the other button.
                Ads_Interstitial.INSTANCE.displayInterstitial(c1);
                onBackPressed();
                dialogR.cancel();

            }
        });

        // Dialog text and buttons scale with the screen class: 32 and 30 on xlarge, 28 and 26 on
        // large, 20 and 18 otherwise.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            tv_d.setTypeface(typeface);
            tv_d.setTextSize(32);
            btn_yes.setTypeface(typeface);
            btn_yes.setTextSize(30);
            btn_later.setTypeface(typeface);
            btn_later.setTextSize(30);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            tv_d.setTypeface(typeface);
            tv_d.setTextSize(28);
            btn_yes.setTypeface(typeface);
            btn_yes.setTextSize(26);
            btn_later.setTypeface(typeface);
            btn_later.setTextSize(26);

        } else {
            tv_d.setTypeface(typeface);
            tv_d.setTextSize(20);
            btn_yes.setTypeface(typeface);
            btn_yes.setTextSize(18);
            btn_later.setTypeface(typeface);
            btn_later.setTextSize(18);
        }

        // Showing a dialog for a finishing activity can fail because its window is going away, so
        // the dialog is only shown while the activity is still active.
        if (!isFinishing())
            dialogR.show();
    }


    //---------------------------------------------------Rewarded Admob start--------------------------------------------------------------------



    public static void EUCONSENT_DEMO1(final int from_, final Context context) {
        // A stored consent flag, or a location outside the EEA, leads straight to Req_Admob.
        // Otherwise the consent SDK is asked first. If the status is UNKNOWN and the location is
        // in or possibly in the EEA, the non-personalised flag is saved and the status set. Every
        // branch, including a failed update, ends in Req_Admob.
        consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        if (sharedPreferences.getBoolean("googleads_consent_np", false) || sharedPreferences.getBoolean("googleads_consent", false)) {

            Req_Admob(from_);
        } else {
            if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
                Req_Admob(from_);
            } else {
                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np", false));
                        if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                                editor.putBoolean("googleads_consent_np", true);
                                editor.commit();
                                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                                Req_Admob(from_);
                            } else {
                                Req_Admob(from_);
                            }
                        } else {
                            Req_Admob(from_);
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        Req_Admob(from_);
                    }
                });
            }
        }

    }

    static void Req_Admob(int _adsfrom) {
        // Without the non-personalised flag a plain request is built. With it, the AdMob adapter
        // extra "npa" set to "1" asks for non-personalised ads. The request is kept in a static
        // field for loadRewardedVideoAd.
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            adRequest = new AdRequest.Builder().build();
            Log.e("AAAAAAAA", "ADS********************_P");
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }



        // Only the value 1 triggers a load; any other value just rebuilds adRequest.
        switch (_adsfrom) {

            case 1: {
                loadRewardedVideoAd();
                break;
            }
        }
    }


    /**
     * Uses the last request built by Req_Admob and the GIF rewarded ad unit from MyApplication.
     */
    private static void loadRewardedVideoAd() {
        if (mAdF == null) {
            return;
        }
        mAdF.loadAd(MyApplication.AD_UNIT_ID_REWARDS_GIF, adRequest);
    }

    public static void showRewardedVideoAd(int gifID) {


        // The ID is stored before the ad is shown so that onResume knows which GIF's flag to set
        // once the reward arrives.
        gifID_toshow = gifID;
        mAdF.show();
    }


    /**
     * The load, open, start, close, leave and failure callbacks take no action; a failed load
     * simply leaves nothing loaded to show.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {


    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Clearing rewardads_gifF means one reward unlocks one GIF; a second reward without the
        // flag raised again changes nothing.
        if(rewardads_gifF) {
            rewardads_gifF = false;
            show_gifF = true;
        }


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {


    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }


    @Override
    public void onRewardedVideoCompleted() {

    }


    //--------------------------------------Rewarded Admob End------------------------------------------------------------------------







    //-----------------Unified Admob Native---------------------------------------------------

    private void populateAppInstallAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Each asset view is first registered with the ad view by layout ID. The call to action,
        // price and stars are hidden with INVISIBLE when the ad lacks them, keeping their space,
        // while a missing icon uses GONE and collapses. setNativeAd comes last so the SDK
        // registers views that are already filled.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else if(adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        }else if(adView.getIconView() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else if(adView.getPriceView() != null) {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else if(adView.getStarRatingView() != null) {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * 1080 pixels at density 3.0 gives an ad width of 360.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    //--------------------------Unified Admob Native end-----------------------------------------------------------------


}
