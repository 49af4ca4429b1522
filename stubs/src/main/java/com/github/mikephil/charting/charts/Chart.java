// Stand-in for MPAndroidChart's Chart (the library is not served): a plain View that keeps the data and settings it is
// given, draws them through its renderer as a simple placeholder, and on a tap reports the picked point to its
// OnChartValueSelectedListener. Written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected final XAxis mXAxis = new XAxis();
    private Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    /**
     * Holds at most one pick, where the library can keep several highlights.
     */
    private Highlight lastHighlight;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** As the library's: 50 dp where the layout leaves the size open. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    public T getData() { return mData; }

    public void setData(T data) {
        this.mData = data;
        this.lastHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Recomputes what depends on the data (the axis ranges in the charts that have axes). */
    public void notifyDataSetChanged() {
    }

    public void clear() {
        mData = null;
        lastHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public XAxis getXAxis() { return mXAxis; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public Legend getLegend() { return legend; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { if (renderer != null) this.mRenderer = renderer; }
    public void setNoDataText(String text) { this.noDataText = text; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { this.selectionListener = l; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { this.highlightPerTap = enabled; }
    public Highlight[] getHighlighted() { return lastHighlight == null ? null : new Highlight[]{lastHighlight}; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
        invalidate();
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
        invalidate();
    }

    public void calculateOffsets() {
        setContentOffsets(10f, 10f, 10f, 10f);
    }

    /** Whether the data is drawn inside the content rectangle only (the charts with axes clip it there). */
    protected boolean clipsDataToContent() {
        return false;
    }

    /** The axes under the data (the charts that have axes draw them). */
    protected void drawAxes(Canvas canvas) {
    }

    /** The offsets calculateOffsets leaves around the content, on top of the extra offsets. */
    protected void setContentOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), extraLeft + left, extraTop + top,
                extraRight + right, extraBottom + bottom);
    }

    /** The point nearest the touch, or null where there is none. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Picks the point, or nothing, and tells the listener as a tap does. */
    public void highlightValue(Highlight high) {
        Entry e = null;
        if (high != null && mData != null) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set != null) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry candidate = set.getEntryForIndex(i);
                    if (candidate.getX() == high.getX()) {
                        e = candidate;
                        break;
                    }
                }
            }
        }
        // Unlike the library, whose highlightValue(Highlight) does not call the listener unless
        // asked to, this always calls it. The pick is kept only when its set has an entry with
        // exactly the highlight's x, so a highlight that matches none clears the pick and reports
        // nothing selected.
        lastHighlight = e == null ? null : high;
        if (selectionListener != null) {
            if (e == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return super.onTouchEvent(event);
        // Every finger lift counts as a tap here, even after a drag, and tapping the picked point
        // again picks it again; the library reacts only to a single tap and clears the pick on a
        // repeated tap.
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTap) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h != null) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
                if (set != null && !set.isHighlightEnabled()) h = null;
            }
            highlightValue(h);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calculateOffsets();
        if (isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(30f);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawAxes(canvas);
        int save = canvas.save();
        if (clipsDataToContent()) canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
        // No legend is drawn here, though the library draws one when it is enabled.
        if (description.isEnabled() && description.getText() != null) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(description.getTextSize() * getResources().getDisplayMetrics().density);
            canvas.drawText(description.getText(), getWidth() - description.getXOffset(),
                    getHeight() - description.getYOffset(), textPaint);
        }
    }
}
