// Stand-in for Glide internals (its grouped linked map) that DispatchCallback (kind 14) uses; no served package has them under this name.
package recycle;

import java.util.ArrayList;

/** A group of a grouped linked map: its key, its values and its neighbours (itself when alone). */
public class GroupEntry {
    public final PoolableKey key;
    public GroupEntry prev = this;
    public GroupEntry next = this;
    public ArrayList<Object> values;

    public GroupEntry(PoolableKey key) {
        this.key = key;
    }
}
