// Stands in for the maker's service library: the unchecked base of service exceptions, which carry
// an error code, optional parameters and an optional cause.
package biz.fenrevo.util.service.api.exception;

import java.util.Arrays;

/**
 * Base of the exceptions of services. The message is the error code, followed by the parameters
 * when there are any.
 */
public abstract class AbstractServiceException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  protected AbstractServiceException(final Enum<?> errorCode) {
    this(errorCode, null, null);
  }

  protected AbstractServiceException(final Enum<?> errorCode, final Object[] params) {
    this(errorCode, params, null);
  }

  protected AbstractServiceException(final Enum<?> errorCode, final Object[] params,
      final Throwable cause) {
    super(params == null ? errorCode.name() : errorCode.name() + " " + Arrays.toString(params),
        cause);
  }

  protected AbstractServiceException(final Enum<?> errorCode, final Throwable cause) {
    this(errorCode, null, cause);
  }
}
