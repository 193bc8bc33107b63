package com.dalrinex.batterymotion

import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.dalrinex.batterymotion.model.Anim
import com.dalrinex.batterymotion.model.Content
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    @Test
    fun navGraphStartsAtHomeAndHoldsEveryActionOfTheCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavController(activity)
        controller.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        val graph = controller.navInflater.inflate(R.navigation.nav_graph)

        assertEquals(R.id.homeFragment, graph.startDestination)
        val actions = mapOf(
            R.id.action_homeFragment_to_animFragment to (R.id.homeFragment to R.id.animFragment),
            R.id.action_homeFragment_to_wallpaperFragment to (R.id.homeFragment to R.id.wallpaperFragment),
            R.id.action_homeFragment_to_batteryInfoFragment to (R.id.homeFragment to R.id.batteryInfoFragment),
            R.id.action_animFragment_to_albumFragment to (R.id.animFragment to R.id.albumFragment),
            R.id.action_animFragment_to_listAnimFragment to (R.id.animFragment to R.id.listAnimFragment),
            R.id.action_animFragment_to_setAnimFileFragment to (R.id.animFragment to R.id.setAnimFileFragment),
            R.id.action_animFragment_to_setAnimJsonFragment to (R.id.animFragment to R.id.setAnimJsonFragment),
            R.id.action_listAnimFragment_to_setAnimFileFragment to (R.id.listAnimFragment to R.id.setAnimFileFragment),
            R.id.action_listAnimFragment_to_setAnimJsonFragment to (R.id.listAnimFragment to R.id.setAnimJsonFragment),
            R.id.action_albumFragment_to_setAnimFileFragment to (R.id.albumFragment to R.id.setAnimFileFragment),
            R.id.action_wallpaperFragment_to_albumWallpaperFragment to (R.id.wallpaperFragment to R.id.albumWallpaperFragment),
            R.id.action_wallpaperFragment_to_setWallPaperFragment to (R.id.wallpaperFragment to R.id.setWallPaperFragment),
            R.id.action_albumWallpaperFragment_to_setWallPaperFragment to (R.id.albumWallpaperFragment to R.id.setWallPaperFragment),
        )
        for ((action, route) in actions) {
            assertEquals(route.second, graph.findNode(route.first)!!.getAction(action)!!.destinationId)
        }
        // the bottom menu's tabs are destinations of the graph
        for (tab in listOf(R.id.homeFragment, R.id.soundFragment, R.id.settingFragment)) {
            assertTrue(graph.findNode(tab) is FragmentNavigator.Destination)
        }
        assertEquals(
            "com.dalrinex.batterymotion.ui.anim.AnimFragment",
            (graph.findNode(R.id.animFragment) as FragmentNavigator.Destination).className
        )
    }

    @Test
    fun animCatalogueHoldsCategoriesOfLottieAndVideoContent() {
        val resources = RuntimeEnvironment.getApplication().resources
        val json = resources.openRawResource(R.raw.anim_file_json).reader().use { it.readText() }
        val gson = Gson()
        val anims: List<Anim> = gson.fromJson(json, object : TypeToken<List<Anim>>() {}.type)

        assertEquals(listOf("Hot", "Neon", "Video"), anims.map { it.name })
        val contents = anims.flatMap { anim -> anim.content.map { gson.fromJson(gson.toJsonTree(it), Content::class.java) } }
        assertTrue(contents.any { it.mediaOriginal.endsWith(".json") } && contents.any { it.mediaOriginal.endsWith(".mp4") })
        assertEquals(setOf(true, false), contents.map { it.isPremium }.toSet())
        // paths are relative to the content address
        assertTrue(contents.all { !it.mediaOriginal.contains("://") && it.thumbnail.startsWith("anim/") })
    }

    @Test
    fun fileProviderSharesTheCameraCaptureFile() {
        // Robolectric keeps external storage apart from its public directories; a device nests them
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        // where AlbumFragment writes the capture
        val cameraDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        val uri = FileProvider.getUriForFile(
            RuntimeEnvironment.getApplication(), "com.dalrinex.batterymotion.provider", File(cameraDir, "captured_image_1.jpg")
        )
        assertEquals("content://com.dalrinex.batterymotion.provider/camera/captured_image_1.jpg", uri.toString())
    }
}
