package a0

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

object q_2 {
    /** Starts [service] in the foreground with its notification, as a special-use service (API 34). */
    @JvmStatic
    fun u(service: Service, notification: Notification) {
        service.startForeground(105, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
    }
}
