/*
 * Only forwards its two constructors, so this wheel draws, scrolls and reports selections exactly
 * as CustomSelectPickerView does.
 */
package com.eldaza.futang.assistant.utils.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 日期选择用的滚轮（custom_date_picker 的年、月、日、时、分），与CustomSelectPickerView相同
 */
public class DatePickerView extends CustomSelectPickerView {

    public DatePickerView(Context context) {
        super(context);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
