/*
 * Builds a popup menu of eleven period choices for a WDCalendrier. The constructor checks whether
 * the parent window uses the XP menu theme; if so it sets a MenuBorder, and it passes the flag to
 * every item. Each item gets the default application font and registers this menu as its listener.
 * A click passes the item's action command to calendar.onSelectPeriode, so the calendar decides
 * what each choice does. release only clears the item fields; Swing still holds the items as
 * children of the menu.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.cadre.MenuBorder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.AppFont;
import fr.pcsoft.wdjava.ui.menu.ContextMenu;
import fr.pcsoft.wdjava.ui.menu.ThemedMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class CalendarContextMenu extends JPopupMenu implements ContextMenu, ActionListener {

	/**
	 * Item order differs from label order: item 1 uses labels[5], item 2 uses labels[4], and so
	 * on.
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
	/**
	 * Label keys resolved by MessageFormatter.getLabel to give the item texts.
	 */
	private static final String[] labels = {
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars(""))
	};

	public CalendarContextMenu(WDCalendrier calendrier) {
		super();
		calendar = calendrier;
		// The flag stays false when the calendar has no parent window, which gives unthemed items
		// and the default border.
		boolean xpTheme = false;
		if (calendrier.getFenetreMere() != null) {
			// The parent window is cast to WDFenetre to read its menu theme setting.
			xpTheme = ((WDFenetre) calendrier.getFenetreMere()).isThemeXPMenu();
			if (xpTheme) {
				this.setBorder(new MenuBorder());
			}
		}

		AppFont font = AppFont.getDefault();
		// Each item repeats the same four steps: create it with its label and theme flag, set the
		// font, add this as listener, and append it. The append order is the order shown on
		// screen.
		this.periodMenuItem1 = new ThemedMenuItem(MessageFormatter.getLabel(labels[5]),
				xpTheme);
		this.periodMenuItem1.setFont(font);
		this.periodMenuItem1.addActionListener(this);
		this.add(this.periodMenuItem1);
		this.periodMenuItem2 = new ThemedMenuItem(MessageFormatter.getLabel(labels[4]),
				xpTheme);
		this.periodMenuItem2.setFont(font);
		this.periodMenuItem2.addActionListener(this);
		this.add(this.periodMenuItem2);
		this.periodMenuItem3 = new ThemedMenuItem(MessageFormatter.getLabel(labels[6]),
				xpTheme);
		this.periodMenuItem3.setFont(font);
		this.periodMenuItem3.addActionListener(this);
		this.add(this.periodMenuItem3);
		this.periodMenuItem4 = new ThemedMenuItem(MessageFormatter.getLabel(labels[2]),
				xpTheme);
		this.periodMenuItem4.setFont(font);
		this.periodMenuItem4.addActionListener(this);
		this.add(this.periodMenuItem4);
		this.periodMenuItem5 = new ThemedMenuItem(MessageFormatter.getLabel(labels[7]),
				xpTheme);
		this.periodMenuItem5.setFont(font);
		this.periodMenuItem5.addActionListener(this);
		this.add(this.periodMenuItem5);
		this.periodMenuItem6 = new ThemedMenuItem(MessageFormatter.getLabel(labels[9]),
				xpTheme);
		this.periodMenuItem6.setFont(font);
		this.periodMenuItem6.addActionListener(this);
		this.add(this.periodMenuItem6);
		this.periodMenuItem7 = new ThemedMenuItem(MessageFormatter.getLabel(labels[8]),
				xpTheme);
		this.periodMenuItem7.setFont(font);
		this.periodMenuItem7.addActionListener(this);
		this.add(this.periodMenuItem7);
		this.periodMenuItem8 = new ThemedMenuItem(MessageFormatter.getLabel(labels[10]),
				xpTheme);
		this.periodMenuItem8.setFont(font);
		this.periodMenuItem8.addActionListener(this);
		this.add(this.periodMenuItem8);
		this.periodMenuItem9 = new ThemedMenuItem(MessageFormatter.getLabel(labels[1]),
				xpTheme);
		this.periodMenuItem9.setFont(font);
		this.periodMenuItem9.addActionListener(this);
		this.add(this.periodMenuItem9);
		this.periodMenuItem10 = new ThemedMenuItem(MessageFormatter.getLabel(labels[0]),
				xpTheme);
		this.periodMenuItem10.setFont(font);
		this.periodMenuItem10.addActionListener(this);
		this.add(this.periodMenuItem10);
		this.periodMenuItem11 = new ThemedMenuItem(MessageFormatter.getLabel(labels[3]),
				xpTheme);
		this.periodMenuItem11.setFont(font);
		this.periodMenuItem11.addActionListener(this);
		this.add(this.periodMenuItem11);
	}

	public void release() {
		this.periodMenuItem1 = null;
		this.periodMenuItem2 = null;
		this.periodMenuItem3 = null;
		this.periodMenuItem4 = null;
		this.periodMenuItem5 = null;
		this.periodMenuItem6 = null;
		this.periodMenuItem7 = null;
		this.periodMenuItem8 = null;
		this.periodMenuItem9 = null;
		this.periodMenuItem10 = null;
		this.periodMenuItem11 = null;
	}

	public void afficherMenuContextuel(MouseEvent event) {
		// Shows the popup at the mouse position, relative to the component that received the
		// event.
		this.show(event.getComponent(), event.getX(), event.getY());
	}

	public Object getPopupMenu() {
		// The menu object itself is the popup handed to callers.
		return this;
	}

	public String getNomMenu() {
		return "";
	}

	public boolean isFocusable() {
		// Reports itself as not focusable, so the popup component cannot receive keyboard focus.
		return false;
	}

	public void actionPerformed(ActionEvent e) {
		// In Swing, a menu item with no action command set uses its text, so onSelectPeriode
		// receives the displayed label.
		this.calendar.onSelectPeriode(e.getActionCommand());
	}

	private static char[] xorEncodeChars(String value) {
		char[] ch = value.toCharArray();
		int size = ch.length;
		if (size < 2)
			ch[0] ^= 115;
		return ch;
	}

	/**
	 * XORs each character with a key chosen by its position modulo 5, then interns the resulting
	 * string.
	 */
	private static String xorDecodeString(char[] ch) {
		for (int i = 0, size = ch.length; i < size; i++) {
			switch (i % 5) {
				case 0 :
					ch[i] ^= 22;
					break;
				case 1 :
					ch[i] ^= 28;
					break;
				case 2 :
					ch[i] ^= 19;
					break;
				case 3 :
					ch[i] ^= 62;
					break;
				default :
					ch[i] ^= 115;
					break;
			}
		}
		return new String(ch).intern();
	}
}
