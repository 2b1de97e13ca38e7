/*
 * Turns each create, update and removal of a Liferay Contact into an audit event and hands it to
 * an AuditClient. All three after-change callbacks build the event through getEventFromContact and
 * differ only in the event name. The client is looked up in the Spring context of the "audit-hook"
 * servlet context on first use, then kept in the auditClient field.
 */
package biz.fenrevo.audit.hook;

import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.hook.client.AuditClient;
import biz.fenrevo.audit.hook.constant.App;
import biz.fenrevo.audit.hook.constant.Cont;
import biz.fenrevo.audit.hook.util.DateUtil;

import com.liferay.portal.ModelListenerException;
import com.liferay.portal.kernel.servlet.ServletContextPool;
import com.liferay.portal.model.BaseModelListener;
import com.liferay.portal.model.Contact;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Listener class for operating on the Contact class.
 *
 */
public class ContactModificationAudit extends BaseModelListener<Contact> {
    private AuditClient auditClient = null;
    /* create */
    private static final String CREATE_CONTACT = "createContact";
    /* update */
    private static final String UPDATE_CONTACT = "updateContact";
    /* delete */
    private static final String REMOVE_CONTACT = "removeContact";

    /**
     * Getting the AuditClient instance from Spring context.
     * 
     * @return The AuditClient instance.
     */
    private AuditClient getAuditClient() {
        // The lookup runs only while no client is cached, so later events reuse the bean found the
        // first time.
        if (auditClient == null) {
            ServletContext servletContext = ServletContextPool.get("audit-hook");

            // Throws IllegalStateException if the servlet context carries no root Spring web
            // application context; nothing here catches it, so the listener callback ends with
            // that exception.
            BeanFactory beanFactory =
                    WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext);

            // Type-based lookup, so the Spring context must hold a single matching AuditClient
            // bean.
            auditClient = beanFactory.getBean(AuditClient.class);
        }
        return auditClient;
    }

    /**
     * Creating an Event object to send to Audit Service by filling out the method argument values.
     * 
     * @param eventName
     *            The name of the performed action.
     * @param contact
     *            The Contact object the listener method got.
     * @return The created Event object.
     */
    private Event getEventFromContact(final String eventName, final Contact contact) {
        // Five entries are added in a fixed order: contact id, user id, male flag, birthday and
        // job title, each in a fresh EventData.
        List<EventData> eventDataArray = new ArrayList<EventData>();
        EventData ed = new EventData();

        ed.setName(Cont.CONTACT_ID);
        ed.setEventDataType(EventDataType.NUMBER);
        ed.setNumberValue(new Double(contact.getContactId()));
        eventDataArray.add(ed);

        ed = new EventData();
        ed.setName(Cont.USER_ID);
        ed.setEventDataType(EventDataType.NUMBER);
        ed.setNumberValue(new Double(contact.getUserId()));
        eventDataArray.add(ed);

        ed = new EventData();
        ed.setName(Cont.MALE);
        ed.setEventDataType(EventDataType.NUMBER);
        // The boolean is stored as a NUMBER: 1.0 for a male contact, 0.0 otherwise.
        if (contact.isMale()) {
            ed.setNumberValue(new Double(1));
        } else {
            ed.setNumberValue(new Double(0));
        }
        eventDataArray.add(ed);

        ed = new EventData();
        ed.setName(Cont.BIRTHDAY);
        ed.setEventDataType(EventDataType.TIMESTAMP);
        // The birthday is wrapped in a GregorianCalendar using the JVM's default time zone and
        // locale before it is stored as a TIMESTAMP.
        ed.setTimestampValue(DateUtil.dateToCal(contact.getBirthday()));
        eventDataArray.add(ed);

        ed = new EventData();
        ed.setName(Cont.JOBTITLE);
        ed.setEventDataType(EventDataType.STRING);
        ed.setTextValue(contact.getJobTitle());
        eventDataArray.add(ed);

        // Only the event name, the fixed application name and the data entries are filled in; the
        // first and fourth arguments stay null.
        return new Event(null, eventName, App.DEFAULT_APP_NAME, null,
                eventDataArray.toArray(new EventData[0]));
    }

    @Override
    public void onAfterCreate(final Contact contact) throws ModelListenerException {
        Event event = getEventFromContact(CREATE_CONTACT, contact);
        getAuditClient().logEvent(event);
    }

    @Override
    public void onAfterRemove(final Contact contact) throws ModelListenerException {

        // The event is built from the contact object passed after removal, so it records the
        // values the contact held when it was removed.
        Event event = getEventFromContact(REMOVE_CONTACT, contact);
        getAuditClient().logEvent(event);
    }

    @Override
    public void onAfterUpdate(final Contact contact) throws ModelListenerException {
        // An update sends the same five fields as a create, with the values after the change;
        // earlier values are not included.
        Event event = getEventFromContact(UPDATE_CONTACT, contact);
        getAuditClient().logEvent(event);
    }
}
