/**
 * Sets the default XML namespace for this package's JAXB classes, matching ObjectFactory's element
 * declarations.
 */
@XmlSchema(namespace = "http://jaxws.connector.audit.fenrevo.biz/")
package biz.fenrevo.audit.wsclient;

import javax.xml.bind.annotation.XmlSchema;
