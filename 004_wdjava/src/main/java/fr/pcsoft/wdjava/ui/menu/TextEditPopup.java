/*
 * A right-click popup for a text component with seven items in three groups split by separators,
 * using an XP border and item style when the parent window asks for it. The constructor builds
 * every item with the default font, attaches one shared MenuActionListener to all but the copy
 * item, gives the copy item a CancelAction instead, and registers an EditPopupListener.
 * afficherMenuContextuel focuses the text component and opens the popup at the mouse point;
 * release frees each item's delegate and drops every reference, after which the popup must not be
 * shown again.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.resource.IconCache;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.WDFont;

import java.awt.Font;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

@SuppressWarnings("serial")
public class TextEditPopup extends JPopupMenu implements MenuContextuel {
	OptionMenuItem2 copyItem;
	OptionMenuItem2 cutItem;
	OptionMenuItem2 pasteItem;
	OptionMenuItem2 selectAllItem;
	OptionMenuItem2 deleteItem;
	OptionMenuItem2 clearItem;
	OptionMenuItem2 undoItem;	
	/**
	 * The field the popup belongs to; its parent window, when present, decides the XP style.
	 */
	Champ fenetreMere;
	JTextComponent textComponent;
	private Font menuFont = WDFont.getDefault();
	/**
	 * Labels fetched by index through MessageBuilder; index 3 serves both the copy item and its
	 * CancelAction.
	 */
	private static final String[] messages = { 
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};

	public TextEditPopup(Champ fenetreMere, JTextComponent _text) {
		boolean xpTheme=false;
		this.fenetreMere = fenetreMere;
		if(this.fenetreMere.getFenetreMere()!=null) {
			// The parent window is cast to WDFenetre; without one the classic style is kept and no
			// border is set.
			xpTheme = ((WDFenetre)this.fenetreMere.getFenetreMere()).isThemeXPMenu();
			if(xpTheme) {
				setBorder(new fr.pcsoft.wdjava.ui.cadre.MenuBorder());
			}
		}
		this.textComponent = _text;
		MenuActionListener menuActionListener = new MenuActionListener(this);
		
		undoItem = new OptionMenuItem2(MessageBuilder.getMessage(messages[2],new String[] {}),IconCache.toImageIcon(IconCache.getUndoImage()),xpTheme);
		undoItem.setFont(menuFont);
		undoItem.addActionListener(menuActionListener);
		add(undoItem);
		copyItem = new OptionMenuItem2(MessageBuilder.getMessage(messages[3],new String[] {}),xpTheme);
		copyItem.setFont(menuFont);
		add(copyItem);
		add(new JSeparator());
		cutItem = new OptionMenuItem2(MessageBuilder.getMessage(messages[5],new String[] {}),IconCache.getSearchIcon(),xpTheme);
		cutItem.setFont(menuFont);
		cutItem.addActionListener(menuActionListener);
		add(cutItem);		
		pasteItem = new OptionMenuItem2(MessageBuilder.getMessage(messages[1],new String[] {}),IconCache.getSaveIcon(),xpTheme);
		pasteItem.setFont(menuFont);
		pasteItem.addActionListener(menuActionListener);
		add(pasteItem);
		selectAllItem = new OptionMenuItem2(MessageBuilder.getMessage(messages[6],new String[] {}),IconCache.getRefreshIcon(),xpTheme);
		selectAllItem.setFont(menuFont);
		selectAllItem.addActionListener(menuActionListener);
		add(selectAllItem);
		deleteItem = new OptionMenuItem2(MessageBuilder.getMessage(messages[4],new String[] {}),xpTheme);
		deleteItem.setFont(menuFont);
		deleteItem.addActionListener(menuActionListener);
		add(deleteItem);
		add(new JSeparator());
		clearItem = new OptionMenuItem2(MessageBuilder.getMessage(messages[0],new String[] {}),xpTheme);
		clearItem.setFont(menuFont);
		clearItem.addActionListener(menuActionListener);
		add(clearItem);		
		
		CancelAction undoAction = new CancelAction(this, MessageBuilder.getMessage(messages[3], new String[] { }));
		// setAction makes the CancelAction the item's action listener and reapplies the item's
		// properties from that action, which is why no listener is added to this item above.
		copyItem.setAction(undoAction);
		
		addPopupMenuListener(new EditPopupListener(this));
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.menu.MenuContextuel#release()
	 */
	@Override
	public void release() {
		if (copyItem != null) { 
			copyItem.release(); 
			copyItem = null; 
		}
		if (cutItem != null) { 
			cutItem.release(); 
			cutItem = null; 
		}
		if (pasteItem != null) { 
			pasteItem.release(); 
			pasteItem = null; 
		}
		if (selectAllItem != null) { 
			selectAllItem.release(); 
			selectAllItem = null; 
		}
		if (deleteItem != null) { 
			deleteItem.release(); 
			deleteItem = null; 
		}
		if (clearItem != null) { 
			clearItem.release(); 
			clearItem = null; 
		}
		if (undoItem != null) { 
			undoItem.release(); 
			undoItem = null; 
		}
		fenetreMere = null;
		textComponent = null;
		menuFont = null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.menu.MenuContextuel#afficherMenuContextuel(java.awt.event.MouseEvent)
	 */
	@Override
	public void afficherMenuContextuel(java.awt.event.MouseEvent evt) {
		// Focus moves to the text component before the popup opens at the mouse point, relative to
		// the component that got the click.
		if(!textComponent.hasFocus()) {
			textComponent.grabFocus();
		}
		show(evt.getComponent(), evt.getX(), evt.getY());
	}
	
	@Override
	public Object getPopupMenu() {
		return this;
	}
	@Override
	public String getNomMenu() {
		return "";
	}
	@Override
	public boolean isFocusable() {
		return false;
	}
	static final private char[] toXorChars(final String _s) {
		final char[] c = _s.toCharArray();
		if(c.length < 2) { c[0] ^= 39; }
		return(c);
	}
	/**
	 * XORs each character in place with a key chosen by its index modulo 5 and returns the
	 * interned result.
	 */
	static final private String xorDecode(final char[] _c) {		
		for(int i=0, xorKey=0, len=_c.length;i<len;i++) {
			switch(i % 5) {
				case 0: xorKey = 120; break;
				case 1: xorKey = 46; break;
				case 2: xorKey = 12; break;
				case 3: xorKey = 42; break;
				default: xorKey = 39; break;
			}
			_c[i] ^= xorKey;
		}
		return(new String(_c).intern()); 
	}
}
