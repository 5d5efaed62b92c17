package javax.security.cert;

/**
 * Checked base for the certificate exceptions in this package; both constructors ignore their
 * argument.
 */
public class CertificateException extends Exception {

    /**
     * Constructs a CertificateException with no detail message.
     * A detail message is a String that describes this particular exception.
     */
    public CertificateException() { }

    /**
     * Constructs a CertificateException with the specified detail message.
     * A detail message is a String that describes this particular exception.
     *
     * @param msg the detail message.
     */
    public CertificateException(String msg) { }

};
