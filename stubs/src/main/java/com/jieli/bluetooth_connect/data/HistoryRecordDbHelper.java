// Stand-in for the JieLi Bluetooth connection library (com.jieli.bluetooth_connect, vendor, not served): the devices
// connected before, newest first, at most MAX_RECORDS of them (kept in memory here).
package com.jieli.bluetooth_connect.data;

import android.bluetooth.BluetoothDevice;
import java.util.ArrayList;
import java.util.List;

public class HistoryRecordDbHelper {
    public static final int MAX_RECORDS = 10;

    public static class HistoryRecord {
        public final String address;
        public final String name;
        public final int connectWay;
        public String mappedAddress;

        HistoryRecord(String address, String name, int connectWay) {
            this.address = address;
            this.name = name;
            this.connectWay = connectWay;
        }
    }

    private final List<HistoryRecord> records = new ArrayList<>();

    public synchronized List<HistoryRecord> getRecords() {
        return new ArrayList<>(records);
    }

    private HistoryRecord put(BluetoothDevice device, int connectWay) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).address.equalsIgnoreCase(device.getAddress())) {
                records.remove(i);
                break;
            }
        }
        HistoryRecord record = new HistoryRecord(device.getAddress(), device.getName(), connectWay);
        records.add(0, record);
        return record;
    }

    /** Trims the list to MAX_RECORDS, dropping the oldest. */
    public static void a(HistoryRecordDbHelper helper) {
        synchronized (helper) {
            while (helper.records.size() > MAX_RECORDS) helper.records.remove(helper.records.size() - 1);
        }
    }

    /** Records a connection to the device by the given way (BLE, SPP ...). */
    public static void e(HistoryRecordDbHelper helper, BluetoothDevice device, int connectWay) {
        if (device == null) return;
        synchronized (helper) {
            helper.put(device, connectWay);
        }
        a(helper);
    }

    /** Records a connection together with the device's other (mapped) address. */
    public static void b(HistoryRecordDbHelper helper, BluetoothDevice device, int connectWay, String mappedAddress) {
        if (device == null) return;
        synchronized (helper) {
            helper.put(device, connectWay).mappedAddress = mappedAddress;
        }
        a(helper);
    }
}
