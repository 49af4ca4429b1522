/*
 * A single row of the today list: a fixed item type plus a payload that can be replaced.
 */
package app.today;

public final class TodayData implements com.chad.library.adapter.base.entity.MultiItemEntity {
    /**
     * The payload can be reassigned in place. The type is fixed once built.
     */
    public Object data;
    public final int type;

    public TodayData(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Returns the same value as getType, because multi-type adapters use this method to pick the
     * row layout.
     */
    @Override
    public final int getItemType() {
        return this.type;
    }

    @Override
    public final String toString() {
        // Starts with a newline, so a printed list shows one item per line.
        return "\nTodayData(itemType=" + this.type + ", itemData=" + this.data + ")";
    }
}
