/*
 * Binds the fragment_letter_generator_queston layout: a RelativeLayout root with 24 children
 * reached by id. These are six EditTexts, six questionTitle TextViews, five RadioButtons,
 * radioQuestionTitle1, the questionLayout, questionLayout2 and radioLayout LinearLayouts, the ad
 * row and frame, and generateBtn. inflate passes the inflated root to bind, which searches all 24
 * ids in alphabetical order and constructs the binding only after every one is found. The fields
 * are final, so the same view objects are served for the binding's whole life.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class FragmentLetterGeneratorQuestonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * This is the first of five RadioButton fields (bf, gf, husband, not, wife). bind only checks
   * that each exists and sets no checked state.
   */
  @NonNull
  public final RadioButton bfRadioBtn;

  /**
   * editText1 to editText6 are separate fields bound from ids with the same numbers; nothing in
   * this class links them to the question titles.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final EditText editText6;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final Button generateBtn;

  @NonNull
  public final RadioButton gfRadioBtn;

  @NonNull
  public final RadioButton husbandRadioBtn;

  @NonNull
  public final RadioButton notRadioBtn;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LinearLayout questionLayout2;

  @NonNull
  public final TextView questionTitle1;

  @NonNull
  public final TextView questionTitle2;

  @NonNull
  public final TextView questionTitle3;

  @NonNull
  public final TextView questionTitle4;

  @NonNull
  public final TextView questionTitle5;

  @NonNull
  public final TextView questionTitle6;

  @NonNull
  public final LinearLayout radioLayout;

  @NonNull
  public final TextView radioQuestionTitle1;

  @NonNull
  public final RadioButton wifeRadioBtn;

  /**
   * The 25 arguments are positional and many share a type (six EditTexts, seven TextViews, five
   * RadioButtons, four LinearLayouts). Reordering them in the call inside bind would compile yet
   * bind the wrong views, so keep this order matched to the field list.
   */
  private FragmentLetterGeneratorQuestonBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout, @NonNull RadioButton bfRadioBtn, @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4, @NonNull EditText editText5, @NonNull EditText editText6, @NonNull FrameLayout flAdplaceholder, @NonNull Button generateBtn, @NonNull RadioButton gfRadioBtn, @NonNull RadioButton husbandRadioBtn, @NonNull RadioButton notRadioBtn, @NonNull LinearLayout questionLayout, @NonNull LinearLayout questionLayout2, @NonNull TextView questionTitle1, @NonNull TextView questionTitle2, @NonNull TextView questionTitle3, @NonNull TextView questionTitle4, @NonNull TextView questionTitle5, @NonNull TextView questionTitle6, @NonNull LinearLayout radioLayout, @NonNull TextView radioQuestionTitle1, @NonNull RadioButton wifeRadioBtn) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.bfRadioBtn = bfRadioBtn;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.flAdplaceholder = flAdplaceholder;
    this.generateBtn = generateBtn;
    this.gfRadioBtn = gfRadioBtn;
    this.husbandRadioBtn = husbandRadioBtn;
    this.notRadioBtn = notRadioBtn;
    this.questionLayout = questionLayout;
    this.questionLayout2 = questionLayout2;
    this.questionTitle1 = questionTitle1;
    this.questionTitle2 = questionTitle2;
    this.questionTitle3 = questionTitle3;
    this.questionTitle4 = questionTitle4;
    this.questionTitle5 = questionTitle5;
    this.questionTitle6 = questionTitle6;
    this.radioLayout = radioLayout;
    this.radioQuestionTitle1 = radioQuestionTitle1;
    this.wifeRadioBtn = wifeRadioBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLetterGeneratorQuestonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLetterGeneratorQuestonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; addView below attaches the root when asked, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_letter_generator_queston, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLetterGeneratorQuestonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so the one throw after this block reports the first id not
    // found, and no later lookups run.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.bfRadioBtn;
      RadioButton bfRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (bfRadioBtn == null) {
        break missingId;
      }

      // Example: with adsLayout and bfRadioBtn found but editText1 absent, id stays at
      // R.id.editText1 and none of the 21 later ids are searched.
      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.editText5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.editText6;
      EditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      // generateBtn is the only Button bound from this layout.
      id = R.id.generateBtn;
      Button generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.gfRadioBtn;
      RadioButton gfRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (gfRadioBtn == null) {
        break missingId;
      }

      id = R.id.husbandRadioBtn;
      RadioButton husbandRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (husbandRadioBtn == null) {
        break missingId;
      }

      id = R.id.notRadioBtn;
      RadioButton notRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (notRadioBtn == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionLayout2;
      LinearLayout questionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout2 == null) {
        break missingId;
      }

      // The six question titles are checked in number order, so a layout lacking both
      // questionTitle3 and questionTitle5 reports questionTitle3.
      id = R.id.questionTitle1;
      TextView questionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle1 == null) {
        break missingId;
      }

      id = R.id.questionTitle2;
      TextView questionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle2 == null) {
        break missingId;
      }

      id = R.id.questionTitle3;
      TextView questionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle3 == null) {
        break missingId;
      }

      id = R.id.questionTitle4;
      TextView questionTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle4 == null) {
        break missingId;
      }

      id = R.id.questionTitle5;
      TextView questionTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle5 == null) {
        break missingId;
      }

      id = R.id.questionTitle6;
      TextView questionTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle6 == null) {
        break missingId;
      }

      id = R.id.radioLayout;
      LinearLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.radioQuestionTitle1;
      TextView radioQuestionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestionTitle1 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 24 children were found.
      id = R.id.wifeRadioBtn;
      RadioButton wifeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifeRadioBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after all lookups succeed.
      return new FragmentLetterGeneratorQuestonBinding((RelativeLayout) rootView, adsLayout, bfRadioBtn, editText1, editText2, editText3, editText4, editText5, editText6, flAdplaceholder, generateBtn, gfRadioBtn, husbandRadioBtn, notRadioBtn, questionLayout, questionLayout2, questionTitle1, questionTitle2, questionTitle3, questionTitle4, questionTitle5, questionTitle6, radioLayout, radioQuestionTitle1, wifeRadioBtn);
    }
    // getResourceName converts the stored numeric id into its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
