package policy;

import android.text.TextUtils;

import app.util.UserManager;

/**
 * Who may use member content: member level 0 is free, higher levels need a membership unless the
 * course is free-limited or has free uses left.
 */
public class PlanUsagePolicy {
    public static boolean needsVip(int memberLevel) {
        return memberLevel > 0;
    }

    /**
     * The "free" corner label: a free-limited course that needs a member level above minLevel.
     */
    public static boolean isXmFree(int freeLimit, String levelsCsv, int minLevel) {
        if (freeLimit != 1 || TextUtils.isEmpty(levelsCsv)) {
            return false;
        }
        for (String level : levelsCsv.split(",")) {
            if (Integer.parseInt(level.trim()) > minLevel) {
                return true;
            }
        }
        return false;
    }

    /**
     * resourceLevel 1 marks member content; limitType 1 or 2 makes it free for now.
     */
    public static boolean canUse(int limitType, int resourceLevel, int remainNum) {
        return UserManager.isVip() || resourceLevel != 1 || limitType != 0 || remainNum > 0;
    }
}
