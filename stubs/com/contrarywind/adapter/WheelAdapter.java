// Stand-in for the Android-PickerView wheel's com.contrarywind.adapter.WheelAdapter (the items a WheelView shows).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
