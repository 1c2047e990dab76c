// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: holds the account the last authorization gave, until removeAccount.
package cn.sharesdk.framework;

public class PlatformDb {
    String token, userId, unionId, userName;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserName() {
        return userName;
    }

    public void removeAccount() {
        token = userId = unionId = userName = null;
    }
}
