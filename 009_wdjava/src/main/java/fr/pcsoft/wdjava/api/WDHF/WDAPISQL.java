package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDJNIException;
import fr.pcsoft.wdjava.framework.hf.ConnexionManager;
import fr.pcsoft.wdjava.framework.hf.b.PageSlotParser;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.AbstractListe;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Fonctions SQL : connexions, requêtes et curseurs.
 */
public class WDAPISQL {
   private static LinkedHashMap connections = null;
   
   private static Hashtable requests;
   
   private static DatabaseBase currentConnection = null;   

   static {
      Base = new WDChaine("");
      Connexion = new WDEntier(0);
      Erreur = new WDChaine(decode(encode("")));
      MesErreur = new WDChaine("");
      EnDehors = new WDBooleen(false);
      EnCours = new WDEntier(0);
      NbCol = new WDEntier(0);
      NbLig = new WDEntier(0);
      RecupEnCours = new WDBooleen(false);
      Requete = new WDEntier(0);
      TitreCol = new WDTableauSimple(1,new int[]{ 1 },0,19);
   }
   
   
   /**
    * Nom de la base concernée par la dernière erreur de connexion
    */
   public static WDChaine Base;
   
   /**
    * Numéro de la connexion courante
    */
   public static WDEntier Connexion;
   
   /**
    * Code de la dernière erreur de connexion
    */
   public static WDChaine Erreur;
   
   /**
    * Message de la dernière erreur de connexion
    */
   public static WDChaine MesErreur;
   
   public static WDBooleen EnDehors;
   
   public static WDEntier EnCours;
   
   /**
    * Nombre de colonnes de la requête
    */
   public static WDEntier NbCol;
   
   /**
    * Nombre de lignes dans la table résultat d'une requête
    */
   public static WDEntier NbLig;
   
   public static WDBooleen RecupEnCours;
   
   /**
    * Numéro de la requête
    */
   public static WDEntier Requete;
   
   /**
    * Titres des colonnes
    */
   public static WDTableauSimple TitreCol;
   
   public static int sequence; 

   private static String[] strings = {
      decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), 
      decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode(""))
   };

   /**
    * Ouvre une connexion à une base de données et en fait la connexion courante.
    *
    */
   public static WDEntier sqlConnecte(String pUtilisateur,
                                      String pMotDePasse,
                                      String pAlias,
                                      String pNomBase,
                                      String pPilote,
                                      String pConnexionUniverselle,
                                      String pReseau) {
      try {
         currentConnection = null;
         if (pPilote.compareToIgnoreCase(strings[12]) == 0) {
            if (pConnexionUniverselle == null || pConnexionUniverselle.equals("")) {
               WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],WDMSG.getMessage(strings[8]))+"\n"+WDMSG.getMessageWithOneArg(strings[9],pNomBase));
            }
            currentConnection = new JdbcConnection();
         }
         else {
            if (pReseau != null && 
                !pReseau.equals("")) {
               String urlServeur = strings[11]+pReseau+"";
               IWDServeurRMI oServeur = null; 
               try {
                  oServeur = (IWDServeurRMI) Naming.lookup(urlServeur+strings[7]);
               }
               catch (NoSuchMethodError e) {
                  WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],WDMSG.getMessage(strings[8]))+"\n"+WDMSG.getMessageWithOneArg(strings[10],urlServeur));
               }
               catch(Exception _e) {
                  WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],WDMSG.getMessage(strings[8]))+"\n"+WDMSG.getMessageWithOneArg(strings[10],urlServeur));
               }
               if (oServeur != null) {
                  try {
                     IWDHF_RMI hf = oServeur.getHF();
                     currentConnection = new RmiSqlConnection(hf);
                  }
                  catch (RemoteException e) {
                     erreurRMI(WDMSG.getMessage(strings[8]), e);
                     return new WDEntier(0);
                  }
                  catch(WDException _e) {
                     WDAPIJava.throwError(_e.getMessage());
                     return new WDEntier(0);
                  }
               }
            }
            else {
               WDHF wdhf = new WDHF();
               try {
                  if (!wdhf.initialiser()) {
                     return new WDEntier(0);
                  }
               }
               catch(WDException e) {
                  WDAPIJava.throwError(e.getMessage());
                  return new WDEntier(0); 
               }
               currentConnection = new RmiSqlConnection(wdhf);
            }
         }
         
         if (connections == null) {
            connections = new LinkedHashMap();
         }
         connections.put(currentConnection.getId(), currentConnection);
         
         if (!currentConnection.connecter(pUtilisateur, pMotDePasse, pAlias, pNomBase, pPilote, pConnexionUniverselle, pReseau)) {
            return new WDEntier(0);
         }

         int lConex = currentConnection.getId();
         return new WDEntier(lConex);
      }
      catch (WDException e) {
         MesErreur.setValeur(e.getMessage());
         Base.setValeur(pNomBase);
         Erreur.setValeur(strings[6]);
         currentConnection = null;
         return new WDEntier(0);
      }
   }
   public static WDEntier sqlConnecte(String pUtilisateur,
                                      String pMotDePasse,
                                      String pAlias,
                                      String pNomBase,
                                      String pPilote,
                                      String pConnexionUniverselle) {
      return sqlConnecte(pUtilisateur, pMotDePasse, pAlias, pNomBase, pPilote, pConnexionUniverselle, "");
   }
   public static WDEntier sqlConnecte(String pUtilisateur,
                                      String pMotDePasse,
                                      String pAlias,
                                      String pNomBase,
                                      String pPilote) {
      return sqlConnecte(pUtilisateur, pMotDePasse, pAlias, pNomBase, pPilote, "", "");
   }

   
   public static WDEntier sqlConnect(String pUtilisateur,
                                      String pMotDePasse,
                                      String pAlias,
                                      String pNomBase,
                                      String pPilote,
                                      String pConnexionUniverselle,
                                      String pReseau) {
      return sqlConnecte(pUtilisateur, pMotDePasse, pAlias, pNomBase, pPilote, pConnexionUniverselle, pReseau);
   }
   public static WDEntier sqlConnect(String pUtilisateur,
   									String pMotDePasse,
   									String pAlias,
   									String pNomBase,
   									String pPilote,
   									String pConnexionUniverselle) {			
      return sqlConnecte(pUtilisateur, pMotDePasse, pAlias, pNomBase, pPilote, pConnexionUniverselle);
   }
   public static WDEntier sqlConnect(String pUtilisateur,
   								   String pMotDePasse,
   								   String pAlias,
   								   String pNomBase,
   								   String pPilote) {
      return sqlConnecte(pUtilisateur, pMotDePasse, pAlias, pNomBase, pPilote);
   }
   

   /**
    * Ferme la connexion courante. 
    * 
    */
   public static void sqlDeconnecte() {
      if (currentConnection == null) {
         return;
      }

      if (currentConnection.isFermee()) return;
      
      currentConnection.libererRequetes(requests);
      currentConnection.fermer();
      
      connections.remove(currentConnection.getId());
      if (!connections.isEmpty()) {
         // La dernière connexion ouverte devient la connexion courante
         for (Iterator i=connections.values().iterator(); i.hasNext();) {
            currentConnection = (DatabaseBase) i.next();
         }
      }
      else {
         currentConnection = null;
      }
   }

   public static void sqlDeconnect() {
      sqlDeconnecte();
   } 

   /**
    * Rafraichit les données concernant la connexion courante. 
    * 
    */
   public static void sqlInfoGene() {
      if (currentConnection == null) return;
      
      currentConnection.rafraichirInfos();

      Connexion.setValeur(currentConnection.getId().intValue());
   }
   
   /**
    * Rafraichit les données de la requête 
    * 
    * @param pCurseur Nom du curseur sur lequel récupérer les informations
    * 
    */
   public static void sqlInfoGene(String pCurseur) {
      checkRequest(pCurseur, WDMSG.getMessage(strings[14]));
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      Requete.setValeur(c.getNumero());
      c.rafraichirInfos();
   }
   
   public static void sqlInfo() {
      sqlInfoGene();
   }

   public static void sqlInfo(String pCurseur) {
      sqlInfoGene(pCurseur);
   }

   /**
    * Change la connexion courante
    *
    */
   public static WDBooleen sqlChangeConnexion(int pIdConnexion) {
      Integer idConx = new Integer(pIdConnexion);
      
      if (connections != null && connections.containsKey(idConx)) {
         DatabaseBase conx = (DatabaseBase) connections.get(idConx);
         if (conx != null && !conx.isFermee()) {
            currentConnection = conx;
            return new WDBooleen(true);
         }
         return new WDBooleen(false);
      }
      return new WDBooleen(false);
   }
   
   public static WDBooleen sqlChangeConnection(int pIdConnexion) {
      return sqlChangeConnexion(pIdConnexion);
   }
   
   /**
    * Permet d'exécuter une requête SQL 
    *       
    * @param pRequete
    *       Requête SQL
    * @param pCurseur
    *       Nom du curseur à associer à la requête
    * @return Echec ou Réussite
    * 
    */
   public static WDBooleen sqlExec(String pRequete, String pCurseur) {
      checkConnection(WDMSG.getMessage(strings[18]));

      if (pCurseur == null) pCurseur = "";
      if (pRequete == null) pRequete = "";

      SqlCursorBase c = currentConnection.creerRequete(pCurseur);
      if (requests == null) {
         requests = new Hashtable();
      }
      requests.put(pCurseur.toLowerCase(), c);
      
      currentConnection.ajouterRequete(c);
      
      if (currentConnection.isFermee()) return new WDBooleen(false);

      boolean res = c.executer(pRequete);
            
      return new WDBooleen(res);
   }

   /**
    * Exécute une requête directement stockée dans le projet.
    *       
    * @param pCode
    *       Nom de la requête
    * @param pParametres
    *       Tableau de paramètres
    * @return
    *       Echec ou réussite
    */
   public static WDBooleen sqlExecWDR(String pCode, WDObjet[] pParametres) {
      WDProjet lProjetCourant = WDAppelContexte.getContexte().getProjetEnCours();
      if (lProjetCourant != null) {
         String requete = lProjetCourant.getCodeRequeteWDR(pCode);
         if (requete == null) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],strings[38])+"\n"+WDMSG.getMessageWithOneArg(strings[37],pCode));
            return new WDBooleen(false);
         }
         if (pParametres != null && pParametres.length > 0) {
            String lsChaine = "";            
            String[] noms = PageSlotParser.parseSlots(requete);
            int len = Math.min(pParametres.length,noms.length);
            for (int s=0; s<len; s++) {
               String nom = noms[s];
               if (nom != null && pParametres[s] != null) {
                  String param = nom;
                  String paramT = lsChaine+param+lsChaine+s+lsChaine;
                  String val = pParametres[s].getString().replace("'", "''");
                  String p = strings[36]+param+lsChaine+s+strings[35];
                  if (requete.indexOf(p) != -1) {
                     paramT = p;
                     val = strings[40]+val+strings[39];
                  }
                  else {
                     p = strings[36]+param+lsChaine+s+lsChaine;
                     if (requete.indexOf(p) != -1) {
                        paramT = p;
                        val = strings[40]+val+lsChaine;
                     }
                     else {
                        p = lsChaine+param+lsChaine+s+strings[35];
                        if (requete.indexOf(p) != -1) {
                           paramT = p;
                           val = lsChaine+val+strings[39];
                        }
                        else {
                           if (!pParametres[s].isNumerique()) {
                              val = lsChaine+val+lsChaine;
                           }
                        }
                     }
                  }
                  requete = WDAPIChaine.remplace(new WDChaine(requete),new WDChaine(paramT),new WDChaine(val)).getString();
               }
            }
         }
         return sqlExec(requete, pCode);
      }
      return new WDBooleen(false);
   }
   
   public static WDBooleen sqlExecWDR(String pCode) {
      return sqlExecWDR(pCode,null);
   }
   
   /**
    * Avance au prochain enregistrement 
    * 
    * @param pCurseur Nom du curseur sur lequel avancer au prochain enregistrement
    * @return 1 si le curseur n'est pas disponible, sinon le résultat de l'avance
    * 
    */
   public static WDEntier sqlAvance(String pCurseur) {
      if (currentConnection == null || requests == null || !requests.containsKey(pCurseur.toLowerCase())) {
         return new WDEntier(1);
      }
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      if (c.isModeParcours()) {
         return new WDEntier(1);
      }
      return c.avance();
   }
   
   public static WDEntier sqlFetch(String pCurseur) {
      return sqlAvance(pCurseur);
   }

   /**
    * Récupère le curseur s'il existe sur une connexion ouverte et s'il est dans le mode demandé.
    * 
    */
   protected static SqlCursorBase _clGetRequete(String pCurseur, boolean pbExec) {
      if (currentConnection == null || currentConnection.isFermee() || requests == null || !requests.containsKey(pCurseur.toLowerCase())) {
         return null;
      }
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      if (pbExec) {
         if (c.isModeParcours()) return null;
      }
      else{
         if (!c.isModeParcours()) return null;
      }
      return c;
   }
   
   /**
    * Retourne le contenu de la colonne dans la ligne courante 
    * 
    * @param pCurseur  Nom du curseur sur lequel lire la colonne
    * @param pColonne  Numéro de la colonne
    * @return Chaîne de la colonne
    * 
    */
   public static WDChaine sqlLitCol(String pCurseur, int pColonne) {
      SqlCursorBase c = _clGetRequete(pCurseur, true);
      if (c == null) return new WDChaine("");

      String s = c.litColonne(pColonne);
      
      return new WDChaine(s);
   }
   public static WDChaine sqlGetCol(String pCurseur, int pColonne) {
      return sqlLitCol(pCurseur, pColonne);
   }
   
   /**
    * Retourne le memo dans la ligne courante sous forme de chaîne.
    * 
    * @param pCurseur
    *       Nom du curseur sur lequel récuperer un memo
    * @param pColonne
    *       Index de la colonne
    * @return
    *       Chaîne de caractères renseignée
    * 
    */
   public static WDChaine sqlLitMemoTexte(String pCurseur, int pColonne) {
      SqlCursorBase c = _clGetRequete(pCurseur, true);
      if (c == null) return new WDChaine("");

      String s = c.litMemoTexte(pColonne);
      
      return new WDChaine(s);
   }

   public static WDChaine sqlGetTextMemo(String pCurseur, int pColonne) {
      return sqlLitMemoTexte(pCurseur, pColonne);
   }
   
   /**
    * Retourne le memo dans la ligne courante.
    * 
    * @param pCurseur
    *       Nom du curseur sur lequel récuperer un memo
    * @param pColonne
    *       Index de la colonne
    * @return
    *       Contenu du memo
    * 
    */
   public static WDChaine sqlLitMemo(String pCurseur, int pColonne) {
      SqlCursorBase c = _clGetRequete(pCurseur, true);
      if (c == null) return new WDChaine("");

      return c.litMemo(pColonne);
   }
   
   public static WDChaine sqlGetMemo(String pCurseur, int pColonne) {
      return sqlLitMemo(pCurseur, pColonne);
   }
   
   /**
    * Retourne le contenu de la colonne dans la ligne courante du curseur parcouru
    * 
    * @param pCurseur
    *       Nom du curseur
    * @param pColonne
    *       Numéro de la colonne
    * @return
    *       Chaine de la colonne
    * 
    */
   public static WDChaine sqlCol(String pCurseur, int pColonne) {
      SqlCursorBase c = _clGetRequete(pCurseur, false);
      if (c == null) return new WDChaine("");

      String s = c.getColonne(pColonne);
      
      return new WDChaine(s);
   }
   

   /**
    * Retourne le format d'une colonne, selon que le premier paramètre est un curseur ou une connexion. 
    * 
    * @param pColonne
    *       Nom du curseur ou numéro de la connexion
    * @param pAvecDescription
    *       Indique si on veut la description de la colonne, ou nom de la colonne
    * @return
    *       Description de la colonne
    * 
    */
   public static WDChaine sqlColonne(WDObjet pColonne, WDObjet pAvecDescription) {
      WDObjet o = pColonne.getValeur();
      if (o.isChaine()) {
         return sqlColonne(o.getString(), pAvecDescription.getBoolean());
      }
      else if (o.isEntier()) {
         return sqlColonne(o.getInt(), pAvecDescription.getString());
      }
      else {
         return sqlColonne(o.getString(), pAvecDescription.getBoolean());
      }
   }
   
   /**
    * Retourne le format d'une colonne de la table gérée par une connexion 
    * 
    * @param pConnexion
    *       Numéro de la connexion
    * @param pColonne
    *       Nom de la colonne
    * @param pAvecDescription
    *       Indique si on veut la description de la colonne
    * @return
    *       Description de la colonne
    * 
    */
   public static WDChaine sqlColonne(int pConnexion, String pColonne, boolean pAvecDescription) {
      Integer idx = new Integer(pConnexion);
      if (pColonne == null) {
         return new WDChaine("");
      }
      
      if (connections != null && connections.containsKey(idx)) {
         DatabaseBase db = (DatabaseBase) connections.get(idx);
         if (db.isFermee()) return new WDChaine("");
         return db.getColonne(pColonne, pAvecDescription);
      }
      return new WDChaine("");
   }
   public static WDChaine sqlColonne(int pConnexion, String pColonne) {
      return sqlColonne(pConnexion, pColonne, true);
   }
   
   /**
    * Retourne le format des colonnes d'une requête  
    *
    * @param pCurseur
    *       Nom du curseur
    * @param pAvecDescription Indique si on souhaite la description des colonnes
    * @return Description des colonnes
    * 
    */
   public static WDChaine sqlColonne(String pCurseur, boolean pAvecDescription) {
      if (pCurseur == null || requests == null || !requests.containsKey(pCurseur.toLowerCase())) {
         return new WDChaine("");
      }
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      String s = c.getColonnes(pAvecDescription);
      return new WDChaine(s);
   }
   public static WDChaine sqlColonne(String pCurseur) {
      return sqlColonne(pCurseur, true);
   }
   
   
   public static WDChaine sqlColumn(int pConnexion, String pColonne, boolean pAvecDescription) {
      return sqlColonne(pConnexion, pColonne, pAvecDescription);
   }
   public static WDChaine sqlColumn(int pConnexion, String pColonne) {
      return sqlColonne(pConnexion, pColonne);
   }
   public static WDChaine sqlColumn(String pCurseur, boolean pAvecDescription) {
      return sqlColonne(pCurseur, pAvecDescription);
   }
   public static WDChaine sqlColumn(String pCurseur) {
      return sqlColonne(pCurseur);
   }
   
   /**
    * Ferme le curseur spécifié 
    * 
    * @param pCurseur Nom du curseur à fermer
    * 
    */
   public static void sqlFerme(String pCurseur) {
      if (pCurseur == null || requests == null || !requests.containsKey(pCurseur.toLowerCase())) {
         return;
      }
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      c.fermer();
      requests.remove(pCurseur.toLowerCase());
   }
   
   public static void sqlClose(String pCurseur) {
      sqlFerme(pCurseur);
   }
   
   /**
    * Retourne la liste des tables de la base de données gérée par la connexion courante.
    * 
    * @param pSysteme
    *       Indique si les tables système sont retournées
    * @param pVues
    *       Indique si les vues sont retournées
    * @return
    *       Liste des tables
    * 
    */
   public static WDChaine sqlListeTable(boolean pSysteme, boolean pVues) {
      checkConnection(WDMSG.getMessage(strings[26]));

      if (currentConnection.isFermee()) {
         return new WDChaine("");
      }

      return currentConnection.listeTables(pSysteme, pVues);
   }
   public static WDChaine sqlListeTable(boolean pSysteme) {
      return sqlListeTable(pSysteme, false);
   }
   public static WDChaine sqlListeTable() {
      return sqlListeTable(true, false);
   }
   
   public static WDChaine sqlListTable(boolean pSysteme, boolean pVues) {
      return sqlListeTable(pSysteme, pVues);
   }
   public static WDChaine sqlListTable(boolean pSysteme) {
      return sqlListeTable(pSysteme);
   }
   public static WDChaine sqlListTable() {
      return sqlListeTable();
   }
   
   /**
    * Teste si le curseur est associé à une requête SQL 
    * 
    * @param pCurseur  Nom du curseur à tester
    * @return "Vrai" si le curseur existe
    * 
    */
   public static WDBooleen sqlReqExiste(String pCurseur) {
      if (pCurseur == null || requests == null || !requests.containsKey(pCurseur.toLowerCase())) {
         return new WDBooleen(false);
      }
      return new WDBooleen(true);
   }
   public static WDBooleen sqlReqExits(String pCurseur) {
      return sqlReqExiste(pCurseur);
   }

   /**
    * Positionne le curseur sur le premier enregistrement 
    * 
    * @param pCurseur Nom du curseur
    * 
    */
   public static void sqlPremier(String pCurseur) {
      checkRequest(pCurseur, WDMSG.getMessage(strings[34]));
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      c.premier();
   }
   public static void sqlPremier(int pNumeroRequete,String pCurseur) {
      sqlPremier(pCurseur);
   }
   public static void sqlFirst(String pCurseur) {
      sqlPremier(pCurseur);
   }
   public static void sqlFirst(int pNumeroRequete,String pCurseur) {
      sqlPremier(pNumeroRequete,pCurseur);
   }
   
   /**
    * Positionne le curseur sur le dernier enregistrement 
    * 
    * @param pCurseur  Nom du curseur
    * 
    */
   public static void sqlDernier(String pCurseur) {
      checkRequest(pCurseur, WDMSG.getMessage(strings[17]));
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      c.dernier();
   }
   public static void sqlLast(String pCurseur) {
      sqlDernier(pCurseur);
   }

   /**
    * Positionne le curseur sur l'enregistrement suivant 
    * 
    * @param pCurseur
    *       Nom du curseur
    * 
    */
   public static void sqlSuivant(String pCurseur) {
      checkRequest(pCurseur, WDMSG.getMessage(strings[13]));
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      c.suivant();
   }
   public static void sqlNext(String pCurseur) {
      sqlSuivant(pCurseur);
   }

   /**
    * Positionne le curseur à l'enregistrement précédent
    * 
    * @param pCurseur
    *       Nom du curseur
    * 
    */
   public static void sqlPrecedent(String pCurseur) {
      checkRequest(pCurseur, WDMSG.getMessage(strings[28]));
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      c.precedent();
   }
   public static void sqlPrevious(String pCurseur) {
      sqlPrecedent(pCurseur);
   }

   /**
    * Positionne le curseur sur un enregistrement quelconque
    * 
    * @param pCurseur
    *       Nom du curseur
    * @param pNumeroEnregistrement
    *       Numéro d'enregistrement pour le positionnement
    * 
    */
   public static void sqlPositionne(String pCurseur, int pNumeroEnregistrement) {
      checkRequest(pCurseur, WDMSG.getMessage(strings[30]));
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      c.positionne(pNumeroEnregistrement);
   }   
   public static void sqlSeek(String pCurseur, int pNumeroEnregistrement) {
      sqlPositionne(pCurseur, pNumeroEnregistrement);
   }   
   
   /**
    * Copie le résultat du curseur dans un champ liste ou table, puis ferme le curseur 
    * 
    * @param pCurseur
    *       Nom du curseur
    * @param pTable
    *       Champ dans lequel copier le résultat
    * @param pNumeroEnreg
    *       Numéro de l'enregistrement où le positionnement doit se faire
    * @param pLibellesColonne
    *       Titres des colonnes séparés par une tabulation
    * @param pLargeursColonne
    *       Largeurs des colonnes séparées par un espace
    * 
    */
   public static void sqlTable(String pCurseur,
                               WDObjet pTable,
                               int pNumeroEnreg,
                               String pLibellesColonne,
                               String pLargeursColonne) {
      
      AbstractListe t = null;
      WDTable tt = null;
      t = findTable(pTable, WDMSG.getMessage(strings[24]));      
      checkRequest(pCurseur, WDMSG.getMessage(strings[24]));
      
      if (t.isTable()) {
         tt = (WDTable) t;
         
         if (pLibellesColonne != null && !pLibellesColonne.equals("")) {
            String[] titres = pLibellesColonne.split("\t");
            int len = Math.min(tt.getNbColonne(), titres.length);
            for (int s=0; s<len; s++) {
               tt.setNomColonne(titres[s],s);
            }
         }
         
         if (pLargeursColonne != null && !pLargeursColonne.equals("")) {
         	String[] largeurs = pLargeursColonne.split(" ");
         	int len = Math.min(tt.getNbColonne(), largeurs.length);
         	for (int s=0; s<len; s++) {
         		tt.setLargeurColonne(new WDChaine(largeurs[s]).getInt(),s);
         	}
         }
      }
      
      if (pNumeroEnreg < 0) {
         pNumeroEnreg = 1;
      }

      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      if (c.isModeParcours()) {
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],WDMSG.getMessage(strings[24]))+"\n"+WDMSG.getMessageWithOneArg(strings[25],pCurseur));
      }

      c.remplirTable(t, pNumeroEnreg);
      
      sqlFerme(pCurseur);
   }
   public static void sqlTable(String pCurseur, WDObjet pTable, int pNumeroEnreg) {
      sqlTable(pCurseur, pTable, pNumeroEnreg, "", "");
   }
   public static void sqlTable(String pCurseur, WDObjet pTable, String pLibellesColonne, String pLargeursColonne) {
      sqlTable(pCurseur, pTable, 0, pLibellesColonne, pLargeursColonne);
   }
   public static void sqlTable(String pCurseur, WDObjet pTable) {
      sqlTable(pCurseur, pTable, 0, "", "");
   }
   public static void sqlTable(int pConnexion,
                                String pCurseur,
                                WDObjet pTable,
                                String pLibellesColonne,
                                String pLargeursColonne) {
      sqlTable(pCurseur, pTable, 0, pLibellesColonne, pLargeursColonne);
   }
   public static void sqlTable(int pConnexion, String pCurseur, WDObjet pTable) {
      sqlTable(pCurseur, pTable, 0, "", "");
   }
   
   
   /**
    * Associe des variables aux colonnes retournées par la requête associée au curseur passé en paramètre. 
    * 
    * @param pCurseur  Nom du curseur
    * @param pParametres Tableau des variables à associer
    * 
    */
   public static void sqlAssocie(String pCurseur, WDObjet[] pParametres) {
      checkRequest(pCurseur, WDMSG.getMessage(strings[0]));

      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      if (pParametres != null) {
         c.associer(pParametres);
      }
   }
   public static void sqlAssocie(String pCurseur) {
      sqlAssocie(pCurseur, null);
   }
   public static void sqlAssociate(String pCurseur, WDObjet[] pParametres) {
      sqlAssocie(pCurseur, pParametres);
   }
   public static void sqlAssociate(String pCurseur) {
      sqlAssocie(pCurseur);
   }

   /**
    * Modifie un enregistrement résultant d'une requête SQL.
    * 
    * @param pCurseur  Nom du curseur
    * @param pColonne  Numéro de la colonne à modifier
    * @param pValeur  Nouvelle valeur de la colonne
    * 
    */
   public static void sqlModifie(String pCurseur, int pColonne, String pValeur) {
      checkRequest(pCurseur, WDMSG.getMessage(strings[1]));
      
      SqlCursorBase c = (SqlCursorBase) requests.get(pCurseur.toLowerCase());
      if (!c.isModeParcours()) {
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],WDMSG.getMessage(strings[1]))+"\n"+WDMSG.getMessageWithOneArg(strings[3],pCurseur));
      }
      c.modifier(pColonne, pValeur);
   }

   /**
    * Effectue une opération de transaction sur la connexion courante
    * 
    * @param pOperation
    *       Opération de manipulation de la transaction (de 1 à 3)
    * @return true/false si l'opération a réussi ou non
    */
   public static WDBooleen sqlTransaction(int pOperation) {
      boolean res = true;
      if (pOperation > 3 || pOperation < 1) {
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],WDMSG.getMessage(strings[16]))+"\n"+WDMSG.getFormattedMessage(strings[15]));
      }

      checkConnection(WDMSG.getMessage(strings[16]));

      if (!currentConnection.isFermee()) {
         res = currentConnection.transaction(pOperation);
      }

      return new WDBooleen(res);
   }

   /**
    * Transmet un mot de passe à la connexion courante, puis au moteur HF s'il est actif.
    * 
    * @param pLogin
    *       Premier paramètre transmis
    * @param pMotDePasse
    *       Mot de passe
    * @return
    *       Echec ou réussite
    */
   public static WDBooleen hPasse(String pLogin) {
      return hPass(pLogin, "");
   }
   public static WDBooleen hPasse(String pLogin, String pMotDePasse) {
      boolean ok = true;
      
   	if (currentConnection != null) { 
   		ok = currentConnection.passe(pLogin, pMotDePasse).getBoolean();
   	}
   		      
      if (ConnexionManager.getInstance().isActif()) {
         try {
           if (!ConnexionManager.getInstance().getHF().HPasse(pLogin, pMotDePasse)) {
             ok = false;
           }
         }
         catch (RemoteException e) {               
             erreurRMI(WDMSG.getMessage(strings[5]) , e);
         } catch (WDJNIException e) {
            erreurJNI(e);
         }
      }
      
      return new WDBooleen(ok);
   }
   public static WDBooleen hPass(String pLogin) {
      return hPasse(pLogin);
   }   
   public static WDBooleen hPass(String pLogin, String pMotDePasse) {
      return hPasse(pLogin, pMotDePasse);
   }

   /**
    * Change de répertoire sur la connexion courante puis dans le moteur HF.
    * 
    * @return Echec ou réussite du changement de répertoire
    * 
    * @param pAncienRep
    *       Premier paramètre transmis
    * @param pNouveauRep
    *       Second paramètre transmis
    * 
    */
   public static WDBooleen hChangeRep(String pAncienRep, String pNouveauRep) {
      boolean ok = true;
      
   	if (currentConnection != null) { 
   		ok = currentConnection.changeRep(pAncienRep, pNouveauRep).getBoolean();
   	}
   	
      try { 
         if(!ConnexionManager.getInstance().getHF().HChangeRep(pAncienRep, pNouveauRep)) {
            ok = false;
         }
      }
      catch (RemoteException e) {               
         erreurRMI(WDMSG.getMessage(strings[27]) , e);
      } catch (WDJNIException e) {
         erreurJNI(e);
      }
   	      
      return new WDBooleen(ok);
   }
   public static WDBooleen hChangeDir(String pAncienRep, String pNouveauRep) {
      return hChangeRep(pAncienRep, pNouveauRep);
   }	
   
   /**
    * Copie le contenu d'un memo dans un fichier externe.
    * @param pValeurMemo
    *       Memo binaire ou chaîne à extraire
    * @param pNomFichier
    *       Nom complet du fichier dans lequel exporter le memo
    * @return
    *       Echec ou réussite de l'extraction du memo
    */
   public static WDBooleen hExtraitMemo(WDObjet pValeurMemo, String pNomFichier) {
      if (pNomFichier != null && !pNomFichier.equals("")) {
         File f = WDAPIFichier.creerFichier(pNomFichier);
         if ((f.exists() && f.isDirectory()) || !f.getAbsoluteFile().getParentFile().exists()) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],WDMSG.getMessage(strings[33]))+"\n"+WDMSG.getMessageWithOneArg(strings[31],pNomFichier));
            return new WDBooleen(false);
         }
         
         try {
            if (!pValeurMemo.isMemoBinaire() && !pValeurMemo.isChaine()) {
              return new WDBooleen(false);
            }
         
            if (!f.exists()) {
               f.createNewFile();
            }
         
            byte[] lDonnee = pValeurMemo.getDonneeBinaire();
            if (lDonnee == null) {
               lDonnee = pValeurMemo.toString().getBytes();
            }
            
            //Création d'un flux de sortie
            FileOutputStream out = new FileOutputStream(f);
            //Création d'un flux d'entrée
            ByteArrayInputStream data = new ByteArrayInputStream(lDonnee);            
            try {
               byte[] buffer = new byte[4096];
               int length = -1;
               while((length = data.read(buffer, 0, buffer.length)) != -1) {
                  out.write(buffer, 0, length);
               }
            }
            catch (IOException e) {
               return new WDBooleen(false);
            } finally {
               out.close();
               data.close();
            }
         }
         catch (Exception _e) {
            return new WDBooleen(false);
         }
         return new WDBooleen(true);
      }
      WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],WDMSG.getMessage(strings[33]))+"\n"+WDMSG.getFormattedMessage(strings[32]));
      return new WDBooleen(false);
   }
   /**
    * Extrait un memo dans un fichier externe (délégué à WDAPIHF).
    * @param pValeurMemo
    *       Memo à extraire
    * @param pNumeroFichier
    *       Second paramètre transmis à WDAPIHF
    * @param pNomFichier
    *       Nom complet du fichier dans lequel exporter le memo
    * @return
    *       Echec ou réussite de l'extraction du memo
    */
   public static WDBooleen hExtraitMemo(WDObjet pValeurMemo, WDObjet pNumeroFichier, String pNomFichier) {
      return WDAPIHF.hExtraitMemo(pValeurMemo, pNumeroFichier, pNomFichier);
   }
   public static WDBooleen hExtractMemo(WDObjet pValeurMemo, String pNomFichier) {
      return hExtraitMemo(pValeurMemo, pNomFichier);
   }   
   
   public static void fermerConnexionsOuvertes() {
      if (connections != null) {
         for (Iterator i=connections.values().iterator(); i.hasNext();) {
            DatabaseBase conx = (DatabaseBase) i.next();
            try {
               conx.fermer();
            }
            catch (WDException _e) {;}
         }
      }
   }
   
   private static void checkConnection(String pModifHF) {
      if (currentConnection == null) {
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],pModifHF)+"\n"+WDMSG.getFormattedMessage(strings[29]));
      }
   }
   
   private static void checkRequest(String pCurseur, String pModifHF) {
      if (pCurseur == null || requests == null || !requests.containsKey(pCurseur.toLowerCase())) {
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],pModifHF)+"\n"+WDMSG.getMessageWithOneArg(strings[37],pCurseur)); 
      }
   }
   
   private static AbstractListe findTable(WDObjet pChamp, String pModifHF) {
   	AbstractListe res = null;
   	
   	if (pChamp == null) {
   		pChamp = new WDChaine("");
   	}
   	if (pChamp.isChaine()) {
   		WDChaine c = (WDChaine) pChamp;
   		
         if (c.getString().equals("")) {
            pChamp = WDAppelContexte.getContexte().getObjetEnCours();
         }
         else {
            pChamp = WDObjetLocator.rechercherChampListe(c.getString());
         }
         if (pChamp == null) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],pModifHF)+"\n"+WDMSG.getMessageWithOneArg(strings[21],"")+"\n"+WDMSG.getMessageWithOneArg(strings[22],c.getString()));
         }
      }
      
      if (pChamp.isChampListe()) {
         res = (AbstractListe) pChamp;
      }          
      else if (pChamp.isObjetAPCode()) {         
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],pModifHF)+"\n"+WDMSG.getMessageWithOneArg(strings[23],pChamp.getNom().getString()));      
      }
      else {
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],pModifHF)+"\n"+WDMSG.getMessageWithOneArg(strings[21],"")+"\n"+WDMSG.getMessageWithTwoArgs(strings[19],pChamp.getNomType(),WDMSG.getFormattedMessageC(strings[20])));
      }
   	
   	return res;
   }

   /**
    * Gère les exceptions de type RemoteException puis affiche l'erreur correspondante.
    * 
    * @param pMessage Nom de l'opération en erreur, ou chaîne vide. 
    * @param e L'exception RemoteException.
    */
   public static void erreurRMI(String pMessage, RemoteException e) {
      if (!pMessage.equals("")) {
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[2],pMessage)+"\n"+WDMSG.getFormattedMessage(strings[4])+"\n" + e.getMessage()); 
      }
      else {
         WDAPIJava.throwError(WDMSG.getFormattedMessage(strings[4])+"\n" + e.getMessage());
      }
   }
   
   /**
    * Affiche l'erreur correspondant à une exception JNI.
    * 
    * @param e L'exception JNI.
    */
   public static void erreurJNI(WDJNIException e) {         
      WDAPIJava.throwError(e.getMessage());
   }

   private static char[] encode(String s) {
      char[] a = s.toCharArray();
      if (a.length < 2) {
         a[0] ^= (char) 14;
      }
      return a;
   }

   private static String decode(char[] a) {
      for (int i = 0, len = a.length; i < len; i++) {
         char c = a[i];
         switch (i % 5) {
            case 0: c ^= (char) 'v'; break;
            case 1: c ^= (char) '2'; break;
            case 2: c ^= (char) 'q'; break;
            case 3: c ^= (char) 'R'; break;
            default: c ^= (char) 14; break;
         }
         a[i] = c;
      }
      return new String(a).intern();
   }
}
