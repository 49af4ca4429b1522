/*
 * Maps enum ordinals to small case numbers so a switch can branch on an int: SMS gets 1 and PHONE
 * 2 for ESocailMsg, and SUPPORT gets 1, SUPPORT_OPEN 2 and SUPPORT_CLOSE 3 for EFunctionStatus.
 */
package app.ble.command2;

import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.ESocailMsg;

/**
 * Ordinal lookup tables used by switches over ESocailMsg and EFunctionStatus.
 */
public abstract class EnumSwitchMap {
    /**
     * Sized to the enum's constant count when the class loads, so every constant not listed maps
     * to 0, which matches none of the case numbers here.
     */
    public static final int[] $SwitchMap$com$veepoo$protocol$model$enums$ESocailMsg = new int[ESocailMsg.values().length];
    public static final int[] $SwitchMap$com$veepoo$protocol$model$enums$EFunctionStatus;

    static {
        // NoSuchFieldError is ignored so that a constant missing from the enum at run time leaves
        // its entry at 0 instead of failing class loading.
        try {
            $SwitchMap$com$veepoo$protocol$model$enums$ESocailMsg[ESocailMsg.SMS.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$veepoo$protocol$model$enums$ESocailMsg[ESocailMsg.PHONE.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$veepoo$protocol$model$enums$EFunctionStatus = new int[EFunctionStatus.values().length];
        try {
            $SwitchMap$com$veepoo$protocol$model$enums$EFunctionStatus[EFunctionStatus.SUPPORT.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$veepoo$protocol$model$enums$EFunctionStatus[EFunctionStatus.SUPPORT_OPEN.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$veepoo$protocol$model$enums$EFunctionStatus[EFunctionStatus.SUPPORT_CLOSE.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) {}
    }
}
