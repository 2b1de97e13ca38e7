// Stands in for the maker's language utility library: argument checks that throw
// IllegalArgumentException with the given message.
package biz.fenrevo.util.lang.validation;

/**
 * Argument checks.
 */
public final class ValidationUtil {

  /**
   * @throws IllegalArgumentException
   *           with the message if the object is null.
   */
  public static void isNotNull(final Object object, final String message) {
    if (object == null) {
      throw new IllegalArgumentException(message);
    }
  }

  /**
   * @throws IllegalArgumentException
   *           with the message if the array is null or has no element.
   */
  public static void isNotEmpty(final Object[] array, final String message) {
    if ((array == null) || (array.length == 0)) {
      throw new IllegalArgumentException(message);
    }
  }

  private ValidationUtil() {
  }
}
