/*
 * Serializable Callback built from a prompt and an echo flag, with a char-array password setter,
 * getter and clear method; it keeps no field, so getters return null or false.
 */
package javax.security.auth.callback;

import java.io.Serializable;

public class PasswordCallback implements Callback, Serializable {

    public PasswordCallback(String prompt, boolean echoOn) { }

    public String getPrompt() {
        return null;
    }

    public boolean isEchoOn() {
        return false;
    }

    public void setPassword(char[] password) { }

    public char[] getPassword() {
        return null;
    }

    public void clearPassword() { }

}
