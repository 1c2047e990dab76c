/*
 * Builds and binds a share poster info item with a ConstraintLayout root. inflate creates the view
 * from item_practice_share_poster_info and always hands it to bind. bind resolves two
 * AttributeConstraintLayout containers, the poster image and two text views. The resulting holder
 * keeps final references to all of them, so callers set the image and the kcal and time texts
 * through its fields.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPracticeSharePosterInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AttributeConstraintLayout bottomLayout;
    @NonNull
    public final AttributeConstraintLayout posterLayout;
  @NonNull
  public final SimpleDraweeView posterImage;
  @NonNull
  public final TextView kcalText;
  @NonNull
  public final TextView timeText;

  public ItemPracticeSharePosterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttributeConstraintLayout bottomLayout,
      @NonNull AttributeConstraintLayout posterLayout, @NonNull SimpleDraweeView posterImage,
      @NonNull TextView kcalText, @NonNull TextView timeText) {
    this.rootLayout = rootView;
    this.bottomLayout = bottomLayout;
    this.posterLayout = posterLayout;
    this.posterImage = posterImage;
    this.kcalText = kcalText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPracticeSharePosterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and adding
    // the view afterwards means bind sees the same root either way; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_practice_share_poster_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeSharePosterInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the view being searched for, so breaking out of this block carries
    // the missing ID to the error below. The order is cl_bottom, cl_poster, sdv_poster, tv_kcal,
    // tv_time, and the search stops at the first miss.
    missingId: {
      id = R.id.cl_bottom;
      AttributeConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_poster;
      AttributeConstraintLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.sdv_poster;
      SimpleDraweeView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView kcalText = ViewBindings.findChildViewById(rootView, id);
      if (kcalText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // All five children were found; the root is cast to ConstraintLayout, so inflating any other
      // layout type into this binding fails here.
      return new ItemPracticeSharePosterInfoBinding((ConstraintLayout) rootView, bottomLayout,
          posterLayout, posterImage, kcalText, timeText);
    }
    // The failure message uses the full resource name of the first missing ID, for example a name
    // ending in id/tv_kcal when only the kcal text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
