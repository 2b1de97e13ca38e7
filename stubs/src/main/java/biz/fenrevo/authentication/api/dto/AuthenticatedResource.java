// Stands in for the maker's authentication library: the resource that signed in.
package biz.fenrevo.authentication.api.dto;

/**
 * A signed-in resource.
 */
public interface AuthenticatedResource {

  /**
   * @return the id of the resource.
   */
  Long getResourceId();

  /**
   * @return the principal the resource signed in with.
   */
  String getPrincipal();
}
