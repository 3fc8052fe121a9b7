/*
 * Offers a gallery button and a horizontal list of templates from GetRandomImagesAndFonts. Tapping
 * an unlocked template decodes it, shows it in cm_CustomActivity.messageBgImageView, and records
 * it in cm_CustomFeature's static fields. It then resets filter and blur. Tapping a locked one
 * opens a dialog that hands its key to RewardLockAds. Lock state is read from cm_CustomActivity.sp
 * at bind time, and the list rebinds in onResume. The gallery chooser is started from the
 * activity, so the picked picture arrives there rather than here.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.ads.RewardLockAds;
import com.evmerio.lovemessageforgf.common.GetRandomImagesAndFonts;
import com.evmerio.lovemessageforgf.data.model.BgImage;
import com.evmerio.lovemessageforgf.databinding.RewardLockDialogBinding;
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity;
import com.evmerio.lovemessageforgf.other_sections.personalize.cm_CustomFeature;

/**
 * Templates tab: the background templates, or a picture from the device. Every fourth template is
 * locked until a rewarded ad stores its key "cm_bg" + position as false in cm_CustomActivity.sp.
 */
public class cm_BgChangeFragment extends Fragment {

    /**
     * Prefix for the prefs keys; isLocked and the dialog both append the position, so both must
     * keep using it.
     */
    static String islocked = "cm_bg";
    /**
     * A field so onResume can rebind; onCreateView sets it before onResume runs.
     */
    RecyclerView.Adapter<BgHolder> adapter;

    public static cm_BgChangeFragment newInstance() {
        return new cm_BgChangeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cm_fragment_bgchange, container, false);
        view.findViewById(R.id.galleryBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No app-open ad while the picker is open; onResume of the activity clears it.
                cm_CustomActivity.isInGallery = true;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // If starting the chooser throws, the flag set above is cleared again and an error
                // message is shown.
                try {
                    // Started from the activity, whose onActivityResult takes the picked image.
                    requireActivity().startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                } catch (Exception e) {
                    cm_CustomActivity.isInGallery = false;
                    Toast.makeText(getContext(), getString(R.string.wentwrong), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Fetched once per view; the adapter indexes it by position and uses its length as the
        // item count.
        final BgImage[] bgImages = GetRandomImagesAndFonts.Companion.getBgImages();
        RecyclerView recyclerView = view.findViewById(R.id.bgRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new RecyclerView.Adapter<BgHolder>() {
            @NonNull
            @Override
            public BgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_bgitem, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BgHolder holder, int position) {
                final int pos = position;
                holder.bgImage.setImageResource(bgImages[pos].getImage());
                // Read at bind time and captured by the click listener, so a card keeps its state
                // until it is rebound; onResume's notifyDataSetChanged rebinds it after a reward.
                final boolean locked = isLocked(pos);
                holder.bgLock.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (locked) {
                            showLockDialog(pos);
                        } else {
                            // This one bitmap becomes both the picture on screen and the
                            // unfiltered base that filter and blur later start from.
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bgImages[pos].getImage());
                            cm_CustomActivity.messageBgImageView.setImageBitmap(bitmap);
                            cm_CustomFeature.selectedbgimg = bitmap;
                            cm_CustomFeature.isBgImgFromDevice = false;
                            // Stored one-based, e.g. position 3 is saved as 4, so 0 can stand for
                            // a picture from the device.
                            cm_CustomFeature.selectedBgImageIndex = pos + 1;
                            // Runs after selectedbgimg is set; it clears the filter and blur state
                            // and moves the blur bar to 0, whose listener redraws from the new
                            // base if the bar was not already at 0.
                            cm_CustomFeature.ResetAllFeature(getContext());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return bgImages.length;
            }
        };
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reward earned while away unlocks its template.
        adapter.notifyDataSetChanged();
    }

    /**
     * Positions 3, 7, 11 and so on are lockable, and a missing key counts as locked, e.g. position
     * 3 stays locked until "cm_bg3" is false.
     */
    static boolean isLocked(int position) {
        return (position + 1) % 4 == 0 && cm_CustomActivity.sp.getBoolean(islocked + position, true);
    }

    void showLockDialog(final int position) {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RewardLockDialogBinding binding = RewardLockDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.title.setText("To Unlock this template");
        binding.watchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The ad is shown on the host activity, and the key matches the one isLocked
                // reads.
                RewardLockAds.INSTANCE.showRewardedAd(requireActivity(), islocked + position);
            }
        });
        binding.cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Looks up both image views once per holder rather than on every bind.
     */
    static class BgHolder extends RecyclerView.ViewHolder {
        ImageView bgImage;
        ImageView bgLock;

        BgHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bgImage);
            bgLock = itemView.findViewById(R.id.bgLock);
        }
    }
}
