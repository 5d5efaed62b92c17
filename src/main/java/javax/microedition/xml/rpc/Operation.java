package javax.microedition.xml.rpc;

public class Operation {
	public static final String SOAPACTION_URI_PROPERTY = "javax.xml.rpc.soap.http.soapaction.uri";
	protected Operation() { }
	/**
	 * Returns null for any input, even a non-null one.
	 */
	public java.lang.Object invoke(java.lang.Object input) {
		return null;
	}
	/**
	 * Always returns null; callers must not invoke methods on the result.
	 */
	public static Operation newInstance(javax.xml.namespace.QName qname, Element inputType, Element outputType) {
		return null;
	}
	public static Operation newInstance(javax.xml.namespace.QName qname, Element inputType, Element outputType, FaultDetailHandler handler) {
		return null;
	}
	/**
	 * Properties such as SOAPACTION_URI_PROPERTY are not stored.
	 */
	public void setProperty(java.lang.String key, java.lang.String value) {}
}
