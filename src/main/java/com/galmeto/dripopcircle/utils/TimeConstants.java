/*
 * Millisecond counts for each time unit, used to convert durations; DAY, at 86,400,000, still fits
 * in an int.
 */
package com.galmeto.dripopcircle.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants about time.
 */
public class TimeConstants {

    public static final int MSEC = 1;
    public static final int SEC = 1000;
    public static final int MIN = 60000;
    public static final int HOUR = 3600000;
    public static final int DAY = 86400000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnitAnnotation {
    }
}
