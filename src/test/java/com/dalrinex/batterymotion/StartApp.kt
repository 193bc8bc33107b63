/*
 * Walks a chain of at most three activities. Each one is built with the intent that started it,
 * and the looper runs five simulated seconds. Its visible texts are then printed before the next
 * started intent is taken from the application's shadow. Nothing is asserted, so the run fails
 * only on an exception.
 */
package com.dalrinex.batterymotion

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import contentserver.ContentServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (mvn -B -q test -Dtest=StartApp): Robolectric creates App from the manifest, then
 * this opens the manifest's launcher activity and follows each activity it starts, running the main
 * looper, and prints each activity with the texts on its screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var steps = 0
        // steps++ < 3 caps the walk at three activities, so a screen that keeps starting another
        // cannot loop forever; a null intent ends the walk sooner.
        while (intent != null && steps++ < 3) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            println("== ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach { println("   $it") }
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /**
     * Depth-first over visible views: an invisible group hides its whole subtree, blank texts are
     * dropped, and leaf views that are not TextViews yield nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
