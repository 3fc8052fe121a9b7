// Stand-in for CustomGalleryActivity of the embedded "Photo Collage & Filter Editor" module
// (com.tz.photo.collage.filter.editor.gallery), another app's code that this tree does not hold.
// Only its static isInGallery is read (AppOpenManager: no app-open ad while the module's gallery is open);
// nothing here opens that gallery, so it stays false.
package com.tz.photo.collage.filter.editor.gallery;

import androidx.appcompat.app.AppCompatActivity;

public class CustomGalleryActivity extends AppCompatActivity {
    public static boolean isInGallery = false;
}
