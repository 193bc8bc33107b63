package model

/** One picture or video of the album, by its file path; the empty path is the camera tile. */
data class AlbumItem(val path: String)
