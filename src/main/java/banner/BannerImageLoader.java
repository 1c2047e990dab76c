package banner;

import android.content.Context;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rendalor.cn.model.bean.Banner;

import image.ImageLoader;
import support.IntelligenceDetailListener;

/**
 * Makes the page view of each banner and loads its image into it: inset by a horizontal padding
 * and rounded by a corner radius (both in pixels), cropped to fill the page or fitted inside it.
 */
public class BannerImageLoader {
    private final int padding;
    private final int radius;
    private final boolean cropToFill;

    public BannerImageLoader() {
        this(0, 0, false);
    }

    public BannerImageLoader(int padding, int radius, boolean cropToFill) {
        this.padding = padding;
        this.radius = radius;
        this.cropToFill = cropToFill;
    }

    public IntelligenceDetailListener createHolder(Context context) {
        SimpleDraweeView view = new SimpleDraweeView(context);
        view.setPadding(padding, 0, padding, 0);
        view.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
        view.getHierarchy().setActualImageScaleType(cropToFill
                ? ScalingUtils.ScaleType.CENTER_CROP : ScalingUtils.ScaleType.FIT_CENTER);
        return new IntelligenceDetailListener(view);
    }

    public void loadBanner(Banner banner, IntelligenceDetailListener holder) {
        ImageLoader.loadUrl((SimpleDraweeView) holder.view, banner.getImage());
    }
}
