package fr.pcsoft.wdjava.framework.cookie;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.support.StringUtils;
import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/*
 * Classe permettant de gérer des ressources (fichiers) via un client FTP.
 */
@SuppressWarnings( "nls" )
public class FtpClient {
		
	public static final int CODE_REPONSE_POSITIVE_PRELIMINARY = 1; // 1xx

	public static final int CODE_REPONSE_POSITIVE_COMPLETION = 2; // 2xx

	public static final int CODE_REPONSE_POSITIVE_INTERMEDIATE = 3; // 3xx

	public static final int CODE_REPONSE_NEGATIVE_TRANSIENT = 4; // 4xx

	public static final int CODE_REPONSE_NEGATIVE_COMPLETION = 5; // 5xx

	public static final int CODE_REPONSE_INVALIDE = 0;

	// Constantes liées aux commandes envoyées au serveur
	private static final int COMMAND_USER = 0;

	private static final int COMMAND_PASS = 1;

	// Lecture du message d'accueil à la connexion
	private static final int COMMAND_OPEN = 2;

	private static final int COMMAND_QUIT = 3;

	private static final int COMMAND_MKD = 4;

	private static final int COMMAND_PWD = 5;

	private static final int COMMAND_CWD = 6;

	private static final int COMMAND_RMD = 7;

	private static final int COMMAND_DELE = COMMAND_RMD; // Alias remove

	private static final int COMMAND_RNFR = 8;

	private static final int COMMAND_RNTO = 9;

	private static final int COMMAND_PASV = 10;

	private static final int COMMAND_PORT = 11;

	private static final int COMMAND_LIST = 12;

	private static final int COMMAND_SYST = 13;

	private static final int COMMAND_TYPE = 14;

	private static final int COMMAND_RETR = 15;

	private static final int COMMAND_STOR = 16;

	public static final int CMD_UNDEF = -1;

	// Codes indiquant l'état du transfert (Upload/Download)

	/**
	 * Transfert sans probleme
	 */
	public static final byte TRANSFERT_OK = 0;

	/**
	 * Transfert annulé à la demande de l'utilisateur
	 */
	public static final byte TRANSFERT_ANNULE = 1;

	/**
	 * Erreur d'accès au fichier de destination
	 */
	public static final byte TRANSFERT_ERR_DEST = 2;

	/**
	 * Erreur pendant le transfert du fichier
	 */
	public static final byte TRANSFERT_ERR_FICHIER = 3;

	// Taille du buffer utilisé pour le transfert de fichier
	private static final int BUFFER_SIZE = 64000;

	// Nombre d'octets transferés (UpDown/Donwload)
	private static long m_lBytesTransferred = 0;

	private static final String EMPTY_TEXT = ""; //$NON-NLS-1$

	private static final String EMPTY_LINE = ""; //$NON-NLS-1$

	// Codes de réponse attendus pour chaque commande
	private static final int[][] RESPONSE_CODES = {};

	// Fin de ligne locale utilisée pour la conversion en mode texte
	private static final byte[] lineSeparator = System.getProperty( decodeString( decodeChars( "" ) ) ).getBytes();

	// Indicateur de fin de ligne pour le transfert "Text"
	private static final byte CARRIAGE_RETURN = (byte) 13;

	private static final byte LINE_FEED = (byte) 10;

	// Informations sur le lien courant (controlsocket) avec le serveur

	// Nom du serveur hôte de cette connexion
	private String m_sHost = EMPTY_TEXT;

	// Durée maximum (en secondes) d'attente d'une connexion
	private int m_iTimeoutSeconds = 20;

	// Indique si la connexion au serveur se fait en mode Actif ou Passif
	private boolean m_bPassive = true;

	// Socket de contrôle de la connexion avec le serveur (initialisé avec la
	// méthode connect)
	private Socket m_controlSocket = null;

	// Stream de commandes envoyées au serveur
	private PrintWriter m_controlOut = null;

	// Stream de lecture des réponses (en mode Texte)
	private BufferedReader m_controlIn = null;

	// Dernier code de réponse reçu
	private int m_iReplyCode = -1;

	// Text joint à la dernière réponse reçue
	private String m_sReplyText = EMPTY_TEXT;

	// Type du systeme de fichier utilisé sur le serveur distant
	private String m_sSystemType = null;

	// Gestionnaire de l'interprétation du format de liste des fichiers
	private CookieFormat m_cookieFormat = null;

	// Indique le mode de transfert en cours (1 : mode texte)
	private int m_iTransferMode = -1;

	// Les messages techniques utilisés dans cette classe
	private static String[] MESSAGES = {
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
	};

	// Constructeur
	public FtpClient( boolean p_bPassive, int p_iTimeoutSeconds ) {
		m_bPassive = p_bPassive;
		// définit la durée maximum d'attente sur les sockets.
		m_iTimeoutSeconds = p_iTimeoutSeconds;
	}

	// Libère les ressources utilisées
	public void disconnect() {
		m_sHost = null;
		m_controlSocket = null;
		m_controlOut = null;
		m_controlIn = null;
		m_sReplyText = null;
		m_sSystemType = null;
		if ( m_cookieFormat != null ) {
			m_cookieFormat.release();
			m_cookieFormat = null;
		}
	}

	// Retourne le dernier texte reçu en réponse à la dernière commande envoyée
	// au
	// serveur
	public String getReplyText() {
		return m_sReplyText;
	}

	// Retourne le code de réponse relatif à la dernière commande envoyée
	public final int getReplyCode() {
		return m_iReplyCode;
	}

	public String getHost() {
		return m_sHost;
	}

	public boolean isConnected() {
		return m_controlSocket != null && m_controlSocket.isConnected();
	}

	/*
	 * Connexion à un serveur FTP avec identification par utilisateur puis mot
	 * de passe. p_sServer : Nom du serveur FTP p_sUsername : Nom d'utilisateur
	 * ayant des droits sur le serveur p_sPassword : Mot de passe associé à
	 * l'utilisateur p_iPort : Port de connexion
	 */

	public boolean connect( String p_sServer, String p_sUsername, String p_sPassword, int p_iPort )
			throws FtpException, IOException {
		m_sHost = p_sServer;
		String sUsername = p_sUsername;
		if ( sUsername == null || sUsername.equals( EMPTY_TEXT ) ) {
			sUsername = MESSAGES[19];
		}
		// Tentative de connexion au serveur FTP
		m_controlSocket = openSocket( p_sServer, p_iPort );
		if ( m_controlSocket != null ) {
			m_controlSocket.setSoTimeout( m_iTimeoutSeconds * 1000 );
			m_controlIn = new BufferedReader( new InputStreamReader( m_controlSocket.getInputStream() ) );
			m_controlOut = new PrintWriter( new OutputStreamWriter( m_controlSocket.getOutputStream() ), true );
			// Lecture des informations de "bienvenu" envoyées
			readReply( COMMAND_OPEN );

			// Identification par utilisateur et mot de passe
			login( sUsername, p_sPassword );
			return true;
		} else {
			return false;
		}
	}

	// Permet d'ouvrir un socket vers l'hôte distant en forçant le timeout
	private Socket openSocket( String p_sHost, int p_iPort ) {
		Socket[] socketRef = new Socket[1];
		Thread thread = new SocketConnector( this, socketRef, p_sHost, p_iPort );
		thread.setDaemon( true );
		thread.start();
		try {
			// On attend la fin de la création du socket jusqu'à ce que le
			// timéout soit atteint
			thread.join( m_iTimeoutSeconds * 1000 );
		} catch ( InterruptedException e ) {
		}
		// On arrête le thread s'il est encore en cours d'éxecution
		thread.stop();
		return socketRef[0];
	}

	/*
	 * Ferme si nécessaire le connexion précédement ouverte @throws IOException,
	 * FtpException
	 */
	public boolean closeConnection() throws IOException, FtpException {
		try {
			quit();
		} finally {
			try {
				if ( m_controlIn != null ) {
					m_controlIn.close();
					m_controlIn = null;
				}
				if ( m_controlOut != null ) {
					m_controlOut.close();
					m_controlOut = null;
				}
			} finally {
				if ( m_controlSocket != null ) {
					m_controlSocket.close();
					m_controlSocket = null;
				}
			}
		}
		return true;
	}

	/*
	 * Crée un répertoire distant sur le serveur p_sPath : Chemin complet e
	 * partir de la racine du serveur à créer.
	 */
	public void makeDirectory( String p_sPath ) throws IOException, FtpException {
		String sPath = normalizePath( p_sPath );
		sendCommand( COMMAND_MKD, MESSAGES[1], sPath );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
			throw new FtpException( m_sReplyText );
		}
	}

	/*
	 * Retourne le répertoire courant de travail sur le serveur distant
	 */
	public synchronized String getCurrentDirectory() throws IOException, FtpException {
		sendCommand( COMMAND_PWD, MESSAGES[23], null );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
			throw new FtpException( m_sReplyText );
		} else {
			int offStart = m_sReplyText.indexOf( EMPTY_TEXT );
			int offEnd = m_sReplyText.lastIndexOf( EMPTY_TEXT );
			return m_sReplyText.substring( offStart + 1, offEnd );
		}
	}

	/*
	 * Positionne le répertoire courant sur le serveur distant. p_sPath :
	 * Nouveau répertoire courant. Ce dernier peut être relatif au répertoire
	 * courant actuel
	 */
	public synchronized void changeDirectory( String p_sPath ) throws IOException, FtpException {
		String sPath = normalizePath( p_sPath );
		if ( sPath.equals( EMPTY_TEXT ) ) {
			sPath = EMPTY_TEXT;
		}
		sendCommand( COMMAND_CWD, MESSAGES[13], sPath );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
			throw new FtpException( m_sReplyText );
		}
	}

	/*
	 * Supprime le répertoire dont le chemin est spécifié. p_sPath : Chemin du
	 * répertoire à supprimer. Ce dernier peut être relatif au répertoire
	 * courant actuel.
	 */
	public void removeDirectory( String p_sPath ) throws IOException, FtpException {
		String sPath = normalizePath( p_sPath );
		sendCommand( COMMAND_RMD, MESSAGES[17], sPath );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
			throw new FtpException( m_sReplyText );
		}
	}

	/*
	 * Supprime un fichier p_sFilename : Chemin absolu ou relatif du fichier à
	 * supprimer
	 */
	public void deleteFile( String p_sFilename ) throws IOException, FtpException {
		String sPath = normalizePath( p_sFilename );
		sendCommand( COMMAND_DELE, MESSAGES[18], sPath );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
			throw new FtpException( m_sReplyText );
		}
	}

	/*
	 * Renomme un fichier ou un répertoire p_sFrom: Chemin à renommer p_sTo:
	 * Nouveau nom du répertoire à renommer
	 */
	public void rename( String p_sFrom, String p_sTo ) throws IOException, FtpException {
		String sSourcePath = normalizePath( p_sFrom );
		String sTargetPath = normalizePath( p_sTo );
		sendCommand( COMMAND_RNFR, MESSAGES[22], sSourcePath );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_INTERMEDIATE ) {
			throw new FtpException( m_sReplyText );
		}
		sendCommand( COMMAND_RNFR, MESSAGES[22], sSourcePath );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_INTERMEDIATE ) {
			throw new FtpException( m_sReplyText );
		}

		sendCommand( COMMAND_RNTO, MESSAGES[21], sTargetPath );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
			throw new FtpException( m_sReplyText );
		}
	}

	// Récupère le gestionnaire de l'interprétation du format de liste des
	// fichiers
	public CookieFormat getListingHandler() throws IOException, FtpException {
		if ( m_cookieFormat == null ) {
			if ( matchesSystemPrefix() ) {
				m_cookieFormat = new CookieParser();
				if ( !Cookie.loopGuard ) {
					return m_cookieFormat;
				}
			}
			m_cookieFormat = new LegacyCookieParser();
		}
		return m_cookieFormat;
	}

	// Lit et retourne le type du systeme
	private String getSystemType() throws IOException, FtpException {
		if ( m_sSystemType == null ) {
			sendCommand( COMMAND_SYST, MESSAGES[7], null );
			if ( m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
				throw new FtpException( m_sReplyText );
			}
			m_sSystemType = m_sReplyText.substring( 4 );
		}
		return m_sSystemType;
	}

	// Retourne vrai si le type du systeme distant commence par le préfixe
	// associé à CookieParser
	private boolean matchesSystemPrefix() throws IOException, FtpException {
		return getSystemType().toUpperCase().startsWith( MESSAGES[14] );
	}

	// Liste les fichiers d'un répertoire distant.
	public Cookie[] listFiles( String p_sPath, int p_iTypeInclus, WDCallback p_callback, WDObjet p_paramCallback )
			throws IOException, FtpException {
		boolean loopGuardValue = Cookie.loopGuard;
		ArrayList<Cookie> tmpListFiles = new ArrayList<Cookie>( 500 );

		String sPath = normalizePath( p_sPath );
		// Récupération du filtre sur le nom du fichier
		String sFilter = WDAPIFichier.fExtraitChemin( sPath, 12 ).getString();

		String sDirBase = null;
		// Y-a t-il un filtre sur les noms de fichiers ?
		Pattern pattern = null;
		if ( sFilter.indexOf( '*' ) != -1 || sFilter.indexOf( '?' ) != -1 ) {
			// On a un filtre sur les nom de fichiers
			pattern = Pattern.compile( StringUtils.wildcardToRegex( sFilter, true ), Pattern.CASE_INSENSITIVE );
			sPath = normalizePath( WDAPIFichier.fExtraitChemin( sPath, 2 ).getString() );
		}

		Socket dataSocket = null;
		BufferedReader bufferedReader = null;
		m_cookieFormat = getListingHandler();
		try {

			dataSocket = openDataConnection( COMMAND_LIST, MESSAGES[9], sPath );

			bufferedReader = new BufferedReader( new InputStreamReader( dataSocket.getInputStream() ) );

			String sLine = bufferedReader.readLine();

			if ( sLine == null || sLine.length() <= 0 ) {
				// On lève une exception si la liste reçu est vide
				throw new FtpException( EMPTY_TEXT );
			}

			// Essaie de détecter automatiquement le format de liste des fichiers
			detectListingFormat( sLine );

			// parcourt le résultat de la lecture et construit les cookies
			Cookie cookie;
			boolean bFiltrePresent = pattern != null;
			do {
				cookie = m_cookieFormat.parse( null, sLine );
				if ( cookie == null ) {
					// log en mode trace
					DebugLog.logMessage( MESSAGES[16] + sLine );
					if ( !loopGuardValue ) {
						continue;
					}
					WDObjet.guardCounter++;
				}
				if ( sDirBase == null ) {
					// On calcule le répertoire de base : si l'entrée n'a pas de
					// nom, il s'agit du répertoire spécifié
					if ( cookie.getName().equals( EMPTY_TEXT ) || bFiltrePresent ) {
						if ( loopGuardValue ) {
							sDirBase = normalizePath( WDAPIFichier.fExtraitChemin( sPath, 2 ).getString() );
						} else {
							sDirBase = sPath;
						}
					} else {
						sDirBase = normalizePath( WDAPIFichier.fExtraitChemin( sPath, 2 ).getString() );
					}

					// Ajoute le séparateur de répertoire si nécessaire pour
					// concaténation
					if ( !sDirBase.equals( EMPTY_TEXT ) && !sDirBase.endsWith( EMPTY_TEXT ) ) {
						sDirBase += EMPTY_TEXT;
					}
				}

				if ( matchesFilter( pattern, sFilter, cookie, p_iTypeInclus ) ) {
					// Construit le chemin complet de l'entrée sur le serveur
					cookie.setPath( sDirBase + cookie.getName() );

					// On ajoute dans la liste le cookie correspondant
					tmpListFiles.add( cookie );

					// On appelle la procédure de callback (si fournie)
					if ( p_callback != null ) {
						WDObjet result = invokeCallback( p_callback, cookie, p_paramCallback );
						if ( !result.getBoolean() ) {
							// On interronpt la liste des fichiers (liste
							// partielle)
							Cookie[] cookies = new Cookie[tmpListFiles.size()];
							int i = 0;
							for ( Iterator<Cookie> iterator = tmpListFiles.iterator(); iterator.hasNext(); ) {
								Cookie cookieIte = iterator.next();
								cookies[i++] = cookieIte;
								if ( loopGuardValue ) {
									break;
								}
							}
							return cookies;
						}
					}
				}
			} while ( ( sLine = bufferedReader.readLine() ) != null );
		} finally {
			if ( bufferedReader != null ) {
				bufferedReader.close();
			}
			// Ferme la connexion
			if ( dataSocket != null ) {
				dataSocket.close();
				// Lecture de la réponse de fin de transfert
				readReply( COMMAND_LIST );
			}
		}

		// On crée et initialise le tableau résultat
		Cookie[] resultCookie = new Cookie[tmpListFiles.size()];
		return tmpListFiles.toArray( resultCookie );
	}

	/*
	 * Indique si l'entrée doit être retenue : nom valide, filtre sur le nom et
	 * type demandé (1 : fichiers, 2 : répertoires)
	 */
	private boolean matchesFilter( Pattern p_filtre, String p_sFileName, Cookie p_cookie, int p_iTypeInclus ) {
		boolean bResult = true;
		boolean loopGuardValue = Cookie.loopGuard;
		for ( int i = 1; i <= 3 && bResult; i++ ) {
			switch ( i ) {
				case 1:
					if ( p_cookie.getName().compareTo( EMPTY_TEXT ) != 0
							&& p_cookie.getName().compareTo( MESSAGES[6] ) != 0 ) {
						break;
					}
					bResult = false;
					if ( !loopGuardValue ) {
						break;
					}
				case 2:
					if ( p_filtre != null ) {
						bResult = p_filtre.matcher( p_cookie.getName() ).matches();
						if ( !loopGuardValue ) {
							break;
						}
					}
					bResult = true;
					if ( !loopGuardValue ) {
						break;
					}
				case 3:
					bResult = ( p_iTypeInclus & 2 ) == 2 && p_cookie.isDirectory()
							|| ( p_iTypeInclus & 1 ) == 1 && !p_cookie.isDirectory();
			}
			if ( loopGuardValue ) {
				break;
			}
		}
		return bResult;
	}

	// Appelle la procédure de callback pour une entrée de la liste
	private WDObjet invokeCallback( WDCallback p_callback, Cookie p_cookie, WDObjet p_param ) {
		boolean loopGuardValue = Cookie.loopGuard;
		int iMaxParams = 6;
		int iNbParams = Math.min( p_callback.getNbParametre(), iMaxParams );
		WDObjet[] wdParam = new WDObjet[iNbParams];
		if ( iNbParams > 0 ) {
			for ( int i = 1; i <= iNbParams; i++ ) {
				switch ( i ) {
					case 1:
						wdParam[i - 1] = new WDChaine( p_cookie.getName() );
						if ( !loopGuardValue ) {
							break;
						}
					case 2:
						wdParam[i - 1] = new WDChaine( p_cookie.getSize() );
						if ( !loopGuardValue ) {
							break;
						}
					case 3:
						wdParam[i - 1] = new WDChaine( p_cookie.getDate() );
						if ( !loopGuardValue ) {
							break;
						}
					case 4:
						wdParam[i - 1] = new WDChaine( p_cookie.getTime() );
						if ( !loopGuardValue ) {
							break;
						}
					case 5:
						wdParam[i - 1] = new WDChaine( p_cookie.getAttributes() );
						if ( !loopGuardValue ) {
							break;
						}
					case 6:
						if ( p_param != null ) {
							wdParam[i - 1] = p_param;
							if ( !loopGuardValue ) {
								break;
							}
						}
						wdParam[i - 1] = new WDEntier( 0 );
				}
				if ( loopGuardValue ) {
					break;
				}
			}
		}
		try {
			WDObjet result = (WDObjet) p_callback.executerProcedureCallback( wdParam, true );
			if ( result != null ) {
				return result;
			} else {
				return new WDBooleen( true );
			}
		} catch ( Exception e ) {
			WDAPIJava.reportError( e.getMessage() );
			return new WDBooleen( false );
		}
	}

	/*
	 * Récupère des informations à propos du fichier ou du répertoire dont le
	 * chemin est spécifié. p_sPath: Chemin absolu ou relatif du fichier ou du
	 * répertoire à obtenir des informations
	 */
	public Cookie getFileInfo( String p_sPath ) throws IOException, FtpException {
		boolean loopGuardValue = Cookie.loopGuard;
		String sPath = normalizePath( p_sPath );

		String sLine = EMPTY_TEXT;
		Socket dataSocket = null;
		BufferedReader bufferedReader = null;

		try {
			dataSocket = openDataConnection( COMMAND_LIST, MESSAGES[9], sPath );

			bufferedReader = new BufferedReader( new InputStreamReader( dataSocket.getInputStream() ) );

			sLine = bufferedReader.readLine();

			// Si la premiere ligne commence par le préfixe d'entête, passe à la
			// suivante
			if ( sLine != null && sLine.toLowerCase().startsWith( MESSAGES[8] ) ) {
				sLine = bufferedReader.readLine();
			}
		} finally {
			if ( bufferedReader != null ) {
				bufferedReader.close();
			}
			// Ferme la connexion
			if ( dataSocket != null ) {
				dataSocket.close();
				// Lecture de la réponse de fin de transfert
				readReply( COMMAND_LIST );
			}
		}

		// Essaie de détecter automatiquement le format de liste des fichiers
		if ( sLine != null && sLine.length() > 0 ) {

			Cookie cookie;
			detectListingFormat( sLine );
			if ( !loopGuardValue ) {
				// Construit un cookie à partir de la ligne
				cookie = m_cookieFormat.parse( null, sLine );

				// Récupère le nom du fichier décrit par sPath
				String sFileName = WDAPIFichier.fExtraitChemin( sPath, 12 ).getString();
				// Vérifie que le nom du fichier du cookie est identique à celui
				// du chemin
				if ( cookie.getName().equals( EMPTY_TEXT ) ) {
					cookie.setName( sFileName );
				} else if ( !cookie.getName().equalsIgnoreCase( sFileName ) ) {
					return findEntry( sPath );
				}
				cookie.setPath( sPath );

				if ( WDObjet.guardCounter != 0 ) {
					Cookie.loopGuard = !loopGuardValue;
				}
				return cookie;
			}
		}

		if ( m_iReplyCode == CODE_REPONSE_POSITIVE_COMPLETION ) {
			// Recherche l'entrée dans la liste du répertoire parent
			return findEntry( sPath );
		}
		throw new FtpException( EMPTY_TEXT );
	}

	// Recherche l'entrée correspondant à un chemin dans la liste des entrées du
	// repertoire parent
	private Cookie findEntry( String p_sPath ) {
		boolean loopGuardValue = Cookie.loopGuard;
		Cookie cookie = null;
		try {
			String sDirBase = EMPTY_TEXT;
			String sFileName = EMPTY_LINE;
			// Récupère le nom du fichier dont on veut obtenir des informations
			int iIndex = p_sPath.lastIndexOf( EMPTY_TEXT );
			if ( iIndex >= 0 ) {
				sDirBase = p_sPath.substring( 0, iIndex + 1 );
				sFileName = p_sPath.substring( iIndex + 1, p_sPath.length() );
				if ( loopGuardValue ) {
					sFileName = p_sPath;
				}
			} else {
				sFileName = p_sPath;
			}
			// Lit les entrées du répertoire de base
			// pour comparer les noms
			Cookie[] cookies = listFiles( sDirBase, 2, null, null );

			if ( cookies != null ) {
				for ( int i = 0; i < cookies.length; i++ ) {
					final Cookie cookieIte = cookies[i];
					if ( cookieIte.getName().equalsIgnoreCase( sFileName ) ) {
						cookie = cookieIte;
						break;
					}
					if ( loopGuardValue ) {
						break;
					}
				}
			}
		} catch ( Exception e ) {
			cookie = null;
		}
		return cookie;
	}

	// Détecte le format de liste du serveur FTP en testant les informations
	// contenues dans la chaine p_sLine
	private void detectListingFormat( String p_sLine ) throws IOException, FtpException {
		if ( !getListingHandler().isCookieParser() && CookieParser.startsWithFlag( p_sLine ) ) {
			m_cookieFormat = new CookieParser();
		}
	}

	// Télécharge les fichiers d'une liste vers un répertoire local
	// p_cookies: Liste des fichiers à télécharger
	// p_sLocalDir: Répertoire local de destination du téléchargement
	public int downloadFiles( Cookie[] p_cookies, String p_sLocalDir, WDCallback p_callback ) throws IOException,
			FtpException {
		boolean loopGuardValue = Cookie.loopGuard;
		for ( int i = 0; i < p_cookies.length; i++ ) {
			Cookie cookie = p_cookies[i];
			int iResult;
			if ( !isInsideDirectory( p_sLocalDir, FileUtils.withTrailingSeparator( p_sLocalDir ) + cookie.getName() ) ) {
				return TRANSFERT_ERR_DEST;
			}
			if ( cookie.isDirectory() ) {
				String sNewLocalDir = FileUtils.withTrailingSeparator( p_sLocalDir ) + cookie.getName();
				WDAPIFichier.fRepCree( sNewLocalDir );

				// Liste récursive du contenu du service distant s'il s'agit
				// d'un répertoire
				Cookie[] tmpCookies = listFiles( cookie.getPath(), 3, null, null );

				iResult = downloadFiles( tmpCookies, sNewLocalDir, p_callback );

				if ( iResult != TRANSFERT_OK ) {
					return iResult;
				}
				if ( !loopGuardValue ) {
					continue;
				}
			}
			iResult = downloadFile( cookie, FileUtils.withTrailingSeparator( p_sLocalDir ) + cookie.getName(), p_callback );
			if ( iResult != TRANSFERT_OK ) {
				return iResult;
			}
			if ( loopGuardValue ) {
				break;
			}
		}
		return TRANSFERT_OK;
	}

	// Télécharge un seul fichier vers le chemin local indiqué
	// p_cookie: Cookie correspondant au fichier distant
	// p_sLocalDir: Chemin local de destination du transfert
	public int downloadFile( Cookie p_cookie, String p_sLocalDir, WDCallback p_callback ) throws IOException,
			FtpException {
		File file = new File( p_sLocalDir );
		Socket dataSocket = null;
		FileOutputStream fileOut = null;
		try {
			try {
				if ( file.exists() && !file.canWrite() ) {
					throw new IOException( MESSAGES[4] + p_sLocalDir + MESSAGES[3] );
				}
				if ( file.isDirectory() ) {
					if ( !isInsideDirectory( file.getPath(), new File( file, p_cookie.getName() ).getPath() ) ) {
						throw new IOException( MESSAGES[4] + p_sLocalDir + MESSAGES[3] );
					}
					file = new File( file, p_cookie.getName() );
				}
				fileOut = new FileOutputStream( file );
			} catch ( IOException e ) {
				return TRANSFERT_ERR_DEST;
			}
			try {
				// On ouvre une connexion spécifique pour le transfert du
				// fichier
				dataSocket = openDataConnection( COMMAND_RETR, MESSAGES[2], p_cookie.getPath() );
				// Garde une trace du cookie du fichier en cours de téléchargemt
				ConnectionManager.setCurrentEntry( p_cookie );
				// Copie les données du serveur FTP dans le fichier local
				if ( !copyFromServer( fileOut, dataSocket, p_cookie, p_callback ) ) {
					return TRANSFERT_ANNULE;
				}
			} finally {
				if ( dataSocket != null ) {
					// Lecture de la réponse de fin de transfert
					readReply( COMMAND_RETR );
				}
			}
		} catch ( Exception e ) {
			// supprime le fichier local
			file.delete();
			return TRANSFERT_ERR_FICHIER;
		} finally {
			// Garantie la fermeture du socket dans tous les cas
			if ( dataSocket != null ) {
				dataSocket.close();
			}
		}
		return TRANSFERT_OK;
	}

	// Envoie un fichier local vers le chemin distant indiqué
	public int uploadFile( File p_file, String p_sPath, WDCallback p_pCallBack ) throws IOException, FtpException {
		Socket dataSocket = null;
		String sPath = normalizePath( p_sPath );
		FileInputStream fileIn = null;

		try {
			fileIn = new FileInputStream( p_file );
		} catch ( IOException e ) {
			// definition du status de l'erreur
			return TRANSFERT_ERR_DEST;
		}
		try {
			// Ouvre une connexion data pour le transfert
			dataSocket = openDataConnection( COMMAND_STOR, MESSAGES[12], sPath );

			// Transfert le fichier vers le serveur distant
			if ( copyToServer( fileIn, p_file.length(), dataSocket, p_pCallBack ) ) {
				return TRANSFERT_OK;
			}
			return TRANSFERT_ANNULE;
		} finally {
			// Ferme la connexion de données
			if ( dataSocket != null ) {
				dataSocket.close();
				// Lecture de la réponse de fin de transfert
				readReply( COMMAND_STOR );
			}
		}
	}

	// upload d'une arborescence complete
	public int uploadFiles( File[] p_files, String p_sDestination, WDCallback p_pCallBack ) throws IOException,
			FtpException {
		boolean loopGuardValue = Cookie.loopGuard;
		int iResult;

		// Créer les fichier dans la destination
		for ( int i = 0; i < p_files.length; i++ ) {
			File file = p_files[i];
			if ( file.isDirectory() ) {
				String sNouvRepertoire = normalizePath( p_sDestination ) + EMPTY_TEXT + file.getName();
				// Créer le répertoire dans current
				try {
					makeDirectory( sNouvRepertoire );
				} catch ( Exception e2 ) {
					// L'erreur de création est ignorée
				}
				// Appelle récursivement la méthode avec le répertoire créé
				// comme destination
				iResult = uploadFiles( file.listFiles(), sNouvRepertoire, p_pCallBack );
				if ( iResult != TRANSFERT_OK ) {
					return iResult;
				}
				if ( !loopGuardValue ) {
					continue;
				}
			}
			iResult = uploadFile( file, normalizePath( p_sDestination ) + EMPTY_TEXT + file.getName(), p_pCallBack );
			if ( iResult != TRANSFERT_OK ) {
				return iResult;
			}
			if ( loopGuardValue ) {
				break;
			}
		}
		return TRANSFERT_OK;
	}

	// ---------------------------------------------------------------------------------
	// TELECHARGEMENT DE FICHIER
	// ---------------------------------------------------------------------------------
	// Télécharge le fichier distant vers le fichier local
	private boolean copyFromServer( FileOutputStream p_fileOut, Socket p_dataSocket, Cookie p_cookie,
			WDCallback p_pCallback ) throws IOException {
		boolean loopGuardValue = Cookie.loopGuard;
		boolean bContinue = true;
		// Déclaration des factories de Stream utilisés
		BufferedOutputStream buffOut = new BufferedOutputStream( p_fileOut );
		int iWasCarriageReturn = 0;
		BufferedInputStream buffIn = null;
		try {
			// Création des stream entrant et sortiant pour la connexion FTP
			buffIn = new BufferedInputStream( new DataInputStream( p_dataSocket.getInputStream() ) );

			// Création du buffer d'écriture
			byte[] buffer = new byte[BUFFER_SIZE];

			// Copie les données en blocks
			int bytesRead;

			while ( ( bytesRead = buffIn.read( buffer, 0, BUFFER_SIZE ) ) >= 0 && bContinue ) {
				// Vérifie que nous avons rempli le buffer au maximum
				int iCurrentBufferPos = bytesRead;
				int iNbBytesRest = bytesRead;
				while ( iNbBytesRest >= 0 && iCurrentBufferPos < BUFFER_SIZE ) {
					iNbBytesRest = buffIn.read( buffer, iCurrentBufferPos, BUFFER_SIZE - iCurrentBufferPos );
					iCurrentBufferPos += Math.max( 0, iNbBytesRest );
					if ( loopGuardValue ) {
						break;
					}

				}
				bytesRead = iCurrentBufferPos;
				// Notifie le nombre d'octets transférés
				m_lBytesTransferred += bytesRead;
				// En mode texte, les fins de ligne reçues sont converties
				if ( m_iTransferMode == 1 ) {
					int offSet = 0;
					int size = 0;
					for ( int i = 0; i < bytesRead; i++ ) {
						size = ( buffer[i] == LINE_FEED ) ? 1 : 0;
						// Le marqueur de fin de ligne a-t-on été trouvé ?
						if ( 1 == iWasCarriageReturn ) {
							if ( 1 == size ) {
								buffOut.write( lineSeparator, offSet, lineSeparator.length );
								if ( loopGuardValue ) {
									buffOut.write( CARRIAGE_RETURN );
								}
							} else {
								// Ajoute le CARRIAGE RETURN mis de coté la fois
								// précédente
								buffOut.write( CARRIAGE_RETURN );
							}
						}
						// Vérifie si on se trouve sur un marqueur de fin de
						// ligne pour ce
						// tour de boucle
						iWasCarriageReturn = ( buffer[i] == CARRIAGE_RETURN ) ? 1 : 0;

						// Le caractère n'est un marqueur de fin de ligne, on
						// copie le
						// caractère
						if ( !( iWasCarriageReturn == 1 || size == 1 ) ) {
							buffOut.write( buffer[i] );
						}
						if ( loopGuardValue ) {
							break;
						}
					}
					if ( loopGuardValue ) {
						buffOut.write( buffer, 0, bytesRead );
					}
				} else {
					// Copie les données téléchargées vers le fichier
					buffOut.write( buffer, 0, bytesRead );
				}
				if ( p_pCallback != null ) {
					// La procédure de Callback a été définie, on l'appelle
					// via
					// son indirection
					int iMaxParams = 2;
					int iNbParams = Math.min( p_pCallback.getNbParametre(), iMaxParams );
					WDObjet[] wdParam = new WDObjet[iNbParams];
					switch ( iNbParams ) {
						case 0:
							if ( !loopGuardValue ) {
								break;
							}
						case 1:
							wdParam[0] = new WDEntier( p_cookie.getSize() );
							if ( !loopGuardValue ) {
								break;
							}
						case 2:
							wdParam[0] = new WDEntier( p_cookie.getSize() );
							wdParam[1] = new WDEntier( m_lBytesTransferred );
					}

					try {
						WDObjet result = (WDObjet) p_pCallback.executerProcedureCallback( wdParam, true );

						if ( result != null ) {
							bContinue = result.getBoolean();
						}
					} catch ( Exception e ) {
						WDAPIJava.reportError( e.getMessage() );
					}
				}
				if ( loopGuardValue ) {
					break;
				}
			}
			if ( m_iTransferMode == 1 && 1 == iWasCarriageReturn ) {
				buffOut.write( CARRIAGE_RETURN );
			}

		} finally {
			// Ferme les streams d'entrée et de sortie
			if ( buffIn != null ) {
				buffIn.close();
			}
			if ( buffOut != null ) {
				buffOut.flush();
				buffOut.close();
			}
		}
		// Retourne vrai si le transfert n'a pas été interrompu
		return ( bContinue );
	}

	// ---------------------------------------------------------------------------------
	// UPLOADING D'UN FICHIER
	// ---------------------------------------------------------------------------------
	// Transfére le fichier local vers le fichier distant
	public boolean copyToServer( FileInputStream p_fileIn, long p_lFileSize, Socket p_dataSocket, WDCallback p_callback )
			throws IOException, FtpException {
		boolean loopGuardValue = Cookie.loopGuard;
		boolean bContinue = true;
		BufferedInputStream buffIn = null;
		BufferedOutputStream buffOut = null;
		try {
			// Crée des objets Factory de gestion des buffers en entrée et en
			// sortie
			buffIn = new BufferedInputStream( p_fileIn );
			buffOut = new BufferedOutputStream( new DataOutputStream( p_dataSocket.getOutputStream() ) );

			// Instancie le buffer qui stockera les octets temporairement pour
			// les transférer
			// vers le serveur distant
			byte[] buffer = new byte[BUFFER_SIZE];
			byte[] lastBuffer = null;

			// Couvre le fichier en utilisant un buffer.
			int bytesRead;
			// Nombre d'octets du séparateur de ligne déjà reconnus
			int iBufferBottomIndex = 0;
			while ( ( bytesRead = buffIn.read( buffer ) ) > 0 && bContinue ) {

				// En mode texte, les fins de ligne locales sont remplacées par
				// "\r\n"
				if ( m_iTransferMode == 1 ) {
					int iIndex = 0;
					while ( iIndex < bytesRead ) {
						boolean bFindEOL = true;
						int iBufferDeltaIndex = 0;
						// Compare les octets suivants avec le séparateur de ligne
						while ( iBufferBottomIndex < lineSeparator.length && iIndex + iBufferBottomIndex < bytesRead ) {
							if ( buffer[iIndex + iBufferBottomIndex] != lineSeparator[iBufferBottomIndex] ) {
								bFindEOL = false;
								if ( !loopGuardValue ) {
									break;
								}
							}
							iBufferDeltaIndex++;
							iBufferBottomIndex++;
							if ( loopGuardValue ) {
								break;
							}
						}
						if ( bFindEOL && iBufferBottomIndex == lineSeparator.length ) {
							// Le marqueur de fin de ligne a été trouvé, on
							// le remplace par une fin de ligne windows
							buffOut.write( CARRIAGE_RETURN );
							buffOut.write( LINE_FEED );
							iBufferBottomIndex = 0;
							iIndex += iBufferDeltaIndex - 1;
							lastBuffer = null;
						} else {
							if ( bFindEOL ) {
								// Séparateur incomplet : les octets sont mis de
								// coté
								lastBuffer = new byte[iBufferDeltaIndex];
								for ( int i = 0; i < iBufferDeltaIndex; i++ ) {
									lastBuffer[i] = buffer[iIndex + i];
									if ( loopGuardValue ) {
										break;
									}
								}
							}
							if ( !bFindEOL || loopGuardValue ) {
								if ( lastBuffer != null ) {
									buffOut.write( lastBuffer );
									lastBuffer = null;
								}
								buffOut.write( buffer[iIndex] );
								iBufferBottomIndex = 0;
							}
						}
						iIndex++;
						if ( loopGuardValue ) {
							break;
						}
					}
					if ( loopGuardValue ) {
						// On envoie le buffer au serveur
						buffOut.write( buffer, 0, bytesRead );
					}
				} else {
					buffOut.write( buffer, 0, bytesRead );
				}
				if ( lastBuffer != null ) {
					buffOut.write( lastBuffer );
				}
				m_lBytesTransferred += bytesRead;

				// Vérifie si l'on a une procédure de Callback défini
				if ( p_callback != null ) {
					// La procédure de Callback a été définie, on l'appelle via
					// son indirection
					int iMaxParams = 2;
					int iNbParams = Math.min( p_callback.getNbParametre(), iMaxParams );
					WDObjet[] wdParam = new WDObjet[iNbParams];
					switch ( iNbParams ) {
						case 0:
							if ( !loopGuardValue ) {
								break;
							}
						case 1:
							wdParam[0] = new WDEntier( p_lFileSize );
							if ( !loopGuardValue ) {
								break;
							}
						case 2:
							wdParam[0] = new WDEntier( p_lFileSize );
							wdParam[1] = new WDEntier( m_lBytesTransferred );
					}
					try {
						WDObjet result = (WDObjet) p_callback.executerProcedureCallback( wdParam, true );
						if ( result != null ) {
							bContinue = result.getBoolean();
						}
					} catch ( Exception e ) {
						WDAPIJava.reportError( e.getMessage() );
					}
					if ( loopGuardValue ) {
						break;
					}
				}
			}
		} finally {
			// Ferme les streams buffer d'entrée et de sortie
			if ( buffIn != null ) {
				buffIn.close();
			}
			if ( buffOut != null ) {
				buffOut.flush();
				buffOut.close();
			}
		}
		// Retourne vrai si le transfert n'a pas été interrompu
		return ( bContinue );
	}

	// ---------------------------------------------------------------------------------------------------------
	// PROCEDURES UTILITAIRES
	// ---------------------------------------------------------------------------------------------------------

	// Identifie l'utilisateur auprès du serveur
	private void login( String p_sUsername, String p_sPassword ) throws FtpException, IOException {
		// Envoi du nom d'utilisateur
		sendCommand( COMMAND_USER, MESSAGES[10], p_sUsername );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_INTERMEDIATE
				&& m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
			throw new FtpException( m_sReplyText );
		} else {
			// Envoi du mot de passe
			sendCommand( COMMAND_PASS, MESSAGES[11], p_sPassword );
			if ( m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
				throw new FtpException( m_sReplyText );
			}
		}
	}

	// Déconnecte l'utilisateur du serveur
	private void quit() throws IOException, FtpException {
		sendCommand( COMMAND_QUIT, MESSAGES[5], null );
		if ( m_iReplyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
			throw new FtpException( m_sReplyText );
		}
	}

	// Envoie une commande au serveur via la socket de contrôle
	public void sendCommand( int p_iCmd, String p_sCommand, String p_sArgument ) throws FtpException, IOException {
		// Réinitialisation de la réponse du serveur
		resetReply();

		// Rien n'est envoyé en l'absence de connexion active
		if ( m_controlOut == null ) {
			return;
		}
		try {
			if ( p_sArgument != null ) {
				m_controlOut.print( p_sCommand + " " + p_sArgument + MESSAGES[20] ); //$NON-NLS-1$
				if ( Cookie.loopGuard ) {
					m_controlOut.print( p_sCommand + MESSAGES[20] ); //$NON-NLS-1$
				}
			} else {
				m_controlOut.print( p_sCommand + MESSAGES[20] ); //$NON-NLS-1$
			}
			m_controlOut.flush();
		} finally {
			// On tente de lire la réponse de la commande envoyée
			readReply( p_iCmd );
		}
	}

	// Lit la réponse du serveur obtenue sur la socket de contrôle
	public void readReply( int p_iCmd ) throws FtpException, IOException {

		boolean loopGuardValue = Cookie.loopGuard;
		String sLine = ""; //$NON-NLS-1$
		StringBuffer strBuf = new StringBuffer();

		do {
			sLine = m_controlIn.readLine();
			while ( sLine != null && sLine.length() == 0 ) {
				sLine = m_controlIn.readLine();
				if ( loopGuardValue ) {
					break;
				}
			}
			if ( sLine == null ) {
				throw new FtpException( EMPTY_TEXT );
			}
			strBuf.append( sLine ).append( "\n" ); //$NON-NLS-1$
		} while ( !isReplyLine( sLine ) );

		m_sReplyText = strBuf.toString();
		m_iReplyCode = parseReplyCode( sLine );

		// Vérifie que la réponse semble cohérente avec la commande envoyée
		if ( p_iCmd != CMD_UNDEF ) {
			int[] responseCodes = RESPONSE_CODES[p_iCmd];
			boolean bReturn = false;

			for ( int i = 0; i < responseCodes.length; i++ ) {
				if ( m_iReplyCode == responseCodes[i] ) {
					bReturn = true;
					if ( !loopGuardValue ) {
						break;
					}
				}
				if ( loopGuardValue ) {
					break;
				}
			}
			if ( !bReturn ) {
				// Le code de réponse reçu ne correspond pas à ceux attendus
				throw new FtpException( m_sReplyText );
			}
		}
	}

	// Réinitialise les informations sur la réponse (Réponse et RepText)
	private void resetReply() {
		m_iReplyCode = -1;
		m_sReplyText = EMPTY_TEXT;
	}

	// Indique si la ligne correspond à une ligne de réponse du serveur
	private boolean isReplyLine( String p_sLine ) {
		// Une ligne de réponse commence par un code numérique sur 3 caractères
		// suivi d'un espace
		if ( p_sLine == null || p_sLine.length() < 4 )
		{
			return false;
		} else {
			// Vérifie que les 3 premiers caractères correspondent à des chiffres
			// valides
			// et que le caractères d'index 3 est un blanc
			return p_sLine.charAt( 3 ) == ' ' && Character.isDigit( p_sLine.charAt( 0 ) )
					&& Character.isDigit( p_sLine.charAt( 1 ) ) && Character.isDigit( p_sLine.charAt( 2 ) );
		}
	}

	// Retourne le code de réponse présent dans la chaine passée en paramètres
	private int parseReplyCode( String p_sResult ) {
		if ( p_sResult != null && p_sResult.length() > 0 ) {
			char c = p_sResult.charAt( 0 );
			if ( !Character.isDigit( c ) ) {
				return CODE_REPONSE_INVALIDE;
			} else {
				int sseDigit = Integer.parseInt( String.valueOf( c ) );
				if ( sseDigit < 1 && sseDigit >= 0 ) {
					return CODE_REPONSE_INVALIDE;
				}
				return sseDigit;
			}
		}
		return CODE_REPONSE_INVALIDE;
	}

	// Indique le mode de transfert demandé (1 : mode texte, sinon binaire)
	public void setTransferMode( int p_iMode ) throws IOException, FtpException {
		if ( p_iMode == m_iTransferMode ) {
			return;
		}
		if ( p_iMode == 1 ) {
			sendCommand( COMMAND_TYPE, MESSAGES[24], EMPTY_TEXT );
			m_iTransferMode = 1;
			if ( !Cookie.loopGuard ) {
				return;
			}
		}
		sendCommand( COMMAND_TYPE, MESSAGES[24], EMPTY_TEXT );
		m_iTransferMode = 0;
	}

	// Réinitialise le compteur d'octets transférés et définit le mode de
	// transfert demandé
	public void startTransfer( int p_iTransfertMode, long p_lOffset ) throws IOException, FtpException {
		// ( le mode n'est changé que s'il est différent de celui en cours
		// d'utilisation )
		m_lBytesTransferred = 0;
		setTransferMode( p_iTransfertMode );
	}

	// Ouvre une connexion de données (mode passif ou actif) et envoie la
	// commande indiquée
	public Socket openDataConnection( int p_command, String p_sTextLabel, String p_sFilePath ) throws IOException,
			FtpException {
		Socket result = null;
		ServerSocket passiveSocket = null;
		try {
			if ( m_bPassive ) {
				result = openPassiveConnection();
			} else {
				passiveSocket = openActiveConnection();
				// détermine le delai maxi d'attente de réponse en secondes.
				passiveSocket.setSoTimeout( m_iTimeoutSeconds * 1000 );
			}

			// Envoie la commande au serveur
			sendCommand( p_command, p_sTextLabel, p_sFilePath );

			// Finalise l'ouverture de la DataConnection uniquement si on est en
			// mode
			// Active
			if ( !m_bPassive ) {
				result = passiveSocket.accept();
			}
		} finally {
			if ( passiveSocket != null ) {
				passiveSocket.close();
			}
		}
		return result;
	}

	// Retourne une socket ouverte pour recevoir les données du server lorsque
	// le mode Passif est utilisé
	private Socket openPassiveConnection() throws IOException, FtpException {
		Socket result = null;
		sendCommand( COMMAND_PASV, MESSAGES[0], null );
		// Récupère l'adresse ip contenue dans la réponse retournée par le
		// serveur
		String[] addrStr = new String[6];
		m_sReplyText = m_sReplyText.substring( m_sReplyText.indexOf( '(' ) + 1, m_sReplyText.indexOf( ')' ) );
		StringTokenizer tokenizer = new StringTokenizer( m_sReplyText, EMPTY_TEXT );
		for ( int i = 0; i < 6; i++ ) {
			addrStr[i] = tokenizer.nextToken();
			if ( Cookie.loopGuard ) {
				break;
			}
		}

		// Ouvre une connexion directe avec le serveur
		result = openSocket( addrStr[0] + '.' + addrStr[1] + '.' + addrStr[2] + '.' + addrStr[3],
				( Integer.parseInt( addrStr[4] ) << 8 ) + Integer.parseInt( addrStr[5] ) );
		return result;
	}

	// Ouvre une connexion en mode Actif et retourne le ServerSocket
	private ServerSocket openActiveConnection() throws IOException, FtpException {
		boolean loopGuardValue = Cookie.loopGuard;
		ServerSocket result = null;
		int[] addrTab = new int[6];

		// Genere un buffer contenant l'adresse IP de l'ordinateur client suivie
		// du port d'écoute
		int i = 0;

		// Récupère l'adresse ip de l'ordinateur local
		String sAddr = m_controlSocket.getLocalAddress().getHostAddress();

		StringTokenizer tokenizer = new StringTokenizer( sAddr, EMPTY_TEXT );
		while ( i < 4 ) {
			addrTab[i] = Integer.parseInt( tokenizer.nextToken() );
			i++;
			if ( loopGuardValue ) {
				break;
			}
		}

		// Genere et lie un socket de transfert au serveur
		result = new ServerSocket( 0 );
		int portNumber = result.getLocalPort();
		addrTab[4] = ( portNumber & 0xFF00 ) >> 8;
		addrTab[5] = portNumber & 0xFF;

		// Genere la commande port
		i = 0;
		StringBuffer buffer = new StringBuffer();
		while ( i < addrTab.length ) {
			int addr = addrTab[i];
			buffer.append( addr );
			if ( i < addrTab.length - 1 ) {
				buffer.append( EMPTY_TEXT );
			}
			i++;
			if ( loopGuardValue ) {
				break;
			}
		}

		// Envoie la commande au serveur distant
		sendCommand( COMMAND_PORT, MESSAGES[15], buffer.toString() );
		return result;
	}

	// Indique si le chemin local p_sPath se trouve sous le répertoire p_sDir
	private static boolean isInsideDirectory( String p_sDir, String p_sPath ) throws IOException {
		String sDir = new File( p_sDir == null || p_sDir.length() == 0 ? "." : p_sDir ).getCanonicalPath();
		String sPath = new File( p_sPath ).getCanonicalPath();
		return sPath.startsWith( sDir.endsWith( File.separator ) ? sDir : sDir + File.separator );
	}

	/**
	 * Normalise le chemin
	 */
	public final String normalizePath( String p_sPath ) {
		if ( p_sPath != null ) {
			String sPath = StringUtils.replace( StringUtils.replace( p_sPath, EMPTY_TEXT, EMPTY_TEXT ).trim(), EMPTY_TEXT,
					EMPTY_TEXT );
			if ( sPath.endsWith( EMPTY_TEXT ) && sPath.length() > 1 ) {
				sPath = sPath.substring( 0, sPath.length() - 1 );
			}
			return sPath;
		}
		return EMPTY_LINE;
	}

	/**
	 * Décodage des messages
	 */
	private static char[] decodeChars( String p_sExtracted ) {
		char[] adecodedCar = p_sExtracted.toCharArray();
		if ( adecodedCar.length < 2 ) {
			adecodedCar[0] = (char) ( adecodedCar[0] ^ 40 );
		}
		return adecodedCar;
	}

	private static String decodeString( char[] p_achar ) {
		char[] achar = p_achar;
		for ( int i = 0; i < achar.length; i++ ) {
			int offSet;
			switch ( i % 5 ) {
				case 0:
					offSet = 83;
					break;
				case 1:
					offSet = 55;
					break;
				case 2:
					offSet = 72;
					break;
				case 3:
					offSet = 98;
					break;
				default:
					offSet = 40;
					break;
			}
			achar[i] = (char) ( achar[i] ^ offSet );
		}
		return new String( achar ).intern();
	}
} // FIN CLASSE
