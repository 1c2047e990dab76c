/*
 * A fragment type with no members of its own; all its behaviour comes from BasicFragment.
 */
package com.rendalor.cn.base;

import com.rendalor.h2.basic.BasicFragment;

public class BaseFragment extends BasicFragment {
}
