package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Text helpers of the file list: the search match coloured in a name, and a modification time.
 */
object StringFormatting {
    /** text with the first match of query (ignoring case) in color. */
    @JvmStatic
    fun highlight(text: String, query: String, color: Int): CharSequence {
        val spannable = SpannableString(text)
        // indexOf with an empty query returns 0, hence the emptiness check. Example: "Photo.jpg"
        // with "OTO" colours "oto", indices 2 to 5.
        val start = text.indexOf(query, 0, true)
        if (query.isNotEmpty() && start >= 0) {
            // EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncoloured.
            spannable.setSpan(ForegroundColorSpan(color), start, start + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** time (epoch ms) as "<dateFormat> <timeFormat>". */
    @JvmStatic
    fun formatDate(time: Long, context: Context, dateFormat: String, timeFormat: String): String =
        SimpleDateFormat("$dateFormat $timeFormat", Locale.getDefault()).format(Date(time))
}
