package com.library.max

import android.content.Context
import android.util.AttributeSet
import app.ads.views.BaseMaxNativeAdView

/** The large slot for an AppLovin MAX native ad. */
class MaxNativeAdLargeView(context: Context, attrs: AttributeSet?) : BaseMaxNativeAdView(context, attrs)
