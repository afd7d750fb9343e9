package fr.pcsoft.wdjava.framework.o;

import fr.pcsoft.wdjava.ErrorLog;
import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.FtpCommandException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Gestion des connexions FTP ouvertes, identifiées par un indice, et des opérations effectuées sur celles-ci.
 * 
 */
public class FtpFileLogger {

    private static final byte STATUS_FAILED = 0;
    private static final byte STATUS_SUCCESS = 1;
    private static final byte STATUS_TIMEOUT = 2;

    // Chaînes chiffrées, déchiffrées au chargement de la classe.
    private static String[] messages = {
    /* 0 */decodeString(encodeChars("")),
	/* 1 */decodeString(encodeChars("")),
	/* 2 */decodeString(encodeChars("")),
	/* 3 */decodeString(encodeChars("")),
	/* 4 */decodeString(encodeChars("")),
	/* 5 */decodeString(encodeChars("")),
	/* 6 */decodeString(encodeChars("")),
	/* 7 */decodeString(encodeChars("")),
	/* 8 */decodeString(encodeChars("")),
	/* 9 */decodeString(encodeChars("")),
	/* 10 */decodeString(encodeChars("")),
	/* 11 */decodeString(encodeChars("")),
	/* 12 */decodeString(encodeChars("")),
	/* 13 */decodeString(encodeChars("")),
	/* 14 */decodeString(encodeChars("")),
	/* 15 */decodeString(encodeChars("")),
	/* 16 */decodeString(encodeChars("")),
	/* 17 */decodeString(encodeChars("")),
	/* 18 */decodeString(encodeChars("")),
	/* 19 */decodeString(encodeChars("")),
	/* 20 */decodeString(encodeChars("")),
	/* 21 */decodeString(encodeChars(""))
    };

    private static FtpClient[] connections = null;
    private static int connectionCount = -1;
    private static FtpFile currentSession = null;

    static {
		// Enregistre un écouteur de fermeture du projet
		WDProjet.getInstance().ajouterEcouteurFermeture(new FtpShutdownListener());
    }
    
    public FtpFileLogger() {
    }
    
    /**
     * Méthode gérant la connexion à un serveur FTP.
     * 
     * @param p_serveur
     *            le nom du serveur ou l'adresse IP
     * @param p_utilisateur
     *            le nom d'utilisateur
     * @param p_motpasse
     *            le mot de passe
     * @param port
     *            le port de connexion au serveur FTP.
     * @param hasControl
     *            option transmise au client FTP.
     * @param timeout
     *            le délai d'attente transmis au client FTP.
     * @return l'identifiant de la connexion obtenue.
     * @throws FtpLogException
     *             si la connexion échoue.
     */
    public static int connect(String p_serveur, String p_utilisateur, String p_motpasse, int port, boolean hasControl,
	    int timeout) throws FtpLogException {
	int int_status = STATUS_SUCCESS;
	FtpClient l_cFTP = new FtpClient(hasControl, timeout);
	try {
	    if (!l_cFTP.connect(p_serveur, p_utilisateur, p_motpasse, port)) {
		int_status = STATUS_FAILED;
	    }
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}

	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[17], p_serveur, String.valueOf(port), p_utilisateur);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return register(l_cFTP);
    }

    /**
     * Méthode gérant la déconnexion d'un serveur FTP.
     * 
     * @param hfileLog
     *            l'identifiant de la connexion FTP.
     * @return <code>true</code> si tout se passe correctement, sinon <code>false</code>.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si la déconnexion échoue.
     */
    public final static boolean close(int hfileLog) throws FtpLogException {
	FtpClient l_cFTP = getConnection(hfileLog);
	if (l_cFTP == null) {
	    return false;
	}
	int int_status = STATUS_SUCCESS;
	try {
	    if (!l_cFTP.disconnect()) {
		int_status = STATUS_FAILED;
	    }
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[7], l_cFTP.getServerName());
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	release(hfileLog);
	return true;
    }

    private final static void closeAll() {
	if (connections != null) {
	    FtpClient l_cFTP = null;
	    for (int i = 0; i < connections.length; i++) {
		l_cFTP = connections[i];
		if (l_cFTP != null) {
		    try {
			l_cFTP.disconnect();
		    }
		    catch (Exception e) {
			ErrorLog.logError(messages[3], e);
		    }
		}
		if (FtpFile.controlFlag)
		    break;
	    }
	}
    }

    /**
     * Méthode transmettant un argument au serveur FTP.
     * 
     * @param if_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_argument
     *            l'argument à transmettre au serveur.
     * @return <code>true</code> si tout se passe correctement, sinon <code>false</code>.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si l'opération échoue.
     */
    public final static boolean send(int if_hFtp, String p_argument) throws FtpLogException {
	FtpClient l_cFTP = getConnection(if_hFtp);
	if (l_cFTP == null)
	    return false;
	int int_ret;
	int int_status = STATUS_SUCCESS;
	try {
	    l_cFTP.createDirectory(p_argument);
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[6], p_argument);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return true;
    }

    /**
     * Méthode gérant l'envoi d'une commande FTP au serveur.
     * 
     * @param p_flog
     *            l'identifiant de la connexion FTP.
     * @param p_commande
     *            la commande à envoyer au serveur FTP.
     * @return <code>true</code> si tout se passe correctement, sinon <code>false</code>.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si l'opération échoue.
     */
    public final static boolean sendCommand(int p_flog, String p_commande) throws FtpLogException {
	FtpClient l_cFTP = getConnection(p_flog);
	if (l_cFTP == null)
	    return false;
	int int_status = STATUS_SUCCESS;
	try {
	    l_cFTP.sendCommand(p_commande);
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[4], p_commande);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return int_status == STATUS_SUCCESS;
    }

    /**
     * Méthode retournant le chemin du répertoire courant sur le serveur FTP.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @return le chemin courant sur lequel on se trouve sur le serveur.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si l'opération échoue.
     */
    public final static String getDirectory(int p_hFtp) throws FtpLogException {
	String l_chemin = "";
	FtpClient l_cFTP = getConnection(p_hFtp);
	if (l_cFTP == null)
	    return "";
	int int_status = STATUS_SUCCESS;
	try {
	    l_chemin = l_cFTP.getCurrentDirectory();
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.getMessage(messages[11]);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return l_chemin;
    }

    /**
     * Méthode définissant le répertoire sur lequel se placer sur le serveur. Un chemin vide est refusé.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_chemin
     *            le chemin sur le serveur.
     * @return <code>true</code> si tout se passe correctement, sinon <code>false</code>.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si l'opération échoue.
     */
    public final static boolean setValue(int p_hFtp, String p_chemin) throws FtpLogException {
	FtpClient l_cFTP = getConnection(p_hFtp);
	if (l_cFTP == null)
	    return false;
	int int_status = STATUS_SUCCESS;
	try {
	    if (p_chemin.equals("")) {
		int_status = STATUS_FAILED;
		if (FtpFile.controlFlag) {
		    l_cFTP.changeDirectory(p_chemin);
		}
	    }
	    else
		l_cFTP.changeDirectory(p_chemin);
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[12], p_chemin);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return int_status == STATUS_SUCCESS;
    }

    /**
     * Méthode supprimant une entrée sur le serveur FTP.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_name
     *            le nom de l'entrée sur le serveur FTP.
     * @return <code>true</code> si tout se passe correctement, sinon <code>false</code>.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si l'opération échoue.
     */
    public final static boolean deleteEntry(int p_hFtp, String p_name) throws FtpLogException {
	FtpClient l_cFTP = getConnection(p_hFtp);
	if (l_cFTP == null) {
	    return false;
	}
	int int_status = STATUS_SUCCESS;
	try {
	    l_cFTP.delete(p_name);
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[13], p_name);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return int_status == STATUS_SUCCESS;
    }

    /**
     * Méthode appliquant une opération à deux arguments sur une entrée du serveur FTP.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_name
     *            le nom de l'entrée sur le serveur FTP.
     * @param p_isFile
     *            le second argument transmis au serveur.
     * @return <code>true</code> si tout se passe correctement, sinon <code>false</code>.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si l'opération échoue.
     */
    public final static boolean putEntry(int p_hFtp, String p_name, String p_isFile) throws FtpLogException {
	FtpClient l_cFTP = getConnection(p_hFtp);
	if (l_cFTP == null) {
	    return false;
	}
	int int_status = STATUS_SUCCESS;
	try {
	    l_cFTP.putEntry(p_name, p_isFile);
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[0], p_name, p_isFile);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return int_status == STATUS_SUCCESS;
    }

    /**
     * Méthode retournant la taille d'un fichier sur le serveur FTP. Le fichier trouvé devient l'entrée courante.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_name
     *            le nom du fichier sur le serveur FTP.
     * @return la taille du fichier.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si la taille n'a pas pu être obtenue.
     */
    public final static long getSize(int p_hFtp, String p_name) throws FtpLogException {
	FtpClient l_cFTP = getConnection(p_hFtp);
	long long_retour = -1;
	if (l_cFTP == null) {
	    return long_retour;
	}
	FtpFile l_file = null;
	int int_status = STATUS_SUCCESS;
	try {
	    l_file = l_cFTP.getFile(p_name);
	    if (l_file != null) {
		setCurrent(l_file);
		long_retour = l_file.getSize();
	    }
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (long_retour == -1) {
	    String msg = WDMSG.formatMessage(messages[1], p_name);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return long_retour;
    }

    public final static long getCurrentSize() {
	FtpFile f = getCurrent();
	if (f == null)
	    return 0;
	return f.getSize();
    }

    /**
     * Méthode lisant une valeur de l'entrée du serveur FTP. L'entrée trouvée devient l'entrée courante.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_name
     *            le nom de l'entrée sur le serveur FTP.
     * @param p_tmMode
     *            le mode ; une valeur non nulle est signalée.
     * @return la valeur lue.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si la valeur obtenue est vide.
     */
    public final static String readValue(int p_hFtp, String p_name, int p_tmMode) throws FtpLogException {
	if (p_tmMode != 0) {
	    ErrorReporter.report(WDMSG.formatMessage(messages[2], String.valueOf(p_tmMode)));
	}
	FtpClient l_cFTP = getConnection(p_hFtp);
	String l_texte = "";
	if (l_cFTP == null) {
	    return l_texte;
	}
	FtpFile l_file = null;
	int int_status = STATUS_SUCCESS;
	try {
	    l_file = l_cFTP.getFile(p_name);
	    if (l_file != null) {
		setCurrent(l_file);
		l_texte = l_file.getValue();
	    }
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (l_texte.equals("")) {
	    String msg = WDMSG.formatMessage(messages[1], p_name);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return l_texte;
    }

    public final static String getCurrentText(int p_tmMode) {
	if (p_tmMode != 0) {
	    ErrorReporter.report(WDMSG.formatMessage(messages[2], String.valueOf(p_tmMode)));
	}
	FtpFile l_file = getCurrent();
	if (l_file == null) {
	    return messages[19];
	}
	return l_file.getValue();
    }

    /**
     * Méthode lisant le texte de l'entrée du serveur FTP. L'entrée trouvée devient l'entrée courante.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_name
     *            le nom de l'entrée sur le serveur FTP.
     * @param p_tmMode
     *            le mode ; une valeur non nulle est signalée.
     * @return le texte obtenu de l'entrée lue.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si le texte obtenu est vide.
     */
    public final static String readText(int p_hFtp, String p_name, int p_tmMode) throws FtpLogException {
	if (p_tmMode != 0) {
	    ErrorReporter.report(WDMSG.formatMessage(messages[2], String.valueOf(p_tmMode)));
	}
	FtpClient l_cFTP = getConnection(p_hFtp);
	String l_texte = "";
	if (l_cFTP == null) {
	    return l_texte;
	}
	FtpFile l_file = null;
	int int_status = STATUS_SUCCESS;
	try {
	    l_file = l_cFTP.getFile(p_name);
	    if (l_file != null) {
		setCurrent(l_file);
		l_texte = l_file.getText();
	    }
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (l_texte.equals("")) {
	    String msg = WDMSG.formatMessage(messages[1], p_name);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return l_texte;
    }

    public final static String getCurrentValue(int p_tmMode) {
	if (p_tmMode != 0) {
	    ErrorReporter.report(WDMSG.formatMessage(messages[2], String.valueOf(p_tmMode)));
	}
	FtpFile l_file = getCurrent();
	if (l_file == null) {
	    return messages[5];
	}
	return l_file.getText();
    }

    /**
     * Méthode retournant le statut d'une entrée du serveur FTP, composé à partir de sa nature (fichier, dossier).
     * L'entrée trouvée devient l'entrée courante.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_name
     *            le nom de l'entrée sur le serveur
     * @return le statut de cette entrée.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si l'opération échoue.
     */
    public final static String getStatus(int p_hFtp, String p_name) throws FtpLogException {
	FtpClient l_cFTP = getConnection(p_hFtp);
	String l_result = "";
	if (l_cFTP == null) {
	    return l_result;
	}
	FtpFile l_file = null;
	int int_status = STATUS_SUCCESS;
	try {
	    l_file = l_cFTP.getFile(p_name);
	    if (l_file != null) {
		setCurrent(l_file);
		if (l_file.isFile()) {
		    l_result += "";
		}
		if (l_file.isDirectory()) {
		    l_result += "";
		    if (FtpFile.controlFlag) {
			l_result = messages[18];
		    }
		}
	    }
	    else {
		l_result = messages[18];
	    }
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (int_status != STATUS_SUCCESS) {
	    String l_defaut = messages[18];
	    String msg = WDMSG.formatMessage(messages[1], p_name);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return l_result;
    }

    public final static String getCurrentStatus() {
	FtpFile l_file = getCurrent();
	if (l_file == null)
	    return "";
	String l_result = "";
	if (l_file.isFile()) {
	    l_result += "";
	}
	if (l_file.isDirectory()) {
	    l_result += "";
	}
	return l_result;
    }

    /**
     * Méthode envoyant une requête de liste au serveur FTP.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_request
     *            la requête &agrave; envoyer au serveur FTP
     * @param p_pgm
     *            le nom de la procédure de callback &agrave; appeler (facultatif)
     * @param p_mode
     *            le mode transmis au client FTP
     * @param validation
     *            la valeur transmise au client FTP
     * @return le nombre d'éléments obtenus.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si la requête échoue.
     */
    public final static int sendRequest(int p_hFtp, String p_request, IWDElement p_pgm, int p_mode, WDObjet validation)
	    throws FtpLogException {
	FtpClient l_cFTP = getConnection(p_hFtp);
	if (l_cFTP == null) {
	    return 0;
	}
	String[] l_result = null;
	int int_status = STATUS_SUCCESS;
	try {
	    WDCallback l_callback = null;
	    String l_pgm = null;
	    if (p_pgm != null) {
		l_pgm = p_pgm.toString();
	    }
	    if (l_pgm != null && !l_pgm.equals("")) {
		l_callback = WDCallback.chercherProcedure(l_pgm, -1);
	    }
	    l_result = l_cFTP.list(p_request, p_mode, l_callback, validation);
	    return l_result.length;
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}
	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[1], p_request);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return 0;
    }

    /**
     * Méthode effectuant un transfert de données sur une connexion de données : envoi du buffer fourni, ou à défaut
     * réception dans <code>OUT_buffer</code>.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_instruction
     *            la requête &agrave; envoyer au serveur FTP, suivie éventuellement d'un argument après un espace.
     * @param OUT_result
     *            reçoit la dernière réponse du serveur
     * @param OUT_buffer
     *            reçoit les données lues si aucun buffer n'est envoyé
     * @param p_mode
     *            le mode de transfert
     * @param p_baBuffer
     *            le buffer de données &agrave; envoyer au serveur (<code>null</code> si les données sont reçues).
     * @return <code>true</code> si tout se passe correctement.
     * @throws FtpLogException
     *             si l'identifiant est invalide ou si le transfert échoue.
     */
    public final static boolean transferData(int p_hFtp, String p_instruction, WDObjet OUT_result, WDObjet OUT_buffer,
	    int p_mode, byte[] p_baBuffer) throws FtpLogException {
	boolean bOK = FtpFile.controlFlag;
	FtpClient l_cFTP = getConnection(p_hFtp);
	if (l_cFTP == null) {
	    return false;
	}
	int int_status = STATUS_SUCCESS;
	try {
	    // Sépare la commande de son argument
	    String l_request = p_instruction;
	    String l_instruction = null;
	    int l_indiceInstruction = l_request.indexOf(" ");
	    if (l_indiceInstruction != -1) {
		l_instruction = l_request.substring(l_indiceInstruction + 1, l_request.length());
		l_request = l_request.substring(0, l_indiceInstruction);
	    }
	    l_cFTP.setTransferMode(p_mode);
	    Socket l_socket = null;
	    OutputStream l_os = null;
	    BufferedInputStream l_bis = null;
	    transfert: try {
		l_socket = l_cFTP.openDataConnection(-1, l_request, l_instruction);

		int indiceTampon = -1;
		if (l_cFTP.getResponseCode() < 1 || l_cFTP.getResponseCode() > 3) {
		    int_status = STATUS_FAILED;
		    if (!bOK)
			break transfert;
		}

		if (p_baBuffer != null) {
		    byte[] data = p_baBuffer;
		    l_os = new BufferedOutputStream(l_socket.getOutputStream());
		    l_os.write(data, 0, data.length);
		}
		else if (OUT_buffer != null) {
		    l_bis = new BufferedInputStream(l_socket.getInputStream());
		    l_os = new ByteArrayOutputStream(4096);
		    byte[] buffer = new byte[4096];
		    int n;
		    while ((n = l_bis.read(buffer)) != -1) {
			l_os.write(buffer, 0, n);
			if (bOK)
			    break;
		    }
		    if (OUT_buffer.isChaine()) {
			((WDChaine) OUT_buffer).setValeur(((ByteArrayOutputStream) l_os).toByteArray());
			if (bOK)
			    OUT_buffer.setValeur("");
		    }
		    else {
			// Le résultat n'est pas une chaîne : il est vidé
			OUT_buffer.setValeur("");
		    }
		}
	    }
	    finally {
		if (l_os != null) {
		    try {
			l_os.close();
		    }
		    catch (IOException e) {
			// Nothing
		    }
		}
		if (l_bis != null) {
		    try {
			l_bis.close();
		    }
		    catch (IOException e) {
			// Nothing
		    }
		}
		if (l_socket != null) {
		    try {
			l_socket.close();
		    }
		    catch (IOException e) {
			// Nothing
		    }
		}
		l_cFTP.endTransfer(-1);
	    }
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}

	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.getMessage(messages[10]);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	OUT_result.setValeur(l_cFTP.getLastResponse());
	return int_status == STATUS_SUCCESS;
    }

    public final static boolean fetchData(int p_hFtp, String p_instruction, WDObjet OUT_result)
	    throws FtpLogException {
	FtpClient l_cFTP = getConnection(p_hFtp);
	if (l_cFTP == null) {
	    return false;
	}
	int int_status = STATUS_SUCCESS;
	try {
	    String l_request = p_instruction;
	    String l_instruction = null;
	    int l_indiceInstruction = l_request.indexOf(" ");
	    if (l_indiceInstruction != -1) {
		l_instruction = l_request.substring(l_indiceInstruction + 1, l_request.length());
		l_request = l_request.substring(0, l_indiceInstruction);
	    }
	    l_cFTP.executeRequest(-1, l_request, l_instruction);

	    int indiceTampon = -1;
	    if (l_cFTP.getResponseCode() < 1 || l_cFTP.getResponseCode() > 3) {
		int_status = STATUS_FAILED;
	    }
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}

	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.getMessage(messages[10]);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	OUT_result.setValeur(l_cFTP.getLastResponse());
	return int_status == STATUS_SUCCESS;
    }

    /**
     * Méthode permettant de récupérer un fichier ou un dossier du serveur FTP.
     * 
     * @param p_hFtp
     *            l'identifiant de la connexion FTP.
     * @param p_source
     *            le nom de l'entrée sur le serveur.
     * @param p_destination
     *            le chemin de destination sur le disque local.
     * @param p_meFonctEvenement
     *            la procédure &agrave; appeler au cours du transfert (facultatif).
     * @param p_mode
     *            le mode de transfert.
     * @return <code>true</code> si tout se passe correctement, sinon <code>false</code>.
     * @throws FtpLogException
     *             si l'identifiant est invalide, si l'entrée est introuvable ou si le transfert échoue.
     */
    public final static boolean receiveFile(int p_hFtp, String p_source, String p_destination,
	    IWDElement p_meFonctEvenement, int p_mode) throws FtpLogException {
	boolean b$OK = FtpFile.controlFlag;
	FtpClient l_cFTP = getConnection(p_hFtp);
	if (l_cFTP == null) {
	    return false;
	}
	int int_status = STATUS_SUCCESS;
	try {
	    FtpFile l_file = null;
	    try {
		l_file = l_cFTP.getFile(p_source);
	    }
	    catch (Exception e) {
		// Nothing
	    }
	    if (l_file != null) {
		l_cFTP.prepareTransfer(p_mode, l_file.getSize());
		WDCallback l_callback = null;
		String pgm = null;
		if (p_meFonctEvenement != null) {
		    pgm = p_meFonctEvenement.toString();
		}
		if (pgm != null && pgm.length() > 0) {
		    l_callback = WDCallback.chercherProcedure(pgm, -1);
		}
		int int_status2 = -1;
		if (l_file.isDirectory()) {
		    String l_directoryName = FileUtil.toDirectoryPath(p_destination) + checkEntryName(l_file.getName());
		    FileUtil.createDirectories(l_directoryName);
		    int_status2 = l_cFTP.downloadFiles(l_cFTP.list(l_file.getPath(), 3, null, null), l_directoryName, l_callback);
		    if (b$OK) {
			int_status2 = l_cFTP.download(l_file, p_destination, l_callback);
		    }
		}
		else {
		    // Transfère le fichier
		    int_status2 = l_cFTP.download(l_file, p_destination, l_callback);
		}
		switch (int_status2) {
		case 1:
		    throw new FtpLogException(WDMSG.getMessage(messages[9]));
		case 2:
		    throw new FtpLogException(WDMSG.formatMessage(messages[21], p_destination));
		}
		if (!b$OK) {
		    return true;
		}
		throw new FtpLogException(WDMSG.getMessage(messages[9]));
	    }
	    String msg = WDMSG.formatMessage(messages[1], p_source);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (FtpCommandException fe) {
	    int_status = STATUS_FAILED;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}

	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[8], p_source);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return int_status == STATUS_SUCCESS;
    }

    /**
     * Méthode permettant d'envoyer un fichier ou un dossier local sur le serveur FTP.
     * 
     * @param p_hFTP
     *            l'identifiant de la connexion FTP.
     * @param p_source
     *            le chemin du fichier sur le disque local.
     * @param p_destination
     *            le chemin de destination sur le serveur FTP.
     * @param p_fonctEvenement
     *            la procédure &agrave; appeler au cours du transfert (facultatif).
     * @param p_mode
     *            le mode de transfert.
     * @return <code>true</code> si tout se passe correctement, sinon <code>false</code>.
     * @throws FtpLogException
     *             si l'identifiant est invalide, si le fichier local est illisible ou si le transfert échoue.
     */
    public final static boolean sendFile(int p_hFTP, String p_source, String p_destination, IWDElement p_fonctEvenement,
	    int p_mode) throws FtpLogException {
	boolean b$OK = FtpFile.controlFlag;
	FtpClient l_cFTP = getConnection(p_hFTP);
	if (l_cFTP == null) {
	    return false;
	}
	int int_status = STATUS_SUCCESS;
	try {
	    File localFile = FileUtil.toFile(p_source);
	    if (localFile.exists() && localFile.canRead()) {
		// Prépare le transfert avec la taille du fichier local
		l_cFTP.prepareTransfer(p_mode, localFile.length());
		WDCallback l_callback = null;
		String l_fonct = null;
		if (p_fonctEvenement != null) {
		    l_fonct = p_fonctEvenement.toString();
		}
		if (l_fonct != null && l_fonct.length() > 0) {
		    l_callback = WDCallback.chercherProcedure(l_fonct, -1);
		}
		int int_status2 = -1;
		envoi: {
		    // On est sur un dossier
		    if (localFile.isDirectory()) {
			String l_listeFichiers = l_cFTP.normalizePath(p_destination) + "" + localFile.getName();
			try {
			    l_cFTP.createDirectory(l_listeFichiers);
			}
			catch (Exception e) {
			}
			int_status2 = l_cFTP.uploadFiles(localFile.listFiles(), l_listeFichiers, l_callback);
			if (!b$OK)
			    break envoi;
		    }
		    destination: {
			if (p_destination.equals("") || p_destination.equals("")) {
			    p_destination += localFile.getName();
			    if (!b$OK)
				break destination;
			}
			FtpFile l_file = null;
			try {
			    l_file = l_cFTP.getFile(p_destination);
			}
			catch (Exception e) {
			    // Nothing
			}
			if (l_file != null && l_file.isDirectory()) {
			    p_destination = FileUtil.toDirectoryPath(p_destination) + localFile.getName();
			}
		    }
		    // Transfère le fichier
		    int_status2 = l_cFTP.upload(localFile, p_destination, l_callback);
		}
		switch (int_status2) {
		case 1:
		    throw new FtpLogException(WDMSG.getMessage(messages[9]));
		}
		if (!b$OK)
		    return true;
		throw new FtpLogException(WDMSG.getMessage(messages[9]));
	    }
	    throw new FtpLogException(WDMSG.formatMessage(messages[1], p_source));
	}
	catch (SocketTimeoutException exp) {
	    int_status = STATUS_TIMEOUT;
	}
	catch (IOException e) {
	    int_status = STATUS_FAILED;
	}
	catch (FtpException e) {
	    int_status = STATUS_FAILED;
	}

	if (int_status != STATUS_SUCCESS) {
	    String msg = WDMSG.formatMessage(messages[8], p_source);
	    throw new FtpLogException(buildErrorMessage(msg, l_cFTP.getLastResponse(), int_status == STATUS_TIMEOUT));
	}
	return int_status == STATUS_SUCCESS;
    }

    public final static String getCurrentName() {
	FtpFile l_file = getCurrent();
	if (l_file == null)
	    return "";
	return l_file.getName();
    }

    /* Entrée courante et table des connexions */
    final static synchronized void setCurrent(FtpFile file) {
	currentSession = file;
    }

    private final static synchronized FtpFile getCurrent() {
	return currentSession;
    }

    private static synchronized int register(FtpClient ftp) {
	if (connections == null) {
	    connections = new FtpClient[10];
	}
	connectionCount++;
	if (connectionCount >= connections.length) {
	    FtpClient[] l_buffer = new FtpClient[connections.length + 10];
	    System.arraycopy(connections, 0, l_buffer, 0, connections.length);
	    connections = l_buffer;
	}
	connections[connectionCount] = ftp;
	return connectionCount;
    }

    private final static synchronized void release(int hFtp) {
	if (connections != null && hFtp >= 0 && hFtp < connections.length) {
	    FtpClient l_cFTP = connections[hFtp];
	    if (l_cFTP != null) {
		l_cFTP.dispose();
		connections[hFtp] = null;
	    }
	}
    }

    private final static synchronized FtpClient getConnection(int p_hFTP) throws FtpLogException {
	if (connections != null && p_hFTP >= 0 && p_hFTP < connections.length) {
	    FtpClient l_cFTP = connections[p_hFTP];
	    if (l_cFTP != null && l_cFTP.isConnected()) {
		return l_cFTP;
	    }
	}
	throw new FtpLogException(WDMSG.getMessage(messages[20]));
    }

    private static String buildErrorMessage(String messageException, String messageFTP, boolean timeout) {
	String l_msg = messageException;
	if (timeout) {
	    l_msg += messages[15] + WDMSG.getMessage(messages[16]);
	    if (!FtpFile.controlFlag) {
		return l_msg;
	    }
	}
	if (messageFTP != null && !messageFTP.equals("")) {
	    l_msg += messages[15] + WDMSG.formatMessage(messages[14], messageFTP);
	}
	return l_msg;
    }

    static void shutdown() {
	closeAll();
    }

    private static String checkEntryName(String name) throws IOException {
	if (name != null && (name.equals(".") || name.equals("..") || name.indexOf('/') >= 0 || name.indexOf('\\') >= 0
		|| name.indexOf(File.separatorChar) >= 0)) {
	    throw new IOException(name);
	}
	return name;
    }
    
    
    private static char[] encodeChars(String totalyCrypto) {
    char[] tab = totalyCrypto.toCharArray();
    if(tab.length < 2){
		tab[0] ^= 0x16;
    }
    return tab;
    }

    private static String decodeString(char[] crypto) {
    for(int i=0, c=crypto.length;i<c;i++){
    int key = 0x16;
		switch(i%5) {
		case 0:
			key = 0x2a;
			break;		
		case 1:
			key = 0x5f;
			break;		
		case 2:
			key = 0x33;
			break;		
		case 3:
			key = 0x6b;
			break;
		default:
			break;							
		}
		crypto[i]= ((char)(crypto[i] ^ key));
    }
    return new String(crypto).intern();
    }
}
