/*
 * Holds direct references to the views of the common dialog layout, so a dialog can set its title,
 * image, texts, checkbox, input field and two buttons without searching for them again. The
 * constructor resolves every field once, with findViewById under the given root. An id that is not
 * in the inflated layout leaves its field null.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of common_dialog_layout, the body of CommonDialog. The layout has no expressions, so
 * the views are found by id under the root once.
 */
public abstract class CommonDialogLayoutBinding extends ViewDataBinding {

    public final LinearLayout llDialogBgk;

    public final TextView title;

    public final ImageView image;

    public final TextView messageDescription;

    public final TextView message;

    public final CheckBox cbShow;

    public final EditText etText;

    public final View vLine;

    public final TextView negtive;

    public final View columnLine;

    public final TextView positive;

    /**
     * The lookups run after super, so the root is already registered with the base binding. Each
     * field is final and keeps the view found here, so a view swapped into the tree later is not
     * picked up.
     */
    public CommonDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // findViewById searches the whole subtree of root, root included, and returns the first
        // view with a matching id.
        this.llDialogBgk = root.findViewById(R.id.ll_dialog_bgk);
        this.title = root.findViewById(R.id.title);
        this.image = root.findViewById(R.id.image);
        this.messageDescription = root.findViewById(R.id.message_description);
        this.message = root.findViewById(R.id.message);
        this.cbShow = root.findViewById(R.id.cb_show);
        this.etText = root.findViewById(R.id.et_text);
        this.vLine = root.findViewById(R.id.v_line);
        this.negtive = root.findViewById(R.id.negtive);
        this.columnLine = root.findViewById(R.id.column_line);
        this.positive = root.findViewById(R.id.positive);
    }
}
