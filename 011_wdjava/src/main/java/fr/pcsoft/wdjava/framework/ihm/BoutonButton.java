package fr.pcsoft.wdjava.framework.ihm;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Personnalisation du JButton afin de tenir compte des WLanguage de gestion du bouton
 */
class BoutonButton extends JButton {

    /**
     * Bouton WD associé à ce JButton.
     */
    private final WDBouton bouton;

    /**
     * @wddoc
     * <br/>Constructeur de l'objet swing
     * @param bouton le bouton WL associé à ce composant graphique Java.
     */
    BoutonButton(final WDBouton bouton) {
        super();
        this.bouton = bouton;
    }

    /**
     * Indique si le bouton peut prendre le focus sur demande.
     * @return TRUE si la prise de focus n'est pas désactivée.
     */
    public boolean isRequestFocusEnabled() {
        return !this.bouton.focusDesactive;
    }

    protected void processMouseEvent(final MouseEvent pEvent) {
        // Filtre des événements souris à traiter
        final boolean bClicFiltre;
        if(bouton.etat == 1){
            // Appui sur un bouton de la souris
            bClicFiltre = pEvent.getID() == MouseEvent.MOUSE_PRESSED
                    // Ou clic simple du bouton gauche
                    || (pEvent.getID() == MouseEvent.MOUSE_CLICKED
                    && pEvent.getClickCount() == 1 && pEvent.getButton() == MouseEvent.BUTTON1);
        } else {
            // Traitement standard de l'événement
            bClicFiltre = false;
        }
        if (bClicFiltre) {
            if(pEvent.getID() == MouseEvent.MOUSE_PRESSED) {
                // Coordonnées du curseur pour les appels de code
                this.bouton.sourisX = pEvent.getX();
                this.bouton.sourisY = pEvent.getY();
                switch (pEvent.getButton()) {
                    case MouseEvent.BUTTON1:
                        this.bouton.appelPCode(102);
                        break;
                    case MouseEvent.BUTTON2:
                        this.bouton.appelPCode(103);
                        break;
                    case MouseEvent.BUTTON3:
                        this.bouton.appelPCode(104);
                        break;
                }
            }
        }else{
            super.processMouseEvent(pEvent);
        }
    }

    /**
     * @wddoc
     * <br/>Peinture du bouton.
     * @param g le contexte graphique
     */
    @SuppressWarnings("deprecation")
    protected void paintComponent(final Graphics g) {
        // En cas d'image :
        if (getIcon() != null) {
            // Position de l'image en connex (à droite ou à gauche du texte)
            if (getHorizontalTextPosition() == SwingConstants.RIGHT
                    || getHorizontalTextPosition() == SwingConstants.LEFT) {
                final Insets marges;
                // La marge du bouton est incluse dans le dessin des textes.
                if (!isBorderPainted()) {
                    // Marge issue du bord
                    marges = getBorder().getBorderInsets(this);
                } else {
                    // Marge gauche et droite.
                    marges = new Insets(0, getMargin().left, 0, getMargin().right);
                }
                final FontMetrics fm = g.getFontMetrics(getFont());
                // Ajout de la marge gauche à la largeur du texte.
                final double largeurTexte = marges.left + fm.stringWidth(bouton.libelle.getString());

                // Ajout de la marge droite à la largeur de l'image.
                final int largeurImage = marges.right + getIcon().getIconWidth();
                setIconTextGap((int) ((double) getWidth() - (double) (largeurTexte + largeurImage)));

            } else if (getVerticalTextPosition() == SwingConstants.TOP || getVerticalTextPosition() == SwingConstants.BOTTOM) {
                final FontMetrics fm = g.getFontMetrics(getFont());
                // Prendre en compte la marge :
                final double hauteurTexte = getMargin().top + getMargin().bottom + fm.getStringBounds(bouton.libelle.getString(), g).getHeight();
                final int hauteurImage = getIcon().getIconHeight();
                setIconTextGap((int) Math.floor((getHeight() - (hauteurImage + hauteurTexte)) / 2d) - 2);
            }
        }
        super.paintComponent(g);
    }

}
