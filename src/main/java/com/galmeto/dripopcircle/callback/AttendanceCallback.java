/*
 * Callback that receives a confirmation id when attendance is reported.
 */
package com.galmeto.dripopcircle.callback;

public interface AttendanceCallback {
    void attendance(String confirmId);
}
