package app.battery

import android.app.Application
import android.provider.Settings
import androidx.appcompat.widget.j_2
import com.dalrinex.batterymotion.model.Gem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registration.ListenerRegistration
import registration.RegistrationTracker
import remote.DataListener
import remote.RemoteDataSource
import spec.ListenSpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnimPreferencesTest {

    @Test
    fun savedGemCountIsStoredUnderDeviceIdAndReachesTheListener() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val preferences = AnimPreferences(context)
        preferences.saveGemCount(7)
        // Only the remote value can bring the count back once the local one is cleared.
        preferences.putIntPref(0, "NUMBER_GEM")

        // Registered as App.onCreate registers its DataListener.
        val remoteDataSource = RemoteDataSource(0)
        val reference = remoteDataSource.database.reference()
        val registration = ListenerRegistration(
            reference.repo, DataListener(remoteDataSource, context), ListenSpec(reference.path, reference.params)
        )
        val tracker = RegistrationTracker.instance
        synchronized(tracker.registrations) {
            tracker.registrations.getOrPut(registration) { ArrayList() }.add(registration)
            registration.tracker = tracker
        }
        reference.repo.schedule(j_2(21, reference, registration))
        assertEquals(7, preferences.getGemCount())

        // A later change at the device's path reaches the listener too.
        val write = FirebaseHelper(0).databaseHolder.getDatabase().getReference("device-1").setValue(Gem(9))
        assertTrue(write.isSuccessful)
        assertEquals(9, preferences.getGemCount())
    }
}
