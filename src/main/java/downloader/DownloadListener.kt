package downloader

import com.android.billingclient.api.n_2

/** Told how a download of FileDownloader ended. */
interface DownloadListener {
    fun onDownloadComplete()

    fun onError(error: n_2)
}
