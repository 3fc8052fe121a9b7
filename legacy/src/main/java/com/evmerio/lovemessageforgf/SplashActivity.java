/*
 * Runs the app's start screen: a start button, a settings button, a grid of six promoted-app
 * icons, an exit-confirmation panel and an EU ad-consent dialog. To fill the icons it creates a
 * MoreappsData parser and asks it for an XML list. It then polls the parser every 200 ms on the
 * main Handler until the parser reports ready. After that it copies the parsed lists, checks that
 * every icon file in internal storage decodes, shuffles an index list and fills the six slots.
 * Consent is requested again on create and on every resume, and the outcome and the user's
 * agreement are kept in the "MYPREFERENCE" shared preferences.
 */
package com.evmerio.lovemessageforgf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.moreappslibrary.MoreappsData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One onClick switch, keyed on view id, serves every button and all six icon views.
 */
public class SplashActivity extends Activity implements View.OnClickListener {
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;
    Dialog dialogD;
    /**
     * Slot i pairs imageView[i] with textView[i], and onCreate looks them up through img[i] and
     * text[i], so the two id arrays must stay in the same order.
     */
    TextView textView[] = new TextView[6];
    ImageView imageView[] = new ImageView[6];
    int img[] = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
    int text[] = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6};
    Button startbtn, yesbtn, nobtn, rateusbtn;
    ImageButton settingsbtn;
    LinearLayout moreappsLayout, exitlayout;
    TextView titletxt, moreappstxt, exittext;
    Typeface typeface, typeface2;
    int sw, sh;
    ConsentInformation consentInformation;
    String[] publisherIds;
    boolean asdsad;

    /**
     * Being static, it outlives this activity instance, so the launch counter in
     * interstitialAppLaunch moves at most once per process rather than once per onCreate.
     */
    public static Boolean applaunched = false;
    public static boolean IsInBackground = false;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    public static String image_url = "";
    // Instance of MoreappsData Class
    private static MoreappsData parser;
    // Indices into the parsed more-apps lists
    ArrayList<Integer> moreapps;
    /**
     * Main-thread Handler that carries the polling chain; stopRunnable must remove callbacks from
     * this same instance.
     */
    private Handler mHandler = new Handler();
    /**
     * True while a polling chain is running, so startRunnable creates no second parser or chain;
     * stopRunnable clears it.
     */
    private boolean startbool = false;
    /**
     * These lists run in parallel by app position: entry k of app_name, icon_name, app_link,
     * campaign_name and short_dec describe the same app, and moreapps holds a permutation of those
     * positions.
     */
    private ArrayList<String> app_name = new ArrayList<String>();
    private ArrayList<String> icon_name = new ArrayList<String>();
    private ArrayList<String> app_link = new ArrayList<String>();
    private ArrayList<String> campaign_name = new ArrayList<String>();
    /**
     * source and mediumicon become the utm_source and utm_medium values in the referrer that
     * MoreAppsDisplayMethod appends to each link.
     */
    private String source = "GF_Messages";
    private ArrayList<String> short_dec = new ArrayList<String>();
    private String mediumicon = "Moreapps_AppIcons";
    /**
     * Static flag set once parsing has finished; onResume checks it to redisplay the icons without
     * fetching again.
     */
    private static boolean showIconAds = false;

    /**
     * Copies the parser's lists into the fields and builds the identity index list, e.g. 8 apps
     * give moreapps [0,1,...,7]. It then hands off to display when there is at least one app. Each
     * stage catches its own exceptions, so a parse failure just leaves the icons hidden.
     */
    private void MoreAppsMethod() {
        try {
            app_name = parser.getAppName();
            icon_name = parser.getIcon();
            app_link = parser.getAppLink();
            campaign_name = parser.getCampaignName();
            short_dec = parser.getShortDescription();
            Log.e("AAAAAA", "" + icon_name);
            Log.e("AAAAAA", "app name = " + app_name);
            moreapps = new ArrayList<Integer>();
            for (int i = 0; i < app_name.size(); i++) {
                moreapps.add(i);
            }
            Log.e("AAAAAA", "app name = " + app_name.size() + "     moreapps = " + moreapps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (moreapps.size() > 0) {
                MoreAppsDisplayMethod();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works in two passes. The first pass checks that the icon file of every app exists and
     * decodes. Missing files trigger parser.DownloadImageAgain("icon"), and display goes ahead
     * only when every icon decoded. Example: 8 apps with 2 missing files give dataisnullcount 2
     * and dataloadedCount 6, so a new download is requested and the method returns with the layout
     * still hidden. A file that exists but decodes to null counts in neither tally, yet it still
     * blocks display.
     */
    private void MoreAppsDisplayMethod() {
        int dataloadedCount = 0, dataisnullcount = 0;

        for (int i = 0; i < app_name.size(); i++) {
            try {
                File filename;
                // A shorter icon_name list ends the method here, before any download request.
                try {
                    filename = new File(this.getApplicationContext()
                            .getFilesDir().getAbsolutePath(), icon_name.get(i));
                } catch (IndexOutOfBoundsException e1) {
                    e1.printStackTrace();
                    return;
                }
                Bitmap bimage = decodeIconFile(filename);
                if (bimage != null) {
                    dataloadedCount++;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                dataisnullcount++;
            }

        }
        // Each app adds at most one to dataisnullcount, so in effect this fires whenever any icon
        // file was missing.
        if (dataisnullcount <= app_name.size() && dataisnullcount > 0) {
            parser.DownloadImageAgain("icon");
            Log.e("AAAAA", "download image again");
        }

        // Showing the icons needs a complete set; the next call from onResume or the poll repeats
        // this check.
        if (dataloadedCount != app_name.size()) {
            Log.e("AAAAA", "Data incomplete");
            return;
        }

        try {
            // Only the index list is shuffled. A click handler reads moreapps.get(slot) the same
            // way this loop does, so a slot always opens the app it shows. Because onResume calls
            // this method again, the selection changes on each resume.
            Collections.shuffle(moreapps);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Log.e("AAAAAAAA", "moreapps " + moreapps);
        // Fills exactly six slots from the first six shuffled indices. The layout becomes visible
        // only after all six are set; with fewer than six apps the IndexOutOfBoundsException
        // returns early and the grid stays hidden.
        for (int i = 0; i < 6; i++) {

            try {
                File filename = new File(this
                        .getApplicationContext().getFilesDir()
                        .getAbsolutePath(), icon_name.get(moreapps.get(i)));
                Bitmap bimage = decodeIconFile(filename);
                imageView[i].setImageBitmap(bimage);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IndexOutOfBoundsException e1) {
                e1.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            textView[i].setText(app_name.get(moreapps.get(i)));
            textView[i].setTypeface(typeface);
            // The contains check keeps the referrer from being added twice, since the entry is
            // overwritten in place and this loop runs again on every redisplay. Example: campaign
            // C yields
            // "&referrer=utm_source%3DGF_Messages%26utm_medium%3DMoreapps_AppIcons%26utm_content%3DC_Icon%26utm_campaign%3DC_Icon",
            // percent-encoded so the whole thing is one parameter value.
            if (!app_link.get(moreapps.get(i)).contains("&referrer=")) {
                app_link.set(moreapps.get(i), app_link.get(moreapps.get(i)) + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumicon + "%26utm_content%3D" + campaign_name.get(moreapps.get(i)) + "_Icon" + "%26utm_campaign%3D" + campaign_name.get(moreapps.get(i)) + "_Icon");
            }
        }
        moreappsLayout.setVisibility(View.VISIBLE);


    }


    /**
     * Throws FileNotFoundException when the file is absent, and returns null when BitmapFactory
     * cannot decode the bytes. The finally block closes the stream on both paths; a failed close
     * is only logged, and the bitmap is still returned.
     */
    static Bitmap decodeIconFile(File file) throws FileNotFoundException {
        FileInputStream stream = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels the pending poll and clears startbool so a later startRunnable can begin a new
     * fetch.
     */
    private void stopRunnable() {
        if (startbool) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable   SA");
            mHandler.removeCallbacks(changeAdBool);
            startbool = false;
        }
    }

    /**
     * Relaxes StrictMode on the calling (main) thread so disk or network work done by calls made
     * on it is not flagged. It then creates a new parser, starts the XML request and runs the
     * first poll at once rather than after 200 ms.
     */
    private void startRunnable() {
        if (!startbool) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            startbool = true;
            parser = new MoreappsData(this);
            parser.getXMLString(this, "https://moreapps.example/android/icon_xml/gfmessages.xml", "icon", 1, 0, 0, 0);
            changeAdBool.run();
            Log.e("AAAAA", "Moreapps getData startrunnable   SA");
        }
    }

    // Polls the parser until the more-apps data is ready, then shows the icons
    private Runnable changeAdBool = new Runnable() {

        // Reschedules itself every 200 ms until getVAlBool is true. stopRunnable runs before
        // MoreAppsMethod so no stray poll remains. showIconAds becomes true even if the display
        // step returned early, and onResume then retries the display rather than fetching again.
        public void run() {

            if (!parser.getVAlBool()) {
                mHandler.postDelayed(changeAdBool, 200);
                showIconAds = false;
            } else {
                stopRunnable();
                MoreAppsMethod();
                showIconAds = true;
            }
        }
    };


    /**
     * Order matters: the preferences must exist before interstitialAppLaunch reads them.
     * consentInformation and settingsbtn must be set before EUCONSENT_DEMO1, whose callback uses
     * both. moreapps gets an empty list here so the size check in onResume has a list to read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferences = getSharedPreferences("MYPREFERENCE", 0);
        editor = sharedPreferences.edit();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The screen width in pixels later sets the consent button's height.
        sw = displayMetrics.widthPixels;
        sh = displayMetrics.heightPixels;

        typeface = Typeface.createFromAsset(getAssets(), "fonts/satisfy_regular.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Rochester-Regular.ttf");

        interstitialAppLaunch();

        Ads_Interstitial.INSTANCE.startRunnable(this);
        Ads_Interstitial.INSTANCE.loadExitInterstitial(this);
        Ads_Interstitial.INSTANCE.loadInterstitial(this);

        settingsbtn = (ImageButton) findViewById(R.id.settingsbtn);
        settingsbtn.setOnClickListener(this);

        consentInformation = ConsentInformation.getInstance(this);
        publisherIds = new String[]{"pub-0000000000000000"};
        // Holds the latest location answer, which is used here only for logging.
        asdsad = consentInformation.isRequestLocationInEeaOrUnknown();
        Log.e("AAAAAAAAAAAA", "***********" + asdsad);

        EUCONSENT_DEMO1();

        for (int i = 0; i < 6; i++) {
            imageView[i] = (ImageView) findViewById(img[i]);
            textView[i] = (TextView) findViewById(text[i]);
            imageView[i].setTag(i);
            imageView[i].setOnClickListener(this);
        }

        moreapps = new ArrayList<Integer>();

        startbtn = (Button) findViewById(R.id.startbtn);
        startbtn.setOnClickListener(this);
        startbtn.setTypeface(typeface);

        titletxt = (TextView) findViewById(R.id.title);
        titletxt.setTypeface(typeface);

        exittext = (TextView) findViewById(R.id.exitmsg);
        exittext.setTypeface(typeface);

        moreappstxt = (TextView) findViewById(R.id.moreappstxt);
        moreappstxt.setTypeface(typeface);

        yesbtn = (Button) findViewById(R.id.yesbtn);
        yesbtn.setOnClickListener(this);
        yesbtn.setTypeface(typeface);

        nobtn = (Button) findViewById(R.id.nobtn);
        nobtn.setOnClickListener(this);
        nobtn.setTypeface(typeface);

        rateusbtn = (Button) findViewById(R.id.ratebtn);
        rateusbtn.setOnClickListener(this);
        rateusbtn.setTypeface(typeface);

        exitlayout = (LinearLayout) findViewById(R.id.exitlayout);
        exitlayout.setVisibility(View.INVISIBLE);

        moreappsLayout = (LinearLayout) findViewById(R.id.moreappsview);
        moreappsLayout.setVisibility(View.INVISIBLE);

        // The static value may remain from an earlier instance; resetting it makes onResume start
        // a fresh fetch for this instance's empty lists.
        showIconAds = false;

    }

    @Override
    public void onClick(View v) {

        Map<String, String> params = new HashMap<String, String>();
        Bundle params1 = new Bundle();

        switch (v.getId()) {
            // Leaving for another screen closes the parser and stops polling. If the data was not
            // ready yet, app_link is still empty, so onResume starts a new fetch on return.
            case R.id.settingsbtn:
                if (parser != null) {
                    parser.CloseParserMA();
                }
                stopRunnable();
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.startbtn:
                if (parser != null) {
                    parser.CloseParserMA();
                }
                stopRunnable();
                Intent intent1 = new Intent(this, CategoryActivity.class);
                startActivity(intent1);
                break;

            // Confirming exit resets CategoryActivity's static flags and stops its runnable, shuts
            // down the fetch and finishes. System.gc is only a hint to the VM.
            case R.id.yesbtn:
                CategoryActivity.stopbool = true;
                CategoryActivity.startbool = false;
                CategoryActivity.i = 0;
                CategoryActivity.stopRunnable();
                CategoryActivity.exitbool = false;
                if (parser != null) {
                    parser.CloseParserMA();
                }
                stopRunnable();
                showIconAds = false;
                finish();
                System.gc();
                break;

            // Declining exit restores the normal screen and loads a fresh exit interstitial for
            // the next attempt.
            case R.id.nobtn:
                CategoryActivity.exitbool = false;
                exitlayout.setVisibility(View.INVISIBLE);
                startbtn.setVisibility(View.VISIBLE);
                titletxt.setVisibility(View.VISIBLE);
                Ads_Interstitial.INSTANCE.loadExitInterstitial(this);
                break;

            // Logs the rate tap to both analytics services, then opens the app's store page with
            // an ACTION_VIEW intent.
            case R.id.ratebtn:

                FlurryAgent.logEvent("Rate the App Clicked");
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Splash",false,false);
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;

            // Slot 0 maps through moreapps to an app position, so the name logged and the link
            // opened match the shown icon. The link already carries the referrer added during
            // display. Slots img2 to img6 repeat this with slots 1 to 5.
            case R.id.img1:
                FlurryAgent.logEvent("MoreApps Clicked");
                params.put("moreapps", app_name.get(moreapps.get(0)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);
                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon", app_name.get(moreapps.get(0)),false,false);
                uri = Uri.parse(app_link.get(moreapps.get(0)));
                intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;

            case R.id.img2:
                FlurryAgent.logEvent("MoreApps Clicked");
                params.put("moreapps", app_name.get(moreapps.get(1)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);
                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon", app_name.get(moreapps.get(1)),false,false);
                uri = Uri.parse(app_link.get(moreapps.get(1)));
                intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;

            case R.id.img3:
                FlurryAgent.logEvent("MoreApps Clicked");
                params.put("moreapps", app_name.get(moreapps.get(2)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);
                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon", app_name.get(moreapps.get(2)),false,false);
                uri = Uri.parse(app_link.get(moreapps.get(2)));
                intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;

            case R.id.img4:
                FlurryAgent.logEvent("MoreApps Clicked");
                params.put("moreapps", app_name.get(moreapps.get(3)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);
                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon", app_name.get(moreapps.get(3)),false,false);
                uri = Uri.parse(app_link.get(moreapps.get(3)));
                intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;

            case R.id.img5:
                FlurryAgent.logEvent("MoreApps Clicked");
                params.put("moreapps", app_name.get(moreapps.get(4)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);
                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon", app_name.get(moreapps.get(4)),false,false);
                uri = Uri.parse(app_link.get(moreapps.get(4)));
                intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;

            case R.id.img6:
                FlurryAgent.logEvent("MoreApps Clicked");
                params.put("moreapps", app_name.get(moreapps.get(5)));
                FlurryAgent.logEvent("MoreApps Icon Clicked", params);
                MyApplication.eventAnalytics.trackEvent("MoreApps", "icon", app_name.get(moreapps.get(5)),false,false);
                uri = Uri.parse(app_link.get(moreapps.get(5)));
                intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;

            default:
                break;
        }
    }

    /**
     * Does not call super, so back never closes the activity by itself; it only shows the exit
     * panel, and only the yes button finishes.
     */
    @Override
    public void onBackPressed() {
        exitlayout.setVisibility(View.VISIBLE);
        startbtn.setVisibility(View.INVISIBLE);
        titletxt.setVisibility(View.INVISIBLE);
    }

    /**
     * CategoryActivity.exitbool asks for the exit panel on return. The exit interstitial is shown
     * only if it has loaded, and the flag is cleared so the panel appears once. The icon grid is
     * then redisplayed (reshuffled) if it was shown before; otherwise a fetch starts only when no
     * links are held. Consent is refreshed last.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CategoryActivity.exitbool) {
            exitlayout.setVisibility(View.VISIBLE);
            startbtn.setVisibility(View.INVISIBLE);
            titletxt.setVisibility(View.INVISIBLE);
            if(Ads_Interstitial.INSTANCE.getExitInterstitial().isLoaded()) {
                Ads_Interstitial.INSTANCE.displayExitInterstitial(this);
            }
            CategoryActivity.exitbool = false;
        }
        //Moreapps
        if (showIconAds && moreapps.size() > 0) {
            MoreAppsDisplayMethod();
        } else {
            if (app_link.size() <= 0) {
                startRunnable();
            }
        }
        EUCONSENT_DEMO1();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Builds the Flurry agent with the app key before opening a session; onStop closes the
        // session.
        new FlurryAgent.Builder().build(this, MyApplication.Flurry_APIKEY);
        FlurryAgent.onStartSession(this);

        // Glide's clearDiskCache must not run on the main thread, hence the separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SplashActivity.this).clearDiskCache();
            }
        }).start();
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        stopRunnable();
        super.onDestroy();
    }

    /**
     * Sends an asynchronous consent request. The check at the end runs at once, before any answer,
     * so a user who agreed earlier sees the settings button straight away. In the callback,
     * UNKNOWN status in or near the EEA resets the local flag, shows the dialog and the settings
     * button. UNKNOWN elsewhere hides settings and clears googleads_consent_np. A known status in
     * the EEA shows settings and asks again only if no local agreement is stored. A failed update
     * changes nothing.
     */
    public void EUCONSENT_DEMO1() {
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np", false));
                if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                    if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                        editor.putBoolean("googleads_consent", false);
                        editor.commit();
                        EUCONSENT_DEMO();
                        asdsad = consentInformation.isRequestLocationInEeaOrUnknown();
                        Log.e("AAAAAAAAAAAA", "***********" + asdsad);
                        settingsbtn.setVisibility(View.VISIBLE);
                    } else {
                        settingsbtn.setVisibility(View.GONE);
                        editor.putBoolean("googleads_consent_np", false);
                        editor.commit();
                    }
                } else if ((consentInformation.isRequestLocationInEeaOrUnknown()) && (consentStatus.equals(ConsentStatus.PERSONALIZED) || consentStatus.equals(ConsentStatus.NON_PERSONALIZED))) {
                    asdsad = consentInformation.isRequestLocationInEeaOrUnknown();
                    Log.e("AAAAAAAAAAAA", "***********" + asdsad);
                    settingsbtn.setVisibility(View.VISIBLE);
                    if (!sharedPreferences.getBoolean("googleads_consent", false)) {
                        editor.putBoolean("googleads_consent", false);
                        editor.commit();
                        EUCONSENT_DEMO();
                    }
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
        if (sharedPreferences.getBoolean("googleads_consent", false)) {
            settingsbtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early while a dialog is still showing, because both onCreate and onResume lead here
     * and could stack dialogs. The dialog cannot be cancelled, so only the agree button closes it.
     * Agreeing stores both flags as true and sets the status to NON_PERSONALIZED.
     */
    public void EUCONSENT_DEMO() {

        if (dialogD != null && dialogD.isShowing()) {
            return;
        }
        View dialogView = View.inflate(SplashActivity.this, R.layout.consent_iagree, null);
        dialogD = new Dialog(SplashActivity.this);
        dialogD.getWindow();
        dialogD.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogD.setContentView(dialogView);
        dialogD.setCancelable(false);

        TextView messageview1 = (TextView) dialogD.findViewById(R.id.displayads_text);
        messageview1.setTextColor(Color.BLACK);
        Button ok = (Button) dialogD.findViewById(R.id.btn_agree);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editor.putBoolean("googleads_consent", true);
                editor.commit();
                editor.putBoolean("googleads_consent_np", true);
                editor.commit();
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentInformation.getConsentStatus());
                dialogD.cancel();
                FlurryAgent.logEvent("I Agree Button Clicked");
            }
        });

        messageview1.setText(getResources().getString(R.string.privacy_policy));
        TextView messageview2 = (TextView) dialogD.findViewById(R.id.displayads_text2);
        messageview2.setTextColor(Color.BLACK);
        messageview2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FlurryAgent.logEvent("Read Privacy Policy Clicked");
                MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Privacy_Policy",false,false);
                Uri uri = Uri.parse("https://privacy.example/privacy/");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
            }
        });

        // Text sizes and button height depend on the screen-size bucket, and the height is a
        // fraction of the width. Example with sw = 1080: xlarge gives 118 px, large 140 px and the
        // rest 162 px.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            messageview1.setTypeface(typeface2);
            messageview1.setTextSize(37);
            messageview2.setTypeface(typeface2);
            messageview2.setTextSize(33);
            ok.setTypeface(typeface2);
            ok.setTextSize(41);
            ViewGroup.LayoutParams para3 = ok.getLayoutParams();
            para3.height = (int) (sw * 0.11);


        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            messageview1.setTypeface(typeface2);
            messageview1.setTextSize(33);
            messageview2.setTypeface(typeface2);
            messageview2.setTextSize(29);
            ok.setTypeface(typeface2);
            ok.setTextSize(35);
            ViewGroup.LayoutParams para3 = ok.getLayoutParams();
            para3.height = (int) (sw * 0.13);
        } else {

            messageview1.setTypeface(typeface2);
            messageview1.setTextSize(23);
            messageview2.setTypeface(typeface2);
            messageview2.setTextSize(21);
            ok.setTypeface(typeface2);
            ok.setTextSize(27);
            ViewGroup.LayoutParams para3 = ok.getLayoutParams();
            para3.height = (int) (sw * 0.15);

        }
        // The consent answer can arrive after the activity began finishing, and showing a dialog
        // then would fail.
        if (!isFinishing()) {
            dialogD.show();
        }
    }

    /**
     * Counts app launches in preferences, once per process because of the static flag, and stops
     * at 5. Example: a stored 4 becomes 5, while a stored 5 stays 5.
     */
    private void interstitialAppLaunch() {
        if (!applaunched) {
            applaunched = true;
            int apploadcount = sharedPreferences.getInt("applaunched", 0);
            if (apploadcount <= 4) {
                editor.putInt("applaunched", apploadcount + 1);
                editor.commit();
            }
        }
    }
}
