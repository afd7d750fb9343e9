/*
 * Frames byte messages over a connection whose streams and socket controls come from subclasses.
 * send and receive both check isConnected first. They then pick a framing rule by frameMode: a
 * length header before the payload, the raw payload, or the payload closed by the delimiter;
 * fixed-length frames are read with one read call. Subclass getters fill the stream fields lazily,
 * and close2 or reset empties them, so a later getter call can fetch the streams again. Mode and
 * delimiter are plain fields with no locking, and only close2 is synchronized.
 */
package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public abstract class BaseConnection {

    public static int stateFlag;
    /**
     * Upper bound on each chunk the readers allocate; frames longer than this are read in several
     * passes.
     */
    private static final int BUFFER_SIZE = 4096;

    private static final String[] encodedStrings = new String[]{
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
	};

    // Frame modes: 0 and 2 end with the delimiter, 1 is prefixed by its length, 3 has a fixed length
    protected int frameMode = 1;
    /**
     * The delimiter is turned into bytes by CalendarFactory.stringToBytes both when sending and
     * when receiving, so both ends must agree on that conversion for frames to match.
     */
    protected String   delimiter = encodedStrings[0];
    protected InputStream    inputStream      = null;
    protected OutputStream   outputStream     = null;


    /**
     * Drops the references without closing anything; call close2 first if the streams must be
     * released.
     */
    public void reset() {
        delimiter = null;
        inputStream      = null;
        outputStream     = null;
    }

    public void setMode(int nModeTrame) {
        frameMode = nModeTrame;
    }

    public void setDelimiter(String szDelimiteurTrame) {
        delimiter = szDelimiteurTrame;
    }

    public void sendWithHeader(byte[] tabBytesTrame,String szHeaderTrame,int nLongueurHeaderTrame) throws IOException{

    }

    /**
     * Closes each stream at most once and ignores close errors, so a failure on the input side
     * still lets the output side close. The fields are nulled afterwards, so a second call does
     * nothing and the subclass getters can fetch the streams again.
     */
    public synchronized void close2() throws IOException {
        if (inputStream != null){
            try{
                inputStream.close();
            }
            catch(java.io.IOException netEx){
                // ==> No matter
            }
            inputStream = null;
        }
        if (outputStream != null){
            try{
                outputStream.close();
            }
            catch(java.io.IOException netEx){
                // ==> No matter
            }
            outputStream = null;
        }
    }


    public abstract int getPort();

    public abstract String getHost();

    public abstract boolean isReady() throws java.io.IOException;

    public abstract boolean hasData(int nTimeoutSec) throws java.io.IOException;

    public abstract SocketConnection accept() throws java.io.IOException;

    public abstract void setTimeout(int nTaille) throws java.net.SocketException;

    public abstract InputStream getInputStream() throws IOException;
    public abstract OutputStream getOutputStream() throws IOException;

    public abstract boolean isConnected() throws java.io.IOException;

    /**
     * The connection check comes before the stream lookup, and both failures raise the same
     * SocketException text. An unknown frameMode raises before anything has been written.
     */
    public void send(byte[] tabTrame) throws java.io.IOException {
        if (!isConnected()) {
            throw new SocketException(WDMSG.getMessage(encodedStrings[1]));
        }
        OutputStream os = getOutputStream();
        if (os == null) {
            throw new SocketException(WDMSG.getMessage(encodedStrings[1]));
        }
        switch (frameMode) {
            case 1:
                // For a 5-byte payload this writes the text "5" followed by a fixed suffix string,
                // then the 5 bytes. On the other side, readLengthPrefixed reads that header with
                // readLine and parses it.
                os.write(CalendarFactory.stringToBytes(tabTrame.length + encodedStrings[3]));
                os.write(tabTrame);
                os.flush();
                break;
            case 3:
                os.write(tabTrame);
                os.flush();
                break;
            case 0:
            case 2:
                os.write(tabTrame);
                // The payload must not contain the delimiter bytes, since readUntilDelimiter stops
                // at the first match and nothing is escaped here.
                os.write(CalendarFactory.stringToBytes(delimiter));
                os.flush();
                break;
            default:
                throw new SocketException(encodedStrings[2]);
        }
    }

    public byte[] receive(
            int     nTimeout,
            int     nLongueurTrameFixe) throws java.io.IOException {
        if (!isConnected()) {
            throw new SocketException(WDMSG.getMessage(encodedStrings[1]));
        }
        // The timeout is set again on every call because readLengthPrefixed sets it to 0 after
        // reading its header.
        setTimeout(nTimeout);
        switch (frameMode) {
            case 2:
                // Modes 0 and 2 differ only in that mode 0 reports an error when bytes follow the
                // delimiter in the same read.
                return readUntilDelimiter(false);
            case 0:
                return readUntilDelimiter(true);
            case 1:
                return readLengthPrefixed();
            case 3:
                // Fixed-length frames take their size from the caller, not from the stream.
                return readBytes(nLongueurTrameFixe);
        }
        throw new SocketException(encodedStrings[2]);
    }

    /**
     * Reads a decimal length line, then exactly that many bytes. If the stream ends before any
     * header line, tail stays 0 and an empty array is returned. A negative length raises
     * IOException.
     */
    private byte[] readLengthPrefixed() throws IOException {
        DataInputStream dis;
        {
            InputStream is = getInputStream();
            if (is == null) {
                throw new SocketException(WDMSG.getMessage(encodedStrings[1]));
            }
            dis = new DataInputStream(is);
        }
        int tail = 0;
        String lenStr = dis.readLine();
        if (lenStr != null) {
            tail = CalendarFactory.parseInt(lenStr);
        }
        // After the header the timeout becomes 0, which SocketConnection passes to setSoTimeout as
        // an unlimited wait, so the caller's timeout does not bound the payload read.
        setTimeout(0);
        if (tail < 0) {
            throw new IOException();
        }
        // The frame is read in chunks so that memory grows only with the bytes actually received
        byte[] buf = new byte[Math.min(tail, BUFFER_SIZE)];
        ByteArrayOutputStream frame = new ByteArrayOutputStream(buf.length);
        int remaining = tail;
        // For tail 10000 the loop reads chunks of 4096, 4096 and 1808. readFully throws
        // EOFException if the stream ends before a chunk is complete.
        while (remaining > 0) {
            int chunk = Math.min(remaining, buf.length);
            dis.readFully(buf, 0, chunk);
            frame.write(buf, 0, chunk);
            remaining -= chunk;
        }
        return frame.toByteArray();
    }

    /**
     * Collects bytes until the whole delimiter sequence is seen and returns them without it; at
     * end of stream it returns what it has gathered. The delimiter must convert to at least one
     * byte, because scratch[0] is read before the loop. Example with delimiter XY and a single
     * read of "abXYcd": the match completes at i 3 and only ab is returned.
     */
    private byte[] readUntilDelimiter(boolean init) throws IOException {
        ByteArrayOutputStream baos = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(getInputStream());
            if (bis == null) {
                throw new SocketException(WDMSG.getMessage(encodedStrings[1]));
            }
            byte[] buf;
            baos = new ByteArrayOutputStream();
            buf = new byte[BUFFER_SIZE];
            byte[] tmp = null;
            byte[] scratch = CalendarFactory.stringToBytes(delimiter);
            // Number of delimiter bytes matched so far, kept from one read to the next
            int pos = 0;
            byte c = scratch[pos];
            int n, i;
            boolean b = false;
            // Marking before each read lets reset go back to the start of the current buffer once
            // a match ends inside it.
            bis.mark(buf.length);
            int nCptMotifRecherche;
            while ((n = bis.read(buf, 0, buf.length)) >= 0) {
                for (i = 0; i < n; ++i) {
                    if (buf[i] == c) {
                        ++pos;
                        if (pos < scratch.length) {
                            c = scratch[pos];
                        } else {
                            b = true;
                            // Index in buf of the last delimiter byte.
                            nCptMotifRecherche = i;
                            if (nCptMotifRecherche < n - 1) {
                                // Bytes read past the delimiter are given back to the stream
                                if (init) {
                                    byte[] buffer = new byte[n];
                                    System.arraycopy(buf, 0, buffer, 0, n);
                                    // Mode 0 only reports the whole buffer, trailing bytes
                                    // included, through WDErreurManager; reading then goes on
                                    // normally.
                                    WDErreurManager.reportError(WDMSG.formatMessage(encodedStrings[4], CalendarFactory.bytesToString(buffer)));
                                }
                                bis.reset();
                                // skip of the index plus one lands just after the delimiter. In
                                // the "abXYcd" example, reset then skip 4 leaves cd unread in this
                                // BufferedInputStream.
                                bis.skip(nCptMotifRecherche + 1);
                            }
                            break;
                        }
                    } else if (pos > 0) {
                        if (tmp != null) {
                            baos.write(tmp);
                            tmp = null;
                        }
                        pos = 0;
                        c = scratch[pos];
                    }
                }
                // After the for loop runs to its end, i equals n; after the break it is the index
                // of the final delimiter byte.
                nCptMotifRecherche = i;
                bis.mark(buf.length);
                if (b) {
                    // Writes the data before the delimiter, whose length is the index of the last
                    // delimiter byte minus the delimiter length plus one. If the delimiter began
                    // in the previous read, this length is 0 or less and nothing is written.
                    // Example: reads "abX" then "Yc" give ab.
                    baos.write(buf, 0, Math.max(0, nCptMotifRecherche - pos + 1));
                    break;
                }
                // A partial match at the end of the buffer is held back in tmp, copied from the
                // delimiter bytes, and the same number of bytes is left out of the write below.
                if (pos > 0) {
                    tmp = new byte[pos];
                    System.arraycopy(scratch, 0, tmp, 0, pos);
                }
                baos.write(buf, 0, Math.max(0, n - pos));
            }
            return baos.toByteArray();
        } finally {
            if (baos != null)
                baos.close();
        }
    }

    /**
     * Returns at most len bytes from one read call, which may deliver fewer than asked; the array
     * is then trimmed to the count read. A len of zero or less and end of stream both yield null
     * rather than an empty array.
     */
    private byte[] readBytes(int len) throws IOException {
        if (len <= 0) {
            return null;
        }
        BufferedInputStream bis = new BufferedInputStream(getInputStream());
        if (bis == null) {
            throw new SocketException(WDMSG.getMessage(encodedStrings[1]));
        }
        byte[] tmp = new byte[len];
        int n = bis.read(tmp, 0, tmp.length);
        if (n < 0) {
            return null;
        }
        if (n < len) {
            byte[] tmp1 = new byte[n];
            System.arraycopy(tmp, 0, tmp1, 0, n);
            tmp = tmp1;
        }
        return tmp;
    }

    /**
     * A one-character input is XORed with 4 first; inputs of any other length pass through
     * unchanged to xorDecode.
     */
    private static char[] toXorChars(String  szText) {
        char[] arrBuffer = szText.toCharArray();
        if (arrBuffer.length == 1) {
            arrBuffer[0] = (char) (arrBuffer[0] ^ 4);
        }
        return arrBuffer;
    }

    /**
     * XORs each character with a key chosen by its position modulo 5, then interns the result so
     * equal decoded strings share one instance.
     */
    private static String xorDecode(char[] arrBuffer) {
        for (int n = 0,nSize = arrBuffer.length; n < nSize; ++n) {
            int bCipher;
            switch (n % 5) {
                case 0: bCipher = 105; break;
                case 1: bCipher = 119; break;
                case 2: bCipher = 109; break;
                case 3: bCipher = 28; break;
                default: bCipher = 4; break;
            }
            arrBuffer[n] = (char) (arrBuffer[n] ^ bCipher);
        }
        return new String(arrBuffer).intern();
    }
}
