/*
 * Maps the fragment_volume layout's views onto typed final fields so callers can use them without
 * doing their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves ten
 * child ids in a fixed order and then either builds the binding or throws, naming the first id it
 * could not find. The constructor sets every field once and nothing reassigns them.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

public final class FragmentVolumeBinding implements ViewBinding {
  @NonNull
  public final AttributeConstraintLayout rootView;

  @NonNull
  public final View base;

  @NonNull
  public final ImageView ivBgVolume;

  @NonNull
  public final ImageView ivGuideVolume;

  @NonNull
  public final SeekBar sbBackMusic;

  @NonNull
  public final SeekBar sbVoiceGuide;

  @NonNull
  public final TextView tvBgVolumeTitle;

  @NonNull
  public final AttributeTextView tvClose;

  @NonNull
  public final TextView tvVolumeGuide;

  @NonNull
  public final AttributeView viewBackground1;

  @NonNull
  public final AttributeView viewBackground2;

  /**
   * Only stores the views and does no lookups or checks, so code calling it directly is
   * responsible for passing views from one inflated fragment_volume tree.
   */
  public FragmentVolumeBinding(@NonNull AttributeConstraintLayout rootView, @NonNull View base,
      @NonNull ImageView ivBgVolume, @NonNull ImageView ivGuideVolume, @NonNull SeekBar sbBackMusic,
      @NonNull SeekBar sbVoiceGuide, @NonNull TextView tvBgVolumeTitle,
      @NonNull AttributeTextView tvClose, @NonNull TextView tvVolumeGuide,
      @NonNull AttributeView viewBackground1, @NonNull AttributeView viewBackground2) {
    this.rootView = rootView;
    this.base = base;
    this.ivBgVolume = ivBgVolume;
    this.ivGuideVolume = ivGuideVolume;
    this.sbBackMusic = sbBackMusic;
    this.sbVoiceGuide = sbVoiceGuide;
    this.tvBgVolumeTitle = tvBgVolumeTitle;
    this.tvClose = tvClose;
    this.tvVolumeGuide = tvVolumeGuide;
    this.viewBackground1 = viewBackground1;
    this.viewBackground2 = viewBackground2;
  }

  @Override
  @NonNull
  public AttributeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the root afterwards
    // with addView. A non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_volume, parent, false);
    // With attachToParent true, parent is dereferenced here, so that combination needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even when the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVolumeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_bg_volume;
      ImageView ivBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivBgVolume == null) {
        break missingId;
      }

      id = R.id.iv_guide_volume;
      ImageView ivGuideVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideVolume == null) {
        break missingId;
      }

      id = R.id.sb_back_music;
      SeekBar sbBackMusic = ViewBindings.findChildViewById(rootView, id);
      if (sbBackMusic == null) {
        break missingId;
      }

      id = R.id.sb_voice_guide;
      SeekBar sbVoiceGuide = ViewBindings.findChildViewById(rootView, id);
      if (sbVoiceGuide == null) {
        break missingId;
      }

      id = R.id.tv_bg_volume_title;
      TextView tvBgVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBgVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AttributeTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_volume_guide;
      TextView tvVolumeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeGuide == null) {
        break missingId;
      }

      id = R.id.view_background1;
      AttributeView viewBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground1 == null) {
        break missingId;
      }

      id = R.id.view_background2;
      AttributeView viewBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground2 == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root of another type fails here with
      // ClassCastException rather than with the NullPointerException below.
      return new FragmentVolumeBinding((AttributeConstraintLayout) rootView, base, ivBgVolume,
          ivGuideVolume, sbBackMusic, sbVoiceGuide, tvBgVolumeTitle, tvClose, tvVolumeGuide,
          viewBackground1, viewBackground2);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this unchecked exception, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
