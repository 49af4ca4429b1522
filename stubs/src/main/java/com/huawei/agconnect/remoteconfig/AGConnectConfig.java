// Stand-in for AGConnect Remote Configuration (AppGallery Connect is a cloud service, not served): values come from the
// defaults the app applies from its XML resource, overlaid by applied ConfigValues; a fetch fails, as it does without
// a connection to AppGallery Connect, and an unknown key reads as "".
package com.huawei.agconnect.remoteconfig;

import android.content.res.XmlResourceParser;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class AGConnectConfig {
    private static final AGConnectConfig INSTANCE = new AGConnectConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> applied = new HashMap<>();

    private AGConnectConfig() {
    }

    public static AGConnectConfig getInstance() {
        return INSTANCE;
    }

    /** Reads {@code <entry><key>k</key><value>v</value></entry>} pairs from an XML resource of the app. */
    public synchronized void applyDefault(int resId) {
        android.content.Context context = currentApplication();
        if (context == null) return;
        try (XmlResourceParser xml = context.getResources().getXml(resId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null && value != null) defaults.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = xml.getText();
                    else if ("value".equals(tag)) value = xml.getText();
                }
            }
        } catch (Exception e) {
            android.util.Log.w("AGConnectConfig", "could not read the defaults XML", e);
        }
    }

    /** The running Application (the real library gets it when AGConnect is initialised). */
    private static android.content.Context currentApplication() {
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public synchronized String getValueAsString(String key) {
        String value = applied.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public Task<ConfigValues> fetch(long intervalSeconds) {
        return Tasks.fromException(new ApiException(1, "AppGallery Connect is not reachable"));
    }

    public synchronized void apply(ConfigValues values) {
        if (values != null) applied.putAll(values.values);
    }
}
