package fr.pcsoft.wdjava.api.WDJava;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDElement;
import fr.pcsoft.wdjava.framework.ihm.WDField;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.io.FileOutputStream;
import java.text.StringCharacterIterator;

/**
 * Fonctions utilitaires : levée d'erreurs WLangage, erreurs de génération et mnémoniques.
 */
public class  WDAPIJava
{
	/**
	 * Fonte par défaut (taille 11).
	 */
	public static Font defaultFont = new Font(decodeString(toCharArray("")),Font.PLAIN,11);
	
	public static boolean modeSansDialogue;
	
	private static String[] strings = {
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray(""))
	};
	

	/**
	 * Procédure de lancement d'un message d'exception (levée d'une erreur WLangage).<br>
	 * <br>
	 * @param sMessage --> Chaîne contenant le message qui sera affiché
	 */
	public static void throwError(String sMessage)
		throws WDException
	{
		throw new WDException(sMessage,true);
	}

	/**
	 * Procédure de lancement d'un message d'exception (levée d'une erreur WLangage).<br>
	 * <br>
	 * @param sMessage --> Chaîne contenant le message qui sera affiché <br>
	 * @param sMessageEchec --> Chaîne décrivant le motif pour lequel l'erreur a été levée.
	 */
	public static void throwError(String sMessage, String sMessageEchec)
		throws WDException
	{
		throw new WDException(sMessage,sMessageEchec,true);
	}

	/**
	 * Procédure de lancement d'un message d'exception (levée d'une erreur WLangage).<br>
	 * <br>
	 * @param sMessage --> Chaîne contenant le message qui sera affiché <br>
	 * @param sMessageEchec --> Chaîne décrivant le motif pour lequel l'erreur a été levée.<br>
	 * @param iNumeroLigne --> Numéro de ligne
	 */
	public static void throwError(String sMessage, String sMessageEchec, int iNumeroLigne)
		throws WDException
	{
		throw new WDException(sMessage,sMessageEchec,iNumeroLigne,true);
	}

	/**
	 * Procédure de lancement d'un message d'exception (levée d'une erreur WLangage).<br>
	 * <br>
	 * @param sMessage --> Chaîne contenant le message qui sera affiché <br>
	 * @param sMessageEchec --> Chaîne décrivant le motif pour lequel l'erreur a été levée.<br>
	 * @param sNomProcedure --> Chaîne contenant le nom de la procédure appelée <br>
	 * @param iNumeroLigne --> Numéro de ligne
	 */
	public static void throwError(String sMessage, String sMessageEchec, String sNomProcedure, int iNumeroLigne)
		throws WDException
	{
		throw new WDException(sMessage,sMessageEchec,sNomProcedure,iNumeroLigne,true);
	}

	/**
	 * Permet de lancer une exception avec des informations complémentaires
	 * @param sMessage
	 * @param nomPageIDE
	 * @param nomObjetIDE
	 */
	public static void throwErrorDetails(String sMessage, String nomPageIDE,	String nomObjetIDE)
		throws WDException
	{
		throw new WDException(sMessage,nomPageIDE,nomObjetIDE,true);
	}

	/**
	 * Traitement d'une erreur de génération.
	 * Si le projet en cours a un fichier d'erreurs, le message y est écrit et l'application est terminée ;
	 * sinon le message est proposé à l'utilisateur et l'application est terminée si la réponse est non.
	 */
	public static void erreurGeneration(String sMessage)
	{
		if (WDAppelContexte.getContexte().getProjetEnCours()!=null && WDAppelContexte.getContexte().getProjetEnCours().getFichierErrWL()!=null) {
			try
			{
				FileOutputStream fos = new FileOutputStream(WDAppelContexte.getContexte().getProjetEnCours().getFichierErrWL());
				
				fos.write(sMessage.getBytes());
				fos.close();
				
	    		WDContexte contexte = WDAppelContexte.getContexte();
	    		if(contexte != null) contexte.terminerApplication();
	    		else System.exit(0);
			}
			catch(Exception e)
			{				
			}
		}
		else {
			if (WDAPIFenetre.ouiNon(WDMSG.getMessage(WDAPIJava.strings[4], sMessage)).getInt()==0) {
	    		WDContexte contexte = WDAppelContexte.getContexte();
	    		if(contexte != null) contexte.terminerApplication();
	    		else System.exit(0);
			}
		}
	}

	public static String replaceAll(String source, String pattern, String replace)
	{
	   int    len   = 0;
	   int    old_j = -1;
	   String LD    = replace;
	   String SD    = pattern;
	   String MD    = source;
	   if (SD.compareTo(LD) != 0 )
	   {
		   old_j = MD.indexOf(SD); 
		   while (old_j != -1) {
		      MD = MD.substring(0,old_j) + LD +  MD.substring(old_j + SD.length(),MD.length()); 
		      old_j = MD.indexOf(SD, old_j + LD.length()); 
		   }
	   }
	   return MD;
	}

	/**
	 * Retourne une chaine où les '&' marquant le mnémonique ont été retirés ("&&" donne '&').
	 * Le caractère mnémonique est encadré par des marqueurs et enregistré comme lettre d'appel du champ.
	 * @param sOriginal --> Chaîne à traiter
	 * @param field --> Élément concerné, ou null
	 * @return la chaine formatée
	 */
	public static String formatMnemonic(String sOriginal, WDElement field)
	{
		int mnemonicPos = -1;
		StringBuffer sbMnemonic = new StringBuffer();
		StringCharacterIterator SCI = new StringCharacterIterator(sOriginal);
		char c = SCI.first();
		for(int ind=SCI.getBeginIndex(); ind < SCI.getEndIndex(); ind++) {
			if (c=='&') {
				c = SCI.next();
				ind++;
				if (ind < SCI.getEndIndex()) {
					sbMnemonic.append(c);
					if (c!='&')
						// Position du mnémonique
						mnemonicPos = sbMnemonic.length() - 1;
				}
				else {
					// Position du mnémonique
					sbMnemonic.append(' ');
					mnemonicPos = sbMnemonic.length() - 1;
				}
			}
			else
				sbMnemonic.append(c);
			c = SCI.next();
		}
		if (mnemonicPos!=-1) {
			if (field!=null && field.getEtat().getInt()!=4) {
				String sMnemonic = sbMnemonic.toString();
				sbMnemonic = new StringBuffer(WDAPIJava.strings[2]);
				sbMnemonic.append(sMnemonic.substring(0, mnemonicPos));
				sbMnemonic.append(WDAPIJava.strings[1]).append(sMnemonic.charAt(mnemonicPos)).append(WDAPIJava.strings[0]);
				if (mnemonicPos!=sbMnemonic.length()-1)
					sbMnemonic.append(sMnemonic.substring(mnemonicPos + 1, sMnemonic.length()));
				sbMnemonic.append(WDAPIJava.strings[3]);
				
				if (field.isChamp())
					((WDField) field).enregistrerLettreAppel(sMnemonic.charAt(mnemonicPos));
			}
		}
		else 
			if (field!=null && field.isChamp())
				((WDField) field).enregistrerLettreAppel(-1);
		return sbMnemonic.toString();
	}	
	
	
	private static char[] toCharArray(String pString)
	{
		char[] chars = pString.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x4e;
		return chars;		
	}

	private static String decodeString(char[] chars) 
	{
		char[] chars2 = chars;
		for (int i = 0, len = chars2.length; i < len; i++)
		{
			chars2[i] ^= (i % 5) == 0 ? 0x3f : (i % 5) == 1 ? 0x54 : (i % 5) == 2 ? 0x47 : (i % 5) == 3 ? 0x2b : 0x4e; 
		}
		return new String(chars2).intern();
	}
}
