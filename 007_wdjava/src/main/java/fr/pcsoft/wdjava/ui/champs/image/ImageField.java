package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.ComponentBase;
import fr.pcsoft.wdjava.ui.champs.ChampComponent;
import fr.pcsoft.wdjava.ui.dessin.DrawableItem;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

/**
 * Interface commune aux gestionnaire d'une image dans un composant graphique.
 *
 */
public interface ImageField extends ChampComponent, ComponentBase, DrawableItem{

    /**
     * Mise à jour du contenu de l'image du composant.
     * 
     * @param image
     *            Image pour le composant.
     */
    void setBufferedImage(BufferedImage image);

    /**
     * Sauvegarder l'image du champ l'image vers un flux de données.
     * 
     * @param flux
     *            Flux de données de sauvegarde.
     * @return <code>true</code> si OK
     */
    boolean sauverImage(OutputStream flux);

    /**
     * Retourner si une image est cliquable (nécessite gestionnaire souris).
     * 
     * @return <code>true</code> si image cliquable.
     */
	boolean isClicable();

    /**
     * Convertir la position coordonnées composant souris en coordonnées/taile image.
     * 
     * @param point
     *            Tableau de coordonnées X,Y en entrée/sortie.
     */
    void convertirPositionDansImage(int [] point);

    /**
     * Libérer l'image en mémoire.
     */
    public void libererImageMemoire();

}
