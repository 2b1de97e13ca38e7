// Stands in for the maker's JSF component library: the source of the rows of a PagedListDataModel.
package biz.fenrevo.jsf.components.api;

import biz.fenrevo.util.lang.paging.Page;
import biz.fenrevo.util.lang.paging.Range;

/**
 * Provides the items of a paged list.
 */
public interface DataProvider<T> {

  /**
   * @return the item with the given key.
   */
  T getItemByKey(Object key);

  /**
   * @return the page of items in the range, with the count of all items.
   */
  Page<T> getItemsByRange(Range range);

  /**
   * @return the key of the item.
   */
  Object getKey(T item);
}
