// Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn.api.Unicorn): init marks the SDK initialised; its chat fragment shows where the chat was opened from and the routing's opening line, with no staff service behind it.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.view.ViewGroup;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class Unicorn {
    private static boolean init;

    public static boolean init(Context context) {
        init = context != null;
        return init;
    }

    public static boolean isInit() {
        return init;
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup titleBar) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        fragment.source = source;
        return fragment;
    }
}
