/*
 * A BasicListUI for RepeteeList. When the zone asks for it, the renderer first paints a background
 * covering the visible rows, from the viewport's scroll offset, column count, visible height and
 * cell size. The row being edited is not painted, since the visible editor component covers its
 * bounds.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.ui.focus.KeyboardFocusHelper;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.basic.BasicListUI;

	class RepeteeListUI extends BasicListUI
	{
		final WDZoneRepetee zoneRepetee;
		final RepeteeList list;
		RepeteeListUI(RepeteeList _list,WDZoneRepetee _zoneRepetee)
		{
			super();
			this.list = _list;
			this.zoneRepetee = _zoneRepetee;
		}
		
		@Override
		public void paint(Graphics g, JComponent c)
		{
			if(list.zoneRepetee.drawBackground)
				list.zoneRepetee.cellRenderer.paintBackground(g,(int)list.zoneRepetee.scrollPane.getViewport().getViewPosition().getY(),list.zoneRepetee.getNbColonneZR(),(int)list.zoneRepetee.scrollPane.getVisibleRect().getHeight(),list.zoneRepetee.getLargeurColonneZR(),list.zoneRepetee._getHauteurLigne());
			
			super.paint(g,c);
		}
		
		@Override
		protected void paintCell(Graphics g, int row, Rectangle rowBounds, ListCellRenderer cellRenderer,  ListModel dataModel, ListSelectionModel selModel, int leadIndex) 
		{
			// Each row's display code (p-code 21) runs at most once, guarded by the row item's
			// flag. The row is marked as being painted first, and keyboard focus handling is off
			// during the call; the finally block turns it back on even if the call throws.
			if((!list.isEditing()) || (row != list.getEditingIndex()))
			{
				if(list.zoneRepetee.isPCodeAffichageLigne() && list.zoneRepetee.isDessinZREnCours() && (row<list.zoneRepetee.rowModel.getRowCount()))
				{
					RowItem to = (RowItem) list.zoneRepetee.rowModel.getRow(row);
					if(to.isDisplayCodeExecuted()==false)
					{
						to.setDisplayCodeExecuted(true);
						list.zoneRepetee.setCellulePaintEnCours(row);
						try
						{
							KeyboardFocusHelper.enabled = false;
							list.zoneRepetee.appelPCode(21);
						}
						finally
						{
							KeyboardFocusHelper.enabled = true;
						}
					}
				}
				super.paintCell(g, row, rowBounds,cellRenderer,dataModel,selModel,leadIndex);
			}
		}

	}
