/*
 * Acts as one callback or helper object in many roles, selected by a numeric kind and working on a
 * single target object. Each constructor fixes the kind and the target for one role. Each
 * interface method then casts target to the type its role needs, so calling a method that does not
 * belong to the instance's role fails with ClassCastException. The roles include ByteBuffer
 * reading, asset and content-resolver fetcher creation, WebView provider access, billing and
 * recaptcha result handling, and forwarding rewarded-ad events.
 */
package app.bridge

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.b4_2
import androidx.appcompat.widget.r_2
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.ProxyBillingActivity
import x3.k_2.EndOfFileException
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.sidesheet.SideSheetBehavior

import e5.l_2

import g2.o_2

import java.io.ByteArrayInputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import k6.m_2

import m3.s

import n0.h_2
import n0.u_2

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

import p3.e_2

import q3.a0_2
import q3.b0_2
import q3.c0_2
import q3.t_2
import q3.w_2
import q3.y_2

import t3.j_2

import x3.k_2

import y0.i_2

open class Dispatcher : r_2, u_2, o_2, androidx.activity.result.a_2, f4.a_2, t_2, q3.a_2, b0_2, j_2, k_2,
    PAGRewardedAdInteractionListener, v6.b_2, com.google.android.material.button.a_2, Continuation<Any?, Any?> {

    /**
     * Role code, read by toString and n. Each typed constructor sets a fixed value, for example 28
     * for a SideSheetBehavior and 18 for a ByteBuffer.
     */
    @JvmField
    var kind: Int

    /**
     * The object the current role works on. Its expected type depends on kind and is checked only
     * by the cast in each method.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(behavior: SideSheetBehavior<*>) {
        kind = 28
        target = behavior
    }

    constructor(androidActivity: v5.a_2) {
        kind = 4
        target = androidActivity
    }

    /**
     * A null view is rejected here. The stored target is an i_2 built from the view, not the view
     * itself.
     */
    constructor(textView: TextView?) {
        kind = 8
        if (textView == null) {
            throw NullPointerException("textView cannot be null")
        }
        target = i_2(textView)
    }

    /**
     * Setting the order changes the caller's buffer. b() still assembles its two bytes by hand, so
     * it does not depend on this order.
     */
    constructor(buffer: ByteBuffer) {
        kind = 18
        target = buffer
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * This and the next constructor pass their argument as target, with kinds 27 and 25.
     */
    constructor(group: MaterialButtonToggleGroup) : this(group, 27)

    constructor(drmSource: com.google.android.exoplayer2.drm.b_2) : this(drmSource, 25)

    /**
     * Only kind 20 adds its target to the text, cast to x3.m_2.
     */
    override fun toString(): String {
        return when (kind) {
            20 -> super.toString() + "{fragment=" + (target as x3.m_2) + "}"
            else -> super.toString()
        }
    }

    /**
     * For kind-only construction, the target is made from kind: 9 gives a HashMap, 19 an empty
     * ArrayDeque, 21 a Bundle and 26 a CopyOnWriteArrayList. Any other kind gets the node provider
     * described below.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = if (kind != 9) {
            if (kind != 19) {
                if (kind != 21) {
                    if (kind != 26) {
                        // Accessibility node provider bridge for the running platform level
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            n0.k_2(this)
                        } else n0.j_2(this)
                    } else CopyOnWriteArrayList<Any>()
                } else Bundle()
            } else {
                val chars = e4.m_2.a
                ArrayDeque<Any>(0)
            }
        } else HashMap<Any, Any>()
    }

    /**
     * Open defaults that return null or false, so unless overridden no node info or tab is
     * supplied and no command is handled.
     */
    open fun createNodeInfo(virtualViewId: Int): h_2? {
        return null
    }

    open fun getTabAt(index: Int): h_2? {
        return null
    }

    open fun onCommand(id: Int, command: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Builds an m3.r_2 from the seven fields of a b4_2 target, casting each field to the type its
     * position needs.
     */
    override fun d(): Any {
        val parts = target as b4_2
        return m3.r_2(
            parts.a as e_2,
            parts.b as e_2,
            parts.c as e_2,
            parts.d as e_2,
            parts.e as s,
            parts.f as m3.u_2,
            parts.g as l0.d_2,
        )
    }

    /**
     * Every handler whose b is this exact listener is marked with c = true and removed, not just
     * the first one. CopyOnWriteArrayList iterates over a snapshot, so removing during the loop
     * does not throw.
     */
    fun removeListener(listener: e7.a_2) {
        val handlers = target as CopyOnWriteArrayList<p8.c_2>
        for (handler in handlers) {
            if (handler.b === listener) {
                handler.c = true
                handlers.remove(handler)
            }
        }
    }

    /**
     * On failure the callback still gets a value, the fixed string "NO_RECAPTCHA", after the error
     * is logged. checkNotNull throws if the failed task has no exception. On success the task's
     * result goes through unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        val tokenCallback = target as kotlin.jvm.internal.l_2
        return if (!task.isSuccessful) {
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + Preconditions.checkNotNull(task.exception).message + "\n\n Failing open with a fake token.",
            )
            tokenCallback.l("NO_RECAPTCHA")
        } else tokenCallback.l(task.result as String?)
    }

    /**
     * Reads the package name from the Context supplied by the target. A null name throws instead
     * of being returned.
     */
    override fun get(): Any {
        val packageName = ((target as ee.a_2).get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * The response code parsed from the result intent is sent to the activity's receiver, if one
     * is set. A warning is logged unless resultCode is -1, which is Activity.RESULT_OK, and the
     * response code is 0. The activity is finished in every case.
     */
    override fun c(o: Any?) {
        val activity = target as ProxyBillingActivity
        val result = o as ActivityResult
        val data: Intent? = result.data
        val responseCode = zzb.zzc(data, "ProxyBillingActivity")
        val receiver: ResultReceiver? = activity.h
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }

        val resultCode = result.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzl(
                "ProxyBillingActivity",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode",
            )
        }

        activity.finish()
    }

    /**
     * Moves the pager one page back with smooth scrolling, for example from item 3 to 2, but only
     * while the flag t is set. It returns true even when no move happens.
     */
    override fun j(view: View): Boolean {
        val pager = view as ViewPager2
        val accessibility = target as androidx.viewpager2.widget.k_2
        val previousItem = pager.currentItem - 1
        val viewPager = accessibility.h
        if (viewPager.t) {
            viewPager.b(previousItem, true)
        }
        return true
    }

    /**
     * The fetcher reads the URI through the ContentResolver held in target.
     */
    override fun h(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.o_2(target as ContentResolver, uri)
    }

    override fun p(manager: AssetManager, path: String): com.bumptech.glide.load.data.k_2 {
        return com.bumptech.glide.load.data.k_2(
            manager,
            path,
            0,
        )
    }

    /**
     * Kind 14 builds its result from an AssetManager target, and kind 16 from a Resources target
     * with a0_2.a. Every other kind falls back to c0_2 wrapping this object.
     */
    override fun n(factory: y_2): q3.s {
        when (kind) {
            14 -> return q3.b_2(
                target as AssetManager,
                this,
            )
            16 -> return w_2(target as Resources, a0_2.a)
            else -> return c0_2(this)
        }
    }

    /**
     * Expanded offset minus the behaviour's l, floored at zero. For example, with m = 300 and l =
     * 120 the result is 180, and with l = 400 it is 0.
     */
    fun getCollapsedOffset(): Int {
        return Math.max(
            0,
            this.getExpandedOffset() - (target as SideSheetBehavior<*>).l,
        )
    }

    fun getExpandedOffset(): Int {
        return (target as SideSheetBehavior<*>).m
    }

    override fun e(): Array<String?> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * The provider's statics and created WebView providers are raw objects. They are cast to the
     * support-library boundary interfaces through reflection.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics,
        ) as StaticsBoundaryInterface
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view),
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Reads two unsigned bytes as a big-endian value: bytes 0x12 then 0x34 give 0x1234, which is
     * 4660. If only one byte remains, that byte is consumed before the exception is thrown.
     */
    @Throws(EndOfFileException::class)
    override fun b(): Int {
        return f().toInt() shl 8 or f().toInt()
    }

    @Throws(EndOfFileException::class)
    override fun f(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfFileException()
        }
        return (buffer.get().toInt() and 0xff).toShort()
    }

    /**
     * The skip is clamped to the bytes remaining. With 10 remaining, skip(25) advances 10 and
     * returns 10. The Buffer cast makes the call bind to Buffer.position(int).
     */
    override fun skip(byteCount: Long): Long {
        val buffer = target as ByteBuffer
        val count = Math.min(buffer.remaining().toLong(), byteCount).toInt()
        (buffer as Buffer).position(buffer.position() + count)
        return count.toLong()
    }

    /**
     * Each ad event below is forwarded to the field g only when it is non-null, so events arriving
     * before it is set are dropped.
     */
    override fun onAdClicked() {
        val rewardedAd = target as m_2
        if (rewardedAd.g != null) {
            rewardedAd.g.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val rewardedAd = target as m_2
        if (rewardedAd.g != null) {
            rewardedAd.g.onAdClosed()
        }
    }

    /**
     * Showing reports both the open and the impression, in that order.
     */
    override fun onAdShowed() {
        val rewardedAd = target as m_2
        if (rewardedAd.g != null) {
            rewardedAd.g.onAdOpened()
            rewardedAd.g.reportAdImpression()
        }
    }

    /**
     * The platform reward item is wrapped in a z3.d_2, built with code 6 and this object, before
     * being passed on.
     */
    override fun onUserEarnedReward(item: PAGRewardItem) {
        val adMobGMAReward = z3.d_2(6, this, item)
        val rewardedAd = target as m_2
        if (rewardedAd.g != null) {
            rewardedAd.g.onUserEarnedReward(adMobGMAReward)
        }
    }

    /**
     * A failed reward is only logged at debug level, and nothing is forwarded to g.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val error: AdError = l_2.k(
            code,
            String.format(
                "Failed to reward user: %s",
                message,
            ),
        )
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    companion object {

        /**
         * Accepts only data URLs that start with "data:image" and whose text before the first
         * comma ends with ";base64". For example, "data:image/png;base64,AAAA" decodes "AAAA".
         * Each failed check throws IllegalArgumentException, and Base64.decode also throws it for
         * bad input.
         */
        @JvmStatic
        fun toImageStream(url: String): ByteArrayInputStream {
            if (!url.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            } else {
                val firstComma = url.indexOf(',')
                if (firstComma == -1) {
                    throw IllegalArgumentException("Missing comma in data URL.")
                } else if (!url.substring(0, firstComma).endsWith(";base64")) {
                    throw IllegalArgumentException("Not a base64 image data URL.")
                } else {
                    val base64Data = url.substring(firstComma + 1)
                    val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
                    return ByteArrayInputStream(imageBytes)
                }
            }
        }
    }
}
