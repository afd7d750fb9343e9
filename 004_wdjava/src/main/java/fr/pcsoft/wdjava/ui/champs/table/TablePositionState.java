package fr.pcsoft.wdjava.ui.champs.table;

/**
 * interface d'action à réaliser lors de la position dans la table.
 */
public interface TablePositionState extends TableColumnsApi {
    /**
     * méthode sauvant la position dans la table.
     *
     * @return la position sauvée.
     */
    int sauverPosition();

    /**
     * Fonction Restaurer la position dans la table.
     *
     * @param pos
     *          nouvelle Position de Départ
     * @param selec
     *          Position de Départ selectionné
     *
     */
    void restaurerPosition(int pos, int selec);

    /**
     * méthode qui dit si table accés direct ou pas.
     *
     * @return true si la table  est en accés direct false sinon.
     */
    boolean isAccesDirect();

    /**
     * Fonction qui retourne le Premier Enreg Visible .
     */
    int getPremierEnregVisible();

    /**
     * Fonction chercher Valeur Rubrique dans la table.
     *
     * @param pRubrique
     *          une rubrique
     * @param pszValeur
     *          une valeur en chaine (String)
     * @param pDebut
     *          un entier (int)
     * @param pFin
     *          un entier (int)
     */
    int chercheValeurRubrique(fr.pcsoft.wdjava.database.model.Rubrique pRubrique, String pszValeur, int pDebut, int pFin);
}
