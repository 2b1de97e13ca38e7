/*
 * Runs the hook's model listeners against a real SOAP audit endpoint and checks what they store.
 * The setup publishes the endpoint on a free local port and binds its WSDL URL in JNDI. It then
 * loads the hook's Spring context from src/main/webapp and puts the servlet context into Liferay's
 * pool. Each test feeds a listener a proxy model whose getters answer from a map, then reads the
 * newest event back through the located AuditService. The static endpoint is shared by all tests
 * and is stopped once after them.
 */
package biz.fenrevo.audit.hook;

import static org.junit.Assert.assertEquals;

import biz.fenrevo.audit.api.AuditService;
import biz.fenrevo.audit.api.dto.EventUi;
import biz.fenrevo.audit.server.AuditServer;
import biz.fenrevo.util.lang.paging.Range;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import com.liferay.portal.kernel.servlet.ServletContextPool;
import com.liferay.portal.model.Contact;
import com.liferay.portal.model.ResourcePermission;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.servlet.ServletContextEvent;
import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.ContextLoaderListener;

public class ModelListenersTest {

    private static Endpoint endpoint;

    @BeforeClass
    public static void deploy() throws Exception {
        // Opening a socket on port 0 lets the system pick an unused port. The socket is closed
        // again so the endpoint can bind that port.
        final int free;
        try (ServerSocket socket = new ServerSocket(0)) {
            free = socket.getLocalPort();
        }
        endpoint = AuditServer.publish(free);
        final Properties auditProperties = new Properties();
        auditProperties.setProperty("APPLICATION_AUDIT_URL", "http://localhost:" + free + "/audit?wsdl");
        // rebind replaces an earlier binding of auditProperties, so another test class in the same
        // JVM can bind its own URL first.
        new InitialContext().rebind("auditProperties", auditProperties);
        final MockServletContext servletContext =
                new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
        servletContext.addInitParameter(ContextLoader.CONFIG_LOCATION_PARAM,
                "/WEB-INF/applicationContext.xml");
        // The Spring context is started by hand with the listener a web container would run,
        // reading /WEB-INF/applicationContext.xml under src/main/webapp.
        new ContextLoaderListener().contextInitialized(new ServletContextEvent(servletContext));
        ServletContextPool.put("audit-hook", servletContext);
    }

    @AfterClass
    public static void stop() {
        endpoint.stop();
    }

    /**
     * Each call returns values.get of the method name, so overloads share one answer. Unmapped
     * methods return null, and a getter with a primitive return type that is missing from the map
     * throws NullPointerException on unboxing.
     */
    private static <T> T model(final Class<T> type, final Map<String, Object> values) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> values.get(method.getName())));
    }

    /**
     * With no criteria and a null ascending flag, the one-item range holds the newest stored
     * event. get(0) throws if nothing was stored.
     */
    private static EventUi lastStored(final String... fields) {
        return ServiceLocatorUtil.getService(AuditService.class).getResult(null, null,
                Arrays.asList(fields), null, null, null, new Range(0, 1), null).getItems().get(0);
    }

    @Test
    public void contactChangesAreAudited() throws Exception {
        final Date birthday = new Date(86400000L);
        final Map<String, Object> values = new HashMap<String, Object>();
        values.put("getContactId", 11L);
        values.put("getUserId", 12L);
        values.put("isMale", true);
        values.put("getBirthday", birthday);
        values.put("getJobTitle", "clerk");
        new ContactModificationAudit().onAfterCreate(model(Contact.class, values));
        final EventUi stored = lastStored("contactId", "userId", "male", "birthday", "jobtitle");
        assertEquals("createContact", stored.getName());
        assertEquals("liferayAuditHook", stored.getApplicationName());
        final Map<String, ?> data = stored.getData();
        // Numbers come back as Double: the long ids become 11.0 and 12.0, and the boolean true
        // becomes 1.0.
        assertEquals(Arrays.asList(11.0, 12.0, 1.0, "clerk"), Arrays.asList(data.get("contactId"),
                data.get("userId"), data.get("male"), data.get("jobtitle")));
        // The birthday is compared by milliseconds, because Calendar.equals would also compare
        // zone and calendar settings.
        assertEquals(birthday.getTime(), ((Calendar) data.get("birthday")).getTimeInMillis());
    }

    @Test
    public void permissionChangesAreAudited() throws Exception {
        final Map<String, Object> values = new HashMap<String, Object>();
        values.put("getName", "com.liferay.portal.model.Layout");
        values.put("getPrimKey", "42");
        values.put("getCompanyId", 7L);
        values.put("getPrimaryKey", 8L);
        values.put("getScope", 4);
        new PermissionModificationAudit().onAfterUpdate(model(ResourcePermission.class, values));
        final EventUi stored = lastStored("name", "primKey", "companyId", "primaryKey", "scope");
        assertEquals("updatePermission", stored.getName());
        assertEquals("liferayAuditHook", stored.getApplicationName());
        // Comparing values() against a list relies on getData keeping the order of the selected
        // fields. The int scope 4 comes back as 4.0.
        assertEquals(Arrays.asList("com.liferay.portal.model.Layout", "42", 7.0, 8.0, 4.0),
                Arrays.asList(stored.getData().values().toArray()));
    }
}
