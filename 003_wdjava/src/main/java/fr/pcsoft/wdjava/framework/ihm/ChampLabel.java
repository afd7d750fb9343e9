package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Compossant Champ qui contient un label.
 */
public class ChampLabel extends ChampRedimensionnable {

    /**
     * Composant Swing contenant le label
     */
    private JLabel label = new JLabel();

    // Propriétés du label
    private WDChaine valeur = new WDChaine();

    // Champ parent du label
    private ChampAbstrait champParent;

    /**
     * Constructeur.
     */
    public ChampLabel(ChampAbstrait parent) {
        super();
        label.setOpaque(false);
        label.setVerticalAlignment(SwingConstants.TOP);
        conteneur.add(label);
        champParent = parent;
    }

    public JComponent getCompPrincipal() {
        return label;
    }

    public JComponent getCompConteneur() {
        return label;
    }

    /**
     * Indique la valeur à afficher sur le champ
     *
     * @param valeur La valeur à afficher sur le champ
     */
    public void setValeur(String valeur) {
        this.valeur.setValeur(valeur);
        label.setText(WDAPIJava.extraireMnemonique(valeur, champParent));
        if (champParent.m_bLettreAppel)
            champParent.setLettreAppel(65535);
    }


    /**
     * {@inheritDoc}
     */
    public void setValeur(WDObjet objet) {
        valeur.setValeur(objet);
        label.setText( WDAPIJava.extraireMnemonique(objet.getString(), champParent));
        if (champParent.m_bLettreAppel)
            champParent.setLettreAppel(65535);
    }

    /**
     * {@inheritDoc}
     */
    public WDObjet getValeur() {
        return valeur;
    }

    public String getNomType() {
        return "";
    }

    public WDChaine getLibelle() {
        return valeur;
    }

    public void setLibelle(String libelle) {
        setValeur(libelle);
    }

    /**
     * Applique une couleur de fond au composant
     * @param c Couleur à appliquer au composant
     */
    protected void appliquerCouleurFond(Color c)
    {
        // On ne peut modifier la couleur du composant que s'il est opaque
        conteneur.setOpaque(true) ;
        conteneur.setBackground(c);
    }

    protected void appliquerCouleurFondTransparent() {
        conteneur.setOpaque(false);
    }

    public JLabel getLabel() {
        return label;
    }
}
