/*
 * A single-method predicate: apply tests a possibly null value, and callers may ignore its boolean
 * result.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface Filter<T> {

    @CanIgnoreReturnValue
    boolean apply(@NullableDecl T paramT);
}
