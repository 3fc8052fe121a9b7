package com.evmerio.lovemessageforgf.other_sections.personalize;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity;
import com.zomato.photofilters.imageprocessors.Filter;

/**
 * The card's features shared by the Personalize tabs: the background (template or device picture),
 * its filter and blur, and the composed card that Done hands to cm_FinalActivity. State is static,
 * like the activity's, so the option fragments and the thumbnails reach it.
 */
public class cm_CustomFeature {

    /** The unfiltered background the filter and blur start from. */
    public static Bitmap selectedbgimg;
    public static Filter selectedfilter;
    public static boolean isBgImgFromDevice = false;
    /** Template position + 1 of the background; 0 for a picture from the device. */
    public static int selectedBgImageIndex = 0;
    /** Filter thumbnail with the check mark; 0 is "Normal". */
    public static int selectedBgFilterIndex = 0;
    public static int selectedBlur = 0;
    /** The card as saved by SaveCurrentView, shown and shared by cm_FinalActivity. */
    public static Bitmap savedCard;

    public cm_CustomFeature(Activity activity, ImageView bgImageView, TextView messageText) {
    }

    /** Draws the card (background and message) as it is on screen into savedCard. */
    public void SaveCurrentView(RelativeLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        savedCard = bitmap;
    }

    /** A new background starts with no filter and no blur. */
    public static void ResetAllFeature(Context context) {
        selectedfilter = null;
        selectedBgFilterIndex = 0;
        selectedBlur = 0;
        if (cm_CustomActivity.cmBgBlurFragment != null) {
            cm_CustomActivity.cmBgBlurFragment.ResetBlur();
        }
    }

    /** Shows the background with its filter, blurred by radius pixels (0 = sharp). */
    public static void BlurBackground(int radius) {
        if (selectedbgimg == null) {
            return;
        }
        selectedBlur = radius;
        Bitmap bitmap = selectedbgimg.copy(Bitmap.Config.ARGB_8888, true);
        if (selectedfilter != null) {
            bitmap = selectedfilter.processFilter(bitmap);
        }
        cm_CustomActivity.messageBgImageView.setImageBitmap(Blur(bitmap, radius));
    }

    /** Box blur, a horizontal then a vertical pass over the pixels. */
    private static Bitmap Blur(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        boxPass(px, tmp, w, h, radius, 1, w);
        boxPass(tmp, px, h, w, radius, w, 1);
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each pixel with radius neighbours on each side along lines of len pixels (running sums). */
    private static void boxPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            int a = 0, r = 0, g = 0, b = 0, n = 0;
            for (int k = 0; k <= Math.min(len - 1, radius); k++) {
                int c = in[base + k * step];
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                int add = i + radius + 1, drop = i - radius;
                if (add < len) {
                    int c = in[base + add * step];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                }
                if (drop >= 0) {
                    int c = in[base + drop * step];
                    a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff; n--;
                }
            }
        }
    }
}
