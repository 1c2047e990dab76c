/*
 * Requests and releases audio focus for media playback and passes focus changes to a single
 * FocusListener. requestFocus lazily creates the AudioManager and the platform listener, and on
 * API 26 and above also the AudioFocusRequest; it records lastRequestTime each time. Platform
 * callbacks go through dispatchFocusChange, which moves them to the main scheduler. There,
 * handleFocusChange drops changes that arrive within 100 ms of the last request and maps gain and
 * loss codes to listener calls. release abandons focus through the API that matches the SDK level
 * and nulls every field, so the next requestFocus rebuilds them.
 */
package app.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.ctx.AppGlobals;

import com.rendalor.plugin.droidassist.PrivacyApiTransform;
import com.evvavo.http.scheduler.RxScheduler;

/**
 * 音频焦点统一管理类
 * 
 * 请求焦点后 100ms 内收到的焦点变化会被忽略。
 */
public class AudioFocusManager {
    
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;
    public AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public FocusListener listener;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, updated on every requestFocus call,
     * including calls made while focus is already held.
     */
    public long lastRequestTime = 0;

    public interface FocusListener {
        /**
         * Default no-op, so an implementer must supply only onFocusLost.
         */
        default void onFocusGained() {
        }
        void onFocusLost();
    }

    public final void dispatchFocusChange(int focusChange) {
        // Each dispatch creates a new main-thread worker, so the listener is always called on the
        // main scheduler, whatever thread the platform callback used.
        RxScheduler.main().createWorker()
        .schedule(() -> {
            handleFocusChange(focusChange);
        });
    }

    private void handleFocusChange(int focusChange) {
        long currentTime = System.currentTimeMillis();
        // The time is read when the main thread handles the change, not when it arrived. Example:
        // request at 1000 and handling at 1080 gives 80 < 100, so the change is dropped; handling
        // at 1100 gives 100, so it is processed.
        if (currentTime - lastRequestTime < 100) {
            return;
        }

        // Codes with no case, such as AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, match nothing and are
        // ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                if (listener != null) {
                    listener.onFocusGained();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (listener != null) {
                    listener.onFocusLost();
                }
                break;
        }
    }

    public void release() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null && audioManager != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else if (focusChangeListener != null && audioManager != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
        // All fields are cleared even when no abandon call ran, for example when audioManager was
        // null.
        audioManager = null;
        focusChangeListener = null;
        listener = null;
        focusRequest = null;
    }

    /**
     * 请求音频焦点
     * 
     * @param listener 音频焦点变化监听器
     */
    public void requestFocus(FocusListener listener) {
        lastRequestTime = System.currentTimeMillis();
        // Only the first listener is kept; a listener passed on later calls is ignored until
        // release clears this field.
        if (this.listener == null) {
            this.listener = listener;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) PrivacyApiTransform.getSystemService("com.rendalor.h2.util.YogaAudioFocusManager.requestAudioFocus(com.rendalor.h2.util.YogaAudioFocusManager$AudioListener)", AppGlobals.getContext(), Context.AUDIO_SERVICE);
        }
        if (focusChangeListener == null) {
            focusChangeListener = focusChange -> dispatchFocusChange(focusChange);
        }

        // getSystemService can give null. In that case nothing is requested, but lastRequestTime
        // and the listener have already been set.
        if (audioManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is built once and reused on every later call. It accepts delayed focus
            // gain, so the platform may grant focus later through the listener.
            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(focusChangeListener)
                        .build();
            }

            // 忽略请求结果
            audioManager.requestAudioFocus(focusRequest);
        } else {
            // Before API 26, focus is requested with the stream-type API, using the same listener
            // that release later passes to abandonAudioFocus.
            audioManager.requestAudioFocus(focusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }
}
