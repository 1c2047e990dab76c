/*
 * Builds and shows a prompt dialog whose title, body text, buttons, images and layout variant come
 * from a numeric type plus optional overrides. Callers chain setters (or their alias names) on the
 * nested Builder and call build(); the private constructor copies each setting into fields through
 * the builder's static getters. onCreate inflates the layout and attaches a list adapter that
 * reads the contents field. updateViews then fills text, falling back to type defaults from
 * YogaScaleDialogUtil, and applies per-type tweaks. Last, the buttons are bound so that accept()
 * runs the listeners and dismisses.
 */
package com.rendalor.cn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalor.cn.common.SpacesItemDecoration;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.utils.YogaScaleDialogUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import click.ClickBinder;
import image.ImageLoader;

/**
 * Implements ClickConsumer so one accept method receives the clicks from every bound button and
 * branches on the view id.
 */
public class CommonScaleDialog extends Dialog implements ClickBinder.ClickConsumer<View> {

    private TextView tvTitle, tvSingle, tvSubmit,
            tvDoubleCancel, tvDoubleSubmit, tvRemind;
    private ImageView ivLeftDecorate, ivRightDecorate, ivCancel;
    private SimpleDraweeView sdvTopBg;
    private SimpleDraweeView sdvContentImg;
    private ConstraintLayout clDoubleBtn;
    protected RecyclerView recyclerView;
    /**
     * Not final because updateViews may swap in the type defaults and then a bold-styled copy; the
     * adapter always reads whichever list is current.
     */
    private List<CharSequence> contents;
    private final Context context;
    /**
     * Picks the fallback title, button text and contents from YogaScaleDialogUtil, and picks a
     * branch of the layout switch in updateViews; 0 unless set.
     */
    private final int type;
    private final String imageUrl;
    private final SubmitCallback submitCallback;
    private final CancelListener cancelListener;
    private final CloseListener closeListener;
    private final DismissListener dismissListener;
    private final String titleText;
    private final String remindText;
    /**
     * Single-button text, taken from the builder's subtitle field.
     */
    private final String submitText;
    private final String doubleSubmitText;
    private final String doubleCancelText;
    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;
    /**
     * Drawable id for the content image; a non-zero value takes priority over imageUrl.
     */
    private final int imageRes;
    /**
     * 0 means the default top background drawable is used.
     */
    private final int topBgRes;
    private final boolean showCancel;
    /**
     * Substrings to bold in each content line; null leaves the lines unstyled.
     */
    private final List<CharSequence> boldTexts;
    /**
     * Left and right padding in dp for both body views; 0 or less keeps the layout padding.
     */
    private final int contentMargin;
    /**
     * The constructor overwrites this from the builder's autoDismiss flag, which also starts true.
     * When it is false, submit clicks run the listeners but leave the dialog open.
     */
    private boolean dismissOnSubmit = true;
    private final SubmitListener submitListener;

    /**
     * Unlike SubmitListener it receives the dialog instance; on a submit click it runs after
     * SubmitListener.
     */
    public interface SubmitCallback {
        void onSubmit(Dialog dialog);
    }

    /**
     * Called after each dismiss() call, whichever path triggered it.
     */
    public interface DismissListener {
        void onDismiss();
    }

    public interface SubmitListener {
        void onClick();
    }

    /**
     * Called for the close icon; when it is set, CancelListener is not called for that icon.
     */
    public interface CloseListener {
        void onClick();
    }

    /**
     * Called for the double-button cancel text, and for the close icon when no CloseListener is
     * set.
     */
    public interface CancelListener {
        void onClick();
    }

    /**
     * boldTexts and contentMargin are read straight from the builder fields; every other setting
     * goes through the static getters.
     */
    private CommonScaleDialog(Builder builder) {
        super(Builder.getContext(builder), R.style.cn_yoga_common_scale_dialog_style);
        this.context = Builder.getContext(builder);
        this.contents = Builder.getContents(builder);
        this.type = Builder.getType(builder);
        this.titleText = Builder.getTitle(builder);
        // The builder's subtitle becomes the text of the single submit button.
        this.submitText = Builder.getSubtitle(builder);
        this.doubleSubmitText = Builder.getDoubleSubmitText(builder);
        this.doubleCancelText = Builder.getDoubleCancelText(builder);
        this.remindText = Builder.getRemindText(builder);
        this.submitListener = Builder.getSubmitListener(builder);
        this.submitCallback = Builder.getSubmitCallback(builder);
        this.cancelListener = Builder.getCancelListener(builder);
        this.closeListener = Builder.getCloseListener(builder);
        this.dismissListener = Builder.getDismissListener(builder);
        this.cancelable = Builder.isCancelable(builder);
        this.dismissOnSubmit = Builder.isAutoDismiss(builder);
        this.imageUrl = Builder.getImageUrl(builder);
        this.imageRes = Builder.getImageRes(builder);
        this.topBgRes = Builder.getTopBgRes(builder);
        this.canceledOnTouchOutside = Builder.isCanceledOnTouchOutside(builder);
        this.showCancel = Builder.isShowCancel(builder);
        this.boldTexts = builder.boldTexts;
        this.contentMargin = builder.contentMargin;
    }

    /**
     * Entry point for the fluent setup; same as new Builder(context).
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yoga_scale);
        tvTitle = findViewById(R.id.tv_title);
        sdvTopBg = findViewById(R.id.sdv_top_bg);
        tvSingle = findViewById(R.id.tv_single);
        recyclerView = findViewById(R.id.recycler_view);
        sdvContentImg = findViewById(R.id.sdv_content_img);
        ivCancel = findViewById(R.id.iv_cancel);
        tvSubmit = findViewById(R.id.tv_submit);
        clDoubleBtn = findViewById(R.id.cl_double_btn);
        tvDoubleCancel = findViewById(R.id.tv_double_cancel);
        tvDoubleSubmit = findViewById(R.id.tv_double_submit);
        tvRemind = findViewById(R.id.tv_remind);
        ivLeftDecorate = findViewById(R.id.iv_left_decorate);
        ivRightDecorate = findViewById(R.id.iv_right_decorate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(context, 0, 4, 0, 4, 5);
        recyclerView.addItemDecoration(spacesItemDecoration);
        // One text row per content line, for the types that show the list.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are plain TextViews created with default attributes. The anonymous
                // ViewHolder subclass is needed only because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(new TextView(context)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(contents.get(position));
            }

            @Override
            public int getItemCount() {
                // Null contents give an empty list instead of a NullPointerException.
                return contents == null ? 0 : contents.size();
            }
        });
        // Both builder flags default to true, so back presses and outside touches cancel the
        // dialog unless the caller turned them off.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Order matters: updateViews uses every view found above and relies on the adapter already
        // being set.
        updateViews();
        setupClickListeners();
    }

    /**
     * Runs once from onCreate. It first applies the generic rules (title, buttons, contents, bold
     * styling, padding, remind line, top background, close icon). The type switch can then
     * override any of them, and the content image is handled last.
     */
    private void updateViews() {
        // An empty or null title falls back to the type default. Visibility is not touched on that
        // path, so it stays as the layout defines it.
        if (TextUtils.isEmpty(titleText)) {
            tvTitle.setText(YogaScaleDialogUtil.getDialogTitle(type));
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleText);
        }
        // Two buttons appear only when both texts are non-empty. setSubmitText also fills
        // doubleSubmitText, so setting submit and cancel text gives the pair. Submit text alone
        // falls through to the single button with that same text.
        if (!TextUtils.isEmpty(doubleSubmitText) && !TextUtils.isEmpty(doubleCancelText)) {
            tvSubmit.setVisibility(View.GONE);
            clDoubleBtn.setVisibility(View.VISIBLE);
            tvDoubleSubmit.setText(doubleSubmitText);
            tvDoubleCancel.setText(doubleCancelText);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
            clDoubleBtn.setVisibility(View.GONE);
            if (TextUtils.isEmpty(submitText)) {
                tvSubmit.setText(YogaScaleDialogUtil.getDialogButtonText(type));
            } else {
                tvSubmit.setText(submitText);
            }
            // The single button's white text and blue selector are set here so that the type
            // switch below can replace them: type 22 and the one-line default case use the vip
            // style.
            tvSubmit.setTextColor(tvSubmit.getResources().getColor(R.color.cn_white_base_color));
            tvSubmit.setBackgroundResource(R.drawable.selector_7391ff);
        }
        // Missing or empty contents are replaced by the type defaults. The field is only
        // reassigned here, so a caller's list is never written to.
        if (contents == null || contents.size() == 0) {
            contents = YogaScaleDialogUtil.getDialogContents(type);
        }
        // The first occurrence of each bold text in each line is set in bold.
        if (boldTexts != null) {
            // Builds a new list of SpannableStrings instead of editing the items; a bold text
            // absent from a line is skipped. Example: the line "Save 30% today" with bold "30%"
            // gives start 5 and a span over indices 5 to 8.
            List<CharSequence> styled = new ArrayList<>();
            for (CharSequence content : contents) {
                SpannableString text = new SpannableString(content);
                for (CharSequence bold : boldTexts) {
                    int start = text.toString().indexOf(bold.toString());
                    if (start >= 0) {
                        text.setSpan(new StyleSpan(Typeface.BOLD), start, start + bold.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                styled.add(text);
            }
            contents = styled;
        }
        if (contentMargin > 0) {
            // Converts dp to pixels and truncates: 15 dp at density 1.5 gives 22.5, stored as 22
            // px. Only left and right padding change; top and bottom keep the layout values.
            int margin = (int) (contentMargin * context.getResources().getDisplayMetrics().density);
            tvSingle.setPadding(margin, tvSingle.getPaddingTop(), margin, tvSingle.getPaddingBottom());
            recyclerView.setPadding(margin, recyclerView.getPaddingTop(), margin, recyclerView.getPaddingBottom());
        }
        if (TextUtils.isEmpty(remindText)) {
            tvRemind.setVisibility(View.GONE);
        } else {
            tvRemind.setVisibility(View.VISIBLE);
            tvRemind.setText(remindText);
        }
        // 0 means no custom background was given, so the built-in top drawable is loaded.
        if (topBgRes == 0) {
            ImageLoader.loadResource(sdvTopBg, R.drawable.bg_dialog_top_common);
        } else {
            ImageLoader.loadResource(sdvTopBg, topBgRes);
        }
        // Default ratio for the content image; types 23 and 35 replace it with a wider one.
        sdvContentImg.setAspectRatio(1.7142857f);
        // Cases below may hide the icon again even when showCancel is true.
        ivCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // per-type layout adjustments
        switch (type) {
            // Types 11 and 12 always show the list, whatever its length.
            case 11:
            case 12:
                tvSingle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            // Type 13 shows only the first line, in the single text view; further lines are not
            // displayed.
            case 13:
                tvSingle.setVisibility(View.VISIBLE);
                if (contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                }
                recyclerView.setVisibility(View.GONE);
                break;
            case 15:
                tvSingle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                }
                break;
            // Types 16 and 18 set the title and button straight from titleText and submitText,
            // without the type fallbacks applied above.
            case 16:
                tvSingle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvTitle.setText(titleText);
                tvSubmit.setText(submitText);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                }
                break;
            case 18:
                tvSingle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvTitle.setText(titleText);
                tvSubmit.setText(submitText);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                }
                break;
            // Type 22 restyles the single button with the vip selector and brown text, and hides
            // both body views.
            case 22:
                tvSubmit.setBackgroundResource(R.drawable.selector_btn_dialog_vip);
                tvSubmit.setTextColor(tvSubmit.getResources().getColor(R.color.color_784720));
                tvSingle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            // Types 23 and 35 show the first line and give the content image a wider ratio.
            case 23:
            case 35:
                tvSingle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                sdvContentImg.setAspectRatio(2.7951808f);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                }
                break;
            case 24:
                tvSingle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvSingle.setText(contents.get(0));
                break;
            // Types 25 and 29 force the single button even when both double texts were given. Type
            // 25 leaves the list's visibility as the layout defines it.
            case 25:
                clDoubleBtn.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvSingle.setVisibility(View.GONE);
                break;
            // Types 27 and 28 hide the close icon regardless of showCancel.
            case 27:
                recyclerView.setVisibility(View.GONE);
                tvSingle.setVisibility(View.GONE);
                ivCancel.setVisibility(View.GONE);
                break;
            case 28:
                recyclerView.setVisibility(View.GONE);
                tvSingle.setVisibility(View.VISIBLE);
                tvSingle.setText(contents.get(0));
                ivCancel.setVisibility(View.GONE);
                break;
            case 29:
                clDoubleBtn.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvSingle.setVisibility(View.VISIBLE);
                tvSingle.setText(contents.get(0));
                break;
            // Cases 30 to 34, 36, 38 and 39 leave the list's visibility as the layout defines it.
            // Except for 34, which hides the single text, they reveal that text only when a first
            // line exists; type 30 also left-aligns it.
            case 30:
                tvSubmit.setBackgroundResource(R.drawable.selector_7391ff);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                    tvSingle.setVisibility(View.VISIBLE);
                    tvSingle.setGravity(Gravity.LEFT);
                }
                ivCancel.setVisibility(View.GONE);
                break;
            case 31:
                tvSubmit.setBackgroundResource(R.drawable.selector_7391ff);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                    tvSingle.setVisibility(View.VISIBLE);
                }
                ivCancel.setVisibility(View.GONE);
                // Types 31 to 34 set the title to the default bold typeface.
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 32:
                ivCancel.setVisibility(View.GONE);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                    tvSingle.setVisibility(View.VISIBLE);
                }
                break;
            case 33:
                ivCancel.setVisibility(View.GONE);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSubmit.setBackgroundResource(R.drawable.selector_7391ff);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                    tvSingle.setVisibility(View.VISIBLE);
                }
                break;
            case 34:
                ivCancel.setVisibility(View.GONE);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSubmit.setBackgroundResource(R.drawable.selector_7391ff);
                tvSingle.setVisibility(View.GONE);
                tvRemind.setVisibility(View.GONE);
                break;
            case 36:
                // Type 36 hides the top background, so the drawable loaded above is not seen.
                sdvTopBg.setVisibility(View.GONE);
                tvSubmit.setBackgroundResource(R.drawable.selector_7391ff);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                    tvSingle.setVisibility(View.VISIBLE);
                }
                break;
            case 38:
                tvSubmit.setBackgroundResource(R.drawable.selector_7391ff);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                    tvSingle.setVisibility(View.VISIBLE);
                }
                break;
            // Type 39 shows both side decorations. Its button ends up with the ff7658 selector
            // because that selector is set after the blue one.
            case 39:
                tvSubmit.setBackgroundResource(R.drawable.selector_7391ff);
                if (contents != null && contents.size() > 0) {
                    tvSingle.setText(contents.get(0));
                    tvSingle.setVisibility(View.VISIBLE);
                }
                ivLeftDecorate.setVisibility(View.VISIBLE);
                ivRightDecorate.setVisibility(View.VISIBLE);
                tvSubmit.setBackgroundResource(R.drawable.selector_btn_dialog_ff7658);
                break;
            case 40:
                tvSingle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Type 40 lets the single text wrap to up to 100 lines.
                tvSingle.setMaxLines(100);
                tvSingle.setText(contents.get(0));
                break;
            // Other types choose the layout by line count. Zero lines show the empty single text;
            // one line shows it with the vip-style button; two or more show the list. Example: an
            // unlisted type given three lines shows the list.
            default:
                if (contents.size() == 0) {
                    tvSingle.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else if (contents.size() == 1) {
                    tvSingle.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    tvSingle.setText(contents.get(0));
                    tvSubmit.setBackgroundResource(R.drawable.selector_btn_dialog_vip);
                    tvSubmit.setTextColor(tvSubmit.getResources().getColor(R.color.color_784720));
                } else {
                    tvSingle.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
        }
        // imageRes wins when both are set; with neither, the image view is hidden.
        if (imageRes == 0 && TextUtils.isEmpty(imageUrl)) {
            sdvContentImg.setVisibility(View.GONE);
        } else if (imageRes != 0) {
            sdvContentImg.setVisibility(View.VISIBLE);
            ImageLoader.loadResource(sdvContentImg, imageRes);
        } else {
            sdvContentImg.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(sdvContentImg, imageUrl);
        }
    }

    /**
     * Passes the four button views to ClickBinder with this dialog as consumer; buttons hidden by
     * updateViews are passed as well.
     */
    private void setupClickListeners() {
        ClickBinder.bindClicks(this, tvSubmit, ivCancel, tvDoubleCancel, tvDoubleSubmit);
    }

    /**
     * Runs DismissListener after the window is dismissed, on every dismiss() call, including those
     * made from accept.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * The close icon notifies exactly one listener, preferring CloseListener; the cancel text
     * notifies only CancelListener; both always dismiss. Either submit view runs SubmitListener,
     * then SubmitCallback, and dismisses only when dismissOnSubmit is true.
     */
    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_cancel:
                if (closeListener != null) {
                    closeListener.onClick();
                } else if (cancelListener != null) {
                    cancelListener.onClick();
                }
                dismiss();
                break;
            case R.id.tv_submit:
            case R.id.tv_double_submit:
                if (submitListener != null) {
                    submitListener.onClick();
                }
                if (submitCallback != null) {
                    submitCallback.onSubmit(this);
                }
                if (dismissOnSubmit) {
                    dismiss();
                }
                break;
            case R.id.tv_double_cancel:
                if (cancelListener != null) {
                    cancelListener.onClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Holds settings until build(). By default cancelable, outside-touch cancel, the close icon
     * and auto dismiss are true, type and drawable ids are 0, and the rest are null. Each build()
     * call makes a new dialog from the current values.
     */
    public static class Builder {
        private List<CharSequence> contents;
        private final Context context;
        private int type;
        private String imageUrl;
        private SubmitCallback submitCallback;
        private CancelListener cancelListener;
        private CloseListener closeListener;
        private DismissListener dismissListener;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private boolean autoDismiss = true;
        private boolean showCancel = true;
        private String titleText;
        private String subtitleText;
        private String remindText;
        private String doubleSubmitText;
        private String doubleCancelText;
        private int imageRes;
        private int topBgRes;
        private CommonScaleDialog.SubmitListener submitListener;
        private List<CharSequence> boldTexts;
        private int contentMargin;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The static getters expose fields to the dialog constructor and contain no logic.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        /**
         * Returns a raw List, which the constructor assigns to List<CharSequence> without a check.
         */
        public static List getContents(Builder builder) {
            return builder.contents;
        }

        public static CancelListener getCancelListener(Builder builder) {
            return builder.cancelListener;
        }

        public static CloseListener getCloseListener(Builder builder) {
            return builder.closeListener;
        }

        public static DismissListener getDismissListener(Builder builder) {
            return builder.dismissListener;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static boolean isAutoDismiss(Builder builder) {
            return builder.autoDismiss;
        }

        public static String getImageUrl(Builder builder) {
            return builder.imageUrl;
        }

        public static int getImageRes(Builder builder) {
            return builder.imageRes;
        }

        public static int getTopBgRes(Builder builder) {
            return builder.topBgRes;
        }

        public static boolean isCanceledOnTouchOutside(Builder builder) {
            return builder.canceledOnTouchOutside;
        }

        public static boolean isShowCancel(Builder builder) {
            return builder.showCancel;
        }

        public static int getType(Builder builder) {
            return builder.type;
        }

        public static String getTitle(Builder builder) {
            return builder.titleText;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitleText;
        }

        public static String getDoubleSubmitText(Builder builder) {
            return builder.doubleSubmitText;
        }

        public static String getDoubleCancelText(Builder builder) {
            return builder.doubleCancelText;
        }

        public static String getRemindText(Builder builder) {
            return builder.remindText;
        }

        public static SubmitListener getSubmitListener(Builder builder) {
            return builder.submitListener;
        }

        public static SubmitCallback getSubmitCallback(Builder builder) {
            return builder.submitCallback;
        }

        /**
         * The values handled specially are the cases in the switch in updateViews; any other value
         * uses the line-count default.
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }


        public Builder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setDoubleCancelText(String doubleCancelText) {
            this.doubleCancelText = doubleCancelText;
            return this;
        }

        public Builder setDoubleSubmitText(String doubleSubmitText) {
            this.doubleSubmitText = doubleSubmitText;
            return this;
        }

        public Builder setCancelListener(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setSubmitListener(CommonScaleDialog.SubmitListener submitListener) {
            this.submitListener = submitListener;
            return this;
        }

        public Builder setRemindText(String remindText) {
            this.remindText = remindText;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitleText = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.titleText = title;
            return this;
        }

        public Builder setTopBgRes(int topBgRes) {
            this.topBgRes = topBgRes;
            return this;
        }

        public CommonScaleDialog build() {
            return new CommonScaleDialog(this);
        }

        // The other names the screens use for the same settings.
        public CommonScaleDialog create() { return build(); }
        public Builder setStyle(int type) { return setType(type); }
        public Builder type(int type) { return setType(type); }
        /**
         * Wraps the line in a new single-item mutable list, replacing any earlier contents.
         */
        public Builder setContent(CharSequence content) { return setContents(new ArrayList<>(Collections.singletonList(content))); }
        public Builder setMessage(CharSequence message) { return setContent(message); }
        /**
         * Copies the lines into a new list, so later changes to the caller's list are not seen.
         */
        public Builder setMessages(List<? extends CharSequence> messages) { return setContents(new ArrayList<>(messages)); }
        public Builder setBoldTexts(List<CharSequence> boldTexts) { this.boldTexts = boldTexts; return this; }
        /**
         * Value in dp; updateViews converts it to pixels.
         */
        public Builder setContentMargin(int dp) { this.contentMargin = dp; return this; }
        /** Text of the single button. */
        public Builder setButtonText(String text) { return setSubtitle(text); }
        public Builder setSingleSubmitText(String text) { return setSubtitle(text); }
        /** Text of the submit button, single or beside a cancel text. */
        public Builder setSubmitText(String text) { setDoubleSubmitText(text); return setSubtitle(text); }
        public Builder submitText(String text) { return setSubmitText(text); }
        public Builder setConfirmText(String text) { return setSubmitText(text); }
        /**
         * A cancel text has an effect only together with a non-empty submit text, since the button
         * pair needs both.
         */
        public Builder setCancelText(String text) { return setDoubleCancelText(text); }
        public Builder cancelText(String text) { return setDoubleCancelText(text); }
        public Builder doubleCancelText(String text) { return setDoubleCancelText(text); }
        /**
         * setCancelable, cancelable and setLeftInclude all write the same cancelable flag through
         * setCancelable2.
         */
        public Builder setCancelable(boolean cancelable) { return setCancelable2(cancelable); }
        public Builder cancelable(boolean cancelable) { return setCancelable2(cancelable); }
        /**
         * canceledOnTouchOutside and setRightInclude both go through setAutoDismiss, which sets
         * the outside-touch flag.
         */
        public Builder canceledOnTouchOutside(boolean cancel) { return setAutoDismiss(cancel); }
        public Builder setOnConfirmListener(SubmitListener listener) { return setSubmitListener(listener); }
        public Builder setOnConfirmClickListener(SubmitListener listener) { return setSubmitListener(listener); }
        public Builder submitListener(SubmitListener listener) { return setSubmitListener(listener); }
        public Builder submitClick(SubmitListener listener) { return setSubmitListener(listener); }
        /**
         * setLeftButton registers the submit listener, and setRightButton registers the cancel
         * listener.
         */
        public Builder setLeftButton(SubmitListener listener) { return setSubmitListener(listener); }
        public Builder cancelClick(CancelListener listener) { return setCancelListener(listener); }
        public Builder setRightButton(CancelListener listener) { return setCancelListener(listener); }
        public Builder setLeftInclude(boolean cancelable) { return setCancelable2(cancelable); }
        public Builder setRightInclude(boolean cancel) { return setAutoDismiss(cancel); }
        public Builder setIcon(int imageRes) { return setImageRes(imageRes); }
        public Builder setBgLayoutTopImageRes(int topBgRes) { return setTopBgRes(topBgRes); }
        public Builder topBgRes(int topBgRes) { return setTopBgRes(topBgRes); }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Sets the flag that onCreate passes to setCanceledOnTouchOutside.
         */
        public Builder setAutoDismiss(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCloseListener(CloseListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        /**
         * Keeps the caller's list reference; updateViews reassigns the field rather than editing
         * the list.
         */
        public Builder setContents(List<CharSequence> contents) {
            this.contents = contents;
            return this;
        }

        public Builder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }
    }

}
