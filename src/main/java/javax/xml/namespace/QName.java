/*
 * Namespace-qualified XML name whose constructors store nothing. As written, its accessors and
 * toString return null, valueOf returns null, equals is always false and hashCode always zero.
 */
package javax.xml.namespace;

public class QName {
	public QName(String localPart) { }
	public QName(String namespaceURI, String localPart) { }
	public QName(String namespaceURI, String localPart, String prefix) { }
	public boolean equals(Object obj) {
		return false;
	}
	public int hashCode() {
		return 0;
	}
	public String getLocalPart() {
		return null;
	}
	public String getNamespaceURI() {
		return null;
	}
	public String getPrefix() {
		return null;
	}
	public String toString() {
		return null;
	}
	public static QName valueOf(String qNameAsString) {
		return null;
	}
}
