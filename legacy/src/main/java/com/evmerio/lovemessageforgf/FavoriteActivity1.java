/*
 * Shows the messages marked as favorites in a local database and lets the user copy, share, save
 * or unmark each one, or open it as a personalized greeting. onCreate reads parallel lists of ids,
 * texts, image flags and favorite flags from DataBaseHelper, builds a page-url list from the ids,
 * and hands these same list objects to the inner adapter, which binds one row per position. The
 * personalized greeting is gated by the "lock" and "unlocked" preferences and the static flags on
 * MainActivity1. A rewarded video, or seven failed attempts counted in lockCounter, unlocks it,
 * and onResume locks it again once getDifference between the stored "date" and now reaches 5.
 * Every rewarded ad load passes through EUCONSENT_DEMO1 and Req_Admob, which pick a personalized
 * or non-personalized request before load_reward_ad runs.
 */
package com.evmerio.lovemessageforgf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flurry.android.FlurryAgent;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements RewardedVideoAdListener so that this activity can receive onRewarded: callRewardAds
 * registers it, and the personalized click registers the static activity reference again before
 * showing the ad.
 */
public class FavoriteActivity1 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Set to true on both paths that end the screen through the back flow: a plain back press and
     * "later" in the rate dialog.
     */
    public static boolean backpressed;
    /**
     * Replaced in onResume whenever the lock state changes, so that every row is rebuilt with
     * fresh holders and the lock icon matches the new state.
     */
    CustomAdapter adap;
    /**
     * Stays null until Req_Admob builds it from the consent flags; load_reward_ad passes it to the
     * rewarded ad, and only Req_Admob calls load_reward_ad.
     */
    AdRequest adRequest;
    Context context;
    File file;
    String appname = "Love Messages for GirlFriend";
    ArrayList<String> img3 = new ArrayList<>();
    RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    /**
     * Obtained in callRewardAds during onCreate; onPause and onDestroy call pause and destroy on
     * it, so it must be set before those run.
     */
    RewardedVideoAd rewardedVideoAd;
    Dialog dialogR;
    /**
     * Parallel lists indexed by row position: the same index in msg_id2, msg2, img2, fav2 and
     * pg_url2 always describes the same favorite message.
     */
    ArrayList<String> msg2, msg3, msg_id2, msg_id3, pg_url2, pg_url3;
    ArrayList<String> img2 = new ArrayList<>(),
            fav2 = new ArrayList<>(),
            fav3 = new ArrayList<>();
    /**
     * Static reference to the current instance, cast to the listener before a rewarded ad is shown
     * and passed to the interstitial from the rate dialog.
     */
    public static Activity activity;
    Activity c1;
    String imgtxt, msgtxt, trans, pgurl, favtxt;
    DataBaseHelper baseHelper;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    ConsentInformation consentInformation;
    /**
     * Screen height in pixels, passed to the adapter as screenHeight.
     */
    int sh;
    /**
     * editorAds and sharedPreferencesAds open the same "MYPREFERENCE" file as sharedPreferences
     * and editor; they hold the consent flags "googleads_consent" and "googleads_consent_np".
     */
    public static SharedPreferences.Editor editorAds;
    public static SharedPreferences sharedPreferencesAds;
    int cid;
    SharedPreferences.Editor editor;
    /**
     * Set from the screen size bucket in onCreate: 0.50 for xlarge, 0.42 for large and 0.38
     * otherwise.
     */
    float imagescaling;
    /**
     * Text of the message whose personalized button was tapped last; it travels as the "msg" extra
     * to GreetingActivity both from the click and from onResume after an unlock. Because the field
     * is static, it keeps its value across instances of this activity.
     */
    private static String greeting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The preferences are opened before callRewardAds runs, because that method reads "lock"
        // from them. The database is also opened before the favorites queries.
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_favorite1);

        // Mode 0 is MODE_PRIVATE. Both preference handles refer to one file, so a value committed
        // through either editor is visible to both.
        sharedPreferencesAds = getSharedPreferences("MYPREFERENCE", 0);
        editorAds = sharedPreferencesAds.edit();
        sharedPreferences = getSharedPreferences("MYPREFERENCE", 0);
        editor = sharedPreferences.edit();

        activity = this;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int sw = outMetrics.widthPixels;

        // Only the height is kept; it goes to the adapter.
        sh = outMetrics.heightPixels;

        LayoutInflater inflator = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // Custom action bar title view, inflated without a parent and attached later through
        // setCustomView.
        final View v = inflator.inflate(R.layout.actionitem, null);

        TextView textView = (TextView) v.findViewById(R.id.textview1);
        textView.setText("Favorites");
        // screenLayout masked with SCREENLAYOUT_SIZE_MASK yields the size bucket. The same xlarge
        // / large / other split is repeated throughout this class for text sizes, here 30, 25 and
        // 18.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            imagescaling = 0.50f;
            ((TextView) v.findViewById(R.id.textview1)).setTextSize(30);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            imagescaling = 0.42f;
            ((TextView) v.findViewById(R.id.textview1)).setTextSize(25);
        } else {
            imagescaling = 0.38f;
            ((TextView) v.findViewById(R.id.textview1)).setTextSize(18);
        }
        // Enabling home-as-up makes the home icon arrive in onOptionsItemSelected as
        // android.R.id.home, which is routed to onBackPressed.
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowCustomEnabled(true); //show custom title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Default locale language code, for example "en".
        trans = Locale.getDefault().getLanguage().toString();

        // Must run before anything touches rewardedVideoAd; when "lock" is still true (the
        // default), this also starts the consent check and the first ad load.
        callRewardAds();

        // The database name comes from resources. An IOException from createDataBase is only
        // printed, and the queries below still run.
        baseHelper = new DataBaseHelper(context, getResources().getString(R.string.dbname));
        try {
            baseHelper.createDataBase();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        msg_id2 = new ArrayList<>();
        msg2 = new ArrayList<>();
        img2 = new ArrayList<>();
        fav2 = new ArrayList<>();
        pg_url2 = new ArrayList<>();

        msg_id3 = new ArrayList<>();
        msg3 = new ArrayList<>();
        img3 = new ArrayList<>();
        fav3 = new ArrayList<>();
        pg_url3 = new ArrayList<>();

        // The four queries are read as one table: the adapter takes getItemCount from msg_id2 and
        // indexes the other lists with the same position, so they must have at least as many
        // entries, in the same order.
        msg_id2 = baseHelper.getfavMessageId();
        msg2 = baseHelper.getfavMessages();
        img2 = baseHelper.getfavImage();
        fav2 = baseHelper.getfavFavorite();
        Log.e("fav", "*****************   " + msg_id2);

        // For each favorite id, the id is parsed as an int and its page url is looked up.
        // String.valueOf turns a null result into the text "null". Because i grows by one and the
        // list starts empty, add(i, url) simply appends. A non-numeric id throws
        // NumberFormatException here.
        for (int i = 0; i < msg_id2.size(); i++) {
            String url = String.valueOf(baseHelper.getpageurl(Integer.parseInt(msg_id2.get(i))));
            pg_url2.add(i, url);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter keeps references to these same lists rather than copies, so a favorite
        // toggle writes straight into fav2, and copyText reads msg2 for the same rows.
        adap = new CustomAdapter(getApplicationContext(), msg2, msg_id2, pg_url2, img2, sh, fav2);
        recyclerView.setAdapter(adap);

        //Interstitial
        Ads_Interstitial.INSTANCE.displayInterstitial(this);

        // The initialization listener does nothing; it is not awaited before any ad loads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        //Native Banner Ad

        LinearLayout adsLayout = (LinearLayout) findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // The banner / native object is kept in a field so that onResume, onPause and onDestroy
        // can forward lifecycle calls to it.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adplaceholder);
    }

    @Override
    public void onResume() {
        // Lifecycle is forwarded to IronSource, the interstitial helper and the banner before the
        // lock state is checked.
        super.onResume();

        IronSource.onResume(this);
        Ads_Interstitial.INSTANCE.adsOnResume(this);

        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }
        try {

            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
            String formattedDatee = df.format(c);

            // When "date" was never stored, the default is the current time, so both parsed values
            // are nearly the same and the difference stays below 5.
            String datee = sharedPreferences.getString("date", formattedDatee);

            Date c1 = Calendar.getInstance().getTime();
            SimpleDateFormat df1 = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
            String formattedDate = df1.format(c1);

            // Both strings pass through the same pattern, so they share the same precision:
            // seconds, with a 12-hour hour field. A ParseException skips the relock check
            // entirely.
            int difference = MainActivity1.getDifference(df1.parse(datee), df1.parse(formattedDate));
            // The unlock has expired: the personalized button locks again, a new rewarded ad is
            // requested, and the adapter is replaced so that rows pick up the lock icon.
            if (difference >= 5) {
                MainActivity1.isFirst = true;
                editor.putBoolean("unlocked", false);
                editor.putBoolean("lock", true);
                editor.commit();
                EUCONSENT_DEMO1(3);
                adap = new CustomAdapter(getApplicationContext(), msg2, msg_id2, pg_url2, img2, sh, fav2);
                recyclerView.setAdapter(adap);
            }
        } catch (ParseException e) {
        }

        // Two flags must agree. The static unlocked is set as soon as an ad is shown or the
        // counter path runs, but the "unlocked" preference is set only by onRewarded or the
        // counter path. Closing the ad without a reward therefore opens nothing here.
        if (MainActivity1.unlocked) {
            if (sharedPreferences.getBoolean("unlocked", false)) {
                Intent in = new Intent(FavoriteActivity1.this, GreetingActivity.class);
                in.putExtra("source", "FavoriteActivity1");
                in.putExtra("msg", greeting);
                // Starts the greeting screen with the message that was tapped; the source extra
                // names this activity.
                startActivity(in);

                // lockCounter restarts from 0 so that the next locked period again needs seven
                // failed attempts before the counter path unlocks.
                MainActivity1.unlocked = false;
                MainActivity1.lockCounter = 0;
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.unlocked), Toast.LENGTH_LONG).show();
                adap = new CustomAdapter(getApplicationContext(), msg2, msg_id2, pg_url2, img2, sh, fav2);
                recyclerView.setAdapter(adap);

                // These are persisted together with "lock" set to false; the personalized click
                // then goes straight to the greeting while the difference stays below 5.
                editor.putInt("lockcounter", 0);
                editor.putBoolean("lock", false);
                editor.commit();
            }
        }
    }

    @Override
    protected void onPause() {

        // Pause is forwarded to every ad SDK before super.onPause.
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }

        Ads_Interstitial.INSTANCE.adsOnPause(this);
        rewardedVideoAd.pause(this);
        IronSource.onPause(this);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }

        // The banner object is destroyed only when present. The rewarded ad is destroyed
        // unconditionally, which relies on callRewardAds having run in onCreate.
        rewardedVideoAd.destroy(this);

        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A Flurry session is configured with the API key from MyApplication and started on every
        // onStart; onStop ends it.
        new FlurryAgent.Builder()
                .build(this, MyApplication.Flurry_APIKEY);
        FlurryAgent.onStartSession(this);

    }

    @Override
    protected void onStop() {
        // The counter is only put into the editor here; it reaches the file when a later commit
        // runs on this same editor.
        editor.putInt("lockcounter", MainActivity1.lockCounter);
        FlurryAgent.onEndSession(this);
        super.onStop();

    }

    @Override
    public void onBackPressed() {

        // "rateagain" defaults to 8, so on a fresh install the first back press shows the rate
        // dialog and stores 0. After that, AddRateClicks counts share and save taps from 0 up to
        // 8, and the dialog appears again on the next back press. Until then, back shows an
        // interstitial and finishes.
        if (sharedPreferences.getInt("rateagain", 8) == 8) {
            editor.putInt("rateagain", 0);
            editor.commit();
            RATE_DIALOG();
        } else {
            //Show Ads
            Ads_Interstitial.INSTANCE.displayInterstitial(this);
            MainActivity1.check_paused = true;
            backpressed = true;
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button behaves exactly like the system back button, including the
        // rate dialog check.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true at once on API 29 and above. Below that, it shows an explanation dialog whose
     * OK button requests WRITE_EXTERNAL_STORAGE with request code 111. The dialog is asynchronous,
     * so the second check runs immediately and returns false until permission is granted; the user
     * then has to tap again. context must be an Activity, because the OK handler casts it.
     */
    public static boolean CheckPermisson(final Context context) {
        boolean sd = false;
        int ff = Build.VERSION.SDK_INT;
        if (ff >= 29) {

        } else {

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Request For Permission");
                builder.setMessage(context.getString(R.string.requestPermissionStatement));
                builder.setCancelable(false)
                        .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                            }
                        })
                        .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        sd = true;
        return sd;
    }

    /**
     * True only when there is an active network and it reports itself connected; a null active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    /**
     * Adapter over the activity's parallel lists. It binds the text, image, favorite icon and lock
     * icon for each row, and wires each row's buttons to database, clipboard, share and save
     * actions. shfile and currentId are single fields shared by every row and are overwritten on
     * each bind or tap.
     */
    private class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
        Context cont;
        ArrayList<String> message, messageid, image, pageurl, favorite;
        LayoutInflater inflater = null;
        ViewHolder holder;
        private File shfile;
        int currentId, screenHeight, favState;

        /**
         * The list arguments are stored as references; message, messageid, image, pageurl and
         * favorite must be parallel and index-aligned.
         */
        private CustomAdapter(Context applicationContext, ArrayList<String> msg, ArrayList<String> msg_id, ArrayList<String> url, ArrayList<String> img, int sh, ArrayList<String> fav) {
            cont = applicationContext;
            message = msg;
            messageid = msg_id;
            pageurl = url;
            image = img;
            favorite = fav;
            screenHeight = sh;

            inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated against the parent for layout params but not attached; RecyclerView
            // attaches it.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item1, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder finalHolder, final int position) {

            // An image flag of "1" means the row has a picture. Save, share and the picture are
            // shown, and the buttons get weight 0.25 for four across. Otherwise save and the
            // picture are removed, share keeps its space as INVISIBLE, and the weight becomes
            // 0.33. Both branches set visibility because holders are reused between rows.
            if (image.get(position).equals("1")) {
                finalHolder.saveimg.setVisibility(View.VISIBLE);
                finalHolder.mainimg.setVisibility(View.VISIBLE);
                finalHolder.shareimg.setVisibility(View.VISIBLE);
                finalHolder.mainimg.setVisibility(View.VISIBLE);
                finalHolder.saveimgtext.setVisibility(View.VISIBLE);
                // A single LayoutParams object, taken from shareimg, is assigned to every button,
                // so they all share one weight and height. Heights are in pixels: 90 or 60 here
                // and 65 or 60 below. On normal screens the inflated height is kept.
                LinearLayout.LayoutParams big = (LinearLayout.LayoutParams) finalHolder.shareimg.getLayoutParams();
                big.weight = 0.25f;
                if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    big.height = 90;
                } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    big.height = 60;
                }
                finalHolder.shareimg.setLayoutParams(big);
                finalHolder.copyimg.setLayoutParams(big);
                finalHolder.favimg.setLayoutParams(big);
                finalHolder.saveimg.setLayoutParams(big);

            } else {
                finalHolder.saveimg.setVisibility(View.GONE);
                finalHolder.shareimg.setVisibility(View.INVISIBLE);
                finalHolder.mainimg.setVisibility(View.GONE);
                finalHolder.saveimgtext.setVisibility(View.GONE);
                finalHolder.shareimgtext.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams big1 = (LinearLayout.LayoutParams) finalHolder.shareimg.getLayoutParams();
                big1.weight = 0.33f;
                if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    big1.height = 65;
                } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    big1.height = 60;
                }
                finalHolder.shareimg.setLayoutParams(big1);
                finalHolder.copyimg.setLayoutParams(big1);
                finalHolder.favimg.setLayoutParams(big1);
            }

            currentId = Integer.parseInt(messageid.get(position));

            // Image url = image_url + urladd + "/" + id + "-" + page url lowercased with spaces
            // removed + ".jpg". For example, id 12 with page url "Good Night" ends in
            // "/12-goodnight.jpg". The share and save handlers rebuild the same url.
            final String url = CategoryActivity.image_url + getResources().getString(R.string.urladd) + "/" + currentId + "-" + pageurl.get(position).toLowerCase().replace(" ", "") + ".jpg";

            // The picture is loaded even for rows where mainimg is GONE. The loading drawable
            // serves as the thumbnail until the full image arrives.
            Glide.with(cont)
                    .load(url)
                    .thumbnail(Glide.with(cont).load(R.drawable.loadingddd))
                    .fitCenter()
                    .into(finalHolder.mainimg);
            // The favorite flag is a numeric string: "0" shows the empty icon, and any other
            // number shows the filled one.
            if (Integer.parseInt(favorite.get(position).toString()) == 0) {
                finalHolder.favimg.setImageResource(R.drawable.favnot);
            } else {
                finalHolder.favimg.setImageResource(R.drawable.fav);
            }

            // Messages are stored as HTML and rendered through Html.fromHtml.
            finalHolder.msgtxt.setText(Html.fromHtml(message.get(position)));
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                finalHolder.msgtxt.setTextSize(28);
                finalHolder.personalized.setTextSize(28);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                finalHolder.msgtxt.setTextSize(23);
                finalHolder.personalized.setTextSize(23);
            } else {
                finalHolder.msgtxt.setTextSize(16);
                finalHolder.personalized.setTextSize(16);
            }

            // The "lock" preference defaults to true. The lock icon and 50-pixel right padding are
            // only ever added here, never removed; onResume installs a new adapter when the lock
            // state changes.
            if (sharedPreferences.getBoolean("lock", true)) {
                Log.e("kkkkkkkk", "jjjjjj");
                finalHolder.personalized.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lockblack, 0);
                finalHolder.personalized.setPadding(0, 0, 50, 0);
            }

            // Each button carries its row position as a tag; the favorite handler copies the tag
            // onto the clicked view.
            finalHolder.shareimg.setTag(position);
            finalHolder.share_text.setTag(position);
            finalHolder.saveimg.setTag(position);
            finalHolder.copyimg.setTag(position);
            finalHolder.favimg.setTag(position);
            finalHolder.favimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // v is the favorite ImageView itself, and View.findViewById returns the view
                    // when its own id matches, so ffimg is that same button.
                    ImageView ffimg = (ImageView) v.findViewById(R.id.fav);
                    ffimg.setTag(finalHolder.favimg.getTag());

                    // Toggles between 0 and 1. The database gets the new flag for this message id,
                    // and the shared favorite list is updated. The row stays on screen after
                    // unmarking, because the list is not reloaded, so it can be marked again. The
                    // rebind requested by notifyDataSetChanged runs on the next layout pass, after
                    // favorite.set has stored the new value.
                    favState = Integer.parseInt(favorite.get(position));
                    if (favState == 0) {

                        ffimg.setImageResource(R.drawable.fav);

                        baseHelper.updateFavorite(1, Integer.parseInt(messageid.get(position)));
                        Toast.makeText(getApplicationContext(), cont.getResources().getString(R.string.markedfav), Toast.LENGTH_LONG).show();
                        ffimg.invalidate();
                        notifyDataSetChanged();
                        favorite.set(position, "1");
                    } else if (favState == 1) {
                        ffimg.setImageResource(R.drawable.favnot);
                        baseHelper.updateFavorite(0, Integer.parseInt(messageid.get(position)));
                        Toast.makeText(getApplicationContext(), cont.getResources().getString(R.string.unmarkedfav), Toast.LENGTH_LONG).show();
                        ffimg.invalidate();
                        notifyDataSetChanged();
                        favorite.set(position, "0");

                    }
                }
            });
            finalHolder.copyimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlurryAgent.logEvent("Copy Button Clicked(Favorite)");
                    MyApplication.eventAnalytics.trackEvent("Option_Buttons", "copy", "Favorites", false, false);
                    MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Copy_Favorite", false, false);
                    // copyText reads msg2, the same list object as message, so position selects
                    // the same text.
                    copyText(position);
                }
            });
            finalHolder.shareimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when permission is missing; CheckPermisson has already shown
                    // its dialog.
                    if (CheckPermisson(FavoriteActivity1.this)) {
                        FlurryAgent.logEvent("Share Image Clicked(Favorite)-google");
                        MyApplication.eventAnalytics.trackEvent("Option_Buttons", "share_image", "Favorites", false, false);
                        MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Save_Image_Favorite", false, false);

                        currentId = Integer.parseInt(messageid.get(position));
                        final String url = CategoryActivity.image_url + getResources().getString(R.string.urladd) + "/" + currentId + "-" + pageurl
                                .get(position).toLowerCase().replace(" ", "") + ".jpg";

                        if (isNetworkAvailable()) {
                            try {
                                if (Integer.parseInt(image.get(position).toString()) == 1) {

                                    Glide.with(getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transitions) {
                                            final File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                            shfile = new File(file, appname + "-" + messageid.get(position) + ".jpg");
                                            FileOutputStream fileOutputStream = null;
                                            try {
                                                fileOutputStream = new FileOutputStream(shfile);
                                                resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                                try {
                                                    fileOutputStream.flush();
                                                    fileOutputStream.close();

                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                                Toast.makeText(getApplicationContext(),
                                                        "Go to settings and allow storage permission for this app \"Love Message for Girlfriend\"", Toast.LENGTH_LONG).show();
                                            }
                                            // shfile is an adapter field set just above; if
                                            // opening the stream failed, it still names the file
                                            // path passed to FileProvider.
                                            Uri imageUri = FileProvider.getUriForFile(FavoriteActivity1.this, "com.evmerio.lovemessageforgf.provider", shfile);
                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                            String shareMessage = String.valueOf(Html.fromHtml("<br><br>\n" + getResources().getString(R.string.sharegreet1) + "\nhttps://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf"));
                                            intent.setType("image/*");
                                            intent.putExtra(Intent.EXTRA_SUBJECT, appname);
                                            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                            startActivity(Intent.createChooser(intent, "Share via..."));
                                        }
                                    });

                                } else {

                                    String shareMessage = String.valueOf(Html.fromHtml("<br><br>\n" + getResources().getString(R.string.sharegreet1) + "\nhttps://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf"));
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    i.setType("image/*");
                                    i.putExtra(Intent.EXTRA_SUBJECT, appname);
                                    i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                    startActivity(Intent.createChooser(i, "Share via..."));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // When offline, a non-cancelable dialog offers one Retry, which
                            // repeats the same steps once; Cancel only closes the dialog.
                            AlertDialog.Builder builder = new AlertDialog.Builder(FavoriteActivity1.this);
                            builder.setTitle("Error");
                            builder.setMessage("Connection error. You must connect to Wi-Fi or cellular data network.");
                            builder.setCancelable(false)
                                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (isNetworkAvailable()) {
                                                try {
                                                    if (Integer.parseInt(image.get(position).toString()) == 1) {

                                                        Glide.with(getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transitions) {
                                                                final File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                                                shfile = new File(file, appname + "-" + messageid.get(position) + ".jpg");
                                                                FileOutputStream fileOutputStream = null;
                                                                try {
                                                                    fileOutputStream = new FileOutputStream(shfile);
                                                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                                                    try {
                                                                        fileOutputStream.flush();
                                                                        fileOutputStream.close();

                                                                    } catch (IOException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } catch (FileNotFoundException e) {
                                                                    e.printStackTrace();
                                                                    Toast.makeText(getApplicationContext(),
                                                                            "Go to settings and allow storage permission for this app \"Love Message for Girlfriend\"", Toast.LENGTH_LONG).show();

                                                                }
                                                                Uri imageUri = Uri.fromFile(shfile);
                                                                Intent intent = new Intent(Intent.ACTION_SEND);
                                                                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                                                String shareMessage = String.valueOf(Html.fromHtml("<br><br>\n" + getResources().getString(R.string.sharegreet1) + "\nhttps://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf"));
                                                                intent.setType("image/*");
                                                                intent.putExtra(Intent.EXTRA_SUBJECT, appname);
                                                                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                                                startActivity(Intent.createChooser(intent, "Share via..."));
                                                            }
                                                        });

                                                    } else {

                                                        String shareMessage = String.valueOf(Html.fromHtml("<br><br>\n" + getResources().getString(R.string.sharegreet1) + "\nhttps://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf"));
                                                        Intent i = new Intent(Intent.ACTION_SEND);
                                                        i.setType("image/*");
                                                        i.putExtra(Intent.EXTRA_SUBJECT, appname);
                                                        i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                                        startActivity(Intent.createChooser(i, "Share via..."));
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {

                                                Toast.makeText(FavoriteActivity1.this, "Connection error.", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }

                        // A rate click is counted as soon as permission passes, before the
                        // download finishes and whatever its outcome.
                        AddRateClicks();
                    }
                }
            });

            finalHolder.share_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlurryAgent.logEvent("Share Text Clicked (Favorite)-google");
                    MyApplication.eventAnalytics.trackEvent("Option_Buttons", "share_text", "Favorites", false, false);
                    MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Save_Text_Favorite", false, false);

                    currentId = Integer.parseInt(messageid.get(position));
                    Intent i = new Intent(Intent.ACTION_SEND);   //share quote
                    // The HTML message plus the share greeting is flattened to plain text by
                    // Html.fromHtml and offered through a chooser.
                    String shareMessage = String.valueOf(Html.fromHtml(message.get(position) + "<br><br>\n" + getResources().getString(R.string.sharegreet1) + "\nhttps://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf"));
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, appname);
                    i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(i, "Share via..."));

                }
            });
            finalHolder.saveimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same permission, network and Retry structure as sharing; the downloaded
                    // bitmap is handed to saveImage, with the message id as the file name.
                    if (CheckPermisson(FavoriteActivity1.this)) {

                        MyApplication.eventAnalytics.trackEvent("Option_Buttons", "save", "Favorites", false, false);
                        MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Save_Image_Favorite", false, false);
                        currentId = Integer.parseInt(messageid.get(position));
                        final String url = CategoryActivity.image_url + getResources().getString(R.string.urladd) + "/" + currentId + "-" + pageurl.get(position).toLowerCase().replace(" ", "") + ".jpg";
                        try {
                            if (isNetworkAvailable()) {
                                Glide.with(getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transitions) {
                                        saveImage(resource, Integer.parseInt(messageid.get(position).toString()));
                                    }
                                });
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(FavoriteActivity1.this);
                                builder.setTitle("Error");
                                builder.setMessage("Connection error. You must connect to Wi-Fi or cellular data network.");
                                builder.setCancelable(false)
                                        .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (isNetworkAvailable()) {
                                                    Glide.with(getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transitions) {
                                                            saveImage(resource, Integer.parseInt(messageid.get(position).toString()));
                                                        }
                                                    });

                                                } else {

                                                    Toast.makeText(FavoriteActivity1.this, "Connection error.", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AddRateClicks();
                    }
                }
            });

            finalHolder.personalized.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stored before any check, so that onResume can launch the greeting with this
                    // text after an unlock finishes.
                    greeting = message.get(position);
                    try {
                        Date c = Calendar.getInstance().getTime();
                        SimpleDateFormat df = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
                        String formattedDate = df.format(c);

                        // As in onResume, a missing "date" defaults to now, giving a difference
                        // below 5.
                        String date = sharedPreferences.getString("date", formattedDate);

                        Date c1 = Calendar.getInstance().getTime();
                        SimpleDateFormat df1 = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
                        String formattedDate1 = df1.format(c1);

                        int difference = MainActivity1.getDifference(df1.parse(date), df1.parse(formattedDate1));

                        // While locked, a loaded ad is shown and the static unlocked flag is set;
                        // onRewarded then persists the unlock. When no ad is loaded, each tap adds
                        // one to lockCounter and requests a new ad. Starting from 0, seven failed
                        // taps bring it to 7, and the eighth tap unlocks without an ad.
                        if (sharedPreferences.getBoolean("lock", true)) {
                            if (isNetworkAvailable()) {
                                if (rewardedVideoAd.isLoaded()) {

                                    // The listener is reset to this instance right before show, so
                                    // onRewarded reaches the activity that is currently visible.
                                    rewardedVideoAd.setRewardedVideoAdListener((RewardedVideoAdListener) activity);
                                    rewardedVideoAd.show();
                                    MainActivity1.unlocked = true;

                                } else {

                                    if (MainActivity1.lockCounter >= 7) {

                                        MainActivity1.unlocked = true;
                                        editor.putBoolean("unlocked", true);
                                        editor.putString("date", formattedDate1);
                                        editor.commit();
                                        FlurryAgent.logEvent("Personalized greetings unlocked");
                                        MyApplication.eventAnalytics.trackEvent("Reward_Lock", "ads", "Personalised_Displayed", false, false);
                                        // onResume is called directly so that it sees both
                                        // unlocked flags and starts GreetingActivity immediately,
                                        // resetting the counter and the lock.
                                        onResume();

                                    } else {

                                        MainActivity1.lockCounter++;
                                        EUCONSENT_DEMO1(3);
                                        Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_SHORT).show();
                                        MyApplication.eventAnalytics.trackEvent("Reward_Lock", "ads", "Personalised_Try_Again", false, false);
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                            }

                        } else if (difference < 5) {

                            editor.putBoolean("unlocked", false);
                            if (MainActivity1.isFirst) {
                                MainActivity1.isFirst = false;
                            }
                            editor.commit();
                            // Requests the next rewarded ad while the user is on the greeting
                            // screen.
                            EUCONSENT_DEMO1(3);
                            Intent i = new Intent(cont, GreetingActivity.class);
                            i.putExtra("source", "FavoriteActivity1");
                            i.putExtra("msg", greeting);
                            startActivity(i);
                        }
                    } catch (ParseException e) {
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count comes from the id list alone; every other list is indexed up to this size.
            return messageid.size();
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Looks up each row view once, so binding avoids repeated findViewById calls. share_text
         * is an ImageView button, and personalized is the lockable greeting button.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView msgtxt;
            ImageView mainimg, copyimg, saveimg, favimg, shareimg, share_text;
            Button personalized;
            TextView saveimgtext;
            TextView shareimgtext;

            public ViewHolder(View view) {
                super(view);

                msgtxt = (TextView) view.findViewById(R.id.msgtxt);
                mainimg = (ImageView) view.findViewById(R.id.myImage);
                copyimg = (ImageView) view.findViewById(R.id.copy);
                saveimg = (ImageView) view.findViewById(R.id.save);
                favimg = (ImageView) view.findViewById(R.id.fav);
                shareimg = (ImageView) view.findViewById(R.id.share);
                share_text = (ImageView) view.findViewById(R.id.share_text);
                personalized = (Button) view.findViewById(R.id.personalized);
                saveimgtext = (TextView) view.findViewById(R.id.gif_text_download);
                shareimgtext = (TextView) view.findViewById(R.id.gif_text_share);
            }
        }
    }

    /**
     * id is a row position into msg2, not a message id. The copied text is the HTML message plus
     * the share greeting, flattened by Html.fromHtml. The content ClipboardManager is used from
     * API 11, and the older text clipboard below that.
     */
    public void copyText(int id) {

        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", Html.fromHtml(msg2.get(id) + "<br><br>\n" + getResources().getString(R.string.sharegreet1) + "\nhttps://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf"));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_LONG).show();
        } else {

            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(Html.fromHtml(msg2.get(id) + "<br><br>\n" + getResources().getString(R.string.sharegreet1) + "\nhttps://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf"));
            Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * name is the message id. On API 29 and above, a MediaStore row named name + ".jpeg" is
     * inserted under Pictures/<app_name> and written at JPEG quality 95. Below that, name + ".jpg"
     * is written straight into the external storage root at quality 100, and the media scanner is
     * notified. For id 12, that gives "12.jpeg" in the gallery folder or "12.jpg" at the storage
     * root.
     */
    public void saveImage(@NonNull final Bitmap resource, int name) {

        try {
            String fileName = name + ".jpeg";
            String path = Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name);
            Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH is read by MediaStore only on API 29 and above, which is the only
            // branch that uses these values.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);

            ContentResolver contentResolver = context.getContentResolver();
            OutputStream fos = null;
            if (Build.VERSION.SDK_INT >= 29) {
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // failures are only logged; a null uri or stream ends in the outer catch
                if (uri == null) {
                    new IOException("Failed .............").printStackTrace();
                }
                try {
                    fos = contentResolver.openOutputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fos == null) {
                    Log.e("Stream", "Stream is null");
                    new IOException("Failed .............").printStackTrace();
                }
                // compress returns false when the bitmap could not be written; the code only logs
                // this and still flushes and closes.
                if (!resource.compress(Bitmap.CompressFormat.JPEG, 95, fos)) {
                    Log.e("Stream", "reached false");
                    new IOException("Failed .............").printStackTrace();
                }
                fos.flush();
                fos.close();

                Toast.makeText(context, "Image is saved in gallery ", Toast.LENGTH_SHORT).show();
            } else {
                File dir = Environment.getExternalStorageDirectory();
                // The written file is kept in the activity field so that the media scan below can
                // build its uri.
                file = new File(dir, name + ".jpg");
                FileOutputStream fos1 = null;
                try {
                    fos1 = new FileOutputStream(file);
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, fos1);
                    try {
                        fos1.flush();
                        fos1.close();

                        Toast.makeText(this, "Image is saved in your gallery", Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Go to settings and allow storage permission for this app \"Love Message for Girlfriend\"", Toast.LENGTH_LONG).show();
                }
                // Only this pre-29 branch logs the Flurry save event.
                FlurryAgent.logEvent("Image saved(Favorite)-google");
                Log.e("aa", "tracker - save IMAge Button Click");
                // From KitKat on, only the single saved file is scanned; older versions broadcast
                // a media-mounted intent for the whole external storage.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);
                } else {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from Req_Admob, right after adRequest has been built.
     */
    public void load_reward_ad() {
        rewardedVideoAd.loadAd(MyApplication.AD_UNIT_ID_REWARDS_GREETINGS, adRequest);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Only counts when the static unlocked flag was set just before show. It persists
        // "unlocked" and the current time as "date", which starts the window that onResume
        // measures with getDifference.
        if (MainActivity1.unlocked) {
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
            String formattedDate = df.format(c);
            editor.putBoolean("unlocked", true);
            editor.putString("date", formattedDate);
            editor.commit();
            FlurryAgent.logEvent("Personalized greetings unlocked");
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    /**
     * Nothing reacts to the load; the personalized click checks isLoaded when tapped instead.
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
    public void onRewardedVideoCompleted() {

    }

    private void callRewardAds() {
        // Gets the SDK's rewarded ad instance and makes this activity its listener. An ad is
        // requested only while "lock" is true, since an unlocked user does not need one until
        // onResume relocks.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        if (sharedPreferences.getBoolean("lock", true)) {
            EUCONSENT_DEMO1(3);
        }
    }

    /**
     * Binds a native ad's headline, call-to-action, icon, price and star rating to the views found
     * by id. Missing assets hide their view: the icon is GONE, and the others are INVISIBLE so
     * they keep their space. setNativeAd is called last, after every asset view is registered and
     * filled.
     */
    private void populateAppInstallAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getCallToAction() == null) {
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
        adView.setNativeAd(nativeAd);
    }


    /**
     * id selects what Req_Admob loads afterwards; 3 means the rewarded ad. When either stored
     * consent flag is true, or the request location is outside the EEA, the request goes out
     * directly. Otherwise the consent SDK is asked. An UNKNOWN status inside the EEA stores the
     * non-personalized flag and sets NON_PERSONALIZED first. Every callback path, failure
     * included, ends in Req_Admob.
     */
    public void EUCONSENT_DEMO1(final int id) {
        consentInformation = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        if ((sharedPreferencesAds.getBoolean("googleads_consent_np", false))
                || (sharedPreferencesAds.getBoolean("googleads_consent", false))) {
            Req_Admob(id);
        } else {
            if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
                Req_Admob(id);
                return;
            }
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                            editorAds.putBoolean("googleads_consent_np", true);
                            editorAds.commit();

                            consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            Req_Admob(id);
                        } else {
                            Req_Admob(id);
                        }
                    } else {
                        Req_Admob(id);
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String s) {

                    Req_Admob(id);
                }
            });

        }
    }

    void Req_Admob(int id) {
        // When "googleads_consent_np" is set, the request carries the extra "npa" = "1" through
        // AdMobAdapter, which asks for non-personalized ads; otherwise a plain request is built.
        if (!sharedPreferencesAds.getBoolean("googleads_consent_np", false)) { //P_
            adRequest = new AdRequest.Builder()
                    .build();
            Log.e("AAAAAAAA", "ADS********************_P");
        } else { //NON_P_
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        // Only id 3 loads anything; any other id just leaves a freshly built adRequest.
        switch (id) {

            case 3:
                load_reward_ad();
                break;

        }
    }
//    **************************************** RATING **********************************************
    public void AddRateClicks() {
        // Adds one to "rateagain" while it is below 8 and stops at 8; onBackPressed resets it to 0
        // when it shows the rate dialog.
        if (sharedPreferences.getInt("rateagain", 8) < 8) {
            int a = sharedPreferences.getInt("rateagain", 8) + 1;
            editor.putInt("rateagain", a);
            editor.commit();
            Log.e("clicks ", "" + a);
        }
    }

    /**
     * The rate prompt shown by onBackPressed, which has already reset "rateagain" to 0. It is not
     * cancelable, so the user must choose: "yes" opens the app's store page and finishes, while
     * "later" shows an interstitial and finishes as a normal back would.
     */
    private void RATE_DIALOG() {
        View view = View.inflate(this, R.layout.rateus_dialog, null);
        dialogR = new Dialog(FavoriteActivity1.this);
        Window window = dialogR.getWindow();
        // requestFeature must be called before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(view);
        dialogR.setCancelable(false);

        TextView tv;
        tv = (TextView) dialogR.findViewById(R.id.ratedailog_text);
        tv.setTextColor(Color.BLACK);
        tv.setText(getResources().getString(R.string.rate_us));

        Button d_yes = (Button) dialogR.findViewById(R.id.btn_yes);
        Button d_later = (Button) dialogR.findViewById(R.id.btn_later);

        d_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, String> params = new HashMap<>();
                params.put("Rate", "Yes I will Clicked");
                FlurryAgent.logEvent("Rate", params);

                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Yes_I_will", false, false);
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf");
                Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(gotoMarket);
                finish();
                dialogR.cancel();
            }
        });

        d_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, String> params = new HashMap<>();
                params.put("Rate", "Rate Later Clicked");
                FlurryAgent.logEvent("Rate", params);

                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Later", false, false);

                //Show Ads
                Ads_Interstitial.INSTANCE.displayInterstitial(activity);

                MainActivity1.check_paused = true;
                backpressed = true;
                finish();
                dialogR.cancel();
            }
        });

        // Dialog text sizes follow the same size buckets: 32/30 on xlarge, 28/26 on large and
        // 20/18 otherwise.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            tv.setTextSize(32);
            d_yes.setTextSize(30);
            d_later.setTextSize(30);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            tv.setTextSize(28);
            d_yes.setTextSize(26);
            d_later.setTextSize(26);
        } else {
            tv.setTextSize(20);
            d_yes.setTextSize(18);
            d_later.setTextSize(18);
        }
        // The dialog is skipped when the activity is already finishing, since it would have no
        // live window to attach to.
        if (!isFinishing()) {
            dialogR.show();
        }

    }
}
