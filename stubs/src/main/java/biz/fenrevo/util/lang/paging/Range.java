// Stands in for the maker's language utility library: the range of one page of a result.
package biz.fenrevo.util.lang.paging;

import java.io.Serializable;

/**
 * The first result and the size of a page.
 */
public class Range implements Serializable {

  private static final long serialVersionUID = 1L;

  private final int firstResult;

  private final int pageSize;

  public Range(final int firstResult, final int pageSize) {
    this.firstResult = firstResult;
    this.pageSize = pageSize;
  }

  public int getFirstResult() {
    return firstResult;
  }

  public int getPageSize() {
    return pageSize;
  }
}
