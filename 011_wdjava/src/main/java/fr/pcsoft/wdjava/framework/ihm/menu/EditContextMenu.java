/*
 * Builds a Swing popup with undo, copy, cut, paste, delete and select-all entries for one text
 * component of a Champ. The constructor creates the items in display order, wires them to one
 * shared EditActionListener, gives undo its own UndoAction and registers an EditPopupListener that
 * sets the enabled state of the items each time the popup opens. Item texts come from the labels
 * table through WDMSG.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.border.WDXPMenuBorder;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class EditContextMenu extends JPopupMenu implements ContextMenuHost {

	/** annuler */
	private JMenuItem   undoItem;

	/** copier */
	private JMenuItem   copyItem;

	/** couper */
	private JMenuItem   cutItem;

	/** coller */
	private JMenuItem   pasteItem;

	/** supprimer */
	private JMenuItem   deleteItem;

	/** Tout sélectionner */
	private JMenuItem selectAllItem;

	/** Le composant associé */
	Champ menuHost;
	/**
	 * Target of every edit command; menuHost supplies only the window theme and the undo history.
	 */
	private JTextComponent  textComponent;
	/** Police */
   private Font font=WDAPIJava.getPoliceDefaut();


	/**
	 * Field initializers run before this body, so font already holds the default font when each
	 * item is styled. The XP border and the bXP flag passed to each item follow the parent
	 * window's theme; with no parent window the classic look is kept.
	 */
	public EditContextMenu(Champ pComp, JTextComponent pTextComponent) {
      menuHost = pComp;
      boolean bXP=false;
      if (menuHost.getFenetreMere()!=null) {
         bXP = menuHost.getFenetreMere().isThemeXPMenu();
         if (bXP) {
            this.setBorder(new WDXPMenuBorder());
         }
      }

		// Initialiser le composant associé
		textComponent = pTextComponent;
		// A single listener serves every item and tells them apart by event source.
		EditActionListener listener = new EditActionListener(this);

      // Creation de undoItem
      undoItem = new WDMenuItemSysteme(WDMSG.getErrorMessage(EditContextMenu.labels[5]),bXP);
      undoItem.setFont(font);
      add(undoItem);

		// Separators split undo, the clipboard commands and select-all into three groups.
		addSeparator();

      // Creation de copyItem
      copyItem = new WDMenuItemSysteme(WDMSG.getErrorMessage(EditContextMenu.labels[4]), IconCatalog.getIconeCopier(), bXP);
      copyItem.setFont(font);
      copyItem.addActionListener(listener);
      add(copyItem);

		// Creation de CutItem
      cutItem = new WDMenuItemSysteme(WDMSG.getErrorMessage(EditContextMenu.labels[1]), IconCatalog.getIconeCouper(), bXP);
      cutItem.setFont(font);
      cutItem.addActionListener(listener);
      add(cutItem);

      // Creation de PasteItem
      pasteItem = new WDMenuItemSysteme(WDMSG.getErrorMessage(EditContextMenu.labels[2]), IconCatalog.getIconeColler(), bXP);
      pasteItem.setFont(font);
      pasteItem.addActionListener(listener);
      add(pasteItem);

      // Creation de deleteItem
      deleteItem = new WDMenuItemSysteme(WDMSG.getErrorMessage(EditContextMenu.labels[0]), bXP);
      deleteItem.setFont(font);
      deleteItem.addActionListener(listener);
      add(deleteItem);

      addSeparator();

      // Creation de selectAllItem
      selectAllItem = new WDMenuItemSysteme(WDMSG.getErrorMessage(EditContextMenu.labels[3]), bXP);
      selectAllItem.setFont(font);
      selectAllItem.addActionListener(listener);
      add(selectAllItem);


      // Undo gets no shared listener; setAction wires it to UndoAction, named with the same
      // labels[5] text.
      UndoAction action = new UndoAction(this, WDMSG.getErrorMessage(EditContextMenu.labels[5]));
      undoItem.setAction(action);
      // No item is enabled or disabled here; the popup listener decides that just before each
      // display.
      addPopupMenuListener(new EditPopupListener(this));
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHost#afficherMenuContextuel(java.awt.event.MouseEvent)
	 */
	public void afficherMenuContextuel(MouseEvent iE) {
		// s'il n'a pas déjà le focus on le lui donne
		if (textComponent.hasFocus() == false) {
			// Focus goes to the text component first so the commands act on it.
			textComponent.grabFocus();
		}
		// afficher le menu sur l'élément graphique
		show(iE.getComponent(), iE.getX(), iE.getY());
	}

	public String getNomMenu() {
		return "";
	}


   /**
    * Not focusable, so opening the popup does not request keyboard focus away from the text
    * component.
    */
   public boolean isFocusable() {
        return false;
   }

	/**
    * Retourner textComponent
    */
   static JTextComponent getTextComponent(EditContextMenu pEditContextMenu) {
      // These static accessors let EditActionListener and EditPopupListener reach the private
      // fields.
      return pEditContextMenu.textComponent;
   }

   /**
    * Retourner undoItem
    */
   static JMenuItem getUndoItem(EditContextMenu pEditContextMenu) {
      return pEditContextMenu.undoItem;
   }

   /**
    * Retourner copyItem
    */
   static JMenuItem getCopyItem(EditContextMenu pEditContextMenu) {
      return pEditContextMenu.copyItem;
   }

   /**
    * Retourner cutItem
    */
   static JMenuItem getCutItem(EditContextMenu pEditContextMenu) {
      return pEditContextMenu.cutItem;
   }

   /**
    * Retourner deleteItem
    */
   static JMenuItem getDeleteItem(EditContextMenu pEditContextMenu) {
      return pEditContextMenu.deleteItem;
   }

   /**
    * Retourner selectAllItem
    */
   static JMenuItem getSelectAllItem(EditContextMenu pEditContextMenu) {
      return pEditContextMenu.selectAllItem;
   }

   /**
    * Retourner PasteItem
    */
   static JMenuItem getPasteItem(EditContextMenu pEditContextMenu) {
      return pEditContextMenu.pasteItem;
   }


		// ///////////////////////////////////////////////////////
     // Traduction

   private static String[] labels = {
           decodeString(decodeChars("")),
           decodeString(decodeChars("")),
           decodeString(decodeChars("")),
           decodeString(decodeChars("")),
           decodeString(decodeChars("")),
           decodeString(decodeChars("")),
   };

   // ///////////////////////////////////////////////////////
   // Décodage des libellés

	private static char[] decodeChars(String s) {
		char[] data = s.toCharArray();
		if (data.length < 2) {
			data[0] = (char) (data[0] ^ 53);
		}
		return data;
	}

	/**
	 * Each char is XOR-ed with the char at position i mod 5 of a five-character key and the result
	 * is interned. The constructor uses index 0 for delete, 1 cut, 2 paste, 3 select all, 4 copy
	 * and 5 undo.
	 */
	private static String decodeString(char[] data) {
		for (int l  =  data.length, i  =  0; l  > i; i  ++ ) {
			data[i] = (char) (data[i] ^ "'&}G5".charAt((i%5)));
		}
		return new String(data).intern();
	}
}
