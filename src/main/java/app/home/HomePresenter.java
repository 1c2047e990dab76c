/*
 * Loads the home screen: a stored header and the cached container rows are shown at once, then
 * fresh data replaces them. loadHome runs loadHeader, which also fills the items field from the
 * ContainerListUtils cache, shows both, then calls loadHomeContent. That fetches the header from
 * index/button and saves it, starts loadPage(1) and requests user info. loadPage turns each page's
 * JSON into rows through parseContainers, which also caches page 1 and records userGroupId.
 */
package app.home;

import app.base.BasePresenter;
import app.callback.HttpObserver;
import app.util.UserManager;

import androidx.annotation.NonNull;

import com.rendalor.h2.model.ContainerListBean;
import com.rendalor.h2.model.HomeHeader;
import com.rendalor.h2.ui.teaching.HomeView;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;
import com.evvavo.http.utils.GsonUtil;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import config.ApiConfig;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Last page loaded successfully; a failed request leaves it, so loadNextPage asks for the same
     * page again.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * Static, so every presenter instance shares it; it is set only from a page-1 response.
     */
    public static int userGroupId;
    /**
     * Rows rebuilt from the cached page-1 JSON; set inside loadHeader, read in onNext, and not
     * touched by later page loads.
     */
    public List<Object> items;
    public HomePresenter(@NonNull HomeView view) {
        super(view);
    }

    private void loadHeader(ObservableEmitter<HomeHeader> emitter) throws Exception {
        HomeHeader header = HomeHeader.get();
        items = ContainerListUtils.loadCachedItems();
        // A single header is emitted, so onNext and the network refresh run once per loadHome.
        emitter.onNext(header);

        emitter.onComplete();
    }

    public void loadHome() {
        if (view == null) {
            return;
        }
        Observable.<HomeHeader>create(emitter -> loadHeader(emitter))
                .compose(RxScheduler.applyGlobalSchedulers(view.getLifecycleTransformer()))
                .subscribe(new HttpObserver<HomeHeader>() {
                    @Override
                    public void onNext(@NonNull HomeHeader homeHeader) {
                        if (view == null) {
                            return;
                        }
                        view.showHomeHeader(homeHeader);
                        if (items!=null) {
                            view.showContainerList(items);
                        }
                        // The network requests start only after the cached state is shown, so
                        // their results are drawn over it.
                        loadHomeContent();
                    }
                });
    }

    public void loadHomeContent(){
        if (view == null) {
            return;
        }
        YogaHttp.get("index/button")
                .baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(HomeHeader.class)
                .map(homeHeader -> saveHeader(homeHeader))
                .compose(RxScheduler.applyGlobalSchedulers(view.getLifecycleTransformer()))
                .subscribe(new HttpObserver<HomeHeader>() {
                    @Override
                    public void onNext(@NonNull HomeHeader homeHeader) {
                        if (view == null) {
                            return;
                        }
                        view.showLoading(false);
                        view.showHomeHeader(homeHeader);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        if(view == null){
                            return;
                        }
                        view.showLoading(false);
                        view.showError(e);
                    }
                });
        // Page 1 is requested alongside the header request, not after it, so their results can
        // arrive in either order.
        loadPage(1);

        UserManager.getMeInfo("2",null,null,null);
    }

    public static HomeHeader saveHeader(HomeHeader header) throws Exception {
        HomeHeader.save(header);
        return header;
    }

    public void loadPage(int currentPage) {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("page", currentPage);
        httpParams.put("page_size", pageSize);
        YogaHttp.get("index/page").baseUrl(ApiConfig.getBaseUrl()).params(httpParams).generateObservable(String.class)
                .map(json -> parseContainers(currentPage, json))
                .compose(RxScheduler.applyGlobalSchedulers(view.getLifecycleTransformer()))
                .subscribe(new HttpObserver<List<Object>>() {
                    @Override
                    public void onNext(@NonNull List<Object> containerList) {
                        if(view == null){
                            return;
                        }
                        view.showLoading(false);
                        page = currentPage;
                        // Page 1 replaces the whole list, including the rows shown from cache;
                        // later pages go to showCourseList.
                        if (page == 1) {
                            view.showContainerList(containerList);
                        } else {
                            view.showCourseList(containerList);
                        }
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        if(view == null){
                            return;
                        }
                        view.showLoading(false);
                        view.showError(e);
                    }
                });
    }

    public static List<Object> parseContainers(int currentPage, String json) throws Exception {
        ContainerListBean json2Bean = GsonUtil.parseJson(json, ContainerListBean.class);
        if (json2Bean == null) {
            json2Bean = new ContainerListBean();
        }
        // Only page 1's raw text is cached, so loadCachedItems on the next loadHome rebuilds the
        // first page; if parsing yields null the text is still cached and userGroupId comes from a
        // new empty bean.
        if (currentPage == 1) {
            ContainerListUtils.cacheJson( json);
            userGroupId = json2Bean.userGroupId;
        }
        return toItems(json2Bean);
    }

    public static List<Object> toItems(ContainerListBean json2Bean) {
        return ContainerListUtils.buildItems(json2Bean.container);
    }

    public void loadNextPage() {
        loadPage(page+1);
    }
}
