package biz.fenrevo.audit.api.dto;

/**
 * Types of the value of an {@link EventData}.
 */
public enum EventDataType {

  NUMBER, STRING, TEXT, BINARY, TIMESTAMP
}
