package com.dradanor.orunningplus.databinding

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.dradanor.orunningplus.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DataBindingUtil reaches the app's DataBinderMapperImpl and gets each layout's binding, includes too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingMapperTest {

    @Test
    fun layoutsGetTheirBindings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val welcome: ActivityWelcomeBinding = DataBindingUtil.setContentView(activity, R.layout.activity_welcome)
        assertTrue(welcome is ActivityWelcomeBindingImpl)
        assertSame(activity.findViewById(R.id.welcome_layout), welcome.welcomeLayout)
        assertSame(welcome, DataBindingUtil.getBinding(welcome.root))

        val sleep: FragmentGoalsSleepBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_goals_sleep, null, false)
        // d is the included welcome_progress: its binding holds the views inside the include
        assertNotNull(sleep.d.a)
        assertSame(sleep.d.root.findViewById(R.id.a), sleep.d.a)
        // the screen's own a..f are outside the includes, whose layouts use the same ids
        assertTrue(sleep.c.parent === sleep.root && sleep.e.parent === sleep.root)
    }
}
