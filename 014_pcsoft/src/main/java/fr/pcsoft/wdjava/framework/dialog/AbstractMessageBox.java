/*
 * Defines the dialog API as a lazily created singleton. showMessage maps a dialog kind to one of
 * the abstract show methods and turns the outcome into a return code, while subclasses build the
 * dialogs, the file and folder choosers and file copying. getWindowTitle picks a dialog title from
 * a pending next-window title or from the given window. The static skipMode flag is shared by
 * every caller and read both here and in the subclass.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import java.io.File;

public abstract class AbstractMessageBox
{
	/**
	 * Answer codes that the Android listeners store and that showMessage passes back for the
	 * question dialogs; ANNULER comes only from the three-button dialog.
	 */
	public static final int	NON = 0;
	public static final int OUI = 1;
	public static final int	ANNULER = 2;
	public static final int TOUS = 4;


	public static final int TYPE_MSG_QUESTION = 0x20;
	public static final int TYPE_MSG_ERREUR = 0x30;
	public static final int TYPE_MSG_INFO = 0x40;

	
	
	/**
	 * Dialog kinds accepted as the first argument of showMessage; any other value shows nothing
	 * and returns -1.
	 */
	public static final int	DIALOG_INFO = 0;
	public static final int	DIALOG_ERREUR = 1;
	public static final int	DIALOG_OUI_NON = 2;
	public static final int	DIALOG_CONFIRMER = 3;
	public static final int	DIALOG_AVERTISSEMENT = 4;
	public static final int	DIALOG_OK_ANNULER = 5;
	public static final int	DIALOG_ERREUR_FATALE = 99;

	
	
	/**
	 * The two failure codes have the same value, 0x10000.
	 */
	public static final int ECHEC_WD_MSGBOX = 0x10000;
	public static final int ECHEC_WD_DLGBOX = 0x10000;
	
			/**
			 * Assigned once in the static block, like the two name constants below it.
			 */
			public static final String cipherText;
	public static final String NOM_WD_MSGBOX;

	public static final String NOM_WD_DLGBOX;
	
	/**
	 * Outcome codes; showMessage returns RETOUR_WD_MSGBOX_OK for every kind that only informs.
	 */
	public static final int RETOUR_WD_MSGBOX_OK = 1;
	public static final int RETOUR_WD_MSGBOX_ANNULE = 2;
	public static final int RETOUR_WD_MSGBOX_ABANDONNE = 3;
	public static final int RETOUR_WD_MSGBOX_REESSAYE = 4;
	public static final int RETOUR_WD_MSGBOX_IGNORE = 5;
	public static final int RETOUR_WD_MSGBOX_OUI = 6;
	public static final int RETOUR_WD_MSGBOX_NON = 7;

	protected static AbstractMessageBox instance = null;
	
                      /**
                       * Global mutable flag with no locking, read by showMessage, getWindowTitle
                       * and the Android dialogs, and flipped by showYesNoCancel.
                       */
                      public static boolean skipMode = false;

/**
 * Synchronized, so two first callers cannot each create an instance.
 */
public static synchronized AbstractMessageBox getInstance()
{
	if (instance == null)
		instance = new AndroidMessageBox();
	return instance;
}

protected abstract void showInfo(String message);
protected abstract boolean askConfirm(String message, int icon);
protected abstract int showYesNo(String message, int icon);
protected abstract void showNotice(String message);
protected abstract void showFatalError(String title, String message, String details, String details1);
protected abstract void showWarning(String message);
protected abstract int showYesNoCancel(String message, int icon);
public abstract int showCustomDialog(String message, WDObjet saisie, String[] boutons, int[] choix, int defaut, int echap, int icon, String imageIcon);

public abstract java.lang.String chooseFile(java.lang.String titre, java.lang.String dossier, java.lang.String filtres, java.lang.String fichier, java.lang.String chemin, int type, int options);

public abstract java.lang.String chooseFolder(java.lang.String titre, java.lang.String __filtres, java.lang.String __fichier, java.lang.String chemin);

public abstract int copyFile(File source, File dest);


/**
 * icone is passed to the question dialogs as their icon argument. A non-null titres has its
 * entries joined with newlines and appended to the message.
 */
public final int showMessage(int icon,String message,String titres [] ,int icone)
{
	int retour = -1;
	if(titres != null)
	{
		// The original text is kept so that skipMode can drop the appended lines.
		final String messageSeul = message;
		message += "\n" + StringUtils.join(titres,"\n");
		if(	skipMode)
			message = messageSeul ;
	}

	switch (icon)
	{
		case DIALOG_INFO :
			showInfo(message);
			retour = AbstractMessageBox.RETOUR_WD_MSGBOX_OK;
			break;

		case DIALOG_AVERTISSEMENT :
			showNotice(message);
			retour = AbstractMessageBox.RETOUR_WD_MSGBOX_OK;
			break;

		case DIALOG_OUI_NON :
			retour = showYesNo(message, icone);
			break;

		case DIALOG_CONFIRMER :
			retour = showYesNoCancel(message,icone);
			break;

		case DIALOG_OK_ANNULER :
			// The boolean from askConfirm becomes OUI (1) or NON (0).
			retour = (askConfirm(message,icone))?OUI:NON;
			break;

		case DIALOG_ERREUR:
			showWarning(message);
			retour = AbstractMessageBox.RETOUR_WD_MSGBOX_OK;
			break;

		case DIALOG_ERREUR_FATALE:
			// Title and two detail strings come from titres positions 0, 1 and 2, each empty when
			// absent; titres {"T","D"} gives title "T", details "D" and second details "".
			showFatalError((titres != null && titres.length > 0 ? titres[0] : ""),message ,(titres != null && titres.length > 1 ? titres[1] : ""),(titres != null && titres.length > 2 ? titres[2] : ""));
			retour = AbstractMessageBox.RETOUR_WD_MSGBOX_OK;
			break;
			
		default:
			break;
	}
	return retour;
}


/**
 * A pending title from getTitreSuivant wins; otherwise the window's own title is used only for a
 * created window, else an empty string.
 */
public String getWindowTitle( WDFenetre f)
{
	String titre = WDFenetre.getTitreSuivant();
	if (titre == null) 
	{
		titre = "";
		if (f != null && f.isFenetreCree())
		{
			titre = f.getTitre().getString();
			if(	skipMode )
				titre = "";
		}
	}
	return titre;
}


/**
 * Returns the string's chars; only a one-character input has that character XOR-ed with 0x57,
 * while empty or longer inputs pass through unchanged.
 */
private static final char[] toXorChars(final String cipherText)
  {
    char[] cipherChars = cipherText.toCharArray();
    if (cipherChars.length < 2 && cipherChars.length > 0)
    {
      cipherChars[0] ^= 0x57;
    }
    return cipherChars;
  }

  /**
   * XORs each char in place with a key chosen by its index modulo 5, so the array passed in is
   * overwritten, and then interns the resulting string.
   */
  private static final String fromXorChars(final char[] cipherChars)
  {
    for (int idx = 0; idx < cipherChars.length; idx++)
    {
      char c = cipherChars[idx];
      switch (idx % 5)
      {
      case 0:
      {
        c ^= 0x1c;
        break;
      }
      case 1:
      {
        c ^= 0x76;
        break;
      }
      case 2:
      {
        c ^= 0x2f;
        break;
      }
      case 3:
      {
        c ^= 0x22;
        break;
      }
      default:
      {
        c ^= 0x57;
        break;
      }
      }
      cipherChars[idx] = c;
    }
    return new String(cipherChars).intern();
  }

/**
 * Runs once at class load to fill the three final string fields through the two helpers.
 */
static
{
  NOM_WD_MSGBOX = fromXorChars(toXorChars(""));
  NOM_WD_DLGBOX = fromXorChars(toXorChars(""));
  cipherText = fromXorChars(toXorChars(""));
}

}
