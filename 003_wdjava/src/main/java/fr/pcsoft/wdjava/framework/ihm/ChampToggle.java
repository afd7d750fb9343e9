package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.text.StringCharacterIterator;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

/**
 * Classe des toggleButton.
 *
 */
public abstract class ChampToggle extends ChampRedimensionnable {

    /**
     * Composant Swing du bouton.
     */
    protected JToggleButton toggleButton;

    /**
     * Contient le libellé du bouton tel qu'il a été reçu.
     */
    private WDChaine libelle = new WDChaine();

    /**
     * Valeur (coché ou décoché) du bouton.
     */
    private WDBooleen valeur = new WDBooleen();

    /**
     * Contient la valeur initialisée dans le champ.
     */
    private WDBooleen valeurInitiale = new WDBooleen();

    /**
     * Groupe auquel appartient le bouton.
     */
    protected AbstractChoiceGroup groupe;

    /**
     * Clic souris sur le bouton gauche.
     */
    public void clicSurBoutonGauche() {
        groupe.clicSurBoutonGauche();
    }

    /**
     * Clic souris sur le bouton droit.
     */
    public void clicSurBoutonDroit() {
        if (!groupe.getClicDroit().equals(""))
        {
            // Si un code a été saisie pour le clic droit alors
            // on l'execute
            groupe.boutonClicDroit();

            if (ControleFlux.msPremierControle == 0) return;
        }

        // On appelle le clic droit
        groupe.clicSurBoutonDroit();
    }

    /**
     * Entree dans le champ.
     * Focus sur le champ
     */
    public void entreeChamp() {
        if (!groupe.getFocus()) {
            groupe.setFocus(true);
            groupe.entreeChamp();
        }
    }

    /**
     * Sortie du champ.
     * Perte du focus sur le champ
     */
    public void sortieChamp() {
        groupe.sortieChamp();
    }

    /**
     * Double clic sur le bouton droit.
     */
    public void doubleClicSurBoutonDroit() {
        groupe.doubleClicSurBoutonDroit();
    }

    /**
     * Double clic sur le bouton gauche.
     */
    public void doubleClicSurBoutonGauche() {
        groupe.doubleClicSurBoutonGauche();
    }

    /**
     * Passage du curseur souris sur le champ.
     */
    public void survolSouris() {
        groupe.survolSouris();
    }

    /**
     * Appui sur le bouton gauche de la souris.
     */
    public void appuiSurBoutonGauche() {
        groupe.appuiSurBoutonGauche();
    }

    /**
     * Appui sur le bouton middle de la souris.
     *
     */
    public void appuiSurBoutonMilieu() {
        groupe.appuiSurBoutonMilieu();
    }

    /**
     * Appui sur le bouton droit de la souris.
     *
     */
    public void appuiSurBoutonDroit() {
        groupe.appuiSurBoutonDroit();
    }

    /**
     * Relache le bouton gauche de la souris.
     */
    public void relacheBoutonGauche() {
        groupe.relacheBoutonGauche();
    }

    /**
     * Relache le bouton droit de la souris.
     */
    public void relacheBoutonDroit() {
        groupe.relacheBoutonDroit();
    }

    /**
     * Relache le bouton middle de la souris.
     */
    public void relacheBoutonMilieu() {
        groupe.relacheBoutonMilieu();
    }

    /**
     * Roulette de la souris.
     */
    public void rouletteSouris() {
        groupe.rouletteSouris();
    }


    /**
     * Une touche a été appuyée.
     */
    public void toucheAppuyee() {
        groupe.toucheAppuyee();
    }

    /**
     * Une touche a été enfoncée.
     */
    public void toucheEnfoncee() {
        groupe.toucheEnfoncee();
    }

    /**
     * Une touche a été relachée.
     */
    public void toucheRelachee() {
        groupe.toucheRelachee();
    }

    /**
     * Appelé lors d'un déplacement du champ.
     */
    public void deplacement()
    {
        groupe.deplacement();
    }

    /**
     * Appelé lors d'un changement de taille du champ.
     */
    public void changementTaille() {
        groupe.changementTaille();
    }

    /**
     * Prise de focus sur le champ
     */
    public void priseDeFocus() {
        if (!groupe.getFocus()) {

            // On définie que le groupe a le focus
            groupe.setFocus(true);
            groupe.priseDeFocus();


        }
    }

    /**
     * Perte du focus sur le champ
     */
    public void perteDeFocus() {
        groupe.perteDeFocus();
    }

    public JComponent getCompPrincipal() {
        return toggleButton;
    }

    public JComponent getCompConteneur() {
        return toggleButton;
    }

    /**
     * Indique la valeur à afficher sur le champ
     *
     * @param valeurBool La valeur à afficher sur le champ
     */
    public void setValeur(boolean valeurBool) {
        valeur.setValeur(valeurBool);
        toggleButton.setSelected(valeurBool);
    }

    /**
     * {@inheritDoc}
     */
    public void setValeur(WDObjet objet) {
        valeur.setValeur(objet);
        toggleButton.setSelected(objet.getBoolean());
    }

    /**
     * {@inheritDoc}
     */
    public WDObjet getValeur() {
        valeur.setValeur(toggleButton.isSelected());
        return valeur;
    }

    public String getNomType() {
        return "";
    }

    /**
     * Définit une infobulle pour le champ
     * @param infobulle Infobulle du champ
     */
    public void setBulle(String infobulle)
    {
        super.setBulle(infobulle) ;
        BulleHelper.appliquerBulle(toggleButton,infobulle) ;
    }

    /**
     * Lie le bouton au groupe.
     * @param groupe Groupe de rattachement
     */
    public void setGroupe(AbstractChoiceGroup groupe) {
        this.groupe = groupe;
    }

    /**
     * {@inheritDoc}
     */
    public void setEtat(int etat) {
        final int controle = ControleFlux.msPremierControle;
        super.setEtat(etat) ;
        switch(etat) {
            case 0 :
                toggleButton.setEnabled(true) ;
                this.curseur = etat ;
                if(controle != 0) break ;
                return ;

            case 1 :
                break ;

            case 4 :
                toggleButton.setEnabled(false) ;
                this.curseur = etat ;
                return ;

            default :
                return ;
        }
        toggleButton.setEnabled(true) ;
        this.curseur = etat ;
        if(controle == 0) return ;
        toggleButton.setEnabled(false) ;
        this.curseur = etat ;
    }

    public boolean estNavigable() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public WDObjet getValeurInitiale() {
        return valeurInitiale;
    }

    /**
     * Indique la valeur initiale à prendre sur le champ
     *
     * @param valeur La valeur initiale à prendre sur le champ
     */
    protected void setValeurInitiale(boolean valeur) {
        valeurInitiale.setValeur(valeur);
        setValeur(valeur);
    }

    /**
     * {@inheritDoc}
     */
    protected void setValeurInitiale(WDObjet objet) {
        valeurInitiale.setValeur(objet);
        setValeur(objet);
    }

    public WDChaine getLibelle() {
        return libelle;
    }

    /**
     * {@inheritDoc}
     */
    public void setPlan(final int iPlan) {
        erreurAppelPropriete(WDMSG.lireMessage(erreurKeys[0])) ;
    }

    public WDEntier getPlan()
    {
        erreurAppelPropriete(WDMSG.lireMessage(erreurKeys[0])) ;
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public WDEntier getNumTab() {
        erreurAppelPropriete(WDMSG.lireMessage(erreurKeys[1])) ;
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public void setNumTab(final int iNumTab) {
        erreurAppelPropriete(WDMSG.lireMessage(erreurKeys[1])) ;
    }

    /**
     * Mise à jour du plan : sans effet pour ce champ.
     */
    public void majPlan(final int plan) {
    }

    /**
     * Indique le libellé à afficher sur le composant.
     * @param libelle Libellé du composant
     */
    public void setLibelle(String libelle) {
        final int controle = ControleFlux.msPremierControle;
        this.libelle.setValeur(libelle);

        int indEttCommercial = -1;
        // Analyse le texte reçu
        StringBuffer sbTexte = new StringBuffer();


        StringCharacterIterator it = new StringCharacterIterator(libelle);
        char ch = it.first();
        int i = it.getBeginIndex();
        while (i < it.getEndIndex()) {
        	if (ch == '&') {
                ch = it.next();
                i++;
                if (i < it.getEndIndex()) {
                    sbTexte.append(ch);
                    indEttCommercial = sbTexte.length();
                    if (controle != 0) {
                        sbTexte.append(' ');
                        indEttCommercial = sbTexte.length();
                        sbTexte.append(ch);
                    }
                }
                else {
                    sbTexte.append(' ');
                    indEttCommercial = sbTexte.length();
                    if (controle != 0) {
                        sbTexte.append(ch);
                    }
                }
            }
            else
            {
                sbTexte.append(ch);
            }
        	ch = it.next();
        	i++;
        	if (controle != 0) break;
        }

        // On définie le texte à afficher
        toggleButton.setText(sbTexte.toString());
        // On sélectionne l'élément
        if (indEttCommercial != -1 && indEttCommercial < libelle.length()) {
            // sauf si la suite est un E commercial, ce qui voudrait donc
            // dire qu'il était doublé
            if ((libelle.charAt(indEttCommercial) != '&')) {
                toggleButton.setMnemonic(libelle.charAt(indEttCommercial));
                toggleButton.setDisplayedMnemonicIndex(indEttCommercial - 1);
            }
        }
    }

    protected void appliquerCouleurFond(Color couleur) {
        toggleButton.setOpaque(true);
        toggleButton.setBackground(couleur);
    }

    protected void appliquerCouleurFondTransparent() {
        toggleButton.setOpaque(false);
        toggleButton.setBackground(new Color(0,true));
    }

    public boolean estSelectionne() {
        return toggleButton.isSelected();
    }

    private static char[] toXorChars(String aS) {
        char[] chars = aS.toCharArray();
        if (chars.length < 2 && chars.length > 0) {
            chars[0] ^= 20;
        }
        return chars;
    }

    private static String xorDecode(final char[] cipherText) {
        for (int i = 0; cipherText.length > i; i++) {
            final int k;
            switch (i % 5) {
                case 0:
                    k = 2;
                    break;
                case 1:
                    k = 113;
                    break;
                case 2:
                    k = 58;
                    break;
                case 3:
                    k = 6;
                    break;
                default:
                    k = 20;
            }
            cipherText[i] ^= k;
        }
        return new String(cipherText).intern();
    }


    private static String[] erreurKeys = {xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
}
