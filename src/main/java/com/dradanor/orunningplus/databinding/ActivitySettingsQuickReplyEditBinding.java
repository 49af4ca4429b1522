/*
 * Gives a screen typed access to layout activity_settings_quick_reply_edit. Six views are passed
 * to the constructor, and etContent and replyInput are looked up in the inflated root by id.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

/**
 * Binding of layout activity_settings_quick_reply_edit: one final field per view.
 */
public abstract class ActivitySettingsQuickReplyEditBinding extends ViewDataBinding {

    public final EditText a;

    public final ImageView b;

    public final LinearLayout c;

    public final RelativeLayout d;

    public final ToolbarTextView e;

    public final ThemeTextView f;

    public final EditText etContent;

    public final TextView replyInput;

    public ActivitySettingsQuickReplyEditBinding(DataBindingComponent bindingComponent, View root, EditText a, ImageView b, LinearLayout c, RelativeLayout d, ToolbarTextView e, ThemeTextView f) {
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        // etContent must be an EditText or null. replyInput, typed TextView, also accepts an
        // EditText, since EditText extends TextView. Both lookups are independent of the argument
        // a, even though a is also an EditText.
        this.etContent = root.findViewById(com.dradanor.orunningplus.R.id.et_content);
        this.replyInput = root.findViewById(com.dradanor.orunningplus.R.id.reply_input);
    }

}
