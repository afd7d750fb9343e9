package fr.pcsoft.wdjava.misc;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;

/**
 * Action effectuant une séquence de touches virtuelles sur un composant Swing.
 */
public class KeySequence {
	static final int SHIFT = 2;
	static final int CTRL  = 4;
	static final int ALT   = 8;

	private static String encodedStrings[] = {
			decodeXor(toXorChars("")), //$NON-NLS-1$
			decodeXor(toXorChars("")), //$NON-NLS-1$
	};

	// Noms des touches virtuelles. ATTENTION le tableau doit être trié par ordre alphabétique.
	private static final String    KEY_NAMES[]  = {
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			encodedStrings[0],
			decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			};

	private static final int       KEY_CODES[]  = {
			};

	private JComponent             component    = null;
	private Collection             actions;

	/**
	 * Constructeur.
	 * @param composant Composant de destination (écouteur d'action par défaut).
	 */
	private KeySequence(JComponent composant) {
		component = composant;
		actions = new LinkedList();
	}

	/**
	 * Création d'une instance de KeySequence à partir d'une chaine de caractères définissant la séquence de touches virtuelles.
	 * @param composant Composant sur lequel agit la séquence
	 * @param sequence Définition de la séquence de touches virtuelles.
	 * @return Instance de KeySequence correspondant à la séquence donnée ou <code>null</code> en cas d'erreur ou de séquence vide.
	 */
	public static KeySequence create(JComponent composant, String sequence) {
		KeySequence keySequence = new KeySequence(composant);
		if (!keySequence.parseSequence(sequence))
			return null;
		return (keySequence.size() != 0) ? keySequence : null;
	}

	/**
	 * (PiloteSaisie) Le texte tapé tel quel, les touches modificatrices sur son premier caractère.
	 */
	public static KeySequence createSaisie(JComponent composant, String texte, int modifiers) {
		KeySequence keySequence = new KeySequence(composant);
		for (int i = 0; i < texte.length(); i++)
			keySequence.addKey(i == 0 ? modifiers : 0, texte.charAt(i));
		return keySequence;
	}

	/**
	 * (PiloteSouris) Un clic, un double clic, un appui ou un relâchement du bouton (masque de java.awt.event.InputEvent) en (x, y) du composant.
	 */
	public static KeySequence createSouris(JComponent composant, int bouton, int action, int x, int y) {
		KeySequence keySequence = new KeySequence(composant);
		keySequence.actions.add(new ClickAction(composant, bouton, new int[] { ClickAction.CLICK, ClickAction.DOUBLE_CLICK, ClickAction.PRESS, ClickAction.RELEASE }[action - 1], x, y));
		return keySequence;
	}

	/**
	 * Retourne la taille de la séquence (nombre d'actions virtuelles).
	 * @return Taille de la séquence.
	 */
	private int size() {
		return actions.size();
	}

	/**
	 * Parse une séquence de touche et ajoute les élements à la liste d'actions
	 * @param keysSequence Séquence de touches
	 * @return <code>true</code> si la séquence est valide, <code>false</code> sinon.
	 */
	private boolean parseSequence(String keysSequence) {
		String sequence = ""; //$NON-NLS-1$
		int modifiers = 0;

		for (int i = 0; i < keysSequence.length(); i++) {
			char c = keysSequence.charAt(i);
			switch (c) {
			// Codes spéciaux
				case '+' :
					modifiers += SHIFT;
					break;
				case '^' :
					modifiers += CTRL;
					break;
				case '%' :
					modifiers += ALT;
					break;
				case '{' :
					// On récupère le segment qui est entre les accolades
					int position = -1;
					if (i != keysSequence.length() - 1) {
						i++;
						if (keysSequence.charAt(i) != c) {
							sequence = ""; //$NON-NLS-1$
							position = keysSequence.indexOf(c, i);
							if (position != -1)
								sequence = keysSequence.substring(i, position);
							else
								sequence = keysSequence.substring(i, keysSequence.length());
							// Le texte entre les accolades
							position = sequence.lastIndexOf('}');
							if (position == -1)
								return false;

							if (!parseToken(sequence.substring(0, position), modifiers))
								return false;
							modifiers = 0;
							i += position;
						} else {
							// "{{}" --> une accolade normale
							if (i != keysSequence.length() - 1) {
								i++;
								if (keysSequence.charAt(i) != '}')
									return false;
								if (!parseToken(String.valueOf(c), modifiers))
									return false;
								modifiers = 0;
							}
						}
					} else
						return false;
					break;
				default :
					// Caractère simple
					addKey(modifiers, c);
					modifiers = 0;
					break;
			}
		}
		return true;
	}

	/**
	 * Joue la séquence sur le composant.
	 */
	public void execute() {
		for (Iterator iterateur = actions.iterator(); iterateur.hasNext();)
			((KeySender) iterateur.next()).sendKey();
		WDAPIVM._multitache();
	}

	/**
	 * Ajoute une action de séquence sur un caractère simple.
	 * @param modifiers Masque des touches modificatrices,
	 * @param c Caractère.
	 */
	public void addKey(int modifiers, char c) {
		if (component != null) {
			CharKeySender sender = new CharKeySender(c, modifiers, component);
			actions.add(sender);
		}
	}

	/**
	 * Ajoute une action pour un token.
	 * @param token Token
	 * @param modifiers Masque des touches modificatrices,
	 * @return <code>true</code> si aucune erreur n'est survenue durant le traitement, <code>false</code> sinon.
	 */
	private boolean parseToken(String token, int modifiers) {
		try {
			String action[] = token.split(" "); //$NON-NLS-1$
			if (action.length < 1) {
				if (token.startsWith(" ")) //$NON-NLS-1$
					action = new String[] { " " }; //$NON-NLS-1$

				else
					return false;
			}

			// Action de la touche
			if (action[0].equals("")) { //$NON-NLS-1$
				return false;
			}

			String actionName = action[0].toUpperCase();
			String actionCoordinates = ""; //$NON-NLS-1$
			int position;
			if ((position = actionName.indexOf(',')) >= 0) {
				// Un click à des coordonnées
				actionCoordinates = actionName.substring(position, actionName.length());
				actionName = actionName.substring(0, position);
			}

			boolean onlyOneKeyCode = true;

			// Token
			KeySender keySender = null;
			position = Arrays.binarySearch(KeySequence.KEY_NAMES, actionName);
			if (position >= 0) {
				if (actionName.startsWith(encodedStrings[1])
						|| actionName.startsWith(encodedStrings[0])) {
					// C'est un click
					int type = ClickAction.CLICK;
					int x = 0;
					int y = 0;
					if (actionName.startsWith(encodedStrings[0]))
						type = ClickAction.MOVE;
					else if (actionName.endsWith("")) //$NON-NLS-1$
						type = ClickAction.DOUBLE_CLICK;
					else if (actionName.endsWith("")) //$NON-NLS-1$
						type = ClickAction.PRESS;
					else if (actionName.endsWith("")) //$NON-NLS-1$
						type = ClickAction.RELEASE;

					if (!actionCoordinates.equals("")) { //$NON-NLS-1$
						String coordinates[] = actionCoordinates.split(""); //$NON-NLS-1$
						if (coordinates.length == 3) {
							try {
								x = Integer.parseInt(coordinates[1]);
								y = Integer.parseInt(coordinates[2]);
							} catch (NumberFormatException ignore) {
								return false;
							}
						} else if (coordinates.length == 2) {
							try {
								x = Integer.parseInt(coordinates[1]);
							} catch (NumberFormatException ignore) {
								return false;
							}
						}
					}
					keySender = new ClickAction(component, KeySequence.KEY_CODES[position], type, x, y);
				} else {
					if (!actionCoordinates.equals("")) { //$NON-NLS-1$
						return false;
					}
					keySender = new CharKeySender(KeySequence.KEY_CODES[position], modifiers, component);
				}
			} else {
				onlyOneKeyCode = (action[0].length() > 1) ? false : true;
				keySender = new CharKeySender(action[0].charAt(0), modifiers, component);
			}

			// Nombre de fois où répéter l'action
			int repeatCount = 1;
			if (action.length > 1) {
				if (onlyOneKeyCode) {
					try {
						repeatCount = Integer.parseInt(action[1]);
					} catch (NumberFormatException ignore) {
					}
					repeatCount = Math.max(1, repeatCount);
				}
			}

			// Ajoute l'action
			if (keySender != null)
				for (int i = 0; i < repeatCount; i++)
					actions.add(keySender);

		} catch (StringIndexOutOfBoundsException ignore) {
			return false;
		}

		return true;
	}

	private static char[] toXorChars(String s) {
		char[] tmp = s.toCharArray();
		if (tmp.length < 2 && tmp.length > 0) {
			tmp[0] ^= 0x59;
		}
		return tmp;
	}

	private static String decodeXor(char[] tmp) {
		for (int i = 0; i < tmp.length; ++i) {
			tmp[i] ^= ((byte) "K\u006cG,Y".charAt(i%5));
		}
		return new String(tmp).intern();
	}

}
