/*
 * Supplies the title, body lines and button label for a family of membership, team-up and account
 * dialogs. All three are chosen by the same int dialog type, so one type value indexes all three
 * methods. Titles and labels are either literal strings or resources read through the global
 * context at call time. Bodies are lists whose items are plain text or SpannableStringBuilders
 * with a colored range. The methods share no state and can be called in any order, but they need
 * AppGlobals to already hold a context, and types a method does not list fall back to an empty
 * string or an empty list.
 */
package com.rendalor.cn.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.rendalor.cn.lite.R;

import app.ctx.AppGlobals;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class YogaScaleDialogUtil {

    /**
     * Source-retention marker for the dialog-type parameters. It declares no allowed values, so
     * callers can pass any int, and unlisted ones reach each method's default.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogType {
    }

    /**
     * Returns the title for a dialog type. The initial value survives only for types 4 and 5,
     * which break without assigning. Every other unlisted type, such as 13, 14 or 24, reaches the
     * default and returns an empty string.
     */
    public static String getDialogTitle(@DialogType int dialogType) {
        String title = "非会员无法收听该专辑";
        switch (dialogType) {
            case 1:
                title = "想要解锁本节名师课堂？";
                break;
            case 2:
                title = "非会员无法使用课程表";
                break;
            case 3:
                title = "非会员无法练习该计划";
                break;
            case 4:
            // Types 4 and 5 keep the initial title set above.
            case 5:
                break;
            case 6:
                title = "非会员无法使用该表情";
                break;
            case 7:
                title = "非会员无法练习该课程";
                break;
            case 8:
                title = "非会员无法查看指导内容";
                break;
            case 9:
                title = "成为小队长意味着";
                break;
            case 10:
                title = "结伴注意事项";
                break;
            case 11:
                title = "创建条件还不满足";
                break;
            case 12:
                title = "加入条件还不满足";
                break;
            case 15:
                title = "你已成功兑换";
                break;
            case 17:
                title = "完成一次循环";
                break;
            case 20:
                // From here most titles come from string resources via the global context, so this
                // call needs that context to be set.
                title = AppGlobals.getContext().getString(R.string.vip_stream_desc_1);
                break;
            case 21:
                title = AppGlobals.getContext().getString(R.string.create_intelligence_dialog_title);
                break;
            case 22:
                title = "开通会员 即可开启专属智能课表";
                break;
            case 26:
                title = "你已经有正在参加的计划";
                break;
            case 27:
                title = AppGlobals.getContext().getString(R.string.persevering_in_the_training_will_get_better_results);
                break;
            case 28:
                title = AppGlobals.getContext().getString(R.string.positioned_to_the_exit_position_of_the_last_exercise);
                break;
            case 29:
                title = "恭喜你，完成新人福利任务1";
                break;
            case 30:
                title = AppGlobals.getContext().getString(R.string.study_suggest);
                break;
            // Types 31 and 32 share one title; their bodies differ in getDialogContents.
            case 31:
            case 32:
                title = AppGlobals.getContext().getString(R.string.important_note);
                break;
            case 33:
                title = AppGlobals.getContext().getString(R.string.account_failed);
                break;
            case 34:
                title = AppGlobals.getContext().getString(R.string.close_account_success_content);
                break;
            case 35:
                title = AppGlobals.getContext().getString(R.string.do_you_really_want_give_up_pay);
                break;
            case 36:
                title = AppGlobals.getContext().getString(R.string.request_verified_code_failed);
                break;
            // Types 37 and 38 share the reminder title and get an empty body and an empty button
            // label from this class.
            case 37:
            case 38:
                title = AppGlobals.getContext().getString(R.string.reminder);
                break;
            case 39:
                title = AppGlobals.getContext().getString(R.string.new_comer_task_dialog_title);
                break;
            case 40:
                title = AppGlobals.getContext().getString(R.string.withdraw_privacy);
                break;
            case 41:
                title = AppGlobals.getContext().getString(R.string.had_same_sum_order);
                break;
            // The default replaces the initial title, so an unknown type yields an empty title
            // rather than the album message.
            default:
                title = "";
                break;
        }
        return title;
    }

    /**
     * Builds a new list of body lines for a dialog type. The caller owns the list, and an unlisted
     * type, such as 11, 12 or 15, returns it empty rather than null. Most types produce a single
     * line whose leading words are colored. Types 9 and 10 produce several lines that begin with
     * the reset-progress tip.
     */
    public static List<CharSequence> getDialogContents(@DialogType int dialogType) {
        List<CharSequence> list = new ArrayList<>();
        switch (dialogType) {
            case 1:
                list.add("购买后即可永久观看");
                break;
            case 2:
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("成为会员即可解锁定制课程表功能");
                // The span runs from index 0 to 4, coloring the first four characters 成为会员 in the
                // base color. EXCLUSIVE_INCLUSIVE means text later inserted right after index 4
                // would take the color too, while text inserted before index 0 would not.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder);
                break;
            case 3:
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("成为会员即可解锁全部会员练习");
                spannableStringBuilder1.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder1);
                break;
            case 4:
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder("成为会员即可收听任意专辑");
                spannableStringBuilder2.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder2);
                break;
            case 5:
                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder("成为会员即可收听所有的音乐");
                spannableStringBuilder3.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder3);
                break;
            case 6:
                SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder("成为会员即可使用所有表情");
                spannableStringBuilder4.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder4);
                break;
            case 7:
                SpannableStringBuilder spannableStringBuilder5 = new SpannableStringBuilder("成为会员即可练习所有分类课程");
                spannableStringBuilder5.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder5);
                break;
            case 8:
                SpannableStringBuilder spannableStringBuilder6 = new SpannableStringBuilder("成为会员即可查看所有指导内容、体式详解、易错点指导等");
                spannableStringBuilder6.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder6);
                break;
            case 9:
                // The reset tip is added first, so it is the first of the four lines for type 9.
                addResetProgressTip(list);
                SpannableStringBuilder spannableStringBuilder7 = new SpannableStringBuilder("创建后将扣除相应瑜币，结伴成功则返还");
                // Indices 4 to 10 color the six characters 扣除相应瑜币 in the middle of the line rather
                // than at its start.
                spannableStringBuilder7.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder7);
                SpannableStringBuilder spannableStringBuilder8 = new SpannableStringBuilder("成功后可平分失败队员的瑜币");
                // The span ends at 13, the length of this line, so the color runs from the fifth
                // character to the end.
                spannableStringBuilder8.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 4, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder8);
                list.add("完成后需尽快确定下次结伴");
                break;
            case 10:
                addResetProgressTip(list);
                SpannableStringBuilder spannableStringBuilder9 = new SpannableStringBuilder("确定加入后将扣除相应瑜币，结伴成功则返还");
                // Indices 6 to 12 color the same six characters as in type 9, shifted right by the
                // two extra leading characters.
                spannableStringBuilder9.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 6, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder9);
                SpannableStringBuilder spannableStringBuilder10 = new SpannableStringBuilder("成功队员可平分失败队员的瑜币");
                // The span ends at 14, the length of this line, so the color reaches the last
                // character.
                spannableStringBuilder10.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 4, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder10);
                break;
            case 13:
                list.add("你的体验时间已过期，购买本课程可继续练习！");
                break;
            case 14:
                list.add("你的体验时间已过期，立即开通会员将可继续享受！");
                break;
            case 17:
                list.add("你已完成本计划的第一次循环");
                list.add("建议按照计划安排继续巩固练习，或根据自己的实际情况重点练习某些课程");
                list.add("不断循环计划可巩固练习效果");
                break;
            case 20:
                list.add(AppGlobals.getContext().getString(R.string.vip_stream_desc_2));
                break;
            case 21:
                // The resource text must be at least four characters long, or setSpan throws an
                // index error.
                SpannableStringBuilder spannableStringBuilder11 = new SpannableStringBuilder(AppGlobals.getContext().getString(R.string.create_intelligence_dialog_content_1));
                spannableStringBuilder11.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder11);
                break;
            case 24:
                list.add("根据法律法规中实名制的相关规定，用户需绑定手机号才可使用该功能");
                break;
            case 26:
                SpannableStringBuilder spannableStringBuilder12 = new SpannableStringBuilder("成为会员最多可同时练习5个计划");
                // Type 26 is the only body that uses the VIP end color instead of the base color.
                spannableStringBuilder12.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.vip_end_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                list.add(spannableStringBuilder12);
                break;
            case 28:
                list.add(AppGlobals.getContext().getString(R.string.whether_to_continue_training_from_this_position));
                break;
            case 31:
                list.add(AppGlobals.getContext().getString(R.string.has_no_close_auto_buy));
                break;
            case 32:
                list.add(AppGlobals.getContext().getString(R.string.sure_close_account_hint));
                break;
            case 33:
                list.add(AppGlobals.getContext().getString(R.string.account_failed_hint));
                break;
            case 35:
                list.add(AppGlobals.getContext().getString(R.string.you_will_get));
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * Returns the confirm-button label. Types in the same case group share a label, so all ten
     * membership-gated types read the same. Any type not listed, for example 24 or 27 through 41,
     * gets an empty label.
     */
    public static String getDialogButtonText(@DialogType int dialogType) {
        String title = "";
        switch (dialogType) {
            case 1:
            case 13:
                title = "立即购买";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 14:
            case 21:
            case 26:
                title = "成为会员";
                break;
            case 9:
                title = "创建";
                break;
            case 10:
                title = "确定加入";
                break;
            case 11:
            case 12:
            case 15:
            case 17:
                title = "知道了";
                break;
            case 20:
                title = AppGlobals.getContext().getString(R.string.vip_stream_submit);
                break;
            case 22:
                title = AppGlobals.getContext().getString(R.string.open_vip);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }


    /**
     * 添加重新设置完成计划穿插提示
     */
    public static void addResetProgressTip(List<CharSequence> list) {
        // Indices 6 to 8 color the two characters 重置.
        SpannableStringBuilder resetProgress = new SpannableStringBuilder("结伴开始后将重置结伴计划进度；");
        resetProgress.setSpan(new ForegroundColorSpan(AppGlobals.getYoga().getResources().getColor(R.color.yoga_base_color)),
                6, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The tip is appended at the end, so callers that want it first must call this before
        // adding their own lines.
        list.add(resetProgress);
    }

}
