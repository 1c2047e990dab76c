package graphics.cache;

import android.graphics.Bitmap;
import android.graphics.Rect;

import javax.annotation.Nullable;

/** 位图帧提供者接口 */
public interface BitmapFrameProvider {
  /** @return 获取总帧数 */
  int getFrameCount();

  /** @return 获取循环次数 */
  int getLoopCount();

  /** 绘制指定帧到位图 */
  boolean drawFrame(int frameIndex, Bitmap bitmap);

  /**
   * 设置帧绘制区域
   * @param clipRegion 裁剪区域，可为null
   */
  void setClipRect(@Nullable Rect clipRegion);
}
