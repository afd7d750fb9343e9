package fr.pcsoft.wdjava.core.charset;

import fr.pcsoft.wdjava.core.Callback;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceLocator;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.file.FileEntry;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.TrackedInputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utilitaires pour la gestion des flux entrée/sortie :
 * <ul>
 *   <li>fermeture sans exception via {@link #closeQuietly(Closeable)} ;</li>
 *   <li>lecture complète d'un {@link InputStream} via
 *       {@link #readAllBytes(InputStream)} ;</li>
 *   <li>copie d'un flux dans un fichier via
 *       {@link #copyToFile(InputStream, File)} ;</li>
 *   <li>ouverture d'un flux depuis un fichier ou une ressource via
 *       {@link #openInputStream(Object, Callback)}.</li>
 * </ul>
 */
public class StreamUtils
{
	/** Chaînes chiffrées utilisées par la classe. */
	private static final String[] alphabets = new String[]{ decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")) };

	/**
	 * Ferme une ressource ; une {@link IOException} levée par
	 * {@code close()} est journalisée et non propagée.
	 *
	 * @param closeable Ressource à fermer ; {@code null} ignoré.
	 */
	public static final void closeQuietly(Closeable closeable)
	{
		if( closeable==null )
		{
			return;
		}
		try
		{
			closeable.close();
		}
		catch( IOException e )
		{
			DebugLog.logError(alphabets[4],e);
		}
	}

	/**
	 * Lit l'intégralité d'un flux.
	 *
	 * @param input Flux source ; toujours fermé en sortie.
	 * @return Octets lus.
	 * @throws IOException Si la lecture échoue.
	 */
	public static final byte[] readAllBytes(InputStream input) throws IOException
	{
		ByteArrayOutputStream buffer = null;
		try
		{
			// Capacité initiale = taille annoncée par available().
			buffer = new ByteArrayOutputStream(input.available());
			final byte[] array = new byte[4092];
			int nread;
			while( (nread=input.read(array))>=0 )
			{
				buffer.write(array,0,nread);
			}
			return buffer.toByteArray();
		}
		finally
		{
			closeQuietly(input);
		}
	}

	/**
	 * Copie un flux dans un fichier.
	 *
	 * @param input Source - toujours fermée en sortie.
	 * @param file  Fichier cible (créé ou écrasé).
	 * @throws IOException Si le fichier ne peut pas être ouvert en écriture
	 *                     ou si la lecture ou l'écriture échoue.
	 */
	public static final void copyToFile(InputStream input,File file) throws IOException
	{
		BufferedOutputStream buffer = null;
		try
		{
			buffer = new BufferedOutputStream(new FileOutputStream(file));
			final byte[] array = new byte[4092];
			int nread;
			while( (nread=input.read(array))>=0 )
			{
				buffer.write(array,0,nread);
			}
			buffer.flush();
		}
		finally
		{
			// Ferme les deux flux même en cas d'erreur.
			closeQuietly(input);
			closeQuietly(buffer);
		}
	}

	/**
	 * Ouvre un {@link InputStream} à partir d'une source.
	 *
	 * <p>Sources acceptées :</p>
	 * <ul>
	 *   <li>{@link File File} ;</li>
	 *   <li>autre objet, converti via {@link Object#toString() toString},
	 *       résolu via {@link ResourceLocator} puis
	 *       {@link FileUtils#toFile(String)} à défaut.</li>
	 * </ul>
	 *
	 * @param object   Source.
	 * @param callback Reçoit l'entrée de suivi du flux renvoyé ; {@code null}
	 *                 pour ne pas envelopper le flux dans un
	 *                 {@link TrackedInputStream}.
	 * @return Flux prêt à lire.
	 * @throws FileException Si le fichier est introuvable, s'il dépasse
	 *                       {@link Integer#MAX_VALUE} octets ou si une erreur
	 *                       d'entrée/sortie survient.
	 */
	public static final InputStream openInputStream(Object object, Callback<FileEntry> callback) throws FileException
	{
		InputStream result = null;
		File file = null;

		String path = null;
		try
		{
			if( object instanceof File )
			{
				file = ((File)object);
				path = file.getPath();
			}
			else
			{
				// Ressource d'abord, puis fichier à défaut.
				path = object.toString();
				result = ResourceLocator.openResourceStream(path);
				if( result==null )
				{
					file = FileUtils.toFile(path);
				}
			}

			if( file!=null )
			{
				if( file.exists() == false )
				{
					throw new FileException(ErrorMessages.formatMessage(alphabets[2],file.toString()),ErrorMessages.getMessage(alphabets[3]));
				}

				final long fileSize = file.length();
				if( fileSize>Integer.MAX_VALUE )
				{
					throw new FileException(alphabets[1]);
				}

				// Tampon de la taille du fichier, limité à 8 Ko ; au moins 1 octet.
				result = new BufferedInputStream(new FileInputStream(file),
					fileSize>8192?8192:(fileSize>0?(int)fileSize:1));
			}

			if( callback!=null )
			{
				final TrackedInputStream trackedStream = new TrackedInputStream(result);
				trackedStream.startTracking();
				callback.accept(trackedStream.getTrackingEntry());
				result = trackedStream;
			}
		}
		catch( IOException e )
		{
			throw new FileException(ErrorMessages.formatMessage(alphabets[0],path),e.getMessage());
		}
		return result;
	}

	private static char[] prepareKey(String s) {
		final char[] chars = s.toCharArray();
		if( chars.length<2 )
		{
			// Une chaîne de moins de deux caractères voit son premier caractère XOR-é avec 0x2D.
			chars[0] = (char) (chars[0] ^ 0x2D);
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
			case 0:tmp[k] = (char) (tmp[k] ^ 0x61);
			break;
			case 1:tmp[k] = (char) (tmp[k] ^ 0x4B);
			break;
			case 2:tmp[k] = (char) (tmp[k] ^ 0x2F);
			break;
			case 3:tmp[k] = (char) (tmp[k] ^ 0x2F);
			break;
			default:tmp[k] = (char) (tmp[k] ^ 0x2D);
			break;
			}
		}
		return new String(tmp).intern();
	}
}
