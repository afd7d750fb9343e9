/*
 * Base for the dialogue layer. getInstance lazily picks one shared implementation: a class loaded
 * by name through reflection, or the console handler when Swing is unavailable or loading fails.
 * The final methods showMessage and showChoice normalize their inputs and then call the abstract
 * hooks. showMessage first tries showModalWindow and uses the mode-specific text hook only when
 * that call reports RESULT_CLOSED. Implementations supply every hook, and getWindowTitle gives
 * them a shared title rule.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.collection.ObjectList;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowContext;
import fr.pcsoft.wdjava.ui.utils.SwingUtil;

import java.io.File;

/**
 * Classe de base des dialogues
 */
public abstract class DialogueHandler {
	// Constantes lié au dialogue standards
	public static final int 				MODE_DEFAULT=0;
	public static final int 				MODE_INFO=1;
	public static final int 				MODE_TWO_CHOICE=2;
	public static final int 				MODE_FOUR=4;
	public static final int 				RESULT_NONE=0;
	public static final int 				STYLE_QUESTION=32;
	public static final int 				STYLE_WARNING=48;
	public static final int 				STYLE_ERROR=64;
	public static final int 				RESULT_OK=0;
	public static final int 				CODE_SILENT=1111;
	public static final int 				BUTTON_ONE=1;
	public static final int 				BUTTON_TWO=2;
	public static final int 				BUTTON_THREE=3;
	
	public static final int 				BUTTON_FOUR=4;
	public static final int 				BUTTON_FIVE=5;
	public static final int 				CODE_CUSTOM=99;
	/**
	 * RESULT_CLOSED and RESULT_DEFAULT share the value 65536, which is outside every button and
	 * choice number, so a modal window call can use it to report that nothing was shown.
	 */
	public static final int 				RESULT_CLOSED=65536;
	public static final int 				RESULT_DEFAULT=65536;
	public static final String 				LABEL_TITLE = decodeChars(toXoredChars(""));
	public static final String 				LABEL_MESSAGE = decodeChars(toXoredChars(""));
	/**
	 * Character 8 separates the button labels when MessageDialog.showModal joins them into one
	 * string.
	 */
	public static final char   				SEPARATOR = 8;
	public static final int 				CHOICE_FIRST = 1;
	public static final int 				CHOICE_SECOND = 2;
	public static final int 				CHOICE_THIRD = 3;
	public static final int 				CHOICE_FOURTH = 4;
	public static final int 				CHOICE_FIFTH = 5;
	public static final int 				CHOICE_SIXTH = 6;
	public static final int 				CHOICE_SEVENTH = 7;
	/**
	 * This field is not final, so the name can be replaced before the first getInstance call; once
	 * instance is set, the field is no longer read.
	 */
	public static       String 				implClassName = decodeChars(toXoredChars(""));
	public static final String 				LABEL_YES=decodeChars(toXoredChars(""));
	public static final String 				LABEL_NO=decodeChars(toXoredChars(""));
	public static final String 				LABEL_CANCEL=decodeChars(toXoredChars(""));
	protected static final int 				DEFAULT_CODE=1;
	private static final String[]           labels             = new String[]  {
                                                                decodeChars(toXoredChars("")),
                                                                decodeChars(toXoredChars("")),
                                                                decodeChars(toXoredChars(""))};
    /**
     * Shared by all callers; getInstance sets it once, and it is never reset in this class.
     */
    protected static  DialogueHandler 		instance=null;
	/**
	 * Permet de récupérer l'implementation des dialogues
	 */
	public synchronized static DialogueHandler getInstance() {
		// Si l'instance est null alors...
		if (instance == null) {
			// When Swing is unsupported, no graphical implementation can work, so the console
			// handler is used directly.
			if (SwingUtil.isUnsupported()) {
				// On créé un implementation console du dialogue
				instance = new ConsoleDialogueHandler();
			} else {
				// Chargement de la class adequate par introspection
				try {
					Class clazz = Class.forName(implClassName);
					// Class.newInstance needs a public no-argument constructor; any failure,
					// including a class that is not a DialogueHandler, lands in the catch below.
					instance = (DialogueHandler) clazz.newInstance();
				} catch (Exception e) {
					DebugLog.logException(labels[0],e);
					// Fallback sur la console
					instance = new ConsoleDialogueHandler();
				}
			}
		}
		return instance;
	}

	/**
	 * Shows a message of the given type and returns a button number: BUTTON_ONE for single-button
	 * and confirmed answers, 0 or 2 for other answers, and -1 for an unknown type. Extra lines in
	 * titreEnCours are appended to the displayed text one per line, except in CODE_CUSTOM, where
	 * they are passed as separate fields.
	 */
	public final int showMessage(int typeMessage, String msgAffiche, String titreEnCours[], int buttonDefaut) {
		String cmdSysteme="";
		// Kept before the extra lines are appended, because the CODE_CUSTOM case needs the bare
		// message.
		String msgOrigine = msgAffiche;
		// Ajout des lignes supplémentaires au message
		if (titreEnCours != null && titreEnCours.length > 0) {
			msgAffiche = msgAffiche + ("\n") + (StringUtil.join(titreEnCours, "\n"));
		}
		int retour = 1;
		switch (typeMessage) {
		case DialogueHandler.MODE_INFO: {
			if (showModalWindow(MODE_INFO, msgAffiche, BUTTON_ONE, null) != RESULT_CLOSED) {
				retour = BUTTON_ONE;
				break;
			}
			// Reached only when showModalWindow returns RESULT_CLOSED; the info message then goes
			// through printError.
			printError(msgAffiche);
			retour = BUTTON_ONE;
			break;
		}
		case DialogueHandler.MODE_TWO_CHOICE: {
			// Swaps the caller's 0 and 1 and maps any other value to 0. The button passed to the
			// window is this value plus one, so a default of 0 opens with button 2 preselected and
			// a default of 1 with button 1.
			switch (buttonDefaut) {
			case 0: {
				buttonDefaut = 1;
				break;
			}
			case 1: {
				buttonDefaut = 0;
				break;
			}
			default: {
				buttonDefaut = 0;
				break;
			}
			}
			int btn=showModalWindow(MODE_TWO_CHOICE, msgAffiche, buttonDefaut+1, null);
			switch(btn) {
			// Value 6 from the modal window counts as the first button; any other value except
			// RESULT_CLOSED gives 0.
			case CHOICE_SIXTH:
				retour=BUTTON_ONE;
				break;
			case RESULT_CLOSED:
				retour=showTwoButtonChoice(msgAffiche, buttonDefaut);
				break;
			default:
				retour=0;
				break;
			
			}
			break;
		}
		case DialogueHandler.MODE_DEFAULT:
		// 1111 equals CODE_SILENT and is handled exactly like MODE_DEFAULT.
		case 1111: {
			// On vérifie s'il existe une fenêtre modale
			if (showModalWindow(MODE_DEFAULT, msgAffiche, BUTTON_ONE, null) != RESULT_CLOSED) {
				retour = BUTTON_ONE;
				break;
			}
			printInfo(msgAffiche);
			retour = BUTTON_ONE;
			break;
		}
		case DialogueHandler.MODE_FOUR: {
			if (showModalWindow(MODE_FOUR, msgAffiche, BUTTON_ONE, null) != RESULT_CLOSED) {
				retour = BUTTON_ONE;
				break;
			}
			showNotice(msgAffiche);
			retour = BUTTON_ONE;
			break;
		}
		case 3: {
			// Same swap as the two-choice case, with 2 kept as 2; for example, a default of 2 is
			// sent to the window as button 3.
			switch (buttonDefaut) {
			case 0: {
				buttonDefaut = 1;
				break;
			}
			case 1: {
				buttonDefaut = 0;
				break;
			}
			case 2: {
				buttonDefaut = 2;
				break;
			}
			default: {
				buttonDefaut = 0;
				break;
			}
			}
			int btn=showModalWindow(3, msgAffiche, buttonDefaut+1, null);
			// 6 maps to BUTTON_ONE, 7 to 0, and every other window answer to 2; RESULT_CLOSED
			// delegates to the text hook with the remapped default.
			switch(btn) {
			case CHOICE_SIXTH:
				retour=BUTTON_ONE;
				break;
			case CHOICE_SEVENTH:
				retour=0;
				break;
			case RESULT_CLOSED:
				retour=showThreeButtonChoice(msgAffiche, buttonDefaut);
				break;
			default:
				retour=2;
				break;
			}
			break;
		}
		case 5: {
			switch (buttonDefaut) {
			case 0: {
				buttonDefaut = 1;
				break;
			}
			case 1: {
				buttonDefaut = 0;
				break;
			}
			default: {
				buttonDefaut = 0;
				break;
			}
			}
			int btn=showModalWindow(5, msgAffiche, buttonDefaut+1, null);
			switch(btn) {
			// In this case the modal window's value 1 is the only answer counted as BUTTON_ONE.
			case CHOICE_FIRST:
				retour=BUTTON_ONE;
				break;
			case RESULT_CLOSED:
				// A yes answer becomes BUTTON_ONE and a no answer becomes 0.
				retour=showYesNo(msgAffiche, buttonDefaut)?BUTTON_ONE:0;
				break;
			default:
				retour=0;
				break;
			}
			break;
		}
		// Dialogue spécifique
		case CODE_CUSTOM: {
			// Elements 0, 1 and 2 of titreEnCours fill the message, label and system-command
			// parameters, each replaced by an empty string when absent, while the original message
			// goes in the window-title parameter; for example, {"a"} gives ("a", msgOrigine, "",
			// "").
			showFatalError(titreEnCours!=null && titreEnCours.length>0?titreEnCours[0]:"",msgOrigine,titreEnCours!=null && titreEnCours.length>1?titreEnCours[1]:"",titreEnCours!=null && titreEnCours.length>2?titreEnCours[2]:"");
			retour=BUTTON_ONE;
			break;
		}
		default: {
			// Type de dialogue inconnu
			return -1;
		}
		}
		// On retourne le résultat
		return retour;
	}
	
	/**
	 * Text fallbacks and the modal hook called by showMessage; showModalWindow must return
	 * RESULT_CLOSED when it shows nothing, so that the matching fallback runs.
	 */
	protected abstract int showThreeButtonChoice(String msgAffiche, int i);
	protected abstract void printError(String message);
	protected abstract void showFatalError(String msg, String titreFenetreEnCours, String label, String cmdSysteme);
	protected abstract void showNotice(String msgAffiche);
	protected abstract int showTwoButtonChoice(String msgAffiche, int i);
	protected abstract boolean showYesNo(String msgAffiche, int i);
	protected abstract int showModalWindow(int mode,String message,int defaultButton,WindowContext context);
	protected abstract void printInfo(String message);

	
	/**
	 * Affiche un message demandant à l'utilisateur de faire un choix.
	 */
	public final int showChoice(String labelTypeChoix, WDObjet listeChoix, WDObjet nb, int mode, int boutonDefaut, String windowName) {
		// nb decides the choices: null gives two default labels from MessageBundle, a list gives
		// its entries in order, an empty list gives one default label, and any other object gives
		// a single entry taken from its string value.
		int nbChoixRecu = 0;
		String tableauString[] = null;
		if (nb == null) {
			nbChoixRecu = 2;
			tableauString = new String[2];
			tableauString[0] = MessageBundle.getMessage(labels[2]);
			tableauString[1] = MessageBundle.getMessage(labels[1]);
		} else {
			ObjectList liste = (ObjectList) nb.checkType(ObjectList.class);
			if (liste != null) {
				nbChoixRecu = (int) liste.getCount();
				// On initialise le tableau de chaîne
				if (nbChoixRecu == 0) {
					// La liste n'ayant pas d'élément, on fournit une liste
					// ayant juste l'élement
					nbChoixRecu = 1;
					tableauString = new String[nbChoixRecu];
					tableauString[0] = MessageBundle.getMessage(labels[2]);
				} else {
					// Création et remplissage du tableau de chaine
					tableauString = new String[nbChoixRecu];
					for (int i = 0; i < nbChoixRecu; i++) {
						WDObjet ligneListe = liste.get(i);
						tableauString[i] = ligneListe.getString();
					}
				}
			} else {
				// L'objet n'est pas une liste : un seul choix
				nbChoixRecu = 1;
				tableauString = new String[nbChoixRecu];
				tableauString[0] = nb.getString();
			}
		}
		// On vérifie la valeur par défaut sélectionné
		if (mode < 0 || mode >= nbChoixRecu) {
			// Sélection de la première ou dernière option
			mode = mode < 0 ? 0 : nbChoixRecu - 1;
		}
		// mode is clamped just above (negative to 0, too large to the last index), but an
		// out-of-range boutonDefaut always goes to the last index, so with three choices both -1
		// and 5 become 2.
		if (boutonDefaut < 0 || boutonDefaut >= nbChoixRecu) {
			// Sélection de la dernière option
			boutonDefaut = nbChoixRecu - 1;
		}
		// Construction du tableau des index
		int[] tableauIndex = new int[nbChoixRecu];
		for (int i = 0; i < nbChoixRecu; i++) {
			// Indexes are 1-based, so the choices {a, b, c} get 1, 2 and 3, and an implementation
			// can return them directly.
			tableauIndex[i] = i + 1;
		}
		int style = 0;
		// On gère le style du title en fonction du libellé utilisé
		String title=windowName;
		// The style comes from comparing the window name with fixed labels; any other name keeps
		// style 0.
		if (title.equals(LABEL_YES)) {
			style=STYLE_QUESTION;
		} else if (title.equals(LABEL_NO)) {
			style=STYLE_WARNING;
		} else if (title.equals(LABEL_NO)) {
			style=STYLE_WARNING;
		}
		// Calls from this path always pass a timeout of 0.
		return selectIndex(labelTypeChoix, listeChoix, tableauString, tableauIndex, mode, boutonDefaut, style, title, 0);
	}

	public abstract int selectIndex(String titleChoice, WDObjet options, String[] labels, int[] indexes, int startIndex,int defaultIndex,int style,String title,int timeout);
	public abstract int showListChoice(String[] lstInitial);
	public abstract String promptText(DialogueFactory factory, String message, String msg, String title, String titre, String oldMsg,int multiline);
	public abstract String promptTextWithDefault(DialogueFactory factory, String message, String msg, String title, String titre, String oldMsg,int multiline);
	public abstract String promptInput(DialogueFactory factory, String message, String msg, String title, String titre);
	public abstract WDDate pickDate(WDDate date, String message);
	public abstract WDHeure pickTime(WDHeure heure, boolean secondes, String msg);
	public abstract int chooseFileAction(DialogueFactory factory,File directory,File file);

	public abstract WDObjet promptObject(String mode, WDObjet nomTypeObjet);
	public abstract void showDialogMessage(String nomCreateur,String typeErreur, String message);
	public abstract void printErrorWithCode(String msgErreur,int codeErreur);
	public abstract boolean reportFailure(int code, String message);

	/**
	 * Title rule: a title queued on the project wins, then the title of a window that has already
	 * been created, then an empty string.
	 */
	public String getWindowTitle(WindowContext winContext) {
		String title=WDProjet.getInstance().getTitreSuivant();
		if (title==null) {
			if (winContext!=null && winContext.isFenetreCree()) {
				title=winContext.getTitreFenetre();
			} else {
				title="";
			}			
		}
		return title;
	}	
	private static char[] toXoredChars(String t){char[] tt=t.toCharArray();if (tt.length<2) tt[0]^=0x5D;return tt;}
    /**
     * Rebuilds a constant by XOR-ing each character with this class's own key, chosen from the
     * character's position modulo 5, then interns the result.
     */
    private static String decodeChars(char[] t){for (int i=0,m=t.length;i<m;i++){char k=0;switch(i%5){case 0:k=58;break;case 1:k=58+17;break;case 2:k=98+15;break;case 3:k=94-2;break;default:k=93;break;}t[i]^=k;}return new String(t).intern();}

}
