package banner;

import android.content.Context;

import com.rendalor.cn.model.bean.Banner;
import com.rendalor.cn.model.bean.YogaJumpBean;

import app.misc.YogaJumpRouter;

/**
 * Opens what a tapped banner points at, through YogaJumpRouter: its link_info when the server
 * marks it new_link, else its own source type (1 web page, 2 course, 3 plan), id, link and login
 * flag.
 */
public final class BannerJumpHelper {

    private BannerJumpHelper() {
    }

    public static void jump(Context context, Banner banner, int resultCode) {
        YogaJumpBean bean;
        if (banner.newLink) {
            bean = banner.getLinkInfo().createYogaJumpBean();
        } else {
            bean = new YogaJumpBean();
            bean.mYogaJumpContent = new YogaJumpBean.YogaJumpContent();
            bean.mYogaJumpSourceType = banner.getSourceType() == 1 ? 100 : banner.getSourceType();
            bean.mYogaJumpContent.mYogaJumpContentId = banner.getId();
            bean.mYogaJumpContent.mYogaJumpContentLink = banner.getLink();
            bean.mYogaJumpContent.mYogaJumpConetntTitle = banner.getSessionName();
            bean.mYogaJumpContent.mYogaJumpContentNeedLogin = banner.getNeed_login();
        }
        YogaJumpRouter.jump(context, bean, resultCode);
    }
}
