// Stand-in for the Facebook SDK's exception analyzer: hands the throwable on to the served
// ExceptionAnalyzer (which acts only when the SDK has enabled it).
package com.bumptech.glide

import com.facebook.internal.instrument.ExceptionAnalyzer

object c_2 {
    fun e(e: Throwable) = ExceptionAnalyzer.execute(e)
}
