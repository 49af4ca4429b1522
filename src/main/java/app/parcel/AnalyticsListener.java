/*
 * Callback contract that receives a named event, its source and a Bundle of parameters.
 */
package app.parcel;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(String source, String name, Bundle bundle);
}
