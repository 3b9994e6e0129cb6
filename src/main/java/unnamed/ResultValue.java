/*
 * Boxes a raw result value in which a kotlin.Result.Failure marks a failure and anything else is a
 * success value. Equality and hashing delegate to the boxed value, and toString prints failures
 * through their own toString and everything else as Success(value).
 */
package unnamed;

import java.io.Serializable;

public final class ResultValue implements Serializable {
  public final Object value;

  public ResultValue(Object value) {
     this.value = value;
  }

  public static final ResultValue success(Object value) {
     return new ResultValue(value);
  }

  /**
   * Takes a raw result: returns the exception only when it is a kotlin.Result.Failure, otherwise null.
   */
  public static final Throwable exceptionOrNull(Object result) {
     return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure)result).exception : null;
  }

  @Override
  public boolean equals(Object other) {
     boolean equal;
     // Null-safe comparison of the boxed values, so two boxes holding null are equal.
     equal = other instanceof ResultValue && Intrinsics.areEqual(this.value, ((ResultValue)other).value) ? true:false;
     return equal;
  }

  @Override
  public int hashCode() {
     Object current = this.value;
     int hash;
     if (current == null) {
        hash = 0;
     } else {
        hash = current.hashCode();
     }
     return hash;
  }

  @Override
  public String toString() {
     Object current = this.value;
     String text;
     if (current instanceof kotlin.Result.Failure) {
        text = ((kotlin.Result.Failure)current).toString();
     } else {
        text = "Success(" + current + ')';
     }
     return text;
  }
}
