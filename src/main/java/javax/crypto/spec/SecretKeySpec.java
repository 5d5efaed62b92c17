/*
 * Declares a secret key that is also a key specification. Both constructors ignore their
 * arguments, and every accessor returns null, false or 0.
 */
package javax.crypto.spec;

import java.security.spec.KeySpec;

import javax.crypto.SecretKey;

public class SecretKeySpec implements KeySpec, SecretKey {
    public SecretKeySpec(byte[] key, int offset, int len, java.lang.String algorithm) {
    }

    public SecretKeySpec(byte[] key, java.lang.String algorithm) {
    }

    public byte[] getEncoded() {
        return null;
    }

    /**
     * Returns false even when obj is this same instance, so no two specs ever compare equal.
     */
    public boolean equals(java.lang.Object obj) {
        return false;
    }

    public int hashCode() {
        return 0;
    }

    public java.lang.String getAlgorithm() {
        return null;
    }

    public java.lang.String getFormat() {
        return null;
    }
}
