package biz.fenrevo.audit.hook.constant;

/**
 * Contact constant class. It contains all of the Contact related static constants.
 *
 */
public final class Cont {
    /**
     * Each value is sent as an event data name, so changing one renames that field in later
     * events.
     */
    public static final String CONTACT_ID = "contactId";
    public static final String USER_ID = "userId";
    public static final String MALE = "male";
    public static final String BIRTHDAY = "birthday";
    public static final String STREET3 = "street3";
    public static final String JOBTITLE = "jobtitle";

    /**
     * The private constructor keeps this constants-only class from being created.
     */
    private Cont() {
    }
}
