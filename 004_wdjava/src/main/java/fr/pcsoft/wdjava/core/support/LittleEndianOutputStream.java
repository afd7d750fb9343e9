package fr.pcsoft.wdjava.core.support;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Classe de gestion de l'écriture des données little endian dans un stream.
 */
public final class LittleEndianOutputStream extends FilterOutputStream implements ValueWriter
{
	/**
	 * Buffer utilisé par les différentes méthodes d'écriture.
	 */
	private byte buffer[] = new byte[8];
	
	public LittleEndianOutputStream(OutputStream outstream, int iStartingLength, int length)
	  throws IOException
  {
		super(outstream);
		if(iStartingLength>=0) {
	    writeInt(iStartingLength + 4 * 2);
		}
    writeInt(length);
	}

  /**
   * Constructeur de la classe.
   *
   * @param pStream  : le {@link OutputStream} où écrire les données.
   * @param length : la valeur écrite en en-tête du stream.
   * @throws IOException
   */
  public LittleEndianOutputStream(OutputStream pStream, int length)
    throws IOException
  {
    this(pStream, -1, length);
  }

	/**
	 * Ecriture d'un booléen.
	 * @param value : la valeur à écrire.
	 * @throws IOException
	 */
	public final void writeBoolean(boolean value) throws IOException {
	  writeByte(value ? 1 : 0);
	}

	/**
	 * Ecriture d'un long.
	 * @param value : la valeur à écrire.
	 * @throws IOException
	 */
	public final void writeLong(long value) throws IOException {
		buffer[0] = (byte) value;
		buffer[1] = (byte) (value >>> 8);
		buffer[2] = (byte) (value >>> 16);
		buffer[3] = (byte) (value >>> 24);
		buffer[4] = (byte) (value >>> 32);
		buffer[5] = (byte) (value >>> 40);
		buffer[6] = (byte) (value >>> 48);
		buffer[7] = (byte) (value >>> 56);
		out.write(buffer, 0, 8);
	}

	/**
	 * Ecriture d'un int.
	 * @param value : la valeur à écrire.
	 * @throws IOException
	 */
	public final void writeInt(int value) throws IOException {
	  out.write(value & 0xff);
    out.write((value >>> 8) & 0xff);
    out.write((value >>> 16) & 0xff);
    out.write((value >>> 24) & 0xff);
	}

	/**
	 * Ecriture d'un double.
	 * @param value : la valeur à écrire.
	 * @throws IOException
	 */
	public final void writeDouble(double value) throws IOException {
		writeLong(Double.doubleToLongBits(value));
	}

	/**
	 * Ecriture d'un byte.
	 * @param value : la valeur à écrire.
	 * @throws IOException
	 */
	public final void writeByte(int value) throws IOException {
		out.write(value);
	}

	/**
	 * Ecriture d'un tableau de byte.
	 * @param bytes : la valeur à écrire.
	 * @throws IOException
	 */
	public boolean writeBytes(byte bytes[], int max) throws IOException {
	  try {
      writeInt(bytes.length);
      
      if (max>0 && bytes.length>max) {
        writeInt(max);
        out.write(bytes, 0, max);
        return false;
        
      } else {
        writeInt(bytes.length);
        out.write(bytes);
        return true;
        
      }
    } catch (IOException e) {
      throw e;
    }
	}

  /**
   * Ecriture d'une chaine en UTF-8, tronquée à max octets si max > 0.
   * @param value : la valeur à écrire.
   * @param max : la taille maximale.
   * @return false si la chaine a été tronquée.
   */
  public final boolean writeString(String value, int max) throws IOException
  {
    byte b[] = value.getBytes(StandardCharsets.UTF_8);
    int nNewStreamLen = b.length;
    
    if (max>0 && nNewStreamLen>max) {
      // max requested size for the stream
      writeInt(max);
      
      // transfer buffer-> new buffer with right size
      byte[] b2 = new byte[max];
      System.arraycopy(b, 0, b2, 0, max);
      
      write(b2);
      
      return false;
    }
    
    writeInt(nNewStreamLen); 
    
    write(b); 
    
    return true;
  }
	
}
