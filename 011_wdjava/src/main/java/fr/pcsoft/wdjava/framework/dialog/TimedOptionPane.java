/*
 * Shows a JOptionPane whose dialog can close itself after a delay, and reports the chosen option
 * as an index. The constructors take the message, the message type and an optional WDFenetre whose
 * title becomes the dialog title. If the current call context has a nonzero close delay,
 * showDialog captures the pane's button components and picks the one whose text matches the
 * initial value. It then schedules a CountdownTask every second and turns the window's glass-pane
 * GFI on around the blocking show. Package accessors hand the chosen buttons, index and label to
 * that task.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre.WDGlassPane;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.Container;
import java.awt.Window;
import java.util.Timer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class TimedOptionPane extends JOptionPane {
	/**
	 * JOptionPane's UI reads this through getMaxCharactersPerLineCount to wrap the message at 100
	 * characters.
	 */
	private int      maxCharsPerLine = 100;
	private String   title           = "";
	private Window   window          = null;
	private WDFenetre frame           = null;
	private Object[] buttons         = null;
	private int      buttonIndex     = 0;
	private String   buttonLabel     = "";

	public TimedOptionPane(String message, int messageType, WDFenetre _frame) {
		setMessage(message);
		setMessageType(messageType);
		if (_frame != null) {
			title = _frame.getTitre().getString();
			window = _frame.getFenetre();
		}
		frame = _frame;
	}

	/**
	 * Also sets custom option objects and the initial value; getSelectedIndex later searches these
	 * options, and showDialog matches the initial value against button text.
	 */
	public TimedOptionPane(String message, int messageType, int optionType, Object buttons[], Object initialValue, WDFenetre _frame) {
		setMessage(message);
		setMessageType(messageType);
		if (_frame != null) {
			title = _frame.getTitre().getString();
			window = _frame.getFenetre();
		}
		frame = _frame;
		setOptionType(optionType);
		setOptions(buttons);
		setInitialValue(initialValue);
	}

	public int getMaxCharactersPerLineCount() {
		return maxCharsPerLine;
	}

	public void showDialog() {
		// With a null parent the dialog is not owned by the frame's window.
		JDialog dialog = createDialog(null, title);

		selectInitialValue();
		if (WDAppelContexte.getContexte() != null && WDAppelContexte.getContexte().getDelaiAvantFermeture() != 0) {
			// Takes child 1 of the pane as the container that holds the buttons.
			buttons = ((Container) getComponent(1)).getComponents();

			// If no button text matches, the index and label keep their earlier values (0 and
			// empty on the first show).
			if (getInitialValue() != null) {
				for (int iBtn = 0; iBtn < buttons.length; iBtn++) {
					if (buttons[iBtn] instanceof JButton && getInitialValue().toString().equals(((JButton) buttons[iBtn]).getText())) {
						buttonIndex = iBtn;
						buttonLabel = ((JButton) buttons[iBtn]).getText();
						break;
					}
				}
			} else {
				buttonIndex = 0;
				// Without an initial value the first component is used and cast to JButton.
				buttonLabel = ((JButton) buttons[0]).getText();
			}

			int iTemps = WDAppelContexte.getContexte().getDelaiAvantFermeture();

			CountdownTask task = new CountdownTask(this, iTemps);

			// Each show starts its own Timer, first run at once and then every 1000 ms, so the
			// first tick displays the full count.
			new Timer().schedule(task, 0, 1000);
		}

		// affiche un éventuel GFI
		WDGlassPane pane = null;
		// The glass pane is remembered only when GFI is on and a pane exists, so that the same
		// pane is switched off after the dialog closes.
		if (frame != null && frame.getGFI()) {
			if (frame.getGlassPane() != null) {
				pane = frame.getGlassPane();
				pane.activerGFI();
			}
		}
		// The dialog from createDialog is modal, so this blocks until a value is set or the window
		// is closed.
		dialog.show();
		// désactive un eventuel GFI
		if (pane != null) {
			pane.desactiverGFI();
		}
	}

	/**
	 * A null value, meaning closed without a choice, maps to 2 for YES_NO_CANCEL_OPTION and to 1
	 * otherwise. Otherwise the value is found by toString among the options: options {"A","B"}
	 * with value "B" give 1. No match or no options gives 0.
	 */
	public int getSelectedIndex() {
		int iRetour = 0;

		if (getValue() == null) {
			if (getOptionType() == YES_NO_CANCEL_OPTION) {
				iRetour = 2;
			} else
				iRetour = 1;
		} else {
			Object choix[] = getOptions();

			if (choix != null) {
				for (int i = 0; i < choix.length; i++) {
					if (getValue().toString().equals(choix[i].toString())) {
						iRetour = i;
						break;
					}
				}
			}
		}
		return iRetour;
	}

	/**
	 * Read from the timer thread by CountdownTask.
	 */
	static String getButtonLabel(TimedOptionPane pane){
		return pane.buttonLabel;
	}
	
	static Object[] getButtons(TimedOptionPane pane){
		return pane.buttons;
	}
	static int getButtonIndex(TimedOptionPane pane){
		return pane.buttonIndex;
	}
	
	
	private static char[] toChars(String _sChaine){
		char[] chaine=_sChaine.toCharArray();
		if(chaine.length < 2){
			chaine[0]= (char) (chaine[0]^0x46);
		}
		return chaine;
	}
	/**
	 * XORs each character in place with a five-character key, cycling on index mod 5, then interns
	 * the result.
	 */
	private static String decode(char[] _sCrypte){
		int iCptBoucle,iLength;
		
		for (iLength = _sCrypte.length,iCptBoucle = 0; iCptBoucle < iLength; iCptBoucle++){
			_sCrypte[iCptBoucle] =((char)((int) ((char) _sCrypte[iCptBoucle]^  "\026328F".toCharArray()[iCptBoucle %5])));			
		}
		
		return new String(_sCrypte).intern();
	}
	public static final String textConstant = decode(toChars(""));
	public static int NB_INSTANCE = 0;
	
}
