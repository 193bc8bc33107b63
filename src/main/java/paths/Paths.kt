package paths

/**
 * Address of the content host (animations, thumbnails, wallpapers, sounds); always ends with "/".
 * Runs and tests point it at a local server with the system property content.address.
 */
val contentAddress: String
    get() = System.getProperty("content.address", "https://raw.githubusercontent.com/example-user/ImageWallpaper/main/")

/**
 * Address of wallpaper [index] of [category], as a thumbnail or a full picture: for example
 * buildPath("thumbnail", "Anime", 3) is "<content address>wallpaper/thumbnail/Anime/3.png".
 */
fun buildPath(kind: String, category: String, index: Int) = "${contentAddress}wallpaper/$kind/$category/$index.png"
