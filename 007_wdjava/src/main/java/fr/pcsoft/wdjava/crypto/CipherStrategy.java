/*
 * Common contract for strategies that encrypt and decrypt byte arrays in memory, and whole files
 * from a source to a destination.
 */
package fr.pcsoft.wdjava.crypto;

import java.io.File;

abstract class CipherStrategy
{
	public abstract byte[] encrypt(byte[] planTexte) throws Exception;

	public abstract byte[] decrypt(byte[] encoded) throws Exception;

	public abstract void encryptFile(File sourceFile, File destinationFile) throws Exception;

	public abstract void decryptFile(File sourceFile, File destinationFile) throws Exception;
}
