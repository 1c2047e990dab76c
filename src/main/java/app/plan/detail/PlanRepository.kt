package app.plan.detail

import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.Plan

/**
 * Plan details kept on the device by program id: shown before the network copy arrives and
 * updated with local progress after a practice.
 */
object PlanRepository {
    /** An empty Plan when none is stored. */
    @JvmStatic
    fun getPlan(programId: Int): Plan = KVDataStore.instance.getPlan(programId.toString()) ?: Plan()

    @JvmStatic
    fun getCachedPlan(programId: Int): Plan = getPlan(programId)

    @JvmStatic
    fun savePlan(plan: Plan) = KVDataStore.instance.putPlan(plan.programId.toString(), plan)

    @JvmStatic
    fun updatePlan(plan: Plan) = savePlan(plan)
}
