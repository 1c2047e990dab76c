/*
 * Carries the weight-plan fields needed to open an intelligence report, with Gson keys in snake
 * case, and derives two percentages from the initial, goal and current weights. Both percentages
 * start from max, the weight still to lose from the start, and share the rule that no loss yields
 * 0. processText returns 0 when the goal lies above the start and applies no upper cap. progress
 * caps its result at 100.
 */
package com.rendalor.h2.model

import app.util3.CommonUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IntelligenceReportJumpBean(
    @SerializedName("user_schedule_id") var userScheduleId: String = "",
    @SerializedName("current_weight") var currentWeight: Float = 0f,
    @SerializedName("goal_weight") var goalWeight: Float = 0f,
    @SerializedName("init_weight") var initWeight: Float = 0f,
    @SerializedName("create_time") var createTime: Long = 0,
    @SerializedName("report_id") var reportId: String = "",
    @SerializedName("member_level") var memberLevel: Int = 0,
    @SerializedName("session_days") var sessionDays: Int = 0,
    @SerializedName("goal_type") var goalType: Int = 0,
) : Serializable {
    /**
     * Positive when the goal is below the initial weight; for example, 70 initial and 60 goal give
     * 10.
     */
    val max: Float
        get() = initWeight - goalWeight

    val processText: Int
        get() = when {
            // A goal above the initial weight gives 0 here, while progress has no such branch.
            max < 0f -> 0
            // A goal equal to the start counts as complete unless the current weight has risen
            // above it.
            max == 0f -> when {
                currentWeight > initWeight -> 0
                else -> 100
            }
            else -> {
                val current = initWeight - currentWeight
                when {
                    current <= 0 -> 0
                    else -> {
                        // Nothing limits this result to 100, so a value computed when the current
                        // weight is past the goal is returned as is.
                        CommonUtil.divideScaled(current, max, 2).times(100).toInt()
                    }
                }
            }
        }

    val progress: Int
        get() = when (max) {
            0f -> {
                when {
                    currentWeight > initWeight -> 0
                    else -> 100
                }
            }
            else -> {
                val current = initWeight - currentWeight
                when {
                    current <= 0 -> 0
                    else -> {
                        // The ratio is scaled by 100 before it is compared with the cap below.
                        val progress = CommonUtil.divideScaled(current, max, 2).times(100)
                        when {
                            progress >= 100 -> 100
                            else -> {
                                progress.toInt()
                            }
                        }
                    }
                }
            }
        }

    val isVip: Boolean
        get() {
            // Levels 0 and 1 are not VIP; only 2 and above are.
            return memberLevel > 1
        }
}
