package com.rendalor.cn.lite;

public final class R {

  public static final class id {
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

    private id() {
    }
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

    private integer() {
    }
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

    private layout() {
    }
  }
}
