/*
 * Strategy that runs no cipher: encrypt and decrypt only pass the bytes through StringUtil.encode
 * and StringUtil.decode, and both file methods do nothing, leaving the destination untouched.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.util.StringUtil;

import java.io.File;

class PassThroughCipherStrategy extends CipherStrategy
{
	@Override
	public byte[] encrypt(final byte[] planTexte)
		throws Exception
	{
		return StringUtil.encode(planTexte);
	}

	@Override
	public byte[] decrypt(final byte[] encoded)
		throws Exception
	{
		return StringUtil.decode(encoded);
	}

	@Override
	public void encryptFile(final File sourceFile, final File destinationFile)
		throws Exception
	{
	}

	@Override
	public void decryptFile(final File sourceFile, final File destinationFile)
		throws Exception
	{
	}
}
