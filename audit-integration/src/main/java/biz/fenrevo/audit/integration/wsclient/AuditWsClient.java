package biz.fenrevo.audit.integration.wsclient;

import biz.fenrevo.audit.wsclient.AuditServiceWSService;
import biz.fenrevo.audit.wsclient.Event;
import biz.fenrevo.audit.wsclient.EventLoggingException;

import java.net.URL;

import javax.xml.namespace.QName;

/**
 * WebService client to directly connect to the audit web service through the JAX WS generated classes.
 */
public class AuditWsClient {

  private final AuditServiceWSService ws;

  public AuditWsClient(final URL wsdlLocation) {
    // This service name must match the WSDL found at wsdlLocation. The same namespace and name are
    // also hard-coded in AuditServiceWSService.
    ws = new AuditServiceWSService(wsdlLocation, new QName("http://jaxws.connector.audit.fenrevo.biz/",
        "AuditServiceWSService"));
  }

  public void logEvent(final Event event) throws EventLoggingException {
    // A new port proxy is fetched on every call. A service fault reaches the caller as
    // EventLoggingException.
    ws.getAuditServiceWSPort().logEvent(event);
  }
}
