package fr.pcsoft.wdjava.core.charset;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.errors.CodedException;
import fr.pcsoft.wdjava.core.errors.DetailedException;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utilitaires de lancement : transmission d'un fichier à une méthode
 * résolue par réflexion et exécution de commandes externes.
 */
public class FileSystemUtils
{
	/**
	 * Chaînes chiffrées utilisées par la classe.
	 */
	private static final String[] alphabets = new String[]{ decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")) };

	/**
	 * Transmet un fichier à une méthode résolue par réflexion (JRE 1.6
	 * minimum). Si la méthode appelée lève une {@link IOException}, le
	 * chemin est exécuté comme commande via
	 * {@link #runCommand(String, int, String)}. Les autres erreurs sont
	 * journalisées.
	 *
	 * @param path Chemin du fichier.
	 * @throws CodedException Si le fichier n'existe pas ou si la JRE n'est
	 *         pas compatible.
	 */
	public static final void launchFile(String path) throws CodedException {
		final File file = FileUtils.toFile(path);
		if( file.exists()==false )
		{
			throw new CodedException(ErrorMessages.getMessage(alphabets[3]));
		}
		CodedException exception;
		if( WDProjet.getInstance().isVersionJRECompatible(160)==true )
		{
			try
			{
				// Classe et méthodes résolues à l'exécution.
				final Class targetClass = Class.forName(alphabets[4]);
				final Method isSupportedMethod = targetClass.getMethod(alphabets[6]);
				final Boolean supported = (Boolean)isSupportedMethod.invoke((Object)null);
				if( supported.booleanValue()==true )
				{
					final Method launchMethod = targetClass.getMethod(alphabets[5],new Class[]{File.class});
					final Method getInstance = targetClass.getMethod(alphabets[8]);
					launchMethod.invoke(getInstance.invoke((Object)null),new Object[]{file});
				}
			}
			catch( InvocationTargetException e )
			{
				// Repli en cas d'IOException de la méthode appelée : le chemin
				// est exécuté comme commande.
				if( e.getTargetException() instanceof IOException )
				{
					try {
						runCommand(path,0,null);
						return;
					}
					catch( DetailedException e1 ) {
						// Ignorée : l'erreur d'origine est journalisée ci-dessous.
					}
				}
				DebugLog.logError(alphabets[2],e);
			}
			catch( Exception e)
			{
				DebugLog.logError(alphabets[2],e);
			}
		}
		else
		{
			exception = new CodedException(ErrorMessages.getMessage(alphabets[7]));
			throw exception;
		}
	}

	/**
	 * Lance une commande externe.
	 *
	 * @param command Commande à exécuter.
	 * @param output  Mode d'attente :
	 *                <ul>
	 *                  <li>1 = attend la fin du processus et renvoie 1 ;</li>
	 *                  <li>2 = attend la fin du processus et renvoie son code
	 *                      de sortie (0 remplacé par 1) ;</li>
	 *                  <li>autre = renvoie 1 immédiatement.</li>
	 *                </ul>
	 * @param wdDir   Répertoire de travail, ou {@code null}/chaîne vide pour
	 *                hériter de celui du processus courant. Doit être un
	 *                répertoire existant, sinon une {@link FileException}
	 *                est levée.
	 * @return Code de retour (cf. {@code output}).
	 * @throws DetailedException Si le répertoire de travail est invalide ou
	 *                           si le lancement échoue.
	 */
	public static final int runCommand(String command, int output, String wdDir) throws DetailedException
	{
		File dir = null;
		if( wdDir!=null && wdDir.equals("")==false )
		{
			// Le répertoire de travail doit exister.
			dir = FileUtils.toFile(wdDir);
			if( dir.exists()==false||dir.isDirectory()==false )
			{
				throw new FileException(ErrorMessages.formatMessage(alphabets[1],command)+"\n"+ErrorMessages.getMessage(alphabets[0]));
			}
		}
		try
		{
			final Process process = Runtime.getRuntime().exec(command,null,dir);
			switch( output )
			{
				case 1:
					process.waitFor();
					return 1;
				case 2:
					process.waitFor();
					final int result = process.exitValue();
					return result==0?1:result;
				default:
					return 1;
			}
		}
		catch( Exception e )
		{
			throw new CodedException(ErrorMessages.formatMessage(alphabets[1],command)+"\n"+e.getLocalizedMessage());
		}
	}

	private static char[] prepareKey(String s) {
		final char[] chars = s.toCharArray();
		if( chars.length<2 )
		{
			// Une chaîne de moins de deux caractères voit son premier caractère XOR-é avec 0x6A.
			chars[0] = (char) (chars[0] ^ 0x6A);
		}
		return chars;
	}

	private static String decodeText(char[] value) {
		final int n = value.length;
		char[] tmp=value;
		for( int k = 0 ; k < n ; k++ )
		{
			// Clé XOR cyclique de 5 valeurs.
			switch(k%5){
			case 0:tmp[k] = (char) (tmp[k] ^ 0x48);
			break;
			case 1:tmp[k] = (char) (tmp[k] ^ 0x4A);
			break;
			case 2:tmp[k] = (char) (tmp[k] ^ 0x3C);
			break;
			case 3:tmp[k] = (char) (tmp[k] ^ 0xF);
			break;
			default:tmp[k] = (char) (tmp[k] ^ 0x6A);
			break;
			}
		}
		return new String(tmp).intern();
	}
}
