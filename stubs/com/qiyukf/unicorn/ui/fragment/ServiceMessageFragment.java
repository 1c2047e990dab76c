// Stand-in for the Qiyu chat SDK's com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment (the chat screen): no staff service exists here, so it shows the consult source's title and the opening line its routing carries (the VIP staff's welcome, else the prompt).
package com.qiyukf.unicorn.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.api.ConsultSource;

public class ServiceMessageFragment extends Fragment {
    public ConsultSource source;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        if (source != null) {
            line(page, source.sourceTitle);
            line(page, TextUtils.isEmpty(source.vipStaffWelcomeMsg) ? source.prompt : source.vipStaffWelcomeMsg);
        }
        return page;
    }

    private static void line(LinearLayout page, String text) {
        if (TextUtils.isEmpty(text)) return;
        TextView view = new TextView(page.getContext());
        view.setText(text);
        view.setTextSize(16);
        page.addView(view);
    }
}
