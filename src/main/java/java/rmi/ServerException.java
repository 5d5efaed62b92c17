/*
 * A RemoteException that Operation throws for a SOAP Fault whose detail no handler maps.
 */
package java.rmi;

public class ServerException extends RemoteException {
	public ServerException(String message) { }

	public ServerException(String message, java.lang.Exception ex) { }
}
