// Stands in for the maker's JSF component library: a DataModel that fetches one page at a time
// from a DataProvider.
package biz.fenrevo.jsf.components.api;

import biz.fenrevo.util.lang.paging.Page;
import biz.fenrevo.util.lang.paging.Range;

import javax.faces.model.DataModel;

/**
 * Data model that holds only the page of the current row. The page is fetched from the provider
 * when the row index moves to another page; the row count is the count of all items.
 */
public class PagedListDataModel<T> extends DataModel<T> {

  private final DataProvider<T> dataProvider;

  private final int pageSize;

  private int rowIndex = -1;

  private int pageStart;

  private Page<T> page;

  public PagedListDataModel(final DataProvider<T> dataProvider, final Integer pageSize) {
    this.dataProvider = dataProvider;
    this.pageSize = pageSize;
  }

  /**
   * Returns the page that holds the current row, or the first page before a row is set.
   */
  private Page<T> getPage() {
    final int start = (Math.max(rowIndex, 0) / pageSize) * pageSize;
    if ((page == null) || (start != pageStart)) {
      page = dataProvider.getItemsByRange(new Range(start, pageSize));
      pageStart = start;
    }
    return page;
  }

  @Override
  public int getRowCount() {
    return (int) getPage().getCount();
  }

  @Override
  public T getRowData() {
    if (!isRowAvailable()) {
      throw new IllegalArgumentException("No row at index " + rowIndex);
    }
    return page.getItems().get(rowIndex - pageStart);
  }

  @Override
  public int getRowIndex() {
    return rowIndex;
  }

  @Override
  public Object getWrappedData() {
    return dataProvider;
  }

  @Override
  public boolean isRowAvailable() {
    if (rowIndex < 0) {
      return false;
    }
    final int rowsOnPage = getPage().getItems().size();
    return (rowIndex - pageStart) < rowsOnPage;
  }

  @Override
  public void setRowIndex(final int rowIndex) {
    if (rowIndex < -1) {
      throw new IllegalArgumentException("Row index " + rowIndex);
    }
    this.rowIndex = rowIndex;
  }

  @Override
  public void setWrappedData(final Object data) {
    throw new UnsupportedOperationException("The data provider is given to the constructor");
  }
}
