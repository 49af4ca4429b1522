// Stand-in for Huawei location SDK internals (a callback fed through a Handler) that app.message.MessageHandler (kind 3) calls; no served package has them under this name.
package location;

import android.os.Bundle;

/** Told of the data a location request returned, or that it returned none. */
public interface ProxyLocationListener {
    void onData(Bundle data);

    void onEmpty();
}
