package biz.fenrevo.audit.integration;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.EventLoggingException;
import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.util.service.core.ServiceLocatorException;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

/**
 * Logs the coming audit events to the server.
 */
public final class AuditLogger {

  /**
   * Logs the coming audit events to the server.
   * 
   * @param auditableEvent
   *          Event to log.
   * @throws EventLoggingException
   *           if the given service cannot be found in the ServiceRegistry.
   */
  public static void logEvent(final Event auditableEvent) throws EventLoggingException {
    try {
      // The service is looked up again on every call rather than cached in this class.
      ServiceLocatorUtil.getService(AuditService.class).logEvent(auditableEvent);
    } catch (ServiceLocatorException e) {
      // Only a failed lookup is wrapped here; exceptions thrown by AuditService.logEvent itself
      // pass through unchanged.
      throw new EventLoggingException(e);
    }
  }

  private AuditLogger() {

  }

}
