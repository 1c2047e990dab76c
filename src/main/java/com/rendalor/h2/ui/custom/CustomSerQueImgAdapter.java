/*
 * Shows each question image at its own aspect ratio inside the detail page's image list. bindData
 * sets the drawee's aspect ratio from the image's width and height and asks ImageLoader for the
 * image resized to those dimensions. The row's height therefore follows the view's width, in the
 * same way CustomSerQueDetailActivity.calcImageHeight predicts when it sizes the list.
 */
package com.rendalor.h2.ui.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.model.CustomServiceQueBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util3.CommonUtil;

import image.ImageLoader;

public class CustomSerQueImgAdapter extends BasicAdapter<CustomServiceQueBean.ImageInfo> {

    @NonNull
    @Override
    public BasicViewHolder<CustomServiceQueBean.ImageInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_ser_que_img, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BasicViewHolder<CustomServiceQueBean.ImageInfo> {

        public SimpleDraweeView imageView;


        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sdv_img);
        }

        @Override
        public void bindData(CustomServiceQueBean.ImageInfo data, int pos) {
            // The aspect ratio is width over height. Example: a 1000x500 image gives 2, so a view
            // 1000px wide is 500px tall.
            imageView.setAspectRatio(CommonUtil.divideInts(data.width, data.height, 5));
            ImageLoader.showResized(imageView, data.url, data.width, data.height);
        }

    }
}
