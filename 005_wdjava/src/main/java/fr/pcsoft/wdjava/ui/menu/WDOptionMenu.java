package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Option d'un menu : un élément de menu qui lance le code de l'option.
 */
public class WDOptionMenu extends PropertyBase {
	/**
	 * In the shown code, item and component are always assigned together as the same object.
	 */
	private JMenuItem item;
	/** Le composant de l'option dans son menu (l'élément, ou le trait d'un séparateur). */
	protected JComponent component;
	protected FenetreChamp fenetre;
	protected WDMenuContextuel conteneur;
	private String nom = "";
	protected String libelle = "", image = "";
	protected boolean cochee;
	/** État de l'option (1 : l'option ne réagit pas), la procédure que l'option lance après son code et son paramètre. */
	int state;
	Procedure handler;
	WDObjet argument;

	/** Procédure lancée par l'option, avec ses paramètres. */
	interface Procedure {
		void execute(WDObjet[] parametres, int mode) throws Exception;
	}

	public WDOptionMenu(boolean avecIcones) {
		creerComposant(avecIcones, false);
	}

	/** Option d'un menu principal qui ouvre ses sous-options (OptionSubMenu). */
	public WDOptionMenu(boolean avecIcones, boolean avecSousOptions) {
		if (avecSousOptions)
			component = item = new OptionSubMenu(this);
		else
			creerComposant(avecIcones, false);
	}

	/** Ajoute une sous-option sous cette option. */
	public void ajouterOptionMenu(WDOptionMenu sousOption) {
		// The leaf item is replaced by a submenu that copies only its text, enabled state and
		// visibility. Add sub-options before the component is placed in a menu or given listeners.
		if (!(item instanceof javax.swing.JMenu)) {
			// une option d'un sous-menu qui a ses propres sous-options les ouvre (OptionSubMenu)
			JMenuItem element = item;
			component = item = new OptionSubMenu(this);
			item.setText(element.getText());
			item.setEnabled(element.isEnabled());
			item.setVisible(element.isVisible());
		}
		((javax.swing.JMenu) item).add(sousOption.getComposant());
		sousOptions.add(sousOption);
	}

	private final java.util.List<WDOptionMenu> sousOptions = new java.util.ArrayList<>();

	/** Les sous-options de l'option, dans l'ordre de leur ajout. */
	public java.util.List<WDOptionMenu> getSousOptions() {
		return sousOptions;
	}

	/** Sur la barre d'un menu principal, l'option garde l'aspect de Swing. */
	void installerUI(WDMenuContextuel menu) {
	}

	/** La position de l'option nommée dans le menu, -1 s'il ne l'a pas. */
	static int getPositionOptionMenu(String nom, WDMenuContextuel menu, FenetreChamp fenetre) {
		// Names compare case-insensitively and the first match is returned.
		for (int i = 0; i < menu.getOptions().size(); i++)
			if (menu.getOptions().get(i)._getNom().equalsIgnoreCase(nom))
				return i;
		return -1;
	}

	/** Une nouvelle option (nom et libellé donnés) du menu de la fenêtre. */
	static WDOptionMenu creerOptionMenu(String nomParente, String nom, int type, int position, String image, WDObjet callback, FenetreChamp fenetre, WDMenuContextuel menu) {
		// The label is the name. The other parameters are not read.
		WDOptionMenu option = new WDOptionMenu(false);
		option.setNom(nom);
		option.setLibelle(nom);
		option.setFenetre(fenetre);
		option.setConteneurMenu(menu);
		return option;
	}

	/** Place l'option dans le menu à la position donnée (à la fin hors des bornes) ; rend sa position. */
	static int ajouterOptionMenu(WDOptionMenu option, WDMenuContextuel menu, int position) {
		// Negative or too-large positions append at the end.
		position = position < 0 || position > menu.getOptions().size() ? menu.getOptions().size() : position;
		// Component and list get the same index to stay aligned.
		menu.getComposant().add(option.getComposant(), position);
		menu.getOptions().add(position, option);
		return position;
	}

	/** L'élément de menu de l'option (OptionMenuItem : il prend la police de l'option ou de son menu). */
	protected void creerComposant(boolean avecImage, boolean avecRacc) {
		component = item = new OptionMenuItem(this);
	}

	/** La sélection de l'option lance son code (OptionMenuAction). */
	public void activerEcouteurSelectionMenu() {
		item.addActionListener(new OptionMenuAction(this));
	}

	/** Code de sélection de l'option ; le code généré l'étend. */
	public void selectionOptionMenu() {
	}

	/** Appel d'un traitement de l'option par son numéro d'événement (32 : sélection), dans sa fenêtre. */
	public void appelPCode(int numero) {
		// Only event 32 is handled. Every other number is ignored.
		if (numero != 32)
			return;
		// Runs through the window when attached, otherwise directly on the calling thread.
		if (fenetre != null)
			fenetre.executer(this::selectionOptionMenu);
		else
			selectionOptionMenu();
	}

	/** La police propre à l'option (aucune : celle de son menu). */
	public Font getPoliceMenu() {
		// Null means the menu's font applies.
		return null;
	}

	/** Le menu qui contient l'option. */
	public WDMenuContextuel getMenuParent() {
		return conteneur;
	}

	public MenuContainer getConteneurMenu() {
		return conteneur;
	}

	public void initialiserObjet() {
	}

	public void activerEcoute() {
	}

	/** Les sous-options de l'option ; le code généré l'étend. */
	public void initialiserSousObjets() {
	}

	public void setFenetre(FenetreChamp pFenetre) {
		fenetre = pFenetre;
	}

	public void setConteneurMenu(WDMenuContextuel pConteneur) {
		conteneur = pConteneur;
	}

	public void setQuid(long pQuid) {
	}

	public void setNom(String pNom) {
		nom = pNom;
	}

	@Override
	public String _getNom() {
		return nom;
	}

	public void setType(int pType) {
	}

	public void setLibelle(String pLibelle) {
		libelle = pLibelle;
		// Needs item, which every constructor creates.
		item.setText(pLibelle);
	}

	public void setEtat(int pEtat) {
		state = pEtat;
		// Only state 4 disables the component. Every other value enables it.
		component.setEnabled(pEtat != 4);
	}

	public void setImage(String pImage) {
	}

	public void setVisible(boolean pVisible) {
		component.setVisible(pVisible);
	}

	public void setCochee(boolean pCochee) {
	}

	public void setNumero(int pNumero) {
	}

	public JMenuItem getItem() {
		return item;
	}

	public JComponent getComposant() {
		return component;
	}
}
