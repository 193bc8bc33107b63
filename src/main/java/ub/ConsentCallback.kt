/*
 * Decides when ads may show after consent info updates. If privacy options are required and the
 * ads loader is not ready, it retries checkToShowAdsInter three seconds later; otherwise it shows
 * ads at once. As a task continuation, it turns two finished installation tasks into a Remote
 * Config fetch and stores fetched configs before yielding the response.
 */
package ub

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import java.io.Serializable
import java.util.Date
import app.ads.ConsentManager

// Serves both as a consent update listener and as a fetch continuation;
// each role reads the constructor arguments as its own types.
class ConsentCallback(
    val owner: Any, val onCanShowAds: Any, val activity: Any, val onDialogCmpShowing: Serializable, val onDisableAds: Any,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, Continuation<Any?, Any?> {
    override fun onConsentInfoUpdateSuccess() {
        val manager = owner as ConsentManager
        val showAds = onCanShowAds as () -> Unit
        val hostActivity = activity as Activity
        val dialogShowing = onDialogCmpShowing as () -> Unit
        val disableAds = onDisableAds as () -> Unit
        if (manager.consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            // The retry runs on the main thread after 3000 ms through a main-looper Handler; this
            // method schedules only one retry.
            if (!manager.adsLoader.isReady()) Handler(Looper.getMainLooper()).postDelayed({
                manager.checkToShowAdsInter(hostActivity, dialogShowing, showAds, disableAds)
            }, 3000)
            else showAds()
        } else {
            // Outside the required case, ads are shown immediately after a log line under the CMP
            // tag.
            Log.e("CMP", "Không nằm trong vùng Yêu cầu"); showAds()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val te: Task<FetchResponse>
        val handler = owner as ConfigFetchHandler
        val serviceFuture = onCanShowAds as Task<String>
        val tokenFuture = activity as Task<ob.InstallationAuth>
        val lastFetchTime = onDialogCmpShowing as Date
        val fetchedPersonalization = onDisableAds as Map<String, String>
        // The first task is checked before the token task, so if both failed the returned error
        // comes from the first one.
        if (!serviceFuture.isSuccessful) {
            te = Tasks.forException(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", serviceFuture.exception))
        } else if (!tokenFuture.isSuccessful) {
            te = Tasks.forException(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenFuture.exception))
        } else {
            // The first task's result is passed as the first fetch argument, and only the token
            // string of the second task's result is used.
            val lastFetchEtag = serviceFuture.result
            val iid = tokenFuture.result
            val authToken = iid.token

            te = try {
                val fetchResponse = handler.fetch(lastFetchEtag, authToken, lastFetchTime, fetchedPersonalization)
                // only a status of 0 carries configs that have to be stored first
                if (fetchResponse.status != 0) {
                    Tasks.forResult(fetchResponse)
                } else {
                    // onSuccessTask on the handler's executor yields the response only after save
                    // succeeds; a failed save makes the returned task fail too.
                    handler.configStore.save(fetchResponse.config)
                        .onSuccessTask(handler.executor) { Tasks.forResult(fetchResponse) }
                }
            } catch (e: FirebaseRemoteConfigException) {
                // Fetch errors of this type become a failed task instead of escaping the
                // continuation; other exceptions are not caught here.
                Tasks.forException(e)
            }
        }
        return te
    }

}
