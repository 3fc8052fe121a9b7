// Stand-in for the photo-filters library's ThumbnailCallback (com.zomato:androidphotofilters, not served):
// told which filter a tapped thumbnail stands for.
package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
