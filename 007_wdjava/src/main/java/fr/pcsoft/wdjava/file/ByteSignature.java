package fr.pcsoft.wdjava.file;

/**
 * Gestion d'un Signature binaire simple avec comme opération basique: la comparaison
 *
 */
public class ByteSignature
{
	private final byte[] m_signature;

	protected ByteSignature(byte[] p_signature)
	{
		super();
		m_signature = p_signature;
	}

	/**
	 * @return longueur de la Signature
	 */
	public final int getLength()
	{
		return m_signature.length;
	}

	/**
	 * Vérification d'un signature binaire avec une autre
	 * 
	 * @param p_bytes bytes à comparer
	 * @return {@code true} si vrai {@code false} sinon
	 */
	public final boolean matches(byte[] p_bytes)
	{
		if(p_bytes == null || p_bytes.length < m_signature.length)
			return false;
		for(int i = 0, j = m_signature.length; i < j; i++)
		{
			if(m_signature[i] != p_bytes[i])
				return false;
		}
		return true;
	}

	/**
	 * Retourne une représentation interne de la Signature binaire sous
	 * forme d'un nouveau byte[].
	 * 
	 * @return signature
	 */
	public final byte[] getBytes()
	{
		final byte[] signature = new byte[m_signature.length];
		System.arraycopy(m_signature,0,signature,0,m_signature.length);
		return signature;
	}

}
