/*
 * Each constant pairs one placement with its unit id string. Four accessors return that same
 * string, so Java and Kotlin callers can read it under whichever name they use.
 */
package com.dalrinex.batterymotion.ads

/** The app's ad units, one per placement; the unit ids are placeholders. */
enum class IdAdsEnum(val adUnitId: String) {
    OPEN_SPLASH("placeholder-open-splash"),
    OPEN_RESUME("placeholder-open-resume"),
    BANNER_HOME("placeholder-banner-home"),
    BANNER_PREVIEW("placeholder-banner-preview"),
    BANNER_WALLPAPER("placeholder-banner-wallpaper"),
    NATIVE_ANIM_INNER("placeholder-native-anim-inner"),
    NATIVE_BACK("placeholder-native-back"),
    NATIVE_BATTERY("placeholder-native-battery"),
    NATIVE_INTRO("placeholder-native-intro"),
    NATIVE_LANGUAGE("placeholder-native-language"),
    NATIVE_SHOP("placeholder-native-shop"),
    NATIVE_TUTORIAL("placeholder-native-tutorial"),
    INTER_FREE_ZONE("placeholder-inter-free-zone"),
    INTER_SUCCESS("placeholder-inter-success"),
    INTER_WALLPAPER("placeholder-inter-wallpaper"),
    REWARD_GIF("placeholder-reward-gif"),
    REWARD_UNLOCK("placeholder-reward-unlock");

    // The callers read the unit id under each of these forms.
    @get:JvmName("idValue")
    val id: String get() = adUnitId
    fun id() = adUnitId
    /**
     * getId() can exist only because the id property's JVM getter is renamed to idValue; otherwise
     * both would compile to the same getId() signature.
     */
    fun getId() = adUnitId
    fun getAdId() = adUnitId
}
