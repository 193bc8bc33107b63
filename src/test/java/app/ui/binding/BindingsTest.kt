package app.ui.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binding.FragmentSetWallPaperBinding
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.databinding.ItemBatteryInfoBinding
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.ActivitySubsciptionBinding
import databinding.CustomNativeAdsStyleIntroBinding
import databinding.CustomNativeAdsStyleLanguageBinding
import databinding.DialogAddAnimBinding
import databinding.DialogItemVipBinding
import databinding.DialogRateBinding
import databinding.DialogVideoRewardBinding
import databinding.FragmentAnimBinding
import databinding.FragmentSetAnimFileBinding
import databinding.FragmentSetAnimJsonBinding
import databinding.FragmentWallpaperBinding
import databinding.NativeLargeViewBinding
import databinding.ShimmerBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import views.ViewLookup.required

/**
 * Each binding inflates its layout in the form its callers use: a view missing from the layout,
 * or of another type, fails the inflation. The layouts with the app's own ad views and
 * activity_main (its start destination) wait for their classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    private fun view(inflater: LayoutInflater, layout: Int): View = inflater.inflate(layout, null, false)

    private val bindings: List<Pair<String, (LayoutInflater) -> ViewBinding>> = listOf(
        "splash" to { i -> ChargingAnimBinding.inflate(i) },
        "item_charging_anim" to { i -> ChargingAnimBinding.inflate(i, FrameLayout(i.context)) },
        "toolbar with option" to { i -> ChargingAnimBinding.bind(view(i, R.layout.layout_toolbar_option)) },
        "item_sound" to { i ->
            val v = view(i, R.layout.item_sound)
            val icon: ImageView = required(R.id.imageView8, v)
            val radio: AppCompatRadioButton = required(R.id.radioBtn, v)
            val name: TextView = required(R.id.tvName, v)
            ChargingAnimBinding(v as ConstraintLayout, icon, radio, name, 5)
        },
        "item_album" to { i ->
            val v = view(i, R.layout.item_album)
            val icVideo: ImageView = required(R.id.icVideo, v)
            val image: ImageView = required(R.id.image, v)
            val radio: RadioButton = required(R.id.radioBtn, v)
            ChargingAnimBinding(v as ConstraintLayout, icVideo, image, radio, 2)
        },
        "toolbar" to { i -> VariantBinding.bind(view(i, R.layout.layout_toolbar)) },
        "item_wallpaper" to { i -> VariantBinding.inflate(i, FrameLayout(i.context), false) },
        "switch row" to { i -> SwitchRowBinding.bind(view(i, R.layout.layout_switch_row)) },
        "shimmer" to { i -> ShimmerBinding.bind(view(i, R.layout.layout_shimmer)) },
        "native ad intro style" to { i -> CustomNativeAdsStyleIntroBinding.bind(view(i, R.layout.custom_native_ads_style_intro)) },
        "native ad language style" to { i -> CustomNativeAdsStyleLanguageBinding.bind(view(i, R.layout.custom_native_ads_style_language)) },
        "native_large_view" to { i ->
            val v = view(i, R.layout.native_large_view)
            NativeLargeViewBinding(v as NativeAdView, required(R.id.ad_app_icon, v), required(R.id.ad_body, v), required(R.id.ad_call_to_action, v),
                required(R.id.ad_headline, v), required(R.id.ad_media, v), required(R.id.ad_options_view, v), v,
                required(R.id.rootNativeAd, v), ShimmerBinding.bind(required(R.id.shimmer, v)))
        },
        "album" to { i -> AlbumBinding.inflate(i) },
        "wallpaper grid" to { i ->
            val rv = view(i, R.layout.fragment_charging_anim_inner) as RecyclerView
            DualRecyclerBinding(rv, rv)
        },
        "permission overlay" to { i -> ImageButtonBinding.inflate(i) },
        "set successfully" to { i -> SingleButtonBinding.inflate(i) },
        "list anim" to { i -> RecyclerPanelBinding.inflate(i) },
        "preview anim" to { i -> LottieTextBinding.inflate(i) },
        "preview anim file" to { i -> ActivityPreviewAnimFileBinding.inflate(i) },
        "secure" to { i ->
            val v = view(i, R.layout.activity_secure)
            ActivitySecureBinding(v as ConstraintLayout, required(R.id.imgClose, v), required(R.id.tvContinue, v), required(R.id.view, v))
        },
        "home" to { i ->
            val v = view(i, R.layout.fragment_home)
            HomeBinding(v as ConstraintLayout, required(R.id.imgGift, v), required(R.id.rcvOption, v), required(R.id.tvCharge, v),
                required(R.id.tvGuide, v), required(R.id.tvPercent, v))
        },
        "battery info" to { i -> FragmentBatteryInfoBinding.inflate(i) },
        "battery info item" to { i -> ItemBatteryInfoBinding.inflate(i, null, false) },
        "feedback" to { i -> FragmentFeedbackBinding.inflate(i) },
        "sound" to { i -> FragmentSoundBinding.inflate(i) },
        "subscription" to { i -> ActivitySubsciptionBinding.inflate(i) },
        "set anim dialog" to { i -> SetAnimBinding2.inflate(i) },
        "add anim dialog" to { i -> DialogAddAnimBinding.inflate(i) },
        "vip dialog" to { i -> DialogItemVipBinding.inflate(i) },
        "rate dialog" to { i -> DialogRateBinding.inflate(i) },
        "video reward dialog" to { i -> DialogVideoRewardBinding.inflate(i) },
        "anim" to { i -> FragmentAnimBinding.inflate(i) },
        "set anim json" to { i -> FragmentSetAnimJsonBinding.inflate(i) },
        "set anim file" to { i -> FragmentSetAnimFileBinding.inflate(i) },
        "wallpaper" to { i -> FragmentWallpaperBinding.inflate(i) },
        "set wallpaper" to { i -> FragmentSetWallPaperBinding.inflate(i) },
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        for ((name, make) in bindings) {
            val root = make(inflater).root
            assertSame(name, root, root.rootView)
        }
    }
}
