// Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn.api.Unicorn): no chat service here, so it is never initialised.
package com.qiyukf.unicorn.api;

import android.view.ViewGroup;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class Unicorn {
    public static boolean isInit() {
        return false;
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup titleBar) {
        return new ServiceMessageFragment();
    }
}
