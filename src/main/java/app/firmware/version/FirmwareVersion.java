package app.firmware.version;

import java.util.Locale;

public abstract class FirmwareVersion {
    /**
     * Set raw before calling any parse method; each one overwrites major, minor, patch, build and
     * text.
     */
    public long raw;           // The raw version value.
    public int major;          // Major version number (first component).
    public int minor;          // Minor version number (second component).
    public int patch;          // Patch number (third component).
    public int build;          // Build/revision number (fourth component).
    public String prefix = "";
    public String suffix = "";
    public int format;
    public String text;        // String representation

    // Splits the raw value into its components according to the given type code.
    public final void parseFromType(int format) {
        switch (format) {
            case 517:
                // Four 8-bit fields, most significant byte first.
                major = (int) ((raw >> 24) & 0xFF);
                minor = (int) ((raw >> 16) & 0xFF);
                patch = (int) ((raw >> 8) & 0xFF);
                build = (int) (raw & 0xFF);
                // Locale.US keeps the digits ASCII whatever the default locale is.
                text = String.format(Locale.US, "%d.%d.%d.%d", major, minor, patch, build);
                break;
            case 518:
                // 8-bit, 8-bit, 16-bit and 32-bit fields, from the high bits down.
                major = (int) ((raw >> 56) & 0xFF);
                minor = (int) ((raw >> 48) & 0xFF);
                patch = (int) ((raw >> 32) & 0xFFFF);
                // The cast keeps all 32 bits, so a field of 0x80000000 or more reads as a negative
                // build.
                build = (int) (raw & 0xFFFFFFFFL);
                text = String.format(Locale.US, "%d.%d.%d.%d", major, minor, patch, build);
                break;
            default:
                // Any other type: the raw value as a plain number.
                major = (int) raw;
                minor = 0;
                patch = 0;
                build = 0;
                text = String.valueOf(raw);
                break;
        }
    }

    // Parses the compact version format based on the raw value.
    public final void parseCompact(boolean isCompact) {
        if (isCompact) {
            // 4-bit, 8-bit, 15-bit and 5-bit fields, from the low bits up.
            major = (int) (raw & 0x0F);
            minor = (int) ((raw >> 4) & 0xFF);
            patch = (int) ((raw >> 12) & 0x7FFF);
            build = (int) ((raw >> 27) & 0x1F);
            text = String.format(Locale.US, "%d.%d.%d.%d", major, minor, patch, build);
        } else {
            major = (int) raw;
            minor = 0;
            patch = 0;
            build = 0;
            text = String.valueOf(raw);
        }
    }

    // Parses the legacy version format based on the raw value.
    public final void parseLegacy(boolean isLegacy) {
        if (isLegacy) {
            // Four 8-bit fields, least significant byte first.
            major = (int) (raw & 0xFF);
            minor = (int) ((raw >> 8) & 0xFF);
            patch = (int) ((raw >> 16) & 0xFF);
            build = (int) ((raw >> 24) & 0xFF);
            text = String.format(Locale.US, "%d.%d.%d.%d", major, minor, patch, build);
        } else {
            major = (int) raw;
            minor = 0;
            patch = 0;
            build = 0;
            text = String.valueOf(raw);
        }
    }
}
