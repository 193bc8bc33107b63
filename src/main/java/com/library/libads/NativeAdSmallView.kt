package com.library.libads

import android.content.Context
import android.util.AttributeSet

/** The native ad view of the screens' small slots: the custom style's layout. */
class NativeAdSmallView(context: Context, attrs: AttributeSet?) : CustomNativeAdsStyle2(context, attrs)
