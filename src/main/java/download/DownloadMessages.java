/*
 * Maps the integer error codes passed to onDownloadError to Chinese user-facing messages; codes
 * without a case, including 1, get the generic download-failed text.
 */
package download;

import androidx.annotation.NonNull;

import com.rendalor.h2.model.DownloadWrapper;

public final class DownloadMessages {

  public static String transformMessage(int errorType) {
    switch (errorType) {
      case 2:
        return "网络连接不可用，请检查网络设置";
      case 3:
        return "下载链接失败，请重试";
      case 4:
        return "缺少文件见读写权限，请开启后重试";
      case 5:
        return "设备存储空间不足";
      case 6:
        return "文件解压失败，请重试";
      default:
        return "文件下载失败，请重试";
    }
  }

  public static void handleDownloadEvent(DownloadListener listener, @NonNull DownloadWrapper wrapper) {
  }
}
