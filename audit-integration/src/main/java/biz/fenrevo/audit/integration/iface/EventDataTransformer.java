package biz.fenrevo.audit.integration.iface;

import biz.fenrevo.audit.api.dto.EventData;
import biz.fenrevo.audit.api.dto.EventDataType;
import biz.fenrevo.audit.integration.CommonAuditObjects;
import biz.fenrevo.audit.integration.exception.TransformerException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Abstract class to create specific Transformer for the {@link EventBuilder}
 * objects to be audited. Class implements methods for transform custom Objects
 * to specified types of the {@link EventData}
 */
public abstract class EventDataTransformer {

  /**
   * XMLGregorianCalendar converter.
   * @param date
   *          java.util Date to be converted to XMLGregorianCalendar. Uses @link {@link DatatypeFactory}
   *          @link {@link DatatypeFactory#newXMLGregorianCalendar(GregorianCalendar)} to create object
   * @return the converted calendar or <code>null</code> if it could not be created
   */
  public static XMLGregorianCalendar dateToXmlGCal(final Date date) {
    // The calendar takes the JVM default time zone, so the XML value carries that offset. A null
    // date fails here, before the factory is reached.
    GregorianCalendar gcal = new GregorianCalendar();
    gcal.setTime(date);
    XMLGregorianCalendar xgcal = null;
    try {
      // A new factory is looked up on every call. If configuration fails, the error is logged and
      // null is returned, so callers must handle null.
      xgcal = DatatypeFactory.newInstance().newXMLGregorianCalendar(gcal);
    } catch (DatatypeConfigurationException e) {
      LOGGER.log(Level.SEVERE, "Cannot create XMLGregorianCalendar ", e);
    }
    return xgcal;
  }

  /**
   * Map of data keys and their {@link EventDataType}.
   */
  private static final ConcurrentMap<String, EventDataType> DATA_TYPE_MAP = new ConcurrentHashMap<String, EventDataType>();

  private static final Logger LOGGER = Logger.getLogger(EventDataTransformer.class.getName());

  /**
   * Method to add custom types to the conversion. If key value could be found
   * in the internal map of {@link #getDataTypeMap()} the methods overwrites the
   * original returning the new map after insert of the new type data.
   *
   * @param map
   *          new key type object
   * @return original map with the addition of the "new" object.
   */
  public final Map<String, EventDataType> addDataTypeMap(final Map<String, EventDataType> map) {
    // Seeding the defaults first matters: they are only added while the map is empty, so putting
    // custom entries in first would mean the defaults never get added. putAll replaces any
    // existing key, including a default one. The returned map is the shared static one, used by
    // every transformer instance, not a copy.
    Map<String, EventDataType> dataTypeMap = getDataTypeMap();
    dataTypeMap.putAll(map);
    return dataTypeMap;

  }

  /**
   * Method to instantiate the map of the Keys mapping to the different
   * {@link EventData} values. Mapping should be registered using
   * {@link #addDataTypeMap(Map)}
   *
   * @return datatype map
   */
  public final Map<String, EventDataType> getDataTypeMap() {
    // Defaults are filled in lazily and only while the map is empty. ConcurrentHashMap rejects
    // null keys and values, so CommonAuditObjects.USER_RESOURCE must not be null.
    if (DATA_TYPE_MAP.isEmpty()) {
      DATA_TYPE_MAP.put(CommonAuditObjects.AMOUNT, EventDataType.NUMBER);
      DATA_TYPE_MAP.put(CommonAuditObjects.ERROR_MESSAGE, EventDataType.STRING);
      DATA_TYPE_MAP.put(CommonAuditObjects.EXCEPTION, EventDataType.TEXT);
      DATA_TYPE_MAP.put(CommonAuditObjects.END_DATE, EventDataType.TIMESTAMP);
      DATA_TYPE_MAP.put(CommonAuditObjects.FIRST_RESULT, EventDataType.NUMBER);
      DATA_TYPE_MAP.put(CommonAuditObjects.MONTH, EventDataType.NUMBER);
      DATA_TYPE_MAP.put(CommonAuditObjects.METHOD, EventDataType.STRING);
      DATA_TYPE_MAP.put(CommonAuditObjects.PAGE_SIZE, EventDataType.NUMBER);
      DATA_TYPE_MAP.put(CommonAuditObjects.RESULT, EventDataType.STRING);
      DATA_TYPE_MAP.put(CommonAuditObjects.RESULT_SIZE, EventDataType.NUMBER);
      DATA_TYPE_MAP.put(CommonAuditObjects.SESSION, EventDataType.STRING);
      DATA_TYPE_MAP.put(CommonAuditObjects.START_DATE, EventDataType.TIMESTAMP);
      DATA_TYPE_MAP.put(CommonAuditObjects.STATUS, EventDataType.STRING);
      DATA_TYPE_MAP.put(CommonAuditObjects.TIMESTAMP, EventDataType.TIMESTAMP);
      DATA_TYPE_MAP.put(CommonAuditObjects.TRANSACTION, EventDataType.STRING);
      DATA_TYPE_MAP.put(CommonAuditObjects.USER_PRINCIPAL, EventDataType.STRING);
      DATA_TYPE_MAP.put(CommonAuditObjects.USER_RESOURCE, EventDataType.STRING);
    }
    return DATA_TYPE_MAP;

  }

  /**
   * Method used by {@link EventBuilder#addData(EventDataEntry, Serializable)}.
   *
   * Calls internal transform method based on the type passed to the method.
   * Transformation method by then construct an appropriate {@link EventData}
   * based on the value, passed also.
   *
   * @param eventDataKey
   *          {@link String} key from the interface {@link EventDataEntry}
   *          implementation
   * @param type
   *          Value from {@link EventDataType} enumeration,
   * @param value
   *          Serializable object to be represented as an {@link EventData}
   * @return {@link EventData} object
   */
  public EventData transform(final String eventDataKey, final EventDataType type, final Serializable value) {
    EventData data = null;
    // With a null key or null type, no converter runs and null is returned.
    if ((eventDataKey != null)
        && (type != null)) {
      switch (type) {
        case NUMBER:
          // Converters can be given null, because addData(String, Serializable) passes null values
          // through.
          data = new EventData(eventDataKey, transformToNumber(value));
          break;
        case BINARY:
          data = new EventData(eventDataKey, transformToBinary(value));
          break;
        case STRING:
          // STRING and TEXT use the same converter; the only difference is the boolean flag: true
          // for STRING, false for TEXT.
          data = new EventData(eventDataKey, true, transformToString(value));
          break;
        case TEXT:
          data = new EventData(eventDataKey, false, transformToString(value));
          break;
        case TIMESTAMP:
          data = new EventData(eventDataKey, transformToCalendar(value));
          break;
        // Any type without a case here throws TransformerException and never falls through to
        // return null.
        default:
          throw new TransformerException("Unsupported type");
      }
    }
    return data;
  }

  /**
   * In case of passed value in the type of {@link Serializable}, method could converts the value to
   * appropriate {@link EventData} type based on the {@link #DATA_TYPE_MAP internal map}. First it retrieves the type
   * from the map and calls other methods to actually create instance of {@link EventData}.
   *
   * @param eventDataKey
   *          {@link String} key from the interface {@link EventDataEntry} implementation
   * @param value
   *          Serializable object
   * @return {@link EventData} field to be added by {@link EventBuilder#addData(String, Serializable)}
   */
  public EventData transform(final String eventDataKey, final Serializable value) {
    // Lookup is an exact, case-sensitive key match. An unregistered key throws, and the value's
    // toString becomes part of the exception message.
    EventDataType eventDataType = getDataTypeMap().get(eventDataKey);
    if (eventDataType == null) {
      throw new TransformerException("Unregistered data key [" + eventDataKey + "] for value [" + value + "]");
    }
    return transform(eventDataKey, eventDataType, value);
  }

  /**
   * Method to be implemented for {@link EventDataType#BINARY} transformation. The method should
   * return the byte array for the Serializable object passed to
   * {@link EventData#setBinaryValue(byte[])}
   *
   * @param value
   *          Serializable object to be transformed
   * @return array of bytes representing the Object
   */
  protected abstract byte[] transformToBinary(Serializable value);

  /**
   * Method to be implemented for {@link EventDataType#TIMESTAMP} transformation. The method should
   * return {@link Calendar} for the Serializable object.
   *
   * @param value
   *          Serializable object to be transformed
   * @return valid instance of {@link Calendar}
   */
  protected abstract Calendar transformToCalendar(Serializable value);

  /**
   * Method to be implemented for {@link EventDataType#NUMBER} transformation. The method should
   * return Object of type {@link Double} for the Serializable object passed to
   * {@link EventData#setNumberValue(Double)} }
   *
   * @param value
   *          Serializable object to be transformed
   * @return valid instance of {@link Double}
   */
  protected abstract Double transformToNumber(Serializable value);

  /**
   * Method to be implemented for {@link EventDataType#STRING} and
   * {@link EventDataType#TEXT} transformation. The method should
   * return Object of type {@link String} for the Serializable object passed to
   * {@link EventData#setTextValue(String)} }
   *
   * @param value
   *          Serializable object to be transformed
   * @return valid instance of {@link String}
   */
  protected abstract String transformToString(Serializable value);
}
