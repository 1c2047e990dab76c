// Stand-in for the MSA OAID SDK's com.bun.miitmdid.provider.huawei.HWProvider (Huawei device-id provider): answers no id, so it has no members.
package com.bun.miitmdid.provider.huawei;

public class HWProvider {
}
