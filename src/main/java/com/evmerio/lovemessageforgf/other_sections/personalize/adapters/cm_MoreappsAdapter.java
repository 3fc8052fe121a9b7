/*
 * Lists other apps, each row showing an icon decoded from a file in the app's files directory, a
 * name, a description and a link. moreappIndex maps each row position to an index into the
 * parallel lists iconName, appName, appDesc, campaignName and appLink. Those lists must be long
 * enough for every index it holds. Text sizes follow the screen size bucket. Tapping a row logs an
 * analytics event and opens the link with ACTION_VIEW.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evmerio.lovemessageforgf.BaseApplication;
import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_FinalActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class cm_MoreappsAdapter extends RecyclerView.Adapter<cm_MoreappsAdapter.Holder> {

	private final ArrayList<String> iconName;
	ArrayList<Integer> moreappIndex;
	private final ArrayList<String> appName;
	private final ArrayList<String> appDesc;
	private final ArrayList<String> campaignName;
	private final ArrayList<String> appLink;
	private final Context mContext;
	/**
	 * This row count is returned by getItemCount and is passed in separately from the lists. A
	 * position past the end of moreappIndex throws IndexOutOfBoundsException inside the bind,
	 * where it is caught.
	 */
	Integer totalCount;

	public cm_MoreappsAdapter(Context context,Integer MAcount,ArrayList<String> app_names, ArrayList<String> app_desc, ArrayList<String> im,ArrayList<Integer> MAindex, ArrayList<String> MAlink, ArrayList<String> MAcamp) {

		this.iconName = im;
		this.totalCount = MAcount;
		this.appName = app_names;
		this.appDesc = app_desc;
		this.mContext = context;
		this.moreappIndex=MAindex;
		this.appLink=MAlink;
		this.campaignName=MAcamp;

	}

	@Override
	public Holder onCreateViewHolder (ViewGroup parent, int viewType) {
		// create a new view
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.cm_moreappitem, parent, false);

		return new Holder(itemView);
	}

	@Override
	public void onBindViewHolder(Holder holder, final int pos){

		try {
			// The file name comes from iconName at the mapped index. For example, pos 0 with
			// moreappIndex [3, ...] reads iconName.get(3).
			File f = new File(mContext.getFilesDir().getAbsolutePath(), iconName.get(moreappIndex.get(pos)));
			Bitmap bitmap;
			// try-with-resources closes the stream once the bitmap is decoded. Glide is then given
			// the in-memory bitmap, not the file.
			try (FileInputStream in = new FileInputStream(f)) {
				bitmap = BitmapFactory.decodeStream(in);
			}
			Glide.with(mContext)
					.load(bitmap)
					.addListener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return false;
						}
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							if(f.exists()) {
								cm_FinalActivity.moreAppText.setVisibility(View.VISIBLE);
							}else
								cm_FinalActivity.moreAppText.setVisibility(View.GONE);
							return false;
						}
					})
					.into(holder.moreappsImage);

		} catch (FileNotFoundException e) {
			// A missing icon file lands here and binding continues, so the row still gets its
			// name, description and click handler without an icon.
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e1){
			// A bad index or any other failure returns early. The row's texts and listener then
			// stay as a previous bind of this holder left them, or unset.
			e1.printStackTrace();
			return;
		} catch (Exception e1){
			e1.printStackTrace();
			return;
		}

		holder.moreappsRelative.setVisibility(View.VISIBLE);
		holder.moreappsText.setText(appName.get(moreappIndex.get(pos)));
		holder.moreappsDesc.setText(appDesc.get(moreappIndex.get(pos)));
		holder.moreappsRelative.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cm_black_border));

		// Name and description sizes are 22/16 sp on xlarge screens, 16/12 sp on large and 14/10
		// sp on all other sizes.
		if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			holder.moreappsText.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
			holder.moreappsDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

		} else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			holder.moreappsText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
			holder.moreappsDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

		}else
		{
			holder.moreappsText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			holder.moreappsDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
		}
		// campaignName at the mapped index fills both the content and campaign parameters, each
		// with "_Icon" added.
		String reff="&referrer=utm_source%3DLove_Poems%26utm_medium%3DMoreapps_AppIcons%26utm_content%3D"+campaignName.get(moreappIndex.get(pos))+"_Icon%26utm_campaign%3D"+campaignName.get(moreappIndex.get(pos))+"_Icon";
		// The click handler opens the appLink entry with the referrer attached; the shared list
		// keeps the bare link.
		final String link = appLink.get(moreappIndex.get(pos))+reff;
		holder.moreappsRelative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// pos is captured as final, so each listener logs and opens the app of its own
				// row.
				BaseApplication.eventAnalytics.trackEvent("MoreApps","customized_greeting",appName.get(moreappIndex.get(pos)),true,false);
				Uri uri = Uri.parse(link);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				mContext.startActivity(it);
			}
		});
	}

	@Override
	public int getItemCount() {
		return totalCount;
	}


	public class Holder extends RecyclerView.ViewHolder {
		TextView moreappsText;
		TextView moreappsDesc;
		ImageView moreappsImage;
		RelativeLayout moreappsRelative;

		public Holder(View itemView) {
			super(itemView);

			moreappsText = (TextView) itemView.findViewById(R.id.text_moreappname);
			moreappsDesc = (TextView) itemView.findViewById(R.id.text_moreappdesc);
			moreappsImage = (ImageView) itemView.findViewById(R.id.img_moreapp);
			moreappsRelative = (RelativeLayout) itemView.findViewById(R.id.moreapps_rel);

		}
	}
}
