package res;

import com.dradanor.orunningplus.R;

/** Styles and themes the code passes to dialogs (R.style). */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int BottomDialog = R.style.BottomDialog;
    public static final int CustomDialog = R.style.CustomDialog;
    public static final int loading_dialog = R.style.loading_dialog;
}
