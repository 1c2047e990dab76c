package app.random

/**
 * 线程本地随机数实现
 *
 * 从 [RandomHolder] 取得委托的 Random 实例。
 *
 * @see RandomHolder 存储持有者
 */
class ThreadLocalRandomImpl : DelegatingRandom() {

    /**
     * 随机数存储持有者
     */
    private val implStorage = RandomHolder()

    /**
     * The instance is fetched from RandomHolder on every call and is not cached in this class.
     */
    override fun getDelegate(): java.util.Random {
        return implStorage.get()
    }
}
