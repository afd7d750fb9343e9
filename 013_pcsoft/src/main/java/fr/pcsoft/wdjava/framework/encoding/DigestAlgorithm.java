/*
 * Wraps a java.security.MessageDigest obtained from the algorithm name given to the constructor,
 * which also passes that name to the superclass. Each compute call hashes one whole byte array on
 * its own.
 */
package fr.pcsoft.wdjava.framework.encoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

//=========================================================================
class DigestAlgorithm extends CryptoAlgorithm
//=========================================================================
{

	private MessageDigest	digest	= null;

	/**
	 *
	 * @param pName
	 * @throws NoSuchAlgorithmException
	 */
	//=========================================================================
	public DigestAlgorithm(String pName) throws NoSuchAlgorithmException
	//=========================================================================
	{
		super(pName);
		// MessageDigest.getInstance throws NoSuchAlgorithmException for an unknown name, so
		// construction fails instead of leaving a null digest.
		digest = MessageDigest.getInstance(pName);
	}

	/**
	 * Réinitialise l'algorithme et renvoie la somme de vérification.
	 * @see fr.pcsoft.wdjava.framework.encoding.CryptoAlgorithm#compute(byte[])
	 */
	//=========================================================================
	@Override
	public byte[] compute(byte[] pData)
	//=========================================================================
	{
		// The reset drops any partial state left in the reused digest, so the result covers only
		// pData. digest(byte[]) also resets once it finishes.
		digest.reset();
		// Renvoie le hash
		return digest.digest(pData);
	}
}
