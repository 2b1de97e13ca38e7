/*
 * Static metamodel for EventEntity, populated by the JPA provider at startup. eventDataCollection
 * is a ListAttribute because it maps a collection, which criteria queries reach through a join.
 */
package biz.fenrevo.audit.entity;

import biz.fenrevo.resource.entity.ResourceEntity;

import java.util.Calendar;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EventEntity.class)
public class EventEntity_ {

  public static volatile SingularAttribute<EventEntity, Long> eventId;

  public static volatile ListAttribute<EventEntity, EventDataEntity> eventDataCollection;

  public static volatile SingularAttribute<EventEntity, Calendar> saveTimeStamp;

  public static volatile SingularAttribute<EventEntity, ResourceEntity> authenticatedResource;

  public static volatile SingularAttribute<EventEntity, EventTypeEntity> eventType;

}
