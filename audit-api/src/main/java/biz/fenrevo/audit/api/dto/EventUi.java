package biz.fenrevo.audit.api.dto;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Map;

/**
 * A stored event as it is shown: its id, application, name (the event type), save time and the
 * values of the selected data items by their names.
 */
public class EventUi implements Serializable {

  private static final long serialVersionUID = 1L;

  private final Long id;

  private final String applicationName;

  private final String name;

  private final Calendar saveTimeStamp;

  private final Map<String, Serializable> data;

  public EventUi(final Long id, final String applicationName, final String name,
      final Calendar saveTimeStamp, final Map<String, Serializable> data) {
    this.id = id;
    this.applicationName = applicationName;
    this.name = name;
    this.saveTimeStamp = saveTimeStamp;
    this.data = data;
  }

  public String getApplicationName() {
    return applicationName;
  }

  /**
   * @return the values by data name: Double, String, byte[] or Calendar after the data type.
   */
  public Map<String, Serializable> getData() {
    return data;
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
}
