/*
 * Lists contact entries as an icon plus a title, and passes taps on a whole row to an optional
 * listener. onCreateViewHolder inflates the row, the ViewHolder looks up the image and text views
 * once, and bindData fills them and binds the click. A tap is dropped when the entry has no
 * link_info or when no listener is set.
 */
package com.rendalor.h2.ui.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.model.CustomSerInfoBean;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;

import click.ClickBinder;

public class CustomSerContactAdapter extends BasicAdapter<CustomSerInfoBean.ContactInfo> {
    public ContactClickListener listener;

    @NonNull
    @Override
    public BasicViewHolder<CustomSerInfoBean.ContactInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_ser_guide, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BasicViewHolder<CustomSerInfoBean.ContactInfo> {

        public SimpleDraweeView iconView;
        public TextView descText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.sdv_img);
            descText = itemView.findViewById(R.id.tv_desc);
        }

        @Override
        public void bindData(CustomSerInfoBean.ContactInfo data, int pos) {

            // data.icon is handed to ImageLoader for the drawee view, and the title goes into the
            // text view beside it.
            ImageLoader.show(iconView, data.icon);
            descText.setText(data.title);

            // The click is bound on the whole row, not only on the icon or the text.
            ClickBinder.bind(v -> onItemClick(data, v), itemView);
        }

        private void onItemClick(CustomSerInfoBean.ContactInfo data, View view) throws Exception {
            // An entry without link_info does nothing when tapped, even if a listener is set.
            if (data.link_info == null) {
                return;
            }
            if (listener != null) {
                listener.onClick(data);
            }

        }
    }

    public void setListener(ContactClickListener listener) {
        this.listener = listener;
    }

    public interface ContactClickListener {
        void onClick(CustomSerInfoBean.ContactInfo data);
    }
}
