package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.state.StyleChain;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.text.Caret;

/**
 * Composant interne utilisé pour le champ de saisie multi-lignes.
 */
class MultiLigneTextArea extends BaseTextArea {
    /**
     * Référence sur le champ de saisie parent.
     */
    private final WDChampSaisieMultiLigne owner;

    MultiLigneTextArea(final WDChampSaisieMultiLigne champ) {
        owner = champ;
    }
    
    /**
     * La demande de focus n'est acceptée que si le composant peut recevoir le focus.
     */
    @Override
    public boolean isRequestFocusEnabled() {
        return isFocusable();
    }

    /**
     * Surcharge de la méthode setText(String) : l'affectation est signalée au champ
     * pendant l'appel de la méthode de base.
     * 
     * @param s
     *            la nouvelle valeur du champ de saisie.
     */
    @Override
    public void setText(final String s) {
        // Mémorise l'état courant de l'affectation
        final boolean lb_isReadOnly = owner.affectationEnCours;
        // Signale une affectation par programme pour ne pas passer dans le
        // gestionnaire de modification de valeur du champ
        owner.affectationEnCours = true;
        try {
            // On appelle la méthode de la classe parente
            super.setText(s);
        } finally {
            // On restaure l'état précédent
            owner.affectationEnCours = lb_isReadOnly;
        }
    }

    /**
     * Signale au champ qu'un coller est en cours pendant l'appel de la méthode de base.
     */
    @Override
    public void paste() {
        // On active temporairement l'indicateur de coller
        owner.collageEnCours = true;
        // On appelle la méthode de base de coller
        super.paste();
        // On désactive l'indicateur de coller
        owner.collageEnCours = false;
    }
    
    /**
     * Méthode surchargée pour gérer le cas où le défilement vertical est
     * autorisé ou pas.
     */
    @Override
    public boolean getScrollableTracksViewportHeight() {
        if (!owner.isDefilementVerticalAutorise()) {
            // Si le défilement vertical n'est pas autorisé alors la méthode doit
            // toujours retourner true.
            return true;
        }
        return super.getScrollableTracksViewportHeight();
    }    
    /**
     * Pendant un repaint du parent, renvoie un caret qui ne dessine rien.
     * 
     * @return le caret du composant, ou le caret vide pendant un repaint du parent.
     */
    @Override
    public Caret getCaret() {
        if (owner == null || !owner.isRepaintParentEnCours()) {
            return super.getCaret();
        }
        return ChampSaisieBase.caretVide;
    }
    /**
     * Méthode surchargée pour gérer l'affichage de l'indication.
     */
    @Override
    protected void paintComponent(final Graphics g) {
        super.paintComponent(g);
        
        if (owner.texteIndication!=null && !owner.texteIndication.equals("") && getText().equals("") && !isFocusOwner()) {
        	final StyleChain st= owner.getStyleTexteIndication();
            fr.pcsoft.wdjava.ui.util.ImageUtil.dessinerTexte(g, // Graphics
            		this, // Component
    				owner.texteIndication, // String
    				(Integer)st.getValue(6,false), // int
    				0, // int
    				(Font)st.getValue(4,false), // Font
    				(Color)st.getValue(2,false), // Color
    				true // boolean
    				);
        }        
    }
}
