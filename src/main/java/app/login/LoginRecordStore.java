/*
 * Saves a trimmed copy of the last logged-in user (nickname, logo, mobile, account type) under one
 * fixed DataStoreHelper key and reads it back. It returns null when the record is absent, has an
 * empty nickname or has an unlisted account type.
 */
package app.login;

import android.text.TextUtils;

import app.util3.DataStoreHelper;

import com.rendalor.cn.model.bean.User;

public class LoginRecordStore {
    public static User getLoginRecord() {
        User user = DataStoreHelper.getInstance().getObject("com.rendalor.cn.LoginRecordDialog.LoginRecord", User.class);
        if (user == null || TextUtils.isEmpty(user.nickName)) {
            return null;
        }

        int accountType = user.accountType;
        // Types 1, 7, 10, 3, 4 and 5 fall through to break and keep the record; any other value
        // drops it.
        switch (accountType) {

            case 1:
            case 7:
            case 10:

            case 3:
            case 4:
            case 5:
                break;

            default:
                user = null;
                break;
        }
        return user;
    }

    public static void saveLoginRecord(User u) {
        User loginRecord = new User();
        loginRecord.nickName = u.nickName;
        loginRecord.logo = u.logo;
        loginRecord.mobile = u.mobile;
        loginRecord.accountType = u.accountType;
        DataStoreHelper.getInstance().putObject("com.rendalor.cn.LoginRecordDialog.LoginRecord", loginRecord);
    }

}
