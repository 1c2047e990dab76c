/*
 * Keeps observers from receiving values that were set before they subscribed. A version counter
 * starts at -1 and each setValue increments it. Each observer is wrapped with the counter's value
 * at registration, and the wrapper forwards a value only once the counter has moved past it. Null
 * values are dropped unless allowNullValue is set. Wrappers compare equal by their inner observer,
 * so removeObserver can take the plain observer and still find the registered wrapper.
 */
package com.rendalor.kotlin.extensions.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 1.观察者只接收注册之后设置的数据，不会收到注册前的旧数据
 * 2.支持发送可空数据，默认不支持
 */
public class UnPeekLiveData<T> extends LiveData<T> {

    public final AtomicInteger version = new AtomicInteger(-1);
    /**
     * 是否允许设置空数据,默认不可以发送空数据
     */
    public boolean allowNullValue;

    public final UnPeekObserver wrapObserver(@NonNull Observer<? super T> observer, int version) {
        return new UnPeekObserver(observer, version);
    }

    /**
     * 包装观察者，记录注册时的版本号
     */
    @Override
    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<? super T> observer) {
        // Example: if version is 2 at registration, the current value that LiveData delivers on
        // activation is skipped, because 2 is not greater than 2. The next setValue makes it 3,
        // and that value is delivered.
        super.observe(lifecycleOwner, wrapObserver(observer, version.get()));
    }

    /**
     * 包装观察者，记录注册时的版本号
     */
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrapObserver(observer, version.get()));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Only an UnPeekObserver is passed through as is. Any other observer is wrapped with a
        // placeholder version, since equality ignores the version.
        if (observer.getClass().isAssignableFrom(UnPeekLiveData.UnPeekObserver.class)) {
            super.removeObserver(observer);
        } else {
            // 将observer替换为wrapObserver，防止removeObserver失效（equals只比较内部的observer）
            super.removeObserver(wrapObserver(observer, -1));
        }
    }

    /**
     * 获取对象时加了一个版本验证，对象赋值的时候，会改变对象里的version，通知所有历史观察者；
     */
    public class UnPeekObserver implements Observer<T> {
        /**
         * 保存自身的observer对象，用于最终回调onChanged()
         */
        public final Observer<? super T> observer;
        /**
         * 记录该包裹类创建时的版本号，
         * 只有当前的版本号大于它时才回调onChanged()方法
         */
        public int version;

        public UnPeekObserver(@NonNull Observer<? super T> observer, int version) {
            this.observer = observer;
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UnPeekObserver that = (UnPeekObserver) o;
            return Objects.equals(observer, that.observer);
        }

        /**
         * 只有在注册之后发生过赋值（setValue()中版本号加1），
         * 并且数据不为空或允许空数据时才回调
         */
        @Override
        public void onChanged(T t) {
            if (UnPeekLiveData.this.version.get() > this.version) {
                if (t != null || allowNullValue) {
                    observer.onChanged(t);
                }
            }
        }

        /**
         * 与equals()保持一致，只根据内部的observer计算
         */
        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }
    }

    @Override
    public void setValue(T value) {
        // Incremented before super.setValue dispatches, so wrappers already see the new version in
        // onChanged.
        version.getAndIncrement();
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        // postValue ends in setValue on the main thread, and that is where the version is
        // incremented.
        super.postValue(value);
    }


}
