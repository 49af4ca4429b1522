/*
 * Maps OtaAckCode ordinals to switch-case numbers: OTA_UPGRADE_NONE to 1, SUCCESS to 2, ING to 3.
 */
package app.ota;

public abstract class OtaAckCodeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length, so every ordinal has a slot; unmapped constants stay at 0.
        int[] mapping = new int[OtaAckCode.values().length];
        try {
            mapping[OtaAckCode.OTA_UPGRADE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OtaAckCode.OTA_UPGRADE_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OtaAckCode.OTA_UPGRADE_ING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
