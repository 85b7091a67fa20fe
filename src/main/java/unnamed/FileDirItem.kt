/*
 * Holds a file or folder entry (path, name, type, child count, size, modification time) and
 * defines how such entries sort. compareTo first puts directories ahead of files. It then takes a
 * single key chosen by the shared companion bit set sortFlags: name (plain or with natural number
 * order), size, modification time, or extension. A descending bit reverses that key. Because
 * sortFlags is one static value, each comparison in a sort reads the same flags, so they must be
 * set before sorting starts.
 */
package unnamed

import java.util.Locale

open class FileDirItem(@JvmField val path: String, @JvmField val name: String, @JvmField var isDirectory: Boolean, @JvmField var childCount: Int, @JvmField var size: Long, @JvmField var modified: Long) : Comparable<FileDirItem> {

    companion object {
        /**
         * Shared by all instances: bit 0x1 name, 0x8000 numeric name runs, 0x4 size, 0x2 time,
         * 0x400 descending. Name outranks size, which outranks time.
         */
        var sortFlags=0
    }

    override fun compareTo(other: FileDirItem): Int {
        // Returns before the descending flip, so directories stay ahead of files in both
        // directions.
        if (isDirectory && !other.isDirectory) {
            return -1
        } else if (!isDirectory && other.isDirectory) {
            return 1
        }

        var result: Int = when {
            // 0x1: sort by name
            sortFlags and 0x1 != 0 -> {
                // 0x8000: compare runs of digits by numeric value
                if ((sortFlags and 0x8000) != 0) {
                    // Walks both lowercased names piece by piece, moving each index forward by the
                    // length of the piece it just read.
                    val strArr = NaturalChunker()

                    val tLowerCase: String = this.name.lowercase(Locale.getDefault())
                    val uLowerCase = (other.name.lowercase(Locale.getDefault()))
                    val tLength: Int = tLowerCase.length
                    val uLength: Int = uLowerCase.length
                    var i = 0
                    var k = 0
                    var r: Int
                    while (true) {
                        if (i >= tLength || k >= uLength) {
                            // Once either name is used up, the length difference decides, e.g.
                            // "file" against "file2" gives 4 - 5 = -1, so the shorter name sorts
                            // first.
                            r = tLength - uLength
                            break
                        }
                        val tChunk: String = strArr.chunk(tLowerCase, tLength, i)
                        i += tChunk.length

                        val uChunk: String = strArr.chunk(uLowerCase, uLength, k)
                        k += uChunk.length
                        if (strArr.isDigit(tChunk[0]) && strArr.isDigit(uChunk[0])) {
                            // Shorter digit run is the smaller number; equal lengths compare digit by digit
                            r = tChunk.length - uChunk.length
                            // For example "a10" against "a9": the digit pieces "10" and "9" give 2
                            // - 1 = 1, so "a10" sorts after "a9".
                            if (r == 0) {
                                for (i3 in 0 until tChunk.length) {
                                    r = tChunk[i3] - uChunk[i3]
                                    if (r != 0) {
                                        break
                                    }
                                }
                            }
                        } else {
                            // Pieces not both starting with a digit compare as plain strings.
                            r = tChunk.compareTo(uChunk)
                        }
                        if (r != 0) {
                            break
                        }
                    }

                    r

                } else {
                    val tLowerCase = name.lowercase(Locale.getDefault())
                    val uLowerCase = other.name.lowercase(Locale.getDefault())

                    tLowerCase.compareTo(uLowerCase)
                }
            }
            // 0x4: sort by size
            sortFlags and 0x4 != 0 -> when {
                // Only -1, 0 or 1 comes back, whatever the size difference.
                size == other.size -> 0
                size > other.size -> 1
                else -> -1
            }
            // 0x2: sort by modification time
            sortFlags and 0x2 != 0 -> when {
                modified == other.modified -> 0
                modified > other.modified -> 1
                else -> -1
            }
            // otherwise: sort by extension, directories by name
            else -> {
                // For files this is the text after the last dot of the path, or empty if there is
                // none, so files without an extension sort first. Directories compare by name
                // instead.
                val tExtension = (if (isDirectory) name else path.substringAfterLast('.', "")).lowercase(Locale.getDefault())
                val uExtension = (if (other.isDirectory) other.name else other.path.substringAfterLast('.', "")).lowercase(Locale.getDefault())
                tExtension.compareTo(uExtension)
            }
        }

        // 0x400: descending order
        if (sortFlags and 0x400 != 0) {
            result *= -1
        }

        return result
    }

    override fun toString(): String {
        return "FileDirItem(path=$path, name=$name, isDirectory=$isDirectory, children=$childCount, size=$size, modified=$modified)"
    }


}
