package mapper

import com.rendalor.h2.model.Plan

/** A plan as the one-row list of the plan page's single-card sections. */
fun Plan.toItems(): List<Plan> = listOf(this)
