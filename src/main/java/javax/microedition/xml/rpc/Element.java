package javax.microedition.xml.rpc;

import javax.xml.namespace.QName;

public class Element extends Type {

	/**
	 * Unbounded. Used to indicate that there 
	 * is no (upper) limit on the number 
	 * of occurrences of the corresponding component.
	 */
	public static final int UNBOUNDED = -1;
	/**
	 * The name of the element and the type of its content.
	 */
	public final QName name;
	public final Type contentType;
	public final boolean isArray;
	public final boolean isNillable;
	public final boolean isOptional;
	public final int maxOccurs;
	public final int minOccurs;

	// Once exactly, and not nillable.
	public Element(QName name, Type contentType) {
		isArray = false;
		isNillable = false;
		isOptional = false;
		maxOccurs = 1;
		minOccurs = 1;
		this.contentType = contentType;
		this.name = name;
	}
	/**
	 * An array when maxOccurs is over 1 or UNBOUNDED, optional when minOccurs is 0.
	 */
	public Element(QName name, Type contentType, int minOccurs, int maxOccurs, boolean nillable) {
		isArray = maxOccurs > 1 || maxOccurs == UNBOUNDED;
		isNillable = nillable;
		isOptional = minOccurs == 0;
		this.maxOccurs = maxOccurs;
		this.minOccurs = minOccurs;
		this.contentType = contentType;
		this.name = name;
	}
}
