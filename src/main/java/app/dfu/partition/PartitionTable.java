/*
 * Defines sixteen fixed PartitionEntry descriptors as static constants built once in the static
 * initializer, plus two lookups that classify an integer id. isUserPartition matches exactly the
 * imageId values of voicePromptData and the eight user data entries. isSystemPartition accepts the
 * six values 2 through 7, none of which any entry here uses as index or imageId.
 */
package app.dfu.partition;

import image.PartitionEntry;

public abstract class PartitionTable {
    public static final PartitionEntry systemConfig;
    public static final PartitionEntry bootPatch;
    public static final PartitionEntry platformExt;
    public static final PartitionEntry lowStackExt;
    public static final PartitionEntry upperStack;
    public static final PartitionEntry voicePromptData;
    public static final PartitionEntry backupData1;
    public static final PartitionEntry backupData2;
    public static final PartitionEntry userData1;
    public static final PartitionEntry userData2;
    public static final PartitionEntry userData3;
    public static final PartitionEntry userData4;
    public static final PartitionEntry userData5;
    public static final PartitionEntry userData6;
    public static final PartitionEntry userData7;
    public static final PartitionEntry userData8;

    static {
        // One local variable is reused: each entry is filled, assigned to its constant, then
        // replaced by a new instance, so every constant is a distinct object.
        PartitionEntry entry = new PartitionEntry();
        entry.index = 1;
        entry.name = "System Config";
        // systemConfig and both backup entries share imageId -1, so imageId alone doesn't tell
        // them apart, but their subIds (256, 2816, 2817) do.
        entry.imageId = -1;
        entry.subId = 256;
        // systemConfig and bootPatch are the only mandatory entries, and every entry here sets
        // encrypted to false.
        entry.mandatory = true;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        systemConfig = entry;
        entry = new PartitionEntry();
        entry.index = 14;
        entry.name = "Boot Patch";
        entry.imageId = 10127;
        entry.subId = 2561;
        entry.mandatory = true;
        entry.level = 3;
        entry.encrypted = false;
        entry.upgradable = true;
        // bootPatch and the two backup entries are the only ones with backup set.
        entry.backup = true;
        bootPatch = entry;
        entry = new PartitionEntry();
        entry.index = 17;
        entry.name = "Platform Ext";
        entry.imageId = 10145;
        entry.subId = 517;
        entry.mandatory = false;
        entry.level = 3;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        platformExt = entry;
        entry = new PartitionEntry();
        entry.index = 18;
        entry.name = "Low Stack Ext";
        entry.imageId = 10146;
        entry.subId = 518;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        lowStackExt = entry;
        entry = new PartitionEntry();
        entry.index = 19;
        entry.name = "Upper stack";
        entry.imageId = 10147;
        entry.subId = 519;
        entry.mandatory = false;
        entry.level = 3;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        upperStack = entry;
        entry = new PartitionEntry();
        entry.index = 24;
        entry.name = "Voice Prompt Data";
        entry.imageId = 10148;
        entry.subId = 520;
        entry.mandatory = false;
        // Voice prompt data is the only entry at level 2; the others use 1 or 3.
        entry.level = 2;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        voicePromptData = entry;
        entry = new PartitionEntry();
        // Index values don't follow declaration order: the backups, at 15 and 16, come after
        // entries at 17 through 24.
        entry.index = 15;
        entry.name = "Backup Data 1";
        entry.imageId = -1;
        entry.subId = 2816;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        // The two backup entries are the only ones marked not upgradable.
        entry.upgradable = false;
        entry.backup = true;
        backupData1 = entry;
        entry = new PartitionEntry();
        entry.index = 16;
        entry.name = "Backup Data 2";
        entry.imageId = -1;
        entry.subId = 2817;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = false;
        entry.backup = true;
        backupData2 = entry;
        entry = new PartitionEntry();
        // User data entries follow a pattern for User Data n: index 24+n, imageId 65535-n and
        // subId 61440+n. For example, User Data 3 has index 27, imageId 65532 and subId 61443.
        entry.index = 25;
        entry.name = "User Data 1";
        entry.imageId = 65534;
        entry.subId = 61441;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        userData1 = entry;
        entry = new PartitionEntry();
        entry.index = 26;
        entry.name = "User Data 2";
        entry.imageId = 65533;
        entry.subId = 61442;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        userData2 = entry;
        entry = new PartitionEntry();
        entry.index = 27;
        entry.name = "User Data 3";
        entry.imageId = 65532;
        entry.subId = 61443;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        userData3 = entry;
        entry = new PartitionEntry();
        entry.index = 28;
        entry.name = "User Data 4";
        entry.imageId = 65531;
        entry.subId = 61444;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        userData4 = entry;
        entry = new PartitionEntry();
        entry.index = 29;
        entry.name = "User Data 5";
        entry.imageId = 65530;
        entry.subId = 61445;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        userData5 = entry;
        entry = new PartitionEntry();
        entry.index = 30;
        entry.name = "User Data 6";
        entry.imageId = 65529;
        entry.subId = 61446;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        userData6 = entry;
        entry = new PartitionEntry();
        entry.index = 31;
        entry.name = "User Data 7";
        entry.imageId = 65528;
        entry.subId = 61447;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        userData7 = entry;
        entry = new PartitionEntry();
        entry.index = 32;
        entry.name = "User Data 8";
        entry.imageId = 65527;
        entry.subId = 61448;
        entry.mandatory = false;
        entry.level = 1;
        entry.encrypted = false;
        entry.upgradable = true;
        entry.backup = false;
        userData8 = entry;
    }

    /**
     * The order of the comparisons doesn't affect the result, which is true exactly for 2 through
     * 7.
     */
    public static boolean isSystemPartition(int i) {
        if (i == 5 || i == 4 || i == 3 || i == 2 || i == 7 || i == 6) {
            return true;
        }
        return false;
    }

    // True for the voice prompt image and the eight user data images.
    public static boolean isUserPartition(int i) {
        // These literals repeat the imageId fields set above, so any change to those entries must
        // be mirrored here.
        if (i != 10148 && i != 65534 && i != 65533 && i != 65532 && i != 65531 && i != 65530 && i != 65529 && i != 65528 && i != 65527) {
            return false;
        }
        return true;
    }
}
