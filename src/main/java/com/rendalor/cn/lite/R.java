package com.rendalor.cn.lite;

// Resource ID class R: the menu and mipmap ID holders and the string ID constants that follow them.
public final class R {
  public static final class color {
    public static final int transparent=0x7f050189;
    public static final int vip_end_10_color=0x7f05018b;
    public static final int vip_end_color=0x7f05018c;
    public static final int vip_start_10_color=0x7f05018d;
    public static final int vip_start_31_color=0x7f05018e;
    public static final int vip_start_40_color=0x7f05018f;
    public static final int vip_start_color=0x7f050190;
    public static final int white=0x7f050191;
    public static final int yobi=0x7f050192;
    public static final int yoga_base_0_color=0x7f050193;
    public static final int yoga_base_10_color=0x7f050194;
    public static final int yoga_base_20_color=0x7f050195;
    public static final int yoga_base_40_color=0x7f050196;
    public static final int yoga_base_5_color=0x7f050197;
    public static final int yoga_base_60_color=0x7f050198;
    public static final int yoga_base_color=0x7f050199;
    public static final int yoga_period_10_main=0x7f05019a;
    public static final int yoga_period_main=0x7f05019b;
    public static final int yoga_period_main_3=0x7f05019c;
    public static final int yoga_period_main_3_select=0x7f05019d;
    public static final int yoga_period_main_select_2=0x7f05019e;
    public static final int yoga_period_sub=0x7f05019f;
    public static final int yoga_period_sub_3=0x7f0501a0;
    public static final int yoga_period_sub_3_select=0x7f0501a1;
    public static final int yoga_period_sub_select=0x7f0501a2;
    public static final int yoga_sub_10_color=0x7f0501a3;
    public static final int yoga_sub_20_color=0x7f0501a4;
    public static final int yoga_sub_color=0x7f0501a5;
    public static final int btn_bg_vip_press=0x7f050029;
    public static final int btn_text_vip_color=0x7f05002a;
    public static final int cardview_dark_background=0x7f05002d;
    public static final int cardview_light_background=0x7f05002e;
    public static final int cardview_shadow_end_color=0x7f05002f;
    public static final int cardview_shadow_start_color=0x7f050030;
    public static final int cn_black_0_color=0x7f050032;
    public static final int cn_black_10_color=0x7f050033;
    public static final int cn_black_20_color=0x7f050034;
    public static final int cn_black_35_color=0x7f050035;
    public static final int cn_black_40_color=0x7f050036;
    public static final int cn_black_5_color=0x7f050037;
    public static final int cn_black_60_color=0x7f050038;
    public static final int cn_black_70_color=0x7f050039;
    public static final int cn_black_80_color=0x7f05003a;
    public static final int cn_black_90_color=0x7f05003b;
    public static final int cn_black_base_color=0x7f05003c;
    public static final int cn_textview_low_remind_60_color=0x7f05003d;
    public static final int cn_textview_low_remind_color=0x7f05003e;
    public static final int cn_textview_normal_80_color=0x7f05003f;
    public static final int cn_textview_normal_color=0x7f050040;
    public static final int cn_textview_remind_30_color=0x7f050041;
    public static final int cn_textview_remind_color=0x7f050042;
    public static final int cn_textview_theme_color=0x7f050043;
    public static final int cn_textview_theme_color_60=0x7f050044;
    public static final int cn_white_0_color=0x7f050045;
    public static final int cn_white_10_color=0x7f050046;
    public static final int cn_white_20_color=0x7f050047;
    public static final int cn_white_40_color=0x7f050048;
    public static final int cn_white_60_color=0x7f050049;
    public static final int cn_white_80_color=0x7f05004a;
    public static final int cn_white_base_color=0x7f05004b;
    public static final int cn_yoga_base_bg_color=0x7f05004c;
    public static final int color_1A8CA5FF=0x7f05004d;
    public static final int color_2E2F33=0x7f05004e;
    public static final int color_32D178=0x7f05004f;
    public static final int color_333333=0x7f050050;
    public static final int color_33ACE3=0x7f050051;
    public static final int color_3EE7CD=0x7f050052;
    public static final int color_3F3B99=0x7f050053;
    public static final int color_40_333333=0x7f050054;
    public static final int color_4E2FB8=0x7f050055;
    public static final int color_4EB67C=0x7f050056;
    public static final int color_4F94D2=0x7f050057;
    public static final int color_58FFD0=0x7f050058;
    public static final int color_5C5E66=0x7f050059;
    public static final int color_5C5E66_80=0x7f05005a;
    public static final int color_5D68F4=0x7f05005b;
    public static final int color_5F391B=0x7f05005c;
    public static final int color_6233AA=0x7f05005d;
    public static final int color_6233AA_30=0x7f05005e;
    public static final int color_666666=0x7f05005f;
    public static final int color_6A71FB=0x7f050060;
    public static final int color_6C60FE=0x7f050061;
    public static final int color_6C60FE_10=0x7f050062;
    public static final int color_6C60FE_20=0x7f050063;
    public static final int color_6C60FE_40=0x7f050064;
    public static final int color_6D77FF=0x7f050065;
    public static final int color_7391FF=0x7f050066;
    public static final int color_784720=0x7f050067;
    public static final int color_7D4318=0x7f050068;
    public static final int color_8269FB=0x7f050069;
    public static final int color_836DFE=0x7f05006a;
    public static final int color_8774EF=0x7f05006b;
    public static final int color_8C8E93=0x7f05006c;
    public static final int color_8CA5FF=0x7f05006d;
    public static final int color_98999E=0x7f05006e;
    public static final int color_999999=0x7f05006f;
    public static final int color_A1A4AD=0x7f050070;
    public static final int color_A46CFF=0x7f050071;
    public static final int color_A4A5A9=0x7f050072;
    public static final int color_A574FA=0x7f050073;
    public static final int color_ABC4FF=0x7f050074;
    public static final int color_B7B8FF=0x7f050075;
    public static final int color_B98CFF_16=0x7f050076;
    public static final int color_C8A6FF=0x7f050077;
    public static final int color_C8C8C8=0x7f050078;
    public static final int color_C9C9C9=0x7f050079;
    public static final int color_CEE4FD=0x7f05007a;
    public static final int color_D38DFF=0x7f05007b;
    public static final int color_D8D8D8=0x7f05007c;
    public static final int color_DABA87=0x7f05007d;
    public static final int color_DEDEDE=0x7f05007e;
    public static final int color_DFE0E6=0x7f05007f;
    public static final int color_DFE8FF=0x7f050080;
    public static final int color_E3E1E3=0x7f050081;
    public static final int color_E3E9FF=0x7f050082;
    public static final int color_E5C795=0x7f050083;
    public static final int color_E5C795_20=0x7f050084;
    public static final int color_E5E5E5=0x7f050085;
    public static final int color_E7EEFF=0x7f050086;
    public static final int color_E8EDFF=0x7f050087;
    public static final int color_E9C088=0x7f050088;
    public static final int color_E9ECEF=0x7f050089;
    public static final int color_EA5757=0x7f05008a;
    public static final int color_EAEAEA=0x7f05008b;
    public static final int color_ECF1FF=0x7f05008c;
    public static final int color_EDA16A=0x7f05008d;
    public static final int color_EDE7DF=0x7f05008e;
    public static final int color_EDEDED=0x7f05008f;
    public static final int color_EDF3FF=0x7f050090;
    public static final int color_EEF2F5=0x7f050091;
    public static final int color_EFDEBC=0x7f050092;
    public static final int color_F0EFFE=0x7f050093;
    public static final int color_F0F1F5=0x7f050094;
    public static final int color_F1F4FF=0x7f050095;
    public static final int color_F2F2F2=0x7f050096;
    public static final int color_F2F5FF=0x7f050097;
    public static final int color_F3F6FD=0x7f050098;
    public static final int color_F4D9AF_10=0x7f050099;
    public static final int color_F4EDFF=0x7f05009a;
    public static final int color_F4F4F4=0x7f05009b;
    public static final int color_F4F6FF=0x7f05009c;
    public static final int color_F4F8FB=0x7f05009d;
    public static final int color_F56141=0x7f05009e;
    public static final int color_F5D3AE=0x7f05009f;
    public static final int color_F5F5FE=0x7f0500a0;
    public static final int color_F6F3F6=0x7f0500a1;
    public static final int color_F6F8FC=0x7f0500a2;
    public static final int color_F7504B=0x7f0500a3;
    public static final int color_F7F8FF=0x7f0500a4;
    public static final int color_F8E7C8_0=0x7f0500a5;
    public static final int color_F8F8F8=0x7f0500a6;
    public static final int color_F8F9FA=0x7f0500a7;
    public static final int color_F8F9FF=0x7f0500a8;
    public static final int color_F9FAFC=0x7f0500a9;
    public static final int color_FAF9FF=0x7f0500aa;
    public static final int color_FBFBFB=0x7f0500ab;
    public static final int color_FCD6A1=0x7f0500ac;
    public static final int color_FCDEB5=0x7f0500ad;
    public static final int color_FDFDFF_00=0x7f0500ae;
    public static final int color_FF4255=0x7f0500af;
    public static final int color_FF5656=0x7f0500b0;
    public static final int color_FF6B00=0x7f0500b1;
    public static final int color_FF6B4A=0x7f0500b2;
    public static final int color_FF7200=0x7f0500b3;
    public static final int color_FF7300=0x7f0500b4;
    public static final int color_FF7658=0x7f0500b5;
    public static final int color_FF784720=0x7f0500b6;
    public static final int color_FF7A30=0x7f0500b7;
    public static final int color_FF9B9B=0x7f0500b8;
    public static final int color_FF9FAC=0x7f0500b9;
    public static final int color_FFA653=0x7f0500ba;
    public static final int color_FFB071=0x7f0500bb;
    public static final int color_FFCC62=0x7f0500bc;
    public static final int color_FFDAF3=0x7f0500bd;
    public static final int color_FFDBAC=0x7f0500be;
    public static final int color_FFE2CB=0x7f0500bf;
    public static final int color_FFE8C9=0x7f0500c0;
    public static final int color_FFE8CC=0x7f0500c1;
    public static final int color_FFE8DC=0x7f0500c2;
    public static final int color_FFF1ED=0x7f0500c3;
    public static final int color_FFF5E7=0x7f0500c4;
    public static final int color_FFFA862A=0x7f0500c5;
    public static final int color_e5=0x7f0500c6;
    public static final int color_e5_10=0x7f0500c7;
    public static final int color_sheet_dialog_text_red=0x7f0500ca;
    public static final int selector_navigation_text=0x7f05017c;
    public static final int selector_rank=0x7f05017d;
  }
  public static final class dimen {
    public static final int about_appname_explain=0x7f060051;
    public static final int about_logo_appname=0x7f060052;
    public static final int action_bar_height=0x7f060053;
    public static final int advert_activity_bottom_margin_first=0x7f060055;
    public static final int advert_activity_bottom_margin_second=0x7f060056;
    public static final int body_select_viewpager_height_260=0x7f060058;
    public static final int calendar_bar_back_to_today=0x7f060059;
    public static final int card_corner=0x7f06005a;
    public static final int card_corner_new=0x7f06005b;
    public static final int card_corner_new_big=0x7f06005c;
    public static final int card_elevation=0x7f06005d;
    public static final int cardview_compat_inset_shadow=0x7f06005e;
    public static final int cardview_default_elevation=0x7f06005f;
    public static final int cardview_default_radius=0x7f060060;
    public static final int crop__bar_height=0x7f060069;
    public static final int current_weight_bar_112=0x7f06006a;
    public static final int current_weight_bar_40=0x7f06006b;
    public static final int default_nomol_text_size=0x7f06006d;
    public static final int default_small_text_size=0x7f06006e;
    public static final int default_text_size=0x7f06006f;
    public static final int dialog_action_sheet_left=0x7f06009f;
    public static final int dialog_action_sheet_top=0x7f0600a0;
    public static final int dp_0=0x7f0600a3;
    public static final int dp_0_5=0x7f0600a4;
    public static final int dp_0_8=0x7f0600a5;
    public static final int dp_1=0x7f0600a6;
    public static final int dp_10=0x7f0600a7;
    public static final int dp_100=0x7f0600a8;
    public static final int dp_10000=0x7f0600a9;
    public static final int dp_102=0x7f0600aa;
    public static final int dp_103=0x7f0600ab;
    public static final int dp_104=0x7f0600ac;
    public static final int dp_105=0x7f0600ad;
    public static final int dp_106=0x7f0600ae;
    public static final int dp_108=0x7f0600af;
    public static final int dp_109=0x7f0600b0;
    public static final int dp_11=0x7f0600b1;
    public static final int dp_110=0x7f0600b2;
    public static final int dp_111=0x7f0600b3;
    public static final int dp_112=0x7f0600b4;
    public static final int dp_113=0x7f0600b5;
    public static final int dp_1136=0x7f0600b6;
    public static final int dp_114=0x7f0600b7;
    public static final int dp_116=0x7f0600b8;
    public static final int dp_118=0x7f0600b9;
    public static final int dp_11_2=0x7f0600ba;
    public static final int dp_12=0x7f0600bb;
    public static final int dp_120=0x7f0600bc;
    public static final int dp_122=0x7f0600bd;
    public static final int dp_123=0x7f0600be;
    public static final int dp_124=0x7f0600bf;
    public static final int dp_125=0x7f0600c0;
    public static final int dp_126=0x7f0600c1;
    public static final int dp_127=0x7f0600c2;
    public static final int dp_128=0x7f0600c3;
    public static final int dp_13=0x7f0600c4;
    public static final int dp_130=0x7f0600c5;
    public static final int dp_131=0x7f0600c6;
    public static final int dp_132=0x7f0600c7;
    public static final int dp_133=0x7f0600c8;
    public static final int dp_134=0x7f0600c9;
    public static final int dp_136=0x7f0600ca;
    public static final int dp_137=0x7f0600cb;
    public static final int dp_139=0x7f0600cc;
    public static final int dp_14=0x7f0600cd;
    public static final int dp_140=0x7f0600ce;
    public static final int dp_142=0x7f0600cf;
    public static final int dp_143=0x7f0600d0;
    public static final int dp_144=0x7f0600d1;
    public static final int dp_146=0x7f0600d2;
    public static final int dp_15=0x7f0600d3;
    public static final int dp_150=0x7f0600d4;
    public static final int dp_152=0x7f0600d5;
    public static final int dp_154=0x7f0600d6;
    public static final int dp_155=0x7f0600d7;
    public static final int dp_156=0x7f0600d8;
    public static final int dp_159=0x7f0600d9;
    public static final int dp_16=0x7f0600da;
    public static final int dp_160=0x7f0600db;
    public static final int dp_162=0x7f0600dc;
    public static final int dp_164=0x7f0600dd;
    public static final int dp_168=0x7f0600de;
    public static final int dp_17=0x7f0600df;
    public static final int dp_170=0x7f0600e0;
    public static final int dp_172=0x7f0600e1;
    public static final int dp_174=0x7f0600e2;
    public static final int dp_176=0x7f0600e3;
    public static final int dp_177=0x7f0600e4;
    public static final int dp_18=0x7f0600e5;
    public static final int dp_180=0x7f0600e6;
    public static final int dp_182=0x7f0600e7;
    public static final int dp_185=0x7f0600e8;
    public static final int dp_19=0x7f0600e9;
    public static final int dp_191=0x7f0600ea;
    public static final int dp_192=0x7f0600eb;
    public static final int dp_194=0x7f0600ec;
    public static final int dp_195=0x7f0600ed;
    public static final int dp_196=0x7f0600ee;
    public static final int dp_1_6=0x7f0600ef;
    public static final int dp_2=0x7f0600f0;
    public static final int dp_20=0x7f0600f1;
    public static final int dp_200=0x7f0600f2;
    public static final int dp_201=0x7f0600f3;
    public static final int dp_204=0x7f0600f4;
    public static final int dp_21=0x7f0600f5;
    public static final int dp_212=0x7f0600f6;
    public static final int dp_215=0x7f0600f7;
    public static final int dp_216=0x7f0600f8;
    public static final int dp_218=0x7f0600f9;
    public static final int dp_22=0x7f0600fa;
    public static final int dp_220=0x7f0600fb;
    public static final int dp_224=0x7f0600fc;
    public static final int dp_23=0x7f0600fd;
    public static final int dp_230=0x7f0600fe;
    public static final int dp_234=0x7f0600ff;
    public static final int dp_235=0x7f060100;
    public static final int dp_236=0x7f060101;
    public static final int dp_239=0x7f060102;
    public static final int dp_24=0x7f060103;
    public static final int dp_240=0x7f060104;
    public static final int dp_245=0x7f060105;
    public static final int dp_248=0x7f060106;
    public static final int dp_25=0x7f060107;
    public static final int dp_251=0x7f060108;
    public static final int dp_255=0x7f060109;
    public static final int dp_256=0x7f06010a;
    public static final int dp_259=0x7f06010b;
    public static final int dp_26=0x7f06010c;
    public static final int dp_260=0x7f06010d;
    public static final int dp_261=0x7f06010e;
    public static final int dp_27=0x7f06010f;
    public static final int dp_270=0x7f060110;
    public static final int dp_272=0x7f060111;
    public static final int dp_276=0x7f060112;
    public static final int dp_28=0x7f060113;
    public static final int dp_280=0x7f060114;
    public static final int dp_282=0x7f060115;
    public static final int dp_288=0x7f060116;
    public static final int dp_29=0x7f060117;
    public static final int dp_296=0x7f060118;
    public static final int dp_299=0x7f060119;
    public static final int dp_3=0x7f06011a;
    public static final int dp_30=0x7f06011b;
    public static final int dp_300=0x7f06011c;
    public static final int dp_302=0x7f06011d;
    public static final int dp_304=0x7f06011e;
    public static final int dp_305=0x7f06011f;
    public static final int dp_308=0x7f060120;
    public static final int dp_31=0x7f060121;
    public static final int dp_316=0x7f060122;
    public static final int dp_317=0x7f060123;
    public static final int dp_32=0x7f060124;
    public static final int dp_320=0x7f060125;
    public static final int dp_322=0x7f060126;
    public static final int dp_327=0x7f060127;
    public static final int dp_33=0x7f060128;
    public static final int dp_332=0x7f060129;
    public static final int dp_336=0x7f06012a;
    public static final int dp_34=0x7f06012b;
    public static final int dp_35=0x7f06012c;
    public static final int dp_358=0x7f06012d;
    public static final int dp_36=0x7f06012e;
    public static final int dp_360=0x7f06012f;
    public static final int dp_364=0x7f060130;
    public static final int dp_365=0x7f060131;
    public static final int dp_37=0x7f060132;
    public static final int dp_38=0x7f060133;
    public static final int dp_380=0x7f060134;
    public static final int dp_39=0x7f060135;
    public static final int dp_393=0x7f060136;
    public static final int dp_4=0x7f060137;
    public static final int dp_40=0x7f060138;
    public static final int dp_41=0x7f060139;
    public static final int dp_415=0x7f06013a;
    public static final int dp_418=0x7f06013b;
    public static final int dp_42=0x7f06013c;
    public static final int dp_43=0x7f06013d;
    public static final int dp_44=0x7f06013e;
    public static final int dp_444=0x7f06013f;
    public static final int dp_448=0x7f060140;
    public static final int dp_45=0x7f060141;
    public static final int dp_450=0x7f060142;
    public static final int dp_46=0x7f060143;
    public static final int dp_470=0x7f060144;
    public static final int dp_477=0x7f060145;
    public static final int dp_48=0x7f060146;
    public static final int dp_49=0x7f060147;
    public static final int dp_5=0x7f060148;
    public static final int dp_50=0x7f060149;
    public static final int dp_500=0x7f06014a;
    public static final int dp_51=0x7f06014b;
    public static final int dp_52=0x7f06014c;
    public static final int dp_53=0x7f06014d;
    public static final int dp_532=0x7f06014e;
    public static final int dp_54=0x7f06014f;
    public static final int dp_55=0x7f060150;
    public static final int dp_56=0x7f060151;
    public static final int dp_58=0x7f060152;
    public static final int dp_6=0x7f060153;
    public static final int dp_60=0x7f060154;
    public static final int dp_62=0x7f060155;
    public static final int dp_63=0x7f060156;
    public static final int dp_630=0x7f060157;
    public static final int dp_64=0x7f060158;
    public static final int dp_65=0x7f060159;
    public static final int dp_66=0x7f06015a;
    public static final int dp_67=0x7f06015b;
    public static final int dp_68=0x7f06015c;
    public static final int dp_69=0x7f06015d;
    public static final int dp_7=0x7f06015e;
    public static final int dp_70=0x7f06015f;
    public static final int dp_71=0x7f060160;
    public static final int dp_72=0x7f060161;
    public static final int dp_73=0x7f060162;
    public static final int dp_74=0x7f060163;
    public static final int dp_75=0x7f060164;
    public static final int dp_76=0x7f060165;
    public static final int dp_77=0x7f060166;
    public static final int dp_78=0x7f060167;
    public static final int dp_79=0x7f060168;
    public static final int dp_7_5=0x7f060169;
    public static final int dp_8=0x7f06016a;
    public static final int dp_80=0x7f06016b;
    public static final int dp_81=0x7f06016c;
    public static final int dp_812=0x7f06016d;
    public static final int dp_83=0x7f06016e;
    public static final int dp_84=0x7f06016f;
    public static final int dp_85=0x7f060170;
    public static final int dp_86=0x7f060171;
    public static final int dp_87=0x7f060172;
    public static final int dp_88=0x7f060173;
    public static final int dp_89=0x7f060174;
    public static final int dp_9=0x7f060175;
    public static final int dp_90=0x7f060176;
    public static final int dp_91=0x7f060177;
    public static final int dp_92=0x7f060178;
    public static final int dp_94=0x7f060179;
    public static final int dp_95=0x7f06017a;
    public static final int dp_96=0x7f06017b;
    public static final int dp_97=0x7f06017c;
    public static final int dp_98=0x7f06017d;
    public static final int home_video_replay_margin_top=0x7f0601ab;
    public static final int icon_default_width=0x7f0601ac;
    public static final int intelligence_detail_banner_ratio=0x7f0601ad;
    public static final int item_corner_radius=0x7f0601ae;
    public static final int item_feature_course_detail_top_aspect=0x7f0601af;
    public static final int item_my_practice_plan_cover_aspect=0x7f0601b0;
    public static final int item_padding=0x7f0601b1;
    public static final int item_padding_internal_horizontal=0x7f0601b2;
    public static final int item_padding_internal_vertical=0x7f0601b3;
    public static final int item_plan_img_aspect_ver=0x7f0601b4;
    public static final int nomel_text_size=0x7f06028c;
    public static final int ob_7_option_icon_watermark_height=0x7f06029c;
    public static final int ob_7_option_icon_watermark_margin_bottom=0x7f06029d;
    public static final int ob_7_option_toolbar_margin_top=0x7f06029e;
    public static final int ob_9_1=0x7f06029f;
    public static final int ob_9_10=0x7f0602a0;
    public static final int ob_9_100=0x7f0602a1;
    public static final int ob_9_104=0x7f0602a2;
    public static final int ob_9_110=0x7f0602a3;
    public static final int ob_9_12=0x7f0602a4;
    public static final int ob_9_120=0x7f0602a5;
    public static final int ob_9_126=0x7f0602a6;
    public static final int ob_9_128=0x7f0602a7;
    public static final int ob_9_13=0x7f0602a8;
    public static final int ob_9_132=0x7f0602a9;
    public static final int ob_9_144=0x7f0602aa;
    public static final int ob_9_154=0x7f0602ab;
    public static final int ob_9_16=0x7f0602ac;
    public static final int ob_9_160=0x7f0602ad;
    public static final int ob_9_164=0x7f0602ae;
    public static final int ob_9_168=0x7f0602af;
    public static final int ob_9_177=0x7f0602b0;
    public static final int ob_9_18=0x7f0602b1;
    public static final int ob_9_2=0x7f0602b2;
    public static final int ob_9_20=0x7f0602b3;
    public static final int ob_9_200=0x7f0602b4;
    public static final int ob_9_216=0x7f0602b5;
    public static final int ob_9_220=0x7f0602b6;
    public static final int ob_9_230=0x7f0602b7;
    public static final int ob_9_234=0x7f0602b8;
    public static final int ob_9_24=0x7f0602b9;
    public static final int ob_9_240=0x7f0602ba;
    public static final int ob_9_28=0x7f0602bb;
  }
  public static final class drawable {
    public static final int icon_weibo_bind_light=0x7f0802aa;
    public static final int icon_weibo_sign=0x7f0802ab;
    public static final int icon_white_gradient=0x7f0802ac;
    public static final int icon_women=0x7f0802ad;
    public static final int icon_yoga_course_equipment_right_arrow=0x7f0802ae;
    public static final int icon_yoga_course_limit_free=0x7f0802af;
    public static final int icon_yoga_guide_corner=0x7f0802b0;
    public static final int icon_yoga_logo_small=0x7f0802b1;
    public static final int icon_yoga_me_default=0x7f0802b2;
    public static final int icon_yoga_plan_practice_suggest=0x7f0802b3;
    public static final int icon_yoga_plan_session_partner=0x7f0802b4;
    public static final int icon_yoga_plan_session_right_arrow=0x7f0802b5;
    public static final int icon_yoga_watermark=0x7f0802b6;
    public static final int img_advert=0x7f0802b7;
    public static final int img_back_music_update_base_normal=0x7f0802b8;
    public static final int img_base_normal_selected=0x7f0802b9;
    public static final int img_base_normal_selected_gray=0x7f0802ba;
    public static final int img_base_normal_unselected=0x7f0802bb;
    public static final int img_base_normal_unselected_style_1=0x7f0802bc;
    public static final int img_base_period_selected=0x7f0802bd;
    public static final int img_base_vip_selected=0x7f0802be;
    public static final int img_big_loading=0x7f0802bf;
    public static final int img_biz_chat_my_bg_left=0x7f0802c0;
    public static final int img_biz_chat_my_bg_right=0x7f0802c1;
    public static final int img_body_type_female_fat=0x7f0802c2;
    public static final int img_body_type_female_normal=0x7f0802c3;
    public static final int img_body_type_female_thin=0x7f0802c4;
    public static final int img_body_type_male_fat=0x7f0802c5;
    public static final int img_body_type_male_normal=0x7f0802c6;
    public static final int img_body_type_male_thin=0x7f0802c7;
    public static final int img_body_type_target_female_normal=0x7f0802c8;
    public static final int img_body_type_target_female_strong=0x7f0802c9;
    public static final int img_body_type_target_female_thin=0x7f0802ca;
    public static final int img_body_type_target_male_normal=0x7f0802cb;
    public static final int img_body_type_target_male_strong=0x7f0802cc;
    public static final int img_body_type_target_male_thin=0x7f0802cd;
    public static final int img_course_control=0x7f0802ce;
    public static final int img_course_partner=0x7f0802cf;
    public static final int img_create_intelligence_avatar=0x7f0802d0;
    public static final int img_rendalor_feedback_bg=0x7f0802d1;
    public static final int img_rendalor_qr_code=0x7f0802d2;
    public static final int img_equity_pay_success=0x7f0802d3;
    public static final int img_finger_print=0x7f0802d4;
    public static final int img_fireworks=0x7f0802d5;
    public static final int img_goal_type_advance=0x7f0802d6;
    public static final int img_goal_type_improve_posture=0x7f0802d7;
    public static final int img_goal_type_reduce_fat=0x7f0802d8;
    public static final int img_goal_type_toning=0x7f0802d9;
    public static final int img_healthy_female=0x7f0802da;
    public static final int img_healthy_male=0x7f0802db;
    public static final int img_hit_ground_when_standing_female=0x7f0802dc;
    public static final int img_hit_ground_when_standing_male=0x7f0802dd;
    public static final int img_home_bottom_unpaid_order=0x7f0802de;
    public static final int img_insomnia_female=0x7f0802df;
    public static final int img_insomnia_male=0x7f0802e0;
    public static final int img_intelligence_food_single=0x7f0802e1;
    public static final int img_intelligence_food_today=0x7f0802e2;
    public static final int img_intelligence_lock=0x7f0802e3;
    public static final int img_intelligence_schedule_feedback=0x7f0802e4;
    public static final int img_intelligence_schedule_report_vip=0x7f0802e5;
    public static final int img_intelligence_schedule_report_vip_pad=0x7f0802e6;
    public static final int img_intelligence_vip_bg=0x7f0802e7;
    public static final int img_kol_net_error_retry=0x7f0802e8;
    public static final int img_link_wechat=0x7f0802e9;
    public static final int img_login_logo=0x7f0802ea;
    public static final int img_login_privacy_head=0x7f0802eb;
    public static final int img_meditation_pause=0x7f0802ec;
    public static final int img_meditation_play=0x7f0802ed;
    public static final int img_meditation_play_dot_blue=0x7f0802ee;
    public static final int img_month_all_practice=0x7f0802ef;
    public static final int img_music_pause_control=0x7f0802f0;
    public static final int img_music_play_control=0x7f0802f1;
    public static final int img_no_collect=0x7f0802f2;
    public static final int img_no_net=0x7f0802f3;
    public static final int img_ob9_award_meet=0x7f0802f4;
    public static final int img_ob9_award_other=0x7f0802f5;
    public static final int img_ob9_award_photo=0x7f0802f6;
    public static final int img_ob9_award_shopping=0x7f0802f7;
    public static final int img_ob9_award_show_love=0x7f0802f8;
    public static final int img_ob9_body_target_arrow=0x7f0802f9;
    public static final int img_ob9_created_bmi_high=0x7f0802fa;
    public static final int img_ob9_created_bmi_low=0x7f0802fb;
    public static final int img_ob9_created_bmi_normal=0x7f0802fc;
    public static final int img_ob9_created_head=0x7f0802fd;
    public static final int img_ob9_created_title=0x7f0802fe;
    public static final int img_ob9_ending_bg=0x7f0802ff;
    public static final int img_ob9_guide_line_bmi=0x7f080300;
    public static final int img_ob9_guide_line_height=0x7f080301;
    public static final int img_ob9_guide_line_weight=0x7f080302;
    public static final int img_ob9_radar_bg=0x7f080303;
    public static final int img_ob9_radar_level_1=0x7f080304;
    public static final int img_ob9_radar_level_2=0x7f080305;
    public static final int img_ob9_radar_level_3=0x7f080306;
    public static final int img_ob9_welcome=0x7f080307;
    public static final int img_on_boarding_ab5_pay_stay=0x7f080308;
    public static final int img_pay_vip_result=0x7f080309;
    public static final int img_pay_vip_success_new=0x7f08030a;
    public static final int img_perfect_body_female=0x7f08030b;
    public static final int img_perfect_body_male=0x7f08030c;
    public static final int img_perfect_target_ab5_created_schedule=0x7f08030d;
    public static final int img_perfect_target_ab5_created_schedule_calendar=0x7f08030e;
    public static final int img_perfect_target_ab6_created_schedule=0x7f08030f;
    public static final int img_perfect_target_ab6_welcome=0x7f080310;
    public static final int img_perfect_target_ob7_anim_scale=0x7f080311;
    public static final int img_perfect_target_ob9_anim_female=0x7f080312;
    public static final int img_perfect_target_ob9_anim_male=0x7f080313;
    public static final int img_person_svip_year=0x7f080314;
    public static final int img_person_vip_new=0x7f080315;
    public static final int img_plan_cup_default=0x7f080316;
    public static final int img_plan_cup_normal=0x7f080317;
    public static final int img_plank_support_female=0x7f080318;
    public static final int img_plank_support_male=0x7f080319;
    public static final int img_pleasure_relax_female=0x7f08031a;
    public static final int img_pleasure_relax_male=0x7f08031b;
    public static final int img_practice_efficient_female=0x7f08031c;
    public static final int img_practice_efficient_male=0x7f08031d;
    public static final int img_practice_intelligence_schedule_end=0x7f08031e;
    public static final int img_practice_share_poster_select=0x7f08031f;
    public static final int img_practice_site_female=0x7f080320;
    public static final int img_practice_site_male=0x7f080321;
    public static final int img_practice_time_female=0x7f080322;
    public static final int img_practice_time_male=0x7f080323;
    public static final int img_praise=0x7f080324;
    public static final int img_privacy_policy_head=0x7f080325;
    public static final int img_privacy_policy_head_cancel=0x7f080326;
    public static final int img_qr_practice_complete_first=0x7f080327;
    public static final int img_qr_practice_complete_normal=0x7f080328;
    public static final int img_qr_practice_course=0x7f080329;
    public static final int img_report_intelligence_schedule1=0x7f08032a;
    public static final int img_report_intelligence_schedule2=0x7f08032b;
    public static final int img_report_intelligence_schedule3=0x7f08032c;
    public static final int img_report_intelligence_schedule4=0x7f08032d;
    public static final int img_report_intelligence_schedule5=0x7f08032e;
    public static final int img_retrieve_comment=0x7f08032f;
    public static final int img_sedentary_female=0x7f080330;
    public static final int img_sedentary_male=0x7f080331;
    public static final int img_session_collect_press=0x7f080332;
    public static final int img_session_menu=0x7f080333;
    public static final int img_session_new_tag=0x7f080334;
    public static final int img_session_upgrade_vip=0x7f080335;
    public static final int img_session_xm=0x7f080336;
    public static final int img_session_zoom_in=0x7f080337;
    public static final int img_session_zoom_out=0x7f080338;
    public static final int img_share_picture_one=0x7f080339;
    public static final int img_share_picture_three=0x7f08033a;
    public static final int img_share_picture_two=0x7f08033b;
    public static final int img_share_top=0x7f08033c;
    public static final int img_small_loading=0x7f08033d;
    public static final int img_standing_habits_female=0x7f08033e;
    public static final int img_standing_habits_male=0x7f08033f;
    public static final int img_streamer_button=0x7f080340;
    public static final int img_teaching_train_right=0x7f080341;
    public static final int img_teaching_vip_right=0x7f080342;
    public static final int img_teaching_xm_right=0x7f080343;
    public static final int img_tick=0x7f080344;
    public static final int img_today_target=0x7f080345;
    public static final int img_user_calendar_intelligence_start_tomorrow=0x7f080346;
    public static final int img_user_calendar_leave_today=0x7f080347;
    public static final int img_user_calendar_no_practice_on_the_day=0x7f080348;
    public static final int img_user_calendar_practice_to_be_added=0x7f080349;
    public static final int img_week_all_practice=0x7f08034a;
    public static final int img_yoga_level_early=0x7f08034b;
    public static final int img_yoga_level_high=0x7f08034c;
    public static final int img_yoga_level_middle=0x7f08034d;
    public static final int img_yoga_level_new=0x7f08034e;
    public static final int inset_bg_dialog=0x7f08034f;
    public static final int intelligence_target=0x7f080350;
    public static final int layer_list_advert=0x7f080351;
    public static final int layer_list_advert2=0x7f080352;
    public static final int layer_list_indicator_progress=0x7f080353;
    public static final int layer_list_meditation_play_seekbar=0x7f080354;
    public static final int layer_list_ob_9_title_bar_progress_bar=0x7f080355;
    public static final int layer_list_payment_sku_stroke_selector=0x7f080356;
    public static final int layer_list_plan_enrolled_progress_v9=0x7f080357;
    public static final int layer_list_progress_pre_download=0x7f080358;
    public static final int layer_list_session_play_seekbar=0x7f080359;
    public static final int layer_progress_yoga_plan=0x7f08035a;
    public static final int oval_yoga_base=0x7f08037b;
    public static final int pb_intelligence_stage=0x7f08037c;
    public static final int prrson_header_vip_bg=0x7f08037d;
    public static final int selector_7391ff=0x7f080382;
    public static final int selector_bg_crop=0x7f080383;
    public static final int selector_bg_list=0x7f080384;
    public static final int selector_bg_tab=0x7f080385;
    public static final int selector_box=0x7f080386;
    public static final int selector_btn_dialog_ff7658=0x7f080387;
    public static final int selector_btn_dialog_vip=0x7f080388;
    public static final int selector_btn_rectangle_8ca5ff=0x7f080389;
    public static final int selector_btn_rectangle_vip_radius_48=0x7f08038a;
    public static final int selector_check_box_checked=0x7f08038b;
    public static final int selector_check_box_checked_2=0x7f08038c;
    public static final int selector_checkbox_agreement=0x7f08038d;
    public static final int selector_checkbox_agreement_white_bg=0x7f08038e;
    public static final int selector_login_select_radius=0x7f08038f;
    public static final int selector_navigation_home=0x7f080390;
    public static final int selector_navigation_person=0x7f080391;
    public static final int selector_navigation_practice=0x7f080392;
    public static final int selector_play_check=0x7f080394;
    public static final int selector_primary_percent40_radius48=0x7f080395;
    public static final int selector_primary_radius30=0x7f080396;
    public static final int selector_primary_radius48=0x7f080397;
    public static final int selector_primary_radius48_pressed=0x7f080398;
    public static final int selector_primary_select_radius30=0x7f080399;
    public static final int selector_primary_select_radius48=0x7f08039a;
    public static final int selector_select_image=0x7f08039b;
    public static final int selector_select_image_gray=0x7f08039c;
    public static final int selector_select_image_style_1=0x7f08039d;
    public static final int selector_switch_chinese_english=0x7f08039e;
    public static final int shape_all_practice_normal=0x7f08039f;
    public static final int shape_bg_dialog_action_sheet=0x7f0803a0;
    public static final int shape_bg_dialog_action_sheet_bottom=0x7f0803a1;
    public static final int shape_bg_dialog_action_sheet_top=0x7f0803a2;
    public static final int shape_bg_scale_dialog=0x7f0803a3;
    public static final int shape_bg_search=0x7f0803a4;
    public static final int shape_bg_toast=0x7f0803a5;
    public static final int shape_choiceness_current_tab2=0x7f0803a6;
    public static final int shape_choiceness_tab=0x7f0803a7;
    public static final int shape_color_cursor=0x7f0803a8;
    public static final int shape_course_tag_bg=0x7f0803a9;
    public static final int shape_default=0x7f0803aa;
    public static final int shape_default_no_corners=0x7f0803ab;
    public static final int shape_divider_line=0x7f0803ac;
    public static final int shape_edit_text_cursor=0x7f0803ad;
    public static final int shape_intelligence_schedule_feedback_noselect=0x7f0803ae;
    public static final int shape_intelligence_target=0x7f0803af;
    public static final int shape_intelligence_target_bg=0x7f0803b0;
    public static final int shape_point_circular=0x7f0803b1;
    public static final int shape_rectangle_bg_mobile_bind_blue=0x7f0803b2;
    public static final int shape_rectangle_bg_mobile_bind_gray=0x7f0803b3;
    public static final int shape_rectangle_dialog_submit=0x7f0803b4;
    public static final int shape_rectangle_dialog_submit_40_alpha=0x7f0803b5;
    public static final int shape_rectangle_dialog_submit_policy=0x7f0803b6;
    public static final int shape_schedule_feedback_question_normal=0x7f0803b7;
    public static final int shape_schedule_feedback_question_select=0x7f0803b8;
    public static final int shape_user_rank_select=0x7f0803b9;
    public static final int shape_ver_code_bg2=0x7f0803ba;
    public static final int shape_ver_code_bg4=0x7f0803bb;
  }
  public static final class id {
    public static final int FILL=0x7f0a0004;
    public static final int ROUND=0x7f0a000b;
    public static final int SQUARE=0x7f0a0010;
    public static final int STROKE=0x7f0a0011;
    public static final int TAG_SESSION_RECCOMEND_SINGLE=0x7f0a0014;
    public static final int TAG_SESSION_RECCOMEND_TWO_THREE=0x7f0a0015;
    public static final int all=0x7f0a0058;
    public static final int always=0x7f0a0059;
    public static final int appBarLayout=0x7f0a005c;
    public static final int av_1=0x7f0a0064;
    public static final int av_2=0x7f0a0065;
    public static final int av_3=0x7f0a0066;
    public static final int av_4=0x7f0a0067;
    public static final int av_dialog_loading=0x7f0a0068;
    public static final int av_food_content_status=0x7f0a0069;
    public static final int av_food_cover_status=0x7f0a006a;
    public static final int av_footer_loadmore=0x7f0a006b;
    public static final int av_gradient=0x7f0a006c;
    public static final int av_loading=0x7f0a006d;
    public static final int av_loading_practice_record=0x7f0a006e;
    public static final int av_session_status=0x7f0a006f;
    public static final int av_sku_unselect=0x7f0a0070;
    public static final int av_stroke=0x7f0a0071;
    public static final int bannerIndicator=0x7f0a0072;
    public static final int banner_image=0x7f0a0073;
    public static final int banner_indicator=0x7f0a0074;
    public static final int banner_kol=0x7f0a0075;
    public static final int banner_view=0x7f0a0076;
    public static final int bar_top=0x7f0a0077;
    public static final int barrier=0x7f0a0078;
    public static final int barrier_sku=0x7f0a0079;
    public static final int barrier_total_practice=0x7f0a007a;
    public static final int base=0x7f0a007b;
    public static final int basic=0x7f0a007d;
    public static final int bottom=0x7f0a0081;
    public static final int bottomNavigationView=0x7f0a0082;
    public static final int bottom_view=0x7f0a0084;
    public static final int btn_bind=0x7f0a0088;
    public static final int btn_cancel=0x7f0a0089;
    public static final int btn_common=0x7f0a008a;
    public static final int btn_contact_customer=0x7f0a008b;
    public static final int btn_done=0x7f0a008c;
    public static final int btn_first_login=0x7f0a008d;
    public static final int btn_next_week=0x7f0a008f;
    public static final int btn_reset_password=0x7f0a0090;
    public static final int btn_second_login=0x7f0a0091;
    public static final int btn_un_collect=0x7f0a0092;
    public static final int card_view=0x7f0a009a;
    public static final int cb_finished=0x7f0a009b;
    public static final int cb_pay=0x7f0a009c;
    public static final int cb_play=0x7f0a009d;
    public static final int cb_save_image=0x7f0a009e;
    public static final int cb_user_case=0x7f0a009f;
    public static final int cbv_vip=0x7f0a00a0;
    public static final int cdv=0x7f0a00a1;
    public static final int center=0x7f0a00a2;
    public static final int challenge_list=0x7f0a00a9;
    public static final int chang=0x7f0a00aa;
    public static final int changing=0x7f0a00ab;
    public static final int cl_1=0x7f0a00b5;
    public static final int cl_2=0x7f0a00b6;
    public static final int cl_3=0x7f0a00b7;
    public static final int cl_4=0x7f0a00b8;
    public static final int cl_5=0x7f0a00b9;
    public static final int cl_act_info=0x7f0a00ba;
    public static final int cl_actions=0x7f0a00bb;
    public static final int cl_already_login=0x7f0a00bc;
    public static final int cl_bmi=0x7f0a00bd;
    public static final int cl_bottom=0x7f0a00be;
    public static final int cl_bottom_bar=0x7f0a00bf;
    public static final int cl_bottom_group=0x7f0a00c0;
    public static final int cl_calendar_container=0x7f0a00c1;
    public static final int cl_calendar_mask=0x7f0a00c2;
    public static final int cl_cancel_leave=0x7f0a00c3;
    public static final int cl_center=0x7f0a00c4;
    public static final int cl_center_calories=0x7f0a00c5;
    public static final int cl_center_container=0x7f0a00c6;
    public static final int cl_center_cycle=0x7f0a00c7;
    public static final int cl_center_difficulty=0x7f0a00c8;
    public static final int cl_center_lesson=0x7f0a00c9;
    public static final int cl_close_account=0x7f0a00ca;
    public static final int cl_completion=0x7f0a00cb;
    public static final int cl_container=0x7f0a00cc;
    public static final int cl_container_bottom=0x7f0a00cd;
    public static final int cl_container_center=0x7f0a00ce;
    public static final int cl_container_top=0x7f0a00cf;
    public static final int cl_content=0x7f0a00d0;
    public static final int cl_control=0x7f0a00d1;
    public static final int cl_control_root=0x7f0a00d2;
    public static final int cl_count_down=0x7f0a00d3;
    public static final int cl_customer=0x7f0a00d4;
    public static final int cl_cycle=0x7f0a00d5;
    public static final int cl_date=0x7f0a00d6;
    public static final int cl_detail_top=0x7f0a00d7;
    public static final int cl_double_btn=0x7f0a00d8;
    public static final int cl_duration=0x7f0a00d9;
    public static final int cl_early=0x7f0a00da;
    public static final int cl_end=0x7f0a00db;
    public static final int cl_face=0x7f0a00dc;
    public static final int cl_fat=0x7f0a00dd;
    public static final int cl_feedback=0x7f0a00de;
    public static final int cl_foot_cover=0x7f0a00df;
    public static final int cl_header_container=0x7f0a00e0;
    public static final int cl_high=0x7f0a00e1;
    public static final int cl_indicator=0x7f0a00e2;
    public static final int cl_intelligence_container=0x7f0a00e3;
    public static final int cl_intelligence_create=0x7f0a00e4;
    public static final int cl_intelligence_feedback=0x7f0a00e5;
    public static final int cl_intelligence_last_report=0x7f0a00e6;
    public static final int cl_intelligence_see_more=0x7f0a00e7;
    public static final int cl_kol_banner=0x7f0a00e8;
    public static final int cl_leave=0x7f0a00e9;
    public static final int cl_loading=0x7f0a00ea;
    public static final int cl_login_tips=0x7f0a00eb;
    public static final int cl_lose_weight=0x7f0a00ec;
    public static final int cl_main=0x7f0a00ed;
    public static final int cl_match=0x7f0a00ee;
    public static final int cl_middle=0x7f0a00ef;
    public static final int cl_my_collect=0x7f0a00f0;
    public static final int cl_new=0x7f0a00f1;
    public static final int cl_next_act=0x7f0a00f2;
    public static final int cl_no_practice=0x7f0a00f3;
    public static final int cl_normal=0x7f0a00f4;
    public static final int cl_option_advance=0x7f0a00f5;
    public static final int cl_option_container=0x7f0a00f6;
    public static final int cl_option_improve_posture=0x7f0a00f7;
    public static final int cl_option_reduce_fat=0x7f0a00f8;
    public static final int cl_option_toning=0x7f0a00f9;
    public static final int cl_period_change_one_change=0x7f0a00fa;
    public static final int cl_period_setting=0x7f0a00fb;
    public static final int cl_period_switch=0x7f0a00fc;
    public static final int cl_person_header=0x7f0a00fd;
    public static final int cl_person_practice=0x7f0a00fe;
    public static final int cl_person_vip_old=0x7f0a00ff;
    public static final int cl_plan=0x7f0a0100;
    public static final int cl_play=0x7f0a0101;
    public static final int cl_poster=0x7f0a0102;
    public static final int cl_practice_data_ab=0x7f0a0103;
    public static final int cl_progress=0x7f0a0104;
    public static final int cl_progress_container=0x7f0a0105;
    public static final int cl_report=0x7f0a0106;
    public static final int cl_report_current=0x7f0a0107;
    public static final int cl_report_last=0x7f0a0108;
    public static final int cl_root=0x7f0a0109;
    public static final int cl_routine=0x7f0a010a;
    public static final int cl_session=0x7f0a010b;
    public static final int cl_setting=0x7f0a010c;
    public static final int cl_share=0x7f0a010d;
    public static final int cl_single_cover=0x7f0a010e;
    public static final int cl_stage_container=0x7f0a010f;
    public static final int cl_switch=0x7f0a0110;
    public static final int cl_target=0x7f0a0111;
    public static final int cl_thin=0x7f0a0112;
    public static final int cl_tips=0x7f0a0113;
    public static final int cl_top=0x7f0a0114;
    public static final int cl_top_bar=0x7f0a0115;
    public static final int cl_top_left=0x7f0a0116;
    public static final int cl_top_right=0x7f0a0117;
    public static final int cl_user_calendar_bar=0x7f0a0118;
    public static final int cl_user_logout=0x7f0a0119;
    public static final int cl_video_container=0x7f0a011a;
    public static final int cl_vip=0x7f0a011b;
    public static final int click_view=0x7f0a011d;
    public static final int coachVideoView=0x7f0a0121;
    public static final int collapsingToolbarLayout=0x7f0a0123;
    public static final int collect_toast_view=0x7f0a0124;
    public static final int controller_view=0x7f0a012d;
    public static final int coordinator_layout=0x7f0a012f;
    public static final int cornerView=0x7f0a0130;
    public static final int course_tag=0x7f0a0133;
    public static final int crop_image=0x7f0a0134;
    public static final int cv_content=0x7f0a0138;
    public static final int dark=0x7f0a0139;
    public static final int done_cancel_bar=0x7f0a0154;
    public static final int download_view=0x7f0a0158;
    public static final int dpcv_progress=0x7f0a0159;
    public static final int end=0x7f0a016e;
    public static final int et_nickname=0x7f0a0173;
    public static final int et_password=0x7f0a0174;
    public static final int et_phone=0x7f0a0175;
    public static final int et_send_content=0x7f0a0176;
    public static final int fill=0x7f0a01ac;
    public static final int fixed=0x7f0a01b7;
    public static final int fl_actions_container=0x7f0a01ba;
    public static final int fl_avatar=0x7f0a01bb;
    public static final int fl_back_to_today=0x7f0a01bc;
    public static final int fl_base_content=0x7f0a01bd;
    public static final int fl_container=0x7f0a01be;
    public static final int fl_cover_loading=0x7f0a01bf;
    public static final int fl_cover_net_error=0x7f0a01c0;
    public static final int fl_end_content=0x7f0a01c1;
    public static final int fl_floating=0x7f0a01c2;
    public static final int fl_fragment=0x7f0a01c3;
    public static final int fl_head=0x7f0a01c4;
    public static final int vertical = 2131363630;
    public static final int vew_background = 2131363631;
    public static final int video_container = 2131363634;
    public static final int video_container_header = 2131363635;
    public static final int video_top = 2131363637;
    public static final int video_view = 2131363638;
    public static final int view = 2131363639;
    public static final int view_1 = 2131363641;
    public static final int view_2 = 2131363642;
    public static final int view_agreement_line = 2131363643;
    public static final int view_avatar_bg = 2131363644;
    public static final int view_coach_bg = 2131363658;
    public static final int view_day = 2131363662;
    public static final int view_dummy = 2131363666;
    public static final int view_next_bg = 2131363692;
    public static final int view_pay_type = 2131363699;
    public static final int view_person_vip = 2131363701;
    public static final int view_top = 2131363726;
    public static final int view_top_bg = 2131363727;
    public static final int vv_top = 2131363742;
    public static final int vip_center_sku = 2131363737;
    public static final int vp_calendar = 2131363740;
    public static final int view_background = 2131363645;
    public static final int view_background1 = 2131363646;
    public static final int view_background2 = 2131363647;
    public static final int view_bar = 2131363648;
    public static final int view_bg = 2131363649;
    public static final int view_bottom = 2131363650;
    public static final int view_bottom_bg = 2131363651;
    public static final int view_bottom_bg_ob_style = 2131363652;
    public static final int view_bottom_bg_other_style = 2131363653;
    public static final int view_bottom_bg_white_stroke_other_style = 2131363654;
    public static final int view_bottom_gradient_ob_style = 2131363655;
    public static final int view_bottom_gradient_other_style = 2131363656;
    public static final int view_buffering = 2131363657;
    public static final int view_container = 2131363659;
    public static final int view_container2 = 2131363660;
    public static final int view_controller_placeholder = 2131363661;
    public static final int view_divider = 2131363663;
    public static final int view_divider_1 = 2131363664;
    public static final int view_divider_2 = 2131363665;
    public static final int view_error_placeholder = 2131363667;
    public static final int view_fg1 = 2131363668;
    public static final int view_fg2 = 2131363669;
    public static final int view_flipper = 2131363670;
    public static final int view_foreground = 2131363671;
    public static final int view_foreground2 = 2131363672;
    public static final int view_join = 2131363673;
    public static final int view_line = 2131363674;
    public static final int view_line_blog = 2131363675;
    public static final int view_line_body = 2131363676;
    public static final int view_line_joint = 2131363677;
    public static final int view_line_leg = 2131363678;
    public static final int view_line_legs = 2131363679;
    public static final int view_line_low_back = 2131363680;
    public static final int view_line_lumbar = 2131363681;
    public static final int view_line_other_style = 2131363682;
    public static final int view_line_pelvis = 2131363683;
    public static final int view_line_qq = 2131363684;
    public static final int view_line_shoulder = 2131363685;
    public static final int view_line_shoulder_neck = 2131363686;
    public static final int view_line_spine = 2131363687;
    public static final int view_line_upper_limb = 2131363688;
    public static final int view_line_wechat = 2131363689;
    public static final int view_login = 2131363690;
    public static final int view_masking = 2131363691;
    public static final int view_no = 2131363693;
    public static final int view_pager = 2131363695;
    public static final int view_pager2 = 2131363696;
    public static final int view_password = 2131363697;
    public static final int view_password_background = 2131363698;
    public static final int view_period_setting_pre = 2131363700;
    public static final int view_phone = 2131363702;
    public static final int view_phone_background = 2131363703;
    public static final int view_phone_line = 2131363704;
    public static final int view_place = 2131363705;
    public static final int view_point = 2131363706;
    public static final int view_point_body = 2131363707;
    public static final int view_point_joint = 2131363708;
    public static final int view_point_leg = 2131363709;
    public static final int view_point_legs = 2131363710;
    public static final int view_point_low_back = 2131363711;
    public static final int view_point_lumbar = 2131363712;
    public static final int view_point_pelvis = 2131363713;
    public static final int view_point_shoulder = 2131363714;
    public static final int view_point_shoulder_neck = 2131363715;
    public static final int view_point_spine = 2131363716;
    public static final int view_point_upper_limb = 2131363717;
    public static final int view_practice_data_ab = 2131363718;
    public static final int view_progress = 2131363719;
    public static final int view_root = 2131363720;
    public static final int view_select_all = 2131363721;
    public static final int view_separator = 2131363722;
    public static final int view_shutter = 2131363723;
    public static final int view_start_or_end_cover = 2131363724;
    public static final int view_stroke = 2131363725;
    public static final int view_video_bg = 2131363731;
    public static final int view_video_container = 2131363732;
    public static final int view_yes = 2131363733;
    public static final int viewPager = 2131363640;
    public static final int vrv_stage = 2131363741;
    public static final int wave = 2131363744;
    public static final int weight_ruler = 2131363745;
    public static final int wv_cycle = 2131363752;
    public static final int wv_day = 2131363753;
    public static final int wv_meditation_teach = 2131363754;
    public static final int wv_option = 2131363755;
    public static final int yi = 2131363757;
    public static final int yoga_state_view = 2131363758;
  }
  public static final class integer {
    public static final int my_practice_plan_list_cover_height = 2131427351;
    public static final int my_practice_plan_list_cover_height_v9 = 2131427352;
    public static final int my_practice_plan_list_cover_width = 2131427353;
    public static final int my_practice_plan_list_cover_width_v9 = 2131427354;
    public static final int my_practice_session_list_cover_height = 2131427355;
    public static final int my_practice_session_list_cover_width = 2131427356;
    public static final int plan_list_cover_height = 2131427357;
    public static final int plan_list_cover_width = 2131427358;
  }
  public static final class layout {
    public static final int act_account_bind = 2131558428;
    public static final int act_advert_layout = 2131558429;
    public static final int act_bind_phone = 2131558430;
    public static final int act_bind_wechat = 2131558431;
    public static final int act_crop = 2131558432;
    public static final int act_custom_ser_que_detail = 2131558433;
    public static final int act_custom_service_main = 2131558434;
    public static final int act_feature_course_detail = 2131558435;
    public static final int act_find_password = 2131558436;
    public static final int act_framework = 2131558437;
    public static final int act_height_setting = 2131558438;
    public static final int act_intelligence_record_weight = 2131558439;
    public static final int act_intelligence_schedule_feedback = 2131558440;
    public static final int act_intelligence_schedule_report = 2131558441;
    public static final int act_new_edit_info_personal = 2131558442;
    public static final int act_pay_result = 2131558443;
    public static final int act_perfect_target = 2131558444;
    public static final int act_practice_course_share = 2131558445;
    public static final int act_reset_password = 2131558446;
    public static final int act_session_completed = 2131558447;
    public static final int act_site_password = 2131558448;
    public static final int act_user_classifysetting = 2131558449;
    public static final int act_user_setting = 2131558450;
    public static final int act_verified = 2131558451;
    public static final int act_web_browser = 2131558452;
    public static final int act_yxm_custom_service = 2131558453;
    public static final int activity_close_account = 2131558454;
    public static final int activity_collect = 2131558455;
    public static final int activity_full_screen_player = 2131558456;
    public static final int activity_intelligence_detail = 2131558457;
    public static final int activity_live_replay = 2131558458;
    public static final int activity_login_dispose = 2131558459;
    public static final int activity_manage_collect = 2131558460;
    public static final int activity_meditation_play = 2131558461;
    public static final int activity_perfect_target_ob5_created_schedule = 2131558462;
    public static final int activity_perfect_target_ob5_creating_schedule = 2131558463;
    public static final int activity_perfect_target_ob9_created_schedule = 2131558464;
    public static final int activity_perfect_target_ob9_created_schedule_abt = 2131558465;
    public static final int activity_perfect_target_sku_pay = 2131558466;
    public static final int activity_period_calendar = 2131558467;
    public static final int activity_period_setting = 2131558468;
    public static final int activity_phone_login = 2131558469;
    public static final int activity_phone_verify = 2131558470;
    public static final int activity_private_recommend = 2131558471;
    public static final int activity_private_setting = 2131558472;
    public static final int activity_session_detail = 2131558473;
    public static final int activity_session_play = 2131558474;
    public static final int activity_session_play_exo = 2131558475;
    public static final int activity_user_calendar_setting = 2131558476;
    public static final int activity_verification_code = 2131558477;
    public static final int activity_verification_tripartite = 2131558478;
    public static final int activity_yoga_plan = 2131558479;
    public static final int dialog_action_sheet = 2131558496;
    public static final int dialog_common = 2131558497;
    public static final int dialog_favorable_comment = 2131558498;
    public static final int dialog_intelligence_schedule_feedback = 2131558499;
    public static final int dialog_partner_apply = 2131558500;
    public static final int dialog_sweet_alert = 2131558501;
    public static final int dialog_yoga_loading = 2131558502;
    public static final int dialog_yoga_scale = 2131558503;
    public static final int dialog_yoga_share = 2131558504;
    public static final int fr_about_setting = 2131558516;
    public static final int fr_action_picture = 2131558517;
    public static final int fr_login = 2131558518;
    public static final int fr_payment_type = 2131558519;
    public static final int fr_perfect_target_ob = 2131558520;
    public static final int fr_personal = 2131558521;
    public static final int fr_practice = 2131558522;
    public static final int fr_practice_course_share = 2131558523;
    public static final int fr_pre_download = 2131558524;
    public static final int fragment_bottom_selector = 2131558525;
    public static final int fragment_home = 2131558526;
    public static final int fragment_intelligence_detail = 2131558527;
    public static final int fragment_launch_privacy_policy = 2131558528;
    public static final int fragment_launch_privacy_policy_cancel = 2131558529;
    public static final int fragment_live_replay = 2131558530;
    public static final int fragment_login_privacy = 2131558531;
    public static final int fragment_meditation_session_play = 2131558532;
    public static final int fragment_my_practice = 2131558533;
    public static final int fragment_my_practice_sub = 2131558534;
    public static final int fragment_ob_payment_retrieve = 2131558535;
    public static final int fragment_pay_agreement = 2131558536;
    public static final int fragment_perfect_target_ob5_creating_schedule = 2131558537;
    public static final int fragment_perfect_target_ob9_creating_schedule = 2131558538;
    public static final int fragment_perfect_target_ob9_creating_schedule_ab = 2131558539;
    public static final int fragment_session_float = 2131558540;
    public static final int fragment_session_float_action = 2131558541;
    public static final int fragment_session_float_container = 2131558542;
    public static final int fragment_session_play = 2131558543;
    public static final int fragment_user_calendar_leave_day = 2131558544;
    public static final int fragment_volume = 2131558545;
    public static final int include_intelligence_detail_top = 2131558546;
    public static final int include_person_header = 2131558547;
    public static final int include_practice_sync_v9 = 2131558549;
    public static final int include_session_detail_header = 2131558550;
    public static final int include_user_calendar_bar = 2131558551;
    public static final int include_user_calendar_intelligence_container = 2131558552;
    public static final int include_user_calendar_intelligence_create = 2131558553;
    public static final int include_user_calendar_intelligence_report_current = 2131558554;
    public static final int include_user_calendar_intelligence_report_last = 2131558555;
    public static final int include_user_calendar_intelligence_see_more = 2131558556;
    public static final int include_user_calendar_mask = 2131558557;
    public static final int include_user_calendar_no_practice = 2131558558;
    public static final int include_user_calendar_period_advance_end = 2131558559;
    public static final int include_user_calendar_period_advance_start = 2131558560;
    public static final int include_user_calendar_period_change_one_change = 2131558561;
    public static final int include_user_calendar_period_set = 2131558562;
    public static final int include_user_practice_data_ab = 2131558563;
    public static final int include_week_row = 2131558564;
    public static final int include_yoga_plan_header = 2131558565;
    public static final int item_action_describe = 2131558566;
    public static final int item_action_detail_act = 2131558567;
    public static final int item_action_detail_act_inner = 2131558568;
    public static final int item_action_detail_act_list = 2131558569;
    public static final int item_action_detail_head = 2131558570;
    public static final int item_action_detail_img = 2131558571;
    public static final int item_action_detail_length_str = 2131558572;
    public static final int item_action_detail_str = 2131558573;
    public static final int item_action_sheet_dialog = 2131558574;
    public static final int item_action_titile = 2131558575;
    public static final int item_action_video = 2131558576;
    public static final int item_banner = 2131558577;
    public static final int item_banner_card_view = 2131558578;
    public static final int item_base_listview = 2131558579;
    public static final int item_body_type_content_ob9 = 2131558580;
    public static final int item_close_account = 2131558581;
    public static final int item_collect_action = 2131558582;
    public static final int item_collect_data = 2131558583;
    public static final int item_collect_plan = 2131558584;
    public static final int item_collect_session = 2131558585;
    public static final int item_container_video = 2131558586;
    public static final int item_course_tag = 2131558587;
    public static final int item_custom_ser_classify = 2131558588;
    public static final int item_custom_ser_guide = 2131558589;
    public static final int item_custom_ser_info = 2131558590;
    public static final int item_custom_ser_que_img = 2131558591;
    public static final int item_home_common_horizontal_recyclerview = 2131558592;
    public static final int item_home_container_divider = 2131558593;
    public static final int item_home_container_session_hor_inner = 2131558594;
    public static final int item_home_container_session_ver = 2131558595;
    public static final int item_home_container_title = 2131558596;
    public static final int item_home_plan_pad = 2131558597;
    public static final int item_home_plan_pad_hor = 2131558598;
    public static final int item_home_plan_phone = 2131558599;
    public static final int item_home_plan_phone_hor = 2131558600;
    public static final int item_intelligence_detail_banner = 2131558601;
    public static final int item_intelligence_detail_stage = 2131558602;
    public static final int item_intelligence_schedule_food = 2131558603;
    public static final int item_intelligence_schedule_session = 2131558604;
    public static final int item_my_collect_head = 2131558605;
    public static final int item_my_practice_collection = 2131558606;
    public static final int item_my_practice_divider_header_v9 = 2131558607;
    public static final int item_my_practice_plan = 2131558608;
    public static final int item_my_practice_session = 2131558609;
    public static final int item_ob_9_option_icon = 2131558610;
    public static final int item_ob_9_option_image = 2131558611;
    public static final int item_ob_9_option_image_gradient = 2131558612;
    public static final int item_ob_9_option_subtitle = 2131558613;
    public static final int item_ob_9_option_text = 2131558614;
    public static final int item_ob_9_transition_banner = 2131558615;
    public static final int item_pay_type = 2131558616;
    public static final int item_payment_type = 2131558617;
    public static final int item_perfect_sku = 2131558618;
    public static final int item_period_calendar = 2131558619;
    public static final int item_period_pager = 2131558620;
    public static final int item_practice_group_program = 2131558621;
    public static final int item_practice_group_session = 2131558622;
    public static final int item_practice_intensive_video = 2131558623;
    public static final int item_practice_recommend_list_inner = 2131558624;
    public static final int item_practice_recommend_list_v9 = 2131558625;
    public static final int item_practice_share_poster_info = 2131558626;
    public static final int item_recently_practice_inner = 2131558627;
    public static final int item_recently_practice_v9 = 2131558628;
    public static final int item_schedule_feedback = 2131558629;
    public static final int item_schedule_feedback_question = 2131558630;
    public static final int item_session_action = 2131558631;
    public static final int item_session_action_details = 2131558632;
    public static final int item_session_action_new = 2131558633;
    public static final int item_session_category = 2131558634;
    public static final int item_session_detail_intro = 2131558635;
    public static final int item_session_detail_meditation = 2131558636;
    public static final int item_session_float_action = 2131558637;
    public static final int item_share_platform_grid = 2131558638;
    public static final int item_smart_screen_device = 2131558639;
    public static final int item_teaching_category_headerv9 = 2131558640;
    public static final int item_user_calendar_bar_inner = 2131558641;
    public static final int item_user_calendar_intelligence_food_inner = 2131558642;
    public static final int item_user_calendar_intelligence_session_inner = 2131558643;
    public static final int item_user_calendar_root = 2131558644;
    public static final int item_yoga_plan_intro = 2131558645;
    public static final int item_yoga_plan_intro_info = 2131558646;
    public static final int item_yoga_plan_schedule = 2131558647;
    public static final int item_yoga_plan_session = 2131558648;
    public static final int layout_intelligence_schedule_report_share = 2131558650;
    public static final int media_controller = 2131558665;
    public static final int menu_question_more_right_title = 2131558666;
    public static final int menu_share_more = 2131558667;
    public static final int menu_single_image_right = 2131558668;
    public static final int view_agreement_pay = 2131558736;
    public static final int view_banner = 2131558737;
    public static final int view_base_line = 2131558738;
    public static final int view_base_title_bar = 2131558739;
    public static final int view_coach_video = 2131558740;
    public static final int view_collect_toast = 2131558741;
    public static final int view_comment_danmu = 2131558742;
    public static final int view_count_down_home_page = 2131558743;
    public static final int view_count_down_home_page_unpaid_order = 2131558744;
    public static final int view_count_down_perfect_target = 2131558745;
    public static final int view_course_button = 2131558746;
    public static final int view_course_download = 2131558747;
    public static final int view_crop_done_cancel = 2131558748;
    public static final int view_custom_toast = 2131558749;
    public static final int view_exo_player = 2131558750;
    public static final int view_flipper_custom_service_system_notice = 2131558751;
    public static final int view_home_bottom = 2131558752;
    public static final int view_home_bottom_stage_recommend = 2131558753;
    public static final int view_home_bottom_unpaid_order = 2131558754;
    public static final int view_home_bottom_vip_remind = 2131558755;
    public static final int view_home_video = 2131558756;
    public static final int view_intelligence_setting = 2131558757;
    public static final int view_login = 2131558758;
    public static final int view_meditation_notification = 2131558759;
    public static final int view_meditation_session_control = 2131558760;
    public static final int view_no_controller_video = 2131558761;
    public static final int view_ob9_age_select = 2131558762;
    public static final int view_ob9_body_target_new = 2131558763;
    public static final int view_ob9_body_type = 2131558764;
    public static final int view_ob9_current_weight = 2131558765;
    public static final int view_ob9_practice_body = 2131558766;
    public static final int view_ob9_sex_select = 2131558767;
    public static final int view_ob9_splash_page = 2131558768;
    public static final int view_ob9_target_weight = 2131558769;
    public static final int view_ob9_turn_page_award = 2131558770;
    public static final int view_ob9_turn_page_checkbox = 2131558771;
    public static final int view_ob9_turn_page_fireworks = 2131558772;
    public static final int view_ob9_turn_page_people = 2131558773;
    public static final int view_ob9_turn_page_start = 2131558774;
    public static final int view_ob9_user_height = 2131558775;
    public static final int view_ob_9_atmosphere_button = 2131558776;
    public static final int view_ob_9_atmosphere_button_bottom = 2131558777;
    public static final int view_ob_9_atmosphere_card = 2131558778;
    public static final int view_ob_9_atmosphere_card_bottom = 2131558779;
    public static final int view_ob_9_capacity = 2131558780;
    public static final int view_ob_9_option_recycler = 2131558781;
    public static final int view_ob_9_option_text = 2131558782;
    public static final int view_ob_9_title_bar = 2131558783;
    public static final int view_ob_9_title_bar_progress_bar = 2131558784;
    public static final int view_ob_9_title_view = 2131558785;
    public static final int view_ob_9_transition_anim = 2131558786;
    public static final int view_ob_9_transition_banner = 2131558787;
    public static final int view_other_login_type_style_1 = 2131558788;
    public static final int view_pay_type = 2131558789;
    public static final int view_payment_sku = 2131558790;
    public static final int view_perfect_target_ab_info_age = 2131558791;
    public static final int view_perfect_target_ab_info_body_type_current = 2131558792;
    public static final int view_perfect_target_ab_info_correct_part = 2131558793;
    public static final int view_perfect_target_ab_info_gender = 2131558794;
    public static final int view_perfect_target_ab_info_healthy = 2131558795;
    public static final int view_perfect_target_ab_info_height = 2131558796;
    public static final int view_perfect_target_ab_info_hit_gound_when_standing = 2131558797;
    public static final int view_perfect_target_ab_info_improve_skill = 2131558798;
    public static final int view_perfect_target_ab_info_insomnia = 2131558799;
    public static final int view_perfect_target_ab_info_level = 2131558800;
    public static final int view_perfect_target_ab_info_perfect_body = 2131558801;
    public static final int view_perfect_target_ab_info_physical_problem = 2131558802;
    public static final int view_perfect_target_ab_info_plank_support = 2131558803;
    public static final int view_perfect_target_ab_info_pleasure_relax = 2131558804;
    public static final int view_perfect_target_ab_info_posture_problem = 2131558805;
    public static final int view_perfect_target_ab_info_practice_efficient = 2131558806;
    public static final int view_perfect_target_ab_info_practice_site = 2131558807;
    public static final int view_perfect_target_ab_info_practice_time = 2131558808;
    public static final int view_perfect_target_ab_info_sedentary = 2131558809;
    public static final int view_perfect_target_ab_info_standing_habits = 2131558810;
    public static final int view_perfect_target_ab_info_treat_part = 2131558811;
    public static final int view_perfect_target_ab_info_weight_current = 2131558812;
    public static final int view_perfect_target_ab_info_weight_target = 2131558813;
    public static final int view_perfect_target_ab_select_goal_type = 2131558814;
    public static final int view_person_practice = 2131558815;
    public static final int view_person_vip = 2131558816;
    public static final int view_player_error = 2131558817;
    public static final int view_practice_course_share = 2131558818;
    public static final int view_practice_share_poster_info = 2131558819;
    public static final int view_practice_share_poster_info_and_soup = 2131558820;
    public static final int view_practice_share_poster_soup = 2131558821;
    public static final int view_preview_seek_to = 2131558822;
    public static final int view_session_actions = 2131558823;
    public static final int view_session_actions_new = 2131558824;
    public static final int view_session_control = 2131558825;
    public static final int view_session_detail_bottom = 2131558826;
    public static final int view_session_play_control = 2131558827;
    public static final int view_smart_loadmore_footer = 2131558828;
    public static final int view_smart_refresh_header = 2131558829;
    public static final int view_smart_refresh_white_header = 2131558830;
    public static final int view_smart_screen_connected = 2131558831;
    public static final int view_smart_screen_device = 2131558832;
    public static final int view_smart_screen_error = 2131558833;
    public static final int view_smart_screen_loading = 2131558834;
    public static final int view_smart_screen_tips = 2131558835;
    public static final int view_yoga_loading_layout = 2131558836;
    public static final int view_yoga_plan_bottom = 2131558837;
    public static final int view_yoga_state_layout = 2131558838;
    public static final int window_forget_password = 2131558839;
  }
  public static final class menu {
    public static final int menu_navigation = 2131623938;
  }
  public static final class mipmap {
    public static final int ic_launcher = 2131689472;
  }
  public static final class string {
    public static final int Kg = 2131886080;
    public static final int about_business_cooperation = 2131886127;
    public static final int about_company_explain_one = 2131886128;
    public static final int about_official_email = 2131886129;
    public static final int about_version = 2131886130;
    public static final int about_yoga_logo_explain = 2131886131;
    public static final int account_failed = 2131886132;
    public static final int account_failed_hint = 2131886133;
    public static final int account_login = 2131886134;
    public static final int account_text = 2131886135;
    public static final int act_list_item = 2131886136;
    public static final int actions_num = 2131886137;
    public static final int address_not_upload = 2131886138;
    public static final int address_not_upload_desc = 2131886139;
    public static final int advance = 2131886140;
    public static final int advance_desc = 2131886141;
    public static final int after_a_few_days_practice_can_view_stage_report = 2131886142;
    public static final int again_test = 2131886143;
    public static final int again_test_ver = 2131886144;
    public static final int again_to_get = 2131886145;
    public static final int agreement_clause = 2131886146;
    public static final int agreement_clause_in_yoga = 2131886147;
    public static final int ali_credit_pay = 2131886148;
    public static final int all = 2131886149;
    public static final int almost_impossible = 2131886150;
    public static final int and = 2131886151;
    public static final int app_name = 2131886152;
    public static final int app_name_ua = 2131886153;
    public static final int app_permission_setting = 2131886154;
    public static final int app_self_recommend = 2131886155;
    public static final int are_you_sedentary_for_a_long_time = 2131886157;
    public static final int arrow_right = 2131886158;
    public static final int at_rendalor = 2131886159;
    public static final int auth_of_cancel = 2131886160;
    public static final int auth_of_failed = 2131886161;
    public static final int auth_of_success = 2131886162;
    public static final int authentication = 2131886163;
    public static final int automatic_account_creation = 2131886164;
    public static final int back_to_today = 2131886165;
    public static final int balance_force = 2131886166;
    public static final int better = 2131886167;
    public static final int bind = 2131886168;
    public static final int bind_must_unbind_or_change = 2131886169;
    public static final int bind_must_unbind_or_change_account = 2131886170;
    public static final int bind_phone = 2131886171;
    public static final int bind_phone_tips = 2131886172;
    public static final int bind_wechat_tips = 2131886173;
    public static final int birthday_text = 2131886174;
    public static final int blog_account = 2131886175;
    public static final int blog_active_cancel = 2131886176;
    public static final int blog_bind_success = 2131886177;
    public static final int blog_login = 2131886178;
    public static final int blog_unbind = 2131886179;
    public static final int blog_unbind_success = 2131886180;
    public static final int bmi = 2131886181;
    public static final int body = 2131886182;
    public static final int body_fat_rate_estimate = 2131886183;
    public static final int body_type_fat = 2131886184;
    public static final int body_type_normal = 2131886185;
    public static final int body_type_target_female_normal = 2131886186;
    public static final int body_type_target_female_strong = 2131886187;
    public static final int body_type_target_female_thin = 2131886188;
    public static final int body_type_target_male_normal = 2131886189;
    public static final int body_type_target_male_strong = 2131886190;
    public static final int body_type_target_male_thin = 2131886191;
    public static final int body_type_thin = 2131886192;
    public static final int book_title_mark = 2131886193;
    public static final int breakfast = 2131886196;
    public static final int calories_100 = 2131886197;
    public static final int camera_unavailable = 2131886198;
    public static final int can_add_plan_in_today = 2131886199;
    public static final int can_hit_ground_when_standing = 2131886200;
    public static final int cancel = 2131886201;
    public static final int cancel_collect = 2131886202;
    public static final int cancel_leave = 2131886203;
    public static final int cancel_leave_question = 2131886204;
    public static final int centimeter = 2131886205;
    public static final int certification_services = 2131886206;
    public static final int challenge_level = 2131886207;
    public static final int change = 2131886208;
    public static final int change_account_time = 2131886209;
    public static final int change_account_time_hint = 2131886210;
    public static final int change_bind_phone_hint = 2131886211;
    public static final int change_one_change = 2131886212;
    public static final int chest = 2131886216;
    public static final int choice_smart_screen_device = 2131886218;
    public static final int city_wide_studio_title = 2131886219;
    public static final int clear_plan_cache_file = 2131886220;
    public static final int clear_session_cache_file = 2131886221;
    public static final int click_refresh = 2131886223;
    public static final int close = 2131886224;
    public static final int close_account = 2131886225;
    public static final int close_account_failed = 2131886226;
    public static final int close_account_policy = 2131886227;
    public static final int close_account_policy2 = 2131886228;
    public static final int close_account_success_content = 2131886229;
    public static final int close_account_sure = 2131886230;
    public static final int close_account_sure_no_time = 2131886231;
    public static final int close_account_tint = 2131886232;
    public static final int close_account_tips = 2131886233;
    public static final int close_account_title = 2131886234;
    public static final int close_intelligence_schedule = 2131886235;
    public static final int cm = 2131886236;
    public static final int cm_chinese = 2131886237;
    public static final int cm_privacy_services = 2131886238;
    public static final int cn_device_no_space_footer_text = 2131886239;
    public static final int cn_device_no_space_header_text = 2131886240;
    public static final int cn_kol_and_source_net_error_retry_text = 2131886241;
    public static final int cn_kol_and_source_net_error_text = 2131886242;
    public static final int cn_login_again = 2131886243;
    public static final int cn_meditation_chinese_text = 2131886244;
    public static final int cn_meditation_teach_info = 2131886245;
    public static final int cn_notifi_yoga_text = 2131886246;
    public static final int cn_open_svip = 2131886247;
    public static final int cn_pay_alipay_text = 2131886248;
    public static final int cn_pay_hw_text = 2131886249;
    public static final int cn_pay_weixin_text = 2131886250;
    public static final int cn_phone_logout = 2131886251;
    public static final int cn_picker_view_address_title = 2131886252;
    public static final int cn_picker_view_gender_title = 2131886253;
    public static final int cn_picker_view_time_title = 2131886254;
    public static final int cn_plan_deleted_all_text = 2131886255;
    public static final int cn_plan_download_mobile_text = 2131886256;
    public static final int cn_plan_loading_text = 2131886257;
    public static final int cn_play_loading = 2131886258;
    public static final int cn_play_mobile_text = 2131886259;
    public static final int cn_play_next_act_image_text = 2131886260;
    public static final int cn_play_voice_background_text = 2131886261;
    public static final int cn_play_voice_guide_text = 2131886262;
    public static final int cn_puchase_scan_text = 2131886263;
    public static final int cn_reset_password_success = 2131886264;
    public static final int cn_session_completed_calories_text = 2131886265;
    public static final int cn_session_completed_pose_text = 2131886266;
    public static final int cn_session_completed_time_text = 2131886267;
    public static final int cn_session_detail_calorie = 2131886268;
    public static final int cn_session_downloaded_text = 2131886269;
    public static final int cn_session_play_redownload = 2131886270;
    public static final int cn_session_play_show_text = 2131886271;
    public static final int cn_session_reccomend_title_text = 2131886272;
    public static final int cn_share_qq_doing = 2131886273;
    public static final int cn_share_sina_doing = 2131886274;
    public static final int cn_share_wechat_doing = 2131886275;
    public static final int cn_share_wechat_moment_doing = 2131886276;
    public static final int cn_switch_chinese_success_text = 2131886277;
    public static final int cn_switch_chinese_text = 2131886278;
    public static final int cn_switch_english_success_text = 2131886279;
    public static final int cn_switch_english_text = 2131886280;
    public static final int cn_sync_cache_doing_text = 2131886281;
    public static final int cn_sync_click_text = 2131886282;
    public static final int cn_sync_project_cache_text = 2131886283;
    public static final int cn_visit_session_text = 2131886284;
    public static final int cn_yoga_school_right_pay_text = 2131886285;
    public static final int coach_speak = 2131886286;
    public static final int code_failed = 2131886287;
    public static final int collect = 2131886288;
    public static final int collect_success_title = 2131886289;
    public static final int collect_toast_content = 2131886290;
    public static final int collected = 2131886291;
    public static final int come_on_get_vip_privilege = 2131886292;
    public static final int coming = 2131886293;
    public static final int comma_and = 2131886294;
    public static final int common_question = 2131886311;
    public static final int common_vip_state = 2131886314;
    public static final int complete = 2131886315;
    public static final int complex_skills = 2131886316;
    public static final int confirm = 2131886317;
    public static final int confirm_agreement_and_pay = 2131886318;
    public static final int confirm_close_account = 2131886319;
    public static final int confirm_the_activation_of_the_package = 2131886320;
    public static final int conform = 2131886321;
    public static final int congratulations = 2131886322;
    public static final int connect_break_click_try = 2131886323;
    public static final int connect_customer = 2131886324;
    public static final int contact_customer = 2131886325;
    public static final int contact_the_customer_service = 2131886326;
    public static final int continue_build_next_intelligence_schedule = 2131886327;
    public static final int continue_build_next_week = 2131886328;
    public static final int continue_to_open = 2131886329;
    public static final int copy = 2131886330;
    public static final int core_competence = 2131886331;
    public static final int course_default_text = 2131886332;
    public static final int cp_hot_city_default_first_title = 2131886333;
    public static final int cp_hot_city_default_title = 2131886334;
    public static final int cp_location_city_default_first_title = 2131886335;
    public static final int create_intelligence_dialog_content_1 = 2131886336;
    public static final int create_intelligence_dialog_title = 2131886337;
    public static final int create_intelligence_user_count_desc = 2131886338;
    public static final int create_topic_feedback_hint_bad = 2131886339;
    public static final int create_topic_feedback_hint_good = 2131886340;
    public static final int create_topic_feedback_hint_middle = 2131886341;
    public static final int create_topic_feedback_hint_not_bad = 2131886342;
    public static final int create_topic_feedback_hint_not_good = 2131886343;
    public static final int created_schedule_report = 2131886344;
    public static final int created_schedule_report_from = 2131886345;
    public static final int crop_done = 2131886346;
    public static final int crop_pick_error = 2131886347;
    public static final int crop_saving = 2131886348;
    public static final int crop_wait = 2131886349;
    public static final int cruel_reject = 2131886350;
    public static final int ct = 2131886351;
    public static final int ct_privacy_services = 2131886352;
    public static final int cu = 2131886353;
    public static final int cu_privacy_services = 2131886354;
    public static final int current_intelligence_report_has_generated = 2131886355;
    public static final int current_period_process = 2131886356;
    public static final int current_practice_report = 2131886357;
    public static final int custom_service_center = 2131886358;
    public static final int customer_phone = 2131886359;
    public static final int customer_service = 2131886360;
    public static final int daily_yoga_desc = 2131886361;
    public static final int daily_yoga_is_design_for_you = 2131886362;
    public static final int rendalor_level = 2131886363;
    public static final int rendalor_tv = 2131886364;
    public static final int rendalor_tv_title = 2131886365;
    public static final int data_error = 2131886366;
    public static final int date = 2131886367;
    public static final int day = 2131886368;
    public static final int day_28 = 2131886369;
    public static final int days = 2131886370;
    public static final int delete_post = 2131886371;
    public static final int delimiter = 2131886372;
    public static final int dinner = 2131886373;
    public static final int distance_period_day = 2131886374;
    public static final int do_you_have_bad_standing_habits = 2131886375;
    public static final int do_you_have_problems_with_insomnia = 2131886376;
    public static final int do_you_hope_healthy = 2131886377;
    public static final int do_you_hope_perfect_body = 2131886378;
    public static final int do_you_hope_pleasure_relax = 2131886379;
    public static final int do_you_really_want_give_up_pay = 2131886380;
    public static final int do_you_want_practice_efficient = 2131886381;
    public static final int duration_minute = 2131886382;
    public static final int easy = 2131886383;
    public static final int edit_dialog_hint = 2131886384;
    public static final int end_of_phase = 2131886385;
    public static final int end_training = 2131886386;
    public static final int energy_pre = 2131886387;
    public static final int err_install_alipay = 2131886388;
    public static final int err_install_qq = 2131886389;
    public static final int err_install_weibo = 2131886390;
    public static final int err_install_wx = 2131886391;
    public static final int err_net_toast = 2131886392;
    public static final int err_phone_number_count = 2131886393;
    public static final int estimated_consumption = 2131886395;
    public static final int every_day_consume = 2131886396;
    public static final int every_day_practice_times = 2131886397;
    public static final int exercise_persons_item = 2131886398;
    public static final int exercise_risk_information = 2131886399;
    public static final int exercise_tips = 2131886400;
    public static final int exit_intelligence_schedule_message = 2131886402;
    public static final int exit_practice = 2131886403;
    public static final int exit_smart_screen = 2131886404;
    public static final int exit_text = 2131886405;
    public static final int favarable_box_cirtique_str = 2131886460;
    public static final int favarable_box_later_str = 2131886461;
    public static final int favarable_box_nice_str = 2131886462;
    public static final int favarable_no_market_str = 2131886463;
    public static final int favarablebox_content = 2131886464;
    public static final int feedback = 2131886465;
    public static final int feedback_exit_reason = 2131886466;
    public static final int female = 2131886467;
    public static final int fiery_join_training = 2131886468;
    public static final int finger_can = 2131886469;
    public static final int fingertip_cannot = 2131886470;
    public static final int finish_massege = 2131886471;
    public static final int flexibility = 2131886472;
    public static final int forgot_password_or_problem = 2131886473;
    public static final int four_weeks_intelligence_schedule = 2131886474;
    public static final int from_the_album_to_choose = 2131886475;
    public static final int gain_fat_hint_1 = 2131886476;
    public static final int gain_fat_hint_2 = 2131886477;
    public static final int gain_fat_hint_3 = 2131886478;
    public static final int gain_fat_title_1 = 2131886479;
    public static final int gain_fat_title_2 = 2131886480;
    public static final int gain_fat_title_3 = 2131886481;
    public static final int gain_weight_hint_1 = 2131886482;
    public static final int gain_weight_hint_2 = 2131886483;
    public static final int gain_weight_hint_3 = 2131886484;
    public static final int gender_text = 2131886485;
    public static final int get = 2131886486;
    public static final int get_code_count_down = 2131886487;
    public static final int get_ver_code = 2131886488;
    public static final int go_to_look = 2131886489;
    public static final int goal_duration_setting = 2131886490;
    public static final int goto_setting = 2131886491;
    public static final int grand_total_practice = 2131886492;
    public static final int guide_bt_text = 2131886493;
    public static final int had_same_sum_order = 2131886494;
    public static final int has_done = 2131886495;
    public static final int has_generate_your_train_target = 2131886496;
    public static final int has_no_close_auto_buy = 2131886497;
    public static final int has_question = 2131886498;
    public static final int have = 2131886499;
    public static final int have_not = 2131886500;
    public static final int help = 2131886501;
    public static final int home = 2131886503;
    public static final int home_banner_ratio = 2131886504;
    public static final int home_bottom_stage_recommend_img_ratio = 2131886505;
    public static final int home_video_toast = 2131886506;
    public static final int how_to_shut_down = 2131886507;
    public static final int hua_wei = 2131886508;
    public static final int huawei_first_tie = 2131886509;
    public static final int if_exit_smart_screen = 2131886513;
    public static final int img_calendar_create_intelligence = 2131886514;
    public static final int img_calendar_mask = 2131886515;
    public static final int img_intelligence_food_cover = 2131886516;
    public static final int immediate_opening_just = 2131886517;
    public static final int important_note = 2131886518;
    public static final int improve_posture = 2131886519;
    public static final int improve_posture_desc = 2131886520;
    public static final int inform_password_strength = 2131886521;
    public static final int input_ver_code = 2131886522;
    public static final int install_rendalor_tv = 2131886523;
    public static final int intelligence_detail_stage_name = 2131886524;
    public static final int intelligence_feedback1 = 2131886525;
    public static final int intelligence_feedback_dialog_title = 2131886526;
    public static final int intelligence_has_create_go_to_practice = 2131886527;
    public static final int intelligence_report_target_desc1 = 2131886528;
    public static final int intelligence_report_target_desc2 = 2131886529;
    public static final int intelligence_report_target_desc3 = 2131886530;
    public static final int intelligence_report_target_desc4 = 2131886531;
    public static final int intelligence_report_target_title = 2131886532;
    public static final int intelligence_schedule = 2131886533;
    public static final int intelligence_schedule_2 = 2131886534;
    public static final int intelligence_schedule_feedback = 2131886535;
    public static final int intelligence_setting = 2131886536;
    public static final int intelligence_stage_name = 2131886537;
    public static final int intelligence_start_next_plan = 2131886538;
    public static final int intelligence_un_practice_toast_1 = 2131886539;
    public static final int intelligence_un_practice_toast_2 = 2131886540;
    public static final int intelligence_un_practice_toast_3 = 2131886541;
    public static final int is_creating_your_schedule = 2131886542;
    public static final int is_creating_your_schedule_ob9 = 2131886543;
    public static final int is_creating_your_schedule_txt1 = 2131886544;
    public static final int is_creating_your_schedule_txt2 = 2131886545;
    public static final int is_creating_your_schedule_txt3 = 2131886546;
    public static final int is_creating_your_schedule_txt4 = 2131886547;
    public static final int item_plan_session_calorie = 2131886548;
    public static final int item_plan_session_duration = 2131886549;
    public static final int join_calendar = 2131886551;
    public static final int join_collect = 2131886552;
    public static final int joint = 2131886553;
    public static final int just_have_a_look = 2131886554;
    public static final int keep_training = 2131886555;
    public static final int kg = 2131886556;
    public static final int kids_emails = 2131886557;
    public static final int kids_report_email = 2131886558;
    public static final int know_la = 2131886559;
    public static final int kt_vip_hint = 2131886560;
    public static final int last_intelligence_report_has_generated = 2131886561;
    public static final int last_login = 2131886562;
    public static final int last_practice_intelligence_err = 2131886563;
    public static final int later_bind = 2131886564;
    public static final int leave = 2131886565;
    public static final int leave_today = 2131886566;
    public static final int leg = 2131886567;
    public static final int leg_shape_correction = 2131886568;
    public static final int legs = 2131886569;
    public static final int lesson = 2131886570;
    public static final int level_number = 2131886571;
    public static final int load_complete = 2131886572;
    public static final int load_error_reload = 2131886573;
    public static final int loading = 2131886574;
    public static final int location_text = 2131886575;
    public static final int login_and = 2131886576;
    public static final int login_item_text_one = 2131886577;
    public static final int login_now = 2131886578;
    public static final int logout_massger = 2131886579;
    public static final int look_details = 2131886580;
    public static final int look_forward_to_your_success = 2131886581;
    public static final int low_back = 2131886582;
    public static final int low_back_pain = 2131886583;
    public static final int lumbar = 2131886584;
    public static final int lunch = 2131886585;
    public static final int male = 2131886586;
    public static final int man = 2131886587;
    public static final int manage_collect = 2131886588;
    public static final int members_agreement_not_sub = 2131886604;
    public static final int members_agreement_sub = 2131886605;
    public static final int minute = 2131886622;
    public static final int minutes_30 = 2131886623;
    public static final int mobile_bind = 2131886624;
    public static final int moderate = 2131886625;
    public static final int month = 2131886626;
    public static final int more_pay_type = 2131886627;
    public static final int more_train_promote_power = 2131886628;
    public static final int muscle_endurance = 2131886664;
    public static final int my_collect = 2131886665;
    public static final int my_practice = 2131886666;
    public static final int never_remind = 2131886667;
    public static final int new_comer_task_dialog_title = 2131886668;
    public static final int new_intelligence_has_create_tip = 2131886669;
    public static final int new_user_discount_count_down = 2131886670;
    public static final int next_step = 2131886671;
    public static final int nicename = 2131886672;
    public static final int no = 2131886673;
    public static final int no_action_details = 2131886674;
    public static final int no_collect_plan = 2131886675;
    public static final int no_collect_session = 2131886676;
    public static final int no_idea = 2131886677;
    public static final int no_login_txt = 2131886678;
    public static final int no_practice_on_the_day = 2131886679;
    public static final int no_service_charge = 2131886680;
    public static final int normal = 2131886681;
    public static final int normal_practice = 2131886682;
    public static final int not_cancel = 2131886683;
    public static final int not_done = 2131886684;
    public static final int not_set = 2131886685;
    public static final int notification_save_success = 2131886686;
    public static final int now_bind = 2131886687;
    public static final int number_28 = 2131886688;
    public static final int number_2800 = 2131886689;
    public static final int number_50 = 2131886690;
    public static final int o2_custom_service_title = 2131886691;
    public static final int o2_custom_service_underline_title = 2131886692;
    public static final int ob9_create_bottom_text = 2131886693;
    public static final int ob9_question_capacity_subtitle = 2131886694;
    public static final int ob9_question_capacity_subtitle_post = 2131886695;
    public static final int ob9_question_capacity_subtitle_pre = 2131886696;
    public static final int ob9_transition_banner_post = 2131886697;
    public static final int ob9_transition_banner_pre = 2131886698;
    public static final int ob9_turn_page_fireworks_subtitle = 2131886699;
    public static final int ob9_turn_page_people_bottom_content = 2131886700;
    public static final int ob9_turn_page_people_bottom_title = 2131886701;
    public static final int ob9_welcome_subtitle = 2131886702;
    public static final int ob9_will_loss_weight = 2131886703;
    public static final int ob_9_created_subtitle = 2131886704;
    public static final int ob_9_creating_plank_support = 2131886705;
    public static final int ob_9_get_private_plan = 2131886706;
    public static final int ob_pay_success_message = 2131886707;
    public static final int ok = 2131886708;
    public static final int on_boarding_ab5_sku_pay_top_video_radio = 2131886709;
    public static final int one_click_login = 2131886710;
    public static final int one_key_login_fail = 2131886711;
    public static final int open_cip_intelligence_schedule = 2131886712;
    public static final int open_vip = 2131886713;
    public static final int operation_suc = 2131886714;
    public static final int other_login_type = 2131886715;
    public static final int p_finish_session_v = 2131886716;
    public static final int palm_can = 2131886717;
    public static final int part_n = 2131886718;
    public static final int password_login = 2131886719;
    public static final int paused = 2131886725;
    public static final int pay_success = 2131886726;
    public static final int pay_type_list_is_empty = 2131886727;
    public static final int pay_type_vip_center = 2131886728;
    public static final int pay_vip_result_js_bottom = 2131886729;
    public static final int pay_vip_result_name = 2131886730;
    public static final int pay_vip_result_price = 2131886731;
  }
  public static final class styleable {
    public static final int CornerImageView_radius = 0;
    public static final int DualProgressCircleView_color_res_id_inner = 0;
    public static final int DualProgressCircleView_color_res_id_outer = 1;
    public static final int DualProgressCircleView_complete_icon_inner = 2;
    public static final int DualProgressCircleView_complete_icon_outer = 3;
    public static final int DualProgressCircleView_diameter_inner = 4;
    public static final int DualProgressCircleView_diameter_outer = 5;
    public static final int DualProgressCircleView_progress_icon_inner = 6;
    public static final int DualProgressCircleView_progress_icon_outer = 7;
    public static final int FlowLayout_debugDraw = 0;
    public static final int FlowLayout_horizontalSpacing = 1;
    public static final int FlowLayout_itemSpacing = 2;
    public static final int FlowLayout_lineSpacing = 3;
    public static final int FlowLayout_orientation = 4;
    public static final int FlowLayout_verticalSpacing = 5;
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 0;
    public static final int FlowLayout_LayoutParams_layout_newLine = 1;
    public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
    public static final int GeneralTabLayout_generalTabGravity = 0;
    public static final int GeneralTabLayout_generalTabIndicatorColor = 1;
    public static final int GeneralTabLayout_generalTabIndicatorHeight = 2;
    public static final int GeneralTabLayout_generalTabIndicatorWidth = 3;
    public static final int GeneralTabLayout_generalTabMode = 4;
    public static final int GeneralTabLayout_generalTabSelectedTextColor = 5;
    public static final int GeneralTabLayout_generalTabSelectedTextSize = 6;
    public static final int GeneralTabLayout_generalTabTextColor = 7;
    public static final int GeneralTabLayout_generalTabTextSize = 8;
    public static final int IntelligenceSettingView_custom_left_title = 0;
    public static final int IntelligenceSettingView_custom_right_content = 1;
    public static final int LinGradientCornerView_color_1 = 0;
    public static final int LinGradientCornerView_color_2 = 1;
    public static final int LinGradientCornerView_color_3 = 2;
    public static final int LinGradientCornerView_color_4 = 3;
    public static final int LinGradientCornerView_color_5 = 4;
    public static final int LinGradientCornerView_corner = 5;
    public static final int LinGradientCornerView_gradient_angle = 6;
    public static final int LineSegmentView_bottomTextColor = 0;
    public static final int LineSegmentView_bottomTextSize = 1;
    public static final int LineSegmentView_circleStorkWidth = 2;
    public static final int LineSegmentView_countTextColor = 3;
    public static final int LineSegmentView_countTextSize = 4;
    public static final int LineSegmentView_innerCircleWidth = 5;
    public static final int LineSegmentView_lineStorkWidth = 6;
    public static final int LineSegmentView_paddingBottom = 7;
    public static final int LineSegmentView_paddingTop = 8;
    public static final int MaskView_bitmap_region_height = 0;
    public static final int MaskView_bitmap_region_marginBottom = 1;
    public static final int MaskView_bitmap_region_marginLeft = 2;
    public static final int MaskView_bitmap_region_marginRight = 3;
    public static final int MaskView_bitmap_region_marginTop = 4;
    public static final int MaskView_bitmap_region_width = 5;
    public static final int MaskView_bitmap_res = 6;
    public static final int MaskView_out_region_height = 7;
    public static final int MaskView_out_region_marginBottom = 8;
    public static final int MaskView_out_region_marginLeft = 9;
    public static final int MaskView_out_region_marginRight = 10;
    public static final int MaskView_out_region_marginTop = 11;
    public static final int MaskView_out_region_radius = 12;
    public static final int MaskView_out_region_width = 13;
    public static final int MaxHeightRecyclerView_maxHeight = 0;
    public static final int MaxWidthRecyclerView_maxWidth = 0;
    public static final int NiceImageView_border_color = 0;
    public static final int NiceImageView_border_width = 1;
    public static final int NiceImageView_corner_bottom_left_radius = 2;
    public static final int NiceImageView_corner_bottom_right_radius = 3;
    public static final int NiceImageView_corner_radius = 4;
    public static final int NiceImageView_corner_top_left_radius = 5;
    public static final int NiceImageView_corner_top_right_radius = 6;
    public static final int NiceImageView_inner_border_color = 7;
    public static final int NiceImageView_inner_border_width = 8;
    public static final int NiceImageView_is_circle = 9;
    public static final int NiceImageView_is_cover_src = 10;
    public static final int NiceImageView_mask_color = 11;
    public static final int NumberRunningTextView_duration = 0;
    public static final int NumberRunningTextView_minMoney = 1;
    public static final int NumberRunningTextView_minNum = 2;
    public static final int NumberRunningTextView_runWhenChange = 3;
    public static final int NumberRunningTextView_textType = 4;
    public static final int NumberRunningTextView_useCommaFormat = 5;
    public static final int ObTitleBar_ob_title_bar_theme = 0;
    public static final int ObTitleBar_progress_bar_type = 1;
    public static final int ObTitleBar_show_jump = 2;
    public static final int ObTitleBar_show_pre_step = 3;
    public static final int OtherLoginTypeView_collapsed = 0;
    public static final int OtherLoginTypeView_collapsedDisable = 1;
    public static final int OtherLoginTypeView_hideWechat = 2;
    public static final int OtherLoginTypeView_type = 3;
    public static final int OverRecyclerView_direction = 0;
    public static final int PagerSlidingTabStrip_android_ellipsize = 0;
    public static final int PagerSlidingTabStrip_android_layout_gravity = 1;
    public static final int PagerSlidingTabStrip_isDivide = 2;
    public static final int PagerSlidingTabStrip_pstsDivideSpacing = 3;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 4;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 6;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 7;
    public static final int PagerSlidingTabStrip_pstsLeft = 8;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 9;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 10;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 11;
    public static final int PagerSlidingTabStrip_pstsTabHasAnimation = 12;
    public static final int PagerSlidingTabStrip_pstsTabInterval = 13;
    public static final int PagerSlidingTabStrip_pstsTabLevel = 14;
    public static final int PagerSlidingTabStrip_pstsTabMarginLeftRight = 15;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 16;
    public static final int PagerSlidingTabStrip_pstsTabStripLeftRight = 17;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 18;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 19;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 20;
    public static final int PagerSlidingTabStrip_selectedTitleColor = 21;
    public static final int PagerSlidingTabStrip_selectedTitleTextBold = 22;
    public static final int PagerSlidingTabStrip_selectedTitleTextSize = 23;
    public static final int PasswordView_borderColor = 0;
    public static final int PasswordView_borderWidth = 1;
    public static final int PasswordView_cipherEnable = 2;
    public static final int PasswordView_cursorColor = 3;
    public static final int PasswordView_cursorFlashTime = 4;
    public static final int PasswordView_isCursorEnable = 5;
    public static final int PasswordView_mode = 6;
    public static final int PasswordView_passwordLength = 7;
    public static final int PasswordView_passwordPadding = 8;
    public static final int PayAgreementView_from_dialog = 0;
    public static final int PayTypeView_always_show = 0;
    public static final int PayTypeView_first_alipay = 1;
    public static final int PayTypeView_hide_title = 2;
    public static final int PoseChallengeBackgroundView_top_banner_height = 0;
    public static final int PoseChallengeCubeView_cube_border_width = 0;
    public static final int PoseChallengeCubeView_cube_corners_radius = 1;
    public static final int ProgressImageView_progress_src = 0;
    public static final int RadarView_radarBorderColor = 0;
    public static final int RadarView_radarBorderOutWidth = 1;
    public static final int RadarView_radarBorderWidth = 2;
    public static final int RadarView_radarDescribeTextSize = 3;
    public static final int RadarView_radarGrade = 4;
    public static final int RadarView_radarSize = 5;
    public static final int RadarView_radarTitleTextSize = 6;
    public static final int RadarView_radarValue = 7;
    public static final int RateView_rateColumnColor = 0;
    public static final int RateView_rateColumnMinHeight = 1;
    public static final int RateView_rateColumnNum = 2;
    public static final int RateView_rateColumnWidth = 3;
    public static final int RateView_rateRound = 4;
    public static final int RateView_rateSpaceWidth = 5;
    public static final int RateView_rateStyle = 6;
    public static final int RatingBarView_rating_icon_background = 0;
    public static final int RatingBarView_rating_icon_height = 1;
    public static final int RatingBarView_rating_icon_padding = 2;
    public static final int RatingBarView_rating_icon_progress = 3;
    public static final int RatingBarView_rating_icon_secondaryProgress = 4;
    public static final int RatingBarView_rating_icon_width = 5;
    public static final int RatingBarView_rating_progress = 6;
    public static final int RingView_ringOvalHeight = 0;
    public static final int RingView_ringOvalWidth = 1;
    public static final int RingView_ringStrokeEndColor = 2;
    public static final int RingView_ringStrokeStartColor = 3;
    public static final int RingView_ringStrokeWidth = 4;
    public static final int RulerLineView_is_vertical = 0;
    public static final int RulerLineView_line_paint_line_color = 1;
    public static final int RulerLineView_paint_line_height = 2;
    public static final int RulerLineView_paint_line_width = 3;
    public static final int RulerLineView_space_between = 4;
    public static final int ScreenLightnessView_lightBarHeight = 0;
    public static final int ScreenLightnessView_lightBarSum = 1;
    public static final int ScreenLightnessView_lightBarWidth = 2;
    public static final int ScreenLightnessView_maxProgress = 3;
    public static final int ScreenLightnessView_moonColor = 4;
    public static final int ScreenLightnessView_sunColor = 5;
    public static final int ScreenLightnessView_sunLightInterval = 6;
    public static final int ScreenLightnessView_sunRadial = 7;
    public static final int ScrollPickerView_spv_center_item_background = 0;
    public static final int ScrollPickerView_spv_center_item_position = 1;
    public static final int ScrollPickerView_spv_disallow_intercept_touch = 2;
    public static final int ScrollPickerView_spv_is_circulation = 3;
    public static final int ScrollPickerView_spv_orientation = 4;
    public static final int ScrollPickerView_spv_visible_item_count = 5;
    public static final int ScrollerNumberPicker_isEnable = 0;
    public static final int ScrollerNumberPicker_itemNumber = 1;
    public static final int ScrollerNumberPicker_lineColor = 2;
    public static final int ScrollerNumberPicker_maskHight = 3;
    public static final int ScrollerNumberPicker_noEmpty = 4;
    public static final int ScrollerNumberPicker_normalTextColor = 5;
    public static final int ScrollerNumberPicker_normalTextSize = 6;
    public static final int ScrollerNumberPicker_selecredTextColor = 7;
    public static final int ScrollerNumberPicker_selecredTextSize = 8;
    public static final int ScrollerNumberPicker_unitHight = 9;
    public static final int SemicircleProgressBar_spb_max = 0;
    public static final int SemicircleProgressBar_spb_progress = 1;
    public static final int SemicircleProgressBar_spb_ring_bg_color = 2;
    public static final int SemicircleProgressBar_spb_ring_progress_color = 3;
    public static final int SemicircleProgressBar_spb_ring_width = 4;
    public static final int StringScrollPicker_spv_alignment = 0;
    public static final int StringScrollPicker_spv_end_color = 1;
    public static final int StringScrollPicker_spv_max_line_width = 2;
    public static final int StringScrollPicker_spv_max_text_size = 3;
    public static final int StringScrollPicker_spv_min_text_size = 4;
    public static final int StringScrollPicker_spv_start_color = 5;
    public static final int SwipeMenu_sml_auto_open_percent = 0;
    public static final int SwipeMenu_sml_scroller_duration = 1;
    public static final int SwipeMenu_sml_scroller_interpolator = 2;
    public static final int SwitchButton_kswAnimationDuration = 0;
    public static final int SwitchButton_kswBackColor = 1;
    public static final int SwitchButton_kswBackDrawable = 2;
    public static final int SwitchButton_kswBackMeasureRatio = 3;
    public static final int SwitchButton_kswBackRadius = 4;
    public static final int SwitchButton_kswFadeBack = 5;
    public static final int SwitchButton_kswTextMarginH = 6;
    public static final int SwitchButton_kswTextOff = 7;
    public static final int SwitchButton_kswTextOn = 8;
    public static final int SwitchButton_kswThumbColor = 9;
    public static final int SwitchButton_kswThumbDrawable = 10;
    public static final int SwitchButton_kswThumbHeight = 11;
    public static final int SwitchButton_kswThumbMargin = 12;
    public static final int SwitchButton_kswThumbMarginBottom = 13;
    public static final int SwitchButton_kswThumbMarginLeft = 14;
    public static final int SwitchButton_kswThumbMarginRight = 15;
    public static final int SwitchButton_kswThumbMarginTop = 16;
    public static final int SwitchButton_kswThumbRadius = 17;
    public static final int SwitchButton_kswThumbWidth = 18;
    public static final int SwitchButton_kswTintColor = 19;
    public static final int TagTextView_tvt_first_tag_left_space = 0;
    public static final int TagTextView_tvt_left_bottom_radius = 1;
    public static final int TagTextView_tvt_left_top_radius = 2;
    public static final int TagTextView_tvt_radius = 3;
    public static final int TagTextView_tvt_right_bottom_radius = 4;
    public static final int TagTextView_tvt_right_top_radius = 5;
    public static final int TagTextView_tvt_tag_background_color = 6;
    public static final int TagTextView_tvt_tag_bottom_padding = 7;
    public static final int TagTextView_tvt_tag_end_background_color = 8;
    public static final int TagTextView_tvt_tag_height = 9;
    public static final int TagTextView_tvt_tag_image = 10;
    public static final int TagTextView_tvt_tag_left_padding = 11;
    public static final int TagTextView_tvt_tag_location = 12;
    public static final int TagTextView_tvt_tag_padding = 13;
    public static final int TagTextView_tvt_tag_right_padding = 14;
    public static final int TagTextView_tvt_tag_space = 15;
    public static final int TagTextView_tvt_tag_start_background_color = 16;
    public static final int TagTextView_tvt_tag_text = 17;
    public static final int TagTextView_tvt_tag_text_color = 18;
    public static final int AVLoadingIndicatorView_av_indicatorColor = 0;
    public static final int AVLoadingIndicatorView_av_indicatorName = 1;
    public static final int AVLoadingIndicatorView_av_maxHeight = 2;
    public static final int AVLoadingIndicatorView_av_maxWidth = 3;
    public static final int AVLoadingIndicatorView_av_minHeight = 4;
    public static final int AVLoadingIndicatorView_av_minWidth = 5;
    public static final int BaseScaleView_long_scale_height = 0;
    public static final int BaseScaleView_paint_line_color = 1;
    public static final int BaseScaleView_paint_point_color = 2;
    public static final int BaseScaleView_paint_text_color = 3;
    public static final int BaseScaleView_point_height = 4;
    public static final int BaseScaleView_point_width = 5;
    public static final int BaseScaleView_short_scale_height = 6;
    public static final int BaseScaleView_sv_draw_style = 7;
    public static final int BaseScaleView_sv_draw_type = 8;
    public static final int BaseScaleView_sv_height = 9;
    public static final int BaseScaleView_sv_max_num = 10;
    public static final int BaseScaleView_sv_min_num = 11;
    public static final int BaseScaleView_sv_space_between = 12;
    public static final int BaseScaleView_sv_type = 13;
    public static final int BaseScaleView_text_is_center = 14;
    public static final int BaseScaleView_text_padding_bottom = 15;
    public static final int BaseScaleView_text_style = 16;
    public static final int BiasLineView_bottomStrokeColor = 0;
    public static final int BiasLineView_bottomStrokeWidth = 1;
    public static final int BiasLineView_maxProgress = 2;
    public static final int BiasLineView_middleStrokeColor = 3;
    public static final int BiasLineView_middleStrokeWidth = 4;
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardHiddenBottom = 5;
    public static final int CardView_cardHiddenTop = 6;
    public static final int CardView_cardMaxElevation = 7;
    public static final int CardView_cardPreventCornerOverlap = 8;
    public static final int CardView_cardUseCompatPadding = 9;
    public static final int CardView_contentPadding = 10;
    public static final int CardView_contentPaddingBottom = 11;
    public static final int CardView_contentPaddingLeft = 12;
    public static final int CardView_contentPaddingRight = 13;
    public static final int CardView_contentPaddingTop = 14;
    public static final int ChipView_just_once = 0;
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleProgressView_inner_background = 0;
    public static final int CircleProgressView_inner_drawable = 1;
    public static final int CircleProgressView_max = 2;
    public static final int CircleProgressView_min = 3;
    public static final int CircleProgressView_progress = 4;
    public static final int CircleProgressView_progress_background = 5;
    public static final int CircleProgressView_progress_color = 6;
    public static final int CircleProgressView_progress_width = 7;
    public static final int CircleProgressView_text = 8;
    public static final int CircleProgressView_text_color = 9;
    public static final int CircleProgressView_text_size = 10;
    public static final int CommonCircleView_arc_angle = 0;
    public static final int CommonCircleView_arc_color = 1;
    public static final int CommonCircleView_ring_color = 2;
    public static final int CommonCircleView_ring_width = 3;
    public static final int CommonCircleView_start_angle = 4;
    public static final int CommonCircleView_stork_cap = 5;
    public static final int CornerConstraintLayout_my_corner_round = 0;
    public static final int CornerConstraintLayout_stork_color = 1;
    public static final int CornerConstraintLayout_stork_width = 2;
    public static final int CountDownView_count_down_style = 0;
    public static final int CourseTagViews_tagTxtColor = 0;
    public static final int CourseTagViews_tagViewBg = 1;
    public static final int CropImageView_highlightColor = 0;
    public static final int CropImageView_showCircle = 1;
    public static final int CropImageView_showHandles = 2;
    public static final int CropImageView_showThirds = 3;
    public static final int CyclicImageView_need_full_screen = 0;
    public static final int CyclicImageView_scroll = 1;
    public static final int CyclicImageView_scroll_orientation = 2;
    public static final int CyclicImageView_scroll_px = 3;
    public static final int CyclicImageView_src = 4;
    public static final int CyclicImageView_src_height = 5;
    public static final int CyclicImageView_src_width = 6;
    public static final int EditorRingProgressBar_editorMax = 0;
    public static final int EditorRingProgressBar_editorRingColor = 1;
    public static final int EditorRingProgressBar_editorRingProgressColor = 2;
    public static final int EditorRingProgressBar_editorRingWidth = 3;
    public static final int EditorRingProgressBar_editorStartAngle = 4;
    public static final int EditorRingProgressBar_editorStorkCap = 5;
    public static final int EditorRingProgressBar_editorStyle = 6;
    public static final int EditorRingProgressBar_editorTextColor = 7;
    public static final int EditorRingProgressBar_editorTextIsShow = 8;
    public static final int EditorRingProgressBar_editorTextSize = 9;
    public static final int HoloCircularProgressBar_android_gravity = 0;
    public static final int HoloCircularProgressBar_marker_progress = 1;
    public static final int HoloCircularProgressBar_marker_visible = 2;
    public static final int HoloCircularProgressBar_progress = 3;
    public static final int HoloCircularProgressBar_progress_background_color = 4;
    public static final int HoloCircularProgressBar_progress_color = 5;
    public static final int HoloCircularProgressBar_stroke_width = 6;
    public static final int HoloCircularProgressBar_thumb_visible = 7;
    public static final int IncreasingTextView_place_duration = 0;
    public static final int IncreasingTextView_value = 1;
    public static final int IntervalProgressBar_backgroundColor = 0;
    public static final int IntervalProgressBar_circleDiameter = 1;
    public static final int IntervalProgressBar_intervalColor = 2;
    public static final int IntervalProgressBar_intervalWidth = 3;
    public static final int IntervalProgressBar_progressColor = 4;
    public static final int IntervalProgressBar_progressHeight = 5;
    public static final int Ob6ProgressBar_normal_color = 0;
    public static final int Ob6ProgressBar_select_color = 1;
    public static final int Ob6ProgressBar_sub_bar_num = 2;
    public static final int Ob6ProgressBar_sub_bar_padding = 3;
    public static final int Ob7ProgressBar_ob7_line_height = 0;
    public static final int Ob7ProgressBar_ob7_normal_color = 1;
    public static final int Ob7ProgressBar_ob7_select_color = 2;
    public static final int Ob7ProgressBar_ob7_sub_bar_num = 3;
    public static final int Ob7ProgressBar_ob7_sub_circle_round = 4;
    public static final int Ob9TitleBar_show_process = 0;
    public static final int Ob9TitleView_hide_subtitle = 0;
    public static final int RadiusCardView_rcv_bottomLeftRadiu = 0;
    public static final int RadiusCardView_rcv_bottomRightRadiu = 1;
    public static final int RadiusCardView_rcv_topLeftRadiu = 2;
    public static final int RadiusCardView_rcv_topRightRadiu = 3;
    public static final int RingProgressBar_max = 0;
    public static final int RingProgressBar_ringColor = 1;
    public static final int RingProgressBar_ringProgressColor = 2;
    public static final int RingProgressBar_ringWidth = 3;
    public static final int RingProgressBar_startAngle = 4;
    public static final int RingProgressBar_storkCap = 5;
    public static final int RingProgressBar_style = 6;
    public static final int RingProgressBar_textColor = 7;
    public static final int RingProgressBar_textIsShow = 8;
    public static final int RingProgressBar_textSize = 9;
    public static final int[] AVLoadingIndicatorView =  {
    2130968686,
    2130968687,
    2130968688,
    2130968689,
    2130968690,
    2130968691
    };
    public static final int[] BaseScaleView = {
    2130969332,
    2130969455,
    2130969458,
    2130969459,
    2130969496,
    2130969497,
    2130969650,
    2130969794,
    2130969795,
    2130969796,
    2130969797,
    2130969798,
    2130969799,
    2130969800,
    2130969875,
    2130969876,
    2130969878
    };
    public static final int[] BiasLineView = {
    2130968741,
    2130968742,
    2130969373,
    2130969378,
    2130969379
    };
    public static final int[] CardView = {
    16843071,
    16843072,
    2130968772,
    2130968773,
    2130968774,
    2130968776,
    2130968777,
    2130968778,
    2130968779,
    2130968780,
    2130968892,
    2130968893,
    2130968895,
    2130968896,
    2130968898
    };
    public static final int[] ChipView = {
    2130969201
    };
    public static final int[] CircleImageView = {
    2130968820,
    2130968821,
    2130968822,
    2130968823
    };
    public static final int[] CircleProgressView = {
    2130969151,
    2130969157,
    2130969365,
    2130969380,
    2130969508,
    2130969516,
    2130969519,
    2130969523,
    2130969839,
    2130969874,
    2130969877
    };
    public static final int[] CommonCircleView = {
    2130968633,
    2130968634,
    2130969597,
    2130969598,
    2130969760,
    2130969771
    };
    public static final int[] CornerConstraintLayout = {
    2130969406,
    2130969772,
    2130969773
    };
    public static final int[] CornerImageView = {
    2130969554
    };
    public static final int[] CountDownView = {
    2130968923
    };
    public static final int[] CourseTagViews = {
    2130969833,
    2130969834
    };
    public static final int[] CropImageView = {
    2130969119,
    2130969654,
    2130969657,
    2130969661
    };
    public static final int[] CyclicImageView = {
    2130969412,
    2130969623,
    2130969624,
    2130969625,
    2130969711,
    2130969713,
    2130969714
    };
    public static final int[] DualProgressCircleView = {
    2130968873,
    2130968874,
    2130968876,
    2130968877,
    2130968965,
    2130968966,
    2130969520,
    2130969521
    };
    public static final int[] EditorRingProgressBar = {
    2130968993,
    2130968994,
    2130968995,
    2130968996,
    2130968997,
    2130968998,
    2130968999,
    2130969000,
    2130969001,
    2130969002
    };
    public static final int[] FlowLayout = {
    2130968954,
    2130969127,
    2130969194,
    2130969309,
    2130969435,
    2130970015
    };
    public static final int[] FlowLayout_LayoutParams = {
    2130969291,
    2130969294,
    2130969300
    };
    public static final int[] GeneralTabLayout = {
    2130969090,
    2130969091,
    2130969092,
    2130969093,
    2130969094,
    2130969095,
    2130969096,
    2130969097,
    2130969098
    };
    public static final int[] HoloCircularProgressBar = {
    16842927,
    2130969333,
    2130969334,
    2130969508,
    2130969517,
    2130969519,
    2130969776,
    2130969890
    };
    public static final int[] IncreasingTextView = {
    2130969486,
    2130969989
    };
    public static final int[] IntelligenceSettingView = {
    2130968948,
    2130968949
    };
    public static final int[] IntervalProgressBar = {
    2130968693,
    2130968815,
    2130969165,
    2130969166,
    2130969514,
    2130969515
    };
    public static final int[] LinGradientCornerView = {
    2130968868,
    2130968869,
    2130968870,
    2130968871,
    2130968872,
    2130968904,
    2130969101
    };
    public static final int[] LineSegmentView = {
    2130968743,
    2130968744,
    2130968817,
    2130968921,
    2130968922,
    2130969150,
    2130969310,
    2130969446,
    2130969453
    };
    public static final int[] MaskView = {
    2130968725,
    2130968726,
    2130968727,
    2130968728,
    2130968729,
    2130968730,
    2130968731,
    2130969436,
    2130969437,
    2130969438,
    2130969439,
    2130969440,
    2130969441,
    2130969442
    };
    public static final int[] MaxHeightRecyclerView = {
    2130969370
    };
    public static final int[] MaxWidthRecyclerView = {
    2130969375
    };
    public static final int[] NiceImageView = {
    2130968734,
    2130968735,
    2130968916,
    2130968917,
    2130968918,
    2130968919,
    2130968920,
    2130969152,
    2130969153,
    2130969173,
    2130969174,
    2130969336
    };
    public static final int[] NumberRunningTextView = {
    2130968989,
    2130969383,
    2130969384,
    2130969617,
    2130969873,
    2130969983
    };
    public static final int[] Ob6ProgressBar = {
    2130969420,
    2130969637,
    2130969779,
    2130969780
    };
    public static final int[] Ob7ProgressBar = {
    2130969423,
    2130969424,
    2130969425,
    2130969426,
    2130969427
    };
    public static final int[] Ob9TitleBar = {
    2130969669
    };
    public static final int[] Ob9TitleView = {
    2130969117
    };
    public static final int[] ObTitleBar = {
    2130969428,
    2130969518,
    2130969665,
    2130969667
    };
    public static final int[] OtherLoginTypeView = {
    2130968839,
    2130968840,
    2130969114,
    2130969980
    };
    public static final int[] OverRecyclerView = {
    2130968967
    };
    public static final int[] PagerSlidingTabStrip = {
    16842923,
    16842931,
    2130969168,
    2130969524,
    2130969525,
    2130969526,
    2130969527,
    2130969528,
    2130969529,
    2130969530,
    2130969531,
    2130969532,
    2130969533,
    2130969534,
    2130969535,
    2130969536,
    2130969537,
    2130969538,
    2130969539,
    2130969540,
    2130969541,
    2130969640,
    2130969641,
    2130969642
    };
    public static final int[] PasswordView = {
    2130968732,
    2130968733,
    2130968813,
    2130968935,
    2130968936,
    2130969167,
    2130969394,
    2130969464,
    2130969465
    };
    public static final int[] PayAgreementView = {
    2130969088
    };
    public static final int[] PayTypeView = {
    2130968626,
    2130969053,
    2130969118
    };
    public static final int[] PoseChallengeBackgroundView = {
    2130969919
    };
    public static final int[] PoseChallengeCubeView = {
    2130968932,
    2130968933
    };
    public static final int[] ProgressImageView = {
    2130969522
    };
    public static final int[] RadarView = {
    2130969545,
    2130969546,
    2130969547,
    2130969548,
    2130969549,
    2130969550,
    2130969551,
    2130969552
    };
    public static final int[] RadiusCardView = {
    2130969573,
    2130969574,
    2130969575,
    2130969576
    };
    public static final int[] RateView = {
    2130969556,
    2130969557,
    2130969558,
    2130969559,
    2130969560,
    2130969561,
    2130969562
    };
    public static final int[] RatingBarView = {
    2130969566,
    2130969567,
    2130969568,
    2130969569,
    2130969570,
    2130969571,
    2130969572
    };
    public static final int[] RingProgressBar = {
    2130969365,
    2130969589,
    2130969592,
    2130969596,
    2130969753,
    2130969770,
    2130969777,
    2130969863,
    2130969869,
    2130969871
    };
    public static final int[] RingView = {
    2130969590,
    2130969591,
    2130969593,
    2130969594,
    2130969595
    };
    public static final int[] RulerLineView = {
    2130969175,
    2130969311,
    2130969456,
    2130969457,
    2130969688
    };
    public static final int[] ScreenLightnessView = {
    2130969303,
    2130969304,
    2130969305,
    2130969373,
    2130969395,
    2130969790,
    2130969791,
    2130969792
    };
    public static final int[] ScrollPickerView = {
    2130969700,
    2130969701,
    2130969702,
    2130969704,
    2130969708,
    2130969710
    };
    public static final int[] ScrollerNumberPicker = {
    2130969169,
    2130969184,
    2130969307,
    2130969335,
    2130969416,
    2130969418,
    2130969419,
    2130969635,
    2130969636,
    2130969981
    };
    public static final int[] SemicircleProgressBar = {
    2130969690,
    2130969691,
    2130969692,
    2130969693,
    2130969694
    };
    public static final int[] StringScrollPicker = {
    2130969699,
    2130969703,
    2130969705,
    2130969706,
    2130969707,
    2130969709
    };
    public static final int[] SwipeMenu = {
    2130969682,
    2130969683,
    2130969684
    };
    public static final int[] SwitchButton = {
    2130969206,
    2130969207,
    2130969208,
    2130969209,
    2130969210,
    2130969211,
    2130969212,
    2130969213,
    2130969214,
    2130969215,
    2130969216,
    2130969217,
    2130969218,
    2130969219,
    2130969220,
    2130969221,
    2130969222,
    2130969223,
    2130969224,
    2130969225
    };
    public static final int[] TagTextView = {
    2130969957,
    2130969958,
    2130969959,
    2130969960,
    2130969961,
    2130969962,
    2130969963,
    2130969964,
    2130969965,
    2130969966,
    2130969967,
    2130969968,
    2130969969,
    2130969970,
    2130969971,
    2130969972,
    2130969973,
    2130969974,
    2130969975,
    2130969976,
    2130969977,
    2130969978,
    2130969979
    };
    public static final int[] TimeSeekBar = {
    2130969943,
    2130969944,
    2130969945,
    2130969946,
    2130969947,
    2130969948,
    2130969949,
    2130969950,
    2130969951,
    2130969952,
    2130969953,
    2130969954,
    2130969955
    };
    public static final int[] TriangleView = {
    2130969460,
    2130969616,
    2130969938,
    2130969939
    };
    public static final int[] VerCodeEditText = {
    2130969991,
    2130969992,
    2130969993,
    2130969994,
    2130969995,
    2130969996,
    2130969997,
    2130969998,
    2130969999,
    2130970000,
    2130970001,
    2130970002,
    2130970003,
    2130970004,
    2130970005,
    2130970006,
    2130970007,
    2130970008,
    2130970009,
    2130970010,
    2130970011,
    2130970012,
    2130970013
    };
    public static final int[] VipCenterBottomView = {
    2130969141
    };
    public static final int[] VolumeView = {
    2130969373,
    2130969759,
    2130969774,
    2130969801,
    2130970020,
    2130970021,
    2130970022
    };
    public static final int[] chartView = {
    2130968724,
    2130969164,
    2130969172,
    2130969313,
    2130970039,
    2130970040,
    2130970041,
    2130970042
    };
    public static final int TagTextView_tvt_tag_text_size = 19;
    public static final int TagTextView_tvt_tag_top_padding = 20;
    public static final int TagTextView_tvt_tag_width = 21;
    public static final int TagTextView_tvt_text_space = 22;
    public static final int TimeSeekBar_tsb_progress_color = 0;
    public static final int TimeSeekBar_tsb_section_color = 1;
    public static final int TimeSeekBar_tsb_section_height = 2;
    public static final int TimeSeekBar_tsb_section_text_color = 3;
    public static final int TimeSeekBar_tsb_section_text_size = 4;
    public static final int TimeSeekBar_tsb_section_width = 5;
    public static final int TimeSeekBar_tsb_thumb_color = 6;
    public static final int TimeSeekBar_tsb_thumb_height = 7;
    public static final int TimeSeekBar_tsb_thumb_text_color = 8;
    public static final int TimeSeekBar_tsb_thumb_text_size = 9;
    public static final int TimeSeekBar_tsb_thumb_width = 10;
    public static final int TimeSeekBar_tsb_track_color = 11;
    public static final int TimeSeekBar_tsb_track_height = 12;
    public static final int TriangleView_paint_triangle_color = 0;
    public static final int TriangleView_ruler_space_between = 1;
    public static final int TriangleView_triangle_height = 2;
    public static final int TriangleView_triangle_width = 3;
    public static final int VerCodeEditText_vcCount = 0;
    public static final int VerCodeEditText_vcFocusedBackground = 1;
    public static final int VerCodeEditText_vcGravity = 2;
    public static final int VerCodeEditText_vcHeight = 3;
    public static final int VerCodeEditText_vcInputType = 4;
    public static final int VerCodeEditText_vcMargin = 5;
    public static final int VerCodeEditText_vcMarginBottom = 6;
    public static final int VerCodeEditText_vcMarginLeft = 7;
    public static final int VerCodeEditText_vcMarginRight = 8;
    public static final int VerCodeEditText_vcMarginTop = 9;
    public static final int VerCodeEditText_vcMaxLength = 10;
    public static final int VerCodeEditText_vcMinHeight = 11;
    public static final int VerCodeEditText_vcMinWidth = 12;
    public static final int VerCodeEditText_vcNormalBackground = 13;
    public static final int VerCodeEditText_vcPadding = 14;
    public static final int VerCodeEditText_vcPaddingBottom = 15;
    public static final int VerCodeEditText_vcPaddingLeft = 16;
    public static final int VerCodeEditText_vcPaddingRight = 17;
    public static final int VerCodeEditText_vcPaddingTop = 18;
    public static final int VerCodeEditText_vcTextColor = 19;
    public static final int VerCodeEditText_vcTextCursorDrawable = 20;
    public static final int VerCodeEditText_vcTextSize = 21;
    public static final int VerCodeEditText_vcWidth = 22;
    public static final int VipCenterBottomView_in_center = 0;
    public static final int VolumeView_maxProgress = 0;
    public static final int VolumeView_startVolumeAngle = 1;
    public static final int VolumeView_strokeColor = 2;
    public static final int VolumeView_sweepVolumeAngle = 3;
    public static final int VolumeView_volumeBarSum = 4;
    public static final int VolumeView_volumeStrokeLength = 5;
    public static final int VolumeView_volumeStrokeWidth = 6;
    public static final int chartView_bgcolor = 0;
    public static final int chartView_interval = 1;
    public static final int chartView_isScroll = 2;
    public static final int chartView_linecolor = 3;
    public static final int chartView_xylinecolor = 4;
    public static final int chartView_xylinewidth = 5;
    public static final int chartView_xytextcolor = 6;
    public static final int chartView_xytextsize = 7;
  }
  public static final class xml {
    public static final int file_paths = 2132082688;
    public static final int network_security_config = 2132082690;
  }
}
