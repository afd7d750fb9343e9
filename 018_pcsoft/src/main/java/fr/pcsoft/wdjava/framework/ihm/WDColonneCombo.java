/*
 * A table column whose cells are shown and edited through a combo box. initialiserObjet must run
 * first: it creates the ComboCellEditor, takes its WDCombo, and builds two renderers (with and
 * without a drop button) and the header renderer. Most list, cursor, scroll, size and sort
 * properties are passed straight to that shared WDCombo, while alignment changes go to the editor
 * and both renderers. getValeurAfficheeAt turns a stored cell value into display text in one of
 * three ways, chosen by the entry mode and by whether the combo stores values. setAvecSaisie
 * changes the behaviour of getValeurAfficheeAt, setAvecRecherche and isValeurVide.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.OperationResult;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.celleditor.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.celleditor.ComboCellEditor;
import fr.pcsoft.wdjava.framework.ihm.celleditor.ComboCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.celleditor.EditorComponentBase;
import fr.pcsoft.wdjava.framework.ihm.celleditor.HeaderCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.celleditor.SingleLineCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.hierarchy.TableHierarchyCellEditor;
import fr.pcsoft.wdjava.framework.ihm.hierarchy.TreeEditorPanel;
import fr.pcsoft.wdjava.framework.ihm.ui.WDComboBoxUI;
import fr.pcsoft.wdjava.utils.Conversion;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Les colonnes combo.<br> 
 */
public class WDColonneCombo extends ColonneTable {
// ===========================================================================
//                              Attributs
// ===========================================================================
	/**
	 * Le descripteur du champ combo<br>
	 */
	protected WDCombo combo;

	/**
	 * L'éditeur de cellule associé au champ combo<br>
	 */
	private ComboCellEditor cellEditor;
	
	/**
	 * Un renderer qui affiche un bouton<br>
	 */
	private ComboCellRenderer rendererAvecBouton;

	/**
	 * Un renderer qui affiche un champ texte<br>
	 */
	private SingleLineCellRenderer rendererSansBouton;

	/**
	 * Le combo permet aussi de saisir une valeur<br>
	 */
	private boolean avecSaisie = false;
	
	/**
	 * Compared against by isValeurVide only when the combo does not allow typed entry.
	 */
	private static String chaineValeurVide = decodeString(decodeChars("")); //$NON-NLS-1$
	
// ===========================================================================
//                              Méthodes
// ===========================================================================

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.ColonneTable#release()
	 */
	@Override
	public void release()
	{
		// The combo and editor references are dropped here, so methods that delegate to them must
		// not be called after release.
		super.release();
		combo=null;
		cellEditor=null;
		if (rendererAvecBouton!=null)
		{
			rendererAvecBouton.release();
			rendererAvecBouton=null;
		}
		if (rendererSansBouton!=null)
		{
			rendererSansBouton.release();
			rendererSansBouton=null;
		}
	}

	/**
	 * The editor is created first because the column's WDCombo is taken from it and styled before
	 * the renderers are built.
	 */
	@Override
	public void initialiserObjet()
	{
	   	// Créer l'editeur de colonne
      cellEditor=new ComboCellEditor(wdTable, this);

	   combo = cellEditor.getWDCombo();
	   combo.installUI();
	   // Retirer la bordure
	   JComboBox cb = combo.getCombo();
	   // The inner component border is removed only when the UI is a WDComboBoxUI; any other UI
	   // keeps its border.
	   if (cb.getUI() instanceof WDComboBoxUI) {
	      ((WDComboBoxUI) cb.getUI()).getComposantInterne().setBorder(null);
	   }

	   // Appliquer un rendu
	   rendererAvecBouton=new ComboCellRenderer(wdTable, this);
  	   rendererSansBouton=new SingleLineCellRenderer(wdTable, this);
     	   
	   // Appliquer l'editeur à la colonne
	   colonneTable=getCompTable().getColumnModel().getColumn(indiceCreation);

      	// The header renderer also handles sorting and search, and is styled from the table's
      	// title font, colours and alignment.
      	gestionnaireTri=new HeaderCellRenderer(wdTable,this,wdTable.isTitreColonneMultligne());

      	gestionnaireTri.applyBorderAndBackground(wdTable.bordureTitre, wdTable.fondTitre, wdTable.fondTitreSurvol);
      	gestionnaireTri.setIdleSortIconVisible(wdTable.iconeTriVisible);
      	colonneTable.setHeaderRenderer(gestionnaireTri);
      	gestionnaireTri.applyTextStyle(wdTable.policeTitre, wdTable.couleurTitre, wdTable.cadrageTitre);

      // In a hierarchical table, the column holding the tree gets its renderer and editor wrapped
      // in tree-aware versions; every other column uses them directly.
      if (wdTable.isTableHierarchique() && ((WDTableHierarchique) wdTable).getIndiceColonneArbre() == indiceCreation) {
      	colonneTable.setCellRenderer(new TreeEditorPanel(rendererAvecBouton));
      	colonneTable.setCellEditor(new TableHierarchyCellEditor(cellEditor));
      } 
      else {
         colonneTable.setCellRenderer(rendererAvecBouton);
        	colonneTable.setCellEditor(cellEditor);
      }
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.ColonneTable#activerEcouteurModification()
	 */
	@Override
	public void activerEcouteurModification() {		
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.ColonneTable#activerEcouteurSelection()
	 */
	@Override
	public void activerEcouteurSelection() {		
	}

	/**
	 * The column state and the shared combo are both updated so they stay in step.
	 */
	@Override
	public void setValeur(WDObjet valeur) {
		super.setValeur(valeur);
      	combo.setValeur(valeur);
	}

	@Override
	public void setValeurInitiale(WDObjet valeur) {
		super.setValeurInitiale(valeur);
      	combo.setValeurInitiale(valeur);
	}

  /**
	  * {@inheritDoc}
   */
	@Override
	public OperationResult getValeurAffichee() {
		// -1 means no current row and gives an empty string. Otherwise the current row is 1-based:
		// row 3 reads model row 2.
		int		nCurrentRow=getTable().getIndiceElementCourant();
		String	s=""; //$NON-NLS-1$
		if (nCurrentRow!=-1) {
			Object val=wdTable.getTableModele().getValeurAt(nCurrentRow-1, getIndiceCreation(), true);
			s=getValeurAfficheeAt(val, nCurrentRow, true);
		}
		return new WDChaine(s);
	}

	/**
	 * valeurModele is converted with toString in every branch.
	 */
	@Override
	public String getValeurAfficheeAt(Object valeurModele,int nRow,boolean fromCurrentRow) {
		// With typed entry, the shared combo is given the cell value to get its formatted text,
		// and its previous value is then put back. The combo's value therefore changes briefly
		// during this call.
		if (avecSaisie) {
			WDObjet	sauve = combo.getValeur();
			combo.setValeur(valeurModele.toString());
			String valeur=combo.getValeurAffichee().toString();
			combo.setValeur(sauve);
			return valeur;
		} else if (!combo.isMemoire()) {
			return valeurModele.toString();
		} else {
			// Property 164 may give the cell its own list model; if none comes back, the editor's
			// shared model is used instead.
			ComboBoxModel	model=(ComboBoxModel)wdTable.getProprieteCellule(164,this,nRow,fromCurrentRow);
			boolean modelCombo = false;
			if (model==null || ! (model instanceof ComboBoxModel)) {
				model=cellEditor.getComboModel();
				modelCombo = true;
			}
			// 0 means no match, which ends in an empty string.
			int	nIndice=0;
			// When selection works on stored values, the value is looked up: through the combo for
			// the shared model, or by a case-insensitive scan of a cell model, where the first
			// match gives a 1-based index. Otherwise the value itself is read as a 1-based index.
			if (combo.isSelectionSurValeurMemorisee()) {
				if (modelCombo)
					nIndice=combo.chercherElement(valeurModele.toString(), true, 1);
				else
					for (int nItem=0,nNb=model.getSize(); nItem<nNb; nItem++) {
						WDAbstractChampListe.WDItem	item=(WDAbstractChampListe.WDItem)model.getElementAt(nItem);
						if (item.getString().compareToIgnoreCase(valeurModele.toString())==0) {
							nIndice=nItem+1;
							break;
						}
					}
			} else
				nIndice=Conversion.versEntier(valeurModele.toString());
			// Example: a value of 3 in a 5-item list shows item 2 (counting from 0). An index of 0
			// or one above the list size gives an empty string.
			if (nIndice>0 && nIndice<=model.getSize()) {
				WDAbstractChampListe.WDItem	item=(WDAbstractChampListe.WDItem)model.getElementAt(nIndice-1);
				return item.getValeurAffichee().getString();
			}
		}
		return ""; //$NON-NLS-1$
	}

	//------------------------------------------------
	// Editeur de cellule associé au champ de la colonne
	//------------------------------------------------

	/**
	 * Retourne l'éditeur de cellule associé à la Collonne<br>
	 */
	public CellEditorBase getCellEditor()
	{
		return cellEditor;
	}

	@Override
	public EditorComponentBase getCellRenderer() {
		// Returns whichever renderer the column currently has, which in a hierarchical tree column
		// is the tree wrapper.
		return (EditorComponentBase)colonneTable.getCellRenderer();
	}

	//------------------------------------------------
	// Informations
	//------------------------------------------------

	@Override
	public boolean isColonneCombo()
	{
		return true;
	}

  /**
    * {@inheritDoc}
    */
   @Override
	public boolean isChampListe() {
      return true;
   }

   /**
    * {@inheritDoc}
    */
   @Override
	public boolean isCombo() {
      return true;
   }

	//------------------------------------------------
	// Combo
	//------------------------------------------------
	
	@Override
	public void ajouterElement(String valeur)
	{
		combo.ajouterElement(valeur);		
	}

	@Override
	public void setContenuInitial(String valeur)
	{
		combo.setContenuInitial(valeur);		
	}

	/**
	 * Déroule la liste de la cellule combo<br>
	 */
	public void deroule()
	{
		// The creation index is converted to a view column. Nothing happens without a selected
		// row. Editing starts first so the cell editor exists before its popup is opened.
		int col=getCompTable().convertColumnIndexToView(getIndiceCreation());
		int lig=wdTable.getPremiereLigneSelectionneeVue();
		if (lig>=0)
		{
			wdTable.editerCellule(lig,col,false);
			ComboCellEditor	editor=(ComboCellEditor)getCompTable().getCellEditor(lig,col);
			editor.showPopup();
		}
	}

	/**
	 * Enroule la liste de la cellule combo<br>
	 */
	public void enroule()
	{
		// Works the same way as deroule, but closes the popup.
		int col=getCompTable().convertColumnIndexToView(getIndiceCreation());
		int lig=wdTable.getPremiereLigneSelectionneeVue();
		if (lig>=0)
		{
			wdTable.editerCellule(lig,col,false);
			ComboCellEditor	editor=(ComboCellEditor)getCompTable().getCellEditor(lig,col);
			editor.hidePopup();
		}
	}

	/**
	 * Sélectionner le comportement du bouton Combo<br>
	 * @param boutonAffiche <code>true</code> signifie que le bouton est affiché<br>
	 */
	protected void setBoutonCombo(boolean boutonAffiche)
	{
		// Replaces the column renderer outright, so the choice lasts until the next call.
		if (boutonAffiche)
			colonneTable.setCellRenderer(rendererAvecBouton);
		else
			colonneTable.setCellRenderer(rendererSansBouton);
	}

	@Override
	public WDCombo getCombo() {
		return combo;
	}

  /**
    * {@inheritDoc}
    */
   @Override
	public boolean isMemoire() {
      // Always true for this column, independent of the combo's own setting.
      return true;
   }

	//------------------------------------------------
	// Générale
	//------------------------------------------------
	
	@Override
	public void setMasqueSaisie(WDObjet masque)
   {
      combo.setMasqueSaisie(masque);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public WDChaine getContenuInitial() {
      return combo.getContenuInitial();
   }

  /**
    * {@inheritDoc}
    */
   @Override
	protected void setAvecSaisie(boolean b) {
       // The editor's listeners are re-added after the entry mode changes. Turning entry off also
       // turns search off; turning it on adds 2 pixels of left padding around the existing border.
       avecSaisie=b;
      combo.setAvecSaisie(b);
      cellEditor.addListeners();
      if (! b) {
         setAvecRecherche(false);
      } else {
         combo.getCompPrincipal().setBorder(new CompoundBorder(combo.getCompPrincipal().getBorder(), new EmptyBorder(0, 2, 0, 0)));
      }
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public boolean getAvecSaisie() {
      return avecSaisie;
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public void setSaisieAssistee(boolean b) {
      combo.setSaisieAssistee(b);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public void setTriee(boolean b) {
      combo.setTriee(b);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public WDBooleen getTriee() {
      return combo.getTriee();
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public void setCurseur(int vCurseur) {
      combo.setCurseur(vCurseur);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public WDEntier getCurseur() {
      return combo.getCurseur();
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public void setFinCurseur(int pos) {
      combo.setFinCurseur(pos);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public WDEntier getFinCurseur() {
      return combo.getFinCurseur();
   }

  /**
    * {@inheritDoc}
    */
   @Override
	protected void setAscenseurVertical(int newValue) {
      combo.setAscenseurVertical(newValue);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	protected void setAscenseurHorizontal(int newValue) {
      combo.setAscenseurHorizontal(newValue);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	protected void setModeAscenseur(int nAscVert,int nAscHor) {
      combo.setModeAscenseur(nAscVert,nAscHor);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public void setTaille(int size) {
      // The whole table is repainted so the new size shows.
      combo.setTaille(size);
      wdTable.repeindreChamp();
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public WDEntier getTaille() {
      return combo.getTaille();
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public void setRetourneValeurProgrammation(boolean newValue) {
      combo.setRetourneValeurProgrammation(newValue);
   }

	@Override
	public void setCadrageHorizontal(int cadrage)
	{
		// The new alignment goes to the editor and both renderers, but the stored value is read
		// back from the combo rather than taken from the argument.
		cellEditor.setAlignment(cadrage);
		rendererAvecBouton.setHorizontalAlignment(cadrage);
		rendererSansBouton.setHorizontalAlignment(cadrage);
		cadrageHorizontal=combo.getCadrageHorizontal().getInt();
		wdTable.repeindreChamp();
	}

	@Override
	public void setCadrageVertical(int cadrage)
	{
		// 1 aligns to the top and 0 to the middle. Any other value aligns to the bottom and is
		// stored as 2. The renderer without a button uses the same layout for middle and bottom.
		switch (cadrage)
		{
			case 1:
				rendererAvecBouton.alignTop();
				rendererSansBouton.alignTopLeft();
				cadrageVertical=cadrage;
				break;
			case 0:
				rendererAvecBouton.alignMiddle();
				rendererSansBouton.alignRightExpand();
				cadrageVertical=cadrage;
				break;
			default:
				rendererAvecBouton.alignBottom();
				rendererSansBouton.alignRightExpand();
				cadrageVertical=2;
				break;
		}
		wdTable.repeindreChamp();
	}

  /**
    * {@inheritDoc}
    */
   @Override
	public void setNouvellePolice(String new_name,int new_size,boolean new_style_gras, boolean new_style_italique) {
      // The font is applied to the whole table, not just this column.
      wdTable.setNouvellePolice(new_name,new_size,new_style_gras,new_style_italique);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public int getIndiceSelectionne()
	{
		// Swing's 0-based index becomes 1-based, for example 0 becomes 1, while -1 for no
		// selection stays -1.
		int nCur=((JComboBox)combo.getCompPrincipal()).getSelectedIndex();
		if (nCur>=0)
			nCur++;
		return nCur;
      }

  /**
    * {@inheritDoc}
    */
   @Override
	public void setAvecRecherche(boolean b) {
      // Without typed entry, search is hidden in the header whatever b is.
      if (! avecSaisie) {
         gestionnaireTri.setSearchVisible(false);
      } else {
         super.setAvecRecherche(b);
      }
   }

  /**
    * {@inheritDoc}
    */
   @Override
	public void setMenuContextuel(WDObjet chaineMenu) {
      // A null menu is ignored, leaving the current menu on both the column and the combo.
      if (chaineMenu == null) {
         return;
      }
      super.setMenuContextuel(chaineMenu);
      combo.setMenuContextuel(chaineMenu);
   }

  /**
    * {@inheritDoc}
    */
   @Override
	protected void setMenuContextuelSysteme() {
      combo.setMenuContextuelSysteme();
   }

   /**
    * Indique si la valeur passée en paramètre correspond à une valeur vide.
    *
    * @param valeur la valeur sélectionnée dans le combo.
    * @return <code>true</code> si la valeur est considérée comme vide.
    */
   public boolean isValeurVide(String valeur) {
      // With typed entry, only an empty string counts as empty; without it, only chaineValeurVide
      // does.
      return (avecSaisie && valeur.equals("")) || (!avecSaisie && valeur.equals(chaineValeurVide)); //$NON-NLS-1$
   }
   
   // Décodage des chaînes de la classe
   private static char[] decodeChars(String encoded) {
      // Turns the string into a char array, flipping the first char with 0x39 when the array is
      // shorter than 2.
      char[] chars=encoded.toCharArray();
      if (chars.length < 2)
         chars[0]^=0x39;
      return chars;
   }
   
   private static String decodeString(char[] chars) {
      // XORs each char with one of five keys chosen by index modulo 5, then interns the result.
      for (int i = 0, imax = chars.length; i < imax; i++) {
         char xor;
         switch (i%5) {
            case 2 : xor=0x0E; break;
            case 4 : xor=0x39; break;
            case 1 : xor=0x2F; break;
            case 0 : xor=0x2D; break;
            default : xor=0x5D; break;
         }
         chars[i]^=xor;
      }
      return new String(chars).intern();
   }
}
