/*
 * Handles arrow, page, Home, End and Ctrl+A keys for a FileTableBinding. Moving past the visible
 * edge scrolls the bound list through setScrollValue. Keys are ignored when unbound, and are
 * consumed without effect when there is no scroll bar or nothing is selected. Right and Left act
 * only in horizontal orientation, Down and Up only in vertical; otherwise the key returns
 * unconsumed.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyNavigationAdapter extends KeyAdapter
{
		private final FileTableBinding owner;

		KeyNavigationAdapter(FileTableBinding _owner) {owner = _owner; }

		@Override
		public void keyPressed(KeyEvent e)
		{
			final int int_recNum = FileListScroller.flowFlag;
			if(!owner.isBound())
				return;

			if(owner.getScrollBar()==null)
			{
				e.consume();
				return;
			}
			// The highest selected index; a negative value means nothing is selected.
			final int selectionOriginale = owner.control.getModeleSelectionFichier().getMaxSelectionIndex();
			if(selectionOriginale <0)
			{
				e.consume();
				return;
			}
			// a case only falls through to the next one when the flow flag is set
			switch(e.getKeyCode())
			{
			case KeyEvent.VK_RIGHT:
			{
				if(owner.control.isOrientationVerticale())
					return;

				rowDown(e, selectionOriginale);
				if(int_recNum==0)
					return;
			}
			case KeyEvent.VK_DOWN:
			{
				if(!owner.control.isOrientationVerticale())
					return;

				rowDown(e, selectionOriginale);
				if(int_recNum==0)
					return;
			}
			case KeyEvent.VK_PAGE_DOWN:
			{
				pageDown(e, selectionOriginale);
				if(int_recNum==0)
					return;
			}
			case KeyEvent.VK_LEFT:
			{
				if(owner.control.isOrientationVerticale())
					return;

				rowUp(e, selectionOriginale);
				if(int_recNum==0)
					return;
			}
			case KeyEvent.VK_UP:
			{
				if(!owner.control.isOrientationVerticale())
					return;

				rowUp(e, selectionOriginale);
				if(int_recNum==0)
					return;
			}
			case KeyEvent.VK_PAGE_UP:
			{
				pageUp(e, selectionOriginale);
				if(int_recNum==0)
					return;
			}
			case KeyEvent.VK_A:
			{
				// The modifiers must equal CTRL_MASK exactly, so Ctrl+Shift+A selects nothing.
				if(e.getModifiers() != KeyEvent.CTRL_MASK)
					return;

				owner.control.getModeleSelectionFichier().selectAll(owner.getSelectableCount());
				e.consume();
				if(int_recNum==0)
					return;
			}
			case KeyEvent.VK_HOME:
			{
				goToFirst(e);
				if(int_recNum==0)
					return;
			}
			case KeyEvent.VK_END:
			{
				goToLast(e);
				return;
			}
			default:
			}
		}

		/**
		 * Acts only when the selection is at or past the last usable line. With 10 visible rows, a
		 * shown margin under style 70 and 3 columns per line, the threshold is (10-2)*3 = 24. It
		 * scrolls one element height. If the first visible row did not change, the selection moves
		 * to the next index; otherwise it keeps its index. The result is clamped to the last
		 * displayed row.
		 */
		private void rowDown(final KeyEvent e, final int selectionOriginale)
		{
			final int firstDisplayedRow=owner.getFirstVisibleRow();
			final boolean bool_marge= FileTableBinding.hasStyle(owner, 70) && !owner.isMarginHidden();
			if(selectionOriginale>= ((owner.getVisibleRowCount() -(1+(bool_marge?1:0)))* owner.control.getNbMaxColonneVisible()) )
			{
				owner.setScrollValue(owner.getScrollBar().getValue()+ owner.control.getHauteurElement(), true);
				e.consume();
				int row=firstDisplayedRow == owner.getFirstVisibleRow()? selectionOriginale+1: selectionOriginale;
				row=Math.min(owner.control.getNbEnregAffiche()-1, row);
				owner.control.getModeleSelectionFichier().setSelectionInterval(row, row);
			}
		}
		/**
		 * Acts only while the selection is on the first line (indexes 0 to 2 with 3 columns). It
		 * scrolls back one element height and reselects the same index, clamped to the displayed
		 * rows.
		 */
		private void rowUp(final KeyEvent e, final int selectionOriginale)
		{
			if(selectionOriginale<=owner.control.getNbMaxColonneVisible()-1)
			{
				owner.setScrollValue(owner.getScrollBar().getValue()- owner.control.getHauteurElement(), true);
				e.consume();
				int row=selectionOriginale;
				row=Math.min(owner.control.getNbEnregAffiche()-1, row);
				owner.control.getModeleSelectionFichier().setSelectionInterval(row, row);
			}
		}

		/**
		 * Uses the same threshold as rowDown, but scrolls by the element height times the visible
		 * rows less the margin row: 20-pixel rows, 10 visible and a shown margin give 180.
		 */
		private void pageDown(final KeyEvent e, final int selectionOriginale)
		{
			final int firstDisplayedRow=owner.getFirstVisibleRow();
			final boolean bool_marge= FileTableBinding.hasStyle(owner, 70)&& !owner.isMarginHidden();
			if(selectionOriginale>= ((owner.getVisibleRowCount() -(1+(bool_marge?1:0)))* owner.control.getNbMaxColonneVisible()) )
			{
				owner.setScrollValue(owner.getScrollBar().getValue() +( owner.control.getHauteurElement()*(owner.getVisibleRowCount()-(bool_marge?1:0))), true);
				e.consume();
				int row=firstDisplayedRow== owner.getFirstVisibleRow()? selectionOriginale+1: selectionOriginale;
				row=Math.min(owner.control.getNbEnregAffiche()-1, row);
				owner.control.getModeleSelectionFichier().setSelectionInterval(row, row);
			}
		}
		/**
		 * Scrolls back by every visible row with no margin subtracted: 20 x 10 = 200 pixels.
		 */
		private void pageUp(final KeyEvent e, final int selectionOriginale)
		{
			if(selectionOriginale<=owner.control.getNbMaxColonneVisible()-1)
			{
				owner.setScrollValue(owner.getScrollBar().getValue()- owner.control.getHauteurElement()* owner.getVisibleRowCount(), true);
				e.consume();
				int row=selectionOriginale;
				row=Math.min(owner.control.getNbEnregAffiche()-1, row);
				owner.control.getModeleSelectionFichier().setSelectionInterval(row, row);
			}
		}

		/**
		 * Scrolls to 0 and selects row 0 unless the control is empty.
		 */
		private void goToFirst(final KeyEvent e)
		{
			owner.setScrollValue(0, true);
			e.consume();

			if(!owner.control.isVide())
			{
				owner.control.getModeleSelectionFichier().setSelectionInterval(0, 0);
			}
		}

		/**
		 * Scrolls to the end and selects the last displayed row; with no rows, nothing is
		 * selected.
		 */
		private void goToLast(final KeyEvent e)
		{
			owner.scrollToEnd();
			e.consume();

			final int lastRow = owner.control.getNbEnregAffiche()-1;
			if(lastRow >=0)
			{owner.control.getModeleSelectionFichier().setSelectionInterval(lastRow, lastRow);}
		}
	}
