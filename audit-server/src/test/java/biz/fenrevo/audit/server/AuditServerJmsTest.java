/*
 * Tests the JMS endpoint end to end. It sends a text message and then an object message carrying
 * an event to the queue, and polls the audit service until that event appears with its timestamp
 * datum intact. The text message goes first, so the test passes only if the event is still stored
 * after a message that carries none.
 */
package biz.fenrevo.audit.server;

import static org.junit.Assert.assertEquals;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.audit.jms.endpoint.service.impl.AuditJmsEndpointServiceImpl;
import biz.fenrevo.util.lang.paging.Range;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

public class AuditServerJmsTest {

  @Test
  public void storesEventsOfObjectMessagesAndSkipsOtherMessages() throws Exception {
    final AuditJmsEndpointServiceImpl endpoint = AuditServer.startJmsEndpoint();
    try {
      // Needs a message broker listening at this address.
      final Connection connection =
          new ActiveMQConnectionFactory("tcp://localhost:61616").createConnection();
      final Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      final MessageProducer producer =
          session.createProducer(session.createQueue("audit.events"));
      producer.send(session.createTextMessage("no event"));
      final Calendar at = Calendar.getInstance();
      producer.send(session.createObjectMessage(new Event(null, "sent", "jms", null,
          new EventData[] { new EventData("at", at) })));
      connection.close();

      final AuditService service = ServiceLocatorUtil.getService(AuditService.class);
      final List<String> fields = Collections.singletonList("at");
      // Storing happens apart from this thread, so the results are polled up to 100 times, 100 ms
      // apart, about ten seconds in all, before the test fails.
      for (int i = 0; i < 100; i++) {
        for (EventUi eventUi : service.getResult(null, null, fields, null, null, null,
            new Range(0, 100), null).getItems()) {
          if ("jms".equals(eventUi.getApplicationName())) {
            assertEquals("sent", eventUi.getName());
            // The calendars are compared by milliseconds, because the stored datum comes back as
            // another Calendar object.
            assertEquals(at.getTimeInMillis(),
                ((Calendar) eventUi.getData().get("at")).getTimeInMillis());
            return;
          }
        }
        Thread.sleep(100);
      }
      throw new AssertionError("The event was not stored");
    } finally {
      // The endpoint is destroyed even when an assertion fails.
      endpoint.destroy();
    }
  }
}
