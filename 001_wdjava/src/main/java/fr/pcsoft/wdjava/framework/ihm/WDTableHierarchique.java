package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.n.tree.HierarchyNode;
import fr.pcsoft.wdjava.framework.ihm.n.tree.TableTreeModel;
import fr.pcsoft.wdjava.framework.ihm.table.TableRecord;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Composant zone IHM de type table hiérarchique.
 */
public class WDTableHierarchique extends WDTable {

	/**
	 * L'arbre lié à la table.
	 */
	private JTree arbre = null;

	/**
	 * L'indice de la colonne de renfermant l'arbre.
	 */
	private int indiceColonneArbre = 0;

	/**
	 * La sélection Swing sur l'arbre associé à la Table
	 */
	private DefaultTreeSelectionModel selectionArbre = new DefaultTreeSelectionModel();

	/**
	 * Image pour le bouton de déroulement
	 */
	private String imageBtnPlusMoins = null;

	/**
	 * Image pour une arborescence déroulée
	 */
	private ImageIcon imageNoeudDeroule = null;

	/**
	 * L'image d'une arborescence déroulée
	 */
	private String imageDerouleeTexte = null;

	/**
	 * Image pour une arborescence enroulée
	 */
	private ImageIcon imageNoeudEnroule = null;

	/**
	 * L'image d'une arborescence enroulée
	 */
	private String imageEnrouleeTexte = null;
	/**
	 * En déroulement d'arborescence, doit-on dérouler les sous-éléments du
	 * noeud parent par défaut ?
	 */
	private boolean derouleNoeudParent = true;

	/**
	 * Le modèle de l'arbre (ses noeuds portent les lignes) ; la table construite affiche ses lignes visibles.
	 */
	final TableTreeModel modele;

	/**
	 * Les noeuds des lignes affichées par la table, dans leur ordre.
	 */
	private final ArrayList lignesAffichees = new ArrayList();

	public WDTableHierarchique() {
		super();
		arbre = createTree();
		modele = new TableTreeModel(this);
		modele.setTree(arbre);
		// le double clic déroule le noeud de la ligne
		activerEcouteurClic();
	}

	private JTree createTree() {
		JTree arbre = new JTree();
		arbre.setRootVisible(false);
		arbre.addTreeExpansionListener(new TableHierarchiqueExpansionListener(this));
		return arbre;
	}


	/**
	 * Retourne le modèle typé dans le cas d'une table hiérarchique
	 * @return le modèle typé
	 */
	private final TableTreeModel getModeleHierarchique() {
		return modele;
	}

	public boolean isTableHierarchique() {
		return true;
	}

	public void activerEcouteurExpansion() {
		// Sans fonction ici.
	}

	@Override
	public void doubleClicSurBoutonGauche() {
		super.doubleClicSurBoutonGauche();
		int nRow = getTable().rowAtPoint(new Point(sourisX, sourisY));
		if (nRow >= 0) {
			arbre.expandRow(nRow);
		}
	}

	public void setEnroule(boolean b) {
		this.derouleNoeudParent = !b;
	}

	public WDBooleen getEnroule() {
		return new WDBooleen(!this.derouleNoeudParent);
	}

	/**
	 * Permet de récupérer l'arbre associé à la table (en lecture seule).
	 * @return l'arbre associé à la table.
	 */
	public JTree getArbre() {
		return this.arbre;
	}

	/**
	 * Renvoie l'indice de la colonne portant l'arbre.
	 *
	 * @return L'indice de la colonne porteuse de l'arbre.
	 */
	public final int getIndiceColonneArbre() {
		return indiceColonneArbre;
	}

	/**
	 * Positionner l'indice de la colonne portant l'arbre.
	 *
	 * @param i L'indice de la colonne portant l'arbre.
	 */
	protected final void setIndiceColonneArbre(int i) {
		this.indiceColonneArbre = Math.max(0, i - 1);
	}

	/**
	 * Remet dans la table la sélection de l'arbre (les lignes de ses noeuds visibles).
	 */
	public void restaurerSelectionTable() {
		TreePath tp[] = selectionArbre.getSelectionPaths();
		if (null != tp) {
			getTable().clearSelection();
			for (int i = 0; i < tp.length; i++) {
				int nRow = arbre.getRowForPath(tp[i]);
				if (nRow >= 0) {
					getTable().addRowSelectionInterval(nRow, nRow);
				}
			}
		}
	}

	/**
	 * Les lignes de la table construite sont les lignes visibles de l'arbre : elles sont refaites dans leur
	 * ordre, la sélection suivant ses noeuds.
	 */
	public void afficherLignesArbre() {
		int[] selection = getTable().getSelectedRows();
		selectionArbre.clearSelection();
		for (int i = 0; i < selection.length; i++) {
			if (selection[i] < lignesAffichees.size()) {
				selectionArbre.addSelectionPath(new TreePath(((HierarchyNode) lignesAffichees.get(selection[i])).getPath()));
			}
		}
		lignesAffichees.clear();
		super.supprimerTout();
		for (int i = 0; i < arbre.getRowCount(); i++) {
			HierarchyNode node = (HierarchyNode) arbre.getPathForRow(i).getLastPathComponent();
			lignesAffichees.add(node);
			super.ajouterLigne(node.getData().getValeurs());
		}
	}


	public int getPremiereLigneSelectionneeModele() {
		int nRow = getTable().getSelectedRow();
		return nRow >= 0 ? convertirIndiceVueVersModele(nRow) : -1;
	}

	public int getElementSelectionne(int nIndice) {
		int indice = nIndice - 1;
		int[] lignes = getTable().getSelectedRows();
		if (indice >= 0 && indice < lignes.length) {
			return convertirIndiceVueVersModele(lignes[indice]) + 1;
		}
		return -1;
	}


	/**
	 * Précalcul de l'indice modèle quand on connait l'indice vue dans la table.
	 *
	 * @param indiceLigneVue L'indice de la ligne tel qu'on le voit dans la vue.
	 * @return L'indice de la même ligne dans le modèle.
	 */
	public int convertirIndiceVueVersModele(int indiceLigneVue) {
		TreePath path = arbre.getPathForRow(indiceLigneVue);
		if (path != null) {
			return getModeleHierarchique().indexOfNode((HierarchyNode) path.getLastPathComponent());
		}
		else return -1;
	}

	/**
	 * Précalcul de l'indice vue quand on connait l'indice modèle dans la table.
	 *
	 * @param indiceLigneModele L'indice de la ligne tel qu'on le connait dans le modèle.
	 * @return L'indice de la même ligne dans la vue.
	 */
	public int convertirIndiceModeleVersVue(int indiceLigneModele) {
		HierarchyNode node = getModeleHierarchique().getNodeAt(indiceLigneModele, true);
		if (node != null) {
			return arbre.getRowForPath(new TreePath(node.getPath()));
		} else {
			return -1;
		}
	}




	public int getPosition() {
		int indiceVue = super.getPosition() - 1;
		HierarchyNode node = getModeleHierarchique().getNodeAt(indiceVue, false);
		if (node != null) {
			return getModeleHierarchique().indexOfNode(node) + 1;
		} else {
			return 1;
		}
	}

	public int ajouterFils(WDObjet nomOuIndiceParent, Object[] contenu)	throws WDException {
		if (nomOuIndiceParent.isNumerique() && nomOuIndiceParent.getInt() == -1) {
			nomOuIndiceParent = WDObjet.NULL;
		}
		return insererFils(nomOuIndiceParent, contenu, -1);
	}

	public void insererLigne(String[] contenu,	int indiceAvant) {
		TableTreeModel modele = getModeleHierarchique();
		if (indiceAvant > 0 && indiceAvant <= modele.getTotalRowCount(true)) {
			if (modele.getNodeAt(indiceAvant - 1, true).getParent() != modele.getRoot()
					|| (indiceAvant > 1 && modele.getNodeAt(indiceAvant - 2, true).getParent() != modele.getRoot())) {
				WDAPIJava.signalerErreur(WDMSG.getMessage(messages[2]));
				return;
			}
			// une ligne de la racine, avant celle donnée
			modele.addNodeAt((HierarchyNode) modele.getRoot(), contenu, modele.getNodeAt(indiceAvant - 1, true).getIndex());
			return;
		}
		ajouterLigne(contenu);
	}

	/**
	 * Une ligne ajoutée à une table hiérarchique est un noeud de la racine.
	 *
	 * @return l'indice (à partir de 1) de la ligne ajoutée.
	 */
	public int ajouterLigne(String[] contenu) {
		return getModeleHierarchique().appendRow(new TableRecord(contenu)) + 1;
	}

	/**
	 * TableAjoute : la ligne (ses colonnes séparées par des tabulations) est un noeud de la racine.
	 */
	public boolean ajouterElement(String nouvelleLigne) {
		return ajouterLigne(nouvelleLigne.split("\t", -1)) > 0;
	}

	/**
	 * TableSupprime : la ligne (son rang dans l'arbre) est supprimée avec ses fils.
	 */
	public void supprimerElementA(int ligne) {
		getModeleHierarchique().removeRow(ligne - 1);
	}

	/**
	 * TableSupprimeTout : l'arbre est vidé.
	 */
	public void supprimerTout() {
		if (modele == null) {
			// appelée par la table construite avant que l'arbre ne soit créé
			super.supprimerTout();
			return;
		}
		getModeleHierarchique().clear2();
		afficherLignesArbre();
	}

	public int insererFils(WDObjet nomOuIndiceParent, Object[] contenu,	int indiceAvant) throws WDException {
		int retour = -1;
		setSelectionParProgrammation(true);
		TableTreeModel modele = getModeleHierarchique();
		HierarchyNode parent = modele.findNode(nomOuIndiceParent);
		if (parent == null) {
			if (nomOuIndiceParent.isNumerique()) {
				retour = ajouterLigne(new TableRecord(contenu).getValeurs());
				setSelectionParProgrammation(false);
				return retour;
			}
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], getNom().getString()));
		}
		retour = modele.addNodeAt(parent, contenu, indiceAvant - 1);
		if (retour >= 0) {
			retour += 1;
		}
		setSelectionParProgrammation(false);
		return retour;
	}

	public void supprimerFils(WDObjet nomOuIndice) {
		HierarchyNode parent = getModeleHierarchique().findNode(nomOuIndice);
		if (parent != null) {
			getModeleHierarchique().removeChildren(parent);
		}
	}


	public void deplacerLigne(int indiceActuel, int indiceFuture) {
		WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[1], getNom().getString(), String.valueOf(1003)));
	}


	public void echangerLigne(int indice1, int indice2) {
		WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[1], getNom().getString(), String.valueOf(1003)));
	}

	public boolean trierFils(WDObjet nomOuId, int[] lstColonnes)	{
		boolean result = false;
		TableTreeModel modele = getModeleHierarchique();
		HierarchyNode parent = null;
		if (nomOuId.isNumerique() && nomOuId.getInt() == 0) {
			parent = (HierarchyNode) getModeleHierarchique().getRoot();
		} else {
			parent = modele.findNode(nomOuId);
		}
		if (parent == null) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], getNom().getString()));
		}
		if (lstColonnes.length > 0) {
			setSelectionParProgrammation(true);
			if (parent == modele.getRoot()) {
				modele.sortChildren(parent, lstColonnes);
				if (Config.debugMode) {
					modele.sortChildren(parent, lstColonnes);
				}
			} else {
				modele.sortChildren(parent, lstColonnes);
			}
			setSelectionParProgrammation(false);
			// On recalcule les entêtes si besoin.
			getTable().getTableHeader().repaint();
			result = true;
		}
		return result;
	}

	public boolean trierFilsSurPremiereColonnesVisibles(WDObjet nomOuId, boolean bListeCroissante) {
		// la première colonne visible de la table
		int colonne = getTable().convertColumnIndexToModel(0) + 1;
		return trierFils(nomOuId, new int[] { bListeCroissante ? colonne : -colonne });
   	}	


	public int getEtatNoeud(WDObjet nomOuId) {
		HierarchyNode parent = getModeleHierarchique().findNode(nomOuId);
		if (parent == null) {
			return -1;
		}
		// 2 : noeud enroulé, 1 : noeud déroulé
		return parent.isExpanded() ? 2 : 1; // le drapeau « replié » du noeud
	}


	public int getTypeNoeud(WDObjet nomOuId) {
		HierarchyNode parent = getModeleHierarchique().findNode(nomOuId);
		if (parent == null) {
			return -1;
		}
		return parent.isLeaf() ? 14 : 13;
	}


	public void deroulerNoeud(WDObjet nomOuId) throws WDException {
		HierarchyNode node = getModeleHierarchique().findNode(nomOuId);
		if (node != null) {
			if (!node.isExpanded()) { // le drapeau « replié » du noeud
				// Déjà déroulé au préalable, pas besoin d'une erreur ici.
				return;
			} else {
				setSelectionParProgrammation(true);
				arbre.expandPath(new TreePath(node.getPath()));
				setSelectionParProgrammation(false);
				if (!Config.debugMode)
					return;
			}
		}
		if (nomOuId!=null && !nomOuId.isNumerique()) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], getNom().getString()));
		}
	}

	public void enroulerNoeud(WDObjet nomOuId) throws WDException {
		HierarchyNode node = getModeleHierarchique().findNode(nomOuId);
		if (node != null) {
			if (!node.isExpanded()) { // le drapeau « replié » du noeud
				setSelectionParProgrammation(true);
				arbre.collapsePath(new TreePath(node.getPath()));
				setSelectionParProgrammation(false);
				if (!Config.debugMode)
					return;
			} else {
				// Déjà enroulé au préalable, pas besoin d'une erreur ici.
				return;
			}
		}
		if (nomOuId!=null && !nomOuId.isNumerique()) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[0], getNom().getString()));
		}
	}

	public void enroulerTout() {
		setSelectionParProgrammation(true);
		((HierarchyNode) getModeleHierarchique().getRoot()).collapseAll(arbre);
		setSelectionParProgrammation(false);
	}

	public void deroulerTout() {
		setSelectionParProgrammation(true);
		((HierarchyNode) getModeleHierarchique().getRoot()).expandAll(arbre);
		setSelectionParProgrammation(false);
	}

	public int getFilsSuivant(WDObjet nomOuId, String stCritere) {
		HierarchyNode parent = null;
		if (nomOuId.isNumerique() && nomOuId.getInt() == 0) {
			parent = (HierarchyNode) getModeleHierarchique().getRoot();
		} else {
			parent = getModeleHierarchique().findNode(nomOuId);
		}
		if (parent != null) {
			HierarchyNode retour = parent.getNextChild(stCritere);
			if (retour != null) {
				return getModeleHierarchique().indexOfNode(retour) + 1;
			}
		}
		return -1;
	}

	public int getNoeudParent(WDObjet nomOuId) {
		HierarchyNode node = getModeleHierarchique().findNode(nomOuId);
		if (node != null) {
			HierarchyNode parent = node.getParent();
			if (null == parent) {
				// -1 => il n'y a aucun parent
				return -1;
			}
			if (parent == getModeleHierarchique().getRoot()) {
				// 0 => c'est le noeud racine
				return 0;
			}
			return getModeleHierarchique().indexOfNode(parent) + 1;
		} else {
			return -1;
		}
	}

	public void celluleVisible(int nLigne, int nColonne, boolean bImplicite) {
		if (!bImplicite) {
			super.celluleVisible( nLigne, nColonne);
			if (!Config.debugMode) {
				return;
			}
		}
		// Si elle est implicite, nColonne n'est absolument pas prise en compte.
		HierarchyNode node = getModeleHierarchique().getNodeAt(nLigne, true);
		if (node != null) {
			TreePath path = new TreePath(node.getPath());
			setSelectionParProgrammation(true);
			arbre.scrollPathToVisible(path);
			setSelectionParProgrammation(false);
		}
	}



	/**
	 * Retourne le descriptif du comportemetn éventuel lors de l'autodéroulement de l'arborescence.<br>
	 * True pour un déroulement, false sinon.
	 * @return Le descriptif du comportement 
	 */
	public boolean isDerouleNoeudParent() {
		return derouleNoeudParent;
	}

	protected void setImageBtnPlusMoins(String imageBtnPlusMoins) {
		this.imageBtnPlusMoins = imageBtnPlusMoins;
	}

	public String getImageBtnPlusMoins() {
		return imageBtnPlusMoins;
	}

	public ImageIcon getImageNoeudDeroule() {
		return imageNoeudDeroule;
	}

	public void setImageDeroulee(String sImg) {
		ImageIcon icon = HierarchyNode.loadIcon(sImg);
		if (icon != null) {
			this.imageNoeudDeroule = icon;
			this.imageDerouleeTexte = sImg;
			if (Config.debugMode) {
				this.imageNoeudDeroule = null;
				this.imageDerouleeTexte = null;
			}
		} else {
			this.imageNoeudDeroule = null;
			this.imageDerouleeTexte = null;
		}
		getTable().repaint();
	}

	public WDChaine getImageDeroulee() {
		return new WDChaine(this.imageDerouleeTexte);
	}

	public ImageIcon getImageNoeudEnroule() {
		return imageNoeudEnroule;
	}

	public void setImageEnroulee(String sImg) {
		ImageIcon icon = HierarchyNode.loadIcon(sImg);
		if (icon != null) {
			this.imageNoeudEnroule = icon;
			this.imageEnrouleeTexte = sImg;
			if (Config.debugMode) {
				this.imageNoeudEnroule = null;
				this.imageEnrouleeTexte = null;
			}
		} else {
			this.imageNoeudEnroule = null;
			this.imageEnrouleeTexte = null;
		}
		getTable().repaint();
	}

	public WDChaine getImageEnroulee() {
		return new WDChaine(this.imageEnrouleeTexte);
	}
	/**
	 * Renvoi le modèle de sélection sur l'arbre.
	 * @param wdt La table hiérarchique
	 * @return Le DefaultTreeSelectionModel de la table.
	 */
	static DefaultTreeSelectionModel getSelectionArbre(WDTableHierarchique wdt) {
		return wdt.selectionArbre;
	}

	/**
	 * Renvoi l'arbre de la table.
	 * @param wdt La table.
	 * @return L'arbre de la table.
	 */
	static JTree getArbreDe(WDTableHierarchique wdt) {
		return wdt.arbre;
	}

	/**
	 * Renvoi le modèle de la table.
	 * @param wdt La table.
	 * @return Le modèle de la table.
	 */
	static TableTreeModel getModeleDe(WDTableHierarchique wdt) {
		return wdt.getModeleHierarchique();
	}



	// *************************** MESSAGES

	private static String[] messages = {
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
	};

	private static char[] encodeChars(String pStChaine) {
		char[] tb=pStChaine.toCharArray();
		if (tb.length==1) {
			tb[0]^=0x6B;
		}
		return tb;
	}

	private static String decodeChars(char[] pTb) {
		int taille;
		final char[] tab=pTb;
		for (int i = 0, taille2 = taille = tab.length; i < taille2; i++) {
			tab[i]^=(i%5==0 ? 0x67 : (i%5==1 ? 0x6A : (i%5==2 ? 0x35 : (i%5==3?0x16:0x6B))));
		}
		return new String(tab).intern();
	}


}
