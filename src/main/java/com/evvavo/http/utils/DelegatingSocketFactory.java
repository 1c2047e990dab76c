/*
 * Forwards each socket creation call unchanged to the factory given at construction, so the
 * sockets and any exceptions are that factory's.
 */
package com.evvavo.http.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * Hands every socket request to the given factory.
 */
public class DelegatingSocketFactory extends SocketFactory {

    private final SocketFactory mDelegate;

    public DelegatingSocketFactory(SocketFactory delegate) {
        mDelegate = delegate;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected form, which the base SocketFactory rejects, works here only if the
        // delegate supports it.
        return mDelegate.createSocket();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return mDelegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        // These overloads also bind the local side to the given address and port.
        return mDelegate.createSocket(host, port, localAddress, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return mDelegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        return mDelegate.createSocket(host, port, localAddress, localPort);
    }
}
