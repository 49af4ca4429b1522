// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (the manufacturer data of a BLE
// advertisement, read from its AD structures); no served package has them under this name.
package app.dfu.bluetooth;

import android.util.SparseArray;

public class SpecScanRecord {
    private final SparseArray<byte[]> manufacturerData = new SparseArray<>();

    public static SpecScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        SpecScanRecord record = new SpecScanRecord();
        int pos = 0;
        while (pos < scanRecord.length) {
            int length = scanRecord[pos] & 0xFF;
            if (length == 0 || pos + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[pos + 1] & 0xFF;
            if (type == 0xFF && length >= 3) {
                int companyId = (scanRecord[pos + 2] & 0xFF) | ((scanRecord[pos + 3] & 0xFF) << 8);
                byte[] data = new byte[length - 3];
                System.arraycopy(scanRecord, pos + 4, data, 0, data.length);
                record.manufacturerData.put(companyId, data);
            }
            pos += length + 1;
        }
        return record;
    }

    public byte[] getManufacturerSpecificData(int companyId) {
        return manufacturerData.get(companyId);
    }
}
