/*
 * A Type whose content is a sequence of child elements, written and read in array order.
 */
package javax.microedition.xml.rpc;

public class ComplexType extends Type {
	public Element[] elements;
}
