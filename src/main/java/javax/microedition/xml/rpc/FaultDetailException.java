package javax.microedition.xml.rpc;

import javax.xml.namespace.QName;

public class FaultDetailException extends java.lang.Exception {

	/**
	 * Neither argument is kept, so both getters below always return null.
	 */
	public FaultDetailException(QName faultDetailName, Object faultDetail) { }
	public Object getFaultDetail() {
		return null;
	}
	public QName getFaultDetailName() {
		return null;
	}
}
