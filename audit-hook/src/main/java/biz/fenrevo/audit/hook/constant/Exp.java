package biz.fenrevo.audit.hook.constant;

/**
 * Expando constant class. It contains all of the ExpandoValue related static constants.
 *
 */
public final class Exp {
    /**
     * Values are used exactly as written, trailing underscores included.
     */
    public static final String VALUE_ID = "valueId";
    public static final String TABLE_ID = "tableId";
    public static final String COLUMN_ID = "columnId";
    public static final String ROW_ID = "rowId_";
    public static final String CLASSNAME_ID = "classNameId";
    public static final String DATA = "data_";

    /**
     * The private constructor keeps this constants-only class from being created.
     */
    private Exp() {
    }
}
