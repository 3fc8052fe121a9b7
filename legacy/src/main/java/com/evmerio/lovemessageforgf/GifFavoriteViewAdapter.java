/*
 * Backs a RecyclerView list of favorite GIFs. Each row loads its GIF through Glide and shows
 * either a lock or the download and share actions, depending on an unlock flag in
 * GifFavoriteActivity's shared preferences; each row also lets the user remove the item from
 * favorites. Download and share both fetch the GIF file through Glide, read it fully into memory
 * with getBytesFromFile, and hand the bytes to saveGifImage. Its location argument chooses between
 * saving into the public Pictures folder and writing to app storage before opening a share
 * chooser. The lists gifurl, gifid and favorite are parallel, indexed by the same adapter
 * position. giflayout is shared state that each click handler sets, so that snackbars raised later
 * by asynchronous callbacks land in the clicked row.
 */
package com.evmerio.lovemessageforgf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flurry.android.FlurryAgent;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class GifFavoriteViewAdapter extends RecyclerView.Adapter<GifFavoriteViewAdapter.GifViewHolder> {

    /**
     * Used for Glide requests, resources, the database helper, system services and starting the
     * share chooser.
     */
    Context mContext;
    /**
     * Entry i is the address loaded into row i; its last path segment also becomes the saved file
     * name.
     */
    ArrayList<String> gifurl;
    /**
     * Item ids; the list's size is the item count, and each id forms the preference key "gif_<id>"
     * and is the key passed to the database when unmarking.
     */
    ArrayList<Integer> gifid;
    /**
     * Per-row favorite flag; 1 shows the filled heart, any other value the empty one.
     */
    ArrayList<Integer> favorite;
    GifDataBaseHelper db;
    /**
     * Category label that picks the database update method when unmarking and the caption used
     * when sharing.
     */
    String subcat;
    /**
     * Loaded once here and applied to each row's caption view in GifViewHolder.
     */
    Typeface typeface;
    /**
     * Last file written for sharing; replaced on each share.
     */
    File shfile;
    /**
     * Anchor for snackbars. It is reassigned on every click, so a callback that finishes later
     * shows its snackbar in whichever row was clicked last.
     */
    CoordinatorLayout giflayout;
    ArrayList<Integer> fav2;

    /**
     * The lists are stored by reference, so the removals made by the favorite handler also change
     * the caller's lists.
     */
    public GifFavoriteViewAdapter(Context mContext, ArrayList<String> gifurl, ArrayList<Integer> gifid, ArrayList<Integer> favorite,String subcat) {
        this.mContext = mContext;
        this.gifurl = gifurl;
        this.gifid = gifid;
        this.favorite = favorite;
        this.subcat = subcat;

        typeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/RobotoSlab-Regular.ttf");
        db = new GifDataBaseHelper(this.mContext);
    }

    @Override
    public GifFavoriteViewAdapter.GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gifcard_view, parent, false);
        return  new GifFavoriteViewAdapter.GifViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GifViewHolder holder,final int position) {

        // GIF rows carry no caption, so the text view is hidden on every bind.
        holder.gif_textView.setVisibility(View.GONE);

        // The loadingddd drawable is shown as a thumbnail until the GIF arrives, scaled to fit
        // inside the image view.
        Glide.with(mContext)
                .load(gifurl.get(position))
                .thumbnail(Glide.with(mContext).load(R.drawable.loadingddd))
                .fitCenter()
                .into(holder.gif_imageView);

        // A row is unlocked when the preference "gif_<id>" is true; for example, id 42 reads
        // "gif_42". Both branches set all five views because recycled holders keep the previous
        // row's visibility. INVISIBLE keeps the space, so rows keep one size.
        if (GifFavoriteActivity.sharedPreferencesgif.getBoolean("gif_"+ String.valueOf(gifid.get(position)),false)) {
            holder.gif_lock.setVisibility(View.INVISIBLE);
            holder.download_imageView.setVisibility(View.VISIBLE);
            holder.share_imageView.setVisibility(View.VISIBLE);
            holder.gif_text_download.setVisibility(View.VISIBLE);
            holder.gif_text_share.setVisibility(View.VISIBLE);
        }
        else { holder.gif_lock.setVisibility(View.VISIBLE);
            holder.download_imageView.setVisibility(View.INVISIBLE);
            holder.share_imageView.setVisibility(View.INVISIBLE);

            holder.gif_text_download.setVisibility(View.INVISIBLE);
            holder.gif_text_share.setVisibility(View.INVISIBLE);}

        // Both branches set the icon because a recycled holder may still show another row's heart.
        if (favorite.get(position) == 1) {
            holder.favorite_imageView.setImageResource(R.drawable.fav);
        } else {
            holder.favorite_imageView.setImageResource(R.drawable.favnot);
        }

        Log.e("URL",""+ gifurl.get(position));

        //Download Button
        holder.download_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Below API 29 without write permission this returns false after showing a request
                // dialog, so the tap does nothing and must be repeated once access is granted.
                if (CheckPermisson(mContext)) {
                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("MessageId", gifid.get(position).toString());
                    FlurryAgent.logEvent("Gif_FavoriteActivity_Download", eventMap);
                    MyApplication.eventAnalytics.trackEvent("Option_Buttons", "save", "Gifs", false, false);
                    MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Save_Gif_Favorite", false, false);

                    // Stored before the asynchronous download so that its callbacks can show
                    // snackbars in this row.
                    giflayout = holder.gifactionlayout;

                    // download() fetches the GIF into Glide's cache as a File on a background
                    // thread; submit() starts it without a view target.
                    Glide.with(mContext)
                            .download(gifurl.get(position))
                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    // Returning false lets Glide continue its normal failure
                                    // handling after the snackbar.
                                    ShowSnackBar(giflayout, mContext.getResources().getString(R.string.error));
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    try {
                                        // The whole file is read into memory and saved under the
                                        // URL's last path segment; subc is empty because the save
                                        // branch does not use it.
                                        saveGifImage(mContext, getBytesFromFile(file), createName(gifurl.get(position)), "", "save");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // Returning true tells Glide this listener has consumed the
                                    // resource.
                                    return true;
                                }
                            }).submit();

                    // Called once the request is started, before the download has finished or
                    // succeeded.
                    GifFavoriteActivity.AddRateClicks();
                }
            }
        });

        //Share Button
        holder.share_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CheckPermisson(mContext)) {
                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("MessageId", gifid.get(position).toString());
                    FlurryAgent.logEvent("Gif_FavoriteActivity_Share", eventMap);
                    MyApplication.eventAnalytics.trackEvent("Option_Buttons", "share_image", "Gifs", false, false);
                    MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Share_Gif_Favorite", false, false);

                    giflayout = holder.gifactionlayout;

                    Glide.with(mContext)
                            .download(gifurl.get(position))
                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    ShowSnackBar(giflayout,mContext.getResources().getString(R.string.error));
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    try {
                                        // The caption passed as subc starts the share text: "Cute
                                        // Love Gifs" for that exact subcat, "Love Gifs" otherwise.
                                        // This is an equality test, while the favorite handler
                                        // tests with contains.
                                        if(!subcat.equals("Cute Love Gifs")){
                                            saveGifImage(mContext, getBytesFromFile(file), createName(gifurl.get(position)),"Love Gifs","share");
                                        }
                                        else{
                                            saveGifImage(mContext, getBytesFromFile(file), createName(gifurl.get(position)),"Cute Love Gifs","share");
                                        }

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    return true;
                                }
                            }).submit();

                    GifFavoriteActivity.AddRateClicks();
                }
            }
        });

        //Copy Button
        holder.gif_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is attached to the analytics event under the key MessageId.
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("MessageId", gifid.get(position).toString());
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "copy", "Gifs", false, false);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Copy_Gif_Favorite", false, false);
                FlurryAgent.logEvent("Gif_FavoriteActivity_Text_Copied", eventMap);

                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                giflayout = holder.gifactionlayout;
                ShowSnackBar(giflayout,mContext.getResources().getString(R.string.copiedToClip));
            }
        });

        //Lock and Rewards Ads
        holder.gif_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("MessageId", gifid.get(position).toString());

                HashMap<String, String> eventMaps = new HashMap<>();
                // When the rewarded ad object is null, no ad or snackbar appears and only the lock
                // event, without an Ads entry, is logged.
                if (GifFavoriteActivity.mAdF != null) {
                    if (GifFavoriteActivity.mAdF.isLoaded()) {
                        // Hands this row's id to the activity's rewarded ad and raises the
                        // activity's rewardads_gifF flag.
                        GifFavoriteActivity.showRewardedVideoAd(gifid.get(position));
                        GifFavoriteActivity.rewardads_gifF = true;
                        MyApplication.eventAnalytics.trackEvent("Reward_Lock", "ads", "Gif_Displayed", false, false);
                        eventMap.put("Ads", "Displayed");
                    } else {
                        giflayout = holder.gifactionlayout;
                        // The ad exists but is not loaded yet, so the user is asked to retry.
                        ShowSnackBar(giflayout,mContext.getResources().getString(R.string.retry));
                        eventMap.put("Ads", "Try Again");
                        MyApplication.eventAnalytics.trackEvent("Reward_Lock", "ads", "Gif_Try_Again", false, false);
                    }
                }

                FlurryAgent.logEvent("Gif_FavoriteActivity_Lock", eventMap);
            }
        });

        //Favorite Button
        holder.favorite_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("MessageId", gifid.get(position).toString());

                FlurryAgent.logEvent("Gif_FavoriteActivity_Unmarked", eventMap);
                giflayout = holder.gifactionlayout;
                // Subcats containing "Cute Love Gifs" go through updatenewFavorite, all others
                // through updateFavorite; both set the flag to 0 for this id.
                if (subcat.contains("Cute Love Gifs")) {
                    db.updatenewFavorite(0, gifid.get(position));
                } else {
                    db.updateFavorite(0, gifid.get(position));
                }
                holder.favorite_imageView.invalidate();
                // All three parallel lists drop the same index so they stay aligned. For example,
                // removing position 2 of 5 leaves 4 items and shifts the old items 3 and 4 down to
                // 2 and 3.
                gifurl.remove(position);
                gifid.remove(position);
                favorite.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows from position onward, so that their click handlers, which
                // capture position at bind time, pick up the shifted indices.
                notifyItemRangeChanged(position,gifid.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Uses gifid as the length of all three parallel lists.
        return gifid.size();
    }

    /**
     * On API 29 and above no permission is needed and true is returned. Below that, missing write
     * access opens a non-cancelable dialog whose OK button requests it with code 111; this needs
     * the context to be an Activity, because of the cast.
     */
    public static boolean CheckPermisson(final Context context){
        boolean flag = true;
        if(Build.VERSION.SDK_INT < 29) {
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Request For Permission");
                builder.setMessage(context.getString(R.string.requestPermissionStatement));
                builder.setCancelable(false)
                        .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                            }
                        })
                        .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
            // Checked again after the dialog is shown, but the request is asynchronous, so a first
            // tap without permission still yields false.
            flag = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return flag;
    }

    /**
     * An inner, non-static class, so the constructor can read the adapter's typeface.
     */
    public class GifViewHolder extends RecyclerView.ViewHolder {

        public ImageView gif_imageView;
        public ImageView download_imageView,share_imageView,favorite_imageView;
        public TextView gif_textView,gif_text_download,gif_text_share;
        public RelativeLayout gif_lock;
        public CoordinatorLayout gifactionlayout;

        public GifViewHolder(View itemView) {
            super(itemView);
            gif_textView = (TextView) itemView.findViewById(R.id.gif_textview);
            gif_imageView = (ImageView) itemView.findViewById(R.id.gif_imageview);
            gif_lock = (RelativeLayout) itemView.findViewById(R.id.gif_lock);
            download_imageView = (ImageView)itemView.findViewById(R.id.gif_download);
            share_imageView = (ImageView)itemView.findViewById(R.id.gif_share);
            favorite_imageView = (ImageView)itemView.findViewById(R.id.gif_favorite);
            // This row's CoordinatorLayout, used as the anchor for its snackbars.
            gifactionlayout = (CoordinatorLayout) itemView.findViewById(R.id.snackbar_messageview);
            gif_text_download = (TextView)itemView.findViewById(R.id.gif_text_download);
            gif_text_share = (TextView)itemView.findViewById(R.id.gif_text_share);

            gif_textView.setTypeface(typeface);
        }
    }

    /**
     * A location of "save" writes to the public Pictures/Lovegifs_GF folder; any other value
     * writes to app storage and opens a share chooser with subc as the start of the text. Errors
     * are printed, not thrown to the caller.
     */
    public void saveGifImage(Context context, byte[] imageBytes, String name, String subc, String location) {

        if (location.equals("save")) {
            // RELATIVE_PATH is a MediaStore column that applies on API 29 and above, where only
            // the MediaStore branch below uses these values.
            String relative_location = Environment.DIRECTORY_PICTURES + "/" + "Lovegifs_GF";
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relative_location);

            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = null;
            OutputStream fos = null;

            // API 29 and above inserts through MediaStore with a relative path; older versions
            // write the file directly into the public Pictures directory and then register it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                try {
                    fos = contentResolver.openOutputStream(uri);
                    fos.write(imageBytes);
                    fos.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The saved snackbar appears only when both the URI and the stream exist;
                // otherwise an IOException is thrown and caught at once, only to print its stack
                // trace.
                if (uri != null) {
                    if (fos != null) {
                        ShowSnackBar(giflayout, mContext.getResources().getString(R.string.imagesaved));
                    } else {
                        Log.e("Stream", "Stream is null");
                        try {
                            throw new IOException("Failed .............");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        throw new IOException("Failed .............");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                File imagesdir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(imagesdir, "Lovegifs_GF");
                // mkdirs also creates any missing parent directories.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File image = new File(file, name);
                try {
                    fos = new FileOutputStream(image);
                    ((FileOutputStream) fos).write(imageBytes);
                    ((FileOutputStream) fos).flush();
                    ((FileOutputStream) fos).close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e("GIf", "file path = " + image.getAbsolutePath());
                // Registers the file's absolute path in DATA so gallery apps can list it, with
                // both date columns set to the current time in milliseconds.
                ContentValues values = new ContentValues();

                values.put(MediaStore.Images.Media.TITLE, image.getName());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, image.getName());
                values.put(MediaStore.Images.Media.DESCRIPTION, "");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.DATA, image.getAbsolutePath());
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                ShowSnackBar(giflayout, mContext.getResources().getString(R.string.imagesaved));
            }
        } else {
            // Share copies go to the app-specific Pictures directory, where a file with the same
            // name is overwritten.
            File imagesdir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            shfile = new File(imagesdir, name);
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(shfile);
                try {
                    outputStream.write(imageBytes);
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context.getApplicationContext(), "Go to settings and allow storage permission for this app \"Friendship Messages\"", Toast.LENGTH_LONG).show();
            }

            // FileProvider turns shfile into a content URI under this authority, which has to
            // match a provider declared in the manifest; the read grant lets the receiving app
            // open it.
            Uri uri = FileProvider.getUriForFile(context, "com.evmerio.lovemessageforgf.provider", shfile);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, mContext.getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The text is subc followed by the share message and the store link; Html.fromHtml
            // turns the <br> tags into line breaks.
            shareIntent.putExtra(Intent.EXTRA_TEXT, subc + Html.fromHtml("<br><br>" + mContext.getResources().getString(R.string.sharemsg) + "<br>" + "https://play.google.com/store/apps/details?id=" + "com.evmerio.lovemessageforgf"));
            // setType clears the data set by setDataAndType, so receivers find the file through
            // EXTRA_STREAM, typed image/gif.
            shareIntent.setType("image/gif");
            mContext.startActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.sharevia)));
        }
    }

    /**
     * Allocates an array of file.length() bytes, rejecting files over Integer.MAX_VALUE bytes
     * first, and fills it by looping, because read() may return fewer bytes than requested.
     */
    public byte[] getBytesFromFile(File file) throws IOException {

        long length = file.length();

        if (length > Integer.MAX_VALUE) {
            throw new IOException("File is too large!");
        }
        byte[] bytes = new byte[(int) length];

        int offset = 0;
        int numRead = 0;
        InputStream is = new FileInputStream(file);
        try {
            while (offset < bytes.length
                    && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
                offset += numRead;
            }
        } finally {
            // Closed in finally so the stream is released even when read throws.
            is.close();
        }

        // If end of stream arrives before the array is full, for instance because the file shrank,
        // the short read is reported as an IOException.
        if (offset < bytes.length) {
            throw new IOException("Could not completely read file "
                    + file.getName());
        }
        return bytes;
    }

    public String createName(String imageURL)
    {
        // Keeps everything after the last '/'; for example, ".../gifs/hug.gif" gives "hug.gif".
        // Without a '/', lastIndexOf returns -1, so the whole string is kept, and any query string
        // stays in the name.
        String imageName = imageURL.substring(imageURL.lastIndexOf('/') + 1, imageURL.length());
        return  imageName;
    }

    public void ShowSnackBar(View coordinatorLayout, String message){

        // Snackbar.make searches up from the given view for a CoordinatorLayout or the window's
        // content view to host the bar.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Makes the bar span the full width of its parent.
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(parentParams);

        // Text size follows the screen size class: 24 on xlarge, 20 on large, 14 otherwise, in sp.
        TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
        if((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            textView.setTextSize(24);
        }
        else if((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            textView.setTextSize(20);
        }
        else{
            textView.setTextSize(14);
        }

        for(int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if(child instanceof LinearLayout) {
                break;
            }
        }

        snackbar.show();

    }
}
