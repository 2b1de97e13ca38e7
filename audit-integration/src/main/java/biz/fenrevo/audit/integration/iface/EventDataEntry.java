package biz.fenrevo.audit.integration.iface;

import biz.fenrevo.audit.api.dto.EventDataType;

/**
 * Interface for Enum implementation. The enumeration is used for collecting the data to audit by adding it
 * using {@link EventBuilder#addData(EventDataEntry, java.io.Serializable)}.
 */
public interface EventDataEntry {
  /**
   * Method for getting the key of the data.
   *
   * @return the key of the data
   */
  String getKey();

  /**
   * Returns {@link EventDataType} object in enum form to be mapped to the value of the {@link EventData} for every
   * {@link Event} log.
   *
   * @return the type of the {@link EventData}.
   */
  EventDataType getType();
}
