/*
 * One lazily created OkHttpClient serves every download. Each response streams into a .part file
 * beside the target, which is renamed into place at the end.
 */
package com.dalrinex.batterymotion.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

internal val httpClient by lazy { OkHttpClient() }

/**
 * Downloads [url] into [target], telling [onProgress] the percent done; the file appears only once
 * the whole body has arrived. Throws IOException on an HTTP error or a broken connection.
 */
internal fun fetchTo(url: String, target: File, onProgress: (Int) -> Unit) {
    // use closes the response and its body, even when an exception is thrown inside.
    httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
        val body = response.body!!
        // contentLength is -1 when the server sends no length, and then no progress is reported.
        val total = body.contentLength()
        val part = File(target.path + ".part")
        body.byteStream().use { input ->
            part.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var done = 0L
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    // Long math keeps large files from overflowing: 3,000,000 bytes done of
                    // 6,000,000 gives 50.
                    if (total > 0) onProgress((done * 100 / total).toInt())
                }
            }
        }
        if (!part.renameTo(target)) throw IOException("Can't write $target")
    }
}
