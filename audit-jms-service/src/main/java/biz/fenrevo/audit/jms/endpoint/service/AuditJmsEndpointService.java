package biz.fenrevo.audit.jms.endpoint.service;

import javax.jms.MessageListener;

/**
 * Endpoint which can receive an audit event through JMS and pass it to the audit service.
 *
 */
public interface AuditJmsEndpointService extends MessageListener {

  /**
   * Destroy the message listener endpoint. Close all connections.
   */
  void destroy();

  /**
   * Open the jms connections before listening.
   */
  void init();
}
