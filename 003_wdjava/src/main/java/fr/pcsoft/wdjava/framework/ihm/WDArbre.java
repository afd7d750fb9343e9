/*
 * Provides a tree-view control built on a Swing JTree inside a JScrollPane, where callers name
 * nodes by tab-separated label paths below a hidden root item. Every structural change goes
 * through the DefaultTreeModel so the view is notified, and lookups run through splitPath,
 * findChild and findNode; most public operations return false, -1 or "" when a path does not
 * resolve. Each public mutator sets the selectionProg and enroulerProg flags before acting and
 * clears them afterwards, so the selection and expansion listeners can tell program-driven events
 * from user ones through isSelectionByProgram and isCollapseByProgram. Row numbers are 1-based for
 * callers and 0-based for JTree.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.arbre.NodeCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.arbre.NodeProperties;
import fr.pcsoft.wdjava.framework.ihm.arbre.TreeItem;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class WDArbre extends LibelleComponent {
	
    /**
     * Swing view of the tree; it shares its root item with treeModel, and every label path is
     * resolved from that root.
     */
    private JTree arbre;
    private JScrollPane scrollTree;
    private DefaultTreeModel treeModel;
    private TreeItem sommet;
    /**
     * True until the first successful add has expanded the hidden root; supprimerNoeud and
     * supprimerTout set it back when the root is left with no children, so the next add expands
     * the root again.
     */
    private boolean selectionnerSommetFaire = true;
    private TreeSelectionListener ecouteur;
    private TreeExpansionListener ecouteurEnrouler;
    /**
     * Set while this class changes the selection itself; listeners read it through
     * isSelectionByProgram.
     */
    private boolean selectionProg = false;
    /**
     * Set while this class expands or collapses nodes itself; listeners read it through
     * isCollapseByProgram.
     */
    private boolean enroulerProg=false;
    
    /**
     * Selection colours and node colours, kept here and exposed through the getters below.
     */
    private Color couleurSelectionFond = SystemColor.textHighlight;
	private Color couleurSelectionCar = Color.WHITE;
	private Color couleurNoeud= Color.BLACK;
	private Color couleurNoeudFond = Color.WHITE;

	/**
	 * Message keys decoded once at class load. Index 1 gives the root label, 0 the type name, and
	 * 2 to 4 the texts of the exceptions thrown by copierNoeud.
	 */
	private static String[] tbMsg =
	{
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))
	};

    /**
     * The same root item is passed to the model and to WDArbreTree, so paths built from the model
     * and paths built from node.getPath() start at the same object.
     */
    public WDArbre() {
    	sommet=new TreeItem(this, fr.pcsoft.wdjava.framework.ressource.message.WDMSG.formatFallback(tbMsg[1]), null, null, "", "");
		treeModel=new DefaultTreeModel(sommet);
		arbre=new WDArbreTree(this, sommet);
		arbre.setOpaque(true);
	    // Single selection is what allows getValeur to read only sel[0].
	    arbre.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	    arbre.setModel(treeModel);
	    // With the root hidden, top-level nodes are the first visible rows, and every path string
	    // leaves the root out.
	    arbre.setRootVisible(false);
	    
	    NodeCellRenderer rendu=new NodeCellRenderer(this);
	    arbre.setCellRenderer(rendu);
	    
	    scrollTree=new JScrollPane(arbre);
	    scrollTree.setOpaque(false);
	    
        scrollTree.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollTree.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        panneau.add(scrollTree);
    }
    
    /**
     * Registers the selection listener once; later calls do nothing because the field is no longer
     * null.
     */
    public void activerEcouteurSelection() {
        if (ecouteur==null)
        {
            ecouteur=new ArbreSelectionListener(this);
            arbre.addTreeSelectionListener(ecouteur);
        }
    }
    
    /**
     * Registers the expansion listener once, in the same way as activerEcouteurSelection.
     */
    public void activerEcouteurExpansion() {
        if (ecouteurEnrouler==null)
        {
            ecouteurEnrouler=new ArbreExpansionListener(this);
            arbre.addTreeExpansionListener(ecouteurEnrouler);
        }
    }

	public boolean isArbre() {
		return true;
	}

	public JComponent getCompPrincipal(){
		return arbre;
	}
	
	public JComponent getCompConteneur(){
		return scrollTree;
	}

	/**
	 * Converts the packed integer colour and also keeps it, so getCouleurNoeud returns the colour
	 * currently applied to the tree.
	 */
	protected void appliquerCouleur(int couleur) {
		couleurNoeud=WDAPIJava.couleurDepuisEntier(couleur);		
		arbre.setForeground(couleurNoeud);
	}

	public Color getCouleurNoeud(){
		return couleurNoeud;
	}

	/**
	 * Applies the background to the tree and keeps it for getCouleurFondNoeud.
	 */
	protected void appliquerCouleurFond(Color couleur) {		
		arbre.setBackground(couleur);
		couleurNoeudFond= couleur;

	}

	public Color getCouleurFondNoeud(){
		return couleurNoeudFond;
	}

	protected void appliquerCouleurFondTransparent() {
		
	}

	public void setValeur(WDObjet valeur) {
		setValeur(valeur.getInt());
		
	}
	
	/**
	 * Selects the 1-based visible row, so 3 selects JTree row 2, then scrolls it into view. Both
	 * flags stay raised for the whole change so the listeners can ignore the events it fires.
	 */
	public void setValeur(int numeroOccurrence) {
		
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		arbre.setSelectionRow(numeroOccurrence -1);
		arbre.scrollRowToVisible(numeroOccurrence -1);
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
	}
	

	/**
	 * Returns the 1-based visible row of the selection, or -1 when nothing is selected. Because
	 * rows count only visible nodes, a node's value changes when nodes above it are expanded or
	 * collapsed.
	 */
	public WDObjet getValeur() {
		
		int[] sel=arbre.getSelectionRows();
		if (sel==null)
			return new WDEntier(-1);
		else
		{
			return new WDEntier(sel[0]+1);
		}
	}

	public String getNomType(){
		return fr.pcsoft.wdjava.framework.ressource.message.WDMSG.formatTertiary(tbMsg[0]);
	}
	
	/**
	 * Counts every node below the hidden root, whether expanded or not.
	 */
	public WDEntier getOccurrence() {
		return new WDEntier(countNodes(sommet));
	}

	/**
	 * Besides the tooltip stored by the parent class, the tooltip is also applied to the JTree
	 * itself, because the tree covers the visible area.
	 */
	public void setBulle(final String libelle) {
		super.setBulle(libelle);
        BulleHelper.appliquerBulle(arbre,libelle);
	}

	/**
	 * Resolves the name to an object and, when one is found, makes it the button triggered on
	 * double click and enables the click listener; when no object is found, any previous button is
	 * cleared.
	 */
	public void setDoubleClic(String nomImage) {
		WDObjet obj=WDAPIJava.trouverObjetInconnu(nomImage);
		if (obj!=null)
		{
    		boutonDoubleClic=(WDBouton)obj;
    		activerEcouteurClic();
    		if (ElementIhm.controle!=0)
    			boutonDoubleClic=null;
		}
		else
			boutonDoubleClic=null;
	}
	
	/**
	 * Same as the name-based overload, but takes the object directly and accepts it only when
	 * isBouton() is true.
	 */
	public void setDoubleClic(WDObjet objetImage) {
		if (objetImage.isBouton())
		{
    		boutonDoubleClic=(WDBouton)objetImage;
    		activerEcouteurClic();
    		if (ElementIhm.controle!=0)
    			boutonDoubleClic=null;
		}
		else
			boutonDoubleClic=null;
	}


    /**
     * Returns the double-click button's name, or an empty string when none is set.
     */
    public WDChaine getDoubleClic() {
        if (boutonDoubleClic != null) {
            return boutonDoubleClic.getNom();
        }
        return new WDChaine("");
    }
    
    public void setSelectionParProgrammation(boolean actif)
    {
        selectionProg=actif;
    }
    
    public boolean estSelectionneParProgrammation()
    {
        return selectionProg;
    }
    
    public void setEnrouleParProgrammation(boolean actif)
    {
        enroulerProg=actif;
    }
    
    public boolean estEnrouleParProgrammation()
    {
        return enroulerProg;
    }

    public void setCouleurFondSelection(int col)
    {
    	couleurSelectionFond=WDAPIJava.couleurDepuisEntier(col);
    }
    
    public void setCouleurSelection(int col)
    {
    	couleurSelectionCar=WDAPIJava.couleurDepuisEntier(col);
    }
    
    public Color getCouleurFondSelection() {
		return couleurSelectionFond;
	}

	public Color getCouleurSelection() {
		return couleurSelectionCar;
	}

	/**
	 * The tree is revalidated after resizing so its layout follows the new size.
	 */
	public void setTailleChamp(int larg ,int hauteur )
	{
	    super.setTailleChamp(larg, hauteur);
	    arbre.revalidate();
	}
	
    /**
     * Takes a 1-based visible row. For a row outside the visible rows it returns the properties of
     * a new item that is not in the tree, so callers always get an object back.
     */
    public WDObjet get(int ligne) {
        TreePath chemin=arbre.getPathForRow(ligne-1);
        if (chemin!=null)
        {
            TreeItem item=(TreeItem)chemin.getLastPathComponent();            
            return item.getProperties();
        }
        else
        {
            return new NodeProperties(this, new TreeItem(this,"", null, null, "", ""));
        }
    }
    
    /**
     * Adds the last label of the tab path as a new node, creating any missing parent labels on the
     * way with default icons. For example, with "A\tB\tC" where A exists and B does not, the first
     * loop stops with nbRef=1, B is created under A, and C is inserted under B according to the
     * pos flags. Returns false when insererNoeud rejects C as a duplicate.
     */
    public boolean ajouterNoeud(String chaine, String spec_image_feuille,
            String spec_image_branche, String bulle, String som_ref_cle, int pos) {
        int testCtrl=ElementIhm.controle;
        
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);

        // An empty image name selects the default branch icon here and the default leaf icon on
        // the next line; a null name gives the invalid icon.
        ImageIcon branche=loadIcon(spec_image_branche, false);        
        ImageIcon feuille=loadIcon(spec_image_feuille, true);

        ArrayList noms=splitPath(chaine);
        TreeItem courant=sommet;
        TreeItem subItem=null;
        // Starting at the last parent index means that, when every parent already exists, the
        // creation loop below does not run.
        int nbRef=noms.size()-1;
        // Walk down the existing part of the path
        for (int i = 0; i < noms.size()-1; i++)
        {
            subItem=findChild(courant, (String)noms.get(i));
            if (subItem==null)
            {
                nbRef=i;
                if (testCtrl==0)
                    break;
            }
            courant=subItem;            
            if (testCtrl!=0)
                break;
        }

        // Create the missing intermediate nodes
        for (int i = nbRef; i < noms.size()-1; i++)
        {
            String nom=(String)noms.get(i);
            TreeItem node=new TreeItem(this, nom, IconFactory.getIconeFeuille(), IconFactory.getIconeBranche(), "", "");
            treeModel.insertNodeInto(node, courant, courant.getChildCount());

            courant=node;            
            if (testCtrl!=0)
                break;
        }
        String nouveauNom = (String)noms.get(noms.size()-1);
        TreeItem node=new TreeItem(this, nouveauNom, feuille, branche, bulle, som_ref_cle);               
        
        boolean ajoute = insererNoeud(courant, node, pos);
        
        // The hidden root is expanded only after the first successful add, so the new top-level
        // nodes appear.
        if (selectionnerSommetFaire && ajoute)
        {
        	arbre.expandPath(new TreePath(treeModel.getPathToRoot(sommet)));
        	selectionnerSommetFaire=false;
        }
        
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
    	return ajoute;        
    }
    
    /**
     * Moves or, when copie is true, copies the node at chaine under the node at som_ref_pere_ext,
     * or under the hidden root when that path is null. Throws when the source or the target is not
     * found, or when the target lies inside the source's own subtree.
     */
    public boolean copierNoeud(String chaine, String som_ref_pere_ext, int pos, boolean copie) throws WDFrameworkException {
    	int testCtrl=ElementIhm.controle;
    	
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
    	TreeItem node=null;
    	TreeItem parent = null;
    	
    	node=findNode(chaine);
    	if (node==null)
    		throw new WDFrameworkException(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.formatSecondary(tbMsg[4]));
    	
    	TreeItem clone=node;
    	
    	if (som_ref_pere_ext==null && testCtrl==0)
    	{
    		parent=sommet;
    	}
    	else
    	{
			parent=findNode(som_ref_pere_ext);
			if (parent==null)
	   		 throw new  WDFrameworkException(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.formatSecondary(tbMsg[2]));
    	}

    	// isNodeAncestor is true when the node is the target itself or one of its ancestors, which
    	// would put a subtree under itself.
    	if (parent.isNodeAncestor(clone))
    		throw new WDFrameworkException(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.formatSecondary(tbMsg[3]));
    	
    	
    	// place du noeud, où il revient si son insertion échoue
    	TreeItem parentOrigine=(TreeItem)clone.getParent();
    	// The index is read before removal, because once the node is detached getIndex no longer
    	// finds it.
    	int indexOrigine=parentOrigine.getIndex(clone);
	    if (copie)
		{
			// In copy mode the original stays in place and only the copySubtree result is
			// inserted.
			clone=(TreeItem)(clone.copySubtree());
			if (testCtrl!=0)
			{
				treeModel.removeNodeFromParent(clone);
			}
		}
		else
		{
			treeModel.removeNodeFromParent(clone);
		}
    	
    	boolean ajoute=insererNoeud(parent, clone, pos);
    	// A move that insererNoeud refuses, for example because of a duplicate label, puts the
    	// node back at its old parent and index, so the tree is left unchanged.
    	if (!ajoute && !copie)
    		treeModel.insertNodeInto(clone, parentOrigine, indexOrigine);
    	
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        
        return ajoute;    	
    }
    
    /**
     * Expands the node only when it is not already expanded; makeVisible expands its ancestors
     * first. Returns true whenever the node exists, even if nothing changed.
     */
    public boolean deroulerNoeud(String chaine) {
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        TreeItem node=findNode(chaine);
        if (node==null)
        {
            setEnrouleParProgrammation(false);
            setSelectionParProgrammation(false);
            return false;
        }
        TreePath unNoeud=new TreePath(treeModel.getPathToRoot(node));
        if (!arbre.isExpanded(unNoeud))
        {
	        arbre.makeVisible(unNoeud);
	        arbre.expandPath(unNoeud);
	        scrollToPath(unNoeud);
        }
        
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        
        return true;
    }
    
    /**
     * The row is read after makeVisible, because JTree gives row -1 for a path under a collapsed
     * ancestor, and collapseRow(-1) does nothing.
     */
    public boolean enroulerNoeud(String chaine) {
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        TreeItem node=findNode(chaine);
        if (node==null)
        {
            setEnrouleParProgrammation(false);
            setSelectionParProgrammation(false);
            return false;
        }
        
        TreePath unNoeud=new TreePath(treeModel.getPathToRoot(node));
        if (!arbre.isCollapsed(unNoeud))
        {
	        arbre.makeVisible(unNoeud);
	        int rowEnroul=arbre.getRowForPath(unNoeud);
	        arbre.collapseRow(rowEnroul);
	        scrollToPath(unNoeud);        
        }
        
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        return true;
    }
    
    /**
     * An empty path means the whole tree from the hidden root; otherwise the node and its whole
     * subtree are expanded.
     */
    public boolean deroulerTout(String spec_chaine) {
        TreeItem node;
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        if(spec_chaine.compareTo("")==0)                
            node = sommet; 
        
        else
        {
            node = findNode(spec_chaine);
            if(node==null)
            {
                setEnrouleParProgrammation(false);
                setSelectionParProgrammation(false);
                return false;
            }
        }        

        TreePath unNoeud=new TreePath(treeModel.getPathToRoot(node));
        arbre.makeVisible(unNoeud);
        expandAll(unNoeud);
        scrollToPath(unNoeud);
        
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        return true;
    }
    
    /**
     * An empty path means the whole tree; otherwise the node's subtree is collapsed from the
     * bottom up.
     */
    public boolean enroulerTout(String spec_chaine) {
        TreeItem node;
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        if(spec_chaine.compareTo("")==0)
            node = sommet;
        
        else
        { 
            node = findNode(spec_chaine);
            if(node==null)
            {
                setEnrouleParProgrammation(false);
                setSelectionParProgrammation(false);
                return false;
            }
        }

        TreePath unNoeud=new TreePath(treeModel.getPathToRoot(node));
        arbre.makeVisible(unNoeud);
        collapseAll(unNoeud);
        scrollToPath(unNoeud);
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        return true;
    }
    
    /**
     * Returns -1 when the path is not found, 2 when JTree reports the node collapsed, and 1
     * otherwise.
     */
    public int getEtatNoeud(String chaine) {
        TreeItem node=findNode(chaine);
        if (node==null)
            return -1;
        TreePath unNoeud=new TreePath(treeModel.getPathToRoot(node));
        if (arbre.isCollapsed(unNoeud))
            return 2;
        
        return 1;
    }
    
    // 0x1000: insert first, 0x2000: insert last, otherwise sorted; 0x4000 allows duplicate labels
    public boolean insererNoeud(TreeItem parentItem, TreeItem noeud, int pos) {
    	boolean res=true;
        // 0x1000 is tested first, so it wins when both position bits are set; label duplicates are
        // detected case-insensitively by hasChild.
        if ((pos & 0x1000) == 0x1000)
        {
        	if (hasChild(parentItem, noeud.getLabel()))
        	{
        		if ((pos & 0x4000)==0x4000)
        		{
        			treeModel.insertNodeInto(noeud, parentItem, 0);
        		}
        		else
        			res=false;
        	}
        	else
        		treeModel.insertNodeInto(noeud, parentItem, 0);
        }
        else if ((pos & 0x2000) == 0x2000)
        {
        	if (hasChild(parentItem, noeud.getLabel()))
        	{
        		if ((pos & 0x4000)==0x4000)
        		{
        			treeModel.insertNodeInto(noeud, parentItem, parentItem.getChildCount());
        		}
        		else
        			res=false;
        	}
        	else
        		treeModel.insertNodeInto(noeud, parentItem, parentItem.getChildCount());
        }
        else if ((pos & 0) == 0)
        {
        	// Any pos without 0x1000 or 0x2000 lands here. The children are scanned in order: the
        	// node goes before the first child whose label sorts after it ignoring case, or at the
        	// end. For children "a" and "c", a new "B" passes "a" and is inserted at index 1. An
        	// equal label rejects the node unless 0x4000 is set, in which case it goes right after
        	// that child.
        	int index=0;
        	Enumeration enumfils=parentItem.children();
        	while (enumfils.hasMoreElements())
        	{
		        TreeItem item=(TreeItem)enumfils.nextElement();
		        if (((String)(item.getUserObject())).compareToIgnoreCase(noeud.getLabel())==0)
		        {
		        	if ((pos & 0x4000)==0x4000)
	        		{
		        		treeModel.insertNodeInto(noeud, parentItem, index+1);
		        		return true;
	        		}
		        	else
		        	{
		        		return false;
		        	}
		        		
		        }
		        if (((String)(item.getUserObject())).compareToIgnoreCase(noeud.getLabel())>0)
		        {
		        	treeModel.insertNodeInto(noeud, parentItem, index);
		        	return true;
		        }
		        index++;
		        if (ElementIhm.controle!=0)
        			break;
        	}
        	treeModel.insertNodeInto(noeud, parentItem, index);
			
        }
	    else
		{
	    	res=false;
		}
        
        return res;    	
    }
    
    /**
     * Inserts a new sibling next to the reference node. A top-level reference has the hidden root
     * as parent. No duplicate-label check is made here, unlike the flag-based overload.
     */
    public boolean insererNoeud(String chaine_ref, String spec_label, String icone_feuille,
            String icone_branche, String Bulle, String som_ref_cle, int inserement) {
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        ImageIcon branche=loadIcon(icone_branche, false);        
        ImageIcon feuille=loadIcon(icone_feuille, true);
        
        TreeItem node=findNode(chaine_ref);
        TreeItem nouveauNoeud=null;
        TreeItem nouveauPere=null;    

        if (node==null)
        {
            setEnrouleParProgrammation(false);
            setSelectionParProgrammation(false);
            return false;
        }
        else 
        {
            nouveauNoeud=new TreeItem(this, spec_label, feuille, branche, Bulle, som_ref_cle);
            nouveauPere=(TreeItem)node.getParent();
            // 5: insert before the reference node, otherwise after it
            if (inserement == 5)
            {
                // Inserting at the reference node's own index shifts the reference node one place
                // right, so the new node ends up just before it.
                treeModel.insertNodeInto(nouveauNoeud, nouveauPere, nouveauPere.getIndex(node));

                if (ElementIhm.controle!=0)
                    treeModel.insertNodeInto(nouveauNoeud, nouveauPere, nouveauPere.getIndex(node)+1);
            }
            else
                treeModel.insertNodeInto(nouveauNoeud, nouveauPere, nouveauPere.getIndex(node)+1);
        }
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
    	return true;
    	
    }
    
    /**
     * Each null argument leaves that attribute unchanged. nodeChanged makes the view repaint and
     * resize the row for the new label or icon.
     */
    public boolean modifierNoeud(String chaine_ref, String spec_label, String icone_feuille,
            String icone_branche, String som_ref_cle, String bulle) {
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        TreeItem node=findNode(chaine_ref);
        if (node==null)
        {
            setEnrouleParProgrammation(false);
            setSelectionParProgrammation(false);
            return false;
        }
        
        if (spec_label!=null)
            node.setLabel(spec_label);
        if (icone_feuille!=null)
            node.setLeafIcon(this.loadIcon(icone_feuille, true));
        if (icone_branche!=null)
            node.setOpenIcon(this.loadIcon(icone_branche, true));
        if (som_ref_cle!=null)
            node.setKey(som_ref_cle);
        if (bulle!=null)
            node.setTooltip(bulle);
        
        treeModel.nodeChanged(node);
        
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        
        return true;
    }
    
    /**
     * A null path means the hidden root. When alors is true, returns the number of direct
     * children; otherwise returns every descendant. Returns -1 when the path is not found.
     */
    public int getNbFils(String chaine_pere, boolean alors)
    {
        TreeItem node=sommet;
        if (chaine_pere!=null)
        {
            node=findNode(chaine_pere);
        }
        if (node==null)
            return -1;

        if (alors)
            return node.getChildCount();
        else
            return countNodes(node);        
    }
    
    /**
     * Finds the row closest to the viewport's top-left corner and returns its tab path without the
     * hidden root. A path [root, A, B] gives "A\tB", and an empty tree gives "".
     */
    public String getPosition() {
    	int testCtrl=ElementIhm.controle;
        Point p = (scrollTree.getViewport().getViewPosition());
        TreePath vuePath=arbre.getClosestPathForLocation(p.x, p.y);
               
        StringBuffer buff=new StringBuffer("");
        if (vuePath!=null)
        {
            Object[] args=vuePath.getPath();
            if (args.length>1)
            {
                for (int i = 1; i < args.length; i++)
                {
                    if (i!=(args.length-1))
                    {                
                        buff.append(((TreeItem)(args[i])).getLabel()).append("\t");
                        if (testCtrl!=0)
                        	buff.append(((TreeItem)(args[i])).getLabel());
                    }
                    else
                        buff.append(((TreeItem)(args[i])).getLabel());
                    
                    if (testCtrl!=0)
    		        	break;
                }
            }
        }
        
        return buff.toString();
    }
    
    /**
     * scrollToPath tries to bring the node to the top of the viewport, so the result is usually
     * chaine's own path. It differs when the view cannot scroll that far.
     */
    public String getPosition(String chaine) {
        TreeItem node=findNode(chaine);
        if (node==null)
            return "";
        
        TreePath unNoeud=new TreePath(treeModel.getPathToRoot(node));
        arbre.makeVisible(unNoeud);
        scrollToPath(unNoeud);
        return getPosition();
    }
    
    /**
     * Iterates children with a cursor stored on the node through setParentItem and getParentItem.
     * Type 4096 returns the first child and resets the cursor; any other type returns the child
     * after the cursor and advances it. For children X and Y, the calls give X, then Y, then "".
     * The remembered child must still be a child of the node, because getChildAfter rejects a node
     * that is not one.
     */
    public String getFilsSuivant(String chaine, int type) {
        TreeItem node=sommet;
        if (chaine!=null)
        {
            node=findNode(chaine);
        }
        if (node==null)
            return "";
        
        if (type==4096)
        {
            TreeItem child=node.getChildCount()>0 ? (TreeItem)node.getFirstChild() : null;
            if (child!=null)
            {
                node.setParentItem(child);
                return child.getLabel();
            }
        }
        else if (node.getParentItem()!=null)
        {
            TreeItem child=(TreeItem)node.getChildAfter(node.getParentItem());
            if (child!=null)
            {
    		    node.setParentItem(child);
                return child.getLabel();
            }
        }
        
    	return "";
    }
    
    /**
     * Returns the key stored on the node, or an empty string when the path is not found.
     */
    public String getIdentifiant(String chaine) {
        TreeItem node=findNode(chaine);
        if (node==null)
            return "";
        
        return node.getKey();
    }
    
    /**
     * Builds the selected node's tab path in the same format as getPosition; returns "" when
     * nothing is selected.
     */
    public String getNoeudSelectionne() {
    	int testCtrl=ElementIhm.controle;
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        StringBuffer buff=new StringBuffer("");
        TreePath vuePath=arbre.getSelectionPath();
        if (vuePath!=null)
        {
            Object[] args=vuePath.getPath();
            if (args.length>1)
            {
                for (int i = 1; i < args.length; i++)
                {
                    if (i!=(args.length-1))
                    {                
                        buff.append(((TreeItem)(args[i])).getLabel()).append("\t");
                        if (testCtrl!=0)
                        	buff.append(((TreeItem)(args[i])).getLabel());
                    }
                    else
                        buff.append(((TreeItem)(args[i])).getLabel());

                    if (testCtrl!=0)
    		        	break;
                }
            }
        }
        
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        
        return buff.toString();
    }
    
    public boolean selectionnerNoeud(String chaine) {
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        TreeItem node=findNode(chaine);
        if (node==null)
        {
            setEnrouleParProgrammation(false);
            setSelectionParProgrammation(false);        	
            return false;
        }
        
        // node.getPath() starts at the same root object as the model, so this path is valid for
        // the JTree; scrollPathToVisible also expands the ancestors.
        TreePath selection=new TreePath(node.getPath());
        arbre.setSelectionPath(selection);
        arbre.scrollPathToVisible(selection);
        
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        return true;
    }
    
    /**
     * Removes the node with its whole subtree. When that leaves the hidden root with no children,
     * the next add expands the root again.
     */
    public boolean supprimerNoeud(String spec_label) {
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        TreeItem node=findNode(spec_label);
        if (node==null)
        {
            setEnrouleParProgrammation(false);
            setSelectionParProgrammation(false);
            return false;
        }
        treeModel.removeNodeFromParent(node);
        
        if (sommet.getChildCount()==0)
            selectionnerSommetFaire=true;

        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        return true;
    }
    
    public boolean supprimerTout() {
    	int i;
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        // Removing from the last index down keeps the lower indices valid while children are
        // removed.
        for (i=sommet.getChildCount()-1; i>=0; i--)
        {
            treeModel.removeNodeFromParent((TreeItem)(sommet.getChildAt(i)));   
            if (ElementIhm.controle!=0)
	        	break;
        }
        selectionnerSommetFaire=true;
        
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
    	return true;
    }
    
    /**
     * Removes all children of the node but keeps the node itself. Unlike supprimerTout, it does
     * not reset selectionnerSommetFaire.
     */
    public boolean supprimerFils(String spec_chaine_pere) {
        setEnrouleParProgrammation(true);
        setSelectionParProgrammation(true);
        
        TreeItem node=findNode(spec_chaine_pere);
        if (node==null)
        {
            setEnrouleParProgrammation(false);
            setSelectionParProgrammation(false);
            return false;
        }
        
        for (int i = node.getChildCount()-1; i>=0; i--)
        {
            treeModel.removeNodeFromParent((TreeItem)(node.getChildAt(i)));
            if (ElementIhm.controle!=0)
	        	break;
        }
        
        setEnrouleParProgrammation(false);
        setSelectionParProgrammation(false);
        return true;        
    }
    
    /**
     * Returns 14 for a node that isLeaf reports as a leaf, 13 for a branch, and -1 when the path
     * is not found.
     */
    public int getTypeNoeud(String spec_chaine){
    	TreeItem node=findNode(spec_chaine);
        if (node==null)
            return -1;
        
        if (node.isLeaf())
        	return 14;
        return 13;
    }
    
    
    /**
     * Sorts the whole subtree under the node, or under the hidden root when the path is null,
     * ascending when qualificateur is 10 and descending otherwise.
     */
    public boolean trierArbre(String spec_chaine, int qualificateur){
    	TreeItem node=sommet;
        if (spec_chaine!=null)
        {
        	node=findNode(spec_chaine);
        }
        if (node==null)
            return false;
        
        // 10: ascending alphabetical order, otherwise descending
        if (qualificateur==10)
        {
        	sortChildren(node, true);
        	if (ElementIhm.controle==0)
	        	return true;
        }
        sortChildren(node, false);
        
		return true;
	}
	
	private void sortChildren(TreeItem parent, boolean croissant)
	{
		setEnrouleParProgrammation(true);
		setSelectionParProgrammation(true);
		
		parent.children();
		// The array mirrors the current child order; quickSort keeps it in step with the real
		// children through swapNodes.
		TreeItem[] tab=new TreeItem[parent.getChildCount()];
		int i=0;
		while (i<parent.getChildCount())
		{
			TreeItem child=(TreeItem)parent.getChildAt(i);
			tab[i]=child;
			// Each child's own subtree is sorted before this level.
			sortChildren(child, croissant);
			i++;
			if (ElementIhm.controle!=0)
			 break;
		}
		quickSort(tab, 0, parent.getChildCount()-1, parent, croissant);
		
		setEnrouleParProgrammation(false);
		setSelectionParProgrammation(false);
	}
	
	
    /**
     * Sorts tab[meg..mad] by label ignoring case, repeating every array swap on the real children.
     * With zero or one child, mad is below or equal to meg, the partition does nothing, and
     * neither recursive call runs.
     */
    private void quickSort(TreeItem tab[], int meg, int mad, TreeItem parent, boolean croissant) {
        int place=0;
    	if (croissant)
    	{
    		place=partitionCroissant(tab,meg,mad, parent);
        	if (ElementIhm.controle!=0)
	        	place=partitionDecroissant(tab,meg,mad, parent);
    	}
    	else
    		place=partitionDecroissant(tab,meg,mad, parent);
    	
        if(meg<(place-1))
        {
            quickSort(tab,meg,place-1, parent, croissant);
        }
        if(mad>(place+1))
        {
            quickSort(tab,place+1,mad, parent, croissant);
        }
    }
    
    /**
     * The pivot starts at tab[meg]. A right-to-left scan finds a label smaller than the pivot and
     * swaps it in, moving the pivot to mad; a left-to-right scan then finds a larger label and
     * swaps back. For [c,a,b], b is swapped with c to give [b,a,c], a is passed over, and the
     * method returns 2, leaving the pivot c in its final place. It returns the pivot's final
     * index.
     */
    private int partitionCroissant(TreeItem tab[], int meg, int mad, TreeItem parent) {
    	int testCtrl=ElementIhm.controle;
    	while (meg<mad)
        {
    		while (meg<mad && (tab[mad].getLabel().compareToIgnoreCase(tab[meg].getLabel())>=0) )
    		{
    			mad--;
    			if (testCtrl!=0)
    	        	break;
    		}
            if (meg<mad)
            {
            	swapNodes(tab, meg, mad, parent);
                meg++;
                
                while (meg<mad && (tab[meg].getLabel().compareToIgnoreCase(tab[mad].getLabel())<=0) )
                {
                	meg++;
                	if (testCtrl!=0)
            			break;
                }
                if (meg<mad)
                {
                	swapNodes(tab, meg, mad, parent);
                    mad--;
                    if (testCtrl!=0)
                		return meg;
                }
            }
    	}
        return meg;
    }
    
    /**
     * Mirror of partitionCroissant with the comparisons reversed, so larger labels move to the
     * left.
     */
    private int partitionDecroissant(TreeItem tab[], int meg, int mad, TreeItem parent) {
    	int testCtrl=ElementIhm.controle;
    	while (meg<mad)
        {
            while (meg<mad && (tab[mad].getLabel().compareToIgnoreCase(tab[meg].getLabel())<=0) )
            {
            	mad--;
            	if (testCtrl!=0)
        			break;
            }
            if (meg<mad)
            {
            	swapNodes(tab, meg, mad, parent);
              meg++;
              while (meg<mad && (tab[meg].getLabel().compareToIgnoreCase(tab[mad].getLabel())>=0) )
              {
              	meg++;
              	if (testCtrl!=0)
    			break;
              }
              if (meg<mad)
              {
              	swapNodes(tab, meg, mad, parent);
                  mad--;
                  if (testCtrl!=0)
              		return meg;
              }
            }
        }
        return meg;
    }
    
    
    /**
     * Exchanges the two children inside the parent. This relies on tab[meg] coming before tab[mad]
     * among the children, which holds because the array mirrors the child order. insert first
     * detaches a child, which shifts indices, and the two inserts together still end with each
     * node in the other's old slot.
     */
    private void swapNodes(TreeItem[] tab, int meg, int mad, TreeItem parent)
    {
        int indexToInsert=parent.getIndex(tab[mad]);
        int indexOfOtherNode=parent.getIndex(tab[meg]);
        parent.insert(tab[meg],indexToInsert);
        parent.insert(tab[mad],indexOfOtherNode);
        // insert changes the nodes directly without going through the model, so the model has to
        // be told the parent's structure changed.
        treeModel.nodeStructureChanged(parent);
        
        TreeItem node=tab[meg];
        tab[meg]=tab[mad];
        tab[mad]=node;
    }

    // 015, 017, 018 : ArbreCherche (le chemin de l'élément d'un identifiant) et ArbreListeFils (les fils passés à une procédure)
    /** Mode 13 : branches seules, 14 : feuilles seules, 27 : les deux ; 24, 25, 11 et 38 de même parmi les fils directs du départ seulement. */
    public String _arbreCherche(String chemin, String identifiant, int mode)
    {
        // The mode decides the node kinds: 14 and 25 leave out branches, 13 and 24 leave out
        // leaves, and the other modes accept both.
        boolean branches = mode != 14 && mode != 25, feuilles = mode != 13 && mode != 24;
        boolean filsDirects = mode == 24 || mode == 25 || mode == 11 || mode == 38;
        TreeItem depart = chemin == null ? sommet : findNode(chemin);
        if (depart == null)
            return "";
        // In preorder the start node itself is tested first, so outside the direct-children modes
        // a start node with the key can match itself; the hidden root never matches.
        Enumeration noeuds = filsDirects ? depart.children() : depart.preorderEnumeration();
        while (noeuds.hasMoreElements())
        {
            TreeItem noeud = (TreeItem) noeuds.nextElement();
            // Keys are compared exactly, and the first match in enumeration order wins.
            if (noeud != sommet && identifiant.equals(noeud.getKey()) && (noeud.isLeaf() ? feuilles : branches))
                return cheminDe(noeud);
        }
        return "";
    }

    /**
     * Index 0 of getPath is the hidden root, so labels are joined from index 1; [root, A, B] gives
     * "A\tB".
     */
    private String cheminDe(TreeItem noeud)
    {
        StringBuffer chemin = new StringBuffer();
        Object[] noeuds = noeud.getPath();
        for (int i = 1; i < noeuds.length; i++)
            chemin.append(i > 1 ? "\t" : "").append(((TreeItem) noeuds[i]).getLabel());
        return chemin.toString();
    }

    /** Appelle la procédure pour chaque fils (tous les descendants si récursif) : nom de l'arbre, chemin, libellé, niveau, paramètre ; elle arrête le parcours en renvoyant Faux. */
    public int _arbreListeFils(String chemin, String procedure, WDObjet parametre, boolean recursif)
    {
        TreeItem depart = chemin == null ? sommet : findNode(chemin);
        if (depart == null)
            return 0;
        // When no procedure is found for the name, the error is reported and 0 is returned.
        fr.pcsoft.wdjava.framework.indirection.WDCallback callback = fr.pcsoft.wdjava.framework.indirection.WDCallback.chercherProcedure(procedure, -1);
        if (callback == null)
        {
            WDAPIJava.signalerErreur(procedure);
            return 0;
        }
        // parcourirFils returns a negative count when the procedure stopped the walk; abs turns it
        // into the number of nodes visited, including the one whose call stopped it.
        return Math.abs(parcourirFils(depart, callback, parametre, recursif, 1));
    }

    // négatif quand la procédure a arrêté le parcours
    private int parcourirFils(TreeItem pere, fr.pcsoft.wdjava.framework.indirection.WDCallback callback, WDObjet parametre, boolean recursif, int niveau)
    {
        int n = 0;
        Enumeration fils = pere.children();
        while (fils.hasMoreElements())
        {
            TreeItem noeud = (TreeItem) fils.nextElement();
            // Arguments in order: the control's name, the node's path, its label, its level (1 for
            // direct children of the start node), and the parameter or NULL.
            WDObjet[] tous = { getNom(), new WDChaine(cheminDe(noeud)), new WDChaine(noeud.getLabel()), new WDEntier(niveau), parametre == null ? WDObjet.NULL : parametre };
            // The argument list is cut to the procedure's declared parameter count, so a
            // two-parameter procedure gets only the name and the path.
            WDObjet[] params = new WDObjet[Math.min(callback.getNbParametre(), tous.length)];
            System.arraycopy(tous, 0, params, 0, params.length);
            // The count is increased before the call, so the node whose call stops the walk is
            // counted.
            n++;
            try
            {
                Object suite = callback.executerProcedureCallback(params, true);
                if (suite instanceof WDObjet && !((WDObjet) suite).getBoolean())
                    return -n;
            }
            catch (Exception e)
            {
                WDAPIJava.signalerErreur(String.valueOf(e.getMessage()));
            }
            if (recursif)
            {
                int m = parcourirFils(noeud, callback, parametre, true, niveau + 1);
                if (m < 0)
                    return -(n - m);
                n += m;
            }
        }
        return n;
    }

    /**
     * Matches the label exactly, case included, and returns the first match. hasChild ignores
     * case, so path lookup is stricter than the duplicate check.
     */
    private TreeItem findChild(TreeItem parent, String label)
    {
        Enumeration enumfils=parent.children();
        while (enumfils.hasMoreElements())
        {
            TreeItem child=(TreeItem)enumfils.nextElement();
            if (child.getUserObject().equals(label))
                return child;
        }
        return null;
    }

    // Splits a tab-separated node path into its labels
    private ArrayList splitPath(String chaine)
    {
    	int testCtrl=ElementIhm.controle;
        ArrayList elem=new ArrayList();
        StringCharacterIterator iter=new StringCharacterIterator(chaine);
        char car=iter.first();
        StringBuffer nom = new StringBuffer("");
        // Each character is visited once. Consecutive tabs give empty labels and a trailing tab
        // gives a trailing empty label; "A\t\tB" gives [A, "", B], and an empty string gives one
        // empty label.
        for (int i = iter.getBeginIndex(); i < iter.getEndIndex(); i++)
        {
            if (car=='\t')
            {
                elem.add(nom.toString());
                nom = new StringBuffer("");
                if (testCtrl!=0)
        			nom.append(car);
            }
            else
                nom.append(car);
            
            car=iter.next();

            if (testCtrl!=0)
    			break;
        }
        elem.add(nom.toString());
        
        return elem;
    }
    
    /**
     * A null name gives the invalid icon, and "" gives the default leaf or branch icon depending
     * on the flag. Any other name is turned into a path by formaterChemin, loaded through the AWT
     * toolkit and scaled to a square of the row height, or 16 when the row height is 0.
     */
    private ImageIcon loadIcon(String nomImage, boolean testSommetTrigger)
    {
        ImageIcon icone=null;
        if (nomImage!=null)
        {
            if (nomImage.compareTo("")==0)
            {
				if (testSommetTrigger)
	                return IconFactory.getIconeFeuille();
				else
					return IconFactory.getIconeBranche();
            }
            else
            {
            	String nomAbs=fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.formaterChemin(nomImage);
                Image image = Toolkit.getDefaultToolkit().getImage(nomAbs);
                if (image!=null)
                {
                	int haut=16;
                	if (arbre.getRowHeight() != 0)
                		haut=arbre.getRowHeight();
                	image=image.getScaledInstance(haut,haut,0);
                    icone=new ImageIcon(image);
                }
                else
                    return IconFactory.getIconeInvalide();
            }
        }
        else
            return IconFactory.getIconeInvalide();
        
        return icone;
    }
    
    /**
     * Compares labels ignoring case, which is the duplicate rule used by insererNoeud.
     */
    private boolean hasChild(TreeItem parent, String label)
    {
        Enumeration enumfils=parent.children();
        while (enumfils.hasMoreElements())
        {
            TreeItem child=(TreeItem)enumfils.nextElement();
            if (((String)(child.getUserObject())).compareToIgnoreCase(label)==0)
                return true;
        }
        return false;
    }
    /**
     * Walks the labels from the hidden root one level at a time and returns null as soon as one
     * label has no matching child.
     */
    private TreeItem findNode(String chaine)
    {
        ArrayList noms=splitPath(chaine);
        TreeItem courant=sommet;
        TreeItem subItem=null;
        for (int i = 0; i < noms.size(); i++)
        {
            subItem=findChild(courant, (String)noms.get(i));
            if (subItem==null)
                return null;
            
            courant=subItem;
            
            if (ElementIhm.controle!=0)
    			break;
        }
        return courant;
    }
    
    /**
     * Expands the node, then every descendant; expanding a leaf has no effect in JTree.
     */
    private void expandAll(TreePath parent)
    {
        arbre.expandPath(parent);
        DefaultMutableTreeNode node=(DefaultMutableTreeNode)parent.getLastPathComponent();
        Enumeration enumfils=node.children();
        while (enumfils.hasMoreElements())
        {
            DefaultMutableTreeNode child=(DefaultMutableTreeNode)enumfils.nextElement();
            expandAll(new TreePath(child.getPath()));
            if (ElementIhm.controle!=0)
                return;
        }
    }
    
    /**
     * Children are collapsed before their parent, because once the parent is collapsed their rows
     * become -1 and collapseRow could not reach them. A later re-expand then shows the children
     * collapsed.
     */
    private void collapseAll(TreePath parent)
    {
        DefaultMutableTreeNode node=(DefaultMutableTreeNode)parent.getLastPathComponent();
        Enumeration enumfils=node.children();
        while (enumfils.hasMoreElements())
        {
            DefaultMutableTreeNode child=(DefaultMutableTreeNode)enumfils.nextElement();
            collapseAll(new TreePath(child.getPath()));
            if (ElementIhm.controle!=0)
                break;
        }
        int rowEnroul=arbre.getRowForPath(parent);
        arbre.collapseRow(rowEnroul);        
    }
    
    
    /**
     * Counts all descendants, not the node itself: a root with children A and D, where A has two
     * children, gives 2 + 2 = 4.
     */
    private int countNodes(TreeItem node)
    {
        int nb=node.getChildCount();
        Enumeration enumfils=node.children();
        while (enumfils.hasMoreElements())
        {
            TreeItem child=(TreeItem)enumfils.nextElement();
            nb+=countNodes(child);
            if (ElementIhm.controle!=0)
                return nb;
        }
        return nb;
    }
    
    private void scrollToPath(TreePath path)
    {
		JViewport viewport = scrollTree.getViewport();
		Rectangle pathBounds = arbre.getPathBounds(path);
		// Moves the rectangle down by the visible height minus one row. Making its bottom visible
		// then scrolls the view so that, when the row's height equals the row height, the row sits
		// at the top. For row height 16, y=160 and a visible height of 100, the rectangle starts
		// at 244, its bottom is 260, and the view top becomes 160. Callers call makeVisible first,
		// because getPathBounds has no bounds for a hidden path.
		pathBounds.setLocation(pathBounds.x, (int) (pathBounds.y-arbre.getRowHeight()+viewport.getVisibleRect().getHeight()));		
		viewport.scrollRectToVisible(pathBounds);        
    }
    
    /**
     * Package-level accessors used by the listeners to skip events raised by this class's own
     * changes.
     */
    static boolean isSelectionByProgram(WDArbre arbre)
    {
    	return arbre.selectionProg;
    }
    
    static boolean isCollapseByProgram(WDArbre arbre)
    {
    	return arbre.enroulerProg;
    }
    

private static char[] toXorChars(final String src)
{
	// toCharArray returns a new array, so xorDecode can change it in place. Only a
	// single-character string gets this extra XOR with ':'; longer or empty strings pass through
	// unchanged.
	char[] tab=src.toCharArray();
	if(tab.length<2 && tab.length > 0)
	{
		tab[0]=(char)(tab[0]^':');
	}
	return tab;
}

// Decodes a message key with a rotating five-character XOR key
private static String xorDecode(final char[] src)
{
	int KEY_XOR;
	for(int i=0, iMax=src.length;i<iMax;i++)
	{
		// The key character depends on i mod 5, so positions 0, 5, 10 and so on share the same key
		// character.
		switch (i % 5)
		{
			case 0:
				KEY_XOR = ((int)'k');
				break;
			case 1:
				KEY_XOR = ((int)'F');
				break;
			case 2:
				KEY_XOR = ((int)'7');
				break;
			case 3:
				KEY_XOR = ((int)'x');
				break;
			default:
				KEY_XOR = ((int)':');
		}
		src[i]=(char)(KEY_XOR^src[i]);
	}
	// Interning lets equal decoded keys share one String instance.
	return (new String(src)).intern();
}

}
