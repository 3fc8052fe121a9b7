package com.evmerio.lovemessageforgf.other_sections.personalize.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.other_sections.personalize.adapters.cm_MoreappsAdapter;
import com.evmerio.lovemessageforgf.other_sections.personalize.cm_CustomFeature;
import com.moreappslibrary.MoreappsData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The personalised card as Done saved it (cm_CustomFeature.savedCard), with Save and Share, and
 * the more-apps list. moreAppText is the list's heading; cm_MoreappsAdapter shows it once an icon
 * loads.
 */
public class cm_FinalActivity extends AppCompatActivity {

    public static View moreAppText;
    Bitmap card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_activity_final);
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
                saveCard();
            }
        });
        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCard();
            }
        });

        // The more-apps data the splash and message screens downloaded; none when offline.
        ArrayList<String> appName = new ArrayList<>(), appDesc = new ArrayList<>(), icon = new ArrayList<>(),
                appLink = new ArrayList<>(), campaignName = new ArrayList<>();
        ArrayList<Integer> moreappIndex = new ArrayList<>();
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

    /** Writes the card to Pictures/<app name> (MediaStore from Android 10). */
    void saveCard() {
        String fileName = "Personalized_" + System.currentTimeMillis();
        try {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                out = getContentResolver().openOutputStream(uri);
            } else {
                File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
                dir.mkdirs();
                out = new FileOutputStream(new File(dir, fileName + ".jpg"));
            }
            card.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Toast.makeText(this, "Image saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.wentwrong), Toast.LENGTH_SHORT).show();
        }
    }

    /** Shares the card as a JPEG through the app's FileProvider. */
    void shareCard() {
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Personalized.jpg");
            FileOutputStream out = new FileOutputStream(file);
            card.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Uri uri = FileProvider.getUriForFile(this, "com.evmerio.lovemessageforgf.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.wentwrong), Toast.LENGTH_SHORT).show();
        }
    }
}
