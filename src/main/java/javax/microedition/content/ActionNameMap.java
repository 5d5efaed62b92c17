package javax.microedition.content;

/**
 * Maps the actions of a content handler to the names a user sees, in one locale.
 */
public final class ActionNameMap {

    private final String[] actions;
    private final String[] names;
    private final String locale;

    /**
     * Constructs an action to action name map. The arrays
     * <code>actions</code> and <code>names</code> are parallel:
     * each entry in the <code>actions</code> array has a user-visible
     * string at the same index in the <code>names</code> array.
     *
     * @param actions String array of ACTION types.
     * @param names String array of user-visible char strings.
     * @param locale String containing the locale in i18n format,
     *                  e.g. "en-ca" (language code and country code).
     */
    public ActionNameMap(String[] actions, String[] names, String locale)
    {
        this.actions = actions.clone();
        this.names = names.clone();
        this.locale = locale;
    }

    /**
     * Returns the number of actions/names in this map.
     *
     * @return the number of actions/names pairs in this map
     */
    public int size()
    {
        return actions.length;
    }

    /**
     * Returns an ACTION type at the specified index.
     *
     * @param index the position in the map
     * @return an ACTION type.
     */
    public String getAction(int index)
    {
        return actions[index];
    }

    /**
     * Returns an ACTION type for a specified name.
     *
     * @param name A user-visible String.
     * @return an ACTION type.
     */
    public String getAction(String name)
    {
        return find(name, names, actions);
    }

    /**
     * Returns a user-named visible string at the specified index.
     *
     * @param index the position in the map
     * @return a user-named String.
     */
    public String getActionName(int index)
    {
        return names[index];
    }

    /**
     * Returns a user-named visible string for a specified ACTION type.
     *
     * @param action An ACTION type.
     * @return a user-named String.
     */
    public String getActionName(String action)
    {
        return find(action, actions, names);
    }

    /**
     * Gets the Locale of the action name map. The locale is in i18n
     * format, e.g.: "en-ca" (language code and country code).
     *
     * @return Locale of the <code>ActionNameMap</code> in i18n format.
     */
    public String getLocale()
    {
        return locale;
    }

    /**
     * Finds a value in one array and returns the entry at the same index in the other.
     *
     * @param value the value to find
     * @param from the array to find it in
     * @param to the parallel array
     * @return the entry of <code>to</code>, or null if <code>from</code> lacks the value
     */
    private static String find(String value, String[] from, String[] to)
    {
        for (int i = 0; i < from.length; i++) {
            if (from[i].equals(value)) {
                return to[i];
            }
        }
        return null;
    }

}
