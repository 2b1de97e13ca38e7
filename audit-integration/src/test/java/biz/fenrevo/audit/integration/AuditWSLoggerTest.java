/*
 * Publishes the SOAP endpoint on a free port and tests both the generated client port and
 * AuditWSLogger against it. The located AuditService reads logged events back, and a JPA factory
 * over the audit unit checks stored applications directly. The endpoint, the port and the factory
 * are static, shared by all tests, and closed once after them.
 */
package biz.fenrevo.audit.integration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.audit.server.AuditServer;
import biz.fenrevo.audit.wsclient.AuditServiceWS;
import biz.fenrevo.audit.wsclient.AuditServiceWSService;
import biz.fenrevo.audit.wsclient.EventLoggingException;
import biz.fenrevo.resource.entity.ResourceEntity;
import biz.fenrevo.util.lang.paging.Range;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuditWSLoggerTest {

  private static Endpoint endpoint;

  private static AuditServiceWS port;

  private static EntityManagerFactory emf;

  @BeforeClass
  public static void publish() throws Exception {
    final int free;
    // Port 0 makes the system pick an unused port. The socket is closed before the endpoint binds
    // that port.
    try (ServerSocket socket = new ServerSocket(0)) {
      free = socket.getLocalPort();
    }
    endpoint = AuditServer.publish(free);
    final URL wsdl = new URL("http://localhost:" + free + "/audit?wsdl");
    final Properties auditProperties = new Properties();
    auditProperties.setProperty("APPLICATION_AUDIT_URL", wsdl.toString());
    // rebind replaces any earlier binding of auditProperties in this JVM.
    new InitialContext().rebind("auditProperties", auditProperties);
    // The namespace and local name must match the service in the published WSDL, otherwise JAX-WS
    // cannot create the service.
    port = new AuditServiceWSService(wsdl,
        new QName("http://jaxws.connector.audit.fenrevo.biz/", "AuditServiceWSService"))
        .getAuditServiceWSPort();
    // The system properties are passed as overrides of the persistence unit's settings.
    emf = Persistence.createEntityManagerFactory("audit", System.getProperties());
  }

  @AfterClass
  public static void stop() {
    emf.close();
    endpoint.stop();
  }

  /**
   * Runs a JPQL query with ?1 bound to the application name. getSingleResult throws if there is no
   * row or more than one, and the manager is closed in every case.
   */
  private static Long single(final String jpql, final String appName) {
    final EntityManager em = emf.createEntityManager();
    try {
      return em.createQuery(jpql, Long.class).setParameter(1, appName).getSingleResult();
    } finally {
      em.close();
    }
  }

  @Test
  public void createsApplications() {
    port.createApplication("soapApp");
    final EntityManager em = emf.createEntityManager();
    final ResourceEntity resource = new ResourceEntity();
    // The resource is committed in its own transaction, so its generated id exists in the database
    // before the SOAP call connects an application to it.
    em.getTransaction().begin();
    em.persist(resource);
    em.getTransaction().commit();
    em.close();
    port.createApplicationConnectedToResource("soapResourceApp", resource.getResourceId());
    assertEquals(resource.getResourceId(), single("select a.resource.resourceId from"
        + " ApplicationEntity a where a.uniqueName = ?1", "soapResourceApp"));
    // A count of exactly 1 shows that one call stored one application under that name.
    assertEquals(Long.valueOf(1), single("select count(a) from ApplicationEntity a"
        + " where a.uniqueName = ?1", "soapApp"));
  }

  @Test
  public void logsEventsOfEveryDataType() throws Exception {
    final Calendar at = new GregorianCalendar(2024, 5, 6, 7, 8, 9);
    // The event holds one item of each of the five data types. Its save time is left null.
    AuditWSLogger.logEvent(new Event(null, "upload", "soapLogger", null, new EventData[] {
        new EventData("size", 42.0), new EventData("user", true, "anna"),
        new EventData("note", false, "a longer text"), new EventData("file", new byte[] { 4, 2 }),
        new EventData("at", at) }));
    final EventUi stored = ServiceLocatorUtil.getService(AuditService.class).getResult(null, null,
        Arrays.asList("size", "user", "note", "file", "at"), null, null, null, new Range(0, 1),
        null).getItems().get(0);
    assertEquals("soapLogger", stored.getApplicationName());
    assertEquals("upload", stored.getName());
    final Map<String, ?> data = stored.getData();
    assertEquals(42.0, data.get("size"));
    assertEquals("anna", data.get("user"));
    assertEquals("a longer text", data.get("note"));
    // Byte arrays are compared by content, because get returns a different array from the one that
    // was sent.
    assertArrayEquals(new byte[] { 4, 2 }, (byte[]) data.get("file"));
    // The time is compared by milliseconds, because Calendar.equals would also compare zone and
    // settings.
    assertEquals(at.getTimeInMillis(), ((Calendar) data.get("at")).getTimeInMillis());
  }

  @Test
  public void refusedEventComesBackAsEventLoggingException() {
    try {
      // An event with a null name must be refused.
      AuditWSLogger.logEvent(new Event(null, null, "soapLogger", null, new EventData[0]));
      fail("An event without a name was logged");
    } catch (EventLoggingException e) {
      // The wsclient exception carries the server's fault. getFaultInfo gives its message.
      assertEquals("An event needs an application name and a name", e.getFaultInfo().getMessage());
    }
  }
}
