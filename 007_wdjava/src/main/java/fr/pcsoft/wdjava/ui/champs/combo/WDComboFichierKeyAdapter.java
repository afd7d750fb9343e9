/*
 * Handles Page Up, Page Down, Up and Down for a file combo. When the popup is shown it acts on the
 * popup list, and otherwise on the combo box. The page keys jump to the first or last row, and the
 * arrows move one row. When the selection is already at an edge, it shifts the shared vertical
 * scroll bar by rowHeight per row so that more records come into view, and keeps the edge row
 * selected. While it runs it raises the combo's updating flag and records whether keys act with
 * the popup closed. It clears both flags after the switch.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JScrollBar;

/**
 * Classe utilisée pour réagir aux touches de navigation
 * pour les combos fichiers
 */
class WDComboFichierKeyAdapter
extends KeyAdapter
{
	final WDComboFichier fichier;
	
	WDComboFichierKeyAdapter(WDComboFichier aFichier)
	{
		super();
		fichier = aFichier;
	}

	/*
	 * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyPressed(KeyEvent anEvent)
	{
		// Navigation can be switched off on the file combo. In that case the key is left to
		// default handling and no flag is touched.
		if (!fichier.keyNavigationEnabled) return;

		// keyNavigation is true only when the popup is closed. It is set before any
		// setSelectedIndex call below, so it already holds while those calls run.
		fichier.keyNavigation = !fichier.comboBox.isPopupVisible();
		
		// updating stays raised while the selection and scroll bar calls below run, and is cleared
		// at the end of the method.
		fichier.updating = true;
		
		// Without a scroll pane there is no scroll bar to shift, so the method stops here. On this
		// path the flags set above are not reset.
		if (fichier.scrollPane == null)
		{
			return;
		}
		
		JScrollBar scrollBar = fichier.scrollPane.getVerticalScrollBar();
		
		// Each branch consumes the event when it acts, so the combo's own key handling does not
		// move the selection a second time.
		switch (anEvent.getKeyCode())
		{
			case KeyEvent.VK_PAGE_UP:
			{
				if (fichier.comboBox.isPopupVisible())
				{
					// Page Up on the first row scrolls up by a whole list height. For example,
					// with rowHeight 20 and 10 rows, the scroll bar value drops by 200 pixels. On
					// any other row the selection just jumps to row 0.
					if (fichier.popupList.getSelectedIndex() == 0)
					{
						// On simule une remontée d'une page
						scrollBar.setValue(scrollBar.getValue() - (fichier.rowHeight * fichier.popupList.getModel().getSize()));
						anEvent.consume();
						fichier.popupList.setSelectedIndex(0);
					}
					else
					{
						anEvent.consume();
						fichier.popupList.setSelectedIndex(0);
					}
				}
				else
				{
					// This is the same logic for the closed combo, using its item count instead of
					// the popup model size.
					if (fichier.comboBox.getSelectedIndex() == 0)
					{
						// On simule une remontée d'une page
						scrollBar.setValue(scrollBar.getValue() - (fichier.rowHeight * fichier.comboBox.getItemCount()));
						anEvent.consume();
						fichier.comboBox.setSelectedIndex(0);
					}
					else
					{
						anEvent.consume();
						fichier.comboBox.setSelectedIndex(0);
					}
				}
				break;
			}
			case KeyEvent.VK_PAGE_DOWN:
			{
				if (fichier.comboBox.isPopupVisible())
				{
					// Page Down mirrors Page Up. On the last row the scroll bar moves down by
					// rowHeight times the row count; otherwise the selection jumps to the last
					// row.
					if (fichier.popupList.getSelectedIndex() == (fichier.popupList.getModel().getSize() -1))
					{
						// On simule une descente d'une page
						scrollBar.setValue(scrollBar.getValue() + (fichier.rowHeight * fichier.popupList.getModel().getSize()));
						anEvent.consume();
						fichier.popupList.setSelectedIndex(fichier.popupList.getModel().getSize() -1);
					}
					else
					{
						anEvent.consume();
						fichier.popupList.setSelectedIndex(fichier.popupList.getModel().getSize() -1);
					}
				}
				else
				{
					if (fichier.comboBox.getSelectedIndex() == (fichier.comboBox.getItemCount()-1))
					{
						// On simule une descente d'une page
						scrollBar.setValue(scrollBar.getValue() + (fichier.rowHeight * fichier.comboBox.getItemCount()));
						anEvent.consume();
						fichier.comboBox.setSelectedIndex(fichier.comboBox.getItemCount()-1);
					}
					else
					{
						anEvent.consume();
						fichier.comboBox.setSelectedIndex(fichier.comboBox.getItemCount()-1);
					}
				}
				break;
			}
			case KeyEvent.VK_UP:
			{
				if (fichier.comboBox.isPopupVisible())
				{
					// Up on row 0 scrolls one rowHeight higher instead of moving the selection.
					// With no selection (-1), the event is not consumed and goes on to default
					// handling.
					if (fichier.popupList.getSelectedIndex() == 0)
					{
						// On simule une remontée d'un rang de plus
						scrollBar.setValue(scrollBar.getValue() - fichier.rowHeight);
						anEvent.consume();
						fichier.popupList.setSelectedIndex(0);
					}
					else if (fichier.popupList.getSelectedIndex() != -1)
					{
						fichier.popupList.setSelectedIndex(fichier.popupList.getSelectedIndex()-1);
						anEvent.consume();
					}
				}
				else
				{
					if (fichier.comboBox.getSelectedIndex() == 0)
					{
						// On simule une remontée d'un rang de plus
						scrollBar.setValue(scrollBar.getValue() - fichier.rowHeight);
						anEvent.consume();
						fichier.comboBox.setSelectedIndex(0);
					}
					else if ( fichier.comboBox.getSelectedIndex() != -1)
					{
						fichier.comboBox.setSelectedIndex(fichier.comboBox.getSelectedIndex()-1);
						anEvent.consume();
					}
				}
				break;
			}
			case KeyEvent.VK_DOWN:
			{
				if (fichier.comboBox.isPopupVisible())
				{
					// Down on the last row scrolls one rowHeight lower. Otherwise a selected row
					// moves to the next one.
					if (fichier.popupList.getSelectedIndex() == (fichier.popupList.getModel().getSize() -1))
					{
						// On simule une descente d'un rang de plus
						scrollBar.setValue(scrollBar.getValue() + fichier.rowHeight);
						anEvent.consume();
						fichier.popupList.setSelectedIndex(fichier.popupList.getModel().getSize() -1);
					}
					else if (fichier.popupList.getSelectedIndex() != -1)
					{
						fichier.popupList.setSelectedIndex(fichier.popupList.getSelectedIndex()+1);
						anEvent.consume();
					}
				}
				else
				{
					if (fichier.comboBox.getSelectedIndex() == (fichier.comboBox.getItemCount()-1))
					{
						// On simule une descente d'un rang de plus
						scrollBar.setValue(scrollBar.getValue() + fichier.rowHeight);
						anEvent.consume();
						fichier.comboBox.setSelectedIndex(fichier.comboBox.getItemCount()-1);
					}
					else if (fichier.comboBox.getSelectedIndex() != -1)
					{
						fichier.comboBox.setSelectedIndex(fichier.comboBox.getSelectedIndex()+1);
						anEvent.consume();
					}
				}
				break;
			}
			default:
			{
				break;
			}
		}	
				
		// Both flags are reset for every key, including keys that the switch ignores.
		fichier.keyNavigation = false;
		fichier.updating = false;		
	}
}
