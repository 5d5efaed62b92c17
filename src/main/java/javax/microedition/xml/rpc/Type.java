package javax.microedition.xml.rpc;

/**
 * The type of an element's content: a complex type, an element, or one of the simple types
 * below, which are compared by identity.
 */
public class Type {
	/**
	 * Simple types are singletons compared with ==; the package-private constructor keeps other
	 * code from making more.
	 */
	public static final Type BOOLEAN = new Type();
	public static final Type BYTE = new Type();
	public static final Type DOUBLE = new Type();
	public static final Type FLOAT = new Type();
	public static final Type INT = new Type();
	public static final Type LONG = new Type();
	public static final Type SHORT = new Type();
	public static final Type STRING = new Type();

	Type() { }
}
