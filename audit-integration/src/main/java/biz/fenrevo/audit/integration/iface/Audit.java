package biz.fenrevo.audit.integration.iface;

/**
 * Base of the audit of an application: holds the application name and the transformer that types
 * the data, and makes the {@link EventBuilder} of each event.
 */
public abstract class Audit {

  private final String applicationName;

  private final EventDataTransformer transformer;

  public Audit(final String applicationName, final EventDataTransformer transformer) {
    this.applicationName = applicationName;
    this.transformer = transformer;
  }

  public String getApplicationName() {
    return applicationName;
  }

  /**
   * Returns a new builder of an event.
   *
   * @param resourceType
   *          the name of the event.
   * @return the builder.
   */
  public abstract EventBuilder getEventBuilder(String resourceType);

  public EventDataTransformer getTransformer() {
    return transformer;
  }
}
