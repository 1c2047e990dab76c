/*
 * A lazily created singleton that passes a practice-completion bean to
 * UploadManager.uploadPracticeComplete. It registers a callback that does nothing on success or on
 * failure.
 */
package app.util;

import com.rendalor.h2.model.UnifyUploadBean;

import upload.callback.UploadCallback;

public class UnifyUploadManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance. The
     * second null check inside the lock stops racing threads from creating two instances.
     */
    public static volatile UnifyUploadManager instance;

    public static UnifyUploadManager getInstance() {
        if (instance == null) {
            synchronized (UnifyUploadManager.class) {
                if (instance == null) {
                    instance = new UnifyUploadManager();
                }
            }
        }
        return instance;
    }

    public void upload(UnifyUploadBean bean){
        // Both callback methods are empty, so the caller learns nothing about the outcome of the
        // upload.
        UploadManager.uploadPracticeComplete(bean, new UploadCallback() {
            @Override
            public void onUploadSucceeded(UnifyUploadBean info) {

            }

            @Override
            public void onUploadFailed(UnifyUploadBean info) {

            }
        });
    }
}
