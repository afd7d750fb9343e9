/*
 * Shows the records of a file or query in a Swing table by reading only as many records as fit in
 * the viewport, in the order of one browsed column (currentRubrique), either ascending or
 * descending. The vertical scroll bar stands in for the whole record set: its maximum is the total
 * row count times the row height, and getFirstIndex turns its value back into the absolute index
 * of the top row. Each displayed row keeps a saved source position, and that position is released
 * when the row leaves the model. Scrolling goes through handleScroll, fillRows and the row-removal
 * helpers, and selection is held as absolute indexes in selectedRows. A pending new row and the
 * last edited row are held apart until tableEnregistre writes them to the source.
 * setSourceRemplissage must run before refreshData, and the loaded flag decides whether later
 * property changes redisplay at once.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.JNIException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.Column;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.RequeteHF;
import fr.pcsoft.wdjava.framework.hf.binding.ColumnBinding;
import fr.pcsoft.wdjava.framework.ihm.tablecell.IndexedListRow;
import fr.pcsoft.wdjava.framework.ihm.tablecell.ListRow;
import fr.pcsoft.wdjava.framework.ihm.tablecell.TableCellValue;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class WDTableFichier extends WDTable  {
   /**
    * Browsed file or query, resolved by name; it becomes null only when setFichierParcouru gets an
    * empty name.
    */
   private FichierHyperFile           source                  = null;

   /**
    * Column that sets the reading order and drives positions, filters and searches; refreshData
    * resolves it from rubriqueNames[0] when it is still null.
    */
   private Column                     currentRubrique       = null;
   /**
    * Optional column whose value is attached to each created row; when it is set, getValeur
    * returns that row value instead of a row number.
    */
   private Column                     memorizedRubrique     = null;

   /**
    * Number of records in the browse, recomputed by getNbEnregFichierParcouru and adjusted by adds
    * and deletes; timer listeners can also change it through the static accessors.
    */
   private int                        recordCount           = 0;

   private boolean                    filterOnSource          = false;
   private boolean                    ascending             = true;

   /**
    * Absolute zero-based record indexes of the selection, including records scrolled out of view;
    * kept sorted because Arrays.binarySearch is used on it.
    */
   private int[]                      selectedRows          = new int[0];

   /**
    * True while ajouterLigne scrolls to the end, so other classes can tell through isAddingRow
    * that the scroll comes from an insertion.
    */
   private boolean                    addingRow               = false;

   /**
    * Number of rows currently in tableModel; appendRow, insertRowModel and removeRowFromModel keep
    * it in step, and the cascade empty row increments it by hand.
    */
   private int                        displayedRowCount      = 0;
   /**
    * Added to the model row count in getNbLigneVisible; only other classes change it, through the
    * static accessors.
    */
   private int                        extraVisibleRows          = 0;

   /**
    * Row last returned by get, changed by modifierLigne or entered for editing; commitEditedRow
    * writes it back, and its saved position is not released while it scrolls away.
    */
   private IndexedListRow              editedRow             = null;
   /**
    * Absolute index of editedRow, or -1 when there is none.
    */
   private int                        editedRecordIndex    = -1;

   /**
    * Set by modification and cleared by commitEditedRow; sortieSaisieLigne saves on row exit only
    * when it is true.
    */
   private boolean                    modified                = false;

   private boolean                    saveOnRowExit       = false;

   /**
    * Absolute index of the pending row that is not yet in the source, or -1; the insertion methods
    * allow only one pending row at a time.
    */
   private int                        newRowIndex        = -1;
   /**
    * Pending row, created with position -1, that commitNewRow adds to the source.
    */
   private IndexedListRow              newRow               = null;

   /**
    * Whether newRow currently sits in tableModel; fillRows uses it to insert the row once it
    * scrolls into the window.
    */
   private boolean                    newRowInserted       = false;

   /**
    * Slot 0 holds the browsed column name, slot 1 the displayed column name and slot 2 the
    * memorized column name.
    */
   private String[]                   rubriqueNames         = new String[3];

   /**
    * Filter value applied to currentRubrique with mode 2 whenever the data is (re)loaded.
    */
   private WDChaine filter = new WDChaine();

   /**
    * Cleared around programmatic scroll bar changes, so a listener reading isScrollEventsEnabled
    * can skip re-reading rows.
    */
   private boolean                    scrollEventsEnabled  = true;

   /**
    * Timer started while a connected source cannot yet report its record count; getNbElement waits
    * for it to stop.
    */
   private Timer                      refreshTimer           = null;

   /**
    * False when the browsed column cannot be resolved; the read paths (fillRows, handleScroll,
    * get, searches) return early or report an error while it is false.
    */
   private boolean                    ready                = true;
   /**
    * Set by the first refreshData; setters redisplay only after that, and init no longer re-runs
    * the base initialisation.
    */
   private boolean loaded=false;

   public WDTableFichier() {
      super();
      table.addKeyListener(new TableFichierKeyListener(this));
   }




   /**
    * Resolves the source by name, ignoring case and accents, and stores the column names, filter
    * and direction without reading any data. The direction is copied into the inherited
    * triAscendant as well, and a failing lookup is reported through the error API with the
    * control's name.
    */
   protected void setSourceRemplissage(String chcheFichier,String chCode,String chAffiche,String chCodeMemo,boolean boOuvert,String filter,boolean boFiltresource) {
      try {
         source = WDAPIHF.getFichierSansCasseNiAccent(chcheFichier);

         rubriqueNames[0] = chCode;
         rubriqueNames[1]=chAffiche;
         rubriqueNames[2]=chCodeMemo;

         this.filter.setValeur(filter);
         this.filterOnSource = boFiltresource;
         this.ascending = boOuvert;
         triAscendant=boOuvert;
      } catch (WDException e) {
         if (e.getMessageDetail()!=null)
            WDAPIJava.erreur(WDMSG.getMessage(messages2[4],getNom().getString(), e.getMessage()),e.getMessageDetail());
         else
            WDAPIJava.erreur(WDMSG.getMessage(messages2[4],getNom().getString(), e.getMessage()));
      }
   }

   /**
    * Full reload: clears the model, resolves columns lazily, applies the filter, enables the bound
    * columns, counts the records, sizes the scroll bar and fills the visible rows from the first
    * record.
    */
   void refreshData() {
      loaded=true;
      // The model is emptied just below, so a pending new row cannot stay inserted and is dropped.
      if (newRow!=null) {
         newRowInserted=false;
         newRowIndex=-1;
         newRow=null;
      }
      try {
         // Removes every row straight from the model; the saved positions of those rows are not
         // released here.
         while (table.getRowCount()>0) {
            tableModel.removeRow(0);
         }
         if (ready) {
            // A query runs on first display only; if it fails, a WDException is raised and
            // reported by the catch at the end.
            if (source.isRequete() && !((RequeteHF)source).isExecutee())
               if (!((RequeteHF)source).executer("",0,null))
                  throw new WDException(WDAPIHF.hErreurInfo(1070).getString(),WDAPIHF.hErreurInfo(1089).getString(),true);
            if (currentRubrique==null) {
               // An empty column name falls back to the source's default column.
               if (rubriqueNames[0].equals("")) {
                  currentRubrique=source.getRubriqueParDefaut();
               }
               else
                  currentRubrique=source.getRubrique(rubriqueNames[0]);
            }
            if (memorizedRubrique==null && !rubriqueNames[2].equals(""))
               memorizedRubrique=source.getRubrique(rubriqueNames[2]);
            // The filter is applied only when its value is not empty.
            if (!filter.opEgal(""))
                  source.filtrerObjet(currentRubrique, 2, filter);
            // A column supports search and sorting only when its bound column is a key, and a
            // binding that cannot be resolved is disabled, so getColumnLabels gives "" for it.
            for (ColumnBase col : (Collection<ColumnBase>) columns.values()) {
               ColumnBinding la=col.getBinding();
               if (la!=null) {
                  try {
                     Column rub=la.getColumn();
                     if (rub!=null) {
                        col.setAvecRecherche(rub.isKey());
                        col.setTriable(rub.isKey());
                        la.setEnabled(true);
                     }
                     else
                        la.setEnabled(false);
                  } catch (WDException e) {
                     la.setEnabled(false);
                  }
               }
            }
              recordCount=(int)getNbEnregFichierParcouru();
              // With 500 records and 20-pixel rows the maximum becomes 10000, so value divided by
              // row height gives the first index.
              scroller.getVerticalScrollBar().setMaximum(getRowCountTotal()*table.getRowHeight());
              // Positions on the first record in the browse direction; fillRows then reads forward
              // from it and appends rows until the viewport is full.
              source.lireRecord(currentRubrique, ascending,true,0);
              fillRows(true,true);
              ready=true;
         }
         // Forces the vertical bar to stay visible once the records outnumber the displayed rows.
         if (scroller.getVerticalScrollBarPolicy()==ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED && recordCount>=table.getRowCount())
            scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
         scroller.getVerticalScrollBar().addAdjustmentListener(new TableFichierScrollListener(this));
         // Selects the first row with the programmatic flag set, so the selection model can tell
         // the change is not from the user.
         if (recordCount>0) {
            if (table.getRowCount()>0) {
               setSelectionParProgrammation(true);
               table.setRowSelectionInterval(0,0);
               setSelectionParProgrammation(false);
            }
         }
         else {
            // An empty browse resets the selection and the editing state.
            supprimerSelection();
            ligneEnEdition=false;
            setLigneEditee(-1);
            ligneSelectionnee=-1;
         }
      } catch (WDException e) {
         if (e.getMessageDetail() != null)
               WDAPIJava.erreur(WDMSG.getMessage(messages2[4],getNom().getString(), e.getMessage()),e.getMessageDetail());
         else
            WDAPIJava.erreur(WDMSG.getMessage(messages2[4],getNom().getString(), e.getMessage()));
      }
   }

   @Override
   public void init() {
      // Once data is loaded, base initialisation is skipped so that it does not reset the filled
      // table.
      if (loaded)  return;
      super.init();
   }

   @Override
   public void ajouterEcouteurSelection() {
   }

   @Override
   protected DefaultListSelectionModel creerModeleSelection() {
      return new TableFichierSelectionModel(this);
   }

   @Override
   protected JScrollPane creerScroller() {
      JScrollPane scrollpane = new TableFichierScrollPane(this);
      JViewport viewsport = new TableFichierViewport(this);
      viewsport.addMouseListener(new ViewportMouseListener(this));
      scrollpane.setViewport(viewsport);
      scrollpane.setViewportView(table);
      return scrollpane;
   }


   protected void setEnregistrementSortieLigne(boolean b) {
      saveOnRowExit=b;
   }

   @Override
   public void setValeur(WDObjet objcherche) {
      // Stops any open editor first, so the edited value is applied before the selection changes.
      if (table.getCellEditor() != null)
         table.getCellEditor().stopCellEditing();
      int nModpos=objcherche.getInt();
      selectedRows=new int[0];
      table.clearSelection();
      if (nModpos >0 && nModpos<=recordCount) {
         nModpos--;
         int pos=getFirstIndex();
         if (nModpos>=pos && nModpos<pos+displayedRowCount) {
            setSelectionParProgrammation(true);
            table.setRowSelectionInterval(nModpos-pos,nModpos-pos);
            setSelectionParProgrammation(false);
         }
         else
            if (nModpos>=recordCount-displayedRowCount) {
               selectedRows=new int[1];
               selectedRows[0]=nModpos;
               scroller.getVerticalScrollBar().setValue(this.scroller.getVerticalScrollBar().getMaximum());
            }
            else {
               scroller.getVerticalScrollBar().setValue(nModpos * getRowPixelHeight());
               setSelectionParProgrammation(true);
               table.setRowSelectionInterval(0,0);
               setSelectionParProgrammation(false);
            }
      }
      else {
          setSelectionParProgrammation(true);
          ligneEnEdition=false;
          setLigneEditee(-1);
          ligneSelectionnee=-1;
         table.clearSelection();
          setSelectionParProgrammation(false);
      }
   }

   @Override
   public WDObjet getValeur() {
       if (memorizedRubrique!=null) {
           if (selectedRows!=null && selectedRows.length>0) {
             try {
               TableCellValue wdt=(TableCellValue)get(selectedRows[0]+1);
               return wdt.getRowValue();
             } catch (WDException e) {
               return new WDChaine();
             }
          }
          else
            return new WDChaine();
        }
       else
         if (selectedRows!=null && selectedRows.length>0)
            return new WDEntier(selectedRows[0]+1);
         else
            return new WDEntier(-1);
   }

   @Override
   public boolean isMemoire() {
      return false;
   }


   @Override
   public Color getCouleurFondLignePaire() {
      if(getFirstIndex()%2!=0)
         return super.getCouleurFondLigneImpaire();

      return super.getCouleurFondLignePaire();
   }

   @Override
   public Color getCouleurFondLigneImpaire() {
      if(getFirstIndex()%2==0)
         return super.getCouleurFondLigneImpaire();

      return super.getCouleurFondLignePaire();
   }

   @Override
   public Color getCouleurLignePaire() {
   if(getFirstIndex()%2!=0)
      return super.getCouleurLigneImpaire();

   return super.getCouleurLignePaire();
   }

   @Override
   public Color getCouleurLigneImpaire() {
   if(getFirstIndex()%2==0)
      return super.getCouleurLigneImpaire();

   return super.getCouleurLignePaire();
   }

   public void setRubriqueParcourue(String chRubparcours) {
      // Changes the browsed column and direction. preftri selects descending order (ascending =
      // !preftri) and strips the first character of a non-empty name, while an empty name leaves
      // preftri false.
      boolean preftri=false;
      String rub=chRubparcours;
      if (!rub.equals("")) {
         preftri=chRubparcours.startsWith("");
         if (preftri)
            rub=chRubparcours.substring(1,chRubparcours.length());
      }
       // Does nothing when the same column is already browsed in the same direction, which avoids
       // a reload.
       if (currentRubrique!=null && currentRubrique.getName().equalsIgnoreCase(rub) && ascending== !preftri)
           return;
       this.ascending= !preftri;
       // Clears the rows before switching, so positions saved under the old column are released.
       clearAll();
       rubriqueNames[0]=rub;
       currentRubrique=null;
       // Redisplays only when the column resolves and the table has been loaded; before that,
       // refreshData picks up the name.
       if (source!=null && !rub.equals("")) {
           currentRubrique=source.chercherRubrique(rub);
           if (currentRubrique!=null && loaded)
            listeAffiche("");
       }
       // An unresolved column turns off reading until a valid column is set.
       if (currentRubrique==null)
           ready=false;
   }

   public WDChaine getRubriqueParcourue() {
      // Returns the resolved column's name when there is one, otherwise the stored name.
      String sRubriqueColon = "";
      if(currentRubrique != null) sRubriqueColon = currentRubrique.getName();
      else if(rubriqueNames != null) sRubriqueColon = rubriqueNames[0];

      if (!ascending)
         sRubriqueColon = ""+sRubriqueColon;

      return new WDChaine(sRubriqueColon);
   }

   /**
    * Clears the rows and resolves the memorized column for rows created later; it does not trigger
    * a redisplay.
    */
   public void setRubriqueMemorisee(String chRubmemo) {
      clearAll();
      rubriqueNames[2]=chRubmemo;
      memorizedRubrique=null;
      if (source!=null && !chRubmemo.equals("")) {
         memorizedRubrique=source.chercherRubrique(chRubmemo);
         if (memorizedRubrique!=null && loaded) {
         }
      }
   }


   public WDChaine getRubriqueMemorisee() {
      String sSaisieRubriqueMemo = "";
      if (rubriqueNames!=null)
         sSaisieRubriqueMemo = rubriqueNames[2];
      return new WDChaine(sSaisieRubriqueMemo);
   }

   /**
    * Switches to another file. The name is lower-cased and stripped of accents, and access is
    * checked with mode 3, raising a WDException on refusal. The columns are then resolved again by
    * their stored names.
    */
   public void setFichierParcouru(String chNomcache) {
      this.clearAll();
      if (!chNomcache.equals("")) {
         source=WDAPIHF.getFichierSansCasseNiAccent(WDAPIChaine.supprimerAccent_fast(chNomcache.toLowerCase()));
         if (!source.verifierAcces("",3))
            throw new WDException(WDAPIHF.hErreurInfo(1070).getString(),WDAPIHF.hErreurInfo(1089).getString(),true);
         memorizedRubrique=source.trouverRubrique(rubriqueNames[2]);
         currentRubrique=source.trouverRubrique(rubriqueNames[0]);
         // Without the browsed column, the table stays not ready and is not bound or displayed.
         if (currentRubrique==null) {
            ready=false;
            return;
         }
         if (filter!=null && !filter.opEgal(""))
               source.filtrerObjet(currentRubrique, 2, filter);
          ready=true;
         // Rebinds each bound column to the new file name and enables search and sorting only for
         // key columns, as refreshData does.
         for (ColumnBase col : (Collection<ColumnBase>) columns.values()) {
            ColumnBinding la=col.getBinding();
            if (la!=null) {
               try {
                  chNomcache=WDAPIChaine.supprimerAccent_fast(chNomcache.toLowerCase());
                  la.setFileName(chNomcache);
                  Column rub=la.getColumn();
                  if (rub!=null) {
                     col.setAvecRecherche(rub.isKey());
                     col.setTriable(rub.isKey());
                     la.setEnabled(true);
                  }
                  else
                     la.setEnabled(false);
               } catch (WDException e) {
                  la.setEnabled(false);
               }
            }
         }
         if (loaded)
             listeAffiche("");
      }
      else {
         // An empty name detaches the source and turns off reading.
         source=null;
         ready = false;
      }
   }

   public WDChaine getFichierParcouru() {
      String cache="";
      if (source!=null)
         cache=source.getNomFichier();
      return new WDChaine(cache);
   }

   @Override
   public FichierHyperFile getMaSource() {
      if (source!=null)
         return source;
      return super.getMaSource();
   }

   public WDChaine getRubriqueAffichee() {
      // Joins the displayed column names with '|', using the resolved name or else the configured
      // one. Unbound columns still count in the separator logic, so three columns with the second
      // unbound give "A||C".
      StringBuffer buf=new StringBuffer();
      int i=0;
      for (Iterator iter =  columns.values().iterator(); iter.hasNext(); ) {
          if (i > 0)
              buf.append('|');
          i++;
         ColumnBinding la =  ((ColumnBase) iter.next()).getBinding();
         if (la!=null) {
            try {

               Column rub=la.getColumn();
               if (rub!=null)
                  buf.append(rub.getName());
               else
                  buf.append(la.getColumnName());
            } catch (WDException e) {
               buf.append(la.getColumnName());
            }
         }
      }
      return new WDChaine(buf.toString());
   }

   public void setRubriqueAffichee(String chliste) {
      // Splits the list on the separator in messages2[3] (String.split reads it as a regular
      // expression) and assigns the names by position over all columns, so unbound columns still
      // use up an entry; columns past the end of the list get "".
      this.clearAll();
      String[] list=chliste.split(messages2[3]);
      int i=0;
      for (ColumnBase col : (Collection<ColumnBase>) columns.values()) {
         ColumnBinding la=col.getBinding();
         if (la!=null) {
            if (i<list.length)
               la.setColumnName(list[i]);
            else
               la.setColumnName("");
         }
         i++;
      }
      if (loaded)
       listeAffiche("");
   }


   public void setFiltre(String chfiltre) {
      // Stores the filter and, once loaded with a resolved column, applies it by exact match
      // (filtrerIdentique) or cancels it when empty, then reloads from the first record; before
      // that, only the stored value is kept for refreshData.
      if (filter!=null)
         filter.setValeur(chfiltre);
      if (loaded && source != null && currentRubrique!=null) {
         if (chfiltre.equals("")) {
            source.annulerFiltre();
         }
         else
            source.filtrerIdentique(currentRubrique, 2, new String[] {chfiltre});

         listeAffiche("");
      }
   }

   public void setFiltre(WDObjet chfiltre) {
      // Same as the String variant, but filters with filtrerObjet on the stored value.
      if (filter!=null)
         filter.setValeur(chfiltre);
      if (loaded && source != null && currentRubrique!=null) {
         if (filter.opEgal("")) {
            source.annulerFiltre();
         }
         else
            source.filtrerObjet(currentRubrique, 2, filter);

         listeAffiche("");
      }
   }

   public WDChaine getFiltre() {
      String filtre="";
      if (filter!=null)
         filtre=filter.getString();
      return new WDChaine(filtre);
   }


   public void raz (boolean boTous) {
   }

   public WDEntier getOccurrence() {
      // Counts records only, without the pending or cascade rows.
      return new WDEntier(recordCount);
   }

   public int getNbElement() {
      // Lets other tasks run while a count timer is active, so the returned total reflects the
      // finished count.
      while (refreshTimer!=null && refreshTimer.isRunning())
         WDAPIVM.multitache(-1);
      return getRowCountTotal();
   }

   public int getNbLigne() {
      // Records plus the pending new row, without the cascade entry row that getRowCountTotal also
      // counts.
      int occur=recordCount;
      if (newRow!=null)
         occur++;
      return occur;
   }

   public int getNbLigneVisible() {
      // Model rows plus the extra count kept by other classes.
      return table.getRowCount()+extraVisibleRows;
   }

   public int getNbLigneAffichee() {
      return table.getRowCount();
   }

   /**
    * Turns the source's current record into an absolute index, redisplays the window around it and
    * returns the index, or -1. boTouslesenr first switches the key with option 16384, and sel
    * selects the located row.
    */
   private int locateRecord(boolean boTouslesenr,boolean sel) {
      if (boTouslesenr)
         source.changerCle(currentRubrique, 16384);
      // A local source with no current record starts from the first record; an empty browse
      // reloads from the start and gives -1.
      if (!source.isConnecte() && source.getEnregistrementCourant()==null)
         if (!source.lireRecord(currentRubrique, ascending,true,0)) {
            listeAffiche(1);
            return -1;
        }
       int pos=-1;
       try {
         // The result is treated as a position on a 0–1000 scale, as the scaling below shows.
         pos=source.getPositionCourante(currentRubrique, 1041);
      } catch (WDException e) {
         // On a connected source, error code 70019 leads to rereading the first record and
         // retrying the position once; any other error is rethrown.
         if (source.isConnecte() && WDException.getCode()==70019) {
            if (!source.lireRecord(currentRubrique, ascending,true,0)) {
               listeAffiche(1);
               return -1;
            }
            pos=source.getPositionCourante(currentRubrique, 1041);
         }
         else
            throw e;
      }

      // Descending order mirrors the scale, so 1000 minus the position still counts from the top
      // of the display.
      if (!ascending)
         pos =  1000 - pos;
      int nbOccurencesAvant = 0;

      if(pos > -1)
      {
         // Estimates the records before the current one from the scale: position 500 with 200
         // records gives 100, and ascending order then takes one off, giving 99.
         nbOccurencesAvant = (pos * recordCount /1000 );
         if (ascending)
            nbOccurencesAvant--;
         else
            nbOccurencesAvant++;
         // For small estimates, saves the position, counts the records exactly by reading against
         // the browse direction until the end, and restores the position afterwards.
         if (nbOccurencesAvant <1000)
         {
            int sauvegardePos=source.sauvegarderPosition(currentRubrique);
            int realNbOccurencesAvant = 0;
            source.lireSuivant(currentRubrique, !ascending, true, 1, 0);
            while (!source.isFin())
            {
               realNbOccurencesAvant++;
               source.lireSuivant(currentRubrique, !ascending, true, 1, 0);
            }

            nbOccurencesAvant = realNbOccurencesAvant;
            source.restaurerPosition(sauvegardePos, 0);
         }
         // Too few records remain after this one to fill the view, so the last page is shown
         // instead and pos2 becomes the located record's index.
         if (nbOccurencesAvant + displayedRowCount > recordCount)
         {
            int pos2 = recordCount -1;
            if (nbOccurencesAvant < 1000)
               pos2 = nbOccurencesAvant;
            else
            {
               // For large counts, pos2 starts at the last index and drops by one for each record
               // read forward before the end. For example, with 5000 records and three after the
               // current one, pos2 goes 4999, 4998, 4997, 4996, which is the current record's
               // index.
               while (true)
               {
                  source.lireSuivant(currentRubrique, ascending, true, 1, 0);
                  if (source.isFin())
                  {
                     break;
                  }
                  pos2--;
               }
            }
            JScrollBar vsc = scroller.getVerticalScrollBar();
            // When the bar has no scroll room, the rows are rebuilt from the first record
            // directly; otherwise the bar jumps to its maximum and other tasks get to run so the
            // scroll handling fills the last page.
            if(vsc.getVisibleAmount() == vsc.getMaximum())
            {
               removeEdgeRows(displayedRowCount,true );
               source.lireRecord(currentRubrique, ascending, true, 0);
               if (source.isFin())
                  clearAll();
               else
                  fillRows(true,true);
            }
            else
            {
               scroller.getVerticalScrollBar().setValue(this.scroller.getVerticalScrollBar().getMaximum());
               WDAPIVM._multitache();
            }
            pos=pos2;
            // Converts pos2 to a table row so it can be selected if it is displayed.
            pos2=pos2 - getFirstIndex();
            if (sel)
                if (pos2>=0 && table.getRowCount()>pos2)
                  table.setRowSelectionInterval(pos2,pos2);
            return pos;
         }
         // General case: refills the rows from the current record, then moves the bar with scroll
         // events turned off so the listener does not read the rows again.
         removeEdgeRows(displayedRowCount, true);
         fillRows(true,true);
         scrollEventsEnabled=false;
         scroller.getVerticalScrollBar().setValue(nbOccurencesAvant * getRowPixelHeight());
         scrollEventsEnabled=true;
         if (sel)
            if (table.getRowCount()>0) {
               table.setRowSelectionInterval(0, 0);
            }
         return nbOccurencesAvant;
      }
      else
      {
         listeAffiche(1);
         return -1;
      }
   }

   private long getNbEnregFichierParcouru() {
       // Record count of the source. A local source counts directly. A connected query either
       // reports a count while filling or starts a timer (300 ms count or 100 ms fill) and returns
       // a provisional value. A connected table counts directly when the server needs no parse;
       // otherwise it moves 1000 records ahead and uses the reached position plus one, starting a
       // 300 ms refresh timer when that limit is hit.
       if (source==null)
         return 0;
       if (source.isConnecte()) {
          // Stops the previous timer so two counters never update recordCount together.
          if (refreshTimer!=null) {
             refreshTimer.stop();
             refreshTimer=null;
          }
          recordCount=0;
          try {
             if (source.isRequete())
                if (source.getRMI().isCanGiveNbEnrWhileFilling(source.getIdFichierAuto())) {
                   long i = source.getRMI().getNbEnrWhileFilling(source.getIdFichierAuto());
                   // A positive count is used at once; zero or a negative value starts the count
                   // timer, and the absolute value is returned as the provisional count.
                   if (i>0)
                      recordCount=(int)i;
                   else {
              refreshTimer=new Timer(300, new TableFichierCountListener(this));
              refreshTimer.start();
                   }
                   return Math.abs(i);
                }
                else {
                   refreshTimer=new Timer(100, new TableFichierFillListener(this));
                   refreshTimer.start();
                   return 0;
                }
             if (!source.getRMI().isNbEnrNeedParse(source.getIdFichierAuto(),currentRubrique.getServerId()))
                return source.compterEnregistrements(0, "", null,true);
             long pos=source.getRMI().tableVirtualMove(source.getIdFichierAuto(), currentRubrique.getServerId(), 1000L, 2);
             // Below 1000, position 0 is ambiguous, so one read tells an empty browse (0) from a
             // single record (1).
             if (pos<1000)
                if (pos==0) {
                   source.lireRecord(currentRubrique, true, true, 0);
                   if (!source.isFin())
                      return 1;
                   return 0;
                }
                else
                   return Math.max(0,pos+1);
             else {
                refreshTimer=new Timer(300, new TableFichierRefreshListener(this));
                refreshTimer.start();
                return pos+1;
             }
          } catch (RemoteException e) {
            // Remote and native errors are reported through the SQL error API, and the count falls
            // back to 0.
            WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(),e);
          } catch (JNIException ex) {
            WDAPISQL.erreurJNI(ex);
          }
          return 0;
       }
       return source.compterEnregistrements(0, "", null,true);
   }

   @Override
   public WDObjet get(int ligne)
   {
      TableCellValue celluleRetour = null;
      WDObjet valeur=null;

      // Reports an empty or not-ready table through the error API with the control's name and the
      // requested number.
      if (recordCount==0 || !ready) {
         WDAPIJava.erreur(WDMSG.getMessageTitre(messages2[1])+"\n"+WDMSG.getMessage(messages2[2],getNom().getString(),""+ligne));
      }
      if (ligne > 0 && ligne <= getRowCountTotal())
      {
         ligne--;
         int pos = getFirstIndex();
         if (ligne >= pos && ligne< pos + displayedRowCount)
         {
            ListRow ldr = tableModel.getRow(ligne - pos);
            celluleRetour = new TableCellValue(this,ligne + 1, ldr);
         }
         else if (ligne== editedRecordIndex && editedRow != null)
         {
            celluleRetour = new TableCellValue(this,ligne + 1, editedRow);
         }
         else
         {
            // Reading an off-screen row rereads from the start: for record 5 it reads the first
            // record, then moves 4 records forward.
            source.lireRecord(currentRubrique, ascending,true,0);

            if (ligne > 0) {
               source.lireSuivant(currentRubrique, ascending, true, ligne, 0);
            }
            if (!source.isFin()) {
               IndexedListRow ldr;
              if (memorizedRubrique != null)
                  ldr =
                  createRow(-1, memorizedRubrique.getValeur() );
              else
                  ldr = createRow(-1, valeur );
                // Saves the source position in the row, so commitEditedRow can later modify this
                // record instead of adding a new one.
                ldr.setPosition(source.sauvegarderPosition(currentRubrique));
               celluleRetour = new TableCellValue(this,ligne + 1, ldr);
            }
         }
         if (celluleRetour != null)
         {
            editedRecordIndex = ligne;
            editedRow = (IndexedListRow) celluleRetour._getLigneTable();
            return celluleRetour;
         }
         // Restores the 1-based number for the error message.
         ligne++;
      }
      WDAPIJava.erreur(WDMSG.getMessage(messages2[10],""+ligne,getNom().getString()));
      return null;
   }

   @Override
   public void ajouterLigneVirtuelle() {
   }

   @Override
   public void selectionnerCelluleLigneSuivante(KeyEvent ke) {
      if (table.getEditingRow()>=displayedRowCount-1) {
         if ((table.getEditingRow()+getFirstIndex()>=recordCount)) {
            ke.consume();
            return;
         }
         // The row and column go into one-element arrays handed to the deferred selection
         // runnable.
         final int[] sauvask = new int[] { table.getEditingRow() };

         final int[] sauvask1 = new int[] { table.getSelectedColumn() };

         // Falls back to the editing column when no column is selected, and consumes the key if
         // there is neither.
         if (sauvask1[0]==-1) {
            sauvask1[0]=table.getEditingColumn();
            if (sauvask1[0] == -1) {
               ke.consume();
               return;
            }
         }
         if (table.getCellEditor() != null)
             table.getCellEditor().stopCellEditing();
         scroller.getVerticalScrollBar().setValue(scroller.getVerticalScrollBar().getValue()+getRowPixelHeight());
         SwingUtilities.invokeLater(new NextRowSelection(this, sauvask, sauvask1));
                  if (ke!=null)
            ke.consume();
      } else
         super.selectionnerCelluleLigneSuivante(ke);
   }

   @Override
   public void selectionnerCelluleLignePrecedente(KeyEvent ke) {
      if (table.getEditingRow()==0 && getFirstIndex()!=0) {
         final int sauvask0=table.getEditingRow();
         final int[] sauvask1 = new int[] {table.getSelectedColumn()};

         if (sauvask1[0] == -1) {
            sauvask1[0] = table.getEditingColumn();
            if (sauvask1[0] == -1) {
               ke.consume();
               return;
            }
         }
         table.getCellEditor().stopCellEditing();
         scroller.getVerticalScrollBar().setValue(scroller.getVerticalScrollBar().getValue()-getRowPixelHeight());
         SwingUtilities.invokeLater(new PreviousRowSelection(this, sauvask0, sauvask1));
         if (ke!=null)
            ke.consume();
      }
      else
         super.selectionnerCelluleLignePrecedente(ke);
   }

   @Override
   public void selectionnerDerniereLigne(KeyEvent ke) {
   }

   @Override
   public void selectionnerPremiereLigne(KeyEvent ke) {
   }

   /**
    * True only for table row 0 while the view shows the very first record.
    */
   boolean estPremierIndice(int indice) {
      return (indice==0 && getFirstIndex()==0);
   }


   @Override
    public boolean ajouterElement(String chligneElement) {
       return ajouterLigne(construitLigne(chligneElement)) >=0;
    }

    @Override
    public int ajouterLigne(String[] ligne) {
      int nouvChaine=0;
      if (newRow!=null)
          return nouvChaine;

       try
       {
        JScrollBar vertScrollBar = scroller.getVerticalScrollBar();
          String[] chainePersoOrdreColonnes = construitLigne(ligne);

          newRow = tableModel.createRow(chainePersoOrdreColonnes, -1, null );
          // The index equal to recordCount means the slot after the last record.
          newRowIndex = recordCount;

           addingRow = true;

          if (recordCount <= getNbLigneVisible() )
          {
             // The model position is capped at the number of rows already present.
             if (recordCount > table.getRowCount())
            newRowIndex = table.getRowCount();
            insertRowModel(newRowIndex, newRow);
            newRowInserted = true;
          }
          else
          {
             IndexedListRow ldr = newRow;
             vertScrollBar.setMaximum(getRowCountTotal() * getRowPixelHeight());
             vertScrollBar.setValue(vertScrollBar.getMaximum());
          WDAPIVM._multitache();
          // If the pending row was cleared while other tasks ran, it is restored and placed at the
          // top of the model.
          if (newRow == null)
            {
             insertRowModel(0, ldr);
               newRowInserted = true;
             newRow = ldr;
             newRowIndex = 0;
            }
          }
          addingRow = false;
          // Table row of the pending row, relative to the first displayed record.
          int position=this.newRowIndex - getFirstIndex();
          table.setRowSelectionInterval(position,position);
         nouvChaine=this.newRowIndex;
       } catch (Exception e) {
          nouvChaine=-1;
       }
       if (nouvChaine != -1)
          setNouveau(true);
       return nouvChaine+1;
    }

    @Override
    public void supprimerTout() {
   }

    @Override
    public void supprimerElementSelectionne() {
      if (selectedRows.length == 0)
          return;
      // Closes the cell editor before rows are removed under it.
      editerCellule(-1, -1);

      int id = selectedRows[0];
      int selRows = selectedRows.length;

      int debut = getFirstIndex();

    int nLignesSupprimes = 0;

    if (id!=-1 &&
        table.getSelectedRow()<displayedRowCount) {

             for (int i =  selRows -1; i >= 0; --i)
             {
                 if (removeRowAt(selectedRows[i]+nLignesSupprimes,debut,nLignesSupprimes))
                    nLignesSupprimes++;
             }

             if (!getLigneEnEdition())
             {
                 if (id<getRowCountTotal()-1)
                    selectedRows=new int[] {id};
                 else
                    selectedRows=new int[] {getRowCountTotal()-1};
             }

          scroller.getVerticalScrollBar().setMaximum(getRowCountTotal()*getRowPixelHeight());
             ligneEnEdition=false;
        setLigneEditee(-1);
        ligneSelectionnee=-1;
    }
   }

    @Override
    public void supprimerElementA(int idElement) throws WDException {
      if (idElement - 1 >= 0 && idElement - 1 < getRowCountTotal()) {
        editerCellule(-1, -1);

        int debut = getFirstIndex();
        removeRowAt(idElement - 1,debut,0);

        scroller.getVerticalScrollBar().setMaximum(getRowCountTotal()*getRowPixelHeight());

             this.ligneEnEdition=false;
        this.setLigneEditee(-1);
        this.ligneSelectionnee=-1;
      } else {
      if (table.getRowCount() == 0)
        throw new WDException(WDMSG.getMessageTitre(messages2[1])+
          "\n"+WDMSG.getMessage(messages2[2],getNom().getString(),idElement+""));
      throw new WDException(WDMSG.getMessage(messages2[0],""+idElement,
        getNom().getString(),"",""+getRowCountTotal()));
      }
    }

    private boolean removeRowAt(int idElement, int debut,
            int nLignesSupprimes)
    {
        boolean supprime = false;
        ListRow ldr = null;

        if (idElement == newRowIndex)
        {
            removeRowFromModel(idElement - debut);
            newRow = null;
            newRowIndex = -1;
            newRowInserted = false;
            supprime = true;
        }
        else if (idElement >= debut && idElement < debut+ displayedRowCount)
        {
            ldr = tableModel.getRow(idElement - debut);
            if (ldr.isIndexed() && ((IndexedListRow)ldr).getPosition() != -1)
            {
                source.restaurerPosition(((IndexedListRow)ldr).getPosition(), 0);
                // The browsed column is made the current key for the deletion and the previous key
                // is restored afterwards, so the source's key setting is unchanged once the call
                // returns.
                Column naturelle = source.getCleCourante();
                source.setCleCourante(currentRubrique);
                source.supprimer(0L, 0);
                source.setCleCourante(naturelle);
                recordCount--;
                supprime = true;
            }
            removeRowFromModel(idElement - debut);

        }
        else
        {
            int indice = 0;
            ldr = tableModel.getRow(indice);
            // Rows with position -1 are pending rows with no source record, so they cannot serve
            // as a starting point.
            boolean estLignePersonnalisee = ldr.isIndexed()
                    && ((IndexedListRow)ldr).getPosition() == -1;
            while (estLignePersonnalisee)
            {
                indice++;
                ldr = tableModel.getRow(indice);
                estLignePersonnalisee = ldr.isIndexed()
                        && ((IndexedListRow)ldr).getPosition() == -1;
            }

            if (ldr.isIndexed())
            {
                source.restaurerPosition(((IndexedListRow)ldr)
                        .getPosition(), 2);
                // Signed distance from the starting row to the target, which also sets the reading
                // direction. For example, with the top at 100, the start at model row 0 and target
                // 130, the distance is 30, so the source moves 30 records forward.
                int compte = idElement - (debut + indice + nLignesSupprimes);
                source.lireSuivant(currentRubrique, compte > 0, true, Math
                        .abs(compte), 0);
                // The record is deleted only when the source reports isDebut after the move.
                if (source.isDebut())
                {
                    Column naturelle = source.getCleCourante();
                    source.setCleCourante(currentRubrique);
                    source.supprimer(0L, 0);
                    source.setCleCourante(naturelle);
                    recordCount--;
                    supprime = true;
                }
            }
        }
        return supprime;
    }

    @Override
    public boolean insererElement(String chligneElement, int id) {
       boolean bRetour =true;
       if (this.newRow!=null)
           return bRetour;
      id--;
      if (id>getRowCountTotal())
         id=getRowCountTotal();
      else if (id<0)
         id=0;
      String[] ligne=construitLigne(chligneElement);

      return insertRowValues(ligne, id);
   }

    @Override
    public boolean insererElement(String chligneElement) {
       int id= getRowCountTotal();
       if (this.selectedRows.length>0)
         id=selectedRows[0];
       return insererElement(chligneElement,id+1);
   }

    @Override
    public int insererLigne(String[] ligneValeurs, int id) {
      int retour=-1;
      if (this.newRow!=null)
         return retour;
      id--;
      if (id>getRowCountTotal())
         id=getRowCountTotal();
      if (id<0)
         id=0;
      insertRowValues(construitLigne(ligneValeurs), id);
      retour = id;

      return retour;
    }

    @Override
    public void insererLigne() {
       int id= getRowCountTotal();
       if (this.selectedRows.length>0)
         id=selectedRows[0];
       insererLigne(construitLigne(new String[tableModel.getColumnCount()]),id+1);
   }

   private boolean insertRowValues(String[] ligneValeurs, int idElement)
   {
      boolean bOk = true;
      try
      {
         JScrollBar vsc = scroller.getVerticalScrollBar();

         newRow = tableModel.createRow(ligneValeurs, -1, null );
         newRowIndex = idElement;

         if (this.getRowCountTotal() <= this.getNbLigneVisible())
         {
            if (recordCount > table.getRowCount())
                newRowIndex = table.getRowCount();
            insertRowModel(this.newRowIndex, this.newRow);
            this.newRowInserted = true;
         }
         else
         {
            scrollEventsEnabled = false;
            vsc.setMaximum(getRowCountTotal() * getRowPixelHeight());
            scrollEventsEnabled = true;

            int[] sauvask1 = new int[] { newRowIndex };
            selectedRows = sauvask1;

            int index = getFirstIndex();
            if (newRowIndex - index >= 0 && newRowIndex - index < displayedRowCount - 1)
            {
               int numeroPremiereLigne = 0;
               ListRow ldr = tableModel.getRow(numeroPremiereLigne);
               // Skips leading pending rows, which have no source position to restore.
               boolean estLigneLecteEnEdition = ldr.isIndexed()
                       && (((IndexedListRow)ldr).getPosition() == -1);

               while (estLigneLecteEnEdition)
               {
                  numeroPremiereLigne++;
                  ldr = tableModel.getRow(numeroPremiereLigne);
                  estLigneLecteEnEdition = ldr.isIndexed()
                          && (((IndexedListRow)ldr).getPosition() == -1);
               }

               if (ldr.isIndexed())
               {
                  source.restaurerPosition(((IndexedListRow)ldr).getPosition(), 2);
                  // Removes the rows from the starting row down and refills from its position;
                  // fillRows puts the pending row in at its index while doing so.
                  removeEdgeRows(displayedRowCount - numeroPremiereLigne, true);
                  fillRows(true, true);
                  table.setRowSelectionInterval(newRowIndex - index, newRowIndex - index);
               }
               else
               {
                  insertRowModel(0, newRow);
                  newRowInserted = true;
               }
            }
            else
            {
               // A target outside the window is reached by scrolling, and the scroll handling
               // refills the rows.
               vsc.setValue(newRowIndex * getRowPixelHeight());
            }
         }
      } catch (Exception e) {
         bOk = false;
      }
      if (bOk)
      {
         this.setNouveau(true);
      }
      return bOk;
   }

   @Override
    public void modifierLigne(String[] ligneValeurs, int id) throws WDException
   {
      int i;
      if (id==-1)
      {
         if (this.selectedRows.length<=0)
            return;
         id= selectedRows[0];
         id++;
      }
      if (id>=1 && id<=getRowCountTotal())
      {
         int numLdl=id-1;
         int pos = getFirstIndex();

         if (numLdl >= pos && numLdl< pos + displayedRowCount)
         {
            ListRow ldr = tableModel.getRow(numLdl - pos);
            ldr.setValues(construitLigne(ligneValeurs));
            tableModel.fireTableRowsUpdated(numLdl-pos,numLdl-pos);

            editedRow = (IndexedListRow) ldr;
            editedRecordIndex = numLdl;

         }
           // binarySearch relies on selectedRows being sorted.
           i=Arrays.binarySearch(selectedRows,numLdl);
           if (i!=-1) {
              TableCellValue cell=(TableCellValue) get(numLdl+1);
              if (cell!=null)
               cell._getLigneTable().setValues(construitLigne(ligneValeurs));
            }
      }
      else
      {
         throw new WDException(WDMSG.getMessage(messages2[0],""+id,
               getNom().getString(),"",""+getRowCountTotal()));
      }
   }


    @Override
    public void modifierElementTable(String chligneElement, int idElement) throws WDException {
      modifierLigne(construitLigne(chligneElement),idElement);
   }

    @Override
    public void modifierElementTable(String chligneElement)
    {
        if (table.getSelectedRow() == -1)
            return;

        editerCellule(-1, -1);

        int numLdl = table.getSelectedRow();

        modifierLigne(construitLigne(chligneElement), numLdl + 1);
    }

    @Override
    public void getPosition(int idElement) throws WDException {
      if (idElement==-1) {
          if (selectedRows==null || selectedRows.length<1)
            return;
         idElement=   selectedRows[0];
         idElement++;
      }
      if (idElement>0 && idElement<=getRowCountTotal()) {
         JScrollBar vsc = scroller.getVerticalScrollBar();
         int valeur=(idElement-1)*getRowPixelHeight();
       vsc.setValue(valeur);
      } else {
      if (table.getRowCount() == 0)
        throw new WDException(WDMSG.getMessageTitre(messages2[1])+
            "\n"+WDMSG.getMessage(messages2[2],
                getNom().getString(),idElement+""));
      throw new WDException(WDMSG.getMessage(messages2[0],""+idElement,
        getNom().getString(),"",""+getRowCountTotal()));
      }
   }

    @Override
    public int getPosition() {
      return getFirstIndex()+1;
   }

    @Override
   public int getElementSelectionne()
    {
        if (selectedRows == null || selectedRows.length < 1)
            return -1;
        return selectedRows[0] + 1;
    }

    @Override
    public int getElementSelectionne(int idElement) {
      if (selectedRows==null || selectedRows.length<1)
         return -1;
      if (idElement-1<0 || idElement-1>=selectedRows.length)
          return -1;
      else
         return selectedRows[idElement-1]+1;
   }

    @Override
    public int getNbElementSelectionne() {
      if (selectedRows==null || selectedRows.length<1)
            return 0;
        return selectedRows.length;
    }

    @Override
    public void supprimerSelection() {
      selectedRows=new int[0];
      table.clearSelection();
   }

    @Override
    public void supprimerSelection(int[] listlignes) throws WDException
    {
        int i;
        int id;

        int debut = getFirstIndex();
        for (i = 0; i < listlignes.length; i++)
        {
            id = listlignes[i] - 1;
            if (id >= 0 && id < getRowCountTotal())
            {
                if (id >= debut && id < debut + displayedRowCount)
                {
                    table.removeRowSelectionInterval(id - debut, id - debut);
                }
                else
                {
                    int index;
                    if ((index=Arrays.binarySearch(selectedRows,id))>=0)
                    {
                       int[] tableVsklt = new int[selectedRows.length-1];
                       System.arraycopy(selectedRows, 0, tableVsklt, 0, index);
                       System.arraycopy(selectedRows, index+1 , tableVsklt, index,
                              selectedRows.length - index - 1);
                       selectedRows=tableVsklt;
                       refreshSelection(getFirstIndex());
                   }
                }
            }
            else
            {
                if (id != -1)
                {
                    if (table.getRowCount() == 0)
                    {
                        throw new WDException(WDMSG.getMessageTitre(messages2[1]) +
                            "\n" +
                            WDMSG.getMessage(messages2[2],
                                    getNom().getString(),
                                    "" + (id + 1)));
                    }

                    throw new WDException(WDMSG.getMessage(messages2[0],
                        "" + (id + 1),
                        getNom().getString(), "",
                        "" + getRowCountTotal()));
                }
                else
                {
                    supprimerSelection();
                }
            }
        }
   }

    private void removeSelectedRange(int first, int last)
    {
        int debut = getFirstIndex();
        int idsource = Arrays
                .binarySearch(selectedRows, debut + first);

        if (idsource >= 0)
        {
            int idfin = idsource + (last - first + 1);

            if (selectedRows.length >= last - first + 1)
            {
                int[] tableVsklt = new int[selectedRows.length
                        - (last - first + 1)];
                System.arraycopy(selectedRows, 0, tableVsklt, 0, idsource);
                System.arraycopy(selectedRows, idfin, tableVsklt, idsource,
                        selectedRows.length - idfin);
                selectedRows = tableVsklt;
                refreshSelection(getFirstIndex());
            }
        }
    }

    @Override
    public void ajouterSelection() {
      if (table.getSelectionModel().getSelectionMode()==ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) {
         table.setRowSelectionInterval(0,displayedRowCount-1);
         selectedRows=new int[recordCount];
         for (int i=0;i<selectedRows.length;i++)
            selectedRows[i]=i;
      }
   }

    @Override
    public void ajouterSelection(int[] listlignes) throws WDException
    {
      int i;
      int id;

      int sizeListeLignes=listlignes.length;
      boolean superieurEn1=
        table.getSelectionModel().getSelectionMode()
          ==ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
      if (!superieurEn1)
         sizeListeLignes=1;


      int debut = getFirstIndex();
      for (i=0;i<sizeListeLignes;i++) {
         id=listlignes[i]-1;

         if (id >= 0 && id < getRowCountTotal())
         {
             if (id >= debut && id < debut + displayedRowCount)
             {
                 if (superieurEn1)
                     table.addRowSelectionInterval(id
                             - debut, id - debut);
                 else
                     table
                             .setRowSelectionInterval(id - debut, id
                                     - debut);
             }
             else
             {
                 if (superieurEn1)
                 {
                        int[] sel=selectedRows;
                        selectedRows=new int[selectedRows.length+1];
                        System.arraycopy(sel,0,selectedRows,0,sel.length);
                        selectedRows[selectedRows.length-1]=id;
                        // Re-sorting keeps the array usable by binarySearch after the append.
                        Arrays.sort(selectedRows);

                 }
                 else
                 {
                     selectedRows=new int[] {id};
                 }

                 refreshSelection(getFirstIndex());


                 if(table.getSelectionModel().getSelectionMode() != ListSelectionModel.MULTIPLE_INTERVAL_SELECTION &&
                         sizeListeLignes == 1)
                 {
                     JScrollBar vsc = scroller.getVerticalScrollBar();
                     vsc.setValue(id * getRowPixelHeight());
                 }
             }
          }
          else if (i != 0)
          {
              if (recordCount == 0)
                  throw new WDException(WDMSG.getMessageTitre(messages2[1]) + "\n"
                          + WDMSG.getMessage(messages2[2], getNom().getString(), (id + 1) + ""));
              throw new WDException(WDMSG.getMessage(messages2[0], "" + (id + 1),
                      getNom().getString(), "", getRowCountTotal() + ""));
          }
       }
   }

   public void tableAffiche(String etat)
   {
    listeAffiche(etat);
   }

   public void listeAffiche(String etat)
   {
      if (etat.equalsIgnoreCase(messages2[9]))
      {
         appelPCode(14);

         listeAffiche(1);
         if (displayedRowCount > 0 && recordCount > 0)
         {
            table.setRowSelectionInterval(0,0);
         }
      }

      else if (etat.equalsIgnoreCase("")|| etat.equalsIgnoreCase(messages2[6]))
      {

         listeAffiche(1);

         if (displayedRowCount > 0 && recordCount > 0)
         {
            table.setRowSelectionInterval(0,0);
         }
      }
      else if (etat.equalsIgnoreCase(""))
      {
         int[] sel = table.getSelectedRows();
         supprimerSelection();

         listeAffiche(getFirstIndex()+1 );

          if (sel != null && sel.length > 0)
          {
            for (int i = 0; i < sel.length; i++)
            {
                if (sel[i] < displayedRowCount)
                  table.addRowSelectionInterval(sel[i], sel[i]);
            }
          }
          else if(displayedRowCount > 0 &&
             table.getSelectedRow() == -1 && recordCount > 0)
         {
            table.setRowSelectionInterval(0,0);
         }
      }
      else if (etat.equalsIgnoreCase(""))
      {
         recordCount=(int)this.getNbEnregFichierParcouru();
          this.locateRecord(true,true);
      }
      else
      {
         WDAPIJava.erreur(WDMSG.getMessage(messages2[7], WDMSG.getMessage(messages2[8])) + "\n"
               + WDMSG.getMessage(messages2[5], etat));
      }
   }

   public void tableAffiche(int position)
   {
       listeAffiche(position);
   }

   public void listeAffiche(int pos)
   {
       pos--;
       if (source != null && currentRubrique!=null)
       {
            recordCount=(int)this.getNbEnregFichierParcouru();
            JScrollBar vsc = scroller.getVerticalScrollBar();
            if (vsc.getVisibleAmount() > vsc.getMaximum())
               scroller.getVerticalScrollBar().setMaximum(getRowCountTotal()*table.getRowHeight());
            if (pos<0 || pos>getRowCountTotal())
                return;

            // Empties the window and positions the source on the target record before filling.
            removeEdgeRows(displayedRowCount, true);
            source.lireRecord(currentRubrique, ascending, true,0);
            if (pos>0)
                source.lireSuivant(currentRubrique, ascending, true, pos, 0);

            int vsxl = pos * getRowPixelHeight();
            // When the bar already sits within a row of the target, setting it would change
            // nothing useful, so the rows are filled directly. For example, target 10 with
            // 20-pixel rows gives 200, and a bar at 190 is close enough; otherwise setting the bar
            // triggers the scroll handling.
            if (Math.abs(vsxl - scroller.getVerticalScrollBar().getValue()) < getRowPixelHeight())
            {
                fillRows(true,true);

                // In cascade entry mode, an empty entry row is added once all records fit.
                if (isEditable() && saisieEnCascade)
                {
                    JScrollBar jsb = scroller.getVerticalScrollBar();
                    if (jsb.getVisibleAmount() == jsb.getMaximum())
                    {
                        ajouterLigneVide();
                        displayedRowCount++;
                    }
                }
            }
            else
            {
                scroller.getVerticalScrollBar().setValue(vsxl);
            }
            if (scroller.getVerticalScrollBarPolicy()==ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED && getRowCountTotal()>=this.displayedRowCount)
                scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
         }
         else
           clearAll();
   }

    private void clearAll() {
        // Resets the table to empty. Any open editor is stopped first so it does not write into a
        // removed row; the rows are removed with their positions released; the counts, selection,
        // pending and edited state are reset; and in cascade mode one empty entry row is added
        // back.
        if (table.isEditing() && table.getCellEditor() != null)
        {
            this.table.getCellEditor().stopCellEditing();
            setLigneEditee(-1);
            setLigneEnEdition(false);
        }
        removeEdgeRows(displayedRowCount,true);
        recordCount=0;
        selectedRows=new int[0];
        addingRow=false;
        displayedRowCount=0;
        editedRow=null;
        editedRecordIndex=-1;
        modified=false;
        newRowIndex=-1;
        newRow=null;
        newRowInserted=false;
        if (isEditable() && saisieEnCascade) {
          ajouterLigneVide();
          displayedRowCount++;
         }
      }


    @Override
    public void afficherZoneDeRecherche(int indiceColonne) {
      super.afficherZoneDeRecherche(indiceColonne);
      if (indiceColonneTriee!=indiceColonneRecherche) {
         trierTable(indiceColonneRecherche);
      }
   }

    @Override
    public void rechercheValeur(int sens) {
       if (!ready)
         return;
       String srch="";
       boolean b=false;
       source.rechercher(currentRubrique, new WDChaine(searchField.getText()), ascending,true, 4096);
       source.annulerRecherche(currentRubrique);
       if (source.isDebut()) {
          b=true;
          srch=currentRubrique.getString();
          locateRecord(false,true );
      }
       if (b && srch.compareTo(searchField.getText())!=0) {
         int cursor=searchField.getText().length();
         searchField.setText(srch);
         searchField.setSelectionStart(cursor);
         searchField.setSelectionEnd(searchField.getText().length());
      }
   }

    @Override
    public int chercheValeurRubrique(Column rub, String val, final boolean exact, int sens) {
       if (!ready)
          return -1;
       if (rub==null) {
          rub=currentRubrique;
          if (rub==null)
             return -1;
       }
      int options=(exact?0:4096);
      int position=source.sauvegarderPosition(rub);
      source.rechercher(rub, new WDChaine(val), ascending, true, options);
      for (;sens>1 && source.isDebut();sens--) {
         source.lireSuivant(rub, ascending, true, 1, 0);
      }
      source.annulerRecherche(rub);
      if (source.isDebut()) {
         // A different column makes locateRecord switch the key; the located row is not selected
         // here.
         int pos=locateRecord(currentRubrique!=rub,false);
         if (pos>=0)
            pos++;
         return pos;
      }
      if (position!=-1)
         source.restaurerPosition(position, 0);
      return -1;
   }

    @Override
    public void trierTable(int col) {
       ColumnBase tc=getColonne(col,true);
      if (tc!=null && tc.getBinding()!=null && tc.getBinding().isEnabled()) {
         Column rub=tc.getBinding().getSortColumn();
         if (rub!=null) {
            String chRub=rub.getName();
            if (!getTriAsc() )
               chRub = '-'+chRub;
            setRubriqueParcourue(chRub);
         }
      }
   }


   private void fillRows(boolean atEnd,boolean normal)
   {
      if (!ready)
         return;
      if (source.isFin())
         scrollPage(atEnd);
      else
      {
         // In reversed mode the source is read against the browse direction and each row is
         // inserted at the top, so the rows still appear in display order.
         boolean forwardReading=ascending;
         if (!normal)
            forwardReading= !ascending;
         ListRow ldr = null;
         Integer position = null;
         int nMaxLignes = 0;
             int hauteur = scroller.getViewport().getHeight();
             if (hauteur==0)
                hauteur=scroller.getHeight();

          while (table.getPreferredSize().getHeight() +(getRowPixelHeight()/2)< hauteur)
          {
            // The first pass uses the current record itself; later passes step one record.
            if (nMaxLignes > 0) {
               source.lireSuivant(currentRubrique, forwardReading, true,1, 0);
            }
            if (source.isFin())
                break;
            position =
            source.sauvegarderPosition(currentRubrique);
            if (memorizedRubrique!=null) {
              Column cellRub=memorizedRubrique;
                  ldr = createRow(position.intValue(), cellRub.getValeur() );
            }
            else {
               ldr = createRow(position.intValue(), (WDObjet) null );
            }
            // atEnd appends; otherwise rows go in at increasing indexes from the top, ahead of the
            // rows already there.
            if (normal) {
               if (atEnd)
                  appendRow(ldr);
               else
                  insertRowModel(nMaxLignes, ldr);
            }
            else
               insertRowModel(0, ldr);
            nMaxLignes++;
          }
          // Puts the pending row in once its index enters the window. When all rows fit it is only
          // inserted; otherwise the row it displaces at the far end is removed and its position
          // released.
          if (newRowIndex!=-1) {
          int firstIndex=getFirstIndex();
             if (scroller.getVerticalScrollBar().getVisibleAmount() == scroller.getVerticalScrollBar().getMaximum())
             {
                 if (!newRowInserted) {
                     int positionTable = newRowIndex - firstIndex;
                     ldr = newRow;
                     if (atEnd) {
                         insertRowModel(positionTable, ldr);
                     }
                     else
                       insertRowModel(positionTable, ldr);
                       newRowInserted = true;
                 }
             }
          else if (newRowIndex >= firstIndex && newRowIndex< firstIndex + displayedRowCount && !newRowInserted){
                int positionTable=newRowIndex-firstIndex;

                if (atEnd) {
                   insertRowModel(positionTable,newRow);
                   ldr = tableModel.getRow(displayedRowCount-1);
                   removeRowFromModel(displayedRowCount-1);
                }
                else {
                   ldr= this.tableModel.getRow(0);
                   removeRowFromModel(0);
                   insertRowModel(positionTable,newRow);
                }
                newRowInserted=true;
                if (ldr!=null && ldr.isIndexed()) {
              position=new Integer(((IndexedListRow)ldr).getPosition());
                  // The edited row's position stays held because commitEditedRow still needs it.
                  if (editedRow!=null && position.intValue()==editedRow.getPosition())
                      return;
            setRecordPosition(position);
                }
             }
          }
       }
   }

   private int removeEdgeRows(int nLignesAEnlever, boolean top)
   {
      int s = 0;
      for (int i = 0; i < nLignesAEnlever && displayedRowCount > 0; i++)
      {
         s++;

         int pos = 0;
         if (!top)
             pos=displayedRowCount-1;

         ListRow ldr = tableModel.getRow(pos);
         if (ldr != null && ldr.isIndexed())
         {
                Integer position = new Integer(((IndexedListRow)tableModel.getRow(pos)).getPosition());
               if (editedRow != null)
               {
                  if (position.intValue() ==editedRow.getPosition())
                  {
                  }
                  else
                  {
                     setRecordPosition(position);
                  }
               }
                 else
                setRecordPosition(position);
           }
         if (newRow != null && ldr == newRow)
            newRowInserted = false;
            removeRowFromModel(pos);
      }
      return s;
   }

    private void handleScroll(JScrollBar sb, int i, int n) {
      // Applies one scroll change of the bar. It closes the editor first because rows are about to
      // move, then chooses between adjustRows, a reload from the first record, a reload of the
      // last page, and shifting the window by the difference between i and n.
      if (!ready)
         return;
      setSelectionParProgrammation(true);
      if (table.isEditing()) {
         editerCellule(-1,-1);
         this.ligneEnEdition=false;
         setLigneEditee(-1);
         ligneSelectionnee=-1;
      }
      // Equal values while the bar is not at its end only need the row count matched to the
      // viewport.
      if (n == i && sb.getValue() + sb.getVisibleAmount() < sb.getMaximum()) {
         adjustRows();
      }
      else if (i == 0) {
         removeEdgeRows(displayedRowCount, true);
         source.lireRecord(currentRubrique, ascending, true, 8192);
         fillRows(true,true);
         if (isEditable() && saisieEnCascade && sb.getVisibleAmount() == sb.getMaximum())
         {
            ajouterLigneVide();
            displayedRowCount++;
         }
      }
      else {
          // At the end of the bar, the last page is rebuilt by reading from the last record
          // against the browse direction and inserting at the top; in cascade mode, the empty
          // entry row is added first.
          if (sb.getValue() + sb.getVisibleAmount() >= sb.getMaximum())
          {
             removeEdgeRows(displayedRowCount, false);
             source.lireRecord(currentRubrique, !ascending, true, 8192);
                if(isEditable() && saisieEnCascade)
                 {
                     ajouterLigneVide();
                     displayedRowCount ++ ;
                 }
             fillRows(false,false);
          }
         else if (i > n)
         {
            scrollRowsUp(i-n);
         }
         else if (i < n)
         {
            scrollRowsDown(n - i);
         }
      }
          setSelectionParProgrammation(false);
   }

   private void scrollRowsDown(int n) {
      // Moves the window up by n records. It restores the first row with a saved position, drops n
      // bottom rows, moves n records back and lets fillRows insert them at the top. For example,
      // with n 2 and the top at record 50, records 48 and 49 become rows 0 and 1. If the position
      // cannot be restored, the window is rebuilt from the first index.
      ListRow ldr = null;
      if (displayedRowCount > 0) {
         int pos = 0;
         ldr = tableModel.getRow(pos);
         boolean estLignePersonnalisee = ldr.isIndexed() && ((IndexedListRow)ldr).getPosition() == -1;
         while (estLignePersonnalisee) {
            pos++;
            ldr = tableModel.getRow(pos);
            estLignePersonnalisee = ldr.isIndexed() && ((IndexedListRow)ldr).getPosition() == -1;
         }
         if (!source.restaurerPosition(((IndexedListRow)ldr).getPosition(), 2)) {
             removeEdgeRows(displayedRowCount,true);
            source.lireRecord(currentRubrique, ascending, true, 0);
            if (getFirstIndex() > 0 )
                source.lireSuivant(currentRubrique, ascending, true, getFirstIndex(), 0);
            fillRows(true,true);
            return;
         }
        removeEdgeRows(n, false);
         source.lireSuivant(currentRubrique, !ascending, true, n, 0);
      }
      fillRows(false,true);
   }

   private void scrollRowsUp(int n) {
     // Moves the window down by n records. It restores the last row with a saved position, drops n
     // top rows, steps past that row and appends.
     int i=0, j=0;

      ListRow ldr = null;
      if (displayedRowCount > 0)
      {
         i=displayedRowCount-1;
         ldr = tableModel.getRow(i);
         boolean estLignePersonnalisee = ldr
               .isIndexed()
               && ((IndexedListRow)ldr).getPosition() == -1;

         while (estLignePersonnalisee)
         {
            i--;
            ldr = tableModel.getRow(i);
            estLignePersonnalisee = ldr.isIndexed()
                  && ((IndexedListRow)ldr).getPosition() == -1;
         }
         if (!source.restaurerPosition(((IndexedListRow)ldr).getPosition(), 2))
         {
            removeEdgeRows(displayedRowCount,true);
            source.lireRecord(currentRubrique, ascending, true, 0);
            if (source.isFin()) {
               clearAll();
         }
         else if(getFirstIndex() > 0 )
               source.lireSuivant(currentRubrique, ascending, true, getFirstIndex(), 0);
         }
         else
         {
             // The step count makes up for rows that could not be removed: when n is 3 and all 3
             // go, the step is 1, just past the last kept row; when n is 5 and only 3 go, the step
             // is 3.
             j = n - removeEdgeRows(n, true) + 1;
         source.lireSuivant(currentRubrique, ascending, true, j, 0);
         }
      }
      fillRows(true,true);
   }


    private void adjustRows()
    {
        if (!ready)
            return;

        JScrollBar vsc = scroller.getVerticalScrollBar();
        if (vsc.getMaximum() <= vsc.getValue() + 1)
        {
            scrollPage(true);
        }
        else
        {
            if (table.getPreferredSize().getHeight() + (getRowPixelHeight()/2) < scroller.getViewport().getHeight())
            {
                int indice = displayedRowCount - 1;
                ListRow ldr = tableModel.getRow(indice);
                boolean estLigneEnEdition = ldr.isIndexed()
                        && ((IndexedListRow)ldr).getPosition() == -1;
                while (estLigneEnEdition)
                {
                    indice--;
                    ldr = tableModel.getRow(indice);
                    estLigneEnEdition = ldr.isIndexed()
                          && ((IndexedListRow)ldr).getPosition() == -1;
                }
                if (ldr.isIndexed())
                {
                       source.restaurerPosition(((IndexedListRow)ldr)
                            .getPosition(), 2);
                    source.lireSuivant(currentRubrique, ascending, true, 1, 0);
                    fillRows(true,true);
                }
            }
             else if (table.getPreferredSize().getHeight() > scroller.getViewport().getHeight() + (getRowPixelHeight()/2))
            {
                while (table.getPreferredSize().getHeight() > scroller.getViewport().getHeight() + (getRowPixelHeight()/2))
                {
                    if (displayedRowCount < 2)
                        break;
                    ListRow ldr = tableModel.getRow(displayedRowCount - 1);

                    if (ldr.isIndexed())
                    {

                        Integer position = new Integer(((IndexedListRow)ldr).getPosition());

                        if (editedRow!=null)
                        {
                           if (position.intValue()==editedRow.getPosition())
                           {
                           }
                           else
                           {
                              setRecordPosition(position);

                           }
                        }
                        else
                            setRecordPosition(position);


                    }
                   if (newRow != null && ldr == newRow)
                       newRowInserted = false;

                    removeRowFromModel(displayedRowCount - 1);
                }
            }
         }
   }

   private void scrollPage(boolean bas) {
      // Reloads a page when the source ran out. With an empty model at the bottom, it skips back
      // from the last record by the rows hidden below the view; for example, maximum 2000, value
      // 1800, visible 200 and 20-pixel rows give 0, so it starts at the last record. When not at
      // the bottom, it reads from the first record to one before the top and fills upward.
      if (displayedRowCount == 0 && bas) {
        JScrollBar vsc = scroller.getVerticalScrollBar();
          int indice = (vsc.getMaximum() - vsc.getValue() - vsc
            .getVisibleAmount())
            / getRowPixelHeight();
         source.lireRecord(currentRubrique, !ascending, true, 0);
         if (source.isFin()) {
          clearAll();
          return;
        }
         if (indice>0)
          source.lireSuivant(currentRubrique, !ascending, true, indice, 0);
         fillRows(true,true);
          return;
      }

      if (!bas) {
          int p=getFirstIndex()-1;
         source.lireRecord(currentRubrique, ascending, true, 0);
         if (source.isFin()) {
          clearAll();
          return;
        }
         if (p>0)
            source.lireSuivant(currentRubrique, ascending, true, p, 0);
          fillRows(false,false);
      }
   }

    private void refreshSelection(int first) {
      // Rebuilds the Swing selection from selectedRows for the window starting at the given
      // absolute index. For example, with the top at 40, 10 rows and selection [38,42,49,50], only
      // table rows 2 and 9 are selected.
      if (selectionDesactivee)
         return;

        setSelectionParProgrammation(true);
         if (selectedRows!=null) {
             table.clearSelection() ;
             for (int i = 0; i < selectedRows.length; i++)
             {
                 final int selRow = selectedRows[i];
                 if (selRow >= first && selRow < first + displayedRowCount)
                     table.addRowSelectionInterval(selRow - first, selRow - first);
          }
         }
         setSelectionParProgrammation(false);
    }

    private final int getRowPixelHeight()
    {
        return table.getRowHeight();
    }

    private void appendRow(ListRow lr)
    {
        tableModel.addRow(lr);
        displayedRowCount++;
        indiceDerniereLigne++;
        if (avecColonneMultiligne)
            ajusterHauteurLigne(table.getRowCount() - 1);
    }

    private void insertRowModel(int index, ListRow ldr) {
        tableModel.insertRow(index, ldr);
        displayedRowCount++;
        indiceDerniereLigne++;
        if (avecColonneMultiligne)
            ajusterHauteurLigne(index);

    }

    private void removeRowFromModel(int index) {
        // Decrements both counters; the caller is responsible for releasing the row's saved
        // position.
        tableModel.removeRow(index);
        displayedRowCount--;
        indiceDerniereLigne--;
    }

    private void setRecordPosition(Integer pos) {
      // Releases a saved position in the source and in the browsed column's position registry;
      // failures of the release are not passed on.
      try {
            source.libererPosition(pos, source.isConnecte());
            if (currentRubrique.getPositionRegistry()!=null)
            currentRubrique.getPositionRegistry().release(pos);
      } catch (WDException e1) {
      }
    }


  public int getFirstIndex()
  {
    return (int) Math.round(scroller.getVerticalScrollBar().getValue()/(double)getRowPixelHeight());
  }

  private int getRowCountTotal()
    {
        int totalLignes = recordCount;
        if (newRow != null)
             totalLignes++;
        if (isEditable() && saisieEnCascade)
            totalLignes++;
         return totalLignes;
    }

    private IndexedListRow createRow(int position, WDObjet val)
    {
        IndexedListRow ldr = tableModel.createRow(getColumnLabels(),position, val);
        return ldr;
    }

    private String[] getColumnLabels()
    {
        String[] libellesColonnes = new String[columns.size()];
        int indice = 0;
        for (ColumnBase column : (Collection<ColumnBase>) columns.values())
        {
            ColumnBinding fl = column.getBinding();
            if (fl != null && fl.isEnabled())
            {
                libellesColonnes[indice] = fl.getValue().getString();
            }
            else
                libellesColonnes[indice] = "";
            indice++;
        }
        return libellesColonnes;
    }

    private void commitNewRow() {
      // Writes the pending row to the source by copying each value into its enabled bound column
      // by column order and adding with option 64. On success the row shows the stored values and
      // gets a position, and the count grows. The pending state is always cleared, even when the
      // table is not ready or the add fails.
      if (newRowInserted && newRow!=null) {
            if (table.getCellEditor()!=null) {
               table.getCellEditor().stopCellEditing();
               setLigneEditee(-1);
            }
         if (ready) {
            int i=0;
            for (ColumnBase column : (Collection<ColumnBase>) columns.values()) {
               ColumnBinding fl=column.getBinding();
               if (fl!=null) {
                if (fl.isEnabled()) {
                  fl.getColumn().setValeur(newRow.getValue(i));
                }
               }
               i++;
            }
          boolean c;
            c=source.ajouter(64);
            if (c) {
              newRow.setValues(getColumnLabels());
               newRow.setPosition(source.sauvegarderPosition(currentRubrique));
               recordCount++;
            }
         }
      }
      newRowInserted=false;
      newRowIndex=-1;
      newRow = null;
   }

   @Override
   public void tableEnregistre() {
      commitNewRow();
      commitEditedRow();
   }

   private void commitEditedRow() {
      // Writes editedRow back to the source. A row with a saved position is restored and modified;
      // a row with position -1 is added, and in cascade mode a fresh empty entry row follows. On
      // success the row shows the stored values, and editedRow is cleared either way.
      modified=false;
       if (editedRow!=null && editedRow.isIndexed()) {
         if (table.getCellEditor()!=null) {
            table.getCellEditor().stopCellEditing();
          setLigneEditee(-1);
         }
          int status=editedRow.getPosition();
             boolean ajout=false;
             if (status!=-1) {
                source.restaurerPosition(status, 2);
            }
           else
           ajout=true;
           int i=0;
           for (ColumnBase column : (Collection<ColumnBase>) columns.values()) {
              ColumnBinding fl=column.getBinding();
         if (fl!=null) {
               if (fl.isEnabled()) {
             fl.getColumn().setValeur(editedRow.getValue(i));
                }
              }
              i++;
           }
           if (ajout) {
              boolean c=source.ajouter(64);
              if (c) {
               editedRow.setValues(getColumnLabels());
                  editedRow.setPosition(source.sauvegarderPosition(currentRubrique));
                  recordCount++;
                  if (isEditable() && saisieEnCascade)
                  {
                      ajouterLigneVide();
                      displayedRowCount++;
                  }
               }
           }
           else {
              boolean c=source.modifier(0L, 0);
              if (c)
               editedRow.setValues(getColumnLabels());
            }
         editedRow=null;
         editedRecordIndex=-1;
           }
   }

   public void sortieSaisieLigne() {
   // On leaving a row, saves the edited row only when saving on row exit is on and something
   // changed.
   super.sortieSaisieLigne();
    if (saveOnRowExit) {
       if (modified) {
            commitEditedRow();
       }
      }
   }

   public void entreeSaisieLigne() {
        // On entering a row for editing, makes it the edited row with its absolute index, skipping
        // the pending new row. The previous edited row's position is released here when that row
        // has already left the window, since removeEdgeRows kept it.
        super.entreeSaisieLigne();
      if (getLigneEditee()!=-1) {
         int pos=getFirstIndex();
         if (pos+getLigneEditee()==newRowIndex)
             return;
         if (editedRow!=null && (editedRecordIndex- pos>displayedRowCount
               || editedRecordIndex- pos<0))
            setRecordPosition(new Integer(editedRow.getPosition()));
         editedRow=(IndexedListRow) tableModel.getRow(getLigneEditee());
         editedRecordIndex= getLigneEditee()+getFirstIndex();
      }
   }

   @Override
   public void modification() {
      super.modification();
      modified = true;
   }

   /**
    * Message keys looked up by index: 0 for out-of-range numbers, 1 and 2 for the empty-table
    * title and text, 3 as the display-list separator, 4 for source errors, 5 to 8 for unknown
    * display states, 6 and 9 as display keywords, and 10 for invalid rows in get.
    */
   private static String[] messages2 = {
           xorToString(toXorChars("")), xorToString(toXorChars("")),
            xorToString(toXorChars("")), xorToString(toXorChars("")),
            xorToString(toXorChars("")),
           xorToString(toXorChars("")), xorToString(toXorChars("")),
            xorToString(toXorChars("")), xorToString(toXorChars("")),
           xorToString(toXorChars("")), xorToString(toXorChars(""))};

   /**
    * Static accessors through which the listener classes read and change this table's private
    * state.
    */
   static boolean isAddingRow(WDTableFichier param) {
      return param.addingRow;
   }

   static int[] getSelectedRows(WDTableFichier param) {
      return param.selectedRows;
   }

   static int[] setSelectedRows(WDTableFichier param, int[] x) {
      return (param.selectedRows = x);
   }

   static FichierHyperFile getSource(WDTableFichier param) {
      return param.source;
   }

   static void clearSelectedRange(WDTableFichier param, int x, int y) {
      param.removeSelectedRange(x,y);
   }

   static int setExtraVisibleRows(WDTableFichier param, int x) {
      return (param.extraVisibleRows = x);
   }

   static int getRowHeight(WDTableFichier param) {
      return param.getRowPixelHeight();
   }

   /**
    * Returns the value from before the increment.
    */
   static int incrementExtraVisibleRows(WDTableFichier param) {
      return param.extraVisibleRows++;
   }

   static int getTotalRowCount(WDTableFichier param) {
      return param.getRowCountTotal();
   }

    static boolean setAddingRow(WDTableFichier param, boolean x) {
        return (param.addingRow = x);
    }


    static boolean isFilterOnSource(WDTableFichier param) {
        return param.filterOnSource;
    }

    static boolean isScrollEventsEnabled(WDTableFichier param) {
        return param.scrollEventsEnabled;
    }

    static void onScroll(WDTableFichier param, JScrollBar x, int i, int n) {
        param.handleScroll(x, i, n);
    }

    static void updateSelection(WDTableFichier param, int x) {
        param.refreshSelection(x);
    }

    static int getDisplayedRowCount(WDTableFichier param) {
        return param.displayedRowCount;
    }

    static int removeRows(WDTableFichier param, int x, boolean y) {
        return param.removeEdgeRows(x, y);
    }

    static int getRecordCount(WDTableFichier param) {
        return param.recordCount;
    }

    static Column getCurrentRubrique(WDTableFichier param) {
        return param.currentRubrique;
    }

    static Timer getRefreshTimer(WDTableFichier param) {
        return param.refreshTimer;
    }

    static Timer setRefreshTimer(WDTableFichier param, Timer x) {
        return (param.refreshTimer = x);
    }

    /**
     * The long is narrowed to int by the compound assignment.
     */
    static int addRecordCount(WDTableFichier param, long x) {
        return (param.recordCount += x);
    }

    static int setRecordCount(WDTableFichier param, int x) {
        return (param.recordCount = x);
    }

    static int increaseRecordCount(WDTableFichier param, int x) {
        return (param.recordCount += x);
    }

   /**
    * Turns the text into a char array; strings shorter than two characters have their first
    * character xored with 49 first.
    */
   private static char[] toXorChars(String chaines) {
      char[] chain = chaines.toCharArray();
      if (chain.length < 2)
         chain[0] ^= 49;
      return chain;
   }

   private static String xorToString(char[] chain) {
      // Xors each character with a key chosen by its position modulo 5 (80, 124, 108, 20, 49) and
      // returns the interned string.
      int length = chain.length;
      for (int i = 0; i < length; i++) {
         switch (i % 5)
         {
         case 0 :
            chain[i] ^= 80;
            break;
         case 1 :
            chain[i] ^= 124;
            break;
         case 2 :
            chain[i] ^= 108;
            break;
         case 3 :
            chain[i] ^= 20;
            break;
         default :
            chain[i] ^= 49;
         }
      }

      return new String(chain).intern();
   }
}
