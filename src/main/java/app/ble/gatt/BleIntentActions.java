/*
 * Builds the action and extra names used for GATT and firmware-upgrade broadcasts, plus a log
 * directory path, all by prefixing packagePrefix during class initialization. Receivers compare
 * against these fields when a broadcast arrives, so an intent matches only when its action equals
 * the field's value at that moment.
 */
package app.ble.gatt;

public abstract class BleIntentActions {
    /**
     * Its initializer runs before the static block because it appears earlier in the class. The
     * derived names use the value it holds then, and assigning it later changes none of them.
     */
    public static String packagePrefix = "";
    public static String logFileName = "data.log";
    /**
     * Derived below as a slash, the prefix, then /logs/.
     */
    public static String logDirectory;

    /**
     * Not final, so these can be reassigned after class initialization. A receiver comparing at
     * receive time then matches the new value.
     */
    public static String actionGattConnected;
    public static String actionGattDisconnected;
    public static String actionServicesDiscovered;
    public static String actionServicesDiscoveredError;
    public static String actionDataAvailable;
    public static String extraData;
    public static String actionGattBattery;
    /**
     * Final, so each of these three is assigned exactly once, in the static block below.
     */
    public static final String actionFirmwareUpgradeProceeding;
    public static final String actionFirmwareUpgradeSuccess;
    public static final String actionFirmwareUpgradeError;
    public static String actionSendCmdTimeout;

    static {
        StringBuilder logDir = new StringBuilder();
        logDir.append("/");
        logDir.append(packagePrefix);
        logDir.append("/logs/");
        logDirectory = logDir.toString();

        StringBuilder actionGattConnectedBuilder = new StringBuilder();
        actionGattConnectedBuilder.append(packagePrefix);
        actionGattConnectedBuilder.append(".ACTION_GATT_CONNECTED");
        actionGattConnected = actionGattConnectedBuilder.toString();

        StringBuilder actionGattDisconnectedBuilder = new StringBuilder();
        actionGattDisconnectedBuilder.append(packagePrefix);
        actionGattDisconnectedBuilder.append(".ACTION_GATT_DISCONNECTED");
        actionGattDisconnected = actionGattDisconnectedBuilder.toString();

        StringBuilder actionServicesDiscoveredBuilder = new StringBuilder();
        actionServicesDiscoveredBuilder.append(packagePrefix);
        actionServicesDiscoveredBuilder.append(".ACTION_GATT_SERVICES_DISCOVERED");
        actionServicesDiscovered = actionServicesDiscoveredBuilder.toString();

        StringBuilder actionServicesDiscoveredErrorBuilder = new StringBuilder();
        actionServicesDiscoveredErrorBuilder.append(packagePrefix);
        actionServicesDiscoveredErrorBuilder.append(".ACTION_GATT_SERVICES_DISCOVERED_ERROR");
        actionServicesDiscoveredError = actionServicesDiscoveredErrorBuilder.toString();

        StringBuilder actionDataAvailableBuilder = new StringBuilder();
        actionDataAvailableBuilder.append(packagePrefix);
        actionDataAvailableBuilder.append(".ACTION_DATA_AVAILABLE");
        actionDataAvailable = actionDataAvailableBuilder.toString();

        StringBuilder actionGattBatteryBuilder = new StringBuilder();
        actionGattBatteryBuilder.append(packagePrefix);
        actionGattBatteryBuilder.append(".ACTION_GATT_BATTERY");
        actionGattBattery = actionGattBatteryBuilder.toString();

        StringBuilder extraDataBuilder = new StringBuilder();
        extraDataBuilder.append(packagePrefix);
        extraDataBuilder.append(".EXTRA_DATA");
        extraData = extraDataBuilder.toString();

        // Unlike the other names, the three firmware-upgrade actions add no dot after the prefix.
        // With prefix abc this gives abcACTION_NOTIFY_SERVER_FIRMWARE_UPGRADE_PROCEEDING, but
        // abc.ACTION_GATT_CONNECTED for the connected action.
        StringBuilder actionFirmwareUpgradeProceedingBuilder = new StringBuilder();
        actionFirmwareUpgradeProceedingBuilder.append(packagePrefix);
        actionFirmwareUpgradeProceedingBuilder.append("ACTION_NOTIFY_SERVER_FIRMWARE_UPGRADE_PROCEEDING");
        actionFirmwareUpgradeProceeding = actionFirmwareUpgradeProceedingBuilder.toString();

        StringBuilder actionFirmwareUpgradeSuccessBuilder = new StringBuilder();
        actionFirmwareUpgradeSuccessBuilder.append(packagePrefix);
        actionFirmwareUpgradeSuccessBuilder.append("ACTION_NOTIFY_SERVER_FIRMWARE_UPGRADE_SUCCESS");
        actionFirmwareUpgradeSuccess = actionFirmwareUpgradeSuccessBuilder.toString();

        StringBuilder actionFirmwareUpgradeErrorBuilder = new StringBuilder();
        actionFirmwareUpgradeErrorBuilder.append(packagePrefix);
        actionFirmwareUpgradeErrorBuilder.append("ACTION_NOTIFY_SERVER_FIRMWARE_UPGRADE_ERROR");
        actionFirmwareUpgradeError = actionFirmwareUpgradeErrorBuilder.toString();

        StringBuilder actionSendCmdTimeoutBuilder = new StringBuilder();
        actionSendCmdTimeoutBuilder.append(packagePrefix);
        actionSendCmdTimeoutBuilder.append(".ACTION_NOTIFY_BLE_SEND_CMD_TIMEOUT");
        actionSendCmdTimeout = actionSendCmdTimeoutBuilder.toString();
    }
}
