// Stands in for Android-PickerView's OptionsPickerView: one to three linked wheels of options.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel();
        wheel2 = items2 == null ? null : addWheel();
        wheel3 = items3 == null ? null : addWheel();
        setValues(wheel1, texts(items1));
        wheel1.setOnValueChangedListener((p, o, n) -> refresh2());
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> refresh3());
        refresh2();
    }

    private void refresh2() {
        if (wheel2 == null) return;
        int i = wheel1.getValue();
        setValues(wheel2, texts(i < items2.size() ? items2.get(i) : null));
        refresh3();
    }

    private void refresh3() {
        if (wheel3 == null) return;
        int i = wheel1.getValue(), j = wheel2.getValue();
        List<List<T>> level = i < items3.size() ? items3.get(i) : null;
        setValues(wheel3, texts(level != null && j < level.size() ? level.get(j) : null));
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null && wheel1 != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
