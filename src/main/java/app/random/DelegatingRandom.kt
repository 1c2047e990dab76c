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
     * nextInt() and nextBits() are forwarded to the delegate here; nextBits keeps the upper
     * bitCount bits of one delegate int, and 0 bits give 0.
     */
    override fun nextInt(): Int = getDelegate().nextInt()

    override fun nextBits(bitCount: Int): Int =
        getDelegate().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
