/*
 * Handles mouse releases for the trace window: a right-button release on the trace list opens the
 * shared popup menu at the cursor, and a left-button release on a popup item runs that item's
 * action. Apart from the static lineSeparator, all state it reads and changes lives in static
 * members of WDAPIDivers: the list, its model, the history, the window, the scroll pane and the
 * stored geometry. The actions copy lines to the system clipboard, empty the trace, or toggle
 * saved position, horizontal scrolling and line tokenizing; toggling tokenizing replays the
 * history.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;

/**
 * Classe MouseListener de TraceWindow rendant intéractif le clique sur le menu.
 *
 */
class TraceMenuMouseListener extends MouseAdapter 
{
	
	/**
	 * Built once at class load by passing a literal through xorToChars then xorToString; it is
	 * appended after every line in the copy-all action.
	 */
	private static String lineSeparator = xorToString(xorToChars("")); //$NON-NLS-1$ 
	
	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent evt) {
		// Only a right-button release on the trace list itself opens the popup; any other release
		// falls to the else branch, which always ends by hiding the popup.
		if ((evt.getButton() == MouseEvent.BUTTON3) 
				&& (evt.getComponent().equals(WDAPIDivers.champTrace))) {
			
			WDAPIDivers.getTracePopupMenu().show(WDAPIDivers.champTrace, evt.getX(), evt.getY());
		}
		else {
			if (evt.getButton() == MouseEvent.BUTTON1) {
				
				// This item copies the selected line, then removes it from the model and empties
				// the whole history; with no selection, an empty string is copied and nothing is
				// removed.
				if (evt.getComponent().equals(WDAPIDivers.getCopyMenuItem())) {
					StringSelection ss = null;
					if (WDAPIDivers.champTrace.getSelectedIndex()!=-1) {
						ss = new StringSelection(WDAPIDivers.champTrace.getSelectedValue().toString());
						WDAPIDivers.getTraceModel().removeElementAt(WDAPIDivers.champTrace.getSelectedIndex());
						WDAPIDivers.getTraceHistory().clear();
					}
					else {
						ss = new StringSelection(""); //$NON-NLS-1$
					}
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null); 
				}
				else if (evt.getComponent().equals(WDAPIDivers.getSelectAllMenuItem())) {
					StringSelection ss = null;
					if (WDAPIDivers.champTrace.getSelectedIndex()!=-1)
						ss = new StringSelection(WDAPIDivers.champTrace.getSelectedValue().toString());
					else
						ss = new StringSelection(""); //$NON-NLS-1$
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null); 
				}
				else if (evt.getComponent().equals(WDAPIDivers.getClearMenuItem())) {
					String transfert = ""; //$NON-NLS-1$
					for (int i=0; i < WDAPIDivers.getTraceModel().getSize(); i++)
						transfert = transfert + WDAPIDivers.getTraceModel().getElementAt(i).toString()+lineSeparator; 
					
					StringSelection ss = new StringSelection(transfert);
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);				
				}
				else if (evt.getComponent().equals(WDAPIDivers.getSeparatorMenuItem())) {
					WDAPIDivers.getClearMenuItem().setEnabled(false);
					WDAPIDivers.getTraceHistory().clear();
					WDAPIDivers.getTraceModel().removeAllElements();
					WDAPIDivers.setTraceCount(0);
				}
				else if (evt.getComponent().equals(WDAPIDivers.getSavePositionItem())) {
					WDAPIDivers.setSavePosition(!WDAPIDivers.isSavePosition());
					
					if (WDAPIDivers.isSavePosition()) {
						WDAPIDivers.setTraceX(WDAPIDivers.fenetreTrace.getX());
						WDAPIDivers.setTraceY(WDAPIDivers.fenetreTrace.getY());
						WDAPIDivers.setTraceWidth(WDAPIDivers.fenetreTrace.getWidth());
						WDAPIDivers.setTraceHeight(WDAPIDivers.fenetreTrace.getHeight());
						WDAPIDivers.getSavePositionItem().setSelected(true);
					}
					else {
						WDAPIDivers.setTraceX(0);
						WDAPIDivers.setTraceY(0);
						WDAPIDivers.setTraceWidth(402);
						WDAPIDivers.setTraceHeight(102);
						WDAPIDivers.getSavePositionItem().setSelected(false);
					}
				}
				else if (evt.getComponent().equals(WDAPIDivers.getHorizontalScrollItem())) {
					WDAPIDivers.setHorizontalScroll(!WDAPIDivers.isHorizontalScroll());
					
					if (WDAPIDivers.isHorizontalScroll()) {
						WDAPIDivers.setScrollPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
						WDAPIDivers.getHorizontalScrollItem().setSelected(true);
					}
					else {
						WDAPIDivers.setScrollPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
						WDAPIDivers.getHorizontalScrollItem().setSelected(false);					
					}
					WDAPIDivers.getTraceScrollPane().setHorizontalScrollBarPolicy(WDAPIDivers.getScrollPolicy());
				}
				else if (evt.getComponent().equals(WDAPIDivers.getTokenizeItem())) {
					WDAPIDivers.setTokenizeLines(!WDAPIDivers.isTokenizeLines());
					
					if (WDAPIDivers.isTokenizeLines()) {
						WDAPIDivers.getTokenizeItem().setSelected(true);
					}
					else {
						WDAPIDivers.getTokenizeItem().setSelected(false);
					}
					if (!WDAPIDivers.getTraceHistory().isEmpty()) {
						WDAPIDivers.getTraceModel().removeAllElements();
						WDAPIDivers.setTraceCount(0);
						WDAPIDivers.setYieldEnabled(false);
						// The history is snapshotted to an array before being cleared, so the loop
						// replays a fixed copy through writeTrace.
						final Object[] historique = WDAPIDivers.getTraceHistory().toArray();
						WDAPIDivers.getTraceHistory().clear();
						for (int i=0; i<historique.length; i++)
							WDAPIDivers.writeTrace(historique[i].toString());
						WDAPIDivers.setYieldEnabled(true);
					}
				}
			}
			WDAPIDivers.getTracePopupMenu().setVisible(false);		
		}
	}
	
    /**
     * Strings shorter than two characters get an extra XOR on their first char here, before
     * xorToString applies its cyclic keys.
     */
    private static char[] xorToChars(String s) {
	    char[] array = s.toCharArray();
	    
	    if( array.length < 2) {
	    	// masque supplémentaire pour les chaînes de moins de deux caractères
	    	array[0] ^= 85;
	    }
	    return array;
	}
    
    /**
     * XORs each char with one of five fixed keys chosen by index mod 5, so for example index 7
     * uses the case-2 key. It then returns the interned result.
     */
    private static String xorToString(char[] array) {
        for (int i = 0; i < array.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 85;
                    break;
            }
            array[i] = (char) (array[i] ^ key);
        }
        return new String(array).intern();
    }
}
