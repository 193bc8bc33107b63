// Stand-in for the media player's assertions: hands on to ExoPlayer's (served) Assertions.
package assertions

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) = com.google.android.exoplayer2.util.Assertions.checkArgument(expression)
}
