/*
 * Wraps the five feedback tag groups parsed from the "list" field and maps a feeling code from 1
 * to 5 to its icon, its hint strings and its label. All four mappers switch on the same constants,
 * and any code outside 2 to 5, including 0 or a negative value, falls through to the BAD
 * resources.
 */
package com.rendalor.cn.model.bean

import com.rendalor.cn.lite.R
import com.google.gson.annotations.SerializedName

import app.ctx.AppGlobals

import java.io.Serializable

/**
 * Description：修习反馈
 */
data class FeedBackTagEntity(
    @SerializedName("list")
    val list: FeedBackListEntity = FeedBackListEntity(),
) : Serializable {
    /**
     * These feeling codes match the JSON keys "1" to "5" and the TagEntity types in
     * FeedBackListEntity.
     */
    companion object {
        /**
         * 不错
         */
        const val GOOD = 3

        /**
         * 一般
         */
        const val MIDDLE = 2

        /**
         * 很差
         */
        const val BAD = 1

        /**
         * 不太好
         */
        const val NOT_GOOD = 4

        /**
         * 不太差
         */
        const val NOT_BAD = 5

        /**
         * Picks the normal-state drawable for a feeling, so feel 4 gives
         * icon_feedback_not_good_normal and feel 9 gives the bad icon.
         */
        @JvmStatic
        fun getFeelIconRes(feel: Int): Int {
            return when (feel) {
                GOOD -> {
                    R.drawable.icon_feedback_good_normal
                }
                MIDDLE -> {
                    R.drawable.icon_feedback_middle_normal
                }
                NOT_GOOD -> {
                    R.drawable.icon_feedback_not_good_normal
                }
                NOT_BAD -> {
                    R.drawable.icon_feedback_not_bad_normal
                }
                else -> {
                    R.drawable.icon_feedback_bad_normal
                }
            }
        }

        /**
         * Hint for creating a topic after feedback, chosen by the same mapping as the icon.
         */
        @JvmStatic
        fun getFeelCreateTopicHintRes(feel: Int): Int {
            return when (feel) {
                GOOD -> {
                    R.string.create_topic_feedback_hint_good
                }
                MIDDLE -> {
                    R.string.create_topic_feedback_hint_middle
                }
                NOT_GOOD -> {
                    R.string.create_topic_feedback_hint_not_good
                }
                NOT_BAD -> {
                    R.string.create_topic_feedback_hint_not_bad
                }
                else -> {
                    R.string.create_topic_feedback_hint_bad
                }
            }
        }

        /**
         * Same mapping again, returning the record-screen variant of each hint string.
         */
        @JvmStatic
        fun getRecordPracticeGuideRes(feel: Int): Int {
            return when (feel) {
                GOOD -> {
                    R.string.record_create_topic_feedback_hint_good
                }
                MIDDLE -> {
                    R.string.record_create_topic_feedback_hint_middle
                }
                NOT_GOOD -> {
                    R.string.record_create_topic_feedback_hint_not_good
                }
                NOT_BAD -> {
                    R.string.record_create_topic_feedback_hint_not_bad
                }
                else -> {
                    R.string.record_create_topic_feedback_hint_bad
                }
            }
        }

        @JvmStatic
        fun getFeelText(feel: Int): String {
            // Reads the array through AppGlobals.get() on every call.
            val feelArray =  AppGlobals.get().resources.getStringArray(R.array.perception_feedback_normal)
           // The array is indexed by the feeling code itself, so index 0 is never read and the
           // array needs at least six entries; NOT_BAD (5) reads feelArray[5], and any unknown
           // code reads feelArray[1].
           return when (feel) {
                GOOD -> {
                    feelArray[3]
                }
                MIDDLE -> {
                    feelArray[2]
                }
                NOT_GOOD -> {
                    feelArray[4]
                }
                NOT_BAD -> {
                    feelArray[5]
                }
                else -> {
                    feelArray[1]
                }
            }
        }
    }
}
