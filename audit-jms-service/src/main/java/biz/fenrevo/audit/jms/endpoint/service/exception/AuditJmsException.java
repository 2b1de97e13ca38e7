/*
 * Wraps JMS, naming and audit-logging failures in one service exception whose error code names the
 * kind of failure, with optional message parameters and a cause. It is thrown from methods that
 * declare no checked exceptions, so it is unchecked.
 */
package biz.fenrevo.audit.jms.endpoint.service.exception;

import biz.fenrevo.util.service.api.exception.AbstractServiceException;

/**
 * Exception related to JMS operations.
 *
 */
public class AuditJmsException extends AbstractServiceException {

  /**
   * Enumeration of the error types.
   */
  public enum AuditJmsExceptionType {
    JMS_ERROR,

    INVALID_DATA,

    /**
     * Used by init for both JNDI lookup failures and connection setup failures.
     */
    INVALID_CONFIGURATION,

    EVENT_LOGGING_EXCEPTION
  }

  private static final long serialVersionUID = 1L;

  public AuditJmsException(final AuditJmsExceptionType errorCode) {
    super(errorCode);
  }

  public AuditJmsException(final AuditJmsExceptionType errorCode, final Object[] params) {
    super(errorCode, params);
  }

  public AuditJmsException(final AuditJmsExceptionType errorCode, final Object[] params,
      final Throwable cause) {
    super(errorCode, params, cause);
  }

  public AuditJmsException(final AuditJmsExceptionType errorCode, final Throwable cause) {
    super(errorCode, cause);
  }

}
