/*
 * Keeps one OkHttp WebSocket open per shared instance and relays its events to an IReceiveMessage.
 * init closes any earlier socket and connects; each connect builds the URL from the stored token
 * and opens a new socket whose Listener ignores callbacks from sockets that are no longer current.
 * A failure or close schedules connect again on the main-thread Handler, up to MAX_RECONNECT times
 * in a row, and a successful open resets that count. close sets closed, which stops connect and
 * reconnect, and it cancels pending retries.
 */
package com.hl.chat.utils;

import android.os.Handler;
import android.os.Looper;

import com.hl.chat.MyApplication;
import com.hl.chat.base.Constants;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The server's push channel: a WebSocket to {@link Constants#IP} at /ws, opened with the stored
 * login token. A lost connection is tried again after a delay, until {@link #close()}.
 */
public class WebSocketManager {

    private static final long RECONNECT_DELAY = 5000;
    private static final int MAX_RECONNECT = 10;
    private static WebSocketManager instance;

    /**
     * A read timeout of 0 means no timeout, so the client does not drop a connection that stays
     * quiet.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IReceiveMessage receiver;
    private WebSocket webSocket;
    /**
     * Set only by onOpen of the current socket; sendMessage refuses to send without it.
     */
    private boolean connected;
    /**
     * Checked by both connect and reconnect, so a retry that was already posted before close still
     * does nothing.
     */
    private boolean closed;
    private int attempts;

    public static synchronized WebSocketManager getInstance() {
        if (instance == null) {
            instance = new WebSocketManager();
        }
        return instance;
    }

    /**
     * Closes the connection and drops the shared instance.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    /**
     * Connects (again) and reports to receiveMessage from now on.
     */
    public synchronized void init(IReceiveMessage receiveMessage) {
        // Closing first clears webSocket, so late callbacks from the old socket fail the current
        // check.
        close();
        receiver = receiveMessage;
        closed = false;
        attempts = 0;
        connect();
    }

    private synchronized void connect() {
        if (closed) {
            return;
        }
        String token = String.valueOf(SPUtils.get(MyApplication.getContext(), "ACCESS_TOKEN", ""));
        String url;
        try {
            url = "ws" + Constants.IP.substring(4) + "/ws?token=" + URLEncoder.encode(token, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    /**
     * Sends a text frame; false when not connected.
     */
    public synchronized boolean sendMessage(String text) {
        return connected && webSocket != null && webSocket.send(text);
    }

    /**
     * Closes the connection on purpose: no reconnect follows.
     */
    public synchronized void close() {
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            webSocket.close(1000, "close");
            webSocket = null;
        }
        connected = false;
    }

    private synchronized void reconnect() {
        // With MAX_RECONNECT 10 and a 5000 ms delay, a server that never answers gets 10 retries
        // spread over at least 50 seconds, and then retrying stops until init.
        if (closed || attempts >= MAX_RECONNECT) {
            return;
        }
        attempts++;
        handler.postDelayed(this::connect, RECONNECT_DELAY);
    }

    private class Listener extends WebSocketListener {

        /**
         * Compares against the socket field under the manager's lock, so events from a socket
         * replaced by close or a new connect are dropped.
         */
        private boolean current(WebSocket ws) {
            synchronized (WebSocketManager.this) {
                return ws == webSocket;
            }
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            if (!current(ws)) return;
            synchronized (WebSocketManager.this) {
                connected = true;
                attempts = 0;
            }
            if (receiver != null) receiver.onConnectSuccess();
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            if (current(ws) && receiver != null) receiver.onMessage(text);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            // Answering the server's close frame completes the closing handshake, after which
            // onClosed follows.
            ws.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            if (!current(ws)) return;
            synchronized (WebSocketManager.this) {
                connected = false;
            }
            if (receiver != null) receiver.onClose(reason);
            reconnect();
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            // A failure of the current socket marks it disconnected and, unless closed or out of
            // attempts, schedules another connect.
            if (!current(ws)) return;
            synchronized (WebSocketManager.this) {
                connected = false;
            }
            if (receiver != null) receiver.onConnectFailed(String.valueOf(t.getMessage()));
            reconnect();
        }
    }
}
