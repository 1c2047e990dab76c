// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: holds no account, since no authorization ever succeeds here.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getToken() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUnionId() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public void removeAccount() {
    }
}
