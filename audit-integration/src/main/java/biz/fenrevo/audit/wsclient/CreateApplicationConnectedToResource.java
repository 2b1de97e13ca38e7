package biz.fenrevo.audit.wsclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createApplicationConnectedToResource complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="createApplicationConnectedToResource"> &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"> &lt;sequence> &lt;element name="appName"
 * type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/> &lt;element name="resourceId"
 * type="{http://www.w3.org/2001/XMLSchema}long"/> &lt;/sequence> &lt;/restriction> &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createApplicationConnectedToResource", propOrder = {
    "appName",
    "resourceId"
})
public class CreateApplicationConnectedToResource {

  // The field names are the XML element names and must stay in step with propOrder.
  protected String appName;

  // A primitive long, so the element is always sent. If it is never set, 0 is sent, and there is
  // no way to mark it as absent.
  protected long resourceId;

  /**
   * Gets the value of the appName property.
   *
   * @return
   *         possible object is
   *         {@link String }
   *
   */
  public String getAppName() {
    return appName;
  }

  /**
   * Gets the value of the resourceId property.
   *
   */
  public long getResourceId() {
    return resourceId;
  }

  /**
   * Sets the value of the appName property.
   *
   * @param value
   *          allowed object is
   *          {@link String }
   *
   */
  public void setAppName(final String value) {
    appName = value;
  }

  /**
   * Sets the value of the resourceId property.
   *
   */
  public void setResourceId(final long value) {
    resourceId = value;
  }

}
