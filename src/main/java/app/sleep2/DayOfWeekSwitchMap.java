/*
 * Holds a lookup array indexed by DayOfWeek ordinal, filled once when the class loads. Saturday
 * through Friday get 1 through 7.
 */
package app.sleep2;

import java.time.DayOfWeek;

// Maps DayOfWeek ordinals to switch case indices.
public abstract class DayOfWeekSwitchMap {
    public static final int[] dayOfWeekMap;

    static {
        // The array is sized from DayOfWeek.values(), so any ordinal can be used as an index. A
        // slot never assigned stays 0.
        int[] ordinals = new int[DayOfWeek.values().length];
        try {
            // Each entry has its own try, so a missing constant skips only that entry. Saturday
            // (ordinal 5) maps to 1, and Monday (ordinal 0) maps to 3.
            ordinals[DayOfWeek.SATURDAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DayOfWeek.SUNDAY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DayOfWeek.MONDAY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DayOfWeek.TUESDAY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DayOfWeek.WEDNESDAY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DayOfWeek.THURSDAY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DayOfWeek.FRIDAY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        dayOfWeekMap = ordinals;
    }
}
