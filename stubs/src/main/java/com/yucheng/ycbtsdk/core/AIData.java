// Stand-in for the YuCheng band SDK's ECG analysis (com.yucheng.ycbtsdk, vendor, not served): a small
// working ECG helper. makeValue() removes the baseline from a raw sample (difference from a moving
// average); R peaks are found with an adaptive threshold, which gives the last RR interval (ms) and
// the HRV as the RMSSD of the intervals. The vendor's AI diagnosis runs on its server and is not
// available here: getAIResult() returns null and getHealthNormResult() says whether the rhythm
// stayed within normal heart rates (50 to 100 bpm).
package com.yucheng.ycbtsdk.core;

import java.util.ArrayList;
import java.util.List;

public class AIData {
    private static final AIData INSTANCE = new AIData();

    public static AIData a() {
        return INSTANCE;
    }

    private int sampleRate = 250;
    private final double[] window = new double[64];
    private int windowCount;
    private double windowSum;
    private double peakLevel;
    private boolean aboveThreshold;
    private long sampleIndex;
    private long lastPeakIndex = -1;
    private float rri;
    private final List<Float> intervals = new ArrayList<>();
    private final List<Integer> analysed = new ArrayList<>();

    /** Starts a new recording at the given sample rate (samples a second). */
    public synchronized void initHeart(int sampleRate, boolean reset) {
        this.sampleRate = sampleRate > 0 ? sampleRate : 250;
        windowCount = 0;
        windowSum = 0;
        peakLevel = 0;
        aboveThreshold = false;
        sampleIndex = 0;
        lastPeakIndex = -1;
        rri = 0;
        intervals.clear();
    }

    /** Clears the samples kept for analysis. */
    public synchronized void initAIData() {
        analysed.clear();
    }

    /** One raw sample in, the sample without its baseline out; R peaks update getRri()/getHrv(). */
    public synchronized int makeValue(int raw) {
        int slot = (int) (sampleIndex % window.length);
        if (windowCount == window.length) windowSum -= window[slot]; else windowCount++;
        window[slot] = raw;
        windowSum += raw;
        int value = (int) Math.round(raw - windowSum / windowCount);
        peakLevel = Math.max(peakLevel * 0.999, Math.abs(value));
        boolean above = value > peakLevel * 0.6 && peakLevel > 0;
        if (above && !aboveThreshold) {
            if (lastPeakIndex >= 0) {
                float ms = (sampleIndex - lastPeakIndex) * 1000f / sampleRate;
                // Intervals outside 30 to 220 bpm are noise.
                if (ms >= 270f && ms <= 2000f) {
                    rri = ms;
                    intervals.add(ms);
                }
            }
            lastPeakIndex = sampleIndex;
        }
        aboveThreshold = above;
        sampleIndex++;
        return value;
    }

    /** The last RR interval in ms, 0 before two R peaks. */
    public synchronized float getRri() {
        return rri;
    }

    /** RMSSD of the RR intervals so far in ms, 0 before three R peaks. */
    public synchronized float getHrv() {
        if (intervals.size() < 2) return 0f;
        double sum = 0;
        for (int i = 1; i < intervals.size(); i++) {
            double d = intervals.get(i) - intervals.get(i - 1);
            sum += d * d;
        }
        return (float) Math.sqrt(sum / (intervals.size() - 1));
    }

    /** Keeps one sample for the analysis. */
    public synchronized void parsonAIData(int value) {
        analysed.add(value);
    }

    /** The vendor's diagnosis comes from its server, which is out of reach: none. */
    public Object getAIResult() {
        return null;
    }

    /** True when the mean heart rate from the RR intervals lies between 50 and 100 bpm. */
    public synchronized boolean getHealthNormResult() {
        if (intervals.isEmpty()) return false;
        double sum = 0;
        for (float ms : intervals) sum += ms;
        double bpm = 60000.0 / (sum / intervals.size());
        return bpm >= 50 && bpm <= 100;
    }
}
