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
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class FtpClient {
    public static final int CODE_REPONSE_POSITIVE_PRELIMINARY  = 1;

    public static final int CODE_REPONSE_POSITIVE_COMPLETION   = 2;

    public static final int CODE_REPONSE_POSITIVE_INTERMEDIATE = 3;

    public static final int CODE_REPONSE_NEGATIVE_TRANSIENT    = 4;
    public static final int CODE_REPONSE_NEGATIVE_COMPLETION   = 5;
    public static final int CODE_REPONSE_INVALIDE              = 0;

    private static final int CMD_USER  = 0;
    private static final int CMD_PASS  = 1;
    private static final int CMD_GREETING = 2;
    private static final int CMD_QUIT  = 3;
    private static final int CMD_CWD   = 4;
    private static final int CMD_PWD   = 5;
    private static final int CMD_MKD   = 6;
    private static final int CMD_RMD   = 7;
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

    public static final int CMD_UNDEF  = -1;

    public static final byte TRANSFERT_OK = 0;
    public static final byte TRANSFERT_ANNULE = 1;
    public static final byte TRANSFERT_ERR_DEST = 2;
    public static final byte TRANSFERT_ERR_FICHIER = 3;

    private static final int BUFFER_SIZE = 64000;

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
    private int          timeout        = 20;
    private boolean      passiveMode    = true;
    private Socket       controlSocket  = null;
    private PrintWriter    writer         = null;
    private BufferedReader reader         = null;
    private int          responseCode   = -1;
    private String       responseText   = "";
    private String       systemType     = null;
    private CookieParser  listParser     = null;
    private int          transferMode   = -1;

    // pour la conversion des fin de lignes
    private static final byte[] lineSeparator = System.getProperties().getProperty( unscrambleString( toScrambleChars( "" ) ), System.lineSeparator() ).getBytes();
    private static final byte CR_BYTE = (byte) '\r';
    private static final byte LF_BYTE = (byte) '\n';

    public FtpClient( boolean passive, int timeout ) {
        this.passiveMode = passive;
        this.timeout = timeout;
    }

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
        return controlSocket != null ? controlSocket.isConnected() : false;
    }

    public boolean connect( String server, String login, String password, int port ) throws CookieException, IOException {
        this.host = server;
        if ( login == null || login.equals( EMPTY_A ) ) {
            login = messages[18];
        }

        controlSocket = openSocketWithTimeout( server, port );

        if ( controlSocket != null ) {
            controlSocket.setSoTimeout( ( int ) ( this.timeout * 1000 ) );
            //Connexion OK
            reader = new BufferedReader( new InputStreamReader( controlSocket.getInputStream() ) );
            writer = new PrintWriter( new OutputStreamWriter( controlSocket.getOutputStream() ), true );

            readResponse( CMD_GREETING );

            login( login, password );

            return true;
        }
        return false;
    }

    private Socket openSocketWithTimeout( String host, int port ) {
        Socket[] tempSocket = new Socket[1];

        Thread thread = new SocketConnector( this, tempSocket, host, port );
        thread.setDaemon( true );

        // this call should block for max the given value or exception in the connection method
        thread.start();
        try {
            thread.join( ( int ) ( this.timeout * 1000 ) );
        } catch ( InterruptedException e ) {
            // ignore
        }
        thread.stop();

        return tempSocket[0];
    }

    public boolean disconnect() throws IOException, CookieException {
        try {
            quit();
        } finally {
            if ( reader != null ) {
                reader.close();
                reader = null;
            }
            if ( writer != null ) {
                writer.close();
                writer = null;
            }
            if ( controlSocket != null ) {
                controlSocket.close();
                controlSocket = null;
            }
        }
        return true;
    }

    public void changeDirectory( String path ) throws IOException, CookieException {
        path = normalizePath( path );

        sendCommand( CMD_CWD, messages[9], path );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    public String getCurrentDirectory() throws IOException, CookieException {
        sendCommand( CMD_PWD, messages[22], null );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
        int start = responseText.indexOf( "" );
        int end = responseText.lastIndexOf( "" );

        return responseText.substring( start + 1, end );
    }

    public void makeDirectory( String path ) throws IOException, CookieException {
        path = normalizePath( path );
        if ( path.equals( EMPTY_A ) ) {
            path = EMPTY_A;
        }
        sendCommand( CMD_MKD, messages[6], path );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    public void removeDirectory( String path ) throws IOException, CookieException {
        path = normalizePath( path );
        sendCommand( CMD_RMD, messages[13], path );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    public void deleteFile( String path ) throws IOException, CookieException {
        path = normalizePath( path );
        sendCommand( CMD_DELE, messages[5], path );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    public void renameFile( String oldPath, String newPath ) throws IOException, CookieException {
        oldPath = normalizePath( oldPath );
        newPath = normalizePath( newPath );

        sendCommand( CMD_RNFR, messages[11], oldPath );
        if ( responseCode != CODE_REPONSE_POSITIVE_INTERMEDIATE ) {
            throw new CookieException( responseText );
        }

        sendCommand( CMD_RNFR, messages[11], oldPath );
        if ( responseCode != CODE_REPONSE_POSITIVE_INTERMEDIATE ) {
            throw new CookieException( responseText );
        }

        sendCommand( CMD_RNTO, messages[10], newPath );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }

    }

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

    private String getSystemType() throws IOException, CookieException {
        if ( systemType == null ) {
            sendCommand( CMD_SYST, messages[17], null );
            if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
                throw new CookieException( responseText );
            }
            systemType = responseText.substring( 4 );
        }
        return systemType;
    }

    private boolean isUnixSystem() throws IOException, CookieException {
        return getSystemType().toUpperCase().startsWith( messages[21] );
    }

    public Cookie[] listFiles( String path, int filter, WDCallback callback, WDObjet callbackParam ) throws IOException, CookieException {
        ArrayList<Cookie> files = new ArrayList<Cookie>( 500 );

        path = normalizePath( path );

        String filePattern = WDAPIFichier.fExtraitChemin( path, 12 ).getString();
        String newPath = null;
        Pattern pattern = null;
        if ( filePattern.indexOf( '*' ) != -1 || filePattern.indexOf( '?' ) != -1 ) {
            pattern = Pattern.compile( WDAPIFichier.formaterExpReg( filePattern ), Pattern.CASE_INSENSITIVE );
            // on parse l'arborescence
            path = normalizePath( WDAPIFichier.fExtraitChemin( path, 2 ).getString() );
        }

        Socket dataSocket = null;
        BufferedReader in = null;
        try {
            // on détecte le parser approprié
            listParser = getListParser();

            dataSocket = openDataConnection( CMD_LIST, messages[14], path );
            in = new BufferedReader( new InputStreamReader( dataSocket.getInputStream() ) );

            // récupération du premier cookie pour avoir le path de base
            String tmp = in.readLine();
            if ( tmp != null && tmp.length() > 0 ) {
                updateListParser( tmp );
                Cookie cookie;
                do {
                    cookie = listParser.parse( null, tmp );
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
                            if ( invokeCallback( callback, cookie, callbackParam ).getBoolean() == false ) {
                                // interruption de la procédure
                                return files.toArray( new Cookie[files.size()] );
                            }
                        }
                    }
                } while ( ( tmp = in.readLine() ) != null );
            } else {
                // erreur, aucun cookie trouvé
                throw new CookieException( EMPTY_A );
            }
        } finally {
            if ( in != null ) {
                in.close();
            }
            if ( dataSocket != null ) {
                dataSocket.close();
            }
            readResponse( CMD_LIST );
        }

        return files.toArray( new Cookie[files.size()] );
    }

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

    public Cookie getFileInfo( String path ) throws IOException, CookieException {
        path = normalizePath( path );
        String tmp = EMPTY_A;

        Socket dataSocket = null;
        BufferedReader in = null;
        try {
            dataSocket = openDataConnection( CMD_LIST, messages[14], path );
            in = new BufferedReader( new InputStreamReader( dataSocket.getInputStream() ) );
            tmp = in.readLine();
            if ( tmp != null && tmp.toLowerCase().startsWith( messages[23] ) ) {
                // drop the first line and redo a read
                tmp = in.readLine();
            }
        } finally {
            if ( in != null ) {
                in.close();
            }
            if ( dataSocket != null ) {
                dataSocket.close();
            }
        }
        readResponse( CMD_LIST );

        if ( tmp != null && tmp.length() > 0 ) {
            updateListParser( tmp );
            Cookie cookie = listParser.parse( WDAPIFichier.fExtraitChemin( path, 12 ).getString(), tmp );
            cookie.setDomain( path );
            return cookie;
        } else {
            throw new CookieException( EMPTY_A );
        }
    }

    private void updateListParser( String cookieLine ) throws IOException, CookieException {
        if ( getListParser().usesNetscapeSyntax() == false && NetscapeCookieParser.startsWithFlag( cookieLine ) == true ) {
            listParser = new NetscapeCookieParser();
        }
    }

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

    private static boolean isInsideDirectory( String directory, String fileName ) throws IOException {
        String base = new File( directory ).getCanonicalPath();
        String target = new File( fileName ).getCanonicalPath();
        if ( !base.endsWith( File.separator ) ) {
            base += File.separator;
        }
        return target.startsWith( base );
    }

    public int downloadFile( Cookie remoteFile, String homeFileName, WDCallback callBack ) throws IOException, CookieException {
        FileOutputStream out = null;
        File homeFile = new File( homeFileName );

        Socket dataSocket = null;
        try {
            try {
                if ( homeFile.exists() && homeFile.canWrite() == false ) {
                    throw new IOException( messages[3] + homeFileName + messages[2] );
                }
                out = new FileOutputStream( homeFile );
            } catch ( IOException e ) {
                return TRANSFERT_ERR_DEST;
            }

            dataSocket = openDataConnection( CMD_RETR, messages[4], remoteFile.getDomain() );

            WDAPIFtp.setFichierFTPCourant( remoteFile );

            if ( !receiveData( out, dataSocket, remoteFile, callBack ) ) {
                return TRANSFERT_ANNULE;
            }
            readResponse( CMD_RETR );
        } catch ( Exception e ) {
            homeFile.delete();
            return TRANSFERT_OK;
        } finally {
            if ( dataSocket != null ) {
                dataSocket.close();
            }
        }
        return TRANSFERT_OK;
    }

    public int uploadFile( File sourceFile, String remotePath, WDCallback callBack ) throws IOException, CookieException {
        FileInputStream in = null;

        Socket dataSocket = null;
        try {
            try {
                in = new FileInputStream( sourceFile );
            } catch ( IOException e ) {
                return TRANSFERT_ERR_DEST;
            }

            dataSocket = openDataConnection( CMD_STOR, messages[20], remotePath );

            if ( !sendData( in, sourceFile.length(), dataSocket, callBack ) ) {
                return TRANSFERT_ANNULE;
            }
            readResponse( CMD_STOR );
        } finally {
            if ( dataSocket != null ) {
                dataSocket.close();
            }
        }

        return TRANSFERT_OK;
    }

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

    private boolean receiveData( FileOutputStream out, Socket dataSocket, Cookie remoteFile, WDCallback callBack ) throws IOException {
        BufferedOutputStream dest = new BufferedOutputStream( out );
        BufferedInputStream source = null;
        boolean aborted = false;
        try {
            source = new BufferedInputStream( new DataInputStream( dataSocket.getInputStream() ) );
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

    public boolean sendData( FileInputStream in, long length, Socket dataSocket, WDCallback callbackData ) throws IOException, CookieException {
        BufferedInputStream source = null;
        BufferedOutputStream dest = null;
        boolean aborted = false; // annulation par callback
        try {
            source = new BufferedInputStream( in );
            dest = new BufferedOutputStream( new DataOutputStream( dataSocket.getOutputStream() ) );

            byte buff[] = new byte[BUFFER_SIZE];
            int numRead;
            byte[] chunk = null;
            int skip = 0;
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

                transferredBytes += numRead;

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

    private void login( String login, String password ) throws CookieException, IOException {
        sendCommand( CMD_USER, messages[8], login );
        if ( responseCode != CODE_REPONSE_POSITIVE_INTERMEDIATE && responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }

        sendCommand( CMD_PASS, messages[7], password );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    private void quit() throws IOException, CookieException {
        sendCommand( CMD_QUIT, messages[19], null );
        if ( responseCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
            throw new CookieException( responseText );
        }
    }

    // ------------------------------------------------------------------------------
    // INFRA FTP
    // ------------------------------------------------------------------------------

    public void sendCommand( int expectedResponse, String cmd, String param ) throws CookieException, IOException {
        resetResponse();

        if ( writer == null ) {
            // session ftp non établie
            return;
        }

        if ( param != null ) {
            writer.print( cmd + " " + param + messages[12] );
        } else {
            writer.print( cmd + messages[12] );
        }
        writer.flush();

        readResponse( expectedResponse );
    }

    public void readResponse( int expectedResponse ) throws CookieException, IOException {
        String line = EMPTY_A;

        StringBuffer buff = new StringBuffer();

        while ( true ) {
            line = reader.readLine();

            if ( line == null )
                throw new CookieException( EMPTY_A );

            buff.append( line ).append( "\n" );
            if ( isFinalLine( line ) == true )
                break;
        }

        responseText = buff.toString();
        responseCode = parseResponseCode( line );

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

    private boolean isFinalLine( String line ) {
        if ( line != null && line.length() >= 4 ) {
            return ( line.charAt( 3 ) == ' ' && Character.isDigit( line.charAt( 0 ) )
                    && Character.isDigit( line.charAt( 1 ) )
                    && Character.isDigit( line.charAt( 2 ) ) );
        } else {
            return false;
        }
    }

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
        if ( newMode == transferMode ) {
            return;
        }
        if ( newMode == 1 ) {
            sendCommand( CMD_TYPE, messages[16], EMPTY_A );
            transferMode = 1;
        } else {
            sendCommand( CMD_TYPE, messages[16], EMPTY_A );
            transferMode = 0;
        }
        return;
    }

    public void initTransfer( int mode, long fileSize ) throws IOException, CookieException {
        transferredBytes = 0;
        totalBytes = fileSize;
        setTransferMode( mode );
    }

    public Socket openDataConnection( int cmd, String serverCmd, String param ) throws IOException, CookieException {
        Socket dataSocket = null;
        ServerSocket serverDataSocket = null;
        try {
            // Ouverture du 2eme canal de communication dans le sens défini
            if ( passiveMode ) {
                dataSocket = enterPassiveMode();
            } else {
                serverDataSocket = enterActiveMode();
            }
            // Commande du serveur
            sendCommand( cmd, serverCmd, param );
            if ( passiveMode == false ) {
                // On accepte les données entrantes seulement après avoir donné l'ordre au serveur d'envoyer les données
                dataSocket = serverDataSocket.accept();
            }
        } finally {
            if ( passiveMode == false ) {
                if ( serverDataSocket != null ) {
                    serverDataSocket.close();
                }
            }
        }
        return dataSocket;
    }

    private Socket enterPassiveMode() throws IOException, CookieException {
        Socket dataSocket = null;

        sendCommand( CMD_PASV, messages[1], null );

        String[] ret = new String[6];
        responseText = responseText.substring( responseText.indexOf( '(' ) + 1, responseText.indexOf( ')' ) );
        StringTokenizer tok = new StringTokenizer( responseText, "" );
        for ( int i = 0; i < 6; i++ ) {
            ret[i] = tok.nextToken();
        }

        dataSocket = openSocketWithTimeout( ret[0] + '.' + ret[1] + '.' + ret[2] + '.' + ret[3], ( Integer.parseInt( ret[4] ) << 8 ) + Integer.parseInt( ret[5] ) );

        return dataSocket;
    }

    private ServerSocket enterActiveMode() throws IOException, CookieException {
        StringBuffer addresse = new StringBuffer();
        int[] tab = new int[6];
        // load the host address to which this control stream is connected
        String adresseLocale = controlSocket.getLocalAddress().getHostAddress();

        // IP format of the host with the port
        StringTokenizer tok = new StringTokenizer( adresseLocale, "" );
        for ( int i = 0; i < 4; i++ ) {
            tab[i] = Integer.parseInt( tok.nextToken() );
        }

        ServerSocket skServeur = new ServerSocket( 0 );

        int port = skServeur.getLocalPort();
        tab[ 4 ] = ( port & 0xff00 ) >> 8;
        tab[ 5 ] = ( port & 0xff );

        for ( int i = 0; i < tab.length; i++ ) {
            addresse.append( tab[ i ] );
            if ( i < tab.length - 1 ) {
                addresse.append( "" );
            }

        }
        sendCommand( CMD_PORT, messages[15], addresse.toString() );

        return skServeur;
    }

    public final String normalizePath( String path ) {
        if ( path != null ) {
            path = WDAPIJava.remplacer( path, "", EMPTY_A ).trim();
            path = WDAPIJava.remplacer( path, "", EMPTY_A );
            if ( path.endsWith( "" ) ) {
                path = path.substring( 0, path.length() - 1 );
            }
        } else {
            path = EMPTY_A;
        }
        return path;
    }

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

    private static char[] toScrambleChars( String string ) {
        char[] toScramble = string.toCharArray();
        if ( toScramble.length < 2  && toScramble.length > 0) {
            toScramble[0] = (char) (toScramble[0] ^ 101);
        }
        return toScramble;
    }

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
