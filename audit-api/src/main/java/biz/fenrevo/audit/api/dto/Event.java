package biz.fenrevo.audit.api.dto;

import java.io.Serializable;
import java.util.Calendar;

/**
 * An audit event: its name (the event type), the name of its application, its save time and its
 * data. The bean properties are the elements of the event in the SOAP service.
 */
public class Event implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long id;

  private String name;

  private String applicationName;

  private Calendar saveTimeStamp;

  private EventData[] eventDataArray;

  public Event() {
  }

  public Event(final Long id, final String name, final String applicationName,
      final Calendar saveTimeStamp, final EventData[] eventDataArray) {
    this.id = id;
    this.name = name;
    this.applicationName = applicationName;
    this.saveTimeStamp = saveTimeStamp;
    this.eventDataArray = eventDataArray;
  }

  public String getApplicationName() {
    return applicationName;
  }

  public EventData[] getEventDataArray() {
    return eventDataArray;
  }

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Calendar getSaveTimeStamp() {
    return saveTimeStamp;
  }

  public void setApplicationName(final String applicationName) {
    this.applicationName = applicationName;
  }

  public void setEventDataArray(final EventData[] eventDataArray) {
    this.eventDataArray = eventDataArray;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setSaveTimeStamp(final Calendar saveTimeStamp) {
    this.saveTimeStamp = saveTimeStamp;
  }
}
