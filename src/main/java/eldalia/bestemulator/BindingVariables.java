/*
 * Ids under which BaseBinding stores and reads binding variables.
 */
package eldalia.bestemulator;

public class BindingVariables {
    public static final int ICON_TYPE = 1;
    public static final int MODEL = 2;
    public static final int POSITION = 3;
}
