/*
 * Rejects any attempt to open this kind of connection. Its only constructor always throws
 * NetworkException with a message from WDMSG, so no instance can be obtained through it. The
 * overrides return neutral values (null streams and host, false checks, port 0), and setTimeout
 * does nothing. As a result, BaseConnection's send and receive would stop at their isConnected
 * check.
 */
package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UnsupportedConnection  extends BaseConnection{

    private static final String encodedMessage = xorDecode(toXorChars(""));
    
    public UnsupportedConnection(
            String  szHost,
            String  szPortName,
            int     nMsecToWait) throws NetworkException, java.io.IOException {
        // The host, port name and wait arguments are ignored; the exception is thrown before any
        // of them is used.
        throw new NetworkException(WDMSG.getMessage(encodedMessage));
    }

    @Override
    public SocketConnection accept() throws java.io.IOException {
        return null;
    }

    @Override
    public boolean hasData(int nTimeoutSec) throws java.io.IOException {
        return false;
    }


    @Override
    public String getHost() {
        return null;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return null;
    }

    @Override
    public int getPort() {
        return 0;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return null;
    }

    @Override
    public boolean isConnected() throws java.io.IOException {
        return false;
    }

    @Override
    public boolean isReady() throws java.io.IOException {
        return false;
    }

    @Override
    public void setTimeout(int nTaille) throws java.net.SocketException {

    }

    /**
     * A one-character input is XORed with 31 first.
     */
    private static char[] toXorChars(String  szText) {
        char[] arrBuffer = szText.toCharArray();
        if (arrBuffer.length == 1) {
            arrBuffer[0] = (char) (arrBuffer[0] ^ 31);
        }
        return arrBuffer;
    }

    /**
     * XORs each character with a key chosen by its position modulo 5, then interns the result.
     */
    private static String xorDecode(char[] arrBuffer) {
        for (int n = 0,nSize = arrBuffer.length; n < nSize; ++n) {
            int bCipher;
            switch (n % 5) {
                case 0: bCipher = 69; break;
                case 1: bCipher = 73; break;
                case 2: bCipher = 30; break;
                case 3: bCipher = 117; break;
                default: bCipher = 31; break;
            }
            arrBuffer[n] = (char) (arrBuffer[n] ^ bCipher);
        }
        return new String(arrBuffer).intern();
    }
}
