// Stands in for the maker's resource library: the JPA entity of a resource, which applications,
// event types and events refer to by RESOURCE_ID.
package biz.fenrevo.resource.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Resource row in RESOURCE.
 */
@Entity
@Table(name = "RESOURCE")
public class ResourceEntity {

  @Id
  @Column(name = "RESOURCE_ID")
  @GeneratedValue
  private Long resourceId;

  public Long getResourceId() {
    return resourceId;
  }
}
