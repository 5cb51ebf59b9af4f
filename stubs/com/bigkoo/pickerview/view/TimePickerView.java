// Stands in for Android-PickerView's TimePickerView: year, month and day wheels (1900 to 2100),
// starting at today.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker year, month, day;

    public TimePickerView(PickerOptions options) {
        super(options);
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setMinValue(1900);
        year.setMaxValue(2100);
        month.setMinValue(1);
        month.setMaxValue(12);
        NumberPicker.OnValueChangeListener fixDays = (p, o, n) -> fixDays();
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        // Any start date, date range or set of shown fields held in options is not read here,
        // whereas the library's picker applies them.
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        fixDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    private void fixDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMinValue(1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
