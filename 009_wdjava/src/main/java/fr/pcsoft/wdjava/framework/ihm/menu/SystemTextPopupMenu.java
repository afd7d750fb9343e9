/*
 * Builds an edit popup for one text component with undo, cut, copy, paste, delete and select all,
 * with labels fetched through WDMSG from entries of the messages array. Five items share one
 * SystemMenuActionListener, while undo is driven by a MenuItemAction instead. A
 * PopupVisibilityListener is attached to the popup. The package-level getters give those
 * same-package helpers the text component and each item.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;
import fr.pcsoft.wdjava.framework.ihm.border.XPMenuBorder;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

public class SystemTextPopupMenu
	extends 
		JPopupMenu
	implements 
		ContextMenuProvider
{
	private JMenuItem undoItem, deleteItem, selectAllItem, copyItem, cutItem, pasteItem;
	private JTextComponent textComponent;
	AnchoredComponent 	  owner;
	private Font itemFont = fr.pcsoft.wdjava.framework.ihm.image2.FontUtils.getDefaultFont();
	public SystemTextPopupMenu(AnchoredComponent pOwner,JTextComponent pComposant)
	{
		owner = pOwner;		
		
		// The XP border is used only when the owner has a parent window whose menu theme is XP.
		// Without a parent window the popup keeps its default border and unthemed items.
		boolean pbThemeXPActif = false;
		
		if(owner.getFenetreMere() != null)
		{
			pbThemeXPActif = owner.getFenetreMere().isThemeXPMenu();
			if(pbThemeXPActif)
			{
				this.setBorder(new XPMenuBorder());
			}
		}
		
		textComponent = pComposant;
		// One listener instance receives the actions of cut, copy, paste, delete and select all,
		// so it must tell them apart by source, which is what the item getters below allow.
		SystemMenuActionListener l = new SystemMenuActionListener(this);
		undoItem = new WDMenuItemSysteme(WDMSG.getMenuMessage(messages[2]), pbThemeXPActif);
		undoItem.setFont(itemFont);
		add(undoItem);
		add(new JSeparator());
		cutItem = new WDMenuItemSysteme(WDMSG.getMenuMessage(messages[4]), 
										IconResources.getCutIcon(),pbThemeXPActif);
		cutItem.setFont(itemFont);
		cutItem.addActionListener(l);
		add(cutItem);
		copyItem = new WDMenuItemSysteme(WDMSG.getMenuMessage(messages[5]), 
										IconResources.getCopyIcon(),pbThemeXPActif);
		copyItem.setFont(itemFont);
		copyItem.addActionListener(l);
		add(copyItem);
		pasteItem = new WDMenuItemSysteme(WDMSG.getMenuMessage(messages[0]), 
										IconResources.getPasteIcon(),pbThemeXPActif);
		pasteItem.setFont(itemFont);
		pasteItem.addActionListener(l);
		add(pasteItem);
		deleteItem = new WDMenuItemSysteme(WDMSG.getMenuMessage(messages[3]), pbThemeXPActif);
		deleteItem.setFont(itemFont);
		deleteItem.addActionListener(l);
		add(deleteItem);
		add(new JSeparator());
		selectAllItem = new WDMenuItemSysteme(WDMSG.getMenuMessage(messages[1]), pbThemeXPActif);
		selectAllItem.setFont(itemFont);
		selectAllItem.addActionListener(l);
		add(selectAllItem);
		// setAction reconfigures the undo item from the action, so it runs after the item was
		// built and added rather than registering the shared listener.
		MenuItemAction action = new MenuItemAction(this, WDMSG.getMenuMessage(messages[2]));
		undoItem.setAction(action);
		addPopupMenuListener(new PopupVisibilityListener(this));
	}

	////////////////////////////////////////////////////////////////////////////
	//              IMPLEMENTATION DE L'INTERFACE ContextMenuProvider			  //
	////////////////////////////////////////////////////////////////////////////
	public void afficherMenuContextuel(MouseEvent pEvent)
	{
		// Focus is moved to the field before showing so the edit commands apply to the field the
		// user clicked in.
		if (!textComponent.hasFocus())
		{
			textComponent.grabFocus(); // Si le champ n'a pas le focus,
										// on le lui donne lorsque l'on clique
										// sur son menu contextuel
		}
		// Coordinates are relative to the component that raised the event, not to the text
		// component.
		this.show(pEvent.getComponent(), pEvent.getX(), pEvent.getY());
	}

	public JPopupMenu getPopupMenu()
	{
		return this;
	}

	public String getNomMenu()
	{
		return "";
	}

	/**
	 * Returning false keeps the popup from taking focus away from the text component while it is
	 * open.
	 */
	public boolean isFocusable()
	{
		return false;
	}
	
	/**
	 * These accessors are package-private for the listeners and actions created in the
	 * constructor.
	 */
	JTextComponent getTextComponent()
	{
		return textComponent;
	}

	JMenuItem getUndoItem()
	{
		return undoItem;
	}

	JMenuItem getCutItem()
	{
		return cutItem;
	}

	JMenuItem getCopyItem()
	{
		return copyItem;
	}

	JMenuItem getDeleteItem()
	{
		return deleteItem;
	}

	JMenuItem getSelectAllItem()
	{
		return selectAllItem;
	}

	JMenuItem getPasteItem()
	{
		return pasteItem;
	}

	private static char[] encodeChars(String s)
	{
		char[] cs = s.toCharArray();
		if(cs.length<2) 
			cs[0] ^= 4;
		return cs;
	}
	/** Décode une chaîne de messages */
	private static String decodeString(char[] cs) 
	{
		char[] buf = cs;
		int j = cs.length;
		for(int i=0;i<j;i++)
		{
			char ch = buf[i];
			switch (i%5) 
			{
				case 0: ch ^= 94; break;
				case 1: ch ^= 3; break;
				case 2: ch ^= 74; break;
				case 3: ch ^= 13; break;
				default: ch ^= 4; break;
			}
			buf[i] = ch;
		}
		return new String(buf).intern();
	}

	private static String[] messages = {
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars(""))
		
	};
}
