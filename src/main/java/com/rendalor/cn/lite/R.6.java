package com.rendalor.cn.lite;

public final class R {

  public static final class styleable {
    private styleable() {}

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
    private xml() {}

    public static final int file_paths = 2132082688;
    public static final int network_security_config = 2132082690;
  }
}
