/*
 * Maps a row of AUDIT_APPLICATION with a generated key, a name and a many-to-one link to a
 * ResourceEntity through RESOURCE_ID. EventTypeEntity refers to it through APPLICATION_ID, so each
 * event type hangs off one application.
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
@Table(name = "AUDIT_APPLICATION")
public class ApplicationEntity {

  @Id
  @Column(name = "APPLICATION_ID")
  @GeneratedValue
  private Long applicationId;

  /**
   * The mapping declares this column unique. A second row with the same name, including one
   * created by a rename through setUniqueName, breaks that constraint.
   */
  @Column(name = "APPLICATION_NAME", unique = true)
  private String uniqueName;

  @ManyToOne
  @JoinColumn(name = "RESOURCE_ID")
  private ResourceEntity resource;

  /**
   * JPA needs this constructor to build rows it loads. It is protected so other code uses the
   * public constructor.
   */
  protected ApplicationEntity() {
  }

  public ApplicationEntity(final String uniqueName, final ResourceEntity resource) {
    this.uniqueName = uniqueName;
    this.resource = resource;
  }

  public Long getApplicationId() {
    return applicationId;
  }

  public ResourceEntity getResource() {
    return resource;
  }

  public String getUniqueName() {
    return uniqueName;
  }

  public void setUniqueName(final String uniqueName) {
    this.uniqueName = uniqueName;
  }

}
