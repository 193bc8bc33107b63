/*
 * Success carries no data, and failure carries a DownloadError with its reason.
 */
package downloader

/** Told how a download of FileDownloader ended. */
interface DownloadListener {
    fun onDownloadComplete()

    fun onError(error: DownloadError)
}
