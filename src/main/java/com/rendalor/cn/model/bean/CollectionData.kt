/*
 * Holds one collected item (id, type, cover, title) and keeps each user's list of them in
 * KVDataStore, keyed by COLLECTION_LIST plus the current uid.
 */
package com.rendalor.cn.model.bean

import app.util.UserManager

import com.rendalor.h2.components.datastore.KVDataStore
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class CollectionData(
    val id: String,
    val type: Int,
    @SerializedName("logo_cover")
    val logoCover: String,
    val title: String,
) {
    companion object {
        @JvmStatic
        fun get(): MutableList<CollectionData>? {
            // Reads the stored JSON back as a list of CollectionData for the current user; the
            // nullable return leaves callers handling an absent list.
            return KVDataStore.instance
                .getObject<MutableList<CollectionData>>(
                    COLLECTION_LIST + UserManager.getUid(),
                    object : TypeToken<List<CollectionData>>() {}.type
                )
        }

        @JvmStatic
        fun save(list: MutableList<CollectionData>) {
            // Replaces the whole list under this uid, so pass the full edited list.
            KVDataStore.instance.putObject(COLLECTION_LIST + UserManager.getUid(), list)
        }
    }
}
