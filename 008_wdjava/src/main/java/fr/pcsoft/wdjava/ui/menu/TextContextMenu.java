/*
 * Builds a seven-item edit popup for a field's text component. The constructor creates every item
 * with a shared default font and the parent window's XP flag, and wires all but one to a single
 * ContextMenuActionListener. It also attaches a ContextMenuListener that recomputes which items
 * are visible and enabled each time the popup opens. afficherMenuContextuel focuses the text and
 * shows the popup at the mouse position, and release frees every item and drops the references.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ressources.IconCache;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.border.MinWidthLineBorder;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.CachedFont;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

public class TextContextMenu extends JPopupMenu implements ContextMenuHost
{
   /**
    * Driven by its own TextContextAction, set at the end of the constructor, instead of the shared
    * listener; ContextMenuListener enables it only when champ.annulationPossible() is true and the
    * text is editable.
    */
   MenuItem                 annuler;

   MenuItem                 copier;

   MenuItem                 couper;

   MenuItem                 coller;

   MenuItem                 supprimer;

   MenuItem                 toutSelectionner;

   /**
    * On each opening, ContextMenuListener shows this item only when champ is a SaisieChampContract
    * whose input type equals 2, and hides it otherwise.
    */
   MenuItem                 afficherMotDePasse;

   /**
    * Field owning the text; its parent window sets the XP flag, and ContextMenuListener asks it
    * about undo support and input type.
    */
   ChampBase               champ;

   /**
    * Text component the popup acts on; its selection, editability and content decide which items
    * are enabled, and it is focused before the popup is shown.
    */
   JTextComponent           texte;

   /**
    * Shared default font applied to every item; nulled by release.
    */
   private Font             police = CachedFont.getDefault();

	/**
	 * Message keys resolved through ErrorMessages.getMessage. Indices 0 to 6 label coller, copier,
	 * annuler, supprimer, couper, toutSelectionner and afficherMotDePasse in that order.
	 */
	private static final String[] libelles =
			{
			decodageChaine(codageCaracteres("")), 
			decodageChaine(codageCaracteres("")), 
			decodageChaine(codageCaracteres("")), 
			decodageChaine(codageCaracteres("")), 
			decodageChaine(codageCaracteres("")), 
			decodageChaine(codageCaracteres("")), 
			decodageChaine(codageCaracteres(""))
			};


   public TextContextMenu(ChampBase champ, JTextComponent comp)
   {
      super();
      
      this.champ = champ;
      // Stays false when the field has no parent window, so items get the flag false and no border
      // is set; the cast assumes that window is a WDFenetre.
      boolean di_infobulle = false;
      if(this.champ.getFenetreMere() != null)
      {
        di_infobulle = ((WDFenetre)this.champ.getFenetreMere()).isThemeXPMenu();
        if(di_infobulle)
        {
           this.setBorder(new MinWidthLineBorder());
        }
      }
      this.texte = comp;
      
      // One listener instance serves every item except annuler, which is handled by its own
      // action.
      ContextMenuActionListener listener = new ContextMenuActionListener(this);
      /* Création des menus */
      afficherMotDePasse = new MenuItem(ErrorMessages.getMessage(libelles[6]),
                                        IconCache.toIcon(IconCache.getImageMotDePasse()),
                                        di_infobulle);
      afficherMotDePasse.setFont(police);
      afficherMotDePasse.addActionListener(listener);
      // Items are added in display order: afficherMotDePasse, annuler, a separator, the four
      // editing items, a second separator, then toutSelectionner.
      this.add(afficherMotDePasse);
      
      annuler = new MenuItem(ErrorMessages.getMessage(libelles[2]), 
                             di_infobulle);
      annuler.setFont(police);
      this.add(annuler);
      this.add(new JSeparator());
      
      copier = new MenuItem(ErrorMessages.getMessage(libelles[1]), 
                            IconCache.getIconeCopier(), 
                            di_infobulle);
      copier.setFont(police);
      copier.addActionListener(listener);
      this.add(copier);

      
      couper = new MenuItem(ErrorMessages.getMessage(libelles[4]), 
                            IconCache.getIconeCouper(), 
                            di_infobulle);
      couper.setFont(police);
      couper.addActionListener(listener);
      this.add(couper);
      
      coller = new MenuItem(ErrorMessages.getMessage(libelles[0]), 
                            IconCache.getIconeColler(),
                            di_infobulle);
      
      coller.setFont(police);
      coller.addActionListener(listener);
      this.add(coller);

      supprimer = new MenuItem(ErrorMessages.getMessage(libelles[3]), 
                               di_infobulle);
      supprimer.setFont(police);
      supprimer.addActionListener(listener);
      this.add(supprimer);
      
      this.add(new JSeparator());
      
      toutSelectionner = new MenuItem(ErrorMessages.getMessage(libelles[5]), 
                                      di_infobulle);
      toutSelectionner.setFont(police);
      toutSelectionner.addActionListener(listener);
      this.add(toutSelectionner);
      // L'option "Annuler" est pilotée par sa propre action
      TextContextAction undoAction = new TextContextAction(this, ErrorMessages.getMessage(libelles[2]));
      // setAction takes the item's action-derived properties, such as its text, from undoAction,
      // which carries the same label.
      annuler.setAction(undoAction);
      
      // Enabled and visible states are not set here; this listener recomputes them each time the
      // popup is about to become visible.
      this.addPopupMenuListener(new ContextMenuListener(this));
   }
   
   /**
    * Releases each item once and nulls it, so a second call does nothing. Afterwards texte is
    * null, and the popup must not be shown again because afficherMenuContextuel dereferences
    * texte.
    */
   public void release()
   {
      /* Libération des ressources */
      if(annuler != null)
      {
         annuler.release();
         annuler = null;
      }
      if(copier != null)
      {
         copier.release();
         copier = null;
      }
      if(couper != null)
      {
         couper.release();
         couper = null;
      }
      if(coller != null)
      {
         coller.release();
         coller = null;
      }
      if(supprimer != null)
      {
         supprimer.release();
         supprimer = null;
      }
      if(toutSelectionner != null)
      {
         toutSelectionner.release();
         toutSelectionner = null;
      }
      if(afficherMotDePasse != null)
      {
         afficherMotDePasse.release();
         afficherMotDePasse = null;
      }
      champ = null;
      texte = null;
      police = null;
   }

   /**
    * @see fr.pcsoft.wdjava.ui.menu.ContextMenuHost#afficherMenuContextuel(java.awt.event.MouseEvent)
    */
   public void afficherMenuContextuel(MouseEvent e)
   {
      // The text component is focused before the popup appears, and the popup reports itself
      // non-focusable, so the focus stays on the text.
      if(!texte.hasFocus())
      {
         texte.grabFocus();
      }
      // Coordinates are relative to the component that received the mouse event, which need not be
      // texte.
      this.show(e.getComponent(), e.getX(), e.getY());      
   }

   /**
    * The host is its own popup, so callers get this JPopupMenu.
    */
   public Object getPopupMenu()
   {
      return this;
   }
   
   public String getNomMenu()
   {
      return "";
   }

   @Override
   public boolean isFocusable()
   {
      // The popup can never own keyboard focus, which leaves it on the text component grabbed in
      // afficherMenuContextuel.
      return false;
   }
   
  // Décodage des chaînes de la table des libellés
  private static char[] codageCaracteres(String s)
  {
    char[] c = s.toCharArray();
    if (c.length < 2)
      c[0] ^= 0xf;
    return c;
  }

  /**
   * XORs each char in place with a key picked by its index modulo 5, then returns the interned
   * string; for example, index 7 falls in case 2 and uses key 'P'.
   */
  private static String decodageChaine(char[] c)
  {
    for (int i = 0, j = c.length; i < j; i++)
    {
    	int k;
    	switch (i % 5)
    	{
    		case 0:
    			k = 'y';
    			break;
    		case 1:
    			k = 21;
    			break;
    		case 2:
    			k = 'P';
    			break;
    		case 3:
    			k = 16;
    			break;
    		default:
    			k = 15;
    	}
    	c[i] = (char)(c[i] ^ k);
    }
    return new String(c).intern();
  }

}
