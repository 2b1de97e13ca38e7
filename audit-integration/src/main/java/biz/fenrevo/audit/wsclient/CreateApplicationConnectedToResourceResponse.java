package biz.fenrevo.audit.wsclient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of the createApplicationConnectedToResource operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createApplicationConnectedToResourceResponse")
public class CreateApplicationConnectedToResourceResponse {

}
