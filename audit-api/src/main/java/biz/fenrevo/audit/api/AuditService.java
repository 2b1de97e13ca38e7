package biz.fenrevo.audit.api;

import biz.fenrevo.audit.api.dto.DataFilter;
import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.util.lang.paging.Page;
import biz.fenrevo.util.lang.paging.Range;

import java.util.Calendar;
import java.util.List;

/**
 * Stores audit events and reads them back.
 */
public interface AuditService {

  /**
   * Creates an application.
   *
   * @param appName
   *          Name of the application.
   */
  void createApplication(String appName);

  /**
   * Creates an application connected to a resource.
   *
   * @param appName
   *          Name of the application.
   * @param resourceId
   *          Id of the resource the application is connected to.
   */
  void createApplication(String appName, Long resourceId);

  /**
   * Returns one page of the stored events that meet every given criterion. A null or empty
   * criterion does not restrict the result.
   *
   * @param applicationIds
   *          Ids of the applications of the events.
   * @param eventTypeIds
   *          Ids of the event types of the events.
   * @param selectedFields
   *          Names of the data items to return with each event.
   * @param dataFilters
   *          Data items the events must hold.
   * @param from
   *          Earliest save time, inclusive.
   * @param to
   *          Latest save time, inclusive.
   * @param range
   *          The page to return.
   * @param ascending
   *          TRUE for the oldest event first, otherwise the newest first.
   * @return the page with the count of all matching events.
   */
  Page<EventUi> getResult(Long[] applicationIds, Long[] eventTypeIds, List<String> selectedFields,
      List<DataFilter> dataFilters, Calendar from, Calendar to, Range range, Boolean ascending);

  /**
   * Stores an event.
   *
   * @param event
   *          The event to store.
   * @throws EventLoggingException
   *           If the event could not be stored.
   */
  void logEvent(Event event) throws EventLoggingException;

  /**
   * Reads one event.
   *
   * @param eventId
   *          Id of the event.
   * @param selectedFields
   *          Names of the data items to return.
   * @return the event, or null if there is no event with this id.
   */
  EventUi readEvent(Long eventId, List<String> selectedFields);
}
