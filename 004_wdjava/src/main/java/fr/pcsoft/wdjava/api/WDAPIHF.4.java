package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContexteManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.memoire.BufferMemoire;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.SourceDonneesHolder;
import fr.pcsoft.wdjava.core.types.database.WDRequeteSQL;
import fr.pcsoft.wdjava.core.types.NumericValue;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.database.model.WDHF_Contexte;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;

/**
 * Static entry points for the data-access functions. Each one opens a WDContexte before calling
 * WDHF_Manager and releases it in a finally block, so the context is released even when the call
 * throws. Shorter overloads only supply default arguments and delegate.
 */
public class WDAPIHF implements SqlDialect
{
	/**
	 * The last argument is overloaded on its type. A numeric value is passed on as the int mode
	 * with a null string. Any other value is passed as the string with mode 0.
	 */
	public static WDBooleen hCopieEnreg(WDObjet pSource, WDObjet pDestination, String pNomTypeValeurEnretExterne, WDObjet pModeVerrouillageRuptureFichier)
	{
		if( pModeVerrouillageRuptureFichier.isNumerique() )
			return hCopieEnreg( pSource, pDestination, pNomTypeValeurEnretExterne, null, pModeVerrouillageRuptureFichier.getInt() );
		else
			return hCopieEnreg( pSource, pDestination, pNomTypeValeurEnretExterne, pModeVerrouillageRuptureFichier.getString(), 0 );
	}

	/**
	 * A numeric third argument becomes the mode. A non-numeric one is passed as the first string
	 * parameter, not the second.
	 */
	public static WDBooleen hCopieEnreg(WDObjet pSource, WDObjet pDestination, WDObjet pModeVerrouillageRuptureFichier)
	{
		if( pModeVerrouillageRuptureFichier.isNumerique() )
			return hCopieEnreg( pSource, pDestination, null, null, pModeVerrouillageRuptureFichier.getInt() );
		else
			return hCopieEnreg( pSource, pDestination, pModeVerrouillageRuptureFichier.getString(),null,0 );
	}

	public static WDBooleen hCopieEnreg(WDObjet pSource, WDObjet pDestination)
	{
		return hCopieEnreg( pSource, pDestination, null, null, 0 );
	}

	public static WDBooleen hAlias(WDObjet pSource, WDObjet pAlias)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[75] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.creerAlias( pSource, pAlias ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hAlias(WDObjet pSource)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[75] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.creerAliasAuto( pSource ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hAnnuleAlias(String pAlias)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[75] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.annulerAlias( pAlias ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hChangeNom(WDObjet pSource, String pNom)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[131],true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.changerNom( pSource, pNom ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hAnnuleDeclaration(WDObjet pSource)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[130],true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.annulerDeclaration( pSource ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Instance form of hAnnuleDeclaration; it always passes a null source.
	 */
	public  WDBooleen annuleDeclaration()
	{
		return hAnnuleDeclaration( null );
	}

	/**
	 * Freeing a query uses the same WDHF_Manager.annulerDeclaration call as hAnnuleDeclaration,
	 * under its own context name.
	 */
	public static WDBooleen hLibereRequete(WDObjet pSource)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[106],true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.annulerDeclaration( pSource ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hLibereRequete()
	{
		return hLibereRequete( null );

	}

	public static WDBooleen hExecuteRequeteSQL(WDObjet pNomRequeteSQL, String pSQL, int pOptions, String pModele)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[66] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.executerRequeteSQL( pNomRequeteSQL, pSQL, pOptions, pModele, null, null ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * If the first argument is a WDRequeteSQL, pOptions is read as a string and pModele as an int
	 * for hExecuteRequete. Otherwise a numeric pOptions is the option set with empty SQL text, and
	 * a non-numeric one is the SQL text with options 0.
	 */
	public static WDBooleen hExecuteRequeteSQL(WDObjet pNomRequeteSQL, WDObjet pOptions, WDObjet pModele)
	{
		WDRequeteSQL requete = pNomRequeteSQL.checkType( WDRequeteSQL.class );
		if( requete != null )
		{
			return hExecuteRequete( requete, pOptions.getString(), pModele.getInt(), null );
		}
		else
		{
			if( pOptions.isNumerique() )
				return hExecuteRequeteSQL( pNomRequeteSQL, "", pOptions.getInt(), pModele.getString() );
			else
				return hExecuteRequeteSQL( pNomRequeteSQL, pOptions.getString(), 0, pModele.getString() );
		}
	}

	/**
	 * For a WDRequeteSQL the single extra argument is either the numeric mode or a string. For
	 * anything else it is passed as the model name with empty SQL and options 0.
	 */
	public static WDBooleen hExecuteRequeteSQL(WDObjet pNomRequeteSQL, WDObjet pModele)
	{
		if( (WDRequeteSQL)pNomRequeteSQL.checkType( WDRequeteSQL.class ) != null)
		{
			if( pModele.isNumerique() )
				return hExecuteRequete( pNomRequeteSQL, "", pModele.getInt(),null );
			else
				return hExecuteRequete( pNomRequeteSQL, pModele.getString(),0,null );
		}
		else
		{
			return hExecuteRequeteSQL( pNomRequeteSQL, "", 0, pModele.getString() );
		}
	}

	/**
	 * The only overload that runs asynchronously; the context opens with mode 11 through
	 * ouvrirAvecMode rather than ouvrir. Both callbacks are forwarded, and either may be null.
	 */
	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pSource, String pRequeteSQL, int pOption, String pModele, ParcoursCallback pParcoursAsynchroneRetour, ParcoursCallback pParcoursAsynchroneProgession)
	{
		WDContexte	contexte	= ContexteManager.ouvrirAvecMode(	encodedStrings[220]	, 11);
		try
		{
			return new WDBooleen(WDHF_Manager.executerRequeteSQL( pSource, pRequeteSQL, pOption, pModele, pParcoursAsynchroneRetour, pParcoursAsynchroneProgession ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pNomRequeteSQL, WDObjet pOptions, WDObjet pModele, ParcoursCallback pParcoursAsynchroneRetour, ParcoursCallback pParcoursAsynchroneProgession)
	{
		if( (WDRequeteSQL)pNomRequeteSQL.checkType( WDRequeteSQL.class ) != null)
		{
			return hExecuteRequeteAsynchrone( pNomRequeteSQL, pOptions.getString(),  pModele.getInt(),pParcoursAsynchroneRetour,pParcoursAsynchroneProgession );
		}

		// Both arguments are tested up front. A numeric pOptions wins over a numeric pModele when
		// both are numeric.
		NumericValue sourceNumeric = pOptions.checkType(NumericValue.class);
		NumericValue modeleNumeric = pModele.checkType(NumericValue.class);

		if (sourceNumeric != null)
			return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, "", sourceNumeric.getInt(), pModele.getString(), pParcoursAsynchroneRetour, pParcoursAsynchroneProgession);

		if (modeleNumeric != null)
			return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, pOptions.getString(), pModele.getInt(), pParcoursAsynchroneRetour.toString(), pParcoursAsynchroneProgession,null);

		return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, pOptions.getString(), 0, pModele.getString(), pParcoursAsynchroneRetour,pParcoursAsynchroneProgession);
	}

	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pNomRequeteSQL, WDObjet pModele, ParcoursCallback pParcoursAsynchroneRetour, ParcoursCallback pParcoursAsynchroneProgession)
	{
		if( (WDRequeteSQL)pNomRequeteSQL.checkType( WDRequeteSQL.class ) != null)
		{
			return hExecuteRequeteAsynchrone( pNomRequeteSQL, pModele, pParcoursAsynchroneRetour, pParcoursAsynchroneProgession );
		}
		NumericValue modeleNumeric = pModele.checkType(NumericValue.class);

		if (modeleNumeric != null)
			return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, "", modeleNumeric.getInt(), pParcoursAsynchroneRetour.toString(), pParcoursAsynchroneProgession,null);
		
		// A non-numeric pModele is first looked up as a query name already known to WDHF_Contexte.
		// Only if that lookup fails is it passed on as the model name.
		String nomRequete = pModele.toString();
		if (WDHF_Contexte.getInstance().getRequete(nomRequete) != null)
			return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL,nomRequete,0,pParcoursAsynchroneRetour.toString(),pParcoursAsynchroneProgession,null);

		return hExecuteRequeteSQLAsynchrone(pNomRequeteSQL, "", 0, pModele.getString(), pParcoursAsynchroneRetour,pParcoursAsynchroneProgession);
	}

	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pNomRequeteSQL, ParcoursCallback pSQLAsynchroneRetour, ParcoursCallback pSQLAsynchroneProgession)
	{
		WDRequeteSQL requete = (WDRequeteSQL)pNomRequeteSQL.checkType( WDRequeteSQL.class );
		if( requete != null )
			return hExecuteRequeteAsynchrone( requete, pSQLAsynchroneRetour, pSQLAsynchroneProgession );
		else
			return hExecuteRequeteSQLAsynchrone( pNomRequeteSQL, "", 0, pSQLAsynchroneRetour.toString(), pSQLAsynchroneProgession,null );
	}

	public static WDBooleen hExecuteRequeteSQLAsynchrone(WDObjet pNomRequeteSQL, ParcoursCallback pSQLAsynchroneRetour)
	{
		return hExecuteRequeteAsynchrone( pNomRequeteSQL, "", 0, pSQLAsynchroneRetour, null );
	}

	public static WDBooleen hBloqueNumEnr(WDObjet pSource, long pPosition, int pMode)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[86] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.bloquerNumEnr( pSource, pPosition, pMode ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Mode 16 is the default used by every shorter overload of hBloqueNumEnr and hBloqueFichier.
	 */
	public static WDBooleen hBloqueNumEnr(WDObjet pSource, long pPosition)
	{
		return hBloqueNumEnr( pSource, pPosition, 16 );
	}

	/**
	 * Position 0L is the default when no record number is given. hDebloqueNumEnr, hDateEnreg and
	 * HEtat use the same default.
	 */
	public static WDBooleen hBloqueNumEnr(WDObjet pSource)
	{
		return hBloqueNumEnr( pSource, 0L, 16 );
	}

	public static WDBooleen hBloqueNumEnr()
	{
		return hBloqueNumEnr( null, 0L, 16 );
	}

	public static WDBooleen hDebloqueNumEnr(WDObjet pSource, long pPosition)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[141] ,true,true);

		try
		{
			return new WDBooleen(WDHF_Manager.debloquerNumEnr( pSource, pPosition ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hDebloqueNumEnr(WDObjet pSource)
	{
		return hDebloqueNumEnr( pSource, 0L );
	}

	public static WDBooleen hDebloqueNumEnr()
	{
		return hDebloqueNumEnr( null , 0L);
	}

	/**
	 * Binds the memory buffer to a file description, with true as the direction flag;
	 * memoireVersFichier uses false. The file argument may be a data source holder or a file name
	 * looked up in WDHF_Contexte.
	 */
	public static void fichierVersMemoire(WDObjet pMemorisation, WDObjet pFichier)
	{
		WDContexte	contexte	= ContexteManager.ouvrirSimple( encodedStrings[188]);

		try
		{
			TableDefinition dfFichier = null;
			if( pFichier.isSourceDonnees() )
			{
				// A data source that is not a TableDefinition leaves dfFichier null and raises the
				// same error as an unknown name.
				SourceDonneesHolder pSourceDonnees = ((SourceDonneesHolder)pFichier).getSourceDonnees( true );
				if( pSourceDonnees instanceof TableDefinition )
					dfFichier = (TableDefinition) pSourceDonnees;
			}
			else
			{
				dfFichier = WDHF_Contexte.getInstance().getDescriptionFichier( pFichier.getString(), false );
			}

			if( dfFichier == null )
				WDErreurManager.declencherErreur( MessageBuilder.formater( encodedStrings[189], pFichier.getString() ) );

			// Only a BufferMemoire can be bound. Any other type raises an error instead of
			// binding.
			BufferMemoire mBuffer = pMemorisation.checkType( BufferMemoire.class );
			if( mBuffer != null )
			{
				mBuffer.binderFichier( dfFichier, true );
			}
			else
			{
				WDErreurManager.declencherErreur( MessageBuilder.formater(
						encodedStrings[187]) );
			}
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Here the second argument, pMemorisation, is the one resolved to a file description, and the
	 * first, pFichier, must be the BufferMemoire. The bind is done with false as the direction
	 * flag.
	 */
	public static void memoireVersFichier(WDObjet pFichier, WDObjet pMemorisation)
	{
		WDContexte	contexte	= ContexteManager.ouvrirSimple( encodedStrings[206]);

		try
		{
			TableDefinition dfFichier = null;
			if( pMemorisation.isSourceDonnees() )
			{
				SourceDonneesHolder pSourceDonnees = ((SourceDonneesHolder)pMemorisation).getSourceDonnees( true );
				if( pSourceDonnees instanceof TableDefinition )
					dfFichier = (TableDefinition) pSourceDonnees;
			}
			else
			{
				dfFichier = WDHF_Contexte.getInstance().getDescriptionFichier( pMemorisation.getString(),
						false );
			}

			if( dfFichier == null )
				WDErreurManager.declencherErreur( MessageBuilder.formater( encodedStrings[189],
						pMemorisation.getString() ) );

			BufferMemoire mBuffer = pFichier.checkType( BufferMemoire.class );
			if( mBuffer != null )
			{
				mBuffer.binderFichier( dfFichier, false );
			}
			else
			{
				WDErreurManager.declencherErreur( MessageBuilder.formater(
						encodedStrings[187]) );
			}
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final void fichierVersTableau(WDObjet pFichier, WDObjet pTableau, WDObjet pFiltre)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[150] ,true,true);

		try
		{
			WDHF_Manager.fichierVersTableau( pFichier, pTableau, pFiltre );
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final void fichierVersTableau(WDObjet pFichier, WDObjet pTableau)
	{
		fichierVersTableau( pFichier, pTableau, null );
	}

	/**
	 * Option comes first here but second in the WDHF_Manager call. Keep the order when changing
	 * either signature.
	 */
	public final static WDBooleen sqlTransaction(int pOption, WDObjet pConnexion)
	{
		WDContexte	contexte	= ContexteManager.ouvrirSimple( encodedStrings[81]);
		try
		{

			return new WDBooleen(WDHF_Manager.sqlTransaction( pConnexion, pOption ));
		}
		finally
		{
			contexte.liberer();
		}

	}

	public static final WDBooleen hModifieStructure(WDObjet pFichier, int pMode, WDObjet pPostTraitement, String pContenu, String pRapport)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[164] ,true,true);
		try
		{
			// A null pPostTraitement, or one holding a NULL value, is forwarded as a null string
			// rather than its text.
			return new WDBooleen(WDHF_Manager.modifierStructure( pFichier, pMode, (pPostTraitement != null
					&& pPostTraitement.isValeurNull() == false ? pPostTraitement.getString()
					: null), pContenu ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hModifieStructure(WDObjet pFichier, int pMode, WDObjet pPostTraitement, String pContenu)
	{
		return hModifieStructure( pFichier, pMode, pPostTraitement, pContenu, "" );
	}

	public static final WDBooleen hModifieStructure(WDObjet pFichier, int pMode, WDObjet pPostTraitement)
	{
		return hModifieStructure( pFichier, pMode, pPostTraitement, "", "" );
	}

	public static final WDBooleen hModifieStructure(WDObjet pFichier, int pMode)
	{
		return hModifieStructure( pFichier, pMode, null, "", "" );
	}

	/**
	 * The shortest form uses mode 0, no post-processing and empty content.
	 */
	public static final WDBooleen hModifieStructure(WDObjet pFichier)
	{
		return hModifieStructure( pFichier, 0,null, "", "" );
	}

	public static final WDBooleen hChangeRep(WDObjet pNomGroupe, String pNouveauRepertoire)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[83] ,true,true);
		try
		{
			// The reflective call runs before the WDHF_Manager call. Any exception it raises,
			// including a missing class or method, is only logged. hChangeRep still goes on to
			// change the directory either way.
			try
			{
				// The class and method are resolved by name on every call, so a renamed target
				// fails silently apart from the log entry.
				Class<?> cls = Class.forName( encodedStrings[85] );
				cls.getMethod(encodedStrings[84]	,
						new Class[]
						{	String.class,String.class}).invoke( null,
						pNomGroupe.getString(), pNouveauRepertoire );
			}
			catch( Exception e )
			{
				DebugAssert.logError(	encodedStrings[82]	, e);
			}

			return new WDBooleen(WDHF_Manager.changerRepertoire( pNomGroupe, pNouveauRepertoire ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public final static WDBooleen hPasse(WDObjet pNomGroupe, String pNouveauMotPasse)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[112] ,true,true);
		try
		{
			// Same pattern as in hChangeRep. A failing reflective call is logged and swallowed,
			// and the password change through WDHF_Manager still happens.
			try
			{
				Class<?> cls = Class.forName( encodedStrings[85] );
				cls.getMethod(
						encodedStrings[110]	,
						new Class[]
						{
						String.class	,String.class}).invoke( null,
						pNomGroupe.getString(), pNouveauMotPasse );
			}
			catch( Exception e )
			{
				DebugAssert.logError(	encodedStrings[111]	, e );
			}

			return new WDBooleen(WDHF_Manager.changerMotDePasse( pNomGroupe, pNouveauMotPasse ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public final static WDBooleen hPasse(WDObjet pNomGroupe)
	{
		return hPasse( pNomGroupe, "" );
	}

	public final static WDBooleen hSubstRep(String pRepRes, String pRepVise)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[89] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.substituerRepertoire( pRepRes, pRepVise ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hSupprimeTout(WDObjet pNomGroupe)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[44] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.supprimerTout( pNomGroupe ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hCopieFichier(WDObjet pFichierSource, String pNomRenommage, WDObjet pRepertoireDestination, String pMasqueFichier, int pPartage, WDObjet pAttributsOuvertureFichier,
			String pRapport)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[100] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.copierFichier( pFichierSource, pNomRenommage, pRepertoireDestination, pMasqueFichier, pPartage, pAttributsOuvertureFichier,
					pRapport ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hCopieFichier(WDObjet pFichierSource, String pNomRenommage, WDObjet pRepertoireDestination, String pMasqueFichier, int pPartage, WDObjet pAttributsOuvertureFichier)
	{
		return hCopieFichier( pFichierSource, pNomRenommage, pRepertoireDestination, pMasqueFichier, pPartage, pAttributsOuvertureFichier, "" );
	}

	/**
	 * This form uses sharing 0, no opening attributes and an empty report.
	 */
	public static final WDBooleen hCopieFichier(WDObjet pFichierSource, String pNomRenommage, WDObjet pRepertoireDestination, String pMasqueFichier)
	{
		return hCopieFichier( pFichierSource, pNomRenommage, pRepertoireDestination, pMasqueFichier, 0, null, "" );
	}

	/**
	 * With a transaction name this calls debuterTransaction. The two-string overload below calls
	 * debuterTransactionSimple instead.
	 */
	public static final WDBooleen hTransactionDebut(String pDosNomAlias, String pDosDefFichier, String pTransaction)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[160],true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.debuterTransaction(pDosNomAlias,pDosDefFichier,pTransaction));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hTransactionDebut(String pDosNomAlias, String pDosDefFichier)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[160],true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.debuterTransactionSimple(pDosNomAlias,pDosDefFichier));
		}
		finally
		{
			contexte.liberer();
		}
	}


	public static final WDBooleen hTransactionDebut(String pDosDefFichier)
	{
		return hTransactionDebut( pDosDefFichier, "" );
	}

	/**
	 * The no-argument form passes a null first argument and an empty second.
	 */
	public static final WDBooleen hTransactionDebut()
	{
		return hTransactionDebut( null, "" );
	}

	public static final WDBooleen hTransactionFin()
	{
		return hTransactionFin( null );
	}

	public static final WDBooleen hTransactionFin(WDObjet pDopNomAlias)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[192] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.terminerTransaction( pDopNomAlias ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hTransactionLibere(WDObjet pFichier, long pNumeroEnregistrement)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[139] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.libererTransaction( pFichier, pNumeroEnregistrement ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hTransactionLibere(WDObjet pFichier)
	{
		// -1 is the record number used when none is given. Other functions here default to 0L, so
		// keep -1 when changing this overload.
		return hTransactionLibere( pFichier, -1 );
	}

	public static final WDBooleen hTransactionLibere()
	{
		return hTransactionLibere( null, -1 );
	}

	public final static WDChaine hTransactionListe(WDObjet pNomFichier)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[195]	,true,true);
		try
		{
			return new WDChaine(WDHF_Manager.listerTransactions( pNomFichier ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public final static WDBooleen hTransactionAnnule(String pNomTransaction)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[194] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.annulerTransaction( pNomTransaction ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public final static WDBooleen hTransactionAnnule()
	{
		return hTransactionAnnule( "" );
	}

	public final static WDBooleen hGereTransaction(WDObjet pNomFichier, boolean pEtat)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[91] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.gererTransaction( pNomFichier, pEtat ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Without a file argument the literal "*" is passed as the file name.
	 */
	public final static WDBooleen hGereTransaction(boolean pEtat)
	{
		return hGereTransaction( new WDChaine( "*" ), pEtat );
	}

	public static final WDBooleen hSupprimeFichier(WDObjet pMasque, String pChemin, int pFiltre)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[201] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.supprimerFichier( pMasque, pChemin, pFiltre ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hSupprimeFichier(WDObjet pMasque, String pChemin)
	{
		return hSupprimeFichier( pMasque, pChemin, 0 );
	}

	public static final WDBooleen hSupprimeRepertoire(WDObjet pMasque, String pChemin)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[193] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.supprimerRepertoire( pMasque, pChemin ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDChaine hDateEnreg(WDObjet pNomFichier, long pNumeroEnregistrement)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[96] ,true,true);

		try
		{
			return new WDChaine(
					WDHF_Manager.dateEnreg( pNomFichier, pNumeroEnregistrement ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDChaine hDateEnreg(WDObjet pNomFichier)
	{
		return hDateEnreg( pNomFichier, 0L );
	}

	public static final WDChaine hDateEnreg()
	{
		return hDateEnreg( null, 0L );
	}

	public static final WDEntier4 HEtat(WDObjet pFichier, long pNumeroEnregistrement)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[102] ,true,true);
		try
		{
			return new WDEntier4(WDHF_Manager.etatEnreg( pFichier, pNumeroEnregistrement ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDEntier4 HEtat(WDObjet pFichier)
	{
		return HEtat( pFichier, 0L );
	}

	public static final WDEntier4 HEtat()
	{
		return HEtat( null, 0L );
	}

	public static final WDBooleen hBloqueFichier(WDObjet pFichier, int pMode)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[170] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.bloquerFichier( pFichier, pMode ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * A numeric argument is taken as the lock mode with no file, passed as null. Any other value
	 * is the file, locked with mode 16.
	 */
	public static final WDBooleen hBloqueFichier(WDObjet pFichier)
	{
		if( pFichier.isNumerique() )
			return hBloqueFichier( null, pFichier.getInt() );
		else
			return hBloqueFichier( pFichier, 16 );
	}

	public static final WDBooleen hBloqueFichier()
	{
		return hBloqueFichier( null, 16 );
	}

	public static final WDBooleen hDebloqueFichier(WDObjet pFichier)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[47] ,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.debloquerFichier( pFichier ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hDebloqueFichier()
	{
		return hDebloqueFichier( null );
	}

	public final static WDBooleen hDeclareExterne(String pNom, WDObjet pRequete, String pDefinitionSortie)
	{
		WDContexte	contexte	= ContexteManager.ouvrir( encodedStrings[121]	,true,true);
		try
		{
			return new WDBooleen(WDHF_Manager.declarerExterne( pNom, pRequete, pDefinitionSortie ));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Without an output definition a null definition is forwarded.
	 */
	public static final WDBooleen hDeclareExterne(String pNom, WDObjet pRequete)
	{
		return hDeclareExterne( pNom, pRequete, null );
	}

	/**
	 * All four arguments are passed through unchanged. There are no shorter overloads with
	 * defaults for this function.
	 */
	public static WDBooleen hReindexe( WDObjet pFichier, int pLiaison, WDObjet pNewNameFichier, int pMaxRessourceIndexation )
	{
		WDContexte contexte = ContexteManager.ouvrir( encodedStrings[19] ,true,true );
		try
		{
			return new WDBooleen( WDHF_Manager.reindexer( pFichier, pLiaison, pNewNameFichier, pMaxRessourceIndexation ) );
		}
		finally
		{
			contexte.liberer();
		}
	}

}
