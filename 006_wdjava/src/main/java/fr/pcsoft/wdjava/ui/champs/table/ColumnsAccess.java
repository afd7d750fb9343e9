package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.IChamp;

import javax.swing.JComponent;

/**
 * Accès aux colonnes d'une table.
 */
public interface ColumnsAccess extends IChamp {
    /**
     * Définir le nom d'une colonne.
     *
     * @param nomColonne nom de la colonne
     * @param colonneIndex index de la colonne
     */
    void setNomColonne( String nomColonne, int colonneIndex );

    /**
     * Récupérer le nom d'une colonne.
     *
     * @param columnIndex index de la colonne cible
     * @return nom de la colonne indiquée
     */
    String getNomColonne( int columnIndex );

    /**
     * Récupérer le nombre de colonnes.
     *
     * @return nombre de colonnes
     */
    int getNbColonne();

    /**
     * Définir une largeur de colonne.
     *
     * @param largeurColonne largeur de la colonne ciblée
     * @param columnIndex    index de la colonne ciblée
     */
    void setLargeurColonne( int largeurColonne, int columnIndex );

    /**
     * Récupérer la largeur d'une colonne.
     * 
     * @param columnIndex index à ciblé
     * @return largeur de la colonne
     */
    int getLargeurColonne(int columnIndex);
    
    /**
     * Obtenir le composant actuellement en édition.
     *
     * @return composant en édition
     */
    JComponent getComposantEnEdition();
}
