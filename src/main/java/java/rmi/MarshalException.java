/*
 * A RemoteException that Operation throws when a request or reply cannot be written or read.
 */
package java.rmi;

public class MarshalException extends RemoteException {
	public MarshalException(String message) { }

	public MarshalException(String message, java.lang.Exception ex) { }
}
