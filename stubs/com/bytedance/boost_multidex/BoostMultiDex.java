// Stand-in for ByteDance's com.bytedance.boost_multidex.BoostMultiDex: nothing to install on the JVM, where all classes are on one class path.
package com.bytedance.boost_multidex;

import android.content.Context;

public class BoostMultiDex {
    public static void install(Context context) {
    }
}
