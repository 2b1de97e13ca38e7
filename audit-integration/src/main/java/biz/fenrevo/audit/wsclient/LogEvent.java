package biz.fenrevo.audit.wsclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for logEvent complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="logEvent">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="event" type="{http://jaxws.connector.audit.fenrevo.biz/}event" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logEvent", propOrder = {
    "event"
})
public class LogEvent {

  // Request wrapper for logEvent; its class name must match className in the @RequestWrapper on
  // AuditServiceWS.logEvent. The element is optional, so a null event sends an empty wrapper.
  protected Event event;

  /**
   * Gets the value of the event property.
   *
   * @return
   *         possible object is
   *         {@link Event }
   *
   */
  public Event getEvent() {
    return event;
  }

  /**
   * Sets the value of the event property.
   *
   * @param value
   *          allowed object is
   *          {@link Event }
   *
   */
  public void setEvent(final Event value) {
    event = value;
  }

}
