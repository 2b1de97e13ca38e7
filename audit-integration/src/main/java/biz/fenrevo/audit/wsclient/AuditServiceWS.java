package biz.fenrevo.audit.wsclient;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * {@link WebService} class used by the {@link AuditServiceWSService#getAuditServiceWSPort()}
 */
@WebService(targetNamespace = "http://jaxws.connector.audit.fenrevo.biz/", name = "AuditServiceWS")
@XmlSeeAlso({
    // Registers ObjectFactory with the JAXB context built for this interface. The wrapper
    // classNames and localNames on each method must match the wrapper classes in this package. An
    // empty parameter targetNamespace means the parameter elements are unqualified.
    ObjectFactory.class
})
public interface AuditServiceWS {

  /**
   * @param appName
   *          name of the application to be created
   */
  @WebMethod
  @RequestWrapper(localName = "createApplication",
      targetNamespace = "http://jaxws.connector.audit.fenrevo.biz/",
      className = "biz.fenrevo.audit.wsclient.CreateApplication")
  @ResponseWrapper(localName = "createApplicationResponse",
      targetNamespace = "http://jaxws.connector.audit.fenrevo.biz/",
      className = "biz.fenrevo.audit.wsclient.CreateApplicationResponse")
  void createApplication(
      @WebParam(name = "appName", targetNamespace = "")
      String appName);

  /**
   *
   * @param event
   *          event to be logged
   * @throws EventLoggingException
   *           if the event could not be logged
   */
  @WebMethod
  @RequestWrapper(localName = "logEvent", targetNamespace = "http://jaxws.connector.audit.fenrevo.biz/",
      className = "biz.fenrevo.audit.wsclient.LogEvent")
  @ResponseWrapper(localName = "logEventResponse", targetNamespace = "http://jaxws.connector.audit.fenrevo.biz/",
      className = "biz.fenrevo.audit.wsclient.LogEventResponse")
  void logEvent(
      @WebParam(name = "event", targetNamespace = "") Event event) throws EventLoggingException;

  /**
   * @param appName
   *          name of the application to be created
   * @param resourceId
   *          id of the resource the application is connected to
   */
  @WebMethod
  @RequestWrapper(localName = "createApplicationConnectedToResource",
      targetNamespace = "http://jaxws.connector.audit.fenrevo.biz/",
      className = "biz.fenrevo.audit.wsclient.CreateApplicationConnectedToResource")
  @ResponseWrapper(localName = "createApplicationConnectedToResourceResponse",
      targetNamespace = "http://jaxws.connector.audit.fenrevo.biz/",
      className = "biz.fenrevo.audit.wsclient.CreateApplicationConnectedToResourceResponse")
  void createApplicationConnectedToResource(
      @WebParam(name = "appName", targetNamespace = "")
      String appName,
      @WebParam(name = "resourceId", targetNamespace = "")
      long resourceId);
}
