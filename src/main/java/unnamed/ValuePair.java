/*
 * Immutable serializable pair with null-safe equality and hashing, printed as (first, second).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ValuePair<A, B> implements Serializable {
  public final A first;
  public final B second;

  @Override
  public String toString() {
    return "(" + this.first + ", " + this.second + ")";
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ValuePair) {
        ValuePair<A, B> pair = (ValuePair) obj;
        // Both components use null-safe equality, so two pairs of nulls are equal.
        if (!Intrinsics.areEqual(this.first, pair.first) || !Intrinsics.areEqual(this.second, pair.second))
          return false;
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    A a = this.first;
    // Null components hash as 0; components hashing to 2 and 3 give 2*31+3 = 65.
    int i = (a != null ? a.hashCode() : 0) * 31;
    B b = this.second;
    return i + (b != null ? b.hashCode() : 0);
  }

  public ValuePair(A a, B b) {
    this.first = a;
    this.second = b;
  }
}
