package fr.pcsoft.wdjava.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class DigestAlgorithm extends HashAlgorithm{
  private MessageDigest    messageDigest      = null;
  /**
	 * Constructeur <br>
	 * @param  algorithmName  nom de l'algorithme
	 * @throws NoSuchAlgorithmException
	 * 
	 */
  public DigestAlgorithm(String algorithmName)
      throws NoSuchAlgorithmException {
    super(algorithmName);
    this.messageDigest=MessageDigest.getInstance(algorithmName);
  }

  /**
   * Fonction qui calculera la trace du texte passé en argument en fonction de
   * l'algorithme choisi
   * 
   * @param toDigest données à hacher
   * @return trace en bytes
   */
  @Override
  public byte[] digest(byte[] toDigest) {
    this.messageDigest.reset();
    return messageDigest.digest(toDigest);
  }
}
