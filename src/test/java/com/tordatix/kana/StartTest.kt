package com.tordatix.kana

import android.os.Looper
import com.tordatix.kana.fragment.AuthDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun welcomeAsksForConsentAndMainShowsItsTabs() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(welcome.supportFragmentManager.fragments.any { it is AuthDialog })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for (id in listOf(R.id.ll_left1, R.id.ll_left2, R.id.ll_middle, R.id.ll_right2, R.id.ll_right1, R.id.container)) {
            assertNotNull(main.findViewById(id))
        }
    }
}
