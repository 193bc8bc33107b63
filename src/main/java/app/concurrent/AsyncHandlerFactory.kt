/*
 * Builds Handlers whose messages are posted asynchronously, and a main-thread coroutine dispatcher
 * on top of one. On API 28 and later it calls Handler.createAsync by reflection. Earlier releases
 * try the hidden three-argument constructor and fall back to a plain Handler only when that
 * constructor is missing.
 */
package app.concurrent

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * runCatching leaves the dispatcher null if building the main-looper handler throws.
 */
private val mainDispatcher = runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

@Suppress("DEPRECATION")
fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)  Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
else try { Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE).newInstance(looper, null, true) }
catch (e: NoSuchMethodException) { Handler(looper) }
