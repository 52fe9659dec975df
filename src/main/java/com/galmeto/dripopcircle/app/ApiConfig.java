package com.galmeto.dripopcircle.app;

/**
 * The attendance endpoints under the names the attendance screen uses; the addresses are those
 * of ApiUrls.
 */
public class ApiConfig extends ApiUrls {

    public String clockInUrl = clockinDkUrl;
    public String clockInfoUrl = clockinCurrInfoUrl;

    public static ApiConfig getInstance() {
        return new ApiConfig();
    }
}
