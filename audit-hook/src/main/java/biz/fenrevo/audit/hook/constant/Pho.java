package biz.fenrevo.audit.hook.constant;

/**
 * Phone constant class. It contains all of the phone related static constants.
 *
 */
public final class Pho {
    public static final String PHONE_ID = "phoneId";
    public static final String USER_ID = "userId";
    /**
     * Values are used exactly as written, trailing underscore included.
     */
    public static final String NUMBER = "number_";
    public static final String TYPE_ID = "typeId";

    /**
     * The private constructor keeps this constants-only class from being created.
     */
    private Pho() {
    }
}
