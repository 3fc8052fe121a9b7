/*
 * Fills the colour tab with one swatch per entry of colors, each inflated from cm_optionitem into
 * optionsLayout. A tap writes the colour to the static cm_CustomActivity.fontcolor and to the
 * static messageTextView. That text view must therefore already be set when this tab is used.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity;

/**
 * Color tab: a row of colour swatches; a tap paints the message text in that colour.
 */
public class cm_FontColorFragment extends Fragment {

    /**
     * Hex strings in the form Color.parseColor accepts; a malformed entry would throw
     * IllegalArgumentException while the view is being built.
     */
    String[] colors = {"#000000", "#FFFFFF", "#E53935", "#D81B60", "#8E24AA", "#1E88E5",
            "#00897B", "#43A047", "#FDD835", "#FB8C00", "#6D4C41", "#757575"};

    public static cm_FontColorFragment newInstance() {
        return new cm_FontColorFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cm_fragment_options, container, false);
        LinearLayout options = view.findViewById(R.id.optionsLayout);
        for (String color : colors) {
            // Parsed once per swatch and captured by that swatch's listener, so each tap applies
            // its own colour.
            final int fontColor = Color.parseColor(color);
            TextView swatch = (TextView) inflater.inflate(R.layout.cm_optionitem, options, false);
            swatch.setBackgroundColor(fontColor);
            // The hex string serves as the accessibility description, since no text is set on the
            // swatch.
            swatch.setContentDescription(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cm_CustomActivity.fontcolor = fontColor;
                    cm_CustomActivity.messageTextView.setTextColor(fontColor);
                }
            });
            options.addView(swatch);
        }
        return view;
    }
}
