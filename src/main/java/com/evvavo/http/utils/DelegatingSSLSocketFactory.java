/*
 * Subclasses SSLSocketFactory only to forward each of its methods unchanged to the factory passed
 * in, so the cipher suites and sockets are whatever that factory gives.
 */
package com.evvavo.http.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * Hands every TLS socket request to the given factory.
 */
public class DelegatingSSLSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory mDelegate;

    public DelegatingSSLSocketFactory(SSLSocketFactory delegate) {
        mDelegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns the delegate's unconnected socket; the base SocketFactory form throws instead,
        // so support depends on the delegate.
        return mDelegate.createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; with autoClose, closing the TLS socket also
        // closes the one beneath.
        return mDelegate.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // Connects to the host and port straight away, resolving the name if needed.
        return mDelegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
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
