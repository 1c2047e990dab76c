package com.rendalor.cn.module.my.viewmodel

import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import java.io.Serializable
import java.util.ArrayList

class MyCollectEntity (val session: ArrayList<Session> = ArrayList(),val plan:ArrayList<Plan>  = ArrayList()):Serializable {
    /**
     * Returns 1 only when there are sessions but no plans; both empty, or any plans present, give
     * 0.
     */
    fun getEmptyType():Int{
        return if (plan.isEmpty() && session.isNotEmpty()) 1 else 0
    }
    /**
     * Equality compares list contents, so it depends on the equals of Session and Plan; hashCode
     * mixes the same two lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyCollectEntity) return false

        if (session != other.session) return false
        if (plan != other.plan) return false

        return true
    }

    override fun hashCode(): Int {
        var result = session.hashCode()
        result = 31 * result + plan.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyCollectEntity(session=$session, plan=$plan)"
    }
}
