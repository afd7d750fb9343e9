package fr.pcsoft.wdjava.crypto;

abstract class HashAlgorithm {
	protected     String      algorithm                   = "";

	public HashAlgorithm(String algo) {
		this.algorithm = algo;
	}

	/**
	 * Fonction qui calculera la trace du texte passé en argument en fonction de
	 * l'algorithme choisi
	 */
	public abstract byte[] digest(byte[] toDigest);

	public String getAlgorithm() {
		return this.algorithm;
	}
}
