/*
 * Wraps one open RandomAccessFile together with its absolute path, a caller-supplied mode, the
 * encoding name of any BOM found at the start of the file, and a delete-on-close flag. The
 * constructor opens the file first and then asks PathResolver.detectBom for the BOM, so m_encoding
 * stays null when no BOM is found. close() is the end of the handle's life: it closes the file,
 * deletes it if setDeleteOnClose(true) was called, then clears every field so later getters return
 * null.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileHandle
{
  private String m_path = "";
  private RandomAccessFile m_file = null;
  /**
   * Kept as given and only handed back by getMode(); nothing in this class reads its value.
   */
  private Integer m_mode = null;
  private boolean m_deleteOnClose = false;
  private String m_encoding = null;
  
  
  private static final String writeMode = xorToString(toXorChars(""));

  public FileHandle(File p_file,Integer p_mode, int p_access)
      throws IOException
  {
    super();
    m_path = p_file.getAbsolutePath();
    m_mode = p_mode;
    // An access value of 0 opens the file with the literal mode; any other value opens it with
    // writeMode.
    if(p_access==0)
      m_file = new RandomAccessFile(p_file,"");
    else
    {
      m_file = new RandomAccessFile(p_file,writeMode);
    }
    final Bom bom = PathResolver.detectBom(p_file);
    if(bom != null) {
    	m_encoding = bom.getEncodingName();
    }
  }
  
  /**
   * Nulls the path, mode, file and encoding but leaves m_deleteOnClose as it was.
   */
  public void clear()
  {
    m_path = null;
    m_mode = null;
    m_file = null;
    m_encoding = null;
  }

  public final Integer getMode()
  {
    return m_mode;
  }

  public final RandomAccessFile getFile()
  {
    return m_file;
  }
  
  public final String getPath()
  {
    return m_path;
  }
  
  public final String getEncoding() {
  	return m_encoding;
  }
  
  public String toString() {
    return m_path;
  }

  public final void setDeleteOnClose(boolean p_deleteOnClose)
  {
    m_deleteOnClose = p_deleteOnClose;
  }
  
  public final void close()
      throws IOException
  {
    // Because getFile() is null after a first close, a second call skips the RandomAccessFile
    // close.
    try {
      final RandomAccessFile file = getFile();
      if(file!=null)
        file.close();
    } finally {
      // Runs in finally so the file is deleted even when close() throws, and before clear()
      // because clear() nulls m_path.
      if(m_deleteOnClose) {
        new File(m_path).delete();
      }
      clear();
    }
  }
  
  private static char[] toXorChars(String p_string) {
    final char[] chars= p_string.toCharArray();
    if(chars.length<2)
      chars[0] ^= (char)0x14;
    return chars;
  }
  
  /**
   * XORs each char with a key that cycles every five positions, writes the result back into the
   * same array, and interns the resulting string.
   */
  private static String xorToString(char[] p_xorChars) {
    char[] xorChars = p_xorChars;
    for(int i=0,j=xorChars.length;i<j;i++) {
      char c = xorChars[i];
      switch(i%5) {
        case 0: c ^= (char)'+'; break;
        case 1: c ^= (char)'s'; break;
        case 2: c ^= (char)'e'; break;
        case 3: c ^= (char)'h'; break;
        default: c ^= (char)'\u0014';
      }
      xorChars[i] = c;
    }
    return new String(xorChars).intern();
  }

}
