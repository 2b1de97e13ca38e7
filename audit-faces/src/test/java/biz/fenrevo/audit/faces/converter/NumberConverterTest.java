/*
 * Checks the number converter both ways. Whole values of any numeric type are shown without a
 * decimal part, text parses back to a Double, and empty text becomes null.
 */
package biz.fenrevo.audit.faces.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import javax.faces.convert.ConverterException;

import org.junit.Test;

public class NumberConverterTest {

  private final NumberConverter converter = new NumberConverter();

  @Test
  public void showsNumbersWithoutNeedlessDecimalsAndParsesThemBack() {
    final Object[] numbers = { 3.0, 2.5, 7, 2.0f, 1.5f, 5L, 1e10 };
    // 1e10 keeps its exponent form, 1.0E10, so large whole values are not stripped to plain
    // digits.
    final String[] shown = { "3", "2.5", "7", "2", "1.5", "5", "1.0E10" };
    for (int i = 0; i < numbers.length; i++) {
      assertEquals(shown[i], converter.getAsString(null, null, numbers[i]));
    }
    assertEquals(2.5, converter.getAsObject(null, null, "2.5"));
    assertEquals(3.0, converter.getAsObject(null, null, "3"));
  }

  @Test
  public void anEmptyFieldIsNullAndTextIsAConversionError() {
    assertEquals("", converter.getAsString(null, null, null));
    assertNull(converter.getAsObject(null, null, ""));
    try {
      converter.getAsObject(null, null, "abc");
      fail();
    } catch (ConverterException e) {
      // Bad text must fail as a ConverterException that wraps the NumberFormatException.
      assertEquals(NumberFormatException.class, e.getCause().getClass());
    }
  }
}
