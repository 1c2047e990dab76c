/*
 * Wraps a list of CollectionData items as one data holder.
 */
package com.rendalor.cn.model.bean

data class CollectBean(val list: List<CollectionData>)
