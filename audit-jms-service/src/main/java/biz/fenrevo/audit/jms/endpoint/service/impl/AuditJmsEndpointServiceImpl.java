/*
 * Receives audit events from a JMS queue and hands each one to the audit service found through the
 * service locator. The queue and connection factory names must be set before init. init looks both
 * up in JNDI and opens a connection, a non-transacted session and a consumer. It registers this
 * object as the listener and only then starts the connection, so no message is delivered before
 * the listener is in place. onMessage accepts only object messages whose payload is an Event;
 * anything else is logged and dropped. destroy closes the consumer, session and connection in that
 * order.
 */
package biz.fenrevo.audit.jms.endpoint.service.impl;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.EventLoggingException;
import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.jms.endpoint.service.AuditJmsEndpointService;
import biz.fenrevo.audit.jms.endpoint.service.exception.AuditJmsException;
import biz.fenrevo.audit.jms.endpoint.service.exception.AuditJmsException.AuditJmsExceptionType;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The JMS message listener class.
 *
 */
public class AuditJmsEndpointServiceImpl implements AuditJmsEndpointService {

  private static final Logger LOGGER =
      Logger.getLogger(AuditJmsEndpointServiceImpl.class.getName());

  /**
   * All four JMS objects are filled by init and stay null if init was never called or failed
   * early, which is why destroy checks each one for null.
   */
  private QueueConnectionFactory connectionFactory;

  private Queue queue;

  private MessageConsumer messageConsumer;

  private Connection connection;

  private Session session;

  private String jmsQueueName;

  private String jmsConnectionFactoryName;

  @Override
  public void destroy() {
    // Nested finally blocks make each close run even when an earlier close throws; if several
    // closes fail, the exception from the last failing one replaces the earlier ones.
    try {
      if (messageConsumer != null) {
        messageConsumer.close();
      }
    } catch (JMSException e) {
      throw new AuditJmsException(AuditJmsExceptionType.JMS_ERROR, e);
    } finally {
      try {
        if (session != null) {
          session.close();
        }
      } catch (JMSException e) {
        throw new AuditJmsException(AuditJmsExceptionType.JMS_ERROR, e);
      } finally {
        try {
          if (connection != null) {
            connection.close();
          }
        } catch (JMSException e) {
          throw new AuditJmsException(AuditJmsExceptionType.JMS_ERROR, e);
        }
      }
    }

  }

  public String getJmsConnectionFactoryName() {
    return jmsConnectionFactoryName;
  }

  public String getJmsQueueName() {
    return jmsQueueName;
  }

  @Override
  public void init() {
    Context initialContext;
    try {
      initialContext = new InitialContext();
      // A name that is not bound in JNDI throws NamingException, which is reported as
      // INVALID_CONFIGURATION.
      queue = (Queue) initialContext.lookup(jmsQueueName);

      connectionFactory =
          (QueueConnectionFactory) initialContext.lookup(jmsConnectionFactoryName);
      connection = connectionFactory.createConnection();
      // AUTO_ACKNOWLEDGE acknowledges a message when onMessage returns normally; if onMessage
      // throws, the provider treats the message as not delivered and may redeliver it.
      session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      messageConsumer = session.createConsumer(queue);
      messageConsumer.setMessageListener(this);
      connection.start();
    } catch (JMSException e) {
      throw new AuditJmsException(AuditJmsExceptionType.INVALID_CONFIGURATION, e);
    } catch (NamingException e) {
      throw new AuditJmsException(AuditJmsExceptionType.INVALID_CONFIGURATION, e);
    }
  }

  @Override
  public void onMessage(final Message jmsMessage) {
    try {
      if (jmsMessage instanceof ObjectMessage) {
        ObjectMessage message = (ObjectMessage) jmsMessage;
        Serializable object = message.getObject();
        // A null payload fails this check and is logged like any other non-Event object.
        if (object instanceof Event) {
          Event event = (Event) object;
          // The service is looked up again for every message rather than held in a field.
          AuditService auditService = ServiceLocatorUtil.getService(AuditService.class);
          auditService.logEvent(event);
        } else {
          LOGGER.log(Level.SEVERE, "Message is not of class " + Event.class.getName());
          LOGGER.log(Level.SEVERE, "The jms message is: " + jmsMessage.toString());
        }
      } else {
        LOGGER.log(Level.SEVERE, "Not Object message in the jms queue, type is: "
            + jmsMessage.getClass().getName());
        LOGGER.log(Level.SEVERE, "The jms message is: " + jmsMessage.toString());
      }
    } catch (JMSException e) {
      // Both failures become an unchecked AuditJmsException so that they can leave onMessage,
      // whose signature allows no checked exceptions.
      throw new AuditJmsException(AuditJmsExceptionType.JMS_ERROR, e);
    } catch (EventLoggingException e) {
      throw new AuditJmsException(AuditJmsExceptionType.EVENT_LOGGING_EXCEPTION, e);
    }
  }

  /**
   * Set the name of the connection factory which will be used to connect to the queue.
   *
   * @param jmsConnectionFactoryName
   *          The name of the connection factory which will be used to connect to the queue.
   */
  public void setJmsConnectionFactoryName(final String jmsConnectionFactoryName) {
    this.jmsConnectionFactoryName = jmsConnectionFactoryName;
  }

  /**
   * Set the name of the queue which will be used to receive auditable objects.
   *
   * @param jmsQueueName
   *          The name of the queue which will be used to receive auditable objects.
   */
  public void setJmsQueueName(final String jmsQueueName) {
    this.jmsQueueName = jmsQueueName;
  }
}
