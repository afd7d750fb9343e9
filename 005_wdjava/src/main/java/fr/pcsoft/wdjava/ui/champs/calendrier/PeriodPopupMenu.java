/*
 * Popup listing eleven selectable periods for the calendar. Each item's text comes from
 * MessageFormatter using one key from _LABELS, and every item gets the default font. Items and the
 * border take the XP look when the calendar's parent window uses the XP menu theme. Choosing an
 * item passes its action command to the calendar's onSelectPeriode. The popup also serves as a
 * context menu through ContextMenuOwner.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.border.MinWidthLineBorder;
import fr.pcsoft.wdjava.ui.menu.ContextMenuOwner;
import fr.pcsoft.wdjava.ui.menu.ThemedMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Classe dédiée au menu permettant d'afficher les différentes périodes
 * sélectionnables par l'utilisateur dans WDCalendrier.
 */
public class PeriodPopupMenu extends JPopupMenu implements ContextMenuOwner, ActionListener {

	/**
	 * Each item is kept in its own field only so that release can clear it.
	 */
	private JMenuItem periodMenuItem1;
	private JMenuItem periodMenuItem2;
	private JMenuItem periodMenuItem3;
	private JMenuItem periodMenuItem4;
	private JMenuItem periodMenuItem5;
	private JMenuItem periodMenuItem6;
	private JMenuItem periodMenuItem7;
	private JMenuItem periodMenuItem8;
	private JMenuItem periodMenuItem9;
	private JMenuItem periodMenuItem10;
	private JMenuItem periodMenuItem11;
	final WDCalendrier calendar;

	public PeriodPopupMenu(WDCalendrier _calendar) {
		super();
		calendar = _calendar;
		boolean _bXP = false;
		// Without a parent window, _bXP stays false and the popup keeps its default border.
		if (calendar.getFenetreMere() != null) {
			// The parent window is cast to WDFenetre, so it must be one.
			_bXP = ((WDFenetre) calendar.getFenetreMere())
					.isThemeXPMenu();
			if (_bXP) {
				setBorder(new MinWidthLineBorder());
			}
		}

		CachedFont _defaultFont = CachedFont.getDefault();
		
		// Items are added in key order 5, 1, 10, 0, 9, 7, 6, 2, 3, 8, 4, so a menu position
		// differs from its _LABELS index; reordering these blocks reorders the menu.
		periodMenuItem1 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[5]), _bXP);
		periodMenuItem1.setFont(_defaultFont);
		// The popup itself is the single listener for every item; actionPerformed tells them apart
		// only by action command.
		periodMenuItem1.addActionListener(this);
		add(periodMenuItem1);

		periodMenuItem2 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[1]), _bXP);
		periodMenuItem2.setFont(_defaultFont);
		periodMenuItem2.addActionListener(this);
		add(periodMenuItem2);

		periodMenuItem3 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[10]), _bXP);
		periodMenuItem3.setFont(_defaultFont);
		periodMenuItem3.addActionListener(this);
		add(periodMenuItem3);

		this.periodMenuItem4 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[0]), _bXP);
		periodMenuItem4.setFont(_defaultFont);
		periodMenuItem4.addActionListener(this);
		add(periodMenuItem4);

		periodMenuItem5 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[9]), _bXP);
		periodMenuItem5.setFont(_defaultFont);
		periodMenuItem5.addActionListener(this);
		add(periodMenuItem5);

		periodMenuItem6 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[7]), _bXP);
		periodMenuItem6.setFont(_defaultFont);
		periodMenuItem6.addActionListener(this);
		add(periodMenuItem6);

		periodMenuItem7 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[6]), _bXP);
		periodMenuItem7.setFont(_defaultFont);
		periodMenuItem7.addActionListener(this);
		add(periodMenuItem7);

		periodMenuItem8 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[2]), _bXP);
		periodMenuItem8.setFont(_defaultFont);
		periodMenuItem8.addActionListener(this);
		add(periodMenuItem8);

		periodMenuItem9 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[3]), _bXP);
		periodMenuItem9.setFont(_defaultFont);
		periodMenuItem9.addActionListener(this);
		add(periodMenuItem9);

		 periodMenuItem10 = new
		 ThemedMenuItem(MessageFormatter.getMessage(_LABELS[8]),_bXP);
		 periodMenuItem10.setFont(_defaultFont);
		 periodMenuItem10.addActionListener(this);
		 add(periodMenuItem10);

		periodMenuItem11 = new ThemedMenuItem(MessageFormatter.getMessage(_LABELS[4]), _bXP);
		periodMenuItem11.setFont(_defaultFont);
		periodMenuItem11.addActionListener(this);
		add(periodMenuItem11);

	}

	@Override
	public void release() {
		// Clears the item references; the menu's own child list is not touched here.
		periodMenuItem1 = null;
		periodMenuItem2 = null;
		periodMenuItem3 = null;
		periodMenuItem4 = null;
		periodMenuItem5 = null;
		periodMenuItem6 = null;
		periodMenuItem7 = null;
		periodMenuItem8 = null;
		periodMenuItem9 = null;
		periodMenuItem10 = null;
		periodMenuItem11 = null;
	}

	@Override
	public void afficherMenuContextuel(MouseEvent _e) {
		// Opens at the mouse position, relative to the component that raised the event.
		show(_e.getComponent(), _e.getX(), _e.getY());
	}

	@Override
	public Object getPopupMenu() {
		// The popup is its own menu object for the ContextMenuOwner interface.
		return this;
	}

	@Override
	public String getNomMenu() {
		return "";
	}

	@Override
	public boolean isFocusable() {
		// Returning false keeps the popup from being a focus target, leaving keyboard focus where
		// it was.
		return false;
	}

	/**
	 * Eleven message keys, one per item, built once at class load through toChars and decode.
	 */
	private final static String[] _LABELS = { decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
	};

	@Override
	public void actionPerformed(ActionEvent _e) {
		// A JMenuItem's action command is its text unless one is set explicitly, so the calendar
		// receives the chosen entry's command string.
		calendar.onSelectPeriode(_e.getActionCommand());
	}

	private static char[] toChars(String _s) {
		char[] _chars = _s.toCharArray();
		if (_chars.length < 2 && _chars.length > 0) {
			// Only a one-character string gets this extra XOR; any other length is returned
			// unchanged.
			_chars[0] ^= 0x38;
		}
		return _chars;
	}

	private static String decode(char[] _chars) {
		// Each character is XORed with a key that depends on its position modulo 5, and the result
		// is interned.
		for (int _i = 0; _i < _chars.length; _i++) {
			int _key;
			switch (_i % 5) {
			case 0:
				_key = 110;
				break;
			case 1:
				_key = 83;
				break;
			case 2:
				_key = 10;
				break;
			case 3:
				_key = 28;
				break;
			default:
				_key = 56;
				break;
			}
			_chars[_i] = (char) (_chars[_i] ^ _key);
		}
		return new String(_chars).intern();
	}
}
