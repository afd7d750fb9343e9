package fr.pcsoft.wdjava.framework.encoding;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Un InputStream décoré pour déterminer le ByteOrderMark de flux.
 *
 * L'ordre des octets est déterminé en cherchant la nomenclature au début du flux ; si aucune n'est trouvée l'encodage est null.
 *
 */
//=========================================================================
public class BomInputStream extends InputStream
//=========================================================================
{
	private final PushbackInputStream	pushbackStream;
	private final ByteOrderMark			encoding;
	private boolean						bomSkipped	= false;

	/**
	 * Construit un {@code BomInputStream} pour le contenu du flux d'entrée spécifié.
	 *
	 * @param delegate le flux d'entrée à décorer
	 * @throws IOException en cas d'erreur sur le flux d'entrée
	 */
	//=========================================================================
	public BomInputStream(final InputStream delegate) throws NullPointerException, IOException
	//=========================================================================
	{
		pushbackStream = new PushbackInputStream(delegate, ByteOrderMark.getMaxLength());

		final byte bom[] = new byte[ByteOrderMark.getMaxLength()];
		final int read = pushbackStream.read(bom);
		switch (read)
		{
			case 4:
			{
				if (ByteOrderMark.UTF_32_LE.matches(bom))
				{
					encoding = ByteOrderMark.UTF_32_LE;
					break;
				}

				if (ByteOrderMark.UTF_32_BE.matches(bom))
				{
					encoding = ByteOrderMark.UTF_32_BE;
					break;
				}
			}
			case 3:
			{
				if (ByteOrderMark.UTF_8.matches(bom))
				{
					encoding = ByteOrderMark.UTF_8;
					break;
				}
			}
			case 2:
			{
				if (ByteOrderMark.UTF_16_LE.matches(bom))
				{
					encoding = ByteOrderMark.UTF_16_LE;
					break;
				}
				if (ByteOrderMark.UTF_32_BE.matches(bom))
				{
					encoding = ByteOrderMark.UTF_16_BE;
					break;
				}
			}
			default:
			{
				encoding = null;
				break;
			}
		}
		if (read > 0)
		{
			pushbackStream.unread(bom, 0, read);
		}
	}

	//=========================================================================
	public final ByteOrderMark getEncoding()
	//=========================================================================
	{
		return encoding;
	}

	/**
	 * Saute l'éventuelle nomenclature du flux d'entrée. Cette méthode peut être appelée autant de fois qu'on le souhaite mais n'a pas d'effet si aucune nomenclature
	 * n'existe.
	 *
	 * @return Le BomInputStream.
	 * @throws IOException
	 */
	//=========================================================================
	public final BomInputStream skipBom() throws IOException
	//=========================================================================
	{
		if (!bomSkipped)
		{
			if (encoding != null)
			{
				pushbackStream.skip(encoding.getBytes().length);
				bomSkipped = true;
			}
		}
		return this;
	}

	/**
	 * @see java.io.InputStream#read()
	 */
	//=========================================================================
	@Override
	public int read() throws IOException
	//=========================================================================
	{
		return pushbackStream.read();
	}

	/**
	 * Lit un tableau de bytes à partir de ce flux.
	 * @param pBytes
	 * @return
	 * @throws IOException
	 * @throws NullPointerException
	 */
	//=========================================================================
	@Override
	public int read(byte pBytes[]) throws IOException, NullPointerException
	//=========================================================================
	{
		return pushbackStream.read(pBytes, 0, pBytes.length);
	}

	/**
	 * @see java.io.InputStream#read(byte[], int, int)
	 */
	//=========================================================================
	@Override
	public int read(byte pDestinationBuffer[], int pInOffset, int pByteCount) throws IOException, NullPointerException
	//=========================================================================
	{
		return pushbackStream.read(pDestinationBuffer, pInOffset, pByteCount);
	}

	/**
	 * @see java.io.InputStream#skip(long)
	 */
	//=========================================================================
	@Override
	public long skip(long pIByteCount) throws IOException
	//=========================================================================
	{
		return pushbackStream.skip(pIByteCount);
	}

	/**
	 * @see java.io.InputStream#available()
	 */
	//=========================================================================
	@Override
	public int available() throws IOException
	//=========================================================================
	{
		return pushbackStream.available();
	}

	/**
	 * @see java.io.InputStream#close()
	 */
	//=========================================================================
	@Override
	public void close() throws IOException
	//=========================================================================
	{
		pushbackStream.close();
	}

	/**
	 * @see java.io.InputStream#mark(int)
	 */
	//=========================================================================
	@Override
	public synchronized void mark(int pLimit)
	//=========================================================================
	{
		pushbackStream.mark(pLimit);
	}

	/**
	 * @see java.io.InputStream#reset()
	 */
	//=========================================================================
	@Override
	public synchronized void reset() throws IOException
	//=========================================================================
	{
		pushbackStream.reset();
	}

	/**
	 * @see java.io.InputStream#markSupported()
	 */
	//=========================================================================
	@Override
	public boolean markSupported()
	//=========================================================================
	{
		return pushbackStream.markSupported();
	}

}
