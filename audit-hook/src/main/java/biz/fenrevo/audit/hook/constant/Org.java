package biz.fenrevo.audit.hook.constant;

/**
 * Organization constant class. It contains all of the Organization related static constants.
 *
 */
public final class Org {
    /**
     * Several values match other constant classes, such as companyId and name, but each class
     * stays separate.
     */
    public static final String ORG_ID = "organizationId";
    public static final String COMPANY_ID = "companyId";
    public static final String PARENT_ORG_ID = "parentOrganizationId";
    public static final String NAME = "name";
    public static final String TYPE = "type_";
    public static final String REGION_ID = "regionId";
    public static final String COUNTRY_ID = "countryId";
    public static final String STATUS_ID = "statusId";

    /**
     * The private constructor keeps this constants-only class from being created.
     */
    private Org() {
    }
}
