/*
 * Wraps a LinearLayout row that must contain an HTML5WebView with the id wv_meditation_teach, and
 * exposes both through typed fields. The static bind method looks the web view up under a root the
 * caller supplies. It either builds the holder or throws, so callers get an instance from bind
 * instead of repeating the lookup.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.HTML5WebView;

public final class ItemSessionDetailMeditationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HTML5WebView wvMeditationTeach;

  public ItemSessionDetailMeditationBinding(@NonNull LinearLayout root,
      @NonNull HTML5WebView wvMeditationTeach) {
    this.root = root;
    this.wvMeditationTeach = wvMeditationTeach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSessionDetailMeditationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.wv_meditation_teach;
      HTML5WebView wvMeditationTeach = ViewBindings.findChildViewById(rootView, id);
      if (wvMeditationTeach == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, because the
      // child lookup above never checks the root's own type.
      return new ItemSessionDetailMeditationBinding((LinearLayout) rootView, wvMeditationTeach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
