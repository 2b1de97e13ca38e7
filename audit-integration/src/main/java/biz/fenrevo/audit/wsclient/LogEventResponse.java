package biz.fenrevo.audit.wsclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of the logEvent operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logEventResponse")
public class LogEventResponse {

}
