/*
 * Collects free-text feedback and hands it to an email app. The send button checks the trimmed
 * text in order: blank, then too short, then no connection. It shows a toast for the first check
 * that fails. Only when all three pass does it build a mailto URI, open a chooser and clear the
 * field. The connectivity check is a property that is re-evaluated on each read, so it reflects
 * the network at the moment of the tap.
 */
package com.dalrinex.batterymotion.ui.setting

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import messages.Toasts
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.base.BaseActivity
import app.ui.binding.FragmentFeedbackBinding
import extensions.setOnSingleClick

class FeedbackActivity : BaseActivity<FragmentFeedbackBinding>(){
    override fun createBinding(): ViewBinding {
        return FragmentFeedbackBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar title is set here, and its image acts as the back control by finishing the
        // activity.
        binding.toolbar.tvGem.text = getString(R.string.feed_back)

        binding.toolbar.image.setOnSingleClick {
            finish()
        }

        binding.btnSend.setOnSingleClick {
            if (binding.edtContent.text.toString().trim().isEmpty()) {
                Toasts.show(this, R.string.do_not_leave_this_field_blank, Toast.LENGTH_SHORT)
            } else {
                // The trimmed text must exceed 20 characters: exactly 20 is rejected, 21 is
                // accepted.
                if (binding.edtContent.text.toString().trim().length <= 20) {
                    Toasts.show(this, R.string.please_enter_at_least_20_characters, Toast.LENGTH_SHORT)
                } else {
                    if (!isInternetConnected) {
                        Toasts.show(this, R.string.you_need_an_internet_connection, Toast.LENGTH_SHORT)
                    } else {
                        val text = binding.edtContent.text.toString().trim()
                        sendEmailFeedback(text)
                        // The field is cleared as soon as the chooser is launched, whether or not
                        // the user goes on to send the mail.
                        binding.edtContent.setText("")
                    }
                }
            }
        }
    }

    /**
     * The device counts as connected only when the active network reports Wi-Fi, cellular or
     * Ethernet transport. A missing manager, no active network or any other transport gives false.
     */
    private val isInternetConnected: Boolean
        get() {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
            val isConnected: Boolean = if (connectivityManager != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                false
            }
            return isConnected
        }

    private fun sendEmailFeedback(body: String) {
        val emailIntent =
            "mailto:?SUBJECT=" + getString(R.string.app_name) + " Feedback&body=" + Uri.encode(body) + "&to=feedback@support.example"
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.setData(Uri.parse(emailIntent))
        startActivity(Intent.createChooser(sendIntent, "Send mail..."))
    }
}
