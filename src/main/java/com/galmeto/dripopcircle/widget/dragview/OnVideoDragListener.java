/*
 * Callbacks for the drag card's join-room and close-room taps.
 */
package com.galmeto.dripopcircle.widget.dragview;

public interface OnVideoDragListener {

    void onJoinRoom(String channelId);

    void onCloseRoom(String channelId);
}
