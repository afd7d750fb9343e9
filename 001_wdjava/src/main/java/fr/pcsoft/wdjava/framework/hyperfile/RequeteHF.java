/*
 * Models a query as a data source, from a stored specification to the columns a caller can read
 * after running it. parseSpecification records the SQL text and builds an ordered map of named
 * parameters. executeRequete rebuilds the working SQL from that text and picks a connection: an
 * explicit name, a data source named after the mode keyword the SQL starts with, or, for standard
 * queries, the sources the SQL lists. It then substitutes parameter values and runs the SQL
 * through the HF RMI interface or through the connection's database access. Columns come from the
 * RMI result description or from parsing the SQL, and the executee flag gates later reads.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.JniException;
import fr.pcsoft.wdjava.framework.exception.RmiException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.requete.AnalyseurSpecification;
import fr.pcsoft.wdjava.framework.hf.rmi.WDRubriqueDescriptionEtendu;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cursor, filter, column-map and connection state are inherited from DataSource; reset clears both
 * that inherited state and the query-specific fields declared below.
 */
public class RequeteHF extends DataSource
{
   // Marqueur interne des littéraux et des rubriques non résolues
   private static final String sentinel = decodeString(
         stringToXorChars(""));
   
   // Type de requête déterminé d'après le début du SQL
   private static final int MODE_STANDARD  = 1;
   /**
    * detectRequestType picks this mode when the trimmed, upper-cased SQL starts with
    * chainesEncodees[7], and getConnexionPourMode then searches for that same keyword.
    */
   private static final int MODE_LOCAL     = 2;
   /**
    * Chosen for the prefix chainesEncodees[9]; getConnexionPourMode searches for
    * chainesEncodees[15] in this mode.
    */
   private static final int MODE_DISTANT   = 3;
   /**
    * Chosen for the prefix chainesEncodees[10]; getConnexionPourMode searches for
    * chainesEncodees[14], which is also its default.
    */
   private static final int MODE_AUTO      = 4;
   
   /**
    * Every use refers to an entry by its index, so the order must not change. Entries serve as
    * message keys for WDMSG, regex sources for the lazy pattern getters, SQL keywords for mode
    * detection, and text fragments placed around parameter names and subqueries.
    */
   private static String[] chainesEncodees =
   {
         decodeString(stringToXorChars("")),
         decodeString(stringToXorChars("")),
         decodeString(stringToXorChars("")),
         decodeString(stringToXorChars("")),
         decodeString(stringToXorChars("")),
         decodeString(stringToXorChars("")),
         decodeString(stringToXorChars("")),
         decodeString(stringToXorChars("")),
         decodeString(stringToXorChars("")),
         decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),
        decodeString(stringToXorChars("")),

   
   };
   
   /**
    * Filled by parseConnexions, keyed by lower-cased, accent-free alias (or by the name itself
    * when there is no alias), with the normalised source name as value. Code that needs the source
    * reads the values, and the first value supplies the default connection.
    */
   private LinkedHashMap       connexions = new LinkedHashMap();
   
   /**
    * Raw query text kept by parseSpecification; each executeRequete restarts sqlCourant from it,
    * so substitutions from an earlier run never pile up.
    */
   private String              specification;
   /**
    * Working SQL that substituteParametres rewrites in place; this is the text actually sent for
    * execution.
    */
   private String              sqlCourant;
   /**
    * Copy of the SQL taken before substitution, with each quoted literal replaced by the sentinel,
    * so getConnexionPourMode and the regex lookup in substituteParametres never match inside
    * string literals.
    */
   private String              sqlOriginal;
   
   /**
    * Set by parseRubriques to chainesEncodees[24] followed by the captured select-list text;
    * replaceRubriquesPlaceholder looks for that exact text.
    */
   private String              placeholderRubriques = "";
   /**
    * First column of the select list that resolved to a known column. getRubriqueFirst prefers it,
    * and its extended columns feed colonnesSupplementaires.
    */
   private ColumnInfo          rubriquePrincipale = null;
   /**
    * Normalised names of extended columns of rubriquePrincipale that the select list did not
    * already name; replaceRubriquesPlaceholder appends their SQL expressions.
    */
   private ArrayList           colonnesSupplementaires = new ArrayList();
   /**
    * Normalised names in reading order: select-list columns first, then the supplementary ones;
    * getRubriquesEtendues returns the matching columns in this order.
    */
   private ArrayList           colonnesSelection = new ArrayList();
   /**
    * Set only on the non-RMI path of executeAvecConnexionCourante; when it is false,
    * getSqlAsRubrique removes the select placeholder before wrapping the SQL.
    */
   private boolean             isSelect = false;
   /**
    * True once parseRubriques has matched a select list; it changes how getStringEtat and
    * getRubriquesEtendues behave.
    */
   private boolean             hasRubriqueSelect = false;
   
   /**
    * Raised by getSqlAsRubrique and lowered by the next getStringEtat call. While it is raised,
    * getRubriquesEtendues defers to the base class.
    */
   private boolean             formatAppele = false;
   
   /**
    * Stays null until parseSpecification finds at least one parameter. Keys are lower-case and
    * accent-free, and insertion order is the position substituteParametres uses to match
    * positional values.
    */
   private LinkedHashMap       parametres = null;
   /**
    * Set by the RMI and current-connection execution paths; verifierExecutee raises an error while
    * it is false.
    */
   private boolean             executee = false;

   /**
    * The project name serves both as the base data-source name and as nomSource; the query starts
    * unexecuted.
    */
   public RequeteHF(String nomProjet)
   {
      super(nomProjet);
      nomSource = nomProjet;
      executee = false;
   }

   /**
    * When no parameter is found the existing map is left as it was. A repeated name, once
    * normalised, overwrites the earlier entry but keeps its original position, because
    * LinkedHashMap keeps insertion order when a key is put again.
    */
   public void parseSpecification(String specification)
   {
      this.specification = specification;
      Parametre param;
      String[] qParams = AnalyseurSpecification.extraireParametres(specification);
      if(qParams != null && qParams.length>0)
      {
         parametres = new LinkedHashMap();
         for(int i=0; i<qParams.length;i++)
         {
            param = new Parametre(qParams[i]);
            parametres.put(StringUtils.sansAccent(qParams[i].toLowerCase()), param );
            if(flagControle) break;
         }
      }
   }
   
   /**
    * Deliberately empty: the physical name is always derived from getNom, so nothing needs
    * storing.
    */
   public void setNomPhysique(String valeur)
   {
   }

   /**
    * The query name turned into an identifier; getSqlAsRubrique appends it after the wrapped
    * subquery.
    */
   @Override
   public String getNomPhysiqueEncode()
   {
      return ValueConverter.toIdentifier(getNom());
   }

   /**
    * Builds its result from the base class encoding rather than from the identifier override
    * above, so the two accessors may return different text.
    */
   @Override
   public WDChaine getNomPhysique()
   {
      return new WDChaine(super.getNomPhysiqueEncode());
   }

   /**
    * Clears execution and cursor state but keeps specification and parametres, so the same query
    * can be executed again without re-parsing.
    */
   @Override
   public void reset()
   {
      nomConnexion = "";
      connexionCourante = null;
      // Each column is reinitialised before the map is emptied, so columns still held by other
      // code do not keep stale values.
      for (ColumnInfo col : (Collection<ColumnInfo>) mapRubriques.values())
      {
         col.reinitialiser();
         if (flagControle)
         {
            WDObjet.compteurControle++;
            break;
         }
      }
      mapRubriques.clear();

      cleParcours = null;
      positionCourante = 0;
      horsFichier = false;
      trouve = false;
      premierAcces = true;
      valeurRecherche = null;
      borneMin = null;
      borneMax = null;
      filtre = null;
      filtreActif = false;
      ordreTri = null;
      rubriqueFirst = null;
      enregistrementCourant = null;
      modeOuverture = 0;
      bloquee    = false;
      optionPropagee  = false;
      verifiee = false;
      modifiee = false;

      // Query-specific state from the last execution; clearing colonnesSelection here matters
      // because parseRubriques only ever appends to it.
      sqlCourant = null;
      sqlOriginal = null;
      executee = false;
      hasRubriqueSelect = false;
      isSelect = false;
      placeholderRubriques = "";
      rubriquePrincipale = null;
      formatAppele = false;
      connexions.clear();
      colonnesSupplementaires.clear();
      colonnesSelection.clear();
      // The record cache is emptied and then dropped, so the next read rebuilds it.
      if(cacheEnregistrements!=null)
      {
         cacheEnregistrements.clear();
         cacheEnregistrements=null;
      }
   }
   
   /**
    * Searches columns with a normalised lookup first, then parameters with an exact key, so
    * callers must pass a name that is already lower-case and accent-free for a parameter to be
    * found. When neither matches, an error message built from chainesEncodees[16] is signalled,
    * and the null parameter is returned if signalling returns.
    */
   public WDDataAccess getRubriqueSansCasseNiAccent(String pStrColumn)
   {
      ColumnInfo columnInfo = rechercherRubriqueNormalisee(pStrColumn);
      if (columnInfo == null)
      {
         Parametre param = getParametreExact(pStrColumn);
         if(param==null)
            WDAPIJava.signalerErreur(WDMSG.formater(chainesEncodees[16], pStrColumn, getNom()));
         
         return param;
      }
      return columnInfo;
   }
   
   /**
    * Does not normalise, unlike getParametre; the key must already match how parseSpecification
    * stored it.
    */
   public Parametre getParametreExact(String nomParametre)
   {
      Parametre retour = null;
      if(parametres!=null && parametres.size()>0)
      {
         retour = (Parametre) parametres.get(nomParametre);
      }
      return retour;
   }
   
   /**
    * Lower-cases and strips accents from the name the same way parseSpecification did, so "Dâte"
    * and "date" find the same entry.
    */
   public Parametre getParametre(String nomParametre)
   {
      Parametre retour = null;
      if(parametres!=null && parametres.size()>0)
      {
         nomParametre = StringUtils.sansAccent(nomParametre.toLowerCase());
         retour = (Parametre)parametres.get(nomParametre);
      }
      return retour;
   }
   
   /**
    * Same fallback order as getRubriqueSansCasseNiAccent, but uses rechercherRubrique for columns
    * and the normalising getParametre for parameters.
    */
   @Override
   public WDObjet getElement(String pStrElement)
   {
      WDObjet wdObj = null;
      ColumnInfo columnInfo = rechercherRubrique(pStrElement);
      if(columnInfo==null)
      {
         Parametre param = getParametre(pStrElement);
         if(param==null)
            WDAPIJava.signalerErreur( WDMSG.formater(chainesEncodees[16], pStrElement, getNom()) );
         
         wdObj = param;
      }
      else
         wdObj = columnInfo;
      
      return wdObj;
   }
   
   /**
    * Returns the live map, so changes made by the caller affect the next substitution.
    */
   public LinkedHashMap getParametres()
   {
      return parametres;
   }
   
   /**
    * Replaces each parameter with a fresh one of the same name, discarding any assigned value, so
    * every execution needs its values again. Using put on existing keys while iterating the key
    * set is not a structural change and does not break the iterator.
    */
   private final void refreshParametres()
   {
      if(parametres!=null)
      {
         String clef;
         Iterator iterLock = parametres.keySet().iterator();
         while(iterLock.hasNext())
         {
            clef = iterLock.next().toString();
            Parametre param = (Parametre)parametres.get(clef);
            parametres.put(clef, new Parametre(param.getNom()));
            if(flagControle) break;
         }
      }
   }
   
   /**
    * Returns true as soon as any source listed in connexions supports null. With no connections
    * listed the result is false.
    */
   public WDBooleen getNullSupporte()
   {
      SessionContext sctx = SessionContext.getInstance();
      Iterator itConnexion = connexions.values().iterator();
      DataSource source;
      String connexionRename;
      while(itConnexion.hasNext())
      {
         connexionRename = itConnexion.next().toString();
         source = sctx.findQuery(connexionRename);
         if(source.getNullSupporte().getBoolean())
            return new WDBooleen(true);
      }
      return new WDBooleen(false);
   }
    
   /**
    * Returns the execution status. When mf is set and the query already ran, connection setup is
    * skipped and the saved connection is reused with id 0. Otherwise standard-mode SQL is handed
    * to executeAvecConnexionCourante, and the other modes resolve their connection here before
    * substitution and execution.
    */
   public boolean executeRequete(String connexionName, int modeCompilation, WDObjet[] parametres, boolean mf) throws WDException
   {
      // Restarting from the specification means placeholders are present again even after an
      // earlier run substituted them.
      sqlCourant = specification;
      int typeRequete = detectRequestType();
      boolean isFromAuto = true;
      
      if(mf && executee)
         isFromAuto = true;
      else
      {
         // Taken before substitution so keyword and token searches see the SQL without literal
         // contents.
         sqlOriginal = stripQuotes();
         
         // An empty name means the connection must be inferred, either from the SQL prefix or, in
         // standard mode, from the sources the SQL lists.
         isFromAuto = connexionName.equals("");
         if(!isFromAuto)
            setConnexion(connexionName);
      
         if(typeRequete == MODE_STANDARD)
            return executeAvecConnexionCourante(sqlCourant, modeCompilation, parametres);
         else
         {
            if(isFromAuto)
            {
               // For local, distant or auto mode the data source named after the mode keyword
               // supplies the connection name; when none is found the passed name is kept.
               DataSource connexion = getConnexionPourMode(typeRequete);
               if (connexion!=null)
                  connexionName = connexion.getConnexion().getString();
               
               setConnexion(connexionName);
            }
         }
      }
      // Substitution runs after the connection is fixed and raises an error if any placeholder is
      // left unresolved.
      substituteParametres(parametres);
      
      WDHF_Connexion connexion  = getConnexionHF("", true, false);
      boolean status = false;
      if (isAccesHF())
      {
         try
         {
            long idConnexion =0;
            // When the connection was inferred, id 0 is sent, so the RMI side chooses the
            // connection itself.
            if(!isFromAuto)
               idConnexion = connexion.getIdConnexionHF();
            status = getRmiRequete().HExecuteRequeteSQL(getContexteHF(), idConnexion, modeCompilation, sqlCourant);
         }
         catch (RmiException e)
         {
            ErrorRaiser.throwWrapped(e);
         }
         catch (JniException e)
         {
            ErrorRaiser.throwWrapped(e);
         }
         // Failure details are read from the RMI object before parameters are refreshed; parameter
         // values are dropped whether or not execution succeeded.
         if (! status) WDHFBridge.reportFatalError(getRmiRequete());
         refreshParametres();
         return status;
      }
      else
      {
         // Compiled execution is only available through RMI, so any non-zero mode is rejected on
         // the direct path.
         if (modeCompilation != 0)
            ErrorRaiser.throwError(WDMSG.getMessage(chainesEncodees[30]));
         
         // On the direct path failure goes through traiterErreurConnexion; success marks the
         // source open and clears its error state.
         status = connexion.getDBAccess().executer(sqlCourant, false);
         if (!status)
         {
            traiterErreurConnexion(connexion, getNom());
            return false;
         }
         setEnErreur(false);
         setOuvert(true);
         refreshParametres(); 
         return true;      
      }
   }
   
   /**
    * Parses the listed sources first because, with no current connection name, the first listed
    * source's connection is adopted. That needs connexions to be non-empty, which parseConnexions
    * ensures or reports an error. The RMI path delegates to executeWithIdConnexion. The direct
    * path parses columns from the SQL itself, runs it, and applies a stored definition when the
    * session has one for this name.
    */
   private boolean executeAvecConnexionCourante(String pStrRequete, int modeCompilation, WDObjet[] parametres) 
   {
      parseConnexions(pStrRequete);
      SessionContext sCtx = SessionContext.getInstance();
      String connexionName = nomConnexion;
      
      boolean isFromAuto = nomConnexion.equals("");
      if(isFromAuto)
      {
         Iterator iterConnexion = connexions.values().iterator();
         DataSource source = sCtx.findQuery(iterConnexion.next().toString());
         connexionName = source.getConnexion().getString();
         setConnexion(connexionName);
      }
      substituteParametres(parametres);
      
      boolean status = false;
      if (isAccesHF())
      {
         // An inferred connection is passed as id 0, the same convention executeRequete uses.
         status = executeWithIdConnexion(isFromAuto?0:getConnexionHF("", true, false).getIdConnexionHF(), modeCompilation, parametres);
      }
      else
      {
         WDHF_Connexion connexion  = getConnexionHF("", true, false);
         if (modeCompilation != 0)
            ErrorRaiser.throwError(WDMSG.getMessage(chainesEncodees[30]));
         
         // Columns must exist before parseRubriques looks them up by name, so parseParametres runs
         // first.
         parseParametres(pStrRequete);
         
         parseRubriques(pStrRequete);
         // isSelect is tested on the SQL after substitution, not on the raw text.
         isSelect = isSelectRequest(sqlCourant);
         
         status = connexion.getDBAccess().executer(sqlCourant, false);
         refreshParametres(); 
         
         if(!status)
         {
            traiterErreurConnexion(connexion, getNom());
            executee = false;
            return false;
         }
         else
         {
            setEnErreur(false);
            setOuvert(true);
            // Applied only after a successful execution, so a definition never overrides columns
            // of a failed run.
            if(sCtx.getDefinition(getNom())!=null)
               appliquerDefinition();
         }
      
         executee = true;
      }
      return status;
   }
   
   /**
    * Returns false without executing when the RMI side knows no file for this query name (-1).
    * After a successful run, columns are rebuilt from the RMI description. Each described column
    * whose source file and column are known here is copied with its file name set to that source's
    * local name; any other becomes a new column with the described name and type. parseRubriques
    * then derives the select-list state.
    */
   public boolean executeWithIdConnexion(long idConnexion, int modeCompilation, WDObjet[] parametres)
   {
      try
      {
         idFichierHF = getRmiRequete().getIdFichierHF(getNom());
         if(idFichierHF==-1)
            return false;
         
         boolean status = false;
         try
         {
            status = getRmiRequete().HExecuteRequeteSQL(getContexteHF(), idConnexion, modeCompilation, sqlCourant);
         }
         catch (RmiException e)
         {
            ErrorRaiser.throwWrapped(e);
         }
         catch (JniException e)
         {
            ErrorRaiser.throwWrapped(e);
         }
         
         if (!status) 
         {
            WDHFBridge.reportFatalError(getRmiRequete());
            // Failure leaves executee false and still drops parameter values, matching the success
            // path.
            executee = status;
            refreshParametres(); 
            return status;
         }
   
         SessionContext sctx = SessionContext.getInstance();
         // The column map is cleared before rebuilding only when a definition exists for this
         // name; otherwise described columns are added to those already present.
         if(sctx.getDefinition(getNom())!=null)
            mapRubriques.clear();
         
         WDRubriqueDescriptionEtendu[] infos = getRmiRequete().getDescriptionRequete(idFichierHF);
         String nomLocal ;
         String nomRenomme ;
         WDRubriqueDescriptionEtendu elemDesc;
         DataSource fichierCourant;
         ColumnInfo col;
         ColumnInfo clone ;
         
         for(int i =0; i<infos.length;i++)
         {
            elemDesc = infos[i];
            nomRenomme = elemDesc.getNomFichier();
            nomLocal   = elemDesc.getNomRubrique();
            fichierCourant = sctx.findSource(nomRenomme);
            col = null;
            if(fichierCourant!=null)
               col = fichierCourant.getRubriqueParNom(nomLocal);
            
            if(col!=null)
            {
               clone = col.copier();
               clone.setNomFichier(fichierCourant.getNom());
               ajouterRubrique(clone);
            }
            else
            {
               ajouterRubrique( new ColumnInfo(nomLocal, elemDesc.getType()));
            }
         }

         parseRubriques(sqlCourant);
         executee = status;
         refreshParametres(); 
         return status;
      }
      catch (RmiException e)
      {
         ErrorRaiser.throwWrapped(e);
      }
      catch (JniException e)
      {
         ErrorRaiser.throwWrapped(e);
      }
      return false;
   }

   /**
    * Builds '(' + SQL + chainesEncodees[23] + the identifier from getNomPhysiqueEncode, so another
    * query can embed this one as a subquery. For non-select SQL the select placeholder is removed
    * first. Raising formatAppele makes the next getStringEtat call delegate once.
    */
   public String getSqlAsRubrique(ColumnInfo pColumnInfo, boolean pTransfertParties)
   {
      formatAppele = true;
      String sql = sqlCourant;
      if(!isSelect) 
         sql = replaceRubriquesPlaceholder(sqlCourant, true, true);
      
      return new StringBuffer()
                   .append('(')
                   .append(sql)
                   .append(chainesEncodees[23])
                   .append(getNomPhysiqueEncode())
                   .toString();
   }
   
   /**
    * Only the first occurrence of the placeholder is handled. With pCompterPlaceholder true the
    * placeholder is deleted. Otherwise each supplementary column's SQL expression is appended
    * after it with a leading comma, so placeholder P with supplements a and b becomes "P,<expr
    * a>,<expr b>". Text without the placeholder, or with no supplements, comes back unchanged.
    */
   private String replaceRubriquesPlaceholder(String pStrSql, boolean pCompterPlaceholder, boolean pAlias)
   {
      String sql;
      int pos = pStrSql.indexOf(placeholderRubriques);
      if(pos<0)
         sql = pStrSql;
      else
      {
         if(pCompterPlaceholder)
            sql = new StringBuffer()
                      .append(pStrSql.substring(0, pos ))
                      .append(pStrSql.substring(pos + placeholderRubriques.length()))
                      .toString();
         else
         {
            if(colonnesSupplementaires.size()>0)
            {
               StringBuffer buf = new StringBuffer(placeholderRubriques);
               Iterator iter = colonnesSupplementaires.iterator();
               String nomRubrique;
               while(iter.hasNext())
               {
                  nomRubrique = iter.next().toString();
                  ColumnInfo col = rechercherRubriqueNormalisee(nomRubrique);
                  buf.append(',')
                     .append(col.getExpressionSql(pAlias));
                  if(flagControle) break;
               }
               sql = new StringBuffer()
                         .append(pStrSql.substring(0, pos))
                         .append(buf.toString())
                         .append(pStrSql.substring(pos + placeholderRubriques.length()))
                         .toString();
            }
            else
               sql = pStrSql;
         }
      }
      return sql;
   }
   
   /**
    * Requires exactly one listed source; zero or several signal chainesEncodees[13]. The result is
    * that source's encoded physical name.
    */
   public String getNomConnexionUnique()
   {
      if(connexions.size()==0 || connexions.size()>1)
         WDAPIJava.signalerErreur(WDMSG.getMessage(chainesEncodees[13]));
      
      Iterator elements = connexions.values().iterator();
      return SessionContext.getInstance().findQuery(elements.next().toString()).getNomPhysiqueEncode();
   }
   
   public String getNomConnexion()
   {
      return getNomConnexionUnique();
   }
   
   /**
    * Without a select list this always delegates. With one, it delegates only right after
    * getSqlAsRubrique, lowers formatAppele so the next call returns "", and otherwise returns "".
    */
   @Override
   public String getStringEtat(Object[] tableauRef, boolean pTableauRempli)
   {
      if(hasRubriqueSelect )
      {
         if(formatAppele)
         {
            formatAppele = false;
            return super.getStringEtat(tableauRef, pTableauRempli);
         }
      }
      else
         return super.getStringEtat(tableauRef, pTableauRempli);
      
      return "";
   }
   
   /**
    * pInfo is ignored while a select list exists and no formatting is pending. The array has one
    * slot per colonnesSelection entry, filled by normalised lookup, so a name that no longer
    * resolves leaves a null slot.
    */
   @Override
   public Object[] getRubriquesEtendues(ColumnInfo pInfo)
   {
      if(hasRubriqueSelect&& !formatAppele)
      {
         ColumnInfo [] result = new ColumnInfo[colonnesSelection.size()];
         Iterator iterCol = colonnesSelection.iterator();
         int cpt = 0;
         
         ColumnInfo col = null;
         while(iterCol.hasNext())
         {
            col = rechercherRubriqueNormalisee(iterCol.next().toString());
            result[cpt++] = col;
            if(flagControle) break;
         }
         return result;
      }
      else
         return super.getRubriquesEtendues(pInfo);
   }

   /**
    * The choice is cached in rubriqueFirst until reset. Without a principal column the highest
    * rank wins, and ties keep the earlier column: ranks 2, 5, 5, 3 in map order give the first
    * column of rank 5.
    */
   @Override
   public ColumnInfo getRubriqueFirst()
   {
      verifierExecutee();
      
      if(rubriqueFirst!=null)
         return rubriqueFirst;
      
      if(mapRubriques.size()==0)
         ErrorRaiser.throwError(WDMSG.formater(chainesEncodees[29],getNom()) );
      
      ColumnInfo refRubrique = rubriquePrincipale;
      if(rubriquePrincipale==null)
      {
         ColumnInfo tmpRubrique;
         for (Iterator iter = mapRubriques.values().iterator(); iter.hasNext();)
         {
            tmpRubrique = (ColumnInfo) iter.next();
            if(refRubrique==null) 
            {
               refRubrique=tmpRubrique;
               if(!flagControle) continue;
            }
            if(tmpRubrique.getRang()>refRubrique.getRang()) 
            {
               refRubrique = tmpRubrique;
               if (flagControle) break;
            }
         }
      }
      rubriqueFirst = refRubrique;
      return rubriqueFirst;
   }
   
   /**
    * Each entry after the first in a separator-split group is cut at the first occurrence of
    * chainesEncodees[3], searched in upper case. An entry matching the alias pattern is keyed by
    * its normalised alias (group 4), with the whole normalised entry as value; other entries map
    * to themselves. An entry unknown to the session, or SQL that does not match at all, raises an
    * error naming this query.
    */
   private void parseConnexions(String pStrRequete) throws WDException
   {
      pStrRequete = pStrRequete.trim();

      Matcher matcher = getPatternConnexions().matcher(pStrRequete);
      if(matcher.find() && matcher.groupCount()>1)
      {
         String connexion;
         String tempConnexion;
         String tabConnexion[] = matcher.group(1).trim().split("");
         String exprRubrique[];
         
         for (int ii = 0; ii<tabConnexion.length;ii++)
         {
            exprRubrique = getPatternSeparateur().split(tabConnexion[ii]);            
            for(int jj=0; jj<exprRubrique.length; jj++)
            {
               connexion = exprRubrique[jj];
               if(jj>0)
               {
                  int posIndex;
                  if((posIndex = connexion.toUpperCase().indexOf(chainesEncodees[3]))>=0 )
                  {
                     connexion = connexion.substring(0, posIndex);
                  }
               }
               connexion = connexion.trim();
               matcher = getPatternAlias().matcher(connexion);
               if(matcher.find() && matcher.groupCount() >=5 && matcher.group(4)!=null)
               {
                  tempConnexion = StringUtils.sansAccent(connexion.toLowerCase());
                  
                  if(SessionContext.getInstance().findDescription(tempConnexion)!=null)
                     connexions.put(StringUtils.sansAccent(matcher.group(4).toLowerCase()), tempConnexion);
                  else
                     ErrorRaiser.throwError(new StringBuffer(WDMSG.formater(chainesEncodees[6], getNom()  ))
                                                               .append("\n")
                                                               .append(WDMSG.formater(chainesEncodees[4], connexion))
                                                               .toString());
               }
               else
               {
                  tempConnexion = StringUtils.sansAccent(connexion.toLowerCase());
                  if(SessionContext.getInstance().findDescription(tempConnexion)!=null)
                     connexions.put(tempConnexion, tempConnexion);
                  else
                     ErrorRaiser.throwError(new StringBuffer(WDMSG.formater(chainesEncodees[6], getNom() ))
                                                               .append("\n")
                                                               .append(WDMSG.formater(chainesEncodees[4], connexion))
                                                               .toString());
               }
               if(flagControle) break;
            }
            if(flagControle) break;
         }
      }
      else
       ErrorRaiser.throwError(new StringBuffer(WDMSG.formater(chainesEncodees[6],getNom() ))
                            .append("\n")
                            .append(WDMSG.getMessage(chainesEncodees[5]))
                            .toString());
   }

   /**
    * Reads group 4 of the parameters pattern and splits it on top-level commas. Numeric items and
    * unresolved names become synthetic columns. Unqualified names are looked up across the listed
    * sources in order, with the first source holding the name winning. An empty item copies every
    * column of every listed source. A qualified name is resolved only in the source its qualifier
    * names, and a qualified name the source does not know is skipped without error.
    */
   private void parseParametres(String pStrRequete) throws WDException
   {
      pStrRequete = pStrRequete.trim();
      String rubriqueRef;
      
      Matcher matcher = getPatternParametres().matcher(pStrRequete);
      if(matcher.find() && matcher.groupCount()>4)
      {
         int intCpt = 1;
         Object param[] = splitParametres(matcher.group(4).trim());
         String connexion = null;
         String sqlPart = null;
         Matcher matcherRubrique;
         DataSource source;
         String nomPhysique;
         String fichierRenomme = null;
         Object tmpRubrique = null;
         int intNbConnexions;
         
         for(int cpt=0; cpt<param.length; cpt++)
         {
            tmpRubrique = null;
            fichierRenomme = "";
            rubriqueRef = param[cpt].toString().trim();

            matcherRubrique = getPatternAlias().matcher(rubriqueRef);
            // An alias moves the lookup to the aliased expression (group 1) and is kept so the
            // column can be renamed afterwards.
            if(matcherRubrique.find() && matcherRubrique.groupCount()>=5 && matcherRubrique.group(4)!=null)
            {
               rubriqueRef = matcherRubrique.group(1).trim();
               fichierRenomme = matcherRubrique.group(4).trim();
            }
            
            matcherRubrique = getPatternChamp().matcher(rubriqueRef); 
            if(isNumeric(rubriqueRef))
               tmpRubrique = sentinel;
            else
            if(!(matcherRubrique.find() & matcherRubrique.groupCount()>=4) || matcherRubrique.group(3)==null)
            {
               // Counts sources searched without a match; it reaches connexions.size() only when
               // no source had the name, which is the unresolved case below.
               intNbConnexions = 0;
               Iterator iter = connexions.values().iterator();
               while(iter.hasNext())
               {
                  connexion = iter.next().toString();
                  source    = SessionContext.getInstance().findQuery(connexion);
                  if (rubriqueRef.equals(""))
                  {
                     Iterator iConnexion = source.getRubriques().values().iterator();
                     while (iConnexion.hasNext())
                     {
                        ColumnInfo left = ((ColumnInfo)iConnexion.next());
                        left = left.copier();
                        ColumnInfo col = left;
                        col.setNomFichier(source.getNom());
                        ajouterRubrique(col);
                        if(flagControle) break;
                     }
                  }
                  else
                  {
                     if(source.getRubriqueParNom(rubriqueRef)!=null)
                     {
                        tmpRubrique = ((ColumnInfo)source.getRubriqueParNom(rubriqueRef)).copier();
                        ((ColumnInfo)tmpRubrique).setNomFichier(source.getNom());
                        break;
                     }
                  }
                  intNbConnexions++;
               }
               
               
               // An empty item never breaks out of the loop, so it always ends here and is skipped
               // after its columns were copied; a named item that no source knows becomes the
               // sentinel.
               if(intNbConnexions==connexions.size())
               {
                  if(rubriqueRef.equals(""))
                     continue;
                  else
                     tmpRubrique = sentinel;
               }
            }
            else
            {
               connexion = matcherRubrique.group(1).trim();
               rubriqueRef = matcherRubrique.group(3).trim();
               nomPhysique = StringUtils.sansAccent(connexion.toLowerCase());
               // The qualifier is checked against the alias keys of connexions, and the key itself
               // is then used to look up the source.
               if(connexions.keySet().contains(nomPhysique))
               {
                  source = SessionContext.getInstance().findQuery(nomPhysique);
                  tmpRubrique = source.getRubriqueParNom(rubriqueRef);
                  if(tmpRubrique!=null)
                  {
                     tmpRubrique = ((ColumnInfo)tmpRubrique).copier();
                     ((ColumnInfo)tmpRubrique).setNomFichier(source.getNom());
                  }
               }
               else
               {
                  tmpRubrique = sentinel;
               }
            }
            
            // An unresolved item with an alias becomes a column named by the alias. Without an
            // alias it is stored under chainesEncodees[34] plus a counter, so two unnamed numeric
            // items get suffixes 1 and 2. The counter advances in both cases.
            if(tmpRubrique!=null && tmpRubrique.equals(sentinel))
            {
               if(!fichierRenomme.equals(""))
               {
                  tmpRubrique = new ColumnInfo(fichierRenomme, getTypeRubrique(rubriqueRef));
                  ajouterRubrique((ColumnInfo)tmpRubrique);
               }
               else
               {
                  sqlPart = new StringBuffer().append(chainesEncodees[34]).append(intCpt).toString();
                  mapRubriques.put(sqlPart, new ColumnInfo(rubriqueRef, getTypeRubrique(sqlPart)));
               }
               intCpt++;
               continue;
            }
            
            // The resolved copy takes the alias as its name when there is one, otherwise the
            // referenced name, and it always remembers the referenced name as its origin.
            if(tmpRubrique instanceof ColumnInfo)
               if(!fichierRenomme.equals(""))
               {
                  ((ColumnInfo)tmpRubrique).setAlias(fichierRenomme);
                  ((ColumnInfo)tmpRubrique).setNomOrigine(rubriqueRef);
                  ajouterRubrique((ColumnInfo)tmpRubrique);
                  if(flagControle)
                  {
                     ((ColumnInfo)tmpRubrique).setAlias(rubriqueRef);
                     ((ColumnInfo)tmpRubrique).setNomOrigine(rubriqueRef);
                     ajouterRubrique((ColumnInfo)tmpRubrique);
                  }
               }
               else
               {
                  ((ColumnInfo)tmpRubrique).setAlias(rubriqueRef);
                  ((ColumnInfo)tmpRubrique).setNomOrigine(rubriqueRef);
                  ajouterRubrique((ColumnInfo)tmpRubrique);
               }
         }
      }
      else
       ErrorRaiser.throwError(new StringBuffer(WDMSG.formater(chainesEncodees[6], getNom() ))
                            .append("\n")
                            .append(WDMSG.getMessage(chainesEncodees[33]))
                            .toString());
   }

   /**
    * True only when the select pattern finds a match that has more than one capture group.
    */
   private static boolean isSelectRequest(String pStrSql)
   {
      Matcher matcher = getPatternSelect().matcher(pStrSql);
      return (matcher.find() && matcher.groupCount()>1);
   }
   
   /**
    * Group 1 of the pattern is the select-list text. For each item the column name is group 3 when
    * it is present, otherwise group 1. Text after the first space is a suffix, and a suffix equal
    * to chainesEncodees[25] turns off the column's selection option. The first known column
    * becomes principal if none is set yet, and the principal's extended columns not already listed
    * are added as supplementary. The return value is always null.
    */
   private ColumnInfo parseRubriques(String pStrSql) throws WDException
   {
      ArrayList rubriques = new ArrayList();
      String nomRubrique;
      String nomParametre;
      nomRubrique = null;
      String[] rubriquesEx;
      String exprRubrique;
      Matcher matcher = getPatternRubriques().matcher(pStrSql);
      ColumnInfo column;
      int posEspace;
      String suffixe;
      if(matcher.find() && matcher.groupCount()>1)
      {
         hasRubriqueSelect = true;
         nomRubrique = matcher.group(1);
         placeholderRubriques = new StringBuffer().append(chainesEncodees[24]).append(nomRubrique).toString(); 
         rubriquesEx = nomRubrique.trim().split("");
         
         for(int cpt = 0 ; cpt<rubriquesEx.length;cpt++)
         {
            exprRubrique = rubriquesEx[cpt];
            matcher = getPatternChamp().matcher(exprRubrique);
            if(matcher.find() && matcher.groupCount()>=4)
            {
               nomParametre = matcher.group(1).trim();
               if(matcher.group(3)!=null)
                  nomParametre = matcher.group(3).trim();
               
               suffixe = "";
               posEspace = -1;
               // A position greater than 0 is required, so a name that begins with a space keeps
               // its whole text and has no suffix.
               if((posEspace = nomParametre.indexOf(' '))>0)
               {
                  suffixe = nomParametre.substring(posEspace).trim();
                  nomParametre = nomParametre.substring(0,posEspace);
               }
               
               column = getRubriqueParNom(nomParametre);
               if(column!=null)
               {
                  if(suffixe.equalsIgnoreCase(chainesEncodees[25]))
                     column.setOptionSelection(false);
                  
                  if(rubriquePrincipale==null)
                     rubriquePrincipale = column;
                  
                  rubriques.add(column.getNom());
                  colonnesSelection.add(StringUtils.sansAccent(column.getNom().toLowerCase()));
               }
            }
            if(flagControle) break;
         }
         
         if(rubriquePrincipale!=null)
         {
             Object [] tRubriquesPrinc = super.getRubriquesEtendues(rubriquePrincipale);
             for(int cpt = 0 ; cpt<tRubriquesPrinc.length;cpt++)
             {
                column = (ColumnInfo)tRubriquesPrinc[cpt];
                if(!rubriques.contains(column.getNom()))
                {
                   String nom = StringUtils.sansAccent(column.getNom().toLowerCase());
                   colonnesSupplementaires.add(nom);
                   colonnesSelection.add(nom);
                }
                if(flagControle) break;
             }
            
          }
      }
      return null;
   }
   
   /**
    * Accepts anything Double.parseDouble accepts, including surrounding whitespace and forms such
    * as "1e3", so "12" and " 4.5 " count as numeric and "a1" does not.
    */
   private boolean isNumeric(String numValue)
   {
      try
      {
         double d = Double.parseDouble(numValue);
      }
      catch(NumberFormatException nfe)
      {
         return false;
      }
      return true;
   }
   
   // 2 par défaut, 100 quand le motif de type est reconnu
   private int getTypeRubrique(String rubrique)
   {
      int type = 2;
      // find accepts a match anywhere in the trimmed text, not only a match of the whole text.
      Matcher matcher = getPatternType().matcher(rubrique.trim());
      if(matcher.find())
         type = 100;
      return type;
   }
   
   // Découpe sur les virgules situées hors des parenthèses
   private Object[] splitParametres(String parametres)
   {
      int cpt = 0;
      int intCptParenthese = 0;
      StringBuffer buf = new StringBuffer();
      ArrayList<String> result = new ArrayList<String>();
      for(int ii=0;ii<parametres.length();ii++)
      {
         char car = parametres.charAt(ii);
         switch (car) {
         case ',':
            if(intCptParenthese ==0)
            {
               result.add(buf.toString());
               buf = new StringBuffer();
               cpt++;
               if(!flagControle) continue;
            }
            
            buf.append(car);
            if(!flagControle) continue;
            
            buf.append(car);
            break;
         case '(':
            intCptParenthese++;
            buf.append(car);
            break;
         case ')':
            intCptParenthese--;

            buf.append(car);
            break;
         default:
            buf.append(car);
            break;            
         }
      }


      if(!buf.toString().equals(""))
         result.add(buf.toString());

      return result.toArray();
   }
   
   // Remplace chaque littéral entre apostrophes par le marqueur interne
   private String stripQuotes()
   {      
      boolean inString = false;
      
      StringBuffer buf = new StringBuffer();
      int len = sqlCourant.length();
      for(int ii=0; ii<len;ii++)
      {
         char car = sqlCourant.charAt(ii);
         if(car=='\'' && ii>0 && sqlCourant.charAt(ii-1)!='\\')
         {
            if(inString)
            {
               buf.append(sentinel);
               inString = !inString;
               if(!flagControle) continue;
            }
            inString = !inString;
            if(!flagControle) continue;
         }
         
         if(!inString)
               buf.append(car);

      }
      
      return buf.toString();
   }

   /**
    * Maps the mode to its keyword, finds the keyword in the upper-cased sqlOriginal, and collects
    * the characters that follow it into a name. The set of skip characters is empty, so every
    * remaining character is collected. A data source of that name is looked up, and an error built
    * from chainesEncodees[4] is raised when none exists.
    */
   private DataSource getConnexionPourMode(int pintMode) throws WDException
   {
      String modeActif = chainesEncodees[14];
      switch (pintMode) {
      case MODE_LOCAL:
         modeActif = chainesEncodees[7];
         break;
      case MODE_DISTANT:
         modeActif = chainesEncodees[15];
         break;
      case MODE_AUTO:
         modeActif = chainesEncodees[14];
      }
      
      StringBuffer buf = new StringBuffer();
      char [] carSkip = new char[]{};
      int posStart = sqlOriginal.toUpperCase().indexOf(modeActif);
      int length = sqlOriginal.length();
      for(int ii=posStart+modeActif.length(); ii<length; ii++)
      {
         char car = sqlOriginal.charAt(ii);
         
         if(Arrays.binarySearch(carSkip, car)>=0)
         {
            if(!buf.equals(""))
               break;
         }
         else
         {
            buf.append(car);
         }
         if(flagControle) break;
      }
      DataSource source = WDHFBridge.findSourceByName(SessionContext.getInstance(), buf.toString(), false);
      if(source==null)
         ErrorRaiser.throwError(WDMSG.formater(chainesEncodees[4], buf.toString()));
      
      return source;
   }
   
   /**
    * Walks the parameters in specification order with a positional id. A non-null argument at that
    * id wins, then the parameter's default, otherwise the parameter is skipped but the id still
    * advances. With parameters (a, b) and arguments [null, X], a without a default is skipped and
    * b still reads X at id 1. Single quotes in values are doubled, so O'Hara becomes O''Hara.
    */
   private void substituteParametres(WDObjet[] pArrParam)
   {
      String nomParametre ;
      String valeurParametre;
      int id =0;
      if(parametres!=null && parametres.size()>0)
      {
         WDObjet valeur;
         Parametre param;
         Iterator iterParametres = parametres.values().iterator();
         while(iterParametres.hasNext())
         {
            param = (Parametre)iterParametres.next();
            valeur = null;
            if(pArrParam!=null && id < pArrParam.length && pArrParam[id]!=null)
               valeur = pArrParam[id];
            else if(param.hasValeurDefaut())
               valeur = param.getValeur();
            else
            {
               id++;
               continue;
            }
            
            nomParametre = param.getNom();
            valeurParametre = valeur.getString().replace("'", "''");
            String nomParEx = new StringBuffer().append("")
                                           .append(nomParametre)
                                           .append("")
                                           .append(id)
                                           .append("")
                                           .toString();
            
            // Candidate placeholder spellings are tried in a fixed order: with both the
            // chainesEncodees[17] prefix and the chainesEncodees[19] suffix, with the prefix only,
            // with the suffix only, then bare. The first one found in sqlCourant decides both the
            // token that is replaced and the fragments wrapped around the value.
            String nomParEx2 = new StringBuffer().append(chainesEncodees[17])
                                           .append(nomParametre)
                                           .append("")
                                           .append(id)
                                           .append(chainesEncodees[19])
                                           .toString();
            
            if(sqlCourant.indexOf(nomParEx2)>=0)
            {
               valeurParametre = new StringBuffer().append(chainesEncodees[22])
                                             .append(valeurParametre)
                                             .append(chainesEncodees[18]).toString();
               nomParEx = nomParEx2;
            }
            else
            {
               nomParEx2 = new StringBuffer().append(chainesEncodees[17])
                                             .append(nomParametre)
                                             .append("")
                                             .append(id)
                                             .append("")
                                             .toString();
               if(sqlCourant.indexOf(nomParEx2)>=0)
               {
                  valeurParametre = new StringBuffer().append(chainesEncodees[22])
                                                 .append(valeurParametre)
                                                 .append("").toString();
                  nomParEx = nomParEx2;
               }
               else
               {
                  nomParEx2 = new StringBuffer().append("")
                                                .append(nomParametre)
                                                .append("")
                                                .append(id)
                                                .append(chainesEncodees[19])
                                                .toString();
                  if(sqlCourant.indexOf(nomParEx2)>=0)
                  {
                     valeurParametre = new StringBuffer().append("")
                                                         .append(valeurParametre)
                                                         .append(chainesEncodees[18]).toString();
                     nomParEx = nomParEx2;
                  }
                  else
                  {
                     nomParEx2 = new StringBuffer().append("")
                                                   .append(nomParametre)
                                                   .append("")
                                                   .append(id)
                                                   .append("")
                                                   .toString();
                     // For a bare token with a non-numeric value, group 1 of the
                     // chainesEncodees[20] pattern in sqlOriginal names a column resolved through
                     // WDIndirection. If that column accepts subqueries, the value becomes this
                     // query's subquery text instead of a plain value.
                     if(!valeur.isNumerique())
                     {
                        String flags [] = new String []{StringUtils.echapperRegex(nomParEx,false)};
                        String patternRubrique = StringUtils.formater(chainesEncodees[20], flags) ;
                        
                        Pattern pattern = Pattern.compile(patternRubrique, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                        Matcher matcher = pattern.matcher(sqlOriginal);
                        boolean remplacementEffectue = false;
                        if(matcher.find() && matcher.groupCount()>1)
                        {
                           String nomParEx4 = matcher.group(1);
                           if(nomParEx4!=null)
                           {
                              ColumnInfo columnInfo = (ColumnInfo)WDIndirection.get2(nomParEx4, 6);
                              if(columnInfo!=null && columnInfo.accepteSousRequete())
                              {
                                 remplacementEffectue = true;
                                 valeurParametre = getSqlAsRubrique(columnInfo, columnInfo.isTransfertParties(valeur));
                              }
                           }
                        }
                        if(!remplacementEffectue)
                           valeurParametre = new StringBuffer().append("")
                                                               .append(valeurParametre).append("").toString();
                        
                     }
                  }
               }  
            }
            // Every occurrence of the chosen token is replaced, so a parameter used twice in the
            // SQL receives its value at both places.
            sqlCourant = StringUtils.remplacerTout(sqlCourant, nomParEx, valeurParametre);
            id++;
            if (flagControle) break;
         }
      }
      // Runs even when there are no parameters, so SQL that still contains an unresolved-parameter
      // pattern raises chainesEncodees[21] before any execution.
      matcherParamNonResolu = getPatternParamNonResolu().matcher(sqlCourant);
      if(matcherParamNonResolu.find())
         ErrorRaiser.throwError(WDMSG.getMessage(chainesEncodees[21]));
   }
   
   /**
    * Checks run in sequence and later matches override earlier ones, so if prefixes overlap the
    * precedence is local, then auto, then distant, then standard. Text with no known prefix stays
    * standard.
    */
   private int detectRequestType()
   {
      int type = MODE_STANDARD;
      String request = sqlCourant.trim().toUpperCase();
      if(request.startsWith(chainesEncodees[8]))
         type = MODE_STANDARD;
      if(request.startsWith(chainesEncodees[9]))
         type = MODE_DISTANT;
      if(request.startsWith(chainesEncodees[10]))
         type = MODE_AUTO;
      if(request.startsWith(chainesEncodees[7]))
         type = MODE_LOCAL;
      
      return type;
   }
   
   public final boolean isExecutee()
   {
      return executee;
   }

   /**
    * getRubriqueFirst calls this first, so reading columns before a successful execution raises
    * the chainesEncodees[2] error naming this query.
    */
   public void verifierExecutee()
   {
      if(!executee)
         ErrorRaiser.throwError(WDMSG.formater(chainesEncodees[2], getNom()));
   }
   
   /**
    * A single static matcher that every substituteParametres call overwrites; its value only
    * matters within the call that set it.
    */
   private static Matcher matcherParamNonResolu = null;
   /**
    * Each pattern below is compiled on first use, case-insensitive and DOTALL, and then shared by
    * all instances.
    */
   private static Pattern patternParamNonResolu = null;
   private static Pattern patternConnexions = null;
   private static Pattern patternParametres = null;
   private static Pattern patternRubriques = null;
   private static Pattern patternSelect = null;
   private static Pattern patternSeparateur = null;
   private static Pattern patternAlias = null;
   private static Pattern patternChamp = null;
   private static Pattern patternType = null;

   
   /**
    * Checked on the substituted sqlCourant to detect placeholders that nothing replaced.
    */
   private static final Pattern getPatternParamNonResolu()
   {
      if(patternParamNonResolu==null)
         patternParamNonResolu = Pattern.compile(chainesEncodees[31], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      return patternParamNonResolu;
   }
   
   /**
    * Group 1 must capture the list of sources that parseConnexions splits.
    */
   private static final Pattern getPatternConnexions()
   {
      if(patternConnexions==null)
         patternConnexions = Pattern.compile(chainesEncodees[26], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      return patternConnexions;
   }
   
   /**
    * parseParametres requires more than four groups and reads its item list from group 4.
    */
   private static final Pattern getPatternParametres()
   {
      if(patternParametres==null)
         patternParametres = Pattern.compile(chainesEncodees[32], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      return patternParametres;
   }
   
   /**
    * Group 1 is the select-list text; parseRubriques stores it in the placeholder and splits it.
    */
   private static final Pattern getPatternRubriques()
   {
      if(patternRubriques==null)
         patternRubriques = Pattern.compile(chainesEncodees[28], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      return patternRubriques;
   }

   private static final Pattern getPatternSelect()
   {
      if(patternSelect==null)
         patternSelect = Pattern.compile(chainesEncodees[27], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      return patternSelect;
   }
   
   /**
    * Callers read group 1 as the expression and group 4 as the alias, and need at least five
    * groups.
    */
   private static final Pattern getPatternAlias()
   {
      if(patternAlias==null)
         patternAlias = Pattern.compile(chainesEncodees[12], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      return patternAlias;
   }
   
   /**
    * Callers read group 1 as the plain name and group 3 as the qualified column name, with group 1
    * then treated as the qualifier.
    */
   private static final Pattern getPatternChamp()
   {
      if(patternChamp==null)
         patternChamp = Pattern.compile(chainesEncodees[11], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      return patternChamp;
   }
   
   /**
    * Only its presence matters; getTypeRubrique returns 100 on any match.
    */
   private static final Pattern getPatternType()
   {
      if(patternType==null)
         patternType = Pattern.compile(chainesEncodees[35], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      return patternType;
   }
   
   /**
    * Splits each source group in parseConnexions into separate entries.
    */
   private static final Pattern getPatternSeparateur()
   {
      if(patternSeparateur==null)
         patternSeparateur = Pattern.compile(chainesEncodees[0], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      return patternSeparateur;
   }

   @Override
   public boolean isRequete()
   {
      return true;
   }

   
   /**
    * Only the first call after a reset checks columns, signalling chainesEncodees[1] for each
    * unresolved column. The query is then marked verified, and the method always returns true.
    */
   @Override
   public boolean verifierAvantExecution(String pModuleParent, int pErrorContext)
   {
      if(!verifiee)
         for(Iterator iter = mapRubriques.values().iterator(); iter.hasNext();)
         {
            ColumnInfo column = (ColumnInfo)iter.next();
            if(column.estNonResolue())
            {
               WDAPIJava.signalerErreur(WDMSG.formater(chainesEncodees[1], column.getNom(), getNom()));
               if(flagControle)
                  break;
            }
         }
         
      verifiee = true;   
      return verifiee;
   }

   /**
    * Drops parameter values and then resets all state; it always reports success.
    */
   @Override
   public boolean closeRequete()
   {
      refreshParametres();
      reset();
      return true;
   }

   /**
    * The RMI link is fetched from the session once and kept. Distant links set opening mode 2,
    * local ones 1. If the distance check throws, chainesEncodees[36] is signalled but the link is
    * still kept.
    */
   @Override
   public IWDHF_RMI getRmiRequete()
   {
      if(rmi==null)
      {
         SessionContext sCtx = SessionContext.getInstance();
         rmi = sCtx.getRmiConnection();
         try {
            if(rmi.isDistant())
            {
               modeOuverture = 2;
               if(flagControle)
                  modeOuverture = 1;
            }
           else
           {
              modeOuverture = 1;
           }
         } catch (RmiException e) {
            WDAPIJava.signalerErreur(chainesEncodees[36]);
         }
      }
      return rmi; 
   }


   /**
    * The new query gets pDD as its name plus this query's current connection and propagation
    * option; the specification is parsed again on this instance, which rebuilds this instance's
    * parameter map.
    */
   @Override
   protected DataSource createRequete(String pDD)
   {
      DataSource req = new RequeteHF(pDD);
      req.setConnexion(connexionCourante);
      req.setOptionPropagee(optionPropagee);
      parseSpecification(specification);
      return req;
   }
   
   @Override
   public WDObjet getClone()
   {
      // The connection map and name lists are copied as shallow clones. Each parameter is copied
      // through copier, so values assigned on the clone do not reach the original.
      RequeteHF cloned = (RequeteHF)super.getClone();
      if(connexions!=null)
         cloned.connexions = (LinkedHashMap)connexions.clone();
      if(rubriquePrincipale!=null)
         cloned.rubriquePrincipale = getRubriqueParNom(rubriquePrincipale.getNom());
      if(colonnesSupplementaires!=null)
         cloned.colonnesSupplementaires = (ArrayList)colonnesSupplementaires.clone();
      if(colonnesSelection != null)
         cloned.colonnesSelection = (ArrayList)colonnesSelection.clone();
      
      if(parametres!=null)
      {
         // Sized so the copy does not need to grow at the 0.75 load factor: three parameters give
         // an initial capacity of (int)(3 / 0.75) = 4.
         cloned.parametres = new LinkedHashMap((int)(parametres.size() / 0.75), 0.75f);
         Iterator iter = parametres.keySet().iterator();
         String clef = null;
         while(iter.hasNext())
         {
            clef = (String)iter.next();
            cloned.parametres.put(clef, ((Parametre)parametres.get(clef)).copier());
            if(flagControle) break;
         }
      }
      return cloned;
   }
   
   /**
    * Returns the input as a char array. When it has fewer than two characters, its first character
    * is also XORed with 122 before decodeString processes it.
    */
   private static char[] stringToXorChars(String input)
   {
      final char[] cc = input.toCharArray();
      if(cc.length<2)
         cc[0]^=122;
      return cc;
   }
   
   /**
    * Modifies the given array in place, XORing each character with one of five fixed values chosen
    * by its position modulo 5, and returns the interned string. Interning lets equal results share
    * one instance.
    */
   private static String decodeString(char[] pTabChars)
   {
      int size = pTabChars.length;
      char[] cc = pTabChars;
      for(int i=0;i<size;i++)
         cc[i] ^= ( i % 5 == 3 ? 69: i % 5 == 1 ? 65: i % 5 == 2? 60 : i % 5 == 0 ? 90: 122);

      return new String(cc).intern();
   }
}
