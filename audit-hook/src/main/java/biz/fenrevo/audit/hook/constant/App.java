package biz.fenrevo.audit.hook.constant;

/**
 * App constant class. It contains all of the application related static constants.
 *
 */
public final class App {
    /**
     * The default application name.
     */
    public static final String DEFAULT_APP_NAME = "liferayAuditHook";

    /**
     * The private constructor keeps this constants-only class from being created.
     */
    private App() {
    }
}
