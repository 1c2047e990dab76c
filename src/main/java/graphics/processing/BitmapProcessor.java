package graphics.processing;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

import x5.d_2;

/** 位图后处理器 */
@Nullsafe(Nullsafe.Mode.STRICT)
public interface BitmapProcessor {

  /** 处理图像 */
  CloseableReference<Bitmap> process(final Bitmap sourceBitmap, d_2 options);

  /** 给出名字以调试trace */
  String getName();

  /**
   * @return 元数据，可能为{@code null}
   */
  @Nullable
  e4.a_2 getMetadata();
}
