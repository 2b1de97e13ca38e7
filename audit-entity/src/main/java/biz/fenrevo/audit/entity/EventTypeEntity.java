/*
 * Maps an event type in AUDIT_EVENT_TYPE: a name, a link to a ResourceEntity and a required link
 * to its ApplicationEntity. Its state is set only through the constructor, and EventEntity refers
 * to it by EVENT_TYPE_ID.
 */
package biz.fenrevo.audit.entity;

import biz.fenrevo.resource.entity.ResourceEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "AUDIT_EVENT_TYPE")
public class EventTypeEntity {
  @Id
  @Column(name = "EVENT_TYPE_ID")
  @GeneratedValue
  private Long eventTypeId;

  @Column(name = "NAME")
  private String name;

  @ManyToOne
  @JoinColumn(name = "RESOURCE_ID")
  private ResourceEntity resource;

  /**
   * nullable = false makes APPLICATION_ID a required foreign key, so an event type needs an
   * application before it can be stored.
   */
  @ManyToOne
  @JoinColumn(name = "APPLICATION_ID", nullable = false)
  private ApplicationEntity application;

  /**
   * Needed by JPA to build loaded rows; protected so other code uses the public constructor.
   */
  protected EventTypeEntity() {
  }

  public EventTypeEntity(final String name, final ResourceEntity resource, final ApplicationEntity application) {
    this.name = name;
    this.resource = resource;
    this.application = application;
  }

  public ApplicationEntity getApplication() {
    return application;
  }

  public Long getEventTypeId() {
    return eventTypeId;
  }

  public String getName() {
    return name;
  }

  public ResourceEntity getResource() {
    return resource;
  }
}
