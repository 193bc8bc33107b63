/*
 * Adapts one object to several callback and encoder interfaces. `kind` decides what `payload`
 * holds and which methods can run without a failed cast. Kinds 7 and 8 get a ProductCodeEncoder
 * and a ResourcePool, kind 3 a RecaptchaAction and kind 2 a RefreshRunner. The other kinds built
 * through the kind constructor get a CountDownLatch of count 1. The success, cancel and failure
 * listeners count that latch down, except that kind 2 answers a network failure by scheduling a
 * backed-off token refresh. then() turns a fetched reCAPTCHA client into execution of the stored
 * action.
 */
package com.google.android.material.internal

import analytics.DefaultEventConnector
import android.os.Bundle
import android.util.Log
import barcode.SymbolEncoder
import com.bumptech.glide.e_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.logging.Logger
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import ui.swipe.SwipeDismissBehavior
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.internal.zzbu
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import eventlog.BundleLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import linearcode.ProductCodeEncoder
import pooling.ResourcePool
import querytree.NodeVisitor
import scheduling.TaskScheduler
import tokenrefresh.RefreshRunner
import tokenrefresh.RefreshScheduler
import treepath.TreePath
import app.markers.TrackedQuery

/**
 * Holds one of several payloads. kind selects which interface methods apply, and each cast of
 * payload assumes the matching kind.
 */
class b_2(@JvmField var payload: Any?, @JvmField var kind: Int): OnFailureListener,
    Continuation<Any, Task<*>>, BundleLogger, NodeVisitor, OnSuccessListener<Any>, OnCanceledListener,
    SymbolEncoder {

    /**
     * Kind 6 falls to the else branch, so the payload is a fresh latch of count 1.
     */
    constructor(): this(6)

    constructor(kind: Int) : this(when (kind) {
        7 -> ProductCodeEncoder(0)
        // The pool is built on the shared scheduler with minutes as its unit; the TimeUnit
        // constructor below builds the same kind 8 pool with the caller's unit.
        8 -> ResourcePool(TaskScheduler.shared, TimeUnit.MINUTES)
        else -> CountDownLatch(1)
    }, kind)

    /**
     * This constructor uses kind 1 with a null payload and only configures the passed behavior.
     * Each value is clamped to 0..1 before assignment, so f ends at 0.1, g at 0.6, and d is reset
     * to 0.
     */
    constructor(behavior: SwipeDismissBehavior<*>) : this(null, 1) {
        behavior.f = min(max(0.0f, 0.1f), 1.0f)
        behavior.g = min(max(0.0f, 0.6f), 1.0f)
        behavior.d = 0
    }

    constructor(pool: ResourcePool): this(pool, 8)

    constructor(unit: TimeUnit): this(ResourcePool(TaskScheduler.shared, unit))

    /**
     * Kind 3 is the kind then() relies on, since it casts payload to RecaptchaAction.
     */
    constructor(action: RecaptchaAction): this(action, 3)

    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: MutableMap<Any?, Any?>?): BitMatrix? {

        // Only UPC-A is accepted. Prefixing a 0 turns the code into EAN-13, so 12 UPC-A digits
        // become 13 EAN-13 digits, drawn by the kind 7 ProductCodeEncoder.
        if(format == BarcodeFormat.UPC_A)
            return (payload as ProductCodeEncoder).encode("0" + contents, BarcodeFormat.EAN_13, width, height, hints)
        else
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")

    }
    
    /**
     * value must be a Map whose values are TrackedQuery. Each entry not yet complete is saved as
     * complete, entries already complete are passed over, and null is returned.
     */
    override fun visit(path: TreePath, value: Any?, accumulator: Any?): Any? {
        for (entry in (value as Map<*, *>).entries) {
            val query = entry.value as TrackedQuery
            if (!query.complete) {
                (payload as e_2).y(TrackedQuery(query.id, query.querySpec, query.lastUse, true, query.active))
            }
        }

        return null
    }

    override fun then(task: Task<Any>): Task<*> {
        return if (task.isSuccessful()) {
            val result = task.getResult() as RecaptchaTasksClient
            result.executeTask(payload as RecaptchaAction)
        } else {
            // A failed task is expected to carry an exception; checkNotNull throws if it has none.
            val exception = Preconditions.checkNotNull(task.getException())
            // zzbu failures are logged at INFO when that level is enabled and turned into a
            // successful task. Any other exception is handed on as a failed task.
            if (exception is zzbu) {
                if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                    Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
                }
                Tasks.forResult("")
            } else {
                Tasks.forException<Any>(exception)
            }
        }

    }

    override fun onFailure(e: Exception) {
        // Every kind except 2 treats payload as the latch, so a failure still releases a waiter.
        when(kind) {
            2 -> {
                // For kind 2, only FirebaseNetworkException reschedules; other exceptions are
                // ignored.
                if(e is FirebaseNetworkException) {
                    val logger: Logger = RefreshScheduler.logger
                    logger.v("Failure to refresh token; scheduling refresh after failure")
                    with ((payload as RefreshRunner).scheduler) {
                        // The delay doubles from 30 up to 960 seconds and stays at 960. Any other
                        // value restarts at 30; for example, 240 becomes 480 and 45 becomes 30.
                        delaySeconds = when(delaySeconds.toInt()) {
                            30, 60, 120, 240, 480 -> delaySeconds * 2
                            960 -> 960L
                            else -> 30L
                        }
                        // The stored next-refresh time and the posted delay both use the new delay
                        // in milliseconds, so 480 s gives now + 480000 ms.
                        nextRefreshMillis = DefaultClock.getInstance().currentTimeMillis() + delaySeconds * 1_000
                        logger.v("Scheduling refresh for $nextRefreshMillis")
                        handler.postDelayed(refreshTask, delaySeconds * 1_000)
                    }
                }
            }

            else -> (payload as CountDownLatch).countDown()
        }
    }

    /**
     * Success and cancel also count down, so with a count of 1 the first outcome of a task
     * releases whoever awaits the latch.
     */
    override fun onSuccess(result: Any?) {
        (payload as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    /**
     * payload must be a DefaultEventConnector, and the bundle is sent under a fixed origin and event
     * name.
     */
    override fun log(bundle: Bundle?) {
        (payload as DefaultEventConnector).logEvent("clx", "_ae", bundle)
    }
}
