/*
 * Extension functions that give a Fragment a lazily created ViewModel, choosing which
 * ViewModelStore holds it and which factory builds it. Every variant goes through
 * createViewModelLazy, which falls back to the fragment's own default factory.
 */
@file:JvmName("FragmentKt")

package com.rendalor.kotlin.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.common.extensions.ViewModelLazy2

fun <VM : ViewModel> Fragment.activityViewModels(
    modelClass: Class<VM>
): Lazy<VM> = createViewModelLazy(modelClass, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: Class<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }

    return ViewModelLazy2(viewModelClass, storeProducer, factoryPromise)
}

fun <VM : ViewModel> Fragment.viewModels(modelClass: Class<VM>): Lazy<VM> {
    // The model lives in the activity's store, so one activity shares it, yet it is built with the
    // fragment's default factory.
    return createViewModelLazy(modelClass, { requireActivity().viewModelStore })
}

/**
 * A view model of the fragment's own store.
 */
fun <VM : ViewModel> Fragment.lazyViewModel(modelClass: Class<VM>): Lazy<VM> = createViewModelLazy(modelClass, { viewModelStore })
