/*
 * Serializable Callback taking a prompt and an optional default name, with a name setter and
 * getters; it keeps no field, so each getter returns null.
 */
package javax.security.auth.callback;

import java.io.Serializable;

public class NameCallback implements Callback, Serializable {
    public NameCallback(String prompt) { }

    public NameCallback(String prompt, String defaultName) { }

    public String getPrompt() {
        return null;
    }

    public String getDefaultName() {
        return null;
    }

    public void setName(String name) { }

    public String getName() {
        return null;
    }
}
