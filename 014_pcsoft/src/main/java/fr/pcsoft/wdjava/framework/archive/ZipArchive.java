package fr.pcsoft.wdjava.framework.archive;

import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDFileException;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.support.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Cette classe implémente l&rsquo;ensemble des traitements d&rsquo;un fichier aux archives zip.
 * 
 */
public class ZipArchive implements IWDConstante
{
	/**
	 * Le fichier ZIP qu'un objet de type <i>ZipArchive</i> encapsule.
	 **/
	private File file = null;

	/**
	 * Le nombre d'octets à lire lors d'un traitement.
	 **/
	private final static int BUFFER_SIZE = 2048;

	/**
	 * Le nom d'un élément traité au sein d'une archive (stocké dans <i>ZipArchive</i>).
	 **/
	private String currentEntry = "";

	/**
	 * Le niveau de compression appliqué à un ZIP (<i>ZipArchive</i>).
	 **/
	private int compressionLevel = Deflater.DEFAULT_COMPRESSION;

	private final static byte [] EOCD_SIGNATURE = new byte [22];
	static
	{
		EOCD_SIGNATURE[0] = (byte) 0x50;
		EOCD_SIGNATURE[1] = (byte) 0x4B;
		EOCD_SIGNATURE[2] = (byte) 0x05;
		EOCD_SIGNATURE[3] = (byte) 0x06;
	}

	private static String [] stringTable = { xorDecode( toChars( "" ) ),
	                                        xorDecode( toChars( "" ) ),
	                                        xorDecode( toChars( "" ) ),
	                                        xorDecode( toChars( "" ) ),
	                                        xorDecode( toChars( "" ) ),
	};

	/**
	 * Initialise un objet de type <i>ZipArchive</i> à partir d'un chemin de fichier.
	 * <p>
	 * 
	 * @param fileName Le nom du fichier ZIP à associer.
	 */
	public ZipArchive( String fileName )
	{
		file = FileUtils.toFile( fileName );
	}

	/**
	 * Réinitialise les propriétés de l'objet en cours pour qu'elles soient réinitialisées (objet <i>file</i> et <i>currentEntry</i>).
	 * <p>
	 * 
	 */
	public void reset()
	{
		file = null;
		currentEntry = null;
	}

	/**
	 * Modifie le niveau de compression appliqué à un ZIP (<i>compressionLevel</i>).
	 * <p>
	 * 
	 * @param compressionLevel Le niveau de compression de 0 à 9.
	 */
	public synchronized void setCompressionLevel( int compressionLevel )
	{
		if( compressionLevel < Deflater.NO_COMPRESSION || compressionLevel > Deflater.BEST_COMPRESSION )
		{
			return;
		}

		this.compressionLevel = compressionLevel;
	}

	/**
	 * Crée un fichier ZIP vide.
	 * <p>
	 * 
	 * @throws IOException Lors des erreurs d'entrées/sorties.
	 */
	public synchronized void createEmptyArchive() throws IOException
	{
		boolean _cancelled = ArchiveException.cancelled;

		OutputStream out = null;

		try
		{
			out = new FileOutputStream( file );
			out.write( EOCD_SIGNATURE );
		}
		catch( FileNotFoundException fe )
		{
			throw new SecurityException( fe.getMessage() );
		}
		catch( IOException ie )
		{
			throw ie;
		}
		finally
		{
			if( out != null )
			{
				out.close();
			}
		}
		if( WDObjet.controlFlag != 0 )
		{
			ArchiveException.cancelled = !_cancelled;
		}
	}

	/**
	 * Indique si l'archive est absente ou vide (réduite à l'enregistrement de fin de répertoire central).
	 * <p>
	 * 
	 * @return TRUE si aucun fichier n'est associé ou si l'archive ne contient aucune entrée.
	 */
	private boolean isEmptyArchive()
	{
		// Pas de fichier associé.
		if( file == null )
		{
			return true;
		}

		BufferedInputStream in = null;

		try 
		{
			in = FileUtils.openInputStream( file );

			byte [] buffer = new byte [30];

			// Si le fichier a exactement la taille d'une archive vide.
			if( in.read( buffer, 0, buffer.length ) == EOCD_SIGNATURE.length )
			{
				for( int _i = 0; _i < EOCD_SIGNATURE.length; _i++ )
				{
					if( EOCD_SIGNATURE[ _i ] != buffer[ _i ] )
					{
						return false;
					}
					if( ArchiveException.cancelled )
					{
						break;
					}
				}
				return true;
			}
		}
		catch( IOException e ) 
		{ 
			return false;
		}
		finally 
		{
			try 
			{
				if( in != null )
				{
					in.close();
				}
			} 
			catch( IOException e ) 
			{ 
				return false;
			}
		}
		return false;
	}

	/**
	 * Relâche l'objet.
	 */
	public void detach()
	{
		file = null;
	}

	/**
	 * Ajoute une liste de fichiers à un ZIP.
	 * <p>
	 * 
	 * @param files Les fichiers à ajouter.
	 * @param trimPath TRUE pour dériver le nom d'entrée du chemin du fichier. 
	 * @param basePath La racine du répertoire. 
	 * @param checkFileNames TRUE pour signaler les fichiers absents et l'ajout du fichier de l'archive lui-même. 
	 * @return Le code de l'opération :<br> - <code>0</code> si l'opération s'est bien passée, <br>
	 * - <code>1</code> si un des fichiers à ajouter n'existe pas, <br>
	 * - <code>2</code> lors d'une autre erreur, <br>
	 * - <code>7</code> pour une erreur reconnue par son message, <br>
	 * - <code>8</code> si l'on tente d'ajouter le même fichier que l'archive. 
	 */
	public synchronized int addFiles( String [] files, boolean trimPath, String basePath, boolean checkFileNames )
	{
		boolean _cancelled = ArchiveException.cancelled;

		// Si le tableau est vide, on sort.
		if( files == null || files.length == 0 )
		{
			return 0;
		}

		ZipOutputStream out = null;
		byte [] buffer = new byte [BUFFER_SIZE];

		File tmpFile = null;
		BufferedInputStream in = null;

		boolean emptyArchive = isEmptyArchive();

		try 
		{
			// Si l'archive contient déjà des entrées, on les recopie dans un fichier temporaire.
			if( !emptyArchive ) 
			{
				tmpFile = FileUtils.createTempFile( stringTable[0], stringTable[2] );

				ZipInputStream archiveInStream = new ZipInputStream( FileUtils.openInputStream( this.file ) );

				out = new ZipOutputStream( new BufferedOutputStream( new FileOutputStream( tmpFile ) ) );
				out.setLevel( this.compressionLevel );

				ZipEntry zipEntry;

				// Tant qu'il reste des entrées.
				while( ( zipEntry = archiveInStream.getNextEntry() ) != null ) 
				{
					out.putNextEntry( new ZipEntry( zipEntry ) );

					int _readSize;

					// Tant qu'il y a des octets à lire.
					while( ( _readSize = archiveInStream.read( buffer, 0, BUFFER_SIZE ) ) != -1 )
					{
						out.write( buffer, 0, _readSize );
						if( _cancelled )
						{
							break;
						}
					}
					out.closeEntry();
					if( _cancelled )
					{
						break;
					}
				}

				// On libère les ressources.
				if( archiveInStream != null ) 
				{
					archiveInStream.close();
				}
			}
			// Sinon, on écrit directement dans le fichier de l'archive.
			else 
			{
				out = new ZipOutputStream( new BufferedOutputStream( new FileOutputStream( file ) ) );
				out.setLevel( this.compressionLevel );
			}

			// Boucle sur l'ensemble des entrées à ajouter.
			for( int i = 0; i < files.length; i++ )
			{
				String fileName = files[i];

				currentEntry = fileName;

				File entryFile = FileUtils.toFile( fileName );
				if( !entryFile.exists() || entryFile.isDirectory() )
				{
					if( checkFileNames )
					{
						return 1;
					}
				}
				// Si l'utilisateur n'essaie pas de compresser le fichier ZIP lui-même
				else if( !file.getCanonicalPath().equals( entryFile.getCanonicalPath() ) ) 
				{
					in = FileUtils.openInputStream( entryFile );

					File path = new File( fileName );

					ZipEntry zipEntry = null;
					if( !basePath.equals( "" ) && path.getPath().toLowerCase().startsWith( basePath.toLowerCase() ) )
					{
						String newPath = path.getPath().substring( basePath.length(), path.getPath().length() );

						if( newPath.startsWith( File.separator ) )
						{
							newPath = newPath.substring( 1, newPath.length() );
						}
						zipEntry = new ZipEntry( newPath );
					}
					if( zipEntry == null || _cancelled )
					{
						if( trimPath ) 
						{
							String newPath = FileUtils.extractPath( path.getPath(), 14 );

							if( newPath.startsWith( File.separator ) )
							{
								newPath = newPath.substring( 1, newPath.length() );
							}
							zipEntry = new ZipEntry( newPath );
						}
						if( !trimPath || _cancelled ) 
						{
							zipEntry = new ZipEntry( path.getName() );
						}
					}

					out.putNextEntry( zipEntry );

					int _readSize;

					// Tant qu'il y a des octets à lire.
					while( ( _readSize = in.read( buffer, 0, BUFFER_SIZE ) ) != -1 )
					{
						out.write( buffer, 0, _readSize );
						if( _cancelled )
						{
							break;
						}
					}
					out.closeEntry();

					// On libère les ressources.
					if( in != null ) 
					{
						in.close();
					}
				}
				else
				{
					if( checkFileNames )
					{
						return 8;
					}
				}
				if( _cancelled )
				{
					break;
				}
			}

			// On libère les ressources.
			if( out != null ) 
			{
				out.close();
			}

			if( !emptyArchive ) 
			{
				file.delete(); // On supprime le fichier ZIP.

				tmpFile.renameTo( file ); // On renomme le ZIP temporaire.
			}
		}
		catch( Exception e ) 
		{
			try 
			{
				// On libère les ressources.
				if( in != null ) 
				{
					in.close();
				}
				if( out != null ) 
				{
					out.close();
				}
			}
			catch( IOException e2 ) 
			{}

			if( tmpFile != null ) 
			{
				tmpFile.delete(); // On supprime le fichier ZIP temporaire.
			}
			String message = e.getMessage();
			// Erreur reconnue par son message.
			if( message.startsWith( stringTable[1] ) ) 
			{
				return 7;
			}
			// Sinon, on quitte avec l'erreur n°2.
			return 2;
		}

		return 0;
	}

	/**
	 * Renomme une entrée donnée.
	 * <p>
	 * 
	 * @param n Le rang de l'entrée à considérer.
	 * @param sourceEntry Le nom d'entrée source.
	 * @param newName Le nouveau nom d'entrée.
	 * @return Le code de l'opération : 
	 * - <code>0</code> si l'opération s'est bien passée, <br>
	 * - <code>1</code> si le fichier n'existe pas dans l'archive, <br>
	 * - <code>2</code> lors d'une autre erreur, <br>
	 * - <code>7</code> pour une erreur reconnue par son message, <br>
	 * - <code>13</code> si le rang est incorrect. <br>
	 */
	public synchronized int renameEntry( int n, String sourceEntry, String newName )
	{
		boolean _cancelled = ArchiveException.cancelled;

		int error = 0;

		boolean useN = false;

		// Si l'emplacement fourni est différent d'un nom d'entrée.
		if( n > 0 )
		{
			useN = true;
		}

		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return useN ? 13 : 1;
		}

		ZipOutputStream out = null;
		byte [] buffer = new byte [BUFFER_SIZE];

		File tmpFile = null;

		boolean entryRenamed = false;

		int zipEntryPos = 1;

		try 
		{
			tmpFile = FileUtils.createTempFile( stringTable[0], stringTable[2] );

			ZipInputStream archiveInStream = new ZipInputStream( FileUtils.openInputStream( file ) );

			out = new ZipOutputStream( new BufferedOutputStream( new FileOutputStream( tmpFile ) ) );
			out.setLevel( compressionLevel );

			ZipEntry zipEntry;

			// Tant qu'il reste des entrées à traiter.
			while( ( zipEntry = archiveInStream.getNextEntry() ) != null ) 
			{
				String currentEntry = FileUtils.normalizePath( zipEntry.getName() );

				ZipEntry newEntry = new ZipEntry( zipEntry );

				// Si l'entrée a déjà été modifiée, ou si elle ne correspond pas avec sourceEntry. 
				if( entryRenamed || ( !useN || zipEntryPos != n ) && !currentEntry.equalsIgnoreCase( sourceEntry ) )
				{
					out.putNextEntry( newEntry );

					int _readSize;

					// Tant qu'il y a des octets à lire.
					while( ( _readSize = archiveInStream.read( buffer, 0, BUFFER_SIZE ) ) != -1 )
					{
						out.write( buffer, 0, _readSize );
						if( _cancelled )
						{
							break;
						}
					}
					out.closeEntry();
				}
				else 
				{
					entryRenamed = true; // Le traitement est effectué.

					// On crée une nouvelle entrée pour le ZIP.
					newEntry = new ZipEntry( newName );

					out.putNextEntry( newEntry );

					int _readSize;

					// Tant qu'il y a des octets à lire.
					while( ( _readSize = archiveInStream.read( buffer, 0, BUFFER_SIZE ) ) != -1 )
					{
						out.write( buffer, 0, _readSize );
						if( _cancelled )
						{
							break;
						}
					}
					out.closeEntry();
				}
				zipEntryPos++;

				if( _cancelled )
				{
					break;
				}
			}

			// On libère les ressources.
			if( out != null ) 
			{
				out.close();
			}
			if( archiveInStream != null ) 
			{
				archiveInStream.close();
			}
		}
		catch( IOException e ) 
		{
			try
			{
				if( out != null ) 
				{
					out.close();
				}
			}
			catch( IOException e2 )
			{}

			if( tmpFile != null )
			{
				tmpFile.delete(); // On supprime le fichier ZIP temporaire.
			}
			String message = e.getMessage();
			// Erreur reconnue par son message.
			if( message.startsWith( stringTable[1] ) )
			{
				return 7;
			}
			// Sinon, on quitte avec l'erreur n°2 (erreur inconnue).
			return 2;
		}

		file.delete(); // On supprime le fichier ZIP.
		tmpFile.renameTo( file ); // On renomme le ZIP temporaire.

		if( !entryRenamed )
		{
			error = useN && !_cancelled ? 13 : 1;
		}

		return error;
	}

	/**
	 * Supprime une entrée donnée d'une archive.
	 * <p>
	 * 
	 * @param n Le rang de l'entrée à traiter.
	 * @param fileName Le chemin du fichier à supprimer.
	 * @param delimitedList TRUE pour rechercher des chemins dans une liste délimitée et poursuivre
	 * la recherche après une première suppression.
	 * @return Le code de l'opération :<br> - <code>0</code> si l'opération s'est bien passée, <br>
	 * - <code>1</code> il n'y a pas de fichier à supprimer dans l'archive ou il a déjà été supprimé, <br>
	 * - <code>2</code> lors d'une autre erreur, <br>
	 * - <code>13</code> le numéro de ligne est incorrect. 
	 */
	public synchronized int deleteEntry( int n, String fileName, boolean delimitedList )
	{
		boolean _cancelled = ArchiveException.cancelled;

		int error = 0;

		boolean useN = false;

		// Si l'emplacement fourni est différent d'un nom d'entrée.
		if( n > 0 )
		{
			useN = true;
		}

		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return useN ? 13 : 1;
		}
		ArrayList paths = null;

		if( delimitedList && fileName != null )
		{
			fileName = fileName.toLowerCase();

			String [] fileNames = StringUtils.split( fileName );
			if( fileNames.length > 1 )
			{
				paths = new ArrayList(Arrays.asList( fileNames ));
				fileName = "";
			}
		}
		ZipOutputStream out = null;
		byte [] buffer = new byte [BUFFER_SIZE];

		File tmpFile = null;

		boolean result = false;

		int zipEntryPos = 1;

		try 
		{
			tmpFile = FileUtils.createTempFile( stringTable[0], stringTable[2] );

			ZipInputStream archiveInStream = new ZipInputStream( FileUtils.openInputStream( file ) );

			out = new ZipOutputStream( new BufferedOutputStream( new FileOutputStream( tmpFile ) ) );
			out.setLevel( compressionLevel );

			ZipEntry zipEntry;

			// Tant qu'il reste des entrées à traiter.
			while( ( zipEntry = archiveInStream.getNextEntry() ) != null ) 
			{
				ZipEntry newEntry = new ZipEntry( zipEntry );

				// Il y a une chance de trouver le fichier à supprimer.
				if( !result || delimitedList ) 
				{
					String currentEntry = FileUtils.normalizePath( zipEntry.getName() ).toLowerCase();
					if( ( !useN || zipEntryPos != n ) && !currentEntry.equalsIgnoreCase( fileName ) &&
					    ( paths == null || paths.indexOf( currentEntry ) == -1 ) )
					{
						out.putNextEntry( newEntry );

						int _readSize;

						// Tant qu'il y a des octets à lire.
						while( ( _readSize = archiveInStream.read( buffer, 0, BUFFER_SIZE ) ) != -1 )
						{
							out.write( buffer, 0, _readSize );
							if( _cancelled )
							{
								break;
							}
						}
						out.closeEntry();
					}
					else
					{
						result = true;

						// L'entrée supprimée n'est pas recopiée et ne fait pas avancer la position.
						if( !_cancelled )
						{
							continue;
						}

						out.putNextEntry( newEntry );

						int _readSize;

						while( ( _readSize = archiveInStream.read( buffer, 0, BUFFER_SIZE ) ) != -1 )
						{
							out.write( buffer, 0, _readSize );
							if( _cancelled )
							{
								break;
							}
						}
						out.closeEntry();
					}
				}
				// Recopie des entrées restantes.
				else 
				{
					out.putNextEntry( newEntry );

					int _readSize;

					// Tant qu'il y a des octets à lire.
					while( ( _readSize = archiveInStream.read( buffer, 0, BUFFER_SIZE ) ) != -1 )
					{
						out.write( buffer, 0, _readSize );
						if( _cancelled )
						{
							break;
						}
					}
					out.closeEntry();
				}
				zipEntryPos++;

				if( _cancelled )
				{
					break;
				}
			}

			// On libère les ressources.
			if( out != null ) 
			{
				out.close();
			}
			if( archiveInStream != null ) 
			{
				archiveInStream.close();
			}
		}
		catch( IOException e ) 
		{
			try 
			{
				if( out != null ) 
				{
					out.close();
				}
			}
			catch( IOException ex ) 
			{}

			if( tmpFile != null ) 
			{
				tmpFile.delete(); // On supprime le fichier de travail.
			}
			return 2;
		}

		file.delete(); // On supprime le fichier ZIP.

		tmpFile.renameTo( file ); // On renomme le ZIP temporaire.

		if( !result )
		{
			error = useN && !_cancelled ? 13 : 1;
		}

		return error;
	}

	/**
	 * Si un fichier existe dans une archive, renvoie le numéro d'entrée à partir duquel il a été spécifié.
	 * <p>
	 * 
	 * @param entryName Le nom du fichier.
	 * @param fullName TRUE si l'on souhaite que String corresponde au nom complet du fichier.
	 * @param entryPos Le numéro d'entrée pour commencer la recherche.
	 * @return Le numéro d'entrée si l'entrée a été trouvée, -1 sinon.
	 */
	public synchronized int findEntry( String entryName, boolean fullName, int entryPos )
	{
		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return -1;
		}

		entryName = entryName.toLowerCase();

		ZipFile zipFile = null;

		try 
		{
			zipFile = new ZipFile( file );

			int zipEntryPos = 1;

			ZipEntry zipEntry;

			// Tant qu'il reste des entrées à traiter.
			for( Enumeration entrys = zipFile.entries(); entrys.hasMoreElements(); )
			{
				zipEntry = (ZipEntry) entrys.nextElement();

				// Travail avec des entrées renseignés.
				if( zipEntryPos >= entryPos ) 
				{
					String currentEntry = FileUtils.normalizePath( zipEntry.getName() ).toLowerCase();

					// S'il ne s'agit pas d'un nom complet.
					if( !fullName ) 
					{
						// Et que le nom est trouvé.
						if( currentEntry.indexOf( entryName ) != -1 )
						{
							return zipEntryPos; // On retourne la bonne entrée.
						}
					}
					// S'il s'agit d'un nom complet.
					else
					{
						// Et que le nom est trouvé.
						if( currentEntry.equals( entryName ) )
						{
							return zipEntryPos; // On retourne la bonne entrée.
						}
					}
				}
				zipEntryPos++;

				if( ArchiveException.cancelled )
				{
					break;
				}
			}
		}
		catch( IOException e ) 
		{
			return -1;
		}
		finally 
		{
			try
			{
				if( zipFile != null ) 
				{
					zipFile.close();
				}
			}
			catch( IOException ex )
			{}
		}

		return -1; // Pas trouvé.
	}

	/**
	 * Obtient le nom d'une entrée.
	 * <p>
	 * 
	 * @param entryPos La position de l'entrée.
	 * @param returnPath Le niveau de répertoire à retourner (0 pour tous).
	 * @return Le nom de l'entrée.
	 */
	public synchronized String getEntryName( int entryPos, int returnPath )
	{
		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return "";
		}

		ZipFile zipFile = null;

		try 
		{
			zipFile = new ZipFile( file );

			int zipEntryPos = 1;

			ZipEntry zipEntry;

			// Tant qu'il reste des fichiers à traiter
			for( Enumeration entrys = zipFile.entries(); entrys.hasMoreElements(); )
			{
				zipEntry = (ZipEntry) entrys.nextElement();

				// Si l'entrée correspond à la position fournit en paramètre.
				if( entryPos == zipEntryPos ) 
				{
					String currentEntry = FileUtils.normalizePath( zipEntry.getName() );
					if( returnPath == 0 )
					{
						return currentEntry;
					}

					return FileUtils.extractPath( currentEntry, returnPath );
				}
				zipEntryPos++;

				if( ArchiveException.cancelled )
				{
					break;
				}
			}
		}
		catch( IOException e ) 
		{
			return "";
		}
		finally 
		{
			try
			{
				if( zipFile != null ) 
				{
					zipFile.close();
				}
			}
			catch( IOException ex )
			{}
		}

		return "";
	}

	/**
	 * Extrait les fichiers d'une archive.
	 * <ul>
	 * <li>Les chemins du fichier peuvent être spécifiés.</li>
	 * <li>L'entrée à traiter peut être déterminé par son nom ou sa position.</li> 
	 * </ul>
	 * 
	 * @param n Le numéro d'entrée à traiter.
	 * @param fileName Le nom de l'entrée à traiter. 
	 * @param usePath TRUE pour conserver les chemins d'accès des fichiers dans l'archive.
	 * @param outputDir Le répertoire de destination du fichier à extraire. 
	 * @return Le code de l'opération :<br> - <code>0</code> si l'opération s'est bien passée, <br>
	 * - <code>1</code> si le fichier à dézipper n'existe pas dans l'archive, <br>
	 * - <code>2</code> lors d'une autre erreur, <br>
	 * - <code>13</code> le numéro d'entrée spécifié est inconnu. 
	 */
	public synchronized int extractEntries( int n, String fileName, boolean usePath, String outputDir )
	{
		boolean _cancelled = ArchiveException.cancelled;

		// Traitement de toutes les entrées.
		boolean zipAll = n == -5182 && fileName.equals( stringTable[4] );

		int error = 0;

		boolean extractZipFile = false;
		boolean useN = false;

		// S'il s'agit d'une position et non d'un nom d'entrée.
		if( n > 0 )
		{
			useN = true;
		}
		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return useN ? 13 : 1;
		}
		BufferedOutputStream os = null;
		ZipInputStream archiveInStream = null;
		byte [] buffer = new byte [BUFFER_SIZE];
		int entryPos = 1;
		try 
		{
			// Vérification du répertoire de destination.
			FileUtils.checkPath( outputDir );
			File path = FileUtils.toFile( outputDir ); // Répertoire de destination.

			// Si le chemin fourni ne renvoie pas vers un dossier existant.
			if( !path.exists() )
			{
				return 2;
			}

			archiveInStream = new ZipInputStream( FileUtils.openInputStream( file ) );

			ZipEntry zipEntry;

			String originalEntryName;

			// Tant qu'il reste des entrées à traiter.
			while( ( zipEntry = archiveInStream.getNextEntry() ) != null ) 
			{
				// Si l'entrée n'est pas un dossier.
				if( !zipEntry.isDirectory() ) 
				{
					originalEntryName = FileUtils.normalizePath( zipEntry.getName() );
					if( zipAll || useN && entryPos == n || originalEntryName.equalsIgnoreCase( fileName ) )
					{
						currentEntry = originalEntryName;
						extractZipFile = true;

						// Conservation du chemin de l'entrée : on crée les répertoires manquants.
						if( usePath ) 
						{
							File zipTargetFile = new File(FileUtils.appendSeparator( path.getAbsolutePath() ) + originalEntryName );
							checkTargetFile( path, zipTargetFile );

							File dir = zipTargetFile.getParentFile();

							// Si le chemin n'existe pas, on le crée.
							if( dir != null && !dir.exists() )
							{
								dir.mkdirs();
							}
							os = new BufferedOutputStream( new FileOutputStream( zipTargetFile ) );
						}
						// Sans le chemin de l'entrée.
						if( !usePath || _cancelled )
						{
							File zipTargetFile = new File(FileUtils.appendSeparator( path.getAbsolutePath() ) + FileUtils.extractPath( originalEntryName, 12 ) );
							checkTargetFile( path, zipTargetFile );
							os = new BufferedOutputStream( new FileOutputStream( zipTargetFile ) );
						}

						if( os != null ) 
						{
							int _readSize;

							// Tant qu'il y a des octets à lire.
							while( ( _readSize = archiveInStream.read( buffer, 0, BUFFER_SIZE ) ) != -1 )
							{
								os.write( buffer, 0, _readSize );
								if( _cancelled )
								{
									break;
								}
							}

							os.flush();
							os.close();
						}

						// Si 1 fichier a été extrait, et que l'on ne veut pas extraire tout les fichiers.
						if( !zipAll )
						{
							break;
						}
					}

					if( _cancelled )
					{
						break;
					}
				}
				entryPos++;
			}
		}
		catch( IOException e ) 
		{
			return 2;
		}
		catch( WDFileException e ) 
		{
			return 2;
		}
		finally 
		{
			try 
			{
				// On libère les ressources.
				if( os != null ) 
				{
					os.close();
				}
			}
			catch( IOException e ) 
			{}
			try 
			{
				// On libère les ressources.
				if( archiveInStream != null ) 
				{
					archiveInStream.close();
				}
			}
			catch( IOException e ) 
			{}
		}

		if( !extractZipFile )
		{
			error = useN && !_cancelled ? 13 : 1;
		}

		return error;
	}

	/**
	 * Obtient le nombre d'entrées (les dossiers ne sont pas comptabilisés). 
	 * <p>
	 * 
	 * @return Le nombre d'entrées.
	 */
	public synchronized int getEntryCount()
	{
		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return 0;
		}

		ZipFile zipFile = null;

		try 
		{
			zipFile = new ZipFile( file );

			int zipEntryCount = 0;

			ZipEntry zipEntry;

			// Tant qu'il reste des entrées à traiter.
			for( Enumeration entrys = zipFile.entries(); entrys.hasMoreElements(); )
			{
				zipEntry = (ZipEntry) entrys.nextElement();

				// Attention les dossiers ne sont pas comptabilisés.
				if( zipEntry.isDirectory() )
				{
					continue;
				}
				zipEntryCount++;

				if( ArchiveException.cancelled )
				{
					break;
				}
			}
			return zipEntryCount;
		}
		catch( IOException e ) 
		{
			return 0;
		}
		finally 
		{
			try
			{
				if( zipFile != null ) 
				{
					zipFile.close();
				}
			}
			catch( IOException e2 ) 
			{}
		}
	}

	/**
	 * Obtient une liste des entrées d'un fichier ZIP (les dossiers sont ignorés). 
	 * <p>
	 * 
	 * @return La liste des entrées.
	 */
	public synchronized String listEntries()
	{
		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return "";
		}

		StringBuffer entryList = null;
		ZipFile zipFile = null;
		try 
		{
			zipFile = new ZipFile( file );
			entryList = new StringBuffer();

			int zipEntryPos = 0;

			ZipEntry zipEntry;

			// Tant qu'il reste des entrées à traiter.
			for( Enumeration entrys = zipFile.entries(); entrys.hasMoreElements(); )
			{
				zipEntry = (ZipEntry) entrys.nextElement();

				// Si c'est un dossier.
				if( zipEntry.isDirectory() )
				{
					continue; // On l'ignore.
				}
				// Sinon on ajoute l'entrée à la liste des entrées.
				else 
				{
					if( zipEntryPos > 0 ) 
					{
						entryList.append( stringTable[3] );
					}

					entryList.append( FileUtils.normalizePath( zipEntry.getName() ) );

					zipEntryPos++;
				}

				if( ArchiveException.cancelled )
				{
					break;
				}
			}
		}
		catch( IOException e )
		{
			return "";
		}
		finally 
		{
			try
			{
				if( zipFile != null ) 
				{
					zipFile.close();
				}
			}
			catch( IOException e ) 
			{}
		}

		return entryList.toString();
	}

	/**
	 * Obtient la taille d'une entrée.
	 * <p>
	 * 
	 * @param n La position de l'entrée à retourner.
	 * @param fileName Le nom de l'entrée à retourner. 
	 * @param compressedFile TRUE pour les tailles compressées.
	 * @return La taille de l'entrée.
	 */
	public synchronized long getEntrySize( int n, String fileName, boolean compressedFile )
	{
		boolean _cancelled = ArchiveException.cancelled;

		// Traitement de toutes les entrées.
		boolean zipAll = n == -5182 && fileName.equals( stringTable[4] );

		if( zipAll && compressedFile )
		{
			return file.length();
		}

		long total = 0L;

		boolean useN = false;

		// S'il s'agit d'une position plutot qu'un nom.
		if( n > 0 )
		{
			useN = true;
		}
		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return 0;
		}
		int zipEntryPos = 1;

		ZipFile zipFile = null;

		try 
		{
			zipFile = new ZipFile( file );

			ZipEntry zipEntry;

			// Tant qu'il reste des entrées à traiter.
			for( Enumeration entrys = zipFile.entries(); entrys.hasMoreElements(); )
			{
				zipEntry = (ZipEntry) entrys.nextElement();

				String currentEntry = FileUtils.normalizePath( zipEntry.getName() );

				if( zipAll || ( useN && zipEntryPos == n ) || currentEntry.equalsIgnoreCase( fileName ) )
				{
					if( compressedFile )
					{
						total += zipEntry.getCompressedSize();
						if( _cancelled )
						{
							total += zipEntry.getSize();
						}
					}
					else
					{
						total += zipEntry.getSize();
					}

					// Si 1 entrée a été trouvée, et que l'on ne veut pas cumuler toutes les entrées.
					if( !zipAll )
					{
						break;
					}
				}
				zipEntryPos++;

				if( _cancelled )
				{
					break;
				}
			}
		}
		catch( IOException e ) 
		{
			return 0;
		}
		finally 
		{
			try
			{
				if( zipFile != null ) 
				{
					zipFile.close();
				}
			}
			catch( IOException e ) 
			{}
		}

		return total;
	}

	/**
	 * Obtient les données d'une entrée spécifique.
	 * Cette fonction retourne : 
	 * <ul>
	 * <li>le nom du fichier,</li>
	 * <li>la taille d'origine (en octets),</li>
	 * <li>la taille compressée (en octets),</li>
	 * <li>la date de mise à jour, </li> 
	 * <li>une indication du type du fichier (répertoire ou fichier), </li> 
	 * </ul>
	 * ce tout séparé par des TAB.
	 * <p>
	 * 
	 * @param n La position de l'entrée à retourner.
	 * @param fileName Le nom de l'entrée à retourner. 
	 * @return Les données de l'entrée.
	 */
	public synchronized String getEntryDetails( int n, String fileName )
	{
		boolean _cancelled = ArchiveException.cancelled;

		StringBuffer entryDetails = new StringBuffer( "" );

		boolean useN = false;

		// S'il s'agit d'une position plutot qu'un nom.
		if( n > 0 )
		{
			useN = true;
		}

		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return "";
		}
		ZipEntry zipEntryFound = null;

		int zipEntryPos = 1;

		ZipFile zipFile = null;
		try 
		{
			zipFile = new ZipFile( file );

			if( !useN )
			{
				zipEntryFound = zipFile.getEntry( fileName );
			}
			if( zipEntryFound == null ) 
			{
				ZipEntry zipEntry;

				// Tant qu'il reste des entrées à traiter.
				for( Enumeration entrys = zipFile.entries(); entrys.hasMoreElements(); )
				{
					zipEntry = (ZipEntry) entrys.nextElement();

					String currentEntry = FileUtils.normalizePath( zipEntry.getName() );

					if( useN && zipEntryPos == n || currentEntry.equalsIgnoreCase( fileName ) ) 
					{
						zipEntryFound = zipEntry;

						// L'entrée a été trouvée.
						if( !_cancelled )
						{
							break;
						}
					}
					zipEntryPos++;

					if( _cancelled )
					{
						break;
					}
				}
			}

			if( zipEntryFound != null ) 
			{
				entryDetails.append( FileUtils.normalizePath( zipEntryFound.getName() ) ).append( "\t" );
				entryDetails.append( zipEntryFound.getSize() ).append( "\t" );
				entryDetails.append( zipEntryFound.getCompressedSize() ).append( "\t" );
				entryDetails.append( DatabaseNames.formatDate( new Date( zipEntryFound.getTime() ) ) );
				if( zipEntryFound.isDirectory() )
				{
					entryDetails.append( "\t" ).append( "" );
				}
			}
		}
		catch( IOException e ) 
		{
			return "";
		}
		finally 
		{
			try
			{
				if( zipFile != null ) 
				{
					zipFile.close();
				}
			}
			catch( IOException e ) 
			{}
		}

		return entryDetails.toString();
	}

	/**
	 * Tester l'état de l'archive.
	 * <p>
	 * 
	 * @return TRUE si le ZIP a bien été ouvert ou s'il est vide ou absent.
	 */
	public synchronized boolean isReadable() throws IOException
	{
		// Si l'archive est vide ou absente.
		if( isEmptyArchive() )
		{
			return true;
		}
		try
		{
			new ZipFile( this.file ).close();
		}
		catch( ZipException ze )
		{
			return false;
		}
		return true;
	}

	/**
	 * Obtient l'entrée actuelle.
	 * <p>
	 * 
	 * @return L'entrée actuelle.
	 */
	public String getCurrentEntry()
	{
		return currentEntry;
	}

	/**
	 * La variable <i>file</i> représente le fichier spécifié sous la forme d'un objet mémoire de type <i>File</i>.
	 * 
	 * @return La référence (<i>File</i>) sur le fichier ZIP associé à l'objet en cours.
	 */
	public File getFile()
	{
		return this.file;
	}

	private static void checkTargetFile( File dir, File target ) throws IOException
	{
		String base = dir.getCanonicalPath();
		if( !base.endsWith( File.separator ) )
		{
			base = base + File.separator;
		}
		if( !target.getCanonicalPath().startsWith( base ) )
		{
			throw new IOException( "Entry is outside of the destination directory: " + target.getPath() );
		}
	}

	private static char [] toChars( String s )
	{
		char [] chars = s.toCharArray();
		if( chars.length < 2 )
		{
			chars[0] = (char) ( chars[0] ^ 64 );
		}
		return chars;
	}

	private static String xorDecode( char [] chars )
	{
		char [] chars_ = chars;
		for( int i = 0, length_ = chars_.length; i < length_; i++ )
		{
			char c = chars_[i];
			switch( i % 5 )
			{
				case 0:
				{
					c = (char) ( c ^ 49 );
					break;
				}
				case 1:
				{
					c = (char) ( c ^ 53 );
					break;
				}
				case 2:
				{
					c = (char) ( c ^ 90 );
					break;
				}
				case 3:
				{
					c = (char) ( c ^ 122 );
					break;
				}
				default:
				{
					c = (char) ( c ^ 64 );
					break;
				}
			}
			chars_[i] = c;
		}
		return new String( chars_ ).intern();
	}

}
