/*
 * Drives the result list component outside a faces page. The arguments set its page size, id
 * restrictions, time bounds, selected fields and data filters. Fields and filters are collected
 * during parsing and handed to the component once afterwards. The rows of its paged model are then
 * printed in order, with a heading at the start of each page. Finally the first row is read again
 * through the component's data provider by its key.
 */
package biz.fenrevo.audit.examples;

import biz.fenrevo.audit.api.dto.DataFilter;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.audit.faces.components.AuditResultListComponent;
import biz.fenrevo.audit.faces.converter.NumberConverter;
import biz.fenrevo.audit.faces.model.Field;
import biz.fenrevo.jsf.components.api.DataProvider;
import biz.fenrevo.jsf.components.api.PagedListDataModel;

import java.io.Serializable;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Example of the result list: pages through the stored events with
 * {@link AuditResultListComponent}, which runs the audit service in-process on the server's
 * database.
 * <p>
 * Arguments, each optional: <code>pageSize=N</code> (10), <code>apps=ID,...</code>,
 * <code>types=ID,...</code>, <code>from=INSTANT</code>, <code>to=INSTANT</code>, and as often as
 * needed <code>field=NAME:TYPE</code> (a selected field) and <code>filter=NAME:TYPE:VALUE</code>.
 * </p>
 */
public final class ResultListExample {

  private static final NumberConverter NUMBER_CONVERTER = new NumberConverter();

  private static Long[] ids(final String text) {
    // "3,5" gives [3, 5]; any part that is not a whole number throws NumberFormatException.
    return Arrays.stream(text.split(",")).map(Long::valueOf).toArray(Long[]::new);
  }

  private static String show(final EventUi eventUi) {
    final StringBuilder sb = new StringBuilder();
    sb.append(eventUi.getId() + " " + eventUi.getApplicationName() + " " + eventUi.getName() + " "
        + eventUi.getSaveTimeStamp().toInstant());
    // Only the selected fields appear here, and each value is shown by its type.
    for (Map.Entry<String, Serializable> data : eventUi.getData().entrySet()) {
      final Serializable value = data.getValue();
      sb.append(" " + data.getKey() + "=");
      if (value instanceof Number) {
        sb.append(NUMBER_CONVERTER.getAsString(null, null, value));
      } else if (value instanceof Calendar) {
        sb.append(((Calendar) value).toInstant());
      } else if (value instanceof byte[]) {
        sb.append(Arrays.toString((byte[]) value));
      } else {
        sb.append(value);
      }
    }
    return sb.toString();
  }

  public static void main(final String[] args) {
    final AuditResultListComponent component = new AuditResultListComponent();
    component.setPageSize(10);
    final List<Field> fields = new ArrayList<Field>();
    final List<DataFilter> dataFilters = new ArrayList<DataFilter>();
    for (String arg : args) {
      // Each argument needs an '=' and a value after it; limits 2 and 3 keep later separators in
      // the value, so "filter=note:TEXT:a:b" gives name note, type TEXT and value "a:b".
      final String[] pair = arg.split("=", 2);
      final String[] parts = pair[1].split(":", 3);
      switch (pair[0]) {
        case "pageSize":
          component.setPageSize(Integer.valueOf(pair[1]));
          break;
        case "apps":
          component.setSelectedAppId(ids(pair[1]));
          break;
        case "types":
          component.setSelectedEventTypeId(ids(pair[1]));
          break;
        case "from":
          component.setEventsFrom(Date.from(Instant.parse(pair[1])));
          break;
        case "to":
          component.setEventsTo(Date.from(Instant.parse(pair[1])));
          break;
        case "field":
          fields.add(new Field(true, false, parts[0], EventDataType.valueOf(parts[1])));
          break;
        case "filter":
          final EventDataType type = EventDataType.valueOf(parts[1]);
          // Converted as in ClientExample, so a NUMBER filter holds a Double and a TIMESTAMP
          // filter a calendar, the same types the stored columns are compared with.
          dataFilters.add(new DataFilter(parts[0], type, ClientExample.convert(type, parts[2])));
          break;
        default:
          System.err.println("Unknown argument " + arg);
          // An unknown argument ends the run with status 2 before any search.
          System.exit(2);
      }
    }
    // Set after parsing, once, with every field and filter collected.
    component.setFields(fields);
    component.setDataFilter(dataFilters);

    final PagedListDataModel<EventUi> rows = component.getSearchResult();
    final int pageSize = component.getPageSize();
    for (int i = 0; i < rows.getRowCount(); i++) {
      // With page size 10, rows 0 and 10 start pages 1 and 2.
      if ((i % pageSize) == 0) {
        System.out.println("Page " + ((i / pageSize) + 1) + " of " + rows.getRowCount() + " events");
      }
      // The row index must be set before getRowData returns that row.
      rows.setRowIndex(i);
      System.out.println(show(rows.getRowData()));
    }
    if (rows.getRowCount() > 0) {
      rows.setRowIndex(0);
      final DataProvider<EventUi> provider = component.getEventUiDataProvider();
      // The key of the first row is looked up again through the provider, which reads the event
      // anew.
      System.out.println("Read again: " + show(provider.getItemByKey(provider.getKey(rows.getRowData()))));
    }
  }

  private ResultListExample() {
  }
}
