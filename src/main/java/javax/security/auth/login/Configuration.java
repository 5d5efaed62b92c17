/*
 * Abstract lookup of login configuration by name. getConfiguration always returns null because
 * setConfiguration stores nothing.
 */
package javax.security.auth.login;

public abstract class Configuration {
    protected Configuration() {
    }

    public abstract AppConfigurationEntry[] getAppConfigurationEntry(java.lang.String name);

    public abstract void refresh();

    public static Configuration getConfiguration() {
        return null;
    }

    public static void setConfiguration(Configuration configuration) {
    }
}
