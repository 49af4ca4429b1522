// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (size of the send buffer); no served package has them under this name.
package buffer;

public class BufferSizes {
    public static int calculate(int checkValue, int payloadSize, int blocks) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
