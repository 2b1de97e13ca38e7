package biz.fenrevo.audit.wsclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createApplication complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="createApplication">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="appName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createApplication", propOrder = {
    "appName"
})
public class CreateApplication {

  // With field access, JAXB reads and writes this field directly, and its name becomes the element
  // name "appName". It must stay in step with propOrder. A null value leaves the element out.
  protected String appName;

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

}
