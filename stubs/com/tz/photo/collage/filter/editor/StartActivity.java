// Stand-in for StartActivity, the entry screen of the embedded "Photo Collage & Filter Editor" module
// (com.tz.photo.collage.filter.editor), another app's code that this tree does not hold:
// a plain screen showing the module's name; Back returns to the caller.
package com.tz.photo.collage.filter.editor;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText("Photo Collage & Filter Editor");
        title.setTextSize(24);
        layout.addView(title);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(v -> finish());
        layout.addView(back);
        setContentView(layout);
    }
}
