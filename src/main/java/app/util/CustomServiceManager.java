/*
 * Opens the customer-service chat screen from a routing bean, either one kept in the data store
 * under "CUSTOM_UTIL_" plus the type, or one fetched from the server first. Both paths end in
 * initAndOpenYxmChat, which initialises the chat SDK before starting the chat activity. Failures
 * reach the caller's onError through fail, which skips a null consumer and swallows anything the
 * consumer throws. open, openCustomerService, openCustomService and showCustomerService only
 * delegate.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.model.bean.CustomBean;
import com.rendalor.h2.ui.custom.YxmCustomServiceActivity;

import app.callback.HttpObserver;
import app.util3.DataStoreHelper;
import io.reactivex.functions.Consumer;

/**
 * Opens the customer-service chat of a source type (a screen's number), routed to the staff the
 * server chose for that type.
 */
public final class CustomServiceManager {
    /**
     * Eager singleton; the class keeps no state of its own.
     */
    private static final CustomServiceManager INSTANCE = new CustomServiceManager();

    private CustomServiceManager() {
    }

    public static CustomServiceManager getInstance() {
        return INSTANCE;
    }

    public void initAndOpenYxmChat(Context context, int type, String title, CustomBean bean) {
        // The SDK is initialised on every open, before the chat intent is built.
        CustomerService.initSdk();
        Intent intent = YxmCustomServiceActivity.newIntent(context, type, title, bean);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openDefaultChat(Context context, int type, CustomBean bean) {
        initAndOpenYxmChat(context, type, null, bean);
    }

    public void showCustomerService(Context context, int type, CustomBean bean) {
        openDefaultChat(context, type, bean);
    }

    /**
     * Opens the chat with the routing kept from an earlier fetch; without one, onError is told
     * (callers then fetch it themselves).
     */
    public void openChatErrorOnly(Context context, int type, Consumer<Throwable> onError) {
        // Type 3, for example, reads "CUSTOM_UTIL_3"; this path never fetches, so it depends on a
        // bean written there beforehand.
        CustomBean bean = DataStoreHelper.getInstance().getObject("CUSTOM_UTIL_" + type, CustomBean.class);
        if (bean != null) {
            openDefaultChat(context, type, bean);
        } else {
            fail(onError, new IllegalStateException("no customer service routing for type " + type));
        }
    }

    /**
     * Fetches the routing for the type and opens the chat; a failed fetch goes to onError.
     */
    public void openChatAsync(Context context, int type, String title, Consumer<Throwable> onError) {
        // The fetched bean is only used for this open; it is not written to the data store that
        // openChatErrorOnly reads.
        YogaHttpCommonRequest.fetchCustomService(type, "", RxScheduler.applySchedulers(), new HttpObserver<CustomBean>() {
            @Override
            public void onNext(CustomBean bean) {
                super.onNext(bean);
                initAndOpenYxmChat(context, type, title, bean);
            }

            @Override
            public void onError(YogaApiException e) {
                super.onError(e);
                fail(onError, e);
            }
        });
    }

    public void open(Context context, int type, Consumer<Throwable> onError) {
        openChatAsync(context, type, null, onError);
    }

    public void openCustomerService(Context context, int type, Consumer<Throwable> onError) {
        open(context, type, onError);
    }

    public void openCustomService(Context context, int type, Consumer<Throwable> onError) {
        open(context, type, onError);
    }

    private static void fail(Consumer<Throwable> onError, Throwable e) {
        if (onError == null) {
            return;
        }
        // Catching here keeps an exception thrown by the caller's callback from reaching the
        // caller or the HTTP observer.
        try {
            onError.accept(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
