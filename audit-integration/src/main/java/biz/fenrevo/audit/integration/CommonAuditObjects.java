/*
 * Shared string constants used as event data names and as outcome values such as SUCCESS and
 * FAILURE. SESSION, TRANSACTION, USER_RESOURCE and USER_PRINCIPAL name the four entries
 * EveritEventBuilder adds to each built event. A value can differ from its constant name:
 * EXCEPTION holds errorStackTraceMessage and USER_RESOURCE is the fully qualified name of the
 * Resource class, so changing a value changes the name under which data is recorded.
 */
package biz.fenrevo.audit.integration;

import biz.fenrevo.resource.api.dto.Resource;

/**
 * Constants for commonly audited objects (events, event data names)
 */
public final class CommonAuditObjects {

  /**
   * amount.
   */
  public static final String AMOUNT = "amount";

  /**
   * errorMessage.
   */
  public static final String ERROR_MESSAGE = "errorMessage";

  /**
   * EXCEPTION.
   */
  public static final String EXCEPTION = "errorStackTraceMessage";

  /**
   * FAILURE.
   */
  public static final String FAILURE = "FAILURE";

  /**
   * firstResult.
   */
  public static final String FIRST_RESULT = "firstResult";

  /**
   * METHOD.
   */
  public static final String METHOD = "method";

  /**
   * MONTH.
   */
  public static final String MONTH = "month";

  /**
   * NULL.
   */
  public static final String NULL = "Null";

  /**
   * pageSize.
   */
  public static final String PAGE_SIZE = "pageSize";

  /**
   * RESULT.
   */
  public static final String RESULT = "result";

  /**
   * RESULT_SIZE.
   */
  public static final String RESULT_SIZE = "resultSize";

  /**
   * session.
   */
  public static final String SESSION = "session";

  /**
   * SUCCESS.
   */
  public static final String SUCCESS = "SUCCESS";

  /**
   * transaction.
   */
  public static final String TRANSACTION = "transaction";

  /**
   * userPrincipal.
   */
  public static final String USER_PRINCIPAL = "userPrincipal";

  /**
   * USER_RESOURCE.
   */
  public static final String USER_RESOURCE = Resource.class.getName();

  /**
   * timestamp.
   */
  public static final String TIMESTAMP = "timestamp";

  /**
   * status.
   */
  public static final String STATUS = "status";

  /**
   * startDate.
   */
  public static final String START_DATE = "startDate";

  /**
   * endDate.
   */
  public static final String END_DATE = "endDate";

  /**
   * Private so this constants holder is never instantiated.
   */
  private CommonAuditObjects() {

  }
}
