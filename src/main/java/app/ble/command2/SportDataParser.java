/*
 * Starts, stops and decodes step-count frames in one of two layouts, picked by sportDataType at
 * construction. Type 0 reads a big-endian step count, derives calories and distance from the
 * stored height, and adds triaxial readings. Any other type reads step, distance and calories
 * directly from little-endian fields. receive stores the listener and then calls handler, which
 * reports a SportData on every call, with zero or default fields when the frame is too short.
 */
package app.ble.command2;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.listener.base.IListener;
import com.veepoo.protocol.listener.data.ISportDataListener;
import com.veepoo.protocol.model.datas.SportData;
import com.veepoo.protocol.shareprence.VpSpGetUtil;
import com.veepoo.protocol.util.SportUtil;
import com.veepoo.protocol.util.VpBleByteUtil;
import com.veepoo.protocol.BaseCommand;
import constants.CommandCodes;

public final class SportDataParser extends BaseCommand {

	public ISportDataListener sportDataListener;
	public final int sportDataType;

	public SportDataParser(int type){
		this.sportDataType = type;
	}

	@Override
	public void startSportData(BluetoothClient mClient, String address, BleWriteResponse mWrite){
		// Only type 0 sends SPORT_DATA_START after the base call. Every other type makes just the
		// base call.
		switch(this.sportDataType){
			case 0:
				super.startSportData(mClient, address,mWrite);
				super.send(CommandCodes.SPORT_DATA_START,mClient,address,mWrite);
				break;
			default:
				super.startSportData(mClient, address,mWrite);
		}
	}

	@Override
	public void stopSportData(BluetoothClient mClient, String address, BleWriteResponse mWrite){
		// Only type 1 sends SPORT_DATA_STOP. A type-0 parser therefore sends an extra start
		// command but stops with the base call alone.
		switch(this.sportDataType){
			case 1:
				super.stopSportData(mClient, address,mWrite);
				super.send(CommandCodes.SPORT_DATA_STOP, mClient,address,mWrite);
				break;
			default:
				super.stopSportData(mClient, address,mWrite);
		}
	}

	@Override
	public final void receive(byte[] receivedDatas, IListener listener) {
		// Both branches do the same work: store the listener, then parse.
		switch(this.sportDataType){
			case 0:
				sportDataListener = (ISportDataListener)listener;
				handler(receivedDatas);
				break;
			default:
				sportDataListener = (ISportDataListener)listener;
				handler(receivedDatas);
		}
	}
	@Override
	public final void handler(byte[] datas) {
		switch(this.sportDataType){
			case 0: {
				super.handler(datas);

				String[] hexStrArr = VpBleByteUtil.byte2HexToStrArr(datas);
				SportData sportData = new SportData();
				int step = 0;
				// The step count is read only when there are more than 6 entries and byte 5 is 00.
				// Bytes 1 to 4 are then joined big-endian, so 00 00 01 2C gives 300.
				if (hexStrArr.length > 6) {
					String first = hexStrArr[5];
					if (first.equals("00") && datas.length > 4) {
						String[] sdatas = VpBleByteUtil.byte2HexToStrArr(datas);
						String[] subsdatas = new String[4];
						System.arraycopy(sdatas, 1, subsdatas, 0, 4);
						String finalString = "";
						for (String s : subsdatas) {
							finalString += s;
						}

						// An all-FF field is read as 0 steps. Any other value above 7FFFFFFF makes
						// Integer.valueOf throw NumberFormatException.
						if (finalString.equals("FFFFFFFF")) {
							finalString = "0";
						}
						step = Integer.valueOf(finalString, 16);
					}
				}
				// Height and the new-step-calculation flag come from stored preferences through
				// the base context. The flag also sets calcType to 1 or 0.
				int height = VpSpGetUtil.getVpSpVariInstance(context).getPersonHeight();

				boolean support_calc_step_new = VpSpGetUtil.getVpSpVariInstance(context).isSupportCalcStepNew();
				double calcKcal = SportUtil.getKcal(step, height, 3, support_calc_step_new);
				double ddis = SportUtil.getDistance3(step, height);

				sportData.setStep(step);
				sportData.setKcal(calcKcal);
				sportData.setDis(ddis);

				if (support_calc_step_new) {
					sportData.setCalcType(1);
				} else {
					sportData.setCalcType(0);
				}

				// Each axis takes its low byte from bytes 6 to 8 and its high byte from bytes 11
				// to 13; a shorter frame leaves the axes at 0.
				if (datas.length > 13) {
					// The high byte is not masked, so its sign carries through. For example, low
					// 0x10 with high 0xFF gives -256 | 16 = -240.
					short xData = (short) ((datas[6] & 0xFF) | (datas[11] << 8));
					short yData = (short) ((datas[7] & 0xFF) | (datas[12] << 8));
					short zData = (short) ((datas[8] & 0xFF) | (datas[13] << 8));
					sportData.setTriaxialX(xData);
					sportData.setTriaxialY(yData);
					sportData.setTriaxialZ(zData);
				}

				sportDataListener.onSportDataChange(sportData);
			}
				break;
			default:
				super.handler(datas);
				SportData oldSportData = new SportData();
				// For types other than 0, a frame under 20 bytes reports a SportData with no
				// fields set. Fields are little-endian: bytes 2-5 are steps, 6-9 distance in
				// thousandths, and 10-13 calories in tenths. For example, bytes 6-9 of E8 03 00 00
				// give 1000 / 1000 = 1.0.
				if(datas.length >= 20){
					String[] hexStrArr = VpBleByteUtil.byte2HexToStrArr(datas);
					int step = parseHexValue(hexStrArr[5] + hexStrArr[4] + hexStrArr[3] + hexStrArr[2]);
					double dis = parseHexValue(hexStrArr[9] + hexStrArr[8] + hexStrArr[7] + hexStrArr[6]) / 1000.0;
					double kcal = parseHexValue(hexStrArr[13] + hexStrArr[12] + hexStrArr[11] + hexStrArr[10]) / 10.0;
					oldSportData.setStep(step);
					// getPositionDouble is given 3 places for distance and 1 for calories.
					// calcType 2 marks this layout.
					oldSportData.setDis(SportUtil.getPositionDouble(dis, 3));
					oldSportData.setKcal(SportUtil.getPositionDouble(kcal, 1));
					oldSportData.setCalcType(2);
				}
				sportDataListener.onSportDataChange(oldSportData);
		}
	}

	/**
	 * Parses an eight-digit hex string as an int and maps FFFFFFFF to 0. Any other value above
	 * 7FFFFFFF makes Integer.valueOf throw NumberFormatException.
	 */
	public static int parseHexValue(String hexValue) {
		if (hexValue.equals("FFFFFFFF")) {
			hexValue = "0";
		}
		return Integer.valueOf(hexValue, 16);
	}
}
