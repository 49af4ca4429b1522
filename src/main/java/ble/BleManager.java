package ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import app.ble.command.BleCommandSender;
import app.core.BleHelper;
import app.util3.DataUtils;
import com.dradanor.orunningplus.OSportApplication;

import java.util.UUID;

/**
 * The GATT link of the YC watches that BleCommandSender frames its commands onto: it connects to a
 * watch by address, finds the writable characteristics (the first is the command characteristic,
 * the second, if any, the data characteristic), turns on notifications and reports the link state
 * to BleCommandSender (3 = disconnected, 9 = notifications on, which starts the handshake). Each
 * completed write lets the sender's queue go on. The watch's service UUIDs are not known from the
 * callers, so characteristics are chosen by their properties. Incoming frames go to the sender's
 * handler of their group, history frames (group 5) to BleHelper.
 */
@SuppressLint("MissingPermission")
public final class BleManager {
    /** The standard Client Characteristic Configuration descriptor. */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static BleManager instance;

    /** The ATT MTU of the link; 23 until the watch agrees to a larger one. */
    public static int mtu = 23;

    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothAdapter.LeScanCallback scanCallback;
    public boolean scanning;
    /** True while a connect is wanted; BleCommandSender clears it once the link is ready (state 10). */
    public boolean connectPending;
    public int writeRetryCount;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic dataCharacteristic;
    /** The address last connected to, restored by MessageHandler (what 0 and 1). */
    public Object savedTarget;
    public Object savedOptions;
    private String lastName = "";

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /** Takes the application context and the adapter; what 0 of MessageHandler opens this way. */
    public static void open(BleManager manager, Context context) {
        manager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        manager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /** Drops the link of the shared manager (MessageHandler what 3). */
    public static void close(Context context) {
        BleManager manager = getInstance();
        if (manager.gatt != null) {
            manager.gatt.disconnect();
            manager.gatt.close();
            manager.gatt = null;
        }
        manager.commandCharacteristic = null;
        manager.dataCharacteristic = null;
    }

    public void connect(String mac, String name, boolean autoConnect) {
        if (context == null) {
            open(this, OSportApplication.getContext());
        }
        savedTarget = mac;
        lastName = name;
        if (bluetoothAdapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            DataUtils.logToFile("BleManager connect: no adapter or no valid address " + mac);
            BleCommandSender.getInstance().setConnectState(3);
            return;
        }
        connectPending = true;
        close(context);
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(mac);
        gatt = device.connectGatt(context, autoConnect, gattCallback);
    }

    /** Connects again to the saved address; [attempt] is only logged. */
    public void retry(int attempt) {
        DataUtils.logToFile("BleManager retry " + attempt);
        if (savedTarget instanceof String) {
            connect((String) savedTarget, lastName, false);
        }
    }

    /** Keeps [target] as the saved address and, when [reconnect] is set, connects to it. */
    public void updateTarget(Object target, Object options, boolean reconnect) {
        savedTarget = target;
        savedOptions = options;
        if (reconnect && target instanceof String) {
            connect((String) target, lastName, false);
        }
    }

    public boolean writeRaw(byte[] data) {
        return write(commandCharacteristic, data);
    }

    public boolean write(BluetoothGattCharacteristic characteristic, byte[] data) {
        if (gatt == null || characteristic == null) {
            DataUtils.logToFile("BleManager write: not connected");
            return false;
        }
        characteristic.setValue(data);
        return gatt.writeCharacteristic(characteristic);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.requestMtu(247);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mtu = 23;
                BleCommandSender.getInstance().setConnectState(3);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtu = newMtu;
            }
            g.discoverServices();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattCharacteristic notify = null;
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    if ((p & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        if (commandCharacteristic == null) {
                            commandCharacteristic = c;
                        } else if (dataCharacteristic == null) {
                            dataCharacteristic = c;
                        }
                    }
                    if (notify == null && (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        notify = c;
                    }
                }
            }
            if (dataCharacteristic == null) {
                dataCharacteristic = commandCharacteristic;
            }
            if (notify == null || commandCharacteristic == null) {
                DataUtils.logToFile("BleManager: the watch offers no command link");
                g.disconnect();
                return;
            }
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CCC_DESCRIPTOR);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(descriptor);
            } else {
                BleCommandSender.getInstance().setConnectState(9);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            BleCommandSender.getInstance().setConnectState(9);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            BleCommandSender sender = BleCommandSender.getInstance();
            sender.gattWriteFinished = true;
            sender.sendNextFrame();
        }

        /**
         * A frame from the watch (group, key, the frame's length low byte first, data, CRC) to the sender's handler of
         * its group: 2 the watch's answers to the get commands, 5 its history (to BleHelper), 6 its real-time data, 9 the
         * dial transfer, 0x7E the file transfer; any other group answers a setting or control command with its code (1,
         * 3, 4). In the handshake (state 9) the time's answer goes on to the function table (513), as the function
         * table's answer goes on to the chip scheme.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            DataUtils.logToFile("BleManager notify " + (value == null ? 0 : value.length) + " bytes");
            if (value == null || value.length < 6) return;
            int group = value[0] & 255, key = value[1] & 255;
            byte[] data = java.util.Arrays.copyOfRange(value, 4, value.length - 2);
            BleCommandSender sender = BleCommandSender.getInstance();
            switch (group) {
                case 2: sender.handleNotify(key, data.length, data); break;
                case 5: BleHelper.onHistoryFrame(group << 8 | key, data); break;
                case 6: sender.handleHealthData(key, data); break;
                case 9: sender.handleCommandReply(key, data); break;
                case 0x7E: sender.handleFileStatus(key, data); break;
                default:
                    boolean handshake = group == 1 && key == 0 && sender.connectState == 9 && sender.dataCallback == null;
                    sender.handleResponse(1, data);
                    if (handshake) sender.sendCommand(513, null, new byte[0]);
            }
        }
    };
}
