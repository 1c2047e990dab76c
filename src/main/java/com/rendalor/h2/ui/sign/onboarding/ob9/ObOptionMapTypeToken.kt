/*
 * Carries the full generic map type that Gson needs to parse the onboarding answers.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9

import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.google.gson.reflect.TypeToken

class ObOptionMapTypeToken : TypeToken<Map<String?, List<ObQuestionOptionBean?>?>?>()
