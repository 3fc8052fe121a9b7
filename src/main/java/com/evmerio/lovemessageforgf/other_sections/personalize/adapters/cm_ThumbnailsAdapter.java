package com.evmerio.lovemessageforgf.other_sections.personalize.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.other_sections.personalize.cm_CustomFeature;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter thumbnails for the background. Taps apply a filter through the callback and move the
 * check mark.
 */
public class cm_ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = "THUMBNAILS_ADAPTER";
	private List<ThumbnailItem> dataSet;
	private ThumbnailCallback thumbnailCallback;
	private ArrayList<String> filterNames;
	/**
	 * This is static, so it is shared by every instance. Each new adapter resets it to -1, so its
	 * first tap always applies its filter.
	 */
	private static int lastPosition = -1;

	public static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
		public ImageView thumbnail;
		TextView filterName;
		RelativeLayout checkRelative;

		public ThumbnailsViewHolder(View v) {
			super(v);
			thumbnail = v.findViewById(R.id.thumbnail);
			filterName = v.findViewById(R.id.filterName);
			checkRelative = v.findViewById(R.id.checkRel);
		}
	}

	public cm_ThumbnailsAdapter(List<ThumbnailItem> dataset, ThumbnailCallback thumbnailCallback, ArrayList<String> filternames) {
		Log.v(TAG, "Thumbnails Adapter has " + dataset.size() + " items");
		this.dataSet = dataset;
		this.thumbnailCallback = thumbnailCallback;
		filterNames = filternames;
		lastPosition = -1;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Log.v(TAG, "On Create View Holder Called");
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cm_list_thumbnail_item, viewGroup, false);

		return new ThumbnailsViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
		final ThumbnailItem thumbnailItem = dataSet.get(i);

		Log.v(TAG, "On Bind View Called");
		ThumbnailsViewHolder thumbnailsViewHolder = (ThumbnailsViewHolder) viewHolder;

		// The check mark follows cm_CustomFeature.selectedBgFilterIndex, not lastPosition, so both
		// must be updated to stay in step.
		if (cm_CustomFeature.selectedBgFilterIndex == i) {
			thumbnailsViewHolder.checkRelative.setVisibility(View.VISIBLE);
		} else {
			thumbnailsViewHolder.checkRelative.setVisibility(View.INVISIBLE);
		}

		thumbnailsViewHolder.thumbnail.setImageBitmap(thumbnailItem.image);
		thumbnailsViewHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_START);
		// filterNames is parallel to dataSet and needs at least as many entries.
		thumbnailsViewHolder.filterName.setText(filterNames.get(i).toString());

		thumbnailsViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The filter is applied only when the tapped index differs from the last applied
				// one, so tapping the same thumbnail again does not re-run it. Each new adapter
				// resets lastPosition, so its first tap always applies the filter.
				if (lastPosition != i) {
					thumbnailCallback.onThumbnailClick(thumbnailItem.filter);
					lastPosition = i;
				}
				cm_CustomFeature.selectedBgFilterIndex = i;
				// A full rebind is needed so the old check mark hides and the new one shows.
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getItemCount() {
		return dataSet.size();
	}
}
