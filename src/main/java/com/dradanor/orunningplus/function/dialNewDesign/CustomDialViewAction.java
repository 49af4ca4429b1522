/*
 * A no-argument callback, run through Kotlin's Function0, that records the given child view as the
 * dial view's last view. The kind passed at construction picks the variant. Kinds 2 and 3 also
 * call updateSelectedView after recording, and every kind except 1 writes a debug log first. It
 * always returns Unit.INSTANCE, so callers get no useful result.
 */
package com.dradanor.orunningplus.function.dialNewDesign;

import android.view.View;

import com.dradanor.orunningplus.utils.AppConstants;
import com.dradanor.orunningplus.utils.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomDialViewAction implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 4 takes the default branch, which does
     * the same as kinds 0 and 4.
     */
    public final int kind;
    public final CustomDialView2 view;
    public final View targetView;

    public CustomDialViewAction(CustomDialView2 customDialView2, View view, int kind) {
        this.kind = kind;
        this.view = customDialView2;
        this.targetView = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final CustomDialView2 customDialView2 = this.view;
        final View view = this.targetView;
        // In kinds 2 and 3, setLastView runs before updateSelectedView, so the update is made only
        // after the new view has been recorded.
        switch (this.kind) {
            case 0: {
                int constant = CustomDialView2.DEFAULT_VALUE;
                String tag = AppConstants.TAG;
                AppLogger.logDebug("时间视图大小改变");
                customDialView2.setLastView(view);
                return Unit.INSTANCE;
            }
            // The only branch that records the view without logging.
            case 1:
                customDialView2.setLastView(view);
                return Unit.INSTANCE;
            case 2: {
                int constant = CustomDialView2.DEFAULT_VALUE;
                String tag = AppConstants.TAG;
                AppLogger.logDebug("时间视图大小改变");
                customDialView2.setLastView(view);
                customDialView2.updateSelectedView();
                return Unit.INSTANCE;
            }
            case 3: {
                int constant = CustomDialView2.DEFAULT_VALUE;
                String tag = AppConstants.TAG;
                AppLogger.logDebug("时间视图大小改变");
                customDialView2.setLastView(view);
                customDialView2.updateSelectedView();
                return Unit.INSTANCE;
            }
            case 4: {
                int constant = CustomDialView2.DEFAULT_VALUE;
                String tag = AppConstants.TAG;
                AppLogger.logDebug("时间视图大小改变");
                customDialView2.setLastView(view);
                return Unit.INSTANCE;
            }
            default: {
                int constant = CustomDialView2.DEFAULT_VALUE;
                String tag = AppConstants.TAG;
                AppLogger.logDebug("时间视图大小改变");
                customDialView2.setLastView(view);
                return Unit.INSTANCE;
            }
        }
    }
}
