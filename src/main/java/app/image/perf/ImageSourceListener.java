package app.image.perf;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

import x4.g_2;
import x4.i_2;

/**
 * Forwards values reported for an image into its perf data.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ImageSourceListener implements x4.b_2 {

  public final i_2 imagePerfData;

  public final g_2 dataListener;

  public ImageSourceListener(
          i_2 imagePerfData,
          g_2 dataListener) {
    this.imagePerfData = imagePerfData;
    this.dataListener = dataListener;
  }

  /**
   * Stores the reported values and passes the perf data on with state 1.
   */
  @Override
  public void a(String id, int frameN, boolean fromCache, @Nullable String url) {
    imagePerfData.p(frameN);
    imagePerfData.y(url);
    dataListener.a(imagePerfData, 1);
  }
}
