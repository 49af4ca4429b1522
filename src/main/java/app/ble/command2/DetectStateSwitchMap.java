/*
 * Maps DetectState ordinals to case numbers: PROGRESS is 1, SUCCESS 2, FAILED 3, BUSY 4 and
 * LOW_POWER 5. The array is sized to the enum when the class loads, so any constant not listed
 * reads 0.
 */
package app.ble.command2;

import com.veepoo.protocol.model.enums.DetectState;

public abstract class DetectStateSwitchMap {
	public static final int[] $SwitchMap$com$veepoo$protocol$model$enums$DetectState = new int[DetectState.values().length];

	static {
		$SwitchMap$com$veepoo$protocol$model$enums$DetectState[DetectState.PROGRESS.ordinal()] = 1;
		$SwitchMap$com$veepoo$protocol$model$enums$DetectState[DetectState.SUCCESS.ordinal()] = 2;
		$SwitchMap$com$veepoo$protocol$model$enums$DetectState[DetectState.FAILED.ordinal()] = 3;
		$SwitchMap$com$veepoo$protocol$model$enums$DetectState[DetectState.BUSY.ordinal()] = 4;
		$SwitchMap$com$veepoo$protocol$model$enums$DetectState[DetectState.LOW_POWER.ordinal()] = 5;
	}
}
