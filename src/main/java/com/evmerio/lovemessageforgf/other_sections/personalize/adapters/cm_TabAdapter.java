/*
 * Shows a row of option tabs, each with an icon from tabiconIds and a label from tabText at the
 * same position, and highlights the tab at row_index. A tap tells cm_CustomActivity to switch to
 * that option screen and stores the tapped position. It then rebinds every row so that only the
 * new tab keeps the highlight color.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity;

import java.util.ArrayList;

public class cm_TabAdapter extends RecyclerView.Adapter<cm_TabAdapter.ViewHolder> {
	/**
	 * Index of the selected tab. It starts at the first tab and changes only on a tap.
	 */
	int row_index =0;
	ArrayList<String> tabText= new ArrayList<String>();
	Context mContext;
	Integer[] tabiconIds;

	public cm_TabAdapter(Context context,Integer[] resIds,ArrayList<String> texticon) {
		this.mContext = context;
		this.tabiconIds = resIds;
		this.tabText = texticon;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View cmCategoryItem = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.cm_tabitem, parent, false);
		ViewHolder holder = new ViewHolder(cmCategoryItem);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder , final int position) {
		holder.tabicon.setImageResource(tabiconIds[position]);
		holder.tabtext.setText(tabText.get(position));

		holder.tabicon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The context given to the constructor must be an AppCompatActivity, or this cast
				// throws ClassCastException.
				cm_CustomActivity.ChangeOptionScreen((AppCompatActivity) mContext, position);
				row_index=position;
				// Rebinding all rows restores the plain color on the old tab and applies the
				// highlight to the new one.
				notifyDataSetChanged();
			}
		});

		if(row_index==position){
			holder.tabrel.setBackgroundColor(Color.parseColor("#E5E5E5"));
		}
		else
		{
			holder.tabrel.setBackgroundColor(Color.parseColor("#D8D8D8"));
		}
	}

	@Override
	public int getItemCount() {
		// tabText needs at least as many entries as tabiconIds, since each bound position reads
		// both.
		return tabiconIds.length;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView tabicon;
		public RelativeLayout tabrel;
		public TextView tabtext;

		public ViewHolder(View vi) {
			super(vi);
			tabicon = (ImageView) vi.findViewById(R.id.tab_icon);
			tabrel = (RelativeLayout) vi.findViewById(R.id.tabRelative);
			tabtext = (TextView) vi.findViewById(R.id.tab_text);
		}
	}
}
