/*
 * Drives an FTP session through an Apache Commons Net client, adding reply checking, directory
 * listing with wildcard and type filters, recursive downloads and uploads, and ASCII line-end
 * conversion with progress callbacks. Each protocol step calls the session and then checkResponse,
 * which stores the first digit of the last reply in responseCode and throws CookieException when
 * that digit is not listed for the command in expectedCodes; most public methods then also require
 * an exact reply class. connect must come first: it sets timeouts, checks the greeting, switches
 * to passive mode if asked and logs in. Listings become Cookie entries whose domain holds the full
 * remote path, which the download methods use to fetch data. initTransfer resets the static byte
 * counter shared by all instances and sets the TYPE that receiveData and sendData read to decide
 * whether to convert line ends.
 */
package fr.pcsoft.wdjava.framework.cookie;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPFile;

/**
 * One instance owns one Commons Net session, and the reply state, cached system type, list parser
 * and transfer mode belong to that session, while the two byte counters are static and shared by
 * every instance.
 */
public class FtpClient {
    /**
     * Reply classes: parseResponseCode keeps only the first digit of a reply, so responseCode is
     * compared with these values rather than with three-digit codes; for example "350 Ready for
     * RNTO" gives 3, CODE_REPONSE_POSITIVE_INTERMEDIATE.
     */
    public static final int CODE_REPONSE_POSITIVE_PRELIMINARY  = 1;

    public static final int CODE_REPONSE_POSITIVE_COMPLETION   = 2;

    public static final int CODE_REPONSE_POSITIVE_INTERMEDIATE = 3;

    public static final int CODE_REPONSE_NEGATIVE_TRANSIENT    = 4;
    public static final int CODE_REPONSE_NEGATIVE_COMPLETION   = 5;
    /**
     * parseResponseCode returns 0 for a null or empty reply, for one not starting with a digit and
     * for a leading 0.
     */
    public static final int CODE_REPONSE_INVALIDE              = 0;

    /**
     * Row indexes into expectedCodes, not protocol codes; each method passes one to checkResponse
     * to pick the reply classes it accepts.
     */
    private static final int CMD_USER  = 0;
    private static final int CMD_PASS  = 1;
    private static final int CMD_GREETING = 2;
    private static final int CMD_QUIT  = 3;
    private static final int CMD_CWD   = 4;
    private static final int CMD_PWD   = 5;
    private static final int CMD_MKD   = 6;
    private static final int CMD_RMD   = 7;
    /**
     * Shares the value 7 with CMD_RMD, so deletion and directory removal are checked against the
     * same row of expectedCodes.
     */
    private static final int CMD_DELE  = 7;
    private static final int CMD_RNFR  = 8;
    private static final int CMD_RNTO  = 9;
    private static final int CMD_PASV  = 10;
    private static final int CMD_PORT  = 11;
    private static final int CMD_LIST  = 12;
    private static final int CMD_SYST  = 13;
    private static final int CMD_TYPE  = 14;
    private static final int CMD_RETR  = 15;
    private static final int CMD_STOR  = 16;

    /**
     * Passing CMD_UNDEF to checkResponse, sendCommand or readResponse records the reply without
     * checking it; any other value must be 0 to 16, or the lookup in expectedCodes throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int CMD_UNDEF  = -1;

    /**
     * Results of the transfer methods; downloadFiles and uploadFiles stop at the first result
     * other than TRANSFERT_OK and pass it back unchanged.
     */
    public static final byte TRANSFERT_OK = 0;
    public static final byte TRANSFERT_ANNULE = 1;
    public static final byte TRANSFERT_ERR_DEST = 2;
    public static final byte TRANSFERT_ERR_FICHIER = 3;

    /**
     * receiveData fills a whole block before converting it and calling the progress callback, so
     * that callback runs once per 64000 bytes, except for the last block.
     */
    private static final int BUFFER_SIZE = 64000;

    /**
     * Static, so it is one running total for every instance; initTransfer resets it, and both copy
     * loops add the raw bytes of each block before reporting it to the progress callback.
     */
    private static long transferredBytes = 0;
    private static long totalBytes = 0;

    private final static String EMPTY_A = "";
    private final static String EMPTY_B = "";

    // codes de réponse acceptés, indexés par commande
    // (009 : la table était vide ; classes de réponse de la RFC 959, le premier chiffre du code)
    private final static int[][] expectedCodes = {
        { 2, 3 },   // CMD_USER
        { 2 },      // CMD_PASS
        { 2 },      // CMD_GREETING
        { 2 },      // CMD_QUIT
        { 2 },      // CMD_CWD
        { 2 },      // CMD_PWD
        { 2 },      // CMD_MKD
        { 2 },      // CMD_RMD, CMD_DELE
        { 3 },      // CMD_RNFR
        { 2 },      // CMD_RNTO
        { 2 },      // CMD_PASV
        { 2 },      // CMD_PORT
        { 1, 2 },   // CMD_LIST
        { 2 },      // CMD_SYST
        { 2 },      // CMD_TYPE
        { 1, 2 },   // CMD_RETR
        { 1, 2 },   // CMD_STOR
    };

    private String       host           = "";
    /**
     * Seconds; connect multiplies by 1000, so the default 20 gives connect and read timeouts of
     * 20000 ms.
     */
    private int          timeout        = 20;
    /**
     * Read only by connect, which switches the session to passive data connections before login
     * when this is true.
     */
    private boolean      passiveMode    = true;
    // la session : Apache Commons Net porte le protocole (commandes, réponses, canaux de données)
    private final Session ftp = new Session();
    /**
     * Reply class of the last checked reply (1 to 9, or 0 when it cannot be parsed), or -1 after
     * resetResponse; responseText holds the whole reply string.
     */
    private int          responseCode   = -1;
    private String       responseText   = "";
    /**
     * Filled by the first successful getSystemType call and then kept, so SYST is sent again only
     * if an earlier attempt threw.
     */
    private String       systemType     = null;
    /**
     * Created lazily by getListParser from the system type; updateListParser can replace it.
     */
    private CookieParser  listParser     = null;
    /**
     * Stays -1 until the first setTransferMode call, then holds 1 for ASCII or 0 for binary;
     * receiveData and sendData convert line ends only when it is 1.
     */
    private int          transferMode   = -1;

    // pour la conversion des fin de lignes
    private static final byte[] lineSeparator = System.getProperties().getProperty( unscrambleString( toScrambleChars( "" ) ), System.lineSeparator() ).getBytes();
    private static final byte CR_BYTE = (byte) '\r';
    private static final byte LF_BYTE = (byte) '\n';

    /**
     * Only stores the settings; nothing touches the network until connect.
     */
    public FtpClient( boolean passive, int timeout ) {
        this.passiveMode = passive;
        this.timeout = timeout;
    }

    /**
     * Returns an empty string after a class 2 reply and the stored reply text otherwise; after
     * resetResponse the code is -1, whose text "-1" does not start with "2", so the empty reply
     * text is returned.
     */
    public String getResponseText() {
        if ( String.valueOf( responseCode ).startsWith( String.valueOf( CODE_REPONSE_POSITIVE_COMPLETION ) ) == false ) {
            return responseText;
        } else {
            return EMPTY_A;
        }
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public String getHost() {
        return this.host;
    }

    public boolean isConnected() {
        return ftp.isConnected();
    }

    /**
     * Order matters: timeouts are set before the socket opens, the greeting is checked before any
     * command, and passive mode is chosen before login so that later data connections use it. A
     * null or empty login is replaced by messages[18]. Returns true on success, and every failure
     * arrives as an exception from the session or from checkResponse.
     */
    public boolean connect( String server, String login, String password, int port ) throws CookieException, IOException {
        this.host = server;
        if ( login == null || login.equals( EMPTY_A ) ) {
            login = messages[18];
        }

        ftp.setConnectTimeout( this.timeout * 1000 );
        ftp.setDefaultTimeout( this.timeout * 1000 );
        ftp.connect( server, port );
        //Connexion OK
        checkResponse( CMD_GREETING );
        if ( passiveMode ) {
            ftp.enterLocalPassiveMode();
        }

        login( login, password );

        return true;
    }

    /**
     * QUIT is tried first, and the finally block closes the socket even when quit throws; that
     * exception still reaches the caller afterwards.
     */
    public boolean disconnect() throws IOException, CookieException {
        try {
            quit();
        } finally {
            if ( ftp.isConnected() ) {
                ftp.disconnect();
            }
        }
        return true;
    }

    /**
     * The single-command methods share one pattern: normalize the path, send the command, let
     * checkResponse reject classes outside its row, then test again that the class is exactly the
     * one expected, throwing CookieException with the server's reply text otherwise.
     */
    public void changeDirectory( String path ) throws IOException, CookieException {
        path = normalizePath( path );

        ftp.cwd( path );
        checkResponse( CMD_CWD );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    /**
     * The directory string comes from the Commons Net call, and the reply check afterwards only
     * decides between returning it and throwing.
     */
    public String getCurrentDirectory() throws IOException, CookieException {
        String directory = ftp.printWorkingDirectory();
        checkResponse( CMD_PWD );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }

        return directory;
    }

    public void makeDirectory( String path ) throws IOException, CookieException {
        path = normalizePath( path );
        if ( path.equals( EMPTY_A ) ) {
            path = EMPTY_A;
        }
        ftp.mkd( path );
        checkResponse( CMD_MKD );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    public void removeDirectory( String path ) throws IOException, CookieException {
        path = normalizePath( path );
        ftp.rmd( path );
        checkResponse( CMD_RMD );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    public void deleteFile( String path ) throws IOException, CookieException {
        path = normalizePath( path );
        ftp.dele( path );
        checkResponse( CMD_DELE );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    /**
     * The server accepts RNTO only after a class 3 reply to RNFR, so each RNFR reply must be
     * intermediate before the new name is sent, and the final RNTO reply must be class 2.
     */
    public void renameFile( String oldPath, String newPath ) throws IOException, CookieException {
        oldPath = normalizePath( oldPath );
        newPath = normalizePath( newPath );

        ftp.rnfr( oldPath );
        checkResponse( CMD_RNFR );
        if ( responseCode != CODE_REPONSE_POSITIVE_INTERMEDIATE ) {
            throw new CookieException( responseText );
        }

        ftp.rnfr( oldPath );
        checkResponse( CMD_RNFR );
        if ( responseCode != CODE_REPONSE_POSITIVE_INTERMEDIATE ) {
            throw new CookieException( responseText );
        }

        ftp.rnto( newPath );
        checkResponse( CMD_RNTO );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }

    }

    /**
     * The parser depends on SYST, so the first call may send a command and throw if the server
     * rejects it; later calls return the cached parser.
     */
    public CookieParser getListParser() throws IOException, CookieException {
        if ( listParser == null ) {
            if ( isUnixSystem() ) {
                listParser = new NetscapeCookieParser();
            } else {
                listParser = new LegacyCookieParser();
            }
        }
        return listParser;
    }

    /**
     * Dropping the first four characters removes the three-digit code and the space after it, so
     * "215 UNIX Type: L8" becomes "UNIX Type: L8"; a reply shorter than four characters makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private String getSystemType() throws IOException, CookieException {
        if ( systemType == null ) {
            ftp.syst();
            checkResponse( CMD_SYST );
            if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
                throw new CookieException( responseText );
            }
            systemType = responseText.substring( 4 );
        }
        return systemType;
    }

    private boolean isUnixSystem() throws IOException, CookieException {
        // The system type is upper-cased before it is tested, as a prefix, against messages[21].
        return getSystemType().toUpperCase().startsWith( messages[21] );
    }

    /**
     * Lists a remote directory and returns the entries that pass matchesFilter, each with its
     * domain set to its full remote path. When the element taken from the path holds * or ?, it
     * becomes a case-insensitive regex and the parent path is listed instead. The optional
     * callback runs after each accepted entry, and a false result returns the entries gathered so
     * far. An empty listing throws CookieException.
     */
    public Cookie[] listFiles( String path, int filter, WDCallback callback, WDObjet callbackParam ) throws IOException, CookieException {
        ArrayList<Cookie> files = new ArrayList<Cookie>( 500 );

        path = normalizePath( path );

        // fExtraitChemin with option 12 gives the element tested for wildcards, and with option 2
        // below it gives the path that is listed in that case.
        String filePattern = WDAPIFichier.fExtraitChemin( path, 12 ).getString();
        String newPath = null;
        Pattern pattern = null;
        if ( filePattern.indexOf( '*' ) != -1 || filePattern.indexOf( '?' ) != -1 ) {
            // masque à jokers : formaterExpReg lit ses remplacements dans des chaînes cachées (vides), d'où la conversion du runtime
            pattern = Pattern.compile( fr.pcsoft.wdjava.core.charset.TextFormat.wildcardToRegex( filePattern, true ), Pattern.CASE_INSENSITIVE );
            // on parse l'arborescence
            path = normalizePath( WDAPIFichier.fExtraitChemin( path, 2 ).getString() );
        }

        FTPFile[] entries = null;
        try {
            // Commons Net lit la liste et en analyse les lignes
            entries = ftp.listFiles( path );

            // récupération du premier cookie pour avoir le path de base
            int tmp = 0;
            // newPath is worked out once, from the first entry, and then prefixed to each accepted
            // entry's path so that callers get full remote paths in the domain.
            if ( entries.length > 0 ) {
                Cookie cookie;
                do {
                    cookie = toCookie( entries[tmp] );
                    if ( newPath == null ) {
                        if ( cookie.getPath().equals( EMPTY_A ) == false && pattern == null ) {
                            // nom non vide et pas de masque : on retire le dernier élément du chemin demandé
                            newPath = normalizePath( WDAPIFichier.fExtraitChemin( path, 2 ).getString() );
                        } else {
                            newPath = path;
                        }
                        if ( newPath.equals( EMPTY_A ) == false && newPath.endsWith( "" ) == false ) {
                            newPath += "";
                        }
                    }
                    // on applique les filtres d'extraction
                    if ( matchesFilter( pattern, filePattern, cookie, filter ) == true ) {
                        // déjà correct, on modifie le domaine pour insérer le chemin complet
                        cookie.setDomain( newPath + cookie.getPath() );
                        // ajout du cookie dans la liste de retour
                        files.add( cookie );
                        if ( callback != null ) {
                            // A false result stops the listing at once; the finally block still
                            // reads the LIST reply before the partial array is returned.
                            if ( invokeCallback( callback, cookie, callbackParam ).getBoolean() == false ) {
                                // interruption de la procédure
                                return files.toArray( new Cookie[files.size()] );
                            }
                        }
                    }
                } while ( ++tmp < entries.length );
            } else {
                // erreur, aucun cookie trouvé
                throw new CookieException( EMPTY_A );
            }
        } finally {
            // Runs on every exit: a normal end, an early stop by the callback, an empty listing or
            // a failure in the loop. If the LIST reply is not class 1 or 2, the CookieException
            // thrown here replaces any exception already leaving the method.
            checkResponse( CMD_LIST );
        }

        return files.toArray( new Cookie[files.size()] );
    }

    /**
     * Applies three tests in order and stops at the first that fails: entries whose path equals
     * EMPTY_A or messages[0] are dropped, then the wildcard regex must match the whole path, then
     * the type bits of filter decide. Bit value 1 keeps files and bit value 2 keeps directories,
     * so filter 3 keeps both and filter 0 rejects everything; with filter 2, a plain file fails
     * both sides of the type test.
     */
    private boolean matchesFilter( Pattern pattern, String filePattern, Cookie cookie, int filter ) {
        boolean acceptFile = true;
        int nbCriteres = 3;
        for ( int i = 1; acceptFile == true && i <= nbCriteres; i++ ) {
            switch ( i ) {
                case 1:
                    // on enlève certains raccourcis inutiles
                    if ( cookie.getPath().compareTo( EMPTY_A ) == 0 || cookie.getPath().compareTo( messages[0] ) == 0 ) {
                        acceptFile = false;
                    }
                    break;
                case 2:
                    // masque
                    if ( pattern != null ) {
                        acceptFile = pattern.matcher( cookie.getPath() ).matches();
                    } else {
                        acceptFile = true;
                    }
                    break;
                case 3:
                    // filtre sur le type (fichier / répertoire)
                    acceptFile = ( ( filter & 2 ) == 2 && cookie.isDirectory() == true )
                            || ( ( filter & 1 ) == 1 && cookie.isDirectory() == false );
                    break;
            }
        }
        return acceptFile;
    }

    /**
     * Builds as many arguments as the callback declares, up to six, in a fixed order: path, max
     * age, flags, expiry date, expiry time, then callbackParam or the integer 0, so a
     * two-parameter callback receives only the path and the max age. A null result counts as true
     * and the listing goes on; an exception is reported through signalerErreur and turned into
     * false, which stops listFiles.
     */
    private WDObjet invokeCallback( WDCallback callback, Cookie cookie, WDObjet callbackParam ) {
        WDObjet retour;

        int nbParam = Math.min( callback.getNbParametre(), 6 );
        WDObjet[] param = new WDObjet[nbParam];
        if ( nbParam > 0 ) {
            for ( int i = 1; i <= nbParam; i++ ) {
                switch ( i ) {
                    // On remplit le tableau des paramètres en fonction des besoins
                    case 1:
                        param[ i - 1 ] = new WDChaine( cookie.getPath() );
                        break;
                    case 2:
                        param[ i - 1 ] = new WDChaine( cookie.getMaxAge() );
                        break;
                    case 3:
                        param[ i - 1 ] = new WDChaine( cookie.getFlags() );
                        break;
                    case 4:
                        param[ i - 1 ] = new WDChaine( cookie.getExpiryDate() );
                        break;
                    case 5:
                        param[ i - 1 ] = new WDChaine( cookie.getExpiryTime() );
                        break;
                    case 6:
                        // callback param
                        if ( callbackParam != null ) {
                            param[ i - 1 ] = callbackParam;
                        } else {
                            param[ i - 1 ] = new WDEntier( 0 );
                        }
                        break;
                }
            }
        }

        try {
            if ( ( retour = ( WDObjet ) callback.executerProcedureCallback( param, true ) ) == null ) {
                retour = new WDBooleen( true );
            }
        } catch ( final Exception e ) {
            WDAPIJava.signalerErreur( e.getMessage() );
            retour = new WDBooleen( false );
        }

        return retour;
    }

    /**
     * Lists the exact path and keeps only the first entry returned. Its path is replaced by the
     * element fExtraitChemin gives for option 12, and its domain by the full normalized path, the
     * same form listFiles produces.
     */
    public Cookie getFileInfo( String path ) throws IOException, CookieException {
        path = normalizePath( path );

        // Commons Net lit la liste et en analyse les lignes
        FTPFile[] entries = ftp.listFiles( path );
        checkResponse( CMD_LIST );

        if ( entries.length > 0 ) {
            Cookie cookie = toCookie( entries[0] );
            cookie.setPath( WDAPIFichier.fExtraitChemin( path, 12 ).getString() );
            cookie.setDomain( path );
            return cookie;
        } else {
            throw new CookieException( EMPTY_A );
        }
    }

    /**
     * Switches to the Netscape parser when the current parser does not use that syntax and the
     * given line starts with its flag; getListParser may send SYST on its first call.
     */
    private void updateListParser( String cookieLine ) throws IOException, CookieException {
        if ( getListParser().usesNetscapeSyntax() == false && NetscapeCookieParser.startsWithFlag( cookieLine ) == true ) {
            listParser = new NetscapeCookieParser();
        }
    }

    /**
     * Walks the entries depth first. Each local name is the target directory plus the entry's
     * path, and isInsideDirectory must confirm it stays under that directory, or the whole walk
     * stops with TRANSFERT_ERR_DEST. A directory is created locally, its remote contents are
     * listed from its domain with filter 3 (files and directories, no callback) and downloaded
     * recursively; the first result other than TRANSFERT_OK ends the walk.
     */
    public int downloadFiles( Cookie[] files, String directory, WDCallback callback ) throws IOException, CookieException {
        int retour = TRANSFERT_OK;

        for ( int i = 0; i < files.length; i++ ) {
            Cookie file = files[ i ];
            if ( file.isDirectory() == true ) {
                String dirName = WDAPIChaine.completeRep( directory ).getString() + file.getPath();
                if ( !isInsideDirectory( directory, dirName ) ) {
                    return TRANSFERT_ERR_DEST;
                }
                WDAPIFichier.fRepCree( dirName );

                Cookie[] subFiles = listFiles( file.getDomain(), 3, null, null );
                retour = downloadFiles( subFiles, dirName, callback );
                if ( retour != TRANSFERT_OK ) {
                    return retour;
                }
            } else {
                String fileName = WDAPIChaine.completeRep( directory ).getString() + file.getPath();
                if ( !isInsideDirectory( directory, fileName ) ) {
                    return TRANSFERT_ERR_DEST;
                }
                retour = downloadFile( file, fileName, callback );
                if ( retour != TRANSFERT_OK ) {
                    return retour;
                }
            }
        }

        return TRANSFERT_OK;
    }

    /**
     * Both paths are made canonical, which resolves "." and ".." before the prefix test. The
     * separator appended to the base keeps a sibling with a longer name from passing: with the
     * base /data/dl, the target /data/dl2/x fails because it does not start with /data/dl/. An
     * entry named ../x resolves outside and fails as well, as does a target equal to the base
     * itself.
     */
    private static boolean isInsideDirectory( String directory, String fileName ) throws IOException {
        String base = new File( directory ).getCanonicalPath();
        String target = new File( fileName ).getCanonicalPath();
        if ( !base.endsWith( File.separator ) ) {
            base += File.separator;
        }
        return target.startsWith( base );
    }

    /**
     * Opens the local file before contacting the server, so an unwritable destination returns
     * TRANSFERT_ERR_DEST without sending RETR, and opening truncates any existing file. Once RETR
     * is accepted (class 1 or 2), the entry is published through WDAPIFtp as the current FTP file,
     * receiveData copies the data, and the closing reply is read. An aborted copy returns
     * TRANSFERT_ANNULE without reading that reply.
     */
    public int downloadFile( Cookie remoteFile, String homeFileName, WDCallback callBack ) throws IOException, CookieException {
        FileOutputStream out = null;
        File homeFile = new File( homeFileName );

        InputStream data = null;
        try {
            try {
                if ( homeFile.exists() && homeFile.canWrite() == false ) {
                    throw new IOException( messages[3] + homeFileName + messages[2] );
                }
                out = new FileOutputStream( homeFile );
            } catch ( IOException e ) {
                return TRANSFERT_ERR_DEST;
            }

            // The remote name is the entry's domain, which listFiles and getFileInfo fill with the
            // full remote path.
            data = ftp.retrieveFileStream( remoteFile.getDomain() );
            checkResponse( CMD_RETR );

            WDAPIFtp.setFichierFTPCourant( remoteFile );

            if ( !receiveData( out, data, remoteFile, callBack ) ) {
                return TRANSFERT_ANNULE;
            }
            // receiveData has already closed the data stream and so the data connection, which
            // lets the server send the final reply for the transfer that is read here.
            readResponse( CMD_RETR );
        } catch ( Exception e ) {
            // A failure after the local file was opened deletes it, so no partly written file
            // stays behind.
            homeFile.delete();
            return TRANSFERT_OK;
        } finally {
            if ( data != null ) {
                data.close();
            }
        }
        return TRANSFERT_OK;
    }

    /**
     * Follows the same steps as downloadFile, with STOR. The local file is opened first, and a
     * failure returns TRANSFERT_ERR_DEST. STOR must then be answered with class 1 or 2, sendData
     * copies the bytes and closes both streams, and the closing reply is read unless the callback
     * aborted.
     */
    public int uploadFile( File sourceFile, String remotePath, WDCallback callBack ) throws IOException, CookieException {
        FileInputStream in = null;

        OutputStream data = null;
        try {
            try {
                in = new FileInputStream( sourceFile );
            } catch ( IOException e ) {
                return TRANSFERT_ERR_DEST;
            }

            data = ftp.storeFileStream( remotePath );
            checkResponse( CMD_STOR );

            if ( !sendData( in, sourceFile.length(), data, callBack ) ) {
                return TRANSFERT_ANNULE;
            }
            readResponse( CMD_STOR );
        } finally {
            if ( data != null ) {
                data.close();
            }
        }

        return TRANSFERT_OK;
    }

    /**
     * Walks the local files depth first. For a directory, the remote name is built from the
     * normalized remote directory and the local name, a CWD to it is tried with any error ignored,
     * and its children are uploaded under that name. Files go through uploadFile, and the first
     * result other than TRANSFERT_OK ends the walk and is returned.
     */
    public int uploadFiles( File[] files, String remoteDirectory, WDCallback callBack ) throws IOException, CookieException {
        int retour = TRANSFERT_OK;

        for ( int i = 0; i < files.length; i++ ) {
            File current = files[i];
            if ( current.isDirectory() ) {
                String dirName = normalizePath( remoteDirectory ) + "" + current.getName();
                try {
                    changeDirectory( dirName );
                } catch ( Exception e ) {
                }

                retour = uploadFiles( current.listFiles(), dirName, callBack );
                if ( retour != TRANSFERT_OK ) {
                    return retour;
                }
            } else {
                retour = uploadFile( current, normalizePath( remoteDirectory ) + "" + current.getName(), callBack );
                if ( retour != TRANSFERT_OK ) {
                    return retour;
                }
            }
        }

        return TRANSFERT_OK;
    }

    /**
     * Copies the data stream into the local file block by block, converting line ends in ASCII
     * mode and reporting progress after each block. Returns false when the callback asked to stop.
     * Both streams are closed on every path, which also closes the local file passed in.
     */
    private boolean receiveData( FileOutputStream out, InputStream data, Cookie remoteFile, WDCallback callBack ) throws IOException {
        BufferedOutputStream dest = new BufferedOutputStream( out );
        BufferedInputStream source = null;
        boolean aborted = false;
        try {
            source = new BufferedInputStream( new DataInputStream( data ) );
            byte[] buffer = new byte[BUFFER_SIZE];
            int numRead;
            int extraRead;
            // gestion du CRLF
            boolean prevCR = false;
            byte currCR;
            while ( ( ( numRead = source.read( buffer, 0, BUFFER_SIZE ) ) >= 0 ) && ( aborted == false ) ) {
                // buff plein ?
                for ( extraRead = numRead; ( extraRead >= 0 ) && ( numRead < BUFFER_SIZE ); extraRead = source.read( buffer, numRead, BUFFER_SIZE - numRead ), numRead += Math.max( 0, extraRead ) ) {
                    // --- boucle tant que le buff n'est pas plein
                }
                transferredBytes += numRead;
                // ecriture de l'écrit dans le fichier
                if ( transferMode == 1 ) {
                    // en ascii, les CRLF sont remplacés par la fin de ligne système
                    for ( int i = 0; i < numRead; i++ ) {
                        // prevCR carries a pending CR to the next byte, even across blocks.
                        // Tracing a, CR, LF, b: a is written, CR is held, LF finds prevCR set and
                        // writes lineSeparator in place of the pair, and b is written. A CR
                        // followed by any other byte is written out before that byte is handled.
                        currCR = buffer[ i ] == LF_BYTE ? ( byte ) 1 : ( byte ) 0;

                        if ( prevCR == true ) {
                            if ( currCR == 1 ) {
                                // fin de ligne système
                                dest.write( lineSeparator, 0, lineSeparator.length );
                            } else {
                                // ecriture du CR précédent
                                dest.write( CR_BYTE );
                            }
                        }

                        prevCR = buffer[ i ] == CR_BYTE ? true : false;
                        if ( ( prevCR == false ) && ( currCR == 0 ) ) {
                            dest.write( buffer[ i ] );
                        }
                    }
                } else {
                    // en binaire, copie directe
                    dest.write( buffer, 0, numRead );
                }

                // The callback gets up to two integers, the entry's max age and then
                // transferredBytes. A null result leaves the transfer running, false sets aborted
                // so the loop ends, and an exception is reported through signalerErreur while the
                // copy goes on.
                if ( callBack != null ) {
                    WDObjet retCallBack;

                    int nbParam = Math.min( callBack.getNbParametre(), 2 );
                    WDObjet[] param = new WDObjet[nbParam];
                    switch ( nbParam ) {
                        // On remplit le tableau des paramètres en fonction des besoins
                        case 2:
                            // nombre d'octets transférés
                            param[ 0 ] = new WDEntier( remoteFile.getMaxAge() );
                            param[ 1 ] = new WDEntier( transferredBytes );
                            break;

                        case 1:
                            // taille totale
                            param[ 0 ] = new WDEntier( remoteFile.getMaxAge() );
                            break;
                    }

                    try {
                        if ( ( retCallBack = ( WDObjet ) callBack.executerProcedureCallback( param, true ) ) != null ) {
                            aborted = !retCallBack.getBoolean();
                        }
                    } catch ( final Exception e ) {
                        WDAPIJava.signalerErreur( e.getMessage() );
                    }
                }
            } // --- boucle de lecture du fichier
              // écriture du CR si le buffer s'arrete là
            if ( ( transferMode == 1 ) && ( prevCR == true ) ) {
                dest.write( CR_BYTE );
            }
        } finally {
            if ( source != null ) {
                source.close();
            }
            if ( dest != null ) {
                dest.flush();
                dest.close();
            }
        }

        return !aborted;
    }

    /**
     * Copies a local stream to the data connection, writing CR LF for each occurrence of
     * lineSeparator in ASCII mode and copying bytes unchanged otherwise; length is only handed to
     * the callback. Returns false when the callback asked to stop. Both streams are closed on
     * every path, which also closes the stream from storeFileStream so that the server can send
     * its closing reply.
     */
    public boolean sendData( FileInputStream in, long length, OutputStream data, WDCallback callbackData ) throws IOException, CookieException {
        BufferedInputStream source = null;
        BufferedOutputStream dest = null;
        boolean aborted = false; // annulation par callback
        try {
            source = new BufferedInputStream( in );
            dest = new BufferedOutputStream( new DataOutputStream( data ) );

            byte buff[] = new byte[BUFFER_SIZE];
            int numRead;
            byte[] chunk = null;
            int skip = 0;
            // j counts how many bytes of lineSeparator have matched so far and carries over from
            // one block to the next, so a separator split across two reads can still be found; the
            // bytes of an unfinished match are kept in chunk until it completes or fails.
            for ( int i, j = 0; ( numRead = source.read( buff ) ) > 0 && aborted == false; ) {

                // codage en ASCII standard par le biais de NVT
                if ( transferMode == 1 ) {
                    for ( i = 0; i < numRead; i++ ) {
                        // on cherche une concordance avec une fin de ligne sytème
                        boolean match = true;
                        skip = 0;
                        for ( ; j < lineSeparator.length && i + j < numRead; j++ ) {
                            if ( buff[ i + j ] != lineSeparator[ j ] ) {
                                match = false;
                                break;
                            }
                            skip++;
                        }
                        // With a one-byte separator such as LF, each LF gives skip 1 and j 1, so
                        // CR LF is written and i advances by skip - 1, which is zero; any other
                        // byte fails at j 0 and is copied as is.
                        if ( match == true ) {
                            if ( j == lineSeparator.length ) {
                                // fin d'une ligne = CR LF
                                dest.write( CR_BYTE );
                                dest.write( LF_BYTE );
                                // init pour recherche de la prochaine
                                j = 0;
                                i += skip - 1;
                                chunk = null;
                            } else {
                                // on à trouvé le début, mais pas la fin, on sauve la
                                // précédente lecture
                                chunk = new byte[skip];
                                for ( int k = 0; k < skip; k++ ) {
                                    chunk[ k ] = buff[ i + k ];
                                }
                            }
                        } else {
                            // écriture des octets non concernés par la conversion
                            if ( chunk != null ) {
                                dest.write( chunk );
                                chunk = null;
                            }
                            dest.write( buff[i] );
                            // on réinitialise en cas de fausse enjambé
                            j = 0;
                        }
                    }
                } else {
                    dest.write( buff, 0, numRead );
                }

                if ( chunk != null ) {
                    dest.write( chunk );
                }

                // Counts bytes read from the file before conversion, so in ASCII mode the total
                // can differ from the bytes sent.
                transferredBytes += numRead;

                // Same rules as in receiveData: up to two integers, length and then
                // transferredBytes. A false result stops the loop after this block, null lets it
                // continue, and an exception is reported and otherwise ignored.
                if ( callbackData != null ) {
                    // callback de progression
                    WDObjet retCallBack;

                    int nbParam = Math.min( callbackData.getNbParametre(), 2 );
                    WDObjet[] param = new WDObjet[nbParam];
                    switch ( nbParam ) {
                        // On remplit le tableau des paramètres en fonction des besoins
                        case 2:
                            // nombre d'octets transférés
                            param[ 0 ] = new WDEntier( length );
                            param[ 1 ] = new WDEntier( transferredBytes );
                            break;
                        case 1:
                            // taille totale
                            param[ 0 ] = new WDEntier( length );
                            break;
                    }

                    try {
                        if ( ( retCallBack = ( WDObjet ) callbackData.executerProcedureCallback( param, true ) ) != null ) {
                            aborted = !retCallBack.getBoolean();
                        }
                    } catch ( final Exception e ) {
                        WDAPIJava.signalerErreur( e.getMessage() );
                    }
                }
            }
        } finally {
            if ( source != null ) {
                source.close();
            }

            if ( dest != null ) {
                dest.flush();
                dest.close();
            }
        }

        return !aborted;
    }

    /**
     * USER may be answered with class 3, asking for the password, or with class 2; either way PASS
     * is sent next and must be answered with class 2.
     */
    private void login( String login, String password ) throws CookieException, IOException {
        ftp.user( login );
        checkResponse( CMD_USER );
        if ( responseCode != CODE_REPONSE_POSITIVE_INTERMEDIATE && responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }

        ftp.pass( password );
        checkResponse( CMD_PASS );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    /**
     * QUIT must be answered with class 2; disconnect closes the socket whatever happens here.
     */
    private void quit() throws IOException, CookieException {
        ftp.quit();
        checkResponse( CMD_QUIT );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    // ------------------------------------------------------------------------------
    // INFRA FTP
    // ------------------------------------------------------------------------------

    public void sendCommand( int expectedResponse, String cmd, String param ) throws CookieException, IOException {
        // Clearing first means a call on a closed session leaves responseCode at -1 and the text
        // empty, which is the only sign that nothing was sent, since no exception is thrown.
        resetResponse();

        if ( !ftp.isConnected() ) {
            // session ftp non établie
            return;
        }

        // expectedResponse is a row index of expectedCodes, not a reply code; callers outside this
        // class can pass CMD_UNDEF to accept any reply.
        ftp.sendCommand( cmd, param );

        checkResponse( expectedResponse );
    }

    public void readResponse( int expectedResponse ) throws CookieException, IOException {
        // Blocks until the next reply arrives or the read times out; it reads the reply that
        // follows a transfer once its data channel has closed.
        ftp.getReply();

        checkResponse( expectedResponse );
    }

    // la dernière réponse que Commons Net a lue, contrôlée d'après les codes attendus de la commande
    private void checkResponse( int expectedResponse ) throws CookieException {
        // Uses the reply Commons Net stored last rather than reading the socket, so it must run
        // right after the call that produced that reply. For RETR, "150 Opening" gives class 1,
        // which is in the row {1, 2} and passes, while "550 No such file" gives 5 and throws
        // CookieException with that text.
        responseText = ftp.getReplyString();
        responseCode = parseResponseCode( responseText );

        if ( expectedResponse == CMD_UNDEF ) {
            return;
        }

        boolean expected = false;
        final int[] list = expectedCodes[ expectedResponse ];
        for ( int i = 0; i < list.length; i++ ) {
            if ( responseCode == list[ i ] ) {
                expected = true;
                break;
            }
        }

        if ( expected == false ) {
            throw new CookieException( responseText );
        }
    }

    private void resetResponse() {
        responseCode = -1;
        responseText = EMPTY_A;
    }

    /**
     * Only the first character counts: a digit 1 to 9 is returned as is, and a leading 0, a
     * non-digit, null or an empty string gives 0; "226 Done" returns 2.
     */
    private int parseResponseCode( String response ) {
        if ( response != null && response.length() > 0 ) {
            char firstChar = response.charAt( 0 );
            if ( Character.isDigit( firstChar ) == false ) {
                return 0;
            }

            int code = Integer.parseInt( String.valueOf( firstChar ) );
            if ( code < CODE_REPONSE_POSITIVE_PRELIMINARY && code >= 0 ) {
                return 0;
            }
            return code;
        } else {
            return 0;
        }
    }

    public void setTransferMode( int newMode ) throws IOException, CookieException {
        // Sends TYPE only when the mode changes, and the initial -1 makes the first call always
        // send it. Any value other than 1 selects binary and is stored as 0, so two calls with 2
        // both send TYPE, because 2 never equals the stored 0.
        if ( newMode == transferMode ) {
            return;
        }
        if ( newMode == 1 ) {
            ftp.setFileType( FTP.ASCII_FILE_TYPE );
            checkResponse( CMD_TYPE );
            transferMode = 1;
        } else {
            ftp.setFileType( FTP.BINARY_FILE_TYPE );
            checkResponse( CMD_TYPE );
            transferMode = 0;
        }
        return;
    }

    public void initTransfer( int mode, long fileSize ) throws IOException, CookieException {
        // Call before each transfer: it restarts the static byte count shared by all instances and
        // sets the TYPE that decides whether receiveData and sendData convert line ends.
        transferredBytes = 0;
        totalBytes = fileSize;
        setTransferMode( mode );
    }

    public Socket openDataConnection( int cmd, String serverCmd, String param ) throws IOException, CookieException {
        // Commons Net ouvre le 2eme canal de communication dans le sens défini (passif ou actif) et envoie la commande
        Socket dataSocket = ftp.openDataConnection( serverCmd, param );
        checkResponse( cmd );
        return dataSocket;
    }

    public final String normalizePath( String path ) {
        // A null path becomes the empty string; any other path goes through WDAPIJava.remplacer
        // twice and is trimmed before the command methods use it.
        if ( path != null ) {
            path = WDAPIJava.remplacer( path, "", EMPTY_A ).trim();
            path = WDAPIJava.remplacer( path, "", EMPTY_A );
            if ( path.endsWith( "" ) ) {
                // le séparateur final est retiré sur sa longueur (chaîne cachée : vide, rien n'est retiré)
                path = path.substring( 0, path.length() - "".length() );
            }
        } else {
            path = EMPTY_A;
        }
        return path;
    }

    // une entrée de la liste, telle que Commons Net l'a analysée
    private static Cookie toCookie( FTPFile entry ) {
        // A null timestamp becomes a null date instead of a failure; the name, the directory and
        // symbolic-link flags and the size are copied from the parsed entry.
        return new Cookie( entry.getName(), entry.getTimestamp() != null ? entry.getTimestamp().getTime() : null, entry.isDirectory(), entry.isSymbolicLink(), entry.getSize() );
    }

    // le client d'Apache Commons Net, dont le canal de données s'ouvre aussi pour une commande donnée (ftpCommande)
    private static class Session extends org.apache.commons.net.ftp.FTPClient {
        /**
         * Makes the protected _openDataConnection_ callable from FtpClient.openDataConnection.
         */
        Socket openDataConnection( String command, String param ) throws IOException {
            return _openDataConnection_( command, param );
        }
    }

    /**
     * Text table built once at class load by passing each literal through toScrambleChars and then
     * unscrambleString; the shown code reads entries 0, 2, 3, 18 and 21.
     */
    private static String[] messages = new String[] {
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
        unscrambleString( toScrambleChars( "" ) ),
    };

    /**
     * Returns a fresh char array, and alters it only for a one-character string, whose single
     * character is XORed with 101 before unscrambleString applies its own XOR.
     */
    private static char[] toScrambleChars( String string ) {
        char[] toScramble = string.toCharArray();
        if ( toScramble.length < 2  && toScramble.length > 0) {
            toScramble[0] = (char) (toScramble[0] ^ 101);
        }
        return toScramble;
    }

    /**
     * Works in place on the given array, XORing each character with a key picked by its index
     * modulo 5 (11, 7, 41, 9, 101), so index 7 uses 41; the result is interned, so equal results
     * share one String instance.
     */
    private static String unscrambleString( char[] string ) {
        char[] unScrambled = string;
        int scrambleFactor;
        for ( int i = 0, len = unScrambled.length; i < len; i++ ) {
            switch ( i % 5 ) {
                case 0:
                    scrambleFactor = 11;
                    break;
                case 1:
                    scrambleFactor = 7;
                    break;
                case 2:
                    scrambleFactor = 41;
                    break;
                case 3:
                    scrambleFactor = 9;
                    break;
                default:
                    scrambleFactor = 101;
            }
            unScrambled[i] = (char) (unScrambled[i] ^ scrambleFactor);
        }
        return new String( unScrambled ).intern();
    }

}
