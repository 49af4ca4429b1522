// Stand-in for SXR watch SDK internals (vendor, not served) that BleEventReceiver (kind 0, the OTA steps) uses.
package ota;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Reads a firmware file whole. */
public final class FirmwareReader {
    private FirmwareReader() {
    }

    public static byte[] read(String path) throws IOException {
        if (path == null) {
            throw new IOException("no firmware file");
        }
        return Files.readAllBytes(new File(path).toPath());
    }
}
