/*
 * Success listener for Huawei tasks that keeps the HWProvider passed at construction in a public
 * field.
 */
package oaid;

import com.bun.miitmdid.provider.huawei.HWProvider;
import com.huawei.hmf.tasks.OnSuccessListener;

public final class HuaweiSuccessListener implements OnSuccessListener {
    public final HWProvider provider;

    public HuaweiSuccessListener(HWProvider provider) {
        this.provider = provider;
    }
}
