/*
 * Sorts weather records by time, newest first.
 */
package app.weather;

import com.dradanor.db.model.NewWeatherDataModel;

import java.util.Comparator;

import app.support4.SharedUtils;

// Compares weather data by time in reverse order.
public final class WeatherTimeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Passing the second record's time first reverses the order: times 10 and 20 put the
        // record at 20 first. An element that is not a NewWeatherDataModel throws
        // ClassCastException.
        return SharedUtils.compareNullable(((NewWeatherDataModel) second).getTime(), ((NewWeatherDataModel) first).getTime());
    }
}
