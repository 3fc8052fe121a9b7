// Stand-in for CategoryActivity_Sticker, the entry screen of the embedded "Love Stickers Maker" module
// (com.tz.love.stickers.maker.animated.emoji.funny.anime), another app's code that this tree does not hold:
// a plain screen showing the module's name, which Back closes.
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CategoryActivity_Sticker extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Love Stickers Maker");
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
