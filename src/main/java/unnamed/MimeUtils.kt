package unnamed

import android.webkit.MimeTypeMap

/**
 * The mime type of a file from its extension (any type when unknown).
 */
object MimeUtils {
    @JvmStatic
    fun getMimeType(path: String): String {
        // The text after the last dot, lowercased; a path with no dot gives an empty extension.
        val extension = path.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }
}
