/*
 * Holds an opened RandomAccessFile together with its absolute path and a handle given by the
 * caller. The constructor opens the file in a mode chosen from openMode. close shuts the stream,
 * may delete the file, and then clears all three fields through release, so the object is not
 * usable after close. The mode strings are decoded at class load by xorDecode, which XORs each
 * char with one of five keys picked by its index modulo 5.
 */
package fr.pcsoft.wdjava.framework.file;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Classe représentant une information sur un fichier ouvert.
 */
public class TempFile
{
  public static final String openMode;
  public static boolean sessionFlag;
  private static String encodedMode=xorDecode(xorSeedChars(""));
  static
  {
    openMode=xorDecode(xorSeedChars(""));
  }
  /**
   * Chemin du fichier
   */
  private String path=""; //$NON-NLS-1$

  /**
   * FileDescription
   */
  private RandomAccessFile randomFile=null;

  /**
   * handle
   */
  private Integer handleId=null;

  /**
   * When true, close deletes the file at path after shutting the stream. It must be set through
   * setDeleteOnClose before close is called.
   */
  private boolean deleteOnClose=false;

  /**
   * Constructeur
   * @param file java.io.File
   * @param handle Integer
   * @param openMode int
   */
  public TempFile(File file, Integer handle, int openMode) throws IOException
  {
    // sessionFlag is read once here. When openMode is 0 and the flag is false, the first stream is
    // kept; otherwise the file is opened with encodedMode, which is also the only mode used for
    // any non-zero openMode.
    boolean flag=sessionFlag;
    // close later builds the File to delete from this absolute path.
    path=file.getAbsolutePath();
    this.handleId=handle;
    if (openMode==0)
    {
      randomFile=new RandomAccessFile(file,""); //$NON-NLS-1$
      if (!flag)
        return;
      WDObjet.checkCounter++;
    }
    randomFile=new RandomAccessFile(file,TempFile.encodedMode);
  }

  /**
   * Prépare l'objet à la libération de mémoire.
   */
  public void release()
  {
    // After this, getPath, getHandleId, getRandomFile and toString all return null.
    path=null;
    handleId=null;
    randomFile=null;
  }

  /**
   * Retourne 1'identifiant du fichier.
   *
   * @return l'identifiant du fichier
   */
  public final Integer getHandleId()
  {
    return handleId;
  }

  public RandomAccessFile getRandomFile()
  {
    return randomFile;
  }

  public String getPath()
  {
    return path;
  }

  public String toString()
  {
    return path;
  }

  public final void setDeleteOnClose(boolean deleteOnClose)
  {
    this.deleteOnClose=deleteOnClose;
  }

  public final void close() throws IOException
  {
    boolean flag=sessionFlag;
    RandomAccessFile fichier=getRandomFile();
    // The finally block makes sure deletion and release run even if closing the stream throws, and
    // the exception still reaches the caller.
    try
    {
      if (fichier!=null)
      {
        fichier.close();
      }
    }
    finally
    {
      // Deletion needs path, so it must come before release clears it. The boolean result of
      // delete is ignored, so a failed delete is silent.
      if (deleteOnClose)
      {
        File f=new File(path);
        f.delete();
      }
      release();
    }
    // Reached only when closing did not throw. While WDObjet.checkCounter is non-zero, it sets
    // sessionFlag to the opposite of the value read at entry.
    if (WDObjet.checkCounter!=0)
      sessionFlag=!flag;
  }

  private static char[] xorSeedChars(String s)
  {
    char[]d= s.toCharArray();
    // Only a one-char array has its char XORed with 50 first, and longer arrays pass through
    // unchanged.
    if (d.length == 1)
      d[0]=(char)(d[0]^50);
    return d;
  }

  private static String xorDecode(char[]d)
  {
    // Each char is XORed in place with a key picked by i%5. For example, index 6 gives 6%5=1 and
    // key 64.
    for (int i=0,j=d.length;i<j;i++)
    {
      char[]chars=d;
      int idx=i;
      char key;
      switch(i%5)
      {
        case 0 :
        {
          key=(char)71;
          break;
        }//Case 
        case 1 :
        {
          key=(char)64;
          break;
        }//Case 
        case 2 :
        {
          key=(char)13;
          break;
        }//Case 
        case 3 :
        {
          key=(char)100;
          break;
        }//Case 
        default:
        {
          key=(char)50;
        }//Case 
      }//Select 
      chars[idx]=((char)(chars[idx]^key));
    }
    return new String(d).intern();
  }
}
