package biz.fenrevo.audit.integration.iface;

import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.util.lang.validation.ValidationUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A builder pattern implementation for collecting data to audit. Instance of this class
 * represents an {@link Event} type. Data can be added using
 * {@link #addData(EventDataEntry, Serializable)}. After all data together, {@link #build()} could
 * be used to return a new {@link Event} instance to be logged.
 */
public class EventBuilder {

  /**
   * Builds the one-line summary used by toString. Each entry shows its position in the list and
   * its name, then only the values that are not null. Binary values show only their length, so a
   * 3-byte array prints as "binary value: 3 bytes long" and never its content.
   */
  private static String eventDatasToString(final List<EventData> eventDataArray) {
    StringBuilder sb = new StringBuilder();
    sb.append("[ ");
    int i = 0;
    for (EventData eventData : eventDataArray) {
      sb.append(" [" + i + ": " + eventData.getName());
      if (eventData.getBinaryValue() != null) {
        sb.append(", binary value: " + eventData.getBinaryValue().length + " bytes long");
      }
      if (eventData.getNumberValue() != null) {
        sb.append(", number value: " + eventData.getNumberValue());
      }
      if (eventData.getTextValue() != null) {
        sb.append(", text value: " + eventData.getTextValue());
      }
      if (eventData.getTimestampValue() != null) {
        sb.append(", timestamp value: " + eventData.getTimestampValue());
      }
      sb.append(" ]");
      i++;
    }
    sb.append(" ]");
    return sb.toString();
  }

  /**
   * Entries stay in the order they were added, and build() copies them in that order. Entries with
   * the same name are kept side by side, not merged.
   */
  private final List<EventData> eventDataList = new ArrayList<EventData>();

  private final String resourceType;

  private final Audit audit;

  /**
   * Constructor for the Builder
   *
   * @param audit
   *          instance of the {@link Audit}, which should use the builder
   * @param resourceType
   *          type name of the {@link Event} to be built and finally sent to the server
   */
  public EventBuilder(final Audit audit, final String resourceType) {
    // The audit instance, its application name and resourceType are checked here once; build() and
    // toString() read them later without checking again.
    ValidationUtil.isNotNull(audit, "Must provide an instance extending "
        + "biz.fenrevo.audit.integration.iface.Audit");

    ValidationUtil.isNotNull(audit.getApplicationName(), "Must provide an applicaion name");

    ValidationUtil.isNotNull(resourceType, "Resource type cannot be null");
    this.audit = audit;
    this.resourceType = resourceType;

  }

  /**
   * Method to add new entry to where none of the optional fields of the {@link Event}
   * are needed.
   * @param de
   *          {@link EventDataEntry} implementation
   * @param value
   *          Serializable object
   * @return EventBuilder
   */
  public EventBuilder addData(final EventDataEntry de, final Serializable value) {
    // A null entry or a null value is dropped without notice, and the builder is still returned so
    // call chains go on.
    if ((de != null)
        && (value != null)) {
      EventData eventData = audit.getTransformer().transform(de.getKey(), de.getType(), value);
      addEventData(eventData);
    }
    return this;
  }

  /**
   * Method uses the registered Class, which implements interface
   * {@link EventDataTransformer} to return an instance
   * of {@link EventData} based on the value.
   *
   * @param name
   *          Key of the data
   * @param value
   *          value to be audited
   * @return this instance
   */
  public EventBuilder addData(final String name, final Serializable value) {

    // A null or empty name is dropped, but a null value is passed on to the transformer, unlike
    // the other overload. An unregistered name makes transform throw TransformerException out of
    // this call.
    if ((name != null)
        && !name.isEmpty()) {
      EventData eventData = audit.getTransformer().transform(name, value);
      addEventData(eventData);
    }
    return this;
  }

  /**
   * Adds the transformed {@link EventData} to the collected data.
   *
   * @param eventData
   *          {@link EventData} to be added to the list
   * @return this instance
   */
  private EventBuilder addEventData(final EventData eventData) {

    eventDataList.add(eventData);
    return this;
  }

  /**
   * Method for creation of {@link Event} instance. The returned
   * instance could be send to the web service.
   *
   * @return {@link Event} auditable instance
   */
  public Event build() {
    ValidationUtil.isNotNull(eventDataList, "Must contain at least one data to be "
        + "audited");
    ValidationUtil.isNotEmpty(eventDataList.toArray(), "Must contain at least one "
        + "data to be audited");
    // The builder keeps its list after this call, so a later addData and build includes the
    // earlier entries as well. toArray gives a new array, so later additions do not reach an event
    // already built.
    return new Event(null, resourceType, audit.getApplicationName(), null,
        eventDataList.toArray(new EventData[0]));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Appname: ");
    sb.append(audit.getApplicationName());
    sb.append(" EventType: ");
    sb.append(resourceType);
    sb.append(" Data: ");
    sb.append(eventDatasToString(eventDataList));
    return sb.toString();
  }
}
