// Stand-in for GMS measurement internals (the registered flags) that app.support.KeyStoreManager reads; no served package has them under this name.
package app.parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmptyLists {
    /** The flags registered with Google Play services; none are in this build. */
    public static final List<Object> registered = Collections.synchronizedList(new ArrayList<>());
}
