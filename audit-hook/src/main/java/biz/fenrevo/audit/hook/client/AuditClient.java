package biz.fenrevo.audit.hook.client;

import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.integration.AuditWSLogger;
import biz.fenrevo.audit.wsclient.EventLoggingException;

import com.liferay.portal.ModelListenerException;

/**
 * Sends the events of the model listeners to the audit server through the Web Service.
 */
public class AuditClient {

    /**
     * Logs the event on the audit server.
     * 
     * @param event
     *            The event to log.
     * @throws ModelListenerException
     *             If the event could not be logged.
     */
    public void logEvent(final Event event) throws ModelListenerException {
        try {
            AuditWSLogger.logEvent(event);
        } catch (EventLoggingException e) {
            throw new ModelListenerException(e);
        }
    }
}
