package com.dradanor.orunningplus.view.pickerView.listener;

import android.view.View;

/** Told the picked row of each wheel of an options picker when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
