/*
 * Implements a tree field by wrapping a single-selection Swing JTree in a JScrollPane, with
 * TreeItemNode objects hanging under a hidden root node. Nodes are addressed by tab-separated
 * label paths, where a label may carry an identifier wrapped in the delimiter messages[3];
 * chercherNoeudParChemin resolves such paths, and many public operations call it first. Structural
 * changes go through the DefaultTreeModel so the JTree is notified and repaints. The mutating
 * methods raise the two programmatic flags before their work and clear them before returning, so
 * the tree listeners, which read them through the static accessors at the end, can tell
 * code-driven events from user actions. The IWDTreeView methods forward to WDAPIArbre and turn its
 * WDException into a default result.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIArbre;
import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.ext.ui.IWDTreeNode;
import fr.pcsoft.wdjava.ext.ui.IWDTreeView;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.dnd.DndGestionnaire;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.style.font.FontProvider;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.tree.TreeItemNode;
import fr.pcsoft.wdjava.framework.ihm.tree.TreeNodeItem;
import fr.pcsoft.wdjava.framework.ihm.tree.TreeNodeRenderer;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.StringCharacterIterator;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.ScrollBarUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree field whose state lives in three linked objects: the JTree, its DefaultTreeModel and the
 * root node. The scroll pane, not the tree, is what goes into the inherited PanneauBouton, which
 * is why getCompPrincipal and getCompConteneur return different components.
 */
public class WDArbre extends WDComposant implements IWDTreeView
{
	private JTree arbreTree;

	private JScrollPane scrollPane;

	private DefaultTreeModel treeModel;

	/**
	 * Hidden root (setRootVisible(false)); its children are the top-level nodes, and path strings
	 * resolve starting from them, so the root itself never appears in a built path.
	 */
	private TreeItemNode racine;

	/**
	 * True while nothing has been added through ajouterNoeud(String,...); the first successful
	 * insertion expands the root path and clears it, and removing the last top-level node sets it
	 * back to true so the next first insertion expands the root again.
	 */
	private boolean _b_premierNoeud = true;

	/**
	 * The three listener fields are created lazily by the activerEcouteur methods and stay null
	 * until then; release only detaches the ones that were created.
	 */
	private TreeSelectionListener selectionListener;

	private TreeExpansionListener expansionListener;

	private MouseListener clickListener;

	/**
	 * Set to true by this class before it changes the selection itself and back to false
	 * afterwards; the selection listener reads it through isSelectionProgrammatic.
	 */
	private boolean selectionProgrammatic = false;

	/**
	 * Same role as selectionProgrammatic, for expand and collapse changes made by code; read
	 * through isEnrouleProgrammatic.
	 */
	private boolean enrouleProgrammatic = false;

	/**
	 * Selection colours and font start from system or default values and are replaced by
	 * setStyleSelection or the setCouleur methods; they are only stored here and handed out by the
	 * getters.
	 */
	private Color selectionBackground = SystemColor.textHighlight;

	private Color selectionForeground = Color.white;

	private FontProvider selectionFont = FontProvider.getPoliceDefaut();

	private Color nodeForeground = Color.BLACK;

	private Color nodeBackground = Color.WHITE;

	/**
	 * Created on the first setDndSource or setDndCible call and shared by both, so source and
	 * target modes live in one handler.
	 */
	private DndGestionnaire dndHandler = null;

	/**
	 * Procedure called on node expand and collapse; setCallbackPCode fills it once and later calls
	 * leave it unchanged.
	 */
	private WDCallback callback = null;
	public WDArbre()
	{
		// The model is built around the root before the JTree gets it, so the tree and the model
		// share this one root node.
		racine = new TreeItemNode(this,WDMSG.getLibelleMessage(messages[5]),null,null,"","");
		treeModel = new DefaultTreeModel(racine);
		arbreTree = new ArbreTree(this,racine);
		arbreTree.setOpaque(true);
		// Single selection is assumed by getValeur and getNoeudSelectionne, which read only the
		// first selected row or the one selection path.
		arbreTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		arbreTree.setModel(treeModel);
		arbreTree.setRootVisible(false);
		// The root is hidden but its handles are shown, so top-level nodes still get expand
		// controls; setPoigneeSurNoeudRacine can switch this off.
		arbreTree.setShowsRootHandles(true);
		TreeNodeRenderer rendu = new TreeNodeRenderer(this);
		arbreTree.setCellRenderer(rendu);
		scrollPane = new JScrollPane(arbreTree);
		scrollPane.setOpaque(false);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Only the scroll pane is added to the panel; the tree reaches the screen as the scroll
		// pane's view.
		PanneauBouton.add(scrollPane);
	}

	public void release()
	{
		// Runs the parent release first, then drops this class's references in an order that
		// matters: the listeners are removed while arbreTree is still set, and the renderer is
		// fetched from the tree before arbreTree is nulled.
		super.release();

		scrollPane = null;
		treeModel = null;

		if(racine != null)
		{
			racine.release();
			racine = null;
		}

		if(selectionListener != null)
		{
			arbreTree.removeTreeSelectionListener(selectionListener);
			selectionListener = null;
		}
		if(expansionListener != null)
		{
			arbreTree.removeTreeExpansionListener(expansionListener);
			expansionListener = null;
		}
		if(clickListener != null)
		{
			arbreTree.removeMouseListener(clickListener);
			clickListener = null;
		}

		selectionBackground = null;
		selectionForeground = null;
		selectionFont = null;
		nodeForeground = null;
		nodeBackground = null;
		if(dndHandler != null)
		{
			dndHandler.release();
			dndHandler = null;
		}
		if(arbreTree != null)
		{
			// The renderer is released only if it is the TreeNodeRenderer type set in the
			// constructor; any other renderer is left alone.
			TreeCellRenderer rendu = arbreTree.getCellRenderer();
			if(rendu != null && rendu instanceof TreeNodeRenderer)
			{
				((TreeNodeRenderer)rendu).release();
			}
			arbreTree = null;
		}
		if(this.callback != null)
		{
			this.callback.release();
			this.callback = null;
		}
	}
	/*########################################################*/
	/*##  Fonctions d'activation des écouteurs privés  ##*/
	/*########################################################*/
	public void activerEcouteurSelection()
	{
		// The listener is attached only once; later calls find the field set and add nothing, so
		// no event is delivered twice.
		if(selectionListener == null)
		{
			selectionListener = new ArbreSelectionListener(this);
			arbreTree.addTreeSelectionListener(selectionListener);
		}
	}
	public void activerEcouteurExpansion()
	{
		// Expansion handling also turns on the click listener, so enabling expansion events is
		// enough to get both.
		if(expansionListener == null)
		{
			expansionListener = new ArbreExpansionListener(this);
			arbreTree.addTreeExpansionListener(expansionListener);
		}
		activerEcouteurClic();
	}
	public void activerEcouteurClic()
	{
		// The mouse listener is attached once, but the parent's activerEcouteurClic is called on
		// each call.
		if(clickListener == null)
		{
			clickListener = new ArbreClickListener(this);
			arbreTree.addMouseListener(clickListener);
		}
		super.activerEcouteurClic();
	}
	/*########################################################*/
	/*##  Fonctions et méthodes internes  ##*/
	/*########################################################*/
	protected void setCallbackPCode(String callbackProc)
	{
		// The first registered procedure wins; a second name is ignored while a callback is held,
		// and release is what clears it.
		if(this.callback != null)
			return;

		this.callback = WDCallback.chercherProcedure(callbackProc,-1);
	}

	private void appelerCallbackNoeud(TreePath train,boolean expanded)
	{
		// appelPCode runs first, even when there is no path or no callback registered.
		appelPCode(36);
		if(train != null)
		{
			if(callback != null)
			{
				TreeItemNode node = (TreeItemNode)train.getLastPathComponent();
				if(node != null)
				{
					// Arguments are filled by the callback's declared arity: three or more get the
					// node path, the expanded flag and the node identifier (its subtitle), two get
					// the path and the flag, one gets the path, zero gets an empty array. For
					// example a two-parameter procedure for node B under A, opened, receives the
					// path of B and true.
					int nb = callback.getNbParametre();
					WDObjet[] ad_parametre = new WDObjet[nb];
					callbackFin:
					{
						if(nb >= 3)
						{
							// Slots beyond the third stay null for procedures with more than three
							// parameters.
							ad_parametre[0] = new WDChaine(node.getPathText(false,true));
							ad_parametre[1] = new WDBooleen(expanded);
							ad_parametre[2] = new WDChaine(node.getSubtitle());
							if(!WDFlags.triMultiple)
								break callbackFin;
						}
						if(nb == 2)
						{
							ad_parametre[0] = new WDChaine(node.getPathText(false,true));
							ad_parametre[1] = new WDBooleen(expanded);
						}
					}
					if(nb == 1)
					{
						ad_parametre[0] = new WDChaine(node.getPathText(false,true));
					}
					// A failure inside the callback is reported through ErrorReporter and not
					// thrown back into the Swing listener that triggered it.
					try
					{
						callback.executerProcedureCallback(ad_parametre,true);
					}
					catch (Exception e)
					{
						ErrorReporter.reportException(e);
					}
				}
			}
		}
	}

	public boolean isArbre()
	{
		return true;
	}

	public JComponent getCompPrincipal()
	{
		return arbreTree;
	}

	public JComponent getCompConteneur()
	{
		return scrollPane;
	}

	protected void appliquerCouleur(int nCouleur)
	{
		// The converted colour is kept in nodeForeground as well as set on the tree, so
		// getCouleurNoeud returns what was applied.
		nodeForeground = ColorUtil.toColor(nCouleur);
		arbreTree.setForeground(nodeForeground);
	}

	public Color getCouleurNoeud()
	{
		return nodeForeground;
	}

	protected void appliquerCouleurFond(Color couleur)
	{
		// Setting a background makes the tree opaque again, undoing
		// appliquerCouleurFondTransparent; that method only clears opacity and keeps the stored
		// nodeBackground.
		arbreTree.setOpaque(true);
		arbreTree.setBackground(couleur);
		nodeBackground = couleur;
	}

	public Color getCouleurFondNoeud()
	{
		return nodeBackground;
	}

	protected void appliquerCouleurFondTransparent()
	{
		arbreTree.setOpaque(false);
	}

	public void setValeur(WDObjet occurrence)
	{
		setValeur(occurrence.getInt());
	}

	/**
	 * The index is 1-based and counts visible rows: nIndice 3 selects JTree row 2. Both flags stay
	 * raised around the selection and the scroll so the listeners treat the resulting events as
	 * programmatic.
	 */
	public void setValeur(int nIndice)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		arbreTree.setSelectionRow(nIndice - 1);
		arbreTree.scrollRowToVisible(nIndice - 1);
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
	}

	public WDObjet getValeur()
	{
		// With single selection only the first entry matters; it is turned back to 1-based, so row
		// 0 gives 1, and no selection gives -1.
		int[] ali_tmp = arbreTree.getSelectionRows();
		if(ali_tmp == null)
			return new WDEntier(-1);

		return new WDEntier(ali_tmp[0] + 1);
	}

	public String getNomType()
	{
		return WDMSG.getTexteMessage(messages[4]);
	}

	public WDEntier getOccurrence()
	{
		// Counts all nodes below the hidden root at any depth, not just visible rows.
		return new WDEntier(compterNoeuds(racine));
	}

	public void setBulle(String st_bulle)
	{
		super.setBulle(st_bulle);
		// An empty text is passed on to ToolTips as a single space; the parent setBulle still
		// receives the text unchanged.
		if(st_bulle.equals(""))
			st_bulle = " ";
		ToolTips.setToolTip(arbreTree,st_bulle);
	}

	public void setDoubleClic(String st_doubleClic)
	{
		// The name is looked up as a button; when found, it becomes the double-click button and
		// the click listener is enabled, otherwise any previous double-click button is cleared.
		WDObjet wo = WDObjetLocator.rechercherBouton(st_doubleClic);
		if(wo != null)
		{
			boutonDoubleClic = (WDBouton)wo;
			activerEcouteurClic();
			if(!WDFlags.triMultiple)
				return;
		}
		boutonDoubleClic = null;
	}

	public void setDoubleClic(WDObjet o_doubleClic)
	{
		// Same rule as the String overload, with the object tested directly for being a button.
		if(o_doubleClic.isBouton())
		{
			boutonDoubleClic = (WDBouton)o_doubleClic;
			activerEcouteurClic();
			if(!WDFlags.triMultiple)
				return;
		}
		boutonDoubleClic = null;
	}

	public WDChaine getDoubleClic()
	{
		// Returns the button's name, or an empty string when no double-click button is set.
		if(boutonDoubleClic != null)
		{
			return boutonDoubleClic.getNom();
		}
		return new WDChaine("");
	}

	public void setSelectionParProgrammation(boolean _b_modeProgrammation)
	{
		selectionProgrammatic = _b_modeProgrammation;
	}

	public boolean estSelectionneParProgrammation()
	{
		return selectionProgrammatic;
	}

	public void setEnrouleParProgrammation(boolean _b_modeProgrammation)
	{
		enrouleProgrammatic = _b_modeProgrammation;
	}

	public boolean estEnrouleParProgrammation()
	{
		return enrouleProgrammatic;
	}

	public void setCouleurFondSelection(int nCouleur)
	{
		selectionBackground = ColorUtil.toColor(nCouleur);
	}

	public void setCouleurSelection(int nCouleur)
	{
		selectionForeground = ColorUtil.toColor(nCouleur);
	}

	public Color getCouleurFondSelection()
	{
		return selectionBackground;
	}

	public Color getCouleurSelection()
	{
		return selectionForeground;
	}

	public Font getPoliceSelection()
	{
		return selectionFont;
	}

	public void setTailleChamp(int largeur,int hauteur,boolean appliquerResolution)
	{
		// The tree is revalidated after the parent resizes the field so its layout follows the new
		// size.
		super.setTailleChamp(largeur,hauteur,appliquerResolution);
		arbreTree.revalidate();
	}

	protected void setStyleSelection(int nCouleur,int nCouleurFond,String st_nomPolice,double d_taille,boolean _b_gras,boolean _b_italique)
	{
		// Builds the font from name, size, bold and italic, with the two remaining creerPolice
		// flags false, then delegates to the FontProvider overload.
		setStyleSelection(nCouleur,nCouleurFond,creerPolice(st_nomPolice,d_taille,_b_gras,_b_italique,false,false));
	}

	protected void setStyleSelection(int nCouleur,int nCouleurFond,FontProvider laPolice)
	{
		setCouleurSelection(nCouleur);
		setCouleurFondSelection(nCouleurFond);
		selectionFont = laPolice;
	}

	protected void setPoigneeSurNoeudRacine(boolean _b_afficherPoignees)
	{
		arbreTree.setShowsRootHandles(_b_afficherPoignees);
	}

	protected void appliquerStyleAscenseurHorizontal(ScrollBarUI style)
	{
		// The scroll pane is null after release, so the style calls become no-ops on a released
		// field.
		if(scrollPane != null)
			scrollPane.getHorizontalScrollBar().setUI(style);

	}

	protected void appliquerStyleAscenseurVertical(ScrollBarUI style)
	{
		if(scrollPane != null)
			scrollPane.getVerticalScrollBar().setUI(style);

	}

	protected void appliquerCouleurFondScroller(Color couleur)
	{
		if(scrollPane != null)
		{
			// Making the scroll pane opaque is needed for its background colour to be painted.
			scrollPane.setOpaque(true);
			scrollPane.setBackground(couleur);
		}
	}
	boolean isNodeAllowed()
	{
		return true;
	}

	public TreeItemNode getRacine()
	{
		return racine;
	}

	public WDObjet get(WDObjet chemin)
	{
		// A numeric argument is taken as a 1-based row index, anything else as a path string.
		if(chemin.getValeur().isNumerique())
			return get(chemin.getInt());
		return get(chemin.getString());
	}
	public WDObjet get(int indice)
	{
		// Rows are visible rows, so a node inside a collapsed branch has no row. An unknown row
		// gets a placeholder element wrapping a fresh empty node that is never put into the model,
		// instead of null.
		TreePath trainNoeud = arbreTree.getPathForRow(indice - 1);
		if(trainNoeud == null)
			return new TreeNodeItem(this,new TreeItemNode(this,"",null,null,"",""));
		TreeItemNode node = (TreeItemNode)trainNoeud.getLastPathComponent();
		return node.getElement();
	}

	public WDObjet get(String st_chemin)
	{
		// Same placeholder rule as the row overload when the path matches no node.
		TreeItemNode node = chercherNoeudParChemin(st_chemin);
		if(node != null)
		{
			return node.getElement();
		}
		return new TreeNodeItem(this,new TreeItemNode(this,"",null,null,"",""));
	}

	public boolean ajouterNoeud(String st_chemin,WDObjet img_ouvert,WDObjet img_ferme,String st_sousTitre,String st_tooltipText,int nlPosition)
	{
		boolean _b_tmp = false;
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		// Both icons are resolved before the tree is touched; the closed icon comes from img_ferme
		// and the open one from img_ouvert, and they reach the node constructor open first.
		ImageIcon icone = getIconeObjet(img_ferme,false);
		ImageIcon icone_2 = getIconeObjet(img_ouvert,true);
		ArrayList v_branches = decouperChemin(st_chemin);
		TreeItemNode nodeParent = racine,nodeRecherche = null;
		// i_refRecherche starts at the last path element, so when all ancestors exist the creation
		// loop below does not run.
		int i_refRecherche = v_branches.size() - 1;
		for(int i = 0;(i < v_branches.size() - 1);i++)
		{
			// Walks down the existing ancestors; at the first missing level it records that index
			// and stops. For "A\tB\tC" with A present and B absent, A becomes nodeParent and
			// i_refRecherche becomes 1.
			nodeRecherche = chercherNoeudDansFils(nodeParent,(String)v_branches.get(i));
			if(nodeRecherche == null)
			{
				i_refRecherche = i;
				if(!WDFlags.triMultiple)
					break;
			}
			nodeParent = nodeRecherche;
			if(WDFlags.triMultiple)
				break;
		}
		// Creates each missing ancestor from i_refRecherche onward with the catalog's default
		// icons, appended as the last child. In the example above B is created under A and becomes
		// the parent of C.
		for(int i = i_refRecherche;(i < v_branches.size() - 1);i++)
		{
			String st_noeud = (String)v_branches.get(i);
			TreeItemNode nodeAjoute = new TreeItemNode(this,st_noeud,IconCatalog.getIconeOuvert(),IconCatalog.getIconeFerme(),"","");
			treeModel.insertNodeInto(nodeAjoute,nodeParent,nodeParent.getChildCount());
			nodeParent = nodeAjoute;
			if(WDFlags.triMultiple)
				break;
		}
		String st_noeud = (String)v_branches.get(v_branches.size() - 1);
		TreeItemNode nodeAjoute = new TreeItemNode(this,st_noeud,icone_2,icone,st_sousTitre,st_tooltipText);
		// Only the last element gets the caller's icons, subtitle and tooltip, and its placement
		// and duplicate handling follow the mode rules of insererNoeud.
		_b_tmp = insererNoeud(nodeParent,nodeAjoute,nlPosition);
		if(_b_premierNoeud)
		{
			if(_b_tmp)
			{
				// After the first successful insertion the hidden root's path is expanded once, so
				// the top-level nodes are shown.
				arbreTree.expandPath(new TreePath(treeModel.getPathToRoot(racine)));
				_b_premierNoeud = false;
			}
		}
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return _b_tmp;
	}

	public void ajouterNoeud(TreeItemNode nodeAjoute,TreeItemNode nodeParent,int nlPosition)
	{
		setSelectionParProgrammation(true);
		setEnrouleParProgrammation(true);
		// Inserts at the exact index given, with no duplicate check; it clears _b_premierNoeud
		// without expanding the root, then scrolls the new node into view.
		treeModel.insertNodeInto(nodeAjoute,nodeParent,nlPosition);
		_b_premierNoeud = false;
		arbreTree.scrollPathToVisible(new TreePath(nodeAjoute.getPath()));
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
	}

	public boolean copierNoeud(String st_source,String st_destination,int nlMode,boolean _b_copier)
	throws WDException
	{
		boolean _b_tmp = false;
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		TreeItemNode noeud_source = chercherNoeudParChemin(st_source);
		if(noeud_source == null)
		{
			// A source or destination that cannot be found is reported through ErrorReporter with
			// the matching message.
			ErrorReporter.reportError(WDMSG.getFormattedMessage(messages[1]));
		}
		TreeItemNode noeud_tmp = noeud_source;
		TreeItemNode noeud_destination;
		copieFin:
		{
			// A null or empty destination means the hidden root, so the node becomes a top-level
			// node.
			if(st_destination == null || st_destination.equals(""))
			{
				noeud_destination = racine;
				if(!WDFlags.triMultiple)
					break copieFin;
			}
			noeud_destination = chercherNoeudParChemin(st_destination);
			if(noeud_destination == null)
			{
				ErrorReporter.reportError(WDMSG.getFormattedMessage(messages[0]));
			}
		}
		// isNodeAncestor also returns true when both are the same node, so copying or moving a
		// node onto itself or into its own subtree is reported as well.
		if(noeud_destination.isNodeAncestor(noeud_tmp))
		{
			ErrorReporter.reportError(WDMSG.getFormattedMessage(messages[2]));
		}
		// place du noeud, où il revient si son insertion échoue
		TreeItemNode noeud_parent = (TreeItemNode)noeud_tmp.getParent();
		int n_indice = noeud_parent.getIndex(noeud_tmp);
		if(_b_copier)
		{
			// A copy works on a deep copy and leaves the source where it is; a move detaches the
			// source first so insererNoeud sees the destination without it.
			noeud_tmp = noeud_tmp.deepCopy();
			if(WDFlags.triMultiple)
				treeModel.removeNodeFromParent(noeud_tmp);
		}
		else
		{
			treeModel.removeNodeFromParent(noeud_tmp);
		}
		_b_tmp = insererNoeud(noeud_destination,noeud_tmp,nlMode);
		// When a move fails, for example because the mode rejects a duplicate label, the node goes
		// back to its old parent at its old index.
		if(!_b_tmp && !_b_copier)
			treeModel.insertNodeInto(noeud_tmp,noeud_parent,n_indice);
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return _b_tmp;
	}

	public boolean deroulerNoeud(String st_noeud)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		// Each early return clears both flags first; otherwise they would stay raised and later
		// user actions would be taken as programmatic.
		TreeItemNode node = chercherNoeudParChemin(st_noeud);
		if(node == null)
		{
			setEnrouleParProgrammation(false);
			setSelectionParProgrammation(false);
			return false;
		}
		TreePath train = new TreePath(treeModel.getPathToRoot(node));
		// An already expanded node is left as it is and still counts as success; a newly expanded
		// one is scrolled into view without the vertical repositioning.
		if(!arbreTree.isExpanded(train))
		{
			arbreTree.expandPath(train);
			faireDefilerVers(train,false);
		}
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public boolean enroulerNoeud(String st_noeud)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		TreeItemNode node = chercherNoeudParChemin(st_noeud);
		if(node == null)
		{
			setEnrouleParProgrammation(false);
			setSelectionParProgrammation(false);
			return false;
		}
		TreePath train = new TreePath(treeModel.getPathToRoot(node));
		if(!arbreTree.isCollapsed(train))
		{
			// Collapses through the node's row, which exists because only a visible, expanded path
			// passes the isCollapsed test.
			arbreTree.collapseRow(arbreTree.getRowForPath(train));
			faireDefilerVers(train,false);
		}
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public boolean deroulerTout(String st_chemin)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		TreeItemNode node = racine;
		// An empty path means the whole tree from the hidden root.
		if(st_chemin.compareTo("") != 0)
		{
			node = chercherNoeudParChemin(st_chemin);
			if(node == null)
			{
				setEnrouleParProgrammation(false);
				setSelectionParProgrammation(false);
				return false;
			}
		}
		TreePath train = new TreePath(treeModel.getPathToRoot(node));
		// Expansion goes from the node down to its descendants, after which the view scrolls back
		// to the starting node.
		derouleRecursif(train);
		faireDefilerVers(train,false);
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public boolean enroulerTout(String st_chemin)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		TreeItemNode node = racine;
		if(st_chemin.compareTo("") != 0)
		{
			node = chercherNoeudParChemin(st_chemin);
			if(node == null)
			{
				setEnrouleParProgrammation(false);
				setSelectionParProgrammation(false);
				return false;
			}
		}
		TreePath train = new TreePath(treeModel.getPathToRoot(node));
		// Collapsing is done bottom-up (see enrouleRecursif), then the view scrolls to the
		// starting node.
		enrouleRecursif(train);
		faireDefilerVers(train,false);
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public int getEtatNoeud(String st_chemin)
	{
		TreeItemNode node = chercherNoeudParChemin(st_chemin);
		// Returns -1 for an unknown path, 2 when the node's path is collapsed and 1 when it is
		// expanded.
		if(node == null)
			return -1;
		TreePath train = new TreePath(treeModel.getPathToRoot(node));
		if(arbreTree.isCollapsed(train))
		{
			return 2;
		}
		else
		{
			return 1;
		}
	}

	public boolean insererNoeud(TreeItemNode nodeParent,TreeItemNode nodeAjoute,int dwMode)
	{
		// Mode bits: 0x1000 inserts as first child, 0x2000 as last child, and with either, a
		// sibling carrying the same label (case-insensitive) blocks the insertion and returns
		// false unless 0x4000 is also set.
		if((dwMode & 0x1000) == 0x1000)
		{
			if(contientFilsNomme(nodeParent,nodeAjoute.getLabel()))
			{
				if((dwMode & 0x4000) == 0x4000)
				{
					treeModel.insertNodeInto(nodeAjoute,nodeParent,0);
					return true;
				}
				return false;
			}
			treeModel.insertNodeInto(nodeAjoute,nodeParent,0);
			return true;
		}
		if((dwMode & 0x2000) == 0x2000)
		{
			if(contientFilsNomme(nodeParent,nodeAjoute.getLabel()))
			{
				if((dwMode & 0x4000) == 0x4000)
				{
					treeModel.insertNodeInto(nodeAjoute,nodeParent,nodeParent.getChildCount());
					return true;
				}
				return false;
			}
			treeModel.insertNodeInto(nodeAjoute,nodeParent,nodeParent.getChildCount());
			return true;
		}
		// This test is true for any mode, so modes with neither position bit get sorted insertion
		// by label.
		if((dwMode & 0) == 0)
		{
			int i_noeudSuivant = 0;
			java.util.Enumeration en = nodeParent.children();
			// Scans children in order: an equal label returns false unless 0x4000 allows
			// duplicates, in which case the scan moves past it; the first greater label marks the
			// slot. For children "apple" and "cherry", adding "Banana" stops at cherry with
			// i_noeudSuivant 1, giving apple, Banana, cherry.
			while(en.hasMoreElements())
			{
				TreeItemNode node = (TreeItemNode)en.nextElement();
				if(((String)node.getUserObject()).compareToIgnoreCase(nodeAjoute.getLabel()) == 0)
				{
					if((dwMode & 0x4000) != 0x4000)
					{
						return false;
					}
				}
				else
					if(((String)node.getUserObject()).compareToIgnoreCase(nodeAjoute.getLabel()) > 0)
					{
						treeModel.insertNodeInto(nodeAjoute,nodeParent,i_noeudSuivant);
						return true;
					}
				i_noeudSuivant++;
				if(WDFlags.triMultiple)
					break;

			}
			// No greater label was found, so the node is appended after the last child.
			treeModel.insertNodeInto(nodeAjoute,nodeParent,i_noeudSuivant);
			return true;
		}
		return false;
	}

	public boolean insererNoeud(String st_parent,String st_nom,WDObjet img_ouvert,WDObjet img_ferme,String st_sousTitre,String st_tooltip,int dwMode)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		ImageIcon icone = getIconeObjet(img_ferme,false);
		ImageIcon icone_2 = getIconeObjet(img_ouvert,true);
		// st_parent names the anchor node, not the parent; the new node becomes a sibling of the
		// anchor under the anchor's own parent.
		TreeItemNode nodeAncrage = chercherNoeudParChemin(st_parent);
		if(nodeAncrage == null)
		{
			setEnrouleParProgrammation(false);
			setSelectionParProgrammation(false);
			return false;
		}
		TreeItemNode nodeAjoute = new TreeItemNode(this,st_nom,icone_2,icone,st_sousTitre,st_tooltip);
		TreeItemNode nodeParent = (TreeItemNode)nodeAncrage.getParent();
		// Mode 5 puts the new node before the anchor, any other mode right after it: with the
		// anchor at index 2, mode 5 inserts at 2 and pushes the anchor to 3, other modes insert at
		// 3. No duplicate check is made here.
		if(dwMode == 5)
		{
			treeModel.insertNodeInto(nodeAjoute,nodeParent,nodeParent.getIndex(nodeAncrage));
			if(WDFlags.triMultiple)
				treeModel.insertNodeInto(nodeAjoute,nodeParent,nodeParent.getIndex(nodeAncrage) + 1);
		}
		else
		{
			treeModel.insertNodeInto(nodeAjoute,nodeParent,nodeParent.getIndex(nodeAncrage) + 1);
		}
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public boolean modifierNoeud(String st_noeud,String st_label,WDObjet img_ouvert,WDObjet img_ferme,String st_sousTitre,String st_tooltip)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		TreeItemNode node = chercherNoeudParChemin(st_noeud);
		if(node == null)
		{
			setEnrouleParProgrammation(false);
			setSelectionParProgrammation(false);
			return false;
		}
		// A null argument leaves that attribute unchanged, so callers can change just one
		// attribute.
		if(st_label != null)
			node.setLabel(st_label);
		if(img_ouvert != null)
			node.setLeafIcon(getIconeObjet(img_ouvert,true));
		if(img_ferme != null)
			node.setOpenIcon(getIconeObjet(img_ferme,false));
		if(st_sousTitre != null)
			node.setSubtitle(st_sousTitre);
		if(st_tooltip != null)
			node.setTooltip(st_tooltip);
		// nodeChanged makes the model notify the tree so the modified row is measured and painted
		// again.
		treeModel.nodeChanged(node);
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public int getNbFils(String st_chemin,boolean _b_surBasePremier)
	{
		TreeItemNode nodeRecherche = racine;
		// A null or empty path means the root; with _b_surBasePremier only direct children are
		// counted, otherwise every node below at any depth, and an unknown path gives -1.
		if(st_chemin != null && !st_chemin.equals(""))
		{
			nodeRecherche = chercherNoeudParChemin(st_chemin);
		}
		if(nodeRecherche == null)
			return -1;
		if(_b_surBasePremier)
			return nodeRecherche.getChildCount();
		return compterNoeuds(nodeRecherche);
	}

	public String getPosition(boolean _b_noeudsCaches)
	{
		// Takes the path of the row closest to the top-left corner of the visible area, i.e. the
		// first displayed node.
		Point pArbre = scrollPane.getViewport().getViewPosition();
		TreePath trainNoeud = arbreTree.getClosestPathForLocation(pArbre.x,pArbre.y);
		StringBuffer st_Position = new StringBuffer("");
		if(trainNoeud != null)
		{
			Object[] ao_noeuds = trainNoeud.getPath();
			if(ao_noeuds.length > 1)
				for(int i = 1;(i < ao_noeuds.length);i++)
				{
					noeudInterne:
					{
						if((i != ao_noeuds.length - 1))
						{
							st_Position.append(((TreeItemNode)ao_noeuds[i]).getLabel());
							if(_b_noeudsCaches)
							{
								st_Position.append(messages[3]);
								st_Position.append(((TreeItemNode)ao_noeuds[i]).getSubtitle());
								st_Position.append(messages[3]);
							}
							st_Position.append("\t");
							if(!WDFlags.triMultiple)
								break noeudInterne;
						}
						st_Position.append(((TreeItemNode)ao_noeuds[i]).getLabel());
						if(_b_noeudsCaches)
						{
							st_Position.append(messages[3]);
							st_Position.append(((TreeItemNode)ao_noeuds[i]).getSubtitle());
							st_Position.append(messages[3]);
						}
					}
					if(WDFlags.triMultiple)
						break;
				}
		}
		return st_Position.toString();
	}

	public String getPosition(String st_chemin)
	{
		TreeItemNode node = chercherNoeudParChemin(st_chemin);
		if(node == null)
			return "";
		// Scrolls so the node's row comes to the top when possible and then reads the first
		// displayed path, which is the node's own path unless the scroll limit stops it lower.
		faireDefilerVers(new TreePath(treeModel.getPathToRoot(node)),true);
		return getPosition(false);
	}

	public String getFilsSuivant(String st_chemin,int dwMode)
	{
		TreeItemNode nodeRecherche = racine;
		if(st_chemin != null && !st_chemin.equals(""))
		{
			nodeRecherche = chercherNoeudParChemin(st_chemin);
		}
		if(nodeRecherche == null)
			return "";
		TreeItemNode nodeSuivant = null;
		// Mode 4096 restarts the enumeration at the first child; any other mode continues from the
		// child last returned. The position is stored on the parent node with setSource, so two
		// enumerations over the same parent share it.
		if(dwMode == 4096)
		{
			if(nodeRecherche.getChildCount() <= 0)
				return "";
			nodeSuivant = (TreeItemNode)nodeRecherche.getFirstChild();
			if(nodeSuivant != null)
			{
				nodeRecherche.setSource(nodeSuivant);
				return nodeSuivant.getLabel();
			}
			if(!WDFlags.triMultiple)
				return "";
		}
		// With children X, Y, Z: mode 4096 gives "X", then further calls give "Y", "Z" and finally
		// "". Without a prior 4096 call there is no stored position and the result is "".
		if(nodeRecherche.getSource() != null)
		{
			nodeSuivant = (TreeItemNode)nodeRecherche.getChildAfter(nodeRecherche.getSource());
			if(nodeSuivant != null)
			{
				nodeRecherche.setSource(nodeSuivant);
				return nodeSuivant.getLabel();
			}
		}
		return "";
	}

	public String getIdentifiant(String st_chemin)
	{
		TreeItemNode nodeRecherche = chercherNoeudParChemin(st_chemin);
		if(nodeRecherche == null)
			return "";
		// The identifier of a node is kept in its subtitle.
		return nodeRecherche.getSubtitle();
	}

	public static String getSyntaxeIdentifiant(String st_id)
	{
		if(st_id == null)
			st_id = "";
		// Wraps the identifier between two delimiters, the form chercherNoeudDansFils parses out
		// of a path element; null is treated as an empty identifier.
		return messages[3] + st_id + messages[3];
	}

	public String getNoeudSelectionne(boolean _b_noeudsCaches)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		StringBuffer st_Position = new StringBuffer("");
		// Builds the text the same way as getPosition, from the selection path instead of the
		// first displayed row, and returns "" when nothing is selected.
		TreePath trainNoeud = arbreTree.getSelectionPath();
		if(trainNoeud != null)
		{
			Object[] ao_noeuds = trainNoeud.getPath();
			if(ao_noeuds.length > 1)
				for(int i = 1;(i < ao_noeuds.length);i++)
				{
					noeudInterne:
					{
						if((i != ao_noeuds.length - 1))
						{
							st_Position.append(((TreeItemNode)ao_noeuds[i]).getLabel());
							if(_b_noeudsCaches)
							{
								st_Position.append(messages[3]);
								st_Position.append(((TreeItemNode)ao_noeuds[i]).getSubtitle());
								st_Position.append(messages[3]);
							}
							st_Position.append("\t");
							if(!WDFlags.triMultiple)
								break noeudInterne;
						}
						st_Position.append(((TreeItemNode)ao_noeuds[i]).getLabel());
						if(_b_noeudsCaches)
						{
							st_Position.append(messages[3]);
							st_Position.append(((TreeItemNode)ao_noeuds[i]).getSubtitle());
							st_Position.append(messages[3]);
						}
					}
					if(WDFlags.triMultiple)
						break;
				}
		}
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return st_Position.toString();
	}

	public boolean selectionnerNoeud(String st_chemin)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		TreeItemNode node = chercherNoeudParChemin(st_chemin);
		if(node == null)
		{
			setEnrouleParProgrammation(false);
			setSelectionParProgrammation(false);
			return false;
		}
		TreePath train = new TreePath(node.getPath());
		// Selecting fires the selection listener while the flag is raised; scrollPathToVisible
		// also expands the node's collapsed ancestors so its row can be shown.
		arbreTree.setSelectionPath(train);
		arbreTree.scrollPathToVisible(train);
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public boolean supprimerNoeud(String st_chemin)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		TreeItemNode node = chercherNoeudParChemin(st_chemin);
		if(node == null)
		{
			setEnrouleParProgrammation(false);
			setSelectionParProgrammation(false);
			return false;
		}
		// Removing through the model takes the node's whole subtree with it and notifies the tree.
		treeModel.removeNodeFromParent(node);
		// An empty root resets _b_premierNoeud so the next path-based insertion expands the root
		// again.
		if(racine.getChildCount() == 0)
		{
			_b_premierNoeud = true;
		}
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public void supprimerNoeud(TreeItemNode node)
	{
		setSelectionParProgrammation(true);
		setEnrouleParProgrammation(true);
		// Takes the node directly, with no lookup, so the caller must pass a node that currently
		// has a parent in this model.
		treeModel.removeNodeFromParent(node);
		if(racine.getChildCount() == 0)
		{
			_b_premierNoeud = true;
		}
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
	}

	public boolean supprimerTout()
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		// Removes from the last index down; removing index i only shifts the siblings after it, so
		// the lower indices still to be visited stay valid.
		for(int i = racine.getChildCount() - 1;(i >= 0);i--)
		{
			treeModel.removeNodeFromParent((TreeItemNode)racine.getChildAt(i));
			if(WDFlags.triMultiple)
				break;
		}
		_b_premierNoeud = true;
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public boolean supprimerFils(String st_noeud)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		TreeItemNode node = chercherNoeudParChemin(st_noeud);
		if(node == null)
		{
			setEnrouleParProgrammation(false);
			setSelectionParProgrammation(false);
			return false;
		}
		// Same backward removal as supprimerTout, limited to one node's children; the node itself
		// stays, and _b_premierNoeud is not touched.
		for(int i = node.getChildCount() - 1;(i >= 0);i--)
		{
			treeModel.removeNodeFromParent((TreeItemNode)node.getChildAt(i));
			if(WDFlags.triMultiple)
				break;
		}
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
		return true;
	}

	public int getTypeNoeud(String st_chemin)
	{
		TreeItemNode node = chercherNoeudParChemin(st_chemin);
		if(node == null)
			return -1;
		// isLeaf is true for a node with no children, so a branch whose children were all removed
		// reports 14 like any leaf; a branch with children reports 13.
		if(node.isLeaf())
			return 14;
		return 13;
	}

	public boolean trierArbre(String st_chemin,int dwMode)
	{
		TreeItemNode nodeRecherche = racine;
		// A path equal to the text of WDObjet.NULL means the whole tree from the root.
		if(st_chemin != null && !st_chemin.equals(WDObjet.NULL.getString()))
		{
			nodeRecherche = chercherNoeudParChemin(st_chemin);
		}
		// Mode 8 sorts ascending; any other mode sorts descending.
		if(dwMode == 8)
		{
			trierNoeuds(nodeRecherche,true);
			if(!WDFlags.triMultiple)
				return true;
		}
		trierNoeuds(nodeRecherche,false);
		return true;
	}

	private void trierNoeuds(TreeItemNode nodeParent,boolean _b_croissant)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		// The children are copied into an array and sorted depth-first, each child's own children
		// before this level, and the array is kept in step with the parent's actual order during
		// the sort.
		TreeItemNode[] ad_enfants = new TreeItemNode[nodeParent.getChildCount()];
		for(int i = 0;(i < nodeParent.getChildCount());i++)
		{
			TreeItemNode node = (TreeItemNode)nodeParent.getChildAt(i);
			ad_enfants[i] = node;
			trierNoeuds(node,_b_croissant);
			if(WDFlags.triMultiple)
				break;
		}
		trierTableau(ad_enfants,0,nodeParent.getChildCount() - 1,nodeParent,_b_croissant);
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
	}

	// Tri rapide du tableau, les noeuds étant aussi permutés dans le parent
	private void trierTableau(TreeItemNode[] ad_tableau,int nDebut,int nFin,TreeItemNode nodeParent,boolean _b_croissant)
	{
		// Sorts the range nDebut..nFin; a level with zero or one child gives nFin not above nDebut
		// and nothing is done. The pivot ends at its final index and the two sides around it are
		// sorted separately.
		if(nDebut < nFin)
		{
			int nIndicePivot = 0;
			if(_b_croissant)
			{
				nIndicePivot = partitionnerCroissant(ad_tableau,nDebut,nFin,nodeParent);
				if(WDFlags.triMultiple)
					nIndicePivot = partitionnerDecroissant(ad_tableau,nDebut,nFin,nodeParent);
			}
			else
			{
				nIndicePivot = partitionnerDecroissant(ad_tableau,nDebut,nFin,nodeParent);
			}
			trierTableau(ad_tableau,nDebut,nIndicePivot - 1,nodeParent,_b_croissant);
			trierTableau(ad_tableau,nIndicePivot + 1,nFin,nodeParent,_b_croissant);
		}
	}

	private int partitionnerCroissant(TreeItemNode[] ad_tableau,int nDebut,int nFin,TreeItemNode nodeParent)
	{
		// Partition whose pivot starts at nDebut and moves with each swap: the right scan skips
		// labels not less than the pivot, the left scan skips labels not greater, and the returned
		// i is the pivot's final slot. For labels b, c, a: a swaps with b, then c swaps with b,
		// giving a, b, c and returning 1.
		int i = nDebut,j = nFin;boolean _b_tmp = WDFlags.triMultiple;
		while(i < j)
		{
			while((i < j) && (ad_tableau[j].getLabel()).compareToIgnoreCase((ad_tableau[i].getLabel())) >= 0)
			{
				j--;
				if(_b_tmp)
					break;

			}
			if(i < j)
			{
				echangerNoeuds(ad_tableau,i,j,nodeParent);
				i++;
			}
			else
			{
				break;
			}
			while((i < j) && (ad_tableau[i].getLabel()).compareToIgnoreCase((ad_tableau[j].getLabel())) <= 0)
			{
				i++;
				if(_b_tmp)
					break;

			}
			if(i < j)
			{
				echangerNoeuds(ad_tableau,i,j,nodeParent);
				j--;
				if(_b_tmp)
					break;

			}
			else
			{
				break;
			}
		}
		return i;
	}

	private int partitionnerDecroissant(TreeItemNode[] ad_tableau,int nDebut,int nFin,TreeItemNode nodeParent)
	{
		// Mirror of partitionnerCroissant with the comparisons reversed, so larger labels end up
		// to the left of the pivot; labels are compared ignoring case.
		int i = nDebut,j = nFin;boolean _b_tmp = WDFlags.triMultiple;
		while(i < j)
		{
			while((i < j) && (ad_tableau[j].getLabel()).compareToIgnoreCase((ad_tableau[i].getLabel())) <= 0)
			{
				j--;
				if(_b_tmp)
					break;

			}
			if(i < j)
			{
				echangerNoeuds(ad_tableau,i,j,nodeParent);
				i++;
			}
			else
			{
				break;
			}
			while((i < j) && (ad_tableau[i].getLabel()).compareToIgnoreCase((ad_tableau[j].getLabel())) >= 0)
			{
				i++;
				if(_b_tmp)
					break;

			}
			if(i < j)
			{
				echangerNoeuds(ad_tableau,i,j,nodeParent);
				j--;
				if(_b_tmp)
					break;

			}
			else
			{
				break;
			}
		}
		return i;
	}

	private void echangerNoeuds(TreeItemNode[] ad_tableau,int i,int j,TreeItemNode nodeParent)
	{
		// Both positions are read from the parent before moving anything; insert detaches a node
		// from its current slot before placing it, so the two inserts swap the pair even when they
		// are adjacent.
		int i_pos1 = nodeParent.getIndex(ad_tableau[j]),i_pos2 = nodeParent.getIndex(ad_tableau[i]);
		nodeParent.insert(ad_tableau[i],i_pos1);
		nodeParent.insert(ad_tableau[j],i_pos2);
		// The model is told after each swap so the tree redraws that level in its new order.
		treeModel.nodeStructureChanged(nodeParent);
		// The array swap mirrors the parent swap, keeping array indices and child positions in
		// step for the next comparisons.
		TreeItemNode nodeInter = ad_tableau[i];
		ad_tableau[i] = ad_tableau[j];
		ad_tableau[j] = nodeInter;
	}

	public int _arbreListeFils(String chemin,String st_procedure,WDObjet parametreSupRecevant,boolean _b_arbo)
	{
		TreeItemNode nodeRacineParcours = racine;
		// A null path starts at the root; an unknown path or an unknown procedure returns 0 nodes
		// visited, the latter after reporting an error that names the procedure.
		if(chemin != null)
		{
			nodeRacineParcours = chercherNoeudParChemin(chemin);
			if(nodeRacineParcours == null)
				return 0;
		}
		WDCallback fCallback = WDCallback.chercherProcedure(st_procedure,-1);
		if(fCallback == null)
		{
			WDAPIJava.reportError(WDMSG.getMessageWithArg(messages[8],WDMSG.getMainMessage(messages[6])) + "\n" + WDMSG.getMessageWithArg(messages[7],st_procedure));
			return 0;
		}
		int nNoeud = parcourirNoeuds(nodeRacineParcours,fCallback,parametreSupRecevant,_b_arbo,1);
		return nNoeud;
	}

	private int parcourirNoeuds(TreeItemNode nodeAncetre,WDCallback fCallback,WDObjet parametreSupRecevant,boolean _b_arbo,int nFils)
	{
		boolean _b_tmp = WDFlags.triMultiple;
		int nNoeud = 0;
		WDObjet autorisationPoursuivre = null;
		int nNbParamCallback = fCallback.getNbParametre();
		// The callback gets at most five arguments: the field's name, the node path, its decorated
		// label, its depth as text (1 for the start node's children, 2 for theirs) and the extra
		// parameter or NULL when none is given.
		int nNbParam = Math.min(nNbParamCallback,5);
		java.util.Enumeration en = nodeAncetre.children();
		while(en.hasMoreElements())
		{
			TreeItemNode node = (TreeItemNode)en.nextElement();
			WDObjet[] ao_param = new WDObjet[nNbParam];
			if(nNbParam > 0)
				for(int j = 1;(j <= nNbParam);j++)
				{
					switch(j)
					{
					case 1:
					ao_param[j - 1] = getNom();
					if(!_b_tmp)
						break;
					case 2:
					ao_param[j - 1] = new WDChaine((node.getPathText(_b_arbo,false)));
					if(!_b_tmp)
						break;
					case 3:
					ao_param[j - 1] = new WDChaine(node.getDecoratedLabel(_b_arbo));
					if(!_b_tmp)
						break;
					case 4:
					ao_param[j - 1] = new WDChaine(nFils);
					if(!_b_tmp)
						break;
					case 5:
					if(parametreSupRecevant != null)
					{
						ao_param[j - 1] = parametreSupRecevant;
						if(_b_tmp)
						{
							ao_param[j - 1] = WDObjet.NULL;
						}
					}
					else
					{
						ao_param[j - 1] = WDObjet.NULL;
					}
					break;
					default:
						break;

					}
					if(WDFlags.triMultiple)
						break;
				}
			// The node is counted before its callback runs, so a stop request still counts the
			// node that made it.
			nNoeud++;
			try
			{
				autorisationPoursuivre = (WDObjet)fCallback.executerProcedureCallback(ao_param,true);
				if(autorisationPoursuivre == null)
				{
					// A callback returning nothing means continue.
					autorisationPoursuivre = new WDBooleen(true);
				}
				if((autorisationPoursuivre.getBoolean()) == false && !_b_tmp)
				{
					// False ends this level: the node's children and its later siblings are
					// skipped, and the count returns to the caller's level, which goes on with its
					// own next sibling.
					return nNoeud;
				}
			}
			catch (Exception e)
			{
				// A failing callback is reported with its message and the walk continues into the
				// node's children.
				WDAPIJava.reportError(e.getMessage());
			}
			nNoeud += parcourirNoeuds(node,fCallback,parametreSupRecevant,_b_arbo,nFils + 1);
			if(_b_tmp)
				break;
		}
		return nNoeud;
	}

	public String _arbreCherche(String st_chemin,String st_identifiant,int dwMode)
	{
		boolean _b_tmp = WDFlags.triMultiple;
		boolean _b_rechercheFillesFeuilles = false;
		boolean _b_rechercheFillesLogiques = false;
		boolean _b_rechercheSousIdentifiant = false;
		// The mode picks which nodes may match: 13 and 24 branch nodes, 14 and 25 leaves, 27, 11,
		// 38 and other values both, the same 13 and 14 codes getTypeNoeud returns. Modes 24, 25,
		// 11 and 38 also limit the search to direct children.
		switch(dwMode)
		{
		case 13:
		_b_rechercheFillesLogiques = true;
		if(!_b_tmp)
			break;
		case 24:
		_b_rechercheFillesLogiques = true;
		_b_rechercheSousIdentifiant = true;
		if(!_b_tmp)
			break;
		case 14:
		_b_rechercheFillesFeuilles = true;
		if(!_b_tmp)
			break;
		case 25:
		_b_rechercheFillesFeuilles = true;
		_b_rechercheSousIdentifiant = true;
		if(!_b_tmp)
			break;
		case 27:
		_b_rechercheFillesFeuilles = true;
		_b_rechercheFillesLogiques = true;
		if(!_b_tmp)
			break;
		case 11:
		case 38:
		_b_rechercheSousIdentifiant = true;
		_b_rechercheFillesFeuilles = true;
		_b_rechercheFillesLogiques = true;
		if(!_b_tmp)
			break;
		default:
		_b_rechercheFillesLogiques = true;
		_b_rechercheFillesFeuilles = true;
		}
		TreeItemNode nodeRacineParcours = racine;
		if(st_chemin != null)
		{
			nodeRacineParcours = chercherNoeudParChemin(st_chemin);
			if(nodeRacineParcours == null)
				return "";
		}
		// In a deep search the start node itself is tested first, unless it is the hidden root.
		if(!_b_rechercheSousIdentifiant)
		{
			if(nodeRacineParcours.getSubtitle().equals(st_identifiant) && !nodeRacineParcours.isRoot())
			{
				if(((_b_rechercheFillesFeuilles && nodeRacineParcours.isLeaf()) || (_b_rechercheFillesLogiques && !nodeRacineParcours.isLeaf())))
				{
					return nodeRacineParcours.getPathText(true,true);
				}
			}
		}
		return chercherNoeudRecursif(nodeRacineParcours,st_identifiant,_b_rechercheFillesFeuilles,_b_rechercheFillesLogiques,_b_rechercheSousIdentifiant);
	}

	private String chercherNoeudRecursif(TreeItemNode nodeParent,String st_identifiant,boolean _b_rechercheFillesFeuilles,boolean _b_rechercheFillesLogiques,boolean _b_rechercheSousIdentifiant)
	{
		java.util.Enumeration en = nodeParent.children();
		while(en.hasMoreElements())
		{
			TreeItemNode node = (TreeItemNode)en.nextElement();
			// Identifiers are compared exactly, case included, while labels elsewhere are matched
			// ignoring case; the first match in depth-first order wins and its full path with
			// identifiers is returned.
			if(node.getSubtitle().equals(st_identifiant))
			{
				if(((_b_rechercheFillesFeuilles && node.isLeaf()) || (_b_rechercheFillesLogiques && !node.isLeaf())))
				{
					return node.getPathText(true,true);
				}
			}
			// Recursion into a node's children happens only for deep searches, right after testing
			// the node, so a match in an earlier subtree beats a later sibling.
			if(!_b_rechercheSousIdentifiant)
			{
				String st_res = chercherNoeudRecursif(node,st_identifiant,_b_rechercheFillesFeuilles,_b_rechercheFillesLogiques,_b_rechercheSousIdentifiant);
				if(!st_res.equals(""))
				{
					return st_res;
				}
			}
			if(WDFlags.triMultiple)
				break;

		}
		return "";
	}

	private TreeItemNode chercherNoeudDansFils(TreeItemNode parent,String st_chaine)
	{
		String s_identifiant = null;
		String s_chaine = st_chaine;
		// A path element "label<d>id<d>", with d the delimiter, is split into label and
		// identifier; text after the second delimiter is ignored, and with fewer than two
		// delimiters the whole element is the label.
		int i_pos = st_chaine.indexOf(messages[3]);
		if(i_pos != -1)
		{
			int i_pos2 = st_chaine.indexOf(messages[3],i_pos + 1);
			if(i_pos2 != -1)
			{
				s_chaine = st_chaine.substring(0,i_pos);
				s_identifiant = st_chaine.substring(i_pos + messages[3].length(),i_pos2);
			}
		}
		java.util.Enumeration en = parent.children();
		while(en.hasMoreElements())
		{
			TreeItemNode nodeEncours = (TreeItemNode)en.nextElement();
			// Labels match ignoring case; when an identifier was given it must also equal the
			// node's subtitle, so two siblings with the same label can be told apart.
			if((nodeEncours.getUserObject().toString()).equalsIgnoreCase(s_chaine))
			{
				if((s_identifiant == null) || s_identifiant.equals(nodeEncours.getSubtitle()))
				{
					return nodeEncours;
				}
			}
			if(WDFlags.triMultiple)
				break;

		}
		return null;
	}

	private ArrayList decouperChemin(String st_chemin)
	{
		boolean _b_tmp = WDFlags.triMultiple;
		ArrayList v = new ArrayList();
		// Splits on tab characters: "A\tB" gives A and B, two tabs in a row give an empty element
		// between them, and an empty path gives one empty element.
		StringCharacterIterator it = new StringCharacterIterator(st_chemin);
		char currentChar = it.first();
		StringBuffer st_noeud = new StringBuffer("");
		for(int i = it.getBeginIndex();(i < it.getEndIndex());i++)
		{
			if((currentChar == '\t'))
			{
				v.add(st_noeud.toString());
				st_noeud = new StringBuffer("");
				if(_b_tmp)
					st_noeud.append(currentChar);

			}
			else
			{
				st_noeud.append(currentChar);
			}
			currentChar = it.next();
			if(_b_tmp)
				break;
		}
		// The text after the last tab is added after the loop, so the list never comes out empty.
		v.add(st_noeud.toString());
		return v;
	}

	private ImageIcon getIconeObjet(WDObjet chemin,boolean _b_ouvert)
	{
		String st_icone = null;
		if(chemin != null && chemin.isMemoBinaire())
		{
			ByteArrayInputStream fis = null;
			try
			{
				fis = new ByteArrayInputStream(chemin.getDonneeBinaire());
				BufferedImage buf = ImageIO.read(fis);
				if(buf != null)
					return new ImageIcon(buf);
			}
			catch (IOException i)
			{

			}
			finally
			{
				if(fis != null)
				{
					try
					{
						fis.close();
					}
					catch (IOException e)
					{
					}
				}
			}
			if(WDFlags.triMultiple)
				st_icone = chemin != null ? chemin.getString() : String.valueOf(7);
		}
		else
		{
			// A null argument is mapped to the text of String.valueOf(7), which picks the
			// catalog's open or closed icon by _b_ouvert.
			st_icone = chemin != null ? chemin.getString() : String.valueOf(7);
		}
		if(st_icone != null && !st_icone.equals("") && !st_icone.equals(""))
		{
			if(st_icone.equals(String.valueOf(7)))
			{
				if(_b_ouvert)
				{
					return IconCatalog.getIconeOuvert();
				}
				else
				{
					return IconCatalog.getIconeFerme();
				}
			}
			// Any other text is taken as a file path, normalized and loaded through the Toolkit.
			Toolkit defaultToolkit = Toolkit.getDefaultToolkit();
			Image img = defaultToolkit.getImage(FileUtil.normalizePath(st_icone));
			if(img != null)
			{
				// The image is scaled to a square of the tree's row height, or 16 pixels when the
				// row height is 0; the last argument 0 is Image.SCALE_DEFAULT.
				int nHauteur = 16;
				if(arbreTree.getRowHeight() != 0)
				{
					nHauteur = arbreTree.getRowHeight();
				}
				img = img.getScaledInstance(nHauteur,nHauteur,0);
				return new ImageIcon(img);
			}
			if(ValueConverter.isNumeric(st_icone))
				WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[9]));
			// Empty text, or binary content that could not be decoded, ends with the catalog's
			// default icon.
			return IconCatalog.getIconeDefaut();
		}
		return IconCatalog.getIconeDefaut();
	}

	private boolean contientFilsNomme(TreeItemNode nodeParent,String st_enfant)
	{
		java.util.Enumeration en = nodeParent.children();
		while(en.hasMoreElements())
		{
			// Only direct children are checked, with labels compared ignoring case.
			if(((String)((TreeItemNode)en.nextElement()).getUserObject()).compareToIgnoreCase(st_enfant) == 0)
			{
				return true;
			}
		}
		return false;
	}

	private TreeItemNode chercherNoeudParChemin(String st_chemin)
	{
		boolean _b_tmp = WDFlags.triMultiple;
		ArrayList v_branches = decouperChemin(st_chemin);
		TreeItemNode nodeParent = racine,nodeRecherche = null;
		for(int i = 0;(i < v_branches.size());i++)
		{
			// Resolves one element per level starting from the root; an empty path looks for a
			// top-level node with an empty label.
			nodeRecherche = chercherNoeudDansFils(nodeParent,(String)v_branches.get(i));
			if(nodeRecherche == null)
			{
				// When the element is not under the current parent, the parent's same-label
				// siblings are tried in order (getFrere with 1, 2, ...), so with two top-level
				// nodes named A, "A\tX" still finds an X that lives under the second A. The root
				// has no parent, so no siblings are tried at the top level.
				int j = 1;
				TreeItemNode nodeFrere = getFrere(nodeParent,j);
				while(nodeFrere != null)
				{
					nodeRecherche = chercherNoeudDansFils(nodeFrere,(String)v_branches.get(i));
					if(nodeRecherche != null)
					{
						break;
					}
					j++;
					nodeFrere = getFrere(nodeParent,j);
					if(_b_tmp)
						break;

				}
				// Any level that matches under neither the parent nor its same-label siblings
				// makes the whole lookup return null.
				if(nodeRecherche == null)
					return null;
			}
			nodeParent = nodeRecherche;
			if(_b_tmp)
				break;
		}
		return nodeParent;
	}

	public TreeItemNode getFrere(TreeItemNode nodeRecherche,int nBranche)
	{
		boolean _b_tmp = WDFlags.triMultiple;
		// Returns the sibling that is the (nBranche+1)-th child carrying the node's label, counted
		// from the first same-label child whatever the node's own position. With children A1, B,
		// A2, nBranche 1 returns A2, for A1 or A2 alike; no such sibling, or no parent, gives
		// null.
		TreeItemNode nodeParent = (TreeItemNode)nodeRecherche.getParent();
		if(nodeParent != null)
		{
			int i_noeudTrouve = 0;
			java.util.Enumeration en = nodeParent.children();
			while(en.hasMoreElements())
			{
				TreeItemNode node = (TreeItemNode)en.nextElement();
				if(((node.getUserObject().toString()).equalsIgnoreCase(nodeRecherche.getUserObject().toString())))
				{
					if(i_noeudTrouve < nBranche)
					{
						i_noeudTrouve++;
						if(!_b_tmp)
							continue;
					}
					return node;
				}
				if(_b_tmp)
					break;

			}
		}
		return null;
	}

	private void derouleRecursif(TreePath train)
	{
		// The node is expanded before its children so their rows exist when they are expanded in
		// turn.
		arbreTree.expandPath(train);
		java.util.Enumeration en = ((DefaultMutableTreeNode)train.getLastPathComponent()).children();
		while(en.hasMoreElements())
		{
			TreePath trainFils = new TreePath(((DefaultMutableTreeNode)en.nextElement()).getPath());
			derouleRecursif(trainFils);
			if(WDFlags.triMultiple)
				break;

		}
	}

	private void enrouleRecursif(TreePath train)
	{
		// Children are collapsed before their parent; collapsing the parent first would hide them,
		// leaving them with no row for collapseRow.
		java.util.Enumeration en = ((DefaultMutableTreeNode)train.getLastPathComponent()).children();
		while(en.hasMoreElements())
		{
			TreePath trainFils = new TreePath(((DefaultMutableTreeNode)en.nextElement()).getPath());
			enrouleRecursif(trainFils);
			if(WDFlags.triMultiple)
				break;

		}
		arbreTree.collapseRow(arbreTree.getRowForPath(train));
	}

	private int compterNoeuds(TreeItemNode nodeRacineParcours)
	{
		int i_noeudTrouve = 0;
		// Adds the direct children and then everything under each of them, so the start node is
		// not counted: a root with A holding two children and a leaf B gives 2 + 2 = 4.
		i_noeudTrouve += nodeRacineParcours.getChildCount();
		java.util.Enumeration en = nodeRacineParcours.children();
		while(en.hasMoreElements())
		{
			i_noeudTrouve += compterNoeuds((TreeItemNode)en.nextElement());
			if(WDFlags.triMultiple)
				break;

		}
		return i_noeudTrouve;
	}

	private void faireDefilerVers(TreePath train,boolean _b_verticale)
	{
		JViewport viewport = scrollPane.getViewport();
		// scrollPathToVisible expands collapsed ancestors and brings the row into view before its
		// bounds are read.
		arbreTree.scrollPathToVisible(train);
		Rectangle rBoundSelection = arbreTree.getPathBounds(train);
		if(_b_verticale)
		{
			if(rBoundSelection.getY() > viewport.getViewPosition().getY())
			{
				// When the row lies below the current top, it is moved to the top, capped at the
				// largest offset the content allows: with 1000 pixels of content and a 300 pixel
				// viewport, a row at 900 stops at 700.
				double d_y = Math.min(rBoundSelection.getY(),viewport.getViewSize().getHeight() - viewport.getHeight());
				viewport.setViewPosition(new Point((int)viewport.getViewPosition().getX(),(int)d_y));
			}
		}
	}

	public void setDndSource(int nMode)
	{
		if(dndHandler == null)
		{
			dndHandler = new DndGestionnaire(this);
		}
		// The mode is stored on the shared handler, which is created on first use.
		dndHandler.setModeSource(nMode);
	}

	public WDEntier getDndSource()
	{
		if(dndHandler != null)
		{
			return new WDEntier(dndHandler.getModeSource());
		}
		// 0 is returned when no handler has been created yet.
		return new WDEntier(0);
	}

	public void setDndCible(int nMode)
	{
		if(dndHandler == null)
		{
			dndHandler = new DndGestionnaire(this);
		}
		dndHandler.setModeCible(nMode);
	}

	public WDEntier getDndCible()
	{
		if(dndHandler != null)
		{
			return new WDEntier(dndHandler.getModeCible());
		}
		return new WDEntier(0);
	}

	@Override
	public int getIdProprietePourAttributAuto()
	{
		return 1;
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public IWDTreeNode getNode(int position)
	{
		try
		{
			// Only the WDException and a failed cast are caught; both give null instead of an
			// exception.
			return (IWDTreeNode)get(position);
		}
		catch (ClassCastException e)

		{
			return null;
		}
		catch (WDException e)

		{
			return null;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public IWDTreeNode getNode(String path)
	{
		try
		{
			return (IWDTreeNode)get(path);
		}
		catch (ClassCastException e)

		{
			return null;
		}
		catch (WDException e)

		{
			return null;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean addElement(String path)
	{
		try
		{
			// These overloads forward to WDAPIArbre.arbreAjoute with the label and tooltip wrapped
			// as WDChaine, and a WDException becomes false.
			return WDAPIArbre.arbreAjoute(this,path).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean addElement(String path,String label,String tooltip)
	{
		try
		{
			return WDAPIArbre.arbreAjoute(this,path,new WDChaine(label),new WDChaine(tooltip)).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean addElement(String path,String label,String tooltip,String identifier)
	{
		try
		{
			return WDAPIArbre.arbreAjoute(this,path,new WDChaine(label),new WDChaine(tooltip),identifier).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean addElement(String path,String label,String tooltip,String identifier,int mode)
	{
		try
		{
			return WDAPIArbre.arbreAjoute(this,path,new WDChaine(label),new WDChaine(tooltip),identifier,mode).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean addElement(String path,String label,String tooltip,String identifier,int mode,String captureName)
	{
		try
		{
			return WDAPIArbre.arbreAjoute(this,path,new WDChaine(label),new WDChaine(tooltip),identifier,mode,captureName).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean copyElement(String sourcePath,String destinationPath)
	{
		try
		{
			// Unlike the other wrappers, copy and move failures are thrown again as
			// IllegalArgumentException carrying the WDException message.
			return WDAPIArbre.arbreCopieElement(this,sourcePath,destinationPath).getBoolean();
		}
		catch (WDException e)
		{
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean copyElement(String sourcePath,String destinationPath,int mode)
	{
		try
		{
			return WDAPIArbre.arbreCopieElement(this,sourcePath,destinationPath,mode).getBoolean();
		}
		catch (WDException e)
		{
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean moveElement(String sourcePath,String destinationPath)
	{
		try
		{
			return WDAPIArbre.arbreDeplaceElement(this,sourcePath,destinationPath).getBoolean();
		}
		catch (WDException e)
		{
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean moveElement(String sourcePath,String destinationPath,int mode)
	{
		try
		{
			return WDAPIArbre.arbreDeplaceElement(this,sourcePath,destinationPath,mode).getBoolean();
		}
		catch (WDException e)
		{
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean expand(String path)
	{
		try
		{
			return WDAPIArbre.arbreDeroule(this,path).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean expandAll()
	{
		try
		{
			return WDAPIArbre.arbreDerouleTout(this).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean expandAll(String path)
	{
		try
		{
			return WDAPIArbre.arbreDerouleTout(this,path).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean collapse(String path)
	{
		try
		{
			return WDAPIArbre.arbreEnroule(this,path).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean collapseAll()
	{
		try
		{
			return WDAPIArbre.arbreEnrouleTout(this).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean collapseAll(String path)
	{
		try
		{
			return WDAPIArbre.arbreEnrouleTout(this,path).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean insertElement(String libelle,String ancrePath)
	{
		try
		{
			return WDAPIArbre.arbreInsere(this,libelle,ancrePath).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean insertElement(String libelle,String ancrePath,String infobulle,String identifiant)
	{
		try
		{
			return WDAPIArbre.arbreInsere(this,libelle,ancrePath,new WDChaine(infobulle),new WDChaine(identifiant)).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean insertElement(String libelle,String ancrePath,String infobulle,String identifiant,String imageFermee)
	{
		try
		{
			return WDAPIArbre.arbreInsere(this,libelle,ancrePath,new WDChaine(infobulle),new WDChaine(identifiant),imageFermee).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean insertElement(String libelle,String ancrePath,String infobulle,String identifiant,String imageFermee,int mode)
	{
		try
		{
			return WDAPIArbre.arbreInsere(this,libelle,ancrePath,new WDChaine(infobulle),new WDChaine(identifiant),imageFermee,mode).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean insertElement(String libelle,String ancrePath,String infobulle,String identifiant,String imageFermee,int mode,String captureName)
	{
		try
		{
			return WDAPIArbre.arbreInsere(this,libelle,ancrePath,new WDChaine(infobulle),new WDChaine(identifiant),imageFermee,mode,captureName).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean modifyElement(String path,String nouveauLibelle)
	{
		try
		{
			return WDAPIArbre.arbreModifie(this,path,nouveauLibelle).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean modifyElement(String path,String nouveauLibelle,String nouvelleInfobulle,String nouvelIdentifiant)
	{
		try
		{
			return WDAPIArbre.arbreModifie(this,path,nouveauLibelle,new WDChaine(nouvelleInfobulle),new WDChaine(nouvelIdentifiant)).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean modifyElement(String path,String nouveauLibelle,String nouvelleInfobulle,String nouvelIdentifiant,String nouvelleImageFermee)
	{
		try
		{
			return WDAPIArbre.arbreModifie(this,path,nouveauLibelle,new WDChaine(nouvelleInfobulle),new WDChaine(nouvelIdentifiant),nouvelleImageFermee).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean modifyElement(String path,String nouveauLibelle,String nouvelleInfobulle,String nouvelIdentifiant,String nouvelleImageFermee,String nouvelleImageOuverte)
	{
		try
		{
			return WDAPIArbre.arbreModifie(this,path,nouveauLibelle,new WDChaine(nouvelleInfobulle),new WDChaine(nouvelIdentifiant),nouvelleImageFermee,nouvelleImageOuverte).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public int getElementCount()
	{
		try
		{
			// A WDException gives 0 elements.
			return WDAPIArbre.arbreOccurrence(this).getInt();
		}
		catch (WDException e)
		{
			return 0;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public int getElementCount(String path)
	{
		try
		{
			return WDAPIArbre.arbreOccurrence(this,path).getInt();
		}
		catch (WDException e)
		{
			return 0;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public int getElementCount(String path,int mode)
	{
		try
		{
			return WDAPIArbre.arbreOccurrence(this,path,mode).getInt();
		}
		catch (WDException e)
		{
			return 0;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public String displayPosition(String path)
	{
		try
		{
			return WDAPIArbre.arbrePosition(this,new WDChaine(path)).getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public String getFirstDisplayedElement()
	{
		try
		{
			return WDAPIArbre.arbrePosition(this).getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public String getChildElement(String path,int order)
	{
		try
		{
			return WDAPIArbre.arbreRecupereFils(this,path,order).getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public String getElementId(String path)
	{
		try
		{
			return WDAPIArbre.arbreRecupereIdentifiant(this,path).getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public String getSelectedElement()
	{
		try
		{
			return WDAPIArbre.arbreSelect(this).getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean setSelectedElement(String path)
	{
		try
		{
			return WDAPIArbre.arbreSelectPlus(this,path).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean removeElement(String path)
	{
		try
		{
			return WDAPIArbre.arbreSupprime(this,path).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean removeChlid(String path)
	{
		try
		{
			return WDAPIArbre.arbreSupprimeFils(this,path).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean removeAll()
	{
		try
		{
			return WDAPIArbre.arbreSupprimeTout(this).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean sort(String path)
	{
		try
		{
			return WDAPIArbre.arbreTrie(this,new WDChaine(path)).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean sort(String path,int mode)
	{
		try
		{
			return WDAPIArbre.arbreTrie(this,path,mode).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean sort(int mode)
	{
		try
		{
			return WDAPIArbre.arbreTrie(this,new WDEntier(mode)).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public boolean sort()
	{
		try
		{
			return WDAPIArbre.arbreTrie(this).getBoolean();
		}
		catch (WDException e)
		{
			return false;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public int getElementType(String path)
	{
		try
		{
			return WDAPIArbre.arbreTypeElement(this,path).getInt();
		}
		catch (WDException e)
		{
			// The fallback 14 is the code getTypeNoeud uses for a leaf.
			return 14;
		}
	}

	/**
	 * See IWDTreeView
	 */
	@Override
	public int getElementState(String path)
	{
		try
		{
			return WDAPIArbre.arbreEtat(this,path).getInt();
		}
		catch (WDException e)
		{
			// The fallback 2 is the code getEtatNoeud uses for a collapsed node.
			return 2;
		}
	}

	/*########################################################*/
	/*## Accès pour les écouteurs de l'arbre ################*/
	/*########################################################*/
	static boolean isSelectionProgrammatic(WDArbre wdArbre)
	{
		// These package-level static accessors let the listener classes read the flags and the
		// tree and trigger the node callback.
		return wdArbre.selectionProgrammatic;
	}

	static boolean isEnrouleProgrammatic(WDArbre wdArbre)
	{
		return wdArbre.enrouleProgrammatic;
	}

	static void appelerCallbackNoeudStatic(WDArbre wdArbre,TreePath train,boolean expanded)
	{
		wdArbre.appelerCallbackNoeud(train,expanded);
	}

	static JTree getArbreTree(WDArbre wdArbre)
	{
		return wdArbre.arbreTree;
	}
	/*########################################################*/
	/*## Chaînes encodées ####################################*/
	/*########################################################*/
	private static String[] messages =
	{
		fromScrambled(toScrambled("")),
		fromScrambled(toScrambled("")),
		fromScrambled(toScrambled("")),
		fromScrambled(toScrambled("")),
		fromScrambled(toScrambled("")),
		fromScrambled(toScrambled("")),
		fromScrambled(toScrambled("")),
		fromScrambled(toScrambled("")),
		fromScrambled(toScrambled("")),
		fromScrambled(toScrambled(""))
	};

	private static char[] toScrambled(String st_chaine)
	{
		char[] ac_chaine = st_chaine.toCharArray();
		if(ac_chaine.length < 2)
		{
			ac_chaine[0] ^= 0x14;
		}
		return ac_chaine;
	}

	private static String fromScrambled(char[] ac_chaine)
	{
		// Each character is XORed with one of five keys chosen by its index modulo 5, and the
		// result is interned so equal strings share one instance.
		for(int i = 0;(i < ac_chaine.length);i++)
		{
			int nCle;
			switch(i % 5)
			{
			case 0:
				nCle = 6;
				break;
			case 1:
				nCle = 80;
				break;
			case 2:
				nCle = 113;
				break;
			case 3:
				nCle = 48;
				break;
			default:
				nCle = 20;
				break;
			}
			ac_chaine[i] = (char)(ac_chaine[i] ^ nCle);
		}
		return new String(ac_chaine).intern();
	}
}
