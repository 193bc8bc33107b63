/*
 * Shows a language picker with a native ad slot above it. onCreate first picks which ad view to
 * show from getDefaultNetwork(), swapping in a static banner when offline, when the stored status
 * is 999, or once any ad load finishes. It then builds a fixed language list, preselects the entry
 * matching the current locale, and binds the list to a single-column RecyclerView. The adapter
 * callback keeps selectedLanguage current, and the icon and banner clicks go to
 * LanguageClickListener instances holding this activity.
 */
package com.dalrinex.batterymotion.ui.language

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.LargeNativeAdBinding
import views.hide
import views.visible
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.loadShowMaxNative
import com.dalrinex.batterymotion.ads.loadShowNativeView
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseActivity
import utils.NetworkState
import app.language.LanguageAdapter
import app.language.LanguageClickListener
import model.LanguageItem

class LanguageActivity : BaseActivity<LargeNativeAdBinding>() {
    /**
     * Set in onCreate before the adapter exists, then replaced on every tap in the list; reading
     * it before onCreate runs throws.
     */
    lateinit var selectedLanguage: LanguageItem
    lateinit var languageAdapter: LanguageAdapter
    /**
     * Read from the launching intent on first access and false when the extra is absent.
     */
    val isFromSplash by lazy {
        intent.getBooleanExtra("fromSplash",false)
    }
    /**
     * Used as both the success and the error callback of the ad loads, so the banner replaces the
     * loading animation whichever way the load ends.
     */
    fun showTickState(){
        binding.imageBanner.visible()
        binding.animationView.hide()
    }
    override fun createBinding(): LargeNativeAdBinding {
        return LargeNativeAdBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val adStyle = binding.adStyle
        // Network 1 shows adStyle and network 2 shows nativeAdView; any other value leaves both
        // hidden.
        adStyle.visibility = if (getDefaultNetwork() == 1) View.VISIBLE else View.GONE
        val nativeAdView = binding.nativeAdView
        nativeAdView.visibility = if (getDefaultNetwork() == 2) View.VISIBLE else View.GONE
        // Runs after the visibility choice above so that, offline, the banner overrides it.
        if (!NetworkState.isConnected(this)){
            binding.imageBanner.visibility = View.VISIBLE
            binding.animationView.hide()
            binding.adStyle.hide()
            binding.nativeAdView.hide()
        }
        if (getDefaultNetwork() == 1) {
            // An unset key reads as 1, so only an explicit 999 skips loading the ad.
            when(getSharedPreferences("AdsConfigUtils", Context.MODE_PRIVATE).getInt("native_language_status",1)){
                999->{
                    binding.adStyle.hide()
                    binding.imageBanner.visibility = View.VISIBLE
                    binding.animationView.hide()
                }else ->{
                    binding.adStyle.loadShowNativeView(
                        onSuccess = {
                            showTickState()
                        }, onError = {showTickState()}, enumAdID = IdAdsEnum.NATIVE_LANGUAGE)
                }
            }
        }else if (getDefaultNetwork() == 2){
            binding.nativeAdView.loadShowMaxNative({showTickState()}, {
                showTickState()
            })
        }
        // Order matters: index 0 is the "Default" entry with an empty code, which is the fallback
        // selection and the adapter's default highlight.
        val languageList = arrayListOf(
            LanguageItem(
                "",
                R.drawable.ic_language_default,
                "Default"
            ),
            LanguageItem(
                "en",
                R.drawable.eng,
                "English"
            ),
            LanguageItem(
                "fr",
                R.drawable.france,
                "Français"
            ),
            LanguageItem(
                "hi",
                R.drawable.india,
                "भारत"
            ),
            LanguageItem(
                "in",
                R.drawable.indonesia,
                "Indonesia"
            ),
            LanguageItem(
                "ja",
                R.drawable.japan,
                "日本"
            ),
            LanguageItem(
                "pt",
                R.drawable.brazil,
                "Brazil"
            ),
            LanguageItem(
                "ko",
                R.drawable.korea,
                "한국인"
            ),
            LanguageItem(
                "tr",
                R.drawable.turkey,
                "Türkiye"
            ),
            LanguageItem(
                "vi",
                R.drawable.viet,
                "Vietnamese"
            ),
            LanguageItem(
                "es",
                R.drawable.spain,
                "España"
            ),
            LanguageItem(
                "it",
                R.drawable.italy,
                "Italia"
            ),
            LanguageItem(
                "de",
                R.drawable.germany,
                "Deutsch"
            ),
            LanguageItem(
                "tl",
                R.drawable.philippines,
                "Philippines"
            )
        )
        // "fil" is listed under the "tl" code
        val findIndex =
            languageList.indexOfFirst { it.code == (if (locale?.language == "fil") "tl" else locale?.language) }
        // Stays 0 when nothing matches, so "Default" is both selected and highlighted; a null
        // locale also lands here because no listed code is null.
        var index = 0
        when (findIndex) {
            -1 -> {
                selectedLanguage = languageList[0]
            }

            else -> {
                // Same lookup as findIndex. For example, a locale language of "de" gives 12, and
                // "fil" maps to "tl" and gives 13.
                index = languageList.indexOfFirst { it.code == (if (locale?.language == "fil") "tl" else locale?.language) }
                selectedLanguage = languageList[index]
            }
        }

        languageAdapter = LanguageAdapter(languageList, selectedIndex = index) { item, data ->
            if (item.name == "Default") {
                // Uses the system-wide configuration rather than this activity's, and writes that
                // language into the "Default" item's code, so the list entry itself now carries
                // the device language.
                val config = Resources.getSystem().configuration
                val deviceLocale = config.locales[0].language
                item.code = deviceLocale
                selectedLanguage = item
            } else {
                selectedLanguage = item
            }

        }

        binding.recyclerView.run {
            // A span count of 1 lays the grid out as one column.
            layoutManager = GridLayoutManager(this@LanguageActivity, 1)
            setHasFixedSize(true)
            adapter = languageAdapter
        }
        // The second argument, 0 here and 1 for the banner, tells the listener which view was
        // clicked.
        binding.imageIcon.setOnClickListener(LanguageClickListener(this, 0))
        binding.imageBanner.setOnClickListener(LanguageClickListener(this, 1))
        // Logged with no parameters each time onCreate runs, including after recreation.
        FirebaseAnalytics.getInstance(this).logEvent("view_language", null)

    }

    companion object {
        /**
         * Matches the position of the "Default" entry in languageList.
         */
        const val DEFAULT_INDEX = 0
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }
}
