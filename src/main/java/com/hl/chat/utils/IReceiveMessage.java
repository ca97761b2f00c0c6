package com.hl.chat.utils;

/**
 * What {@link WebSocketManager} reports about its connection.
 */
public interface IReceiveMessage {

    void onConnectSuccess();

    void onConnectFailed(String msg);

    void onClose(String msg);

    /**
     * A text frame from the server; called on the socket's thread.
     */
    void onMessage(String text);
}
