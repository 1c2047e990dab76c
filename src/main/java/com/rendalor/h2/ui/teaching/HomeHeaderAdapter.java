/*
 * Shows the home screen's banner header and paints a blurred copy of the selected banner's image
 * behind it. One holder inflates the header layout and feeds the bound HomeHeader's banners into
 * the banner view. Banner ids arrive as strings and are parsed into numeric ids during bind, and
 * both the click event and the exposure event read those numeric ids. Exposure is sent when the
 * holder's view attaches to the window, and it is deduplicated through the static
 * HomeFragment.sessionNames collection that other home holders also use. Blurred bitmaps are
 * cached per image URL inside the holder and dropped on every bind.
 */
package com.rendalor.h2.ui.teaching;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.analytics.OperationRecommendEvent;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemTeachingCategoryHeaderv9Binding;
import com.rendalor.cn.model.bean.Banner;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.model.HomeHeader;
import com.rendalor.h2.util.sensor.VipSourceUtil;

import app.ctx.AppGlobals;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import banner.BannerImageLoader;
import banner.BannerJumpHelper;
import banner.BannerListener;

import app.util.BitmapBlurer;
import app.util3.BuglyUtil;
import app.util3.CommonUtil;
import image.ImageLoader;
import executor.TaskExecutor;

public class HomeHeaderAdapter extends BasicAdapter<HomeHeader> {
    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the newest holder this
     * adapter created.
     */
    public HeaderViewHolder headerViewHolder;
    public final HomeView homeView;

    public HomeHeaderAdapter(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BasicViewHolder<HomeHeader> holder) {
        super.onViewAttachedToWindow(holder);
        // Every attach calls trackBannerExposure, including a re-attach after scrolling back; that
        // method skips ids it has already reported.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).trackBannerExposure();
        }
    }

    @NonNull
    @Override
    public BasicViewHolder<HomeHeader> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_teaching_category_headerv9, parent, false);
        headerViewHolder = new HeaderViewHolder(view, homeView);
        return headerViewHolder;
    }

    public static class HeaderViewHolder extends BasicViewHolder<HomeHeader> {
        public final ItemTeachingCategoryHeaderv9Binding binding;
        /**
         * Keys are banner image URLs and values are the blurred bitmaps shown as background.
         * Entries are added only on the UI thread after a successful blur, and the map is emptied
         * at the end of bindData.
         */
        public final HashMap<String, Bitmap> bitmapCache = new HashMap<>();
        public HomeHeader header;

        public HeaderViewHolder(View view, HomeView homeView) {
            super(view);
            binding = ItemTeachingCategoryHeaderv9Binding.bind(view);
            binding.bannerView.setIndicatorPaddingBottom(12);
            binding.bannerView.setIndicatorPaddingRight(30);
            // Both size values are given in dp and converted to pixels for the device density
            // before they reach the image loader.
            binding.bannerView.setImageLoader(new BannerImageLoader(CommonUtil.dpToPx(getContext(), 16.0F), CommonUtil.dpToPx(getContext(), 12.0F),  true));
            binding.bannerView.setOnBannerListener(new BannerListener() {
                @Override
                public void onBannerSelected(int position, @NonNull List<Banner> banners) {
                    Banner banner = banners.get(position);
                    // Each selection swaps the blurred backdrop to match the banner now in front.
                    showBannerBackground(banner);
                }

                @Override
                public void onBannerClick(int position, @NonNull List<Banner> banners) {
                    Banner banner = banners.get(position);
                    if (banner != null) {
                        // Reports the click, records the banner id as the VIP source, then
                        // navigates. The id used here is the numeric one filled in by bindData.
                        OperationRecommendEvent.create(String.valueOf(banner.getmBannerId()))
                                .withAdPosition("首页_banner")
                                .sendClick();
                        VipSourceUtil.getInstance().setSource(60011, banner.getmBannerId());
                        BannerJumpHelper.jump(view.getContext(), banner, 54);
                    }
                }

                public final void showBannerBackground(Banner banner) {
                    // A cache hit shows the stored blurred bitmap at once, with no download. On a
                    // miss the image is downloaded, decoded and blurred in the callback, and only
                    // the view updates are posted to the UI thread.
                    if (bitmapCache.get(banner.getImage()) != null) {
                        binding.background.setVisibility(View.VISIBLE);
                        binding.background.setImageBitmap(bitmapCache.get(banner.getImage()));
                    } else {
                        ImageLoader.downloadImage(AppGlobals.getYoga(), banner.getImage(), new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onDownloaded(File file) {
                                Bitmap bitmap = ImageLoader.decodeFile(file.getAbsolutePath());
                                // A file that cannot be decoded hides the background rather than
                                // leaving the previous banner's blur on screen.
                                if (bitmap != null) {
                                    Bitmap blurBitmaps = BitmapBlurer.scaleAndBlur(bitmap, 1, 150);
                                    TaskExecutor.getInstance().runOnUiThread(() -> showBlurredBackground(blurBitmaps, banner));
                                } else {
                                    TaskExecutor.getInstance().runOnUiThread(() -> binding.background.setVisibility(View.GONE));
                                }
                            }

                            @Override
                            public void onFailed() {

                            }

                            // Runs on the UI thread. The bitmap is cached under the banner's image
                            // URL here, so the cache only holds images that were actually
                            // displayed. Exceptions are reported through BuglyUtil and printed,
                            // not rethrown.
                            private void showBlurredBackground(Bitmap bitmap, Banner banner) {
                                if (bitmap != null) {
                                    try {
                                        binding.background.setVisibility(View.VISIBLE);
                                        bitmapCache.put(banner.getImage(), bitmap);
                                        binding.background.setImageBitmap(bitmap);
                                    } catch (Exception e) {
                                        BuglyUtil.reportCaughtThrowable(e);
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void bindData(HomeHeader data, int position) {
            // Must run before setBannerList and before any click or exposure, because those read
            // getmBannerId rather than the raw id string.
            for (Banner banner : data.getBannerList()) {
                banner.setmBannerId(CommonUtil.parseIntSafe(banner.id));
            }
            header = data;
            // An empty list hides the banner, its backdrop container and the blurred image
            // together. A non-empty list shows all three again, because a recycled holder may have
            // hidden them.
            if (data.getBannerList().isEmpty()) {
                binding.bannerView.setVisibility(View.GONE);
                binding.backgroundView.setVisibility(View.GONE);
                binding.background.setVisibility(View.GONE);
            } else {
                binding.bannerView.setVisibility(View.VISIBLE);
                binding.backgroundView.setVisibility(View.VISIBLE);
                binding.background.setVisibility(View.VISIBLE);
            }
            binding.bannerView.setBannerList(data.getBannerList(), true);
            // Clearing after each bind means a new banner list's backgrounds are downloaded and
            // blurred again rather than reused from the previous list.
            bitmapCache.clear();
        }

        public void trackBannerExposure() {
            // With no header bound yet, or an empty banner list, there is nothing to report.
            if (header == null || header.getBannerList().isEmpty()) {
                return;
            }
            // Only the first banner is reported, once per id. For example, id 42 is added to
            // sessionNames on the first attach, and every later attach returns at the contains
            // check.
            Banner mBanner = header.getBannerList().get(0);
            if (HomeFragment.sessionNames.contains(String.valueOf(mBanner.getmBannerId()))) {
                return;
            }
            HomeFragment.sessionNames.add(String.valueOf(mBanner.getmBannerId()));
            // 运营位曝光埋点
            OperationRecommendEvent.create(String.valueOf(mBanner.getmBannerId()))
                    .withAdPosition("首页_banner")
                    .sendView();
        }
    }
}
