/*
 * Binds a grid of greeting images, each row showing an image from imgUrls, a lock overlay and a
 * height scaled to the screen. Images come from the memory cache kept by cm_SelectGreetingActivity
 * when present; otherwise they load from the URL, and the result is stored in that cache for later
 * binds. Tapping the lock overlay asks RewardLockAds for a rewarded ad. Tapping the image opens
 * cm_DemoActivity with extras looked up in the three maps by the item number.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tz.photo.collage.filter.editor.MyApplication;
import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.ads.RewardLockAds;
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_DemoActivity;
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_SelectGreetingActivity;

import java.util.ArrayList;
import java.util.Map;

public class cm_GreetingAdapter extends RecyclerView.Adapter<cm_GreetingAdapter.ViewHolder> {
	ArrayList<String> imgUrls;
	Activity context;
	/**
	 * Screen height in pixels. It is static, so every instance shares it, and each new adapter
	 * overwrites it from the activity's default display. onBindViewHolder scales image heights
	 * from it.
	 */
	public static int sh;

	/**
	 * These maps are keyed by item number, which is position + 1, so the item at position 0 looks
	 * up key 1.
	 */
	Map<Integer, String> textalign, imgalign;
	Map<Integer, Integer> imgCount;
	String greetMessage,CategoryName;
	public cm_GreetingAdapter(Activity c, ArrayList<String> img, Map<Integer, String> txtaligns, Map<Integer, String> imgaligns, Map<Integer, Integer> imgnumbers, String msg, String cat) {
		context = c;
		imgUrls = img;
		textalign = txtaligns;
		imgalign = imgaligns;
		imgCount = imgnumbers;
		greetMessage = msg;
		CategoryName=cat;
		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		sh = metrics.heightPixels;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View cmCategoryItem = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.cm_greetcatitem, parent, false);
		ViewHolder holder = new ViewHolder(cmCategoryItem);
		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		Bitmap mbmap = cm_SelectGreetingActivity.getBitmapFromMemCache(imgUrls.get(position));
		if (mbmap != null) {
			Glide.with(context).load(mbmap).placeholder(R.drawable.cm_bgloading).into(holder.categoryimg);
		} else {
			Glide.with(context).load(imgUrls.get(position)).placeholder(R.drawable.cm_bgloading).into(holder.categoryimg);
			// On a cache miss the URL is requested twice: once into the view, and once as a bitmap
			// whose result goes into the shared memory cache. A later bind of the same URL then
			// takes the branch above.
			Glide.with(context)
					.asBitmap()
					.load(imgUrls.get(position))
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
							cm_SelectGreetingActivity.addBitmapToMemoryCache(imgUrls.get(position), resource);
						}
					});
		}
		// The lock key combines islocked with the position. A missing key defaults to true, so a
		// row stays locked until false is stored for it.
		if (!cm_SelectGreetingActivity.sharedPreferences.getBoolean(cm_SelectGreetingActivity.islocked + position, true)) {
			holder.locklayout.setVisibility(View.INVISIBLE);
		} else {
			holder.locklayout.setVisibility(View.VISIBLE);
		}
		Log.e("IconUrl", imgUrls.get(position));
		// For example, with sh = 2000 px the image is 900 px high on xlarge screens, 800 on large
		// and 700 on all other sizes.
		if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			holder.categoryimg.getLayoutParams().height = (int) (sh * 0.45);
		} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			holder.categoryimg.getLayoutParams().height = (int) (sh * 0.4);
		} else {
			holder.categoryimg.getLayoutParams().height = (int) (sh * 0.35);
		}
		holder.locklayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					RewardLockAds.INSTANCE.showRewardedAd(context, "prefs" + position);
				} catch (Exception ignored) {
				}
			}
		});
		holder.categoryimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				cm_SelectGreetingActivity.gridclicked = true;
				Intent iii = new Intent(context, cm_DemoActivity.class);
				MyApplication.eventAnalytics.trackEvent("Option_Buttons","category","Personalised_Greetings_"+CategoryName,true,false);
				MyApplication.eventAnalytics.trackEvent("Personalised_Greetings","clicked", String.valueOf(position+1),false,true);
				// Items at positions 1 and 2 get white text; every other item gets black.
				if (position == 1 || position == 2) {
					iii.putExtra("txtcolor", "white");
				} else {
					iii.putExtra("txtcolor", "black");
				}
				// Each loop adds its extra only when an entry's key equals position + 1. If no key
				// matches, that extra is simply absent from the intent.
				for (Map.Entry<Integer, String> e : textalign.entrySet()) {
					if (e.getKey().equals((position + 1))) {
						iii.putExtra("textalign", e.getValue());
					}
				}
				for (Map.Entry<Integer, String> e2 : imgalign.entrySet()) {
					if (e2.getKey().equals((position + 1))) {
						// An alignment stored as the literal string "null" marks a layout without
						// images, so "images" is set to "no" while "imgalign" still carries that
						// string.
						if (e2.getValue().equals("null")) {
							iii.putExtra("images", "no");
						} else {
							iii.putExtra("images", "yes");
						}
						iii.putExtra("imgalign", e2.getValue());
					}
				}
				for (Map.Entry<Integer, Integer> e3 : imgCount.entrySet()) {
					if (e3.getKey().equals((position + 1))) {
						iii.putExtra("imgcount", e3.getValue());
					}
				}
				iii.putExtra("msg", greetMessage);
				iii.putExtra("ImageUrl", imgUrls.get(position));
				context.startActivity(iii);
				cm_DemoActivity.change_bg = false;
			}
		});
	}

	@Override
	public int getItemCount() {
		// The item count follows imgUrls alone, so the maps need not hold an entry for every item.
		return imgUrls.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView categoryimg;
		RelativeLayout locklayout;

		public ViewHolder(View vi) {
			super(vi);
			categoryimg = (ImageView) vi.findViewById(R.id.categoryimage);
			locklayout = (RelativeLayout) vi.findViewById(R.id.locklayout);
		}
	}

}
