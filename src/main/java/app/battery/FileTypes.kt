/*
 * Collects extension sets from FileExtensionCategory. It also checks whether a file name ends in a
 * readable image extension.
 */
package app.battery

import com.dalrinex.batterymotion.utils.FileExtensionCategory
import java.io.File
import java.util.Locale

abstract class FileTypes {
    companion object {
        /**
         * The extension is whatever follows the last dot of the absolute path, lowercased with the
         * default locale. For example, "pics/Cat.JPG" yields "jpg", which is then tested against
         * readableImageExtensions.
         */
        fun isReadableImageFile(fileName: String): Boolean {
            val file = File(fileName)
            val path = file.absolutePath
            val extension: String = if (path.lastIndexOf(".") < 0) ""
            else path.substring(path.lastIndexOf(".") + 1)
            return readableImageExtensions.contains(extension.lowercase(Locale.getDefault()))
        }


        val readableImageExtensions: Set<String> = FileExtensionCategory.READABLE_IMAGE_SET
        private val readableVideoExtensions: Set<String> = FileExtensionCategory.READABLE_VIDEO_SET
        private val readableAudioExtensions: Set<String> = FileExtensionCategory.READABLE_IMAGE_SET
        private val readableApkExtensions: Set<String> = FileExtensionCategory.READABLE_APK_SET
        private val ReadableDocExtensions: Set<String> = FileExtensionCategory.READABLE_DOC_SET
        val imageExtensions: Set<String> = FileExtensionCategory.IMAGE_SET
        val videoExtensions: Set<String> = FileExtensionCategory.VIDEO_SET


    }

}
