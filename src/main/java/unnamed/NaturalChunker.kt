package unnamed

/**
 * Splits a name into runs for the natural (numeric-aware) name order of FileDirItem: a run is either
 * all digits or all non-digits.
 */
class NaturalChunker {
    /**
     * Only ASCII 0 to 9 count as digits; other characters go into non-digit runs.
     */
    fun isDigit(ch: Char): Boolean = ch in '0'..'9'

    /** The run that starts at index in s (whose length is len). */
    fun chunk(s: String, len: Int, index: Int): String {
        var end = index
        // The run's kind is fixed by its first character; index must be below len.
        val digits = isDigit(s[index])
        while (end < len && isDigit(s[end]) == digits) {
            end++
        }
        // For example, "abc12d" at index 3 gives "12".
        return s.substring(index, end)
    }
}
