/*
 * A JSF component that keeps audit search criteria in its state helper and offers a paged data
 * model of audit events for a results table. The criteria are the application and event type ids,
 * the field names, the data filters, the date range and the page size. The inner provider reads
 * those criteria each time a page or a single event is fetched and queries the AuditService
 * obtained from the service locator, so changed criteria apply on the next fetch without
 * rebuilding the model. The model itself is built lazily in getSearchResult, and jumpToFirstPage
 * needs a table bound through setSearchResultTable first.
 */
package biz.fenrevo.audit.faces.components;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.dto.DataFilter;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.audit.faces.model.Field;
import biz.fenrevo.jsf.components.api.DataProvider;
import biz.fenrevo.jsf.components.api.PagedListDataModel;
import biz.fenrevo.util.lang.paging.Page;
import biz.fenrevo.util.lang.paging.Range;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.faces.component.UIComponentBase;
import javax.faces.component.UIData;
import javax.faces.component.UINamingContainer;

/**
 * Component of audit result UI.
 *
 */
public class AuditResultListComponent extends UIComponentBase {

  /**
   * Property keys of {@link AuditResultListComponent}.
   *
   */
  enum PropertyKeys {
    /**
     * Each constant is the key under which one property is stored in the state helper; each
     * property's getter evaluates its key and its setter puts under that same key.
     */
    selectedFields, eventsTo, eventsFrom, selectedAppId, selectedEventTypeId, dataFilter, pageSize
  }

  /**
   * Provides {@link EventUi} objects.
   *
   */
  private class EventUiDataProvider implements DataProvider<EventUi>, Serializable {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public EventUi getItemByKey(final Object key) {
      // The key is cast to Long, which matches getKey returning the event id; the currently
      // selected field names are passed along with it.
      AuditService auditService = ServiceLocatorUtil.getService(AuditService.class);
      return auditService.readEvent((Long) key, getSelectedFields());
    }

    @Override
    public Page<EventUi> getItemsByRange(final Range range) {
      AuditService auditService = ServiceLocatorUtil.getService(AuditService.class);
      // Every criterion is read from the component state at call time. The dates become Calendars
      // (null stays null), the data filter list is never null here, and the last argument is
      // always passed as null.
      return auditService.getResult(getSelectedAppId(), getSelectedEventTypeId(),
          getSelectedFields(), getNotEmptyDataFilter(), toCalendar(getEventsFrom()),
          toCalendar(getEventsTo()), range, null);
    }

    @Override
    public Object getKey(final EventUi eventUi) {
      return eventUi.getId();
    }

    /**
     * When no filter list is stored, an empty one is created and stored, so the service receives
     * an empty list rather than null.
     */
    public List<DataFilter> getNotEmptyDataFilter() {
      List<DataFilter> dataFilter = getDataFilter();
      if (dataFilter == null) {
        dataFilter = new ArrayList<DataFilter>();
        setDataFilter(dataFilter);
      }
      return dataFilter;

    }

    private Calendar toCalendar(final Date date) {
      if (date == null) {
        return null;
      }
      // Calendar.getInstance uses the default time zone and locale.
      Calendar c = Calendar.getInstance();
      c.setTime(date);
      return c;
    }
  }

  /**
   * These are plain instance fields kept outside the state helper, unlike the search criteria.
   */
  private PagedListDataModel<EventUi> searchResult;
  private EventUiDataProvider eventUiDataProvider;
  private UIData searchResultTable;

  /**
   * Getter of data filter property.
   *
   */
  @SuppressWarnings("unchecked")
  public List<DataFilter> getDataFilter() {
    return (List<DataFilter>) getStateHelper().eval(PropertyKeys.dataFilter);
  }

  /**
   * Getter of eventsFrom property.
   *
   */
  public Date getEventsFrom() {
    return (Date) getStateHelper().eval(PropertyKeys.eventsFrom);
  }

  /**
   * Getter of eventsTo property.
   *
   */
  public Date getEventsTo() {
    return (Date) getStateHelper().eval(PropertyKeys.eventsTo);
  }

  public EventUiDataProvider getEventUiDataProvider() {
    if (eventUiDataProvider == null) {
      eventUiDataProvider = new EventUiDataProvider();
    }
    return eventUiDataProvider;
  }

  @Override
  public String getFamily() {
    return UINamingContainer.COMPONENT_FAMILY;
  }

  /**
   * Getter of page size.
   *
   */
  public Integer getPageSize() {
    return (Integer) getStateHelper().eval(PropertyKeys.pageSize);
  }

  /**
   * Getter of search result property.
   *
   */
  public PagedListDataModel<EventUi> getSearchResult() {
    if (searchResult == null) {
      // Dropping the provider first gives each new model a fresh provider. The page size is read
      // once here, so a later setPageSize does not change an existing model.
      eventUiDataProvider = null;
      searchResult = new PagedListDataModel<EventUi>(getEventUiDataProvider(), getPageSize());
    }
    return searchResult;
  }

  public UIData getSearchResultTable() {
    return searchResultTable;
  }

  /**
   * Getter of selectedAppId property.
   *
   */
  public Long[] getSelectedAppId() {
    return (Long[]) getStateHelper().eval(PropertyKeys.selectedAppId);
  }

  /**
   * Getter of selectedEventTypeId property.
   *
   */
  public Long[] getSelectedEventTypeId() {
    return (Long[]) getStateHelper().eval(PropertyKeys.selectedEventTypeId);
  }

  /**
   * Getter of selectedFields property.
   *
   */
  @SuppressWarnings("unchecked")
  public List<String> getSelectedFields() {
    return (List<String>) getStateHelper().eval(PropertyKeys.selectedFields);
  }

  /**
   * Getter of value property.
   *
   */
  public PagedListDataModel<EventUi> getValue() {
    // Unlike getSearchResult, this creates nothing and returns null until a model has been built
    // or set.
    return searchResult;
  }

  /**
   * Invokes jump to first page action on result table.
   *
   */
  public void jumpToFirstPage() {
    // This throws a NullPointerException if no table has been bound through setSearchResultTable.
    searchResultTable.setFirst(0);
  }

  /**
   * Setter of data filter property.
   *
   */
  public void setDataFilter(final List<DataFilter> dataFilter) {
    getStateHelper().put(PropertyKeys.dataFilter, dataFilter);
  }

  /**
   * Setter of eventsFrom property.
   *
   */
  public void setEventsFrom(final Date eventsFrom) {
    getStateHelper().put(PropertyKeys.eventsFrom, eventsFrom);
  }

  /**
   * Setter of eventsTo property.
   *
   */
  public void setEventsTo(final Date eventsTo) {
    getStateHelper().put(PropertyKeys.eventsTo, eventsTo);
  }

  /**
   * Setter of fields property: the names of the selected fields become the selected fields.
   *
   */
  public void setFields(final List<Field> fields) {
    // Only selected fields contribute: for fields a (selected) and b (not selected), the stored
    // list is ["a"]. A null argument throws a NullPointerException.
    List<String> selectedFields = new ArrayList<String>();
    for (Field field : fields) {
      if (field.isSelected()) {
        selectedFields.add(field.getName());
      }
    }
    getStateHelper().put(PropertyKeys.selectedFields, selectedFields);
  }

  /**
   * Setter of page size.
   *
   */
  public void setPageSize(final Integer pageSize) {
    getStateHelper().put(PropertyKeys.pageSize, pageSize);
  }

  public void setSearchResultTable(final UIData searchResultTable) {
    this.searchResultTable = searchResultTable;
  }

  /**
   * Setter of selectedAppId property.
   *
   */
  public void setSelectedAppId(final Long[] selectedAppId) {
    getStateHelper().put(PropertyKeys.selectedAppId, selectedAppId);
  }

  /**
   * Setter of selectedEventTypeId property.
   *
   */
  public void setSelectedEventTypeId(final Long[] selectedEventTypeId) {
    getStateHelper().put(PropertyKeys.selectedEventTypeId, selectedEventTypeId);

  }

  /**
   * Setter of value property.
   *
   */
  public void setValue(final PagedListDataModel<EventUi> value) {
    // A null value is ignored and the current model is kept.
    if (value != null) {
      searchResult = value;
    }
  }

}
