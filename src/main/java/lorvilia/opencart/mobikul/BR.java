/*
 * Fixed number for each bindable name; the app mapper's convertBrIdToString finds a field by its
 * number through reflection and returns its name, so renaming a field changes that answer. _all
 * stands for every property.
 */
package lorvilia.opencart.mobikul;

/** What the data-binding compiler generates: the ids of bindable properties and layout variables. */
public class BR {
    public static final int _all = 0;
    public static final int address1 = 1;
    public static final int address2 = 2;
    public static final int city = 3;
    public static final int company = 4;
    public static final int coutryName = 5;
    public static final int email = 6;
    public static final int fax = 7;
    public static final int firstName = 9;
    public static final int lastName = 10;
    public static final int stateName = 11;
    public static final int telephone = 12;
    public static final int zip = 13;
}
