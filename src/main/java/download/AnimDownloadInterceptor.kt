/*
 * Returns the next link's response with the request and the response both unchanged.
 */
package download

import okhttp3.Interceptor
import okhttp3.Response

/** The Lottie fetch's interceptor: the request goes out as it is. */
class AnimDownloadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
