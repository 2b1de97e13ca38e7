/*
 * JAX-WS client that hands out AuditServiceWS proxies for the audit web service. The WSDL location
 * is resolved once in the static initializer and used by the no-argument constructor, while the
 * two-argument constructor takes the caller's location and service name, as AuditWsClient does.
 * Each port getter asks the Service base class for a proxy bound to the AuditServiceWSPort name.
 */
package biz.fenrevo.audit.wsclient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "AuditServiceWSService", targetNamespace = "http://jaxws.connector.audit.fenrevo.biz/",
    wsdlLocation = "file:/home/builder/.jenkins/jobs/audit-client/"
        + "workspace/target/checkout/audit-integration/src/main/wsdl/auditservice.xsd")
public class AuditServiceWSService extends Service {

  private static final URL AUDITSERVICEWSSERVICE_WSDL_LOCATION;

  private final static Logger logger = Logger.getLogger(AuditServiceWSService.class.getName());

  static {
    URL url = null;
    try {
      // The spec carries its own file scheme and an absolute path, so the resulting URL does not
      // depend on baseUrl.
      URL baseUrl = AuditServiceWSService.class.getResource(".");
      url = new URL(baseUrl,
          "file:/home/builder/.jenkins/jobs/audit-client/"
              + "workspace/target/checkout/audit-integration/src/main/wsdl/auditservice.xsd");
    } catch (MalformedURLException e) {
      // After a malformed URL, url stays null and only warnings are logged.
      logger.warning("Failed to create URL for the wsdl Location: 'file:/home/builder/.jenkins/jobs/audit-client/"
          + "workspace/target/checkout/audit-integration/src/main/wsdl/auditservice.xsd', retrying as a local file");
      logger.warning(e.getMessage());
    }
    // Assigned after the try block so the final field is set on every path, null included.
    AUDITSERVICEWSSERVICE_WSDL_LOCATION = url;
  }

  public AuditServiceWSService(final URL wsdlLocation, final QName serviceName) {
    super(wsdlLocation, serviceName);
  }

  public AuditServiceWSService() {
    super(AUDITSERVICEWSSERVICE_WSDL_LOCATION,
        new QName("http://jaxws.connector.audit.fenrevo.biz/", "AuditServiceWSService"));
  }

  /**
   *
   * @return
   *         returns AuditServiceWS
   */
  @WebEndpoint(name = "AuditServiceWSPort")
  public AuditServiceWS getAuditServiceWSPort() {
    // Each call goes through Service.getPort and returns a proxy typed as AuditServiceWS.
    return super.getPort(new QName("http://jaxws.connector.audit.fenrevo.biz/", "AuditServiceWSPort"),
        AuditServiceWS.class);
  }

  /**
   *
   * @param features
   *          A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
   *          the <code>features</code> parameter will have their default values.
   * @return
   *         returns AuditServiceWS
   */
  @WebEndpoint(name = "AuditServiceWSPort")
  public AuditServiceWS getAuditServiceWSPort(final WebServiceFeature... features) {
    // Features not passed keep their default values on the returned proxy.
    return super.getPort(new QName("http://jaxws.connector.audit.fenrevo.biz/", "AuditServiceWSPort"),
        AuditServiceWS.class, features);
  }

}
