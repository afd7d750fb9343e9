package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.JniException;
import fr.pcsoft.wdjava.framework.exception.RmiException;
import fr.pcsoft.wdjava.framework.hf.fallback.FallbackHandler;
import fr.pcsoft.wdjava.framework.hf.jdbc.AlternateJdbcHandler;
import fr.pcsoft.wdjava.framework.hf.jdbc.GenericJdbcHandler;
import fr.pcsoft.wdjava.framework.hf.jdbc.JdbcSqlDialect;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Représente une connexion à une base de données ou bien à une source
 * HyperFile sur un serveur.
 */
public class WDHF_Connexion  extends WDDataAccess implements DatabaseHandler
{
//  DONNEES
  /**
   * Le nom de la connexion.
   */
  private String                     nomConnexion             = "";
  /**
   * Le nom de la source de données (base de données ou serveur HyperFile).
   */
  private String                     sourceConnexion          = "";
  /**
   * Le nom de l'utilisateur ayant réalisé la connexion.
   */
  private String                     nomUtilisateur           = "";
  /**
   * Le mot de passe associé à la connexion.
   */
  private String                     motDePasseConnexion      = "";
  /**
   * Le nom de la base de données associé à la connexion.
   */
  private String                     baseDeDonneesConnexion   = "";
  /**
   * Le type de la connexion.
   */
  private int                        typeBase                 = 6;
  /**
   * L'accès à la base de données associé à la connexion.
   */
  protected AbstractQuery            dbAccess;
  /**
   * Indique si la connexion est dynamique.
   */
  private boolean                    dynamique                = false;
  /**
   * Le mode d'accès à la source de données associée à la connexion.
   */
  private int                        acces                    = 3;
  /**
   * Les informations étendues associées à la connexion.
   */
  private String                     infosEtendues            = "";
  /**
   * L'identifiant HyperFile associé à la connexion.
   */
  private long                       idConnexionHF            = -1;
  /**
   * Indique si la description de la connexion doit être transmise au serveur
   * avant d'obtenir l'identifiant de connexion.
   */
  private boolean                    aLoadPending             = false;

//  IDENTIFIANTS DE REQUETES
  final static byte                  IDERR_HF                 = 0;
  final static byte                  IDERR_HF_INACCESSIBLES   = 1;
  final static byte                  IDERR_HF_CURRENTDB       = 2;
  final static byte                  IDERR_HF_RMI             = 3;

//  DONNEES STATIQUES
  /**
   * Les différentes chaînes utilisées dans la classe.
   */
  private static String[] messageTable = {//0
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          //11
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars("")),
                                          decodeChars(stringToChars(""))
                                          };

//  CONTRUCTEURS
  /**
   * Constructeur à partir du type de base.
   *
   */
  public WDHF_Connexion(String argNomConnexion, int argTypeBase) {
    nomConnexion = argNomConnexion;
    _setTypeBase(argTypeBase);
  }
  /**
   * Constructeur à partir du nom du provider.
   *
   */
  public WDHF_Connexion(String argNomConnexion, String argNomProvider) {
    nomConnexion = argNomConnexion;
    applyProviderName(argNomProvider);
  }

  /**
   * Constructeur d'une connexion enregistrée auprès du contexte de session.
   *
   * @param argNomConnexion Le nom de la connexion.
   */
  public WDHF_Connexion(String argNomConnexion) {
    nomConnexion = argNomConnexion;
    // Connexion HyperFile par défaut
    _setTypeBase(1);

    aLoadPending = true;

    SessionContext.getInstance().addConnection(this);
  }

//  1- SOURCE ET CONNEXION -------------------------------------------------------------------------------------------------
  public final String _getNomConnexion() {
    return nomConnexion;
  }

  public final void _setSourceConnexion(String argSource) {
    sourceConnexion = argSource;
  }
  public final String _getSourceConnexion() {
    return sourceConnexion;
  }

  /**
   * Permet de positionner le type de connexion.
   *
   * @param argTypeBase Le type de la base de données.
   */
  protected void _setTypeBase(int argTypeBase) {
    typeBase = argTypeBase;
    switch (argTypeBase) {
      case 6 :
        dbAccess = new JdbcSqlDialect();
        break;
      case 3 :
        dbAccess = new GenericJdbcHandler();
        break;
      case 17 :
        ErrorRaiser.raise(WDMSG.getErrorMessage(messageTable[1]));
        try {
          dbAccess = new FallbackHandler();
        }
        catch (Exception e) {
          ErrorRaiser
              .raise(WDMSG.getErrorMessage(messageTable[0]));
        }
    }
  }

  /**
   * Permet de positionner le type de connexion à utiliser à partir du nom
   * du provider.
   *
   * @param argNomProvider Le nom du provider
   */
  private final void applyProviderName(String argNomProvider) {
    if (argNomProvider.equalsIgnoreCase(messageTable[10])
        || argNomProvider.equalsIgnoreCase(messageTable[3])) {
      dbAccess = new JdbcSqlDialect();
      typeBase = 6;
    } 
    else if (argNomProvider.equalsIgnoreCase(messageTable[2])
        || argNomProvider.equalsIgnoreCase(messageTable[7])) {
      dbAccess = new GenericJdbcHandler();
      typeBase = 3;
    } 
    else if (argNomProvider.equalsIgnoreCase(messageTable[8])
        || argNomProvider.equalsIgnoreCase(messageTable[6])) {
      dbAccess = new AlternateJdbcHandler();
      typeBase = 17;
    } 
    else if (argNomProvider.equalsIgnoreCase(messageTable[9])) {
      typeBase = 11;
    } 
    else if (argNomProvider.equalsIgnoreCase(messageTable[5])) {
      typeBase = 1;
    } 
    else {
      ErrorRaiser
          .raise(WDMSG.getErrorMessage(messageTable[4]));
    }
  }

  public final int _getTypeBase() {
    return typeBase;
  }

  public final void _setNomUtilisateur(String argNom) {
    nomUtilisateur = argNom;
  }
  public final String _getNomUtilisateur() {
    return nomUtilisateur;
  }

  /**
   * Retourne le nom du provider de la connexion.
   *
   * @return L'information sur le provider.
   */
  public final String _getNomProvider() {
    if (isConnexionHyperFile()) {
      if (typeBase == 1)
        return messageTable[5];
      else
        return messageTable[9];
    }
    else
      return getDBAccess().toSql();
  }

  public final void _setMotDePasseConnexion(String argMdpConnexion) {
    motDePasseConnexion = argMdpConnexion;
  }
  public final String _getMotDePasseConnexion() {
    return motDePasseConnexion;
  }

  public final void _setBaseDeDonneesConnexion(String argBaseDeDonnees) {
    baseDeDonneesConnexion = argBaseDeDonnees;
  }
  public final String _getBaseDeDonneesConnexion() {
    return baseDeDonneesConnexion;
  }

  public final void _setInfosEtendues(String argInfosEtendues) {
    infosEtendues = argInfosEtendues;
  }
  public final String _getInfosEtendues() {
    return infosEtendues;
  }
  
  public final String getDriverJDBC() {
    return _getInfosEtendues();
  }

  /**
   * @param dynamique The dynamique to set.
   */
  public final void setDynamique(boolean dynamique) {
    this.dynamique = dynamique;
  }

  /**
   * @return the dynamique
   */
  public final boolean isDynamique() {
    return dynamique;
  }

  // 2- CONNEXION / DECONNEXION ---------------------------------------------------------------------------------------------
  public boolean connecte(boolean argExtraction, String argMotPasse) {
    if (isConnexionHyperFile()) {
      boolean bResult = false;
      try {
        IWDHF_RMI rmi = SessionContext.getInstance().getRmiConnection();
        bResult = rmi.HOuvreConnexion(getIdConnexionHF());
        // Si l'ouverture échoue, l'erreur est signalée et la description reste à transmettre
        if (!bResult) {
          WDHFBridge.reportFatalError(rmi);
          return bResult;
        }
        aLoadPending = false;
      }
      catch (RmiException e) {
        ErrorRaiser.throwWrapped(e);
      }
      catch (JniException e) {
        ErrorRaiser.throwWrapped(e);
      }

      return bResult;
    }
    else {
      String sPassword = ""; //$NON-NLS-1$
      // Pas de mot de passe ni de contrôle des infos étendues pour le type 17
      if (typeBase != 17) {
        if (argMotPasse != null) {
          sPassword = argMotPasse;
        }
        else {
          sPassword = motDePasseConnexion;
        }
        
        if (infosEtendues==null || infosEtendues.equals(""))
        {
      	String sMessage=WDMSG.getMessage(messageTable[14], sourceConnexion, baseDeDonneesConnexion) 
      	+ "\n" + WDMSG.getMessage(messageTable[15], nomConnexion, WDMSG.getMessage(messageTable[16]), WDMSG.getMessage(messageTable[13]));
      	WDAPIJava.reportError(sMessage);
        }
      }
      
      return getDBAccess().connect(sourceConnexion, nomUtilisateur, sPassword,
          baseDeDonneesConnexion, infosEtendues);
    }
  }

  public boolean deconnecte() {
    if (isConnexionHyperFile()) {
      boolean result = false;
      try {
        if (idConnexionHF != -1) {
          IWDHF_RMI rmi = SessionContext.getInstance().getRmiConnection();
          result = rmi.HFermeConnexion(getIdConnexionHF());
          if (!result)
            WDHFBridge.reportFatalError(rmi);
          rmi.libererIdConnexionHF(idConnexionHF);
          idConnexionHF = -1;
        }
      }
      catch (RmiException e) {
        ErrorRaiser.throwWrapped(e);
      }
      catch (JniException e) {
        ErrorRaiser.throwWrapped(e);
      }
      return result;
    }
    else {
      return getDBAccess().disconnect();
    }
  }

  /**
   * Indique si une connexion est active ou non.
   *
   * @return true si la connexion est active, false sinon
   */
  public boolean isConnexionActive() {
    if (isConnexionHyperFile()) {
      return (idConnexionHF != -1);
    }
    else {
      AbstractQuery q = getDBAccess(false);
      if (q != null) {
        return q.isReady();
      }
      return false;
    }
  }

  public boolean isConnexionHyperFile() {
    return typeBase == 11
        || typeBase == 1;
  }

  // 3- ACCES A LA BASE -----------------------------------------------------------------------------------------------------

  /**
   * Permet d'obtenir l'accès SQL associé à la connexion.
   */
  public AbstractQuery getDBAccess(boolean argbAutoCreate) {
    if ((dbAccess == null) && argbAutoCreate) {
      switch (typeBase) {
        default:
          WDAPIJava.reportError(WDMSG
              .getMessage(messageTable[19],
                  _getNomConnexion()));
          break;
      }
    }
    return dbAccess;
  }

  public AbstractQuery getDBAccess() {
    return getDBAccess(true);
  }

  /**
   * Permet d'obtenir l'id de connexion HyperFile maintenu dans le mode RMI.
   *
   * @return L'id de connexion HyperFile
   */
  public long getIdConnexionHF() {
    if (idConnexionHF == -1) {
      try {
        IWDHF_RMI rmi = SessionContext.getInstance().getRmiConnection();
        if (aLoadPending) {
          boolean bOk = rmi.HDecritConnexion(nomConnexion, nomUtilisateur,
              motDePasseConnexion, sourceConnexion, baseDeDonneesConnexion,
              _getNomProvider(), acces, "", 0);
          if (!bOk) {
            WDHFBridge.reportFatalError(rmi);
          }
        }
        idConnexionHF = SessionContext.getInstance().getRmiConnection()
            .getIdConnexionHF(nomConnexion);
      }
      catch (RmiException e) {
        ErrorRaiser.throwWrapped(e);
      }
      catch (JniException e) {
        ErrorRaiser.throwWrapped(e);
      }
    }
    return idConnexionHF;
  }

  // 4- PROPRIETES ----------------------------------------------------------------------------------------------------------
  public WDChaine getNom() {
    return new WDChaine(nomConnexion);
  }

  public void setValeur(WDObjet argValeur) {
    WDAPIJava.reportError(WDMSG.getErrorMessage(messageTable[12]));
  }

  public WDObjet getValeur() {
    return new WDChaine(nomConnexion);
  }

  public boolean isConnexion() {
    return true;
  }

  public WDObjet getElement(String _nom) {
    WDAPIJava.reportError(WDMSG.getErrorMessage(messageTable[18]));
    return null;
  }

  public void setSource(String _val) {
    setServeur(_val);
  }

  public WDChaine getSource() {
    return getServeur();
  }

  public void setUtilisateur(String _val) {
    resetConnexion();
    _setNomUtilisateur(_val);
  }

  public WDChaine getUtilisateur() {
    return new WDChaine(_getNomUtilisateur());
  }

  public WDChaine getLibelle() {
    return new WDChaine(nomConnexion);
  }

  public void setBaseDeDonnees(String _val) {
    resetConnexion();
    _setBaseDeDonneesConnexion(_val);
  }

  public WDChaine getBaseDeDonnees() {
    return new WDChaine(baseDeDonneesConnexion);
  }

  public void setAcces(int _val) {
    resetConnexion();
    acces = _val;
  }

  public WDEntier getAcces() {
    return new WDEntier(acces);
  }

  public void setServeur(String _val) {
    resetConnexion();
    _setSourceConnexion(_val);
  }

  public WDChaine getServeur() {
    return new WDChaine(_getSourceConnexion());
  }

  public void setInfosEtendues(String _val) {
    resetConnexion();
    _setInfosEtendues(_val);
  }

  public WDChaine getInfosEtendues() {
    return new WDChaine(_getInfosEtendues());
  }

  public void setMotDePasse(String _val) {
    resetConnexion();
    _setMotDePasseConnexion(_val);
  }
  public void setMotDePasse(WDObjet _val) {
    setMotDePasse(_val.getString());
  }

  public void setProvider(String _val) {
    resetConnexion();
    if (dbAccess != null) {
      dbAccess.close();
      dbAccess = null;
    }

    applyProviderName(_val);
  }

  public WDChaine getProvider() {
    return new WDChaine(_getNomProvider());
  }

  private void resetConnexion() {
    if (isConnexionActive())
      deconnecte();

    aLoadPending = true;
  }

  // 5- CONSERVATION DE LA CONNEXION DANS UNE VARIABLE
  /**
   * Permet d'obtenir une copie de la connexion courante.
   */
  public WDObjet getCopieConnexion(IWDHF_RMI rmi) {
    WDHF_Connexion nouvelleConnexion = null;
    try {
      nouvelleConnexion = (WDHF_Connexion) clone();
    }
    catch (CloneNotSupportedException e) {
      Journal.log(messageTable[11],
          e);
      return null;
    }
    if (dbAccess != null)
      nouvelleConnexion.dbAccess = dbAccess.duplicate();
    if (nouvelleConnexion.idConnexionHF != -1 && rmi != null) {
      try {
        nouvelleConnexion.idConnexionHF = rmi.getIdConnexionHF(nomConnexion);
      }
      catch (RmiException e) {
        ErrorRaiser.throwWrapped(e);
      }
      catch (JniException e) {
        ErrorRaiser.throwWrapped(e);
      }
    }
    else
      nouvelleConnexion.idConnexionHF = -1;
    return nouvelleConnexion;
  }

// 6- AUTRES --------------------------------------------------------------------------------------------------------------
  /**
   * Permet d'obtenir un message d'erreur pour une tentative d'accès à une
   * propriété interdite.
   *
   * @param argNomPropriete Nom de la propriété dont l'accès a été interdit
   * @return Message d'erreur correspondant
   */
  public String getMessageAccesPropieteInterdite(String argNomPropriete) {
    return WDMSG.getMessage(messageTable[20],
        argNomPropriete, nomConnexion);
  }

  /**
   * Permet d'obtenir un message d'erreur pour une tentative de lecture d'une
   * propriété interdite.
   *
   * @param argNomPropriete Nom de la propriété dont l'accès a été interdit
   * @return Message d'erreur correspondant
   */
  public String getMessageLecturePropieteInterdite(String argNomPropriete) {
    return WDMSG.getMessage(messageTable[17],
        argNomPropriete, nomConnexion);
  }

  // METHODES STATIQUES ==============================================================================================
  /**
   * Convertit la chaîne en tableau de caractères à décoder.
   *
   * @param s la chaîne encodée
   * @return le tableau de caractères encodé
   */
  private static char[] stringToChars(String s) {
    char[] buf = s.toCharArray();
    if(buf.length<2) {
    	buf[0]^=0x5d;
    }
    return buf;
  }

  /**
   * Permet d'obtenir la chaîne à partir du tableau de caractères encodés
   *
   * @param buff le tableau de caractères encodé
   * @return la chaîne décodée
   */
  private static String decodeChars(char[] buff) {
    char[] data = buff;
    for (int idx = 0, sz = data.length; idx < sz; idx++) {
      data[idx] ^= idx % 5 == 0 ? '!' : idx % 5 == 1 ? 6 : idx % 5 == 2 ? 19 : idx % 5 == 3 ? '3' : ']';
    }
    return new String(data).intern();
  }


}
