/*
 * Holds six mutable onboarding values, each with a fixed starting default and no logic of its own.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9

import com.rendalor.h2.basic.BasicViewModel

class ObViewModel : BasicViewModel() {
    var selection = 0
    var durationDays = 30
    var percentLimit: Int = 50
    var threshold = 45
    var step = 2
    var stage = 1
}
