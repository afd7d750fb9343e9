/*
 * A file-browsing table whose rows come through a scroller fed by a source. Before row access
 * beyond getElementsCount(), before occurrence counts on column 1 and before sorts, it calls
 * awaitTimerStop on the scroller. Added, inserted and modified rows are reported to the scroller,
 * and deletions reposition its source and lower its row count.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.ui.listing.model.scroll.FileScroller;
import fr.pcsoft.wdjava.ui.listing.model.scroll.ScrollTimerController;
import fr.pcsoft.wdjava.ui.listing.model.scroll.TableScrollController;
import fr.pcsoft.wdjava.ui.listing.model.selection.DefaultListSelection;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JScrollPane;

/**
 * Classe représentant une table fichier en mémoire.
 */
public class WDTableFichierEnMemoire extends WDTableFichier {

	@Override
	protected JScrollPane creerScrollPane() {
		JScrollPane sp =  super.creerScrollPane();
		// The scroll pane's viewport is swapped for the one owned by the TableScrollController, so
		// scrolling goes through that controller.
		scrollController = new TableScrollController(this, sp);
		sp.setViewport(scrollController.getViewport());
		return sp;
	}
	
	@Override
	public void setValeur(int indice) {
		try {
			// Example: 10 elements and indice 12 calls awaitTimerStop first, unless the table is
			// being painted.
			if (indice > getElementsCount()) {
				if(!isDessinTableEnCours()) {
					((ScrollTimerController)getScrollerFichier()).awaitTimerStop();
				}				
			}
		} catch (WDException e) {
			throw e;
		}
		super.setValeur(indice);
	}

	public boolean isAccesDirect() {
		return false;
	}

	@Override
	public WDEntier getTypeRemplissage() {
		// The fill type is fixed at 2 for this table.
		return new WDEntier(2);
	}
	

	@Override
	public WDEntier _tableOccurrence(int indiceColonne) {
		try {
			// Only column index 1 calls awaitTimerStop before counting.
			if (indiceColonne == 1) {
				((ScrollTimerController)getScrollerFichier()).awaitTimerStop();		
			}
		} catch (WDException e) {
			throw e;
		}
		return super._tableOccurrence(indiceColonne);
	}

	@Override
	public WDObjet get(int noLigne) {
		try {
			if (noLigne > getElementsCount()) {
				if(!isDessinTableEnCours()) {
					((ScrollTimerController)getScrollerFichier()).awaitTimerStop();
				}				
			}
		} catch (WDException e) {
			throw e;
		}
		return super.get(noLigne);
	}
	
	/**
	 * Création du modèle de sélection qui est spécifique à la gestion du scrolling fichier.
	 */
	@Override
	protected DefaultListSelectionModel creerModeleSelection() {
		return new DefaultListSelection(this);
	}
	
	/**
	 * Ajoute la ligne virtuelle vide si les lignes virtuelles sont actives.
	 *
	 * @return l'indice de la ligne virtuelle ajoutée, ou -1.
	 */
	@Override
	public int ajouterLigneVirtuelleVide() {
		try {
			// Returns -1 without calling the superclass when virtual rows are off.
			if(lignesVirtuellesActives) {
				return super.ajouterLigneVirtuelleVide();
			}
			return -1;
		} catch (WDException e) {
			throw e;
		}
	}

	@Override
	public int ajouterLigne(Object[] values) {
		// The superclass returns a 1-based number, made 0-based here and 1-based again on return.
		// Example: 5 gives row 4, which is shown, selected and reported, and 5 is returned; 0
		// gives -1 and nothing is done.
		int noLigne = super.ajouterLigne(values) - 1;
		try {
			if(noLigne>=0) {
				// The new row is scrolled into view in the currently selected column.
				celluleVisible(noLigne, jTable.getSelectedColumn(), true);
				selectionnerLigne(noLigne, true);
				((TableScrollController) getScrollerFichier()).onRowAdded(tableModel.getRow(noLigne)); 
			}
		} catch (WDException e) {
			throw e;
		}
		return noLigne+1;
	}

	@Override
	public int insererLigne(Object[] values, int noLigne) {
		int indiceLigne = super.insererLigne(values, noLigne) -1;
		try {
			if( indiceLigne >= 0 ) {
				celluleVisible(indiceLigne, jTable.getSelectedColumn(), true);
				selectionnerLigne(indiceLigne, true);
				((TableScrollController) getScrollerFichier()).onRowAdded(tableModel.getRow(indiceLigne));

			}
		} catch (WDException e) {
			throw e;
		}
		return indiceLigne+1;
	}

	@Override
	public void _supprimerLigne(int indexLigne) {
		// The row is read before deletion, since afterwards the model no longer holds it.
		TableRow l = tableModel.getRow(indexLigne);
		super._supprimerLigne(indexLigne);
		FileScroller scrollerFichier = getScrollerFichier();
		try {
			// Stops when the row is not an ExtendedTableRow, has a negative row index, or the
			// scroller has no source.
			if (!(l instanceof ExtendedTableRow) || ((ExtendedTableRow)l).getRowIndex() < 0 || !scrollerFichier.hasSource()) {
				return;
			}
		} catch (WDException e) {
			throw e;
		}
		// Repositionnement de la source du scroller après la suppression
		scrollerFichier.getSource().positionner(((ExtendedTableRow)l).getRowIndex(),0);
		// The current column is saved so it can be restored after positioning at 0 under the
		// default column.
		Column c = scrollerFichier.getSource().getColumn();
		scrollerFichier.getSource().setColumn(scrollerFichier.getDefaultColumn());
		scrollerFichier.getSource().positionner(0L,0L);
		scrollerFichier.getSource().setColumn(c);
		scrollerFichier.setRowCount(scrollerFichier.getRowCount()-1);
	}

	@Override
	public int modifierLigne(Object[] ligne, int indexLigne) throws WDException {
		int nLigne = super.modifierLigne(ligne, indexLigne);
		try {
			// nLigne is 1-based, so a value above 0 reports row nLigne-1 to the scroller.
			if (nLigne > 0) {
				getScrollerFichier().onRowModified(tableModel.getRow(nLigne-1));
			}
			return nLigne;
		} catch (WDException e) {
			throw e;
		}
	}

	public void removeElementAt(int indexLigne) {
		try {
			// An index at or past getRowCount(true) clears the whole model rather than deleting
			// one row.
			if(indexLigne>=tableModel.getRowCount(true)) {
				tableModel.clear();
				return;
			}
		} catch (WDException e) {
			throw e;
		}
		// Calls the superclass deletion directly, so the scroller repositioning in _supprimerLigne
		// of this class is not run.
		super._supprimerLigne(indexLigne);
	}

	@Override
	public void listeAffiche(int noLigne) {
		try {
			super.listeAffiche(noLigne);
			// Example: noLigne 3 with 5 occurrences selects the interval 2 to 2; an empty table or
			// noLigne of 0 or less selects nothing.
			if (isVide() || noLigne<=0) {
				return;
			}
			if (noLigne<=_getOccurrence()) {
				getSelectionModel().selectionnerIntervalle(noLigne-1, noLigne-1);				
			}
		} catch (WDException e) {
			throw e;
		}
	}


	@Override
	public void sort(int index) {
		((ScrollTimerController)getScrollerFichier()).awaitTimerStop();				
		super.sort(index);
	}

	@Override
	public boolean sort(int[] cols) {
		((ScrollTimerController)getScrollerFichier()).awaitTimerStop();				
		return super.sort(cols);
	}
}
