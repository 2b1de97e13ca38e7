package biz.fenrevo.audit.wsclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for eventData complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="eventData">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="binaryValue" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="eventDataType" type="{http://jaxws.connector.audit.fenrevo.biz/}eventDataType" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="numberValue" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="textValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="timestampValue" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eventData", propOrder = {
    "binaryValue",
    "eventDataType",
    "name",
    "numberValue",
    "textValue",
    "timestampValue"
})
public class EventData {

  // Sent as base64 text. The same array reference is stored and returned, so changes made to the
  // caller's array show up when the object is marshalled.
  protected byte[] binaryValue;

  // Written as the constant name of EventDataType.
  protected EventDataType eventDataType;

  protected String name;

  // A Double rather than a double, so a missing number stays null and its element is left out.
  protected Double numberValue;

  // Nothing here limits a data item to one value field; every non-null value field is sent.
  protected String textValue;

  // Marshalled as xs:dateTime, keeping whatever offset the calendar holds.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar timestampValue;

  /**
   * Gets the value of the binaryValue property.
   *
   * @return
   *         possible object is
   *         byte[]
   */
  public byte[] getBinaryValue() {
    return binaryValue;
  }

  /**
   * Gets the value of the eventDataType property.
   *
   * @return
   *         possible object is
   *         {@link EventDataType }
   *
   */
  public EventDataType getEventDataType() {
    return eventDataType;
  }

  /**
   * Gets the value of the name property.
   *
   * @return
   *         possible object is
   *         {@link String }
   *
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the value of the numberValue property.
   *
   * @return
   *         possible object is
   *         {@link Double }
   *
   */
  public Double getNumberValue() {
    return numberValue;
  }

  /**
   * Gets the value of the textValue property.
   *
   * @return
   *         possible object is
   *         {@link String }
   *
   */
  public String getTextValue() {
    return textValue;
  }

  /**
   * Gets the value of the timestampValue property.
   *
   * @return
   *         possible object is
   *         {@link XMLGregorianCalendar }
   *
   */
  public XMLGregorianCalendar getTimestampValue() {
    return timestampValue;
  }

  /**
   * Sets the value of the binaryValue property.
   *
   * @param value
   *          allowed object is
   *          byte[]
   */
  public void setBinaryValue(final byte[] value) {
    binaryValue = value;
  }

  /**
   * Sets the value of the eventDataType property.
   *
   * @param value
   *          allowed object is
   *          {@link EventDataType }
   *
   */
  public void setEventDataType(final EventDataType value) {
    eventDataType = value;
  }

  /**
   * Sets the value of the name property.
   *
   * @param value
   *          allowed object is
   *          {@link String }
   *
   */
  public void setName(final String value) {
    name = value;
  }

  /**
   * Sets the value of the numberValue property.
   *
   * @param value
   *          allowed object is
   *          {@link Double }
   *
   */
  public void setNumberValue(final Double value) {
    numberValue = value;
  }

  /**
   * Sets the value of the textValue property.
   *
   * @param value
   *          allowed object is
   *          {@link String }
   *
   */
  public void setTextValue(final String value) {
    textValue = value;
  }

  /**
   * Sets the value of the timestampValue property.
   *
   * @param value
   *          allowed object is
   *          {@link XMLGregorianCalendar }
   *
   */
  public void setTimestampValue(final XMLGregorianCalendar value) {
    timestampValue = value;
  }

}
