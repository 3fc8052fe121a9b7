// Stand-in for the photo-filters library's ThumbnailItem (com.zomato:androidphotofilters, not served):
// one filter thumbnail, its picture and its filter (by default a Filter that changes nothing).
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter = new Filter();
}
