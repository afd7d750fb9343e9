package fr.pcsoft.wdjava.file;

/**
 * Base byte pattern class
 */
public class ByteSignature
{
    private final byte[] bytes;


    /**
     * ByteSignature constructor
     * 
     * @param bytes Byte pattern
     */
    protected ByteSignature(byte[] bytes)
    {
        this.bytes = bytes;
    }


    /**
     * Getter
     * 
     * @return Signature length
     */
    public final int length()
    {
        return bytes.length;
    }


    /**
     * Check signature
     * 
     * @param prefix Prefix pattern to check
     * @return Pattern matches signature
     */
    public final boolean matchesPrefix(byte[] prefix)
    {
        boolean result = false;
        if (prefix != null && prefix.length >= bytes.length)
            result = true;

        int length = bytes.length;
        for (int i = 0; result && i < length; i++)
        {
            if (bytes[i] != prefix[i])
            {
                result = false;
            }
        }

        return result;
    }


    /**
     * Getter
     * 
     * @return Byte pattern
     */
    public final byte[] getBytes()
    {
        byte[] copy = new byte[bytes.length];
        System.arraycopy(bytes,
                0,
                copy,
                0,
                bytes.length);
        return copy;
    }

}
