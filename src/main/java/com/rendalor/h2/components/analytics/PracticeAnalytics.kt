/*
 * Gathers practice event properties in an ordered map through chained setters and sends them as
 * one analytics event with track. The constructor records action_type and action_mediatype. Each
 * setter overwrites its own key and returns the same instance. The entrance code lives in shared
 * companion state and is read when track runs, so setEntrance or startSession should come before
 * track.
 */
package com.rendalor.h2.components.analytics

import app.util3.AnalyticsUtil
import java.io.Serializable

class PracticeAnalytics(actionType: String, actionMediaType: String) : Serializable {
    /**
     * LinkedHashMap keeps first-insertion order, so keys reach the JSON in the order first set,
     * and setting a key again keeps its position.
     */
    private val properties: LinkedHashMap<String, Any?>
    private val mediaTypeKey = "action_mediatype"

    init {
        properties = LinkedHashMap()
        setActionType(actionType)
        properties.put(mediaTypeKey, actionMediaType)
    }

    fun track(eventName: String) {
        try {
            // The entrance is read at send time, not at construction: an object built before
            // setEntrance(602) still sends 602, or 601 if the entrance was never set.
            properties.put("entrance", entrance)
            val obj = JsonObject()
            for (entry in properties.entries) {
                // An empty media type is left out: PracticeAnalytics("play", "").track(e) sends no
                // action_mediatype key.
                if (entry.key == mediaTypeKey
                    && entry.value is String
                    && (entry.value as String).isEmpty()
                ) {
                    continue
                }
                obj.put(entry.key, entry.value)
            }
            AnalyticsUtil.trackTimedEvent(eventName, obj)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun setActionDays(actionDays: Int?): PracticeAnalytics {
        properties.put("action_days", actionDays)
        return this
    }

    fun setActionFreeType(actionFreeType: Int?): PracticeAnalytics {
        properties.put("action_free_type", actionFreeType)
        return this
    }

    fun setActionLessonIdDyjs(actionLessonId: String?): PracticeAnalytics {
        properties.put("action_lesson_id_dyjs", actionLessonId)
        return this
    }

    fun setActionLessonName(actionLessonName: String?): PracticeAnalytics {
        properties.put("action_lesson_name", actionLessonName)
        return this
    }

    fun setActionName(actionName: String?): PracticeAnalytics {
        properties.put("action_name", actionName)
        return this
    }

    fun setActionProjectIdDyjs(actionProjectId: String?): PracticeAnalytics {
        properties.put("action_project_id_dyjs", actionProjectId)
        return this
    }

    fun setActionTimes(actionTimes: Int?): PracticeAnalytics {
        properties.put("action_times", actionTimes)
        return this
    }

    fun setActionTotalDays(actionTotalDays: Int?): PracticeAnalytics {
        properties.put("action_total_days", actionTotalDays)
        return this
    }

    fun setActionType(actionType: String?): PracticeAnalytics {
        properties.put("action_type", actionType)
        return this
    }

    fun setActionVipInfo(actionVipInfo: Int?): PracticeAnalytics {
        properties.put("action_vip_info", actionVipInfo)
        return this
    }

    fun setExitActionName(exitActionName: String?): PracticeAnalytics {
        properties.put("exit_action_name", exitActionName)
        return this
    }

    fun setExitActionNums(exitActionNums: Int?): PracticeAnalytics {
        properties.put("exit_action_nums", exitActionNums)
        return this
    }

    fun setExitActionPoseTimes(exitActionPoseTimes: Int?): PracticeAnalytics {
        properties.put("exit_action_pose_times", exitActionPoseTimes)
        return this
    }

    fun setFirstTrain(isFirstTrain: Boolean?): PracticeAnalytics {
        properties.put("isfirst_train", isFirstTrain)
        return this
    }

    fun setPlayCalorie(playCalorie: Int?): PracticeAnalytics {
        properties.put("play_calorie", playCalorie)
        return this
    }

    fun setPlayTimes(playTimes: Int?): PracticeAnalytics {
        properties.put("play_times", playTimes)
        return this
    }

    companion object {
        /**
         * Shared by all instances; 601 until changed.
         */
        private var entrance = 601

        private var startTime: Long = 0

        fun setStartTime(startTime: Long) {
            PracticeAnalytics.startTime = startTime
        }

        /**
         * Sets the entrance and stamps the start time with the current clock.
         */
        fun startSession(entrance: Int) {
            PracticeAnalytics.entrance = entrance
            setStartTime(System.currentTimeMillis())
        }

        /**
         * Where the next practice is opened from (601 home, 602 recent, 603 practice tab, ...).
         */
        fun setEntrance(entrance: Int) {
            PracticeAnalytics.entrance = entrance
        }

        /**
         * Unlike the instance track(String), this only sets the entrance and sends nothing, like
         * the alias on the line before it.
         */
        fun setPracticeSource(entrance: Int) = setEntrance(entrance)
        fun track(entrance: Int) = setEntrance(entrance)
    }
}
