package app.bluetooth5;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ble.HealthCmd;

/**
 * Builds the command frames sent to the watch (ManagerHolder.healthManager) and holds the few
 * values the connection code copies onto it.
 *
 * Frame layout, as the app's parser (CommandParser) reads the watch's frames: byte 0 is
 * FRAME_START, byte 1 the flags (0 = from the app), bytes 2-3 the body length big-endian, bytes
 * 4-5 the CRC-16/CCITT of the body, bytes 6-7 the frame id (0) that the watch's answer repeats,
 * then the body from byte 8: the command head, a version byte (0), the command type, the data
 * length (2 bytes) and the data. BleCommandManager matches the answer by bytes 6, 7 and 8.
 */
public class BluetoothSyncManager implements HealthCmd {

    public static final byte FRAME_START = (byte) 0xAB;
    public static final int HEADER_LENGTH = 8;

    /** Languages in the order of the code the watch takes; an unknown language gets English. */
    private static final String[] LANGUAGES = {
            "zh", "en", "de", "fr", "es", "it", "pt", "ru", "ja", "ko", "ar", "tr", "pl", "nl", "th", "vi"
    };

    private static volatile BluetoothSyncManager instance;

    public String appVersionName = "";
    public String appVersionCode = "";
    public String deviceName = "";
    public boolean hasConnected;
    /** Whether received packets are handed to the parser; MessageHandler turns it off and on. */
    public boolean parsingEnabled = true;
    public String primaryText = "";
    public String secondaryText = "";
    public String extraText = "";
    /** Handed to the parser with the texts above (its bindNotified). */
    public boolean extraFlag;
    /** The packet parser MessageHandler creates on first use. */
    public app.sport.parse.CommandParser parser;

    public static BluetoothSyncManager getInstance() {
        if (instance == null) {
            synchronized (BluetoothSyncManager.class) {
                if (instance == null) {
                    instance = new BluetoothSyncManager();
                }
            }
        }
        return instance;
    }

    /** The link the dial-file code sends through, or null before one exists. */
    public FundoBluetoothManager getBluetoothManager() {
        return FundoBluetoothManager.getInstance();
    }

    @Override
    public byte[] buildCommand(byte head, byte type, byte[] data) {
        byte[] payload = data == null ? new byte[0] : data;
        int bodyLength = payload.length + 5;
        byte[] frame = new byte[HEADER_LENGTH + bodyLength];
        frame[0] = FRAME_START;
        frame[1] = 0;
        frame[2] = (byte) ((bodyLength >> 8) & 0xff);
        frame[3] = (byte) (bodyLength & 0xff);
        frame[HEADER_LENGTH] = head;
        frame[HEADER_LENGTH + 2] = type;
        frame[HEADER_LENGTH + 3] = (byte) ((payload.length >> 8) & 0xff);
        frame[HEADER_LENGTH + 4] = (byte) (payload.length & 0xff);
        System.arraycopy(payload, 0, frame, HEADER_LENGTH + 5, payload.length);
        int crc = crc16(frame, HEADER_LENGTH, bodyLength);
        frame[4] = (byte) ((crc >> 8) & 0xff);
        frame[5] = (byte) (crc & 0xff);
        return frame;
    }

    public byte[] buildCommand(byte head, byte type) {
        return buildCommand(head, type, new byte[0]);
    }

    // The callers reach the same frame builder under these names.
    public byte[] buildPacket(byte head, byte type, byte[] data) {
        return buildCommand(head, type, data);
    }

    public byte[] v(byte head, byte type, byte[] data) {
        return buildCommand(head, type, data);
    }

    public byte[] buildCommandWithData(byte head, byte type, byte[] data) {
        return buildCommand(head, type, data);
    }

    /*
     * The requests below are named by what the watch answers. Each asks with the code one below
     * the answer's, as the app's other requests do (unbind 4/0x42 is answered by 4/0x43, the system
     * config read 2/0x2e by 2/0x2f).
     */

    /** Asks for the watch's AGPS state (answered by 1/0xCB). */
    public byte[] getAgpsInfoCommand() {
        return buildCommand((byte) 1, (byte) 0xCA);
    }

    /** Asks for the pointer's home position (answered by 0x10/9). */
    public byte[] getPointerCommand() {
        return buildCommand((byte) 0x10, (byte) 8);
    }

    /** Asks for the emergency contacts stored on the watch (answered by 0xA3/2). */
    public byte[] getSosContactCommand() {
        return buildCommand((byte) 0xA3, (byte) 1);
    }

    /** Asks for the watch's authorization state (answered by 0xA6/6). */
    public byte[] getAuthCommand() {
        return buildCommand((byte) 0xA6, (byte) 5);
    }

    public byte[] buildSimpleCommand(byte head, byte type) {
        return buildCommand(head, type, new byte[0]);
    }

    public byte[] buildRequest(byte head, byte type) {
        return buildCommand(head, type, new byte[0]);
    }

    public byte[] setModeTruncParameter(byte head, byte type) {
        return buildCommand(head, type, new byte[0]);
    }

    /**
     * One contact for the watch's contact list (head 4, type 99: the type the watch answers with
     * when it wants the next one; type 98 clears the list, 97 asks for its size).
     */
    public byte[] packContact(bean.ContactInfo contact) {
        return packData(contactBytes(contact));
    }

    /**
     * A contact as bytes: index and total (2 bytes each, big-endian), the group letter, the index
     * in the group, then the name and the number (none sends an empty one), each as a length byte
     * and its UTF-8 bytes (at most 255).
     */
    public static byte[] contactBytes(bean.ContactInfo info) {
        byte[] name = cap(info.getName() == null ? "" : info.getName());
        byte[] phone = cap(info.getPhone() == null ? "" : info.getPhone());
        String letter = info.getLetter();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(info.getIndex() >>> 8);
        out.write(info.getIndex());
        out.write(info.getTotal() >>> 8);
        out.write(info.getTotal());
        out.write(letter.isEmpty() ? '#' : letter.charAt(0));
        out.write(info.getGroupIndex());
        out.write(name.length);
        out.write(name, 0, name.length);
        out.write(phone.length);
        out.write(phone, 0, phone.length);
        return out.toByteArray();
    }

    private static byte[] cap(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return bytes.length > 255 ? java.util.Arrays.copyOf(bytes, 255) : bytes;
    }

    /** Several contacts' bytes (laid out as packContact's) in one contact frame. */
    public byte[] packData(byte[] contacts) {
        return buildCommand((byte) 4, (byte) 99, contacts);
    }

    /**
     * One packet of a file sent to the watch flash (head 20, as the dial-end packet): the packet
     * count and this packet's index, two bytes each big-endian, then the slice.
     */
    public byte[] buildFlashPacket(int packetCount, int packageIndex, byte[] slice) {
        byte[] data = new byte[4 + slice.length];
        data[0] = (byte) ((packetCount >> 8) & 0xff);
        data[1] = (byte) (packetCount & 0xff);
        data[2] = (byte) ((packageIndex >> 8) & 0xff);
        data[3] = (byte) (packageIndex & 0xff);
        System.arraycopy(slice, 0, data, 4, slice.length);
        return buildCommand((byte) 20, (byte) 2, data);
    }

    /** The watch's code for a locale's language. */
    public int languageCode(Locale locale) {
        String language = locale == null ? "" : locale.getLanguage();
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return i;
            }
        }
        return 1;
    }

    public byte[] buildLanguageCommand(byte language, int screen, boolean is24Hour) {
        return buildCommand((byte) 2, (byte) 0x2b, new byte[]{language, (byte) screen, (byte) (is24Hour ? 1 : 0)});
    }

    public byte[] buildTimeFormatCommand(boolean is24Hour) {
        return buildCommand((byte) 2, (byte) 0x2c, new byte[]{(byte) (is24Hour ? 1 : 0)});
    }

    /** Distance unit (0 metric, 1 imperial) and temperature unit (0 Celsius, 1 Fahrenheit). */
    public byte[] buildUnitCommand(int unit, int tempUnit) {
        return buildCommand((byte) 2, (byte) 0x2d, new byte[]{(byte) unit, (byte) tempUnit});
    }

    /** Title and singer as UTF-8, each after its one-byte length (cut to 255 bytes). */
    public byte[] buildMusicInfoCommand(String musicName, String musicSinger) {
        byte[] name = cut(musicName);
        byte[] singer = cut(musicSinger);
        byte[] data = new byte[2 + name.length + singer.length];
        data[0] = (byte) name.length;
        System.arraycopy(name, 0, data, 1, name.length);
        data[1 + name.length] = (byte) singer.length;
        System.arraycopy(singer, 0, data, 2 + name.length, singer.length);
        return buildCommand((byte) 0x12, (byte) 0x09, data);
    }

    public byte[] buildMusicStateCommand(int playing, int volumePercent, int maxVolume, int volume, boolean mute) {
        return buildCommand((byte) 0x12, (byte) 0x0a, new byte[]{
                (byte) playing, (byte) volumePercent, (byte) maxVolume, (byte) volume, (byte) (mute ? 1 : 0)});
    }

    /** Play state (1 playing, 2 paused) and the music volumes, one byte each. */
    public byte[] createVolumeState(int playState, int currentVolume, int systemVolume, int minVolume, int maxVolume) {
        return buildCommand((byte) 0x12, (byte) 0x0b, new byte[]{
                (byte) playState, (byte) currentVolume, (byte) systemVolume, (byte) minVolume, (byte) maxVolume});
    }

    /** The account key as UTF-8 after its length byte, then the 6-byte phone MAC. */
    public byte[] buildPairCommand(String accountKey, byte[] mac) {
        byte[] key = cut(accountKey);
        byte[] data = new byte[1 + key.length + mac.length];
        data[0] = (byte) key.length;
        System.arraycopy(key, 0, data, 1, key.length);
        System.arraycopy(mac, 0, data, 1 + key.length, mac.length);
        return buildCommand((byte) 4, (byte) 0x41, data);
    }

    /**
     * One child task: index, total coins (2 bytes), amount and done amount, status, reminder
     * on/off, hour and minute, then the name as UTF-8 after its length byte.
     */
    public byte[] buildChildTaskCommand(int taskIndex, int totalCoin, int taskAmount, int doneAmount, int taskStatus,
                                        int isOpenReminder, int reminderHour, int reminderMinute, String taskName) {
        byte[] name = cut(taskName);
        byte[] data = new byte[10 + name.length];
        data[0] = (byte) taskIndex;
        data[1] = (byte) ((totalCoin >> 8) & 0xff);
        data[2] = (byte) (totalCoin & 0xff);
        data[3] = (byte) taskAmount;
        data[4] = (byte) doneAmount;
        data[5] = (byte) taskStatus;
        data[6] = (byte) isOpenReminder;
        data[7] = (byte) reminderHour;
        data[8] = (byte) reminderMinute;
        data[9] = (byte) name.length;
        System.arraycopy(name, 0, data, 10, name.length);
        return buildCommand((byte) 0x16, (byte) 0x08, data);
    }

    /**
     * Asks for the stored records of one kind (the history sync sends kinds 1 to 15, e.g. 3 for
     * steps) from the given time on: head 0x0A, 0xA0 and the kind as the type (the watch answers
     * with the same head and type: 0xA2 sleep, 0xA3 steps, 0xA4 heart rate, 0xA5 sports, as the
     * parser and the sync end read them; todayQuery asks 0x0A/0xA6 itself), then the time as in
     * the time frame: year minus 2000, month (1-12), day, hour, minute and second.
     */
    public byte[] buildDateRequest(int type, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        byte[] data = new byte[]{
                (byte) (calendar.get(Calendar.YEAR) - 2000),
                (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DAY_OF_MONTH),
                (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE),
                (byte) calendar.get(Calendar.SECOND)};
        return buildCommand((byte) 0x0A, (byte) (0xA0 | type), data);
    }

    /** Asks for one planned track: its id and how many points per reply. */
    public byte[] requestTrackDetail(byte fid, int pointsPerPacket) {
        return buildCommand((byte) 0x17, (byte) 0x02, new byte[]{fid, (byte) pointsPerPacket});
    }

    /** Asks for a stored track by file name; mode 0 is its summary and mode 1 its points. */
    public byte[] readTrackBytes(int mode, String name) {
        byte[] fileName = cut(name);
        byte[] data = new byte[2 + fileName.length];
        data[0] = (byte) mode;
        data[1] = (byte) fileName.length;
        System.arraycopy(fileName, 0, data, 2, fileName.length);
        return buildCommand((byte) 0x17, (byte) 0x03, data);
    }

    /**
     * The alarms for the watch: their count, then five bytes each as the watch reports them in its
     * settings (hour, minute, repeat day mask, type, on/off).
     */
    public byte[] buildRemindAlarms(java.util.List<? extends bean.AlarmRecord> alarms) {
        byte[] data = new byte[1 + alarms.size() * 5];
        data[0] = (byte) alarms.size();
        for (int i = 0; i < alarms.size(); i++) {
            putAlarm(data, 1 + i * 5, alarms.get(i));
        }
        return buildCommand((byte) 2, (byte) 0x2f, data);
    }

    /** The reminders with text: their count, then each as an alarm (five bytes) and its text as UTF-8 after its length byte. */
    public byte[] buildRemindTexts(java.util.List<bean.AlarmRecordExtended> reminders) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(reminders.size());
        for (bean.AlarmRecordExtended reminder : reminders) {
            byte[] alarm = new byte[5];
            putAlarm(alarm, 0, reminder);
            byte[] text = cut(reminder.text);
            out.write(alarm, 0, 5);
            out.write(text.length);
            out.write(text, 0, text.length);
        }
        return buildCommand((byte) 2, (byte) 0x30, out.toByteArray());
    }

    private static void putAlarm(byte[] data, int offset, bean.AlarmRecord alarm) {
        data[offset] = alarm.hour;
        data[offset + 1] = alarm.minute;
        data[offset + 2] = alarm.repeat instanceof Number ? ((Number) alarm.repeat).byteValue() : 0;
        data[offset + 3] = alarm.type;
        data[offset + 4] = (byte) (alarm.enabled ? 1 : 0);
    }

    private static byte[] cut(String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        if (bytes.length <= 255) {
            return bytes;
        }
        byte[] out = new byte[255];
        System.arraycopy(bytes, 0, out, 0, 255);
        return out;
    }

    /** CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF) over length bytes from offset. */
    static int crc16(byte[] bytes, int offset, int length) {
        int crc = 0xffff;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (bytes[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) : (crc << 1);
                crc &= 0xffff;
            }
        }
        return crc;
    }
}
