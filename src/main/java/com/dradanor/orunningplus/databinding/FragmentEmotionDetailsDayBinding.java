package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout fragment_emotion_details_day: one final field per view.
 */
public abstract class FragmentEmotionDetailsDayBinding extends ViewDataBinding {

    public final Button button;

    public final DateSelectView dateSelectView;

    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final LinearLayout linearLayout;

    public final LevelProgressRoundBar progressBar;

    public final ColumnarChatView chartView;

    public final RelativeLayout relativeLayout;

    public final ThemeTextView textView1;

    public final ThemeTextView textView2;

    public final ThemeTextView textView3;

    public final ThemeTextView textView4;

    public final ThemeTextView textView5;

    public final ThemeTextView textView6;

    public final ThemeTextView textView7;

    public final ThemeTextView textView8;

    public final ThemeTextView textView9;

    public final ThemeTextView textView10;

    public final ThemeTextView textView11;

    public final ThemeTextView textView12;

    public final ThemeTextView textView13;

    public final ThemeTextView textView14;

    public final ThemeTextView textView15;

    public final ThemeTextView textView16;

    public final ThemeTextView textView17;

    public final ThemeTextView textView18;

    public final ThemeTextView textView19;

    public FragmentEmotionDetailsDayBinding(DataBindingComponent bindingComponent, View root, Button button, DateSelectView dateSelectView, View line1, View line2, View line3, View line4, LinearLayout linearLayout, LevelProgressRoundBar progressBar, ColumnarChatView chartView, RelativeLayout relativeLayout, ThemeTextView textView1, ThemeTextView textView2, ThemeTextView textView3, ThemeTextView textView4, ThemeTextView textView5, ThemeTextView textView6, ThemeTextView textView7, ThemeTextView textView8, ThemeTextView textView9, ThemeTextView textView10, ThemeTextView textView11, ThemeTextView textView12, ThemeTextView textView13, ThemeTextView textView14, ThemeTextView textView15, ThemeTextView textView16, ThemeTextView textView17, ThemeTextView textView18, ThemeTextView textView19) {
        super((Object) bindingComponent, root, 0);
        this.button = button;
        this.dateSelectView = dateSelectView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.chartView = chartView;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
    }

}
