// Stand-in for FirebaseApp: the application that Firebase works for. The real one is set up by
// a start-up provider of Firebase's own manifest; here it is the process's current application.
package com.google.firebase

import android.app.Application

object FirebaseApp {
    val application: Application
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
