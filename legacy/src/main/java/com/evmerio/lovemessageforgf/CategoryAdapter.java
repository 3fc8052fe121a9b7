/*
 * Shows a fixed grid of category tiles in a RecyclerView and sends each tap to the screen for that
 * tile. The caller passes in parallel lists. The id list sets the item count, and the image array
 * and title list are read at the same adapter position, so each must hold at least that many
 * entries. Tile behaviour depends on hard-coded positions and on title text. It also reads shared
 * static state from CategoryActivity (preferences, editor, rewarded-ad object, parser), which must
 * exist before binding or tapping. Glide loads animated images for the first two tiles; the other
 * tiles use plain drawable resources.
 */
package com.evmerio.lovemessageforgf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Must be an Activity: the birthday-cake branch casts it to Activity for the network check and
     * the rewarded ad.
     */
    public Context cont;

    int hh;

    public Typeface typeface_cat;

    LayoutInflater inflater;

    float imagescaling;
    ArrayList<String> cid;
    ArrayList<String> pgtitle;
    ArrayList<Integer> premiums;
    int[] imge;

    public CategoryAdapter(Context context, ArrayList<String> category_id, int[] images, ArrayList<String> title, ArrayList<Integer> cft) {
        cont = context;

        this.cid = category_id;
        this.imge = images;
        this.pgtitle = title;
        this.premiums = cft;

        // The font is loaded from assets once per adapter and reused for every title at bind time.
        typeface_cat = Typeface.createFromAsset(cont.getAssets(),
                "fonts/satisfy_regular.ttf");

    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes layout params from the parent, while RecyclerView
        // attaches the view itself.
        View convertView = LayoutInflater.from(cont).inflate(R.layout.griditems, parent, false);

        return new CategoryAdapter.ViewHolder(convertView);
    }

    @Override
    public long getItemId(int position) {

        // Using the position as the id works because the tile list never changes while the adapter
        // is in use.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position 7 is the promoted app tile
        if (position == 7) {
            // Both branches are needed because holders are recycled. INVISIBLE keeps the badge's
            // space in the layout.
            holder.ad_ap.setVisibility(View.VISIBLE);
        } else {
            holder.ad_ap.setVisibility(View.INVISIBLE);
        }

        if (position == 0) {
            // The same resource is used as placeholder and source, so the first frame shows while
            // the GIF decodes.
            Glide.with(cont).asGif().placeholder(imge[position]).load(imge[position]).into(holder.catimg);

        }
        else if (position==1)
        {
            Glide.with(cont).asGif().load(R.drawable.stickfiguregif).into(holder.catimg);

        }
        else
        {
            // Clearing drops any GIF load still pending from when this recycled holder showed
            // position 0 or 1. Without it, that load could later overwrite the static image.
            Glide.with(cont).clear(holder.catimg);
            holder.catimg.setImageResource(imge[position]);
        }

        holder.catimg.setTag(position);
        holder.catlockimg.setTag(position);
        holder.texttitle.setText(pgtitle.get(position));
        holder.catlockimg.setVisibility(View.GONE);

        holder.texttitle.setTypeface(typeface_cat);

        // The lock shows only on position 6, and only until the "nameoncake" preference is true.
        // This overrides the GONE set just above.
        if (position == 6 && CategoryActivity.prefs.getBoolean("nameoncake", false) == false) {
            holder.catlockimg.setVisibility(View.VISIBLE);
        } else {
            holder.catlockimg.setVisibility(View.INVISIBLE);
        }

        // The listener captures the bind-time position. That is valid because the list is fixed.
        holder.catimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = "Category - " + pgtitle.get(position);
                FlurryAgent.logEvent(s);
                MyApplication.eventAnalytics.trackEvent("Main_Category", "category", pgtitle.get(position), false, false);

                Log.e("prefs3", "" + CategoryActivity.prefs.getBoolean("dontshowagain", false));
                Log.e("Checking", "Title " + pgtitle.get(position));
                // The title is tested before any position, so a "Love Gifs" tile opens the GIF
                // subcategory wherever it sits, even at a premium position.
                if ((pgtitle.get(position).equals("Love Gifs"))) {
                    CategoryActivity.closeParser();
                    Intent intent = new Intent(cont, GifSubCategoryActivity.class);
                    cont.startActivity(intent);
                } else if (position == 2 || position == 3 || position == 5 || position == 8 || position == 10 || position == 11 || position == 12) {
                    // Premium categories
                    String date1;
                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
                    date1 = dateFormat.format(date);
                    try {

                        // The stored "date3" falls back to the current time, and both dates use
                        // the same pattern so they parse alike. A stored value in another format
                        // throws ParseException, and then the tap does nothing.
                        String date2 = CategoryActivity.prefs.getString("date3", date1);
                        SimpleDateFormat df = new SimpleDateFormat(
                                "dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
                        Date date4 = Calendar.getInstance().getTime();
                        date1 = df.format(date4);
                        MainActivity1.getDifference(df.parse(date2), df.parse(date1));
                        Log.e("Checking", "cat_id" + position + "1");
                        Log.e("Checking", "cat_name" + pgtitle.get(position));
                        Intent intent = new Intent(cont.getApplicationContext(), PremiumMessagesActivity.class);
                        // The grid position itself is passed as the premium category id.
                        intent.putExtra("cat_id", position);
                        intent.putExtra("cat_name", pgtitle.get(position));
                        cont.startActivity(intent);

                    } catch (ParseException e) {

                    }

                } else if (pgtitle.get(position).equals("Name on Birthday Cake")) {
                    try {
                        String date1;
                        Date date = Calendar.getInstance().getTime();
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "dd/M/yyyy hh:mm:ss", Locale.ENGLISH);
                        date1 = dateFormat.format(date);

                        // The stored "date2" defaults to now when it is absent, so the difference
                        // computed below starts from the current time.
                        date1 = CategoryActivity.prefs.getString("date2", date1);
                        final String date_time = date1;
                        SimpleDateFormat df = new SimpleDateFormat(
                                "dd/M/yyyy hh:mm:ss", Locale.ENGLISH);

                        Date date4 = Calendar.getInstance().getTime();
                        date1 = df.format(date4);
                        int difference = MainActivity1.getDifference(df.parse(date_time), df.parse(date1));

                        if (CategoryActivity.prefs.getBoolean("nameoncake", false) == false) {
                            // Locked until a rewarded ad has been watched
                            if (CategoryActivity.isNetworkAvailable((Activity) cont)) {
                                CategoryActivity.rewardedAd.showRewardedAd((Activity) cont, MyApplication.AD_UNIT_ID_REWARDS_NAME_CAKE);
                            } else {
                                Toast.makeText(cont.getApplicationContext(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            int num = 5;
                            // The cake screen opens only while the difference from getDifference
                            // is under 5. For example, 3 opens it, while 5 or more makes the tap
                            // do nothing.
                            if (difference < num) {
                                CategoryActivity.editor1.putBoolean("nameoncake", true);

                                if (CategoryActivity.isFirst) {
                                    CategoryActivity.isFirst = false;
                                }
                                // commit writes the flag synchronously, so the lock state is saved
                                // before the next activity starts.
                                CategoryActivity.editor1.commit();

                                CategoryActivity.closeParser();

                                Intent i1 = new Intent(cont, NameCakeActivity.class);
                                cont.startActivity(i1);

                            }

                        }
                    } catch (ParseException p) {
                        Log.e("kkkk", "" + p);
                    }

                } else if (position == 1) {
                    Intent intent = new Intent(cont, GifViewActivity.class);

                    intent.putExtra("subcategory", "Cute Love Gifs");
                    cont.startActivity(intent);
                } else if (position == 7) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets this ACTION_VIEW intent start from a context that is not an
                    // Activity. The store listing opens in whichever external app handles the
                    // link.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.tz.love.story.chat.stories.texting.game.romantic.games.interactive.addictive.thriller.mystery"));
                    cont.startActivity(intent);
                } else {
                    // This is the default for every other tile. The position becomes "cid" and the
                    // title becomes "cat" for the message list screen.
                    CategoryActivity.closeParser();
                    Intent intent = new Intent(cont, MainActivity1.class);

                    intent.putExtra("cid", position);
                    intent.putExtra("cat", pgtitle.get(position));
                    cont.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // The count comes only from the id list, so shorter image or title lists would fail on
        // indexing during bind.
        return cid.size();
    }

    /**
     * Looks up each row's child views once, so binding does not call findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView catimg;
        ImageView catimgalpha;
        ImageView catlockimg;
        TextView texttitle;
        ImageView ad_ap;

        public ViewHolder(View itemView) {
            super(itemView);
            catimg = (ImageView) itemView.findViewById(R.id.img);
            catlockimg = (ImageView) itemView.findViewById(R.id.image2);
            texttitle = (TextView) itemView.findViewById(R.id.txttitle);
            ad_ap=(ImageView)itemView.findViewById(R.id.ad_app_icon);


        }
    }
}
