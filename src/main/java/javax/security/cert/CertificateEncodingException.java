package javax.security.cert;

/**
 * Subclass of CertificateException, so a handler for that base also catches this; message is
 * dropped.
 */
public class CertificateEncodingException extends CertificateException {

    /**
     * Constructs a CertificateEncodingException with no detail message.
     * A detail message is a String that describes this particular exception.
     */
    public CertificateEncodingException() { }

    /**
     * Constructs a CertificateEncodingException with the specified detail
     * message. A detail message is a String that describes this particular
     * exception.
     *
     * @param message the detail message.
     */
    public CertificateEncodingException(String message) { }

};
