/*
 * Orders objects by one of many rules fixed at construction by kind: detection confidence,
 * Bluetooth signal strength, timestamps, contact names, pair elements, file modification times,
 * entry order and priority, notification icon letters, charset names, map keys, constructor
 * parameter counts, or natural and String order. compare() switches on kind, casts both arguments
 * to the type that rule expects and then subtracts int fields, calls Long.compare, or hands the
 * two extracted values to SharedUtils.compareNullable. Rules that want a descending order get it
 * by swapping the two values before comparing. Any kind without a case, such as the 29 of
 * BY_VALUE, compares the arguments as Long values.
 */
package app.util;

import com.google.android.gms.location.ActivityTransition;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.dradanor.db.model.ContactModel;
import com.dradanor.db.model.DeviceInfoManageModel;
import com.dradanor.db.model.GpsModel;
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean;
import com.dradanor.orunningplus.bean.SettingItem;
import com.dradanor.orunningplus.DrawableIds;

import app.support4.SharedUtils;
import ordering.OrderedEntry;
import ranking.RankedEntry;
import tuples.ValuePair;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

public final class FieldComparator implements Comparator {
    /**
     * Kind 29 has no case, so this shared instance compares through the Long fallback at the end
     * of compare(); 5L against 9L gives a negative result, and passing anything but Long throws
     * ClassCastException.
     */
    public static final FieldComparator BY_VALUE = new FieldComparator(29);
    // Selects which comparison compare() performs.
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Only the sign of the result matters to callers such as sorts, so cases built on subtraction
     * may return any magnitude; each case assumes both arguments have its type, and the cast
     * throws ClassCastException otherwise.
     */
    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0: {
                // Natural ordering: first must implement Comparable and second goes to its
                // compareTo unchanged, so which types second may have is decided by first's class.
                return ((Comparable) first).compareTo(second);
            }
            case 1: {
                // Lexicographic order of UTF-16 code units from String.compareTo; a null first
                // argument throws NullPointerException.
                return ((String) first).compareTo((String) second);
            }
            case 2: {
                DetectedActivity a = (DetectedActivity) first;
                DetectedActivity b = (DetectedActivity) second;
                // Subtracting a's confidence from b's puts the most confident activity first:
                // confidence 80 for a and 30 for b gives 30 - 80 = -50, so a sorts ahead.
                return b.getConfidence() - a.getConfidence();
            }
            case 3: {
                // Binding a to the second argument and b to the first hands compareNullable the
                // second device's RSSI before the first's, so the result is the reverse of
                // compareNullable's order of the two signal values; cases 4 to 6 repeat this.
                BluetoothDeviceInfo a = (BluetoothDeviceInfo) second;
                BluetoothDeviceInfo b = (BluetoothDeviceInfo) first;
                return SharedUtils.compareNullable(a.getScanResult().getRssi(), b.getScanResult().getRssi());
            }
            case 4: {
                BluetoothDeviceInfo a = (BluetoothDeviceInfo) second;
                BluetoothDeviceInfo b = (BluetoothDeviceInfo) first;
                return SharedUtils.compareNullable(a.getScanResult().getRssi(), b.getScanResult().getRssi());
            }
            case 5: {
                BluetoothDeviceInfo a = (BluetoothDeviceInfo) second;
                BluetoothDeviceInfo b = (BluetoothDeviceInfo) first;
                return SharedUtils.compareNullable(a.getScanResult().getRssi(), b.getScanResult().getRssi());
            }
            case 6: {
                BluetoothDeviceInfo a = (BluetoothDeviceInfo) second;
                BluetoothDeviceInfo b = (BluetoothDeviceInfo) first;
                return SharedUtils.compareNullable(a.getScanResult().getRssi(), b.getScanResult().getRssi());
            }
            case 7: {
                // Same swap as the RSSI cases, reversing compareNullable's order of the two
                // DeviceInfoManageModel timestamps.
                DeviceInfoManageModel a = (DeviceInfoManageModel) second;
                DeviceInfoManageModel b = (DeviceInfoManageModel) first;
                return SharedUtils.compareNullable(a.getTimestamp(), b.getTimestamp());
            }
            case 8: {
                // No swap here, so contacts follow compareNullable's own order of their names.
                ContactModel a = (ContactModel) first;
                ContactModel b = (ContactModel) second;
                return SharedUtils.compareNullable(a.getContactName(), b.getContactName());
            }
            case 9: {
                // Only first() of each pair takes part and it must be a Date, or the cast throws
                // ClassCastException; second() is ignored, so pairs with equal dates compare as
                // equal. Cases 10 and 11 do the same.
                ValuePair a = (ValuePair) first;
                ValuePair b = (ValuePair) second;
                return SharedUtils.compareNullable((Date) a.first(), (Date) b.first());
            }
            case 10: {
                ValuePair a = (ValuePair) first;
                ValuePair b = (ValuePair) second;
                return SharedUtils.compareNullable((Date) a.first(), (Date) b.first());
            }
            case 11: {
                ValuePair a = (ValuePair) first;
                ValuePair b = (ValuePair) second;
                return SharedUtils.compareNullable((Date) a.first(), (Date) b.first());
            }
            case 12: {
                // GPS records follow compareNullable's order of getTime(), unswapped.
                GpsModel a = (GpsModel) first;
                GpsModel b = (GpsModel) second;
                return SharedUtils.compareNullable(a.getTime(), b.getTime());
            }
            case 13: {
                // Planning beans follow compareNullable's order of getDate(), unswapped.
                GpsAutomaticPlanningBean a = (GpsAutomaticPlanningBean) first;
                GpsAutomaticPlanningBean b = (GpsAutomaticPlanningBean) second;
                return SharedUtils.compareNullable(a.getDate(), b.getDate());
            }
            case 14: {
                ActivityTransition a = (ActivityTransition) first;
                ActivityTransition b = (ActivityTransition) second;
                // Intrinsics.checkNotNull throws NullPointerException for a null transition before
                // either type is read.
                kotlin.jvm.internal.Intrinsics.checkNotNull(a);
                kotlin.jvm.internal.Intrinsics.checkNotNull(b);
                // Compares the activity type first; the transition type is consulted only on a tie, and 0 is returned
                // only when both match.
                int typeA = a.getActivityType();
                int typeB = b.getActivityType();
                if (typeA == typeB) {
                    typeA = a.getTransitionType();
                    typeB = b.getTransitionType();
                    if (typeA == typeB) {
                        return 0;
                    }
                }
                // typeA and typeB hold the activity types or, after a tie, the transition types, so one
                // comparison covers both levels.
                if (typeA < typeB) {
                    return -1;
                }
                return 1;
            }
            case 15: {
                File a = (File) first;
                File b = (File) second;
                // The difference in milliseconds is positive when a was modified later, and that
                // returns -1, so newer files come first: 2000 - 1000 = 1000 gives -1.
                // File.lastModified() reports 0 for a file that does not exist, so such files sort
                // after existing ones.
                long j = a.lastModified() - b.lastModified();
                if (j > 0L) {
                    return -1;
                }
                return j == 0L ? 0 : 1;
            }
            case 16: {
                OrderedEntry a = (OrderedEntry) first;
                OrderedEntry b = (OrderedEntry) second;
                // Ascending by order: orders 4 and 9 give 4 - 9 = -5, so a comes first.
                return a.order - b.order;
            }
            case 17: {
                RankedEntry a = (RankedEntry) first;
                RankedEntry b = (RankedEntry) second;
                // Higher priority comes first because a's priority is subtracted from b's; only
                // equal priorities fall back to ascending order. Priorities 5 and 2 give 2 - 5 =
                // -3, so a leads; priorities 3 and 3 with orders 1 and 4 give 1 - 4 = -3 as well.
                int priorityB = b.priority;
                int priorityA = a.priority;
                return priorityB != priorityA ? priorityB - priorityA : a.order - b.order;
            }
            case 18: {
                File a = (File) first;
                File b = (File) second;
                // Passing b's time to Long.compare first gives the same newest-first order as case
                // 15 without forming a difference.
                return Long.compare(b.lastModified(), a.lastModified());
            }
            case 19: {
                OrderedEntry a = (OrderedEntry) first;
                OrderedEntry b = (OrderedEntry) second;
                // Same ascending order as case 16.
                return a.order - b.order;
            }
            case 20: {
                RankedEntry a = (RankedEntry) first;
                RankedEntry b = (RankedEntry) second;
                // Ascending by position; cases 21 and 22 use the same rule. Positions 2 and 7 give
                // -5.
                return a.position - b.position;
            }
            case 21: {
                RankedEntry a = (RankedEntry) first;
                RankedEntry b = (RankedEntry) second;
                return a.position - b.position;
            }
            case 22: {
                RankedEntry a = (RankedEntry) first;
                RankedEntry b = (RankedEntry) second;
                return a.position - b.position;
            }
            case 23: {
                // Orders notification items by a one-letter key per notification icon.
                SettingItem a = (SettingItem) first;
                SettingItem b = (SettingItem) second;
                // a's key is a one-letter String, while b's is kept as an int character code in r
                // and turned into a String only at the return; the two chains test the same icons
                // in the same sequence.
                int r;
                String keyA;
                // The first matching branch decides the key. On the a side several icons share a
                // letter, such as wechat and whatsapp or sms, skype and snapchat, and the b side
                // gives each of those groups one shared code as well.
                if (a.getRecuseId() == DrawableIds.notifi_ble_calls) {
                    keyA = "c";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_sms) {
                    keyA = "s";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_qq) {
                    keyA = "q";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_wechat) {
                    keyA = "w";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_facebook) {
                    keyA = "f";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_messenger) {
                    keyA = "m";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_x) {
                    keyA = "x";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_whatsapp) {
                    keyA = "w";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_instagram) {
                    keyA = "i";
                } else if (a.getRecuseId() != DrawableIds.notifi_ble_linkedin) {
                    int temp = DrawableIds.notifi_ble_line;
                    if (a.getRecuseId() == temp) {
                        keyA = "l";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_viber) {
                        keyA = "v";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_skype) {
                        keyA = "s";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_outlook) {
                        keyA = "o";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_telegram) {
                        keyA = "t";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_snapchat) {
                        keyA = "s";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_discord) {
                        keyA = "d";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_kakaotalk) {
                        keyA = "k";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_tiktok) {
                        keyA = "t";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_youtube) {
                        keyA = "y";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_pinterest) {
                        keyA = "p";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_reddit) {
                        keyA = "r";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_tumblr) {
                        keyA = "t";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_gmail) {
                        keyA = "g";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_nateon) {
                        keyA = "n";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_other) {
                        keyA = "z";
                    } else {
                        keyA = "m";
                    }
                } else {
                    keyA = "l";
                }
                // Same icon sequence for b, storing an int code in r instead of a String.
                if (b.getRecuseId() == DrawableIds.notifi_ble_calls) {
                    r = 99;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_sms) {
                    r = 115;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_qq) {
                    r = 113;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_wechat) {
                    r = 119;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_facebook) {
                    r = 102;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_messenger) {
                    r = 109;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_x) {
                    r = 120;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_whatsapp) {
                    r = 119;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_instagram) {
                    r = 105;
                } else if (b.getRecuseId() != DrawableIds.notifi_ble_linkedin) {
                    int recuse = DrawableIds.notifi_ble_line;
                    if (b.getRecuseId() == recuse) {
                        r = 108;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_viber) {
                        r = 118;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_skype) {
                        r = 115;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_outlook) {
                        r = 111;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_telegram) {
                        r = 116;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_snapchat) {
                        r = 115;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_discord) {
                        r = 100;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_kakaotalk) {
                        r = 107;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_tiktok) {
                        r = 116;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_youtube) {
                        r = 121;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_pinterest) {
                        r = 112;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_reddit) {
                        r = 114;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_tumblr) {
                        r = 116;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_gmail) {
                        r = 103;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_nateon) {
                        r = 110;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_other) {
                        r = 122;
                    } else {
                        r = 109;
                    }
                } else {
                    r = 108;
                }
                // Narrowing r to char and wrapping it with String.valueOf yields a one-character
                // String, so both keys reach compareNullable as text.
                return SharedUtils.compareNullable(keyA, String.valueOf((char) r));
            }
            // Repeats case 23 branch for branch, so both kinds give the same result for the same
            // pair.
            case 24: {
                SettingItem a = (SettingItem) first;
                SettingItem b = (SettingItem) second;
                int r;
                String keyA;
                if (a.getRecuseId() == DrawableIds.notifi_ble_calls) {
                    keyA = "c";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_sms) {
                    keyA = "s";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_qq) {
                    keyA = "q";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_wechat) {
                    keyA = "w";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_facebook) {
                    keyA = "f";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_messenger) {
                    keyA = "m";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_x) {
                    keyA = "x";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_whatsapp) {
                    keyA = "w";
                } else if (a.getRecuseId() == DrawableIds.notifi_ble_instagram) {
                    keyA = "i";
                } else if (a.getRecuseId() != DrawableIds.notifi_ble_linkedin) {
                    int temp = DrawableIds.notifi_ble_line;
                    if (a.getRecuseId() == temp) {
                        keyA = "l";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_viber) {
                        keyA = "v";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_skype) {
                        keyA = "s";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_outlook) {
                        keyA = "o";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_telegram) {
                        keyA = "t";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_snapchat) {
                        keyA = "s";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_discord) {
                        keyA = "d";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_kakaotalk) {
                        keyA = "k";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_tiktok) {
                        keyA = "t";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_youtube) {
                        keyA = "y";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_pinterest) {
                        keyA = "p";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_reddit) {
                        keyA = "r";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_tumblr) {
                        keyA = "t";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_gmail) {
                        keyA = "g";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_nateon) {
                        keyA = "n";
                    } else if (a.getRecuseId() == DrawableIds.notifi_ble_other) {
                        keyA = "z";
                    } else {
                        keyA = "m";
                    }
                } else {
                    keyA = "l";
                }
                if (b.getRecuseId() == DrawableIds.notifi_ble_calls) {
                    r = 99;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_sms) {
                    r = 115;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_qq) {
                    r = 113;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_wechat) {
                    r = 119;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_facebook) {
                    r = 102;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_messenger) {
                    r = 109;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_x) {
                    r = 120;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_whatsapp) {
                    r = 119;
                } else if (b.getRecuseId() == DrawableIds.notifi_ble_instagram) {
                    r = 105;
                } else if (b.getRecuseId() != DrawableIds.notifi_ble_linkedin) {
                    int recuse = DrawableIds.notifi_ble_line;
                    if (b.getRecuseId() == recuse) {
                        r = 108;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_viber) {
                        r = 118;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_skype) {
                        r = 115;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_outlook) {
                        r = 111;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_telegram) {
                        r = 116;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_snapchat) {
                        r = 115;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_discord) {
                        r = 100;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_kakaotalk) {
                        r = 107;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_tiktok) {
                        r = 116;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_youtube) {
                        r = 121;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_pinterest) {
                        r = 112;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_reddit) {
                        r = 114;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_tumblr) {
                        r = 116;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_gmail) {
                        r = 103;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_nateon) {
                        r = 110;
                    } else if (b.getRecuseId() == DrawableIds.notifi_ble_other) {
                        r = 122;
                    } else {
                        r = 109;
                    }
                } else {
                    r = 108;
                }
                return SharedUtils.compareNullable(keyA, String.valueOf((char) r));
            }
            case 25: {
                Charset a = (Charset) first;
                Charset b = (Charset) second;
                // Charsets compare by their names, not by the Charset
                // objects themselves.
                return SharedUtils.compareNullable(a.name(), b.name());
            }
            case 26: {
                ValuePair a = (ValuePair) first;
                ValuePair b = (ValuePair) second;
                // Reads second() of each pair as a Float and passes b's before a's, reversing
                // compareNullable's order of the floats; a non-Float second element throws
                // ClassCastException, and first() is ignored.
                return SharedUtils.compareNullable((Float) b.second(), (Float) a.second());
            }
            case 27: {
                Map.Entry<String, ?> a = (Map.Entry<String, ?>) first;
                Map.Entry<String, ?> b = (Map.Entry<String, ?>) second;
                // Only keys take part, so entries with equal keys compare as equal whatever their
                // values. The generic cast is unchecked; a non-String key throws
                // ClassCastException only when getKey() is assigned to a String here.
                String KeyA = a.getKey();
                String KeyB = b.getKey();
                return SharedUtils.compareNullable(KeyA, KeyB);
            }
            case 28: {
                Constructor a = (Constructor) first;
                Constructor b = (Constructor) second;
                // Counts declared parameters and passes b's count first, reversing
                // compareNullable's order of the boxed counts: a two-parameter a and a no-argument
                // b lead to compareNullable(0, 2).
                int paramA = a.getParameterTypes().length;
                int paramB = b.getParameterTypes().length;
                return SharedUtils.compareNullable(paramB, paramA);
            }
        }
        // Fallback for every kind without a case, including 29: both arguments must be Long, and
        // unboxing a null one throws NullPointerException. Long.compare avoids the overflow a
        // subtraction would hit, as with Long.MIN_VALUE against 1.
        Long a = (Long) first;
        Long b = (Long) second;
        return Long.compare(a, b);
    }
}
