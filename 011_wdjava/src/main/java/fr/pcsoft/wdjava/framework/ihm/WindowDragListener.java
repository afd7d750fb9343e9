package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Classe permettant de déplacer la fenêtre mère en faisant glisser la souris.
 */
class WindowDragListener extends MouseMotionAdapter {

	/**
	 * Référence à la fenêtre contenu.
	 */
    private final WDConteneurFenetre fenetre;

    /**
     * Constructeur du gestionnaire d'événement graphique.
     * @param pFenetre fenêtre conteneur.
     */
    WindowDragListener(final WDConteneurFenetre pFenetre) {
        this.fenetre = pFenetre;
    }

    public void mouseDragged(final MouseEvent e) {

        // Déplacement de la souris depuis le point d'origine
        int deltaX = e.getX() -  WDConteneurFenetre.getOrigineX(this.fenetre);
        int deltaY = e.getY() -  WDConteneurFenetre.getOrigineY(this.fenetre);

        this.fenetre.getFenetreMere().getFenetre().setLocation(this.fenetre.getFenetreMere().getX().getInt() +deltaX,
                this.fenetre.getFenetreMere().getY().getInt() + deltaY);
        try {
            Thread.sleep(1);
        } catch (final InterruptedException ex) {
            // Interruption ignorée
        }
    }
}
