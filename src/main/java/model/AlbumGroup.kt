package model

/** One folder of the album: its name and the paths of its files, newest first. */
data class AlbumGroup(val name: String, val paths: List<String>)
