/*
 * Wraps an input stream, peeks at its first bytes when constructed to find a known byte order
 * mark, then pushes those bytes back so reading still starts at the true beginning of the data.
 * The detected Encoding, or null, is reported by getBom, and skipBom drops exactly that many bytes
 * once. Every other InputStream method forwards to the internal pushback stream, so mark, reset,
 * skip and available follow its rules.
 */
package fr.pcsoft.wdjava.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Byte order mark detecting stream
 */
public class BomDetectingInputStream
        extends InputStream
{
    /**
     * Fixed at construction; null when the stream was empty, too short or matched no signature.
     */
    private final Encoding bom;
    private final PushbackInputStream stream;
    /**
     * Keeps repeated skipBom calls from skipping the mark twice; it stays false while bom is null.
     */
    private boolean bomSkipped = false;


    /**
     * Class constructor
     * 
     * @param stream Input stream
     * @throws IOException Error while reading the stream
     */
    public BomDetectingInputStream(InputStream stream)
            throws NullPointerException,
            IOException
    {
        // Pushback capacity equals the longest signature so every peeked byte can be unread. With
        // the signatures in Encoding the longest is the two-byte UTF16_BE mark, giving a capacity
        // of 2.
        this.stream = new PushbackInputStream(stream,
                Encoding.getMaxLength());

        byte buffer[] = new byte[Encoding.getMaxLength()];
        // One read may return fewer bytes than the buffer holds; an empty stream returns -1 and
        // leads to a null bom.
        int c = this.stream.read(buffer);
        if (c > 0)
        {
            // The byte count picks which signatures are tried, and within a case the first
            // signature that is a prefix of the buffer wins, so the order of the checks decides
            // the result. Any other count, such as a single byte, gives null.
            switch (c)
            {
                case 2 :
                    if (Encoding.UNSPECIFIED.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.UNSPECIFIED;
                    }
                    else if (Encoding.OTHER.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.UTF16_BE;
                    }
                    else
                    {
                        this.bom = null;
                    }
                    break;

                case 3 :
                    if (Encoding.NONE.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.NONE;
                    }
                    else if (Encoding.UNSPECIFIED.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.UNSPECIFIED;
                    }
                    else if (Encoding.OTHER.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.UTF16_BE;
                    }
                    else
                    {
                        this.bom = null;
                    }
                    break;

                case 4 :
                    if (Encoding.PLAIN.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.PLAIN;
                    }
                    else if (Encoding.OTHER.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.OTHER;
                    }
                    else if (Encoding.NONE.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.NONE;
                    }
                    else if (Encoding.UNSPECIFIED.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.UNSPECIFIED;
                    }
                    else if (Encoding.OTHER.matchesPrefix(buffer))
                    {
                        this.bom = Encoding.UTF16_BE;
                    }
                    else
                    {
                        this.bom = null;
                    }
                    break;

                default :
                    this.bom = null;
            }
        }
        else
        {
            this.bom = null;
        }

        // Returns only the c bytes actually read, in their original order; without this the first
        // bytes of the stream would be lost to later reads.
        if (c > 0)
        {
            this.stream.unread(buffer,
                    0,
                    c);
        }
    }


    /**
     * Getter
     * 
     * @return Input stream byte order mark
     */
    public final Encoding getBom()
    {
        return bom;
    }


    /**
     * Skips the detected byte order mark
     * 
     * @return Self
     * @throws IOException Error while skipping bytes
     */
    public final BomDetectingInputStream skipBom()
            throws IOException
    {
        if (!bomSkipped)
        {
            if (bom != null)
            {
                // Skips from the current position, so it must be called before any read to drop
                // the mark rather than content; for UTF16_BE this skips 2 bytes.
                stream.skip(bom.getBytes().length);
                bomSkipped = true;
            }
        }

        return this;
    }


    @Override
    public int read()
            throws IOException
    {
        return stream.read();
    }


    @Override
    public int read(byte buffer[])
            throws IOException,
            NullPointerException
    {
        // Passes the whole buffer range on; a null buffer throws NullPointerException on
        // buffer.length.
        return stream.read(buffer,
                0,
                buffer.length);
    }


    @Override
    public int read(byte buffer[],
                    int offset,
                    int length)
            throws IOException,
            NullPointerException
    {
        return stream.read(buffer,
                offset,
                length);
    }


    @Override
    public long skip(long param)
            throws IOException
    {
        return stream.skip(param);
    }


    @Override
    public int available()
            throws IOException
    {
        return stream.available();
    }


    @Override
    public void close()
            throws IOException
    {
        // PushbackInputStream.close also closes the wrapped stream passed to the constructor.
        stream.close();
    }


    @Override
    public synchronized void mark(int length)
    {
        stream.mark(length);
    }


    @Override
    public synchronized void reset()
            throws IOException
    {
        stream.reset();
    }


    @Override
    public boolean markSupported()
    {
        // PushbackInputStream reports false, and its mark does nothing while reset throws
        // IOException, so callers cannot rewind this wrapper.
        return stream.markSupported();
    }

}
