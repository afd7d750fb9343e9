package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * File descriptor class
 */
public class OpenedFile
{
    private String path = "";
    private RandomAccessFile file = null;
    private Integer ownerId = null;
    private boolean deleteOnClose = false;
    private String format = null;

    private static final String accessMode = decodeString(decodeChars(""));


    /**
     * Class constructor
     * 
     * @param path File path
     * @param ownerId Owner file id
     * @param mode 0 or any other value, selects the access mode of the file
     * @throws java.io.IOException Underlying RandomAccessFile throws an IOException
     */
    public OpenedFile(File path,
                      Integer ownerId,
                      int mode)
            throws java.io.IOException
    {
        this.path = path.getAbsolutePath();
        this.ownerId = ownerId;
        if (mode == 0)
        {
            this.file = new RandomAccessFile(path,
                    "");
        }
        else
        {
            this.file = new RandomAccessFile(path,
                    accessMode);
        }

        Encoding encodingClass = WDFileUtils.detectEncoding(path);
        if (encodingClass != null)
            this.format = encodingClass.getName();
    }


    /**
     * Nullify properties.
     */
    public void clear()
    {
        path = null;
        ownerId = null;
        file = null;
        format = null;
    }


    /**
     * Getter.
     *
     * @return Owner file id
     */
    public final Integer getId()
    {
        return ownerId;
    }


    /**
     * Getter.
     *
     * @return RandomAccessFile
     */
    public final RandomAccessFile getFile()
    {
        return file;
    }


    /**
     * Getter.
     *
     * @return File path
     */
    public final String getPath()
    {
        return path;
    }


    /**
     * Getter.
     *
     * @return File format
     */
    public final String getFormat()
    {
        return format;
    }


    @Override
    public String toString()
    {
        return path;
    }


    /**
     * Sets the deleteOnClose property.
     *
     * @param deleteOnClose the deleteOnClose to set
     */
    public final void setDeleteOnClose(boolean deleteOnClose)
    {
        this.deleteOnClose = deleteOnClose;
    }


    /**
     * Closes the file
     * 
     * @throws IOException Error while closing the underlying RandomAccessFile
     */
    public final void close()
            throws IOException
    {
        try
        {
            RandomAccessFile f = this.getFile();
            if (f != null)
                f.close();
        }
        finally
        {
            if (this.deleteOnClose)
                new File(this.path).delete();
            clear();
        }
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

        if (chars.length < 2)
        {
            chars[0] ^= 54;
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
            chars[i] ^= (i % 5 == 0) ? 104 : (i % 5 == 1) ? 71 : (i % 5 == 2) ? 5 : (i % 5 == 3) ? 67 : 54;
        }

        return new String(chars).intern();
    }
}
