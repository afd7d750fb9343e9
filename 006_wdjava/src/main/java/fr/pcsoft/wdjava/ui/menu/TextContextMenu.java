/*
 * Builds the right-click popup for a text field control: cut, copy, paste, delete, select all,
 * clear and spell check items, split by two separators, with every item but copy sharing one
 * TextMenuActionListener. The popup is themed XP-style only when the owner control has a parent
 * window whose theme flag is set. Labels come from menuLabels, each run through xorToString and
 * then looked up with MessageFormatter. afficherMenuContextuel gives focus to the text component
 * and shows the popup at the mouse point. release drops the items and references, after which the
 * popup should not be shown again.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ressources.ImageResources;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.cadre.XPMenuBorder;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.utils.UIFonts;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

public class TextContextMenu extends JPopupMenu implements ContextMenu
{
	ThemedMenuItem										copyItem;
	ThemedMenuItem										pasteItem;
	ThemedMenuItem										deleteItem;
	ThemedMenuItem										selectAllItem;
	ThemedMenuItem										clearItem;
	ThemedMenuItem										spellCheckItem;
	ThemedMenuItem										cutItem;
	BaseChamp									ownerControl;
	JTextComponent						textComponent;

	private Font							font						= UIFonts.getDefaultFont();

	/**
	 * Label keys by index: 0 delete, 1 paste, 2 cut, 3 clear, 4 copy, 5 spell check, 6 select all;
	 * the values are built once, when the class loads.
	 */
	static private final String[]	menuLabels=new String[]{
																			xorToString(toXoredChars("")),
																			xorToString(toXoredChars("")),
																			xorToString(toXoredChars("")),
																			xorToString(toXoredChars("")),
																			xorToString(toXoredChars("")),
																			xorToString(toXoredChars("")),
																			xorToString(toXoredChars("")),
																		};

	/**
	 * Constructeur.
	 * <p>
	 * 
	 * @param champOwner
	 *          référence au champ sur lequel se base le menu.
	 * @param comp
	 *          composant gérant la zone texte.
	 */
	public TextContextMenu(BaseChamp champOwner,JTextComponent comp)
	{
		super();
		ownerControl=champOwner;
		// Stays false when the control has no parent window, so the items are then built in the
		// plain style.
		boolean xpStyle=false;
		if(ownerControl.getFenetreMere()!=null)
		{
			xpStyle=((WDFenetre)ownerControl.getFenetreMere()).isThemeXPMenu();
			if(xpStyle)
			{
				setBorder(new XPMenuBorder());
			}
		}

		textComponent=comp;

		// One listener instance is shared by six items and receives this menu, which lets it reach
		// textComponent and the item fields.
		ActionListener actionListener=new TextMenuActionListener(this);
		cutItem=new ThemedMenuItem(MessageFormatter.getMessage(menuLabels[2]),ImageResources.toImageIcon(ImageResources.getCutImage()),xpStyle);
		cutItem.setFont(font);
		cutItem.addActionListener(actionListener);
		add(cutItem);

		// Cet élément reçoit son action en fin de construction
		copyItem=new ThemedMenuItem(MessageFormatter.getMessage(menuLabels[4]),xpStyle);

		copyItem.setFont(font);
		add(copyItem);
		
		add(new JSeparator());

		pasteItem=new ThemedMenuItem(MessageFormatter.getMessage(menuLabels[1]),ImageResources.getPasteIcon(),xpStyle);

		pasteItem.setFont(font);
		pasteItem.addActionListener(actionListener);
		add(pasteItem);

		deleteItem=new ThemedMenuItem(MessageFormatter.getMessage(menuLabels[0]),ImageResources.getDeleteIcon(),xpStyle);

		deleteItem.setFont(font);
		deleteItem.addActionListener(actionListener);
		add(deleteItem);

		selectAllItem=new ThemedMenuItem(MessageFormatter.getMessage(menuLabels[6]),ImageResources.getSelectAllIcon(),xpStyle);

		selectAllItem.setFont(font);
		selectAllItem.addActionListener(actionListener);
		add(selectAllItem);

		clearItem=new ThemedMenuItem(MessageFormatter.getMessage(menuLabels[3]),xpStyle);

		clearItem.setFont(font);
		clearItem.addActionListener(actionListener);
		add(clearItem);

		add(new JSeparator());

		spellCheckItem=new ThemedMenuItem(MessageFormatter.getMessage(menuLabels[5]),xpStyle);

		spellCheckItem.setFont(font);
		spellCheckItem.addActionListener(actionListener);
		add(spellCheckItem);

		// The copy item is driven by an Action built from the same label key 4 as its text,
		// instead of by the shared listener.
		Action action=new MenuItemAction(this,MessageFormatter.getMessage(menuLabels[4]));
		copyItem.setAction(action);

		// The popup listener also receives this menu; it is registered last, once every item
		// exists.
		addPopupMenuListener(new TextMenuPopupListener(this));
	}

	/**
	 * Relachement du composant
	 */
	public void release()
	{
		// Each item is released and nulled behind a null check, so a second call only clears the
		// references again; after this textComponent is null and afficherMenuContextuel must not
		// be called.
		if(copyItem!=null)
		{
			copyItem.release();
			copyItem=null;
		}
		if(pasteItem!=null)
		{
			pasteItem.release();
			pasteItem=null;
		}
		if(deleteItem!=null)
		{
			deleteItem.release();
			deleteItem=null;
		}
		if(selectAllItem!=null)
		{
			selectAllItem.release();
			selectAllItem=null;
		}
		if(clearItem!=null)
		{
			clearItem.release();
			clearItem=null;
		}
		if(spellCheckItem!=null)
		{
			spellCheckItem.release();
			spellCheckItem=null;
		}
		if(cutItem!=null)
		{
			cutItem.release();
			cutItem=null;
		}
		ownerControl=null;
		textComponent=null;
		font=null;
	}
	/**
	 * Afficher le menu contextuel
	 * @param mouseEvent 
	 */
	public void afficherMenuContextuel(MouseEvent mouseEvent)
	{
		// Focus moves to the text component first so it is the focus owner while the popup is
		// open; show places the popup at the event point, in the coordinates of the component that
		// fired the event.
		if(!textComponent.hasFocus())
		{
			textComponent.grabFocus();
		}
		show(mouseEvent.getComponent(),mouseEvent.getX(),mouseEvent.getY());
	}

	/**
	 * Retourner le menu contexuel
	 */
	public Object getPopupMenu()
	{
		return this;
	}

	public String getNomMenu()
	{
		return "";
	}

	/**
	 * The popup refuses focus, so opening it does not take focus away from the text component.
	 */
	@Override
	public boolean isFocusable()
	{
		return false;
	}

	/**
	* Convertit la chaîne en tableau de caractères, le premier caractère d'une chaîne courte étant XORé avec 95.
	*/
	private static char[] toXoredChars(String s)
	{
		char [] cc=s.toCharArray();
		// Only arrays shorter than two chars get this extra XOR on their first char; longer arrays
		// are returned unchanged.
		if(cc.length<2) cc[0]^=95;
		return cc;
	}
	
	/**
	* Traduire la valeur binaire XORée avec la clef.
	*/
	private static String xorToString(char [] value)
	{
		// Each char is XORed in place with a key picked by its position modulo 5 (positions 0, 5,
		// 10 use 79; 1 uses 108; 3 uses 99; 2 and 4 use 95), so the caller's array is changed; the
		// decoded string is interned.
		for(int i=0,l=value.length;i<l;i++)
		{
			int key;
			switch(i%5)
			{
				case 0: key=79;break;
				case 1: key=108;break;
				case 2: key=95;break;
				case 3: key=99;break;
				default: key=95;break;
			}
			value[i]=(char)(value[i]^key);
		}
		return new String(value).intern();
	}

}
