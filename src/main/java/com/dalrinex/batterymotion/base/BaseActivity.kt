/*
 * Base class for view-binding activities that applies the saved app language during construction
 * and inflates the binding in onCreate. The language code is read from shared preferences and set
 * as an override configuration, and the chosen Locale is kept in the companion. Subclasses supply
 * createBinding. Because binding and loadingDialog are assigned only in onCreate, neither may be
 * touched before it.
 */
package com.dalrinex.batterymotion.base

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ads.LoadingDialog
import app.battery.AnimPreferences
import com.dalrinex.batterymotion.App
import java.util.Locale

abstract class BaseActivity<VB : ViewBinding>(
) : AppCompatActivity() {

    companion object{
        var locale : Locale? = null
    }

    private val sharePreferenceLazy = lazy {
        AnimPreferences(this)
    }
    fun getSharePreference(): AnimPreferences = sharePreferenceLazy.value

    /**
     * Returns def_network from the AdsConfigUtils preferences, or 1 when it was never stored.
     */
    fun getDefaultNetwork(): Int {
            val sharedPreferences: SharedPreferences = this.getSharedPreferences("AdsConfigUtils", MODE_PRIVATE)
            return sharedPreferences.getInt("def_network", 1)
        }

    /**
     * Runs in the constructor, before attachBaseContext, which is when applyOverrideConfiguration
     * is accepted; it reads App.instance, so the application must already be initialised.
     */
    init {
        val app = App.instance
        val sharedPref =  app.getSharedPreferences(
            "com.example.phonecharginganimation", MODE_PRIVATE
        )
        // Falls back to the device language when no code is saved; for example, a device set to
        // French yields fr.
        val languageCode = sharedPref.getString("language_code", Locale.getDefault().language)
        locale = Locale(languageCode!!)
        if (locale != Locale("")) {
            Locale.setDefault(locale!!)
            val config = Configuration()
            config.setLocale(locale)
            applyOverrideConfiguration(config)
        }
    }

    open lateinit var binding: VB
        protected set
    open lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this, 0)
        // The cast is unchecked, so createBinding must return a VB; otherwise the failure surfaces
        // later wherever binding is used as VB.
        binding = createBinding() as VB
        setContentView(binding.root)
    }

    abstract fun createBinding(): ViewBinding

}
