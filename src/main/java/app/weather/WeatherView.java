/*
 * Declares no methods; its whole contract comes from LocationTarget.
 */
package app.weather;

import app.mvp.LocationTarget;

public interface WeatherView extends LocationTarget {
}
