package biz.fenrevo.audit.connector.jaxws;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.EventLoggingException;
import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * WebService to encapsulate logEvent and createApplication method calls of {@link AuditService}
 */
@WebService
public class AuditServiceWS {

  /**
   * WebService method to call {@link AuditService#createApplication(String)} on a defined application.
   * 
   * @param appName
   *          Name of the application.
   */
  @WebMethod
  public void createApplication(@WebParam(name = "appName") final String appName) {
    // appName is passed on unchecked; any validation is left to AuditService.
    getAuditService().createApplication(appName);
  }

  /**
   * WebService method to call {@link AuditService#createApplication(String, Long)} on a defined application.
   * 
   * @param appName
   *          Name of the application.
   * @param resourceId
   *          Id of the resource the application is connected to.
   */
  @WebMethod
  public void createApplicationConnectedToResource(@WebParam(name = "appName") final String appName,
      @WebParam(name = "resourceId") final long resourceId) {
    // The parameter is a primitive long, so callers can never send a null id through this
    // operation. Long.valueOf always yields a non-null Long for the two-argument overload.
    getAuditService().createApplication(appName, Long.valueOf(resourceId));
  }

  /**
   * Private method to collect the {@link AuditService} service through {@link ServiceLocatorUtil}.
   * 
   * @return An {@link AuditService} service instance.
   */
  private AuditService getAuditService() {
    // The service is looked up again on every call and never cached, so each request uses whatever
    // instance the locator returns at that moment.
    return ServiceLocatorUtil.getService(AuditService.class);
  }

  /**
   * WebService method to call {@link AuditService#logEvent(Event)}.
   * 
   * @param event
   *          The event to be logged.
   * @throws EventLoggingException
   *           If the event could not be logged.
   */
  @WebMethod
  public void logEvent(@WebParam(name = "event") final Event event) throws EventLoggingException {
    // EventLoggingException is declared on the web method, so JAX-WS maps it to a SOAP fault for
    // the caller.
    getAuditService().logEvent(event);
  }

}
