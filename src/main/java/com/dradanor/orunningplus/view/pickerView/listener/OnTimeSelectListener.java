package com.dradanor.orunningplus.view.pickerView.listener;

import android.view.View;

import java.util.Date;

/** Told the picked date of a time picker when the user confirms. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
