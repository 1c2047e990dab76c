/*
 * Turns image lifecycle callbacks into perf events. Each callback reads clock.now(), fills an i_2
 * object from getImagePerfData() and sends a numbered event through sendEventMessage. The start
 * callback also sends a final event through dispatchStart, and the failure and cancel callbacks
 * send one through dispatchEnd. Each send checks asyncEnabled again, so an event goes either
 * straight to the reporter on the calling thread or into a Message that ImagePerfHandler handles
 * on a background looper. dataCollectionEnabled decides, per call, whether callbacks share one
 * object or each fill a fresh one.
 */
package app.image.perf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.facebook.infer.annotation.Nullsafe;

import f6.g_2;

import java.io.Closeable;

import javax.annotation.Nullable;

import k4.j_2;

import x4.h_2;
import x4.i_2;

/**
 * Collects image request timings into perf data and hands them to the reporter, on a background
 * handler thread when async submission is enabled.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ImagePerfListener extends r5.a_2<g_2> implements Closeable {
  public final q4.b_2 clock;

  public final i_2 imagePerfData;
  public final h_2 reporter;

  public final j_2<Boolean> asyncEnabled;
  public final j_2<Boolean> dataCollectionEnabled;

  /**
   * Static, so every listener instance shares it: the first instance that needs it creates the
   * thread, and later instances post to that handler and so to the reporter it was built with.
   */
  @Nullable
  public static Handler handler;

  public ImagePerfListener(
      q4.b_2 clock,
      i_2 imagePerfData,
      h_2 reporter,
      j_2<Boolean> enableAsyncSubmit,
      j_2<Boolean> enableDataCollection) {
    this.clock = clock;
    this.imagePerfData = imagePerfData;
    this.reporter = reporter;
    this.asyncEnabled = enableAsyncSubmit;
    this.dataCollectionEnabled = enableDataCollection;
  }

  @Override
  public void c(String id, @Nullable Object callerContextObject, @Nullable r5.b_2.a_2 extraData) {
    long currentTime = clock.now();
    i_2 info = getImagePerfData();
    info.c();
    info.k(currentTime);
    info.h(id);
    info.d(callerContextObject);
    info.m(extraData);

    // Event 0 is sent before dispatchStart, so it comes ahead of final event 1 whether both go
    // through the same handler queue or straight to the reporter.
    sendEventMessage(info, 0);

    dispatchStart(info, currentTime);
  }

  @Override
  public void a(String id, @Nullable g_2 imageInfo) {
    long finishTime = clock.now();
    i_2 info = getImagePerfData();
    info.j(finishTime);
    info.h(id);
    info.n(imageInfo);

    // No dispatchEnd follows event 2 here or event 3 in g, so these two callbacks send no final
    // event.
    sendEventMessage(info, 2);
  }

  @Override
  public void g(String id, @Nullable g_2 imageInfo, @Nullable r5.b_2.a_2 extraData) {
    long finishTime = clock.now();
    i_2 info = getImagePerfData();
    info.m(extraData);
    info.g(finishTime);
    info.r(finishTime);
    info.h(id);
    info.n(imageInfo);

    sendEventMessage(info, 3);
  }

  @Override
  public void h(String id, @Nullable Throwable throwable, @Nullable r5.b_2.a_2 extraData) {
    long finishTime = clock.now();
    i_2 info = getImagePerfData();
    info.m(extraData);
    info.f(finishTime);
    info.h(id);
    info.l(throwable);

    sendEventMessage(info, 5);
    dispatchEnd(info, finishTime);
  }

  @Override
  public void i(String id, @Nullable r5.b_2.a_2 extraData) {
    long finishTime = clock.now();
    i_2 info = getImagePerfData();
    info.m(extraData);
    info.h(id);
    int previousStatus = info.a();
    // only report a cancellation while none of the states 3, 5 or 6 has been reached
    if (previousStatus != 3
        && previousStatus != 5
        && previousStatus != 6) {
      info.e(finishTime);

      sendEventMessage(info, 4);
    }

    // dispatchEnd runs even when the status check skipped event 4, so a cancel after state 3, 5 or
    // 6 still sends final event 2.
    dispatchEnd(info, finishTime);
  }

  /**
   * Synchronized on this instance and re-checks handler, so repeated calls through one listener
   * create at most one thread.
   */
  public final synchronized void initHandler() {
    if (handler != null) {
      return;
    }
    HandlerThread handlerThread =
        new HandlerThread("ImagePerfControllerListener2Thread");
    handlerThread.start();
    Looper looper = k4.g_2.g(handlerThread.getLooper());
    handler = new ImagePerfHandler(looper, reporter);
  }

  /**
   * Marks the perf data as started and reports it as a final event with value 1.
   */
  @VisibleForTesting
  public void dispatchStart(i_2 info, long time) {
    info.A(true);
    info.z(time);
    sendFinalEventMessage(info, 1);
  }

  /**
   * Marks the perf data as ended and reports it as a final event with value 2.
   */
  @VisibleForTesting
  public final void dispatchEnd(i_2 info, long time) {
    info.A(false);
    info.t(time);
    sendFinalEventMessage(info, 2);
  }

  public final boolean shouldUseHandler() {
    // Read on every send, so changing the flag at runtime switches between direct and queued
    // delivery; the handler is made on the first queued send and then kept.
    boolean useHandler = asyncEnabled.get().booleanValue();
    if (useHandler && handler == null) {
      initHandler();
    }

    return useHandler;
  }

  /**
   * Plain events reach reporter.a with the event code, either directly or as a message carrying
   * the code in arg1 and the perf object in obj.
   */
  public final void sendEventMessage(i_2 info, int event) {
    if (shouldUseHandler()) {
      Message message = k4.g_2.g(handler).obtainMessage();
      // what 1: event message
      message.what = 1;
      message.arg1 = event;
      message.obj = info;

      handler.sendMessage(message);
    } else {
      reporter.a(info, event);
    }
  }

  public final void sendFinalEventMessage(i_2 info, int event) {
    if (shouldUseHandler()) {
      Message message = k4.g_2.g(handler).obtainMessage();
      // what 2: final event message
      message.what = 2;
      message.arg1 = event;
      message.obj = info;

      handler.sendMessage(message);
    } else {
      reporter.b(info, event);
    }
  }

  /**
   * Closing only calls resetData and leaves the static handler and its thread in place for other
   * instances.
   */
  @Override
  public void close() {
    resetData();
  }

  /**
   * @return a new perf data object when data collection is enabled, else the shared one
   */
  public final i_2 getImagePerfData() {
    // With collection on, each call returns a new object that only the current callback fills;
    // with it off, every callback and resetData work on the one imagePerfData given to the
    // constructor.
    if (dataCollectionEnabled.get()) {
      return new i_2();
    } else {
      return imagePerfData;
    }
  }

  public void resetData() {
    i_2 info = getImagePerfData();
    info.b();
  }

  /**
   * Handler that passes queued event and final event messages on to the reporter.
   */
  public static class ImagePerfHandler extends Handler {
    public final h_2 reporter;

    public ImagePerfHandler(@NonNull Looper looper, @NonNull h_2 reporter) {
      super(looper);
      this.reporter = reporter;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      i_2 info = (i_2) k4.g_2.g(msg.obj);
      // Messages with any other what value are ignored.
      switch (msg.what) {
        case 1:
          {
            reporter.a(info, msg.arg1);
            break;
          }
        case 2:
          {
            reporter.b(info, msg.arg1);
            break;
          }
      }
    }
  }
}
