/*
 * Stores an interval's bounds, default, step and unit as JSON strings and exposes the numbers as
 * floats via parsing getters and string-writing setters.
 */
package com.rendalor.cn.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObQuestionIntervalBean(
    @SerializedName("max_value")
    var maxValue: String = "",
    @SerializedName("min_value")
    var minValue: String = "",
    @SerializedName("default_value")
    var defaultValue: String = "",
    @SerializedName("gap")
    var gap: String = "",
    @SerializedName("unit")
    var unit: String = ""
): Parcelable{

    fun getMaxValue(): Float {
        return try {
            // Text that fails to parse, such as "abc", yields 0f; "10" yields 10.0.
            maxValue.toFloat()
        } catch (e:Exception){
            0f
        }
    }

    fun getMinValue(): Float {
        return try {
            minValue.toFloat()
        } catch (e:Exception){
            0f
        }
    }

    fun getDefaultValue(): Float {
        return try {
            defaultValue.toFloat()
        } catch (e:Exception){
            0f
        }
    }

    fun getGap(): Float {
        return try {
            // Falls back to 1f, not 0f, so an unparseable gap gives a step of one.
            gap.toFloat()
        } catch (e:Exception){
            1f
        }
    }

    fun setMaxValue(value:Float) {
        // Writes the Float's string form: 5f becomes "5.0", which the getter reads back as 5.0.
        maxValue = value.toString()
    }

    fun setMinValue(value:Float){
        minValue = value.toString()
    }

    fun setDefaultValue(value:Float){
        defaultValue = value.toString()
    }

    fun setGap(value:Float){
        gap = value.toString()
    }
}
