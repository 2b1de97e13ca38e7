package biz.fenrevo.audit.integration;

import biz.fenrevo.audit.integration.iface.Audit;
import biz.fenrevo.audit.integration.iface.EventBuilder;
import biz.fenrevo.audit.integration.iface.EventDataTransformer;
import biz.fenrevo.authentication.api.context.AuthenticationContext;
import biz.fenrevo.authentication.api.dto.AuthenticatedResource;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpSession;
import javax.transaction.TransactionSynchronizationRegistry;

/**
 * <p>
 * This implementation provides an easy usage of {@link Audit} service. Provides access to the following parameters:
 * </p>
 * 
 * <ul>
 * <li>session id</li>
 * <li>transaction id</li>
 * <li>user id</li>
 * <li>event wizard builder</li>
 * </ul>
 * 
 */
public class EveritAudit extends Audit {

  private static final Logger LOGGER = Logger.getLogger(EveritAudit.class.getName());

  public EveritAudit(String appName, EventDataTransformer transformer) {
    super(appName, transformer);
  }

  @Override
  public EventBuilder getEventBuilder(String resourceType) {
    // A new builder is made on each call, so explicitly set ids never carry over from one event to
    // another.
    return new EveritEventBuilder(this, resourceType);
  }

  /**
   * Returns the current session identifier in the case if the audit event was raised in a current conversation
   * otherwise returns null. In the case of an embedded application modify the method.
   * 
   * @return the current session identifier.
   */
  public String getSessionId() {
    // This is null outside a JSF request, for example in an EJB or a background thread, and the
    // method then returns null.
    FacesContext fCtx = FacesContext.getCurrentInstance();
    String sessionId = null;
    if (fCtx != null) {
      ExternalContext externalContext = fCtx.getExternalContext();
      if (externalContext != null) {
        // Passing false means auditing never creates an HTTP session as a side effect.
        HttpSession session = (HttpSession) externalContext.getSession(false);
        if (session != null) {
          sessionId = session.getId();
        }
      }
    }
    return sessionId;
  }

  /**
   * Returns a the current transaction identifier if it is available otherwise it returns the 0 literal. In the case
   * of an embedded application modify the method.
   * 
   * @return Identifier of the current transaction.
   */
  public String getTransactionId() {
    try {
      // A new InitialContext is made on every call, looking up the standard JTA registry name.
      Context ctx = new InitialContext();
      TransactionSynchronizationRegistry registry = (TransactionSynchronizationRegistry) ctx
          .lookup("java:comp/TransactionSynchronizationRegistry");
      if (registry != null) {
        // This is null when no transaction is active, which leads to the "0" fallback.
        Object transactionKey = registry.getTransactionKey();
        if (transactionKey != null) {
          return transactionKey.toString();
        }
      }
    } catch (NamingException ex) {
      // The exception itself is not logged. Execution falls through to the "0" default and a
      // second SEVERE message.
      LOGGER.log(Level.SEVERE, "javax.naming.NamingException");
    }

    LOGGER.log(Level.SEVERE, "No transaction id is associated with this transaction, defaulting to 0");

    return "0";
  }

  /**
   * Returns the current user's identifier in the case if the audit event was raised in a current conversation
   * otherwise returns a 0. In the case of an embedded application modify the method (for example return a static
   * literal).
   * 
   * @return the current user's identifier.
   */
  public Long getUserId() {
    // Without an authentication context or an authenticated resource, the result is 0, so 0 stands
    // for an unknown user.
    AuthenticationContext currentInstance = AuthenticationContext.getCurrentInstance();

    if (currentInstance != null) {
      AuthenticatedResource authenticatedResource = currentInstance.getAuthenticatedResource();
      if (authenticatedResource != null) {
        // A null resource id throws NullPointerException here.
        return authenticatedResource.getResourceId().longValue();
      }
    }

    return 0L;
  }

  /**
   * Returns the principal of the logged in user.
   *
   * @return the principal of the logged in user, or null if none is available.
   */
  public String getUserPrincipal() {
    AuthenticationContext currentInstance = AuthenticationContext.getCurrentInstance();

    if (currentInstance != null) {
      AuthenticatedResource authenticatedResource = currentInstance.getAuthenticatedResource();
      if (authenticatedResource != null) {
        return authenticatedResource.getPrincipal();
      }
    }
    return null;
  }

}
