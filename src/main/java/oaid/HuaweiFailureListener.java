/*
 * Failure listener for Huawei tasks that keeps the HWProvider passed at construction in a public
 * field.
 */
package oaid;

import com.bun.miitmdid.provider.huawei.HWProvider;
import com.huawei.hmf.tasks.OnFailureListener;

public final class HuaweiFailureListener implements OnFailureListener {
    public final HWProvider provider;

    public HuaweiFailureListener(HWProvider provider) {
        this.provider = provider;
    }
}
