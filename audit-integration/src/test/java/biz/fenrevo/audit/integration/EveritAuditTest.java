/*
 * Tests the event builder of EveritAudit and the typing of data by SimpleTransformer. The shared
 * transformer is made from a map that holds only size, yet the test expects amount, method,
 * endDate and errorStackTraceMessage to be accepted as well. The factory methods fromProperies add
 * names that the same transformer then recognizes, so the tests share that registration state. The
 * tests also expect unknown names and wrongly typed values to be refused.
 */
package biz.fenrevo.audit.integration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.integration.exception.TransformerException;
import biz.fenrevo.audit.integration.iface.EventBuilder;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.Properties;

import javax.naming.InitialContext;

import org.junit.Test;

public class EveritAuditTest {

  private static final SimpleTransformer TRANSFORMER =
      SimpleTransformer.fromDataTypeMap(Collections.singletonMap("size", EventDataType.NUMBER));

  private static EventDataType typeOf(final String name, final Serializable value) {
    return TRANSFORMER.transform(name, value).getEventDataType();
  }

  @Test
  public void buildsTypedEventWithContextData() {
    final Date end = new Date();
    final Event event = new EveritAudit("shop", TRANSFORMER).getEventBuilder("purchase")
        .addData("amount", 3).addData("method", "card").addData("endDate", end)
        .addData("errorStackTraceMessage", new IllegalStateException("late")).build();
    assertEquals("purchase", event.getName());
    assertEquals("shop", event.getApplicationName());
    final EventData[] data = event.getEventDataArray();
    assertEquals(8, data.length);
    // The int 3 is stored as the Double 3.0 under NUMBER.
    assertEquals(Double.valueOf(3), data[0].getNumberValue());
    assertEquals(EventDataType.STRING, data[1].getEventDataType());
    assertEquals("card", data[1].getTextValue());
    // A Date becomes a Calendar holding the same instant.
    assertEquals(end, data[2].getTimestampValue().getTime());
    assertEquals(EventDataType.TEXT, data[3].getEventDataType());
    // An exception becomes TEXT that starts with its class name and message.
    assertEquals(true, data[3].getTextValue().startsWith("java.lang.IllegalStateException: late"));
    final String[] appended = { data[4].getName(), data[5].getName(), data[6].getName(),
        data[7].getName() };
    // After the caller's four items, the builder appends four context items in this fixed order,
    // so the event holds eight.
    assertArrayEquals(new String[] { "session", "transaction", CommonAuditObjects.USER_RESOURCE,
        "userPrincipal" }, appended);
    assertNull(data[4].getTextValue());
    assertEquals("0", data[5].getTextValue());
    assertEquals(Double.valueOf(0), data[6].getNumberValue());
    // With no session or user at hand, the context values are null, "0", 0.0 and null.
    assertNull(data[7].getTextValue());
  }

  @Test
  public void transformerMapsNamesFromMapPropertiesAndJndi() throws Exception {
    assertEquals(EventDataType.NUMBER, typeOf("size", 2L));
    final Properties properties = new Properties();
    properties.setProperty("comment", "TEXT");
    // The returned transformer is ignored, and typeOf still uses TRANSFORMER. The test therefore
    // expects names from properties to reach that transformer too.
    SimpleTransformer.fromProperies(properties);
    assertEquals(EventDataType.TEXT, typeOf("comment", "fine"));
    final Properties bound = new Properties();
    bound.setProperty("picture", "BINARY");
    // bind, unlike rebind, fails if auditDataTypes is already bound in the same JNDI context.
    new InitialContext().bind("auditDataTypes", bound);
    SimpleTransformer.fromProperies("auditDataTypes");
    assertEquals(EventDataType.BINARY, typeOf("picture", new byte[] { 1 }));
  }

  @Test
  public void refusesUnknownNamesWrongValuesAndEventsWithoutData() {
    // An unknown name must fail with an Unregistered message. The known names amount and endDate
    // with a value of the wrong type must fail with an Unexpected message.
    final Serializable[][] refused = { { "unknownName", 1 }, { "amount", "many" },
        { "endDate", 5 } };
    for (Serializable[] pair : refused) {
      try {
        TRANSFORMER.transform((String) pair[0], pair[1]);
        fail(pair[0] + " took " + pair[1]);
      } catch (TransformerException e) {
        assertEquals(pair[0] + ": " + e.getMessage(), true,
            e.getMessage().contains(pair[0] == "unknownName" ? "Unregistered" : "Unexpected"));
      }
    }
    final EventBuilder empty = new EveritAudit("shop", TRANSFORMER).getEventBuilder("purchase");
    try {
      // An item with an empty name does not count as data. Building must throw
      // IllegalArgumentException with this message rather than a TransformerException.
      empty.addData("", 1).build();
      fail("built an event without data");
    } catch (IllegalArgumentException e) {
      assertEquals("Must contain at least one data to be audited", e.getMessage());
    }
  }
}
