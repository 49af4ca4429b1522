// Stand-in for Huawei's SafeIntent (com.huawei.secure.android is not served): an Intent wrapper; the app only tells
// it apart from plain intents.
package com.huawei.secure.android.common.intent;

import android.content.Intent;

public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    /** Whether the extras cannot be read (an "intent bomb"). */
    public boolean b() {
        try {
            getStringExtra("ANYTHING");
            return false;
        } catch (Throwable t) {
            return true;
        }
    }
}
