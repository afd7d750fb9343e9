/*
 * Swing message box built on JOptionPane, plus a static entry point that shows a project-defined
 * modal window instead. show builds a modal dialog owned by the given window, starts a one-second
 * countdown timer when a closing delay is set, and blocks until the dialog closes; getResult and
 * isDismissed then read the chosen value. showModal returns RESULT_CLOSED when that window is
 * missing or already current, which lets DialogueHandler fall back to its text hooks. close
 * releases the dialog, the references and the timer.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowContext;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowMode;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class MessageDialog extends JOptionPane implements Dialogue {

	private final int                       MAX_CHARS_PER_LINE = 100;
	private Window                          owner              = null;
	private WDFenetre                       fenetre            = null;
	/**
	 * Package-visible state that show fills only when a closing delay is set: the button
	 * components, plus the index and text of the preselected button.
	 */
	Object[]                                buttons            = null;
	int                                     selectedIndex      = 0;
	String                                  selectedLabel      = "";
	private Dialog                          dialog             = null;
	private Timer                           timer              = null;
	private static final String             MODAL_WINDOW_NAME  = decodeChars(toXoredChars(""));
	private static final String				BUTTON_KEY 		   = decodeChars(toXoredChars(""));
	private static final String				LABEL_KEY 		   = decodeChars(toXoredChars(""));
	private static final String				TITLE_KEY 		   = decodeChars(toXoredChars(""));

	public MessageDialog(String message, int type, WDFenetre fen) {
		super();
		setMessage(message);
		setMessageType(type);
		if (fen != null) {
			owner = fen.getFenetre();
		}
		fenetre = fen;
	}

	public MessageDialog(String message, int messageType, int optionType, Object[] button, Object initial, WDFenetre fen) {
		this(message, messageType, optionType, button, initial, null, fen);
	}

	public MessageDialog(String message, int messageType, int optionType, Object[] button, Object initial, Icon icon,
			WDFenetre fen) {
		super();
		setMessage(message);
		setMessageType(messageType);
		if (fen != null) {
			owner = fen.getFenetre();
		}
		fenetre = fen;
		setOptions(button);
		setInitialValue(initial);
		if (icon != null) {
			setIcon(icon);
		}
	}

	public void close() {
		if (dialog != null) {
			dialog.dispose();
			dialog = null;
		}
		owner = null;
		fenetre = null;
		selectedLabel = null;
		buttons = null;
		stopTimer();
	}

	@Override
	public int getMaxCharactersPerLineCount() {
		return MAX_CHARS_PER_LINE;
	}

	@Override
	public void show() {
		// On construit notre dialogue.
		dialog = createDialog(owner, DialogueHandler.getInstance().getWindowTitle(fenetre));
		// Without an owner, or when the owning frame is iconified, the dialog is centered on the
		// screen instead of over a hidden window.
		if ( owner==null || (owner instanceof JFrame) && ((JFrame)owner).getExtendedState() == JFrame.ICONIFIED) {
			dialog.setLocationRelativeTo(null);
		} else {
			dialog.setLocationRelativeTo(owner);
		}
		selectInitialValue();
		// A delay of 0 disables automatic closing, and no timer is created.
		int delay = WDProjet.getInstance().getDelaiAvantFermeture();
		if (delay != 0) {
			Component[] bList = ((Container) getComponent(1)).getComponents();
			buttons = bList;
			// Picks the button whose text equals the initial value; if no button matches,
			// selectedIndex and selectedLabel keep their previous values.
			if (getInitialValue() != null) {
				for (int i = 0; i < bList.length; i++) {
					if (bList[i] instanceof JButton
							&& getInitialValue().toString().equals(((JButton) bList[i]).getText())) {
						selectedIndex = i;
						selectedLabel = (((JButton) bList[i]).getText());
						break;
					}
				}
			} else {
				selectedIndex = 0;
				selectedLabel = ((JButton) buttons[0]).getText();
			}
			// On créé notre timer d'affichage du nombre de secondes avant
			// fermeture automatique.
			timer = new Timer(1000, new CountdownListener(this, delay));
			// An initial delay of 0 fires the first tick at once, then once every 1000 ms.
			timer.setInitialDelay(0);
			timer.start();
		}
		if (fenetre != null)
			fenetre.activerGFI();
		// On affiche le dialogue
		dialog.show();
		// The dialog from createDialog is modal, so this line runs only after the dialog has
		// closed, pairing with activerGFI above.
		if (fenetre != null)
			fenetre.desactiverGFI();
	}

	public boolean isDismissed() {
		Object value = getValue();
		// Closing the dialog without pressing a button leaves either a null value or
		// CLOSED_OPTION.
		return value == null || value instanceof Integer && ((Integer) value).intValue() == JOptionPane.CLOSED_OPTION;
	}

	@Override
	public int getResult() {
		// With no value, yes/no dialogs report 1 and all other dialogs report 2.
		if (getValue() == null) {
			if (getOptionType() == JOptionPane.YES_NO_OPTION) {
				return 1;
			} else {
				return 2;
			}
		}
		int r = 0;
		{
			Object button[] = getOptions();
			if (button != null) {
				// Matches by string form; for options {Yes, No, Cancel} and the value No the
				// result is 1, and an unmatched value gives 0.
				for (int i = 0; i < button.length; i++) {
					if (getValue().toString().equals(button[i].toString())) {
						r = i;
						break;
					}
				}
			}
		}
		return r;
	}

	@Override
	public String getText() {
		return String.valueOf(getResult());
	}

	public static int showModal(String message, 
								String[] labels, 
								int[] returns, 
								int style, 
								int defaultButton,
								int timeout,
								String title, 
								WDFenetre fen) {
		WindowContext ctx=WDAppelContexte.getContexte().getCurrentWindow();
		// On vérifie si la fenetre actuelle n'est pas déjà la fenêtre modale.
		if (ctx!=null && ctx.getNomFenetre().equals(MODAL_WINDOW_NAME)) {
			return DialogueHandler.RESULT_CLOSED;
		}
		// On va charger notre fenêtre modale
		WDFenetre win=(WDFenetre) WDProjet.getInstance().getFenetre(MODAL_WINDOW_NAME);
		if (win!=null) {
			// On définit la description des données à passer en paramètre.
			String appDesc=DialogueHandler.getInstance().getWindowTitle(fen);
			String winName=win._getNom();
			StringBuffer sbLabels=new StringBuffer();
			// Labels are joined with SEPARATOR, so {OK, Cancel} becomes OK, character 8, Cancel.
			for (int i = 0; i < labels.length; i++) {
				if (i>0) {
					sbLabels.append(DialogueHandler.SEPARATOR);
				}
				sbLabels.append(labels[i]);
			}
			// Gestion de la fermeture automatique
			win.ajouterEcouteurFenetre(new ModalCloseListener(appDesc,message,sbLabels,returns,defaultButton,style,timeout,title,winName));
			// Affichage de la fenetre
			win.ouvre(WindowMode.MODALE, new WDObjet[]{});
			// The value the window returns, read as an int, becomes the button result for the
			// caller.
			return win.getValeurRenvoyee().getInt();
		}
		return DialogueHandler.RESULT_CLOSED;
	}
	

	/**
	 * Stops a running timer and drops it; later calls do nothing until show creates a new timer.
	 */
	final void stopTimer() {
		if (timer != null) {
			if (timer.isRunning()) {
				timer.stop();
			}
			timer = null;
		}
	}
	private static char[] toXoredChars(String t){char[] tt=t.toCharArray();if (tt.length<2) tt[0]^=0x7E;return tt;}
    /**
     * Rebuilds a constant by XOR-ing each character with a key chosen from its position modulo 5,
     * then interns the result.
     */
    private static String decodeChars(char[] t){for (int i=0,m=t.length;i<m;i++){char k=0;switch(i%5){case 0:k=136-8-4;break;case 1:k=101;break;case 2:k=31;break;case 3:k=124-31;break;default:k=126;break;}t[i]^=k;}return new String(t).intern();}

	
}
