/*
 * Lists every typeface of the host cm_CustomActivity's typefaceList as a sample "Abc" item in
 * optionsLayout. Each item is inflated from the same cm_optionitem layout the colour tab uses. A
 * tap sets that typeface on the static messageTextView.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.fragment;

import android.graphics.Typeface;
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
 * Text tab: one sample per font of the activity's typefaceList; a tap sets that font on the message.
 */
public class cm_FontStyleFragment extends Fragment {

    public static cm_FontStyleFragment newInstance() {
        return new cm_FontStyleFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cm_fragment_options, container, false);
        LinearLayout options = view.findViewById(R.id.optionsLayout);
        // The cast requires the host to be a cm_CustomActivity. The list is read once per view
        // creation, so fonts added later appear only after the view is rebuilt.
        for (final Typeface typeface : ((cm_CustomActivity) requireActivity()).typefaceList) {
            TextView sample = (TextView) inflater.inflate(R.layout.cm_optionitem, options, false);
            sample.setText("Abc");
            sample.setTypeface(typeface);
            sample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the view changes here; no field records the chosen font.
                    cm_CustomActivity.messageTextView.setTypeface(typeface);
                }
            });
            options.addView(sample);
        }
        return view;
    }
}
