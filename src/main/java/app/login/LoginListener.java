package app.login;

/**
 * 登录相关监听器
 */

public interface LoginListener {
    /**
     * 登录完成之后做一些事情
     */
    void onLoginDone();

    /**
     * 登录取消
     */
    void onLoginCancel();
}
