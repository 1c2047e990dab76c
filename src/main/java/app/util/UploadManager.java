/*
 * Keeps upload records in a local database table and sends them to the server. Each entry point
 * runs its database work in an Observable through RxScheduler.applySchedulers, then hands the
 * result to a static handler. Upload dispatch picks the endpoint by session_type: 0 is play time,
 * and 1, 2 and 9 are practice completion. Success deletes the record, sets isUpload and calls
 * onUploadSucceeded. Failure re-inserts it with a new at_that_time and calls onUploadFailed.
 * pendingUploads tracks practice uploads in flight.
 */
package app.util;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.UnifyUploadBean;
import com.rendalor.h2.model.UploadData;
import com.rendalor.plugin.droidassist.LogTransform;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.model.YogaResult;
import com.evvavo.http.scheduler.RxScheduler;
import com.evvavo.http.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import app.callback.HttpObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import upload.callback.UploadCallback;

/**
 * 统一上传的
 *
 */
public class UploadManager {

    /**
     * 保存指定数据并回调
     */
  
    public static void saveBeanAndNotify(UnifyUploadBean bean,UploadCallback callback){
        // Database errors reach only printStackTrace, so the callback is not told of them.
        Observable.<String>create(emitter -> saveUploadBean(bean, emitter))
                .compose(RxScheduler.applySchedulers())
                .subscribe(value -> notifySaved(callback, bean, value),Throwable::printStackTrace);
    }

    /**
     * 批量上传本地数据
     */
   
    public static void uploadAll(UploadCallback callback){
        // Loads every stored record and starts one upload per record, all running at the same
        // time.
        Observable.<List>create(emitter -> loadUploadBeans(emitter))
                .compose(RxScheduler.applySchedulers())
                .subscribe(list -> dispatchUploads(callback, list),
                        Throwable::printStackTrace);
    }

    /**
     * 加载数据库第一条数据
     */

   
    public static void loadAndUploadFirst(UploadCallback callback){
        // Uploads only the oldest entry the DAO returns as first, for callers that drain the table
        // one record at a time.
        Observable.<UnifyUploadBean>create(emitter -> loadFirstUploadBean(emitter))
                .compose(RxScheduler.applySchedulers())
                .subscribe(bean -> handleFirstUpload(callback, bean),
                        Throwable::printStackTrace);
    }

    /**
     * 删除指定数据
     */

   
    public static void deleteBeanAndNotify(UnifyUploadBean bean, UploadCallback callback){
        // After the delete, markUploaded reports success; it also runs for a null bean, where
        // nothing is deleted.
        Observable.<String>create(emitter -> deleteUploadBean(bean, emitter))
                .compose(RxScheduler.applySchedulers())
                .subscribe(value -> markUploaded(callback, bean, value),
                        Throwable::printStackTrace);
    }

    /**
     * 获取数据库已保存列表数据
     */

    public static void loadUploadBeans(ObservableEmitter emitter) throws Exception {
        // A null result is turned into an empty list, so dispatchUploads starts no uploads.
        List<UnifyUploadBean> list = YogaDatabase.getInstance().getDownloadDao().getAll();
        if (list != null) {
            emitter.onNext(list);
        } else {
            emitter.onNext(new ArrayList());
        }
    }

    public static void dispatchUploads(UploadCallback callback, List list) throws Exception {
        if (list == null) {
            return;
        }

        for (UnifyUploadBean bean : (List<UnifyUploadBean>) list) {
            // Types other than 0, 1, 2 and 9 are skipped here and stay in the table, unlike in
            // handleFirstUpload, whose default case still notifies.
            switch (bean.session_type) {
                case 0:
                    uploadPlayTime(bean, callback);
                    break;
                case 1:
                case 2:
                case 9:
                    uploadPracticeComplete(bean, callback);
                    break;
            }
        }
    }

    /**
     * 将新的uploadHistoryBean保存到数据库
     */

    public static void saveUploadBean(UnifyUploadBean bean, ObservableEmitter emitter) throws Exception {
        //保存before ，将保存时间修改
        bean.at_that_time = System.currentTimeMillis() / 1000L;
        // at_that_time was just set in whole seconds (12,345 ms becomes 12), so a re-saved failed
        // upload carries the time of its latest failure.
        YogaDatabase.getInstance().getDownloadDao().insert(bean);
        emitter.onNext("1");
        emitter.onComplete();
    }

    public static void notifySaved(UploadCallback callback, UnifyUploadBean bean, String value) throws Exception {
        if (callback != null) {
            // Saving is the failure path of both uploads, so a completed save is reported as
            // onUploadFailed.
            callback.onUploadFailed(bean);
        }
    }

    /**
     * 获取数据库第一条数据
     */

    public static void loadFirstUploadBean(ObservableEmitter emitter) throws Exception {
        UnifyUploadBean bean = YogaDatabase.getInstance().getDownloadDao().getFirst();
        if (bean != null) {
            emitter.onNext(bean);
        } else {
            // An empty table yields a fresh bean, not null, so its default session_type decides
            // what handleFirstUpload does.
            emitter.onNext(new UnifyUploadBean());
        }
    }

    public static void handleFirstUpload(UploadCallback callback, UnifyUploadBean bean) throws Exception {
        if (bean == null) {
            return;
        }

        switch (bean.session_type) {
            case 0:
                uploadPlayTime(bean, callback);
                break;
            case 1:
            case 2:
            case 9:
                uploadPracticeComplete(bean, callback);
                break;
            default:
                // For an unknown type nothing is deleted, but onUploadSucceeded is still called with a
                // null bean. Callbacks must accept null.
                deleteBeanAndNotify(null, callback);
        }
    }

    /**
     * 将指定bean 从数据库删除
     */

    public static void deleteUploadBean(UnifyUploadBean bean, ObservableEmitter emitter) throws Exception {
        // The emitter still signals for a null bean, so the success callback runs even when
        // nothing was deleted.
        if (bean != null) {
            YogaDatabase.getInstance().getDownloadDao().delete(bean);
        }
        emitter.onNext("1");
        emitter.onComplete();
    }

    public static void markUploaded(UploadCallback callback, UnifyUploadBean bean, String value) throws Exception {
        if (callback != null) {
            if (bean != null) {
                // isUpload = true makes uploadPracticeComplete skip this same object if it is
                // dispatched again.
                bean.isUpload = true;
            }
            callback.onUploadSucceeded(bean);
        }
    }

    /**
     * 上传播放动作数据
     */

    public static void uploadPlayTime(UnifyUploadBean bean, UploadCallback callback) {
        HttpParams params = new HttpParams();
        params.put(bean.getActionPlayUploadBean());

        // Any onNext counts as success, whatever the body; practice uploads, by contrast, check
        // the returned status.
        YogaHttp.post("statistic/playTime")
                .params(params)
                .generateObservable(String.class)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        removeAndNotify(bean, callback);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        // On failure the bean is inserted again with a fresh at_that_time and the
                        // callback gets onUploadFailed.
                        saveFailedUpload(bean, callback);
                    }
                });
    }

    public static void removeAndNotify(UnifyUploadBean bean, UploadCallback callback) {
        deleteBeanAndNotify(bean, callback);
    }

    public static void saveFailedUpload(UnifyUploadBean bean, UploadCallback callback) {
        saveBeanAndNotify(bean, callback);
    }

    /**
     * Shared mutable static list; getPendingUploads and getPendingUploadList both return this same
     * live list.
     */
    public static final List<UnifyUploadBean> pendingUploads = new ArrayList<>();

    public static List getPendingUploads() {
        return pendingUploads;
    }

    /**
     * 上传瑜伽课程相关的数据
     */

    public static void uploadPracticeComplete(UnifyUploadBean bean, UploadCallback callback) {
        // A bean that has already been marked uploaded is not sent again and gets no callback.
        if (!bean.isUpload) {
            // Removing before adding keeps a single entry per bean, judged by equals, when a bean
            // is dispatched twice.
            pendingUploads.remove(bean);
            pendingUploads.add(bean);
            LogTransform.d("com.rendalor.h2.util.UploadUtil.uploadPracticeComplete(com.rendalor.h2.model.UnifyUploadBean,com.rendalor.h2.inter.UnifyUploadListener)"
                    , "UploadUtil", "uploadPracticeComplete:" + bean.primary_key_time);
            YogaHttpCommonRequest.logUserAction(null, bean.getPracticeCompleteUploadData(), new HttpObserver<YogaResult>() {
                @Override
                public void onNext(YogaResult yogaResult) {
                    UploadData data = GsonUtil.parseJson(yogaResult.getResult(), UploadData.class);
                    // Only a parsed status of "success" deletes the record; an unparsable result
                    // or any other status goes through onError.
                    if (data != null && "success".equals(data.getStatus())) {
                        getPendingUploads().remove(bean);
                        LogTransform.d("com.rendalor.h2.util.UploadUtil$2.onNext(com.evvavo.http.model.YogaResult)"
                                , "UploadUtil", "uploadSuccess: " + bean.primary_key_time);
                        removeAndNotify(bean, callback);
                    } else {
                        onError(new YogaApiException());
                    }
                }

                @Override
                public void onError(YogaApiException e) {
                    getPendingUploads().remove(bean);
                    LogTransform.d("com.rendalor.h2.util.UploadUtil$2.onError(com.evvavo.http.exception.YogaApiException)"
                            , "UploadUtil", "uploadError: " + bean.primary_key_time);
                    // The bean leaves pendingUploads before it is re-saved, so a later dispatch
                    // can try it again.
                    saveFailedUpload(bean, callback);
                }
            });
        }
    }

    public static List<UnifyUploadBean> getPendingUploadList() {
        return pendingUploads;
    }
}
