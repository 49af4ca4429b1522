/*
 * Callback run when a weather request fails. It clears one busy flag on the WeatherHelper, runs
 * the caller's callback, then logs a fixed message. Kinds 0 and 1 behave the same.
 */
package app.weather;

import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WeatherRequestCallback implements Function0 {
    // 0 and 1 clear the fallback flag, otherwise the request flag is cleared
    public final int kind;
    /**
     * Runs after the flag is cleared, so code that starts another request from here sees the
     * helper free.
     */
    public final Function0 callback;
    public final WeatherHelper helper;

    public WeatherRequestCallback(WeatherHelper weatherHelper, Function0 function0, int kind) {
        this.kind = kind;
        this.helper = weatherHelper;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.helper.setFallbackPending(false);
                this.callback.invoke();
                // The tag is stored in a local but is not passed to AppLogger.log.
                String tag = LogTags.WEATHER;
                AppLogger.log("请求天气失败！！");
                // Unit.INSTANCE is returned because Kotlin callers expect the Function0 result to
                // be Unit.
                return Unit.INSTANCE;
            }
            case 1: {
                this.helper.setFallbackPending(false);
                this.callback.invoke();
                String tag = LogTags.WEATHER;
                AppLogger.log("请求天气失败！！");
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 clears requesting instead of fallbackPending.
            default: {
                this.helper.setRequesting(false);
                this.callback.invoke();
                String tag = LogTags.WEATHER;
                AppLogger.log("请求天气失败！！");
                return Unit.INSTANCE;
            }
        }
    }
}
