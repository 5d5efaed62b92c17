package javax.security.cert;

/**
 * Subclass of CertificateException thrown by checkValidity; the message argument is not stored.
 */
public class CertificateExpiredException extends CertificateException {

    /**
     * Constructs a CertificateExpiredException with no detail message.
     * A detail message is a String that describes this particular exception.
     */
    public CertificateExpiredException() { }

    /**
     * Constructs a CertificateExpiredException with the specified detail
     * message. A detail message is a String that describes this particular
     * exception.
     */
    public CertificateExpiredException(String message) { }

};
