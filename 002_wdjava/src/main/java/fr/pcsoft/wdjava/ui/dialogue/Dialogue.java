/*
 * Defines the dialog service used by the runtime and picks its implementation once. getInstance
 * returns a shared instance: a ConsoleDialogue in console mode, or otherwise an instance of the
 * class named by implClassName, falling back to the console version if that class cannot be
 * created. show and showChoice are final entry points that normalize their input and then dispatch
 * to abstract hooks, so subclasses supply the hooks rather than override these methods.
 * getDialogTitle derives a title from the project or the window.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.collection.WDValueArray;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowElement;
import fr.pcsoft.wdjava.ui.mode.ModeChecker;

import java.io.File;

public abstract class Dialogue
{
	/**
	 * Type codes accepted by show; codes 3 and 5, used there for text input and confirmation, have
	 * no named constant.
	 */
	static public final int MODE_PRINT=0,MODE_PRINT_ERROR=1,MODE_ASK_INT=2,MODE_PRINT_LINE=4;

	static public final int STYLE_NONE=0;
	static public final int FLAG_WARNING=48,FLAG_QUESTION=32,FLAG_INFO=64;
	/**
	 * Results returned by show: RESULT_OK for the print cases and for a confirmed question,
	 * RESULT_DEFAULT for a refused one.
	 */
	static public final int RESULT_DEFAULT=0,RESULT_OK=1,RESULT_CANCEL=2,RESULT_ABORT=3,RESULT_RETRY=4,RESULT_IGNORE=5;
	static public final int MODE_LEGACY_PRINT=1111;
	static public final int MODE_CUSTOM=99;
	static public final int FLAG_MODAL=0x10000;
	static public final int FLAG_TOPMOST=0x10000;
	
	static public final String KEY_TITLE=decodeXor(toXorChars(""));
	static public final String KEY_SEPARATOR=decodeXor(toXorChars(""));
	static public final int TYPE_INFO=1;
	static public final int TYPE_WARNING=2;
	static public final int TYPE_ERROR=3;
	static public final int TYPE_QUESTION=4;
	static public final int TYPE_PROGRESS=5;
	static public final int TYPE_INPUT=6;
	static public final int TYPE_CHOICE=7;
	
	/**
	 * Public and non-final, so it can be reassigned before the first getInstance call; later
	 * changes have no effect because the instance is cached.
	 */
	public static String implClassName=decodeXor(toXorChars(""));
	static public final String KEY_DEFAULT_ICON=decodeXor(toXorChars(""));
	static public final String KEY_ERROR_ICON=decodeXor(toXorChars(""));
	static public final String KEY_EMPTY=decodeXor(toXorChars(""));
	protected static final int MODE_DEFAULT=1;
	
	private static final String []messages={
		decodeXor(toXorChars("")),
		decodeXor(toXorChars("")),
	};
	
	/**
	 * Cached singleton, guarded by the synchronized getInstance; being protected, subclasses can
	 * read or replace it.
	 */
	protected static Dialogue instance=null;
	public static synchronized Dialogue getInstance()
	{
		if (instance==null)
		{
			if (ModeChecker.isConsoleMode())
				instance=new ConsoleDialogue();
			else
			{
				try
				{
					// Needs a public no-argument constructor. Any failure, including a class that
					// is not a Dialogue subclass, is logged with messages[0] and replaced by the
					// console dialog.
					instance=(Dialogue)Class.forName(implClassName).newInstance();
				}
				catch(Exception e)
				{
					DebugLog.warnException(messages[0],e);
					instance=new ConsoleDialogue();
				}
			}
		}
		return instance;
	}
	/**
	 * Affiche un message selon le type demandé.
	 * 
	 * @param nTypeBoite type du message à afficher.
	 * @param nomApplication Texte du message
	 * @param arrayLabel Lignes ajoutées au texte du message, peut être <code>null</code>
	 * @param defaut valeur par défaut
	 * @return la valeur obtenue, ou -1 si le type est inconnu
	 */
	public final int show(int nTypeBoite,String nomApplication,String []arrayLabel,int defaut)
	{	
		String msg;
		// Extra lines are joined with newlines under the first text, so "App" with {"a","b"}
		// becomes "App\na\nb".
		if (arrayLabel!=null)
			msg=nomApplication+"\n"+LineJoiner.join(arrayLabel,"\n");
		else 
			msg=nomApplication;
		
		switch(nTypeBoite)
		{
			case MODE_PRINT:
			case MODE_LEGACY_PRINT :
				printMessage(msg);
				return RESULT_OK;
			case MODE_PRINT_LINE:
				printLine(msg);
				return RESULT_OK;		
			case MODE_PRINT_ERROR:
				printError(msg);
				return RESULT_OK;
			case MODE_CUSTOM:
				// The assertion case remaps arguments: arrayLabel[0] becomes the application name,
				// nomApplication the title, and arrayLabel[1] and [2] the message texts, each
				// replaced by "" when missing.
				showAssert((arrayLabel!=null && arrayLabel.length>0)?arrayLabel[0]:"",nomApplication,(arrayLabel!=null && arrayLabel.length>1)?arrayLabel[1]:"",(arrayLabel!=null && arrayLabel.length>2)?arrayLabel[2]:"");
				return RESULT_OK;
			case MODE_ASK_INT:
				return askInt(msg,defaut);
			case 3:
				return askText(msg,defaut);
			case 5:
				return askConfirm(msg,defaut)?RESULT_OK:RESULT_DEFAULT;
				
		}
		// Codes with no case, for example 6, end here with -1.
		return -1;
	}
	protected abstract int askInt(String nomToken,int defaut);
	protected abstract void printError(String mesage);
	protected abstract void showAssert(String nomApplication,String strTitre,String strMessage,String strMessageDep);
	protected abstract void printLine(String nomToken);
	protected abstract int askText(String nomToken,int defaut);
	protected abstract boolean askConfirm(String message,int defaut);
	protected abstract void printMessage(String nomToken);
	public final int showChoice(String nomApplication,WDObjet message,WDObjet listeBouton,int defaut,int boutonAnnulation,String icone)
	{	
		int nbBouton;
		int founded=0;
		String []tabLabel;
		// A value array gives one label per element; any other value becomes a single button
		// labeled with its string.
		WDValueArray tabData=listeBouton.checkType(WDValueArray.class);
		if (tabData!=null)
		{
			nbBouton=(int)tabData.getSize();
			if (nbBouton==0)
			{
				// An empty array still yields one button, whose label comes from the message
				// bundle.
				nbBouton=1;
				tabLabel=new String[]{MessageBundle.getMessage(messages[1])};
			}
			else
			{
				tabLabel=new String[nbBouton];
				for(;founded<nbBouton;++founded)
					tabLabel[founded]=tabData.getElement(founded).getString();
			}	
		}
		else
		{
			nbBouton=1;
			tabLabel=new String[]{listeBouton.getString()};
		}
		// Out-of-range defaults are clamped: with 3 buttons, -1 becomes 0 and 5 becomes 2. An
		// invalid cancel index always becomes the last button.
		if (defaut<0 || defaut>=nbBouton)
			defaut=(defaut<0)?0:nbBouton-1;
		if (boutonAnnulation<0 || boutonAnnulation>=nbBouton)
			boutonAnnulation=nbBouton-1;

		int []valeurRetour=new int[nbBouton];
		// Button i returns i+1, so return values run from 1 to nbBouton.
		for(founded=0;founded<nbBouton;founded++)
			valeurRetour[founded]=founded+1;
		int nTypeDialogue=0;
		// icone must not be null. The default icon key maps to FLAG_QUESTION (32), the error icon
		// key to FLAG_WARNING (48), and any other key leaves 0.
		if (icone.equals(Dialogue.KEY_DEFAULT_ICON))
			nTypeDialogue=Dialogue.FLAG_QUESTION;
		else
			if (icone.equals(Dialogue.KEY_ERROR_ICON))
				nTypeDialogue=Dialogue.FLAG_WARNING;
			else
				if (icone.equals(Dialogue.KEY_ERROR_ICON))
					nTypeDialogue=Dialogue.FLAG_WARNING;
		return showDialog(nomApplication,message,tabLabel,valeurRetour,defaut,boutonAnnulation,nTypeDialogue,icone,STYLE_NONE);
	}
	public abstract int showDialog(String nomApplication,WDObjet message,String []tabLabel,int []valeurRetour,int defaut,int boutonAnnulation,int nTypeDialogue,String icone,int nAssistSaisieMask);
	public abstract int showMenu(String []tabLabel);
	
	public abstract String buildMessage(DialogueProvider provider,String msg,String titre,String format,String valeurDefaut,String saisieMask,int valeurSelectionnee);
	public abstract String formatMessage(DialogueProvider provider,String msg,String titre,String format,String valeurDefaut,String saisieMask,int valeurSelectionnee);
	
	public abstract String getInput(DialogueProvider provider,String msg,String titre,String valeur,String saisieMask);
	
	public abstract WDDate formatDate(WDDate wdvalue,String saisieMask);
	public abstract WDHeure formatTime(WDHeure wdvalue,boolean isBufferrise,String saisieMask);
	public abstract int showFileDialog(DialogueProvider provider,File file,File file2);
	public abstract WDObjet evaluateObject(String saisieMask,WDObjet liste);
	public abstract void logMessage(String type,String titre,String msg);
	public abstract void showStatus(String msg,int duration);
	public abstract boolean confirmAction(int type,String titre);
	/**
	 * Retourne le titre à utiliser pour une boite de dialogue pour une fenetre donnée.
	 */
	public String getDialogTitle(WindowElement window)
	{
		// The project's pending title wins; otherwise the window title is used only if the window
		// has been created, and the empty string in every other case.
		String nomApplication=WDProjet.getInstance().getTitreSuivant();
		if (nomApplication==null)
		{
			if (window!=null && window.isFenetreCree())
				nomApplication=window.getTitreFenetre();
			else
				nomApplication="";
		}
		return nomApplication;
	}

    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x07;
        }
        return chars;
    }

    /**
     * XORs each character with a key from a five-value cycle chosen by index modulo 5, then
     * interns the string.
     */
    private static String decodeXor(char[] chars) {
        int key = 0;
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            switch (i % 5) {
                case 0:
                    key = 0x35;
                    break;
                case 1:
                    key = 0x5B;
                    break;
                case 2:
                    key = 0x06;
                    break;
                case 3:
                    key = 0x20;
                    break;
                default:
                    key = 0x07;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
