package prefs

import android.content.Context
import com.dalrinex.batterymotion.utils.notification.NotificationEnum

object NotificationPrefs {
    /** Stores [value] under the flag's name in the app's preferences. */
    @JvmStatic
    fun setFlag(context: Context, flag: NotificationEnum, value: Boolean) {
        context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
            .edit().putBoolean(flag.name, value).apply()
    }
}
