/*
 * Maps BTInfo.BTStatus ordinals to the case numbers 1, 2 and 3 for CONNECTED, DISCONNECTED and
 * BROADCASTING, so a switch can index the array by ordinal. Any other status reads 0.
 */
package app.ble.command2;

import com.veepoo.protocol.model.datas.BTInfo;

public abstract class BTStatusSwitchMap {
	public static final int[] $SwitchMap$com$veepoo$protocol$model$datas$BTInfo$BTStatus = new int[BTInfo.BTStatus.values().length];

	static {
		$SwitchMap$com$veepoo$protocol$model$datas$BTInfo$BTStatus[BTInfo.BTStatus.CONNECTED.ordinal()] = 1;
		$SwitchMap$com$veepoo$protocol$model$datas$BTInfo$BTStatus[BTInfo.BTStatus.DISCONNECTED.ordinal()] = 2;
		$SwitchMap$com$veepoo$protocol$model$datas$BTInfo$BTStatus[BTInfo.BTStatus.BROADCASTING.ordinal()] = 3;
	}
}
