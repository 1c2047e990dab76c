package banner;

import com.rendalor.cn.model.bean.Banner;

import java.util.List;

/**
 * Hears a banner view: the banner shown (selected) and the banner tapped, by index in banners.
 */
public interface BannerListener {
    void onBannerSelected(int position, List<Banner> banners);

    void onBannerClick(int position, List<Banner> banners);

    /**
     * Also told on a tap, with the pager's own page index as well.
     */
    default void onItemClick(int position, int pagerPosition, List<Banner> banners) {
    }
}
