/*
 * Console fallback for the dialogue layer. Every interactive request is answered at once with a
 * fixed value (0, false, -1, an empty string, null, or the default index) after logging a line
 * from the labels table, while notices and errors are printed to standard output or standard
 * error. Because showModalWindow returns RESULT_CLOSED, DialogueHandler.showMessage always takes
 * its text fallback branch for this handler. showFatalError prints a line and then ends the
 * application through WDProjet.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowContext;

import java.io.File;

public class ConsoleDialogueHandler extends DialogueHandler {
    /**
     * Log lines, one per kind of request that cannot be answered on a console; each override below
     * picks its own index, and several overrides share index 3.
     */
    private static final String[] labels    = new String[] {
                                                    decodeChars(toXoredChars("")),
                                                    decodeChars(toXoredChars("")),
                                                    decodeChars(toXoredChars("")),
                                                    decodeChars(toXoredChars("")),
                                                    decodeChars(toXoredChars("")),
                                                    decodeChars(toXoredChars("")),
                                                    decodeChars(toXoredChars("")),
                                                    decodeChars(toXoredChars("")),
                                                    decodeChars(toXoredChars("")),
                                                    decodeChars(toXoredChars("")) };

    @Override
    public int selectIndex(String titleChoice, WDObjet options, String[] labels, int[] indexes, int startIndex,
            int defaultIndex, int style, String title, int timeout) {
        DebugLog.logLine(ConsoleDialogueHandler.labels[5]);
        // indexes is 1-based as built by showChoice, so the default choice is returned without
        // asking; for example, with three choices and defaultIndex 1 the result is 2.
        return indexes[defaultIndex];
    }



    @Override
    protected void showNotice(String msgAffiche) {
        System.out.println(msgAffiche);
    }

    @Override
    protected int showThreeButtonChoice(String msgAffiche, int i) {
        DebugLog.logLine(ConsoleDialogueHandler.labels[3]);
        // Answering 0 makes showMessage return 0 for a three-button question, the same result a
        // modal window gives for its seventh button.
        return 0;
    }

    @Override
    public int showListChoice(String[] idList) {
        DebugLog.logLine(labels[9]);
        // No list entry can be picked, so -1 is returned, which lies outside every valid index of
        // idList.
        return -1;
    }

    @Override
    public WDObjet promptObject(String mode, WDObjet nomTypeObjet) {
        DebugLog.logLine(labels[6]);
        return null;
    }

    @Override
    protected void printError(String message) {
        System.err.println(message); 
    }

    @Override
    protected void showFatalError(String msg, String titreFenetreEnCours, String label, String cmdSysteme) {
        // showMessage passes the original message in this parameter, before any extra lines were
        // appended, so that bare message is what reaches standard error.
        System.err.println(titreFenetreEnCours);
        // Ends the whole application; if control ever comes back, showMessage still returns
        // BUTTON_ONE.
        WDProjet.getInstance().terminerApplication();
    }

    @Override
    protected void printInfo(String message) {
        System.out.println(message);
    }

    @Override
    protected boolean showYesNo(String msgAffiche, int i) {
        DebugLog.logLine(ConsoleDialogueHandler.labels[3]);
        // showMessage turns false into 0 in its yes/no case.
        return false;
    }

    @Override
    protected int showTwoButtonChoice(String msgAffiche, int i) {
        DebugLog.logLine(ConsoleDialogueHandler.labels[3]);
        return 0;
    }

	@Override
	public int chooseFileAction(DialogueFactory factory,File directory, File file) {
	    DebugLog.logLine(labels[3]);
		return 0;
	}

	@Override
	public String promptInput(DialogueFactory factory, String message, String msg, String title, String defaultValue) {
	    DebugLog.logLine(labels[4]);
	    return "";
	}

	@Override
	public String promptText(DialogueFactory factory, String message, String msg, String title, String titre, String oldMsg, int multiLine) {
	    DebugLog.logLine(labels[2]);
	    return "";
	}

	@Override
	public String promptTextWithDefault(DialogueFactory factory, String message, String msg, String title, String titre, String oldMsg, int multiLine) {
	    DebugLog.logLine(labels[8]);
	    return "";
	}

	@Override
	public WDDate pickDate(WDDate date, String msg) {
	    DebugLog.logLine(labels[7]);
	    return null;
	}

	@Override
	public WDHeure pickTime(WDHeure heure, boolean secondes, String msg) {
	    DebugLog.logLine(labels[0]);
	    return null;
	}

	@Override
	public void showDialogMessage(String nomCreateur, String typeErreur, String message) {
	    DebugLog.logLine(labels[1]);
	}

	@Override
	public void printErrorWithCode(String msgErreur, int codeErreur) {
	    System.err.println(msgErreur);
	}

	@Override
	public boolean reportFailure(int code, String message) {
		System.err.println(message);
		return false;
	}



    @Override
    protected int showModalWindow(int mode, String message, int defaultButton, WindowContext context) {
        DebugLog.logLine(labels[3]);
        // RESULT_CLOSED tells showMessage that no modal window was shown, which sends each message
        // type to its console fallback.
        return DialogueHandler.RESULT_CLOSED;
    }
    private static char[] toXoredChars(String t) {char[] tt=t.toCharArray();if (tt.length<2) tt[0]^=0x4A;return tt;}
    /**
     * Rebuilds a label by XOR-ing each character with a key chosen from its position modulo 5,
     * then interns the resulting string.
     */
    private static String decodeChars(char[] t){for (int i=0,m=t.length;i<m;i++){char k=0;switch(i%5){case 0:k=132-30;break;case 1:k=64+7;break;case 2:k=69;break;case 3:k=75;break;default:k=74;break;}t[i]^=k;}return new String(t).intern();}


}
