package javax.microedition.xml.rpc;

import javax.xml.namespace.QName;

public class FaultDetailException extends java.lang.Exception {

	private final QName faultDetailName;
	private final Object faultDetail;

	/**
	 * Keeps the name of the fault's detail and the detail as its Element read it.
	 */
	public FaultDetailException(QName faultDetailName, Object faultDetail) {
		this.faultDetailName = faultDetailName;
		this.faultDetail = faultDetail;
	}
	public Object getFaultDetail() {
		return faultDetail;
	}
	public QName getFaultDetailName() {
		return faultDetailName;
	}
}
