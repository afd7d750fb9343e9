/*
 * Implements a single-column list field on top of Swing: a JList inside a JScrollPane placed in
 * the inherited panel, with entries held as ElementCombo objects in a DefaultListModel. Public
 * positions are 1-based and converted to the model's 0-based indices; invalid positions either
 * signal an error, throw WDFrameworkException, or return -1, depending on the method. Programmatic
 * selection changes are bracketed by a flag (selectionProgrammee or setSelectionParProgrammation)
 * that package helpers can read through static accessors. Entries added at initialisation are also
 * recorded in initialContent so that raz can rebuild the list later. When sorting is on, each
 * insert finds its place by a case-insensitive scan, and setTriee re-sorts the whole model.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.combo.ElementCombo;
import fr.pcsoft.wdjava.framework.ihm.combo.ComparateurElementCombo;
import fr.pcsoft.wdjava.framework.ihm.combo.RenduElementCombo;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionListener;

/**
 * Classe WDListe représentant l'implémentation Java du champ liste.
 */
public class WDListe extends AbstractChampListe
{

   /** Hauteur par défaut d'une ligne de la liste */
   private static final int DEFAULT_ROW_HEIGHT = 15;
	/** Composant liste */
   private JList list;

   /** Composant scrollpane contenant la liste */
   private JScrollPane scrollPane;

	/** Modèle de la liste servant à gérer les données. */
	private DefaultListModel model = new DefaultListModel();

   /** Valeur initiale de la liste */
   private WDObjet valeurInitiale = new WDChaine("");

   /** Contenu initial de la liste */
   private StringBuffer initialContent = new StringBuffer("");
	
   /** Indique si la liste est triée */
   private boolean sorted = false;
   
   /**
    * Set by setBulleAscenseurVertical and read only through the static isBulleAscenseurVertical
    * accessor.
    */
   private boolean bulleAscenseurVertical=false;
   
   /** Hauteur d'une ligne de la liste */
   private int hauteurLigne=DEFAULT_ROW_HEIGHT;
   
   /** Ecouteur de selection pour la liste */
   private ListSelectionListener selectionListener;
   
   /**
    * Raised only around selections made in ajouterElementInitial and raz, and exposed through
    * isSelectionProgrammee.
    */
   private boolean selectionProgrammee=false;
   
	/**
	 * Five strings built at class load. By their use, index 0 is the type label, 1 and 2 form the
	 * empty-list error, 3 is the out-of-range error, and 4 separates the entries in
	 * initialContent.
	 */
	private static String[] messages={decodeString(encodeToChars("")),//0
		decodeString(encodeToChars("")),//1
		decodeString(encodeToChars("")),//2
		decodeString(encodeToChars("")),//3
		decodeString(encodeToChars(""))};//4

   public WDListe()
   {
      super();
      
      // The list, the scroll pane and the vertical bar all receive this field, so it must be fully
      // built before the renderer is set.
      list=new ListMouseWrapper(this);
      scrollPane= new JScrollPane(list);
      
      panneau.setOpaque(false);
      list.setModel(model);

      panneau.add(scrollPane);
      
      JScrollBar vBar=new ListScrollBar(this);
      scrollPane.setVerticalScrollBar(vBar);
      // A non-null tooltip text registers the bar with Swing's ToolTipManager, which then queries
      // the bar for tooltips.
      vBar.setToolTipText("");
      
		RenduElementCombo uiCellRenderer=new RenduElementCombo(this);
      list.setCellRenderer(uiCellRenderer);

   }

   public void activerEcouteurSelection()
   {
      // The listener is created lazily and only once, so repeated calls never attach a second
      // listener.
      if(selectionListener==null)
      {
      	selectionListener=new ListSelectionHandler(this);
      	list.addListSelectionListener(selectionListener);
     	}
   }

   public JComponent getCompPrincipal()
   {
      return list;
   }

   public JComponent getCompConteneur()
   {
      return scrollPane;
   }

   public void setValeur(int pValeur)
   {
      // Position is 1-based: on a 5-item list, 3 selects model index 2, while 0, negatives or 6
      // clear the selection.
      setSelectionParProgrammation(true);
      int index=pValeur - 1;
      if(index>=0 && index<model.getSize())
      {
      	list.setSelectedIndex(index);
         list.ensureIndexIsVisible(index);
      }
      else
      {
      	list.clearSelection();
      }
      setSelectionParProgrammation(false);
   }

   /**
    * {@inheritDoc}
    */
   public void setValeur(WDObjet pValeur)
   {
      setValeur(pValeur.getInt());
   }

   /**
    * Retourne la valeur de l'élément sélectionné.
    * @return {@link WDObjet} contenant un Int correspondant à la valeur sélectionnée
    */
   public WDObjet getValeur()
   {
      if(list.getSelectedIndex()!=-1)
      {
      	// With the inherited retourneValeurProgrammation flag, the selected entry's own value is
      	// returned instead of its 1-based rank.
      	if(retourneValeurProgrammation)
      	{
      		return ((ElementCombo)model.get(list.getSelectedIndex())).getValeur();
      	}
      	else
      	{
      		return new WDEntier(list.getSelectedIndex()+1);
      	}
      }
      // -1 means nothing is selected. With several rows selected, getSelectedIndex reports the
      // smallest one.
      return new WDEntier(-1);
   }   
   
   /**
    * Retourne le type de composant.
    * @return {@link String}
    */         
   public String getNomType()
   {
      return WDMSG.getLibelle(messages[0]);
   }
   
   /**
    * Indique si le champ est de type liste.
    * @return {@link boolean}
    */ 
   public boolean isListe()
   {
      return true;
   }

	/**
	 * Retourne la valeur initiale du champ.
	 * @return {@link WDObjet}
	 */
   public WDObjet getValeurInitiale()
   {
      // Guards against a null set through setValeurInitiale(WDObjet).
      if(valeurInitiale==null)
      {
      	return new WDChaine("");
      }
      return valeurInitiale;
   }   

	/**
	 * Permet d'initialiser la valeur initiale.
	 * @param pPosition
	 */
	protected void setValeurInitiale(int pPosition)
	{
		// Stored as WDEntier so that ajouterElementInitial and raz can read it back with getInt.
		valeurInitiale=new WDEntier(pPosition);
	}

   /**
    * Permet d'initialiser la valeur initiale du champ.
    * @param pValeurInitiale Valeur initiale
    */
   protected void setValeurInitiale(WDObjet pValeurInitiale)
   {
   	valeurInitiale=pValeurInitiale;
   }

   public WDChaine getContenuInitial()
   {
   	// Builds a new WDChaine on each call, joining the initial entries with messages[4].
   	return new WDChaine(initialContent.toString());
   }

   /**
    * Retourne le nombre d'élément dans la liste.
    * @return {@link WDEntier}
    */
   public WDEntier getOccurrence()
   {
      return new WDEntier(model.size());
   }

   public void setCadrageHorizontal(int pMode)
   {
   	// Only 1 and 2 are kept; any other mode is stored as 0. Each branch repaints so the cells are
   	// redrawn with the new alignment.
   	switch(pMode)
      {
	      default:
	      {
	      	cadrageHorizontal=0;
	         list.repaint();
        	}
	      break;

	      case 2:
	      {
	         cadrageHorizontal=pMode;
	         list.repaint();
	      }
	      break;

	      case 1:
	      {
	         cadrageHorizontal=pMode;
	         list.repaint();
      	}
	      break;
      }      
   }

	/**
    * {@inheritDoc}
    * @see AbstractChampListe#setAscenseurVertical(int)
    */
	protected void setAscenseurVertical(int pPosition)
	{
		// Mapping: 1 shows the bar as needed, 2 never shows it, and any other value always shows
		// it.
		switch(pPosition)
		{
			case 1:
			{
				scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			}break;
			case 2:
			{
				scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			}break;
			default:
			{
				scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			}break;
		}
	}

	/**
    * {@inheritDoc}
    * @see AbstractChampListe#setAscenseurHorizontal(int)
    */
	protected void setAscenseurHorizontal(int pPosition)
	{
		// Same mapping as the vertical bar: 1 shows it as needed, 2 never, anything else always.
		switch(pPosition)
		{
			case 1:
			{
				scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			}break;
			case 2:
			{
				scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			}break;
			default:
			{
				scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			}break;
		}
	}

	public WDEntier getCadrageHorizontal()
	{
      return new WDEntier(cadrageHorizontal);
   }

   public WDOperand getValeurAffichee()
   {
   	// Returns an empty string rather than null when nothing is selected.
   	int selectedIndex=list.getSelectedIndex();
      if(selectedIndex==-1)
      {
      	return new WDChaine("");
      }
      return new WDChaine(((ElementCombo)model.getElementAt(selectedIndex)).getValeurAffichee());
   }
   
   /**
    * {@inheritDoc}
    */
   public WDChaine getValeurMemorisee()
   {
   	// Same rule as getValeurAffichee, but returns the stored value instead of the displayed text.
   	int selectedIndex=list.getSelectedIndex();
      if(selectedIndex==-1)
      {
      	return new WDChaine("");
      }
      return new WDChaine(((ElementCombo)model.getElementAt(selectedIndex)).getValeurMemorisee());
   }
   
   public void setBulle(String pBulle)
   {
      super.setBulle(pBulle);
      // Also applied to the inner JList so the tooltip shows over the rows, not only over the
      // surrounding panel.
      BulleHelper.appliquerBulle(list,pBulle);      
   }
   
   public void setTriee(boolean pTriee)
   {
      // The flag is assigned inside the test. Only turning sorting on with a non-empty model
      // re-sorts; turning it off keeps the current order.
      if((sorted=pTriee)&&model.size()!=0)
      {
      	setSelectionParProgrammation(true);
      	sortEntries();
      	setSelectionParProgrammation(false);
      }
   }
   
   public WDBooleen getTriee()
   {
      return new WDBooleen(sorted);
   }
   
   public WDBooleen getVide()
   {
		return new WDBooleen(model.size()==0);
	}
   
   public void setDoubleClic(String pLibelle)
   {
   	// The name is resolved at run time. Any non-null result is cast to WDBouton, and a null result
   	// clears the double-click button.
   	WDObjet obj=WDAPIJava.trouverObjetInconnu(pLibelle);
   	if (obj!=null)
   	{
	   	boutonDoubleClic=(WDBouton)obj;
	   	activerEcouteurClic();
   	}
   	else
   	{
   		boutonDoubleClic=null;
   	}
   }
   
   /**
    * Permet d'initialiser le libellé du double-clic.
    * L'objet fournit en paramètre dois être de type bouton (WDBouton).
    * @param pBouton WDBouton
    */
   public void setDoubleClic(WDObjet pBouton)
   {
   	// Unlike the String variant, this checks isBouton before casting; any other object clears the
   	// button.
   	if (pBouton.isBouton())
   	{
	   	boutonDoubleClic=(WDBouton)pBouton;
	   	activerEcouteurClic();
   	}
   	else
   	{
   		boutonDoubleClic=null;
   	}   	
   }
   
   public WDChaine getDoubleClic()
   {
      if(boutonDoubleClic!=null)
      {
      	return boutonDoubleClic.getNom();
      }
      return new WDChaine("");
   }
   
   public WDObjet get(int Pocc)
   {
   	// Positions are 1-based. Failures are reported through signalerErreur rather than thrown, and
   	// the method then returns null.
   	int size=model.size();
   	if(size==0)
   	{
   		WDAPIJava.signalerErreur(WDMSG.getMessage(messages[2])+"\n"
   				+WDMSG.getMessageFormate(messages[1],getNom().getString(),""+Pocc));
   	}
	   if((Pocc>0)&&(Pocc<=model.size()))
      {
      	// Returns the ElementCombo held in the model itself, not a copy.
      	return ((ElementCombo)model.get(Pocc-1));
      }
   	WDAPIJava.signalerErreur(WDMSG.getMessageFormate(messages[3],""+Pocc,getNom().getString(),"",""+model.size()));
   	return null;
   }
   
	public void setHauteurLigne(int pHauteur) {
		hauteurLigne=pHauteur;
		// updateUI reinstalls the list's UI delegate so that cached row sizes are recomputed with
		// the new height.
		list.updateUI();
	}
	
	public WDEntier getHauteurLigne() {
		return new WDEntier(hauteurLigne);
	}
	
	public void setTailleChamp(int pLargeur, int pHauteur) {
		super.setTailleChamp(pLargeur, pHauteur);	
		// Revalidation lets the list lay itself out again inside the resized scroll pane.
		list.revalidate();
	}

	protected void appliquerCouleurFond(Color pCouleur) {
		list.setBackground(pCouleur);
	}
	
	protected void appliquerCouleurFondTransparent() {
		// A zero ARGB value with alpha enabled is fully transparent.
		list.setBackground(new Color(0,true));		
	}	
	
	/**
	 * Indique si la liste permet les sélections multiples.
	 */
	private boolean multiSelection=false;	
	/**
	 * Active la multi-selection dans la liste.
	 * @param pMultiSelection
	 */
	protected void setMultiSelection(boolean pMultiSelection) {
		// The flag is stored by the assignment inside the condition. Single-selection mode limits
		// ajouterSelection to one value.
		if ((multiSelection=pMultiSelection)) {
			list.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		} else {
			list.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
	}

	protected void setBulleAscenseurVertical(boolean pBulleAscenseurVertical)
	{
		this.bulleAscenseurVertical=pBulleAscenseurVertical;
	}
	
	/**
	 * A static accessor so package classes can read the flag without a public getter.
	 */
	static boolean isBulleAscenseurVertical(WDListe pThis)
	{
		return pThis.bulleAscenseurVertical;
	}

	public boolean ajouterElement(String pElement)
	{
		boolean ajoutOK=true;
      if(pElement==null)
      {
      	pElement="";
      }
      
   	// valeurGLien splits the input into two parts: tx[0] becomes the stored value and tx[1] the
   	// displayed text.
   	String[] tx=valeurGLien(pElement);
   	String valeurRetournee=tx[0];

		String elementFinal=tx[1];
      
      // The default is to append. In sorted mode, the scan stops at the first entry that compares
      // case-insensitively greater than or equal, so the new entry goes before any equal entry.
      // Example: adding "Banana" to "apple","cherry" gives index 1.
      int index=model.size();
      try
      {
	      if(sorted)
	      {
	         for(int i=0;i<model.size();i++)
	         {
	            if(elementFinal.compareToIgnoreCase(((ElementCombo)model.elementAt(i)).toString())<=0)
	            {
	               index=i;
	               break;
	            }
	         }
	      }
	
	      ElementCombo tempElementCombo=new ElementCombo(this,elementFinal,valeurRetournee,index);
	      model.insertElementAt(tempElementCombo,index);
      }
      catch(Exception e)
      {
      	// Any exception during insertion is turned into a false result instead of propagating.
      	ajoutOK=false;
      }
            
      return ajoutOK;
   }
   
   /**
    * Ajoute un élément dans la liste lors de son initialisation.
    * @param pElement Elément à ajouter (String)
    */
   public void ajouterElementInitial(String pElement)
   {
   	// Unlike ajouterElement, the text is not passed through valeurGLien, so the whole string
   	// becomes the displayed text.
   	if(pElement==null)
   	{
   		pElement="";
   	}

      int index=model.size();
      
      if(model.size()==0)
      {
         model.addElement(new ElementCombo(this,pElement,index));
         // The first entry is recorded without a separator and later ones are prefixed with
         // messages[4], so raz can split initialContent back into entries.
         initialContent.append(pElement);
      }
      else
      {
	      if(sorted)
	      {
	         for(int i=0;i<model.size();i++)
	         {
	            if(pElement.compareToIgnoreCase(((ElementCombo)model.elementAt(i)).toString())<=0)
	            {
	               index=i;
	               break;
	            }
	         }
	      }
	      model.insertElementAt(new ElementCombo(this,pElement,index),index);
	      initialContent.append(messages[4]+pElement);
      }
		// Selects the new entry when it lands at valeurInitiale-1, or at index 0 when the initial
		// value is 0. Example: with valeurInitiale 2, the entry inserted at index 1 is selected.
		if(index==valeurInitiale.getInt()-1 || (valeurInitiale.getInt()==0 && index==0))
		{
			selectionProgrammee=true;
         list.setSelectedIndex(index);
         list.ensureIndexIsVisible(index);
         selectionProgrammee=false;
		}
   }
   
   /**
    * Ajoute un élément dans une position définie par index de la liste.
    * @param pElement Element
    * @param pIndex Index (à partir de 1)
    */
   public boolean insererElement(String pElement,int pIndex)
   {
   	if(pElement==null)
   	{
   		pElement="";
   	}
      
      // Clamping: a value above the size becomes the size, and 0 or negatives become 1. Example:
      // pIndex 2 on 3 items inserts at model index 1.
      int posOK=pIndex;
      if(posOK>model.getSize())
      {
      	posOK=model.getSize();
      }
      else if(posOK<=0)
      {
      	posOK=1;
      }

		String[] tx=valeurGLien(pElement);
   	String valeurRetournee=tx[0];
   	String elementFinal=tx[1];
   	
		boolean insertionOK=true;
      try
      {
	      model.insertElementAt(new ElementCombo(this,elementFinal,valeurRetournee,posOK-1),posOK-1);
      }
      catch(Exception e)
      {
      	insertionOK=false;
      }
      
      return insertionOK;
   }
   
   public boolean insererElement(String pElement)
   {
   	if(pElement==null)
   	{
   		pElement="";
   	}

		String[] tx=valeurGLien(pElement);
   	String valeurRetournee=tx[0];
   	String elementFinal=tx[1];
   	
   	int index=0;
		// In interval selection modes, or with nothing selected, the base index is the size;
		// otherwise it is the selected index. Insertion then happens at that index minus one.
		if(list.getSelectionMode()==ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				||list.getSelectionMode()==ListSelectionModel.SINGLE_INTERVAL_SELECTION)
   	{
			index=model.getSize();
		}
   	else if(list.getSelectedIndex()==-1)
		{
         index=model.getSize();
		}
		else
		{
			index = list.getSelectedIndex();
		}
      
		boolean insertionOK=true;
      try
      {
	      model.insertElementAt(new ElementCombo(this,elementFinal,valeurRetournee,index-1),index-1);
      }
      catch(Exception e)
      {
      	insertionOK=false;
      }
      
      return insertionOK;
   }
   
   public void supprimerTout()
   {
      // Only the model is emptied; initialContent is kept, so raz(true) can still reload the
      // initial entries.
      model.removeAllElements();
   }
   
   public void supprimerElementSelectionne()
   {
      if(list.getSelectedIndex()!=-1)
      {
         // With several rows selected, all of them are removed, not only the one reported by
         // getSelectedIndex.
         int[] nTableauSelected=list.getSelectedIndices();
         // Suppression depuis la fin pour ne pas décaler les indices restants
         for(int i=nTableauSelected.length-1;i>=0;i--)
         {
            model.removeElementAt(nTableauSelected[i]);
         }
      }
   }
   
   public void supprimerElementA(int index) throws WDFrameworkException
   {
      // 1-based. Unlike get, invalid positions throw WDFrameworkException; the empty-list message
      // takes precedence over the range message.
      if((index-1)>=0 && (index-1)<model.getSize())
      {
         model.removeElementAt(index-1);
      }
      else
      {
      	if(model.getSize()==0)
      	{	      	
	        	throw new WDFrameworkException(WDMSG.getMessage(messages[2])+"\n"
	        			+WDMSG.getMessageFormate(messages[1],getNom().getString(),""+index));
      	}
        	throw new WDFrameworkException(WDMSG.getMessageFormate(messages[3],""+index,getNom().getString(),"",""+model.size()));         
      }
   }
   
   public void modifierElement(String pNom,int index) throws WDFrameworkException
   {
      if(pNom==null)
      {
      	pNom="";
      }

   	String[] tx=valeurGLien(pNom);
   	String valeurRetournee=tx[0];
   	String libelleAffiche=tx[1];
   	
      // Index 0 is treated as the first entry, so 0 and 1 both change the first row.
      if(index==0)
      {
      	index=1;
      }
      if(index>0 && index<=model.getSize())
      {
      	((ElementCombo)model.get(index-1)).setValeur(libelleAffiche);
      	((ElementCombo)model.get(index-1)).setValeurMemorisee(valeurRetournee);
         // updateUI refreshes the cached cell sizes, because the new text may have a different
         // width.
         list.updateUI();
      }
      else
      {
      	if(model.getSize()==0)
      	{
      		throw new WDFrameworkException(WDMSG.getMessage(messages[2])+"\n"
      				+WDMSG.getMessageFormate(messages[1],getNom().getString(),""+index));
      	}
      		throw new WDFrameworkException(WDMSG.getMessageFormate(messages[3],""+index,getNom().getString(),"",""+model.size()));      		
      }
   }
   
   /**
    * Modifie l'élément sélectionné, sinon ne fait rien.
    * @param pNom Nom à mettre
    */
   public void modifierElement(String pNom)
   {
      if(pNom==null)
      {
      	pNom="";
      }

   	String[] tx=valeurGLien(pNom);
   	String valeurRetournee=tx[0];
   	String libelleAffiche=tx[1];

   	// Acts on the smallest selected index; with nothing selected the call does nothing.
   	int selectedIndex=list.getSelectedIndex();
      if(selectedIndex!=-1)
      {
      	((ElementCombo)model.get(selectedIndex)).setValeur(libelleAffiche);
      	((ElementCombo)model.get(selectedIndex)).setValeurMemorisee(valeurRetournee);
         list.updateUI();
      }
   }
   
   /**
    * Retourne le nombre d'éléments dans la liste
    * @return Nombre d'éléments (int)
    */
   public int getNbElement()
   {
      return model.getSize();
   }
   
   public void getPosition(int index) throws WDFrameworkException
   {
      // Scrolls so that the 1-based entry is visible. It returns nothing and does not change the
      // selection.
      if(index>0 && index<=model.getSize())
      {
         list.ensureIndexIsVisible(index-1);
      }
      else
      {
         if(model.getSize()==0)
			{
         	throw new WDFrameworkException(WDMSG.getMessage(messages[2])+"\n"
     				+WDMSG.getMessageFormate(messages[1],getNom().getString(),""+index));				         	
			}
         throw new WDFrameworkException(WDMSG.getMessageFormate(messages[3],""+index,getNom().getString(),"",""+model.size()));
      }
   }

   public int getPosition()
   {
      // 0-based index from JList, which is -1 when no row is visible.
      return list.getFirstVisibleIndex();
   }   
   
   public int getElementSelectionne(int index)
   {
      int[] nTab=list.getSelectedIndices();
      // index picks the n-th selected row in ascending order and returns its 1-based position.
      // Example: selected rows {1,4} and index 2 give 5.
      if(index-1>=0 && index-1<nTab.length)
      {
      	return nTab[index-1]+1;
      }
      return -1;
   }

   /**
    * Retourne l'indice de l'élément sélectionné.
    * @return int
    */
   public int getElementSelectionne()
   {
   	if(list.getSelectedIndex()==-1)
   	{
   		return -1;
   	}
      return list.getSelectedIndex()+1;
   }

    public int getNbElementSelectionne()
    {
        // Returns 0 when nothing is selected; otherwise the number of selected rows, however many
        // there are.
        if(list.getSelectedIndex()==-1)
        {
            return 0;
        }
        return list.getSelectedIndices().length;
    }
    
    public void supprimerSelection()
    {
        // Deselects every row from 0 to size-1.
        list.removeSelectionInterval(0,model.size()-1);
    }
    
    public void supprimerSelection(int[] valeur) throws WDFrameworkException
    {
        // Each value is 1-based and processed in order, so the deselections made before an invalid
        // value stay in effect when the exception is thrown.
        for (int i = 0; i < valeur.length; i++)
        {
            int n=valeur[i]-1;
	         if(n>=0 && n<model.getSize())
	         {
	        	 	list.removeSelectionInterval(n,n);
	         }
	         else
	         {
	         	if(model.getSize()==0)
	         	{
		        		throw new WDFrameworkException(WDMSG.getMessage(messages[2])+"\n"
		     				+WDMSG.getMessageFormate(messages[1],getNom().getString(),""+(n+1)));		         		
	         	}
		        	throw new WDFrameworkException(WDMSG.getMessageFormate(messages[3],""+(n+1),getNom().getString(),"",""+model.size()));		        	
	         }
        }
    }
    
    public void ajouterSelection()
    {
        // Selecting everything is allowed only in multi-selection mode, and the view then scrolls
        // to the top.
        if (multiSelection)
        {
            list.setSelectionInterval(0,model.getSize()-1);
            list.ensureIndexIsVisible(0);
        }
    }
    
    public void ajouterSelection(int[] valeur) throws WDFrameworkException
    {
    	int taille=valeur.length;
    	if(!multiSelection)
    	{
    		// In single-selection mode only the first value is used. In that mode
    		// addSelectionInterval replaces the selection instead of extending it.
    		taille=1;
    	}
    	for(int i=0;i<taille;i++)
	    {
	      int n=valeur[i]-1;
	      if(n>=0 && n<model.getSize())
	      {
	      	list.addSelectionInterval(n,n);
	      }
	      else
	      {
	      	if(model.getSize()==0)
	      	{
	      		throw new WDFrameworkException(WDMSG.getMessage(messages[2])+"\n"
	     				+WDMSG.getMessageFormate(messages[1],getNom().getString(),""+(n+1)));	         		

	      	}
		      throw new WDFrameworkException(WDMSG.getMessageFormate(messages[3],""+(n+1),getNom().getString(),"",""+model.size()));		      
	      }
	    }
    }

    public int chercherElement(String pTexteRecherche, boolean pCommence, int pDebutRecherche)
    {
        // The start is converted from 1-based. A start outside the list returns -1 without
        // searching.
        pDebutRecherche-=1;
        if(pDebutRecherche>=0 && pDebutRecherche<model.getSize())
        {
	        // When pCommence is false, the test is a case-insensitive prefix match. Example: "ba"
	        // finds "Banana" at position 2 of "apple","Banana".
	        if(!pCommence)
	        {
	           for(int i=pDebutRecherche;i<model.getSize();i++)
	           {
	              if(((ElementCombo)model.get(i)).toString().toLowerCase().startsWith(pTexteRecherche.toLowerCase()))
	              {
	                 return i+1;
	              }
	           }
	           return -1;
	        }
	
	        // When pCommence is true, only a case-insensitive exact match counts.
	        for(int i=pDebutRecherche;i<model.getSize();i++)
	        {
	        	if(((ElementCombo)model.get(i)).toString().compareToIgnoreCase(pTexteRecherche)==0)
	   			{
	   				return i+1;
	   			}
	        }
   		
        }
        return -1;
    }

	/**
	 * Trie les éléments de la liste en conservant la sélection.
	 */
	private void sortEntries()
	{
   	// The selected objects are captured before model.clear() drops the selection, so it can be
   	// restored afterwards by looking each one up with indexOf.
   	Object[] tab=list.getSelectedValues();
   	ElementCombo[] tabList=new ElementCombo[model.size()];
   	model.copyInto(tabList);
   	Arrays.sort(tabList,new ComparateurElementCombo());
   	model.clear();
   	for(int i=0;i<tabList.length;i++)
   	{
   		// Each element's stored position is renumbered to match its new place after the sort.
   		tabList[i].setIndex(i);
   		model.addElement(tabList[i]);
   	}
   	int[] selectedIndex=new int[tab.length];
   	for(int i=0;i<tab.length;i++)
   	{
   		selectedIndex[i]=model.indexOf(tab[i]);
   	}
   	list.setSelectedIndices(selectedIndex);
	}

	public void raz(boolean pRecharger)
	{
	   // Reloading splits initialContent on messages[4] (String.split treats it as a regular
	   // expression). Entries are re-added through ajouterElement, so valeurGLien and sorting
	   // apply to them.
	   if(pRecharger)
	   {
	   	model.clear();

	   	String[] tabIC=initialContent.toString().split(messages[4]);
	   	for(int i=0;i<tabIC.length;i++)
	   	{
	   		ajouterElement(tabIC[i]);
	   	}
	   }
		selectionProgrammee=true;
	   // Selects the initial value when it lies between 1 and the size; otherwise it only scrolls
	   // to the top and leaves any current selection as it is.
	   if ((valeurInitiale.getInt()>0)&&(valeurInitiale.getInt()<=model.size()))
	   {
	   	list.setSelectedIndex(valeurInitiale.getInt()-1);
	      list.ensureIndexIsVisible(valeurInitiale.getInt()-1);
	   }
	   else if(model.size()>0)
	   {
	      list.ensureIndexIsVisible(0);
	   }
	   selectionProgrammee=false;

	}
	
	   
    /**
     * The static accessors give package helpers such as the renderer, the listeners and the scroll
     * bar access to private state.
     */
    static DefaultListModel getModel(WDListe liste)
	{
		return liste.model;
	}

	static JList getList(WDListe liste)
	{
		return liste.list;
	}
	
	static boolean isSelectionProgrammee(WDListe pListe) {
		return pListe.selectionProgrammee;
	}
	
	private static char[] encodeToChars(String s)
	{
		char[] r=s.toCharArray();
		// Only a one-character string is altered, by XOR on that character; empty and longer
		// strings come back unchanged.
		if(r.length<2 && r.length > 0)
		{
			r[0]^=0x6c;
		}
		return r;
	}
	
	private static String decodeString(char[] s)
	{
		// Each character is XORed in place with one of five constants chosen by its position
		// modulo 5, and the result is interned.
		for(int i=0,len=s.length;i<len;i++)
		{
			switch(i%5)
			{
				case 0:s[i]^=24;break;
				case 1:s[i]^=62;break;
				case 2:s[i]^=94;break;
				case 3:s[i]^=66;break;
				default:s[i]^=108;break;
			}
		}
		return new String(s).intern();
	}

	// 009 : nombre de colonnes de la liste (la liste s'affiche sur une colonne)
	public void setNombreColonne(int nb) { }
}
