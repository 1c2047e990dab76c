package com.rendalor.h2.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * <pre>
 *     desc   : 子 fragment 宿主
 * </pre>
 */
public interface ChildFragmentHost {

    /**
     * 给子 Fragment 提供子Fragment 管理类
     *
     * @return 返回管理类
     */
    FragmentManager getChildFragmentManager();

    /**
     * 给自己内部的 Fragment 添加子 Fragment 宿主
     *
     * @param host 传入的宿主是一个子 Fragment 宿主
     */
    void addChildHost(ChildFragmentHost host);

    /**
     * fragment 通知宿主分发事件
     *
     * @param fragment 子 Fragment
     * @return 若已处理，就返回 true，否则返回 false
     */
    boolean dispatchFragmentKey(@NonNull Fragment fragment);

    /**
     * 刷新宿主的数据
     */
    void refreshContent();
}
