/*
 * A serializable model of one event field: a name and an EventDataType fixed at construction, plus
 * two mutable flags. One flag marks the field as shown, and AuditResultListComponent.setFields
 * keeps the names of those; the other marks it for filtering.
 */
package biz.fenrevo.audit.faces.model;

import biz.fenrevo.audit.api.dto.EventDataType;

import java.io.Serializable;

/**
 * Represents a field in the application.
 *
 */
public class Field implements Serializable {

  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;
  /**
   * This flag is read and written through isSelected and setSelected.
   */
  private boolean show;
  private boolean filter;
  private final String name;
  private final EventDataType type;

  /**
   * The arguments come in the order show flag, filter flag, name, type.
   */
  public Field(final boolean show, final boolean filter, final String name, final EventDataType type) {
    super();
    this.show = show;
    this.name = name;
    this.type = type;
    this.filter = filter;
  }

  public String getName() {
    return name;
  }

  public EventDataType getType() {
    return type;
  }

  public boolean isFilter() {
    return filter;
  }

  public boolean isSelected() {
    return show;
  }

  public void setFilter(final boolean filter) {
    this.filter = filter;
  }

  public void setSelected(final boolean selected) {
    this.show = selected;
  }

}
