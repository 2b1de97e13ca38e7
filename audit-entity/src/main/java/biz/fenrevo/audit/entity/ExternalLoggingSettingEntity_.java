/*
 * Static metamodel for ExternalLoggingSettingEntity. The JPA provider sets these fields when the
 * persistence unit starts, so criteria queries can filter on the filter strings, the optional flag
 * or the properties without spelling attribute names as strings.
 */
package biz.fenrevo.audit.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ExternalLoggingSettingEntity.class)
public class ExternalLoggingSettingEntity_ {

  public static volatile SingularAttribute<ExternalLoggingSettingEntity, Long> id;

  public static volatile SingularAttribute<ExternalLoggingSettingEntity, String> applicationFilter;

  public static volatile SingularAttribute<ExternalLoggingSettingEntity, String> eventTypeFilter;

  public static volatile SingularAttribute<ExternalLoggingSettingEntity, String> serviceFilter;

  public static volatile SingularAttribute<ExternalLoggingSettingEntity, Boolean> optional;

  public static volatile SingularAttribute<ExternalLoggingSettingEntity, String> properties;

}
