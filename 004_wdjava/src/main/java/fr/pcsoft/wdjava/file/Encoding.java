package fr.pcsoft.wdjava.file;

/**
 * Encoding class
 */
public final class Encoding
        extends ByteSignature
{
    private final String name;

    private static int maxLength = 0;

    public static final Encoding NONE = new Encoding(new byte[] {},
            decodeString(decodeChars("")));
    public static final Encoding UNSPECIFIED = new Encoding(new byte[] {},
            decodeString(decodeChars("")));
    public static final Encoding UTF16_BE = new Encoding(new byte[] {
            -2,
            -1},
            decodeString(decodeChars("")));
    public static final Encoding PLAIN = new Encoding(new byte[] {},
            decodeString(decodeChars("")));
    public static final Encoding OTHER = new Encoding(new byte[] {},
            decodeString(decodeChars("")));


    /**
     * Class constructor
     * 
     * @param pattern Byte pattern
     * @param name Encoding name
     */
    private Encoding(byte[] pattern,
                     String name)
    {
        super(pattern);
        maxLength = Math.max(maxLength,
                pattern.length);
        this.name = name;
    }


    /**
     * Getter
     * 
     * @return Encoding max signature length
     */
    public static final int getMaxLength()
    {
        return maxLength;
    }


    /**
     * Getter
     * 
     * @return Encoding name
     */
    public final String getName()
    {
        return name;
    }


    @Override
    public final String toString()
    {
        return getName();
    }


    /**
     * Getter
     * 
     * @param name Encoding name
     * @return Encoding
     */
    public static final Encoding fromName(String name)
    {
        Encoding result = null;
        name = name.toUpperCase();

        if (name.equals(NONE.name))
        {
            result = NONE;
        }
        else
        {
            if (name.equals(UTF16_BE.name))
            {
                result = UTF16_BE;
            }
            else
            {
                if (name.equals(UNSPECIFIED.name))
                {
                    result = UNSPECIFIED;
                }
                else
                {
                    if (name.equals(OTHER.name))
                    {
                        result = OTHER;
                    }
                    else
                    {
                        if (name.equals(PLAIN.name))
                        {
                            result = PLAIN;
                        }
                    }
                }
            }
        }

        return result;
    }


    /**
     * XOR-masks the first character of a short obfuscated string.
     * 
     * @param text Obfuscated text
     * @return Characters of the text
     */
    private static char[] decodeChars(String text)
    {
        char chars[] = text.toCharArray();

        if (chars.length < 2 && chars.length > 0)
        {
            chars[0] ^= 82;
        }

        return chars;
    }


    /**
     * XOR-decodes the characters with a five-value rotating key.
     * 
     * @param chars Obfuscated characters
     * @return Decoded, interned string
     */
    private static String decodeString(char[] chars)
    {
        for (int i = 0, length = chars.length; i < length; i++)
        {
            chars[i] ^= (i % 5 == 0) ? 77 : (i % 5 == 1) ? 92 : (i % 5 == 2) ? 71 : (i % 5 == 3) ? 113 : 82;
        }

        return new String(chars).intern();
    }

}
