/*
 * Holds the child items of a container field in a map keyed by lowercase name and passes most
 * lifecycle calls down to them: pcode phases, value save and restore, file-to-screen transfers,
 * reset and plane updates. Field children are also added to this container's layered pane, and
 * anchoring, navigation order and tree walks go through them recursively. Name lookups search
 * direct children first and then each subtree in insertion order. The container itself has no
 * value, label or type name, and those accessors do nothing or return null or "".
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.tab.TabComparator;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;

import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.JComponent;

public class ChildrenContainer extends AnchoredComponent implements IWDNavigable 
{
	/**
	 * Keys are the lowercased names given to ajouterFils. LinkedHashMap keeps insertion order,
	 * which sets the order of every loop and of the subtree search in getFils.
	 */
	protected LinkedHashMap children;
	protected ComponentAdapter componentListener;
	
	public ChildrenContainer()
	{
		children = new LinkedHashMap();
		componentListener = null;
	}
	
	/**
	 * Each child gets pcode 14 before the inherited init runs for the container itself.
	 */
	public void init()
	{
		Iterator fils = children.keySet().iterator();
		String nomFils;
		while (fils.hasNext())
		{
			nomFils = (String)fils.next();
			((ItemBase)children.get(nomFils.toLowerCase())).appelPCode(14);
		}
		super.init();
	}
	
	/**
	 * Each child gets pcode 118, then the inherited handling runs for the container.
	 */
	void appelPCodeSurFils()
	{
		Iterator fils = children.keySet().iterator();
		String nomFils;
		while (fils.hasNext())
		{
			nomFils = (String)fils.next();
			((ItemBase)children.get(nomFils.toLowerCase())).appelPCode(118);
		}
		super.appelPCodeSurFils();
	}
	/**
	 * Each child gets pcode 35 before the container's own inherited finInit runs.
	 */
	public void finInit()
	{
		Iterator fils = children.keySet().iterator();
		String nomFils;
		while (fils.hasNext())
		{
			nomFils = (String)fils.next();
			((ItemBase)children.get(nomFils.toLowerCase())).appelPCode(35);
		}
		super.finInit();
	}
	
	public void activerEcouteurComposant()
	{
	}
	
	/**
	 * Sets both the initial and the current geometry to the container's present absolute position
	 * and its layered pane's size, so the two sets of values match afterwards.
	 */
	public void reinitialiserConteneur()
	{
	    setXInitial( this.getColonneAbsolu().getInt() );
	    setYInitial( this.getLigneAbsolu().getInt() );
	    setLargeurInitiale( layeredPane.getWidth() );
	    setHauteurInitiale( layeredPane.getHeight() );
	    
		setLigne( this.getLigneAbsolu().getInt() );
		setColonne( this.getColonneAbsolu().getInt() );
	    setLargeur( layeredPane.getWidth() );
	    setHauteur( layeredPane.getHeight() );
	}
	
	/**
	 * Each field child is anchored with the same size and position deltas. Splitters are gathered
	 * during that loop and repositioned only after every child has been anchored, so they work
	 * from their neighbours' anchored positions.
	 */
	public void appliquerAncrage(int widthDiff, int heightDiff, int ligneDelta, int colonneDelta)
	{
		WDObjet objet;
		ArrayList listeSplitter = new ArrayList();
		for (Iterator i = children.values().iterator(); i.hasNext();)
		{
			objet = (WDObjet)i.next();
			if(objet.isChamp())
			{
				if(((AnchoredComponent)objet).isSplitter())
				{
					listeSplitter.add((AnchoredComponent)objet);
				}
				
				((AnchoredComponent)objet).ancrer(widthDiff, heightDiff, ligneDelta, colonneDelta, false);
			}
		}
		
		if( !listeSplitter.isEmpty() )
		{
			WDSplitter splitter = null;
			for (Iterator iSplitter = listeSplitter.iterator(); iSplitter.hasNext();)
			{
				splitter = (WDSplitter)iSplitter.next();
				splitter.repositionnerApresAncrage();
			}
		}
	}
	
	/**
	 * activerEcouteurComposant registers nothing here, so componentListener stays null unless a
	 * subclass sets it. AWT ignores removing a null listener.
	 */
	public void desactiverEcouteurComposant()
	{
		layeredPane.removeComponentListener(componentListener);
		componentListener = null;
	}
	
	public void activerEcouteurSelection()
	{
		super.activerEcouteurSelection();
	}
	
	public JComponent getCompPrincipal()
	{
		return layeredPane; 
	}
	public JComponent getCompConteneur()
	{
		return layeredPane;
	}
	public void setValeur(WDObjet valeur)
	{
	}
	public WDObjet getValeur()
	{
		return null;
	}
	
	public String getNomType()
	{
		return "";
	}
	public boolean isNoeud()
	{
	    return true;
	}
	
	public HashMap getFilsDirect()
	{
	    return children;
	}
	
	public ItemBase getFilsDirect(String nomFils)
	{
		return (ItemBase)children.get(nomFils.toLowerCase());
	}

	/**
	 * Tries a direct child first. Otherwise it searches depth first through each child's subtree
	 * in insertion order and returns the first match, or null if nothing matches.
	 */
	public ItemBase getFils(String nomFils)
	{
		ItemBase item = (ItemBase)children.get(nomFils.toLowerCase());
		if(item == null)
		{
			String lower = nomFils.toLowerCase();
			for(Iterator i = children.values().iterator(); i.hasNext();)
			{
				item = ((ItemBase)i.next()).getFils(lower);
				if(item != null)
				{
					break;
				}
			}
		}
		return item;
	}
	
	/**
	 * A direct child is kept only if WDObjetLocator confirms its type. Otherwise descendants are
	 * searched for a match of that type. If none is found, the direct child found by name is still
	 * returned, even with another type, or null if there was none.
	 */
	public ItemBase getFils(String nomFils, int idType)
	{
		String lower = nomFils.toLowerCase();
		ItemBase item = (ItemBase)children.get(lower);
		ItemBase fils = item;
		if((item == null) || (!WDObjetLocator.verifierType(item, idType)))
		{
			item = null;
			for(Iterator i = children.values().iterator(); i.hasNext();)
			{
				item = ((ItemBase)i.next()).getFils(lower, idType);
				if(item != null)
				{
					break;
				}
			}
		}
		if(item != null)
		{
			fils = item;
		}
		return fils;
	}
	
	public Iterator getLstFils()
	{
		// Returns null only when the map is null, which the constructor never leaves.
		return ((children != null) ? children.values().iterator() : null);
	}
	
	/**
	 * Walks the tree in preorder: each field child is passed to the visitor, then its own subtree
	 * is walked. Non-field children and anything below them are skipped.
	 */
	public void parcourirChamp(ParcoursChamp asParcoursChamp)
	{
		AnchoredComponent champ = null;
		ItemBase item = null;
		String nomFils = null;
		Iterator fils = children.keySet().iterator();
		while (fils.hasNext())
		{
			nomFils = (String)fils.next();
			item = (ItemBase)children.get(nomFils.toLowerCase());
			if(item.isChamp())
			{
				champ = (AnchoredComponent)item;
				asParcoursChamp.traiterChamp(champ);
				champ.parcourirChamp(asParcoursChamp);
			}
		}
	}
	
	/**
	 * Appends all direct children first, then each child's descendants in turn. For children A and
	 * B, where A holds A1, the list gets A, B, A1.
	 */
	public void copierEnfant(ArrayList lstDest)
	{
		lstDest.addAll(children.values());
		
		for (Iterator i = children.values().iterator(); i.hasNext();)
		{
			((ItemBase)i.next()).copierEnfant(lstDest);
		}
	}	
	
	/**
	 * Children are visited in TabComparator order. Each navigable field is appended to the window
	 * and given the index just assigned. For example, with 3 fields already registered it gets
	 * order 3. Recursing right after that places a container's inner fields directly after it in
	 * the navigation order.
	 */
	public void majOrdreNavigation(WDFenetre fenetreParent)
	{
	    ArrayList t=new ArrayList(children.values());
	    Collections.sort(t, new TabComparator());
	    AnchoredComponent champ = null;
	    for(int i=0;i<t.size();i++)
	    {
	        ItemBase item = (ItemBase)t.get(i);
		    if(item.isChamp())
			{
				champ = (AnchoredComponent)item;
				
				if(champ.estNavigable(false))
	            {
	                fenetreParent.ajouterChampNavigable(champ);
	    			champ.setOrdreNavigation(fenetreParent.getNbChampNavigable()-1);
	            }
				champ.majOrdreNavigation(fenetreParent);
			}
	    }
	    
	}
	
	/**
	 * The container takes the plane first, then every child, field or not, gets the same value.
	 */
	public void majPlan(int plan)
	{
		super.majPlan(plan);

		String nomFils = null;
		Iterator fils = children.keySet().iterator();
		while (fils.hasNext())
		{
			nomFils = (String)fils.next();
			((ItemBase)children.get(nomFils.toLowerCase())).majPlan(plan);
		}
	}	
	
	/**
	 * The name is lowercased, so lookups do not depend on case and names that differ only in case
	 * share one entry. Field children have their layered pane added here and placed at their
	 * initial altitude layer.
	 */
	public void ajouterFils(String name, ItemBase item)
	{
		item.setPere(this);
		
		children.put(name.toLowerCase(), item);
		if(item.isChamp())
		{
			layeredPane.add(((AnchoredComponent)item).layeredPane);
			layeredPane.setLayer(((AnchoredComponent)item).getPanel(), ((AnchoredComponent)item).getAltitudeInitial());
		}
	}
	
	/**
	 * Every child is restored, but only the container's own inherited result is returned.
	 * Children's results are ignored.
	 */
	public boolean restaurerValeur()
	{
		boolean result = super.restaurerValeur();
		
		Iterator fils = children.keySet().iterator();
		while (fils.hasNext())
			((ItemBase)children.get(((String)fils.next()).toLowerCase())).restaurerValeur();
		return result;
	}
	
	public void sauverValeur()
	{
		super.sauverValeur();
		Iterator fils = children.keySet().iterator();
		while (fils.hasNext())
			((ItemBase)children.get(((String)fils.next()).toLowerCase())).sauverValeur();
	}
	
	/**
	 * Only field children take part in the transfer. Other items are skipped.
	 */
	public void fichierVersEcran(String alias)
	{
		super.fichierVersEcran(alias);
		Object objet = null;
		ItemBase item = null;
		Iterator fils = children.keySet().iterator();
		while (fils.hasNext())
		{
			objet = fils.next();
			item = (ItemBase)children.get(((String)objet).toLowerCase());
			if(item.isChamp())
				((AnchoredComponent)item).fichierVersEcran(alias);
		}
	}
	
	public void ecranVersFichier(String alias)
	{
		super.ecranVersFichier(alias);
		Object objet;
		ItemBase item;
		Iterator fils = children.keySet().iterator();
		while (fils.hasNext())
		{
			objet = fils.next();
			item = (ItemBase)children.get(((String)objet).toLowerCase());
			if(item.isChamp())
				((AnchoredComponent)item).ecranVersFichier(alias);
		}
	}
	
	public boolean isConteneur()
	{
		return true;
	}
	
	public void setValeurInitiale(WDObjet objet)
	{
		
	}	
	public WDObjet getValeurInitiale()
	{
		return null;
	}
	public WDChaine getLibelle()
	{
		return null;
	}
	public void setLibelle(String val)
	{
		
	}
	public void setTailleChamp(int width, int height)
	{
		layeredPane.setSize(width, height);
	}
	
	/**
	 * The pane must be opaque for Swing to paint its background colour.
	 */
	protected void appliquerCouleurFond(Color couleur)
	{
		layeredPane.setOpaque(true);
		layeredPane.setBackground(couleur);
	}	
	
	/**
	 * A non-opaque pane lets the parent show through, and the stored background colour stays
	 * unused.
	 */
	protected void appliquerCouleurFondTransparent()
	{		
		layeredPane.setOpaque(false);
	}
	
	public void ferme()
	{
	}	
	
	/**
	 * Only field children are reset. The container holds no value of its own.
	 */
	public void raz(boolean remplissageInit)
	{
		Object objet;
		ItemBase item;
		Iterator fils = children.keySet().iterator();
		while (fils.hasNext())
		{
			objet = fils.next();
			item = (ItemBase)children.get(((String)objet).toLowerCase());
			if(item.isChamp())
			{
				((AnchoredComponent)item).raz(remplissageInit);
			}
		}
	}
}
