/*
 * Enumerates OTA acknowledgement and upgrade states, each paired with an integer code that differs
 * from its ordinal.
 */
package app.ota;

public enum OtaAckCode {
    OTA_ACK_OK(0),
    OTA_ACK_CMD_INVAILD(1),
    OTA_ACK_OFFSET_ERROR(2),
    OTA_ACK_CRC_ERROR(3),
    OTA_ACK_LENGTH_ERROR(4),
    OTA_ACK_TAG_ERROR(5),
    OTA_ACK_PROJECT_ERROR(6),
    OTA_ACK_PROTOCOL_VERSION_ERROR(7),
    OTA_ACK_FILE_ITEM_ERROR(8),
    OTA_ACK_FILE_TYPE_ERROR(9),
    OTA_ACK_PACK_TYPE_ERROR(0x0a),
    OTA_ACK_FILE_SIZE_ERROR(0x0b),
    OTA_ACK_FILE_OFFSET_ERROR(0x0c),
    OTA_ACK_FILE_ADDR_ERROR(0x0d),
    OTA_ACK_FILE_NAME_ERROR(0x0e),
    OTA_ACK_FILE_ITEM_LEN_ERROR(0x0f),
    /**
     * Codes are not contiguous: 0x10, 0x12 and 0x13 have no constant, so a code cannot serve as an
     * array index.
     */
    OTA_UNKNOWN(0x11),
    OTA_ACK_TIMEOUT_ERROR(0x14),
    OTA_ACK_LOW_BATTERY_ERROR(0x15),
    OTA_ACK_PACKAGE_RESEND(0x16),
    OTA_ACK_OTHER_ERROR(0x80),
    /**
     * The 997 to 999 and -1 codes lie outside the byte range the other constants use.
     */
    OTA_UPGRADE_CANCEL(997),
    OTA_UPGRADE_ING(998),
    OTA_UPGRADE_SUCCESS(999),
    OTA_UPGRADE_NONE(-1);

    public int code;

    OtaAckCode(int code) {
        this.code = code;
    }
}
