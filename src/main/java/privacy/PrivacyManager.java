package privacy;

import com.rendalor.h2.components.datastore.KVDataStore;
import com.rendalor.h2.model.PrivateSetBean;

import app.util.PrefsStore;

/**
 * The privacy settings last fetched or changed, kept on the device.
 */
public class PrivacyManager {
    private static final PrivacyManager instance = new PrivacyManager();

    public static PrivacyManager getInstance() {
        return instance;
    }

    public static PrivacyManager newInstance() {
        return instance;
    }

    public void savePrivateSet(PrivateSetBean bean) {
        KVDataStore.getInstance().put(PrivateSetBean.class.getName(), bean);
    }

    public void savePrivateSetBean(PrivateSetBean bean) {
        savePrivateSet(bean);
    }

    public PrivateSetBean getPrivateSetBean() {
        return KVDataStore.getInstance().getObject(PrivateSetBean.class.getName(), PrivateSetBean.class);
    }

    /**
     * Whether the privacy policy shown at first launch was agreed to.
     */
    public boolean isAgreed() {
        return PrefsStore.getBooleanOrFalse("two_launch_privacy_policy_agree");
    }
}
