/*
 * Numeric speech mode codes; MODE_DEFAULT and MODE_MIXED share the value 2.
 */
package com.galmeto.dripopcircle.business.speech;

public interface SpeechConstants {

    int MODE_DEFAULT = 2;

    int MODE_MIXED = 2;

    int MODE_OFFLINE = 1;

    int MODE_ONLINE = 0;

}
