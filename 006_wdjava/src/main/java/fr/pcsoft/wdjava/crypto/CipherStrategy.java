package fr.pcsoft.wdjava.crypto;

import java.io.File;

/**
 * Classe abstraite définissant le contrat pour les algorithmes de chiffrement.
 * <p>
 * Elle permet d'implémenter différentes stratégies de chiffrement
 * interchangeables (clé secrète, PBE, simple encodage).
 * <p>
 * Supporte le chiffrement de données en mémoire et de fichiers.
 */
abstract class CipherStrategy {
    /**
     * Chiffre un tableau d'octets en mémoire.
     * <p>
     * Opération synchrone qui traite l'intégralité des données d'un coup.
     * 
     * @param buff
     *            Données à chiffrer
     * @return Données chiffrées
     * @throws Exception
     *             si le chiffrement échoue
     */
    public abstract byte[] encrypt(final byte[] buff) throws Exception;

    /**
     * Déchiffre un tableau d'octets en mémoire.
     * <p>
     * Opération synchrone qui traite l'intégralité des données d'un coup.
     * 
     * @param buff
     *            Données chiffrées à déchiffrer
     * @return Données en clair
     * @throws Exception
     *             si le déchiffrement échoue
     */
    public abstract byte[] decrypt(final byte[] buff) throws Exception;

    /**
     * Chiffre un fichier vers un autre fichier.
     * 
     * @param source
     *            Fichier source à chiffrer
     * @param destination
     *            Fichier de destination pour les données chiffrées
     * @throws Exception
     *             si le chiffrement échoue
     */
    public abstract void encryptFile(final File source, final File destination) throws Exception;

    /**
     * Déchiffre un fichier vers un autre fichier.
     * 
     * @param source
     *            Fichier source chiffré
     * @param destination
     *            Fichier de destination pour les données déchiffrées
     * @throws Exception
     *             si le déchiffrement échoue
     */
    public abstract void decryptFile(final File source, final File destination) throws Exception;
}
