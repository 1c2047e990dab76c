/*
 * Extension functions that give a ComponentActivity a lazily created ViewModel of a given class,
 * taken from its own store and default factory.
 */
@file:JvmName("ActivityKt")

package com.rendalor.kotlin.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.common.extensions.ViewModelLazy2

fun <VM : ViewModel> ComponentActivity.viewModels(
    modelClass: Class<VM>
): Lazy<VM> {
    return ViewModelLazy2(modelClass, { viewModelStore }, { defaultViewModelProviderFactory })
}

fun <VM : ViewModel> ComponentActivity.lazyViewModel(modelClass: Class<VM>): Lazy<VM> = viewModels(modelClass)
