/*
 * Tests the audit service found through the service locator. What it stored is checked with JPQL
 * and native SQL through a separate factory on the same unit. Most tests log under an application
 * name of their own and restrict results to that application's id, so events from other tests do
 * not interfere. The log helper finds the id of the event it just stored by reading the
 * application's newest event, which depends on the default newest-first order.
 */
package biz.fenrevo.audit.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.EventLoggingException;
import biz.fenrevo.audit.api.dto.DataFilter;
import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.audit.entity.ApplicationEntity;
import biz.fenrevo.resource.entity.ResourceEntity;
import biz.fenrevo.util.lang.paging.Page;
import biz.fenrevo.util.lang.paging.Range;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuditServiceImplTest {

  private static final Range ALL = new Range(0, 100);

  private static EntityManagerFactory emf;

  private static AuditService service;

  @BeforeClass
  public static void open() {
    service = ServiceLocatorUtil.getService(AuditService.class);
    // Same unit and the same system properties as the service, so both reach the same database.
    emf = Persistence.createEntityManagerFactory("audit", System.getProperties());
  }

  @AfterClass
  public static void close() {
    emf.close();
  }

  /**
   * Parameters bind in order as ?1, ?2 and so on; getSingleResult makes the helper fail unless
   * exactly one row comes back.
   */
  private static <T> T query(final String jpql, final Class<T> type, final Object... params) {
    final EntityManager em = emf.createEntityManager();
    try {
      final javax.persistence.TypedQuery<T> query = em.createQuery(jpql, type);
      for (int i = 0; i < params.length; i++) {
        query.setParameter(i + 1, params[i]);
      }
      return query.getSingleResult();
    } finally {
      em.close();
    }
  }

  private static Long[] appIds(final String name) {
    // The application must already exist, so this is called only after an event has been logged
    // under the name.
    return new Long[] { query("select a.applicationId from ApplicationEntity a where a.uniqueName = ?1",
        Long.class, name) };
  }

  private static List<Long> ids(final Page<EventUi> page) {
    final List<Long> ids = new ArrayList<Long>();
    for (EventUi eventUi : page.getItems()) {
      ids.add(eventUi.getId());
    }
    return ids;
  }

  private static Long log(final String app, final String name, final EventData... data)
      throws EventLoggingException {
    service.logEvent(new Event(null, name, app, null, data));
    // A page of size one in the default descending order holds only the application's newest
    // event, the one just logged.
    return service.getResult(appIds(app), null, null, null, null, null, new Range(0, 1), null)
        .getItems().get(0).getId();
  }

  private static Page<EventUi> result(final Long[] appIds, final Long[] typeIds,
      final DataFilter filter, final Calendar from, final Calendar to) {
    return service.getResult(appIds, typeIds, null,
        filter == null ? null : Collections.singletonList(filter), from, to, ALL, null);
  }

  @Test
  public void criteriaRestrictTheResult() throws Exception {
    final Long first = log("criteria", "login");
    final Long second = log("criteria", "login");
    final Long third = log("criteria", "logout");
    log("other", "login");
    final Long[] app = appIds("criteria");
    // Newest first by default, and the event of the "other" application is left out by the
    // application id.
    assertEquals(Arrays.asList(third, second, first), ids(result(app, null, null, null, null)));
    // This type id belongs only to "login" under "criteria", so the result drops the logout event
    // and the login of the other application.
    final Long type = query("select t.eventTypeId from EventTypeEntity t where t.name = 'login'"
        + " and t.application.uniqueName = 'criteria'", Long.class);
    assertEquals(Arrays.asList(second, first),
        ids(result(null, new Long[] { type }, null, null, null)));
    final Calendar saved = service.readEvent(second, null).getSaveTimeStamp();
    // Because both bounds are inclusive, the second event's save time as both bounds leaves just
    // that event; as from alone it keeps that event and later ones, and as to alone that event and
    // earlier ones.
    assertEquals(Arrays.asList(second), ids(result(app, null, null, saved, saved)));
    assertEquals(Arrays.asList(third, second), ids(result(app, null, null, saved, null)));
    assertEquals(Arrays.asList(second, first), ids(result(app, null, null, null, saved)));
  }

  @Test
  public void pagesHoldTheCountOfAllInSaveOrder() throws Exception {
    final Long first = log("paging", "view");
    final Long second = log("paging", "view");
    final Long third = log("paging", "view");
    final Long[] app = appIds("paging");
    final Page<EventUi> newest = service.getResult(app, null, null, null, null, null,
        new Range(0, 2), null);
    assertEquals(Arrays.asList(third, second), ids(newest));
    // The count is 3 although the page holds only 2 events.
    assertEquals(3, newest.getCount());
    // Starting at 2 skips the two newest events and leaves only the oldest; ascending order then
    // puts the two oldest first.
    assertEquals(Arrays.asList(first), ids(service.getResult(app, null, null, null, null, null,
        new Range(2, 2), Boolean.FALSE)));
    assertEquals(Arrays.asList(first, second), ids(service.getResult(app, null, null, null, null,
        null, new Range(0, 2), Boolean.TRUE)));
  }

  @Test
  public void dataFiltersCompareTheValueOfTheirType() throws Exception {
    final Calendar time = new GregorianCalendar(2024, 1, 2, 3, 4, 5);
    // Both events carry data of all five types under the same names and differ only in values, so
    // each filter must pick the first event by value; the user datum is found by a STRING filter
    // and the note datum by a TEXT filter.
    final Long match = log("filters", "change", new EventData("amount", 12.5),
        new EventData("user", true, "anna"), new EventData("note", false, "long text"),
        new EventData("photo", new byte[] { 1, 2 }), new EventData("at", time));
    log("filters", "change", new EventData("amount", 7.0), new EventData("user", true, "bob"),
        new EventData("note", false, "other"), new EventData("photo", new byte[] { 3 }),
        new EventData("at", Calendar.getInstance()));
    final Long[] app = appIds("filters");
    final DataFilter[] filters = { new DataFilter("amount", EventDataType.NUMBER, 12.5),
        new DataFilter("user", EventDataType.STRING, "anna"),
        new DataFilter("note", EventDataType.TEXT, "long text"),
        new DataFilter("photo", EventDataType.BINARY, new byte[] { 1, 2 }),
        new DataFilter("at", EventDataType.TIMESTAMP, time) };
    for (DataFilter filter : filters) {
      assertEquals(filter.getName(), Arrays.asList(match), ids(result(app, null, filter, null, null)));
    }
    // The name and value fit, but the type differs from the stored NUMBER, so nothing matches.
    assertEquals(0, result(app, null, new DataFilter("amount", EventDataType.STRING, "12.5"), null,
        null).getCount());
  }

  @Test
  public void readEventReturnsTheSelectedFields() throws Exception {
    final Long id = log("read", "open", new EventData("amount", 3.0),
        new EventData("user", true, "anna"), new EventData("photo", new byte[] { 9 }));
    final EventUi eventUi = service.readEvent(id, Arrays.asList("user", "photo"));
    assertEquals("read", eventUi.getApplicationName());
    assertEquals("open", eventUi.getName());
    // Only the selected names are present, in the order the data was logged; amount is dropped.
    assertEquals(Arrays.asList("user", "photo"), new ArrayList<String>(eventUi.getData().keySet()));
    assertEquals("anna", eventUi.getData().get("user"));
    assertArrayEquals(new byte[] { 9 }, (byte[]) eventUi.getData().get("photo"));
    assertNull(service.readEvent(-1L, null));
    final EntityManager em = emf.createEntityManager();
    try {
      // Reads the stored type column with SQL, past the entity mapping.
      assertEquals("STRING", em.createNativeQuery("select EVENT_DATA_TYPE from AUDIT_EVENT_DATA"
          + " where EVENT_ID = ?1 and EVENT_DATA_NAME = ?2").setParameter(1, id)
          .setParameter(2, "user").getSingleResult());
    } finally {
      em.close();
    }
  }

  @Test
  public void refusedEventsStoreNothing() {
    // Total across all applications, taken before anything is attempted.
    final long before = result(null, null, null, null, null).getCount();
    final char[] longName = new char[300];
    Arrays.fill(longName, 'x');
    // The first two events fail the null check; the third passes it with a 300-character data
    // name, which the test expects the database to refuse.
    final Event[] refused = { new Event(null, null, "refused", null, null),
        new Event(null, "login", null, null, null),
        new Event(null, "login", "refused", null,
            new EventData[] { new EventData(new String(longName), 1.0) }) };
    for (Event event : refused) {
      try {
        service.logEvent(event);
        fail("stored " + event.getName() + " of " + event.getApplicationName());
      } catch (EventLoggingException e) {
        assertEquals(before, result(null, null, null, null, null).getCount());
      }
    }
    // The third event would have created the "refused" application, and none remains, so the
    // rollback removed it too.
    assertEquals(0L, (long) query("select count(a) from ApplicationEntity a where a.uniqueName = ?1",
        Long.class, "refused"));
  }

  @Test
  public void applicationsAreUniqueAndMayBeConnectedToAResource() {
    final EntityManager em = emf.createEntityManager();
    // Persisted directly in its own transaction so that it has an id to link.
    final ResourceEntity resource = new ResourceEntity();
    em.getTransaction().begin();
    em.persist(resource);
    em.getTransaction().commit();
    em.close();
    service.createApplication("connected", resource.getResourceId());
    assertEquals(resource.getResourceId(), query("select a.resource.resourceId from ApplicationEntity a"
        + " where a.uniqueName = ?1", Long.class, "connected"));
    service.createApplication("unique");
    try {
      // The second call with the same name must fail, and exactly one such application must
      // remain.
      service.createApplication("unique");
      fail();
    } catch (PersistenceException e) {
      assertEquals(1L, (long) query("select count(a) from ApplicationEntity a where a.uniqueName = ?1",
          Long.class, "unique"));
    }
  }
}
