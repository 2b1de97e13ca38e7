/*
 * Static metamodel for EventDataEntity, with one attribute per persistent field. The JPA provider
 * fills these fields when the persistence unit starts; before then they are null.
 */
package biz.fenrevo.audit.entity;

import biz.fenrevo.audit.api.dto.EventDataType;

import java.util.Calendar;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EventDataEntity.class)
public class EventDataEntity_ {

  /**
   * The provider binds each field by name, so the names must match EventDataEntity's fields
   * exactly. A new column on the entity needs a matching line here.
   */
  public static volatile SingularAttribute<EventDataEntity, Long> eventDataId;

  public static volatile SingularAttribute<EventDataEntity, String> name;

  public static volatile SingularAttribute<EventDataEntity, EventDataType> eventDataType;

  public static volatile SingularAttribute<EventDataEntity, String> stringValue;

  public static volatile SingularAttribute<EventDataEntity, Double> numberValue;

  public static volatile SingularAttribute<EventDataEntity, byte[]> binaryValue;

  public static volatile SingularAttribute<EventDataEntity, String> textValue;

  public static volatile SingularAttribute<EventDataEntity, Calendar> timeStampValue;

}
