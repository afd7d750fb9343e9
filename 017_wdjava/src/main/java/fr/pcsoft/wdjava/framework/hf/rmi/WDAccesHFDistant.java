package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.WDLogger;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.WDErreurNative;
import fr.pcsoft.wdjava.framework.exception.WDErreurHF;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Externalizable is implemented with empty read and write methods, so a serialized instance
 * carries none of its fields. All live state sits in the engine, the description map and the
 * server reference held by this instance.
 */
public class WDAccesHFDistant implements Externalizable, IWDHF_RMI
{
   private static final long serialVersionUID = 1L;
   
   /**
    * Created and initialised in the constructor and set to null by libererContexteHF; any
    * engine-backed call made after that release throws NullPointerException. getClone gives each
    * clone its own engine copy.
    */
   private transient WDHF                     moteurHF;
   /**
    * Keys are Long ids, either file ids returned by enregistrerFichier or request ids passed to
    * getDescriptionRequete, so both kinds share one key space and a later put with the same id
    * replaces the earlier array. Values are WDRubriqueDescription arrays, cast back by each record
    * method; an id never registered yields null.
    */
   private transient HashMap                  descriptionsParFichier = new HashMap();

   /**
    * Exported in the constructor, disconnected and unexported at the end of libererContexteHF,
    * then set to null there.
    */
   private IWDServeurRMI serveurRMI;

   /**
    * Message table built once at class load: each literal goes through toXorChars and then
    * decodeChaine. Entries are looked up only by fixed index. Entry 10 is the message key used by
    * construireMessageErreur, entry 67 is the log text in getClone, and each other index used here
    * is the code that identifies which native call failed.
    */
   private static String[] chaines={
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")), decodeChaine(toXorChars("")),
      decodeChaine(toXorChars(""))
   };

   /**
    * Exports the server before creating the engine, so the RMI export is already in place when the
    * engine's initialiser runs; a WDErreurHF raised by initialiser propagates out of the
    * constructor.
    */
   public WDAccesHFDistant(IWDServeurRMI serveurRMI) throws WDErreurHF
   {
      this.serveurRMI=serveurRMI;
      this.serveurRMI.export();
      moteurHF=new WDHF();
      moteurHF.initialiser();
   }

   /**
    * No fields are read back, so the transient engine and map are not restored by this method.
    */
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
   }

   /**
    * Writes nothing, so even the non-transient serveurRMI reference does not appear in the
    * serialized form.
    */
   public void writeExternal(ObjectOutput out) throws IOException {
   }
   
   ///////////////////////////////////// IMPLEMENTATION DE IWDHF_RMI /////////////////////////////////////////////

   public int nSQLConnecte(String chaineConnexion,String login,String mdp,String typeBD,String hote,String nomBD,String autres) throws WDErreurHF,WDErreurNative {
      // Hands all seven connection strings to the native connect call unchanged and returns its
      // int result as is; this class adds no validation.
      try
      {
         return moteurHF.jniSQLConnecte(moteurHF.getContexte(),chaineConnexion,login,mdp,typeBD,hote,nomBD,autres);
      }catch(UnsatisfiedLinkError e)
      {
         // UnsatisfiedLinkError means the native entry point could not be bound. It is rethrown as
         // WDErreurNative so the RMI client receives a declared exception rather than a linkage
         // Error, and code 53 tells which call was being made.
         throw new WDErreurNative(construireMessageErreur(chaines[53],e));
      }
   }   

   /**
    * Closes the native SQL connection held in the engine context; no result is returned.
    */
   public void SQLDeconnecte() throws WDErreurHF,WDErreurNative {
      try
      {
         moteurHF.jniSQLDeconnecte(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[71],e));
      }
   }   

   /**
    * The mode integer is passed straight to the native transaction call, and the boolean it
    * returns becomes the result.
    */
   public boolean sqlTransaction(int mode) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLTransaction(moteurHF.getContexte(),mode);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[35],e));
      }
   }   

   /**
    * Forwards the string argument to the native general-information call; nothing comes back.
    */
   public void sqlInfoGene(String tailleChainesSQL) throws WDErreurHF,WDErreurNative {
      try
      {
         moteurHF.jniSQLInfoGene(moteurHF.getContexte(),tailleChainesSQL);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[24],e));
      }
   }   

   /**
    * Both flags go unchanged to the native table listing, and its string is returned without
    * parsing.
    */
   public String sqlListeTable(boolean systeme,boolean virtuel) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLListeTables(moteurHF.getContexte(),systeme,virtuel);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[39],e));
      }
   }   

   /**
    * Looks up columns by table name; the int overload below uses a different native entry and
    * error code.
    */
   public String sqlColonne(String nomTable,boolean systeme) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLColonne(moteurHF.getContexte(),nomTable,systeme);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[56],e));
      }
   }   
   
   /**
    * This overload takes the table as an int plus a synonym and calls jniSQLColonneTable,
    * reporting failures with code 84 rather than the code 56 used by the name-based overload.
    */
   public String sqlColonne(int nomTable, String synonyme, boolean systeme) throws WDErreurHF, WDErreurNative
   {
      try
      {
         return moteurHF.jniSQLColonneTable(moteurHF.getContexte(), nomTable, synonyme, systeme);
      }
      catch (UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[84], e));
      }
   }

   /**
    * Advances the named query through the native call and returns its int result.
    */
   public int SQLAvance(String requete) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLAvance(moteurHF.getContexte(),requete);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[47],e));
      }
   }   

   /**
    * Moves the named query forward; the result is left in the engine context and read back through
    * the getSQL* accessors.
    */
   public void SQLSuivant(String requete) throws WDErreurHF,WDErreurNative {
      try
      {
         moteurHF.jniSQLSuivant(moteurHF.getContexte(),requete);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[86],e));
      }
   }   

   /**
    * Counterpart of SQLSuivant that moves the named query backwards.
    */
   public void SQLPrecedent(String requete) throws WDErreurHF,WDErreurNative {
      try
      {
         moteurHF.jniSQLPrecedent(moteurHF.getContexte(),requete);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[26],e));
      }
   }   

   /**
    * Reads one column of the named query by number and returns the engine's string; SQLCol below
    * uses a different native call and error code.
    */
   public String SQLLitCol(String requete,int numColonne) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLLitCol(moteurHF.getContexte(),requete,numColonne);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[28],e));
      }
   }   

   /**
    * Same arguments as SQLLitCol but bound to jniSQLCol, with error code 55.
    */
   public String SQLCol(String requete,int numColonne) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLCol(moteurHF.getContexte(),requete,numColonne);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[55],e));
      }
   }   

   /**
    * Returns the column content as raw bytes, whereas SQLLitMemoTexte returns it as a string.
    */
   public byte[] SQLLitMemo(String requete,int numColonne) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLLitMemo(moteurHF.getContexte(),requete,numColonne);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[5],e));
      }
   }   

   /**
    * Text variant of SQLLitMemo, bound to a separate native entry.
    */
   public String SQLLitMemoTexte(String requete,int numColonne) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLLitMemoTexte(moteurHF.getContexte(),requete,numColonne);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[15],e));
      }
   }   

   /**
    * Each getSQL* accessor below returns a value the engine keeps in its context after the last
    * SQL call, so it reflects whichever query ran most recently on this instance.
    */
   public String getSQLBase() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLBase(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[0],e));
      }
   }   

   public int getSQLConnexion() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLConnexion(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[43],e));
      }
   }   

   /**
    * Returns the engine's int for the current query state; no conversion is applied.
    */
   public int getSQLEnCours() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLEnCours(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[51],e));
      }
   }   

   /**
    * Boolean out-of-range flag from the engine context after the last move.
    */
   public boolean getSQLEnDehors() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLEnDehors(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[91],e));
      }
   }   

   /**
    * Returns the last SQL error text, substituting an empty string when the engine has none.
    */
   public String getSQLErreur() throws WDErreurHF,WDErreurNative {
      try
      {
         String erreur=moteurHF.jniSQLErreur(moteurHF.getContexte());
         // A null from the engine becomes an empty string, so the RMI caller never receives null
         // from this accessor.
         if (erreur==null)
         {
            erreur="";
         }
         return erreur;
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[11],e));
      }
   }   

   /**
    * Same null-to-empty rule as getSQLErreur, applied to the error message text.
    */
   public String getSQLMesErreur() throws WDErreurHF,WDErreurNative {
      try
      {
         String msgErrerur=moteurHF.jniSQLMesErreur(moteurHF.getContexte());
         if (msgErrerur==null)
         {
            msgErrerur="";
         }
         return msgErrerur;
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[40],e));
      }
   }   

   /**
    * Column count of the current result, straight from the engine.
    */
   public int getSQLNbCol() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLNbCol(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[16],e));
      }
   }   

   /**
    * Row count of the current result, straight from the engine.
    */
   public int getSQLNbLig() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLNbLig(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[4],e));
      }
   }   

   /**
    * Boolean from the engine telling whether retrieval is in progress.
    */
   public boolean getSQLRecupEnCours() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLRecupEnCours(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[92],e));
      }
   }   

   /**
    * Returns the engine's int identifying the current query.
    */
   public int getSQLRequete() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLRequete(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[58],e));
      }
   }   

   /**
    * Column titles as an array from the engine, returned as is.
    */
   public String[] getSQLTitreCol() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLTitreCol(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[46],e));
      }
   }   

   /**
    * Runs the SQL text under the given query name; the callback string is forwarded unchanged and
    * the int from the engine is the result.
    */
   public int SQLExec(String requete,String callback) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniSQLExec(moteurHF.getContexte(),requete,callback);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[60],e));
      }
   }   

   /**
    * Closes the named query in the engine.
    */
   public void SQLFerme(String requete) throws WDErreurHF,WDErreurNative {
      try
      {
         moteurHF.jniSQLFerme(moteurHF.getContexte(),requete);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[49],e));
      }
   }   

   /**
    * Moves the named query to its start; the second argument is forwarded as is.
    */
   public void SQLPremier(String requete,int nbEnrApresCourant) throws WDErreurHF,WDErreurNative {
      try
      {
         moteurHF.jniSQLPremier(moteurHF.getContexte(),requete,nbEnrApresCourant);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[96],e));
      }
   }   

   /**
    * Moves the named query to its end.
    */
   public void SQLDernier(String requete) throws WDErreurHF,WDErreurNative {
      try
      {
         moteurHF.jniSQLDernier(moteurHF.getContexte(),requete);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[23],e));
      }
   }   

   /**
    * Forwards table or query, option and conditions in that order; the native call decides how the
    * strings are read.
    */
   public void SQLModifie(String tableOuRequete,int option,String requeteOuConditions) throws WDErreurHF,WDErreurNative {
      try
      {
         moteurHF.jniSQLModifie(moteurHF.getContexte(),tableOuRequete,option,requeteOuConditions);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[65],e));
      }
   }   

   /**
    * Positions the named query on a row number; no range check is done here.
    */
   public void SQLPositionne(String requete,int numligne) throws WDErreurHF,WDErreurNative {
      try
      {
         moteurHF.jniSQLPositionne(moteurHF.getContexte(),requete,numligne);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[76],e));
      }
   }   

   /**
    * One-argument form: passes null as the password, so it shares native entry and error code 9
    * with the two-argument form.
    */
   public boolean HPasse(String repertoire) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHPasse(moteurHF.getContexte(),repertoire, null);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[9],e));
      }
   }

   /**
    * Passes both directory and password to the same native entry as the one-argument form.
    */
   public boolean HPasse(String repertoire, String password) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHPasse(moteurHF.getContexte(),repertoire, password);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[9],e));
      }
   }

   /**
    * Forwards the file name and new directory; the engine's boolean is the result.
    */
   public boolean HChangeRep(String nomfic,String nouveaurep) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHChangeRep(moteurHF.getContexte(),nomfic,nouveaurep);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[77],e));
      }
   }   

   public boolean HDecritConnexion(
         String chaineConnexion,String nomUtilisateur,String motDePasse,String typeBD,String nomBase,
         String nomRep,int modeConnexion,String autreDescription,int typeAdaptation) throws WDErreurHF,WDErreurNative {
      // Forwards all nine description parameters in order, including the two ints for connection
      // mode and adaptation type.
      try
      {
         return moteurHF.jniHDecritConnexion(moteurHF.getContexte(),chaineConnexion,nomUtilisateur,motDePasse,
                                             typeBD,nomBase,nomRep,modeConnexion,autreDescription,typeAdaptation);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[37],e));
      }
   }   

   /**
    * Reads the first or last record along the key whose descriptor is at position idRubrique in
    * the registered array, then returns all field values plus position flags. The file must have
    * been registered first, otherwise the descriptor lookup throws NullPointerException.
    */
   public WDStructureHF HLitPremierDernier(boolean premier,long idFichierHF,int idRubrique,int modeVerrou) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      // getAdresse asks the descriptor for its engine address using this engine and file id; the
      // native move needs that address rather than the array index.
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);

      boolean trouve = false;
      if(premier)
      {
         // When the shared fluxInverse flag is set, the first-record read is followed by a
         // last-record read, and trouve keeps the second result.
         trouve = moteurHF.jniHLitPremier(moteurHF.getContexte(),idFichierHF,descAdresse,modeVerrou);
         if(WDRubriqueDescription.fluxInverse)
         {
            trouve = moteurHF.jniHLitDernier(moteurHF.getContexte(),idFichierHF,descAdresse,modeVerrou);
         }
      }
      else
      {
         trouve = moteurHF.jniHLitDernier(moteurHF.getContexte(),idFichierHF,descAdresse,modeVerrou);
      }
      // infos true makes lireStructure copy every field of the record now in the buffer into the
      // result.
      return lireStructure(idFichierHF,descriptions,true,trouve);
   }   

   /**
    * Same navigation as HLitPremierDernier but through jniHPremier and jniHDernier, with infos
    * false, so the result carries only HTrouve, HEnDehors and the found flag, not field values.
    */
   public WDStructureHF HPremierDernier(boolean premier,long idFichierHF,int idRubrique,int modeVerrou) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);

      boolean trouve = false;
      if(premier)
      {
         trouve = moteurHF.jniHPremier(moteurHF.getContexte(),idFichierHF,descAdresse,modeVerrou);
         if(WDRubriqueDescription.fluxInverse)
         {
            trouve = moteurHF.jniHDernier(moteurHF.getContexte(),idFichierHF,descAdresse,modeVerrou);
         }
      }
      else
      {
         trouve = moteurHF.jniHDernier(moteurHF.getContexte(),idFichierHF,descAdresse,modeVerrou);
      }
      return lireStructure(idFichierHF,descriptions,false,trouve);
   }   

   /**
    * Next or previous read along the key at index idRubrique, returning the record's values;
    * fluxInverse adds a previous read after a next read, exactly as in HLitPremierDernier.
    */
   public WDStructureHF HLitSuivantPrecedent(boolean suivant,long idFichierHF,int idRubrique,int modeVerrou) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);

      boolean trouve = false;
      if(suivant)
      {
         trouve = moteurHF.jniHLitSuivant(moteurHF.getContexte(),idFichierHF,descAdresse,modeVerrou);
         if(WDRubriqueDescription.fluxInverse)
         {
            trouve = moteurHF.jniHLitPrecedent(moteurHF.getContexte(),idFichierHF,descAdresse,modeVerrou);
         }
      }
      else
      {
         trouve = moteurHF.jniHLitPrecedent(moteurHF.getContexte(),idFichierHF,descAdresse,modeVerrou);
      }
      return lireStructure(idFichierHF,descriptions,true,trouve);
   }   

   /**
    * Positioning-only counterpart of HLitSuivantPrecedent: values are not copied, and the last int
    * is forwarded as modeOuverture.
    */
   public WDStructureHF HSuivantPrecedent(boolean suivant,long idFichierHF,int idRubrique,int modeOuverture) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);

      boolean trouve = false;
      if(suivant)
      {
         trouve = moteurHF.jniHSuivant(moteurHF.getContexte(),idFichierHF,descAdresse,modeOuverture);
         if(WDRubriqueDescription.fluxInverse)
         {
            trouve = moteurHF.jniHPrecedent(moteurHF.getContexte(),idFichierHF,descAdresse,modeOuverture);
         }
      }
      else
      {
         trouve = moteurHF.jniHPrecedent(moteurHF.getContexte(),idFichierHF,descAdresse,modeOuverture);
      }
      return lireStructure(idFichierHF,descriptions,false,trouve);
   }   

   /**
    * Moves forward or back by nombreEnrs records along the key and returns the record's values.
    * For example, avance true with nombreEnrs 5 and fluxInverse set runs jniHAvance by 5 and then
    * jniHRecule by 5, and trouve holds the second result.
    */
   public WDStructureHF HAvanceRecule(boolean avance,long idFichierHF,int idRubrique,long nombreEnrs,int modeOuverture) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);

      boolean trouve = false;
      if(avance)
      {
         trouve = moteurHF.jniHAvance(moteurHF.getContexte(),idFichierHF,descAdresse,nombreEnrs,modeOuverture);
         if(WDRubriqueDescription.fluxInverse)
         {
            trouve = moteurHF.jniHRecule(moteurHF.getContexte(),idFichierHF,descAdresse,nombreEnrs,modeOuverture);
         }
      }
      else
      {
         trouve = moteurHF.jniHRecule(moteurHF.getContexte(),idFichierHF,descAdresse,nombreEnrs,modeOuverture);
      }
      return lireStructure(idFichierHF,descriptions,true,trouve);
   }   

   /**
    * Searches from the first or last match of valeurChaine on the key and reads the record found;
    * the value goes to the native side as a string.
    */
   public WDStructureHF HLitRecherchePremierDernier(boolean premier,long idFichierHF, int idRubrique,String valeurChaine,int modeOuverture) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);

      boolean trouve = false;
      if(premier)
      {
         trouve = moteurHF.jniHLitRecherchePremier(moteurHF.getContexte(),idFichierHF,descAdresse,valeurChaine,modeOuverture);
         if(WDRubriqueDescription.fluxInverse)
         {
            trouve = moteurHF.jniHLitRechercheDernier(moteurHF.getContexte(),idFichierHF,descAdresse,valeurChaine,modeOuverture);
         }
      }
      else
      {
         trouve = moteurHF.jniHLitRechercheDernier(moteurHF.getContexte(),idFichierHF,descAdresse,valeurChaine,modeOuverture);
      }
      
      return lireStructure(idFichierHF,descriptions,true,trouve);
   }   

   /**
    * Binary-key form of HLitRecherchePremierDernier; the byte array goes to the native search
    * unchanged.
    */
   public WDStructureHF HLitRecherchePremierDernierBin(boolean premier,long idFichierHF, int idRubrique,byte [] valeurBin,int modeVerrou) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);

      boolean trouve = false;
      if(premier)
      {
         trouve = moteurHF.jniHLitRecherchePremierBin(moteurHF.getContexte(),idFichierHF,descAdresse,valeurBin,modeVerrou);
         if(WDRubriqueDescription.fluxInverse)
         {
            trouve = moteurHF.jniHLitRechercheDernierBin(moteurHF.getContexte(),idFichierHF,descAdresse,valeurBin,modeVerrou);
         }
      }
      else
      {
         trouve = moteurHF.jniHLitRechercheDernierBin(moteurHF.getContexte(),idFichierHF,descAdresse,valeurBin,modeVerrou);
      }
      
      return lireStructure(idFichierHF,descriptions,true,trouve);
   }   

   /**
    * Search without reading: positions on the first or last match and returns flags only, since
    * infos is false.
    */
   public WDStructureHF HRecherchePremierDernier(boolean premier,long idFichierHF, int idRubrique, String valeurChaine,int modeOuverture) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);

      boolean trouve = false;
      if(premier)
      {
         trouve = moteurHF.jniHRecherchePremier(moteurHF.getContexte(),idFichierHF,descAdresse,valeurChaine,modeOuverture);
         if(WDRubriqueDescription.fluxInverse)
         {
            trouve = moteurHF.jniHRechercheDernier(moteurHF.getContexte(),idFichierHF,descAdresse,valeurChaine,modeOuverture);
         }
      }
      else
      {
         trouve = moteurHF.jniHRechercheDernier(moteurHF.getContexte(),idFichierHF,descAdresse,valeurChaine,modeOuverture);
      }
      return lireStructure(idFichierHF,descriptions,false,trouve);
   }   

   /**
    * Binary search without reading, like HRecherchePremierDernier, plus one side effect on the
    * shared flag. The flag's value is taken at entry and, when compteurFlux is non-zero, the flag
    * is set to the opposite of that entry value after the read. Example: after HRaz has raised the
    * counter to 1, a call entered with the flag true leaves it false, and the next call leaves it
    * true again.
    */
   public WDStructureHF HRecherchePremierDernierBin(boolean premier,long idFichierHF, int idRubrique, byte[] valeurBin, int modeOuverture) throws WDErreurHF,WDErreurNative {
      boolean changementFlux=WDRubriqueDescription.fluxInverse;
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);

      boolean trouve = false;
      if(premier)
      {
         trouve = moteurHF.jniHRecherchePremierBin(moteurHF.getContexte(),idFichierHF,descAdresse,valeurBin,modeOuverture);
         if(changementFlux)
         {
            trouve = moteurHF.jniHRechercheDernierBin(moteurHF.getContexte(),idFichierHF,descAdresse,valeurBin,modeOuverture);
         }
      }
      else
      {
         trouve = moteurHF.jniHRechercheDernierBin(moteurHF.getContexte(),idFichierHF,descAdresse,valeurBin,modeOuverture);
      }
      WDStructureHF ret=lireStructure(idFichierHF,descriptions,false,trouve);
      // The flag is left untouched while the shared counter is still zero, so this toggle only
      // starts once HRaz has incremented it.
      if (WDObjet.compteurFlux != 0)
         WDRubriqueDescription.fluxInverse = !changementFlux;
      return ret;
   }   

   /**
    * Two-argument form passes null for the three security parameters; it and the five-argument
    * form share native entry and error code 27.
    */
   public boolean HOuvreAnalyse(String nomFichierHF,String pathAnalyse) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHOuvreAnalyse(moteurHF.getContexte(),nomFichierHF,pathAnalyse,null,null,null);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[27],e));
      }
   }   

   /**
    * Forwards the security login, password and algorithm with the analysis path in one native
    * call.
    */
   public boolean HOuvreAnalyse(String nomFichierHF,String pathAnalyse,String loginSecurityAdmin, String passwordSecurityAdmin,String algorithme) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHOuvreAnalyse(moteurHF.getContexte(),nomFichierHF,pathAnalyse,loginSecurityAdmin, passwordSecurityAdmin,algorithme);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[27],e));
      }
   }   

   /**
    * Opens an existing connection by id; the extended overload below creates a new one through a
    * different native entry but reports with the same code 6.
    */
   public boolean HOuvreConnexion(long idConnexionHF) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHOuvreConnexion(moteurHF.getContexte(),idConnexionHF);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[6],e));
      }
   }   

   /**
    * Switches files from the old connection id to the new one; HChangeConnexionTous shares error
    * code 13.
    */
   public boolean HChangeConnexion(long idconnexionHFAncienne,long idConnexionHFNouvelle) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHChangeConnexion(moteurHF.getContexte(),idconnexionHFAncienne,idConnexionHFNouvelle);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[13],e));
      }
   }   
   
   /**
    * Applies the new connection id to every file through one native call.
    */
   public boolean HChangeConnexionTous(long idConnexionHFNouvelle) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHChangeConnexionTous(moteurHF.getContexte(),idConnexionHFNouvelle);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[13],e));
      }
   }   

   /**
    * Creates and opens a connection from the full parameter set; both ints and the seven strings
    * are forwarded in declaration order.
    */
   public boolean HOuvreConnexion(long idConnexionHF,String repertoire, String listeFiches, String description,
                                  String typeConnexion, String motDePasse,int modeOuverture, String motPasseAnalyse, int modeLimitation) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHOuvreNouvelleConnexion(moteurHF.getContexte(),idConnexionHF, repertoire, listeFiches, description,
               typeConnexion, motDePasse,modeOuverture,motPasseAnalyse,modeLimitation);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[6],e));
      }
   }   

   /**
    * Returns the engine's error information string for the given info selector.
    */
   public String HErreurInfo(int infoAdresse) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHErreurInfo(moteurHF.getContexte(),infoAdresse);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[85],e));
      }
   }

   /**
    * Returns the engine's int error code; the argument is forwarded as is.
    */
   public int HErreur(int proprieteClauseSelect) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHErreur(moteurHF.getContexte(),proprieteClauseSelect);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[32],e));
      }
   }

   /**
    * Closes the connection with the given id and returns the engine's boolean.
    */
   public boolean HFermeConnexion(long idConnexionHF) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFermeConnexion(moteurHF.getContexte(),idConnexionHF);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[63],e));
      }
   }   

   /**
    * Opens the file identified by the engine id with the given type string and mode.
    */
   public boolean HOuvre(long idFichierHF,String typeOuverture,int modeOuverture) throws WDErreurHF,WDErreurNative {
      try 
      {
         return moteurHF.jniHOuvre(moteurHF.getContexte(),idFichierHF,typeOuverture,modeOuverture);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[52],e));
      }
   }   

   /**
    * Closes the file identified by the engine id; the description map entry for it is not touched
    * here, only libererIdFichierEtRubrique removes it.
    */
   public boolean HFerme(long idFichierHF) throws WDErreurHF,WDErreurNative {
      try 
      {
         return moteurHF.jniHFerme(moteurHF.getContexte(),idFichierHF);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[45],e));
      }
   }   

   /**
    * Creates the file. Empty index and structure key strings become null before the native call
    * while the encryption key is passed as given, so callers can send an empty string to mean none
    * for those two.
    */
   public boolean HCreation(long idFichierHF, String motCleCrypt, String motCleIndex, String motCleStructure, int tailleBloc) throws WDErreurHF,WDErreurNative {
      try 
      {
         if (motCleIndex != null && motCleIndex.equals(""))
         {
            motCleIndex = null;
         }
         if (motCleStructure != null && motCleStructure.equals(""))
         {
            motCleStructure = null;
         }
         return moteurHF.jniHCreation(moteurHF.getContexte(),idFichierHF,motCleCrypt,motCleIndex,motCleStructure,tailleBloc);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[25],e));
      }
   }   

   /**
    * Same key normalisation as HCreation, but the native call only creates the file when it does
    * not already exist.
    */
   public boolean HCreationSiInexistant(long idFichierHF, String motCleCrypt, String motCleIndex, String motCleStructure, int tailleBloc) throws WDErreurHF,WDErreurNative {
      try 
      {
         if (motCleIndex != null && motCleIndex.equals(""))
         {
            motCleIndex = null;
         }
         if (motCleStructure != null && motCleStructure.equals(""))
         {
            motCleStructure = null;
         }
         return moteurHF.jniHCreationSiInexistant(moteurHF.getContexte(),idFichierHF,motCleCrypt,motCleIndex,motCleStructure,tailleBloc);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[90],e));
      }
   }   

   
   /**
    * Clears the buffer field at descriptor index idRubrique and returns just that field's value.
    * If fluxInverse was set at entry, the shared compteurFlux is incremented, which later lets
    * HRecherchePremierDernierBin toggle the flag.
    */
   public WDStructureHF HRaz(long idFichierHF, int idRubrique ) throws WDErreurHF,WDErreurNative {
      boolean changementFlux=WDRubriqueDescription.fluxInverse;
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      long descAdresse=descriptions[idRubrique].getAdresse(moteurHF,idFichierHF);
      boolean ok=moteurHF.jniHRaz(moteurHF.getContexte(),idFichierHF,descAdresse);
      // Wrapping the one descriptor in a one-element array limits lireStructure to reading that
      // single field.
      WDRubriqueDescription [] id=new WDRubriqueDescription[1];
      id[0]=descriptions[idRubrique];
         
      WDStructureHF ret=lireStructure(idFichierHF,id,true,ok);
      if (changementFlux)
         WDObjet.compteurFlux++;
      return ret;
   }   

   /**
    * Clears every field of the buffer and returns all the values with the engine's result, using
    * the full registered array.
    */
   public WDStructureHF HRazTous(long idFichierHF ) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      boolean ok=moteurHF.jniHRazTous(moteurHF.getContexte(),idFichierHF);
      WDStructureHF ret=lireStructure(idFichierHF,descriptions,true,ok);
      return ret;
   }   

   /**
    * Cancels the search on the given file and field ids; unlike the record methods, the field here
    * is an engine id, not an array index.
    */
   public boolean HAnnuleRecherche(long idFichierHF, long idRubriqueHF) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHAnnuleRecherche(moteurHF.getContexte(),idFichierHF, idRubriqueHF);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[88],e));
      }
   }   

   /**
    * Returns the record count as a long; the type argument selects which count the engine
    * computes.
    */
   public long HNbEnr(long idFichierHF,int typeNbEnr ) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHNbEnr(moteurHF.getContexte(),idFichierHF, typeNbEnr);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[42],e));
      }
   }   

   /**
    * Saves the position with a record count of 0; shares native entry and error code 62 with the
    * two-argument form.
    */
   public int HSauvePosition(long idFichierHF) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHSauvePosition(moteurHF.getContexte(),idFichierHF, 0);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[62],e));
      }
   }   

   /**
    * Saves the position with an explicit record count; the int handle returned is the one
    * HRetourPosition and HLiberePosition expect.
    */
   public int HSauvePosition(long idFichierHF, long nbEnregistrements) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHSauvePosition(moteurHF.getContexte(),idFichierHF,nbEnregistrements);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[62],e));
      }
   }   
   
   /**
    * Restores a position saved by HSauvePosition and reads the record there, returning all values
    * of the registered array.
    */
   public WDStructureHF HRetourPosition(long idFichierHF, int numPosition, int modeVerrou) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));

      boolean trouve = false;
      trouve =moteurHF.jniHRetourPosition(moteurHF.getContexte(),idFichierHF,numPosition,modeVerrou ); 
      return lireStructure(idFichierHF,descriptions,true,trouve);      
   }
   
   /**
    * Frees a saved position handle; after this the handle should not be passed to HRetourPosition.
    */
   public boolean HLiberePosition(int numPosition) throws WDErreurHF,WDErreurNative {
      try 
      {
         return moteurHF.jniHLiberePosition(moteurHF.getContexte(),numPosition);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[8],e));
      }
   }   

   /**
    * Writes the caller's values into the engine buffer and then adds the record. A null structure
    * or a structure without values skips both steps and returns false without touching the engine.
    */
   public boolean HAjoute(WDStructureHF data,long idFichierHF,int tailleAdjacentsDispos) throws WDErreurHF,WDErreurNative {
      boolean ok=false;
      if (data != null)
      {
         Object [] valeurs=data.getValeurs();
         if (valeurs != null)
         {
            WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
            // The buffer must be filled before jniHAjoute, because the native add stores whatever
            // the buffer holds at that moment.
            ecrireStructure(idFichierHF,data,descriptions);
            try
            {
               ok=moteurHF.jniHAjoute(moteurHF.getContexte(),idFichierHF,tailleAdjacentsDispos);
            }catch(UnsatisfiedLinkError e)
            {
               throw new WDErreurNative(construireMessageErreur(chaines[21],e));
            }
         }
      }
      return ok;
   }   

   /**
    * Adds a record like HAjoute, then reads back the one field at descriptor index idRubrique and
    * returns the same structure object with its values replaced by that single value and its
    * result set to the add outcome. Null input, no values or a null descriptor give null.
    */
   public WDStructureHF HAjouteAvecMaj(WDStructureHF data,int idRubrique,long idFichierHF,int tailleAdjacentsDispos) throws WDErreurHF,WDErreurNative {
      WDStructureHF ret=null;
      if (data != null)
      {
         Object [] valeurs=data.getValeurs();
         if (valeurs != null)
         {
            WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
            ecrireStructure(idFichierHF,data,descriptions);
            try
            {
               boolean ok=moteurHF.jniHAjoute(moteurHF.getContexte(),idFichierHF,tailleAdjacentsDispos);
               WDRubriqueDescription description=descriptions[idRubrique];
               // Returning here leaves the record already added even though the caller receives
               // null.
               if (description == null)
                  return ret;
               // The caller's value array is replaced, not updated, so the returned structure
               // holds exactly one value.
               valeurs=new Object[1];
               valeurs[0]=lireValeur(idFichierHF,description);
               data.setResultat(ok);
               data.setValeurs(valeurs);
               ret=data;
            }catch(UnsatisfiedLinkError e)
            {
               throw new WDErreurNative(construireMessageErreur(chaines[21],e));
            }
         }
      }
      return ret;
   }   

   /**
    * Writes the values into the buffer and modifies the current record. Null input or no values
    * returns false without any engine call; HModifie variants all report with code 18.
    */
   public boolean HModifie(WDStructureHF xmlData,long idFichierHF,int tailleAdjacentsDispos) throws WDErreurHF,WDErreurNative {
      boolean ok=false;
      if (xmlData != null)
      {
         Object [] valeurs=xmlData.getValeurs();
         if (valeurs != null)
         {
            WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
            ecrireStructure(idFichierHF,xmlData,descriptions);
            try
            {
               ok=moteurHF.jniHModifie(moteurHF.getContexte(),idFichierHF,tailleAdjacentsDispos);
            }catch(UnsatisfiedLinkError e)
            {
               throw new WDErreurNative(construireMessageErreur(chaines[18],e));
            }
         }
      }
      return ok;
   }

   /**
    * Same as the three-argument HModifie but forwards an extra long to the four-argument native
    * modify.
    */
   public boolean HModifie(WDStructureHF xmlData, long idFichierHF, long taille, int AdjacentsDispos) throws WDErreurHF,WDErreurNative
   {
      boolean ok=false;
      if (xmlData != null)
      {
         Object [] valeurs=xmlData.getValeurs();
         if (valeurs != null)
         {
            WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
            ecrireStructure(idFichierHF,xmlData,descriptions);
            try
            {
               ok=moteurHF.jniHModifie(moteurHF.getContexte(),idFichierHF,taille,AdjacentsDispos);
            }catch(UnsatisfiedLinkError e)
            {
               throw new WDErreurNative(construireMessageErreur(chaines[18],e));
            }
         }
      }
      return ok;
   }   

   /**
    * Modify then read back one field, mirroring HAjouteAvecMaj: the returned structure is the
    * caller's object holding only that field's value and the modify result.
    */
   public WDStructureHF HModifieAvecMaj(WDStructureHF xmlData,int idRubrique,long idFichierHF,int tailleAdjacentsDispos) throws WDErreurHF,WDErreurNative {
      WDStructureHF ret=null;
      if (xmlData != null)
      {
         Object [] valeurs=xmlData.getValeurs();
         if (valeurs != null)
         {
            WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
            ecrireStructure(idFichierHF,xmlData,descriptions);
            try
            {
               boolean ok=moteurHF.jniHModifie(moteurHF.getContexte(),idFichierHF,tailleAdjacentsDispos);
               WDRubriqueDescription description=descriptions[idRubrique];
               if (description == null)
                  return ret;
               valeurs=new Object[1];
               valeurs[0]=lireValeur(idFichierHF,description);
               xmlData.setResultat(ok);
               xmlData.setValeurs(valeurs);
               ret=xmlData;
            }catch(UnsatisfiedLinkError e)
            {
               throw new WDErreurNative(construireMessageErreur(chaines[18],e));
            }
         }
      }
      return ret;
   }

   /**
    * Same as the previous HModifieAvecMaj but calls the native modify with the extra long
    * argument.
    */
   public WDStructureHF HModifieAvecMaj(WDStructureHF xmlData, int idRubrique, long idFichierHF, long taille, int AdjacentsDispos) throws WDErreurHF,WDErreurNative
   {
      WDStructureHF ret=null;
      if (xmlData != null)
      {
         Object [] valeurs=xmlData.getValeurs();
         if (valeurs != null)
         {
            WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
            ecrireStructure(idFichierHF,xmlData,descriptions);
            try
            {
               boolean ok=moteurHF.jniHModifie(moteurHF.getContexte(),idFichierHF,taille,AdjacentsDispos);
               WDRubriqueDescription description=descriptions[idRubrique];
               if (description == null)
                  return ret;
               valeurs=new Object[1];
               valeurs[0]=lireValeur(idFichierHF,description);
               xmlData.setResultat(ok);
               xmlData.setValeurs(valeurs);
               ret=xmlData;
            }catch(UnsatisfiedLinkError e)
            {
               throw new WDErreurNative(construireMessageErreur(chaines[18],e));
            }
         }
      }
      return ret;
   }
      
    
   /**
    * Deletes on the given connection and file; the type integer is forwarded unchanged.
    */
   public boolean HSupprime(long idConnexionHF,long idFichierHF,int typeSuppression) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHSupprime(moteurHF.getContexte(),idConnexionHF,idFichierHF,typeSuppression);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[50],e));
      }
   }   

   /**
    * Boolean from the engine telling whether the last error was a duplicate.
    */
   public boolean HErreurDoublon() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHErreurDoublon(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[33],e));
      }
   }   

  
   /**
    * The four HFiltre overloads with bounds differ only in whether each bound is bytes or a
    * string, each mapped to its own native entry and error code.
    */
   public String HFiltre(long idFichierHF,long idRubriqueAdjacents,byte[] minVal,byte[] maxVal,String conditioAjoutee) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFiltreBinBin(moteurHF.getContexte(),idFichierHF,idRubriqueAdjacents,minVal,maxVal,conditioAjoutee);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[83],e));
      }
   }   

   public String HFiltre(long idFichierHF,long idRubriqueAdjacents,byte[] minVal,String maxVal,String conditioAjoutee) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFiltreBinString(moteurHF.getContexte(),idFichierHF,idRubriqueAdjacents,minVal,maxVal,conditioAjoutee);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[94],e));
      }
   }   

   public String HFiltre(long idFichierHF,long idRubriqueAdjacents,String minVal,byte[] maxVal,String conditioAjoutee) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFiltreStringBin(moteurHF.getContexte(),idFichierHF,idRubriqueAdjacents,minVal,maxVal,conditioAjoutee);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[75],e));
      }
   }   

   public String HFiltre(long idFichierHF,long idRubriqueAdjacents,String minVal,String maxVal,String conditioAjoutee) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFiltreStringString(moteurHF.getContexte(),idFichierHF,idRubriqueAdjacents,minVal,maxVal,conditioAjoutee);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[78],e));
      }
   }   

   /**
    * Condition-only filter reuses the string-string native call with field id 0 and both bounds
    * null.
    */
   public String HFiltre(long idFichierHF,String conditioAjoutee) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFiltreStringString(moteurHF.getContexte(),idFichierHF,0,null,null,conditioAjoutee);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[59],e));
      }
   }   

   /**
    * Activates the filter already set on the file.
    */
   public boolean HActiveFiltre(long idFichierHF) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHActiveFiltre(moteurHF.getContexte(),idFichierHF);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[82],e));
      }
   }
   
   /**
    * Deactivates the file's filter without removing it.
    */
   public boolean HDesactiveFiltre(long idFichierHF) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHDesactiveFiltre(moteurHF.getContexte(),idFichierHF);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[38],e));
      }
   }
   
   /**
    * Prefix filter on a key from an array of strings; the filter string from the engine is
    * returned.
    */
   public String HFiltreCommencePar(long idFichierHF,long idRubriqueAdjacents,String[] minVal) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFiltreCommencePar(moteurHF.getContexte(),idFichierHF,idRubriqueAdjacents,minVal);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[17],e));
      }
   }   

   /**
    * Binary prefix filter; the byte array goes straight to the native call.
    */
   public String HFiltreCommenceParBin(long idFichierHF,long idRubriqueAdjacents,byte[] minVal) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFiltreCommenceParBin(moteurHF.getContexte(),idFichierHF,idRubriqueAdjacents,minVal);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[74],e));
      }
   }   

   /**
    * Equality filter from string values, returning the engine's filter string.
    */
   public String HFiltreIdentique(long idFichierHF,long idRubriqueAdjacents,String[] minVal) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFiltreIdentique(moteurHF.getContexte(),idFichierHF,idRubriqueAdjacents,minVal);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[61],e));
      }
   }   

   /**
    * Binary equality filter.
    */
   public String HFiltreIdentiqueBin(long idFichierHF,long idRubriqueAdjacents,byte[] minVal) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHFiltreIdentiqueBin(moteurHF.getContexte(),idFichierHF,idRubriqueAdjacents,minVal);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[66],e));
      }
   }   

   public WDChaine HConstruitValCle(long idFichierHF,long idRubriqueAdjacents,String[] val) throws WDErreurHF,WDErreurNative {
      try
      {
         // Wraps the key value built by the engine in a WDChaine so it crosses RMI as a framework
         // object.
         return new WDChaine(moteurHF.jniHConstruitValCle(moteurHF.getContexte(),idFichierHF,idRubriqueAdjacents,val));
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[64],e));
      }
   }   

   /**
    * Lists fields of the named file on the connection; the last int is forwarded as is.
    */
   public String HListeRubrique(long idConnexion, String nomFichier,String typeRuptures,int contexte) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHListeRubrique(moteurHF.getContexte(),idConnexion,nomFichier,typeRuptures,contexte);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[70],e));
      }
   }   

   /**
    * Returns the engine's int for the current position along the given field.
    */
   public int HPositionCourante(long idFichierHF,long idRubriqueHF,int typeRuptures) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHPositionCourante(moteurHF.getContexte(),idFichierHF,idRubriqueHF,typeRuptures);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[41],e));
      }
   }   

   public boolean HExecuteRequete(long idConnexion,int typeResultat,String[] param) throws WDErreurHF,WDErreurNative {
      try
      {
         // The overload without a request id sends 0 for it to the same native entry.
         return moteurHF.jniHExecuteRequete(moteurHF.getContexte(),idConnexion, 0,typeResultat,param);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[73],e));
      }
   }   
   
   /**
    * Runs the request with an explicit request id and parameter array.
    */
   public boolean HExecuteRequete(long idConnexionHF, long idRequeteHF, int typeResultat, String[] val) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHExecuteRequete(moteurHF.getContexte(),idConnexionHF, idRequeteHF, typeResultat,val);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[73],e));
      }
   }   

   public boolean HExecuteRequeteSQL(long idConnexion,int typeResultat,String requeteSQL) throws WDErreurHF,WDErreurNative {
      try
      {
         // The overload without a request id sends 0 for it, just as HExecuteRequete does.
         return moteurHF.jniHExecuteRequeteSQL(moteurHF.getContexte(),idConnexion, 0,typeResultat,requeteSQL);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[3],e));
      }
   }   
   
   /**
    * Runs the SQL text under an explicit request id.
    */
   public boolean HExecuteRequeteSQL(long idConnexion, long idRequete, int typeResultat,String requeteSQL) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHExecuteRequeteSQL(moteurHF.getContexte(),idConnexion, idRequete, typeResultat,requeteSQL);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[3],e));
      }
   }   

   /**
    * Current record number as a long from the engine.
    */
   public long HNumEnr(long idFichierHF) throws WDErreurHF,WDErreurNative {
      try 
      {
         return moteurHF.jniHNumEnr(moteurHF.getContexte(),idFichierHF);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[80],e));
      }
   }   

   /**
    * Whether the last error was a password error.
    */
   public boolean HErreurMotDePasse() throws WDErreurHF,WDErreurNative {
      try 
      {
         return moteurHF.jniHErreurMotDePasse(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[72],e));
      }
   }   

   /**
    * Whether the last error was an integrity error.
    */
   public boolean HErreurIntegrite() throws WDErreurHF,WDErreurNative {
      try 
      {
         return moteurHF.jniHErreurIntegrite(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[1],e));
      }
   }   

   /**
    * Whether the last error was a lock error.
    */
   public boolean HErreurBlocage() throws WDErreurHF,WDErreurNative {
      try 
      {
         return moteurHF.jniHErreurBlocage(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[48],e));
      }
   }   

   /**
    * Returns the engine's int version value for the file.
    */
   public int HVersion(long idFichierHF) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHVersion(moteurHF.getContexte(),idFichierHF);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[2],e));
      }
   }

   public int HVerifieStructure(long numFichier,int modeRev) throws WDErreurHF,WDErreurNative {
      try
      {
         // A file number of -1 means every file and routes to the native check-all call; any other
         // value checks that one file.
         if (numFichier == -1)
         {
            return moteurHF.jniHVerifieStrutureTous(moteurHF.getContexte(),modeRev);
         }
         else
         {
            return moteurHF.jniHVerifieStruture(moteurHF.getContexte(),numFichier,modeRev);
         }
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[31],e));
      }
   }

   /**
    * Reads the record on the given connection and file and returns all registered values; there is
    * no key descriptor, so the id for the record is chosen by the engine.
    */
   public WDStructureHF HLit(long idConnexionHF,long idFichierHF,int modeOuverture) throws WDErreurHF,WDErreurNative {
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      boolean trouve = false;
      trouve=moteurHF.jniHLit(moteurHF.getContexte(),idConnexionHF,idFichierHF,modeOuverture);
      return lireStructure(idFichierHF,descriptions,true,trouve);
   }

   /**
    * Changes the file's current key to the given field id; duplication is forwarded as is.
    */
   public boolean HChangeCle(long idFichierHF,long idCleUtile,int duplication) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHChangeCle(moteurHF.getContexte(),idFichierHF,idCleUtile,duplication);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[57],e));
      }
   }

   public void HForceEcriture(long numFichier) throws WDErreurHF,WDErreurNative {
      try
      {
         // -1 flushes every file. The method then returns unless fluxInverse is set, in which case
         // it also makes the per-file native call with -1.
         if (numFichier == -1)
         {
            moteurHF.jniHForceEcritureTous(moteurHF.getContexte());
            if (!WDRubriqueDescription.fluxInverse)
            {
               return;
            }
         }
         moteurHF.jniHForceEcriture(moteurHF.getContexte(),numFichier);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[22],e));
      }
   }

   /**
    * Sets the lock mode on one file and returns the engine's int.
    */
   public int HMode(long idFichierHF,int mode,int tailleAdjacent) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHMode(moteurHF.getContexte(),idFichierHF,mode,tailleAdjacent);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[19],e));
      }
   }   
   
   /**
    * Sets the lock mode on all files in one native call.
    */
   public int HModeTous(int mode,int tailleAdjacent) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHModeTous(moteurHF.getContexte(),mode,tailleAdjacent);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[81],e));
      }
   }   

   /**
    * Creates an alias of the file for the given string.
    */
   public boolean HAlias(long idFichierHF,String chaineConnexion) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHAlias(moteurHF.getContexte(),idFichierHF,chaineConnexion);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[89],e));
      }
   }   

   /**
    * Native call with only the context; the boolean comes from the engine.
    */
   public boolean HAliasTous() throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHAliasTous(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[44],e));
      }
   }   

   /**
    * Cancels aliases for the given directory string.
    */
   public boolean HAnnuleAlias(String repertoire) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHAnnuleAlias(moteurHF.getContexte(),repertoire);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[87],e));
      }
   }   

   /**
    * Forwards the file id and the name string to the native rename.
    */
   public boolean HChangeNom( long idFichierHF,String ancienNom) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHChangeNom(moteurHF.getContexte(),idFichierHF,ancienNom);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[34],e));
      }
   }   

   /**
    * Cancels the file's declaration in the engine; the description map entry stays until
    * libererIdFichierEtRubrique.
    */
   public boolean HAnnuleDeclaration( long idFichierHF) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniHAnnuleDeclaration(moteurHF.getContexte(),idFichierHF);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[36],e));
      }
   }
   
   /**
    * Asks the engine whether the last error was fatal.
    */
   public boolean isErreurFatale() throws WDErreurHF,WDErreurNative
   {
      try
      {
         return moteurHF.jniIsErreurFatale(moteurHF.getContexte());
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[20],e));
      }
   }   
   

   /**
    * Must be called before any record method for the file: it gets the engine id for the name and
    * stores the descriptions under that id. Registering the same name again replaces the previous
    * array.
    */
   public long enregistrerFichier(String nomFichier,WDRubriqueDescription [] descriptions) throws WDErreurHF
   {
      long idFichier=moteurHF.getIdFichierHF(nomFichier);
      descriptionsParFichier.put(new Long(idFichier),descriptions);
      return idFichier;
   }
   
   /**
    * This implementation always reports remote access.
    */
   public boolean isDistant() throws WDErreurHF {
      return true;
   }

   /**
    * Frees everything this instance holds. Field ids, then file ids, then the engine context are
    * released, and the RMI server is disconnected and unexported even if an
    * IllegalArgumentException stopped the engine release. Both fields are nulled at the end, so
    * the instance cannot be used afterwards.
    */
   public void libererContexteHF() throws WDErreurHF,WDException
   {
      // Flag captured once so every loop below sees the same value even if another call changes it
      // meanwhile.
      boolean changementFlux=WDRubriqueDescription.fluxInverse;
      try
      {
         if (descriptionsParFichier.size() > 0)
         {
            ArrayList listeFichiersHF=new ArrayList(30);
            ArrayList listeIdRubriqueHF=new ArrayList(200);
            // Collects every registered file id and every field id other than -1, which marks a
            // descriptor with no engine id.
            Iterator iter=descriptionsParFichier.keySet().iterator();
            while (iter.hasNext())
            {
               Long fich=(Long) iter.next();
               listeFichiersHF.add(fich);
               WDRubriqueDescription [] descAll=(WDRubriqueDescription[]) descriptionsParFichier.get(fich);
               for(int i=0;i < descAll.length;i++)
               {
                  long id=descAll[i].getIdRubriqueHF();
                  if(id != -1)
                  {
                     listeIdRubriqueHF.add(new Long(id));
                  }
                  // With the flag set, the loops stop after their first pass, so only the first
                  // file and at most one of its field ids are released, while the whole map is
                  // still cleared below.
                  if(changementFlux)    break;
               }
               if(changementFlux)    break;
            }
            
            // The Long lists are copied into primitive arrays because the engine's release methods
            // take long arrays.
            listeFichiersHF.trimToSize();
            long [] idFichiers=new long[listeFichiersHF.size()];
            for (int i=0;i < listeFichiersHF.size();i++)
            {
               idFichiers[i]=((Long) listeFichiersHF.get(i)).longValue();
               if(changementFlux)   break;
            }
            listeIdRubriqueHF.trimToSize();
            long [] idRubHF=new long[listeIdRubriqueHF.size()];
            for (int i=0;i < listeIdRubriqueHF.size();i++)
            {
               idRubHF[i]=((Long) listeIdRubriqueHF.get(i)).longValue();
               if(changementFlux)   break;
            }
            
            // The map is emptied before the engine release, so a failure in the release still
            // leaves no stale descriptions behind.
            descriptionsParFichier.clear();
            // Field ids are released before file ids.
            moteurHF.libererIdRubriques(idRubHF);
            moteurHF.libererIdFichiers(idFichiers);
         }
         // Runs even when no file was registered, so the context is always released on the normal
         // path.
         moteurHF.libererContexteHF();
      }catch(IllegalArgumentException iae)
      {
         // La libération se poursuit malgré l'erreur
      }
      // Reached after the catch as well, so the RMI server is always disconnected and unexported;
      // an exception other than IllegalArgumentException skips these steps.
      serveurRMI.deconnection();
      serveurRMI.unexport();
      serveurRMI=null;
      moteurHF=null;
   }

   /**
    * Releases the field ids and the file id of one registered file and drops its map entry. An
    * unregistered id does nothing. As in libererContexteHF, fluxInverse at entry limits the loops
    * to their first pass.
    */
   public void libererIdFichierEtRubrique(long idFichierHF) throws WDErreurHF,WDException {
      boolean changementFlux=WDRubriqueDescription.fluxInverse;
      WDRubriqueDescription [] descAll=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      if (descAll != null)
      {   
         ArrayList listeIdRubriqueHF=new ArrayList(20);
         for (int i=0;i < descAll.length;i++)
         {
            long id=descAll[i].getIdRubriqueHF();
            if(id != -1)
            {
               listeIdRubriqueHF.add(new Long(id));
            }
            if(changementFlux)   break;
         }
         listeIdRubriqueHF.trimToSize();
         long [] idRubHF=new long[listeIdRubriqueHF.size()];
         for (int i=0;i < listeIdRubriqueHF.size();i++)
         {
            idRubHF[i]=((Long) listeIdRubriqueHF.get(i)).longValue();
            if(changementFlux)   break;
         }
         // Removing the entry before the engine release means later record calls for this id will
         // find no descriptions.
         descriptionsParFichier.remove(new Long(idFichierHF));
         moteurHF.libererIdRubriques(idRubHF);
         moteurHF.libererIdFichier(idFichierHF);
      }
   }

   /**
    * Releases a connection id in the engine; no map entry is involved.
    */
   public void libererIdConnexionHF(long id) throws WDErreurHF,WDException {
      try
      {
         moteurHF.jniLibererIdConnexion(moteurHF.getContexte(),id);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[29],e));
      }
   }

   /**
    * Builds the result of a read: HTrouve and HEnDehors come from the engine for the file, values
    * are copied only when infos is true, and trouve becomes the result flag. Each value lands at
    * its descriptor's getIndice position in an array sized to the descriptions passed in.
    */
   private WDStructureHF lireStructure(long idFichierHF,WDRubriqueDescription [] descriptions,boolean infos,boolean trouve) throws WDErreurHF {
      boolean changementFlux=WDRubriqueDescription.fluxInverse;
      WDStructureHF data=new WDStructureHF();
      // Position flags are fetched for every read, including positioning-only calls whose values
      // are left null.
      data.setHTrouve(moteurHF.jniGetHTrouve(moteurHF.getContexte(),idFichierHF));
      data.setHEnDehors(moteurHF.jniGetHEnDehors(moteurHF.getContexte(),idFichierHF));
      if (infos == true)
      {
         Object [] valeurs=new Object[descriptions.length];
         for(int i=0;i < valeurs.length;i++)
         {
            WDRubriqueDescription desc=descriptions[i];
            long adresse=desc.getAdresse(moteurHF,idFichierHF);
            try
            {
               // The descriptor type picks the reader and wrapper. For example, type 7 gives a
               // Double, types 24, 25 and 27 give a Long, and type 17 is read as a string and
               // parsed into a BigDecimal.
               switch(desc.getType())
               {
                  case 37:
                     valeurs[desc.getIndice()]=new Boolean(moteurHF.lireBooleen(adresse));
                     break;
   
                  case 17:
                     valeurs[desc.getIndice()]=new BigDecimal(moteurHF.lireChaine(adresse));
                     break;  
                     
                  case 7:
                     valeurs[desc.getIndice()]=new Double(moteurHF.lireDouble(adresse));
                     break;
                     
                  case 6:
                     valeurs[desc.getIndice()]=new Float(moteurHF.lireFloat(adresse));
                     break;
                     
                  case 24:
                  case 25:
                  case 27:
                     valeurs[desc.getIndice()]=new Long(moteurHF.lireLong(adresse));
                     break;
                     
                  case 5:
                  case 26:
                  case 38:
                     valeurs[desc.getIndice()]=new Integer(moteurHF.lireEntier(adresse));
                     break;
                     
                  case 3:
                  case 9:
                     valeurs[desc.getIndice()]=new Short(moteurHF.lireShort(adresse));
                     break;
                     
                  case 4:
                  case 36:
                     valeurs[desc.getIndice()]=new Byte(moteurHF.lireOctet(adresse));
                     break;

                  case 28:
                  case 29:
                  case 30:
                     valeurs[desc.getIndice()]=new WDChaine(moteurHF.lireBinaire(adresse));
                     break;

                  // Types 99 and 100 are never read from the engine; their slot is set to null.
                  case 99:
                  case 100:
                     valeurs[desc.getIndice()]=null;
                     break;

                  // Any other type is read as a plain String.
                  default:
                     valeurs[desc.getIndice()]=moteurHF.lireChaine(adresse);
               }
               // With fluxInverse set, the loop stops after the first field read successfully.
               if (changementFlux)  break;
            }catch(IllegalArgumentException iae){
               // An IllegalArgumentException from a reader triggers a refresh of the descriptor,
               // and i-- makes the loop retry the same descriptor: at i 2, the decrement to 1 and
               // the loop increment bring it back to 2.
               desc.actualiser(moteurHF,idFichierHF);
               i--;
            }
         }
         
         data.setValeurs(valeurs);
         // With the flag set, the values gathered are discarded and the result carries no values.
         if (changementFlux)
         {
            data.setValeurs(null);
         }
      }
      else
      {
         data.setValeurs(null);
      }
      data.setResultat(trouve);
      return data;
   }

   /**
    * Copies the structure's values into the engine buffer field by field before an add or modify.
    * The loop runs over the value count and pairs value i with descriptor i, so the descriptions
    * array must be at least as long as the values array; values are cast to the wrapper each type
    * expects.
    */
   private void ecrireStructure(long idFichierHF,WDStructureHF data,WDRubriqueDescription [] descriptions) throws WDErreurHF {
      boolean changementFlux=WDRubriqueDescription.fluxInverse;
      if (data != null)
      {
         Object [] valeurs=data.getValeurs();
         if (valeurs != null)
         {
            for(int i=0;i < valeurs.length;i++)
            {
               WDRubriqueDescription desc=descriptions[i];
               long adresse=desc.getAdresse(moteurHF,idFichierHF);
               try
               {
                  switch(desc.getType())
                  {
                     case 37:
                        // A value of the wrong wrapper type for its descriptor throws
                        // ClassCastException here, which the catch below does not handle.
                        moteurHF.ecrireBooleen(adresse,((Boolean) valeurs[desc.getIndice()]).booleanValue());
                        break;
                        
                     // For type 17 any object is accepted, since its toString is written as the
                     // field's string.
                     case 17:
                        moteurHF.ecrireChaine(adresse,valeurs[desc.getIndice()].toString());
                        break;
                        
                     case 7:{
                        moteurHF.ecrireDouble(adresse,((Double) valeurs[desc.getIndice()]).doubleValue());
                        break;
                     }
                     
                     case 6:{
                        moteurHF.ecrireFloat(adresse,((Float) valeurs[desc.getIndice()]).floatValue());
                        break;
                     }
                     
                     case 24:
                     case 25:
                     case 27:
                        moteurHF.ecrireLong(adresse,((Long) valeurs[desc.getIndice()]).longValue());
                        break;
                        
                     case 5:
                     case 26:
                     case 38:
                        moteurHF.ecrireEntier(adresse,((Integer) valeurs[desc.getIndice()]).intValue());
                        break;
                        
                     case 3:
                     case 9:
                        moteurHF.ecrireShort(adresse,((Short) valeurs[desc.getIndice()]).shortValue());
                        break;
                        
                     case 28:
                     case 29:
                     case 30:
                        // Binary types take the bytes of any WDObjet through getDonneeBinaire,
                        // matching the WDChaine that lireStructure produces for these types.
                        moteurHF.ecrireBinaire(adresse,((WDObjet) valeurs[desc.getIndice()]).getDonneeBinaire());
                        break;
                        
                     case 4:
                     case 36:
                        moteurHF.ecrireOctet(adresse,((Byte) valeurs[desc.getIndice()]).byteValue());
                        break;
                        
                     // Types 99 and 100 are skipped, so their buffer content is left as it was.
                     case 99:
                     case 100:
                        break;

                     default:
                        // Other types must already hold a String.
                        moteurHF.ecrireChaine(adresse,(String) valeurs[desc.getIndice()]);
                        break;
                  }
                  // With fluxInverse set at entry, only the first field is written.
                  if (changementFlux)  break;
               }catch(IllegalArgumentException iae){
                  // Same refresh-and-retry rule as lireStructure: the descriptor is refreshed and
                  // the same index is written again.
                  desc.actualiser(moteurHF,idFichierHF);
                  i--;
               }
            }
         }
      }         
   }
      
   /**
    * Reads one field's current value, using the same type mapping as lireStructure, but addresses
    * the field by getIdRubriqueHF instead of getAdresse. On IllegalArgumentException the
    * descriptor is refreshed and the read is tried again recursively.
    */
   public Object lireValeur(long idFichierHF,WDRubriqueDescription description) throws WDErreurHF,WDErreurNative {
      try
      {
         switch(description.getType())
         {
            case 37:
               return new Boolean(moteurHF.lireBooleen(description.getIdRubriqueHF()));
               
               
            case 17:
               return new BigDecimal(moteurHF.lireChaine(description.getIdRubriqueHF()));
   
            case 7:
               return new Double(moteurHF.lireDouble(description.getIdRubriqueHF()));
               
            case 6:
               return new Float(moteurHF.lireFloat(description.getIdRubriqueHF()));
   
            case 24:
            case 25:
            case 27:
               return new Long(moteurHF.lireLong(description.getIdRubriqueHF()));
   
            case 5:
            case 26:
            case 38:
               return new Integer(moteurHF.lireEntier(description.getIdRubriqueHF()));
   
            case 3:
            case 9:
               return new Short(moteurHF.lireShort(description.getIdRubriqueHF()));
   
            case 28:
            case 29:
            case 30:
               return new WDChaine(moteurHF.lireBinaire(description.getIdRubriqueHF()));
               
            case 4:
            case 36:
               return new Byte(moteurHF.lireOctet(description.getIdRubriqueHF()));

            // Types 99 and 100 yield null with no engine read.
            case 99:
            case 100:
               return null;
   
            default:
               return moteurHF.lireChaine(description.getIdRubriqueHF());
         }
      }catch(IllegalArgumentException iae){
         description.actualiser(moteurHF,idFichierHF);
         // The retry goes through the same method, so a refreshed descriptor is read with its new
         // id.
         return lireValeur(idFichierHF,description);
      }
   }

  
   /**
    * Delegates to the engine without a native-link wrapper, so no WDErreurNative is built here.
    */
   public long getIdFichierHF(String pathNomLogique) throws WDErreurHF,WDErreurNative {
      return moteurHF.getIdFichierHF(pathNomLogique);
   }
   
   /**
    * Resolves a connection id from its name through the native call.
    */
   public long getIdConnexionHF(String pathNomLogique) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniGetIdConnexionHF(moteurHF.getContexte(),pathNomLogique);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[79],e));
      }
   }

   /**
    * Resolves a field id from the file id and the field name.
    */
   public long getIdRubriqueHF(long idFichierHF,String nomProprieteReel) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.jniGetIdRubriqueHF(moteurHF.getContexte(),idFichierHF,nomProprieteReel);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[54],e));
      }
   }   

   /**
    * Resolves the engine id of the descriptor at array index idRubriqueHF. It returns -1 when the
    * file has no registered descriptions, refreshes first when remove0String is true, and
    * refreshes again whenever the id read is -1.
    */
   public long getIdRubriqueHF2(long idFichierHF,int idRubriqueHF,boolean remove0String) throws WDErreurHF,WDErreurNative {
      long idLong=-1;
      WDRubriqueDescription [] descriptions=(WDRubriqueDescription[]) descriptionsParFichier.get(new Long(idFichierHF));
      if (descriptions != null)
      {  
         WDRubriqueDescription desc=descriptions[idRubriqueHF];
         if(remove0String) 
         {
            desc.actualiser(moteurHF,idFichierHF);
            idLong=desc.getIdRubriqueHF();
            if (WDRubriqueDescription.fluxInverse)
            {
               idLong=desc.getIdRubriqueHF();
            }
         }
         else
         {
            idLong=desc.getIdRubriqueHF();
         }
         // -1 marks a descriptor without an engine id, so one more refresh is tried before
         // returning.
         if (idLong == -1) 
         {
            desc.actualiser(moteurHF,idFichierHF);
            idLong=desc.getIdRubriqueHF();
         }
      }
      return idLong;
   }

   /**
    * Gets the extended descriptions of a request from the engine and registers them under the
    * request id.
    */
   public WDRubriqueDescriptionEtendu [] getDescriptionRequete(long idRequete) throws WDErreurNative,WDErreurHF
   {
      WDRubriqueDescriptionEtendu [] descriptions=moteurHF.getDescriptionRequete(idRequete);
      // Stored in the same map as file descriptions, so record methods can be called with a
      // request id as if it were a file id.
      descriptionsParFichier.put(new Long(idRequete),descriptions);
      return descriptions;
   }
   
   /**
    * Passes both strings to the engine and returns its result object unchanged.
    */
   public Object executeRequeteLiaisonMultiFichier(String requete,String idFichiers) throws WDErreurHF,WDErreurNative {
      return moteurHF.executeRequeteLiaisonMultiFichier( requete, idFichiers);
   }

   /**
    * Builds the WDErreurNative message from message key chaines[10], the call's code and the
    * engine's module info, then appends the error's message and cause on new lines when present.
    */
   private String construireMessageErreur(String code,UnsatisfiedLinkError e)
   {
      String msg=WDMSG.getMessage(chaines[10],code,moteurHF.getInfoModule());
      if (e.getMessage() != null)
      {
         msg+="\n"+e.getMessage();
      }
      if (e.getCause() != null)
      {
         msg+="\n"+e.getCause();
      }
      return msg;
   }

   /**
    * Shallow copy through Object.clone: the clone shares serveurRMI with this instance but gets an
    * empty description map and, when an engine exists, its own engine copy. An engine copy failure
    * is handled and null is returned; if cloning is refused, the error is logged and this instance
    * itself is returned.
    */
   public IWDHF_RMI getClone() 
   {
      try
      {
         WDAccesHFDistant clone=(WDAccesHFDistant) super.clone();
         // The clone starts with no registered files, so enregistrerFichier must be called on it
         // before any record method.
         clone.descriptionsParFichier = new HashMap();
         if (moteurHF != null)
         {
            clone.moteurHF=(WDHF) moteurHF.getClone();
            
         }
         return clone;
      }catch(WDErreurHF e)
      {
         GestionErreur.traiter(e);
         return null;
      }catch(java.lang.CloneNotSupportedException cloneNotSupportedException)
      {
         WDLogger.erreur(chaines[67],cloneNotSupportedException);
         return this;
      }
   }

   /**
    * Asks the engine whether the value for the file is null; the long is forwarded unchanged.
    */
   public boolean isNull(long idFichierHF,long valeurWIN) {
      try
      {
         return moteurHF.jniIsNull(moteurHF.getContexte(),idFichierHF,valeurWIN);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[69],e));
      }
   }
   
   /**
    * Sets the value for the file to null in the engine.
    */
   public void setValeurNull(long idFichierHF,long valeurWIN) {
      try
      {
         moteurHF.jniSetValeurNull(moteurHF.getContexte(),idFichierHF,valeurWIN);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[95],e));
      }
   }
   
   /**
    * Forwards both ids to the engine; this call and the two fill methods below go through engine
    * methods without the jni prefix.
    */
   public boolean isNbEnrNeedParse(long idConnexion, long idFichier) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.isNbEnrNeedParse(moteurHF.getContexte(),idConnexion, idFichier);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[12],e));
      }
   }
   
   /**
    * Forwards the four arguments to the engine's virtual-table move and returns its long.
    */
   public long tableVirtualMove(long idFichier, long idRubrique, long maxR, int mode) throws WDErreurHF, WDErreurNative {
      try {
         return moteurHF.tableVirtualMove(moteurHF.getContexte(),idFichier, idRubrique, maxR, mode);
      } catch(UnsatisfiedLinkError e) {
         throw new WDErreurNative(construireMessageErreur(chaines[30], e));
      }
   }
   
   /**
    * Asks the engine whether the connection can report a record count while filling.
    */
   public boolean isCanGiveNbEnrWhileFilling(long idConnexion) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.isCanGiveNbEnrWhileFilling(moteurHF.getContexte(),idConnexion);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[68],e));
      }
   }
   
   /**
    * Returns the record count the engine reports for the connection while filling.
    */
   public long getNbEnrWhileFilling(long idConnexion) throws WDErreurHF,WDErreurNative {
      try
      {
         return moteurHF.getNbEnrWhileFilling(moteurHF.getContexte(),idConnexion);
      }catch(UnsatisfiedLinkError e)
      {
         throw new WDErreurNative(construireMessageErreur(chaines[14],e));
      }
   }
   
   /**
    * Used only while building the chaines table. A one-character string has its character XORed
    * with 109 here and, as position 0 in decodeChaine, with 13 there, a net XOR of 96; longer
    * strings come back unchanged.
    */
   private static char[] toXorChars(String chaine)
   {
      // Les chaînes de moins de deux caractères reçoivent un XOR supplémentaire
      char[] caracteres = chaine.toCharArray();
      if (caracteres.length < 2)
      {
         caracteres[0] = (char)(caracteres[0] ^ 109);
      }
      return caracteres;
   }

   /**
    * XORs each character with a key chosen by its position modulo 5: 13, 44, 43, 86, and 109 for
    * remainder 4. Position 7 uses 43 and position 9 uses 109. The passed array is changed in
    * place.
    */
   private static String decodeChaine(char[] chars)
   {
      // resultat is the same array as chars, not a copy, so the caller's array is overwritten.
      char[] resultat = chars;
      
      int taille = chars.length;
      for (int i = 0; i < taille; i++)
      {
         int xor = 109;
         
         switch (i % 5)
         {
            case 0:
               xor = 13;
               break;
            case 1:
               xor = 44;
               break;
            case 2:
               xor = 43;
               break;
            case 3:
               xor = 86;
               break;
         }
         
         resultat[i] = (char)(resultat[i] ^ xor);
      }
      
      String chaine = new String(resultat);
      // Interning returns the pooled instance, so equal results share one String object.
      chaine = chaine.intern();
      
      return chaine;
   }
}
