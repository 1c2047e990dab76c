/*
 * Key prefix for the per-user collection list kept by CollectionData.
 */
@file:JvmName("CollectionDataKt")

package com.rendalor.cn.model.bean

internal const val COLLECTION_LIST = "collection_list"
