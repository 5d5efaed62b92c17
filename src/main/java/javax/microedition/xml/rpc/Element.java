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
	 * Always null here, as is contentType; all flags are false and both counts are 0.
	 */
	public final QName name;
	public final Type contentType;
	public final boolean isArray;
	public final boolean isNillable;
	public final boolean isOptional;
	public final int maxOccurs;
	public final int minOccurs;

	// Stub: the arguments are ignored and every field keeps its default value.
	public Element(QName name, Type contentType) {
		isArray = false;
		isNillable = false;
		isOptional = false;
		maxOccurs = 0;
		minOccurs = 0;
		this.contentType = null;
		this.name = null;
	}
	/**
	 * Same as the two-argument form: minOccurs, maxOccurs and nillable are ignored, so maxOccurs
	 * is 0 rather than UNBOUNDED.
	 */
	public Element(QName name, Type contentType, int minOccurs, int maxOccurs, boolean nillable) {
		isArray = false;
		isNillable = false;
		isOptional = false;
		this.maxOccurs = 0;
		this.minOccurs = 0;
		this.contentType = null;
		this.name = null;
	}
}
