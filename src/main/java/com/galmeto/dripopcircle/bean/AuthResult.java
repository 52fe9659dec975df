package com.galmeto.dripopcircle.bean;

import java.util.Map;

/**
 * The map the Alipay SDK's authV2 returns: resultStatus ("9000" = done) and result, a string of
 * key=value pairs joined by "&" from which result_code ("200" = authorised), auth_code and user_id
 * are read; removeBrackets strips quotes and braces around the values.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
