package biz.fenrevo.audit.wsclient;

import javax.xml.ws.WebFault;

/**
 * JAX-WS maps a SOAP fault with this name and namespace to this exception, and the fault detail
 * becomes faultInfo.
 */
@WebFault(name = "EventLoggingException", targetNamespace = "http://jaxws.connector.audit.fenrevo.biz/")
public class EventLoggingException extends Exception {

  /**
   * Java type that goes as soapenv:Fault detail element.
   *
   */
  private EventLoggingExceptionBean faultInfo;

  /**
   *
   * @param message
   *          the detail message
   * @param faultInfo
   *          the fault bean
   */
  public EventLoggingException(final String message, final EventLoggingExceptionBean faultInfo) {
    super(message);
    // faultInfo is stored as given and may be null; getFaultInfo returns it unchanged.
    this.faultInfo = faultInfo;
  }

  /**
   *
   * @param message
   *          the detail message
   * @param faultInfo
   *          the fault bean
   * @param cause
   *          the cause of the exception
   */
  public EventLoggingException(final String message, final EventLoggingExceptionBean faultInfo, final Throwable cause) {
    super(message, cause);
    this.faultInfo = faultInfo;
  }

  /**
   *
   * @return
   *         returns fault bean: {@link EventLoggingExceptionBean}
   */
  public EventLoggingExceptionBean getFaultInfo() {
    return faultInfo;
  }

}
