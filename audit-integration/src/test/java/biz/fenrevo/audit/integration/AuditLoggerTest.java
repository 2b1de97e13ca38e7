/*
 * Checks that AuditLogger stores an event built by an EveritAudit whose transformer has one STRING
 * item. The event is then read back as the newest stored event through the located service.
 */
package biz.fenrevo.audit.integration;

import static org.junit.Assert.assertEquals;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.util.lang.paging.Range;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class AuditLoggerTest {

  @Test
  public void logsTheEventThroughTheLocatedService() throws Exception {
    final EveritAudit audit = new EveritAudit("inProcess",
        SimpleTransformer.fromDataTypeMap(Collections.singletonMap("item", EventDataType.STRING)));
    AuditLogger.logEvent(audit.getEventBuilder("order").addData("item", "book").build());
    final EventUi stored = ServiceLocatorUtil.getService(AuditService.class).getResult(null, null,
        Arrays.asList("item", "transaction"), null, null, null, new Range(0, 1), null)
        .getItems().get(0);
    assertEquals("inProcess", stored.getApplicationName());
    assertEquals("order", stored.getName());
    assertEquals("book", stored.getData().get("item"));
    // transaction was never added, yet it comes back as "0", because the builder appends it to
    // every event.
    assertEquals("0", stored.getData().get("transaction"));
  }
}
