package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.JScrollBar;

/**
 * Extension de la barre de défilement permettant de manager son <i>tooltip</i>.
 */
class ListScrollBar extends JScrollBar {

	/**
	 * Référence à la liste contenant le composant.
	 */
	private final WDListe liste;

	/**
	 * Construction de la barre de défilement avec référence à la liste (permet la gestion du <i>tooltip</i>).
	 * @param liste La liste contenant le composant.
	 */
	ListScrollBar(WDListe liste) {
		super();
		this.liste = liste;
	}

	/**
	 * Retourne le texte à afficher au survol de la barre de défilement.
	 * @see JComponent#getToolTipText(MouseEvent)
	 */
	public String getToolTipText(MouseEvent e) {
		// Au cas où le tooltip doit être visible.
		if (WDListe.isBulleAscenseurVertical(liste)) {
			return new StringBuffer("").append(WDListe.getList(liste).getFirstVisibleIndex() + 1).append("-").append(WDListe.getList(liste).getLastVisibleIndex() + 1).append(separateurInfo).append(WDListe.getModel(liste).size()).toString();
		}
		return null;
	}

	private static String separateurInfo = xorToString(toXorChars(""));
	private static char[] toXorChars(String string) {
		char chars[] = string.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char)(chars[0] ^ 0x31);
		}

		return chars;
	}

	private final static String xorToString(char xorChars[]) {
		for (int i = 0, length = xorChars.length; i < length; i++) {
			int xor;
			switch (i % 5) {
				case 0:
					xor = 4;
					break;
				case 1:
					xor = 9;
					break;
				case 2:
					xor = 101;
					break;
				case 3:
					xor = 122;
					break;
				default:
					xor = 49;
					break;
			}
			xorChars[i] = (char)(xorChars[i] ^ xor);
		}

		return new String(xorChars).intern();
	}

}
