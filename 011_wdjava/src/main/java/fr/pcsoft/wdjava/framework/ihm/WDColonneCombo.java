/*
 * Adapts a table column so its cells are shown and edited through a drop-down list.
 * initialiserObjet builds a ComboCellEditor, takes the WDCombo held by that editor, and installs
 * the editor, a cell renderer and a header renderer on the column. Most setters then forward to
 * that one combo, while alignment goes to the editor and both renderers. A value's cell text comes
 * from affecteValeur, which reads either the combo's displayed text or a 1-based item index.
 * initialiserObjet must run before any other method, because combo, cellEditor, the renderers and
 * tableColumn stay null until then.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetBase;
import fr.pcsoft.wdjava.framework.ihm.combo.ComboItem;
import fr.pcsoft.wdjava.framework.ihm.table.ComboButtonRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.ComboCellEditor;
import fr.pcsoft.wdjava.framework.ihm.table.ComboCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.HeaderCellRenderer;

import javax.swing.JComboBox;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

// Classe qui gere les combos dans les listes
public class WDColonneCombo extends fr.pcsoft.wdjava.framework.ihm.ColumnOptions
{
   /**
    * Taken from the cell editor, so the editor and every forwarding setter of this column work on
    * the same list of items.
    */
   private WDCombo            combo;
   private ComboCellEditor    cellEditor;
   private ComboCellRenderer  cellRenderer;
   /**
    * Renderer installed in place of cellRenderer when setBoutonCombo is called with false.
    */
   private ComboButtonRenderer buttonRenderer;
   /**
    * True when the combo accepts typed text; this switches affecteValeur from index lookup to the
    * combo's displayed text and decides whether setAvecRecherche reaches the superclass.
    */
   private boolean avecSaisie = false;
   
   public WDColonneCombo()
   {
      super();
   }

   @Override
   public void initialiserObjet()
   {
      // The editor is built first because the combo field is read from it on the next line.
      cellEditor = new ComboCellEditor(champTable , this);
      combo = cellEditor.getCombo();
      cellRenderer = new ComboCellRenderer(champTable,this);
      buttonRenderer = new ComboButtonRenderer(champTable,this);

      tableColumn = table.getColumnModel().getColumn(columnIndex);
      headerRenderer = new HeaderCellRenderer(champTable , this);
      // setHeaderStyle is called first with the normal header font and colours, and again after
      // installation with the active ones.
      headerRenderer.setHeaderStyle(champTable.headerFont,champTable.headerForeground,champTable.headerBackground);
      headerRenderer.setHeaderAlignment(champTable.headerAlignment);
      tableColumn.setHeaderRenderer(headerRenderer);
      headerRenderer.setHeaderStyle(champTable.activeHeaderFont,champTable.activeHeaderForeground,champTable.activeHeaderBackground);
      tableColumn.setCellEditor(cellEditor);
      tableColumn.setCellRenderer(cellRenderer);
   }

   /**
    * Left empty: this column installs no modification listener of its own.
    */
   @Override
   public void activerEcouteurModification()
   {
   }

   @Override
   public void activerEcouteurSelection()
   {
   }

   /**
    * Stores the value in the column through the superclass and copies it into the combo so both
    * agree.
    */
   @Override
   public void setValeur(WDObjet valeur)
   {
      super.setValeur(valeur);
      combo.setValeur(valeur);
   }

   @Override
   protected void setValeurInitiale(WDObjet valeur)
   {
      super.setValeurInitiale(valeur);
      combo.setValeurInitiale(valeur);
   }

   @Override
   public WDObjetBase getValeurAffichee()
   {
      // getSelectedRow returns -1 when no row is selected, and then the empty string is returned.
      if(table.getSelectedRow()!=-1)
      {
         // On ne renvoi une valeur qu'à condition qu'il y ait une ligne sélectionnée.
         return new WDChaine( affecteValeur(getValeur()) );
      }
      else
         return new WDChaine("");
   }

   @Override
   public void setMasqueSaisie(WDObjet masqueSaisie)
   {
      combo.setMasqueSaisie(masqueSaisie);
   }

   public WDCombo getCombo()
   {
      return combo;
   }

   @Override
   public boolean isColonneCombo()
   {
      return true;
   }

   @Override
   public boolean isChampListe()
   {
      return true;
   }

   @Override
   public boolean isCombo()
   {
      return true;
   }

   /**
    * Converts the creation index to the view index, since columns may have been moved, then starts
    * editing that cell on the selected row and opens the popup of the editor found there; the cast
    * expects that cell's editor to be a ComboCellEditor.
    */
   @Override
   public void deroule()
   {
      ComboCellEditor comboCellEditor;
      int indice = table.convertColumnIndexToView(getIndiceCreation());
      champTable.editerCellule(champTable.getIndiceLigneSelectionnee() , indice);
      comboCellEditor = (ComboCellEditor) this.getCompTable().getCellEditor(champTable.getIndiceLigneSelectionnee() , indice);
      comboCellEditor.showPopup();
   }

   /**
    * Starts editing the same way as deroule so that the editor of that cell is the one whose popup
    * is hidden.
    */
   @Override
   public void enroule()
   {
      ComboCellEditor comboCellEditor;
      int indice = table.convertColumnIndexToView(getIndiceCreation());
      champTable.editerCellule(champTable.getIndiceLigneSelectionnee() , indice);
      comboCellEditor = (ComboCellEditor) this.getCompTable().getCellEditor(champTable.getIndiceLigneSelectionnee() , indice);
      comboCellEditor.hidePopup();
   }

   @Override
   public void ajouterElement(String element)
   {
      combo.ajouterElement(element);
   }

   @Override
   public void ajouterElementInitial(String element)
   {
      combo.ajouterElementInitial(element);
   }

   @Override
   public WDChaine getContenuInitial()
   {
      return combo.getContenuInitial();
   }
   
   /**
    * Stores the flag, passes it to the combo, and reinstalls the editor's listeners for the new
    * mode. Without typing, search is turned off; with typing, a 2-pixel empty left margin is
    * wrapped around the combo's current border.
    */
   @Override
   protected void setAvecSaisie( boolean p_avecSaisie )
   {
       avecSaisie = p_avecSaisie;
       combo.setAvecSaisie(p_avecSaisie);
       cellEditor.installListeners();
       
       // Supprime les options de recherche si pas de saisie
       if( !p_avecSaisie )
       {
           setAvecRecherche( false );
       }
       else
       {
           // Ajoute un espace entre la zone de saisie et le bord de la cellule
           combo.getCompPrincipal().setBorder(
                   new CompoundBorder( combo.getCompPrincipal().getBorder(),
                                       new javax.swing.border.EmptyBorder(0,2,0,0)));
       }
   }
   
   @Override
   public boolean getAvecSaisie()
   {
	   return avecSaisie;
   }
   
   public void setSaisieAssistee( boolean p_assistance )
   {
       combo.setSaisieAssistee( p_assistance );
   }
   
   public void setTriee( boolean p_Triee )
   {
       combo.setTriee( p_Triee );
   }
   public WDBooleen getTriee()
   {
        return combo.getTriee(); 
   }
   
   public void setCurseur( int curseur )
   {
       combo.setCurseur( curseur );
   }
   public WDEntier getCurseur()
   {
       return combo.getCurseur();
   }

   public void setFinCurseur( int finCurseur )
   {
	   combo.setFinCurseur( finCurseur );
	}
    public WDEntier getFinCurseur(  )
    {
 	   return combo.getFinCurseur();
 	}

   public void setTaille( int taille )
   {
       combo.setTaille( taille );
   }
   
   public WDEntier getTaille()
   {
      return combo.getTaille();
   } 
 
   public void setRetourneValeurProgrammation( boolean retourneValeurProgrammation )
   {
	   combo.setRetourneValeurProgrammation( retourneValeurProgrammation );
   }
    
   /**
    * The raw value goes to the editor and both renderers, but horizontalAlignment is read back
    * from the combo rather than taken from the argument, then the table is repainted.
    */
   @Override
   public void setCadrageHorizontal(int cadrageHorizontal)
   {
      cellEditor.setAlignment(cadrageHorizontal);
      cellRenderer.setAlignment( cadrageHorizontal );
      buttonRenderer.setAlignment( cadrageHorizontal );
      horizontalAlignment = combo.getCadrageHorizontal().getInt();
      champTable.getTable().repaint();
   }

   @Override
   public void setCadrageVertical(int cadrageVertical)
   {
      // 0 puts the editor layout on the left, 1 makes it full, and any other value goes to the
      // right layout with 2 stored; for example 5 stores 2. Only 1 centres the button renderer.
      switch (cadrageVertical)
      {
      case 0://CarHaut:
         cellRenderer.setEditorLayoutLeft();
         buttonRenderer.alignNormal();
         verticalAlignment = cadrageVertical;
         break;
      case 1:// CarCentre:
         cellRenderer.setEditorLayoutFull();
         buttonRenderer.alignMiddle();
         verticalAlignment = cadrageVertical;
         break;
      case 2://CarBas:
      default:
         cellRenderer.setEditorLayoutRight();
         buttonRenderer.alignNormal();
         verticalAlignment = 2;
         break;
      }
      champTable.getTable().repaint();
   }

   @Override
   public void setNouvellePolice(String nomPolice,int taille, boolean bGras, boolean bItalique)
   {
      // The font change is passed to the whole table, not to this column alone.
      champTable.setNouvellePolice(nomPolice,taille,bGras,bItalique);
   }

   @Override
   protected void setBoutonCombo(boolean boutonCombo)
   {
      // true keeps the standard combo renderer; false switches the column to the button renderer.
      if (boutonCombo)
         tableColumn.setCellRenderer(cellRenderer);
      else
         tableColumn.setCellRenderer(buttonRenderer);
   }
   
   @Override
   public String affecteValeur( WDObjet valeur )
   {
        // With typing, the value is put into the combo just long enough to read its displayed
        // text, and the previous value is then put back.
        if(avecSaisie)
        {
            // Necessaire pour recuperer la valeur affichee si combo de saisie (attention, perte de la valeur)
            WDObjet oldval = combo.getValeur(); 
            combo.setValeur( valeur );
            String strval = combo.getValeurAffichee().toString();
            combo.setValeur( oldval );
            return strval;
        }
        
        // Otherwise the value is a 1-based item index: with 5 items, 3 returns the text of item 2
        // of the JComboBox, while 0, a negative number or 6 returns "".
        int indice = valeur.getInt() ;

        if ((indice > 0) && (indice <= ((JComboBox)combo.getCompPrincipal()).getItemCount()))
            return ((ComboItem)((JComboBox)combo.getCompPrincipal()).getItemAt(indice-1)).getString() ;
        else
           return "";
   }
   
   public int getIndiceSelectionne()
   {
       // Turns the JComboBox 0-based index into a 1-based one: index 0 gives 1, while -1 (nothing
       // selected) stays -1.
       int indice = ((JComboBox)combo.getCompPrincipal()).getSelectedIndex();
       if( indice >= 0)
           indice++;
       return indice;
   }

    @Override
    protected void setAvecRecherche( boolean p_etat )
    {
        // Search only applies to a combo that accepts typing; otherwise the header renderer is
        // told to turn search off whatever p_etat is.
        if(avecSaisie)
        {
            super.setAvecRecherche(p_etat);
        }
        else
        {
            headerRenderer.setAvecRecherche(false);
        }
    }


    @Override
    public void setMenuContextuel(WDObjet vWDobjetMenu)
    {
        // A null menu is ignored; any other menu is set both on the column and on the combo.
        if(vWDobjetMenu == null)
            return;
        super.setMenuContextuel(vWDobjetMenu);
        combo.setMenuContextuel(vWDobjetMenu);
    }
    @Override
    protected void setMenuContextuelSysteme()
    {
       // The system context menu is applied to the combo only.
       combo.setMenuContextuelSysteme();
    }
}
