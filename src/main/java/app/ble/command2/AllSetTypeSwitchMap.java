/*
 * Maps each EAllSetType ordinal to a switch case number. Only SPO2H_NIGHT_AUTO_DETECT gets 1, and
 * every other ordinal stays 0.
 */
package app.ble.command2;

import com.veepoo.protocol.model.enums.EAllSetType;

public abstract class AllSetTypeSwitchMap {
	public static final int[] $SwitchMap$com$veepoo$protocol$model$enums$EAllSetType = new int[EAllSetType.values().length];

	static {
		// If that constant is missing from EAllSetType at run time, the NoSuchFieldError is
		// swallowed and the table stays all zero.
		try {
			$SwitchMap$com$veepoo$protocol$model$enums$EAllSetType[EAllSetType.SPO2H_NIGHT_AUTO_DETECT.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
