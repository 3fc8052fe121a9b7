// Stand-in for the photo-filters library's FilterPack (com.zomato:androidphotofilters, not served): the
// library's ready-made filters, under its names, each a colour matrix done by the stand-in Filter.
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public final class FilterPack {
    private FilterPack() {
    }

    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        // Struck: more contrast.
        filters.add(new Filter("Struck", new float[]{1.4f, 0, 0, 0, -50, 0, 1.4f, 0, 0, -50, 0, 0, 1.4f, 0, -50, 0, 0, 0, 1, 0}));
        // Clarendon: cooler, brighter.
        filters.add(new Filter("Clarendon", new float[]{1.05f, 0, 0, 0, 10, 0, 1.1f, 0, 0, 15, 0, 0, 1.25f, 0, 25, 0, 0, 0, 1, 0}));
        // OldMan: sepia.
        filters.add(new Filter("OldMan", new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}));
        // Mars: red tint.
        filters.add(new Filter("Mars", new float[]{1.2f, 0, 0, 0, 40, 0, 0.9f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0}));
        // Rise: warm and bright.
        filters.add(new Filter("Rise", new float[]{1.1f, 0, 0, 0, 35, 0, 1.05f, 0, 0, 25, 0, 0, 0.95f, 0, 10, 0, 0, 0, 1, 0}));
        // April: grey scale.
        filters.add(new Filter("April", new float[]{0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0}));
        return filters;
    }
}
