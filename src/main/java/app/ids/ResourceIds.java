/*
 * Holds two static int arrays of attribute ids for other code to read by index: shortAttrIds with
 * 2 entries and longAttrIds with 20, each listed in ascending order.
 */
package app.ids;

/**
 * Attribute id arrays.
 */
public final class ResourceIds {
    public static final int shortAttrIds[] = {2130903191, 2130903192};
    public static final int longAttrIds[] = {2130903343, 2130903349, 2130903350, 2130903354, 2130903376, 2130903418, 2130903454,
            2130903459, 2130903460, 2130903502, 2130903504, 2130903505, 2130903776, 2130903777, 2130903780, 2130903781,
            2130903782, 2130903880, 2130903971, 2130903983};

}
