// Stands in for the maker's service locator library: finds the one registered implementation of a
// service type through java.util.ServiceLoader (META-INF/services) and keeps one instance per type.
package biz.fenrevo.util.service.core;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up service implementations registered with {@link ServiceLoader}.
 */
public final class ServiceLocatorUtil {

  private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<Class<?>, Object>();

  /**
   * Returns the registered implementation of the given service type. The first call creates it,
   * later calls return the same instance.
   *
   * @param serviceType
   *          the service interface.
   * @return the implementation.
   * @throws ServiceLocatorException
   *           if no implementation is registered.
   */
  public static <T> T getService(final Class<T> serviceType) {
    return serviceType.cast(SERVICES.computeIfAbsent(serviceType, type -> {
      final Iterator<?> implementations = ServiceLoader.load(type).iterator();
      if (!implementations.hasNext()) {
        throw new ServiceLocatorException("No implementation registered for " + type.getName());
      }
      return implementations.next();
    }));
  }

  private ServiceLocatorUtil() {
  }
}
