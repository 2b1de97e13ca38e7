/*
 * Maps one named value in AUDIT_EVENT_DATA. There is a separate column for each value kind: a
 * bounded string, a number, a binary large object, a text large object and a timestamp, stored
 * next to an EventDataType. Each row is tied to its event by the EVENT_ID join column that
 * EventEntity declares, so this class holds no field pointing back to its event.
 */
package biz.fenrevo.audit.entity;

import biz.fenrevo.audit.api.dto.EventDataType;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "AUDIT_EVENT_DATA")
public class EventDataEntity {

  private static final int MAX_KEY_LENGTH = 2000;

  private static final int MAX_STRING_LENGTH = 255;

  @Id
  @Column(name = "EVENT_DATA_ID")
  @GeneratedValue
  private Long eventDataId;

  @Column(name = "EVENT_DATA_NAME", length = MAX_STRING_LENGTH)
  private String name;

  /**
   * Stored as the enum constant's name. Reordering constants does no harm, but renaming one leaves
   * rows that hold the old name unmappable.
   */
  @Column(name = "EVENT_DATA_TYPE")
  @Enumerated(EnumType.STRING)
  private EventDataType eventDataType;

  /**
   * Capped at MAX_KEY_LENGTH, which is 2000 characters, while name is capped at MAX_STRING_LENGTH,
   * which is 255.
   */
  @Column(name = "STRING_VALUE", length = MAX_KEY_LENGTH)
  private String stringValue;

  @Column(name = "NUMBER_VALUE")
  private Double numberValue;

  @Lob
  @Column(name = "BINARY_VALUE")
  private byte[] binaryValue;

  @Lob
  @Column(name = "TEXT_VALUE")
  private String textValue;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "TIMESTAMP_VALUE")
  private Calendar timeStampValue;

  /**
   * Returns the stored array itself, not a copy, so writing into it changes this entity's state.
   */
  public byte[] getBinaryValue() {
    return this.binaryValue;
  }

  /**
   * Null until the entity is persisted, when the provider assigns the generated key; the class has
   * no setter for it.
   */
  public Long getEventDataId() {
    return this.eventDataId;
  }

  public EventDataType getEventDataType() {
    return this.eventDataType;
  }

  public String getName() {
    return this.name;
  }

  public Double getNumberValue() {
    return this.numberValue;
  }

  public String getStringValue() {
    return this.stringValue;
  }

  public String getTextValue() {
    return this.textValue;
  }

  public Calendar getTimeStampValue() {
    return this.timeStampValue;
  }

  public void setBinaryValue(final byte[] binaryValue) {
    this.binaryValue = binaryValue;
  }

  public void setEventDataType(final EventDataType eventDataType) {
    this.eventDataType = eventDataType;
  }

  public void setName(final String eventDataName) {
    this.name = eventDataName;
  }

  public void setNumberValue(final Double numberValue) {
    this.numberValue = numberValue;
  }

  public void setStringValue(final String stringValue) {
    this.stringValue = stringValue;
  }

  public void setTextValue(final String textValue) {
    this.textValue = textValue;
  }

  public void setTimeStampValue(final Calendar timeStampValue) {
    this.timeStampValue = timeStampValue;
  }

}
