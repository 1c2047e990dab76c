/*
 * Callback interface that receives the HotZone passed on each click.
 */
package com.rendalor.h2.widget

import com.rendalor.h2.model.HotZone

interface HotZoneClickListener {
    fun onHotZoneClick(hotZone: HotZone)
}
