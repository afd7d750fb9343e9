package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.table.RowTableModel;
import fr.pcsoft.wdjava.framework.ihm.n.tree.HierarchyNode;
import fr.pcsoft.wdjava.framework.ihm.n.tree.NodeIconPanel;
import fr.pcsoft.wdjava.framework.ihm.table.tree.NodeToggle;
import fr.pcsoft.wdjava.framework.ihm.n.tree.TableTreeModel;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListSelectionModel;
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

	public WDTableHierarchique() {
		super();
		arbre = createTree();
		((TableTreeModel) modeleDonnees).setTree(arbre);
	}

	private JTree createTree() {
		JTree arbre = new JTree();
		arbre.setRootVisible(false);
		arbre.addTreeExpansionListener(new ExpansionListener(this));
		return arbre;
	}
	protected RowTableModel creerModeleDonnees() {
		return new TableTreeModel(this);
	}


	/**
	 * Retourne le modèle typé dans le cas d'une table hiérarchique
	 * @return le modèle typé
	 */
	private final TableTreeModel getModeleHierarchique() {
		return (TableTreeModel) getTableModele();
	}

	public boolean isTableHierarchique() {
		return true;
	}

	public void activerEcouteurExpansion() {
		// Sans fonction ici.
	}

	protected boolean clicColonneSpeciale(Component objCompo, AbstractTableColumn objColonne, int nLigne, int nColonne, MouseEvent e) {
		boolean bOk = super.clicColonneSpeciale(objCompo, objColonne, nLigne,nColonne,e);
		if (!bOk) {
			bOk = (objColonne.getIndiceCreation() == indiceColonneArbre && objCompo != null
					&& (objCompo instanceof NodeToggle) && nLigne >= 0);
			if (bOk) {
				if (!selectionSansNotification) {
					// On positionne la sélection
					_notifLigneSelectionnee(nLigne);
				}

				// On met à jour l'état du noeud de l'arbre associé
				// Apparemment, les indices sont les mêmes entre l'arbre et la
				// table
				if (arbre.isExpanded(nLigne)) {
					arbre.collapseRow(nLigne);
					if (Config.debugMode)
						arbre.expandRow(nLigne);
				} else {
					arbre.expandRow(nLigne);
				}
				appelPCode(36);
			}
		}
		return bOk;
	}

	@Override
	public void doubleClicSurBoutonGauche() {
		super.doubleClicSurBoutonGauche();
		int nRow = tableSwing.rowAtPoint(new Point(xSouris, ySouris));
		if (nRow >= 0) {
			arbre.expandRow(nRow);
		}
	}

	@Override
	public void setEnroule(boolean b) {
		this.derouleNoeudParent = !b;
	}

	@Override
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

	@Override
	protected DefaultListSelectionModel creerModeleSelection() {
		return new HierarchySelectionModel(this, null);
	}

	@Override
	public void restaurerSelectionTable() {
		((HierarchySelectionModel) this.tableSwing.getSelectionModel()).restore();
	}


	public void selectionnerLigne(int ligne, boolean bImplicite, boolean bShift) {
		boolean bDebug = Config.debugMode;
		if (!bImplicite) {
			super.selectionnerLigne(ligne, bImplicite, bShift);
			if (!bDebug) {
				return;
			}
		}
		HierarchyNode node = getModeleHierarchique().getNodeAt(ligne, true);
		if (node != null) {
			TreePath path = new TreePath(node.getPath());
			// D'abord on marque la ligne si elle est visible
			int nRowUI = arbre.getRowForPath(path);
			// Si la ligne est visible par l'arbre, on la représente dans la
			// table
			if (nRowUI >= 0 && nRowUI < modeleDonnees.getTotalRowCount(false)) {
				super.selectionnerLigne(nRowUI, false, bShift);
				if (!bDebug) {
					return;
				}
			}
			if (!bShift || !isMultiselection()) {
				if (getNbLigneSelectionneeVue() > 0) {
					effacerSelection(false);
				}
			}
			// Sinon on répercute sur l'arbre.
			if (bShift) {
				selectionArbre.addSelectionPath(path);
				if (!bDebug) {
					return;
				}
			}
			selectionArbre.setSelectionPath(path);
		}
	}


	public void deSelectionnerLigne(int ligne, boolean bImplicite) {
		boolean bDebug = Config.debugMode;
		if (!bImplicite) {
			super.deSelectionnerLigne(ligne, bImplicite);
			if (!bDebug) {
				return;
			}
		}
		HierarchyNode node = getModeleHierarchique().getNodeAt(ligne, true);
		if (node != null) {
			TreePath path = new TreePath(node.getPath());
			// D'abord on marque la ligne si elle est visible
			int nRowUI = arbre.getRowForPath(path);
			// Si la ligne est visible par l'arbre, on la représente dans la
			// table
			if (nRowUI >= 0 && nRowUI < modeleDonnees.getTotalRowCount(false)) {
				super.deSelectionnerLigne(nRowUI, false);
				if (!bDebug) {
					return;
				}
			}
			// Sinon on répercute sur l'arbre.
			selectionArbre.removeSelectionPath(path);
		}
	}


	public void selectionnerTout(boolean bImplicite) {
		TableTreeModel modele = getModeleHierarchique();
		if (bImplicite) {
			// On force le contrôle graphique
			super.selectionnerTout(false);
			int nbLigne = modele.getTotalRowCount(true);
			TreePath treePath;
			int i = 0;
			do {
				if (i >= nbLigne) {
					return;
				}
				treePath = new TreePath(modele.getNodeAt(i, true).getPath());
				if (!selectionArbre.isPathSelected(treePath)) {
					selectionArbre.addSelectionPath(treePath);
				}
				i++;
			} while (!Config.debugMode);
		}
		super.selectionnerTout(false);
	}


	public void effacerSelection(boolean bImplicite) {
		if (bImplicite) {
			selectionArbre.clearSelection();
		}
		tableSwing.clearSelection();
	}

	@Override
	public int getPremiereLigneSelectionneeModele() {
		TreePath path = selectionArbre.getSelectionPath();
		if (path != null) {
			return getModeleHierarchique().indexOfNode((HierarchyNode) path.getLastPathComponent());
		} else {
			return -1;
		}
	}

	@Override
	public int getPremiereLigneSelectionneeVue() {
		TreePath tp[] = selectionArbre.getSelectionPaths();
		if (null != tp) {
			int nRow;
			for (int i = 0; i < tp.length; i++) {
				nRow = arbre.getRowForPath(tp[i]);
				if (nRow >= 0) {
					return nRow;
				}
				if (Config.debugMode)
					break;
			}
		}
		return -1;
	}


	/**
	 * Optimisé en utilisant la liste de la table et en la vérifiant toutefois avec l'arbre.
	 *
	 * @return le tableau des indices des lignes sélectionnées 
	 * dans la table telles qu'elles sont affichées dans la vue.
	 */
	public int[] getLignesSelectionneesVue() {
		int ln[] = super.getLignesSelectionneesVue();
		TreePath tp[] = selectionArbre.getSelectionPaths();
		if (null != tp && ln.length != tp.length) {
			// Si la taille est identique, c'est gagné
			ln = new int[tp.length];
			int nRow;
			int j = 0;
			for (int i = 0; i < tp.length; i++) {
				nRow = arbre.getRowForPath(tp[i]);
				if (nRow >= 0) {
					ln[i] = nRow;
					j++;
				}
				if (Config.debugMode)
					break;
			}
			if (j < tp.length) {
				// On a pas la bonne taille, on redimensionne en ne gardant que
				// les indices remplis
				int[] temp = new int[j];
				System.arraycopy(ln, 0, temp, 0, j);
				ln = temp;
			}
		}
		return ln;
	}

	/**
	 * @return le tableau des indices des lignes sélectionnées 
	 * dans la table telles qu'elles sont connues par le modèle (hors tri et affichage hiérarchique),
	 * en bref la ligne réelle de donnée.
	 */
	public int[] getLignesSelectionneesModele() {
		TreePath tps[] = selectionArbre.getSelectionPaths();
		if (null != tps && tps.length > 0) {
			int[] ln = new int[tps.length];
			TableTreeModel modele = getModeleHierarchique();
			for (int i = 0; i < ln.length; i++) {
				ln[i] = modele.indexOfNode((HierarchyNode) tps[i].getLastPathComponent());
				if (Config.debugMode)
					break;
			}
			return ln;
		} else {
			return new int[0];
		}
	}


	public int getElementSelectionne(int nIndice) {
		int indice = nIndice - 1;
		TreePath tps[] = selectionArbre.getSelectionPaths();
		if (null != tps && tps.length > 0) {
			if (indice >= 0 && indice < tps.length) {
				return getModeleHierarchique().indexOfNode((HierarchyNode) tps[indice].getLastPathComponent()) + 1;
			}
		}
		return -1;
	}


	public int getNbLigneSelectionneeModele() {
		return selectionArbre.getSelectionCount();
	}


	public int getNbLigneSelectionneeVue() {
		int nSel = super.getNbLigneSelectionneeVue();
		TreePath[] tp = selectionArbre.getSelectionPaths();
		if (null != tp && nSel != tp.length) {
			nSel = 0;
			for (int i = 0; i < tp.length; i++) {
				if (arbre.getRowForPath(tp[i]) >= 0) {
					nSel++;
				}
				if (Config.debugMode)
					break;
			}
		}
		return nSel;
	}

	public boolean isLigneSelectionnee(int nIndice, boolean bModele) {
		if (bModele) {
			HierarchyNode node = getModeleHierarchique().getNodeAt(nIndice, bModele);
			if (node != null) {
				return selectionArbre.isPathSelected(new TreePath(node.getPath()));
			} else {
				return false;
			}
		} else {
			return super.isLigneSelectionnee(nIndice, bModele);
		}
	}

	@Override
	public boolean isLigneEditee(int ligne, boolean bModele) {
		if (bModele) {
			ligne = convertirIndiceModeleVersVue(ligne);
		}
		return super.isLigneEditee(ligne, bModele);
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




	public void setLignePaintEnCours(int ligne) {
		super.setLignePaintEnCours(convertirIndiceVueVersModele(ligne));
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

	public int insererLigne(Object[] contenu,	int indiceAvant) {
		if (indiceAvant > 0 && indiceAvant <= _getOccurrence()) {
			TableTreeModel modele = getModeleHierarchique();
			if (modele.getNodeAt(indiceAvant - 1, true).getParent() != modele.getRoot()
					|| (indiceAvant > 1 && modele.getNodeAt(indiceAvant - 2, true).getParent() != modele.getRoot())) {
				ErrorRaiser.throwError(WDMSG.getMessage(messages[2]));
			}
		}
		return super.insererLigne(contenu, indiceAvant);
	}

	public int insererFils(WDObjet nomOuIndiceParent, Object[] contenu,	int indiceAvant) throws WDException {
		int retour = -1;
		setSelectionParProgrammation(true);
		TableTreeModel modele = getModeleHierarchique();
		HierarchyNode parent = modele.findNode(nomOuIndiceParent);
		if (parent == null) {
			if (nomOuIndiceParent.isNumerique()) {
				retour = ajouterLigne(contenu);
				setSelectionParProgrammation(false);
				return retour;
			}
			ErrorRaiser.throwError(WDMSG.formatMessage(messages[0], _getNom()));
		}
		retour = modele.addNodeAt(parent, construitLigne(contenu), indiceAvant - 1);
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
		ErrorRaiser.throwError(WDMSG.formatMessage(messages[1], _getNom(), ValueConverter.getErrorMessage(1003)));
	}


	public void echangerLigne(int indice1, int indice2) {
		ErrorRaiser.throwError(WDMSG.formatMessage(messages[1], _getNom(), ValueConverter.getErrorMessage(1003)));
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
			ErrorRaiser.throwError(WDMSG.formatMessage(messages[0], _getNom()));
		}
		if (preparerTri(lstColonnes)) {
			setSelectionParProgrammation(true);
			if (parent == modele.getRoot()) {
				modele.sortByColumns(lstColonnes);
				if (Config.debugMode) {
					modele.sortChildren(parent, lstColonnes);
				}
			} else {
				modele.sortChildren(parent, lstColonnes);
			}
			setSelectionParProgrammation(false);
			// On recalcule les entêtes si besoin.
			tableSwing.getTableHeader().repaint();
			result = true;
		}
		return result;
	}

	public boolean trierFilsSurPremiereColonnesVisibles(WDObjet nomOuId, boolean bListeCroissante) {
		return trierFils(nomOuId, construireLstPremiereColonneVisiblePourTri(bListeCroissante, 10));
   	}	


	public int getEtatNoeud(WDObjet nomOuId) {
		HierarchyNode parent = getModeleHierarchique().findNode(nomOuId);
		if (parent == null) {
			return -1;
		}
		// 2 : noeud enroulé, 1 : noeud déroulé
		return parent.isCollapsed() ? 2 : 1;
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
			if (!node.isCollapsed()) {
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
			ErrorRaiser.throwError(WDMSG.formatMessage(messages[0], _getNom()));
		}
	}

	public void enroulerNoeud(WDObjet nomOuId) throws WDException {
		HierarchyNode node = getModeleHierarchique().findNode(nomOuId);
		if (node != null) {
			if (!node.isCollapsed()) {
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
			ErrorRaiser.throwError(WDMSG.formatMessage(messages[0], _getNom()));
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
			super.celluleVisible( nLigne, nColonne, bImplicite);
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
		ImageIcon icon = NodeIconPanel.loadIcon(sImg);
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
		repeindreChamp();
	}

	public WDChaine getImageDeroulee() {
		return new WDChaine(this.imageDerouleeTexte);
	}

	public ImageIcon getImageNoeudEnroule() {
		return imageNoeudEnroule;
	}

	public void setImageEnroulee(String sImg) {
		ImageIcon icon = NodeIconPanel.loadIcon(sImg);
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
		repeindreChamp();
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
		if (tb.length<2) {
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
