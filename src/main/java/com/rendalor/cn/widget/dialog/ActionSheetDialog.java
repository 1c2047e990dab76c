/*
 * Builds a bottom-anchored list of option buttons with a separate cancel button, configured
 * through ActionSheetBuilder and created with build(). In onCreate the layout is inflated, the
 * cancel button is set up, one button per item string is added to a container with rounded shapes
 * and dividers, and the window gravity and cancel flags are applied. Every click reports a
 * position to the single OnItemClickListener and then dismisses the dialog.
 */
package com.rendalor.cn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rendalor.cn.lite.R;

import app.util3.ImageUtil;

import click.ClickBinder;

public class ActionSheetDialog extends Dialog {
	/**
	 * Used to inflate item buttons, convert dp to px and resolve strings and colours for each
	 * item.
	 */
	private final Context context;
	private final String[] items;
	private final String cancelText;
	private final OnItemClickListener listener;
	private final boolean cancelable;
	private final boolean hideCancelButton;
	private final boolean canceledOnTouchOutside;
	/**
	 * Set in onCreate before createItemButtons runs, which adds every item button into it.
	 */
	private LinearLayout itemContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_action_sheet);
		itemContainer = findViewById(R.id.ll_items);
		Button btnCancel = findViewById(R.id.btn_cancel);
		// A null or empty cancel text keeps the label defined in the layout.
		if (!TextUtils.isEmpty(cancelText)) {
			btnCancel.setText(cancelText);
		}
		if (hideCancelButton) {
			btnCancel.setVisibility(View.GONE);
		}
		// Cancel reports -1, so it can never collide with item positions, which start at 1.
		ClickBinder.bind(new ClickBinder.ClickListener<View>() {
			@Override
			public void accept(View view) throws Exception {
				if (listener != null) {
					listener.onItemClick(-1);
				}
				ActionSheetDialog.this.dismiss();
			}
		}, btnCancel);
		createItemButtons();
		Window dialogWindow = getWindow();
		// Only the gravity field is changed, so the sheet sits at the bottom of the screen.
		if (dialogWindow != null) {
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.gravity = Gravity.BOTTOM;
		}
		setCancelable(cancelable);
		setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	/**
	 * Null items adds nothing, leaving only the cancel button.
	 */
	private void createItemButtons() {
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				final int index = i;
				// Inflated without a parent, so the size is given explicitly below.
				Button btnItem = (Button) LayoutInflater.from(context).inflate(R.layout.item_action_sheet_dialog, null);
				// A single item gets the fully rounded shape; with several, the first and last get
				// top and bottom shapes and middle ones a plain white fill, e.g. three items give
				// top, white, bottom.
				if (items.length == 1) {
					btnItem.setBackgroundResource(R.drawable.shape_bg_dialog_action_sheet);
				} else {
					if (i == 0) {
						btnItem.setBackgroundResource(R.drawable.shape_bg_dialog_action_sheet_top);
					} else if (i == items.length - 1) {
						btnItem.setBackgroundResource(R.drawable.shape_bg_dialog_action_sheet_bottom);
					} else {
						btnItem.setBackgroundResource(R.color.cn_white_base_color);
					}
				}
				btnItem.setText(items[i]);
				// Only an item whose text equals the delete_post string is drawn red.
				if (items[i].equals(context.getString(R.string.delete_post))) {
					btnItem.setTextColor(context.getResources().getColor(R.color.color_sheet_dialog_text_red));
				} else {
					btnItem.setTextColor(context.getResources().getColor(R.color.yoga_base_color));
				}
				ClickBinder.bind(new ClickBinder.ClickListener<View>() {
					@Override
					public void accept(View view) throws Exception {
						if (listener != null) {
							// Positions are 1-based: with items {"Edit","Delete"}, tapping
							// "Delete" reports 2.
							listener.onItemClick(index + 1);
						}
						ActionSheetDialog.this.dismiss();
					}
				}, btnItem);
				// Each item is 48dp high and as wide as the container.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dpToPx(context, 48.0f));
				btnItem.setLayoutParams(params);
				itemContainer.addView(btnItem);
				LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dpToPx(context, 0.5f));
				View divider = new View(context);
				divider.setBackgroundResource(R.color.cn_yoga_base_bg_color);
				divider.setLayoutParams(dividerParams);
				// Dividers sit only between items, so n items get n-1 half-dp lines, e.g. three
				// items get two.
				if (i != items.length - 1) {
					itemContainer.addView(divider);
				}
			}
		}

	}

	private ActionSheetDialog(ActionSheetBuilder builder) {
		super(builder.context, R.style.cn_yoga_action_sheet_dialog_style);
		this.context = builder.context;
		this.items = builder.items;
		// The builder's title becomes the cancel button label, not a heading.
		this.cancelText = builder.title;
		this.listener = builder.listener;
		this.cancelable = builder.cancelable;
		this.hideCancelButton = builder.hideCancelButton;
		this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
	}

	public static ActionSheetBuilder builder(Context context) {
		return new ActionSheetBuilder(context);
	}

	public interface OnItemClickListener {
		// position starts at 1 for items; -1 means the cancel button
		void onItemClick(int position);
	}

	public static class ActionSheetBuilder {
		private final Context context;
		/**
		 * By default the sheet can be cancelled with back and by touching outside, and the cancel
		 * button is shown.
		 */
		private boolean canceledOnTouchOutside = true;
		private boolean cancelable = true;
		private boolean hideCancelButton = false;
		private String title;
		private OnItemClickListener listener;
		private String[] items;

		private ActionSheetBuilder(Context context) {
			this.context = context;
		}

		public ActionSheetBuilder items(String[] items) {
			this.items = items;
			return this;
		}

		public ActionSheetBuilder onItemClick(OnItemClickListener listener) {
			this.listener = listener;
			return this;
		}

		public ActionSheetDialog build() {
			return new ActionSheetDialog(this);
		}
	}
}
