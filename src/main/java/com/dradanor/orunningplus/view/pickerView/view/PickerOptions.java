package com.dradanor.orunningplus.view.pickerView.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.pickerView.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a picker builder collects: texts, colours, labels, start rows and the listener. */
public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String titleText = "";
    public int iconRes;
    public String submitText = "OK";
    public String cancelText = "Cancel";
    public int titleColor = Color.BLACK;
    public int submitColor = Color.parseColor("#057dff");
    public int cancelColor = Color.parseColor("#057dff");
    public int titleBgColor = Color.parseColor("#f5f5f5");
    public int bgColor = Color.WHITE;
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public int titleSize = 18;
    public boolean outSideCancelable = true;
    public boolean isDialog = false;
    public boolean centerLabel = true;
    public ViewGroup decorView;
    public int layoutRes;
    public Object customListener;

    public String label1, label2, label3;
    public boolean cyclic1, cyclic2, cyclic3;
    public int option1, option2, option3;

    // Time picker: the shown date, its range and the labels of year, month, day, hour, minute, second.
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] timeLabels = {"", "", "", "", "", ""};
    public boolean timeCyclic = false;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
