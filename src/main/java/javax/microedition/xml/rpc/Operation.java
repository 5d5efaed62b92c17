/*
 * Builds a SOAP 1.1 envelope by walking the input Element tree, posts it over HTTP, parses the
 * reply with a namespace-aware DOM parser and maps it back through the output Element. Values of
 * complex types travel as Object[] in the order of ComplexType.elements, array elements as
 * Object[] of items, and simple values as boxed primitives or String. setProperty must supply the
 * endpoint address before invoke, because post reads it and the SOAPAction from the shared
 * properties table. A SOAP Fault becomes a ServerException, or a FaultDetailException when the
 * FaultDetailHandler maps its detail.
 */
package javax.microedition.xml.rpc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

/**
 * One operation of a web service, called as SOAP 1.1 document/literal over HTTP.
 */
public class Operation {
	/**
	 * When this property is unset, post sends the SOAPAction header as an empty quoted string.
	 */
	public static final String SOAPACTION_URI_PROPERTY = "javax.xml.rpc.soap.http.soapaction.uri";
	private static final String ENDPOINT_ADDRESS_PROPERTY = "javax.xml.rpc.service.endpoint.address";
	private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private QName name;
	private Element inputType;
	private Element outputType;
	private FaultDetailHandler handler;
	/**
	 * Shared by setProperty and post; as a Hashtable it rejects a null key or value with a
	 * NullPointerException.
	 */
	private final Hashtable<String, String> properties = new Hashtable<String, String>();

	protected Operation() { }
	/**
	 * Sends the input, written by the input Element, and returns the reply read by the output
	 * Element. A fault, or a failure to write, send or read, leaves as the cause of a
	 * RuntimeException: a FaultDetailException, a ServerException, a RemoteException or a
	 * MarshalException.
	 */
	public java.lang.Object invoke(java.lang.Object input) {
		try {
			StringBuffer request = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
					+ "<soap:Envelope xmlns:soap=\"" + SOAP + "\" xmlns:xsi=\"" + XSI + "\"><soap:Body>");
			// item is false, so an array input is expanded into repeated sibling elements directly
			// under the Body.
			write(request, inputType, input, false);
			// firstElement skips whitespace text before the reply element and gives null when the
			// Body holds no element.
			Node reply = firstElement(post(request.append("</soap:Body></soap:Envelope>").toString()));
			// Faults are checked before outputType, so an operation with no output still reports
			// them.
			if (reply != null && "Fault".equals(reply.getLocalName()) && SOAP.equals(reply.getNamespaceURI())) {
				fault(reply);
			}
			// With no output Element, the reply is ignored.
			if (outputType == null) {
				return null;
			}
			if (reply == null || !matches(outputType, reply)) {
				throw new MarshalException("The reply is not " + outputType.name);
			}
			// read gives an Object[] for a complex type and a boxed value or String for a simple
			// one.
			return read(outputType, reply);
		} catch (RemoteException | FaultDetailException e) {
			// Checked exceptions leave unchecked; callers reach the original through getCause.
			throw new RuntimeException(e);
		}
	}
	public static Operation newInstance(javax.xml.namespace.QName qname, Element inputType, Element outputType) {
		return newInstance(qname, inputType, outputType, null);
	}
	public static Operation newInstance(javax.xml.namespace.QName qname, Element inputType, Element outputType, FaultDetailHandler handler) {
		Operation operation = new Operation();
		operation.name = qname;
		operation.inputType = inputType;
		operation.outputType = outputType;
		operation.handler = handler;
		return operation;
	}
	/**
	 * Keeps a property, such as SOAPACTION_URI_PROPERTY or the endpoint address.
	 */
	public void setProperty(java.lang.String key, java.lang.String value) {
		properties.put(key, value);
	}

	/**
	 * Posts a request to the endpoint and gives the Body of the reply; a fault comes with
	 * status 500 and is read all the same.
	 */
	private Node post(String request) throws RemoteException {
		InputStream in;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(properties.get(ENDPOINT_ADDRESS_PROPERTY)).openConnection();
			String action = properties.get(SOAPACTION_URI_PROPERTY);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// The action is quoted, so "urn:a" goes out as "\"urn:a\"".
			connection.setRequestProperty("SOAPAction", "\"" + (action == null ? "" : action) + "\"");
			OutputStream out = connection.getOutputStream();
			// UTF-8 matches both the XML prolog and the Content-Type charset.
			out.write(request.getBytes("UTF-8"));
			out.close();
			in = connection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR
					? connection.getErrorStream() : connection.getInputStream();
		} catch (IOException e) {
			throw new RemoteException("Cannot call " + name, e);
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Without namespace awareness, getElementsByTagNameNS and getLocalName would not match
			// the SOAP namespace.
			factory.setNamespaceAware(true);
			// Takes the first Body in document order.
			Node body = factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(SOAP, "Body").item(0);
			if (body == null) {
				throw new MarshalException("The reply has no SOAP Body");
			}
			// This may be a whitespace text node; invoke passes it through firstElement.
			return body.getFirstChild();
		} catch (MarshalException e) {
			// Rethrown as is, so the generic catch below does not wrap this message.
			throw e;
		} catch (Exception e) {
			// Parser and I/O failures while reading become a MarshalException.
			throw new MarshalException("Cannot read the reply", e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Throws the exception for a SOAP Fault: a FaultDetailException when the handler maps its
	 * detail, else a ServerException.
	 */
	private void fault(Node fault) throws RemoteException, FaultDetailException {
		// Stays null when the fault has no faultstring.
		String message = null;
		Node detail = null;
		// Walks the Fault's child elements, skipping text between them.
		for (Node part = firstElement(fault.getFirstChild()); part != null; part = firstElement(part.getNextSibling())) {
			if ("faultstring".equals(part.getLocalName())) {
				message = part.getTextContent();
			} else if ("detail".equals(part.getLocalName())) {
				// Only the first element inside detail is kept.
				detail = firstElement(part.getFirstChild());
			}
		}
		// The handler maps the detail's name to an Element; a null result falls through to
		// ServerException.
		if (detail != null && handler != null) {
			QName detailName = new QName(detail.getNamespaceURI(), detail.getLocalName());
			Element type = handler.handleFault(detailName);
			if (type != null) {
				throw new FaultDetailException(detailName, read(type, detail));
			}
		}
		// Reached when there is no detail, no handler, or an unmapped detail.
		throw new ServerException(message);
	}

	/**
	 * Writes a value as the element, or as one item of it when item is true.
	 */
	private static void write(StringBuffer out, Element element, Object value, boolean item) throws MarshalException {
		// The item flag stops the recursion: each item is written once as a single element instead
		// of being expanded again. A null array value falls through to the nil and optional
		// handling below.
		if (element.isArray && !item && value != null) {
			Object[] items = array(element, value);
			// For an int array element v, the input Object[]{1, 2} gives <v>1</v><v>2</v>.
			for (int i = 0; i < items.length; i++) {
				write(out, element, items[i], true);
			}
			return;
		}
		String namespace = element.name.getNamespaceURI();
		// Namespaced names use the prefix n, declared on each such element; an empty namespace
		// gives an unprefixed tag.
		String tag = namespace == null || namespace.length() == 0 ? element.name.getLocalPart() : "n:" + element.name.getLocalPart();
		out.append('<').append(tag);
		if (tag.startsWith("n:")) {
			out.append(" xmlns:n=\"").append(escape(namespace)).append('"');
		}
		if (value == null) {
			// When an element is both nillable and optional, nil wins over omission.
			if (element.isNillable) {
				out.append(" xsi:nil=\"true\"/>");
				return;
			}
			if (element.isOptional) {
				// The namespace was escaped, so the last '<' is this tag's start, and truncating
				// there removes the whole opened tag.
				out.setLength(out.lastIndexOf("<"));
				return;
			}
			// A null value for a required, non-nillable element fails.
			throw new MarshalException("No value for " + element.name);
		}
		out.append('>');
		if (element.contentType instanceof ComplexType) {
			Element[] children = ((ComplexType) element.contentType).elements;
			// A complex value must be an Object[] with exactly one entry per child.
			Object[] values = array(element, value);
			if (values.length != children.length) {
				throw new MarshalException(element.name + " takes " + children.length + " values");
			}
			for (int i = 0; i < children.length; i++) {
				write(out, children[i], values[i], false);
			}
		} else {
			Type type = element.contentType;
			// The boxed class must match exactly: an Integer passes for Type.INT, while a Long is
			// rejected.
			if (!(type == Type.BOOLEAN && value instanceof Boolean || type == Type.BYTE && value instanceof Byte
					|| type == Type.DOUBLE && value instanceof Double || type == Type.FLOAT && value instanceof Float
					|| type == Type.INT && value instanceof Integer || type == Type.LONG && value instanceof Long
					|| type == Type.SHORT && value instanceof Short || type == Type.STRING && value instanceof String)) {
				throw new MarshalException("Wrong value for " + element.name + ": " + value.getClass().getName());
			}
			// Writes the boxed value's toString, escaped.
			out.append(escape(value.toString()));
		}
		out.append("</").append(tag).append('>');
	}

	private static Object[] array(Element element, Object value) throws MarshalException {
		if (!(value instanceof Object[])) {
			throw new MarshalException(element.name + " takes an Object[]");
		}
		return (Object[]) value;
	}

	private static String escape(String text) {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Escapes the characters that matter in text and in double-quoted attributes.
			out.append(c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '"' ? "&quot;" : String.valueOf(c));
		}
		return out.toString();
	}

	/**
	 * Reads the value of one element, or of one item of an array element.
	 */
	private static Object read(Element element, Node node) throws MarshalException {
		// getAttributeNS gives an empty string when the attribute is absent, so only an explicit
		// nil="true" yields null.
		if ("true".equals(((org.w3c.dom.Element) node).getAttributeNS(XSI, "nil"))) {
			return null;
		}
		if (element.contentType instanceof ComplexType) {
			Element[] children = ((ComplexType) element.contentType).elements;
			// One slot per child, in the order of the ComplexType.
			Object[] values = new Object[children.length];
			Node next = firstElement(node.getFirstChild());
			for (int i = 0; i < children.length; i++) {
				Vector<Object> items = new Vector<Object>();
				// Takes consecutive matching siblings; a non-array child takes at most one.
				while (next != null && matches(children[i], next) && (children[i].isArray || items.isEmpty())) {
					items.addElement(read(children[i], next));
					next = firstElement(next.getNextSibling());
				}
				// A missing optional child is allowed and yields null.
				if (items.size() < children[i].minOccurs) {
					throw new MarshalException("Missing " + children[i].name + " in " + element.name);
				}
				// An array child always gives an Object[], which may be empty.
				values[i] = children[i].isArray ? items.toArray() : items.isEmpty() ? null : items.elementAt(0);
			}
			// Any element left over after all children fails the read.
			if (next != null) {
				throw new MarshalException("Unexpected " + next.getLocalName() + " in " + element.name);
			}
			return values;
		}
		// Concatenates all descendant text.
		String text = node.getTextContent();
		Type type = element.contentType;
		try {
			// Strings are returned untrimmed, keeping whitespace.
			if (type == Type.STRING) {
				return text;
			}
			text = text.trim();
			// Accepts the XML Schema boolean forms true, 1, false and 0; any other text reaches
			// the final throw.
			if (type == Type.BOOLEAN && (text.equals("true") || text.equals("1"))) {
				return Boolean.TRUE;
			} else if (type == Type.BOOLEAN && (text.equals("false") || text.equals("0"))) {
				return Boolean.FALSE;
			} else if (type == Type.BYTE) {
				// Out-of-range text such as "200" throws a NumberFormatException, reported below
				// as a MarshalException.
				return Byte.valueOf(text);
			} else if (type == Type.DOUBLE) {
				return Double.valueOf(text);
			} else if (type == Type.FLOAT) {
				return Float.valueOf(text);
			} else if (type == Type.INT) {
				return Integer.valueOf(text);
			} else if (type == Type.LONG) {
				return Long.valueOf(text);
			} else if (type == Type.SHORT) {
				return Short.valueOf(text);
			}
		} catch (NumberFormatException e) {
			throw new MarshalException("Wrong value for " + element.name + ": " + text, e);
		}
		// Reached for unrecognized boolean text or a Type not listed above.
		throw new MarshalException("Wrong value for " + element.name + ": " + text);
	}

	private static boolean matches(Element element, Node node) {
		String namespace = node.getNamespaceURI();
		// A node without a namespace counts as the empty namespace.
		return element.name.getLocalPart().equals(node.getLocalName())
				&& element.name.getNamespaceURI().equals(namespace == null ? "" : namespace);
	}

	/**
	 * Gives the first element node from the given one on, or null.
	 */
	private static Node firstElement(Node node) {
		// Skips text, comment and other non-element nodes.
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return node;
	}
}
