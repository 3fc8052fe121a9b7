/*
 * Shows the home grid of message categories and runs the ads, the cross-promotion popup and the
 * unlock logic around it. onCreate reads category ids and titles from DataBaseHelper and flags
 * some titles as premium. It builds a two-column RecyclerView, sets up two interstitials, and
 * starts a background fetch of the image base URL. The static Runnable changeAdBool, driven by
 * startRunnable/stopRunnable and the flags i, startbool, showbool and stopbool, times the
 * interstitial interval. changeAdBoolMoreapps polls a MoreappsData parser and then fills parallel
 * static lists that DisplayPopupAds uses for a full-page dialog. EUCONSENT_DEMO1 and Req_Admob
 * build the shared adRequest from consent flags. Most state is static and read by static methods,
 * so sharedPreferences, context and activity must be assigned in onCreate before any of them run.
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
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.moreappslibrary.MoreappsData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class CategoryActivity extends AppCompatActivity implements RewardedVideoAdListener {
	/**
	 * Shuffled order of popup entry indices; DisplayPopupAds reads it round-robin through cnt.
	 */
	static ArrayList<Integer> r = new ArrayList<>();
	/**
	 * Index of the popup entry chosen for the dialog being built; the install click captures it in
	 * finalRan because later popups overwrite this static.
	 */
	static int ran;
	DataBaseHelper baseHelper;

	int cid;
	/**
	 * Parallel to pgtitle: 1 for a premium title, 0 otherwise, handed to CategoryAdapter together
	 * with Cid and pgtitle.
	 */
	static ArrayList<Integer> premiums;

	/**
	 * Timed interstitial; its listener re-arms the interval countdown each time it is closed.
	 */
	public static InterstitialAd interstitial;
	/**
	 * Exit interstitial; closing it reveals the yes/no exit panel.
	 */
	private static InterstitialAd interstitial2;
	private static AdLoader adLoader;
	public static RewardedVideoAd mAd;
	/**
	 * Two-phase timer built in the static block: the first run posts itself after the interval,
	 * the second marks the interval as elapsed.
	 */
	public static Runnable changeAdBool;
	ArrayList<String> Cat = new ArrayList<String>();
	/**
	 * Category titles in the same order as Cid, both read from the database.
	 */
	static ArrayList<String> pgtitle;
	/**
	 * Thumbnail drawables passed to CategoryAdapter alongside Cid and pgtitle; that adapter
	 * decides how positions line up.
	 */
	public static int[] mThumbIds = {
			R.drawable.love_gifs,
			R.drawable.lovegreetings,
			R.drawable.uniqmsg,
			R.drawable.msgstrength,
			R.drawable.loveletters,
			R.drawable.longdistance,
			R.drawable.name_on_cake,
			R.drawable.adlovestr,
			R.drawable.romanticshorttxt,
			R.drawable.rateunlock,
			R.drawable.sweetest,
			R.drawable.heartfelt,
			R.drawable.cutelovepoems,
			R.drawable.lovemsg,

			R.drawable.poems,
			R.drawable.cute,

	};

	/**
	 * True while the image-URL fetch is running and false once it gets a response or fails;
	 * onCreate and onResume skip starting a second fetch while it is set.
	 */
	public static boolean IsInBackground = false;

	static ArrayList<String> Cid = new ArrayList<String>();
	RecyclerView recView;
	static CategoryAdapter categoryAdapter;
	static SharedPreferences.Editor editor1;
	static SharedPreferences prefs;
	public Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
	/**
	 * Phase of changeAdBool: 0 means the next run arms the timer, 1 means the next run is the
	 * timer firing.
	 */
	static int i = 0;
	public static Handler mHandler = new Handler();
	/**
	 * Set true once the interval has elapsed; startRunnable clears it when a new countdown starts.
	 */
	public static boolean showbool = false;
	/**
	 * stopRunnable removes the pending timer only while this is true.
	 */
	public static boolean stopbool = false;
	/**
	 * True from the moment a countdown is armed; startRunnable does nothing while it is set, so it
	 * stays idle after the interval fires until onAdClosed or the exit button clears it.
	 */
	public static boolean startbool = false;
	int sw;
	int sh;
	RelativeLayout exitrelative;
	TextView exittxt;
	Button btnn, btny;
	/**
	 * Scale chosen by screen size class in onCreate: 0.3 for extra large, 0.23 for large, 0.21
	 * otherwise.
	 */
	float imagescaling;
	/**
	 * exitbool is set by the back press; onResume finishes the activity when it is set, and the
	 * favorites menu item is ignored after that.
	 */
	public static Boolean exitbool = false, apprated = false;
	/**
	 * When true, onResume restarts the image-URL fetch and clears it.
	 */
	public static boolean check_paused;
	public static boolean showrateus;
	public static boolean rewarded_name_on_cake = false;
	/**
	 * One-shot trigger consumed by method1 to open the name-on-cake screen once it is unlocked.
	 */
	public static boolean apprated1;
	/**
	 * One-shot trigger consumed by method2 to open the premium messages screen.
	 */
	public static Boolean apprated3 = false;
	static SharedPreferences sharedPreferences;
	static SharedPreferences.Editor editor;
	public static boolean isFirst = true;
	public static boolean isFirst3 = true;
	/**
	 * Base URL for category images; it holds a fixed default until ImageUrlString replaces it with
	 * the server answer plus a path suffix.
	 */
	public static String image_url = "";
	GifDataBaseHelper gifbasehelper;
	public static String mediumicon = "Moreapps_PopupBanner";
	/**
	 * Loaded from the "msgbf" key "lockcounter2"; reset to 0 when name-on-cake unlocks and written
	 * back in onStop.
	 */
	public static int lockCounter2;
	DisplayMetrics displayMetrics;
	public static int height;
	public static int width;

	public static RewardLockAds rewardedAd;

	static Typeface typeface;
	public static Typeface typeface_cat;

	String trans;

	/**
	 * Interval between timed interstitials, reset to 20000 ms in every onStart.
	 */
	public static int interstitialTimer; //time in milliseconds

	/**
	 * Drives the 200 ms poll that waits for the more-apps feed to finish loading.
	 */
	private static Handler mHandlerMoreapps = new Handler();
	private static boolean startboolMoreapps = false;
	private UnifiedNativeAd nativeAd;

	/**
	 * app_name through install_textcolor are parallel lists from the more-apps feed; index k in
	 * each describes the same promoted entry.
	 */
	private static ArrayList<String> app_name = new ArrayList<String>();
	private static ArrayList<String> icon_name = new ArrayList<String>();
	private static ArrayList<String> btn_text = new ArrayList<String>();
	private static ArrayList<String> bigbanner1_name = new ArrayList<String>();
	private static ArrayList<String> app_link = new ArrayList<String>();
	private static ArrayList<String> campaign_name = new ArrayList<String>();
	private static ArrayList<String> short_dec = new ArrayList<String>();
	private static ArrayList<String> long_dec = new ArrayList<String>();
	private static ArrayList<String> install_btncolor = new ArrayList<String>();
	private static ArrayList<String> install_textcolor = new ArrayList<String>();
	/**
	 * Cleared in onCreate and not filled in this class.
	 */
	public static List<Object> mRecyclerViewItems = new ArrayList<>();

	private static String source = "GF_Messages";
	private static String mediumpopupbanner = "Moreapps_PopupBanner";
	public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;
	private static MoreappsData parser1;
	/**
	 * Set once the feed is loaded; onResume then shows the popup instead of fetching the feed
	 * again.
	 */
	private static boolean showPopupAds = false;
	static Context context;
	static Activity activity;
	private static Runnable changeAdBoolMoreapps;

	/**
	 * Whether r has already been filled this session; onBackPressed clears it.
	 */
	public static Boolean s_popupads = false;
	/**
	 * Position in r of the next popup entry; it wraps to 0 after the last index.
	 */
	public static int cnt = 0;
	/**
	 * Keeps a second popup dialog from stacking on an open one; it is cleared by the close or
	 * install button.
	 */
	static boolean isDialogOpened = false;
	/**
	 * Throttle cycle 0 -> 1 -> 2 -> 0: the dialog is shown only when showcnt is 0, so it appears
	 * on one of every three eligible DisplayPopupAds calls.
	 */
	public static int showcnt = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);


		activity = this;
		context = this;

		// Starting false means the first onResume fetches the feed, unless app_link is already
		// filled; the static lists survive a recreated activity.
		showPopupAds = false;

		MORE_APPS = new int[0];
		{
			// The "msgbf" file holds the lock counter, the date2/date3 timestamps and the
			// nameoncake unlock flag.
			prefs = getApplicationContext().getSharedPreferences("msgbf", Context.MODE_PRIVATE);
			editor1 = prefs.edit();
			lockCounter2 = prefs.getInt("lockcounter2", 0);

			// "MYPREFERENCE" holds firstinstall, the consent flags and applaunched; it is static
			// because EUCONSENT_DEMO1, Req_Admob and changeAdBool read it, so it must be set
			// before they run.
			sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();

			displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			height = displayMetrics.heightPixels;
			width = displayMetrics.widthPixels;

			typeface_cat = Typeface.createFromAsset(getAssets(), "fonts/satisfy_regular.ttf");

			baseHelper = new DataBaseHelper(this,getResources().getString(R.string.dbname));
			try {
				// A failed copy is only logged, and getCatid and getCategory below still run
				// against whatever database exists.
				baseHelper.createDataBase();
			}
			catch (IOException e) {
				e.printStackTrace();
			}

			rewardedAd = new RewardLockAds();
			// Preloads the rewarded ad that can unlock the name-on-cake category.
			rewardedAd.loadRewardedAd(this, MyApplication.AD_UNIT_ID_REWARDS_NAME_CAKE);

			if (Build.VERSION.SDK_INT > 9) {
				// permitAll lets network and disk calls on the main thread run without StrictMode
				// throwing NetworkOnMainThreadException.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			CookieManager cookieManager = new CookieManager();
			// Installs a process-wide cookie store used by java.net URL connections, including the
			// HTTPS fetch in ImageUrlString.
			CookieHandler.setDefault(cookieManager);


			check_paused = false;

			// Starts the image-URL fetch unless one is already running.
			if (!IsInBackground) {
				new Async().execute();
			}

			//preferences value
			if (!sharedPreferences.getBoolean("firstinstall", false)) {
				editor.putBoolean("firstinstall", true);
				editor.commit();
			}


			// Points MainActivity1's static preferences at the same file so both screens share
			// flags.
			MainActivity1.sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
			MainActivity1.editor = MainActivity1.sharedPreferences.edit();

			recView = (RecyclerView) findViewById(R.id.categorygrid);


			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			sw = dm.widthPixels;
			sh = dm.heightPixels;

			final LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View mCustomView = inflater.inflate(R.layout.actionitem, null);

			exitrelative = (RelativeLayout) findViewById(R.id.exitrelative);
			exittxt = (TextView) findViewById(R.id.exitmsg);
			btnn = (Button) findViewById(R.id.nobtn);
			btny = (Button) findViewById(R.id.yesbtn);

			// Size class 4 is extra large and 3 is large; button sizes are fractions of the screen
			// width, e.g. sw = 1600 on extra large gives 128 x 304 px buttons.
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4) {

				imagescaling = (float) 0.3;
				((TextView) mCustomView.findViewById(R.id.textview1)).setTextSize(30);
				exittxt.setTextSize(30);
				btnn.setTextSize(28);
				btny.setTextSize(28);
				btnn.getLayoutParams().height = (int) (sw * 0.08);
				btnn.getLayoutParams().width = (int) (sw * 0.19);
				btny.getLayoutParams().height = (int) (sw * 0.08);
				btny.getLayoutParams().width = (int) (sw * 0.19);
			} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 3) {

				imagescaling = (float) 0.23;
				((TextView) mCustomView.findViewById(R.id.textview1)).setTextSize(25);
				exittxt.setTextSize(25);
				btnn.setTextSize(23);
				btny.setTextSize(23);
				btnn.getLayoutParams().height = (int) (sw * 0.08);
				btnn.getLayoutParams().width = (int) (sw * 0.25);
				btny.getLayoutParams().height = (int) (sw * 0.08);
				btny.getLayoutParams().width = (int) (sw * 0.25);
			} else {
				imagescaling = (float) 0.21;
				((TextView) mCustomView.findViewById(R.id.textview1)).setTextSize(18);
				exittxt.setTextSize(18);
				btnn.setTextSize(15);
				btny.setTextSize(15);
				btnn.getLayoutParams().height = (int) (sw * 0.1);
				btnn.getLayoutParams().width = (int) (sw * 0.22);
				btny.getLayoutParams().height = (int) (sw * 0.1);
				btny.getLayoutParams().width = (int) (sw * 0.22);
			}


			((TextView) mCustomView.findViewById(R.id.textview1)).setText("Love Messages For GirlFriend");

			typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");

			getSupportActionBar().setCustomView(mCustomView);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayUseLogoEnabled(true);

			gifbasehelper = new GifDataBaseHelper(this);
			try {
				gifbasehelper.createDataBase();
			}
			catch (IOException e) {
				e.printStackTrace();
			}

			exitrelative.setVisibility(View.INVISIBLE);

			btny.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Stops any pending interstitial timer before finishing, so it does not fire
					// after the activity is gone.
					stopbool = true;
					startbool = false;
					i = 0;
					stopRunnable();
					finish();

				}
			});

			btnn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					exitrelative.setVisibility(View.INVISIBLE);
				}
			});


			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {

				}
			});

			/***Admob code***/
			LinearLayout adsLayout = findViewById(R.id.adsLayout); //for banner
			FrameLayout flAdsPlaceHolder = findViewById(R.id.fl_adplaceholder); //for native banner
			ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
			ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, flAdsPlaceHolder);

			interstitial2 = new InterstitialAd(this);
			interstitial2.setAdUnitId(MyApplication.AD_UNIT_ID_INTER_EXIT);
			// Each call only rebuilds the shared adRequest, possibly after an asynchronous consent
			// check; no ad loads here, as loading happens in loadAdMob and loadAdMob2.
			EUCONSENT_DEMO1(5, activity);

			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(MyApplication.AD_UNIT_ID_INTER);
			EUCONSENT_DEMO1(2, activity);


			interstitial.setAdListener(new AdListener() {

				public void onAdClosed() {
					super.onAdClosed();
					// After the ad is dismissed, the request is rebuilt and the phase and
					// startbool are reset, so startRunnable arms a fresh countdown.
					EUCONSENT_DEMO1(2, activity);

					i = 0;
					startbool = false;
					startRunnable();

				}

				@Override
				public void onAdFailedToLoad(int i) {
					super.onAdFailedToLoad(i);

				}
			});


			interstitial2.setAdListener(new AdListener() {
				public void onAdClosed() {
					super.onAdClosed();
					// The exit panel appears only after the exit ad is dismissed.
					exitrelative.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdFailedToLoad(int i) {
					super.onAdFailedToLoad(i);

				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
				}
			});


			// Cid and pgtitle come from separate queries and are used as parallel lists.
			Cid = baseHelper.getCatid();
			pgtitle = new ArrayList<String>();
			premiums = new ArrayList<Integer>();
			pgtitle = baseHelper.getCategory();


			/* mark the premium categories */
			for (int i = 0; i < pgtitle.size(); i++) {

				if (pgtitle.get(i).equals("Sweetest Messages") || pgtitle.get(i).equals("Heartfelt Love Messages")
						|| pgtitle.get(i).equals("Cute Love Poems")
						||  pgtitle.get(i).contains("Long Distance Love Messages")
						|| pgtitle.get(i).contains("Messages to strengthen relationship")
						|| pgtitle.get(i).contains("Unique Valentine Message")
						|| pgtitle.get(i).contains("Short Romantic Message") )
				{
					premiums.add(1);

				} else {
					premiums.add(0);
				}
			}

			mRecyclerViewItems.clear();

		        // Two columns per row.
		        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
					recView.setLayoutManager(mGridLayoutManager);
					categoryAdapter = new CategoryAdapter(this, Cid, mThumbIds, pgtitle, premiums);
					recView.setAdapter(categoryAdapter);

		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String permissions[], int[] grantResults) {
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
				// The storage permission result needs no further handling here.
				return;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		IronSource.onResume(this);

		// Shows the popup when the feed is already loaded; otherwise it polls for the feed, but
		// only if no feed data exists yet.
		if (showPopupAds) {
			DisplayPopupAds();
		} else if (app_link.size() <= 0) {
			startRunnableMoreapps();
		}

		/***Rewards Video code***/
		if(mAd != null)
			mAd.resume(this);

		/***Native Banner Resume***/
		if(ads_bannerAndNativeBanner != null)
			ads_bannerAndNativeBanner.adsOnResume();

		// Resumes the interval countdown unless one is already armed or the interval has fired
		// without an ad close.
		startRunnable();

		// A back press sets exitbool, so returning to this screen afterwards closes it.
		if (exitbool) {
			finish();
		}

		if (check_paused) {
			if (!IsInBackground) {
				new Async().execute();
			}
			check_paused = false;
		}

		Log.e("rateus",showrateus+"");
		/* for rate and unlockfeature*/
		if (apprated) {
			if (parser1 != null) {
				parser1.CloseParserMA();
			}
			stopRunnableMoreapps();
			Log.e("kkkkkkkkk","rateus");
			MyApplication.eventAnalytics.trackEvent("Main_Category", "category", "Top_50", false, false);
			Intent indi = new Intent(this, MainActivity1.class);
			indi.putExtra("cid", 0);
			indi.putExtra("cat", "Top 50");
			startActivityForResult(indi, 0);
			apprated = false;
			categoryAdapter = new CategoryAdapter(this, Cid, mThumbIds, pgtitle, premiums);
			recView.setAdapter(categoryAdapter);
		}

		// Passes apprated1 as the flag, so method1 opens name-on-cake only when apprated1 is set.
		method1(apprated1);

		// Refreshes the grid so lock states changed elsewhere show up.
		categoryAdapter.notifyDataSetChanged();
	}


	@Override
	protected void onPause() {
		/***Reward Video pause***/
		if(mAd != null)
			mAd.pause(this);

		/***Native Banner pause***/
		if(ads_bannerAndNativeBanner != null)
			ads_bannerAndNativeBanner.adsOnPause();

		IronSource.onPause(this);
		super.onPause();
	}


	@Override
	public void onDestroy() {
		/***Reward Video destroy***/
		if(mAd != null)
			mAd.destroy(this);

		/***Native Banner destroy***/
		if(ads_bannerAndNativeBanner != null)
			ads_bannerAndNativeBanner.adsOnDestroy();
		super.onDestroy();
	}

	/**
	 * Converts the screen width from pixels to dp for an adaptive banner, e.g. 1080 px at density
	 * 2.75 gives 392 dp.
	 */
	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}


	/**
	 * Re-locks name-on-cake when enough time has passed since "date2", then opens the screen if it
	 * is unlocked and a trigger is set. A missing "date2" defaults to now, giving a difference of
	 * 0, and a parse failure leaves the lock state as it is.
	 */
	public void method1(boolean flag) {

		try {
			Date d1, d2;

			Calendar cal = Calendar.getInstance();
			Date currentTime = cal.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
			String currentDate = sdf.format(currentTime);
			String getPreviousDate2 = prefs.getString("date2", currentDate);

			cal = Calendar.getInstance();
			currentTime = cal.getTime();
			sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
			currentDate = sdf.format(currentTime);

			d1 = sdf.parse(getPreviousDate2);
			d2 = sdf.parse(currentDate);


			long difference = MainActivity1.getDifference(d1, d2);

			// At 5 or more, as computed by MainActivity1.getDifference, the nameoncake flag is
			// cleared and the adapter rebuilt so the tile shows as locked again.
			if (difference >= 5) {
				isFirst = true;
				editor1.putBoolean("nameoncake", false);
				editor1.commit();
				categoryAdapter = new CategoryAdapter(this, Cid, mThumbIds, pgtitle, premiums);
				recView.setAdapter(categoryAdapter);
			}

		} catch (ParseException e) {

		}
		Log.e("kkkkkk", "onresume " + rewarded_name_on_cake + " " + prefs.getBoolean("nameoncake", false));

		if (apprated1 || flag) {
			apprated1 = false;

			// Only an unlocked category opens; the counter is reset and the grid rebuilt before
			// the "unlocked" toast.
			if (prefs.getBoolean("nameoncake", false)) {
				if (parser1 != null) {
					parser1.CloseParserMA();
				}
				stopRunnableMoreapps();
				MyApplication.eventAnalytics.trackEvent("Main_Category", "category", "Name_On_Cake", false, false);
				startActivity(new Intent(this, NameCakeActivity.class));
				rewarded_name_on_cake = false;
				lockCounter2 = 0;
				editor1.putInt("lockCounter2", lockCounter2);
				editor1.commit();
				categoryAdapter = new CategoryAdapter(this, Cid, mThumbIds, pgtitle, premiums);
				recView.setAdapter(categoryAdapter);
				Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.unlocked), Toast.LENGTH_LONG).show();

			}

		}
	}

	/**
	 * Logs the "date3" timestamp against now, then opens the premium messages screen when
	 * apprated3 or the flag is set.
	 */
	public void method2(boolean flag) {
		try {
			Date d3, d4;

			Calendar cal = Calendar.getInstance();
			Date currentTime = cal.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
			String currentDate = sdf.format(currentTime);
			String getPreviousDate2 = prefs.getString("date3", currentDate);

			cal = Calendar.getInstance();
			currentTime = cal.getTime();
			sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
			currentDate = sdf.format(currentTime);


			d3 = sdf.parse(getPreviousDate2);
			d4 = sdf.parse(currentDate);

			MainActivity1.getDifference(d3, d4);
			Log.e("kkkk", "d3 " + d3 + "\n" + "d4 " + d4);

		} catch (ParseException e) {
		}

		if (apprated3 || flag) {
			apprated3 = false;
			if (parser1 != null) {
				parser1.CloseParserMA();
			}
			stopRunnableMoreapps();
			Intent indi = new Intent(this, PremiumMessagesActivity.class);
			// Sends id 2 together with the name that baseHelper.getcat(1) returns.
			indi.putExtra("cat_id", 2);
			indi.putExtra("cat_name", baseHelper.getcat(1));
			startActivityForResult(indi, 0);
			editor1.commit();

			categoryAdapter = new CategoryAdapter(this, Cid, mThumbIds, pgtitle, premiums);
			recView.setAdapter(categoryAdapter);
			Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.unlocked), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Loads only when idle, so repeated calls do not stack requests; it relies on adRequest
	 * already being built by Req_Admob.
	 */
	public static void loadAdMob() {
		if (interstitial != null && !interstitial.isLoading() && !interstitial.isLoaded()) {
			interstitial.loadAd(adRequest);
		}
	}

	public static void loadAdMob2() {
		if (interstitial2 != null && !interstitial2.isLoading() && !interstitial2.isLoaded()) {
			interstitial2.loadAd(adRequest);
		}
	}

	/**
	 * Static hook for other screens to stop the more-apps parser and its poll.
	 */
	public static void closeParser() {
		if (parser1 != null) {
			parser1.CloseParserMA();
		}
		stopRunnableMoreapps();
	}

	@Override
	protected void onStart() {
		super.onStart();

		interstitialTimer = 20000; //next ad timer
		// Starts a Flurry session per start, paired with onEndSession in onStop.
		new FlurryAgent.Builder().build(this, MyApplication.Flurry_APIKEY);
		FlurryAgent.onStartSession(this);
		FlurryAgent.logEvent("App Launched");
	}

	@Override
	protected void onStop() {
		// Stages the counter on the shared editor under "lockcounter2".
		editor1.putInt("lockcounter2", lockCounter2);
		FlurryAgent.onEndSession(this);
		super.onStop();
	}


	@Override
	public void onBackPressed() {
		// Clearing s_popupads makes the next popup add indices to r and reshuffle it, and showcnt
		// 0 lets that call show the dialog.
		s_popupads = false;

		if (parser1 != null) {
			parser1.CloseParserMA();
		}
		stopRunnableMoreapps();

		showPopupAds = false;
		showcnt = 0;

		exitbool = true;
		super.onBackPressed();
	}

	/**
	 * True only when an active network exists and reports itself connected.
	 */
	public static boolean isNetworkAvailable(Activity activity) {

		ConnectivityManager connectivityManager
				= (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public void onRewardedVideoAdLeftApplication() {

	}

	/***Rewarded Block***/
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
		// Closing the rewarded video clears the pending name-on-cake reward.
		rewarded_name_on_cake = false;
	}

	//for reward item
	@Override
	public void onRewarded(RewardItem reward) {

	}

	//for failed to load the video
	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onRewardedVideoCompleted() {

	}
	/*****************/
	@Override
	public boolean onOptionsItemSelected(MenuItem id) {
		// Home acts like back. Favorites opens only when not exiting and after stopping the
		// more-apps poll. The handled cases still return the superclass result.
		switch (id.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;

			case R.id.favmenu:

				if (!exitbool) {
					if (parser1 != null) {
						parser1.CloseParserMA();
					}
					stopRunnableMoreapps();
					startActivity(new Intent(this, FavoriteActivity1.class));
				}
				break;

			default:
				return super.onOptionsItemSelected(id);

		}


		return super.onOptionsItemSelected(id);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	/**
	 * Removes the pending timer only when stopbool is set, which the exit button and the timer's
	 * own second phase do.
	 */
	public static void stopRunnable() {
		if (stopbool) {
			mHandler.removeCallbacks(changeAdBool);

		}

	}

	/**
	 * Runs changeAdBool right away on the calling thread; with i at 0 that first run only arms the
	 * delayed post.
	 */
	public static void startRunnable() {

		if (startbool == false) {
			changeAdBool.run();
			showbool = false;
			stopbool = false;

		}

	}

	/**
	 * Fetches the image base URL off the main thread; image_url holds a default until the answer
	 * arrives.
	 */
	private class Async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			Log.e("sync... ", "11111111");
			IsInBackground = true;
			image_url = "https://graphics.example/love";
			ImageUrlString();
			return null;
		}


	}

	void ImageUrlString() {

		InputStream inputStream = null;
		boolean str_error = false;

		try {
			URL url = new URL("https://api.example/AndroidImageDownload1.php");
			HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();

			httpsURLConnection.setRequestMethod("GET");
			httpsURLConnection.setDoInput(true);
			//Connect
			httpsURLConnection.connect();
			inputStream = httpsURLConnection.getInputStream();

			String response_str = readStream(inputStream);
			image_url = response_str;
			IsInBackground = false;

			if (image_url.contains(".com") && !(image_url.contains("amazonaws")))
				image_url = image_url + "love/uploads";
			else
				image_url = image_url + "love";

			Log.e("ZZZZ", response_str + "      " + image_url);


		} catch (MalformedURLException e) {
			str_error = true;
			e.printStackTrace();
		} catch (IOException e) {
			str_error = true;
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		if (str_error) {
			Log.e("ZZZZZ", "link error");
			image_url = "https://graphics.example/love";
			IsInBackground = false;
		}
	}

	//convert InputStream to String
	private String readStream(InputStream in) {
		ByteArrayOutputStream bo = null;
		try {
			int i;
			bo = new ByteArrayOutputStream();
			i = in.read();

			while (i != -1) {
				bo.write(i);
				i = in.read();
			}
			return bo.toString();

		} catch (IOException e) {

			return "error";
		}
	}


	/* Google consent for AdMob */
	static ConsentInformation consentInformation;
	/**
	 * Shared request used by both interstitials; only Req_Admob replaces it.
	 */
	static AdRequest adRequest;

	/**
	 * With no stored consent flag, a request outside the EEA is personalized at once. Inside the
	 * EEA or an unknown region, it waits for the consent update first. Only an UNKNOWN status
	 * there stores the non-personalized flag, and every other outcome, including failure, builds
	 * the request from the flags as stored.
	 */
	public static void EUCONSENT_DEMO1(int adcount, Context context) {

		consentInformation = ConsentInformation.getInstance(
				context);
		String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};

		if(!sharedPreferences.getBoolean("googleads_consent_np", false) && !sharedPreferences.getBoolean("googleads_consent", false)){
			if (consentInformation.isRequestLocationInEeaOrUnknown() == false) {
				Req_Admob(adcount);
				return;
			}
			consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
				@Override
				public void onConsentInfoUpdated(ConsentStatus consentStatus) {
					if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
						// Unknown consent inside the EEA: switch to non-personalized ads.
						if (consentInformation.isRequestLocationInEeaOrUnknown()) {
							editor.putBoolean("googleads_consent_np", true);
							editor.commit();
							consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
							Req_Admob(adcount);
						} else {
							Req_Admob(adcount);
						}
					} else {
						Req_Admob(adcount);
					}
				}

				@Override
				public void onFailedToUpdateConsentInfo(String errorDescription) {
					Req_Admob(adcount);
				}
			});
		}
		else{
			Req_Admob(adcount);
		}
	}

	/**
	 * Builds adRequest, adding the "npa" = "1" extra when the non-personalized flag is stored;
	 * adcount does not change the request.
	 */
	static void Req_Admob(int adcount)
	{
		if(sharedPreferences.getBoolean("googleads_consent_np",false))
		{
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			Log.e("AAAAAAAA","ADS********************NON_P");
			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		}
		else
		{
			adRequest = new AdRequest.Builder()
					.build();
			Log.e("AAAAAAAA","ADS********************_P");
		}
	}

	/**
	 * Runs once the feed is loaded. It copies every parallel list from the parser and makes
	 * moreapps the indices 0..n-1. It then attempts the popup and, when entries exist, checks the
	 * icon files. Exceptions in either stage are only logged.
	 */
	private static void MoreAppsMethod() {

		try {

			app_name = parser1.getAppName();
			icon_name = parser1.getIcon();
			btn_text = parser1.getButtonText();
			bigbanner1_name = parser1.getBigBanner1();
			app_link = parser1.getAppLink();
			campaign_name = parser1.getCampaignName();
			short_dec = parser1.getShortDescription();
			long_dec = parser1.getLongDescription();
			install_btncolor = parser1.getInstallButtonColor();
			install_textcolor = parser1.getInstallTextColor();

			Log.e("AAAAAA", icon_name + "");
			Log.e("AAAAAA", "app name = " + app_name);

			moreapps = new ArrayList<>();
			for (int i = 0; i < app_name.size(); i++)
				moreapps.add(i);
			Log.e("AAAAAA", "app name = " + app_name.size() + "     moreapps = " + moreapps.size());

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			DisplayPopupAds();
			if (moreapps.size() > 0)
				MoreAppsDisplayMethod(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clearing startboolMoreapps lets a later startRunnableMoreapps create a new parser.
	 */
	private static void stopRunnableMoreapps() {
		if (startboolMoreapps) {
			Log.e("AAAAA", "Moreapps getData  stoprunnable");
			mHandlerMoreapps.removeCallbacks(changeAdBoolMoreapps);
			startboolMoreapps = false;
		}
	}

	/**
	 * Entry indices of the feed, reshuffled by MoreAppsDisplayMethod once every icon file decodes.
	 */
	static ArrayList<Integer> moreapps;

	private void startRunnableMoreapps() {

		// parser1 must be assigned and the request started before the poll runs, because the poll
		// reads parser1.getVAlBool() at once.
		if (!startboolMoreapps) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			startboolMoreapps = true;
			parser1 = new MoreappsData(this);
			parser1.getXMLString(this, "https://moreapps.example/android/popupbanner_xml" +
							"/gfmessages.xml", "popupbanner",
					1,
					0,
					1,
					0);
			changeAdBoolMoreapps.run();

			Log.e("AAAAA", "Moreapps getData startrunnable");
		}
	}

	static {
		// First phase (i == 0): the interval is 20000 ms, or 60000 ms while "applaunched" is 3 or
		// less, and the runnable posts itself for that long. Second phase: it sets showbool,
		// resets i and removes any pending copy. startbool stays true until something clears it.
		changeAdBool = new Runnable() {
			public void run() {

				Log.e("interstitial", "initil value " + interstitialTimer);
				if (i == 0) {
					i++;
					startbool = true; // concept for knowing when the setteimer runs
					int gen = interstitialTimer;

					if (sharedPreferences.getInt("applaunched", 0) <= 3) { // longer delay during the first launches
						gen = interstitialTimer * 3;
					}
					mHandler.postDelayed(changeAdBool, gen);
					Log.e("interstitial timer", gen + "");
				} else {
					showbool = true;
					i = 0;
					stopbool = true;
					stopRunnable();
				}
			}
		};

		changeAdBoolMoreapps = new Runnable() {
			// Re-posts itself every 200 ms until the parser reports the data ready, then stops
			// polling, fills the lists and marks the popup as available.
			public void run() {

				if (!parser1.getVAlBool()) {
					mHandlerMoreapps.postDelayed(changeAdBoolMoreapps, 200);
					showPopupAds = false;
				} else {
					stopRunnableMoreapps();
					MoreAppsMethod();
					showPopupAds = true;
				}
			}
		};
	}

	/**
	 * Counts the banner images that decode (t) and the missing files (f). It asks the parser to
	 * re-download banners when any file is missing, and builds the dialog only when every entry
	 * decoded. An empty feed passes that test but returns once r is found empty.
	 */
	public static void DisplayPopupAds() {

		int t = 0;
		int f = 0;

		for (int i = 0; i < app_name.size(); i++)
			try {
				File image;
				try {
					// A banner list shorter than app_name ends the check without showing anything.
					String ban = bigbanner1_name.get(i);
					image = new File(context.getFilesDir().getAbsolutePath(), bigbanner1_name.get(i));
					Log.e("bann", ban);
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
					return;
				}
				if (SplashActivity.decodeIconFile(image) != null) {
					t++;
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				f++;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				return;
			}

		if (f <= app_name.size() && f > 0) {
			if (parser1 != null) {
				parser1.DownloadImageAgain("popupbanner");
			}
			Log.e("AAAAA", "download image again");
		}

		if (t == app_name.size()) {
			if (!isDialogOpened) {

				if (showcnt == 0) {
					isDialogOpened = true;
					showcnt = 1;

					// for random shuffling of app names on banner
					if (!s_popupads) {
						for (int i = 0; i < btn_text.size(); i++) {
							r.add(i);
						}
						Collections.shuffle(r);
						s_popupads = true;
					}

					// for recalling shuffling of app names on banner
					if (r.size() == 0 || r == null) {
						for (int i = 0; i < btn_text.size(); i++) {
							r.add(i);
						}
						Collections.shuffle(r);
						s_popupads = true;
					}

					Log.e("AAAAAA", ran + "   " + r + "    " + cnt);
					// cnt walks r and wraps: with r = [2, 0, 1] and cnt = 2, ran becomes 1 and cnt
					// goes back to 0.
					if (r.size() == 0)
						return;
					else
						ran = r.get(cnt);
					if (cnt == r.size() - 1)
						cnt = 0;
					else
						cnt++;
					Log.e("AAAAAARANDOM", ran + "   " + r + "    " + cnt);

					final View dialog1 = View.inflate(context, R.layout.fullpage_dialog, null);
					final Dialog dialog = new Dialog(context);
					dialog.getWindow();
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(dialog1);
					// The dialog cannot be cancelled by back or outside taps, so the close and
					// install buttons are the only ways to clear isDialogOpened.
					dialog.setCancelable(false);

					ImageView closebtn = dialog.findViewById(R.id.closebtn);
					closebtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.dismiss();
							isDialogOpened = false;
						}
					});

					TextView displayads_text = dialog.findViewById(R.id.displayads_text);
					displayads_text.setText(long_dec.get(ran));
					displayads_text.setTypeface(typeface);
					displayads_text.setTextColor(Color.BLACK);

					ImageView displayads_img = dialog.findViewById(R.id.displayads_img);
					try {
						File image = new File(context.getApplicationContext().getFilesDir().getAbsolutePath(),
								bigbanner1_name.get(ran));
						displayads_img.setImageBitmap(SplashActivity.decodeIconFile(image));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						displayads_img.setImageBitmap(null);
					}

					Button displayads_btn = dialog.findViewById(R.id.displayads_btn);
					displayads_btn.setText(btn_text.get(ran));
					displayads_btn.setTypeface(typeface);
					// Colors come from feed strings that Color.parseColor must accept, such as
					// "#RRGGBB".
					displayads_btn.setBackgroundColor(Color.parseColor(install_btncolor.get(ran)));
					displayads_btn.setTextColor(Color.parseColor(install_textcolor.get(ran)));

					{
						final int finalRan = ran;
						displayads_btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {

								Map<String, String> map = new HashMap<String, String>();
								map.put("adapp", campaign_name.get(finalRan));
								FlurryAgent.logEvent("Popup Banner Ad", map);
								MyApplication.eventAnalytics.trackEvent("MoreApps", "popupbanner", campaign_name.get(finalRan), false, false);

								dialog.dismiss();
								isDialogOpened = false;

								// Adds a referrer whose utm parameters are URL-encoded ("%3D" for
								// "=", "%26" for "&"), stores the longer link back in app_link and
								// opens it with ACTION_VIEW.
								app_link.set(finalRan, app_link.get(finalRan) + "&referrer="
										+ "utm_source%3D" + source + "%26" + "utm_medium%3D" + mediumpopupbanner + "%26"
										+ "utm_content%3D" + campaign_name.get(finalRan) + "_PopupBanner%26utm_campaign%3D"
										+ campaign_name.get(finalRan) + "_PopupBanner");

								Uri uri = Uri.parse(app_link.get(finalRan));
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								context.startActivity(intent);
							}
						});
					}

					try {
						// Showing a dialog on a finishing activity would throw, so it is skipped
						// then.
						if (!activity.isFinishing())
							dialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				else{
					// While showcnt is not 0, each call only advances the 0 -> 1 -> 2 -> 0
					// throttle.
					if(showcnt < 2)
					{
						showcnt = showcnt + 1;
					}
					else
						showcnt = 0;
				}
			}
		} else {
			Log.e("AAAAA", "Data incomplete");
		}
	}

	/**
	 * Applies the same decode check to the icon files: any missing file triggers an icon
	 * re-download, and moreapps is shuffled only when every icon decodes.
	 */
	private static void MoreAppsDisplayMethod(Context context) {
		int t = 0;
		int f = 0;

		for (int i = 0; i < app_name.size(); i++)
			try {
				String file;
				File image;
				try {
					file = context.getFilesDir().getAbsolutePath();
					image = new File(context.getFilesDir().getAbsolutePath(), icon_name.get(i));
					Log.e("File Path", file);
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
					return;
				}
				if (SplashActivity.decodeIconFile(image) != null) {
					t++;
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				f++;
			}

		if (f <= app_name.size() && f > 0) {
			parser1.DownloadImageAgain("icon");
			Log.e("AAAAA", "download image again");
		}

		if (t != app_name.size()) {
			Log.e("AAAAA", "Data incomplete");
			return;
		}

		try {
			Collections.shuffle(moreapps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("AAAAAAAA", "moreapps " + moreapps);

	}

	private static int[] MORE_APPS;

}
