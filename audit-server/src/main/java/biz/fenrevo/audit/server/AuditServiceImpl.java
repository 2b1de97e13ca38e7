/*
 * Stores audit events in the JPA persistence unit and reads them back, as pages of results or as
 * single events. Each public operation runs its work through inTransaction, which gives it a new
 * entity manager and transaction, so calls share only the factory. Logging turns each datum into a
 * row that keeps its value in the column chosen by its type. Reading and filtering pick that same
 * column through valueOf and valueAttribute. A page is built from the same criteria twice, once to
 * count and once to fetch the rows, so the count covers every matching event and not only the
 * page.
 */
package biz.fenrevo.audit.server;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.EventLoggingException;
import biz.fenrevo.audit.api.dto.DataFilter;
import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.audit.entity.ApplicationEntity;
import biz.fenrevo.audit.entity.ApplicationEntity_;
import biz.fenrevo.audit.entity.EventDataEntity;
import biz.fenrevo.audit.entity.EventDataEntity_;
import biz.fenrevo.audit.entity.EventEntity;
import biz.fenrevo.audit.entity.EventEntity_;
import biz.fenrevo.audit.entity.EventTypeEntity;
import biz.fenrevo.audit.entity.EventTypeEntity_;
import biz.fenrevo.resource.entity.ResourceEntity;
import biz.fenrevo.util.lang.paging.Page;
import biz.fenrevo.util.lang.paging.Range;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;
import javax.persistence.metamodel.SingularAttribute;

/**
 * {@link AuditService} over the audit entities of the persistence unit "audit". System properties
 * override the settings of the unit, so a run can point it at another database.
 */
public class AuditServiceImpl implements AuditService {

  /**
   * The metamodel attribute of the column that holds a value of the given type.
   */
  private static SingularAttribute<EventDataEntity, ?> valueAttribute(final EventDataType type) {
    // The default branch covers TIMESTAMP and any other type, as in valueOf and toEntity, so a
    // filter compares the same column that a value of that type was written to.
    switch (type) {
      case NUMBER:
        return EventDataEntity_.numberValue;
      case STRING:
        return EventDataEntity_.stringValue;
      case TEXT:
        return EventDataEntity_.textValue;
      case BINARY:
        return EventDataEntity_.binaryValue;
      default:
        return EventDataEntity_.timeStampValue;
    }
  }

  /**
   * The value of the data row from the column of its type.
   */
  private static Serializable valueOf(final EventDataEntity eventData) {
    switch (eventData.getEventDataType()) {
      case NUMBER:
        return eventData.getNumberValue();
      case STRING:
        return eventData.getStringValue();
      case TEXT:
        return eventData.getTextValue();
      case BINARY:
        return eventData.getBinaryValue();
      default:
        return eventData.getTimeStampValue();
    }
  }

  /**
   * Copies the name and type, then sets only the value column that the type selects, which is the
   * column valueOf and the filter subqueries later read for that type.
   */
  private static EventDataEntity toEntity(final EventData eventData) {
    final EventDataEntity entity = new EventDataEntity();
    entity.setName(eventData.getName());
    entity.setEventDataType(eventData.getEventDataType());
    switch (eventData.getEventDataType()) {
      case NUMBER:
        entity.setNumberValue(eventData.getNumberValue());
        break;
      case STRING:
        entity.setStringValue(eventData.getTextValue());
        break;
      case TEXT:
        entity.setTextValue(eventData.getTextValue());
        break;
      case BINARY:
        entity.setBinaryValue(eventData.getBinaryValue());
        break;
      default:
        entity.setTimeStampValue(eventData.getTimestampValue());
        break;
    }
    return entity;
  }

  /**
   * The event with only the data named in the selected fields; no data when there are none.
   */
  private static EventUi toUi(final EventEntity event, final List<String> selectedFields) {
    // The map's order follows the iteration order of the event's data collection, not the order of
    // selectedFields, and a name stored twice keeps the last value put; with data amount, user,
    // photo and fields [photo, user] the keys come out user, photo.
    final Map<String, Serializable> data = new LinkedHashMap<String, Serializable>();
    // A null list selects nothing, so the event comes back with an empty map rather than with all
    // its data.
    if (selectedFields != null) {
      for (EventDataEntity eventData : event.getEventDataCollection()) {
        if (selectedFields.contains(eventData.getName())) {
          data.put(eventData.getName(), valueOf(eventData));
        }
      }
    }
    final EventTypeEntity eventType = event.getEventType();
    return new EventUi(event.getEventId(), eventType.getApplication().getUniqueName(),
        eventType.getName(), event.getSaveTimeStamp(), data);
  }

  /**
   * One factory per service instance, created with the instance; the system properties passed as
   * the map override the settings of the unit.
   */
  private final EntityManagerFactory entityManagerFactory =
      Persistence.createEntityManagerFactory("audit", System.getProperties());

  @Override
  public void createApplication(final String appName) {
    createApplication(appName, null);
  }

  @Override
  public void createApplication(final String appName, final Long resourceId) {
    inTransaction(em -> {
      // getReference links the resource by id without loading it, and a null id leaves the
      // application without a resource; the service test expects a second call with an existing
      // name to fail with a PersistenceException.
      final ResourceEntity resource =
          resourceId == null ? null : em.getReference(ResourceEntity.class, resourceId);
      em.persist(new ApplicationEntity(appName, resource));
      return null;
    });
  }

  /**
   * The restrictions of a result on the events of the query. Null or empty criteria add none.
   */
  private Predicate[] criteria(final CriteriaBuilder cb, final CriteriaQuery<?> query,
      final Root<EventEntity> event, final Long[] applicationIds, final Long[] eventTypeIds,
      final List<DataFilter> dataFilters, final Calendar from, final Calendar to) {
    // The predicates belong to the given query and root, so the count query and the page query
    // each need their own call.
    final List<Predicate> predicates = new ArrayList<Predicate>();
    final Path<EventTypeEntity> eventType = event.get(EventEntity_.eventType);
    // An empty array is treated like null and adds no restriction, rather than an IN over nothing.
    if ((applicationIds != null) && (applicationIds.length > 0)) {
      predicates.add(eventType.get(EventTypeEntity_.application)
          .get(ApplicationEntity_.applicationId).in((Object[]) applicationIds));
    }
    if ((eventTypeIds != null) && (eventTypeIds.length > 0)) {
      predicates.add(eventType.get(EventTypeEntity_.eventTypeId).in((Object[]) eventTypeIds));
    }
    // Both bounds are inclusive, so the same calendar as from and to selects the events saved at
    // exactly that instant.
    if (from != null) {
      predicates.add(cb.greaterThanOrEqualTo(event.get(EventEntity_.saveTimeStamp), from));
    }
    if (to != null) {
      predicates.add(cb.lessThanOrEqualTo(event.get(EventEntity_.saveTimeStamp), to));
    }
    // Each filter adds its own EXISTS over the event's data rows, and where combines all
    // predicates with AND, so an event must hold a matching datum for every filter; the type is
    // compared as well as the value, so a STRING filter "12.5" does not match a NUMBER datum 12.5.
    if (dataFilters != null) {
      for (DataFilter dataFilter : dataFilters) {
        final Subquery<Long> subquery = query.subquery(Long.class);
        final Join<EventEntity, EventDataEntity> data =
            subquery.correlate(event).join(EventEntity_.eventDataCollection);
        subquery.select(data.get(EventDataEntity_.eventDataId)).where(
            cb.equal(data.get(EventDataEntity_.name), dataFilter.getName()),
            cb.equal(data.get(EventDataEntity_.eventDataType), dataFilter.getEventDataType()),
            cb.equal(data.get(valueAttribute(dataFilter.getEventDataType())),
                dataFilter.getValue()));
        predicates.add(cb.exists(subquery));
      }
    }
    return predicates.toArray(new Predicate[0]);
  }

  /**
   * Returns the application of the name, created when there is none.
   */
  private ApplicationEntity getApplication(final EntityManager em, final String appName) {
    final CriteriaBuilder cb = em.getCriteriaBuilder();
    final CriteriaQuery<ApplicationEntity> query = cb.createQuery(ApplicationEntity.class);
    final Root<ApplicationEntity> application = query.from(ApplicationEntity.class);
    query.where(cb.equal(application.get(ApplicationEntity_.uniqueName), appName));
    final List<ApplicationEntity> found = em.createQuery(query).getResultList();
    if (!found.isEmpty()) {
      // If several rows share the name, the first one returned is used.
      return found.get(0);
    }
    // The new application is persisted in the caller's transaction, so it is rolled back together
    // with the event if logging fails.
    final ApplicationEntity created = new ApplicationEntity(appName, null);
    em.persist(created);
    return created;
  }

  /**
   * Returns the event type of the name in the application, created when there is none.
   */
  private EventTypeEntity getEventType(final EntityManager em, final String appName,
      final String name) {
    final CriteriaBuilder cb = em.getCriteriaBuilder();
    final CriteriaQuery<EventTypeEntity> query = cb.createQuery(EventTypeEntity.class);
    final Root<EventTypeEntity> eventType = query.from(EventTypeEntity.class);
    // The type is matched by its name within the application's unique name, so the same event name
    // under two applications gives two separate types.
    query.where(cb.equal(eventType.get(EventTypeEntity_.name), name),
        cb.equal(eventType.get(EventTypeEntity_.application).get(ApplicationEntity_.uniqueName),
            appName));
    final List<EventTypeEntity> found = em.createQuery(query).getResultList();
    if (!found.isEmpty()) {
      return found.get(0);
    }
    // getApplication runs only when the type is missing, and it also creates the application when
    // that does not exist yet.
    final EventTypeEntity created = new EventTypeEntity(name, null, getApplication(em, appName));
    em.persist(created);
    return created;
  }

  @Override
  public Page<EventUi> getResult(final Long[] applicationIds, final Long[] eventTypeIds,
      final List<String> selectedFields, final List<DataFilter> dataFilters, final Calendar from,
      final Calendar to, final Range range, final Boolean ascending) {
    return inTransaction(em -> {
      final CriteriaBuilder cb = em.getCriteriaBuilder();
      final CriteriaQuery<Long> countQuery = cb.createQuery(Long.class);
      final Root<EventEntity> counted = countQuery.from(EventEntity.class);
      // The count uses the same criteria but no range, so the page's count is the total of all
      // matching events.
      countQuery.select(cb.count(counted)).where(criteria(cb, countQuery, counted, applicationIds,
          eventTypeIds, dataFilters, from, to));

      final CriteriaQuery<EventEntity> query = cb.createQuery(EventEntity.class);
      final Root<EventEntity> event = query.from(EventEntity.class);
      final Path<Calendar> saveTimeStamp = event.get(EventEntity_.saveTimeStamp);
      final Path<Long> eventId = event.get(EventEntity_.eventId);
      // The id after the timestamp makes the order total when two events share a timestamp, so
      // consecutive ranges neither repeat nor skip rows; a null or FALSE ascending gives newest
      // first.
      query.where(criteria(cb, query, event, applicationIds, eventTypeIds, dataFilters, from, to))
          .orderBy(Boolean.TRUE.equals(ascending)
              ? Arrays.asList(cb.asc(saveTimeStamp), cb.asc(eventId))
              : Arrays.asList(cb.desc(saveTimeStamp), cb.desc(eventId)));
      final List<EventUi> items = new ArrayList<EventUi>();
      // For example, with three matching events in descending order, first result 2 and page size
      // 2 return only the oldest event, while the count stays 3.
      for (EventEntity found : em.createQuery(query).setFirstResult(range.getFirstResult())
          .setMaxResults(range.getPageSize()).getResultList()) {
        items.add(toUi(found, selectedFields));
      }
      return new Page<EventUi>(items, em.createQuery(countQuery).getSingleResult());
    });
  }

  /**
   * Runs the work in a transaction of a new entity manager; the transaction is rolled back when
   * the work fails.
   */
  private <T> T inTransaction(final Function<EntityManager, T> work) {
    // Each call gets a new entity manager, which the finally block closes however the work ends.
    final EntityManager em = entityManagerFactory.createEntityManager();
    try {
      em.getTransaction().begin();
      final T result = work.apply(em);
      em.getTransaction().commit();
      return result;
    } finally {
      // The transaction is still active only when the work or the commit threw; after a successful
      // commit nothing is rolled back.
      if (em.getTransaction().isActive()) {
        em.getTransaction().rollback();
      }
      em.close();
    }
  }

  /**
   * Stores the event stamped with the current time, under its application and event type, which
   * are created when they do not exist yet.
   */
  @Override
  public void logEvent(final Event event) throws EventLoggingException {
    // Checked before any transaction starts, so a refused event opens no entity manager and
    // creates no application or event type.
    if ((event.getApplicationName() == null) || (event.getName() == null)) {
      throw new EventLoggingException("An event needs an application name and a name");
    }
    try {
      inTransaction(em -> {
        final List<EventDataEntity> data = new ArrayList<EventDataEntity>();
        if (event.getEventDataArray() != null) {
          for (EventData eventData : event.getEventDataArray()) {
            data.add(toEntity(eventData));
          }
        }
        // The current time becomes the save timestamp, which results are ordered by and the from
        // and to bounds compare.
        em.persist(new EventEntity(getEventType(em, event.getApplicationName(), event.getName()),
            data, Calendar.getInstance(), null));
        return null;
      });
    } catch (PersistenceException e) {
      throw new EventLoggingException(e);
    }
  }

  @Override
  public EventUi readEvent(final Long eventId, final List<String> selectedFields) {
    return inTransaction(em -> {
      // find gives null for an unknown id; toUi runs inside the work so the event's data and type
      // are read while the entity manager is still open.
      final EventEntity event = em.find(EventEntity.class, eventId);
      return event == null ? null : toUi(event, selectedFields);
    });
  }
}
