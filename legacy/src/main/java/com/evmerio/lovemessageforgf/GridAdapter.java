/*
 * Supplies a grid with one image cell per entry in an array of drawable resource IDs, reusing
 * recycled cell views and inflating the categorygriditem layout only when none is passed in. Each
 * cell's image height is set to a share of a screen height stored statically in MainActivity1 or,
 * when that is zero, in PremiumMessagesActivity, and the share depends on the device's screen size
 * class.
 */
package com.evmerio.lovemessageforgf;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GridAdapter extends BaseAdapter {
    Context context;
    /**
     * Drawable resource IDs, one per cell; the array length is the item count, and each position
     * indexes it directly.
     */
    Integer[] img;
    /**
     * Holds the image view of whichever cell was bound last, since every getView call overwrites
     * it.
     */
    ImageView categoryimg;

    public GridAdapter(Context contex, Integer[] img) {
        this.context = contex;
        this.img = img;
    }

    @Override
    public int getCount() {
        return img.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the stable item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A recycled view already contains the inflated layout, so only new cells are inflated;
        // parent supplies layout params, but false keeps the view from being attached.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.categorygriditem, parent, false);
        }


        categoryimg = (ImageView) convertView.findViewById(R.id.categoryimg);
        categoryimg.setImageResource(img[position]);


        // Image height is a fraction of the screen height, depending on the screen size class
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        {
            // A zero MainActivity1.sh is read as unset, so PremiumMessagesActivity.sh is used
            // instead; for example, an sh of 2000 gives an xlarge cell a height of 600 px.
            if (MainActivity1.sh == 0)
            {
                categoryimg.getLayoutParams().height = (int) (PremiumMessagesActivity.sh * 0.3);
            }
            else
            {
                categoryimg.getLayoutParams().height = (int) (MainActivity1.sh * 0.3);
            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            if (MainActivity1.sh == 0)
            {
                categoryimg.getLayoutParams().height = (int) (PremiumMessagesActivity.sh * 0.25);
            }
            else
            {
                categoryimg.getLayoutParams().height = (int) (MainActivity1.sh * 0.25);
            }
        } else
        {
            // Normal and small screens get the largest share; for example, an sh of 1600 gives 560
            // px.
            if (MainActivity1.sh == 0)
            {
                categoryimg.getLayoutParams().height = (int) (PremiumMessagesActivity.sh * 0.35);
            }
            else
            {
                categoryimg.getLayoutParams().height = (int) (MainActivity1.sh * 0.35);
            }
        }

        return convertView;
    }
}
