/*
 * A single pane of a tab control that holds child fields while the owning WDOnglet supplies its
 * tab-level appearance. Its tab index in the JTabbedPane, -1 until placed, gates the calls that
 * touch the tab: label, tooltip, colour and enabled state reach the tab only once it is set. Font
 * properties are forwarded to the tab control, while value, own colours and tab order report an
 * error. Visibility is emulated by removing the pane from the tab control and reinserting it at
 * its indice. setOnglet must precede calls that use the tab control.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class WDVoletOnglet extends ConteneurBase {
	/**
	 * Owning tab control, set by setOnglet; font, colour, index and visibility calls use it
	 * without a null check.
	 */
	WDOnglet onglet;
	/**
	 * Position of the pane among its siblings, 0-based; used for its name and as the reinsertion
	 * position when it is shown again.
	 */
	int indice = 0;
	/**
	 * Index of this pane's tab in the JTabbedPane, -1 until setIndiceTab places it; tab updates
	 * are skipped while it is -1.
	 */
	int indiceTab = -1;
	WDChaine libelle = new WDChaine();
        /**
         * Visibility as tracked here; setVisible compares it with the requested state so repeated
         * calls neither remove nor insert twice.
         */
        boolean visible = true;
        
        
        
       	public WDVoletOnglet() {
		super();
		// Focus traversal cycles within the pane's own component.
		composant.setFocusCycleRoot(true);

                // Transparent until appliquerCouleur makes it opaque to show the tab control's
                // colour.
                composant.setOpaque(false);
	}

        @Override
        public JComponent getCompPrincipal() {
		return composant;
	}

        @Override
        public JComponent getCompConteneur() {
		return composant;
	}

        @Override
	public void setValeur(WDObjet wDValeur) {
      		// A pane carries no value: both accessors only report an error built from messages[2]
      		// and messages[3] with the type name, and getValeur then returns null.
      		WDAPIJava.signalerErreur(WDMSG.formatMessage1(messages[2], getNomType()) + "\n"+WDMSG.formatMessage1(messages[3], getNomType()));
	}

        @Override
	public WDObjet getValeur() {
      		WDAPIJava.signalerErreur(WDMSG.formatMessage1(messages[2], getNomType()) + "\n"+WDMSG.formatMessage1(messages[3], getNomType()));
		return null;
	}

        @Override
	public String getNomType() {
		return WDMSG.formatTertiary(messages[5]);
	}

        @Override
	public WDChaine getLibelle() {
		return libelle;
	}

        @Override
	public void setLibelle(String _libelle) {
		// The label is stored first, so it is kept even while no tab exists; once placed, the tab
		// title gets the text returned by extraireMnemonique.
		libelle.setValeur(_libelle);
		if(indiceTab != -1)
                {
                    ((JTabbedPane) onglet.getCompPrincipal()).setTitleAt(indiceTab, WDAPIJava.extraireMnemonique(_libelle, this));
                }
	}

	@Override
	public void setBulle(String texte) {
		// The tooltip is kept by the superclass and pushed onto the tab only once it is placed;
		// setVisible reapplies it after reinsertion.
		super.setBulle(texte);
		if(indiceTab != -1)
                {
                    
			BulleHelper.setBulleAt (
					(JTabbedPane) onglet.getCompPrincipal(), texte,indiceTab);
		}
	}

	@Override
        public void setCouleur(int couleur) {
		// A pane's own colours cannot be read or set; these accessors report a property error, and
		// colour comes from the tab control through appliquerCouleur.
		erreurAppelPropriete(WDMSG.getFallbackString(messages[1]));
	}

	@Override
        public void setCouleurFond(int couleur) {
		erreurAppelPropriete(WDMSG.getFallbackString(messages[0]));
        }

	@Override
        public WDEntier getCouleur() {
		erreurAppelPropriete(WDMSG.getFallbackString(messages[1]));
		return null;
	}

	/**
	 * Anchoring has no effect on a pane.
	 */
	@Override
	public void appliquerAncrage(int _iModeAncrage,
			int _iIndiceCouche) {

	}

	@Override
        public WDEntier getCouleurFond() {
		erreurAppelPropriete(WDMSG.getFallbackString(messages[0]));
		return null;
	}

	@Override
        public void setPoliceNom(String nom) {
		// Font properties are read from and written to the owning tab control rather than kept per
		// pane.
		onglet.setPoliceNom(nom);
	}

	@Override
        public WDChaine getPoliceNom() {
		return onglet.getPoliceNom();
	}

	@Override
        public void setPoliceTaille(int taille) {
		onglet.setPoliceTaille(taille);
	}

	@Override
        public WDEntier getPoliceTaille() {
		return onglet.getPoliceTaille();
	}

	@Override
        public void setPoliceItalique(boolean actif) {
		onglet.setPoliceItalique(actif);
	}

	@Override
        public WDBooleen getPoliceItalique() {
		return onglet.getPoliceItalique();
	}

	@Override
        public void setPoliceGras(boolean actif) {
		onglet.setPoliceGras(actif);
	}

	@Override
        public WDBooleen getPoliceGras() {
		return onglet.getPoliceGras();
	}

	@Override
        public void setNouvellePolice(String nom, int taille, boolean italique,
			boolean gras) {
		onglet.setNouvellePolice(nom, taille, italique, gras);
	}

	@Override
	public Font getNouvellePolice() {
		return null; 
	}

	@Override
        public WDEntier getNumTab() {
		erreurAppelPropriete(WDMSG.getFallbackString(messages[4]));
		return null;
	}

	@Override
        public void setNumTab(int numTab) {
		erreurAppelPropriete(WDMSG.getFallbackString(messages[4]));
	}

	public void setOnglet(WDOnglet onglet) {
		this.onglet = onglet;
		// The tab control also becomes this pane's parent.
		setPere(this.onglet);
	}

	public void ajouterFils(String sNom, ChampAbstrait fils) {
		super.ajouterFils(sNom, fils);
		// Each child gets this pane as its parent once the base class has registered it.
		fils.setPere(this);
	}

	public void setIndice(int nIndice) {
		indice = nIndice;
	}

	public void setIndiceTab(int nIndice) {
		indiceTab = nIndice;
		// Placing the tab at once applies the colour read from the tab control, so onglet must
		// already be set.
		appliquerCouleur(onglet.getCouleur().getInt());
	}
        
	public int getIndice() {
		return indice;
	}

        public int getIndiceTab() {
		return indiceTab;
	}

	public WDChaine getNom() {
		if(onglet != null) {
			// The name is the tab control's name followed by the 1-based pane number; e.g. control
			// 'TAB' with indice 0 gives 'TAB1'.
			return new WDChaine(onglet.getNom().getString() + "" //$NON-NLS-1$
					+ (indice + 1) + ""); //$NON-NLS-1$
		} else {
			return new WDChaine(""); //$NON-NLS-1$
		}
	}

	@Override
	public void setVisible(boolean estVisible) {
                
		// on se base sur la variable d'état
		if ( visible && ( ! estVisible ) )
                {
                    // Hiding removes the pane's tab from the tab control; only a visible-to-hidden
                    // change does this.
                    onglet.supprimerVolet(this);
                    if(ChampAbstrait.drapeau == 0)
                    {
                        visible = estVisible;
                        return;
                    }
		} 
                if( ( ! visible ) && estVisible )  
                {
                    // Showing reinserts the tab at indice and then reapplies the stored tooltip to
                    // the new tab.
                    onglet.insererVolet(this, indice);
		    setBulle(getBulle().getString());
		}

                visible = estVisible;
	}

	
	@Override
        public void setVisibleInitial(boolean estVisible) {
                 // Sets both the tracked and initial visibility without adding or removing the
                 // tab.
                 visible = estVisible;
		visibleInitial = estVisible;
	}

	
	@Override
        public void setEtat(int etat) {
            // Without a placed tab, the state is only stored in curseur.
            if ( indiceTab != -1 )
            {
            			super.setEtat(etat);
		// States 0 and 1 enable the tab and 4 disables it, each refreshing the title. State 1
		// falls through, so curseur ends at 0; any other value also leaves curseur at 0 without
		// touching the tab.
		switch (etat) {
		case 0:

                        this.curseur = etat;
			setLibelle(getLibelle());
			((JTabbedPane) onglet.getCompPrincipal()).setEnabledAt(indiceTab, true);
                        return;

		case 4:

                        this.curseur = etat;
			setLibelle(getLibelle());
			((JTabbedPane) onglet.getCompPrincipal()).setEnabledAt(indiceTab, false);
                        return;

		case 1:

                        this.curseur = etat;
			setLibelle(getLibelle());
			((JTabbedPane) onglet.getCompPrincipal()).setEnabledAt(indiceTab, true);
			// pas de return : l'état est ensuite remis à 0

		default:
                        this.curseur = 0;
                        return;
		}
            }

            this.curseur = etat;               
		
	}

	@Override
        protected void appliquerCouleurFond(Color cl) {
		erreurAppelPropriete(WDMSG.getFallbackString(messages[0]));
	}

	@Override
        protected void appliquerCouleur(int couleur) {
	    if(indiceTab != -1)
            {
                // The colour is read from the tab control, not from the argument, and applied to
                // both the pane and its tab background; the pane becomes opaque so that background
                // shows.
                Color colorCouleur = WDAPIJava
                                .couleurDepuisEntier(onglet.getCouleur().getInt());
                composant.setOpaque(true);
                composant.setBackground(colorCouleur);
                ((JTabbedPane) onglet.getCompPrincipal())
                                .setBackgroundAt(indiceTab, colorCouleur);
            }      
	}

	@Override
        public void setLettreAppel(int lettreAppel) {
		// Any requested mnemonic letter is replaced by 0xFFFF before it reaches the superclass.
		super.setLettreAppel(0xFFFF);
	}

        @Override
        public boolean isVoletOnglet()
        {
                return true;
        }

        /**
         * Message texts by index as used above: 0 background colour, 1 colour, 2 and 3 value
         * access, 4 tab order, 5 type name; each entry passes through both helpers below at class
         * load.
         */
        private static String[] messages =
                {
                        xorCharsToString(stringToXorChars("")),
                        xorCharsToString(stringToXorChars("")),
                        xorCharsToString(stringToXorChars("")),
                        xorCharsToString(stringToXorChars("")),
                        xorCharsToString(stringToXorChars("")),
                        xorCharsToString(stringToXorChars(""))

        };
        
        
        /**
         * Only a one-character string is changed, its character XOR-ed with ','; empty or longer
         * inputs come back unchanged.
         */
        private  static char[] stringToXorChars(String src){
                char[] chars = src.toCharArray();
                if (chars.length < 2 && chars.length > 0)
                        {chars[0] ^= (char)(',');}

                return chars;
        }

        private  static String xorCharsToString(char chars[]){
                // Each character is XOR-ed with one of five key characters chosen by its position
                // modulo 5, and the result is interned so equal texts share one String instance.
                for (int i = 0, len = chars.length; i < len; i++) {
                        switch(i % 5) {
                                case 0: chars[i] ^= (char)('U'); break;
                                case 1: chars[i] ^= (char)('w'); break;
                                case 2: chars[i] ^= (char)('7'); break;
                                case 3: chars[i] ^= (char)('N'); break;
                                default: chars[i] ^= (char)(','); break;
                        }
                }
                return new String(chars).intern();
        }
}
