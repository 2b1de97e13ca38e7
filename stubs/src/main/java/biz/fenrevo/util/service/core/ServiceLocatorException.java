// Stands in for the maker's service locator library: the unchecked failure of a lookup.
package biz.fenrevo.util.service.core;

/**
 * Thrown when no implementation of a service can be found.
 */
public class ServiceLocatorException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public ServiceLocatorException(final String message) {
    super(message);
  }
}
