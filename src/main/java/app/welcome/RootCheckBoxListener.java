/*
 * Logs the root dialog's checkbox state and stores its inverse under IS_SHOW_ROOT, so checking the
 * box writes false and unchecking it writes true.
 */
package app.welcome;

import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.CommonDialog;

import app.debug.BleLogHelper;

public final class RootCheckBoxListener implements CommonDialog.OnCheckBoxListener {
    @Override
    public final void onCheckBoxEnable(boolean enabled) {
        String str = LogTags.TAG;
        BleLogHelper.logBoolean("onCheckBoxEnable ", enabled);
        // a checked box hides the root warning from now on
        SharedPrefsUtils.putValue(Boolean.valueOf(!enabled), "IS_SHOW_ROOT");
    }
}
