package fr.pcsoft.wdjava.framework.listing;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FtpClient {
    public static final int CODE_REPONSE_POSITIVE_PRELIMINARY = 1;
    public static final int CODE_REPONSE_POSITIVE_COMPLETION = 2;
    public static final int CODE_REPONSE_POSITIVE_INTERMEDIATE = 3;
    public static final int CODE_REPONSE_NEGATIVE_TRANSIENT = 4;
    public static final int CODE_REPONSE_NEGATIVE_COMPLETION = 5;
    public static final int CODE_REPONSE_INVALIDE = 0;
    private static final int CMD_USER = 0;
    private static final int CMD_PASS = 1;
    private static final int CMD_GREETING = 2;
    private static final int CMD_QUIT = 3;
    private static final int CMD_CWD = 4;
    private static final int CMD_PWD = 5;
    private static final int CMD_CDUP = 6;
    private static final int CMD_RMD = 7;
    private static final int CMD_DELE = 7;
    private static final int CMD_RNFR = 8;
    private static final int CMD_RNTO = 9;
    private static final int CMD_PASV = 10;
    private static final int CMD_PORT = 11;
    private static final int CMD_LIST = 12;
    private static final int CMD_FEAT = 13;
    private static final int CMD_TYPE = 14;
    private static final int CMD_RETR = 15;
    private static final int CMD_STOR = 16;
    public static final int CMD_UNDEF = -1;
    public static final byte TRANSFERT_OK = 0;
    public static final byte TRANSFERT_ANNULE = 1;
    public static final byte TRANSFERT_ERR_DEST = 2;
    public static final byte TRANSFERT_ERR_FICHIER = 3;
    private static final int BUFFER_SIZE = 64000;
    private static long transferredBytes = 0L;
    private static final String PATH_SEPARATOR = "";
    private static final String EMPTY_PATH = "";
    private static final int[][] EXPECTED_CODES = new int[][]{};
    private String host = EMPTY_PATH;
    private int timeoutSeconds = 20;
    private boolean passiveMode = true;
    private Socket controlSocket = null;
    private PrintWriter commandWriter = null;
    private BufferedReader responseReader = null;
    private int replyCode = -1;
    private String replyText = EMPTY_PATH;
    private String featureText = null;
    private ListParser listParser = null;
    private int transferMode = -1;
    private static final byte[] lineSeparatorBytes;
    private static final byte CARRIAGE_RETURN = 13;
    private static final byte LINE_FEED = 10;
    private static String[] commandNames =
            {transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed("")),
                    transformChars(toCharArrayKeyed(""))};

    public FtpClient(boolean bPassif, int timeOutSeconds) {
        this.passiveMode = bPassif;
        this.timeoutSeconds = timeOutSeconds;
    }

    public String getReplyText() {
        return this.replyText;
    }

    public final int getReplyCode() {
        return this.replyCode;
    }

    public String getHost() {
        return this.host;
    }

    public boolean isConnected() {
        return this.controlSocket != null && this.controlSocket.isConnected();
    }

    public boolean connect(String host, String login, String password, int port) throws FtpException, IOException {
        this.host = host;
        if (login == null || login.equals(EMPTY_PATH)) {
            login = commandNames[14];
        }

        this.controlSocket = this.openSocket(host, port);
        if (this.controlSocket != null) {
            this.controlSocket.setSoTimeout(this.timeoutSeconds * 1000);
            this.responseReader = new BufferedReader(new InputStreamReader(this.controlSocket.getInputStream()));
            this.commandWriter = new PrintWriter(new OutputStreamWriter(this.controlSocket.getOutputStream()), true);
            this.readReply(2);
            this.login(login, password);
            return true;
        } else {
            return false;
        }
    }

    private Socket openSocket(String host, int port) {
        Socket[] sSocket = new Socket['\u0001'];
        Thread t = new SocketConnectThread(this, sSocket, host, port);
        t.setDaemon(true);
        t.start();

        try {
            t.join(this.timeoutSeconds * 1000);
        } catch (InterruptedException e) {
            ;
        }

        t.stop();
        return sSocket[0];
    }

    public boolean disconnect() throws IOException, FtpException {
        try {
            this.quit();
        } finally {
            if (this.responseReader != null) {
                this.responseReader.close();
                this.responseReader = null;
            }

            if (this.commandWriter != null) {
                this.commandWriter.close();
                this.commandWriter = null;
            }

            if (this.controlSocket != null) {
                this.controlSocket.close();
                this.controlSocket = null;
            }

        }

        return true;
    }

    public void changeDirectory(String rep) throws IOException, FtpException {
        rep = this.normalizePath(rep);
        this.sendCommand(4, commandNames[13], rep);
        if (this.replyCode != 2) {
            throw new FtpException(this.replyText);
        }
    }

    public String getCurrentDirectory() throws IOException, FtpException {
        this.sendCommand(5, commandNames[6], null);
        if (this.replyCode != 2) {
            throw new FtpException(this.replyText);
        } else {
            int debut = this.replyText.indexOf(EMPTY_PATH);
            int fin = this.replyText.lastIndexOf(EMPTY_PATH);
            return this.replyText.substring(debut + 1, fin);
        }
    }

    public void makeDirectory(String rep) throws IOException, FtpException {
        rep = this.normalizePath(rep);
        if (rep.equals(EMPTY_PATH)) {
            rep = PATH_SEPARATOR;
        }

        this.sendCommand(6, commandNames[21], rep);
        if (this.replyCode != 2) {
            throw new FtpException(this.replyText);
        }
    }

    public void removeDirectory(String rep) throws IOException, FtpException {
        rep = this.normalizePath(rep);
        this.sendCommand(7, commandNames[8], rep);
        if (this.replyCode != 2) {
            throw new FtpException(this.replyText);
        }
    }

    public void deleteFile(String nomFic) throws IOException, FtpException {
        nomFic = this.normalizePath(nomFic);
        this.sendCommand(7, commandNames[15], nomFic);
        if (this.replyCode != 2) {
            throw new FtpException(this.replyText);
        }
    }

    public void renameFile(String oldFile, String newFile) throws IOException, FtpException {
        oldFile = this.normalizePath(oldFile);
        newFile = this.normalizePath(newFile);
        this.sendCommand(8, commandNames[11], oldFile);
        if (this.replyCode != 3) {
            throw new FtpException(this.replyText);
        } else {
            this.sendCommand(8, commandNames[11], oldFile);
            if (this.replyCode != 3) {
                throw new FtpException(this.replyText);
            } else {
                this.sendCommand(9, commandNames[10], newFile);
                if (this.replyCode != 2) {
                    throw new FtpException(this.replyText);
                }
            }
        }
    }

    public ListParser getListParser() throws IOException, FtpException {
        if (this.listParser == null) {
            if (this.isFeatureSupported()) {
                this.listParser = new UnixListParser();
            } else {
                this.listParser = new GenericListParser();
            }
        }

        return this.listParser;
    }

    private String getFeatures() throws IOException, FtpException {
        if (this.featureText == null) {
            this.sendCommand(13, commandNames[20], null);
            if (this.replyCode != 2) {
                throw new FtpException(this.replyText);
            }

            this.featureText = this.replyText.substring(4);
        }

        return this.featureText;
    }

    private boolean isFeatureSupported() throws IOException, FtpException {
        return this.getFeatures().toUpperCase().startsWith(commandNames[16]);
    }

    public FtpFileEntry[] listDirectory(String path, int iFiltre, WDCallback procCallback, WDObjet paramCb) throws IOException, FtpException {
        ArrayList resultat = new ArrayList(500);
        path = this.normalizePath(path);
        String nomFicCourant = WDAPIFichier.fExtraitChemin(path, 12).getString();
        String repertoireCourant = null;
        Pattern p = null;
        if (nomFicCourant.indexOf(42) != -1 || nomFicCourant.indexOf(63) != -1) {
            p = Pattern.compile(WDAPIFichier.formaterExpReg(nomFicCourant), 2);
            path = this.normalizePath(WDAPIFichier.fExtraitChemin(path, 2).getString());
        }

        Socket sckData = null;
        BufferedReader reader = null;
        WDObjet ret = null;
        boolean bNext = true;
        this.listParser = this.getListParser();

        try {
            sckData = this.openDataConnection(12, commandNames[12], path);
            reader = new BufferedReader(new InputStreamReader(sckData.getInputStream()));
            String ligneCourante = reader.readLine();
            if (ligneCourante == null || ligneCourante.length() <= 0) {
                throw new FtpException(EMPTY_PATH);
            }

            this.updateListParser(ligneCourante);

            while (bNext) {
                FtpFileEntry entry = this.listParser.parse(null, ligneCourante);
                if (repertoireCourant == null) {
                    if (!entry.getName().equals(EMPTY_PATH) && p == null) {
                        repertoireCourant = this.normalizePath(WDAPIFichier.fExtraitChemin(path, 2).getString());
                    } else {
                        repertoireCourant = path;
                    }

                    if (!repertoireCourant.equals(EMPTY_PATH) && !repertoireCourant.endsWith(PATH_SEPARATOR)) {
                        repertoireCourant = new StringBuffer().append(repertoireCourant).append(PATH_SEPARATOR).toString();
                    }
                }

                if (this.matchesFilter(p, nomFicCourant, entry, iFiltre)) {
                    entry.setPath(new StringBuffer().append(repertoireCourant).append(entry.getName()).toString());
                    resultat.add(entry);
                    if (procCallback != null) {
                        ret = this.invokeCallback(procCallback, entry, paramCb);
                        if (!ret.getBoolean()) {
                            break;
                        }
                    }
                }

                ligneCourante = reader.readLine();
                bNext = ligneCourante != null;
            }
        } finally {
            if (reader != null) {
                reader.close();
            }

            if (sckData != null) {
                sckData.close();
                this.readReply(12);
            }

        }

        return (FtpFileEntry[]) resultat.toArray(new FtpFileEntry[resultat.size()]);
    }

    private boolean matchesFilter(Pattern p, String nomFicCourant, FtpFileEntry entry, int iFiltre) {
        boolean ajouter = true;
        byte nbComparaisons = 3;

        for (int i = 1; ajouter && i <= nbComparaisons; ++i) {
            switch (i) {
                case 1:
                    if (entry.getName().compareTo(EMPTY_PATH) == 0 || entry.getName().compareTo(commandNames[19]) == 0) {
                        ajouter = false;
                    }
                    break;
                case 2:
                    if (p != null) {
                        Matcher m = p.matcher(entry.getName());
                        ajouter = m.matches();
                    } else {
                        ajouter = true;
                    }
                    break;
                case 3:
                    ajouter = (iFiltre & 2) == 2 && entry.isDirectory() || (iFiltre & 1) == 1 && !entry.isDirectory();
            }
        }

        return ajouter;
    }

    private WDObjet invokeCallback(WDCallback procCallback, FtpFileEntry file, WDObjet paramCb) {
        int nbParam = Math.min(procCallback.getNbParametre(), 6);
        WDObjet[] params = new WDObjet[nbParam];
        if (nbParam > 0) {
            for (int i = 1; i <= nbParam; ++i) {
                switch (i) {
                    case 1:
                        params[i - 1] = new WDChaine(file.getName());
                        break;
                    case 2:
                        params[i - 1] = new WDChaine(file.getSize());
                        break;
                    case 3:
                        params[i - 1] = new WDChaine(file.getAttributes());
                        break;
                    case 4:
                        params[i - 1] = new WDChaine(file.getDate());
                        break;
                    case 5:
                        params[i - 1] = new WDChaine(file.getTime());
                        break;
                    case 6:
                        if (paramCb != null) {
                            params[i - 1] = paramCb;
                        } else {
                            params[i - 1] = new WDEntier(0);
                        }
                }
            }
        }

        try {
            WDObjet ret = (WDObjet) procCallback.executerProcedureCallback(params, true);
            return ret != null ? ret : new WDBooleen(true);
        } catch (Exception e) {
            WDAPIJava.throwError(e.getMessage());
            return new WDBooleen(false);
        }
    }

    public FtpFileEntry getFileEntry(String path) throws IOException, FtpException {
        path = this.normalizePath(path);
        String ligneCourante = EMPTY_PATH;
        Socket sckData = null;
        BufferedReader reader = null;

        try {
            sckData = this.openDataConnection(12, commandNames[12], path);
            reader = new BufferedReader(new InputStreamReader(sckData.getInputStream()));
            ligneCourante = reader.readLine();
            if (ligneCourante != null && ligneCourante.toLowerCase().startsWith(commandNames[22])) {
                ligneCourante = reader.readLine();
            }
        } finally {
            if (reader != null) {
                reader.close();
            }

            if (sckData != null) {
                sckData.close();
                this.readReply(12);
            }

        }

        if (ligneCourante != null && ligneCourante.length() > 0) {
            this.updateListParser(ligneCourante);
            FtpFileEntry entry = this.listParser.parse(null, ligneCourante);
            String nomFichier = WDAPIFichier.fExtraitChemin(path, 12).getString();
            if (entry.getName().equals(EMPTY_PATH)) {
                entry.setName(nomFichier);
            } else if (!entry.getName().equalsIgnoreCase(nomFichier)) {
                return this.findEntryByListing(path);
            }

            entry.setPath(path);
            return entry;
        } else if (this.replyCode == 2) {
            return this.findEntryByListing(path);
        } else {
            throw new FtpException(EMPTY_PATH);
        }
    }

    private FtpFileEntry findEntryByListing(String path) {
        FtpFileEntry entry = null;

        try {
            String rep = EMPTY_PATH;
            String fichier = EMPTY_PATH;
            int i = path.lastIndexOf(PATH_SEPARATOR);
            if (i >= 0) {
                rep = path.substring(0, i + 1);
                fichier = path.substring(i + 1, path.length());
            } else {
                fichier = path;
            }

            FtpFileEntry[] liste = this.listDirectory(rep, 2, null, null);
            if (liste != null) {
                i = 0;

                while (i < liste.length) {
                    FtpFileEntry courant = liste[i];
                    if (!courant.getName().equalsIgnoreCase(fichier)) {
                        ++i;
                    } else {
                        entry = courant;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ;
        }

        return entry;
    }

    private void updateListParser(String ligne) throws IOException, FtpException {
        if (!this.getListParser().isUnixFormat() && UnixListParser.accepts(ligne)) {
            this.listParser = new UnixListParser();
        }

    }

    public int downloadFiles(FtpFileEntry[] files, String locPath, WDCallback procCallback) throws IOException, FtpException {
        int retour = 0;

        for (int i = 0; i < files.length; ++i) {
            FtpFileEntry entry = files[i];
            String repLocal = WDAPIChaine.completeRep(locPath).getString();
            if (!isWithin(new File(repLocal), new File(new StringBuffer().append(repLocal).append(entry.getName()).toString()))) {
                continue;
            }

            if (!entry.isDirectory()) {
                retour = this.downloadFile(entry, new StringBuffer().append(WDAPIChaine.completeRep(locPath).getString()).append(entry.getName()).toString(), procCallback);
                if (retour != 0) {
                    break;
                }
            } else {
                String sousRep = new StringBuffer().append(WDAPIChaine.completeRep(locPath).getString()).append(entry.getName()).toString();
                WDAPIFichier.fRepCree(sousRep);
                FtpFileEntry[] sousListe = this.listDirectory(entry.getPath(), 3, null, null);
                retour = this.downloadFiles(sousListe, sousRep, procCallback);
                if (retour != 0) {
                    break;
                }
            }
        }

        return retour;
    }

    public int downloadFile(FtpFileEntry fichier, String locPath, WDCallback procCallback) throws IOException, FtpException {
        File fic = new File(locPath);
        Socket sckData = null;
        FileOutputStream fio = null;

        byte resultat;
        try {
            try {
                if (fic.exists() && !fic.canWrite()) {
                    throw new IOException(new StringBuffer().append(commandNames[4]).append(locPath).append(commandNames[3]).toString());
                }

                if (fic.isDirectory()) {
                    File repDest = fic;
                    fic = new File(repDest, fichier.getName());
                    if (!isWithin(repDest, fic)) {
                        throw new IOException(locPath);
                    }
                }

                fio = new FileOutputStream(fic);
            } catch (IOException e) {
                return 2;
            }

            try {
                sckData = this.openDataConnection(15, commandNames[2], fichier.getPath());
                WDAPIFtp.setFichierFTPCourant(fichier);
                if (this.copyFromServer(fio, sckData, fichier, procCallback)) {
                    return 0;
                }

                resultat = 1;
            } finally {
                if (sckData != null) {
                    this.readReply(15);
                }

            }
        } catch (Exception e) {
            fic.delete();
            return 0;
        } finally {
            if (sckData != null) {
                sckData.close();
            }

        }

        return resultat;
    }

    public int uploadFile(File fichier, String remPath, WDCallback procCallback) throws IOException, FtpException {
        Socket sckData = null;
        remPath = this.normalizePath(remPath);
        FileInputStream fin = null;

        try {
            fin = new FileInputStream(fichier);
        } catch (IOException e) {
            return 2;
        }

        try {
            sckData = this.openDataConnection(16, commandNames[9], remPath);
            return this.copyToServer(fin, fichier.length(), sckData, procCallback) ? 0 : 1;
        } finally {
            if (sckData != null) {
                sckData.close();
                this.readReply(16);
            }

        }
    }

    public int uploadFiles(File[] files, String locPath, WDCallback procCallback) throws IOException, FtpException {
        int retour = 0;

        for (int i = 0; i < files.length; ++i) {
            File fichier = files[i];
            if (!fichier.isDirectory()) {
                retour = this.uploadFile(fichier, new StringBuffer().append(this.normalizePath(locPath)).append(PATH_SEPARATOR).append(fichier.getName()).toString(), procCallback);
                if (retour != 0) {
                    break;
                }
            } else {
                String remPath = new StringBuffer().append(this.normalizePath(locPath)).append(PATH_SEPARATOR).append(fichier.getName()).toString();

                try {
                    this.changeDirectory(remPath);
                } catch (Exception e) {
                    ;
                }

                retour = this.uploadFiles(fichier.listFiles(), remPath, procCallback);
                if (retour != 0) {
                    break;
                }
            }
        }

        return retour;
    }

    private static boolean isWithin(File base, File child) throws IOException {
        String basePath = base.getCanonicalPath();
        String childPath = child.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return childPath.startsWith(prefix) && childPath.length() > prefix.length();
    }

    private boolean copyFromServer(FileOutputStream fio, Socket sckData, FtpFileEntry fichier, WDCallback procCallback) throws IOException {
        BufferedOutputStream bufOut = new BufferedOutputStream(fio);
        BufferedInputStream bufIn = null;
        boolean annule = false;

        try {
            bufIn = new BufferedInputStream(new DataInputStream(sckData.getInputStream()));
            byte[] bytes = new byte[BUFFER_SIZE];
            boolean bPrecio = false;
            int num = 0;

            while ((num = bufIn.read(bytes, 0, BUFFER_SIZE)) >= 0 && !annule) {
                // fill the buffer until it is full or the stream ends
                for (int nbLus = num; nbLus >= 0 && num < BUFFER_SIZE; num += Math.max(0, nbLus)) {
                    nbLus = bufIn.read(bytes, num, BUFFER_SIZE - num);
                }

                transferredBytes += (long) num;
                if (this.transferMode == 1) {
                    // ASCII mode: CR LF becomes the local line separator
                    for (int i = 0; i < num; ++i) {
                        boolean bEstSeparateur = bytes[i] == 10;
                        if (bPrecio) {
                            if (bEstSeparateur) {
                                bufOut.write(lineSeparatorBytes, 0, lineSeparatorBytes.length);
                            } else {
                                bufOut.write(13);
                            }
                        }

                        bPrecio = bytes[i] == 13;
                        if (!bPrecio && !bEstSeparateur) {
                            bufOut.write(bytes[i]);
                        }
                    }
                } else {
                    bufOut.write(bytes, 0, num);
                }

                if (procCallback != null) {
                    int nbParam = Math.min(procCallback.getNbParametre(), 2);
                    WDObjet[] params = new WDObjet[nbParam];
                    switch (nbParam) {
                        case 1:
                            params[0] = new WDEntier(fichier.getSize());
                            break;
                        case 2:
                            params[0] = new WDEntier(fichier.getSize());
                            params[1] = new WDEntier(transferredBytes);
                    }

                    try {
                        WDObjet ret = (WDObjet) procCallback.executerProcedureCallback(params, true);
                        if (ret != null) {
                            annule = !ret.getBoolean();
                        }
                    } catch (Exception e) {
                        WDAPIJava.throwError(e.getMessage());
                    }
                }
            }

            if (this.transferMode == 1 && bPrecio) {
                bufOut.write(13);
            }
        } finally {
            if (bufIn != null) {
                bufIn.close();
            }

            if (bufOut != null) {
                bufOut.flush();
                bufOut.close();
            }

        }

        return !annule;
    }

    public boolean copyToServer(FileInputStream fic, long tailleFic, Socket sckData, WDCallback procCallback) throws IOException, FtpException {
        BufferedInputStream bufIn = null;
        BufferedOutputStream bufOut = null;
        boolean annule = false;

        try {
            bufIn = new BufferedInputStream(fic);
            bufOut = new BufferedOutputStream(new DataOutputStream(sckData.getOutputStream()));
            byte[] bytes = new byte[BUFFER_SIZE];
            byte[] separateurPossible = null;
            int index = 0;
            int num = 0;

            while ((num = bufIn.read(bytes)) > 0 && !annule) {
                if (this.transferMode == 1) {
                    // ASCII mode: the local line separator becomes CR LF
                    for (int i = 0; i < num; ++i) {
                        boolean possible = true;
                        int nbIdentiques = 0;

                        while (index < lineSeparatorBytes.length && i + index < num) {
                            if (bytes[i + index] != lineSeparatorBytes[index]) {
                                possible = false;
                                break;
                            }

                            ++nbIdentiques;
                            ++index;
                        }

                        if (possible) {
                            if (index == lineSeparatorBytes.length) {
                                bufOut.write(13);
                                bufOut.write(10);
                                index = 0;
                                i += nbIdentiques - 1;
                                separateurPossible = null;
                            } else {
                                separateurPossible = new byte[nbIdentiques];

                                for (int j = 0; j < nbIdentiques; ++j) {
                                    separateurPossible[j] = bytes[i + j];
                                }
                            }
                        } else {
                            if (separateurPossible != null) {
                                bufOut.write(separateurPossible);
                                separateurPossible = null;
                            }

                            bufOut.write(bytes[i]);
                            index = 0;
                        }
                    }
                } else {
                    bufOut.write(bytes, 0, num);
                }

                if (separateurPossible != null) {
                    bufOut.write(separateurPossible);
                }

                transferredBytes += (long) num;
                if (procCallback != null) {
                    int nbParam = Math.min(procCallback.getNbParametre(), 2);
                    WDObjet[] params = new WDObjet[nbParam];
                    switch (nbParam) {
                        case 1:
                            params[0] = new WDEntier(tailleFic);
                            break;
                        case 2:
                            params[0] = new WDEntier(tailleFic);
                            params[1] = new WDEntier(transferredBytes);
                    }

                    try {
                        WDObjet ret = (WDObjet) procCallback.executerProcedureCallback(params, true);
                        if (ret != null) {
                            annule = !ret.getBoolean();
                        }
                    } catch (Exception e) {
                        WDAPIJava.throwError(e.getMessage());
                    }
                }
            }
        } finally {
            if (bufIn != null) {
                bufIn.close();
            }

            if (bufOut != null) {
                bufOut.flush();
                bufOut.close();
            }

        }

        return !annule;
    }

    private void login(String login, String password) throws FtpException, IOException {
        this.sendCommand(0, commandNames[17], login);
        if (this.replyCode == 3 || this.replyCode == 2) {
            this.sendCommand(1, commandNames[18], password);
            if (this.replyCode != 2) {
                throw new FtpException(this.replyText);
            }
        } else {
            throw new FtpException(this.replyText);
        }
    }

    private void quit() throws IOException, FtpException {
        this.sendCommand(3, commandNames[23], null);
        if (this.replyCode != 2) {
            throw new FtpException(this.replyText);
        }
    }

    public void sendCommand(int iExpectedCode, String command, String params) throws FtpException, IOException {
        this.resetReply();
        if (this.commandWriter != null) {
            try {
                if (params != null) {
                    this.commandWriter.print(new StringBuffer().append(command).append(" ").append(params).append(commandNames[7]).toString());
                } else {
                    this.commandWriter.print(new StringBuffer().append(command).append(commandNames[7]).toString());
                }

                this.commandWriter.flush();
            } finally {
                this.readReply(iExpectedCode);
            }

        }
    }

    public void readReply(int iExpectedCode) throws FtpException, IOException {
        String ligneCourante = EMPTY_PATH;
        StringBuffer replyBuffer = new StringBuffer();

        do {
            ligneCourante = this.responseReader.readLine();

            while (ligneCourante != null && ligneCourante.length() == 0) {
                ligneCourante = this.responseReader.readLine();
            }

            if (ligneCourante == null) {
                throw new FtpException(EMPTY_PATH);
            }

            replyBuffer.append(ligneCourante).append("\n");
        } while (!this.isReplyLine(ligneCourante));

        this.replyText = replyBuffer.toString();
        this.replyCode = this.parseReplyCode(ligneCourante);
        if (iExpectedCode != -1) {
            int[] iExpectedCodes = EXPECTED_CODES[iExpectedCode];
            boolean isOk = false;

            for (int i = 0; i < iExpectedCodes.length; ++i) {
                if (this.replyCode == iExpectedCodes[i]) {
                    isOk = true;
                    break;
                }
            }

            if (!isOk) {
                throw new FtpException(this.replyText);
            }
        }

    }

    private void resetReply() {
        this.replyCode = -1;
        this.replyText = EMPTY_PATH;
    }

    private boolean isReplyLine(String chaine) {
        return chaine != null && chaine.length() >= 4 ? chaine.charAt(3) == 32 && Character.isDigit(chaine.charAt(0)) && Character.isDigit(chaine.charAt(1)) && Character.isDigit(chaine.charAt(2)) : false;
    }

    private int parseReplyCode(String chaine) {
        int iCode = 0;
        if (chaine != null && chaine.length() > 0) {
            char cCode = chaine.charAt(0);
            if (!Character.isDigit(cCode)) {
                return 0;
            }
            iCode = Integer.parseInt(String.valueOf(cCode));
            if (iCode < 1 && iCode >= 0) {
                iCode = 0;
            }
        }
        return iCode;
    }

    public void setTransferMode(int mode) throws IOException, FtpException {
        if (mode != this.transferMode) {
            if (mode == 1) {
                this.sendCommand(14, commandNames[1], EMPTY_PATH);
                this.transferMode = 1;
            } else {
                this.sendCommand(14, commandNames[1], EMPTY_PATH);
                this.transferMode = 0;
            }

        }
    }

    public void startTransfer(int mode, long offset) throws IOException, FtpException {
        transferredBytes = 0L;
        this.setTransferMode(mode);
    }

    public Socket openDataConnection(int connectionMode, String command, String commandArgs) throws IOException, FtpException {
        Socket dataSocket = null;
        ServerSocket sckListen = null;

        try {
            if (this.passiveMode) {
                dataSocket = this.openPassiveConnection();
            } else {
                sckListen = this.openActiveServer();
                sckListen.setSoTimeout(this.timeoutSeconds * 1000);
            }

            this.sendCommand(connectionMode, command, commandArgs);
            if (!this.passiveMode) {
                dataSocket = sckListen.accept();
            }
        } finally {
            if (sckListen != null) {
                sckListen.close();
            }

        }

        return dataSocket;
    }

    private Socket openPassiveConnection() throws IOException, FtpException {
        Socket dataSocket = null;
        this.sendCommand(10, commandNames[0], null);
        String[] iAdresse = new String['\u0006'];
        this.replyText = this.replyText.substring(this.replyText.indexOf(40) + 1, this.replyText.indexOf(41));
        StringTokenizer st = new StringTokenizer(this.replyText, PATH_SEPARATOR);

        for (int i = 0; i < 6; ++i) {
            iAdresse[i] = st.nextToken();
        }

        String connectHost = new StringBuffer().append(iAdresse[0]).append('.').append(iAdresse[1]).append('.').append(iAdresse[2]).append('.').append(iAdresse[3]).toString();
        int connectPort = (Integer.parseInt(iAdresse[4]) << 8) + Integer.parseInt(iAdresse[5]);
        dataSocket = this.openSocket(connectHost, connectPort);
        return dataSocket;
    }

    private ServerSocket openActiveServer() throws IOException, FtpException {
        int[] iAdresse = new int['\u0006'];
        String url = this.controlSocket.getLocalAddress().getHostAddress();
        StringTokenizer st = new StringTokenizer(url, PATH_SEPARATOR);

        for (int i = 0; i < 4; ++i) {
            iAdresse[i] = Integer.parseInt(st.nextToken());
        }

        ServerSocket sckListen = new ServerSocket(0);
        int listenPort = sckListen.getLocalPort();
        iAdresse[4] = (listenPort & '\uff00') >> 8;
        iAdresse[5] = listenPort & 255;
        StringBuffer sbAdresse = new StringBuffer();

        for (int i = 0; i < iAdresse.length; ++i) {
            sbAdresse.append(iAdresse[i]);
            if (i < iAdresse.length - 1) {
                sbAdresse.append(PATH_SEPARATOR);
            }
        }

        this.sendCommand(11, commandNames[5], sbAdresse.toString());
        return sckListen;
    }

    public final String normalizePath(String chaine) {
        if (chaine != null) {
            chaine = WDAPIJava.replaceAll(
                    WDAPIJava.replaceAll(chaine, PATH_SEPARATOR + PATH_SEPARATOR, PATH_SEPARATOR).trim(), PATH_SEPARATOR + PATH_SEPARATOR, PATH_SEPARATOR);
            if (chaine.endsWith(PATH_SEPARATOR) && chaine.length() > 1) {
                chaine = chaine.substring(0, chaine.length() - 1);
            }
        } else {
            chaine = EMPTY_PATH;
        }
        return chaine;
    }

    static {
        lineSeparatorBytes = System.getProperty(transformChars(toCharArrayKeyed(""))).getBytes();
    }


    private static char[] toCharArrayKeyed(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 0x02)
            chars[0] ^= 0x2f;
        return chars;
    }

    private static String transformChars(char[] chars) {
        for (int i = 0; chars.length > i; i++) {
            chars[i] = (char) (chars[i] ^ switch (i % 0x05) {
                case 0x00 -> 0x6a;
                case 0x01 -> 0x47;
                case 0x02 -> 0x1d;
                case 0x03 -> 0x2c;
                default -> 0x2f;
            });
        }
        return new String(chars).intern();
    }
}
