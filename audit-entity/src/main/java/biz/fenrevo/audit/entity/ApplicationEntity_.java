/*
 * JPA static metamodel for ApplicationEntity. The provider fills these attribute fields when the
 * persistence unit starts, and criteria queries use them instead of string attribute names.
 */
package biz.fenrevo.audit.entity;

import biz.fenrevo.resource.entity.ResourceEntity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ApplicationEntity.class)
public class ApplicationEntity_ {

  public static volatile SingularAttribute<ApplicationEntity, Long> applicationId;

  public static volatile SingularAttribute<ApplicationEntity, String> uniqueName;

  public static volatile SingularAttribute<ApplicationEntity, ResourceEntity> resource;

}
