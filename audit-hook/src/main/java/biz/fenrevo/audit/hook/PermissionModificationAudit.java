/*
 * Turns each create, update and removal of a Liferay ResourcePermission into an audit event and
 * hands it to an AuditClient. Each callback builds the event through getEventFromPermission, and
 * only the event name differs between the three. The client comes from the Spring context of the
 * "audit-hook" servlet context on first use and is then kept in the auditClient field.
 */
package biz.fenrevo.audit.hook;

import biz.fenrevo.audit.api.dto.Event;
import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.hook.client.AuditClient;
import biz.fenrevo.audit.hook.constant.App;
import biz.fenrevo.audit.hook.constant.Perm;

import com.liferay.portal.ModelListenerException;
import com.liferay.portal.kernel.servlet.ServletContextPool;
import com.liferay.portal.model.BaseModelListener;
import com.liferay.portal.model.ResourcePermission;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Listener class for operating on the ResourcePermission class.
 *
 */
public class PermissionModificationAudit extends BaseModelListener<ResourcePermission> {
    /**
     * Null until the first callback; after that it holds the client reused by every later event.
     */
    private AuditClient auditClient = null;

    /* create */
    private static final String CREATE_PERMISSION = "createPermission";

    /* update */
    private static final String UPDATE_PERMISSION = "updatePermission";

    /* delete */
    private static final String REMOVE_PERMISSION = "removePermission";

    /**
     * Getting the AuditClient instance from Spring context.
     * 
     * @return The AuditClient instance.
     */
    private AuditClient getAuditClient() {
        // The Spring lookup happens only while no client is cached.
        if (auditClient == null) {
            ServletContext servletContext = ServletContextPool.get("audit-hook");

            // Throws IllegalStateException when the servlet context has no root Spring web
            // application context, and the callback ends with it.
            BeanFactory beanFactory =
                    WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext);

            auditClient = beanFactory.getBean(AuditClient.class);
        }
        return auditClient;
    }

    /**
     * Creating an Event object to send to Audit Service by filling out the method argument values.
     * 
     * @param eventName
     *            The name of the performed action.
     * @param resperm
     *            The ResourcePermission object the listener method got.
     * @return The created Event object.
     */
    private Event getEventFromPermission(final String eventName,
            final ResourcePermission resperm) {
        // Five entries are built in a fixed order: two text values (name, primKey) and three
        // numeric ones (companyId, primaryKey, scope), each in a fresh EventData.
        List<EventData> eventDataArray = new ArrayList<EventData>();
        EventData ed = new EventData();

        ed.setName(Perm.NAME);
        ed.setEventDataType(EventDataType.STRING);
        ed.setTextValue(resperm.getName());
        eventDataArray.add(ed);

        ed = new EventData();
        ed.setName(Perm.PRIM_KEY);
        ed.setEventDataType(EventDataType.STRING);
        ed.setTextValue(resperm.getPrimKey());
        eventDataArray.add(ed);

        ed = new EventData();
        ed.setName(Perm.COMPANY_ID);
        ed.setEventDataType(EventDataType.NUMBER);
        // The long company id is widened to a double, because NUMBER entries hold their value as a
        // number value.
        ed.setNumberValue((double) resperm.getCompanyId());
        eventDataArray.add(ed);

        ed = new EventData();
        ed.setName(Perm.PRIMARY_KEY);
        ed.setEventDataType(EventDataType.NUMBER);
        ed.setNumberValue((double) resperm.getPrimaryKey());
        eventDataArray.add(ed);

        ed = new EventData();
        // The type is set before the name here; the setters are independent, so the order makes no
        // difference to the entry.
        ed.setEventDataType(EventDataType.NUMBER);
        ed.setName(Perm.SCOPE);
        ed.setNumberValue((double) resperm.getScope());
        eventDataArray.add(ed);

        // Only the event name, the fixed application name and the data entries are filled in; the
        // first and fourth arguments stay null.
        return new Event(null, eventName, App.DEFAULT_APP_NAME, null,
                eventDataArray.toArray(new EventData[0]));
    }

    @Override
    public void onAfterCreate(final ResourcePermission resperm) throws ModelListenerException {
        // Runs after Liferay has stored the new permission and sends the createPermission event.
        Event event = getEventFromPermission(CREATE_PERMISSION, resperm);
        getAuditClient().logEvent(event);
    }

    @Override
    public void onAfterRemove(final ResourcePermission resperm) throws ModelListenerException {
        // The event uses the permission object passed after removal, so it carries the values it
        // had when removed.
        Event event = getEventFromPermission(REMOVE_PERMISSION, resperm);
        getAuditClient().logEvent(event);
    }

    @Override
    public void onAfterUpdate(final ResourcePermission resperm) throws ModelListenerException {
        // An update sends the same five fields, holding the values after the change.
        Event event = getEventFromPermission(UPDATE_PERMISSION, resperm);
        getAuditClient().logEvent(event);
    }
}
