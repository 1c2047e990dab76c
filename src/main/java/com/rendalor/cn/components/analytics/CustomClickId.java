/*
 * Integer click-event ids for analytics, grouped by screen: launch, login, phone login, practice
 * tab, personal tab, course detail, plan detail, player, practice completed, payment retention and
 * payment agreement. The values run from 600000 to 600021 with no gaps or repeats. The same
 * numbers also appear as page ids in PageName, but they belong to different screens there. For
 * example, 600004 is the home-tab click here and the verification-code page there, so the two sets
 * must not be matched by value.
 */
package com.rendalor.cn.components.analytics;

/**
 * An annotation type with no elements, used only as a holder for constants: each int member is
 * implicitly public static final.
 */
public @interface CustomClickId {
  //================== 启动页 ==================//
  //启动页-点击隐私政策
  int CLICK_LAUNCH_PRIVACY_POLICY = 600000;

  //================== 登录页 ==================//
  //登录页-点击隐私政策
  int CLICK_LOGIN_PRIVACY_POLICY = 600001;
  //登录页-点击登录
  int CLICK_LOGIN = 600002;

  //================== 手机号登录页 ==================//
  //手机号登录页-点击登录
  int CLICK_LOGIN_PHONE = 600003;

  //================== 练习Tab ==================//
  //练习Tab-点击首页
  int CLICK_HOME_TAB = 600004;
  //练习Tab-点击今日推荐课程
  int CLICK_PRACTICE_TAB_TODAY_TARGET = 600005;
  //练习Tab-点击智能排课流程图
  int CLICK_PRACTICE_TAB_INTELLIGENCE_CREATE = 600006;
  //练习Tab-点击智能排课推荐课程
  int CLICK_PRACTICE_TAB_INTELLIGENCE_SESSION = 600007;
  //练习Tab-点击智能排课其它元素
  int CLICK_PRACTICE_TAB_TODAY_INTELLIGENCE_OTHER = 600008;

  //================== 个人Tab ==================//
  int CLICK_PERSONAL_TAB = 600009;

  //================== 主题课程详情页 ==================//
  //主题课程详情页-单击课程
  int CLICK_SESSION_DETAIL = 600010;
  //主题课程详情页-单击计划
  int CLICK_PLAN_DETAIL = 600011;

  //================== 计划详情页 ==================//
  //计划详情页-单击开始练习
  int CLICK_PLAY = 600012;

  //================== 播放页 ==================//
  //播放页-单击X
  int CLICK_PLAY_EXIT = 600013;

  //================== 练习完成页 ==================//
  int CLICK_PRACTICE_COMPLETED = 600014;

  //================== 支付挽留页 - OB组 ==================//
  //支付挽留页- OB组-单击X
  int CLICK_PAYMENT_RETENTION_EXIT_OB = 600015;
  //支付挽留页- OB组-单击前往支付
  int CLICK_PAYMENT_RETENTION_PAY_OB = 600016;

  ////===================== 课程支付页面- =====================//
  //课程支付页-点击X
  int CLICK_PAYMENT_RETENTION_EXIT = 600017;
  //课程支付页-点击前往支付
  int CLICK_PAYMENT_RETENTION_PAY = 600018;

  ////===================== 支付挽留页其它组-页面 =====================//
  //支付挽留页其它组-点击X
  int CLICK_PAYMENT_RETENTION_EXIT_OTHER = 600019;
  //支付挽留页其它组-点击前往支付
  int CLICK_PAYMENT_RETENTION_PAY_OTHER = 600020;


  //===================== 支付协议页面 =====================//
  //支付协议页-点击X
  int CLICK_PAY_AGREEMENT = 600021;
}
