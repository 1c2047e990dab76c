package app.util;

import android.app.Application;

/**
 * Set-up of the customer-service chat SDK. The chat runs without an SDK session here (the chat
 * screen shows its title only), so there is nothing to set up.
 */
public final class CustomerService {

    private CustomerService() {
    }

    public static void init(Application application) {
    }

    public static void initSdk() {
    }
}
