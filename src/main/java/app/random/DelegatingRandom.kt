package app.random

import kotlin.random.Random

/**
 * 随机数委托实现
 *
 * 由子类提供委托的 java.util.Random 实例
 *
 * @see ThreadLocalRandomImpl
 */
abstract class DelegatingRandom : Random() {

    /**
     * 获取委托的随机数实例
     *
     * @return Java Random 实例
     */
    abstract fun getDelegate(): java.util.Random

    /**
     * Only nextInt() is forwarded to the delegate here.
     */
    override fun nextInt(): Int = getDelegate().nextInt()
}
