/*
 * Shows a container's course list, first from the local database and then from the paged
 * index/list endpoint, appending later pages. loadDetail emits the stored detail through
 * queryDetail, shows it or a loading state, then calls requestPage for page 1. requestPage stores
 * page-1 responses through saveDetail before the view gets them, and loadNextPage asks for page +
 * 1. The page field is the shared cursor and changes only when a request succeeds.
 */
package app.home;

import app.base.BasePresenter;
import app.callback.HttpObserver;
import app.download.dao.FeatureCourseDetailDao;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.ContainerListBean.ContainerCourseBean;
import com.rendalor.h2.model.FeatureCourseDetailBean;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import config.ApiConfig;

public class FeatureCoursePresenter extends BasePresenter<FeatureCourseView> {

    /**
     * Last page shown successfully; a failed request leaves it unchanged, so with page 2 a failed
     * request for 3 is asked for again as 3 by the next loadNextPage.
     */
    public int page = 1;

    public FeatureCoursePresenter(@NonNull FeatureCourseView view) {
        super(view);
    }

    /**
     * Emits one item and completes unless the lookup throws; a missing row becomes a new bean so
     * onNext still runs and the network request still starts.
     */
    public static void queryDetail(String containerType,String containerId,
          ObservableEmitter<FeatureCourseDetailBean> emitter) throws Exception {
        FeatureCourseDetailBean detailBean = YogaDatabase.getInstance().getFeatureCourseDetailDao()
                .findByContainer(containerType,containerId);
        if (detailBean == null) {
            detailBean = new FeatureCourseDetailBean();
        }
        emitter.onNext(detailBean);
        emitter.onComplete();
    }

    public static void saveDetail(int currentPage, String containerType, String containerId, FeatureCourseDetailBean detailBean) throws Exception {
        // Only page 1 is stored; later pages are neither filtered nor saved.
        if (currentPage == 1 && detailBean!=null) {
            FeatureCourseDetailDao featureCourseDetailDao = YogaDatabase.getInstance()
                    .getFeatureCourseDetailDao();
            FeatureCourseDetailBean oldDetailBean =
                    featureCourseDetailDao.findByContainer(containerType, containerId);
            List<ContainerCourseBean> filterContent = new ArrayList<>();
            for (ContainerCourseBean bean : detailBean.content) {
                if (bean.isCourse()) {
                    filterContent.add(bean);
                }
            }
            // content is replaced on the same object that flows on to onNext, so the page-1 list
            // the view receives also holds only courses.
            detailBean.content = filterContent;
            // The stored page 1 is replaced, so each container keeps one row.
            if(oldDetailBean!=null){
                featureCourseDetailDao.deleteByContainer(containerType,containerId);
            }
            // The container keys are set before insert so findByContainer finds this row on the
            // next loadDetail.
            detailBean.containerType = containerType;
            detailBean.containerId = containerId;
            featureCourseDetailDao.insert(detailBean);
        }
    }

    public void loadDetail(final String containerType, final String containerId) {
        if (view == null) {
            return;
        }
        Observable.<FeatureCourseDetailBean>create(emitter -> queryDetail
                (containerType,containerId,emitter))
                .compose(RxScheduler.applyGlobalSchedulers(view.getLifecycleTransformer()))
                .subscribe(new HttpObserver<FeatureCourseDetailBean>() {
                    @Override
                    public void onNext(@NonNull FeatureCourseDetailBean detailBean) {
                        if (view == null) {
                            return;
                        }
                        // Stored data counts as missing only when the bean or its content is null;
                        // an empty content list is still passed to showDetail.
                        final boolean isDataEmpty = (detailBean == null || detailBean.content == null);

                        if (!isDataEmpty) {
                            view.showDetail(detailBean);
                        } else {
                            view.showLoading(true);
                        }
                        // The cursor resets whether or not stored data was shown, so each
                        // loadDetail starts again from page 1.
                        page = 1;
                        requestPage(page, containerType,containerId);
                    }
                });
    }

    public final void requestPage(int currentPage, String containerType, String containerId) {
        if (view == null) {
            return;
        }
        final HttpParams httpParams = new HttpParams();
        // For container type "16" the id is sent as content_group_id and no type is sent; every
        // other type sends both container keys.
        if (TextUtils.equals("16", containerType)) {
            httpParams.put("content_group_id", containerId);
        } else {
            httpParams.put("container_id", containerId);
            httpParams.put("container_type", containerType);
        }
        httpParams.put("page", currentPage);
        httpParams.put("page_size", 20);
        YogaHttp.get("index/list")
                .baseUrl(ApiConfig.getBaseUrl())
                .params(httpParams)
                .generateObservable(FeatureCourseDetailBean.class)
                .doOnNext(detailBean -> saveDetail(currentPage, containerType, containerId, detailBean))
                .compose(RxScheduler.applyGlobalSchedulers(view.getLifecycleTransformer()))
                .subscribe(new HttpObserver<FeatureCourseDetailBean>() {
                    @Override
                    public void onNext(@NonNull FeatureCourseDetailBean detailBean) {
                        if (view == null) {
                            return;
                        }
                        page = currentPage;
                        // Page 1 replaces what is shown, including any stored data; later pages
                        // are appended.
                        if (page == 1) {
                            view.showDetail(detailBean);
                        } else {
                            view.appendDetail(detailBean);
                        }
                        view.showLoading(false);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        if (view == null) {
                            return;
                        }
                        view.showLoading(false);
                        view.showError(e);
                    }
                });
    }

    public void loadNextPage(final String containerType, final String containerId) {
        requestPage(page + 1, containerType, containerId);
    }
}
