package biz.fenrevo.audit.wsclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of the createApplication operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createApplicationResponse")
public class CreateApplicationResponse {

}
