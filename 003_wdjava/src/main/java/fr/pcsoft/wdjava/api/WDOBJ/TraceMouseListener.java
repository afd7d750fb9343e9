/*
 * Handles mouse releases for the trace list and its popup menu, using state held in WDAPIDivers
 * statics that the trace window's other listeners also use. A right-click on the trace list opens
 * the popup at the click point. A left-click on one of seven menu items acts on the list model,
 * the system clipboard, or the pending, locked and silent flags. Every release that is not that
 * right-click ends by hiding the popup.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ScrollPaneConstants;

import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;

class TraceMouseListener extends MouseAdapter
{
	// Constantes Obfusc
	private static String SEPARATEUR = decodeString(toXorChars(""));
	
   public void mouseReleased(MouseEvent evt)
   {
      if (evt.getButton() == MouseEvent.BUTTON3)
      {
         if (evt.getComponent().equals(WDAPIDivers.champTrace))
         {
            // Returning here is what keeps the popup visible, because every other path falls
            // through to the hide at the end.
            WDAPIDivers.getPopupMenu().show(WDAPIDivers.champTrace,evt.getX(),evt.getY());
            return;
         }
      }
      if (evt.getButton() == MouseEvent.BUTTON1)
      {
         // Item one cuts the selection: the text is copied first and then its row is removed from
         // the model. With no selection (index -1) the clipboard is still overwritten, with an
         // empty string.
         if (evt.getComponent().equals(WDAPIDivers.getMenuItemOne()))
         {
            StringSelection contenu;
            if (WDAPIDivers.champTrace.getSelectedIndex() != -1)
            {
               contenu = new StringSelection(WDAPIDivers.champTrace.getSelectedValue().toString());
               WDAPIDivers.getListModel().removeElementAt(WDAPIDivers.champTrace.getSelectedIndex());
            }
            else
            {
               contenu = new StringSelection("");
            }
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contenu,null);
         }
         // Item two copies the same way as item one but leaves the list unchanged.
         if (evt.getComponent().equals(WDAPIDivers.getMenuItemTwo()))
         {
            StringSelection contenu;
            if (WDAPIDivers.champTrace.getSelectedIndex() != -1)
            {
               contenu = new StringSelection(WDAPIDivers.champTrace.getSelectedValue().toString());
            }
            else
            {
               contenu = new StringSelection("");
            }
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contenu,null);
         }
         if (evt.getComponent().equals(WDAPIDivers.getMenuItemThree()))
         {
            String buffer = "";
            // Every line is followed by SEPARATEUR, the last line included; an empty model puts an
            // empty string on the clipboard.
            for (int i = 0; i < WDAPIDivers.getListModel().getSize(); i++)
            {
               buffer += WDAPIDivers.getListModel().getElementAt(i)
                  .toString()+SEPARATEUR;
            }
            StringSelection contenu = new StringSelection(buffer);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contenu,null);
         }
         if (evt.getComponent().equals(WDAPIDivers.getMenuItemFour()))
         {
            // Item four empties the list and disables item three, the copy-all item.
            WDAPIDivers.getMenuItemThree().setEnabled(false);
            WDAPIDivers.getListModel().removeAllElements();
         }
         if (evt.getComponent().equals(WDAPIDivers.getMenuItemFive()))
         {
            // Turning pending on captures the current bounds, so the component listener carries on
            // from them. Turning it off resets the saved geometry to 0,0 with a size of 402 by 102
            // and removes the check icon.
            WDAPIDivers.setPending(!WDAPIDivers.isPending());
            if (WDAPIDivers.isPending())
            {
               WDAPIDivers.setTraceX(WDAPIDivers.fenetreTrace.getX());
               WDAPIDivers.setTraceY(WDAPIDivers.fenetreTrace.getY());
               WDAPIDivers.setTraceWidth(WDAPIDivers.fenetreTrace.getWidth());
               WDAPIDivers.setTraceHeight(WDAPIDivers.fenetreTrace.getHeight());
               WDAPIDivers.getMenuItemFive().setIcon(IconFactory.getIcon9());
            }
            else
            {
               WDAPIDivers.setTraceX(0);
               WDAPIDivers.setTraceY(0);
               WDAPIDivers.setTraceWidth(402);
               WDAPIDivers.setTraceHeight(102);
               WDAPIDivers.getMenuItemFive().setIcon(null);
            }
         }
         if (evt.getComponent().equals(WDAPIDivers.getMenuItemSix()))
         {
            // Locked selects the ALWAYS horizontal scrollbar constant and unlocked selects NEVER.
            // The stored policy is then applied to the scroll pane in both cases.
            WDAPIDivers.setLocked(!WDAPIDivers.isLocked());
            if (WDAPIDivers.isLocked())
            {
               WDAPIDivers.setVerticalPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
               WDAPIDivers.getMenuItemSix().setIcon(IconFactory.getIcon9());
            }
            else
            {
               WDAPIDivers.setVerticalPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
               WDAPIDivers.getMenuItemSix().setIcon(null);
            }
            WDAPIDivers.getScrollPane().setHorizontalScrollBarPolicy(WDAPIDivers.getVerticalPolicy());
         }
         if (evt.getComponent().equals(WDAPIDivers.getMenuItemSeven()))
         {
            // Item seven only flips the silent flag and shows or clears its check icon.
            WDAPIDivers.setSilent(!WDAPIDivers.isSilent());
            if (WDAPIDivers.isSilent())
            {
               WDAPIDivers.getMenuItemSeven().setIcon(IconFactory.getIcon9());
            }
            else
            {
               WDAPIDivers.getMenuItemSeven().setIcon(null);
            }
         }
      }
      // Hides the popup after any left-click, whether or not it hit a menu item, and after any
      // other button.
      WDAPIDivers.getPopupMenu().setVisible(false);
   }

	/**
	 * Only a one-character string has its character XORed here; longer or empty strings pass
	 * through unchanged.
	 */
	private static char[] toXorChars(String s){final char[]tab=s.toCharArray();if(tab.length<2 && tab.length > 0)tab[0]^=0x005F;return tab;}
	/**
	 * XORs each character in place with one of five key values chosen by its index modulo 5, then
	 * returns the interned string.
	 */
	private static String decodeString(final char[]t){int i=0;for(final int max=t.length;i<max;i++)t[i]^=i%5==0?0x0015:i%5==1?0x0016:i%5==2?0x0002:i%5==3?0x006E:0x005F;return new String(t).intern();}
}
