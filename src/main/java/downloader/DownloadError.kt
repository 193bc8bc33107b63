package downloader

/** A failed download: [reason] says why. */
class DownloadError(@JvmField val reason: String?)
