// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector sorts with (kinds 5 to 9);
// no served package has them under this name.
package imagestream;

import java.util.Comparator;

public class StreamComparator implements Comparator<Object> {
    public final int kind;

    public StreamComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
