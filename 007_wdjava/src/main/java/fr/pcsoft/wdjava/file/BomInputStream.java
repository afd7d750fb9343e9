package fr.pcsoft.wdjava.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * InputStream wrapper qui gère la détection des BOM en début de flux.
 * Permet la détection du type d'encodage utilisé, et offre la possibilité 
 * de skipper cette portion de la stream via l'appel à {@code skipBom()}. 
 */
public class BomInputStream extends InputStream
{
  private final PushbackInputStream is;
  private final Bom bom;
  private boolean bomSkipped = false;

  /**
   * @param inner contenu stream original
   * @throws NullPointerException
   * @throws IOException
   */
  public BomInputStream (InputStream inner)
      throws NullPointerException, IOException
  {
    this.is = new PushbackInputStream(inner,Bom.getMaxLength());
    final byte buffer[] = new byte[Bom.getMaxLength()];
    final int read = this.is.read(buffer);
    switch(read)
    {
      case 4:
        if(Bom.UTF32.matches(buffer))
        {
          this.bom = Bom.UTF32;
          break;
        }
        else if(Bom.UTF32BE.matches(buffer))
        {
          this.bom = Bom.UTF32BE;
          break;
        }
      case 3:
        if(Bom.ANSI.matches(buffer))
        {
          this.bom = Bom.ANSI;
          break;
        }
      case 2:
        if(Bom.UTF8.matches(buffer))
        {
          this.bom = Bom.UTF8;
          break;
        }
        else if(Bom.UTF32BE.matches(buffer))
        {
          this.bom = Bom.UTF16BE;
          break;
        }
      default:
        this.bom = null;
        break;
    }
    if(read>0)
    {
      this.is.unread(buffer,0,read);
    }
  }

  /**
   * Retourne la représentation du type de contenu (null si non typé)
   *
   * @return Bom le bom (null si non)
   */
  public final Bom getBom()
  {
    return this.bom;
  }

  /**
   * Ceci va libérer le bom du flux dans le cas où un bom aurait bien été
   * détecté (une seule fois).
   *
   * @return l'instance de la {@code BomInputStream}
   * @throws IOException
   */
  public final BomInputStream skipBom()
      throws IOException
  {
    if(!this.bomSkipped)
    {
      if(this.bom!=null)
      {
        this.is.skip(this.bom.getBytes().length);
        this.bomSkipped = true;
      }
    }
    return this;
  }

  @Override
  public int read()
      throws IOException
  {
    return this.is.read();
  }

  @Override
  public int read(byte b[])
      throws IOException,NullPointerException
  {
    return this.is.read(b,0,b.length);
  }

  @Override
  public int read(byte b[],int off,int len)
      throws IOException,NullPointerException
  {
    return this.is.read(b,off,len);
  }

  @Override
  public long skip(long n)
      throws IOException
  {
    return this.is.skip(n);
  }

  @Override
  public int available()
      throws IOException
  {
    return this.is.available();
  }

  @Override
  public void close()
      throws IOException
  {
    this.is.close();
  }

  @Override
  public synchronized void mark(int readlimit)
  {
    this.is.mark(readlimit);
  }

  @Override
  public synchronized void reset()
      throws IOException
  {
    this.is.reset();
  }

  @Override
  public boolean markSupported()
  {
    return this.is.markSupported();
  }
}
