package biz.fenrevo.audit.examples;

import com.liferay.portal.kernel.servlet.ServletContextPool;
import com.liferay.portal.model.BaseModel;
import com.liferay.portal.model.ModelListener;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.servlet.ServletContextEvent;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.ContextLoaderListener;

/**
 * Example of the Liferay hook. It does the portal's part: starts the hook's servlet context with
 * its Spring context, binds the audit properties in JNDI, creates the listeners named in the
 * hook's portal.properties and fires create, update and remove for one Contact and one
 * ResourcePermission.
 * <p>
 * Arguments: the server's WSDL URL, then <code>name=value</code> pairs for the models' getters:
 * contactId, userId, male, birthday (an ISO-8601 instant), jobTitle; name, primKey, companyId,
 * primaryKey, scope.
 * </p>
 */
public final class HookExample {

  private static final String LISTENER_KEY = "value.object.listener.";

  /**
   * A model whose getters return the values of their property names, converted to their types.
   */
  private static Object model(final Class<?> type, final Map<String, String> values) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
        (proxy, method, args) -> {
          final String getter = method.getName().replaceFirst("^(get|is)", "");
          final String text = values.get(Character.toLowerCase(getter.charAt(0)) + getter.substring(1));
          final Class<?> returnType = method.getReturnType();
          if (returnType == long.class) {
            return Long.valueOf(text);
          } else if (returnType == int.class) {
            return Integer.valueOf(text);
          } else if (returnType == boolean.class) {
            return Boolean.valueOf(text);
          } else if (returnType == Date.class) {
            return Date.from(Instant.parse(text));
          }
          return text;
        });
  }

  @SuppressWarnings({ "rawtypes", "unchecked" })
  public static void main(final String[] args) throws Exception {
    final Properties auditProperties = new Properties();
    auditProperties.setProperty("APPLICATION_AUDIT_URL", args[0]);
    new InitialContext().bind("auditProperties", auditProperties);

    final MockServletContext servletContext =
        new MockServletContext("audit-hook/src/main/webapp", new FileSystemResourceLoader());
    servletContext.addInitParameter(ContextLoader.CONFIG_LOCATION_PARAM,
        "/WEB-INF/applicationContext.xml");
    new ContextLoaderListener().contextInitialized(new ServletContextEvent(servletContext));
    ServletContextPool.put("audit-hook", servletContext);

    final Map<String, String> values = new HashMap<String, String>();
    for (int i = 1; i < args.length; i++) {
      final String[] pair = args[i].split("=", 2);
      values.put(pair[0], pair[1]);
    }
    final Properties portalProperties = new Properties();
    try (InputStream in = HookExample.class.getResourceAsStream("/portal.properties")) {
      portalProperties.load(in);
    }
    for (String key : portalProperties.stringPropertyNames()) {
      final Class<?> modelType = Class.forName(key.substring(LISTENER_KEY.length()));
      final ModelListener listener = (ModelListener) Class.forName(portalProperties.getProperty(key))
          .getDeclaredConstructor().newInstance();
      final BaseModel model = (BaseModel) model(modelType, values);
      listener.onAfterCreate(model);
      listener.onAfterUpdate(model);
      listener.onAfterRemove(model);
      System.out.println(listener.getClass().getSimpleName() + " audited the creation, update and"
          + " removal of a " + modelType.getSimpleName());
    }
  }

  private HookExample() {
  }
}
