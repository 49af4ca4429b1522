/*
 * Trims a byte payload to a requested length and builds a transport Command carrying it under
 * packet code 0x0603, with either a caller-given write type or the default GATT write type.
 */
package app.command;

import android.bluetooth.BluetoothGatt;

import com.realsil.sdk.bbpro.core.transportlayer.Command;

public abstract class CommandSender {

    /**
     * When data holds at least length bytes only the first length are kept, e.g. 10 bytes with
     * length 4 keeps bytes 0 to 3; a shorter array is used whole, never padded.
     */
    public static void sendWithType(int writeType, int length, byte[] data) {
        if (data.length >= length) {
            byte[] writeData = new byte[length];
            System.arraycopy(data, 0, writeData, 0, length);
            data = writeData;
        }
        new Command.Builder().writeType(writeType).packet(0x0603, data).build();
    }

    /**
     * Same trimming as sendWithType but fixed to BluetoothGatt.WRITE_TYPE_DEFAULT; input shorter
     * than outputLen is used unchanged.
     */
    public static void sendData(byte[] input, int outputLen) {
        if (input.length >= outputLen) {
            byte[] output = new byte[outputLen];
            System.arraycopy(input, 0, output, 0, outputLen);
            input = output;
        }
        new Command.Builder().writeType(BluetoothGatt.WRITE_TYPE_DEFAULT).packet(0x0603, input).build();
    }
}
