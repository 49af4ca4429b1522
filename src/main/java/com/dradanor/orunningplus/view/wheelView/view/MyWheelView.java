/*
 * Everything follows from currentItem: indexAt maps row offsets to adapter indices, onDraw places
 * rows at itemHeight steps around the centre plus the finger's displacement, and on release the
 * touch handler rounds that displacement to whole rows for scrollBy, which stores the new index
 * and calls the listener. Row height (text size times lineSpacingMultiplier) drives measuring,
 * drawing and that rounding. setCurrentItem and setAdapter change the index without calling the
 * listener.
 */
package com.dradanor.orunningplus.view.wheelView.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dradanor.orunningplus.view.wheelView.adapter.WheelAdapter;
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener;

/**
 * Vertical wheel picker used by the welcome pages and the profile pickers. It shows
 * {@link #VISIBLE_ITEMS} rows of the adapter's items with the current one in the middle, between
 * two divider lines; dragging moves it row by row and, when the finger is lifted, the listener is
 * told the index it came to rest on. A cyclic wheel wraps around at both ends; otherwise the index
 * stays between 0 and the last item. The label (e.g. "h") is drawn after the centre item.
 */
public class MyWheelView extends View {

    /**
     * onDraw only tells FILL apart: FILL spans the full width, while WRAP and CIRCLE both run from
     * a quarter to three quarters of it.
     */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * setCurrentItem stores any value; out-of-range rows then draw wrapped or blank until scrollBy
     * brings the index into range on release.
     */
    private int currentItem;
    private boolean cyclic = true;
    private String label;
    private int textXOffset;
    /**
     * The row height factor: with 16sp at a scaledDensity of 3, text is 48 px and a row is 76.8
     * px.
     */
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int dividerColor = Color.LTGRAY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    /**
     * The finger's displacement since ACTION_DOWN, added to every row's y while dragging and
     * zeroed on down and on release.
     */
    private float dragOffset;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Only a too-large index is pulled back, e.g. 7 with 5 items becomes 4; an empty adapter
        // gives 0.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getTextXOffset() {
        return textXOffset;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
        }
        invalidate();
    }

    public DividerType getDividerType() {
        return dividerType;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    /** The index {@code steps} rows away from the current one, or -1 past a non-cyclic end. */
    private int indexAt(int steps) {
        int count = itemCount();
        if (count == 0) return -1;
        int index = currentItem + steps;
        if (cyclic) {
            // The double modulo keeps the result non-negative: current 0, steps -2 and count 5
            // give (-2 % 5 + 5) % 5 = 3.
            return ((index % count) + count) % count;
        }
        // -1 makes onDraw skip the row, so the ends of a non-cyclic wheel show blank space.
        return index >= 0 && index < count ? index : -1;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows (5 × 76.8 = 384 px), capped by the parent's spec; width follows the
        // spec.
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        paint.setColor(dividerColor);
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
        float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 3 / 4f;
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, paint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, paint);
        if (itemCount() == 0) return;
        // VISIBLE_ITEMS / 2 is 2, so i runs from -3 to 3: seven rows, with the outer two centred
        // half a row outside the view until a drag brings them in.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = indexAt(i);
            if (index < 0) continue;
            float y = centerY + i * h + dragOffset;
            String text = textAt(index);
            if (i == 0 && label != null) {
                text = text + label;
            }
            // Colour and label follow i == 0, so during a drag they stay on the moving row rather
            // than on the one at the centre.
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            // ascent is negative, so (descent + ascent) / 2 is negative, and subtracting it lowers
            // the baseline until the glyphs are vertically centred on y.
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up moves to later items: 120 px up with 76.8 px rows gives
                // round(1.5625) = 2. A drag under half a row rounds to 0. A cancelled gesture
                // commits the same way.
                int steps = Math.round(-(event.getY() - downY) / itemHeight());
                dragOffset = 0;
                scrollBy(steps);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the wheel by {@code steps} rows and tells the listener where it rests. */
    private void scrollBy(int steps) {
        int count = itemCount();
        if (count == 0) return;
        int target = currentItem + steps;
        // Non-cyclic clamps (count 5, current 3, steps 4: target 7 becomes 4); cyclic wraps the
        // same target to 2.
        currentItem = cyclic ? ((target % count) + count) % count : Math.max(0, Math.min(count - 1, target));
        invalidate();
        // Called on every release, including a tap or a zero-step drag, with the index unchanged.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
