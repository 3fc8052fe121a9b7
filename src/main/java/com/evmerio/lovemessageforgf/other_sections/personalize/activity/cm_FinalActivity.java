/*
 * Takes the bitmap left in cm_CustomFeature.savedCard, shows it, and hands it to PictureFiles for
 * Save and Share. The more-apps list is filled from MoreappsData's parallel lists, with an index
 * list 0..n-1 built from the number of app names. moreAppText is static so the adapter can reach
 * it. onDestroy clears it only if it still belongs to this activity.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.common.PictureFiles;
import com.evmerio.lovemessageforgf.other_sections.personalize.adapters.cm_MoreappsAdapter;
import com.evmerio.lovemessageforgf.other_sections.personalize.cm_CustomFeature;
import com.moreappslibrary.MoreappsData;

import java.util.ArrayList;

/**
 * The personalised card as Done saved it (cm_CustomFeature.savedCard), with Save and Share, and
 * the more-apps list. moreAppText is the list's heading; cm_MoreappsAdapter shows it once an icon
 * loads.
 */
public class cm_FinalActivity extends AppCompatActivity {

    /**
     * Static, so it outlives the activity unless onDestroy clears it.
     */
    public static View moreAppText;
    Bitmap card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_activity_final);
        // Read once, so a later change to savedCard does not change what this screen saves or
        // shares.
        card = cm_CustomFeature.savedCard;
        ImageView finalImage = findViewById(R.id.finalImage);
        finalImage.setImageBitmap(card);
        moreAppText = findViewById(R.id.moreAppText);
        moreAppText.setVisibility(View.GONE);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureFiles.saveJpeg(cm_FinalActivity.this, card, "Personalized_" + System.currentTimeMillis());
            }
        });
        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureFiles.shareJpeg(cm_FinalActivity.this, card, "Personalized.jpg");
            }
        });

        // The more-apps data the splash and message screens downloaded; none when offline.
        ArrayList<String> appName = new ArrayList<>(), appDesc = new ArrayList<>(), icon = new ArrayList<>(),
                appLink = new ArrayList<>(), campaignName = new ArrayList<>();
        // One entry per app, holding its index into the lists; its size is the count the adapter
        // receives.
        ArrayList<Integer> moreappIndex = new ArrayList<>();
        // An exception before the loop leaves moreappIndex empty, so the adapter gets a count of 0
        // and the list stays empty.
        try {
            MoreappsData parser = new MoreappsData(this);
            appName = parser.getAppName();
            appDesc = parser.getShortDescription();
            icon = parser.getIcon();
            appLink = parser.getAppLink();
            campaignName = parser.getCampaignName();
            for (int i = 0; i < appName.size(); i++) {
                moreappIndex.add(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = findViewById(R.id.moreappsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new cm_MoreappsAdapter(this, moreappIndex.size(), appName, appDesc, icon,
                moreappIndex, appLink, campaignName));
    }

    @Override
    protected void onDestroy() {
        // The context check keeps a newer screen's view: if another cm_FinalActivity has already
        // set moreAppText, destroying this one leaves it alone.
        if (moreAppText != null && moreAppText.getContext() == this) {
            moreAppText = null;
        }
        super.onDestroy();
    }
}
