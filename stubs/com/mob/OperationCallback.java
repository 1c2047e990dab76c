// Stand-in for MobTech's com.mob.OperationCallback.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}
