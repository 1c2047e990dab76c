/*
 * Lazily fetches a ViewModel through a supplied store and factory, and caches the instance after
 * the first read. Both producers run only when value is first read, not at construction.
 */
package app.common.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * 在androidx.lifecycle.ViewModelLazy基础上加一个ViewModelProvider.Factory
 */
class ViewModelLazy2<VM : ViewModel>(
    private val viewModelClass: Class<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cachedViewModel: VM? = null

    override val value: VM
        get()  {
            return cachedViewModel ?: run {
                val factory = factoryProducer.invoke()
                val store = storeProducer.invoke()
                // The provider returns the instance the store already holds for this class, if
                // there is one, and creates one through the factory otherwise.
                ViewModelProvider(store, factory).get(viewModelClass).also { cachedViewModel = it }
            }
        }

    override fun isInitialized(): Boolean = cachedViewModel != null
}
