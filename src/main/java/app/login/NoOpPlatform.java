/*
 * ShareSDK Platform subclass in which every override does nothing, returning an empty name and
 * version zero, so calls on it have no effect.
 */
package app.login;

import cn.sharesdk.framework.DevInfo;
import cn.sharesdk.framework.Platform;

public class NoOpPlatform extends Platform {
    @Override
    public void initDevInfo(DevInfo info) {

    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void doShare(ShareParams shareParams) {

    }

    @Override
    public void userInfo(String accessToken) {

    }

    @Override
    public void follow(String userID) {

    }

    @Override
    public void getFriendList(int count, int page, String account) {

    }
}
