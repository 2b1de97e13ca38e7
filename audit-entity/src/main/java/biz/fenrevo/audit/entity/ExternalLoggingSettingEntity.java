/*
 * Maps a row of AUDIT_EXTERNAL_LOGGING_SETTING with three filter strings for application, event
 * type and service, an optional flag and a properties string. Each text column is capped at
 * MAX_FIELD_LENGTH, which is 2000 characters. There is a full constructor and getters but no
 * setters, so a setting is built whole and then only read.
 */
package biz.fenrevo.audit.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AUDIT_EXTERNAL_LOGGING_SETTING")
public class ExternalLoggingSettingEntity {

  private static final int MAX_FIELD_LENGTH = 2000;

  /**
   * Left null on a new row, the key is assigned by the provider on persist.
   */
  @Id
  @Column(name = "EXTERNAL_LOGGING_SETTING_ID")
  @GeneratedValue
  private Long id = null;

  @Column(name = "EXTERNAL_LOGGING_SETTING_APPLICATION_FILTER", length = MAX_FIELD_LENGTH)
  private String applicationFilter = null;

  @Column(name = "EXTERNAL_LOGGING_SETTING_EVENT_TYPE_FILTER", length = MAX_FIELD_LENGTH)
  private String eventTypeFilter = null;

  @Column(name = "EXTERNAL_LOGGING_SETTING_SERVICE_FILTER", length = MAX_FIELD_LENGTH)
  private String serviceFilter = null;

  /**
   * A boxed Boolean, so the column can hold null as well as true and false, and callers of
   * getOptional must handle null.
   */
  @Column(name = "EXTERNAL_LOGGING_SETTING_OPTIONAL")
  private Boolean optional = null;

  @Column(name = "EXTERNAL_LOGGING_SETTING_PROPERTIES", length = MAX_FIELD_LENGTH)
  private String properties = null;

  /**
   * Public no-arg constructor, also used by JPA to load rows; it leaves every field null.
   */
  public ExternalLoggingSettingEntity() {
  }

  public ExternalLoggingSettingEntity(final Long id, final String applicationFilter, final String eventTypeFilter,
      final String serviceFilter, final Boolean optional, final String properties) {
    this.id = id;
    this.applicationFilter = applicationFilter;
    this.eventTypeFilter = eventTypeFilter;
    this.serviceFilter = serviceFilter;
    this.optional = optional;
    this.properties = properties;
  }

  public String getApplicationFilter() {
    return applicationFilter;
  }

  public String getEventTypeFilter() {
    return eventTypeFilter;
  }

  public Long getId() {
    return id;
  }

  public Boolean getOptional() {
    return optional;
  }

  public String getProperties() {
    return properties;
  }

  public String getServiceFilter() {
    return serviceFilter;
  }

}
