/*
 * Maps one audit event in AUDIT_EVENT, holding its save time, its EventTypeEntity, the
 * ResourceEntity recorded as authenticated and its list of EventDataEntity values. The list is a
 * one-way one-to-many whose EVENT_ID foreign key lives in AUDIT_EVENT_DATA. The class has no
 * setters, so its state comes from the public constructor or from the provider loading a row.
 */
package biz.fenrevo.audit.entity;

import biz.fenrevo.resource.entity.ResourceEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "AUDIT_EVENT")
public class EventEntity {

  @Id
  @Column(name = "EVENT_ID")
  @GeneratedValue
  private Long eventId;

  /**
   * Only PERSIST cascades. Persisting a new event inserts its new data rows too, but removing or
   * merging the event does not reach them.
   */
  @OneToMany(cascade = { CascadeType.PERSIST })
  @JoinColumn(name = "EVENT_ID", referencedColumnName = "EVENT_ID")
  private List<EventDataEntity> eventDataCollection = new ArrayList<EventDataEntity>();

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "SAVE_TIMESTAMP")
  private Calendar saveTimeStamp;

  @ManyToOne
  @JoinColumn(name = "RESOURCE_ID")
  private ResourceEntity authenticatedResource;

  @ManyToOne
  @JoinColumn(name = "EVENT_TYPE_ID")
  private EventTypeEntity eventType;

  /**
   * Used by JPA to load rows; protected so callers go through the public constructor.
   */
  protected EventEntity() {
  }

  public EventEntity(final EventTypeEntity eventType, final List<EventDataEntity> eventDataCollection,
      final Calendar saveTimeStamp, final ResourceEntity authenticatedResource) {

    // The given list replaces the default empty ArrayList. A null argument leaves the field null.
    this.eventDataCollection = eventDataCollection;
    this.saveTimeStamp = saveTimeStamp;
    this.authenticatedResource = authenticatedResource;
    this.eventType = eventType;
  }

  public ResourceEntity getAuthenticatedResource() {
    return this.authenticatedResource;
  }

  /**
   * Returns the live list, so entries added to it before the event is persisted are saved with it
   * through the cascade.
   */
  public List<EventDataEntity> getEventDataCollection() {
    return this.eventDataCollection;
  }

  public Long getEventId() {
    return this.eventId;
  }

  public EventTypeEntity getEventType() {
    return this.eventType;
  }

  public Calendar getSaveTimeStamp() {
    return saveTimeStamp;
  }

}
