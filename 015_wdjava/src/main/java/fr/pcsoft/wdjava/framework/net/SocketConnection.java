/*
 * Implements the stream and timeout hooks of BaseConnection on a java.net.Socket, either one
 * passed in or one the constructor connects itself. The streams are taken from the socket on first
 * request and cached in the inherited fields, so send and receive reuse them until close2 or
 * reset. Here, being connected only means that a socket reference is held. Server-side operations
 * are not supported and throw.
 */
package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.network.SocketRegistry;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class SocketConnection extends BaseConnection {
    private static final String[] encodedStrings = new String[]{
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
	};

    private Socket socket = null;

    /**
     * The given socket is used as it is; no options are set on it.
     */
    public SocketConnection(Socket socketUtilisateur) {
        socket = socketUtilisateur;
    }


    /**
     * Socket options come from SocketRegistry static flags and are applied before connect, because
     * address reuse only takes effect before binding. nMsecToWait is the connect timeout in
     * milliseconds, and 0 waits without limit. An empty host is replaced by a fixed default
     * string.
     */
    public SocketConnection(
            int    nPort,
            String szHost,
            int    nMsecToWait ) throws java.io.IOException {

        if (szHost.equals("")) {
            szHost = encodedStrings[1];
        }

        try {
            socket = new Socket();
            socket.setReuseAddress(SocketRegistry.ms_bReutilisationAdresse);
            socket.setTcpNoDelay(SocketRegistry.ms_bOptimiseTrameReseau);
            InetSocketAddress sa = new InetSocketAddress(szHost, nPort);
            socket.connect(sa, nMsecToWait);
        } catch (IOException e ) {
            throw e;
        }
    }

    @Override
    public void reset() {
        // Also drops the socket, so isConnected returns false afterwards; the socket itself is not
        // closed.
        super.reset();
        socket = null;
    }

    @Override
    public boolean hasData(int nTimeoutSec) throws java.io.IOException {
        throw new SocketException(WDMSG.getMessage(encodedStrings[0]));
    }

    @Override
    public SocketConnection accept() throws java.io.IOException {
        throw new SocketException(WDMSG.getMessage(encodedStrings[0]));
    }

    @Override
    public boolean isReady() throws java.io.IOException {
        return true;
    }

    @Override
    public synchronized void close2() throws java.io.IOException {
        // Closes the streams before the socket. The socket field stays set, so isConnected still
        // returns true until reset.
        try {
            super.close2();
            if (socket != null)
                socket.close();
        } catch (java.io.IOException socketEx) {
            throw socketEx;
        }
    }

    @Override
    public int getPort() {
        if (socket != null) {
            return socket.getPort();
        } else {
            return -1;
        }
    }

    @Override
    public String getHost() {
        if (socket != null) {
            return socket.getInetAddress().getHostAddress();
        } else {
            return "";
        }
    }

    @Override
    public boolean isConnected() throws java.io.IOException {
        // Checks only the reference, not the Socket state, so a closed or unconnected socket still
        // counts as connected.
        return socket != null;
    }

    @Override
    public void setTimeout(int nTaille) throws java.net.SocketException {
        // The value is milliseconds for setSoTimeout, and 0 means reads block without limit. With
        // no socket nothing happens.
        try {
            if (socket != null)
                socket.setSoTimeout(nTaille);
        } catch (java.net.SocketException socketEx) {
            throw socketEx;
        }
    }

    @Override
    public InputStream getInputStream() throws java.io.IOException {
        // Fetched once and cached, so each reader that BaseConnection wraps around it shares the
        // same underlying stream. Returns null when there is no socket.
        try {
            if (inputStream == null && socket != null)
                inputStream = socket.getInputStream();
        } catch (java.io.IOException socketEx) {
            throw socketEx;
        }
        return inputStream;
    }

    @Override
    public OutputStream getOutputStream() throws java.io.IOException {
        try {
            if (outputStream == null && socket != null)
                outputStream = socket.getOutputStream();
        } catch (java.io.IOException socketEx) {
            throw socketEx;
        }
        return outputStream;
    }

    /**
     * A one-character input is XORed with 8 first.
     */
    private static char[] toXorChars(String  szText) {
        char[] arrBuffer = szText.toCharArray();
        if (arrBuffer.length == 1) {
            arrBuffer[0] = (char) (arrBuffer[0] ^ 8);
        }
        return arrBuffer;
    }

    /**
     * Position-keyed XOR over a five-value cycle, then interned.
     */
    private static String xorDecode(char[] arrBuffer) {
        for (int n = 0,nSize = arrBuffer.length; n < nSize; ++n) {
            int bCipher;
            switch (n % 5) {
                case 0: bCipher = 61; break;
                case 1: bCipher = 121; break;
                case 2: bCipher = 17; break;
                case 3: bCipher = 124; break;
                default: bCipher = 8; break;
            }
            arrBuffer[n] = (char) (arrBuffer[n] ^ bCipher);
        }
        return new String(arrBuffer).intern();
    }
}
