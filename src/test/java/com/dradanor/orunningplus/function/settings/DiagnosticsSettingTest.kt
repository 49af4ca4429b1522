package com.dradanor.orunningplus.function.settings

import android.Manifest
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiagnosticsSettingTest {
    /** The stability check lists the permissions not granted and drops each once it is granted. */
    @Test
    fun checksListWhatIsMissingUntilItIsSet() {
        val screen = Robolectric.buildActivity(DiagnosticsSettingActivity::class.java).setup()
        val shown = { screen.get().diagnosticsSettingAdapter.data }
        assertTrue(shown().toString(), shown().containsAll(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        screen.pause().resume()
        assertFalse(shown().toString(), shown().contains(Manifest.permission.BLUETOOTH_CONNECT))
        assertTrue(shown().contains(Manifest.permission.BLUETOOTH_SCAN))
    }
}
