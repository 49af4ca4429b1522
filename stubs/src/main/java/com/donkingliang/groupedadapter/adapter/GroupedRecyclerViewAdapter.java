// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter is not served): a RecyclerView adapter
// that lays out groups as header, children and footer rows, each from its own layout, and reports clicks on headers
// and children. Written from its callers (the contact picker).
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition,
                          int childPosition);
    }

    protected final Context mContext;
    private OnHeaderClickListener onHeaderClickListener;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    /**
     * Headers and footers here are switched on or off for all groups at once, since these methods
     * take no group; the public library's hasHeader(int groupPosition) and hasFooter(int
     * groupPosition) are abstract and answered per group.
     */
    public boolean hasHeader() {
        return true;
    }

    public boolean hasFooter() {
        return true;
    }

    /**
     * The layout methods here take no view type, unlike the public library's getHeaderLayout(int
     * viewType), getFooterLayout(int viewType) and getChildLayout(int viewType).
     */
    public abstract int getHeaderLayout();

    public abstract int getFooterLayout();

    public abstract int getChildLayout();

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    private int groupSize(int groupPosition) {
        return (hasHeader() ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter() ? 1 : 0);
    }

    /** Adapter position of the header row of a group (of its first row when there are no headers). */
    public int getPositionForGroupHeader(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition && g < getGroupCount(); g++) {
            position += groupSize(g);
        }
        return position;
    }

    /** {group, child, type} for an adapter position; child is -1 for headers and footers. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int size = groupSize(g);
            if (position < start + size) {
                int offset = position - start;
                if (hasHeader()) {
                    if (offset == 0) return new int[]{g, -1, TYPE_HEADER};
                    offset--;
                }
                if (offset < getChildrenCount(g)) return new int[]{g, offset, TYPE_CHILD};
                return new int[]{g, -1, TYPE_FOOTER};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += groupSize(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[2];
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout()
                : viewType == TYPE_FOOTER ? getFooterLayout() : getChildLayout();
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int[] at = locate(position);
        final int group = at[0];
        final int child = at[1];
        switch (at[2]) {
            case TYPE_HEADER:
                holder.itemView.setOnClickListener(v -> {
                    if (onHeaderClickListener != null) onHeaderClickListener.onHeaderClick(this, holder, group);
                });
                onBindHeaderViewHolder(holder, group);
                break;
            // Footer rows get no click listener in this stub, while the public library also
            // reports footer clicks through setOnFooterClickListener.
            case TYPE_FOOTER:
                onBindFooterViewHolder(holder, group);
                break;
            default:
                holder.itemView.setOnClickListener(v -> {
                    if (onChildClickListener != null) onChildClickListener.onChildClick(this, holder, group, child);
                });
                onBindChildViewHolder(holder, group, child);
                break;
        }
    }
}
