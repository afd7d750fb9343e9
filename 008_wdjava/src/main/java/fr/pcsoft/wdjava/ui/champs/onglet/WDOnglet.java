/*
 * Tab control field. It wraps an OngletTabbedPane that uses a custom OngletTabbedPaneUI, keeps an
 * ordered list of WDVoletOnglet panes, and hands child-field work (values, layout, navigation,
 * reset, file transfer) to an OngletChampHolder. Callers see 1-based pane numbers while Swing tab
 * indices are 0-based. Only panes given a Swing tab have a tab index, and the others hold -1, so
 * each pane stores both its list position and its tab index. The flag selectionEnCours is raised
 * around selection changes made here, so OngletChangeListener skips its event code for them. The
 * listener is installed by init; after release, every field is null and the control can no longer
 * be used.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.IChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampContainerManager;
import fr.pcsoft.wdjava.ui.champs.ChampListener;
import fr.pcsoft.wdjava.ui.color.ColorShades;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.infobulle.ToolTipUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

public class WDOnglet extends ChampBase implements OngletConteneur {
	/**
	 * Three strings built once when the class loads. Entry 0 is the font family of the tab fonts,
	 * entry 1 is the message key for the out-of-range error in get, and entry 2 is the message key
	 * for the type name.
	 */
	private static final String[] chaines = new String[]{fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
	JTabbedPane onglets;
	private String libelle = "";
	/**
	 * Every pane in insertion order, with or without a tab; a pane's position here is its pane
	 * index, which is distinct from its Swing tab index.
	 */
	private LinkedList<WDVoletOnglet> volets = new LinkedList();
	/**
	 * 1-based number of the pane to select once that many panes have been added; the default 0
	 * selects nothing while panes are loaded.
	 */
	private int valeurInitiale = 0;
	/**
	 * Starts at 1; setImageEtat keeps it at 0 or more.
	 */
	private int imageEtat = 1;
	/**
	 * Set to true only while this class changes the selection itself, so the change listener does
	 * not run the event code.
	 */
	boolean selectionEnCours = false;
	/**
	 * When true, ajouterVolet calls setLettreAppel after each tab it adds.
	 */
	boolean avecLettreAppel = false;
	private ChangeListener ecouteurModification;
	private OngletTabbedPaneUI uiOnglet = null;
	Color couleurVoletActif;
	Color couleurVoletInactif;
	Color texteVoletActif;
	Color texteVoletInactif;
	private Font policeVoletInactif;
	private Font policeVoletActif;
	/**
	 * Owns the child fields; most container operations here forward to it.
	 */
	protected ChampContainerManager gestionnaireFils;

	/**
	 * Builds the child manager, then the tab pane, and installs the custom UI. The tab pane is
	 * made a focus cycle root. Both tab fonts are 12 points, with the inactive one plain and the
	 * active one bold. The change listener is not added here but in init.
	 */
	public WDOnglet() {
		this.couleurVoletActif = SystemColor.control;
		this.couleurVoletInactif = SystemColor.control;
		this.texteVoletActif = SystemColor.text;
		this.texteVoletInactif = SystemColor.text;
		this.policeVoletInactif = new Font(chaines[0], 0, 12);
		this.policeVoletActif = new Font(chaines[0], 1, 12);
		this.gestionnaireFils = new OngletChampHolder(this);
		this.onglets = new OngletTabbedPane(this);
		this.panneau.setOpaque(false);
		this.panneau.add(this.onglets);
		this.uiOnglet = new OngletTabbedPaneUI(this);
		this.onglets.setUI(this.uiOnglet);
		this.onglets.setFocusCycleRoot(true);
	}

	public WDOnglet getWDOngletThis() {
		return this;
	}

	/**
	 * Releases each pane, the UI's resources and the child manager, then nulls every reference.
	 */
	public void release() {
		super.release();
		this.onglets = null;
		this.libelle = null;
		if (this.volets != null) {
			Iterator iterator = this.volets.iterator();

			while(iterator.hasNext()) {
				WDVoletOnglet volet = (WDVoletOnglet)iterator.next();
				volet.release();
			}

			this.volets.clear();
			this.volets = null;
		}

		this.ecouteurModification = null;
		if (this.uiOnglet != null) {
			this.uiOnglet.releaseResources();
			this.uiOnglet = null;
		}

		this.couleurVoletActif = null;
		this.couleurVoletInactif = null;
		this.texteVoletActif = null;
		this.texteVoletInactif = null;
		this.policeVoletInactif = null;
		this.policeVoletActif = null;
		if (this.gestionnaireFils != null) {
			this.gestionnaireFils.liberer();
			this.gestionnaireFils = null;
		}

	}

	/**
	 * Children are initialised before the superclass. After that, the change listener is
	 * registered and the tab font is set to the active font.
	 */
	public void init() {
		this.gestionnaireFils.init();
		super.init();
		this.activerEcouteurModification();
		this.onglets.setFont(this.policeVoletActif);
	}

	protected void postInit() {
		this.gestionnaireFils.postInit();
		super.postInit();
	}

	public void finInit() {
		this.gestionnaireFils.finInit();
		super.finInit();
	}

	/**
	 * A second call does nothing because the listener field is already set, so the listener is
	 * registered at most once.
	 */
	public void activerEcouteurModification() {
		if (this.ecouteurModification == null) {
			this.ecouteurModification = new OngletChangeListener(this);
			this.onglets.addChangeListener(this.ecouteurModification);
		}

	}

	public JComponent getCompPrincipal() {
		return this.onglets;
	}

	public JComponent getCompConteneur() {
		return this.onglets;
	}

	public boolean isOnglet() {
		return true;
	}

	public String getNomType() {
		return ErrorMessages.getMessage(chaines[2]);
	}

	/**
	 * Takes a 1-based pane number, so 3 selects Swing index 2. Values outside 1 to the tab count,
	 * such as 0, leave the selection as it is. The tab pane is made unfocusable during the change
	 * and focusable again afterwards, whatever the value.
	 */
	public void setValeur(int valeur) {
		this.onglets.setFocusable(false);
		if (valeur >= 1 && valeur <= this.onglets.getTabCount()) {
			this.selectionEnCours = true;
			this.onglets.setSelectedIndex(valeur - 1);
			this.selectionEnCours = false;
		}

		this.onglets.setFocusable(true);
	}

	public void setValeur(WDObjet valeur) {
		this.setValeur(valeur.getInt());
	}

	/**
	 * Converts Swing's 0-based index to 1-based; when no tab is selected Swing returns -1, which
	 * gives 0 here.
	 */
	public WDObjet getValeur() {
		return new WDEntier(this.onglets.getSelectedIndex() + 1);
	}

	public WDObjet getValeurInitiale() {
		return new WDEntier(this.valeurInitiale);
	}

	/**
	 * Stores the number and applies it at once. If that tab does not exist yet, ajouterVolet
	 * selects it when the list reaches that size.
	 */
	public void setValeurInitiale(int valeurInitiale) {
		this.valeurInitiale = valeurInitiale;
		this.setValeur(valeurInitiale);
	}

	public void setValeurInitiale(WDObjet valeurInitiale) {
		this.setValeurInitiale(valeurInitiale.getInt());
	}

	/**
	 * The active pane takes the colour as given; the inactive pane takes a highlighted shade
	 * derived from the colour's RGB value.
	 */
	public void setCouleur(int couleur) {
		this.couleur = ColorShades.getColor(couleur);
		Color color = ColorShades.getColor(couleur);
		this.couleurVoletActif = color;
		this.couleurVoletInactif = ColorShades.highlightShade(color.getRGB());
	}

	public void setCouleurFond(int couleurFond) {
		this.couleurFond = ColorShades.getColor(couleurFond);
		// The values -1 and -16777216 both take the transparent path; any other colour makes the
		// tab pane opaque with that background.
		if (couleurFond != -1 && couleurFond != -16777216) {
			this.appliquerCouleurFond(ColorShades.getColor(couleurFond));
		} else {
			this.appliquerCouleurFondTransparent();
		}

	}

	public WDChaine getLibelle() {
		return new WDChaine(this.libelle);
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	/**
	 * Counts every pane, including those without a Swing tab.
	 */
	public WDEntier getOccurrence() {
		return new WDEntier(this.getNbVoletTotal());
	}

	public int getNbVoletTotal() {
		return this.volets.size();
	}

	public void setBulle(String bulle) {
		super.setBulle(bulle);
		ToolTipUtil.setInfobulle(this.onglets, bulle);
	}

	/**
	 * Only states 0, 1 and 4 change the stored state and tab enablement: 0 and 1 enable the tabs,
	 * and 4 disables them. Any other value leaves both unchanged. Every value is still passed to
	 * the child fields through OngletEtatListener, with recursion off.
	 */
	public void setEtat(int etat) {
		super.setEtat(etat);
		switch(etat) {
		case 0:
		case 1:
			this.etat = etat;
			this.onglets.setEnabled(true);
			break;
		case 2:
		case 3:
		default:
			break;
		case 4:
			this.etat = etat;
			this.onglets.setEnabled(false);
		}

		this.parcourirChamp(new OngletEtatListener(this, etat), false);
	}

	public void setImageEtat(int imageEtat) {
		// Negative values are raised to 0, for example -2 becomes 0.
		this.imageEtat = Math.max(0, imageEtat);
	}

	public WDEntier getImageEtat() {
		return new WDEntier(this.getImageEtatInt());
	}

	final int getImageEtatInt() {
		return this.imageEtat;
	}

	public boolean isSauverValeurEnFinEditionZR() {
		return true;
	}

	protected void setPersistant(boolean persistant) {
		this.persistant = persistant;
	}

	/**
	 * Saves this control's value first, then the children's values.
	 */
	public void sauverValeur() {
		super.sauverValeur();
		this.gestionnaireFils.sauverValeur();
	}

	/**
	 * When the superclass restores a value, appelPCode(17) is called explicitly. Children are
	 * restored in every case, and the superclass result is returned.
	 */
	public boolean restaurerValeur() {
		boolean restaure = super.restaurerValeur();
		if (restaure) {
			this.appelPCode(17);
		}

		this.gestionnaireFils.restaurerValeur();
		return restaure;
	}

	/**
	 * getFils passes true and getFilsDirect passes false to the same lookup in the child manager.
	 */
	public PropertyBase getFils(String nom) {
		return this.gestionnaireFils.getFils(nom, true);
	}

	public PropertyBase getFilsDirect(String nom) {
		return this.gestionnaireFils.getFils(nom, false);
	}

	public Iterator getLstFils() {
		return this.gestionnaireFils.getLstFils();
	}

	public boolean isConteneur() {
		return true;
	}

	public void parcourirChamp(ChampListener listener, boolean recursif) {
		this.gestionnaireFils.parcourirChamp(listener, recursif);
	}

	/**
	 * Visits objects through the same child-manager walk as parcourirChamp.
	 */
	public void parcourirObjetAPCode(ChampListener listener, boolean recursif) {
		this.gestionnaireFils.parcourirChamp(listener, recursif);
	}

	public void raz(boolean complet) {
		super.raz(complet);
		this.gestionnaireFils.raz(complet);
	}

	public void majOrdreNavigation(fr.pcsoft.wdjava.ui.champs.fenetre.CumulOrdreNavigation ordreNavigation) {
		this.gestionnaireFils.majOrdreNavigation(ordreNavigation);
	}

	public void ecranVersFichier(String fichier) {
		super.ecranVersFichier(fichier);
		this.gestionnaireFils.ecranVersFichier(fichier);
	}

	public void fichierVersEcran(String fichier) {
		super.fichierVersEcran(fichier);
		this.gestionnaireFils.fichierVersEcran(fichier);
	}

	public void ajouter(String nom, PropertyBase fils) {
		this.gestionnaireFils.ajouter(nom, fils);
	}

	public void appliquerAncrage(int ancrageX, int ancrageY, int ancrageLargeur, int ancrageHauteur) {
		this.gestionnaireFils.appliquerAncrage(ancrageX, ancrageY, ancrageLargeur, ancrageHauteur);
	}

	public void majPlan(int plan) {
		super.majPlan(plan);
		this.gestionnaireFils.majPlan(plan);
	}

	public void installerChamp(IChampBase champ) {
	}

	/**
	 * Children move by the difference between the new and the current position, which must be
	 * computed before the superclass stores the new one. For example, moving from x 10 to x 30
	 * shifts the children by 20; doing the steps in the other order would give a shift of 0.
	 */
	public void setPositionChamp(int x, int y, boolean redessiner) {
		this.gestionnaireFils.deplacer(x - this._getX(), y - this._getY(), redessiner);
		super.setPositionChamp(x, y, redessiner);
	}

	/**
	 * Children are resized by the change in width and height, computed before the superclass
	 * stores the new size, for the same reason as in setPositionChamp.
	 */
	public void setTailleChamp(int largeur, int hauteur, boolean redessiner) {
		this.gestionnaireFils.redimensionner(largeur - this._getLargeur(), hauteur - this._getHauteur(), redessiner);
		super.setTailleChamp(largeur, hauteur, redessiner);
	}

	/**
	 * Appends a pane. Only a pane visible at creation gets a Swing tab, at the end, and records
	 * that tab's index. The pane's list index is its position in the list. When the list size
	 * reaches valeurInitiale, Swing index valeurInitiale - 1 is selected; for example,
	 * valeurInitiale 3 selects index 2 as the third pane arrives. The pane's own state is then
	 * reapplied through its setter, and the tab pane is laid out again.
	 */
	public void ajouterVolet(WDVoletOnglet volet) {
		this.volets.add(volet);
		if (volet.getVisibleInitial().getBoolean()) {
			this.onglets.addTab(volet.getLibelle().getString(), volet.getPanel());
			if (this.avecLettreAppel) {
				this.setLettreAppel('\uffff');
			}

			volet.setIndiceTab(this.onglets.getTabCount() - 1);
		}

		volet.setIndice(this.getNbVoletTotal() - 1);
		if (this.volets.size() == this.valeurInitiale) {
			this.onglets.setSelectedIndex(this.valeurInitiale - 1);
		}

		volet.setEtat(volet.getEtat().getInt());
		this.onglets.doLayout();
	}

	/**
	 * Removes only the Swing tab: the pane stays in the list with tab index -1. Each later pane
	 * that has a tab moves its tab index down by one, for example from 3 to 2. A pane that already
	 * has no tab is left alone.
	 */
	public void supprimerVolet(WDVoletOnglet volet) {
		int indiceVolet = volet.getIndiceVolet();
		if (volet.getIndiceTab() != -1) {
			this.onglets.removeTabAt(volet.getIndiceTab());
			volet.setIndiceTab(-1);
			int nbVolets = this.getNbVoletTotal();

			for(int i = indiceVolet + 1; i < nbVolets; ++i) {
				WDVoletOnglet suivant = (WDVoletOnglet)this.volets.get(i);
				if (suivant.getIndiceTab() != -1) {
					suivant.setIndiceTab(suivant.getIndiceTab() - 1);
				}
			}

		}
	}

	/**
	 * Gives a pane a Swing tab right after the nearest earlier pane that has one, or at 0 if there
	 * is none. For example, with panes 0 and 2 on tabs 0 and 1, inserting pane 1 puts it on tab 1
	 * and moves pane 2 to tab 2.
	 */
	public void insererVolet(WDVoletOnglet volet, int indiceVolet) {
		int indiceSelection = this.onglets.getSelectedIndex();
		int indiceTab = 0;

		WDVoletOnglet autreVolet;
		for(int i = indiceVolet - 1; i >= 0; --i) {
			autreVolet = (WDVoletOnglet)this.volets.get(i);
			if (autreVolet.getIndiceTab() != -1) {
				indiceTab = autreVolet.getIndiceTab() + 1;
				break;
			}
		}

		String libelleVolet = volet.getLibelle().getString();
		StringBuffer buffer = new StringBuffer();
		// Only the first '&' counts. It is removed from the text, and the character after it
		// becomes the mnemonic: "Fi&le" shows "File", with mnemonic 'l' underlined at index 2.
		int indiceMnemonique = libelleVolet.indexOf('&');
		buffer.append(indiceMnemonique == -1 ? libelleVolet : libelleVolet.substring(0, indiceMnemonique) + libelleVolet.substring(indiceMnemonique + 1));
		String texte = buffer.toString();
		this.onglets.insertTab(texte, null, volet.getPanel(), "", indiceTab);
		if (indiceMnemonique != -1) {
			this.onglets.setMnemonicAt(indiceTab, texte.charAt(indiceMnemonique));
			this.onglets.setDisplayedMnemonicIndexAt(indiceTab, indiceMnemonique);
		}

		volet.setIndiceTab(indiceTab);
		int nbVolets = this.getNbVoletTotal();

		for(int i = indiceVolet + 1; i < nbVolets; ++i) {
			autreVolet = (WDVoletOnglet)this.volets.get(i);
			if (autreVolet.getIndiceTab() != -1) {
				autreVolet.setIndiceTab(autreVolet.getIndiceTab() + 1);
			}
		}

		// Inserting at or before the selected tab pushes the selected pane one place right, so the
		// selection moves with it. No tab is selected when indiceSelection is -1, and then this
		// branch is never taken.
		if (indiceTab <= indiceSelection) {
			this.selectionEnCours = true;
			this.onglets.setSelectedIndex(indiceSelection + 1);
			this.selectionEnCours = false;
		}

	}

	/**
	 * 1-based access: from 1 to the pane count, the pane is returned. Any other index reports an
	 * error built from the index, the control name and the count, and returns null.
	 */
	public WDVoletOnglet get(int indice) {
		if (indice > 0 && indice <= this.getNbVoletTotal()) {
			return this.volets.get(indice - 1);
		} else {
			WDErreurManager.report(ErrorMessages.getMessage(chaines[1], indice + "", this.getNom().getString(), "", String.valueOf(this.getNbVoletTotal())));
			return null;
		}
	}

	/**
	 * Finds the pane whose panel is the direct Swing parent of the field's panel. It returns null
	 * when no pane holds the field, which includes an empty list.
	 */
	public OngletVoletContainer getVoletFromChamp(ChampBase champ) {
		Iterator iterator = this.volets.iterator();

		WDVoletOnglet volet;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			volet = (WDVoletOnglet)iterator.next();
		} while(((ChampBase)champ).getPanel().getParent() != volet.getPanel());

		return volet;
	}

	/**
	 * Called by setCouleurFond for a real colour: the tab pane becomes opaque and takes that
	 * background.
	 */
	protected void appliquerCouleurFond(Color couleur) {
		this.onglets.setOpaque(true);
		this.onglets.setBackground(couleur);
	}

	/**
	 * Only clears opacity; the earlier background colour stays set on the tab pane.
	 */
	protected void appliquerCouleurFondTransparent() {
		this.onglets.setOpaque(false);
	}

	/**
	 * Forwards to the custom UI and does nothing once release has cleared it.
	 */
	protected void setImage(String image, boolean etiree) {
		if (this.uiOnglet != null) {
			this.uiOnglet.loadTabImages(image, etiree);
		}

	}

	protected void setCadreExterieur(int typeCadre, int couleurCadre, int couleurOmbre, int couleurLumiere, int epaisseur, int arrondi) {
		if (this.uiOnglet != null) {
			this.uiOnglet.configureBorder(typeCadre, ColorShades.getColor(couleurCadre), ColorShades.getColor(couleurOmbre), ColorShades.getColor(couleurLumiere), epaisseur, arrondi);
		}

	}

	/**
	 * Stores the active pane's background, text colour and font; getPoliceVoletActif returns this
	 * font.
	 */
	protected void setStyleVoletActif(int couleurTexte, int couleurFond, CachedFont police, int cadre, int image, int marge) {
		this.couleurVoletActif = ColorShades.getColor(couleurFond);
		this.texteVoletActif = ColorShades.getColor(couleurTexte);
		this.policeVoletActif = police;
	}

	/**
	 * Stores the inactive pane's background, text colour and font; getPoliceVoletInactif returns
	 * this font.
	 */
	protected void setStyleVoletInactif(int couleurTexte, int couleurFond, CachedFont police, int cadre, int image, int marge) {
		this.couleurVoletInactif = ColorShades.getColor(couleurFond);
		this.texteVoletInactif = ColorShades.getColor(couleurTexte);
		this.policeVoletInactif = police;
	}

	public Font getPoliceVoletActif() {
		return this.policeVoletActif;
	}

	public Font getPoliceVoletInactif() {
		return this.policeVoletInactif;
	}

	// First step of decoding an obfuscated string literal
	private static char[] toXorChars(String value) {
		char[] chars = value.toCharArray();
		// Only a one-character string is changed here; empty or longer input passes through
		// untouched.
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char)(chars[0] ^ 49);
		}

		return chars;
	}

	// Second step of decoding an obfuscated string literal
	private static String fromXorChars(char[] chars) {
		// Each character is XORed with a key chosen by its index modulo 5, so the key pattern
		// repeats every five characters.
		for(int i = 0; i < chars.length; ++i) {
			int key;
			switch(i % 5) {
			case 0:
				key = 113;
				break;
			case 1:
				key = 127;
				break;
			case 2:
				key = 77;
				break;
			case 3:
				key = 60;
				break;
			default:
				key = 49;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}

		// Interning returns the JVM's pooled instance for an equal string.
		return (new String(chars)).intern();
	}
}
