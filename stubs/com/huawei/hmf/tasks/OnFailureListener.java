// Stand-in for Huawei's com.huawei.hmf.tasks.OnFailureListener; no Huawei task runs here, so it has no members.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
}
