package biz.fenrevo.audit.integration;

import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.integration.exception.TransformerException;
import biz.fenrevo.audit.integration.iface.EventDataTransformer;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Sample data transformer implementation.
 * <p>
 * In the case if you want to parametrize the event data name -> event data type mapping you should define a
 * .properties file with the following content:
 * </p>
 * <p>
 * key=value -> EventData.name=EventDataType name
 * </p>
 * <p>
 * e.g.:
 * </p>
 * <p>
 * suspiciousDuration=NUMBER
 * </p>
 * <br>
 * Value conversions:
 * <ul>
 * <li>byte[] -> binary value</li>
 * <li>Date, GregorianCalendar -> calendar value</li>
 * <li>Number -> number value</li>
 * <li>Throwable -> text (its printStackTrace(PrintWriter w) method is used to get the text content)</li>
 * </ul>
 */
public class SimpleTransformer extends EventDataTransformer {

  /**
   * Constructs a {@link SimpleTransformer} with a parametrized event data name -> event data type map
   */
  public static SimpleTransformer fromDataTypeMap(Map<String, EventDataType> map) {
    final SimpleTransformer transformer = new SimpleTransformer();
    transformer.addDataTypeMap(map);
    return transformer;
  }

  /**
   * Constructs a {@link SimpleTransformer} with a parametrized event data name -> event data type map got from
   * parsing the .properties file
   * 
   * @param properties
   *          the event data name -> event data type name pairs
   */
  public static SimpleTransformer fromProperies(Properties properties) {
    final SimpleTransformer transformer = new SimpleTransformer();
    transformer.addDataTypeProperties(properties);
    return transformer;
  }

  /**
   * Constructs a {@link SimpleTransformer} with a parametrized event data name -> event data type map got from
   * parsing the .properties file defined in JNDI
   * 
   * @param jndiName
   *          the JNDI name of the properties
   */
  public static SimpleTransformer fromProperies(String jndiName) {
    final SimpleTransformer transformer = new SimpleTransformer();
    transformer.addDataTypeProperties(jndiName);
    return transformer;
  }

  /**
   * Adds the content of the parsed .properties file to the predefined event data name -> event data type mapping
   * 
   * @param properties
   *          the event data name -> event data type name pairs
   * @return the updated map
   */
  public final Map<String, EventDataType> addDataTypeProperties(Properties properties) {
    Map<String, EventDataType> dataTypeMap = getDataTypeMap();

    // Each value must be the exact, case-sensitive name of an EventDataType constant, otherwise
    // valueOf throws IllegalArgumentException. A non-String key throws ClassCastException. A
    // non-String value makes getProperty return null, and valueOf then throws
    // NullPointerException. Later entries overwrite earlier ones for the same name.
    for (Object current : properties.keySet()) {
      String key = (String) current;
      String value = properties.getProperty(key);
      dataTypeMap.put(key, EventDataType.valueOf(value));
    }

    return addDataTypeMap(dataTypeMap);
  }

  /**
   * Adds the content of the parsed .properties file to the predefined event data name -> event data type mapping
   * 
   * @param jndiName
   *          the JNDI name of the properties
   * @return the updated map
   */
  public final Map<String, EventDataType> addDataTypeProperties(String jndiName) {
    Map<String, EventDataType> dataTypeMap = null;

    try {
      // NamingException is rethrown as an unchecked TransformerException. A bound object that is
      // not Properties throws ClassCastException.
      Properties properties = InitialContext.doLookup(jndiName);
      dataTypeMap = addDataTypeProperties(properties);
    } catch (NamingException e) {
      throw new TransformerException(e);
    }

    return dataTypeMap;
  }

  @Override
  protected byte[] transformToBinary(Serializable value) {
    // In all four transforms, null input gives null output.
    byte[] result = null;
    if (value == null) {
      return result;
    }

    if (value instanceof byte[]) {
      // The same array instance is returned; it is not copied.
      result = (byte[]) value;
    } else {
      throw new TransformerException("Unexpected value type");
    }

    return result;
  }

  @Override
  protected Calendar transformToCalendar(Serializable value) {
    Calendar result = null;

    if (value == null) {
      return result;
    }

    // Only Date and GregorianCalendar are accepted. Both are copied into a new Calendar with the
    // default zone, so a GregorianCalendar keeps its instant but not its own time zone.
    if ((value instanceof Date) || (value instanceof GregorianCalendar)) {
      if (value instanceof Date) {
        result = Calendar.getInstance();
        result.setTime((Date) value);
      } else {
        result = Calendar.getInstance();
        result.setTime(((GregorianCalendar) value).getTime());
      }
    } else {
      throw new TransformerException("Unexpected value type");
    }

    return result;
  }

  @Override
  protected Double transformToNumber(Serializable value) {
    Double result = null;

    if (value == null) {
      return result;
    }

    if (value instanceof Number) {
      // Longs above 2^53 and BigDecimal values lose precision in the double.
      result = ((Number) value).doubleValue();
    } else {
      throw new TransformerException("Unexpected value type");
    }

    return result;
  }

  @Override
  protected String transformToString(Serializable value) {
    String result = null;

    if (value == null) {
      return result;
    }

    // Strings pass through unchanged. A Throwable becomes its full stack trace text, including
    // causes. Anything else uses toString.
    if (value instanceof String) {
      result = (String) value;
    } else
      if (value instanceof Throwable) {
        Writer writer = new StringWriter();
        // PrintWriter(Writer) adds no buffer, so the StringWriter already holds the whole trace
        // without a flush.
        PrintWriter printWriter = new PrintWriter(writer);
        ((Throwable) value).printStackTrace(printWriter);
        result = writer.toString();
      } else {
        result = value.toString();
      }

    return result;
  }

}
