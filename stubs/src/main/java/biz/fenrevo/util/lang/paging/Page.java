// Stands in for the maker's language utility library: one page of a result with the count of all
// items.
package biz.fenrevo.util.lang.paging;

import java.io.Serializable;
import java.util.List;

/**
 * The items of one page and the count of all items of the result.
 */
public class Page<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  private final List<T> items;

  private final long count;

  public Page(final List<T> items, final long count) {
    this.items = items;
    this.count = count;
  }

  public long getCount() {
    return count;
  }

  public List<T> getItems() {
    return items;
  }
}
