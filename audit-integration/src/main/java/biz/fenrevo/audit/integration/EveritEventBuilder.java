/*
 * Extends the generic event builder so each built event carries four extra data entries: session
 * id, transaction id, user id and user principal. Callers may set any of them through the fluent
 * setters; build fills each one still null from the owning EveritAudit, which reads the faces
 * session, the JNDI transaction registry and the authentication context. Filled values are stored
 * back in the builder's fields, so a second build on the same builder reuses them.
 */
package biz.fenrevo.audit.integration;

import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.integration.iface.EventBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wrapper of {@link EventBuilder} to gives default values for mandatory fields like session, transaction, user.
 */
public class EveritEventBuilder extends EventBuilder {

  /**
   * Typed as EveritAudit so build can call its session, transaction and user lookups.
   */
  private final EveritAudit audit;

  private String bTransactionId;

  private String bSessionId;

  private String bUserPrincipal;

  /**
   * Null means not set yet; build then asks the audit object, whose getUserId gives 0 when no user
   * is authenticated.
   */
  private Long bUserId;

  /**
   * @param audit
   *          reference to container audit object
   * @param resourceType
   *          resourceType of {@link Event}
   */
  public EveritEventBuilder(EveritAudit audit, String resourceType) {
    super(audit, resourceType);
    this.audit = audit;
  }

  /**
   * Overridden only to return this builder's type, so chained calls can reach the extra setters.
   */
  @Override
  public EveritEventBuilder addData(String name, Serializable value) {
    super.addData(name, value);
    return this;
  }

  @Override
  public Event build() {
    // The base event is built first and the four defaults appended afterwards, so they come after
    // the caller's own data.
    Event event = super.build();

    // if audit built-in information isn't set we fill them
    if (bUserId == null) {
      userId(audit.getUserId());
    }

    if (bSessionId == null) {
      // getSessionId returns null outside a faces request; the field then stays null and is looked
      // up again on the next build.
      sessionId(audit.getSessionId());
    }

    if (bTransactionId == null) {
      transactionId(audit.getTransactionId());
    }

    if (bUserPrincipal == null) {
      userPrincipal(audit.getUserPrincipal());
    }

    populateDefaultRequiredFields(event);

    return event;
  }

  /**
   * Appends session, transaction, user resource and principal without checking names, so a caller
   * entry already named session stays beside the new one. A null data array counts as empty; an
   * event with two entries ends with six.
   */
  private void populateDefaultRequiredFields(Event event) {
    EventData session = new EventData();
    session.setName(CommonAuditObjects.SESSION);
    session.setTextValue(bSessionId);
    session.setEventDataType(EventDataType.STRING);

    EventData transaction = new EventData();
    transaction.setName(CommonAuditObjects.TRANSACTION);
    transaction.setTextValue(bTransactionId.toString());
    transaction.setEventDataType(EventDataType.STRING);

    EventData user = new EventData();
    user.setName(CommonAuditObjects.USER_RESOURCE);
    // Needs non-null fields; EveritAudit's getTransactionId and getUserId fall back to "0" and 0L.
    // User id 42 is stored as 42.0.
    user.setNumberValue(bUserId.doubleValue());
    user.setEventDataType(EventDataType.NUMBER);

    EventData principal = new EventData();
    principal.setName(CommonAuditObjects.USER_PRINCIPAL);
    principal.setTextValue(bUserPrincipal);
    principal.setEventDataType(EventDataType.STRING);

    EventData[] eventDataArray = event.getEventDataArray();
    List<EventData> eventDataList = new ArrayList<EventData>();
    if (eventDataArray != null) {
      eventDataList.addAll(Arrays.asList(eventDataArray));
    }
    eventDataList.add(session);
    eventDataList.add(transaction);
    eventDataList.add(user);
    eventDataList.add(principal);

    event.setEventDataArray(eventDataList.toArray(new EventData[0]));
  }

  /**
   * Setting a value before build keeps build from querying the audit object for it; passing null
   * lets build fill it again.
   */
  public EveritEventBuilder sessionId(String sessionId) {
    bSessionId = sessionId;
    return this;
  }

  public EveritEventBuilder transactionId(String txnId) {
    bTransactionId = txnId;
    return this;
  }

  public EveritEventBuilder userId(Long userId) {
    bUserId = userId;
    return this;
  }

  public EveritEventBuilder userPrincipal(String userPrincipal) {
    bUserPrincipal = userPrincipal;
    return this;
  }
}
