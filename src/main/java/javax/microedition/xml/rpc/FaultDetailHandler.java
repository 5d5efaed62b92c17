package javax.microedition.xml.rpc;

import javax.xml.namespace.QName;

/**
 * Maps the detail of a SOAP fault to the Element that reads it.
 */
public interface FaultDetailHandler {
	/**
	 * Gives the Element that reads a fault detail of the given name.
	 *
	 * @param faultDetailName the name of the detail element
	 * @return the Element that describes the detail, or null if this handler does not know it
	 */
	Element handleFault(QName faultDetailName);
}
