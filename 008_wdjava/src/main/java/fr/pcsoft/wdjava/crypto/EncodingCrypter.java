/*
 * Crypter with no key or cipher: encrypt and decrypt pass blocks through TextFormat.encode and
 * TextFormat.decode, the same text form the other crypters wrap their ciphertext in.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.charset.TextFormat;

import java.io.File;

class EncodingCrypter extends Crypter {

	@Override
	public byte[] encrypt(byte[] bloc) throws Exception {
		return TextFormat.encode(bloc);
	}

	@Override
	public byte[] decrypt(byte[] bloc) throws Exception {
		return TextFormat.decode(bloc);
	}

	@Override
	public void encryptFile(File source, File destination) throws Exception {
				
	}

	@Override
	public void decryptFile(File source, File destination) throws Exception {
		
	}

}
