package javax.microedition.content;

/**
 * Every method of this map returns a fixed value and keeps nothing from the constructor, so the
 * map always reads as empty whatever arrays and locale are passed in.
 */
public final class ActionNameMap {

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
    }

    /**
     * Returns the number of actions/names in this map.
     *
     * @return the number of actions/names pairs in this map
     */
    public int size()
    {
        // Always zero, so callers that loop from 0 to size() never call the index getters.
        return 0;
    }

    /**
     * Returns an ACTION type at the specified index.
     *
     * @param index the position in the map
     * @return an ACTION type.
     */
    public String getAction(int index)
    {
        // Always null, for any index; no bounds check is made and no exception is thrown.
        return null;
    }

    /**
     * Returns an ACTION type for a specified name.
     *
     * @param name A user-visible String.
     * @return an ACTION type.
     */
    public String getAction(String name)
    {
        // Always null, so a lookup by name cannot be told apart from a name that is not in the
        // map.
        return null;
    }

    /**
     * Returns a user-named visible string at the specified index.
     *
     * @param index the position in the map
     * @return a user-named String.
     */
    public String getActionName(int index)
    {
        return null;
    }

    /**
     * Returns a user-named visible string for a specified ACTION type.
     *
     * @param action An ACTION type.
     * @return a user-named String.
     */
    public String getActionName(String action)
    {
        return null;
    }

    /**
     * Gets the Locale of the action name map. The locale is in i18n
     * format, e.g.: "en-ca" (language code and country code).
     *
     * @return Locale of the <code>ActionNameMap</code> in i18n format.
     */
    public String getLocale()
    {
        return null;
    }

}
