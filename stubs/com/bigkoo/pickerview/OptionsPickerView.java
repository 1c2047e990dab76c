// Stand-in for Android-PickerView's com.bigkoo.pickerview.OptionsPickerView: picks from one list, or from a list and the sub-list of the chosen item, on wheels.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.contrarywind.adapter.ArrayWheelAdapter;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView first;
    private WheelView second;
    private int select1, select2;
    private boolean cyclic2;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        first = addWheel();
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    /** The second wheel shows subItems.get(index chosen on the first). */
    public void setPicker(List<T> items, List<List<T>> subItems) {
        first.setAdapter(new ArrayWheelAdapter<>(items));
        first.setCurrentItem(select1);
        if (subItems == null) return;
        if (second == null) second = addWheel();
        second.setCyclic(cyclic2);
        second.setAdapter(new ArrayWheelAdapter<>(subItems.get(select1)));
        second.setCurrentItem(select2);
        first.setOnItemSelectedListener(index -> {
            second.setAdapter(new ArrayWheelAdapter<>(subItems.get(index)));
            second.setCurrentItem(0);
        });
    }

    @Override
    void onConfirm(View v) {
        listener.onOptionsSelect(first.getCurrentItem(), second == null ? 0 : second.getCurrentItem(), 0, v);
    }

    public static class Builder {
        private final OptionsPickerView picker;

        public Builder(Context context, OnOptionsSelectListener listener) {
            picker = new OptionsPickerView(context, listener);
        }

        public Builder setTitleText(String title) {
            picker.title = title;
            return this;
        }

        /**
         * The third flag is ignored, because this stub has at most two wheels, unlike the library,
         * which has a third for three-level lists. cyclic2 reaches the second wheel only when
         * setPicker is next called with sub-lists.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            picker.first.setCyclic(cyclic1);
            picker.cyclic2 = cyclic2;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            picker.outSideCancelable = cancelable;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            picker.select1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            picker.select1 = option1;
            picker.select2 = option2;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return picker;
        }
    }
}
