/*
 * Serializable Callback taking a prompt and an optional default text, with a text setter and
 * getters; it keeps no field, so each getter returns null.
 */
package javax.security.auth.callback;

import java.io.Serializable;

public class TextInputCallback implements Callback, Serializable {

    public TextInputCallback(String prompt) { }

    public TextInputCallback(String prompt, String defaultText) { }

    public String getPrompt() {
        return null;
    }

    public String getDefaultText() {
        return null;
    }

    public void setText(String text) { }

    public String getText() {
        return null;
    }

}
