// Stand-in for StartActivity, the entry screen of the embedded "Photo Collage & Filter Editor" module
// (com.tz.photo.collage.filter.editor), another app's code that this tree does not hold:
// a plain screen showing the module's name, which Back closes.
package com.tz.photo.collage.filter.editor;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Photo Collage & Filter Editor");
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
