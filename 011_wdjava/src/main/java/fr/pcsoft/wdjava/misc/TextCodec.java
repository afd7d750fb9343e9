/*
 * Common contract for the codecs: a string encrypt/decrypt pair and a file-to-file pair, each of
 * which may throw any Exception.
 */
package fr.pcsoft.wdjava.misc;

import java.io.File;

abstract class TextCodec {
	
	abstract public String encrypt(String toEncrypt) throws Exception ;
	
	abstract public String decrypt(String toDecrypt) throws Exception ;
	
	abstract public void encryptFile(File fileIn, File fileOut) throws Exception ;
	
	abstract public void decryptFile(File fileIn, File fileOut) throws Exception ;

}
