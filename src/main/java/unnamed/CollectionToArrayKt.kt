/*
 * Copies a collection's elements into an array using the rules of Java's Collection.toArray(T[]).
 * The caller's array is reused when it is big enough; otherwise a new array of the same component
 * type is made. Iteration is driven by the iterator rather than by size, so a size that changes
 * during copying is handled by growing or trimming the result.
 */
@file:JvmName("CollectionToArrayKt")

package unnamed

import java.util.Arrays

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null target array is rejected before the collection is read.
    if (array == null) throw NullPointerException()
    val size = collection.size
    var result: Array<Any?>
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }

        result = array
    } else {
        var index = 0
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Reflection keeps the caller's component type, so a String[] argument still yields a
            // String[] when a larger array is needed.
            result = if (array.size >= size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        break
                    }

                    // grow by about half, capped just below Int.MAX_VALUE
                    val grown = (3 * index + 1) ushr 1
                    var newSize = 2147483645
                    if (grown > index) {
                        newSize = grown
                    } else if (index >= 2147483645) {
                        throw OutOfMemoryError()
                    }

                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // When the caller's array is longer than the elements copied, the slot after
                    // the last element is set to null.
                    if (result === array) {
                        result[index] = null
                    } else {
                        // A freshly allocated or grown array is trimmed to exactly the elements
                        // copied.
                        result = Arrays.copyOf(result, index)
                    }
                    break
                }
            }
        } else {
            if (array.size > 0) {
                array[0] = null
            }

            result = array
        }
    }

    return result
}
