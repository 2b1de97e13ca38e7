/*
 * Holds one named, typed value of an audit event. A typed constructor sets the name, the type and
 * the single value field that fits that type, and leaves the other three value fields null. The
 * no-argument constructor and the setters build the same bean one field at a time, so readers
 * branch on getEventDataType before they pick a getter.
 */
package biz.fenrevo.audit.api.dto;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One named value of an event. The type tells which value is set: numberValue for NUMBER,
 * textValue for STRING and TEXT, binaryValue for BINARY and timestampValue for TIMESTAMP.
 */
public class EventData implements Serializable {

  private static final long serialVersionUID = 1L;

  private String name;

  private EventDataType eventDataType;

  private byte[] binaryValue;

  private Double numberValue;

  private String textValue;

  private Calendar timestampValue;

  public EventData() {
  }

  /**
   * Sets the BINARY type together with the array. The array is kept as given, so later changes to
   * it by the caller show through.
   */
  public EventData(final String name, final byte[] binaryValue) {
    this.name = name;
    this.eventDataType = EventDataType.BINARY;
    this.binaryValue = binaryValue;
  }

  /**
   * @param string
   *          true for a {@link EventDataType#STRING}, false for a {@link EventDataType#TEXT}.
   */
  public EventData(final String name, final boolean string, final String textValue) {
    this.name = name;
    // Both STRING and TEXT keep their value in textValue. The flag alone decides the type, so
    // passing false for a short value still yields TEXT.
    this.eventDataType = string ? EventDataType.STRING : EventDataType.TEXT;
    this.textValue = textValue;
  }

  public EventData(final String name, final Calendar timestampValue) {
    this.name = name;
    this.eventDataType = EventDataType.TIMESTAMP;
    this.timestampValue = timestampValue;
  }

  /**
   * Takes a boxed Double, so an int or long argument needs a cast, as in (double) i, to reach this
   * constructor rather than another.
   */
  public EventData(final String name, final Double numberValue) {
    this.name = name;
    this.eventDataType = EventDataType.NUMBER;
    this.numberValue = numberValue;
  }

  public byte[] getBinaryValue() {
    return binaryValue;
  }

  public EventDataType getEventDataType() {
    return eventDataType;
  }

  public String getName() {
    return name;
  }

  public Double getNumberValue() {
    return numberValue;
  }

  public String getTextValue() {
    return textValue;
  }

  public Calendar getTimestampValue() {
    return timestampValue;
  }

  public void setBinaryValue(final byte[] binaryValue) {
    this.binaryValue = binaryValue;
  }

  /**
   * Changing the type here leaves the value fields as they are. The caller must set the value
   * field that matches the new type.
   */
  public void setEventDataType(final EventDataType eventDataType) {
    this.eventDataType = eventDataType;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setNumberValue(final Double numberValue) {
    this.numberValue = numberValue;
  }

  public void setTextValue(final String textValue) {
    this.textValue = textValue;
  }

  public void setTimestampValue(final Calendar timestampValue) {
    this.timestampValue = timestampValue;
  }
}
