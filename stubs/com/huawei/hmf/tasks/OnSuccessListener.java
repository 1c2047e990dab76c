// Stand-in for Huawei's com.huawei.hmf.tasks.OnSuccessListener; no task here ever succeeds, so it has no members.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
}
