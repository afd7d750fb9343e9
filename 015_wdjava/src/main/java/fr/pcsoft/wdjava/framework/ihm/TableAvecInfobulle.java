/*
 * JTable subclass that sends tooltips, mouse handling and painting through its owning WDTable,
 * reading and updating that table's shared fields. Mouse motion tracks the hovered column and its
 * cursor, and getToolTipText uses that column to find a tooltip. Painting draws the selection
 * banners and brackets the Swing paint with start and end notifications to container columns.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.ihm.evenement.GestionnaireEvenements;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;

class TableAvecInfobulle extends JTable {
	final WDTable table;
	TableAvecInfobulle( WDTable charttable )
	{
		table = charttable;
	}

	@Override // JTable
	public boolean editCellAt(int i, int j, EventObject eventobject)
	{
		// Global event handling is switched off while Swing starts the edit, and the finally block
		// switches it back on even when editCellAt throws.
		GestionnaireEvenements.getInstance().setActif(false);
		try
		{
				return super.editCellAt(i, j, eventobject);
		}
		finally
		{
				GestionnaireEvenements.getInstance().setActif(true);
		}
	}

	@Override // JTable
	public String getToolTipText(MouseEvent mouseevent)
	{
		if(table.colonneSurvolee != null )
		{
			// A cell tooltip needs a row under the pointer; outside any row, the code falls back
			// to the column header tooltip.
			int iRow = table.tableSwing.rowAtPoint(mouseevent.getPoint());
			if(iRow >= 0){
				Object toolTipProp = table.getProprieteCellule(EWDPropriete.PROP_BULLE, table.colonneSurvolee, iRow, false);
				if( toolTipProp!=null && !toolTipProp.toString().equals("") )
				{
					String toolTip=toolTipProp.toString();
			        int nLigne = toolTip.indexOf('\n');
			        // When the text contains a line feed, every line feed is replaced by
			        // chaines[1] and chaines[0] is put in front.
			        if (nLigne!=-1) {
			          // Infobulle multi-lignes
			           String s1ch = Base64Codec.remplacer(toolTip, "\n", chaines[1] );
                      toolTip = chaines[0] + s1ch;
			        }
					return toolTip;
				}
			}

			if( !table.colonneSurvolee.getToolTipText().equals("") ) // Hint déposé sur l'entête de colonne
			{
				return table.colonneSurvolee.getToolTipText();
			}
		}
		// An empty Swing tooltip is turned into null so that no tooltip is shown.
		String tooltip = super.getToolTipText(mouseevent); // Tooltip de haut niveau
		if( tooltip == null || tooltip.equals("") )
		{
			return null;
		}
		return tooltip;
	}

	@Override // JTable
	protected void processMouseEvent(MouseEvent mouseevent)
	{
		if(mouseevent.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(mouseevent))
		{
			// On a left press, this records whether the row under the pointer was already selected
			// before Swing handles the event; a press outside any row stores false.
			int nLigne = table.tableSwing.rowAtPoint(mouseevent.getPoint());
			table.ligneDejaSelectionnee = nLigne >= 0 && table.isLigneSelectionnee(nLigne, false);
		}
		// Events over a row go to Swing unless modeClic is 5; events outside any row, and every
		// event in mode 5, go to gestionClicSouris instead.
		if( table.tableSwing.rowAtPoint(mouseevent.getPoint())>=0 && table.modeClic!= 5 ) {
			super.processMouseEvent(mouseevent);
		} else {
			table.gestionClicSouris(mouseevent);
		}
	}

	@Override // JTable
	protected void processMouseMotionEvent(MouseEvent mouseevent)
	{
		// The hovered column is tracked by model index, so the cursor and colonneSurvolee are
		// recomputed only when the pointer enters another column.
		int j = table.tableSwing.convertColumnIndexToModel( table.tableSwing.columnAtPoint(mouseevent.getPoint()) );
		if(j != table.indiceColonneSurvolee)
		{
			table.colonneSurvolee = table.getColonneA(j, true);
			if (table.colonneSurvolee!=null && table.colonneSurvolee.getMouseCursor()!=null) {
				table.tableSwing.setCursor(table.colonneSurvolee.getMouseCursor());
			} else {
				table.tableSwing.setCursor(table.curseurDefaut);
			}
			table.indiceColonneSurvolee = j;
		}
		// Drags reach Swing only over a row and when modeClic is not 5, matching
		// processMouseEvent; other motion events always reach Swing.
		if( mouseevent.getID() == MouseEvent.MOUSE_DRAGGED ){
			if( table.tableSwing.rowAtPoint(mouseevent.getPoint()) >= 0 && table.modeClic != 5 ) {
				super.processMouseMotionEvent(mouseevent);
			}
		} else {
			super.processMouseMotionEvent(mouseevent);
		}
	}

	@Override // JTable
	protected void paintComponent(Graphics g)	{
		if ( table.afficherBandeauSelection() ) {
			// Afficher le bandeau du haut
			if( table.legendeHaut!=null ) {
				table.drawLegendeHaut( g );
			}
			// Afficher le bandeau du bas
			if( table.legendeBas!=null ) {
				table.drawLegendeBas( g );
			}
		}
		table.enDessin = true;
		if(table.nbColonnesConteneur > 0)	{
			// Container columns are collected in iteration order. For the column being edited, the
			// editor value is first saved into the data model at the editing row, and then each
			// column is told that drawing starts.
			TableHost awdcham[] = new TableHost[table.nbColonnesConteneur];
			int k = 0;
			for(Iterator iterator = table.colonnes.values().iterator(); iterator.hasNext();){
				ChampColonne wdchampcom = (ChampColonne)iterator.next();
				if(wdchampcom.isColonneConteneur() ){
					awdcham[k] = (TableHost)wdchampcom;
					if(table.tableSwing.isEditing() && table.isColonneEditee( wdchampcom.getIndiceCourant(), false ) ) {
						table.modeleDonnees.modifierValeur( ((TableHost)wdchampcom).sauverValeurCellule(wdchampcom.getCellEditor().getCellEditorValue()),
									table.tableSwing.getEditingRow(), wdchampcom.getIndiceCreation(), false);
					}
					((TableHost)wdchampcom).notifDebutDessinTable();
					k++;
				}
			}

			super.paintComponent(g);
			// After the Swing paint, each collected container column gets the matching
			// end-of-drawing notification.
			for(int l = 0; l < table.nbColonnesConteneur; l++) {
				TableHost wdchamptabconteneur = awdcham[l];
				if(wdchamptabconteneur!=null) {
					wdchamptabconteneur.notifFinDessinTable();
				}
			}
		}
		else {
			super.paintComponent(g);
		}
		table.enDessin = false;
		// Vertical lines are drawn at the running sum of column widths minus one. For example,
		// widths 50 and 80 give lines at x 49 and 129, each spanning the full table height.
		if( table.tableSwing.getShowVerticalLines() ){
			g.setColor(table.couleurGrille);
			int x = -1;
			int h = table.tableSwing.getHeight();
			int nbCol = table.tableSwing.getColumnCount();
			int i = 0 ;
			while( i < nbCol ){
				x = x+table.tableSwing.getColumnModel().getColumn(i).getWidth();
				g.drawLine(x, 0, x, h);
				i ++;
			}
		}
	}

	@Override // JTable
	public void columnMoved(TableColumnModelEvent tablecolumnmodelevent)
	{
		super.columnMoved(tablecolumnmodelevent);

		// When columns can be moved and a header drag has just started, shown by a dragged
		// distance of 0, the whole viewport is repainted.
		if(table.colonnesDeplacables)
		{
			JTableHeader jtableheader = table.tableSwing.getTableHeader();
			if( jtableheader.getDraggedColumn() != null ) {
				if( jtableheader.getDraggedDistance() == 0 ) {
				// Debut de déplacement d'un colonne
				JViewport jviewport = table.scrollPane.getViewport();
				jviewport.repaint();
		    }
			}
		}
	}

	private static char[] toXorChars(String value) {
		char[] data = value.toCharArray();
		if (data.length < 2) {
			data[0] ^= '\'';
		}
		return data;
	} // toXorChars

	/**
	 * Each character is XORed with one of five masks picked by its position modulo 5, and the
	 * resulting string is interned.
	 */
	private static String xorToString(char[] data)	{
		for (int i = 0, c = data.length; i < c; i++) {
			final int mask;
			switch (i % 5) {
				case 0:
					mask = 'j';
					break;
				case 1:
					mask = 'o';
					break;
				case 2:
					mask = 'w';
					break;
				case 3:
					mask = ')';
					break;
				default:
					mask = '\'';
					break;
			}
			data[i] = (char) (data[i] ^ mask);
		}
		return new String(data).intern();
	}

	private static final String[] chaines = {
		/*0*/xorToString(toXorChars("")),
		/*1*/xorToString(toXorChars("")),
	};
}
