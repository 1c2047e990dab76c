/*
 * Declares the shared constant vocabulary of a question flow as top-level compile-time constants,
 * with no types or functions. The groups are: string keys that name each question; integer codes
 * that name each question's layout style; integer codes and string keys for the flow's start, end
 * and agreement pages; and name strings that give each question option its artwork, often split
 * into male/female or plain/selected variants. Because every value is a const val, Kotlin inlines
 * it into each caller, so changing one requires recompiling the code that uses it.
 */
package com.rendalor.cn.model.bean

/**
 * Function：ob问题&答案相关内容
 */
const val OB_QUESTION_KEY_PHYSICAL_STATE = "physicalState" //个人情况与任务
/**
 * Together with physicalState just above, this group holds 30 keys that share one tag, running
 * through achieveGoal. Every value in it is distinct from every other key in this file. Values are
 * case-sensitive exact strings, so a stored answer is found only under the identical spelling.
 */
const val OB_QUESTION_KEY_PRACTICE_PROBLEMS = "practiceProblems" //个人情况与任务
const val OB_QUESTION_KEY_REDUCE_QUESTION = "reduceQuestion" //个人情况与任务
const val OB_QUESTION_KEY_INTERESTED_SESSION = "interestedSession" //个人情况与任务
const val OB_QUESTION_KEY_REDUCE_WAY = "reduceWay" //个人情况与任务
const val OB_QUESTION_KEY_REDUCE_PART = "reducePart" //个人情况与任务
const val OB_QUESTION_KEY_REDUCE_FOOD = "reduceFood" //个人情况与任务
const val OB_QUESTION_KEY_PERFECT_BODY = "perfectBody" //个人情况与任务
/**
 * This value is written in snake case, unlike its camelCase neighbours. Any lookup has to use
 * exactly "plank_support", not "plankSupport".
 */
const val OB_QUESTION_KEY_PLANK_SUPPORT = "plank_support" //个人情况与任务
const val OB_QUESTION_KEY_LEVEL = "level" //个人情况与任务
const val OB_QUESTION_KEY_MOTION_FREQUENCY = "motionFrequency" //个人情况与任务
const val OB_QUESTION_KEY_IMPETUS = "impetus" //个人情况与任务
const val OB_QUESTION_KEY_AWARD = "award" //个人情况与任务
const val OB_QUESTION_KEY_SPECIAL_OCCASION = "specialOccasion" //个人情况与任务
const val OB_QUESTION_KEY_INJURED = "injured" //个人情况与任务
const val OB_QUESTION_KEY_REDUCE_VALUE = "reduceValue" //个人情况与任务
const val OB_QUESTION_KEY_CHANGE_CHEEKS = "changeCheeks" //个人情况与任务
const val OB_QUESTION_KEY_YOU_INTERESTED = "youInterested" //个人情况与任务
const val OB_QUESTION_KEY_REBOUND = "rebound" //个人情况与任务
const val OB_QUESTION_KEY_PRACTICE_TIME = "practiceTime" //个人情况与任务
const val OB_QUESTION_KEY_PLEASURE_RELAX = "pleasureRelax" //个人情况与任务
const val OB_QUESTION_KEY_PRACTICE_GOALS = "practiceGoals" //个人情况与任务
const val OB_QUESTION_KEY_DIFFICULTY = "difficulty" //个人情况与任务
const val OB_QUESTION_KEY_PRACTICE_SITE = "practiceSite" //个人情况与任务
const val OB_QUESTION_KEY_EXERCISING_WAY = "exercisingWay" //个人情况与任务
const val OB_QUESTION_KEY_HIT_GROUND_WHEN_STANDING = "hitGroundWhenStanding" //个人情况与任务
const val OB_QUESTION_KEY_CAPACITY = "capacity" //个人情况与任务
const val OB_QUESTION_KEY_HAVE_STATURE = "haveStature" //个人情况与任务
const val OB_QUESTION_KEY_HAVE_ATTRACTION = "haveAttraction" //个人情况与任务
const val OB_QUESTION_KEY_ACHIEVE_GOAL = "achieveGoal" //个人情况与任务
/**
 * The basic-info group holds 9 keys, from age through figureSatisfaction. Combined with the 30
 * above, that makes 39 question keys in total.
 */
const val OB_QUESTION_KEY_AGE = "age" //基础信息
const val OB_QUESTION_KEY_GENDER = "gender" //基础信息
const val OB_QUESTION_KEY_HEIGHT = "height" //基础信息
const val OB_QUESTION_KEY_WEIGHT_CURRENT = "weightCurrent" //基础信息
const val OB_QUESTION_KEY_WEIGHT_TARGET = "weightTarget" //基础信息
const val OB_QUESTION_KEY_BODY_TYPE_CURRENT = "bodyTypeCurrent" //基础信息
const val OB_QUESTION_KEY_BODY_TYPE_TARGET = "bodyTypeTarget" //基础信息
/**
 * This is a separate key from bodyTypeTarget. An answer stored under one of them is not found when
 * looking up the other.
 */
const val OB_QUESTION_KEY_BODY_TYPE_TARGET_NEW = "bodyTypeTargetNew" //基础信息(新的)
const val OB_QUESTION_KEY_FIGURE_SATISFACTION = "figureSatisfaction" //基础信息

/**
 * Layout type codes run contiguously from 0 to 22, and each value is used exactly once. That gives
 * 23 codes, so a new code can take 23 without colliding.
 */
const val OB_QUESTION_TYPE_OPTION_ICON = 0//icon + 选项名称
const val OB_QUESTION_TYPE_OPTION_IMAGE = 1//图片 + 选项名称
/**
 * This is the integer layout code 2. It is not the same thing as the string key "practiceSite",
 * which identifies a question rather than a layout.
 */
const val OB_QUESTION_TYPE_PRACTICE_SITE = 2//练习环节
const val OB_QUESTION_TYPE_OPTION_LEFT_CORNER = 3//左上角图标+选项名称
const val OB_QUESTION_TYPE_OPTION_TEXT = 4//选项名称
const val OB_QUESTION_TYPE_SELECTOR = 5//选择器
const val OB_QUESTION_TYPE_OPTION_BUTTON = 6//选择按钮
const val OB_QUESTION_TYPE_OPTION_DOUBLE_COLUMN = 7//双列选项卡
/**
 * The OB9 name prefix does not restart the numbering. For example, OB_9_QUESTION_TYPE_OPTION_IMAGE
 * is 8, while OB_QUESTION_TYPE_OPTION_IMAGE is 1, so the two are separate codes even though their
 * names nearly match.
 */
const val OB_9_QUESTION_TYPE_OPTION_IMAGE = 8//图片 + 选项名称(OB9)
const val OB_9_QUESTION_TYPE_RULER_VERTICAL = 9//尺子(垂直)
const val OB_9_QUESTION_TYPE_RULER_HORIZONTAL = 10//尺子（水平）
const val OB_9_QUESTION_TYPE_CURSOR = 11//游标
const val OB_9_QUESTION_TYPE_OPTION_ICON = 12//icon + 选项名称(OB9)，需要选择身体状态时可用
const val OB_9_QUESTION_TYPE_OPTION_SUBTITLE = 13 //选项名称 + 子标题(OB9)，可以单选
const val OB_9_QUESTION_TYPE_OPTION_IMAGE_GRADIENT = 14 //图片渐变效果+选项名称(与OB9_QUESTION_TYPE_OPTION_IMAGE 一致，只是样式不同)
const val OB_9_QUESTION_TYPE_ATMOSPHERE_CARD = 15 //气氛卡片，展示每个时段的生动的背景卡，拥有多种背景内容，可用于展示Welcome或者congratulate
/**
 * The OB10 codes 16–18 sit between the OB9 codes 15 and 19. A name prefix therefore does not tell
 * you which numeric range a code falls in.
 */
const val OB_10_QUESTION_TYPE_OB10_POLYMERIZATION = 16 //OB10聚合样式
const val OB_10_QUESTION_TYPE_OB10_OPTION_TEXT = 17 //OB10选项名称
const val OB_10_QUESTION_TYPE_OB10_ATMOSPHERE = 18 //OB10气氛卡片，展示每个时段的生动的背景卡，拥有多种背景内容，可用于展示Welcome或者congratulate

/**
 * The numbering continues after the OB10 codes, so 19 through 22 carry the OB9 prefix again.
 */
const val OB_9_QUESTION_TYPE_TRANSITION_ANIM = 19//基类动画类布局
const val OB_9_QUESTION_TYPE_TRANSITION_BANNER = 20//banner 条
const val OB_9_QUESTION_TYPE_CURVE_ANIMATION = 21//锻体效果
const val OB_9_QUESTION_TYPE_BODY_TYPE_NEW = 22//锻体效果（新的）


/**
 * Page type codes run from 1002 to 1006, far above the largest layout code, 22, so the two sets
 * cannot collide in one integer field. No constant here is set to 1001.
 */
const val OB_9_TURN_PAGE_TYPE_START = 1002 //翻页类型：开始页
const val OB_9_TURN_PAGE_TYPE_END_AWARD = 1003 //翻页类型：结束页，领取优惠
const val OB_9_TURN_PAGE_TYPE_END_DESIGN_FOR_YOU = 1004 //翻页类型：结束页，为您量身定制
const val OB_9_TURN_PAGE_TYPE_CHECK_BOX = 1005 //翻页类型：协议
const val OB_9_TURN_PAGE_TYPE_END_FIREWORK = 1006 //翻页类型：结束页，烟花特效页

/**
 * The four start keys all correspond by name to the single start type 1002. Each end or agreement
 * key has its own type: END_AWARD matches 1003, END_DESIGN_FOR_YOU matches 1004, CHECK_BOX matches
 * 1005 and END_FIREWORK matches 1006.
 */
const val OB_9_TURN_PAGE_KEY_START_1 = "turnPageStart1"
const val OB_9_TURN_PAGE_KEY_START_2 = "turnPageStart2"
const val OB_9_TURN_PAGE_KEY_START_3 = "turnPageStart3"
const val OB_9_TURN_PAGE_KEY_START_4 = "turnPageStart4"
const val OB_9_TURN_PAGE_KEY_END_AWARD = "turnPageEndAward"
const val OB_9_TURN_PAGE_KEY_END_DESIGN_FOR_YOU = "turnPageEndDesignForYou"
const val OB_9_TURN_PAGE_KEY_CHECK_BOX = "turnPageCheckBox"
const val OB_9_TURN_PAGE_KEY_END_FIREWORK = "turnPageEndFirework"
/**
 * Unlike the question keys, this value starts with a capital "O". It matches layout code 16 by
 * name only; nothing in this file links the two.
 */
const val OB_QUESTION_KEY_OB_POLYMERIZATION = "ObPolymerization"


/**
 * Each gender has one base body name and five body-type names numbered 1 to 5, starting at one.
 * Many option name groups further down start at zero instead.
 */
const val OB_IC_WOMAN_BODY_OB9 = "ic_woman_body_ob9"
const val OB_IC_WOMAN_BODY_TYPE_SELECT_1_OB9 = "ic_woman_body_type_select_1_ob9"
const val OB_IC_WOMAN_BODY_TYPE_SELECT_2_OB9 = "ic_woman_body_type_select_2_ob9"
const val OB_IC_WOMAN_BODY_TYPE_SELECT_3_OB9 = "ic_woman_body_type_select_3_ob9"
const val OB_IC_WOMAN_BODY_TYPE_SELECT_4_OB9 = "ic_woman_body_type_select_4_ob9"
const val OB_IC_WOMAN_BODY_TYPE_SELECT_5_OB9 = "ic_woman_body_type_select_5_ob9"
const val OB_IC_MAN_BODY_OB9 = "ic_man_body_ob9"
const val OB_IC_MAN_BODY_TYPE_SELECT_1_OB9 = "ic_man_body_type_select_1_ob9"
const val OB_IC_MAN_BODY_TYPE_SELECT_2_OB9 = "ic_man_body_type_select_2_ob9"
const val OB_IC_MAN_BODY_TYPE_SELECT_3_OB9 = "ic_man_body_type_select_3_ob9"
const val OB_IC_MAN_BODY_TYPE_SELECT_4_OB9 = "ic_man_body_type_select_4_ob9"
const val OB_IC_MAN_BODY_TYPE_SELECT_5_OB9 = "ic_man_body_type_select_5_ob9"

/**
 * These names come in male/female pairs for the same question, so a caller picks one member of
 * each pair by gender.
 */
const val OB_IMAGE_QUESTION_PRACTICE_TIME_MALE = "img_question_practice_time_male"
const val OB_IMAGE_QUESTION_PRACTICE_TIME_FEMALE = "img_question_practice_time_female"
const val OB_IMAGE_QUESTION_PERFECT_BODY_MALE = "img_question_perfect_body_male"
const val OB_IMAGE_QUESTION_PERFECT_BODY_FEMALE = "img_question_perfect_body_female"
const val OB_IMAGE_QUESTION_PLEASURE_RELAX_MALE = "img_question_pleasure_relax_male"
const val OB_IMAGE_QUESTION_PLEASURE_RELAX_FEMALE = "img_question_pleasure_relax_female"
const val OB_IMAGE_QUESTION_PLANK_SUPPORT_MALE = "img_question_plank_support_male"
const val OB_IMAGE_QUESTION_PLANK_SUPPORT_FEMALE = "img_question_plank_support_female"
const val OB_IMAGE_QUESTION_HIT_GROUND_WHEN_STANDING_MALE = "img_question_hit_ground_when_standing_male"
const val OB_IMAGE_QUESTION_HIT_GROUND_WHEN_STANDING_FEMALE =
    "img_question_hit_ground_when_standing_female"
/**
 * The value contains "female" twice, in both the middle and the suffix. It has to be matched
 * exactly, for example "img_question_level_female_option_2_female" for option 2.
 */
const val OB_IMAGE_QUESTION_LEVEL_FEMALE_OPTION_0_FEMALE = "img_question_level_female_option_0_female"
const val OB_IMAGE_QUESTION_LEVEL_FEMALE_OPTION_1_FEMALE = "img_question_level_female_option_1_female"
const val OB_IMAGE_QUESTION_LEVEL_FEMALE_OPTION_2_FEMALE = "img_question_level_female_option_2_female"
const val OB_IMAGE_QUESTION_LEVEL_FEMALE_OPTION_3_FEMALE = "img_question_level_female_option_3_female"
const val OB_IMAGE_QUESTION_GENDER_FEMALE_OPTION_0_FEMALE = "img_question_gender_female_option_0_female"
const val OB_IMAGE_QUESTION_GENDER_FEMALE_OPTION_1_FEMALE = "img_question_gender_female_option_1_female"
/**
 * These two names use the "ic_" prefix and an "_ob9" suffix, whereas the gender option names above
 * use "img_question_gender_...".
 */
const val OB_IMAGE_QUESTION_SEX_MAN = "ic_man_ob9"
const val OB_IMAGE_QUESTION_SEX_WOMAN = "ic_woman_ob9"
/**
 * The current and target body-type names each have options 0 to 2 per gender. That is 3 options ×
 * 2 genders × 2 questions, or 12 names, all built as
 * "img_question_body_type_{current|target}_{gender}_option_{n}_{gender}".
 */
const val OB_IMAGE_QUESTION_BODY_TYPE_CURRENT_MALE_OPTION_0_MALE =
    "img_question_body_type_current_male_option_0_male"
const val OB_IMAGE_QUESTION_BODY_TYPE_CURRENT_MALE_OPTION_1_MALE =
    "img_question_body_type_current_male_option_1_male"
const val OB_IMAGE_QUESTION_BODY_TYPE_CURRENT_MALE_OPTION_2_MALE =
    "img_question_body_type_current_male_option_2_male"
const val OB_IMAGE_QUESTION_BODY_TYPE_CURRENT_FEMALE_OPTION_0_FEMALE =
    "img_question_body_type_current_female_option_0_female"
const val OB_IMAGE_QUESTION_BODY_TYPE_CURRENT_FEMALE_OPTION_1_FEMALE =
    "img_question_body_type_current_female_option_1_female"
const val OB_IMAGE_QUESTION_BODY_TYPE_CURRENT_FEMALE_OPTION_2_FEMALE =
    "img_question_body_type_current_female_option_2_female"
const val OB_IMAGE_QUESTION_BODY_TYPE_TARGET_MALE_OPTION_0_MALE =
    "img_question_body_type_target_male_option_0_male"
const val OB_IMAGE_QUESTION_BODY_TYPE_TARGET_MALE_OPTION_1_MALE =
    "img_question_body_type_target_male_option_1_male"
const val OB_IMAGE_QUESTION_BODY_TYPE_TARGET_MALE_OPTION_2_MALE =
    "img_question_body_type_target_male_option_2_male"
const val OB_IMAGE_QUESTION_BODY_TYPE_TARGET_FEMALE_OPTION_0_FEMALE =
    "img_question_body_type_target_female_option_0_female"
const val OB_IMAGE_QUESTION_BODY_TYPE_TARGET_FEMALE_OPTION_1_FEMALE =
    "img_question_body_type_target_female_option_1_female"
const val OB_IMAGE_QUESTION_BODY_TYPE_TARGET_FEMALE_OPTION_2_FEMALE =
    "img_question_body_type_target_female_option_2_female"
/**
 * Each level option 0 to 3 has a plain name and a name with "_select" appended. For example,
 * option 2 gives "ic_level_option_2" and, when selected, "ic_level_option_2_select".
 */
const val OB_IMAGE_QUESTION_LEVEL_OPTION_0 = "ic_level_option_0"
const val OB_IMAGE_QUESTION_LEVEL_OPTION_1 = "ic_level_option_1"
const val OB_IMAGE_QUESTION_LEVEL_OPTION_2 = "ic_level_option_2"
const val OB_IMAGE_QUESTION_LEVEL_OPTION_3 = "ic_level_option_3"
const val OB_IMAGE_QUESTION_LEVEL_OPTION_0_SELECT = "ic_level_option_0_select"
const val OB_IMAGE_QUESTION_LEVEL_OPTION_1_SELECT = "ic_level_option_1_select"
const val OB_IMAGE_QUESTION_LEVEL_OPTION_2_SELECT = "ic_level_option_2_select"
const val OB_IMAGE_QUESTION_LEVEL_OPTION_3_SELECT = "ic_level_option_3_select"
const val OB_IMAGE_QUESTION_EXERCISING_WAY_FEMALE = "ic_exercising_way_female"
const val OB_IMAGE_QUESTION_HAVE_ATTRACTION_MALE = "ic_have_attraction_male"
const val OB_IMAGE_QUESTION_HAVE_ATTRACTION_FEMALE = "ic_have_attraction_female"
const val OB_IMAGE_QUESTION_HAVE_STATURE_MALE = "ic_have_stature_male"
const val OB_IMAGE_QUESTION_HAVE_STATURE_FEMALE = "ic_have_stature_female"
/**
 * The goal names are numbered 1 to 4, starting at one. A zero-based option index needs 1 added to
 * reach the matching name.
 */
const val OB_ACHIEVE_GOAL_1 = "ic_achieve_goal_1"
const val OB_ACHIEVE_GOAL_2 = "ic_achieve_goal_2"
const val OB_ACHIEVE_GOAL_3 = "ic_achieve_goal_3"
const val OB_ACHIEVE_GOAL_4 = "ic_achieve_goal_4"
/**
 * Motion-frequency names interleave plain and "_select" variants for options 0 to 3, so there are
 * 8 names, two per option.
 */
const val OB_IMAGE_QUESTION_MOTION_FREQUENCY_OPTION_0 = "ic_motion_frequency_option_0"
const val OB_IMAGE_QUESTION_MOTION_FREQUENCY_OPTION_0_SELECT = "ic_motion_frequency_option_0_select"
const val OB_IMAGE_QUESTION_MOTION_FREQUENCY_OPTION_1 = "ic_motion_frequency_option_1"
const val OB_IMAGE_QUESTION_MOTION_FREQUENCY_OPTION_1_SELECT = "ic_motion_frequency_option_1_select"
const val OB_IMAGE_QUESTION_MOTION_FREQUENCY_OPTION_2 = "ic_motion_frequency_option_2"
const val OB_IMAGE_QUESTION_MOTION_FREQUENCY_OPTION_2_SELECT = "ic_motion_frequency_option_2_select"
const val OB_IMAGE_QUESTION_MOTION_FREQUENCY_OPTION_3 = "ic_motion_frequency_option_3"
const val OB_IMAGE_QUESTION_MOTION_FREQUENCY_OPTION_3_SELECT = "ic_motion_frequency_option_3_select"

//BS 意愿强度
const val OB_IMAGE_QUESTION_IMPETUS_OPTION_MALE_0 = "ic_impetus_option_male_0"
/**
 * The male impetus names use the suffixes 0, 1, 3 and 5, while the general set uses 0 to 3.
 * Building a male name from index 2 would give "ic_impetus_option_male_2", which is not defined
 * here.
 */
const val OB_IMAGE_QUESTION_IMPETUS_OPTION_MALE_1 = "ic_impetus_option_male_1"
const val OB_IMAGE_QUESTION_IMPETUS_OPTION_MALE_3 = "ic_impetus_option_male_3"
const val OB_IMAGE_QUESTION_IMPETUS_OPTION_MALE_5 = "ic_impetus_option_male_5"
const val OB_IMAGE_QUESTION_IMPETUS_OPTION_0 = "ic_impetus_option_0"
const val OB_IMAGE_QUESTION_IMPETUS_OPTION_1 = "ic_impetus_option_1"
const val OB_IMAGE_QUESTION_IMPETUS_OPTION_2 = "ic_impetus_option_2"
const val OB_IMAGE_QUESTION_IMPETUS_OPTION_3 = "ic_impetus_option_3"


/**
 * The award names cover options 0 to 5, six in all, with no "_select" variants. The
 * special-occasion names that follow cover options 0 to 3.
 */
const val OB_IMAGE_QUESTION_AWARD_OPTION_0 = "ic_award_option_0"
const val OB_IMAGE_QUESTION_AWARD_OPTION_1 = "ic_award_option_1"
const val OB_IMAGE_QUESTION_AWARD_OPTION_2 = "ic_award_option_2"
const val OB_IMAGE_QUESTION_AWARD_OPTION_3 = "ic_award_option_3"
const val OB_IMAGE_QUESTION_AWARD_OPTION_4 = "ic_award_option_4"
const val OB_IMAGE_QUESTION_AWARD_OPTION_5 = "ic_award_option_5"
const val OB_IMAGE_QUESTION_SPECIAL_OCCASION_OPTION_0 = "ic_special_occasion_option_0"
const val OB_IMAGE_QUESTION_SPECIAL_OCCASION_OPTION_1 = "ic_special_occasion_option_1"
const val OB_IMAGE_QUESTION_SPECIAL_OCCASION_OPTION_2 = "ic_special_occasion_option_2"
const val OB_IMAGE_QUESTION_SPECIAL_OCCASION_OPTION_3 = "ic_special_occasion_option_3"

/**
 * Injured names cover options 0 to 5. Their "_select" counterparts are declared further down,
 * after the interest names, rather than next to these.
 */
const val OB_IMAGE_QUESTION_INJURED_OPTION_0 = "ic_injured_option_0"
const val OB_IMAGE_QUESTION_INJURED_OPTION_1 = "ic_injured_option_1"
const val OB_IMAGE_QUESTION_INJURED_OPTION_2 = "ic_injured_option_2"
const val OB_IMAGE_QUESTION_INJURED_OPTION_3 = "ic_injured_option_3"
const val OB_IMAGE_QUESTION_INJURED_OPTION_4 = "ic_injured_option_4"
const val OB_IMAGE_QUESTION_INJURED_OPTION_5 = "ic_injured_option_5"
/**
 * Each gender has one base cheeks name, plus option names numbered 1 to 3 starting at one, giving
 * 8 names in all.
 */
const val OB_CHANGE_CHEEKS_MALE = "ic_change_cheeks_male"
const val OB_CHANGE_CHEEKS_FEMALE = "ic_change_cheeks_female"
const val OB_CHANGE_CHEEKS_OPTION_MALE_1 = "ic_change_cheeks_option_male_1"
const val OB_CHANGE_CHEEKS_OPTION_MALE_2 = "ic_change_cheeks_option_male_2"
const val OB_CHANGE_CHEEKS_OPTION_MALE_3 = "ic_change_cheeks_option_male_3"
const val OB_CHANGE_CHEEKS_OPTION_FEMALE_1 = "ic_change_cheeks_option_female_1"
const val OB_CHANGE_CHEEKS_OPTION_FEMALE_2 = "ic_change_cheeks_option_female_2"
const val OB_CHANGE_CHEEKS_OPTION_FEMALE_3 = "ic_change_cheeks_option_female_3"
/**
 * These values begin with "ic_your_interested", while the matching question key is
 * "youInterested". Because the spellings differ, the question key cannot be reused directly as
 * part of these names.
 */
const val OB_YOUR_INTERESTED_OPTION_0 = "ic_your_interested_option_0"
const val OB_YOUR_INTERESTED_OPTION_1 = "ic_your_interested_option_1"
const val OB_YOUR_INTERESTED_OPTION_2 = "ic_your_interested_option_2"
const val OB_YOUR_INTERESTED_OPTION_3 = "ic_your_interested_option_3"
const val OB_YOUR_INTERESTED_OPTION_0_SELECT = "ic_your_interested_option_0_select"
const val OB_YOUR_INTERESTED_OPTION_1_SELECT = "ic_your_interested_option_1_select"
const val OB_YOUR_INTERESTED_OPTION_2_SELECT = "ic_your_interested_option_2_select"
const val OB_YOUR_INTERESTED_OPTION_3_SELECT = "ic_your_interested_option_3_select"
/**
 * These select variants pair one-to-one with the six plain injured names above. In each pair, the
 * only difference is the "_select" suffix.
 */
const val OB_IMAGE_QUESTION_INJURED_OPTION_0_SELECT = "ic_injured_option_0_select"
const val OB_IMAGE_QUESTION_INJURED_OPTION_1_SELECT = "ic_injured_option_1_select"
const val OB_IMAGE_QUESTION_INJURED_OPTION_2_SELECT = "ic_injured_option_2_select"
const val OB_IMAGE_QUESTION_INJURED_OPTION_3_SELECT = "ic_injured_option_3_select"
const val OB_IMAGE_QUESTION_INJURED_OPTION_4_SELECT = "ic_injured_option_4_select"
const val OB_IMAGE_QUESTION_INJURED_OPTION_5_SELECT = "ic_injured_option_5_select"
/**
 * Physical-state names cover options 0 to 3, and each option has a plain name and a "_select"
 * name. That is 8 names in total, for example "ic_physical_state_option_3_select" for a selected
 * option 3.
 */
const val OB_IMAGE_QUESTION_PHYSICAL_STATE_OPTION_0 = "ic_physical_state_option_0"
const val OB_IMAGE_QUESTION_PHYSICAL_STATE_OPTION_1 = "ic_physical_state_option_1"
const val OB_IMAGE_QUESTION_PHYSICAL_STATE_OPTION_2 = "ic_physical_state_option_2"
const val OB_IMAGE_QUESTION_PHYSICAL_STATE_OPTION_3 = "ic_physical_state_option_3"
const val OB_IMAGE_QUESTION_PHYSICAL_STATE_OPTION_0_SELECT = "ic_physical_state_option_0_select"
const val OB_IMAGE_QUESTION_PHYSICAL_STATE_OPTION_1_SELECT = "ic_physical_state_option_1_select"
const val OB_IMAGE_QUESTION_PHYSICAL_STATE_OPTION_2_SELECT = "ic_physical_state_option_2_select"
const val OB_IMAGE_QUESTION_PHYSICAL_STATE_OPTION_3_SELECT = "ic_physical_state_option_3_select"
