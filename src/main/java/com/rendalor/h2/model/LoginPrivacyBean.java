package com.rendalor.h2.model;

/**
 * Fallback for a login privacy link that the client config does not list.
 */
public class LoginPrivacyBean {
    public static PrivacyPolicyBean getDefaultPrivacyPolicyBean(String key) {
        return new PrivacyPolicyBean("《隐私政策》", "", key);
    }
}
