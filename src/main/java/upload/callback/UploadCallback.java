/*
 * Callback for the outcome of an upload, reporting success or failure with an upload bean.
 */
package upload.callback;

import com.rendalor.h2.model.UnifyUploadBean;

public interface UploadCallback {

    void onUploadSucceeded(UnifyUploadBean uploadBean);

    void onUploadFailed(UnifyUploadBean uploadBean);

}
