package com.dradanor.orunningplus

import androidx.appcompat.app.AppCompatDelegate
import android.content.Context
import android.content.ContextWrapper
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.manager.ThemeManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's context under the name many files pass around (OSportApplication.contextHolder): it
 * wraps the application once [attach] has been called from OSportApplication.onCreate.
 */
class AppContextHolder : ContextWrapper(null) {

    companion object {

        /**
         * 初始化主题
         */
        @JvmStatic
        fun initTheme() {
            // THEME defaults to 0 when it was never stored.
            val theme = SharedPrefsUtils.getInt("THEME", 0)
            val themeColorJob = GlobalScope.async { ThemeManager.getThemeColorModel(theme) }
            // The result must be a DataColorModel, or the cast throws and no night mode is
            // applied.
            GeoLogUtils.cachedThemeColor = runBlocking(EmptyCoroutineContext) { themeColorJob.await() } as DataColorModel
            //首先判断是不是深色模式
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                //深色模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            } else {
                //浅色模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

        }

        @JvmStatic
        fun getAppContext(): Context {
            // Throws UninitializedPropertyAccessException if called before
            // OSportApplication.onCreate assigns sContext.
            return OSportApplication.sContext
        }

        // The application context under the other names callers read it by.
        val appContext: Context
            @JvmName("appContextValue") get() = OSportApplication.sContext

        @JvmStatic
        fun getContext(): Context = OSportApplication.sContext

        fun context(): Context = OSportApplication.sContext

        fun getInstance(): OSportApplication = OSportApplication.sContext
    }

    /** Makes this holder wrap the given context (the application); later calls keep the first. */
    fun attach(base: Context) {
        if (baseContext == null) attachBaseContext(base)
    }

    // Read through an instance (OSportApplication.contextHolder) as well.
    val appContext: Context
        @JvmName("appContextOf") get() = OSportApplication.sContext

    @JvmName("appContextOfHolder")
    fun getAppContext(): Context = OSportApplication.sContext

    @JvmName("contextOfHolder")
    fun getContext(): Context = OSportApplication.sContext

    @JvmName("instanceOfHolder")
    fun getInstance(): OSportApplication = OSportApplication.sContext

    fun requireContext(): Context = OSportApplication.sContext

    val app: OSportApplication
        get() = OSportApplication.sContext

    var instance: OSportApplication by OSportApplication.instanceProperty
}
