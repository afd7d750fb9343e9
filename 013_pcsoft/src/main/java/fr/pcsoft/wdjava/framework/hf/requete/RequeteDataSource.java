package fr.pcsoft.wdjava.framework.hf.requete;

/**
 * Contract for requete data sources in the HF framework.
 */
public interface RequeteDataSource {
    /**
     * Returns the fichier name.
     *
     * @param fileIndex index of the fichier
     * @return the fichier name
     */
    String getNomFichier(int fileIndex);

    /**
     * Returns the fichier alias.
     *
     * @param fileIndex index of the fichier
     * @return the fichier alias
     */
    String getAliasFichier(int fileIndex);

    /**
     * Returns the original code SQL.
     *
     * @return the original SQL code
     */
    String getCodeSQLOriginal();

    /**
     * Returns the logical name.
     *
     * @return the logical name
     */
    String getNomLogique();

    /**
     * Releases the internal resources.
     */
    public void release();
}
