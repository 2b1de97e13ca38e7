package biz.fenrevo.audit.hook.constant;

/**
 * ResourcePermission constant class. It contains all of the ResourcePermission related static constants.
 *
 */
public final class Perm {
    /**
     * Only NAME, PRIM_KEY, COMPANY_ID, PRIMARY_KEY and SCOPE appear in PermissionModificationAudit
     * events.
     */
    public static final String SCOPE = "scope";
    public static final String RESOURCE_ID = "resourceId";
    public static final String PRIMARY_KEY = "primaryKey";
    public static final String PERMISSION_ID = "permissionId";
    public static final String COMPANY_ID = "companyId";
    public static final String PRIM_KEY = "primKey";
    public static final String ACTION_ID = "actionId";
    public static final String NAME = "name";

    /**
     * The private constructor keeps this constants-only class from being created.
     */
    private Perm() {
    }
}
