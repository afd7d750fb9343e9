/*
 * Shows a Swing option pane as a modal message box over a project window, with an optional
 * countdown that can close it. It also provides static helpers that open a project-defined window
 * in its place. A constructor stores the message, type, options and the owner window taken from
 * the window context. close() builds the dialog, positions it and starts a one-second Timer
 * driving a CountdownListener when the project's close delay is nonzero, then blocks in show()
 * between activerGFI and desactiverGFI. getResult and isCancelled read the pane's value once show
 * returns, and open() disposes the dialog and drops the state close() set up.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

// Boite de message basee sur JOptionPane, avec fermeture automatique
// apres le delai defini dans le projet.
public class MessageDialog extends JOptionPane implements DialogueHandle {

	// separateur des libelles de boutons
	private static final char SEPARATOR = (byte) 8;

	private static final String FIRST_TEXT;

	private static final String SECOND_TEXT;

	private final static String THIRD_TEXT;

	/**
	 * Names of the two project windows that replace the box: index 0 is used by askWindowCustom
	 * and index 1 by askWindow.
	 */
	private static final String strings[];

	private final int MAX_CHARS_PER_LINE = 100;

	private WDFenetre windowContext = null;
	/**
	 * Filled by close() only when a close delay is set: the pane's button components, and the
	 * index and text of the button matching the initial value.
	 */
	Object[] buttons = null;
	int selectedIndex = 0;
	String selectedLabel = "";
	/**
	 * Parent passed to createDialog; when it is null, or is an iconified JFrame, the dialog is
	 * centered on the screen instead.
	 */
	private Window owner = null;

	private Dialog dialog = null;

	// timer de fermeture automatique
	private Timer timer = null;

	static {
		FIRST_TEXT = decodeString(toCharCodes(""));
		SECOND_TEXT = decodeString(toCharCodes(""));
		THIRD_TEXT = decodeString(toCharCodes(""));

		strings = new String[] { decodeString(toCharCodes("")), decodeString(toCharCodes("")) };
	}

	/**
	 * Leaves the pane's default options, so the buttons come from the default option type.
	 */
	public MessageDialog(final String msg, final int messageType, final WDFenetre windowContext) {
		super();
		this.setMessage(msg);
		this.setMessageType(messageType);
		if (windowContext != null) {
			this.owner = windowContext.getFenetre();
		}
		this.windowContext = windowContext;
	}

	/**
	 * Same as the full constructor with no custom icon, so the icon for messageType is kept.
	 */
	public MessageDialog(final String message, final int messageType, final int optionType, final Object[] options,
			final Object initialValue, final WDFenetre windowContext) {

		this(message, messageType, optionType, options, initialValue, null, windowContext);
	}

	public MessageDialog(final String msg, final int messageType, final int optionsType, final Object[] options,
			final Object initialValue, final Icon icon, final WDFenetre windowContext) {

		this.setMessage(msg);
		this.setMessageType(messageType);
		if (windowContext != null) {
			this.owner = windowContext.getFenetre();
		}

		this.windowContext = windowContext;
		this.setOptions(options);
		this.setInitialValue(initialValue);
		// A null icon is skipped so the pane's default icon for the message type stays.
		if (icon != null) {
			this.setIcon(icon);
		}
	}

	/**
	 * Releases what close() created: it disposes the dialog, drops the owner, context, label and
	 * buttons, and stops the timer. Each step checks for null first, so a second call does
	 * nothing; selectedIndex is not reset.
	 */
	public void open() {
		if (dialog != null) {
			dialog.dispose();
			dialog = null;
		}
		owner = null;
		windowContext = null;
		selectedLabel = null;
		buttons = null;
		stopTimer();
	}

	//----------------------------------------------------------
	//  nombre maximal de caracteres par ligne du message
	//----------------------------------------------------------
	@Override
	public int getMaxCharactersPerLineCount() {
		// JOptionPane's default is Integer.MAX_VALUE; returning 100 makes the pane's UI wrap
		// longer message lines.
		return MAX_CHARS_PER_LINE;
	}

	public void close() {
		dialog = this.createDialog(owner, DialogueManager.getInstance().getDialogTitle(windowContext));
		if (owner != null) {
			// An iconified frame is not on screen, so centering on it would misplace the dialog;
			// the screen center is used instead.
			if (owner instanceof JFrame && ((JFrame) owner).getExtendedState() == JFrame.ICONIFIED) {
				dialog.setLocationRelativeTo(null);
			} else {
				dialog.setLocationRelativeTo(owner);
			}
		} else {
			dialog.setLocationRelativeTo(null);
		}
		// Runs after createDialog so the initial-value button takes focus once the dialog exists.
		this.selectInitialValue();

		// A delay of 0 disables the countdown entirely; buttons and selection are then left
		// untouched.
		int delay = WDProjet.getInstance().getDelaiAvantFermeture();
		if (delay != 0) {
			// Component 1 of the pane is read as the button row.
			buttons = (((Container) this.getComponent(1))).getComponents();

			// Matches by text. For example, with initial value "Non" and buttons "Oui","Non",
			// selectedIndex becomes 1. If no button matches, both fields keep their earlier
			// values.
			if (getInitialValue() != null) {
				for (int i = 0; i < buttons.length; i++) {
					if (buttons[i] instanceof JButton && getInitialValue().toString().equals(((JButton) buttons[i]).getText())) {
						selectedIndex = i;
						selectedLabel = ((JButton) buttons[i]).getText();
						break;
					}
				}
			} else {
				// Without an initial value the first button is chosen; the cast expects component
				// 0 to be a JButton.
				selectedIndex = 0;
				selectedLabel = ((JButton) buttons[0]).getText();
			}

			// Ticks every 1000 ms; setInitialDelay(0) makes the first tick fire at once, before
			// show() blocks.
			timer = new Timer(1000, new CountdownListener(this, delay));
			timer.setInitialDelay(0);
			timer.start();
		}

		// activerGFI is called before the blocking show and desactiverGFI after it returns, so the
		// two calls always pair around the modal display.
		if (windowContext != null) {
			windowContext.activerGFI();
		}

		//  Show the dialog; this method blocks until the dialog is hidden
		dialog.show();

		if (windowContext != null) {
			windowContext.desactiverGFI();
		}
	}

	/**
	 * A null value or CLOSED_OPTION (-1), as when the box is closed from its frame, both count as
	 * cancelled.
	 */
	public boolean isCancelled() {
		Object o = getValue();
		return o == null || (o instanceof Integer && ((Integer) o).intValue() == JOptionPane.CLOSED_OPTION);
	}

	//-------------------------------------------------------------------------------------------
	//  index de l'option choisie, ou 1/2 si la boite a ete fermee sans choix
	//-------------------------------------------------------------------------------------------
	public int getResult() {

		// With no value, a YES_NO_OPTION pane yields 1 and any other type yields 2.
		if (getValue() == null) {
			return getOptionType() == JOptionPane.YES_NO_OPTION ? 1 : 2;
		}

		// Custom options are compared by toString. For example, value "B" against options
		// {"A","B"} returns 1; no match, or no custom options, returns 0.
		Object[] options = getOptions();

		if (options != null) {
			for (int i = 0; i < options.length; i++) {
				if (getValue().toString().equals(options[i].toString())) {
					return i;
				}
			}

			return 0;
		}
		return 0;
	}

	/**
	 * Decimal form of getResult, for example "2" for an unanswered OK/Cancel box.
	 */
	public String getText() {
		return String.valueOf(getResult());
	}

	// *************************************************************************
	//  Ouvre en modal la fenetre de message du projet, si elle existe,
	//  et renvoie sa valeur de retour (65536 sinon).
	// *************************************************************************
	public static int askWindow(final int icon, final String s, final int result, final WDFenetre windowContext) {

		fr.pcsoft.wdjava.ui.champs.fenetre.InfoFenetre c = WDAppelContexte.getContexte().getFenetreEnCours();
		// When the replacement window is already the current window, it is not opened again and
		// 65536 is returned.
		if (c != null && c.getNomFenetre().equals(strings[1])) {
			return 65536;
		}
		//  Recherche de la fenêtre
		WDFenetre w = (WDFenetre) WDProjet.getInstance().getFenetre(strings[1]);
		//  Ouverture si existe
		if (w != null) {
			String t = DialogueManager.getInstance().getDialogTitle(windowContext);
			final String nom = w._getNom();
			//  ajout d'un écouteur pour la fermeture de fenêtre
			w.ajouterEcouteurFenetre(new MessageBoxWindowListener(nom));
			//  ouverture de la fenêtre
			w.ouvre(fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture.MODALE, new WDObjet[] { new WDChaine(t), new WDChaine(s),
					new WDEntier(icon), new WDEntier(result) });
			//  Valeur de retour
			return w.getValeurRenvoyee().getInt();
		}
		return 65536;
	}

	// *************************************************************************
	//  Variante avec boutons personnalises, separes par SEPARATOR.
	// *************************************************************************
	public static int askWindowCustom(final String title, final String[] button, final int[] buttonValue, final int icon,
			final int defaultButton, final int escStructure, final String helpFile, final WDFenetre windowContext) {

		fr.pcsoft.wdjava.ui.champs.fenetre.InfoFenetre c = WDAppelContexte.getContexte().getFenetreEnCours();
		// Same re-entry guard as askWindow, checked against the custom window's name.
		if (c != null && c.getNomFenetre().equals(strings[0])) {
			return 65536;
		}

		//  Recherche de la fenêtre
		WDFenetre w = (WDFenetre) WDProjet.getInstance().getFenetre(strings[0]);
		//  Ouverture si existe
		if (w != null) {

			String t = DialogueManager.getInstance().getDialogTitle(windowContext);
			final String nom = w._getNom();
			// Joins the labels with SEPARATOR (char 8). For example, {"Oui","Non"} gives "Oui",
			// char 8, "Non"; an empty array gives an empty string.
			StringBuffer buttonString = new StringBuffer();
			for (int i = 0; i < button.length; i++) {
				if (i > 0) {
					buttonString.append(SEPARATOR);
				}
				buttonString.append(button[i]);
			}
			//  ajout d'un écouteur pour la fermeture de fenêtre
			w.ajouterEcouteurFenetre(new CustomMessageBoxWindowListener(t, title, buttonString, buttonValue, defaultButton,
					icon, escStructure, helpFile, nom));
			//  ouverture de la fenêtre
			w.ouvre(fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture.MODALE, new WDObjet[0]);
			//  Valeur de retour
			return w.getValeurRenvoyee().getInt();
		} else {
			return 65536;
		}
	}

	/**
	 * Stops a running timer and drops it; does nothing when no timer exists.
	 */
	final void stopTimer() {
		if (timer != null) {
			if (timer.isRunning()) {
				timer.stop();
			}
			timer = null;
		}
	}

	/**
	 * A one-character input has that character XORed with 0x54 before decodeString runs.
	 */
	private static char[] toCharCodes(final String s) {
		char[] a = s.toCharArray();

		if (a.length < 2) {
			a[0] ^= 0x54;
		}

		return a;
	}

	/**
	 * XORs each character with one of five constants chosen by its position modulo 5, then interns
	 * the result.
	 */
	private static String decodeString(final char[] a) {
		for (int l, i = 0; (l = a.length) > i; i++) {
			a[i] = (char) ((a[i]) ^ ((i % 5 == 0) ? 0x5b : ((i % 5 == 1) ? 0x40 : ((i % 5 == 2) ? 0x06
					: ((i % 5 == 3) ? 0x4f : 0x54)))));
		}
		return new String(a).intern();
	}
}
