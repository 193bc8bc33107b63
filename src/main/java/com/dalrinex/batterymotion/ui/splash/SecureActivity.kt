/*
 * Inflates the secure screen's layout and checks its required views in a fixed order, building the
 * binding only when all are present. It then gives the continue button and the close icon the same
 * action, which moves to the main screen. If a view is missing, no binding is made and the screen
 * fails with that view's resource name.
 */
package com.dalrinex.batterymotion.ui.splash

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.ActivitySecureBinding
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.base.BaseActivity
import com.dalrinex.batterymotion.ui.MainActivity
import extensions.setOnClick
import navigation.navigateToMain
import views.ViewFinder

class SecureActivity : BaseActivity<ActivitySecureBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_secure, null, false)
        // Every view of the layout is required; the first one not found is reported.
        var missingId = R.id.imageView
        if (ViewFinder.findChildViewById(R.id.imageView, view) as ImageView? != null) {
            missingId = R.id.imgClose
            val imgClose = ViewFinder.findChildViewById(R.id.imgClose, view) as ImageView?
            if (imgClose != null) {
                missingId = R.id.textView
                if (ViewFinder.findChildViewById(R.id.textView, view) as TextView? != null) {
                    missingId = R.id.textView2
                    if (ViewFinder.findChildViewById(R.id.textView2, view) as TextView? != null) {
                        missingId = R.id.textView3
                        if (ViewFinder.findChildViewById(R.id.textView3, view) as TextView? != null) {
                            missingId = R.id.tvContinue
                            val tvContinue = ViewFinder.findChildViewById(R.id.tvContinue, view) as AppCompatButton?
                            if (tvContinue != null) {
                                missingId = R.id.view
                                val dividerView = ViewFinder.findChildViewById(R.id.view, view)
                                if (dividerView != null) {
                                    // Only the root, imgClose, tvContinue and the divider are kept
                                    // in the binding; the other three views are checked but not
                                    // stored. The root cast requires the layout's top view to be a
                                    // ConstraintLayout.
                                    return ActivitySecureBinding(view as ConstraintLayout, imgClose, tvContinue, dividerView)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding!!.tvContinue.setOnClick {
            val isFirstLaunch = MainActivity.isFirstLaunch
            navigateToMain()
        }

        // The close icon does exactly what the continue button does.
        binding!!.imgClose.setOnClick {
            val isFirstLaunch = MainActivity.isFirstLaunch
            navigateToMain()
        }
    }
}
