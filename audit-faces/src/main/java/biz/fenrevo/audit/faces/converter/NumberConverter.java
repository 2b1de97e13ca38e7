/*
 * A JSF converter that writes numbers as text without a trailing ".0" for whole Double and Float
 * values, and reads text back as a Double. Blank input gives null, and text that does not parse
 * raises a ConverterException.
 */
package biz.fenrevo.audit.faces.converter;

import java.io.Serializable;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Convert number objects to string without needless decimals.
 *
 */
public class NumberConverter implements Converter, Serializable {

  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  @Override
  public Object getAsObject(final FacesContext context, final UIComponent component,
      final String value) {
    // An empty field gives null; parsing otherwise yields a Double, whatever type was formatted.
    if ((value == null) || value.trim().isEmpty()) {
      return null;
    }
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException e) {
      throw new ConverterException(e);
    }
  }

  @Override
  public String getAsString(final FacesContext context, final UIComponent component,
      final Object value) {
    String result;
    if (value == null) {
      result = "";
    } else if (value instanceof Integer) {
      result = value.toString();
    } else if (value instanceof Double) {
      Double number = (Double) value;
      // The value counts as whole when its int cast compares equal: 3.0 gives "3" and 3.5 gives
      // "3.5". 1e10 saturates to Integer.MAX_VALUE, compares unequal and stays "1.0E10"; NaN
      // likewise stays "NaN".
      if (number.intValue() == number.doubleValue()) {
        result = Integer.valueOf(number.intValue()).toString();
      } else {
        result = number.toString();
      }
    } else if (value instanceof Float) {
      Float number = (Float) value;
      if (number.intValue() == number.floatValue()) {
        result = Integer.valueOf(number.intValue()).toString();
      } else {
        result = number.toString();
      }
    } else {
      // Any other value is cast to Number, so a non-numeric object throws a ClassCastException.
      Number number = (Number) value;
      result = number.toString();
    }
    return result;
  }
}
