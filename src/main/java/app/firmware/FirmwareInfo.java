/*
 * Decodes the firmware details a device reports. A packed version code becomes a dotted version
 * string, and a platform type number is mapped to a vendor name; toString prints all four values.
 */
package app.firmware;

import app.format.CommonUtils;

public final class FirmwareInfo {
    public final int platformCode;
    public final String protocolVersion;
    public final String version;
    public final String braceletTypeName;

    public FirmwareInfo(int versionCode, int platformType, int platformCode, String protocolVersion) {
        this.platformCode = platformCode;
        this.protocolVersion = protocolVersion;
        // Takes three bytes, high to low. For example, 0x010203 (66051) gives "1.2.3", and any
        // bits above bit 23 are ignored.
        this.version = ((versionCode >> 16) & 255) + "." + ((versionCode >> 8) & 255) + "." + (versionCode & 255);
        String typeName;
        // Types 0 to 10 map to vendor names; any other value, including a negative one, gives
        // "unknown".
        switch (platformType) {
            case 0:
                typeName = "Nordic";
                break;
            case 1:
                typeName = "Dialog";
                break;
            case 2:
                typeName = "MTK";
                break;
            case 3:
                typeName = "Android";
                break;
            case 4:
                typeName = "Beken";
                break;
            case 5:
                typeName = "Pixart";
                break;
            case 6:
                typeName = "Realtek";
                break;
            case 7:
                typeName = "OnMicro";
                break;
            case 8:
                typeName = "Goodix";
                break;
            case 9:
                typeName = "SiFli";
                break;
            case 10:
                typeName = "Airoha";
                break;
            default:
                typeName = "unknown";
                break;
        }
        this.braceletTypeName = typeName;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FirmwareInfo{braceletTypeName='");
        sb.append(this.braceletTypeName);
        sb.append("', platformCode=");
        sb.append(this.platformCode);
        sb.append(", version='");
        sb.append(this.version);
        sb.append("', protocolVersion='");
        // Produces, for example, FirmwareInfo{braceletTypeName='Nordic', platformCode=5,
        // version='1.2.3', protocolVersion='x'}.
        return CommonUtils.appendTwoStrings(sb, this.protocolVersion, "'}");
    }
}
