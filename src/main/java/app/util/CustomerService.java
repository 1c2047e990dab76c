package app.util;

import android.app.Application;

import com.qiyukf.unicorn.api.Unicorn;

/**
 * Set-up of the customer-service chat SDK: the application is kept at start, and the SDK is
 * initialised once the user has agreed to the privacy policy (initSdk), before a chat opens.
 */
public final class CustomerService {

    private static Application application;

    private CustomerService() {
    }

    public static void init(Application application) {
        CustomerService.application = application;
    }

    public static void initSdk() {
        Unicorn.init(application);
    }
}
