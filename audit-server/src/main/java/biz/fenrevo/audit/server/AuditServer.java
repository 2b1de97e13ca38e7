package biz.fenrevo.audit.server;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.connector.jaxws.AuditServiceWS;
import biz.fenrevo.audit.jms.endpoint.service.impl.AuditJmsEndpointServiceImpl;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import javax.naming.Context;
import javax.xml.ws.Endpoint;

import org.apache.activemq.jndi.ActiveMQInitialContextFactory;

/**
 * Starts the back end: the audit service with its storage, the SOAP endpoint and the JMS endpoint,
 * which run until the program is stopped.
 */
public final class AuditServer {

  /**
   * JNDI name of the queue that the JMS endpoint receives events from.
   */
  public static final String QUEUE_NAME = "dynamicQueues/audit.events";

  /**
   * JNDI name of the connection factory of the queue.
   */
  public static final String CONNECTION_FACTORY_NAME = "QueueConnectionFactory";

  /**
   * Starts an embedded broker that other programs reach at tcp://localhost:61616.
   */
  private static final String BROKER_URL =
      "vm:(broker:(tcp://localhost:61616)?persistent=false&useJmx=false)";

  /**
   * Packages whose classes may be read from ObjectMessages: the events with their calendars.
   */
  private static final String TRUSTED_PACKAGES =
      "java.lang,java.util,sun.util.calendar,biz.fenrevo.audit.api.dto";

  /**
   * Starts the back end. The only argument, optional, is the port of the SOAP endpoint (8080).
   */
  public static void main(final String[] args) {
    ServiceLocatorUtil.getService(AuditService.class);
    final int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    final Endpoint endpoint = publish(port);
    final AuditJmsEndpointServiceImpl jmsEndpoint = startJmsEndpoint();
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      jmsEndpoint.destroy();
      endpoint.stop();
    }));
    System.out.println("Audit service at http://localhost:" + port + "/audit?wsdl, queue "
        + QUEUE_NAME + " at tcp://localhost:61616");
  }

  /**
   * Publishes the SOAP endpoint at http://localhost:port/audit.
   */
  public static Endpoint publish(final int port) {
    return Endpoint.publish("http://localhost:" + port + "/audit", new AuditServiceWS());
  }

  /**
   * Starts the embedded broker and the JMS endpoint that logs the events sent to its queue.
   */
  public static AuditJmsEndpointServiceImpl startJmsEndpoint() {
    System.setProperty(Context.INITIAL_CONTEXT_FACTORY, ActiveMQInitialContextFactory.class.getName());
    System.setProperty(Context.PROVIDER_URL, BROKER_URL);
    System.setProperty("org.apache.activemq.SERIALIZABLE_PACKAGES", TRUSTED_PACKAGES);
    final AuditJmsEndpointServiceImpl jmsEndpoint = new AuditJmsEndpointServiceImpl();
    jmsEndpoint.setJmsQueueName(QUEUE_NAME);
    jmsEndpoint.setJmsConnectionFactoryName(CONNECTION_FACTORY_NAME);
    jmsEndpoint.init();
    return jmsEndpoint;
  }

  private AuditServer() {
  }
}
