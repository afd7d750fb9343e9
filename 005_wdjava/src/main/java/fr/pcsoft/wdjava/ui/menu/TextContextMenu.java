/*
 * A popup menu for text fields with these items in a fixed order: password, undo, separator, cut,
 * copy, paste, delete, separator, select all. Labels come from MessageFormatter, using the message
 * keys in encodedStrings. Every item except undo shares one TextMenuActionListener that receives
 * this menu, while undo is driven by an UndoAction. A ContextMenuListener refreshes the item
 * states before each display, and the items' fields are package-level so both listeners can reach
 * them. release() frees each item's UI and drops all references.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ressources.IconLoader;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.border.MinWidthLineBorder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.ChampSaisieBase;
import fr.pcsoft.wdjava.ui.font.CachedFont;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

/**
 * Menu contextuel des champs texte.
 * Il active les fonctionnalités basiques du menu suivant l'état du champ.
 */
public class TextContextMenu extends JPopupMenu implements ContextMenuOwner
{
  /**
   * Gestion de l'annulation des saisies.
   */
  ThemedMenuItem undoItem;
  
  /**
   * Gestion du couper.
   */
  ThemedMenuItem cutItem;
  
  /**
   * Gestion du copier.
   */
  ThemedMenuItem copyItem;
  
  /**
   * Gestion du coller.
   */
  ThemedMenuItem pasteItem;
  
  /**
   * Gestion du supprimer.
   */
  ThemedMenuItem deleteItem;
  
  /**
   * Gestion de la sélection totale.
   */
  ThemedMenuItem selectAllItem;
  
  /**
   * Gestion des mots de passe.
   */
  ThemedMenuItem passwordItem;
  
  /**
   * Le champ associé à ce menu.
   */
  ChampSaisieBase field;
  
  /**
   * Le champ component texte (le composant principal)
   */
  JTextComponent textComponent;
  
  /**
   * La police de caractère des éléments du menu.
   */
  private Font menuFont = CachedFont.getDefault();

  /**
   * Each key is built once at class load by passing a literal through toScrambled and then
   * unscramble. The constructor uses these indexes: 4 for password, 5 for undo (label and
   * UndoAction name), 3 for cut, 1 for copy, 2 for paste, 6 for delete and 0 for select all.
   */
  private static final String[] encodedStrings = 
  {
    unscramble(
        toScrambled(
           ""
         )
      ),
    
    unscramble(
        toScrambled(
          ""
        )
      ),
    
    unscramble(
        toScrambled(
          ""
        )
      ),
    
    unscramble(
        toScrambled(
          ""
        )
      ),
    
    unscramble(
        toScrambled(
          ""
        )
      ),
    
    unscramble(
        toScrambled(
          ""
        )
      ),
    
    unscramble(
        toScrambled(
          ""
        )
      )
  };
  
  /**
   * Construit une instance de TextContextMenu.
   * @param field le champ auquel appartient le menu.
   * @param component le composant texte.
   */
  public TextContextMenu(ChampSaisieBase field,JTextComponent component)
  {
    super();
    
    this.field = field;
    // The XP look stays off when the field has no parent window; otherwise the parent is cast to
    // WDFenetre and its setting decides.
    boolean useXpTheme = false;
    if (this.field.getFenetreMere() != null)
    {
      useXpTheme =((WDFenetre)this.field.getFenetreMere()).isThemeXPMenu(); 
      if (useXpTheme)
      {
        // The line border is set only in XP mode, and the plain menu keeps its default border.
        setBorder(new MinWidthLineBorder());
      }
    }
    
    this.textComponent = component;

    // One listener instance serves the password, cut, copy, paste, delete and select-all items.
    TextMenuActionListener listener = new TextMenuActionListener(this);
    this.passwordItem = new ThemedMenuItem(MessageFormatter.getMessage(encodedStrings[4]),IconLoader.toIcon(IconLoader.getImage22()),useXpTheme);
    this.passwordItem.setFont(menuFont);
    this.passwordItem.addActionListener(listener);
    add(this.passwordItem);

    // No action listener is added here: the undo behaviour comes from the UndoAction installed
    // further down. JMenuItem.setAction also sets the item's text from the action's name.
    this.undoItem = new ThemedMenuItem(MessageFormatter.getMessage(encodedStrings[5]),useXpTheme);
    this.undoItem.setFont(menuFont);
    
    add(this.undoItem);
    
    // Separators group the items into password/undo, clipboard actions and select all.
    add(new JSeparator());
    this.cutItem = new ThemedMenuItem(MessageFormatter.getMessage(encodedStrings[3]),IconLoader.getIcon20(),useXpTheme);
    this.cutItem.setFont(menuFont);
    this.cutItem.addActionListener(listener);
    add(this.cutItem); 
    
    this.copyItem = new ThemedMenuItem(MessageFormatter.getMessage(encodedStrings[1]),IconLoader.getIcon13(),useXpTheme);
    this.copyItem.setFont(menuFont);
    this.copyItem.addActionListener(listener);
    add(this.copyItem); 
    
    this.pasteItem = new ThemedMenuItem(MessageFormatter.getMessage(encodedStrings[2]),IconLoader.getIcon14(),useXpTheme);
    this.pasteItem.setFont(menuFont);
    this.pasteItem.addActionListener(listener);
    add(this.pasteItem); 
    
    this.deleteItem = new ThemedMenuItem(MessageFormatter.getMessage(encodedStrings[6]),useXpTheme);
    this.deleteItem.setFont(menuFont);
    this.deleteItem.addActionListener(listener);
    add(this.deleteItem); 

    add(new JSeparator());
    this.selectAllItem = new ThemedMenuItem(MessageFormatter.getMessage(encodedStrings[0]),useXpTheme);
    this.selectAllItem.setFont(menuFont);
    this.selectAllItem.addActionListener(listener);
    add(this.selectAllItem);
    
    UndoAction undoAction = new UndoAction(this,MessageFormatter.getMessage(encodedStrings[5]));
    this.undoItem.setAction(undoAction);
    
    // Registered last, because the listener reads every item field, and all of them must exist by
    // the first display.
    addPopupMenuListener(new ContextMenuListener(this));
  }

  
  /**
   * Each item's themed UI is reset and its field nulled, so a second call does nothing. Because
   * textComponent becomes null, afficherMenuContextuel must not be called after release.
   */
  public void release()
  {
    if (this.undoItem != null)
    {
      this.undoItem.release();
      this.undoItem = null;
    }
    
    if (this.cutItem != null)
    {
      this.cutItem.release();
      this.cutItem = null;
    }
      
    if (this.copyItem != null)
    {
      this.copyItem.release();
      this.copyItem = null;
    }
      
    if (this.pasteItem != null)
    {
      this.pasteItem.release();
      this.pasteItem = null;
    }

    if (this.deleteItem != null)
    {
      this.deleteItem.release();
      this.deleteItem = null;
    }
      
    if (this.selectAllItem != null)
    {
      this.selectAllItem.release();
      this.selectAllItem = null;
    }

    if (this.passwordItem != null)
    {
      this.passwordItem.release();
      this.passwordItem = null;
    }

    this.field = null;
    this.textComponent = null;
    this.menuFont = null;
  }

  /**
   * Affichage du menu.
   * @param event l'événement souris qui a provoqué cet affichage.
   */
  public void afficherMenuContextuel(MouseEvent event)
  {
    // Focus is moved to the text component first so the editing actions apply to it, and the popup
    // opens at the mouse point relative to the event's source component.
    if (!this.textComponent.hasFocus())
    {
      this.textComponent.grabFocus();
    }
    show(event.getComponent(),event.getX(),event.getY());
  }
  
  public Object getPopupMenu()
  {
    return this;
  }

  public String getNomMenu()
  {
    // This menu has no name, so the empty string is returned.
    return "";
  }
  
  @Override
  public boolean isFocusable()
  {
    // The popup reports itself as not focusable, so focus stays on the text component that
    // afficherMenuContextuel gave it.
    return false;
  }

  /**
   * Only a one-character input has its single character XORed with '.'. An empty string or a
   * longer one is returned as its unchanged char array.
   */
  private static char[] toScrambled(String obfuscatedText)
  {
    char[] tab = obfuscatedText.toCharArray();
    if (tab.length < 2 && tab.length > 0)
    {
      tab[0] ^= '.';
    }
    
    return tab;
  }
  
  /**
   * Works in place, XORing each character with a key that cycles every five positions ('h', 'c',
   * '\f', 'Y', '.'): a seven-character array uses h, c, \f, Y, ., h, c. A one-character input is
   * therefore XORed with '.' in toScrambled and then with 'h' here. The result is interned.
   */
  private static String unscramble(char[] tab)
  {
    for(int i=0,length=tab.length;i<length;i++)
    {
      switch(i%5)
      {
        case 0 :
          tab[i] ^=  'h';
          break;
        case 1 :
          tab[i] ^=  'c';
          break;
        case 2 :
          tab[i] ^=  '\f';
          break;
        case 3 :
          tab[i] ^=  'Y';
          break;
        default :
          tab[i] ^=  '.';
      }
    }
    return new String(tab).intern();
  }

}
