package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.ChampContainer;
import fr.pcsoft.wdjava.ui.bulle.BulleUtil;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampComponent;
import fr.pcsoft.wdjava.ui.champs.ChampEditable;
import fr.pcsoft.wdjava.ui.champs.ChampListenerHost;
import fr.pcsoft.wdjava.ui.champs.ConteneurManager;
import fr.pcsoft.wdjava.ui.champs.ValeurListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowContext;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.StyledFont;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

public class WDOnglet extends Champ implements ConteneurOnglet {
	JTabbedPane tabbedPane;

	private String libelle = "";
	private LinkedList<WDVoletOnglet> volets = new LinkedList<WDVoletOnglet>();
	private int valeurInitiale = 0;
	private int imageEtat = 1;

	boolean internalChange = false;
	private ChangeListener changeListener;
	private OngletTabbedPaneUI tabUI = null;

	Color activeBackground = SystemColor.control;
	Color inactiveBackground = SystemColor.control;
	Color activeForeground = SystemColor.text;
	Color inactiveForeground = SystemColor.text;
	private Font inactiveFont = new Font(messageKeys[0], Font.PLAIN, 12);
	private Font activeFont = new Font(messageKeys[0], Font.BOLD, 12);
	protected ChampListenerHost gestionnaire = new OngletConteneurManager(this);

	public WDOnglet() {
		super();
		tabbedPane = new OngletTabbedPane(this);
		panelPrincipal.setOpaque(false);
		panelPrincipal.add(tabbedPane);
		tabUI = new OngletTabbedPaneUI(this);
		tabbedPane.setUI(tabUI);
		tabbedPane.setFocusCycleRoot(true);
	}
	public WDOnglet getWDOngletThis() {
		return this;
	}

	@Override
	public void release() {
		super.release();
		tabbedPane = null;
		libelle = null;
		if (volets != null) {
			for (WDVoletOnglet o : volets) {
				o.release();
			}
			volets.clear();
			volets = null;
		}
		changeListener = null;
		if (tabUI != null) {
			tabUI.release();
			tabUI = null;
		}
		activeBackground = null;
		inactiveBackground = null;
		activeForeground = null;
		inactiveForeground = null;
		inactiveFont = null;
		activeFont = null;
		if (gestionnaire != null) {
			gestionnaire.release();
			gestionnaire = null;
		}
	}

	@Override
	public void init() {
		gestionnaire.init();
		super.init();
		activerEcouteurModification();
		tabbedPane.setFont(activeFont);
	}

	@Override
	protected void postInit() {
		gestionnaire.postInit();
		super.postInit();
	}

	@Override
	public void finInit() {

		gestionnaire.finInit();
		super.finInit();
	}

	@Override
	public void activerEcouteurModification() {
		if (changeListener == null) {
			changeListener = new OngletChangeListener(this);
			tabbedPane.addChangeListener(changeListener);
		}
	}

	@Override
	public JComponent getCompPrincipal() {
		return tabbedPane;
	}

	@Override
	public JComponent getCompConteneur() {
		return tabbedPane;
	}

	@Override
	public boolean isOnglet() {
		return true;
	}

	@Override
	public String getNomType() {
		return MessageBundle.getMessage(messageKeys[2]);
	}

	@Override
	public void setValeur(int pValeur) {

		tabbedPane.setFocusable(false);

		// Changement de valeur : L'onglet de redresse et les volets s'affiche
		if (pValeur >= 1 && pValeur <= tabbedPane.getTabCount()) {
			internalChange = true;

			tabbedPane.setSelectedIndex(pValeur - 1);

			internalChange = false;

		}

		tabbedPane.setFocusable(true);
	}
	@Override
	public void setValeur(WDObjet pValeur) {
		setValeur(pValeur.getInt());
	}
	@Override
	public WDObjet getValeur() {
		return new WDEntier(tabbedPane.getSelectedIndex() + 1);
	}

	@Override
	public WDObjet getValeurInitiale() {
		return new WDEntier(valeurInitiale);
	}

	@Override
	public void setValeurInitiale(int valeurInitiale) {
		this.valeurInitiale = valeurInitiale;
		setValeur(valeurInitiale);
	}
	@Override
	public void setValeurInitiale(WDObjet pValeurInitiale) {
		setValeurInitiale(pValeurInitiale.getInt());
	}

	@Override
	public void setCouleur(int pCouleur) {
		couleur = pCouleur;
		Color c = ColorUtils.fromRgb(pCouleur);
		activeBackground = c;
		inactiveBackground = ColorUtils.darker(c.getRGB());
	}

	// Couleur_fond permet de modifier la couleur de fond de la barre des
	// onglet
	@Override
	public void setCouleurFond(int pCouleurFond) {
		couleurFond = pCouleurFond;
		if (pCouleurFond == -1 || pCouleurFond == -16777216) {
			appliquerCouleurFondTransparent();
		} else {
			appliquerCouleurFond(ColorUtils.fromRgb(pCouleurFond));

		}
	}
	// Libelle
	@Override
	public WDChaine getLibelle() {
		return new WDChaine(libelle);
	}
	@Override
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
	@Override
	public WDEntier getOccurrence() {
		return new WDEntier(getNbVoletTotal());
	}
	public int getNbVoletTotal() {
		return volets.size();
	}
	// La bulle est associée à la bulle du TabbedPane
	@Override
	public void setBulle(String bulle) {
		super.setBulle(bulle);
		BulleUtil.appliquerBulle(tabbedPane, bulle);
	}

	// Changement de l'etat de l'onglet
	@Override
	public void setEtat(int etat) {
		super.setEtat(etat);
		switch (etat) {
			case 0 :
				this.etat = etat;
			case 1 :
				this.etat = etat;
				tabbedPane.setEnabled(true);
				break;
			case 4 :
				this.etat = etat;
				tabbedPane.setEnabled(false);
				break;
		}
		parcourirChamp(new OngletEtatListener(this, etat), false);
	}

	// Modification de l'image d'etat du champ
	@Override
	public void setImageEtat(int imageEtatP) {
		imageEtat = Math.max(0, imageEtatP);
	}
	@Override
	public WDEntier getImageEtat() {
		return new WDEntier(getImageEtatValue());
	}
	final int getImageEtatValue() {
		return imageEtat;
	}

	@Override
	public boolean isSauverValeurEnFinEditionZR() {
		return true;
	}

	// Option Persistant
	@Override
	protected void setPersistant(boolean pbNouvPersistant) {
		persistant = pbNouvPersistant;
	}

	// sauvegarder de la valeur
	@Override
	public void sauverValeur() {
		super.sauverValeur();
		gestionnaire.sauverValeur();
	}

	// Restauration de la valeur du champs
	@Override
	public boolean restaurerValeur() {
		boolean nonVide = super.restaurerValeur();
		if (nonVide)
			appelPCode(17);
		gestionnaire.restaurerValeur();
		return nonVide;
	}

	@Override
	public ChampContainer getFils(String nomFils) {
		return gestionnaire.getFils(nomFils, true);
	}

	public ChampContainer getFilsDirect(String nomFils) {
		return gestionnaire.getFils(nomFils, false);
	}

	public Iterator getLstFils() {
		return gestionnaire.getLstFils();
	}

	public ConteneurManager getConteneurManager() {
		return gestionnaire;
	}

	@Override
	public boolean isConteneur() {
		return true;
	}

	@Override
	public void parcourirChamp(ValeurListener pEcouteur, boolean avecVolet) {
		gestionnaire.parcourirChamp(pEcouteur, avecVolet);
	}

	@Override
	public void parcourirObjetAPCode(ValeurListener pEcouteur, boolean pbToutFaire) {
		gestionnaire.parcourirChamp(pEcouteur, pbToutFaire);
	}
	/**
	 * Raz (reset) d'un onglet : On effectue la raz de la saisie des champs.
	 * 
	 * @param a_vide
	 *            Booleen : est-ce qu'on efface l'information.
	 */
	@Override
	public void raz(boolean a_vide) {
		super.raz(a_vide);
		gestionnaire.raz(a_vide);
	}

	/**
	 * Permet de modifier l'ordre de navigation au sein d'une fenetre IHM.
	 * 
	 * @param n
	 *            Descripteur de fenetre
	 */
	@Override
	public void majOrdreNavigation(WindowContext n) {
		gestionnaire.majOrdreNavigation(n);
	}

	// Methodes de sauvegardes et de restaurations ecran
	@Override
	public void ecranVersFichier(String var) {
		super.ecranVersFichier(var);
		gestionnaire.ecranVersFichier(var);
	}

	@Override
	public void fichierVersEcran(String var) {
		super.fichierVersEcran(var);
		gestionnaire.fichierVersEcran(var);
	}

	// Ajout du champ fils
	public void ajouter(String pNomChamp, ChampContainer pC) {
		gestionnaire.ajouter(pNomChamp, pC);
	}

	// Permet de modifier les ancres des champs contenus dans les onglets
	public void appliquerAncrage(int AncrageGaucheP, int AncrageDroiteP, int AncrageSommetP, int AncrageBasP) {
		gestionnaire.appliquerAncrage(AncrageGaucheP, AncrageDroiteP, AncrageSommetP, AncrageBasP);
	}
	// Permet de modifier les plans des champs contenus dans les onglets
	@Override
	public void majPlan(int parPlan) {
		super.majPlan(parPlan);
		gestionnaire.majPlan(parPlan);
	}

	public void installerChamp(ChampComponent pChamp) {
	}

	/**
	 * Permet de changer la position d'un ChampEditable et de tous ses champs contenus.
	 * 
	 * @param pNewx
	 *            Nouvelle position en X.
	 * @param pNewy
	 *            Nouvelle position en Y.
	 */
	@Override
	public void setPositionChamp(final int pNewx, final int pNewy, final boolean appliquer) {
		gestionnaire.deplacer(pNewx - _getX(), pNewy - _getY(), appliquer);
		super.setPositionChamp(pNewx, pNewy, appliquer);
	}

	/**
	 * Permet de changer la taille d'un ChampEditable et de tous ses champs contenus.
	 * 
	 * @param pnewLargeur
	 *            largeur nouvelle taille.
	 * @param pNewHauteur
	 *            hauteur nouvelle taille.
	 */
	@Override
	public void setTailleChamp(final int pnewLargeur, final int pNewHauteur, final boolean _RAISauvTailleChampInitiale) {
		gestionnaire.redimensionner(pnewLargeur - _getLargeur(), pNewHauteur - _getHauteur(), _RAISauvTailleChampInitiale);
		super.setTailleChamp(pnewLargeur, pNewHauteur, _RAISauvTailleChampInitiale);
	}

	public void ajouterVolet(WDVoletOnglet pVolet) {
		volets.add(pVolet);
		if (pVolet.getVisibleInitial().getBoolean()) {
			tabbedPane.addTab(pVolet.getLibelle().getString(), pVolet.getPanel());
			if (avecLettreAppel) {
				setLettreAppel(65535);
			}
			pVolet.setIndiceTab(tabbedPane.getTabCount() - 1);
		}
		pVolet.setIndice(getNbVoletTotal() - 1);
		if (volets.size() == valeurInitiale) {
			tabbedPane.setSelectedIndex(valeurInitiale - 1);
		}
		pVolet.setEtat(pVolet.getEtat().getInt());
		tabbedPane.doLayout();
	}
	public void supprimerVolet(WDVoletOnglet pVolet) {
		int oldIndice = pVolet.getIndiceVolet();
		if (pVolet.getIndiceTab() != -1) {
			tabbedPane.removeTabAt(pVolet.getIndiceTab());
			pVolet.setIndiceTab(-1);

			int i = oldIndice + 1;
			int nb = getNbVoletTotal();
			while (i < nb) {
				WDVoletOnglet volet = volets.get(i);
				if (volet.getIndiceTab() != -1) {
					volet.setIndiceTab(volet.getIndiceTab() - 1);
				}
				i++;
			}
		}
	}
	public void insererVolet(WDVoletOnglet pVolet, int oldIndice) {
		int selectedIndex = tabbedPane.getSelectedIndex();

		// on recherche l'indice d'un onglet installe avant
		int indiceTab = 0;
		for (int i = oldIndice - 1 ; (i >= 0) ; i--) {
			WDVoletOnglet volet = volets.get(i);
			if (volet.getIndiceTab() != -1) {
				indiceTab = volet.getIndiceTab() + 1;
				break;
			}
		}

		// test Onglet accelerateur & description
		String libelle = pVolet.getLibelle().getString();
		StringBuffer description = new StringBuffer();
		int modifCaractere = StringUtil.extraireMnemonique(libelle, description);
		String sDescription = description.toString();
		// Reelle insertion de l'onglet
		tabbedPane.insertTab(sDescription, null, pVolet.getPanel(), "", indiceTab);

		if (modifCaractere != -1) {
			tabbedPane.setMnemonicAt(indiceTab, (sDescription.charAt(modifCaractere)));
			tabbedPane.setDisplayedMnemonicIndexAt(indiceTab, modifCaractere);
		}

		pVolet.setIndiceTab(indiceTab);

		// MAJ des indices de tabulations des onglets suivant le volet inséré
		int i = oldIndice + 1;
		int nb = getNbVoletTotal();
		while (i < nb) {
			WDVoletOnglet volet = volets.get(i);
			if (volet.getIndiceTab() != -1) {
				volet.setIndiceTab(volet.getIndiceTab() + 1);
			}
			i++;
		}

		// Repositione l'onglet si on a inseré avant
		if (indiceTab <= selectedIndex) {
			internalChange = true;
			tabbedPane.setSelectedIndex(selectedIndex + 1);
			internalChange = false;
		}
	}

	@Override
	public WDObjet get(int indice) {
		if (indice <= 0 || indice > getNbVoletTotal()) {
			WDErreurManager.signalerErreur(MessageBundle.formatMessage(messageKeys[1], indice + "", getNom().getString(), "",
					volets.size() + ""));
			return null;
		}

		WDObjet result = volets.get(indice - 1);
		return result;
	}
	public OngletVoletContainer getVoletFromChamp(ChampEditable champ) {
		Iterator<WDVoletOnglet> iter = volets.iterator();
		WDVoletOnglet current;
		while (iter.hasNext()) {
			current = iter.next();
			if (((ChampBase)champ).getPanel().getParent() == current.getPanel()) {
				return current;
			}
		}

		return null;
	}

	@Override
	protected void appliquerCouleurFond(Color c) {
		tabbedPane.setOpaque(true);
		tabbedPane.setBackground(c);
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		tabbedPane.setOpaque(false);
	}

	protected void setImage(String pNomImage, boolean bCopy) {
		if (tabUI != null) {
			tabUI.setImage(pNomImage, bCopy);
		}
	}

	@Override
	protected void setCadreExterieur(CadreBorder cadre) {
		if (tabUI != null) {
			tabUI.setCadre(cadre);
		}
	}

	protected void setStyleVoletActif(int couleurtoile, int couleurFond, StyledFont policeVolet,
			@SuppressWarnings("unused") int pbGrasVolet, @SuppressWarnings("unused") int piForme,
			@SuppressWarnings("unused") int pbOngletVoletVertical) {
		activeBackground = ColorUtils.fromRgb(couleurFond);
		activeForeground = ColorUtils.fromRgb(couleurtoile);
		activeFont = policeVolet;
	}

	protected void setStyleVoletInactif(int couleur, int couleurFond, StyledFont policeVolet,
			@SuppressWarnings("unused") int pbGrasVolet, @SuppressWarnings("unused") int piForme,
			@SuppressWarnings("unused") int pbOngletVoletVertical) {
		inactiveBackground = ColorUtils.fromRgb(couleurFond);
		inactiveForeground = ColorUtils.fromRgb(couleur);
		inactiveFont = policeVolet;

	}

	public Font getPoliceVoletActif() {
		return activeFont;
	}

	public Font getPoliceVoletInactif() {
		return inactiveFont;
	}

	private static final String[] messageKeys = {
											 toXorString(toXorChars("")),
	 										 toXorString(toXorChars("")),
											 toXorString(toXorChars("")),
	};
	
	private static char[] toXorChars(final String str) {
		char[] res = str.toCharArray();
		if (res.length < 2) {
			res[0] = (char) (((int) res[0]) ^ 0xE);
		}
	    return res;
	}
	private static String toXorString(final char[] ca) {

		for (int i = 0, j = ca.length; (i < j); i++)
			ca[i] ^= ("\u000f" + 
					"&" 
					+ "\u0008" + ":" + "\u000e").charAt(i % 5);

		return new String(ca).intern();
	}

}
