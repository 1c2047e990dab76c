/*
 * Callback contract through which DownloadManager reports progress, cancellation and errors for
 * one DownloadWrapper; errorType uses the integer codes DownloadMessages turns into text.
 */
package download;

import androidx.annotation.NonNull;

import com.rendalor.h2.model.DownloadWrapper;

public interface DownloadListener {
  void onDownloadProgress(@NonNull DownloadWrapper downloadWrapper, int progress);

  void onDownloadCancelled(@NonNull DownloadWrapper downloadWrapper);

  void onDownloadError(@NonNull DownloadWrapper downloadWrapper, int errorType, long size);
}
