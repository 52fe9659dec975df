package com.galmeto.dripopcircle.event;

/**
 * The EventBus message one screen posts to those behind it, such as "receive_success" once a
 * payment arrived; an order id goes with it when the receivers reload that order.
 */
public class MessageEvent {

    private final String message;
    private final Long orderId;

    public MessageEvent(String message) {
        this(message, null);
    }

    public MessageEvent(String message, Long orderId) {
        this.message = message;
        this.orderId = orderId;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return message;
    }

    public Long getOrderId() {
        return orderId;
    }
}
