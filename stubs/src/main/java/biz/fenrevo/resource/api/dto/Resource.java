// Stands in for the maker's resource library: only the name of this class is used, as the data
// name of the user's resource id in audit events.
package biz.fenrevo.resource.api.dto;

/**
 * A resource: something that can be the subject of permissions and audit events.
 */
public class Resource {
}
