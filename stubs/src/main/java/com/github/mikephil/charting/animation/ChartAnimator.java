// Stand-in for MPAndroidChart's ChartAnimator (the library is not served): how far the grow-in animation has gone, 0..1
// per axis; here the animation completes at once. Written from its callers.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    private float phaseX = 1f;
    private float phaseY = 1f;

    public float getPhaseX() { return phaseX; }
    public void setPhaseX(float phase) { this.phaseX = phase; }
    public float getPhaseY() { return phaseY; }
    public void setPhaseY(float phase) { this.phaseY = phase; }

    /** The stand-in does not animate: the chart is shown in its final state. */
    public void animateX(int durationMillis) {
        phaseX = 1f;
    }

    public void animateY(int durationMillis) {
        phaseY = 1f;
    }
}
