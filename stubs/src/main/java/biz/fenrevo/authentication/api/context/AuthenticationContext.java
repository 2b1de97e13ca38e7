// Stands in for the maker's authentication library. No sign-in service runs with this project, so
// no thread ever has a signed-in resource: the current instance is always null.
package biz.fenrevo.authentication.api.context;

import biz.fenrevo.authentication.api.dto.AuthenticatedResource;

/**
 * The authentication of the current thread.
 */
public final class AuthenticationContext {

  /**
   * @return the current thread's context, or null when nobody signed in.
   */
  public static AuthenticationContext getCurrentInstance() {
    return null;
  }

  private AuthenticationContext() {
  }

  /**
   * @return the resource that signed in.
   */
  public AuthenticatedResource getAuthenticatedResource() {
    return null;
  }
}
