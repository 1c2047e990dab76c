/*
 * Deprecated facade over the stored login state: it wipes local user files and preferences on
 * logout, keeps the mobile-login flag in the MemberManager preferences, and forwards user fields
 * to UserManager.
 */
package app.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rendalor.h2.database.YogaDatabase;

import java.io.File;

import app.ctx.AppGlobals;

import app.util.UserManager;

@Deprecated
public class UserSession {

    public static volatile UserSession instance;

    @Deprecated
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /***清除用户数据**/
    public void clearUserData() {
        // All steps share one try block, so an exception stops the remaining deletions and is only
        // printed.
        try {
            AppGlobals.getYoga().deleteFile("userIcon.jpg");
            File file = AppGlobals.getYoga().getDatabasePath("updateBuffer.db");
            file.delete();
            file = AppGlobals.getYoga().getDatabasePath("MessageList.db");
            file.delete();
            file = AppGlobals.getYoga().getDatabasePath("provinceTable");
            file.delete();
            SharedPreferences sp = AppGlobals.getYoga().getSharedPreferences("MemberManager", Context.MODE_PRIVATE);
            // The isShow flag survives the wipe: it is read first, with default true, and written
            // back after clear().
            boolean isShow = sp.getBoolean("isShow", true);
            sp.edit().clear().commit();
            // These are two separate commits, so between them the stored preferences hold no
            // isShow value.
            sp.edit().putBoolean("isShow", isShow).commit();
            // Has its own catch of Throwable, so a failure in the download table, even an Error,
            // does not reach the outer handler.
            try {
                YogaDatabase.getInstance().getDownloadDao().deleteAll();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isMobileLogin() {
        // Returns false instead of failing when the application context does not exist yet.
        if (AppGlobals.getYoga() == null) {
            return false;
        }
        SharedPreferences sp = AppGlobals.getYoga().getSharedPreferences("MemberManager", Context.MODE_PRIVATE);
        return sp.getBoolean("isMobile", false);
    }

    @Deprecated
    public boolean hasToken() {
        // True when UserManager.getSid() is neither null nor empty.
        return !TextUtils.isEmpty(getToken());
    }

    public void setMobileLogin(boolean value) {
        if (AppGlobals.getYoga() == null) {
            return;
        }
        SharedPreferences sp = AppGlobals.getYoga().getSharedPreferences("MemberManager", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isMobile", value).commit();
    }

    @Deprecated
    public int getAccountType() {
        // Each user-field getter returns a zero value (0, 0L or an empty string) when there is no
        // current user.
        return UserManager.getCurrentUser() == null ? 0 : UserManager.getCurrentUser().accountType;
    }

    @Deprecated
    public Long getCreateTime() {
        return UserManager.getCurrentUser() == null ? 0L : UserManager.getCurrentUser().createTime;
    }

    @Deprecated
    public String getMobile() {
        return UserManager.getCurrentUser() == null ? "" : UserManager.getCurrentUser().mobile;
    }

    @Deprecated
    public String getToken() {
        return UserManager.getSid();
    }

    @Deprecated
    public String getUserId() {
        return UserManager.getUid();
    }

    @Deprecated
    public int getUserType() {
        return UserManager.getCurrentUser() == null ? 0 : UserManager.getCurrentUser().userType;
    }

    @Deprecated
    public String getUserTypeString() {
        return String.valueOf(getUserType());
    }


}
