package m3

/** The media options of the file preview; SetAnimFileFragment sets the flag e. */
class s {
    @JvmField
    var e: Boolean = false
}
