package com.rendalor.kotlin.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import y3.h_2

/**
 * Passes the activity's own store and default factory, each wrapped in a lambda.
 */
fun <VM : ViewModel> ComponentActivity.viewModels(
    modelClass: Class<VM>
): Lazy<VM> {
    return h_2(modelClass, { viewModelStore }, { defaultViewModelProviderFactory })
}
