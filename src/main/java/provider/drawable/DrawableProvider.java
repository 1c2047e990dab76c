package provider.drawable;

import android.graphics.drawable.Drawable;

import com.facebook.infer.annotation.Nullsafe;

import input.TouchInput;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * In strict Nullsafe mode, callers must check getDrawable's result for null before using it.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public interface DrawableProvider {

  /** Indicates if this provider handles the given input. */
  boolean accepts(@Nonnull TouchInput event);

  /** Returns the drawable for the given input. May return null. */
  @Nullable
  Drawable getDrawable(@Nonnull TouchInput event);
}
