package biz.fenrevo.audit.examples;

import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.integration.AuditLogger;
import biz.fenrevo.audit.integration.AuditWSLogger;
import biz.fenrevo.audit.integration.EveritAudit;
import biz.fenrevo.audit.integration.SimpleTransformer;
import biz.fenrevo.audit.integration.exception.TransformerException;
import biz.fenrevo.audit.integration.iface.EventBuilder;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.GregorianCalendar;
import java.util.Properties;

import javax.naming.InitialContext;

/**
 * Example of the client library: builds an event with {@link EveritAudit} and
 * {@link SimpleTransformer} and logs it through {@link AuditWSLogger}, or in-process through
 * {@link AuditLogger}.
 * <p>
 * Arguments: the server's WSDL URL or <code>local</code>, the application name, the event name,
 * then <code>name=value</code> pairs. Numbers are decimal, timestamps ISO-8601 instants such as
 * 2024-05-06T07:08:09Z.
 * </p>
 */
public final class ClientExample {

  /**
   * Converts the text to a value of the type.
   */
  static Serializable convert(final EventDataType type, final String text) {
    switch (type) {
      case NUMBER:
        return Double.valueOf(text);
      case BINARY:
        return text.getBytes(StandardCharsets.UTF_8);
      case TIMESTAMP:
        return GregorianCalendar.from(ZonedDateTime.parse(text));
      default:
        return text;
    }
  }

  public static void main(final String[] args) throws Exception {
    if (args.length < 3) {
      System.err.println("Arguments: <wsdl url>|local <application> <event> [name=value ...]");
      System.exit(2);
    }
    final boolean local = "local".equals(args[0]);
    if (!local) {
      // The app server's part: the audit properties bound in JNDI.
      final Properties auditProperties = new Properties();
      auditProperties.setProperty("APPLICATION_AUDIT_URL", args[0]);
      new InitialContext().bind("auditProperties", auditProperties);
    }
    final SimpleTransformer transformer = new SimpleTransformer();
    final EventBuilder builder = new EveritAudit(args[1], transformer).getEventBuilder(args[2]);
    try {
      for (int i = 3; i < args.length; i++) {
        final String[] pair = args[i].split("=", 2);
        final EventDataType type = transformer.getDataTypeMap().get(pair[0]);
        builder.addData(pair[0], type == null ? pair[1] : convert(type, pair[1]));
      }
    } catch (TransformerException e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }
    System.out.println(builder);
    final Event event = builder.build();
    if (local) {
      AuditLogger.logEvent(event);
    } else {
      AuditWSLogger.logEvent(event);
    }
    System.out.println("Logged");
  }

  private ClientExample() {
  }
}
