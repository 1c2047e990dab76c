/*
 * Carries a user's collected sessions and plans as one Serializable value, with equality and
 * hashing based on both lists.
 */
package com.rendalor.cn.module.my.viewmodel

import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import java.io.Serializable
import java.util.ArrayList

class MyCollectEntity (val sessions: ArrayList<Session> = ArrayList(),val plans:ArrayList<Plan>  = ArrayList()):Serializable {
    fun getEmptyType():Int{
        // Returns 1 only when there are sessions but no plans. Any other case, including both
        // lists empty, returns 0.
        return if (plans.isEmpty() && sessions.isNotEmpty()) 1 else 0
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyCollectEntity) return false

        if (sessions != other.sessions) return false
        if (plans != other.plans) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessions.hashCode()
        // Combines the two list hashes with the 31 multiplier, matching the fields compared in
        // equals.
        result = 31 * result + plans.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyCollectEntity(sessions=$sessions, plans=$plans)"
    }
}
