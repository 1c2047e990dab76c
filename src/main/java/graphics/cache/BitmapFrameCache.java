package graphics.cache;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/**
 * 位图帧缓存
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public interface BitmapFrameCache {

  /** 帧缓存监听器 */
  interface FrameCacheListener {
    /** 帧被缓存时调用 */
    void onFrameCached(BitmapFrameCache bitmapFrameCache, int frameNumber);

    /** 帧被逐出时调用 */
    void onFrameEvicted(BitmapFrameCache bitmapFrameCache, int frameNumber);
  }

  /** 检查指定帧号是否存在于缓存中 */
  boolean hasFrame(int frameNumber);

  /** 获取指定帧号的位图，可能返回null */
  @Nullable
  CloseableReference<Bitmap> getCachedFrame(int frameNumber);

  /** 获取最接近指定帧号的缓存帧，可能返回null */
  @Nullable
  CloseableReference<Bitmap> getNearestFrame(
      int lowTrigger, int targetFrame, int highTrigger);

  /** 获取指定帧号的缓存帧，可能返回null */
  @Nullable
  CloseableReference<Bitmap> getLastFrame(final int frameNumber);

  /** 添加帧到缓存 */
  void putFrame(final int frameNumber, CloseableReference<Bitmap> bitmapReference, final int state);

  /** 设置帧到缓存 */
  void setFrame(final int frameNumber, CloseableReference<Bitmap> bitmapReference, final int state);

  /** 清空所有缓存 */
  void clear();
}
