/*
 * Checks that the result list component pages through events stored by the located AuditService.
 * Four events are logged, and the component gets a page size of two, two fields and one data
 * filter. Rows are then read from its paged data model, and one row is read again through its data
 * provider by key.
 */
package biz.fenrevo.audit.faces.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.dto.DataFilter;
import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.audit.faces.model.Field;
import biz.fenrevo.jsf.components.api.DataProvider;
import biz.fenrevo.jsf.components.api.PagedListDataModel;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AuditResultListComponentTest {

  @Test
  public void pagesThroughTheStoredEventsOfTheCriteria() throws Exception {
    final AuditService service = ServiceLocatorUtil.getService(AuditService.class);
    // Amounts run from 1.0 to 4.0. Only event 2 pays in cash, so the card filter below keeps
    // amounts 1, 3 and 4.
    for (int i = 1; i <= 4; i++) {
      service.logEvent(new Event(null, "pay", "shop", null, new EventData[] {
          new EventData("amount", (double) i), new EventData("method", true, i == 2 ? "cash" : "card") }));
    }
    final AuditResultListComponent component = new AuditResultListComponent();
    component.setPageSize(2);
    component.setFields(Arrays.asList(new Field(true, false, "amount", EventDataType.NUMBER),
        new Field(false, true, "method", EventDataType.STRING)));
    component.setDataFilter(Collections.singletonList(
        new DataFilter("method", EventDataType.STRING, "card")));
    // Only the first field ends up among the selected fields.
    assertEquals(Arrays.asList("amount"), component.getSelectedFields());

    final PagedListDataModel<EventUi> rows = component.getSearchResult();
    // The expected count is 3 although the page size is 2, because the row count is the count of
    // all matches, not the size of one page.
    assertEquals(3, rows.getRowCount());
    final List<Object> amounts = new ArrayList<Object>();
    for (int i = 0; i < 3; i++) {
      rows.setRowIndex(i);
      amounts.add(rows.getRowData().getData().get("amount"));
      // Each row's data holds only the selected field, and method is left out even though the
      // filter uses it.
      assertEquals(Collections.singleton("amount"), rows.getRowData().getData().keySet());
    }
    // The newest event comes first.
    assertEquals(Arrays.asList(4.0, 3.0, 1.0), amounts);
    rows.setRowIndex(3);
    assertFalse(rows.isRowAvailable());

    final DataProvider<EventUi> provider = component.getEventUiDataProvider();
    rows.setRowIndex(1);
    // The key round trip reads row 1 again by its id, and its amount, 3.0, comes back.
    final EventUi read = provider.getItemByKey(provider.getKey(rows.getRowData()));
    assertEquals(rows.getRowData().getId(), read.getId());
    assertEquals(3.0, read.getData().get("amount"));
  }
}
