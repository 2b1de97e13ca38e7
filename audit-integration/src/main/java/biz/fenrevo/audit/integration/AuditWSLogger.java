/*
 * Sends audit events to a remote server through a generated Web Service client. A static
 * initializer reads the server URL from a Properties object bound in JNDI and builds one shared
 * client per class load. logEvent converts the API Event into the client's own Event and EventData
 * types and passes it to that client. If the URL is missing or malformed, or the lookup throws
 * NamingException, the client stays null and each later logEvent call fails with a checked
 * exception.
 */
package biz.fenrevo.audit.integration;

import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.integration.iface.EventDataTransformer;
import biz.fenrevo.audit.integration.wsclient.AuditWsClient;
import biz.fenrevo.audit.wsclient.EventLoggingException;
import biz.fenrevo.audit.wsclient.EventLoggingExceptionBean;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Logs the coming audit events to the server via Web Service.
 */
public final class AuditWSLogger {

  /**
   * Cached result of the JNDI lookup; filled on the first getAuditProperties call and returned
   * unchanged afterwards.
   */
  private static Properties auditProperties;

  private static final String APPLICATION_AUDIT_URL = "APPLICATION_AUDIT_URL";

  private static final Logger LOGGER = Logger.getLogger(AuditWSLogger.class
      .getName());

  /**
   * Stays null when the static block could not build it; logEvent checks it instead of retrying
   * the setup.
   */
  private static AuditWsClient wsClient;
  static {
    // Only MalformedURLException and NamingException are caught; the RuntimeException thrown by
    // getAuditProperties on a null lookup result leaves the static block, so class initialization
    // fails.
    try {
      final String auditUrl = getAuditProperties().getProperty(APPLICATION_AUDIT_URL);
      if (auditUrl != null) {
        wsClient = new AuditWsClient(new URL(auditUrl));
      } else {
        LOGGER.log(Level.SEVERE, "APPLICATION_AUDIT_URL is not set in audit.properties. ");
      }

    } catch (MalformedURLException e) {
      LOGGER.log(Level.SEVERE, "APPLICATION_AUDIT_URL is not valid in audit.properties. ", e);
    } catch (NamingException e) {
      LOGGER.log(Level.SEVERE, "APPLICATION_AUDIT_URL is not set in audit.properties. ", e);
    }
  }

  private static Properties getAuditProperties() throws NamingException {
    if (auditProperties == null) {
      InitialContext initialContext = new InitialContext();
      auditProperties = (Properties) initialContext.lookup("auditProperties");
      if (auditProperties == null) {
        throw new RuntimeException("Jndi name auditProperties not found");
      }
    }
    return auditProperties;
  }

  /**
   * Logs the coming audit events to the server via Web Service.
   *
   * @param auditableEvent
   *          Event to log.
   * @throws EventLoggingException
   *           if the Web Service client is not set up.
   */
  public static void logEvent(final Event auditableEvent) throws EventLoggingException {
    // Turns a failed setup into a per-call EventLoggingException from the client package, with the
    // same message in its fault bean.
    if (wsClient != null) {
      wsClient.logEvent(transformEventForWs(auditableEvent));
    } else {

      final EventLoggingExceptionBean faultInfo = new EventLoggingExceptionBean();
      faultInfo.setMessage("Ws is not set properly");
      throw new EventLoggingException(
          "Ws is not set properly", faultInfo);

    }
  }

  /**
   * Converts entries in array order, copying the name and one value field picked by the data type;
   * STRING and TEXT both use the text value. For example, entries [STRING "a"="abc", NUMBER
   * "amount"=12.5] yield two client entries in that order, the second with numberValue 12.5 and
   * type NUMBER.
   */
  private static Collection<? extends biz.fenrevo.audit.wsclient.EventData> transformEventDataToWs(
      final EventData[] eventDataArray) {
    final List<biz.fenrevo.audit.wsclient.EventData> eventDatas =
        new ArrayList<biz.fenrevo.audit.wsclient.EventData>();
    for (EventData eventData : eventDataArray) {
      final biz.fenrevo.audit.wsclient.EventData ed = new biz.fenrevo.audit.wsclient.EventData();
      ed.setName(eventData.getName());
      final EventDataType eventDataType = eventData.getEventDataType();
      // A type without a case reaches the default branch, and the entry is still added with only
      // its name set.
      switch (eventDataType) {
        case BINARY:
          ed.setBinaryValue(eventData.getBinaryValue());
          ed.setEventDataType(biz.fenrevo.audit.wsclient.EventDataType.BINARY);
          break;

        case NUMBER:
          ed.setNumberValue(eventData.getNumberValue());
          ed.setEventDataType(biz.fenrevo.audit.wsclient.EventDataType.NUMBER);
          break;
        case STRING:
          ed.setTextValue(eventData.getTextValue());
          ed.setEventDataType(biz.fenrevo.audit.wsclient.EventDataType.STRING);
          break;
        case TEXT:
          ed.setTextValue(eventData.getTextValue());
          ed.setEventDataType(biz.fenrevo.audit.wsclient.EventDataType.TEXT);
          break;
        case TIMESTAMP:
          // The API holds timestamps as a Calendar; getTime() gives the Date that the shared
          // helper turns into the client's XML calendar.
          ed.setTimestampValue(EventDataTransformer.dateToXmlGCal(eventData.getTimestampValue()
              .getTime()));
          ed.setEventDataType(biz.fenrevo.audit.wsclient.EventDataType.TIMESTAMP);
          break;
        default:
          break;
      }
      eventDatas.add(ed);
    }
    return eventDatas;
  }

  private static biz.fenrevo.audit.wsclient.Event transformEventForWs(
      final Event auditableEvent) {
    final biz.fenrevo.audit.wsclient.Event wsEvent =
        new biz.fenrevo.audit.wsclient.Event();

    wsEvent.setApplicationName(auditableEvent.getApplicationName());
    wsEvent.setName(auditableEvent.getName());
    // Only the application name, the name and the converted data are copied; the data is appended
    // to the list the client event's getter returns.
    wsEvent.getEventDataArray().addAll(
        transformEventDataToWs(auditableEvent.getEventDataArray()));
    return wsEvent;
  }

  private AuditWSLogger() {
  }

}
