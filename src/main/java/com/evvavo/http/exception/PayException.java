/*
 * ApiException with a code, a message and one extra flag, cannotRetrieve. The two-argument
 * constructor sets the flag to false, and the error type stays OTHER_ERROR because the parent
 * two-argument constructor leaves it unchanged.
 */
package com.evvavo.http.exception;

public class PayException extends ApiException {
    /**
     * 是否无法获取支付结果
     */
    private boolean cannotRetrieve;

    public PayException(int errorCode, String message) {
        this(errorCode, message, false);
    }

    public PayException(int errorCode, String message, boolean cannotRetrieve) {
        super(errorCode, message);
        this.cannotRetrieve = cannotRetrieve;
    }

    public boolean isCannotRetrieve() {
        return cannotRetrieve;
    }

    public void setCannotRetrieve(boolean cannotRetrieve) {
        this.cannotRetrieve = cannotRetrieve;
    }
}
