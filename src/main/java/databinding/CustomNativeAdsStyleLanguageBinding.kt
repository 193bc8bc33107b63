package databinding

/** The language native ad style has the intro style's views. */
typealias CustomNativeAdsStyleLanguageBinding = CustomNativeAdsStyleIntroBinding
