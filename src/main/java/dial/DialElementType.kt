package dial

/**
 * Element a custom dial is built from, in the order of the designer's element list (wallpaper,
 * scale, pointer, digital time, date, steps, heart rate, distance, calories, weather, battery,
 * week, custom text). The ordinal is what a saved dial element stores as its type.
 */
enum class DialElementType {
    WALLPAPER,
    DIAL,
    POINTER,
    NUMBER,
    DATE,
    STEP,
    HEART_RATE,
    DISTANCE,
    CALORIES,
    WEATHER,
    ELECTRICITY,
    WEEK,
    CUSTOM_TEXT,
    HEART_RATE_CHART,
    // Not used by any screen: they keep the stored types of the battery-percent and weather-value
    // elements at 17 and 18, the numbers the dial screens read and write.
    UNUSED_14,
    UNUSED_15,
    UNUSED_16,
    ELECTRICITY_PERCENT,
    WEATHER_VALUE,
}
