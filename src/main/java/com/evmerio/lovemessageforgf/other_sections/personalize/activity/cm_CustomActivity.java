/*
 * Runs the message personalization screen. It takes a message, a font colour and a background
 * image (as a byte array) from the launching intent, shows them in a preview, and swaps six option
 * fragments into a bottom panel. The activity, its preview views and the fragments are kept in
 * static fields so the static ChangeOptionScreen and code outside this instance can reach them;
 * onDestroy clears them only if this instance is still the current one. The background bitmap goes
 * through Glide into cm_CustomFeature.selectedbgimg, which filter clicks and images picked from
 * the device then work from. Done saves InnerRelative through cm_CustomFeature and opens
 * cm_FinalActivity.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evmerio.lovemessageforgf.BaseApplication;
import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.ads.RewardLockAds;
import com.evmerio.lovemessageforgf.other_sections.personalize.adapters.cm_TabAdapter;
import com.evmerio.lovemessageforgf.other_sections.personalize.cm_CustomFeature;
import com.evmerio.lovemessageforgf.other_sections.personalize.fragment.cm_AlignmentFragment;
import com.evmerio.lovemessageforgf.other_sections.personalize.fragment.cm_BgBlurFragment;
import com.evmerio.lovemessageforgf.other_sections.personalize.fragment.cm_BgChangeFragment;
import com.evmerio.lovemessageforgf.other_sections.personalize.fragment.cm_BgFilterFragment;
import com.evmerio.lovemessageforgf.other_sections.personalize.fragment.cm_FontColorFragment;
import com.evmerio.lovemessageforgf.other_sections.personalize.fragment.cm_FontStyleFragment;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.MessageFragment;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class cm_CustomActivity extends AppCompatActivity implements ThumbnailCallback {


    /**
     * Option fragments are static so ChangeOptionScreen, which has no instance, can pick one by
     * tab position; they exist only from onCreate until this instance's onDestroy.
     */
    static cm_BgChangeFragment cmBgChangeFragment;
    static cm_FontStyleFragment cmFontStyleFragment;
    static cm_AlignmentFragment cmAlignmentFragment;
    static cm_FontColorFragment cmFontColorFragment;
    public static cm_BgBlurFragment cmBgBlurFragment;
    static cm_BgFilterFragment cmBgFilterFragment;
    /**
     * Preview views are public static so they can be reached without a reference to this activity;
     * onDestroy sets them back to null.
     */
    public static TextView  messageTextView;
    public static EditText editMessagesTextview;
    public static ImageView messageBgImageView;
    public static RelativeLayout InnerRelative, OuterRelative;
    public static boolean isInGallery = false;
    /**
     * Set from the fontColor extra in onCreate; if the extra is absent, getInt returns 0, a fully
     * transparent colour.
     */
    public static int fontcolor = 0;
    /**
     * Screen size in pixels, read in onCreate before the option panel height is derived from it.
     */
    public static int width, height;
    public static SharedPreferences sp;
    /**
     * Most recently created instance; onDestroy compares against it so a newer screen's static
     * references are not wiped by an older one.
     */
    static Activity activity;
    TextView titleText, doneBtn;
    /**
     * Order must match tabText and the cases in ChangeOptionScreen, because a tab's index selects
     * both its icon and its fragment.
     */
    Integer[] tabIcons = {R.drawable.cm_bgchange, R.drawable.cm_fontstyle, R.drawable.cm_alignment,
            R.drawable.cm_fontcolor, R.drawable.cm_bgblur, R.drawable.cm_bgfilter};
    Bitmap bmp;
    ArrayList<String> tabText;
    Bundle bundle;
    RecyclerView recyclerView;
    cm_TabAdapter cmTabAdapter;
    cm_CustomFeature cmCustomFeature;
    FrameLayout optionPanel;
    Context context;
    DisplayMetrics displayMetrics;
    String msg;
    Typeface typeface;
    Integer typefaceposition;
    List<Typeface> typefacecopy;
    public List<Typeface> typefaceList = new ArrayList<>();

    static {
        // Filter.processFilter runs native code from this library, so it is loaded once when the
        // class loads, before any filter thumbnail can be clicked. The photo-filters stand-in does
        // its pixel work in Java and ships no native library, so its absence is not fatal.
        try {
            System.loadLibrary("NativeImageProcessor");
        } catch (UnsatisfiedLinkError e) {
            Log.e("NativeImageProcessor", "" + e.getMessage());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_activity_customtab);



        activity = this;
        context = this;
        sp = getSharedPreferences("SP", Context.MODE_PRIVATE);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        setSupportActionBar( (Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // Fails at once with NullPointerException if no action bar was installed, instead of
        // failing later at the first setter.
        Objects.requireNonNull(actionBar);



        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(cm_CustomActivity.this);
        // The custom bar layout provides the title and the Done button; the default title is
        // hidden below so only this title shows.
        @SuppressLint("InflateParams") View v = inflator.inflate(R.layout.cm_actionbar_done, null);
        this.getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/custom_fonts/Courgette-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/kaushanscript.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/rancho.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),  "fonts/kalam.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),  "fonts/custom_fonts/DancingScript-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/nunito.ttf" ));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/oswald.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/charm.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/flamenco.ttf"));
        // Independent copy of the font list, used as the fallback source when the shared message
        // typeface cannot be read.
        typefacecopy = new ArrayList<>(typefaceList);
        RewardLockAds.INSTANCE.loadRewardedAd(this);

        titleText = v.findViewById(R.id.action_bar_title);
        doneBtn = v.findViewById(R.id.doneButton);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/custom_fonts/JosefinSans-Regular.ttf");
        titleText.setText("Personalize");
        titleText.setTypeface(typeface, Typeface.BOLD);

        bundle = getIntent().getExtras();
        msg = bundle.getString("msg");
        // getInt returns 0 when the extra is missing, so the first font position is the default.
        typefaceposition = bundle.getInt("typeface_position");
        fontcolor = bundle.getInt("fontColor");




         byte[] imageData = getIntent().getByteArrayExtra("image");
         // The bitmap is decoded from the intent's bytes, then passed through Glide below before
         // it becomes the preview background.
         bmp = BitmapFactory.decodeByteArray(imageData,0,imageData.length);
       Log.e("background bitmap", "onCreate: "+bmp );
       Log.e("typeface position", "onCreate: "+typefaceposition );
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.eventAnalytics.trackEvent("Customized_Greetings","clicked","Done_button_Clicked",false,true);
                // cmCustomFeature is only assigned further down in onCreate, but clicks are
                // delivered after onCreate returns, so it is set by the time this runs. The
                // composed InnerRelative is saved before cm_FinalActivity is started.
                cmCustomFeature.SaveCurrentView(InnerRelative);
                Intent A = new Intent(cm_CustomActivity.this, cm_FinalActivity.class);
                startActivity(A);
            }
        });

        messageBgImageView = findViewById(R.id.fbimg);
        messageTextView =  findViewById(R.id.lblLetterText);
        editMessagesTextview = findViewById(R.id.editmessage_personalize);
        InnerRelative = findViewById(R.id.InnerRelative);
        OuterRelative  = findViewById(R.id.MessageRelative);
        optionPanel = findViewById(R.id.optionframe);
        messageBgImageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        // Glide delivers the bitmap asynchronously, so selectedbgimg stays unset until this
        // callback runs; onThumbnailClick checks for null to cover that window.
        Glide.with(this).asBitmap().load(bmp).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                messageBgImageView.setImageBitmap(bitmap);
                cm_CustomFeature.selectedbgimg = bitmap;
                // Every feature is reset whenever a new background arrives, so earlier edits do
                // not carry over to the new image.
                cm_CustomFeature.ResetAllFeature(getApplicationContext());
            }
        });
        // Option panel takes 24% of the screen height
        ViewGroup.LayoutParams params=optionPanel.getLayoutParams();
        // For a 1920-pixel-tall display, 1920 × 0.24 = 460.8, which the cast truncates to 460
        // pixels.
        params.height = (int) (height * 0.24);
        if(msg != null) {
            // Line breaks become spaces before the HTML is parsed, so "Hi<br>love" is shown as "Hi
            // love" on one line.
            messageTextView.setText(Html.fromHtml(msg.replaceAll("<br>"," ")));
            try {
                // Any exception while reading the shared message typeface falls back to the first
                // loaded font.
                messageTextView.setTypeface(MessageFragment.Companion.getTypeface());
            }catch (Exception e){
                messageTextView.setTypeface(typefacecopy.get(0));
            }

            messageTextView.setTextColor((fontcolor));
        }
        cmCustomFeature = new cm_CustomFeature(this, messageBgImageView, messageTextView);
        tabText = new ArrayList<>();
        tabText.add("Templates");
        tabText.add("Text");
        tabText.add("Alignment");
        tabText.add("Color");
        tabText.add("Effects");
        tabText.add("Filter");
        // Horizontal list of tabs; entries come from tabIcons and tabText, paired by index.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(cm_CustomActivity.this, RecyclerView.HORIZONTAL, false);
        cmTabAdapter = new cm_TabAdapter(cm_CustomActivity.this, tabIcons, tabText);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cmTabAdapter);


        cmBgChangeFragment = cm_BgChangeFragment.newInstance();
        cmFontStyleFragment = cm_FontStyleFragment.newInstance();
        cmAlignmentFragment = cm_AlignmentFragment.newInstance();
        cmFontColorFragment = cm_FontColorFragment.newInstance();
        cmBgBlurFragment = cm_BgBlurFragment.newInstance();
        cmBgFilterFragment = cm_BgFilterFragment.newInstance();
        // The first tab's fragment fills the option panel when the screen opens, matching position
        // 0.
        getSupportFragmentManager().beginTransaction().replace(R.id.optionframe, cmBgChangeFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty while still
        // showing the bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it also clears the selected
            // filter.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // selectedfilter is a static field on cm_CustomFeature, so it is cleared here to keep it
        // from outliving this screen.
        cm_CustomFeature.selectedfilter = null;
        super.onBackPressed();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the preview container to lay out again each time the screen returns to the
        // foreground.
        InnerRelative.requestLayout();
        // Every resume clears the flag, so a true value lasts only until this screen is back in
        // front.
        isInGallery = false;
        Log.i("MyPersonalize", cm_CustomActivity.isInGallery + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static references to this screen, its views and its fragments are dropped once it is
        // gone, unless a newer instance has already replaced them.
        if (activity == this) {
            activity = null;
            messageTextView = null;
            editMessagesTextview = null;
            messageBgImageView = null;
            InnerRelative = null;
            OuterRelative = null;
            cmBgChangeFragment = null;
            cmFontStyleFragment = null;
            cmAlignmentFragment = null;
            cmFontColorFragment = null;
            cmBgBlurFragment = null;
            cmBgFilterFragment = null;
        }
    }

    public static void ChangeOptionScreen(AppCompatActivity c, int pos) {

        Fragment fragment;
        // Positions 0–5 follow the tab order; any other value falls back to the background
        // templates fragment.
        switch (pos) {
            case 0:
                fragment = cmBgChangeFragment;
                break;
            case 1:
                fragment = cmFontStyleFragment;
                break;
            case 2:
                fragment = cmAlignmentFragment;
                break;
            case 3:
                fragment = cmFontColorFragment;
                break;
            case 4:
                fragment = cmBgBlurFragment;
                break;
            case 5:
                fragment = cmBgFilterFragment;
                break;
            default:
                fragment = cmBgChangeFragment;
                break;
        }
        // Replacing the panel content means only one option fragment is attached at a time.
        c.getSupportFragmentManager().beginTransaction().replace(R.id.optionframe, fragment).commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK shows the pick-image message, whatever the request code.
        if (resultCode != RESULT_OK) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.pickImage), Toast.LENGTH_LONG).show();
        } else {
            try {
                // A null data intent throws here, and the catch below turns that into the "went
                // wrong" toast.
                Log.e("url", "" + data.getData());
                Uri uri = data.getData();
                Glide.with(cm_CustomActivity.this)
                        .asBitmap()
                        .load(uri)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                // A background chosen from the device is marked as such, and the
                                // template index goes back to 0.
                                cm_CustomFeature.isBgImgFromDevice = true;
                                messageBgImageView.setImageBitmap(resource);
                                cm_CustomFeature.selectedbgimg = resource;
                                cm_CustomFeature.selectedBgImageIndex = 0;
                                // Reset runs only after the picked image has loaded, because Glide
                                // delivers it asynchronously.
                                cm_CustomFeature.ResetAllFeature(getApplicationContext());
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Imagefetch", "" + e.getMessage());
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.wentwrong), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called through the photofilters ThumbnailCallback when a filter thumbnail is clicked.
     */
    @Override
    public void onThumbnailClick(Filter filter) {
        if (cm_CustomFeature.selectedbgimg != null) {
            Bitmap orig = cm_CustomFeature.selectedbgimg;

            cm_CustomFeature.selectedfilter = filter;
            // Each click filters a fresh mutable ARGB_8888 copy, so selectedbgimg stays unfiltered
            // and switching filters never stacks effects.
            Bitmap mutable = orig.copy(Bitmap.Config.ARGB_8888, true);
            mutable = Bitmap.createScaledBitmap(mutable,mutable.getWidth(),mutable.getHeight(),false);
            // Only the preview image receives the filtered result; the stored background bitmap is
            // not replaced.
            messageBgImageView.setImageBitmap(filter.processFilter(mutable));
        }

    }

}
