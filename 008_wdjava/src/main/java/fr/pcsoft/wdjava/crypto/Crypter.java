/*
 * Abstract contract shared by the crypters: encrypt or decrypt a byte block, or transform a source
 * file into a destination file.
 */
package fr.pcsoft.wdjava.crypto;

import java.io.File;

abstract class Crypter {
	public abstract byte[] encrypt(byte[] bloc) throws Exception;
	public abstract byte[] decrypt(byte[] bloc) throws Exception;
	public abstract void encryptFile(File source,File destination) throws Exception;
	public abstract void decryptFile(File source,File destination) throws Exception;
	
}
