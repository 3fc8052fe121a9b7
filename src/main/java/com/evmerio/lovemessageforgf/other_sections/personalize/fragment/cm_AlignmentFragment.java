/*
 * Builds one option row per entry of names by inflating cm_optionitem into the options layout.
 * Each row's click sets the matching gravity on cm_CustomActivity's static message text view.
 * names and gravities are parallel arrays, so index i of one must pair with index i of the other.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.fragment;

import android.os.Bundle;
import android.view.Gravity;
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
 * Alignment tab: left, centre or right; a tap aligns the message text that way.
 */
public class cm_AlignmentFragment extends Fragment {

    String[] names = {"Left", "Center", "Right"};
    /**
     * Left and Right also centre vertically; CENTER covers both axes.
     */
    int[] gravities = {Gravity.START | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.END | Gravity.CENTER_VERTICAL};

    public static cm_AlignmentFragment newInstance() {
        return new cm_AlignmentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cm_fragment_options, container, false);
        LinearLayout options = view.findViewById(R.id.optionsLayout);
        for (int i = 0; i < names.length; i++) {
            // Copied into a final local so each listener captures its own row's gravity rather
            // than the loop variable.
            final int gravity = gravities[i];
            // Inflated without attaching and added below, so the cast applies to the TextView
            // itself rather than the parent.
            TextView option = (TextView) inflater.inflate(R.layout.cm_optionitem, options, false);
            option.setText(names[i]);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cm_CustomActivity.messageTextView.setGravity(gravity);
                }
            });
            options.addView(option);
        }
        return view;
    }
}
