package biz.fenrevo.audit.api.dto;

import java.io.Serializable;

/**
 * Restricts a result to the events that hold a data item of this name whose value of this type
 * equals the value.
 */
public class DataFilter implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String name;

  private final EventDataType eventDataType;

  private final Serializable value;

  /**
   * @param value
   *          Double, String, byte[] or Calendar after the type.
   */
  public DataFilter(final String name, final EventDataType eventDataType,
      final Serializable value) {
    this.name = name;
    this.eventDataType = eventDataType;
    this.value = value;
  }

  public EventDataType getEventDataType() {
    return eventDataType;
  }

  public String getName() {
    return name;
  }

  public Serializable getValue() {
    return value;
  }
}
