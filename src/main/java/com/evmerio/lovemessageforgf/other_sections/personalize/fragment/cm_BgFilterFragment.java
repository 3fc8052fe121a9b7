/*
 * Builds the filter tab's strip of previews for the background bitmap in
 * cm_CustomFeature.selectedbgimg. onCreateView scales that bitmap once and runs each filter of the
 * library's FilterPack over its own copy. It collects each image and its name in two parallel
 * lists. Both lists go to cm_ThumbnailsAdapter in a horizontal RecyclerView, with the host
 * activity as the ThumbnailCallback that receives taps.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.other_sections.personalize.adapters.cm_ThumbnailsAdapter;
import com.evmerio.lovemessageforgf.other_sections.personalize.cm_CustomFeature;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter tab: a thumbnail of the background per filter, "Normal" first; a tap filters the
 * background through the activity's onThumbnailClick.
 */
public class cm_BgFilterFragment extends Fragment {

    public static cm_BgFilterFragment newInstance() {
        return new cm_BgFilterFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cm_fragment_bgfilter, container, false);
        List<ThumbnailItem> thumbnails = new ArrayList<>();
        ArrayList<String> filterNames = new ArrayList<>();
        // With no background chosen, both lists stay empty and the strip shows nothing, but the
        // adapter is still set.
        if (cm_CustomFeature.selectedbgimg != null) {
            // One 100x100 thumbnail is made here and is the source of every preview, so each
            // filter works on a small image rather than the full background.
            Bitmap thumbImage = Bitmap.createScaledBitmap(cm_CustomFeature.selectedbgimg, 100, 100, false);
            ThumbnailItem normal = new ThumbnailItem();
            normal.image = thumbImage;
            thumbnails.add(normal);
            filterNames.add("Normal");
            // The two lists stay index-aligned: with N filters in the pack, both end with N+1
            // entries, and Normal is at index 0 with no filter assigned.
            for (Filter filter : FilterPack.getFilterPack(getContext())) {
                ThumbnailItem item = new ThumbnailItem();
                // Each filter gets a fresh mutable ARGB_8888 copy, so thumbImage stays unfiltered
                // for the Normal entry and for the next filter.
                item.image = filter.processFilter(thumbImage.copy(Bitmap.Config.ARGB_8888, true));
                item.filter = filter;
                thumbnails.add(item);
                filterNames.add(filter.getName());
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.filterRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The cast needs the host activity to implement ThumbnailCallback; otherwise it throws
        // ClassCastException.
        recyclerView.setAdapter(new cm_ThumbnailsAdapter(thumbnails, (ThumbnailCallback) requireActivity(), filterNames));
        return view;
    }
}
