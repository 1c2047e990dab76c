/*
 * String page ids for analytics, one per screen or screen variant, with values from "600000" to
 * "600024". All 25 values are distinct. Declaration order does not follow numeric order: the home
 * tab ("600005") is declared after the practice tab ("600006"), and each member variant of course
 * and plan detail takes the lower number of its pair.
 */
package com.rendalor.cn.components.analytics;

/**
 * An annotation type with no elements, so every String member is an implicit public static final
 * constant.
 */
public @interface PageName {
  //================== 启动页 ==================//
  //启动页
  String PAGE_LAUNCH_PRIVACY_POLICY = "600000";

  //================== 登录页 ==================//
  //隐私政策页
  String PAGE_LOGIN_PRIVACY_POLICY = "600001";
  //登录页
  String PAGE_LOGIN = "600002";

  //================== 手机号登录页 ==================//
  //手机号登录页
  String PAGE_LOGIN_PHONE = "600003";
  //验证手机验证码页
  String PAGE_LOGIN_PHONE_VERIFICATION = "600004";

  //================== 练习Tab ==================//
  String PAGE_PRACTICE_TAB = "600006";

  //================== 首页Tab ==================//
  String PAGE_HOME_TAB = "600005";

  //================== 个人Tab页 ==================//
  String PAGE_PERSONAL_TAB = "600007";

  //================== 练习Tab/个人Tab的二级页面 ==================//
  String PAGE_HOME_TAB_CONTAINER = "600008";
  /**
   * Together with PAGE_HOME_TAB_CONTAINER, this forms the pair of secondary-page ids; both sit
   * under the practice/personal tab secondary-page header.
   */
  String PAGE_PRACTICE_TAB_MODULE = "600009";

  //================== 主题课程详情页 ==================//
  //主题课程（未拥有会员）
  String PAGE_SESSION_DETAIL = "600011";
  //主题课程（拥有会员）
  String PAGE_SESSION_DETAIL_VIP = "600010";

  //================== 计划详情页 ==================//
  //计划详情（未拥有会员）
  String PAGE_PLAN_DETAIL = "600013";
  //计划详情（拥有会员）
  String PAGE_PLAN_DETAIL_VIP = "600012";

  //================== 播放页 ==================//
  String PAGE_PLAY = "600014";

  //================== 播放结束退出页 ==================//
  String PAGE_PLAY_EXIT = "600015";

  //================== 练习完成页 ==================//
  String PAGE_PRACTICE_COMPLETED = "600016";

  //================== 支付页面 ==================//
  String PAGE_PAYMENT = "600017";

  ////===================== 支付挽留页面- =====================//
  //支付挽留页-OB组
  String PAGE_PAYMENT_RETENTION_EXIT_OB = "600018";
  /**
   * The OB retention group has two ids, one for the exit and one for the pay variant, with
   * consecutive values.
   */
  String PAGE_PAYMENT_RETENTION_PAY_OB = "600019";

  /**
   * This unsuffixed pair has no header of its own. In CustomClickId, the unsuffixed retention
   * click ids sit under the course payment page header.
   */
  String PAGE_PAYMENT_RETENTION_EXIT = "600020";
  String PAGE_PAYMENT_RETENTION_PAY = "600021";

  //支付挽留页-其它组
  String PAGE_PAYMENT_RETENTION_EXIT_OTHER = "600022";
  /**
   * The other-group pair follows the same exit/pay order as the OB pair.
   */
  String PAGE_PAYMENT_RETENTION_PAY_OTHER = "600023";

  //支付协议页
  String PAGE_PAY_AGREEMENT = "600024";
}
