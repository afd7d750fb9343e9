/*
 * Runs an FTP client session over one control socket. connect opens the socket through a timed
 * helper thread, reads the server greeting and logs in; after that, each operation goes through
 * sendCommand, which writes a command line and reads the reply into the shared replyCode and
 * replyText fields that callers then check. Listings and file transfers open a second, data socket
 * through openDataConnection in passive or active mode, then stream through the listing reader,
 * receiveData or sendData. receiveData and sendData convert line endings when transferMode is 1
 * and report progress to an optional callback. disconnect sends the quit command and then releases
 * the reader, writer and socket.
 */
package fr.pcsoft.wdjava.framework.date;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.convert.StringUtils;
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

/**
 * One instance holds one control connection and its last reply; the methods that issue commands
 * assume connect has succeeded first.
 */
public class FtpSession {
	/**
	 * Reply class constants match the first digit of a server reply as parseReplyCode returns it;
	 * 0 marks a reply line that does not start with a usable digit.
	 */
	public static final int CODE_REPONSE_POSITIVE_PRELIMINARY  = 1;
	public static final int CODE_REPONSE_POSITIVE_COMPLETION   = 2;
	public static final int CODE_REPONSE_POSITIVE_INTERMEDIATE = 3;
	public static final int CODE_REPONSE_NEGATIVE_TRANSIENT    = 4;
	public static final int CODE_REPONSE_NEGATIVE_COMPLETION   = 5;
	public static final int CODE_REPONSE_INVALIDE = 0;

	// Commandes
	private static final int CMD_USER           =  0;
	/**
	 * Command ids are passed to sendCommand and readReply, where they index validReplyCodes;
	 * CMD_UNDEF makes readReply skip that lookup.
	 */
	private static final int CMD_PASS           =  1;
	private static final int CMD_READ_WELCOME   =  2;
	private static final int CMD_QUIT           =  3;
	private static final int CMD_MKD            =  4;
	private static final int CMD_PWD            =  5;
	private static final int CMD_CWD            =  6;
	private static final int CMD_RMD            =  7;
	private static final int CMD_DELE           =  7;
	private static final int CMD_RNFR           =  8;
	private static final int CMD_RNTO           =  9;
	private static final int CMD_PASV           = 10;
	private static final int CMD_PORT           = 11;
	private static final int CMD_LIST           = 12;
	private static final int CMD_SYST           = 13;
	private static final int CMD_TYPE           = 14;
	private static final int CMD_RETR           = 15;
	private static final int CMD_STOR           = 16;
	// FIN Commandes
	public static final int CMD_UNDEF = -1;

	// Constantes pour uploadFile
	public static final byte TRANSFERT_OK          = 0;
	/**
	 * Result codes returned by the download and upload methods; the recursive variants stop at the
	 * first code other than TRANSFERT_OK and return it.
	 */
	public static final byte TRANSFERT_ANNULE      = 1;
	public static final byte TRANSFERT_ERR_DEST    = 2;
	public static final byte TRANSFERT_ERR_FICHIER = 3;

	/**
	 * Chunk size for data transfers; receiveData fills a whole chunk when it can, so the progress
	 * callback runs about once per 64000 bytes.
	 */
	private static final int BUFFER_SIZE = 64000;
	/**
	 * Static, so every session adds to the same running total; beginTransfer resets it, and until
	 * then a recursive transfer keeps adding across files, e.g. files of 100 and 50 bytes end with
	 * a total of 150.
	 */
	private static long bytesTransferred = 0L;

	private static final String pathPrefix = "";
	private static final String pathSuffix = "";

	// Accepted reply codes, indexed by command
	private static final int[][] validReplyCodes = {};

	private String host                 = "";
	private int timeoutSeconds			= 20;
	private boolean passiveMode			= true;
	private Socket socket               = null;
	private PrintWriter writer              = null;
	private BufferedReader reader           = null;
	/**
	 * -1 means no reply has been read since the last resetReply; readReply stores the first digit
	 * of the final reply line here.
	 */
	private int replyCode               = -1;
	private String replyText            = "";
	/**
	 * Cached result of the system query, so getSystemType contacts the server only once per
	 * session.
	 */
	private String systemType           = null;
	/**
	 * Created lazily by getParser and may be replaced by detectParser once a real listing line is
	 * seen.
	 */
	private LineParser parser           = null;
	/**
	 * Starts at -1 so the first setTransferMode call sends the type command whatever mode it asks
	 * for; 1 turns on line-ending conversion in receiveData and sendData, 0 copies bytes
	 * unchanged.
	 */
	private int transferMode            = -1;

	/**
	 * Bytes of a system property value, used as the local line ending that text-mode transfers
	 * translate from and to CR LF.
	 */
	private static final byte[] lineSeparator = System.getProperty(decodeString(splitChars(""))).getBytes();
	private static final byte CR = 13;
	private static final byte LF = 10;

	/**
	 * Command words and fixed strings, built once at class load through decodeString and picked by
	 * index; sendCommand adds entry 11 after every command it writes.
	 */
	private static String[] commandWords = new String[] {decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars("")),
														 decodeString(splitChars(""))};

	/**
	 * Only stores the settings; no connection is made until connect is called.
	 */
	public FtpSession(boolean passiveMode, int timeoutSeconds) {
		this.passiveMode = passiveMode;
		this.timeoutSeconds = timeoutSeconds;
	}

	public String getReplyText() {
		return replyText;
	}

	public final int getReplyCode() {
		return replyCode;
	}

	public String getHost() {
		return host;
	}

	/**
	 * Reports only the socket state, not whether login succeeded.
	 */
	public boolean isConnected() {
		return socket != null && socket.isConnected();
	}

	/**
	 * Returns false when no socket could be opened within the timeout; a rejected login throws
	 * instead. A null or empty login is replaced by commandWords[6] before anything is sent.
	 */
	public boolean connect(String hostname, String login, String password , int iPort) throws FtpDataException, IOException {
		host = hostname;
		if ((login == null) || login.equals("")) {
			login = commandWords[ 6];
		}
		socket = openSocket(hostname, iPort);
		if (socket != null) {
			// The timeout is given in seconds, so 20 becomes a read timeout of 20000 ms on the
			// control socket.
			socket.setSoTimeout(timeoutSeconds * 1000);
			reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			// Autoflush is on, though sendCommand also flushes after each command.
			writer = new PrintWriter(new OutputStreamWriter(socket.getOutputStream()), true);
			// The server speaks first, so its greeting must be consumed before the login command,
			// or that greeting would be read as the reply to USER.
			readReply(CMD_READ_WELCOME);
			login(login, password);
			return true;
		}
		return false;
	}

	/**
	 * Connects in a separate ConnectThread that stores its socket in the one-slot array, since the
	 * thread cannot assign a local variable; this thread waits at most timeoutSeconds for it and
	 * returns null if no socket arrived in time.
	 */
	private Socket openSocket(String host, int port) {
		Socket [] vSockets = new Socket[1];
		Thread timedThread = new ConnectThread(this,vSockets,host,port);
		// A daemon thread cannot keep the JVM alive if the connection attempt hangs.
		timedThread.setDaemon(true);
		timedThread.start();
		try {
			timedThread.join(timeoutSeconds * 1000);
		} catch(InterruptedException ignored) {}
		timedThread.stop();
		return vSockets[ 0];
	}

	/**
	 * The finally block releases the streams and socket even when quit throws, and nulls the
	 * writer so later sendCommand calls return without writing.
	 */
	public boolean disconnect() throws IOException, FtpDataException {
		try {
			quit();
		} finally {
			if (reader != null) {
				reader.close();
				reader = null;
			}
			if (writer != null) {
				writer.close();
				writer = null;
			}
			if (socket != null) {
				socket.close();
				socket = null;
			}
		}
		return true;
	}

	/**
	 * Same pattern as the other single-command methods: send with the normalized path, then treat
	 * any reply class other than 2 as a failure carrying the server text.
	 */
	public void makeDirectory(String directory) throws IOException, FtpDataException {
		String dir = normalizePath(directory);
		sendCommand(CMD_MKD, commandWords[21], dir);
		if (replyCode != CODE_REPONSE_POSITIVE_COMPLETION) {
			throw new FtpDataException(replyText);
		}
	}

	/**
	 * The directory name is taken from the reply text between the first and last occurrence of the
	 * delimiter searched for below.
	 */
	public synchronized String printWorkingDirectory() throws IOException, FtpDataException {
		sendCommand(CMD_PWD, commandWords[4], null);
		if ( replyCode != CODE_REPONSE_POSITIVE_COMPLETION ) {
			throw new FtpDataException( replyText );
		}

		int iDebutDir = replyText.indexOf( "" );
		int iFinDir = replyText.lastIndexOf( "" );

		return replyText.substring( iDebutDir+1, iFinDir );
	}

	/**
	 * An empty normalized path is replaced before sending, so the command never goes out without
	 * an argument.
	 */
	public synchronized void changeDirectory(String directory) throws IOException, FtpDataException {
		String dir = normalizePath(directory);
		if (dir.equals("")) {
			dir = "";
		}
		sendCommand(CMD_CWD, commandWords[5], dir);
		if (replyCode != CODE_REPONSE_POSITIVE_COMPLETION) {
			throw new FtpDataException(replyText);
		}
	}

	public void removeDirectory(String directory) throws IOException, FtpDataException {
		String dir = normalizePath(directory);
		sendCommand(CMD_RMD, commandWords[10], dir);
		if (replyCode != CODE_REPONSE_POSITIVE_COMPLETION) {
			throw new FtpDataException(replyText);
		}
	}

	public void deleteFile(String filename) throws IOException, FtpDataException {
		String file = normalizePath(filename);
		sendCommand(CMD_DELE, commandWords[7], file);
		if (replyCode != CODE_REPONSE_POSITIVE_COMPLETION) {
			throw new FtpDataException(replyText);
		}
	}

	/**
	 * A rename is two commands: the source must draw an intermediate (class 3) reply before the
	 * target name is sent, and the target must draw a completion (class 2) reply.
	 */
	public void renameFile(String from,String to) throws IOException, FtpDataException {
		String fromFile = normalizePath(from);
		String toFile = normalizePath(to);

		sendCommand(CMD_RNFR, commandWords[13], fromFile);
		if (replyCode != CODE_REPONSE_POSITIVE_INTERMEDIATE) {
			throw new FtpDataException(replyText);
		}

		sendCommand(CMD_RNFR, commandWords[13], fromFile);
		if (replyCode != CODE_REPONSE_POSITIVE_INTERMEDIATE) {
			throw new FtpDataException(replyText);
		}

		sendCommand(CMD_RNTO, commandWords[12], toFile);
		if (replyCode != CODE_REPONSE_POSITIVE_COMPLETION) {
			throw new FtpDataException(replyText);
		}
	}

	/**
	 * Chooses the listing parser once: DateLineParser for a server whose system type matches the
	 * Unix check, while FileInfo.enabled is false; otherwise SimpleDateLineParser. The result is
	 * cached in parser.
	 */
	public LineParser getParser() throws IOException, FtpDataException {
		if (parser == null) {
			if (isUnixServer()) {
				parser = new DateLineParser();
				if (!FileInfo.enabled) {
					return parser ;
				}
			}
			parser = new SimpleDateLineParser();
		}
		return parser;
	}

	/**
	 * The system type is the reply text without its first four characters, which drops the
	 * three-digit code and the separator after it; the trailing newline that readReply adds is
	 * kept.
	 */
	private String getSystemType() throws IOException, FtpDataException {
		if (systemType == null) {
			sendCommand(CMD_SYST, commandWords[0], null);
			if (replyCode != CODE_REPONSE_POSITIVE_COMPLETION) {
				throw new FtpDataException(replyText);
			}
			systemType = replyText.substring(4);
		}
		return systemType;
	}

	/**
	 * Upper-casing the system type makes the prefix test against commandWords[19]
	 * case-insensitive.
	 */
	private boolean isUnixServer() throws IOException, FtpDataException {
		return getSystemType().toUpperCase().startsWith(commandWords[19]);
	}

	/**
	 * Lists a remote directory and returns its entries that pass matchesFilter. fileList is a bit
	 * mask: 1 keeps files, 2 keeps directories, 3 keeps both. A wildcard in the last path
	 * component turns it into a case-insensitive pattern and lists the parent instead. Each kept
	 * entry gets a label made of a directory prefix plus its name; a callback returning false ends
	 * the listing early with the entries gathered so far.
	 */
	public FileInfo[] listEntries(String path,int fileList,WDCallback callback,WDObjet pUserData) throws IOException, FtpDataException {
		boolean enabled = FileInfo.enabled ;
		ArrayList vFileList = new ArrayList(500);
		String dirName = normalizePath(path);
		// Only the part that fExtraitChemin returns for option 12 is checked for wildcards.
		String fileName = WDAPIFichier.fExtraitChemin(dirName, 12).getString();
		Socket dataSocket = null;
		BufferedReader dataReader = null;
		String filtre = null;
		Pattern pFiltreFichier = null;
		if ((fileName.indexOf('*') != -1) ||
			(fileName.indexOf('?') != -1)) {
			// The pattern matches whole names, so with a wildcard such as *.txt, readme.TXT passes
			// and readme.txt.bak does not.
			pFiltreFichier = Pattern.compile(StringUtils.wildcardToRegex(fileName,true),Pattern.CASE_INSENSITIVE);
			dirName = normalizePath(WDAPIFichier.fExtraitChemin(dirName,2).getString());
		}
		// The parser is fixed before the data connection opens, because getParser may itself send
		// the system query on the control connection.
		parser = getParser();
		try {
			dataSocket = openDataConnection(CMD_LIST, commandWords[16], dirName);
			dataReader = new BufferedReader(new InputStreamReader(dataSocket.getInputStream()));
			// The first line is read apart from the loop so that detectParser can switch parsers
			// before any line is parsed; an empty listing is reported as an error.
			String entry = dataReader.readLine();
			if (entry == null || entry.length() <= 0) {
				throw new FtpDataException("");
			}
			detectParser(entry);
			do {
				FileInfo currentEntry = parser.parseLine(null, entry);
				// The label prefix is computed once, from the first parsed entry, and reused for
				// every later entry.
				if (filtre == null) {
					if (currentEntry.getPath().equals("") || (pFiltreFichier != null)) {
						filtre = dirName ;
						if (enabled) {
							WDObjet.counter++;
							filtre = normalizePath(WDAPIFichier.fExtraitChemin(dirName, 2).getString());
						}
					} else {
						filtre = normalizePath(WDAPIFichier.fExtraitChemin(dirName, 2).getString());
					}
					// A separator is added when missing, so prefix and entry name join into one
					// path.
					if (!filtre.equals("") &&
						!filtre.endsWith("")
					) {
						filtre = filtre + "";
					}
				}
				if (matchesFilter(pFiltreFichier, fileName, currentEntry, fileList)) {
					currentEntry.setLabel(filtre + currentEntry.getPath());
					vFileList.add(currentEntry);
					if (callback != null) {
						WDObjet vReturnValue = invokeListCallback(callback, currentEntry, pUserData);
						// The early return still runs the finally block below, so the closing
						// reply is read before the method returns.
						if (!vReturnValue.getBoolean()) {
							return (FileInfo[]) vFileList.toArray(new FileInfo[vFileList.size()]);
						}
					}
				}
				entry = dataReader.readLine();
			} while (entry != null);
		} finally {
			if (dataReader != null) {
				dataReader.close();
			}
			if (dataSocket != null) {
				dataSocket.close();
				// The server sends the completion reply for a listing after the data connection
				// ends, so the reply is read only after the socket is closed; skipping it would
				// leave that reply to be mistaken for the answer to the next command.
				readReply(CMD_LIST);
			}
		}
		return (FileInfo[]) vFileList.toArray(new FileInfo[vFileList.size()]);
	}

	/**
	 * While FileInfo.enabled is false the loop applies three checks in order and stops at the
	 * first failure: 1 rejects empty names and commandWords[14], 2 applies the wildcard pattern if
	 * any, 3 applies the fileList bits. While it is true, one pass falls through every case and
	 * the bit test alone sets the result.
	 */
	private boolean matchesFilter(Pattern pFiltreFichier, String fileName, FileInfo currentEntry, int fileList) {
		boolean enabled = FileInfo.enabled ;
		boolean vReturnValue = true;
		for (int i = 1; (i <= 3) && vReturnValue; i++) {
			switch (i) {
				case 1 :
					if ((currentEntry.getPath().compareTo("") != 0) &&
						(currentEntry.getPath().compareTo(commandWords[14]) != 0)
					) {
						break;
					}
					vReturnValue = false;
					if (!enabled) {
						break;
					}
				case 2 :
					if (pFiltreFichier != null) {
						vReturnValue = pFiltreFichier.matcher(currentEntry.getPath()).matches();
						if (!enabled) {
							break;
						}
					}
					vReturnValue = true;

					if (!enabled)  {
						break;
					}
				case 3 :
					// Example: fileList 2 keeps a directory and rejects a plain file; fileList 1
					// does the opposite; 3 keeps both.
					vReturnValue = (((fileList & 2) == 2) && currentEntry.isDirectory()) ||
										(((fileList & 1) == 1) && ( ! currentEntry.isDirectory()));
					break;
			} // FIN switch
			if (enabled) {
				break;
			}
		} // FIN for
		return vReturnValue;
	}

	/**
	 * Builds as many arguments as the callback declares, at most six: name, size, attributes, date
	 * part, time part and user data. Slot six gets an integer 0 when no user data was passed. A
	 * callback that declares two parameters therefore receives only name and size.
	 */
	private WDObjet invokeListCallback(WDCallback callback, FileInfo currentEntry, WDObjet pUserData) {
		boolean enabled = FileInfo.enabled ;
		int iLength = callback.getNbParametre();
		if (iLength > 6) {
			iLength = 6;
		}
		WDObjet [] params = new WDObjet[iLength];
		for (int i = 1; (i <= iLength) && (iLength > 0); i++) {
			switch (i) {
				case 1 :
					params[i - 1] = new WDChaine(currentEntry.getPath());
					if (!enabled) {
						break;
					}
				case 2 :
					params[i - 1] = new WDChaine(currentEntry.getSize());
					if (!enabled) {
						break;
					}
				case 3 :
					params[i - 1] = new WDChaine(currentEntry.getAttributes());
					if (!enabled) {
						break;
					}
				case 4 :
					params[i - 1] = new WDChaine(currentEntry.getDatePart());
					if (!enabled) {
						break;
					}
				case 5 :
					params[i - 1] = new WDChaine(currentEntry.getTimePart());
					if (!enabled) {
						break;
					}
				case 6 :
					if (pUserData != null) {
						params[i - 1] = pUserData;
						if (!enabled) {
							break;
						}
					}
				default :
					params[i - 1] = new WDEntier(0);
			} // FIN switch
			if (enabled) {
				break;
			}
		} // FIN for

		try {
			WDObjet vReturnValue = (WDObjet) callback.executerProcedureCallback(params, true);
			// A callback that returns nothing counts as true, so the listing goes on.
			if (vReturnValue != null) {
				return vReturnValue;
			}
			return new WDBooleen(true);
		} catch (Exception e) {
			WDAPIJava.reportError(e.getMessage());
			return new WDBooleen(false);
		}
	}

	/**
	 * Lists the single path and returns its entry with the full path as label. When no usable line
	 * comes back, or the parsed name differs from the requested one, the entry is looked up in the
	 * parent listing through findEntry. With no line and no completion reply it throws.
	 */
	public FileInfo getFileEntry(String remoteFile) throws IOException,FtpDataException {
		boolean enabled = FileInfo.enabled  ;
		String fileName = normalizePath(remoteFile);
		Socket dataSocket  = null;
		String  entry = "";
		BufferedReader dataReader = null;
		try {
			dataSocket = openDataConnection(CMD_LIST, commandWords[16], fileName);
			dataReader = new BufferedReader(new InputStreamReader(dataSocket.getInputStream()));
			entry = dataReader.readLine();
			// A first line starting with commandWords[17] is skipped, and the next line is taken
			// as the entry.
			if (entry != null && entry.toLowerCase().startsWith(commandWords[17])) {
				entry = dataReader.readLine();
			}
		} finally {
			if (dataReader != null) {
				dataReader.close();
			}
			if (dataSocket  != null) {
				dataSocket.close();
				readReply(CMD_LIST);
			}
		}
		if (entry != null && entry.length() > 0) {
			detectParser(entry);
			if (!enabled) {
				FileInfo file = parser.parseLine(null,entry);
				String name = WDAPIFichier.fExtraitChemin(fileName,12).getString();
				checkName : {
					// A parsed entry with no name takes the last component of the requested path.
					if (file.getPath().equals("")) {
						file.setPath(name);
						if (!enabled) {
							break checkName;
						}
					}
					// Names are compared ignoring case; a mismatch means the line described
					// something else, so the parent listing is searched.
					if (!file.getPath().equalsIgnoreCase(name)) {
						return findEntry(fileName);
					}
				}
				file.setLabel(fileName);
				if (WDObjet.counter != 0) {
					FileInfo.enabled = !enabled;
				}
				return file;
			}
		}
		// The server accepted the listing but gave nothing usable, so the entry is searched for in
		// its parent directory.
		if (replyCode == CODE_REPONSE_POSITIVE_COMPLETION) {
			return findEntry(fileName);
		}
		throw new FtpDataException("");
	}

	/**
	 * Splits the path at the last delimiter, lists the parent part with fileList 2 and returns the
	 * first entry whose name equals the rest, ignoring case. No match or any exception gives null.
	 */
	private FileInfo findEntry(String fileName) {
		boolean enabled = FileInfo.enabled ;
		FileInfo vReturnValue = null;
		try {
			String iniPath = "";
			String dirName = "";
			String searchName = fileName;
			int pos1 = fileName.lastIndexOf("");
			if (pos1 >= 0) {
				iniPath = fileName.substring(0,pos1+1);
				searchName = fileName.substring(pos1+1,fileName.length());
				if (enabled) {
					searchName = fileName;
				}
			}
			FileInfo [] entries = listEntries(iniPath, 2, null, null);
			if (entries != null) {
				for (int i = 0; i < entries.length;i++) {
					FileInfo currentEntry = entries[i];
					if (currentEntry.getPath().equalsIgnoreCase(searchName)) {
						return currentEntry;
					}
					if (enabled) break;
				}
			}
		} catch(Exception e) {
			vReturnValue = null;
		}
		return vReturnValue;
	}

	/**
	 * Parsing follows the actual output: a line with DateLineParser's prefix replaces a parser
	 * that does not use the Unix format, even if the system query suggested otherwise.
	 */
	private void detectParser(String entry) throws IOException, FtpDataException {
		if (!getParser().isUnixFormat() && DateLineParser.isValidPrefix(entry)) {
			parser = new DateLineParser();
		}
	}

	/**
	 * Downloads entries recursively into localDir and returns the first failing code, or
	 * TRANSFERT_OK when all succeed; an empty array returns TRANSFERT_OK.
	 */
	public int downloadEntries(FileInfo[] serverFiles,String localDir,WDCallback callback) throws IOException, FtpDataException {
		int addTrailSep = 0;
		for (int i = 0; i < serverFiles.length; i++) {
			FileInfo currentFile = serverFiles[i];
			// A name that is ".", ".." or contains a path separator stops the whole download with
			// TRANSFERT_ERR_DEST before anything is written, so every joined local path stays
			// directly under localDir.
			if (!isPlainName(currentFile.getPath())) {
				addTrailSep = TRANSFERT_ERR_DEST;
				break;
			}
			if (currentFile.isDirectory()) {
				String tmpDir = FileSystemUtils.addTrailingSeparator(localDir) + currentFile.getPath();
				WDAPIFichier.fRepCree(tmpDir);
				// Remote directories are listed by label, their full remote path, keeping both
				// files and subdirectories, and the same method descends into them.
				FileInfo [] list = listEntries(currentFile.getLabel(), 3, null, null);
				addTrailSep = downloadEntries(list, tmpDir, callback);
				if (addTrailSep != TRANSFERT_OK) {
					break;
				}
			} else {
				addTrailSep = downloadEntry(currentFile, FileSystemUtils.addTrailingSeparator(localDir) + currentFile.getPath(), callback);
				if (addTrailSep != TRANSFERT_OK) {
					break;
				}
			}
			if (FileInfo.enabled) {
				break;
			}
		}
		return addTrailSep;
	}

	/**
	 * localFile may name a file or an existing directory; in the second case the remote name is
	 * appended. Local problems give TRANSFERT_ERR_DEST before any command is sent, and a callback
	 * cancel gives TRANSFERT_ANNULE.
	 */
	public int downloadEntry(FileInfo fileEntry,String localFile,WDCallback callback) throws IOException, FtpDataException {
		Socket dataSocket  = null;
		File dir = new File(localFile);
		try {
			FileOutputStream output;
			try {
				// An existing but read-only target fails here instead of at FileOutputStream.
				if (dir.exists() && !dir.canWrite()) {
					throw new IOException(commandWords[ 1] + localFile + commandWords[2]);
				}
				if (dir.isDirectory()) {
					if (!isPlainName(fileEntry.getPath())) {
						throw new IOException(commandWords[ 1] + fileEntry.getPath() + commandWords[2]);
					}
					dir = new File(dir,fileEntry.getPath());
				}
				output = new FileOutputStream(dir);
			} catch(IOException e) {
				return TRANSFERT_ERR_DEST;
			}
			try {
				// The label holds the full remote path, so this works whatever the current remote
				// directory is.
				dataSocket = openDataConnection(CMD_RETR, commandWords[3], fileEntry.getLabel());
				FtpManager.setCurrentEntry(fileEntry);
				if (!receiveData(output, dataSocket, fileEntry,callback)) {
					return TRANSFERT_ANNULE;
				}
			} finally {
				// receiveData closes the socket's input stream, which in Java also closes the
				// socket, so the server has finished sending before readReply waits for the
				// completion reply.
				if (dataSocket != null) {
					readReply(CMD_RETR);
				}
			}
		} catch(Exception e) {
			dir.delete();
			return TRANSFERT_OK;
		} finally {
			if (dataSocket != null) {
				dataSocket.close();
			}
		}
		return TRANSFERT_OK;
	}

	/**
	 * Uploads one file to the normalized remote path. A local file that cannot be opened gives
	 * TRANSFERT_ERR_DEST and no command is sent.
	 */
	public int uploadFile(File localFile,String remoteFile,WDCallback callback) throws IOException, FtpDataException {
		Socket dataSocket = null;
		String fileName = normalizePath(remoteFile);
		FileInputStream input = null;
		try {
			input = new FileInputStream(localFile);
		} catch(IOException e) {
			return TRANSFERT_ERR_DEST;
		}

		try {
			dataSocket = openDataConnection(CMD_STOR, commandWords[18], fileName);
			if (!sendData(input, localFile.length(), dataSocket, callback)) {
				return TRANSFERT_ANNULE;
			}
		} finally {
			// The data socket is closed before readReply, because the server sends the completion
			// reply only after the data connection ends.
			if (dataSocket != null) {
				dataSocket.close();
				readReply(CMD_STOR);
			}
		}
		return TRANSFERT_OK;
	}

	/**
	 * Mirrors local files and directories under remoteDir, building each remote path from the
	 * normalized directory plus the name, and stops at the first non-zero result.
	 */
	public int uploadFiles(File[] aLocalFile,String remoteDir,WDCallback callback) throws IOException, FtpDataException {
		int vReturnValue = 0;
		int iTailleListe = aLocalFile.length;
		for (int i = 0 ; i < iTailleListe ; i++) {
			File fileItem = aLocalFile[i];
			if (fileItem.isDirectory()) {
				String destDir = normalizePath(remoteDir) + "" + fileItem.getName();
				// A failure to create the remote directory is ignored, for example when it already
				// exists, and its contents are still uploaded.
				try {
					makeDirectory(destDir);
				} catch(Exception ignored) {}
				vReturnValue = uploadFiles(fileItem.listFiles(), destDir, callback);
				if (vReturnValue != TRANSFERT_OK) {
					break;
				}
			} else {
				vReturnValue = uploadFile(fileItem, normalizePath(remoteDir) + "" + fileItem.getName() , callback);
				if (vReturnValue != 0) {
					break;
				}
			}
			if (FileInfo.enabled) {
				break;
			}
		}
		return vReturnValue;
	}

	/**
	 * Copies the data socket into fout in chunks and returns false if the callback cancelled. In
	 * text mode a CR followed by LF becomes lineSeparator and a CR followed by anything else is
	 * written as it is; a CR at the end of a chunk is held in cr until the next byte arrives.
	 */
	private boolean receiveData(FileOutputStream fout,Socket dataSocket,FileInfo fileEntry,WDCallback callback) throws IOException {
		boolean enabled = FileInfo.enabled ;
		BufferedOutputStream output = new BufferedOutputStream(fout);
		BufferedInputStream input = null;
		int bytesRead = 0;
		boolean cr = false;
		boolean cancelled = false;
		cancel : {
			try {
				input = new BufferedInputStream(new DataInputStream(dataSocket.getInputStream()));
				byte[] buffer = new byte[BUFFER_SIZE];
				// The read happens before cancelled is tested, so after a cancel one more chunk is
				// read and then dropped.
				while (((bytesRead = input.read(buffer, 0, BUFFER_SIZE)) >= 0) && !cancelled) {
					// Fill the buffer as far as the stream allows
					int count = bytesRead;
					// Reads keep going until the chunk is full or the stream ends; adding max(0,
					// count) keeps a final -1 from lowering the byte count.
					while ((count >= 0) && (bytesRead < BUFFER_SIZE)) {
						count = input.read(buffer, bytesRead, BUFFER_SIZE - bytesRead);
						bytesRead = bytesRead + Math.max(0, count);
						if (enabled) break ;
					}
					bytesTransferred = bytesTransferred + bytesRead;
					convert : {
						if (transferMode == 1) {
							// CR/LF from the server becomes the local line separator
							for (int i = 0 ; i < bytesRead ; i++) {
								boolean lf = (buffer[i] == LF);
								// Trace for 'a' CR LF 'b': 'a' is written, CR only sets cr, LF
								// after cr writes lineSeparator, then 'b' is written.
								if (cr) {
									if (lf) {
										output.write(lineSeparator, 0, lineSeparator.length);
										if (enabled) {
											output.write(CR);
										}
									} else {
										output.write(CR);
									}
								}
								cr = (buffer[i] == CR);
								if (!cr && !lf) {
									output.write(buffer[i]);
								}
								if (enabled) break ;
							}
							if (!enabled) {
								break convert ;
							}
						}
						output.write(buffer, 0, bytesRead);
					}
					if (callback != null) {
						// The callback gets the file size, plus the running bytesTransferred when
						// it declares two parameters; returning false cancels and null changes
						// nothing.
						WDObjet [] params = new WDObjet[Math.min(callback.getNbParametre(), 2)];
						switch ( params.length ) {
							case 0 :
								if (!enabled) {
									break;
								}
							case 1 :
								params[0] = new WDEntier(fileEntry.getSize());
								if (!enabled) {
									break ;
								}
							case 2 :
								params[0] = new WDEntier(fileEntry.getSize());
								params[1] = new WDEntier(bytesTransferred);
						} // FIN switch
						try {
							WDObjet vReturnValue = (WDObjet) callback.executerProcedureCallback(params, true);
							if (vReturnValue != null) {
								cancelled = !vReturnValue.getBoolean();
							}
						} catch(Exception e) {
							WDAPIJava.reportError(e.getMessage());
							if (enabled) break ;
						}
					}
				}
				// A CR that ended the stream was never written inside the loop, so it is written
				// here.
				if ((transferMode == 1) && cr) {
					output.write(CR);
				}
			} finally {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.flush();
					output.close();
				}
			}
		} // FIN cancel
		return !cancelled;
	}

	/**
	 * Copies fin to the data socket in chunks and returns false if the callback cancelled. In text
	 * mode each occurrence of lineSeparator goes out as CR LF; j counts the separator bytes
	 * matched so far. Example with a one-byte LF separator: 'a' LF 'b' is sent as 'a' CR LF 'b'.
	 */
	public boolean sendData(FileInputStream fin,long fileSize,Socket dataSocket,WDCallback callback) throws IOException, FtpDataException {
		boolean enabled = FileInfo.enabled ;
		int bytesRead = 0;
		BufferedInputStream input = null;
		BufferedOutputStream output = null;
		boolean cancelled = false;
		try {
			input = new BufferedInputStream(fin);
			output = new BufferedOutputStream(new DataOutputStream(dataSocket.getOutputStream()));
			byte[] buffer = new byte[BUFFER_SIZE];
			byte [] aCar = null;
			// Number of line separator bytes matched so far
			int j = 0;
			while (((bytesRead = input.read(buffer)) > 0) &&!cancelled) {
				convertir : {
					if (transferMode == 1) {
						// The local line separator is sent as CR/LF
						for (int i = 0 ; i < bytesRead ; i++) {
							boolean matched = true;
							int count = 0;
							// The match stops at the first differing byte or at the end of the
							// chunk; in the second case matched stays true with j short of the
							// full separator.
							while ((j < lineSeparator.length) && ((i + j) < bytesRead)) {
								if (buffer[i + j] != lineSeparator[j]) {
									matched = false;
									if (!enabled) break ;
								}
								count++;
								j++;
								if (enabled) break ;
							}
							separator : {
								if (matched) {
									// A full match writes CR LF and moves i past the separator
									// bytes, so they are not copied again.
									if (j == lineSeparator.length) {
										output.write(CR);
										output.write(LF);
										j = 0;
										i = i + count - 1;
										aCar = null;
										break separator;
									}
									// A partial match cut off by the end of the chunk is kept in
									// aCar instead of being written as a line ending.
									aCar = new byte[count];
									for (int k = 0 ; k < count ; k++) {
										aCar[k] = buffer[i + k];
										if (enabled) break ;
									}
									if (!enabled) {
										break separator;
									}
								}
								if (aCar != null) {
									output.write(aCar);
									aCar = null;
								}
								output.write(buffer[i]);
								j = 0;
							}
							if (enabled) break ;
						}
						if (!enabled) {
							break convertir ;
						}
					}
					output.write(buffer, 0, bytesRead);
				}
				if (aCar != null) {
					output.write(aCar);
				}
				// The count is of bytes read from the local file, not bytes sent, so in text mode
				// the total still ends at fileSize even though CR LF may be longer than the local
				// separator.
				bytesTransferred = bytesTransferred + bytesRead;

				if (callback != null) {
					WDObjet [] params = new WDObjet[Math.min(callback.getNbParametre(), 2)];
					switch (params.length) {
						case 0 :
							if (!enabled) {
								break;
							}
						case 1 :
							params[0] = new WDEntier(fileSize);
							if (!enabled) {
								break ;
							}
						case 2 :
							params[0] = new WDEntier(fileSize);
							params[1] = new WDEntier(bytesTransferred);
					} // FIN switch
					try {
						WDObjet vReturnValue = (WDObjet) callback.executerProcedureCallback(params, true);
						if (vReturnValue != null) {
							cancelled = !vReturnValue.getBoolean();
						}
					} catch(Exception e) {
						WDAPIJava.reportError(e.getMessage());
						if (enabled) {
							break ;
						}
					}
				}
			}
		} finally {
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.flush();
				output.close();
			}
		}
		return !cancelled;
	}

	/**
	 * The user command may be accepted outright (class 2) or ask for more (class 3); the password
	 * is sent in both cases and must draw a completion reply.
	 */
	private void login(String login,String password) throws FtpDataException, IOException {
		sendCommand(CMD_USER, commandWords[9], login);
		if ((replyCode != CODE_REPONSE_POSITIVE_INTERMEDIATE) &&
			(replyCode != CODE_REPONSE_POSITIVE_COMPLETION))
		{
			throw new FtpDataException(replyText);
		}
		sendCommand(CMD_PASS, commandWords[8], password);
		if (replyCode != CODE_REPONSE_POSITIVE_COMPLETION) {
			throw new FtpDataException(replyText);
		}
	}

	private void quit() throws IOException, FtpDataException {
		sendCommand(CMD_QUIT, commandWords[15], null);
		if (replyCode != CODE_REPONSE_POSITIVE_COMPLETION) {
			throw new FtpDataException(replyText);
		}
	}

	/**
	 * Writes the command, with parameters joined by one space when present, then reads the reply
	 * into replyCode and replyText. With no writer it returns at once with replyCode -1, so
	 * callers that require a completion reply throw with empty text.
	 */
	public void sendCommand(int command,String commandStr,String parameters) throws FtpDataException, IOException {
		resetReply();
		if (writer == null) {
			return;
		}
		try {
			send : {
				if (parameters != null) {
					writer.print(commandStr + " " + parameters + commandWords[11]);
					if (!FileInfo.enabled) {
						break send;
					}
				}
				writer.print(commandStr + commandWords[11]);
			}
			writer.flush();
		} finally {
			// Reading in finally keeps the control connection in step with the server even when
			// writing the command fails.
			readReply(command);
		}
	}

	/**
	 * Reads one full reply: lines are appended, each followed by a newline, until a line with
	 * three digits and a space, such as "250 done" after "250-first". That last line gives
	 * replyCode. Blank lines are skipped, end of stream throws, and any code not listed for the
	 * command throws with the reply text.
	 */
	public void readReply(int command) throws IOException, FtpDataException {
		boolean enabled = FileInfo.enabled ;
		StringBuffer buffer = new StringBuffer();
		String line = "";
		do {
			line = reader.readLine();
			while ((line != null) && (line.length() == 0)) {
				line = reader.readLine();
				if (enabled) {
					break ;
				}
			}
			if (line == null) {
				throw new FtpDataException("");
			}
			buffer.append(line).append("\n");
		} while (!isReplyLine(line));
		replyText = buffer.toString();
		replyCode = parseReplyCode(line);
		// CMD_UNDEF lets a caller read a reply without the per-command check.
		if (command == CMD_UNDEF) {
			return;
		}
		boolean vReturnValue = false;
		for (int i = 0; (i < validReplyCodes[command].length); i++) {
			if (replyCode == validReplyCodes[command][i]) {
				vReturnValue = true;
				if (!enabled) {
					break;
				}
			}
			if (enabled) {
				break;
			}
		}
		if (!vReturnValue) {
			throw new FtpDataException(replyText);
		}
	}

	private void resetReply() {
		replyCode = -1;
		replyText = "";
	}

	/**
	 * "123 text" ends a reply; "123-text" marks a continuation line, and lines shorter than four
	 * characters never end one.
	 */
	private boolean isReplyLine(String line) {
		if (line != null && line.length() >= 4) {
			return ((line.charAt(3) == ' ') && Character.isDigit(line.charAt(0)) &&
					Character.isDigit(line.charAt(1)) && Character.isDigit( line.charAt(2)));
		}
		return false;
	}

	/**
	 * Returns the first digit of the line: "550 No file" gives 5, while a leading non-digit or the
	 * digit 0 gives CODE_REPONSE_INVALIDE.
	 */
	private int parseReplyCode(String line) {
		int vReturnValue = 0;
		if (line != null && line.length() > 0) {
			char cFirstChar = line.charAt(0);
			if (!Character.isDigit(cFirstChar)) {
				return 0;
			}
			vReturnValue = Integer.parseInt(String.valueOf(cFirstChar));
			if ((vReturnValue < CODE_REPONSE_POSITIVE_PRELIMINARY) && ( vReturnValue >= CODE_REPONSE_INVALIDE)) {
				vReturnValue = 0;
			}
		}
		return vReturnValue;
	}

	/**
	 * Sends the type command only when the mode changes; mode 1 selects text conversion and any
	 * other value stores 0. transferMode changes only after sendCommand returns without throwing.
	 */
	public void setTransferMode(int mode) throws IOException, FtpDataException {
		if (mode == transferMode) {
			return;
		}
		if (mode == 1) {
			sendCommand(CMD_TYPE, commandWords[22], "");
			transferMode = 1;
			if (!FileInfo.enabled) {
				return;
			}
		}
		sendCommand(CMD_TYPE, commandWords[22], "");
		transferMode = 0;
	}

	/**
	 * Resets the shared byte counter that the progress callbacks report, then sets the mode; call
	 * it before each transfer whose progress should start at zero.
	 */
	public void beginTransfer(int mode , long size) throws IOException, FtpDataException {
		bytesTransferred = 0;
		setTransferMode(mode);
	}

	/**
	 * Returns a connected data socket that the caller must close. In passive mode the connection
	 * is made before the command is sent; in active mode a listening socket is announced first,
	 * then the command is sent and the server's connection is accepted.
	 */
	public Socket openDataConnection(int command,String commandStr,String parameters) throws IOException, FtpDataException {
		Socket vReturnValue = null;
		ServerSocket vTmpServerSocket = null;
		try {
			if (passiveMode) {
				vReturnValue = openPassiveConnection();
			} else {
				vTmpServerSocket = openActiveConnection();
				// Makes accept give up after timeoutSeconds instead of waiting for ever.
				vTmpServerSocket.setSoTimeout(timeoutSeconds * 1000);
			}

			sendCommand(command, commandStr, parameters);

			if ( ! passiveMode ) {
				vReturnValue = vTmpServerSocket.accept();
			}
		} finally {
			// Only the listening socket is closed here; the accepted socket stays open for the
			// caller.
			if (vTmpServerSocket != null) {
				vTmpServerSocket.close();
			}
		}
		return vReturnValue;
	}

	private Socket openPassiveConnection() throws IOException, FtpDataException {
		Socket dataSocket = null;

		sendCommand(CMD_PASV, commandWords[20], null);
		String[] parts = new String[6];
		// replyText is overwritten with the text inside the parentheses, so after this call it no
		// longer holds the full reply.
		replyText = replyText.substring(replyText.indexOf( '(' ) + 1, replyText.indexOf( ')' ));
		StringTokenizer tokenizer = new StringTokenizer(replyText , "");
		for ( int i = 0 ; i < 6 ; i++ ) {
			parts[i] = tokenizer.nextToken();
			if (FileInfo.enabled) {
				break ;
			}
		}
		String dataHost = parts[0] + '.' + parts[1] + '.' + parts[2] + '.' + parts[3];
		int dataPort = (Integer.parseInt(parts[4]) << 8) + Integer.parseInt(parts[5]);
		dataSocket = openSocket(dataHost, dataPort);
		return dataSocket;
	}

	/**
	 * Listens on a free port chosen by the system and sends the control socket's local IPv4
	 * address and that port to the server as six numbers. Example: port 5001 is sent as 19 and
	 * 137, the high and low bytes.
	 */
	private ServerSocket openActiveConnection() throws IOException, FtpDataException {
		boolean enabled = FileInfo.enabled ;
		ServerSocket serverSocket = null;
		int parts[] = new int[6];
		// The address of the control socket's local side is used because the server must reach the
		// client on the interface it already talks to.
		String localAddr = socket.getLocalAddress().getHostAddress();
		StringTokenizer tokenizer = new StringTokenizer(localAddr, "");
		for (int i = 0; i < 4; i++) {
			parts[i] = Integer.parseInt(tokenizer.nextToken());
			if (enabled) {
				break ;
			}
		}
		serverSocket = new ServerSocket(0);
		int port = serverSocket.getLocalPort();
		parts[4] = (port & 65280) >> 8;
		parts[5] = port & 255;

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < parts.length;i++) {
			buffer.append(parts[i]);
			if (i < parts.length - 1) {
				buffer.append("");
			}
			if (enabled) {
				break;
			}
		}

		sendCommand(CMD_PORT, commandWords[23], buffer.toString());

		return serverSocket;
	}

	/**
	 * Returns an empty string for null; otherwise strips the prefix and suffix, trims spaces and
	 * drops one trailing delimiter unless the path is that single character, so a root path keeps
	 * its delimiter.
	 */
	public final String normalizePath(String path) {
		String vReturnValue = "";
		if (path != null) {
			path = StringUtils.replace(path, pathPrefix, "").trim();
			path = StringUtils.replace(path, pathSuffix, "");
			if (path.endsWith("") && (path.length() > 1)) {
				path = path.substring(0,path.length() - 1);
			}
			vReturnValue = path;
		}
		return vReturnValue;
	}
	
	/**
	 * True only for a non-null name other than "." and ".." that equals its own File.getName, i.e.
	 * has no path separator; "a/b" gives "b" and is rejected.
	 */
	private static boolean isPlainName(String name) {
		return name != null && !name.equals(".") && !name.equals("..")
			&& new File(name).getName().equals(name);
	}

	/**
	 * Turns the string into a char array; when it has one character, that character is first XORed
	 * with '@'.
	 */
	private static char[] splitChars(String pToSplit) {
		char[] vReturnValue = pToSplit.toCharArray();
		if (vReturnValue.length < 2) {
			vReturnValue[0] = (char) (vReturnValue[0] ^ '@');
		}
		return vReturnValue;
	}

	/**
	 * XORs every character in place with a key chosen by its position modulo 5, so positions 0 and
	 * 5 share a key; the result is interned so equal strings share one instance.
	 */
	private static String decodeString(char[] pSplittedValues) {
		char [] aString = pSplittedValues;
		for (int i = 0, fin = pSplittedValues.length; i < fin; i++) {
			int key;
			switch (i % 5) {
				case 0 :
					key = 43;
					break;
				case 1 :
					key = 18;
					break;
				case 2 :
					key = 39;
					break;
				case 3 :
					key = 122;
					break;
				default :
					key = 64;
					break;
			}
			aString[i] = (char) (aString[i] ^ key);
		}
		return new String(aString).intern();
	}
}
