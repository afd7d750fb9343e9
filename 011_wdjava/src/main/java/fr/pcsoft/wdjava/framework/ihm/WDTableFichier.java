/*
 * Shows the records of a data file in a Swing table without loading them all: only the rows that
 * fit the viewport are held in the table model, and each row keeps a saved file position. The
 * vertical scroll bar is sized as if every record were present (countRows() times the row height),
 * so getFirstIndex turns its value into an absolute record index. Scroll events come back through
 * handleScrollBar, which removes rows at one edge and refills them by returning to an edge row's
 * saved position and navigating the file with rd as key. Selection (selectedIndexes), a pending
 * unsaved row (newRow) and the edited row (editingLine) are tracked by absolute index so they
 * survive rows leaving the view. setSourceRemplissage must run before fillTable, and the static
 * accessors at the end let helper classes in the package read and change this private state.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.Requete;
import fr.pcsoft.wdjava.framework.hf.link.TableLink;
import fr.pcsoft.wdjava.framework.ihm.table.ObjectTableRow;
import fr.pcsoft.wdjava.framework.ihm.table.TableModelRow;
import fr.pcsoft.wdjava.framework.ihm.table.TableRow;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class WDTableFichier extends WDTable {
	
	/**
	 * File being browsed; it is null after setFichierParcouru("") and before setSourceRemplissage,
	 * and listeAffiche(int) then only resets the display.
	 */
	private FichierHyperFile dataFile;
	
	/**
	 * Column passed as the key to every navigation, search, filter and delete call; fillTable
	 * resolves it from fileSettings[0] only while it is null.
	 */
	private Colonne rd;
	
	/**
	 * When set, every row built by createRow carries this column's value, and getValeur returns
	 * that value instead of a line number.
	 */
	private Colonne rm;
	
	/**
	 * Record count from getNbEnregFichierParcouru, adjusted by adds and deletes; timer actions may
	 * also change it through the static accessors.
	 */
	private int nbRecords = 0;
	
	private boolean sourceFlag = false;
	
	/**
	 * Navigation direction; fillRows walks the opposite way when it prepends rows.
	 */
	private boolean ascending = true;
	
	/**
	 * Zero-based absolute indexes of selected records, needed because rows outside the view do not
	 * exist in the JTable; binarySearch in supprimerSelection and removeSelectedRange relies on
	 * the array staying sorted.
	 */
	private int[] selectedIndexes = new int[0];
	private boolean lineAdded = false;
	
	/**
	 * Number of rows now in the table model; addRow, insertRow and removeRow keep it in step with
	 * the model.
	 */
	private int nbVisibleRows = 0;
	
	/**
	 * Added to the JTable row count by getNbLigneVisible; only the static accessors change it.
	 */
	private int nbHiddenRows = 0;
	
	/**
	 * Row being edited and its absolute index, kept so get() and commitEditingRow still reach it
	 * after it has scrolled out of view.
	 */
	private ObjectTableRow editingLine = null;
	private int editingIndex = -1;
	
	/**
	 * modified is set by modification(), and saveOnExit by setEnregistrementSortieLigne;
	 * sortieSaisieLigne commits only when both are true.
	 */
	private boolean modified = false;
	private boolean saveOnExit = false;

	/**
	 * A row added or inserted but not yet written to the file; at most one exists, because every
	 * add and insert method returns early while newRow is set. newRowDisplayed tells whether it is
	 * in the model now.
	 */
	private int newRowIndex = -1;
	private ObjectTableRow newRow = null;
	private boolean newRowDisplayed = false;	
	
	/**
	 * Slot 0 holds the browse column name, slot 2 the value column name and slot 3 the filter
	 * expression; slot 1 is only stored.
	 */
	private String[] fileSettings = new String[4];
	
	/**
	 * Cleared by seekPosition while it moves the scroll bar itself, and read by helpers through
	 * isScrollingOf.
	 */
	private boolean scrolling = true;
	/**
	 * Timer started by getNbEnregFichierParcouru while a count is still being computed; it is
	 * stopped before each new count.
	 */
	private Timer timer = null;
	
	/**
	 * False when no browse column could be resolved; fillRows, handleScrollBar, scrollOneRow and
	 * rechercheValeur then do nothing, and get() reports an error.
	 */
	private boolean ready = true;
	/**
	 * Set by fillTable; setters redisplay only after this, and init() is skipped from then on.
	 */
	private boolean opened = false;
	
	public WDTableFichier() {
		super();
		// Key handling for the table is delegated to a helper that receives this instance.
		jTable.addKeyListener(new TableFichierKeyAdapter(this));
	}
		
	/**
	 * Opens the file at once but keeps the column names and filter as strings; fillTable resolves
	 * them later. Errors are displayed instead of thrown, and a failed open leaves the settings
	 * unchanged.
	 */
	protected void setSourceRemplissage(String name,String rd, String rf, String rm,boolean ascendant,String filtre, boolean sourceFlag) {
	  try {
	  	dataFile = WDAPIHF.getFichierSansCasseNiAccent(name);
	  	if (!dataFile.ouvrir("",3)) {
	  		throw new WDException(WDAPIHF.hErreurInfo(1070).getString(),WDAPIHF.hErreurInfo(1089).getString(),true);
		  }
	  	fileSettings[0] = rd;
	  	fileSettings[1] = rf;
	  	fileSettings[2] = rm;
	  	fileSettings[3] = filtre;
	  	this.sourceFlag = sourceFlag;
	  	this.ascending = ascendant;
	  	sortAscending = ascendant;
	  } catch (WDException e) {
	  	if (e.getMessageDetail() != null) {	  		
	  		WDAPIJava.afficherErreur(WDMSG.getMessage(messages[5],getNom().getString(),e.getMessage()),e.getMessageDetail());
	  	} else {
	  		WDAPIJava.afficherErreur(WDMSG.getMessage(messages[5],getNom().getString(),e.getMessage()));
	  	}
	  }
	}

	/**
	 * Builds the first display: it drops any pending new row, empties the model, runs a query once
	 * if needed, resolves rd and rm, applies the filter, checks every column link, counts records,
	 * sizes the scroll bar and fills the visible rows starting from the first record.
	 */
	void fillTable() {
		opened = true;
		if (newRow != null) {
			newRowDisplayed = false;
			newRowIndex = -1;
			newRow = null;			
		}
		try {
		  while (jTable.getRowCount() > 0) {
		  	tableModel.removeLine(0);
		  }
		  if (ready) {
		  	// A query source is executed only once; later calls reuse its result.
		  	if (dataFile.isRequete() && !((Requete)dataFile).isExecuted()) {
		  		((Requete)dataFile).execute("",0,null);
		  	}
		  	// rd is resolved only while null, so setRubriqueParcourue sets it to null to force
		  	// this step again.
		  	if (rd == null) {
		  		if (fileSettings[0].equals("")) {
		  			rd = dataFile.getRubriqueParDefaut();
		  		} else {
		  			rd = dataFile.getRubriqueExistante(fileSettings[0]);
		  		}
		  	}
		  	if (rm == null && !fileSettings[2].equals("")) {
		  		rm = dataFile.getRubriqueExistante(fileSettings[2]);
		  	}
		  	if (!fileSettings[3].equals("")) {
		  		dataFile.filtrerParCle(rd,2,new String[] {fileSettings[3]});
		  	}
	    	TableLink tl;
	    	Colonne cl;
	    	// A link whose target column cannot be found is disabled instead of failing the fill;
	    	// search and sort are allowed only when the target column is a key.
	    	for (ColumnOptions co:(Collection<ColumnOptions>)columns.values()) {
	    		if ((tl = co.getTableLink()) != null) {
	    			try {
	    				cl = tl.findTargetColumn();
	    				co.setAvecRecherche(cl.isCle()); 
	    				co.setTriable(cl.isCle());
	    				tl.setEnabled(true);
	    			} catch (WDException e) {
	    				tl.setEnabled(false); 
	    			}
	    		}
	    	}
	      // The count must come before sizing the bar; with 250 records, a row height of 20 and no
	      // extra rows, the maximum becomes 5000.
	      nbRecords  = (int)getNbEnregFichierParcouru();
	      scrollPane.getVerticalScrollBar().setMaximum(countRows() * jTable.getRowHeight());
	      // Positions the file on rd in the current direction so that fillRows can append from
	      // that record downward.
	      dataFile.lireEnregistrement(rd,ascending,true,0);
	      fillRows(true,true);
	      ready = true;
		  } 
	    // The JTable holds only the displayed rows, so the bar is switched to always visible when
	    // there are more records than rows shown; only the as-needed policy is changed.
	    if (scrollPane.getVerticalScrollBarPolicy() == ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED && nbRecords > jTable.getRowCount()) {
	    	scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
	    }
		  scrollPane.getVerticalScrollBar().addAdjustmentListener(new TableScrollListener(this));
		  if (jTable.getRowCount() > 0) {
		  	jTable.setRowSelectionInterval(0,0);
		  }
		} catch (WDException e) {
	  	if (e.getMessageDetail() != null) {
	  		WDAPIJava.afficherErreur(WDMSG.getMessage(messages[5],getNom().getString(),e.getMessage()),e.getMessageDetail());
	  	} else {
	  		WDAPIJava.afficherErreur(WDMSG.getMessage(messages[5],getNom().getString(),e.getMessage()));
	  	}
		}
	}
	
	/**
	 * Once the table has been filled, the base initialisation is not run again.
	 */
	public void init() {
		if (opened) {
			return;
		}
		super.init();
	}
	
	public void ajouterEcouteurSelection() {
	}
	
	protected DefaultListSelectionModel creerModeleSelection() {
		return new TableFichierSelectionModel(this);
	}
	
	/**
	 * Uses a custom viewport and scroll pane, with a click listener on the viewport, all bound to
	 * this table.
	 */
	protected JScrollPane creerScroller() {
		JScrollPane pane;
		pane = new TableFichierScrollPane(this);
		JViewport vport = new TableViewport(this);
		vport.addMouseListener(new TableClickListener(this));
		pane.setViewport(vport);
		pane.setViewportView(jTable);
		return pane;
	}

	protected void setEnregistrementSortieLigne(boolean enregistrer) {
		saveOnExit = enregistrer;
	}
	
	/**
	 * Selects a record by one-based position. A visible record is selected in place; one among the
	 * last nbVisibleRows is stored in selectedIndexes and the bar goes to its end; any other is
	 * scrolled to the top of the view and row 0 is selected. Example: 100 records, 10 visible,
	 * first index 0, value 50 gives index 49, which is under 90, so the bar moves to 49 row
	 * heights.
	 */
	public void setValeur(WDObjet wo) {
		// Open editing is stopped before the selection changes so the edited value is not lost.
		if (jTable.getCellEditor() != null) {
			jTable.getCellEditor().stopCellEditing();
		}
		int position = wo.getInt();
		selectedIndexes = new int[0];
		jTable.clearSelection();
		if (position > 0 && position <= nbRecords) {
			position--;
			int firstIdx = getFirstIndex();
			if (position >= firstIdx && position < firstIdx + nbVisibleRows) {
				setSelectionParProgrammation(true);
				jTable.setRowSelectionInterval(position - firstIdx,position - firstIdx);
				setSelectionParProgrammation(false);
			} else {
				// The row is not in the model yet, so its index is stored to be turned into a view
				// selection after the refill.
				if (position >= nbRecords - nbVisibleRows) {
					selectedIndexes = new int[1] ;
					selectedIndexes[0] = position;
					scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMaximum());
				} else {
					scrollPane.getVerticalScrollBar().setValue(position * rowHeight());
					setSelectionParProgrammation(true);
					jTable.setRowSelectionInterval(0,0);
					setSelectionParProgrammation(false);
				}
			}
		} else {
			// An out-of-range position clears the selection and all editing state.
			setSelectionParProgrammation(true);
			editingActive = false;
  		setLigneEditee(-1);
  		editedColumn = -1;
			jTable.clearSelection();
			setSelectionParProgrammation(false);
		}
	}

	/**
	 * With a value column, returns the edited value of the first selected record, read through
	 * get(), or an empty string on failure; otherwise returns the one-based line number, or -1
	 * when nothing is selected.
	 */
	public WDObjet getValeur() {
		if (rm != null) {
			if (selectedIndexes != null && selectedIndexes.length > 0) {
				try {
					return ((TableModelRow)get(selectedIndexes[0] + 1)).getEditedValue();
				} catch (WDException e) {
				}
			}
			return new WDChaine();
		} else {
			if (selectedIndexes != null && selectedIndexes.length > 0) {
				return new WDEntier(selectedIndexes[0] + 1);
			} else {
				return new WDEntier(-1);
			}
		}
	}
				
	public boolean isMemoire() {
		return false;
	}
	
	/**
	 * Stripe colours depend on the absolute index of view row 0, so the stripes follow the records
	 * while scrolling. Example: with first index 3, view row 0 is record 3, so the even-row
	 * request returns the odd colour.
	 */
	public Color getCouleurFondLignePaire() {
		if (getFirstIndex() % 2 != 0) {
			return super.getCouleurFondLigneImpaire();
		} else {
			return super.getCouleurFondLignePaire();
		}
	}

	public Color getCouleurFondLigneImpaire() {
		if (getFirstIndex() % 2 == 0) {
			return super.getCouleurFondLigneImpaire();
		} else {
			return super.getCouleurFondLignePaire();
		}
	}
	
	public Color getCouleurLignePaire() {
		if (getFirstIndex() % 2 != 0) {
			return super.getCouleurLigneImpaire();
		} else {
			return super.getCouleurLignePaire();
		}
	}

	public Color getCouleurLigneImpaire() {
		if (getFirstIndex() % 2 == 0) {
			return super.getCouleurLigneImpaire();
		} else {
			return super.getCouleurLignePaire();
		}
	}
	
	/**
	 * Every change of browse column resets the display and clears rd; if the name cannot be
	 * resolved, ready becomes false and later fills do nothing.
	 */
	public void setRubriqueParcourue(String nomRd) {
		resetState();
		fileSettings[0] = nomRd;
  	rd = null;
  	if (dataFile != null) {
    	boolean direction = nomRd.startsWith("");
    	if (direction) {
    		nomRd = nomRd.substring(1,nomRd.length());
    	}
    	if (!nomRd.equals("")) {
    		ascending = !direction;
    		rd = dataFile.getRubriqueOuParDefaut(nomRd);
    		// The redisplay happens only after the first fill; before that fillTable does it.
    		if (rd != null && opened) {
    			listeAffiche("");
    		}
    	}
		}
  	if (rd == null) {
  		ready = false;
  	}
  
  }
  
  /**
   * Returns the resolved column name when there is one, else the stored name.
   */
  public WDChaine getRubriqueParcourue() {
  	String nomRubriqueParcourue = "";
  	if (rd != null) {
  		nomRubriqueParcourue = rd.getNomRubrique();
  	} else {
	  	if (fileSettings != null) {
	  		nomRubriqueParcourue = fileSettings[0];
	  	}
  	}
  	if (!ascending) {
  		nomRubriqueParcourue = "" + nomRubriqueParcourue;
  	}
    return new WDChaine(nomRubriqueParcourue);
  }
  
	/**
	 * Resets the display, stores the name and resolves rm; rd is cleared too, so it must be
	 * resolved again before rows can be shown.
	 */
	public void setRubriqueMemorisee(String nomRm) {
		resetState();
		fileSettings[2] = nomRm;
  	rd = null;
  	if (dataFile != null && !nomRm.equals("")) {
  		rm = dataFile.getRubriqueOuParDefaut(nomRm);
  		if (rm != null && opened) {
  		}
  	}
  }
  
  public WDChaine getRubriqueMemorisee() {
  	String nomRubriqueMemoire = "";
  	if (fileSettings != null) {
  		nomRubriqueMemoire = fileSettings[2];
  	}
    return new WDChaine(nomRubriqueMemoire);
  }

  /**
   * Replaces the browsed file. The name is lowercased and stripped of accents, the stored column
   * names and filter are applied to the new file, and every column link is pointed at it. Unlike
   * setSourceRemplissage, a failed open throws.
   */
  public void setFichierParcouru(String nomFichier) {
    resetState();
    if (!nomFichier.equals("")) {
      dataFile = WDAPIHF.getFichierSansCasseNiAccent(WDAPIChaine.supprimerAccent_fast(nomFichier.toLowerCase()));
      if (!dataFile.ouvrir("",3)) {
        throw new WDException(WDAPIHF.hErreurInfo(1070).getString(),WDAPIHF.hErreurInfo(1089).getString(),true);
      }
      rm = dataFile.chercherRubrique(fileSettings[2]);
      rd = dataFile.chercherRubrique(fileSettings[0]);
      // Without a browse column the table stays unusable (ready false) and no link is updated.
      if (rd == null) {
      	ready = false;
      	return;
      }
      String filtre = fileSettings[3];
      if (filtre != null && !filtre.equals("")) {
      	dataFile.filtrerParCle(rd,2,new String[] {filtre});
      }
      ready = true;
    	TableLink tl;
    	Colonne cl;
    	for (ColumnOptions co:(Collection<ColumnOptions>)columns.values()) {
    		if ((tl = co.getTableLink()) != null) {
    			try {
    				// Each link gets both its source and its target set to the new file; a link
    				// whose target column no longer exists is disabled.
    				nomFichier = WDAPIChaine.supprimerAccent_fast(nomFichier.toLowerCase());
    				tl.setSourceColumn(nomFichier);
    				tl.setTargetFile(nomFichier);
    				cl = tl.findTargetColumn();
    				co.setAvecRecherche(cl.isCle()); 
    				co.setTriable(cl.isCle());
    				tl.setEnabled(true);
    			} catch (WDException e) {
    				tl.setEnabled(false); 
    			}
    		}
    	}
      if (opened) {
        listeAffiche("");
      }
    } else {
    	dataFile = null;
    	ready = false;
    }
  }
  
  public WDChaine getFichierParcouru() {
  	String nomFichierParcouru = "";
  	if (dataFile != null) {
  		nomFichierParcouru = dataFile.getNomFichier();
  	} 
    return new WDChaine(nomFichierParcouru);
  }
  
	/**
	 * Joins the target column name of each column with '|', in column order; an unlinked column
	 * gives an empty segment, and a link that cannot be resolved gives its stored target name.
	 * Example: three columns, the middle one unlinked, give "A||C".
	 */
	public WDChaine getRubriqueAffichee() {
		StringBuffer buf = new StringBuffer();
		int i = 0;
		for (ColumnOptions co:(Collection<ColumnOptions>)columns.values()) {
			if (i > 0) buf.append('|');
			i++;
			TableLink link = co.getTableLink();
			if (link != null) {
				try {buf.append(link.findTargetColumn().getNomRubrique());} catch (WDException e) {buf.append(link.getTargetColumn());}
			}
		}
		return new WDChaine(buf.toString());
	}
	
	/**
	 * Names are matched to columns by position, and i advances for unlinked columns too, so a name
	 * at a column without a link is skipped. Linked columns beyond the list get an empty target.
	 */
	public void setRubriqueAffichee(String colonnes) {
		resetState();
		String[] columnNames = colonnes.split(messages[9]);
		int i = 0;
		for (ColumnOptions co:(Collection<ColumnOptions>)columns.values()) {
			TableLink link = co.getTableLink();
			if (link != null) {
				if (i < columnNames.length) {
					link.setTargetColumn(columnNames[i]);
				} else {
					link.setTargetColumn("");
				}
			}
			i++;
		}
		if (opened) {
			listeAffiche("");
		}
	}
  
	
	/**
	 * The expression is always stored, but it is applied only after the first fill with a file and
	 * a browse column; an empty expression turns the filter off, and the list is then redisplayed
	 * from the top.
	 */
	public void setFiltre(String expression) {
		if (fileSettings != null) {
			fileSettings[3] = expression;
		}
		if (opened && dataFile != null && rd != null) {
			if (expression.equals("")) {
				dataFile.desactiverFiltre();
			} else {
				dataFile.filtrerParCle(rd,2,new String[] {expression});
			}
			listeAffiche("");
		}		
	}
	
	
	public WDChaine getFiltre() {
		String expression = "";
		if (fileSettings != null) {
			expression = fileSettings[3];
		}
		return new WDChaine(expression);
	}
	
	public void raz(boolean definitif) {
	}
		
	/**
	 * getOccurrence counts only file records, getNbLigne adds the pending row, and getNbElement
	 * also adds the empty row when it is enabled.
	 */
	public WDEntier getOccurrence() {
		return new WDEntier(nbRecords);
	}
	
	public int getNbElement() {
		return countRows();
	}
	
	public int getNbLigne() {
		int nb = nbRecords;
		if (newRow != null) {
			nb++;
		}
		return nb;
	}
	
	public int getNbLigneVisible() {
		return jTable.getRowCount() + nbHiddenRows;
	}
	
	public int getNbLigneAffichee() {
		return jTable.getRowCount();
	}
	
	/**
	 * Moves the view to the current file record. The relative position is treated as a share of
	 * 1000 and scaled to a record index; for example 500 with 200 records gives 100, then 99 when
	 * ascending. When first is true, the key is first switched to rd.
	 */
	private void seekPosition(boolean first) {
		if (first) {
			dataFile.changerCle(rd,0);
		}
		int position = dataFile.getPositionRelative(rd,1041);
		if (!ascending) {
			position = 1000 - position;
		}
		if (position > -1) {
			position = position * nbRecords/1000;
			if (ascending) {
				position--;
			} else {
				position++;
			}
			// A scaled value under 1000 is replaced by an exact count: the code walks backward
			// from the saved position to the file boundary, counts the steps, then goes back to
			// the saved position.
			if (position < 1000) {
				int nbPos = dataFile.sauvegarderPosition(rd);
				int i = 0; 
				dataFile.naviguerEnregistrements(rd,!ascending,true,1,0);
				while (!dataFile.isFinFichier()) {
					i++;
					dataFile.naviguerEnregistrements(rd,!ascending,true,1,0);
				}
				position = i;
				WDAPIHF.hRetourPosition(nbPos);
			} 
			
			// Near the end the bar goes to its maximum and the target row is selected after the
			// refill; for an estimate, y is found by counting forward to the end of the file.
			if (position + nbVisibleRows > nbRecords) {
				int y = nbRecords - 1;
				if (position >= 1000) {
					while (true) {
						dataFile.naviguerEnregistrements(rd,ascending,true,1,0);
						if (dataFile.isFinFichier()) {
							break;
						}
						y--;
					}
				} else {
					y = position;
				}
				scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMaximum());
				int selection = y - getFirstIndex();
				if (selection >= 0 && jTable.getRowCount() > selection) {
					jTable.setRowSelectionInterval(selection, selection);
				}
			} else {
				// Elsewhere, rows are rebuilt from the current record before the bar moves, and
				// scrolling is cleared while the value is set so helpers can tell this move from a
				// user scroll.
				removeRows(nbVisibleRows,true);
				fillRows(true,true);
				scrolling = false;
				scrollPane.getVerticalScrollBar().setValue(position * rowHeight());
				scrolling = true;
				if (jTable.getRowCount() > 0) {
					jTable.setRowSelectionInterval(0,0);
				}
			}
		}
	}
	
	/**
	 * Returns the record count. For files managed by HF, the previous timer is stopped. A query
	 * that can report its count gives it now, or starts a 300 ms refresh timer when the count is
	 * not yet positive; a query that cannot report starts a 100 ms fill timer and returns 0. Other
	 * files are counted directly, or by a virtual move; a result of 1000 or more also starts a
	 * timer. Remote errors are reported and give 0.
	 */
	private long getNbEnregFichierParcouru(){
		if (dataFile == null) {
			return 0;
		}
		if (dataFile.isGereeParHF()) {
	    if (timer != null) {
	    	timer.stop();
	    	timer = null;
	    }
	    // The caller overwrites nbRecords with the returned value, so what is set here lasts only
	    // until this method returns.
	    nbRecords = 0;
	    try {
  	    if (dataFile.isRequete()) {  				
  	    	if (dataFile.getConnexionRMI().isCanGiveNbEnrWhileFilling(dataFile.getIdFichier())) {
  	    		long lNbEnregistrements = dataFile.getConnexionRMI().getNbEnrWhileFilling(dataFile.getIdFichier());
  	    		if (lNbEnregistrements > 0) {
  	    			nbRecords = (int)lNbEnregistrements;
  	    		} else {
  	    			timer = new Timer(300,new TableFichierRefreshAction(this));
  	            timer.start();
  	    		}
  	    		// A count that is not positive is returned as its absolute value while the refresh
  	    		// timer finishes the job.
  	    		return Math.abs(lNbEnregistrements);
  	    	} else {
  	    		timer = new Timer(100,new TableFichierRemplissage(this));
            timer.start();
            return 0;
  	  		}
      	} else {
      		if (!dataFile.getConnexionRMI().isNbEnrNeedParse(dataFile.getIdFichier(),rd.getIdRubrique())) {
      			return dataFile.compterEnregistrements(0,"",null,true);
      		} else {
      			long nbCalcule = dataFile.getConnexionRMI().tableVirtualMove(dataFile.getIdFichier(),rd.getIdRubrique(),1000,2);
      			if (nbCalcule < 1000) {
      				return Math.max(0,nbCalcule);
            } else {
      				timer = new Timer(300,new TableFichierTimerAction(this));
      				timer.start();
      				return nbCalcule;
      			}      			
      		}    		
      	}
		  } catch (RemoteException e) {
			  WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(),e);
		  } catch (WDSerializableException e) {
			  WDAPISQL.erreurJNI(e);
		  }  
	    return 0;
		} else {
    	return dataFile.compterEnregistrements(0,"",null,true);
    }
	}
	
	/**
	 * Returns a model for a one-based line. A visible line wraps its model row; the line last
	 * returned is reused; any other line is read by going to the first record and navigating
	 * lineNumber steps, which gives a detached row with index -1. The result becomes editingLine,
	 * so values set through it are written by commitEditingRow.
	 */
	public WDObjet get(int lineNumber) {
		// With no records, or when not ready, the error is shown but the lookup still goes on.
		if (nbRecords == 0 || !ready) {
  		WDAPIJava.afficherErreur(WDMSG.getTexte(messages[7]) + "\n"
					+ WDMSG.getMessage(messages[8]
					,getNom().getString()
					,"" + lineNumber));
		}
		if (lineNumber > 0 && lineNumber <= countRows()) {
      TableModelRow model = null;
      lineNumber--;
      int firstIdx = getFirstIndex();
      if (lineNumber >= firstIdx && lineNumber < firstIdx + nbVisibleRows) {
      	model = new TableModelRow(this,lineNumber + 1,tableModel.getLine(lineNumber - firstIdx));
      } else if (lineNumber == editingIndex && editingLine != null) {
      	model = new TableModelRow(this,lineNumber + 1,editingLine);
      } else {
      	dataFile.lireEnregistrement(rd,ascending,true,0);
      	if (lineNumber > 0) {
      		dataFile.naviguerEnregistrements(rd,ascending,true,lineNumber,0);
      	}
      	if (!dataFile.isFinFichier()) {
      		TableRow lineHF1 = null;
      		ObjectTableRow lineHF2;
        	if (rm != null) {
        		lineHF2 = createRow(-1,rm.getValeur());
        	} else {
        		lineHF2 = createRow(-1,(WDObjet)null);
        	}
        	model = new TableModelRow(this,lineNumber + 1,lineHF2);
      	}
      }
      if (model != null) {
      	editingIndex = lineNumber; 
      	editingLine = (ObjectTableRow)model._getLigneTable();
      	return model;
      } else {
      	// Brings the index back to one-based for the error message below.
      	lineNumber++; 
      }
		}
  	WDAPIJava.afficherErreur(WDMSG.getMessage(messages[6]
				,"" + lineNumber
				,getNom().getString()));
  	return null;
	}
	
	public void ajouterLigneVirtuelle() {
	}
	
	/**
	 * Only when editing in the last visible row with more records below: editing stops, the bar
	 * moves down one row, and editing starts again later at the same view row, which by then holds
	 * the next record.
	 */
	public void selectionnerCelluleLigneSuivante(KeyEvent e) {
		if (jTable.getEditingRow() < nbVisibleRows - 1) {
			super.selectionnerCelluleLigneSuivante(e);
			return;
		}
		// Example: editing view row 9 with first index 90 and 100 records gives 99, which is under
		// 100, so the move goes on; at first index 91 the key is consumed.
		if (jTable.getEditingRow() + getFirstIndex() >= nbRecords) {
			e.consume();
			return;
		}
		int[] row = new int[] {jTable.getEditingRow()};
		int[] col = new int[] {jTable.getSelectedColumn()};
		if (col[0] == -1) {
			col[0] = jTable.getEditingColumn();
			if (col[0] == -1) {
				e.consume();
				return;
			}
		}
		if (jTable.getCellEditor() != null) {
  		jTable.getCellEditor().stopCellEditing();
  	}
		scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getValue() + rowHeight());
		// Deferred so the refill caused by the scroll finishes before the cell editor opens.
		SwingUtilities.invokeLater(new TableEditRunnable(this,row,col));
		if (e != null) {
			e.consume();
		}
	}
	
	/**
	 * Upward counterpart: it acts only when editing view row 0 while the view is not at the first
	 * record.
	 */
	public void selectionnerCelluleLignePrecedente(KeyEvent e) {
		if (jTable.getEditingRow() != 0 || getFirstIndex() == 0) { 
			super.selectionnerCelluleLignePrecedente(e);
			return;
		}
		int row = jTable.getEditingRow();
		int[] col = new int[] {jTable.getSelectedColumn()};
		if (col[0] == -1) {
			col[0] = jTable.getEditingColumn();
			if (col[0] == -1) {
				e.consume();
				return;
			}
		}
		jTable.getCellEditor().stopCellEditing();
		scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getValue() - rowHeight());
		SwingUtilities.invokeLater(new WDTableFichierEdition(this,row,col));
		if (e != null) {
			e.consume();
		}
	}
	public void selectionnerDerniereLigne(KeyEvent e) {
	}

	public void selectionnerPremiereLigne(KeyEvent e) {
	}
	boolean isFirstRow(int position) {
		return position == 0 && getFirstIndex() == 0;
	}
  
	/**
	 * The new line always goes after the last record (index nbRecords). If all records fit, it is
	 * inserted in the model now; otherwise the bar is enlarged and moved to the end, and fillRows
	 * puts it in when its index comes into view. Any exception gives false.
	 */
	public boolean ajouterElement(String element) {
		boolean ok = true;
		if (newRow != null) {
			return ok;
		}
		try {
			JScrollBar sc = scrollPane.getVerticalScrollBar();
			String[] line = construitLigne(element);
			newRow = tableModel.createLine(line,-1,null);
			newRowIndex = nbRecords;
			if (nbRecords < getNbLigneVisible()) {
				insertRow(newRowIndex,newRow);
				newRowDisplayed = true;
			} else {
				sc.setMaximum(countRows() * rowHeight());
				sc.setValue(sc.getMaximum());
			}
			int selection = newRowIndex - getFirstIndex();
			jTable.setRowSelectionInterval(selection,selection);
		} catch (Exception e) {
			ok = false;
		}
		if (ok) {
			setNouveau(true);
		}
		return ok;
	}
				
	/**
	 * Same as ajouterElement, but returns the zero-based index of the new line, 0 when a line is
	 * already pending, or -1 on failure, and also sets lineAdded.
	 */
	public int ajouterLigne(String[] tabEltLignes){
		int added = 0;
		if (newRow != null) {
			return added;
		}
		try {
			JScrollBar sc = scrollPane.getVerticalScrollBar();
			String[] line = construitLigne(tabEltLignes);
			newRow = tableModel.createLine(line,-1,null);
			newRowIndex = nbRecords;
			lineAdded = true;
			if (nbRecords < getNbLigneVisible()) {
				insertRow(newRowIndex,newRow);
				newRowDisplayed = true;
			} else {
				sc.setMaximum(countRows() * rowHeight());
				sc.setValue(sc.getMaximum());
			}
			int selection = newRowIndex - getFirstIndex();
			jTable.setRowSelectionInterval(selection,selection);
			added = newRowIndex;
		} catch (Exception e) {
			added = -1;
		}
		if (added != -1) {
			setNouveau(true);
		}
		return added;
	}

	public void supprimerTout() {
	}

	/**
	 * Deletes the selected records from the last index to the first, counting successful deletions
	 * in offset. Afterwards the selection goes to the same index, or to the last row when that
	 * index is past the end, unless a line is being edited or the selection is frozen.
	 */
	public void supprimerElementSelectionne() {
		if (selectedIndexes.length == 0) return;
		editerCellule(-1,-1);
		int selection = selectedIndexes[0];
		int length = selectedIndexes.length;
		int firstIdx = getFirstIndex();
		int offset = 0;
		// Nothing is deleted when the JTable's selected view row is not one of the displayed rows.
		if (selection != -1 && jTable.getSelectedRow() < nbVisibleRows) {
			for (int i = length - 1;i >= 0;i--) {
				if (deleteRow(selectedIndexes[i] + offset,firstIdx,offset)) {
					offset++;
				}
			}
			if (!getLigneEnEdition() && !selectionFrozen) {
				if (selection < countRows() - 1) {
					selectedIndexes = new int[] {selection};
				} else {
					selectedIndexes = new int[]{countRows() - 1};
				}
			}
			scrollPane.getVerticalScrollBar().setMaximum(countRows() * rowHeight());
			editingActive = false;
  		setLigneEditee(-1);
  		editedColumn = -1;
		}	
	}

	/**
	 * The element number is one-based; out of range it throws, with one message for an empty table
	 * and another that gives the row count.
	 */
	public void supprimerElementA(int numElement) throws WDException{
		if (numElement - 1 >= 0 && numElement - 1 < countRows()) {
			editerCellule(-1,-1);
			deleteRow(numElement - 1,getFirstIndex(),0);
			scrollPane.getVerticalScrollBar().setMaximum(countRows() * rowHeight());
			editingActive = false;
  		setLigneEditee(-1);
  		editedColumn = -1;
		} else {
			if (jTable.getRowCount() == 0) {
	      throw new WDException(WDMSG.getTexte(messages[7]) + "\n"
						+ WDMSG.getMessage(messages[8]
						,getNom().getString()
						,"" + numElement));
			} else {
				throw new WDException(WDMSG.getMessage(messages[10]
						,"" + numElement
						,getNom().getString()
						,""
						,"" + countRows()));
			}
		}
	}
	
	/**
	 * Deletes the record at an absolute index and returns true when a record or the pending row
	 * went away. There are three cases: the pending row is only removed from the view; a visible
	 * row with a saved position is deleted at that position; a row outside the view is reached by
	 * navigating from the first visible row that has a position.
	 */
	private boolean deleteRow(int idx,int firstIdx,int offset) {
		boolean result = false;
		TableRow lineHF;
		if (idx == newRowIndex) {
			removeRow(idx - firstIdx);
			newRow = null;
			newRowIndex = -1;
			newRowDisplayed = false;
			result = true;
		} else if (idx >= firstIdx && idx < firstIdx + nbVisibleRows) {
			lineHF = tableModel.getLine(idx - firstIdx);
			if (lineHF.isWithObject() && ((ObjectTableRow)lineHF).getIndex() != -1) {
				WDAPIHF.hRetourPosition(((ObjectTableRow)lineHF).getIndex());
				// The file's current key is switched to rd only for the delete and then restored,
				// so callers keep their own key.
				Colonne rd = dataFile.getRubriqueCourante();
				dataFile.setRubriqueCourante(this.rd);
				dataFile.supprimer(0,0);
				dataFile.setRubriqueCourante(rd);
				nbRecords--;
				result = true;
			}
			// A visible row is removed from the model even when it had no file position; result
			// then stays false.
			removeRow(idx - firstIdx);
		} else {
			int i = 0;
			lineHF = tableModel.getLine(0);
			while (lineHF.isWithObject() && ((ObjectTableRow)lineHF).getIndex() == -1) {
				i++;
				lineHF = tableModel.getLine(i);
			}
			if (lineHF.isWithObject()) {
				WDAPIHF.hRetourPosition(((ObjectTableRow)lineHF).getIndex(),2);
				// Example: index 50, first index 10, no leading rows without a position and offset
				// 0 give a move of 40 records forward from the anchor.
				int position = idx - (firstIdx + i + offset);
				dataFile.naviguerEnregistrements(rd,position > 0, true, Math.abs(position),0);
				// The record is deleted only when isDebutFichier reports true after the move.
				if (dataFile.isDebutFichier()) {
					Colonne rdTmp =  dataFile.getRubriqueCourante();
					dataFile.setRubriqueCourante(this.rd);
					dataFile.supprimer(0,0);
					dataFile.setRubriqueCourante(rdTmp);
					nbRecords--;
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * The one-based element number is clamped to 0..countRows(); for example 0 gives index 0, and
	 * 1000 with 20 rows gives 20.
	 */
	public boolean insererElement(String tabEltLignes,int numElement){
		boolean ok = true;
		if (newRow != null) {
			return ok;
		}
		int index = numElement -1 ;
		if (index > countRows()) {
			index = countRows();
		} else if (index < 0) {
			index = 0;
		}
		String[] tabElements = construitLigne(tabEltLignes);
		return insertRowAt(tabElements, index);
	}

	/**
	 * Inserts before the first selected record, or after the last row when nothing is selected.
	 */
	public boolean insererElement(String tabEltLignes){
		int before = countRows();
		if (selectedIndexes.length > 0) {
			before = selectedIndexes[0];
		}
		return insererElement(tabEltLignes,before + 1);
	}
	
	public void insererLigne(String[] tabEltLignes,int index){
		if (newRow != null) {
			return;
		}
		index--;
		if (index > countRows()) {
			index = countRows();
		} else if (index < 0) {
			index = 0;
		}
		insertRowAt(construitLigne(tabEltLignes),index);
	}

	/**
	 * Inserts a line of empty cells, one per model column, with the same placement as
	 * insererElement(String).
	 */
	public void insererLigne(){
		int before = countRows();
		if (selectedIndexes.length > 0) {
			before = selectedIndexes[0];
		}
		insererLigne(construitLigne(new String[tableModel.getColumnCount()]),before + 1);
	}
	
	/**
	 * Places the pending row at an absolute index. When all records fit it goes straight into the
	 * model; otherwise the bar grows, the selection moves to it, and the view is rebuilt or
	 * scrolled so that fillRows shows it.
	 */
	private boolean insertRowAt(String[] tabEltLignes,int index) {
		boolean ok = true;
		try {
			JScrollBar sc = scrollPane.getVerticalScrollBar();
			newRow = tableModel.createLine(tabEltLignes,-1,null);
			newRowIndex = index;
			if (nbRecords < getNbLigneVisible()) {
				insertRow(newRowIndex,newRow);
				newRowDisplayed = true;
			} else {
				sc.setMaximum(countRows() * rowHeight());
				if (!selectionFrozen) {
					selectedIndexes = new int[] {newRowIndex};
				}
				int firstIdx = getFirstIndex();
				if (newRowIndex - firstIdx >= 0 && newRowIndex - firstIdx < nbVisibleRows) {
					int i = 0;
					TableRow row = tableModel.getLine(0);
					while (row.isWithObject() && ((ObjectTableRow)row).getIndex() == -1) {
						i++;
						row = tableModel.getLine(i);
					}
					if (row.isWithObject()) {
						WDAPIHF.hRetourPosition(((ObjectTableRow)row).getIndex(),2);
						// The first i rows have no file position and are kept; the rest are
						// rebuilt from the first row that has one, which lets fillRows place the
						// new row at its index.
						removeRows(nbVisibleRows - i,true);
						fillRows(true,true);
						jTable.setRowSelectionInterval(newRowIndex - firstIdx,newRowIndex - firstIdx);
					} else {
						insertRow(0,newRow);
						newRowDisplayed = true;
					}
				} else {
					sc.setValue(newRowIndex * rowHeight());
				}
			}
		} catch (Exception e) {
			ok = false;
		}
		if (ok) {
			setNouveau(true);
		}
		return ok;
	}
	
	/**
	 * -1 means the first selected line. A line already in view leaves the bar alone; any other is
	 * scrolled to the top of the view.
	 */
	public void getPosition(int numLigne) throws WDException {
		if (numLigne == -1) {
			if (selectedIndexes == null || selectedIndexes.length < 1) {
				return;
			} else {
				numLigne = selectedIndexes[0];
				numLigne++;
			}
		}
		if (numLigne > 0 && numLigne <= countRows()) {
			numLigne--;
			if (numLigne >= getFirstIndex() && numLigne < getFirstIndex() + nbVisibleRows) {
				return;
			} else {
				scrollPane.getVerticalScrollBar().setValue((int)(numLigne * rowHeight()));
			}
		} else {
			if (jTable.getRowCount() == 0) {
	      throw new WDException(WDMSG.getTexte(messages[7]) + "\n"
						+ WDMSG.getMessage(messages[8]
						,getNom().getString()
						,"" + numLigne));
			} else {
				throw new WDException(WDMSG.getMessage(messages[10]
						,"" + numLigne
						,getNom().getString()
						,""
						,"" + countRows()));
			}
		}
	}
	  /**
	   * One-based index of the record in the first view row.
	   */
	  public int getPosition() {
	  	return getFirstIndex() + 1;
	  }
  
	public int getElementSelectionne() {
	  if (selectedIndexes == null || selectedIndexes.length < 1) {
	    return -1;
	  }
		return selectedIndexes[0] + 1;
	}
	
	/**
	 * occurrenceSelection is one-based within the selection; a value out of range gives -1.
	 */
	public int getElementSelectionne(int occurrenceSelection) {
	  if (selectedIndexes == null || selectedIndexes.length < 1) {
	    return -1;
	  } else {
	  	if (occurrenceSelection - 1 < 0 || occurrenceSelection - 1 >= selectedIndexes.length) {
	  		return -1;
	  	}
	  }
		return selectedIndexes[occurrenceSelection - 1] + 1;
	}
		
	public int getNbElementSelectionne() {
	  if (selectedIndexes == null || selectedIndexes.length < 1) {
	    return 0;
	  } else {
			return selectedIndexes.length;
	  }
	}
	
	public void supprimerSelection() {
		selectedIndexes = new int[0];
		jTable.clearSelection();
	}

	/**
	 * Positions are one-based. A visible row is unselected in the JTable; an off-screen one is
	 * removed from the sorted array. Example: {3,40,90} with position 41 finds index 40 at slot 1
	 * and leaves {3,90}.
	 */
	public void supprimerSelection(int[] tabPosition) throws WDException{
		int firstIdx = getFirstIndex();
		int index,y;
		for (int i = 0;i < tabPosition.length;i++) {
			index = tabPosition[i]-1;
			if (index >= 0 && index < countRows()) {
				if (index >= firstIdx && index - firstIdx < nbVisibleRows) {
					jTable.removeRowSelectionInterval(index - firstIdx,index - firstIdx);
				} else {
					y = Arrays.binarySearch(selectedIndexes,index);
					if (y >= 0) {
						int[] tmp = new int[selectedIndexes.length - 1];
						System.arraycopy(selectedIndexes,0,tmp,0,y);
						System.arraycopy(selectedIndexes,y+1,tmp,y,selectedIndexes.length - y - 1);
						selectedIndexes = tmp;
					}
				}
			} else {
				if (jTable.getRowCount() == 0) {
		      throw new WDException(WDMSG.getTexte(messages[7]) + "\n"
							+ WDMSG.getMessage(messages[8]
							,getNom().getString()
							,"" + (index + 1)));
				} else {
					throw new WDException(WDMSG.getMessage(messages[10]
							,"" + (index + 1)
							,getNom().getString()
							,""
							,"" + countRows()));
				}
			}
		}
	}

	/**
	 * Removes from the absolute selection the entries of view rows start..end, assuming they
	 * follow one another in the array from the entry for start. Example: first index 10, start 2,
	 * end 4, selection {5,12,13,14,20} gives slot 1, length 3, and leaves {5,20}.
	 */
	private void removeSelectedRange(int start,int end) {
		int firstIdx = getFirstIndex();
		int y = Arrays.binarySearch(selectedIndexes,start + firstIdx);
		if (y >= 0) {
			int length = end - start + 1;
			end = y + length;
			// A selection shorter than the range is left unchanged.
			if (selectedIndexes.length >= length) {
				int[] tmp = new int[selectedIndexes.length - length];
				System.arraycopy(selectedIndexes,0,tmp,0,y);
				System.arraycopy(selectedIndexes,end,tmp,y,selectedIndexes.length - end);
				selectedIndexes = tmp;
			}
		}
	}

	/**
	 * In multiple-interval mode, selects every visible row in the JTable and every record in the
	 * absolute array.
	 */
	public void ajouterSelection() {
		if (jTable.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) {
			jTable.setRowSelectionInterval(0,nbVisibleRows-1);
			selectedIndexes = new int[nbRecords];
			for (int i = 0 ; i < selectedIndexes.length ; i++) {
				selectedIndexes[i] = i;
			}
		}
	}

		/**
		 * In single-selection modes only the first position is used. Off-screen indexes are
		 * appended and the array is sorted again, so the binary searches keep working; positions
		 * out of range are skipped without error.
		 */
		public void ajouterSelection(int[] tabPosition) throws WDException{
			int nb = tabPosition.length;
			if (jTable.getSelectionModel().getSelectionMode() != ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) {
				nb = 1;
			}
			int index;
			int firstIdx = getFirstIndex();
			for (int i = 0;i < nb;i++) {
				index = tabPosition[i]-1;
				if (index >= 0 && index < countRows()) {
					if (index >= firstIdx && index < firstIdx + nbVisibleRows) {
						jTable.addRowSelectionInterval(index - firstIdx,index - firstIdx);
					} else {
						int[] tmp = new int[selectedIndexes.length + 1];
						System.arraycopy(selectedIndexes,0,tmp,0,selectedIndexes.length);
						selectedIndexes = tmp;
						selectedIndexes[selectedIndexes.length-1] = index;
						Arrays.sort(selectedIndexes);
					}
				}
			}
		}

	public void tableAffiche(String strclef) {
		listeAffiche(strclef);
	}
	
	/**
	 * Compares the key case-insensitively with each branch in order and runs the first match: a
	 * redisplay from the first record (one variant first calls appelPCode(14)), a redisplay at the
	 * current first index that restores the selected view rows, or a jump to the current file
	 * record. Any other key shows an error built from the message table.
	 */
	public void listeAffiche(String strClef){
		if (strClef.equalsIgnoreCase(messages[4])) {
			appelPCode(14);
			listeAffiche(1);
			if (nbVisibleRows > 0) {
				jTable.setRowSelectionInterval(0,0);
			}
		} else if (strClef.equalsIgnoreCase("") || strClef.equalsIgnoreCase(messages[3])) {
			listeAffiche(1);
			if (nbVisibleRows > 0) {
				jTable.setRowSelectionInterval(0,0);
			}
		} else if (strClef.equalsIgnoreCase("")) {
			// The view selection is read before supprimerSelection clears it, and rows past the
			// new row count are skipped when it is restored.
			int[] tabSelection = jTable.getSelectedRows();
			supprimerSelection();
			listeAffiche(getFirstIndex() + 1);
			if (tabSelection != null && tabSelection.length > 0) {
				for (int i=0; i < tabSelection.length; i++) {
					if (tabSelection[i] < nbVisibleRows) {
						jTable.addRowSelectionInterval(tabSelection[i],tabSelection[i]);
					}
				}
			} else if (nbVisibleRows > 0 && jTable.getSelectedRow() == -1) {
				jTable.setRowSelectionInterval(0,0);
			}
		} else if (strClef.equalsIgnoreCase("")) {
			seekPosition(true);
		} else {
			WDAPIJava.afficherErreur(WDMSG.getMessage(messages[2]
				,WDMSG.getMessage(messages[1])
				) 
				+ '\n' 
				+ WDMSG.getMessage(messages[0]
				,strClef));
		}
	}

	public void tableAffiche(int position) {
		listeAffiche(position);
	}
	
	/**
	 * Redisplays from a one-based record. It recounts and resizes the bar first; a position out of
	 * range stops there. Without a file or browse column, the display is only reset.
	 */
	public void listeAffiche(int position){	
		position--;
		if (dataFile != null && rd != null) {
	    int oldValue = nbRecords;
	    nbRecords  = (int)getNbEnregFichierParcouru();
	    scrollPane.getVerticalScrollBar().setMaximum(countRows() * jTable.getRowHeight());
	    int delta = nbRecords - oldValue;
			if (position < 0 || position > countRows()) {
				return;
			} 
		} else {
			resetState();
			return;
		}
		removeRows(nbVisibleRows,true);
		dataFile.lireEnregistrement(rd,ascending,true,0);
		if (position > 0) {
			dataFile.naviguerEnregistrements(rd,ascending,true,position,0);
		}
		// Turns the record index into a bar value; for example record 31 with a row height of 16
		// gives 30 × 16 = 480.
		position *= rowHeight();
		// Rows are filled directly when the bar is already within one row of the target; otherwise
		// only the bar value is set and this method fills nothing.
		if (Math.abs(position - scrollPane.getVerticalScrollBar().getValue()) < rowHeight() ) {
			fillRows(true,true);
		} else {
			scrollPane.getVerticalScrollBar().setValue(position);
		}
    if (scrollPane.getVerticalScrollBarPolicy() == ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED && countRows() > nbVisibleRows) {
    	scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    }
	}

	/**
	 * Clears everything the display derived from the file: open editing, model rows (their
	 * positions are released by removeRows), counts, selection, edited row and pending row. The
	 * file, rd, rm, fileSettings and opened are kept.
	 */
	private void resetState() {
		if (jTable.isEditing() && jTable.getCellEditor() != null) {
  		jTable.getCellEditor().stopCellEditing();
  		setLigneEditee(-1);
  		setLigneEnEdition(false);
  	}
		removeRows(nbVisibleRows,true);
		nbRecords = 0;
		selectedIndexes = new int[0];
		lineAdded = false;  	
		nbVisibleRows = 0;
		nbHiddenRows = 0;
		editingLine = null;
		editingIndex = -1;
		modified = false;
		newRowIndex = -1;
		newRow = null;
		newRowDisplayed = false;
	}
	
	/**
	 * Searching navigates on rd, so the table is first sorted on the search column when that is
	 * not the current sort.
	 */
	public void afficherZoneDeRecherche(Rectangle r) {
		super.afficherZoneDeRecherche(r);
		if (sortColumn != searchColumn) {
			trierTable(searchColumn);
		}
  }
	
	/**
	 * Searches the typed text on rd. When isDebutFichier reports a hit, the view jumps to that
	 * record and the field is completed with the value found, with the added part selected.
	 * Example: typed "Dup", found "Dupont", so the text becomes "Dupont" with characters 3 to 6
	 * selected.
	 */
	public void rechercheValeur(int numcol) {
		
  	if (!ready) {
  		return;
  	}
  	
		boolean searchPerformed = false;
		String strRechercheTrouve = "";
		dataFile.rechercherEnregistrement(rd,new WDChaine(searchField.getText()),ascending,true,0x1000);
		dataFile.annulerRecherche(rd);
		if (dataFile.isDebutFichier()) {
			searchPerformed = true;
			strRechercheTrouve = rd.getString();
			seekPosition(false);
		}
		if (searchPerformed) {
			if (strRechercheTrouve.compareTo(searchField.getText()) == 0) {
			} else {
				int previousLength = searchField.getText().length();
				searchField.setText(strRechercheTrouve);
				searchField.setSelectionStart(previousLength);
				searchField.setSelectionEnd(searchField.getText().length());
			}
		}
	}
	
	/**
	 * Sorting works only on columns with an enabled link whose source column resolves; that column
	 * becomes rd, the pending row is dropped, the direction comes from getTriAsc(), and the list
	 * is redisplayed from the top.
	 */
	public void trierTable(int col) {
		ColumnOptions co = getColumnOptions(col,true);
		if (co == null) {
			return;
		}
		if (co.getTableLink() == null || !co.getTableLink().isEnabled()) {
			return;
		}
		Colonne rCible = co.getTableLink().findSourceColumn();
		if (rCible ==null) {
			return;
		}
		if (newRow !=null) {
			newRow = null;
			newRowDisplayed = false;
			newRowIndex = -1;
		}
		rd = rCible;
		ascending = getTriAsc();
		listeAffiche("");
	}
	/**
	 * Adds rows from the current file record until the table nearly fills the viewport. With
	 * append it walks in the browse direction, adding at the bottom or, when bottomUp is false,
	 * inserting at increasing indexes from the top. Without append it walks the other way,
	 * inserting each row at the top. Example: viewport 200, row 20: the loop stops at 10 rows,
	 * because 200 + 10 is not below 200.
	 */
	private void fillRows(boolean bottomUp,boolean append) {
		if (!ready) {
			return;
		}
		if (!dataFile.isFinFichier()) {
  		boolean asc = ascending;
  		if (!append) {
  			asc = !ascending;
  		}
  		TableRow row;
  		int index = 0;
  		int height = scrollPane.getViewport().getHeight();
  		// Before layout the viewport height can be 0, so the scroll pane height is used instead.
  		if (height == 0) {
  			height = scrollPane.getHeight();
  		}
  		while (jTable.getPreferredSize().getHeight() + rowHeight()/2 < height) {
  			// The first row uses the current record; only later rows move one record.
  			if (index > 0) {
  				dataFile.naviguerEnregistrements(rd,asc,true,1,0);
  			}
  			if (dataFile.isFinFichier()) {
  				break;
  			}
  			// Each row keeps a saved file position so later scrolls and edits can return to its
  			// record.
  			int position = dataFile.sauvegarderPosition(rd);
  			if (rm != null) {
  				row = createRow(position,rm.getValeur());
        } else {
  				row = createRow(position,(WDObjet)null);
        }
  			if (append) {
  				if (bottomUp) {
  					addRow(row);
  				} else {
  					insertRow(index,row);
  				}
  			} else {
  				insertRow(0,row);
  			}
  			index++;
  		}
  		// A pending row whose index falls in the view is put in, and one edge row is pushed out so
  		// the row count stays the same; the pushed-out row's position is released unless it is the
  		// edited row.
  		if (newRowIndex != -1) {
  			int firstIdx = getFirstIndex();
  			if (newRowIndex >= firstIdx && newRowIndex < firstIdx + nbVisibleRows && !newRowDisplayed) {
  				int idxInTable = newRowIndex - firstIdx;
  				TableRow refRow = null;
  				if (bottomUp) {
  					insertRow(idxInTable,newRow);
  					refRow = tableModel.getLine(nbVisibleRows - 1);
  					removeRow(nbVisibleRows - 1);
  				} else {
  					refRow = tableModel.getLine(0);
  					removeRow(0);
  					insertRow(idxInTable,newRow);
  				}
  				newRowDisplayed = true;
  				
  				if (refRow != null && refRow.isWithObject()) {
  	  			Integer position = new Integer(((ObjectTableRow)refRow).getIndex());
  	  			if (editingLine != null && (editingLine == null || position.intValue() == editingLine.getIndex())) {
  	  				return;
  	  			} else {
  	  				saveRowPosition(position);
  	  			}
  				}
  				
  			}
  		}
		} else {
			// At the end of the file nothing is read, and scrollPage fills the view from the
			// matching edge.
			scrollPage(bottomUp);
		}
	}
	
	/**
	 * Removes up to nbRows rows from the top or the bottom and returns how many were removed,
	 * fewer if the model runs out. Each removed row's position is released, except the edited
	 * row's, which entreeSaisieLigne releases later.
	 */
	private int removeRows(int nbRows,boolean fromTop) {
		Integer position;
		int index = 0;
		while (index < nbRows && nbVisibleRows > 0) {
			int idx = 0;
			if (!fromTop) {
				idx = nbVisibleRows - 1;
			}
			TableRow lg = tableModel.getLine(idx);
			if (lg.isWithObject()) {
				position = new Integer(((ObjectTableRow)tableModel.getLine(idx)).getIndex());
				if (editingLine == null || (editingLine != null && position.intValue() != editingLine.getIndex())) {
					saveRowPosition(position);
				}
			}
			if (newRow != null && lg == newRow) {
				newRowDisplayed = false;
			}
			removeRow(idx);
			index++;
		}
		return index;
	}
	
	/**
	 * Called with the new and previous bar values. The same value while the bar is not at its end
	 * only fits the rows to the viewport; the top reloads from the first record; the bottom
	 * reloads backward from the last record; other moves pass the difference as a row count to
	 * scrollRowsDown or scrollRowsUp. Selection changes made here are flagged as programmatic.
	 */
	private void handleScrollBar(JScrollBar source, int value, int previous) {
		if (!ready) {
			return;
		}
		setSelectionParProgrammation(true);
		if (value == previous && source.getValue() + source.getVisibleAmount() < source.getMaximum()) {
			scrollOneRow();			
		} else {
  		if (value == 0) {
  			removeRows(nbVisibleRows,true);
  			dataFile.lireEnregistrement(rd,ascending,true,0x2000);
  			fillRows(true,true);
  			if (isEditable() && emptyRowEnabled && source.getVisibleAmount() == source.getMaximum()) {
  				ajouterLigneVide();
  			  nbVisibleRows++;
        }
  		} else if (source.getValue() + source.getVisibleAmount() >= source.getMaximum()) {
  			// At the bottom the empty row is added before filling, and rows are prepended backward
  			// so the last record ends at the bottom.
  			removeRows(nbVisibleRows,false);
  			dataFile.lireEnregistrement(rd,!ascending,true,0x2000);
  			if (isEditable() && emptyRowEnabled) {
  				ajouterLigneVide();
  			  nbVisibleRows++;
        }
  			fillRows(false,false);
  		} else if (previous < value) {
  			scrollRowsDown(value - previous);
  		} else if (previous > value) {
  			scrollRowsUp(previous - value);
  		}
		}
		setSelectionParProgrammation(false);
	}
	
	/**
	 * Goes back to the first row that has a position, removes nbRows rows at the bottom, moves
	 * back nbRows records and inserts forward from the top. Example: top record 20, up 3: records
	 * 17, 18 and 19 go in at view rows 0 to 2.
	 */
	private void scrollRowsUp(int nbRows) {
		TableRow lg;
		if (nbVisibleRows > 0) {
  		int i = 0;
    	lg = tableModel.getLine(i);
  		while (lg.isWithObject() && ((ObjectTableRow)lg).getIndex() == -1) {
  			i++;
  			lg = tableModel.getLine(i);  				
  		}
  		WDAPIHF.hRetourPosition(((ObjectTableRow)lg).getIndex(),2);
  		removeRows(nbRows,false);
  		dataFile.naviguerEnregistrements(rd,!ascending,true,nbRows,0);
		}
		fillRows(false,true);
	}

	/**
	 * Goes back to the last row that has a position, removes up to nbRows rows at the top, and
	 * moves forward past the records that were never shown before appending. Example: rows 20 to
	 * 29, down 15: all 10 rows go, nb is 5, the move is 6 steps, and the view starts at 35.
	 */
	private void scrollRowsDown(int nbRows) {
		TableRow lg;
		if (nbVisibleRows > 0) {
  		int i = nbVisibleRows -1;
    	lg = tableModel.getLine(i);
  		while (lg.isWithObject() && ((ObjectTableRow)lg).getIndex() == -1) {
  			i--;
  			lg = tableModel.getLine(i);  				
  		}
  		WDAPIHF.hRetourPosition(((ObjectTableRow)lg).getIndex(),2);
  		int nb = nbRows - removeRows(nbRows,true);
  		dataFile.naviguerEnregistrements(rd,ascending,true,nb + 1,0);
		}
  	fillRows(true,true);
	}
	
	/**
	 * Fits the row count to the viewport height. At the end of the bar it fills the view from the
	 * end; with spare room it appends after the last row that has a position; with too many rows
	 * it removes rows at the bottom but keeps at least two.
	 */
	private void scrollOneRow() {
		if (!ready) {
			return;
		}
		if (scrollPane.getVerticalScrollBar().getMaximum() <= scrollPane.getVerticalScrollBar().getValue() + 1) {
			scrollPage(true);
			return;
		}
		if (jTable.getPreferredSize().getHeight() + rowHeight()/2 < scrollPane.getViewport().getHeight()) {
	  	int i = nbVisibleRows -1;
	  	TableRow lg = tableModel.getLine(i);
			while (lg.isWithObject() && ((ObjectTableRow)lg).getIndex() == -1) {
				i--;
				lg = tableModel.getLine(i);  				
			}
	  	if (lg.isWithObject()) {
				WDAPIHF.hRetourPosition(((ObjectTableRow)lg).getIndex(),2);
	  		dataFile.naviguerEnregistrements(rd,ascending,true,1,0);
	  		fillRows(true,true);
			}
		} else if (jTable.getPreferredSize().getHeight() > scrollPane.getViewport().getHeight() + rowHeight()/2) {
			TableRow lg;
			Integer position;
			while (jTable.getPreferredSize().getHeight() > scrollPane.getViewport().getHeight() + rowHeight()/2 && nbVisibleRows >= 2) {
				lg = tableModel.getLine(nbVisibleRows - 1);
				if (lg.isWithObject()) {
	  			position = new Integer(((ObjectTableRow)lg).getIndex());
	  			if (editingLine == null || (editingLine != null && position.intValue() != editingLine.getIndex())) {
	  				saveRowPosition(position);
	  			}
				}
				if (newRow != null && lg == newRow) {
					newRowDisplayed = false;
				}
  			removeRow(nbVisibleRows - 1);
			}
		}
	}
	
	/**
	 * Fills an empty view from the file end when top is true, skipping the records hidden below
	 * the viewport. Example: maximum 2000, value 1800, visible 160, row 20 give nb = 2. When top
	 * is false, it reads from the start, moves to the first index minus one and prepends backward.
	 */
	private void scrollPage(boolean top) {
		if (nbVisibleRows == 0 && top) {
			JScrollBar sc = scrollPane.getVerticalScrollBar();
			int nb = (sc.getMaximum() - sc.getValue() - sc.getVisibleAmount())/rowHeight();
  		dataFile.lireEnregistrement(rd,!ascending,true,0);
  		if (dataFile.isFinFichier()){
  			return;
  		}
  		if (nb > 0) {
  			dataFile.naviguerEnregistrements(rd,!ascending,true,nb,0);
  		}
  		fillRows(true,true);
		} else if (!top) {
			JScrollBar sc = scrollPane.getVerticalScrollBar();
	  	int index = getFirstIndex() - 1;
	  	dataFile.lireEnregistrement(rd,ascending,true,0);
	  	if (dataFile.isFinFichier()){
  			return;
  		}
			if (index > 0) {
	  		dataFile.naviguerEnregistrements(rd,ascending,true,index,0);
			}
			fillRows(false,false);
		}
	}
	
	/**
	 * Turns the absolute selection back into view rows after a refill; indexes outside the view
	 * stay only in the array. A frozen selection is left as it is.
	 */
	private void restoreSelection(int firstIndex) {
		if (selectionFrozen) return;
		setSelectionParProgrammation(true);
		if (selectedIndexes != null) {
			jTable.clearSelection();
	  	for (int i = 0;i < selectedIndexes.length;i++) {
	  		int idx = selectedIndexes[i];
	  		if (idx >= firstIndex && idx < firstIndex + nbVisibleRows) {
	  			jTable.addRowSelectionInterval(idx - firstIndex,idx - firstIndex);
	  		}
  		}
		}
		setSelectionParProgrammation(false);
	}
	
	private final int rowHeight() {
		return jTable.getRowHeight();
	}
	
	/**
	 * Every model change goes through these three helpers so nbVisibleRows and displayedRows stay
	 * equal to the model's row count.
	 */
	private void addRow(TableRow line) {
		tableModel.addLine(line);
		nbVisibleRows++;
		displayedRows++;
	}
	
	private void insertRow(int idx,TableRow line) {
		tableModel.insertLine(idx,line);
		nbVisibleRows++;
		displayedRows++;
	}
	
	private void removeRow(int idx) {
		tableModel.removeLine(idx);
		nbVisibleRows--;
		displayedRows--;
	}
	
	/**
	 * Releases a row's saved position in the file and in rd's position manager; every row that
	 * leaves the model must pass here once.
	 */
	private void saveRowPosition(Integer idx) {
		dataFile.libererPosition(idx,dataFile.isGereeParHF());
		if ((rd.getGestionnairePositions() != null)) {
  		rd.getGestionnairePositions().retirerPosition(idx);
		}		
	}
	
	/**
	 * Rounds the bar value to rows; for example value 95 with a row height of 20 gives 4.75,
	 * rounded to 5.
	 */
	public int getFirstIndex() {
		return (int)Math.round((double)scrollPane.getVerticalScrollBar().getValue()/rowHeight());
	}
	
  /**
   * Virtual row count used to size the bar: the records, plus the pending row, plus the empty row
   * when editable with empty rows enabled.
   */
  private int countRows() {
  	int result = nbRecords;
  	if (newRow != null) {
  		result++;
  	}
  	if (isEditable() && emptyRowEnabled) {
  		result++;
  	}
  	return result; 
  }
  /**
   * Builds a model row from the current record's column values, holding its saved position and the
   * optional value.
   */
  private ObjectTableRow createRow(int position,WDObjet wo) {
  	return tableModel.createLine(getColumnValues(),position,wo);
  }
	
  /**
   * Reads the current record's target column for each enabled link, in column order; disabled or
   * unlinked columns give empty cells.
   */
  private String[] getColumnValues() {
  	int i = 0;
  	TableLink lg;
  	String[] values = new String[columns.size()];
  	for (ColumnOptions pp:(Collection<ColumnOptions>)columns.values()) {
  		lg = pp.getTableLink();
  		if (lg != null && lg.isEnabled()) {
  			values[i] = lg.findTargetColumn().getValeur().getString();
  		} else {
  			values[i] = "";
  		}
  		i++;
  	}
  	return values; 	
  }
	
	/**
	 * Writes the pending row only while it is displayed. Cell values are copied into the linked
	 * target columns and a record is added; on success the row takes the stored values and its new
	 * position. The pending state is cleared in every case, so a pending row that is not displayed
	 * is dropped.
	 */
	private void commitNewRow() {
		Colonne val;
		int i = 0;
		if (newRowDisplayed && newRow != null) {
  		if (jTable.getCellEditor() != null) {
  			jTable.getCellEditor().stopCellEditing();
  			setLigneEditee(-1);
  		}
  		if (ready) {
  			TableLink lg;
  			for (ColumnOptions co:(Collection<ColumnOptions>)columns.values()) {
  				lg = co.getTableLink();
  				if (lg != null && lg.isEnabled()) {
  					val = lg.findTargetColumn();
  					val.setValeur(newRow.getValue(i));
  				}
  				i++;
  			}
  			if (dataFile.ajouterEnregistrement(64)) {
  				newRow.setValues(getColumnValues());
  				newRow.setIndex(dataFile.sauvegarderPosition(rd));
  				nbRecords++;
  			}
  		}
  	}
  	newRowDisplayed = false;
  	newRowIndex = -1;
  	newRow = null;
	}
	
	/**
	 * The pending row is written before the edited row.
	 */
	public void tableEnregistre() {
		commitNewRow();
		commitEditingRow();
	}
	
	/**
	 * Writes the edited row back. A row without a position (-1) is added as a new record, adding
	 * the empty row again when enabled; any other row is first returned to its saved position and
	 * then modified. modified is cleared even when there is nothing to write.
	 */
	private void commitEditingRow() {
		Colonne val;
		int i;
		boolean insertion;
		modified = false;
		if (editingLine != null && editingLine.isWithObject()) {
			if (jTable.getCellEditor() != null) {
				jTable.getCellEditor().stopCellEditing();
				setLigneEditee(-1);
	  	}
			int position = editingLine.getIndex();
			insertion = false;
	  	if (position != -1) {
	  		WDAPIHF.hRetourPosition(position,2);
	  	} else  {
	  		insertion = true;
	  	}
	  	TableLink lg;
	  	i = 0;
  		for (ColumnOptions co:(Collection<ColumnOptions>)columns.values()) {
  			lg = co.getTableLink();
  			if (lg != null && lg.isEnabled()) {
  				val = lg.findTargetColumn();
  				val.setValeur(editingLine.getValue(i));
  			}
  			i++;
  		}
	  	if (insertion) {
	  		if (dataFile.ajouterEnregistrement(64)) {
	  			editingLine.setValues(getColumnValues());
	  			editingLine.setIndex(dataFile.sauvegarderPosition(rd));
	  			nbRecords++;
	  			if (isEditable() && emptyRowEnabled) {
	  				ajouterLigneVide();
	  			  nbVisibleRows++;
	  	    }
	  		}
	  	} else {
	  		if (dataFile.modifierEnregistrementCourant(0)) {
	  			editingLine.setValues(getColumnValues());
	  		}
	  	}
	  	editingLine = null;
	  	editingIndex = -1;
		}
	}

	public void sortieSaisieLigne() {
		super.sortieSaisieLigne();
		if (saveOnExit && modified) {
			commitEditingRow();
		}
	}
	/**
	 * Records the row being entered for editing, except the pending row. A previous edited row
	 * that has scrolled out of view had its position kept by removeRows, so it is released here
	 * before the new one replaces it.
	 */
	public void entreeSaisieLigne() {
		super.entreeSaisieLigne();
		if (getLigneEditee() != -1) {
			int firstIdx = getFirstIndex();
			if (firstIdx + getLigneEditee() == newRowIndex) {
				return;
			}
			if (editingLine != null && (editingIndex - firstIdx > nbVisibleRows || editingIndex - firstIdx < 0)) {
				saveRowPosition(new Integer(editingLine.getIndex()));
			}
			editingLine = (ObjectTableRow)tableModel.getLine(getLigneEditee());
			editingIndex = getLigneEditee() + getFirstIndex();
		}
	}
	
	public void modification() {
		super.modification();
		modified = true;
	}
	
  /**
   * Static accessors used by helper classes in the package; each setter returns the value it
   * assigned.
   */
  static boolean isLineAddedOf(WDTableFichier table) {
    return table.lineAdded;
  }

  static int[] getSelectedIndexesOf(WDTableFichier table) {
    return table.selectedIndexes;
  }

  static int[] setSelectedIndexesOf(WDTableFichier table,int[] value) {
    return table.selectedIndexes=value;
  }

  static void removeSelectedRangeOf(WDTableFichier table,int start, int end) {
    table.removeSelectedRange(start,end);
  }

  static int setNbHiddenRowsOf(WDTableFichier table,int value) {
    return table.nbHiddenRows=value;
  }

  static int getRowHeightOf(WDTableFichier table) {
    return table.rowHeight();
  }

  /**
   * Post-increment: returns the count before the increase.
   */
  static int incrementHiddenRows(WDTableFichier table) {
    return table.nbHiddenRows++;
  }

  static int countRowsOf(WDTableFichier table) {
    return table.countRows();
  }

  static boolean setLineAddedOf(WDTableFichier table,boolean value) {
    return table.lineAdded=value;
  }

  static FichierHyperFile getDataFileOf(WDTableFichier table) {
    return table.dataFile;
  }

  static int getNbRecordsOf(WDTableFichier table) {
    return table.nbRecords;
  }

  static boolean getSourceFlagOf(WDTableFichier table) {
    return table.sourceFlag;
  }

  static boolean isScrollingOf(WDTableFichier table) {
    return table.scrolling;
  }

  static void handleScrollBarOf(WDTableFichier table,JScrollBar source,int value,int previous) {
    table.handleScrollBar(source,value,previous);
  }

  static void restoreSelectionOf(WDTableFichier table,int firstIndex) {
    table.restoreSelection(firstIndex);
  }

  static int getNbVisibleRowsOf(WDTableFichier table) {
    return table.nbVisibleRows;
  }

  static int removeRowsOf(WDTableFichier table,int nbRows,boolean fromTop) {
    return table.removeRows(nbRows,fromTop);
  }

  static Colonne getCurrentRubriqueOf(WDTableFichier table) {
    return table.rd;
  }

  static Timer getTimerOf(WDTableFichier table) {
    return table.timer;
  }

  static Timer setTimerOf(WDTableFichier table,Timer timer) {
    return table.timer=timer;
  }

  static int addToNbRecords(WDTableFichier table,long value) {
    return table.nbRecords+=value;
  }

  static int setNbRecordsOf(WDTableFichier table,int value) {
    return table.nbRecords=value;
  }

  /**
   * Adds to nbRecords, like addToNbRecords.
   */
  static int addToNbRowsOf(WDTableFichier table,int value) {
    return table.nbRecords+=value;
  }

  /**
   * Message keys used by index in error messages and in the key comparisons of listeAffiche.
   */
  private static String[] messages={
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars(""))
  };

  // First step of the message key unmasking: single characters get an extra XOR.
  private static char[] decodeChars(String value) {
    char[] chars = value.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x16;
    }
    return chars;
  }

  // Second step: XOR each character with a repeating five-value key.
  private static String decodeString(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 27;
          break;
        case 1:
          key = 74;
          break;
        case 2:
          key = 82;
          break;
        case 3:
          key = 90;
          break;
        default:
          key = 22;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // intern() returns the shared instance for equal text.
    return new String(chars).intern();
  }
}
