package biz.fenrevo.audit.wsclient;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the biz.fenrevo.audit.wsclient package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 *  objects can consist of schema derived interfaces and classes representing
 *  the binding of schema type definitions, element declarations and model
 *  groups.  Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {
  
  private final static QName _CreateApplicationResponse_QNAME = new QName("http://jaxws.connector.audit.fenrevo.biz/",
      "createApplicationResponse");
  /**
   * The local name keeps its capital E and is bound to EventLoggingExceptionBean, so the element
   * name and the Java class name differ. Renaming either side alone breaks the mapping.
   */
  private final static QName _EventLoggingException_QNAME = new QName("http://jaxws.connector.audit.fenrevo.biz/",
      "EventLoggingException");
  private final static QName _CreateApplication_QNAME = new QName("http://jaxws.connector.audit.fenrevo.biz/",
      "createApplication");
  private final static QName _LogEvent_QNAME = new QName("http://jaxws.connector.audit.fenrevo.biz/", "logEvent");
  private final static QName _CreateApplicationConnectedToResource_QNAME =
      new QName("http://jaxws.connector.audit.fenrevo.biz/", "createApplicationConnectedToResource");
  private final static QName _CreateApplicationConnectedToResourceResponse_QNAME =
      new QName("http://jaxws.connector.audit.fenrevo.biz/", "createApplicationConnectedToResourceResponse");
  private final static QName _LogEventResponse_QNAME = new QName("http://jaxws.connector.audit.fenrevo.biz/",
      "logEventResponse");
  
  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package: biz.fenrevo.audit.wsclient
   */
  public ObjectFactory() {
  }
  
  /**
   * Create an instance of {@link Event }
   * 
   * @return the new instance of {@link Event }
   */
  public Event createEvent() {
    // Each no-argument factory returns a new instance on every call. The same-named overload that
    // takes a parameter creates no content; it only wraps an existing value.
    return new Event();
  }
  
  /**
   * Create an instance of {@link EventLoggingExceptionBean }
   * 
   * @return the new instance of {@link EventLoggingExceptionBean }
   */
  public EventLoggingExceptionBean createEventLoggingExceptionBean() {
    return new EventLoggingExceptionBean();
  }
  
  /**
   * Create an instance of {@link EventData }
   * 
   * @return the new instance of {@link EventData }
   */
  public EventData createEventData() {
    return new EventData();
  }
  
  /**
   * Create an instance of {@link CreateApplicationConnectedToResourceResponse
   * }
   * 
   * @return the new instance of {@link CreateApplicationConnectedToResourceResponse
   *         }
   */
  public CreateApplicationConnectedToResourceResponse createCreateApplicationConnectedToResourceResponse() {
    return new CreateApplicationConnectedToResourceResponse();
  }
  
  /**
   * Create an instance of {@link CreateApplicationConnectedToResource }
   * 
   * @return the new instance of {@link CreateApplicationConnectedToResource }
   */
  public CreateApplicationConnectedToResource createCreateApplicationConnectedToResource() {
    return new CreateApplicationConnectedToResource();
  }
  
  /**
   * Create an instance of {@link LogEventResponse }
   * 
   * @return the new instance of {@link LogEventResponse }
   */
  public LogEventResponse createLogEventResponse() {
    return new LogEventResponse();
  }
  
  /**
   * Create an instance of {@link CreateApplication }
   * 
   * @return the new instance of {@link CreateApplication }
   */
  public CreateApplication createCreateApplication() {
    return new CreateApplication();
  }
  
  /**
   * Create an instance of {@link CreateApplicationResponse }
   * 
   * @return the new instance of {@link CreateApplicationResponse }
   */
  public CreateApplicationResponse createCreateApplicationResponse() {
    return new CreateApplicationResponse();
  }
  
  /**
   * Create an instance of {@link LogEvent }
   * 
   * @return the new instance of {@link LogEvent }
   */
  public LogEvent createLogEvent() {
    return new LogEvent();
  }
  
  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CreateApplicationResponse
   * }{@code >}
   * 
   * @param value the Java instance representing the xml element's value.
   * @return the new instance of {@link JAXBElement }{@code <}{@link CreateApplicationResponse
   *         }{@code >}
   */
  @XmlElementDecl(namespace = "http://jaxws.connector.audit.fenrevo.biz/", name = "createApplicationResponse")
  public JAXBElement<CreateApplicationResponse> createCreateApplicationResponse(CreateApplicationResponse value) {
    // A null scope makes this a global element declaration, because JAXBElement substitutes
    // GlobalScope when scope is null.
    return new JAXBElement<CreateApplicationResponse>(_CreateApplicationResponse_QNAME,
        CreateApplicationResponse.class, null, value);
  }
  
  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link EventLoggingExceptionBean
   * }{@code >}
   * 
   * @param value the Java instance representing the xml element's value.
   * @return the new instance of {@link JAXBElement }{@code <}{@link EventLoggingExceptionBean
   *         }{@code >}
   */
  @XmlElementDecl(namespace = "http://jaxws.connector.audit.fenrevo.biz/", name = "EventLoggingException")
  public JAXBElement<EventLoggingExceptionBean> createEventLoggingException(EventLoggingExceptionBean value) {
    // The declared type must stay EventLoggingExceptionBean.class to agree with the generic
    // parameter, so the element is marshalled with this bean's mapping under the
    // EventLoggingException name.
    return new JAXBElement<EventLoggingExceptionBean>(_EventLoggingException_QNAME, EventLoggingExceptionBean.class,
        null, value);
  }
  
  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CreateApplication
   * }{@code >}
   * 
   * @param value the Java instance representing the xml element's value.
   * @return the new instance of {@link JAXBElement }{@code <}{@link CreateApplication
   *         }{@code >}
   */
  @XmlElementDecl(namespace = "http://jaxws.connector.audit.fenrevo.biz/", name = "createApplication")
  public JAXBElement<CreateApplication> createCreateApplication(CreateApplication value) {
    return new JAXBElement<CreateApplication>(_CreateApplication_QNAME, CreateApplication.class, null, value);
  }
  
  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link LogEvent }{@code >}
   * 
   * @param value the Java instance representing the xml element's value.
   * @return the new instance of {@link JAXBElement }{@code <}{@link LogEvent }{@code >}
   */
  @XmlElementDecl(namespace = "http://jaxws.connector.audit.fenrevo.biz/", name = "logEvent")
  public JAXBElement<LogEvent> createLogEvent(LogEvent value) {
    // createLogEvent(LogEvent) and createLogEvent() share a name. JAXB finds the element factory
    // by the @XmlElementDecl annotation, which only this overload carries.
    return new JAXBElement<LogEvent>(_LogEvent_QNAME, LogEvent.class, null, value);
  }
  
  /**
   * Create an instance of {@link JAXBElement }
   * {@code <}{@link CreateApplicationConnectedToResource }{@code >}
   * 
   * @param value the Java instance representing the xml element's value.
   * @return the new instance of {@link JAXBElement }
   *         {@code <}{@link CreateApplicationConnectedToResource }{@code >}
   */
  @XmlElementDecl(namespace = "http://jaxws.connector.audit.fenrevo.biz/", name = "createApplicationConnectedToResource")
  public JAXBElement<CreateApplicationConnectedToResource> createCreateApplicationConnectedToResource(
      CreateApplicationConnectedToResource value) {
    return new JAXBElement<CreateApplicationConnectedToResource>(_CreateApplicationConnectedToResource_QNAME,
        CreateApplicationConnectedToResource.class, null, value);
  }
  
  /**
   * Create an instance of {@link JAXBElement }
   * {@code <}{@link CreateApplicationConnectedToResourceResponse }{@code >}
   * 
   * @param value the Java instance representing the xml element's value.
   * @return the new instance of {@link JAXBElement }
   *         {@code <}{@link CreateApplicationConnectedToResourceResponse }
   *         {@code >}
   */
  @XmlElementDecl(namespace = "http://jaxws.connector.audit.fenrevo.biz/",
      name = "createApplicationConnectedToResourceResponse")
  public JAXBElement<CreateApplicationConnectedToResourceResponse> createCreateApplicationConnectedToResourceResponse(
      CreateApplicationConnectedToResourceResponse value) {
    // The QName constant and declared class passed here must pair with this method's
    // @XmlElementDecl name. Taking another method's constant would marshal the value under the
    // wrong element.
    return new JAXBElement<CreateApplicationConnectedToResourceResponse>(_CreateApplicationConnectedToResourceResponse_QNAME,
        CreateApplicationConnectedToResourceResponse.class, null, value);
  }
  
  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link LogEventResponse
   * }{@code >}
   * 
   * @param value the Java instance representing the xml element's value.
   * @return the new instance of {@link JAXBElement }{@code <}{@link LogEventResponse
   *         }{@code >}
   */
  @XmlElementDecl(namespace = "http://jaxws.connector.audit.fenrevo.biz/", name = "logEventResponse")
  public JAXBElement<LogEventResponse> createLogEventResponse(LogEventResponse value) {
    // A null value is accepted here, and JAXBElement then reports isNil() as true.
    return new JAXBElement<LogEventResponse>(_LogEventResponse_QNAME, LogEventResponse.class, null, value);
  }
  
}
