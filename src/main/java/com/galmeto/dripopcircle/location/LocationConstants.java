/*
 * Holds the coordinate-type names passed to location options, two integer type codes and a table
 * of distance steps.
 */
package com.galmeto.dripopcircle.location;

public class LocationConstants {

    public final static String coordGcj02 = "gcj02";
    public final static String coordBd09ll = "bd09ll";
    public final static String coordBd09 = "bd09";
    public final static int typeOne = 1;
    public final static int typeTwo = 2;
    public static float[] distanceSteps = {.1f, .2f, .4f, .6f, .8f};
}
