// Stand-in for China Unicom's com.unicom.xiaowo.account.shield.UniAccountHelper (carrier login helper used by one-tap verification).
package com.unicom.xiaowo.account.shield;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void releaseNetwork() {
    }
}
