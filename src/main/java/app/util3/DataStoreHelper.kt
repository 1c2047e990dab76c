package app.util3

import com.rendalor.h2.components.datastore.KVDataStore

/**
 * Objects kept as JSON: this is KVDataStore's default store.
 */
object DataStoreHelper {
    @JvmStatic
    val instance get() = KVDataStore.instance
}
