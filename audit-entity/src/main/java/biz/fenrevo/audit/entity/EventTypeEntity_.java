/*
 * Static metamodel for EventTypeEntity, filled in by the JPA provider at startup. It lets criteria
 * queries filter on name, resource or application without string attribute names.
 */
package biz.fenrevo.audit.entity;

import biz.fenrevo.resource.entity.ResourceEntity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EventTypeEntity.class)
public class EventTypeEntity_ {

  public static volatile SingularAttribute<EventTypeEntity, Long> eventTypeId;

  public static volatile SingularAttribute<EventTypeEntity, String> name;

  public static volatile SingularAttribute<EventTypeEntity, ResourceEntity> resource;

  public static volatile SingularAttribute<EventTypeEntity, ApplicationEntity> application;

}
