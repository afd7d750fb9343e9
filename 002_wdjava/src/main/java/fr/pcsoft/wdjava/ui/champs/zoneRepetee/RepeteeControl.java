/*
 * List control contract for a repeated zone, covering row editing and placement, selection by
 * index, range, cell or relative move, and access to the selected row and the row count.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.ui.champs.ListControl;

public interface RepeteeControl extends ListControl {
	public void refreshCells();

	public void setItemEditing( RowItem item, boolean e );

	public void setItemAt( RowItem item, int row, boolean upd );

	public boolean selectIndices( int[] indices );

	public void setRowSelected( int idx, boolean selected );

	public void moveSelection( int movx, int movy );

	public void setSelectionRange( int i1, int i2 );

	public Object getSelectedValue();

	public void setCellSelected( int row, int col );

	public int getSelectedIndex();

	public int getRowCount();
}
