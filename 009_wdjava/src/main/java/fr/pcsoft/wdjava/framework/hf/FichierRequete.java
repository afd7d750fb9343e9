package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.JniException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.b.PageSlotParser;
import fr.pcsoft.wdjava.framework.hf.rmi.WDRubriqueDescriptionEtendu;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FichierRequete extends FichierHyperFile
{

	// Marqueur des rubriques calculées et des chaînes retirées de la requête
	private static final String MARQUEUR;

	// Modes d'exécution d'une requête
	private static final int MODE_SIMPLE		= 1;
	private static final int MODE_CONNEXION	= 2;
	private static final int MODE_FICHIER		= 3;
	private static final int MODE_HF				= 4;

	private static Matcher matcherErreur;

	/**
	 * Instancie un objet pour utiliser une requête PC SOFT.
	 * 
	 * @param pNomFichier
	 *           nom du fichier.
	 */
	public FichierRequete( String pNomFichier )
	{
		super( pNomFichier );
		nom = pNomFichier;
		executee = false;
	}

	/**
	 * Définit la requête.
	 * 
	 * @param pRequetePCSoft
	 *           requête exécutée.
	 */
	public void setRequete( String pRequetePCSoft )
	{
		requeteOriginale = pRequetePCSoft;
		// Traité les paramètres de la requête
		String[] params = PageSlotParser.parseSlots( pRequetePCSoft );
		if( params != null && params.length > 0 )
		{
			parametres = new LinkedHashMap();
			for( int i = 0; i < params.length; i++ )
			{
				Relation rel = new Relation( params[i] );
				parametres.put( WDAPIChaine.supprimerAccent_fast( params[i].toLowerCase() ), rel );
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setNomPhysique( String pNomPhysique )
	{
		// on ne fait rien ici il n'ya pas de nom physique avec les requêtes
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String computeNomPhysique()
	{
		return FontUtils.toIdentifier( getName() );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getNomPhysique()
	{
		return new WDChaine( super.computeNomPhysique() );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void viderEtat()
	{

		connexionName = "";
		defaultConnexion = null;

		Column r = null;
		for( Iterator i = rubriques.values().iterator(); i.hasNext(); )
		{
			r = (Column)i.next();
			r.liberer();
		}

		rubriques.clear();
		rubriqueCle = null;

		compteurModifs = 0;
		etatSauve = false;
		debut = false;
		fin = true;

		valeursInitiales = null;
		valeurs = null;
		valeursSauvees = null;
		filtre = null;

		rubriqueCourante = null;
		rubriqueDefaut = null;

		nullSupporteForce = null;
		etat = 0;

		// Requêtes
		nullSupporte = false;
		ouvert = false;
		modifie = false;
		requeteCourante = null;
		requeteSansChaines = null;
		executee = false;
		hasOrderBy = false;
		marqueurVariables = "";
		premierFichier = null;
		enSousRequete = false;
		fichiers.clear();
		champsSupplementaires.clear();
		champsRequete.clear();

		// infos enregistrement
		if( recordInfos != null )
		{
			recordInfos.clear();
			recordInfos = null;
		}

	}

	// -----------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}<br>
	 * surcharger afin de tenir compte des paramétres de la requête
	 */
	@Override
	public WDDataAccess getRubriqueSansCasseNiAccent( String pNomRubrique )
	{
		// On commence par chercher une rubrique de la requête
		Column rubrique = getRubriqueExacte( pNomRubrique );
		if( rubrique == null )
		{
			// Si la rubrique n'est pas trouvée on regarde dans la liste des paramétres
			Relation rel = getRelation( pNomRubrique );
			if( rel == null )
			{
				WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( strings[10],
																	pNomRubrique,
																	getName() ) );
			}
			return rel;
		}
		return rubrique;
	}

	/**
	 * retourne une relation se trouvant dans la liste des paramètres
	 * 
	 * @param pNomParam
	 * @return
	 */
	public Relation getRelation( String pNomParam )
	{
		if( parametres != null && parametres.size() > 0 )
		{
			return (Relation)parametres.get( pNomParam );
		}
		return null;
	}

	/**
	 * retourne une relation se trouvant dans la liste des paramètres, le nom étant normalisé (minuscules, sans accent)
	 * 
	 * @param pNomParam
	 * @return
	 */
	public Relation getRelationAlt( String pNomParam )
	{
		if( parametres != null && parametres.size() > 0 )
		{
			String nomParam = WDAPIChaine.supprimerAccent_fast( pNomParam.toLowerCase() );
			return (Relation)parametres.get( nomParam );
		}
		return null;
	}

	/**
	 * {@inheritDoc}<br>
	 * surcharger afin de tenir compte des paramétres de la requête
	 */
	@Override
	public WDObjet getElement( String pNomEl )
	{
		Column rubrique = getRubriqueParDefaut( pNomEl );
		if( rubrique != null )
		{
			return rubrique;
		}
		// On regarde dans la liste des paramétres
		Relation rel = getRelationAlt( pNomEl );
		if( rel != null )
		{
			return rel;
		}
		WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( strings[10],
															pNomEl,
															getName() ) );
		return null;
	}

	@Override
	public LinkedHashMap getParametres()
	{
		return parametres;
	}

	/**
	 * Réinitialise les paramètres en recréant chaque relation à partir de son nom.
	 */
	private final void resetParametres()
	{
		if( parametres != null )
		{
			for( Iterator i = parametres.keySet().iterator(); i.hasNext(); )
			{
				String nom = i.next().toString();
				Relation rel = (Relation)parametres.get( nom );
				parametres.put( nom, new Relation( rel.getNom() ) );
			}
		}
	}

	/**
	 * Renvoie vrai si au moins un des fichiers de la requête supporte le NULL.
	 */
	@Override
	public WDBooleen getNullSupporte()
	{
		for( Iterator i = fichiers.values().iterator(); i.hasNext(); )
		{
			FichierHyperFile fichier = (FichierHyperFile)i.next();

			if( fichier.getNullSupporte().getBoolean() )
			{
				return new WDBooleen( true );
			}
		}
		return new WDBooleen( false );
	}

	// ===================================================================================
	// Constantes locales
	private static String[] strings;

	static
	{
		String[] ss = new String [37];
		MARQUEUR = xorDecodeChars( xorCharsFromString( "" ) );
		ss[0] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[1] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[2] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[3] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[4] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[5] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[6] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[7] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[8] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[9] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[10] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[11] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[12] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[13] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[14] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[15] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[16] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[17] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[18] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[19] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[20] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[21] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[22] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[23] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[24] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[25] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[26] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[27] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[28] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[29] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[30] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[31] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[32] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[33] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[34] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[35] = xorDecodeChars( xorCharsFromString( "" ) );
		ss[36] = xorDecodeChars( xorCharsFromString( "" ) );
		strings = ss;
	}

	private String requeteOriginale;

	private String requeteCourante;

	private String requeteSansChaines;

	private boolean executee = false;

	// fichiers de la requête indexés par leur nom ou leur alias en minuscules
	private LinkedHashMap fichiers = new LinkedHashMap();

	private boolean hasOrderBy = false;

	// Marqueur utilisé pour insérer les champs liés à la clause order by
	private String marqueurVariables = "";

	// indique si la requête est utilisée en sous requête. Si c'est le cas les champs de la clause ORDER BY sont ajoutés à la requête
	private boolean enSousRequete = false;

	// liste des champs supplémentaires à ajouter à la requête du fait de la clause ORDER BY
	private ArrayList champsSupplementaires = new ArrayList();

	// liste des rubriques présentes dans la requête
	private ArrayList champsRequete = new ArrayList();

	// Les paramètres de la requêtes
	private LinkedHashMap parametres = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isRequete()
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean ouvrir( String modeOuverture, int pModeExecution )
	{
		if( !ouvert )
		{
			Column rubrique = null;
			for( Iterator i = rubriques.values().iterator(); i.hasNext(); )
			{
				rubrique = (Column)i.next();
				if( rubrique.isInterdite() )
				{
					WDAPIJava.throwError( WDMSG.getMessageWithTwoArgs( strings[26],
																		rubrique.getNom(),
																		getName() ) );
				}
			}
		}
		ouvert = true;
		return ouvert;
	}

	/**
	 * Déclare la mémoire associé au fichier. Cette opération libère si besoin les allocations mémoires réalisées par la précédente déclaration. Le fichier doit être fermé
	 * 
	 * @return le résultat de l'opération (false en cas d'erreur).
	 */
	@Override
	public boolean annulerDeclaration()
	{
		resetParametres();
		viderEtat();
		return true;
	}

	// -----------------------------------------------------------------------------------

	// ===================================================================================
	// Propriétés
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IWDHF_RMI getRMI()
	{
		if( rmi == null )
		{
			rmi = ConnexionManager.getInstance().getRMI();
			try
			{
				if( rmi.isDistant() )
				{
					etat = 2;
				}
				else
				{
					etat = 1;
				}
			}
			catch( RemoteException e )
			{
				WDAPIJava.throwError( strings[27] );
			}
		}
		return rmi;
	}

	/**
	 * Instancie un fichier à partir d'un fichier existant.
	 * 
	 * @param pNomFichier
	 *           le Nom du futur fichier
	 * @return le fichier.
	 */
	@Override
	protected FichierHyperFile copierAvec( String pNomFichier )
	{
		FichierRequete newFichier = new FichierRequete( pNomFichier );
		newFichier.setAlias( defaultConnexion );
		newFichier.setNullSupporte( nullSupporte );
		newFichier.setRequete( requeteOriginale );
		return newFichier;
	}

	// ===================================================================================
	/**
	 * Exécute la requête
	 * 
	 * @param nomConnexion
	 * @param pEtat
	 * @throws WDException
	 */
	public boolean executer( String nomConnexion, int pEtat, WDObjet[] pValeursParametres ) throws WDException
	{
		requeteCourante = requeteOriginale;

		// remplacement des paramètres par leurs valeurs
		affecterParametres( pValeursParametres );
		matcherErreur = getPatternErreur().matcher( requeteCourante );
		if( matcherErreur.find() )
		{
			throw new WDException( WDMSG.getFormattedMessage( strings[28] ) );
		}

		requeteSansChaines = getRequeteSansChaines();

		int typeRequete = getTypeRequete();
		if( !nomConnexion.equals( "" ) )
		{
			// on initialise la valeur de la connexion
			// elle servira à aiguiller l'exécution
			initConnexion( nomConnexion );
		}

		if( typeRequete == MODE_SIMPLE )
		{
			return executerConnexion( requeteCourante, pEtat, pValeursParametres );
		}

		boolean connexionVide = nomConnexion.equals( "" );
		if( connexionVide )
		{
			FichierHyperFile f = getFichierParType( typeRequete );
			if( f != null )
			{
				nomConnexion = f.getConnexion().getString();
			}
		}
		initConnexion( nomConnexion );
		WDHF_Connexion connexion = acquerirConnexion( "", true, false );

		if( isConnecte() )
		{
			// EXÉCUTION D'UNE REQUÊTE HFSQL
			boolean res = false;
			try
			{
				long idConnexionHF = 0;
				if( !connexionVide )
				{
					idConnexionHF = connexion.getIdConnexionHF();
				}
				res = getRMI().HExecuteRequeteSQL( getIdFichierAuto(),
													idConnexionHF,
													pEtat,
													requeteCourante );
			}
			catch( RemoteException e )
			{
				WDAPISQL.erreurRMI( WDAPIHF.getDerniereFonctionHF(), e );
			}
			catch( JniException e )
			{
				WDAPISQL.erreurJNI( e );
			}

			if( !res )
			{
				WDAPIHF.traiterErreurHyperFile( getRMI() );
			}
			resetParametres();
			return res;
		}

		// EXÉCUTION D'UNE REQUÊTE EN UTILISANT LES DRIVERS EXTERNES

		if( pEtat != 0 )
		{
			WDAPIJava.throwError( new StringBuffer().append( WDMSG.getMessageWithOneArg( strings[12],
																						WDMSG.getMessage( strings[29] ) ) )
					.append( "\n" ).append( WDMSG.getFormattedMessage( strings[15] ) )
					.toString() );
		}

		if( !connexion.getDBAccess().executerRequete( requeteCourante, false ) )
		{
			traiterErreurConnexion( connexion, getName() );
			return false;
		}

		setDebut( false );
		setFin( true );

		resetParametres();
		return true;
	}

	/**
	 * execution de la requête en utilisant la méthode ExecuterConnexion
	 * 
	 * @param requeteCourante
	 * @param pEtat
	 * @return
	 */
	private boolean executerConnexion( String requeteCourante, int pEtat, WDObjet[] pValeursParametres )
	{
		parserFichiers( requeteCourante );

		boolean connexionVide = connexionName.equals( "" );
		if( connexionVide )
		{
			// on exécute la première connexion
			initConnexion( ( (FichierHyperFile)fichiers.values().iterator().next() ).getConnexion().getString() );
		}

		if( isConnecte() )
		{
			long idConnexionHF = 0;
			if( !connexionVide )
			{
				idConnexionHF = acquerirConnexion( "", true, false ).getIdConnexionHF();
			}
			return executerHF( idConnexionHF, pEtat, pValeursParametres );
		}

		// dans le cas ou les fichiers passés appartiennent à une connexion driver externe exécution de la requête ici
		WDHF_Connexion connexion = acquerirConnexion( "", true, false );

		// EXÉCUTION D'UNE REQUÊTE EN UTILISANT LES DRIVERS EXTERNES
		if( pEtat != 0 )
		{
			throw new WDException( WDMSG.getFormattedMessage( strings[15] ) );
		}

		// parse la liste des rubriques
		parserRubriques( requeteCourante );
		parserTri( requeteCourante );

		boolean ok = connexion.getDBAccess().executerRequete( this.requeteCourante, false );
		resetParametres();
		if( !ok )
		{
			// Erreur
			traiterErreurConnexion( connexion, getName() );
			executee = false;
			return false;
		}

		setDebut( false );
		setFin( true );

		// analyse des rubriques
		if( ConnexionManager.getInstance().getDefinition( getName() ) != null )
		{
			analyserRubriques();
		}
		executee = true;
		return true;
	}

	public boolean executerHF( long idConnexion, int pEtat, WDObjet[] pValeursParametres )
	{
		try
		{
			idFichier = getRMI().getIdFichierHF( getName() );
			if( idFichier == -1L )
			{
				return false;
			}

			boolean res = false;
			try
			{
				res = getRMI().HExecuteRequeteSQL( getIdFichierAuto(),
													idConnexion,
													pEtat,
													requeteCourante );
			}
			catch( RemoteException e )
			{
				WDAPISQL.erreurRMI( WDAPIHF.getDerniereFonctionHF(), e );
			}
			catch( JniException e )
			{
				WDAPISQL.erreurJNI( e );
			}

			if( !res )
			{
				WDAPIHF.traiterErreurHyperFile( getRMI() );
			}
			else
			{

				if( ConnexionManager.getInstance().getDefinition( getName() ) != null )
				{
					// on efface les rubriques de la requête si besoin
					rubriques.clear();
				}

				// analyse des rubriques distance
				WDRubriqueDescriptionEtendu[] rsm = getRMI().getDescriptionRequete( idFichier );
				for( int i = 0; i < rsm.length; i++ )
				{
					WDRubriqueDescriptionEtendu rubriqueDescriptionEx = rsm[i];

					String nomFichier = rubriqueDescriptionEx.getNomFichier();
					String nomRubrique = rubriqueDescriptionEx.getNomRubrique();

					// on regarde si la donnée correspond à une rubrique existante
					FichierHyperFile fichierTmp = ConnexionManager.getInstance().getFichier( nomFichier );
					Column ctmp = null;
					if( fichierTmp != null )
					{
						if( ( ctmp = fichierTmp.getRubriqueNormalisee( nomRubrique ) ) != null )
						{
							ctmp = ctmp.copier();
							ctmp.setNomFichier( fichierTmp.getName() );
							ajouterRubrique( ctmp );
							continue;
						}

					}

					// on construit la rubrique à la volée
					Column r = new Column( nomRubrique, rubriqueDescriptionEx.getType() );

					ajouterRubrique( r );
				}

				parserTri( this.requeteCourante );
			}

			executee = res;
			resetParametres();
			return res;
		}
		catch( RemoteException e )
		{
			WDAPISQL.erreurRMI( WDAPIHF.getDerniereFonctionHF(), e );
			return false;
		}
		catch( JniException e )
		{
			WDAPISQL.erreurJNI( e );
			return false;
		}
	}

	/**
	 * Renvoie le nom à utiliser pour une rubrique : la requête courante placée entre parenthèses en tant que sous requête, suivie du nom physique de la requête.
	 * 
	 * @param r
	 * @return
	 */
	@Override
	public String getNomPourRubrique( Column r, boolean rubriqueSQL )
	{
		enSousRequete = true;
		String s = remplacerMarqueur( requeteCourante, true, true );
		return '(' + s + strings[0] + computeNomPhysique();
	}

	/**
	 * remplace le marqueur par le contenu des champs ou le supprime si demandé La liste des champs obtenue est utilisée pour la requête
	 * 
	 * @param request
	 *           requête dans laquelle le marqueur est recherché
	 * @param remove
	 *           vrai si on supprime le marqueur
	 * @param addASNomColonne
	 *           transmis lors de la construction du nom des champs ajoutés
	 * @return
	 */
	private String remplacerMarqueur( String request, boolean remove, boolean addASNomColonne )
	{
		int indexChamp = request.indexOf( marqueurVariables );
		if( indexChamp < 0 )
		{
			return request;
		}
		if( remove )
		{
			// on supprime le marqueur
			return request.substring( 0, indexChamp ) + request.substring( indexChamp
																			+ marqueurVariables.length() );
		}

		if( champsSupplementaires.size() > 0 )
		{
			// on ajoute les rubriques présentes dans la clause ORDER BY non présentes
			StringBuffer champsASQL = new StringBuffer( marqueurVariables );
			for( Iterator iterator = champsSupplementaires.iterator(); iterator.hasNext(); )
			{
				Column col = (Column)iterator.next();
				champsASQL.append( ',' ).append( col.getExpressionSQL( addASNomColonne ) );
			}

			return request.substring( 0, indexChamp ) + champsASQL.toString()
					+ request.substring( indexChamp + marqueurVariables.length() );
		}

		return request;
	}

	/**
	 * renvoie le nom physique de l'unique fichier de la requête, utilisé pour les lectures
	 */
	@Override
	public String getNomPourLecture()
	{
		if( fichiers.size() == 0 || fichiers.size() > 1 )
		{
			WDAPIJava.throwError( WDMSG.getFormattedMessage( strings[34] ) );
		}
		return ( (FichierHyperFile)fichiers.values().iterator().next() ).computeNomPhysique();
	}

	/**
	 * renvoie le nom utilisé pour les écritures, identique à celui utilisé pour les lectures
	 */
	@Override
	public String getNomPourEcriture()
	{
		return getNomPourLecture();
	}

	/**
	 * Construit la liste des rubriques en vue d'insérer des paramètres dans la requête pour pourvoir ajouter les rubriques de la clause ORDER BY
	 */
	@Override
	public String buildListeRubriques( Object[] rubList, boolean cloture )
	{
		if( hasOrderBy )
		{
			if( enSousRequete )
			{
				enSousRequete = false;
				return super.buildListeRubriques( rubList, cloture );
			}
			return "";
		}
		return super.buildListeRubriques( rubList, cloture );
	}

	@Override
	public Object[] getRubriquesAssociees( Column pRubOrdreRef )
	{
		if( hasOrderBy && !enSousRequete )
		{
			// si order by hors sous requête on renvoie tout
			return champsRequete.toArray();
		}
		return super.getRubriquesAssociees( pRubOrdreRef );
	}

	@Override
	public Column getRubriqueDefaut()
	{
		verifierExecutee();
		if( rubriqueDefaut != null )
		{
			return rubriqueDefaut;
		}

		if( rubriques.size() == 0 )
		{
			WDAPIJava.throwError( new StringBuffer().append( WDMSG.getMessageWithOneArg( strings[12],
																							WDAPIHF.getDerniereFonctionHF() ) )
					.append( "\n" )
					.append( WDMSG.getMessageWithOneArg( strings[36],
															getName() ) )
					.toString() );
		}

		Column r = premierFichier;

		if( r == null )
		{
			Column defaut = null;
			for( Iterator i = rubriques.values().iterator(); i.hasNext(); )
			{
				defaut = (Column)i.next();
				if( r == null )
				{
					r = defaut;
				}
				else
				{
					if( defaut.getPriorite() > r.getPriorite() )
					{

						r = defaut;
					}
				}
			}
		}
		rubriqueDefaut = r;
		return rubriqueDefaut;
	}

	// parsage de la requête pour rechercher les différents paramètres d'analyse de la requête

	/**
	 * récupère la liste des fichiers de la requête
	 * 
	 * @throws WDException
	 */
	private void parserFichiers( String requetePCSoft ) throws WDException
	{
		// suppression des espaces superflues et éventuel retour à la ligne
		String requete = requetePCSoft.trim();

		Matcher m = getPatternFrom().matcher( requete );

		if( !m.find() || m.groupCount() <= 1 )
		{
			throw new WDException( new StringBuffer().append( WDMSG.getMessageWithOneArg( strings[2],
																							getName() ) )
					.append( "\n" )
					.append( WDMSG.getFormattedMessage( strings[22] ) )
					.toString() );
		}

		// on récupère le nom des fichiers
		String[] fichierList = m.group( 1 ).trim().split( "" );

		// récupère seulement le nom des fichiers
		for( int j = 0; j < fichierList.length; j++ )
		{
			final String fichName = fichierList[j];
			String[] fichierInfo = getPatternSeparateur().split( fichName );

			// on met en minuscule le nom du fichier et suppression des espaces superflues
			for( int i = 0; i < fichierInfo.length; i++ )
			{
				String fichierElement = fichierInfo[i];
				if( i > 0 )
				{
					// on coupe l'élément au mot-clé trouvé
					int indexAlias = -1;
					if( ( indexAlias = fichierElement.toUpperCase().indexOf( strings[23] ) ) >= 0 )
					{
						fichierElement = fichierElement.substring( 0, indexAlias );
					}
				}

				fichierElement = fichierElement.trim();
				// on teste si on utilise une notation avec alias
				Matcher mAlias = getPatternRubrique().matcher( fichierElement );
				if( mAlias.find() && ( mAlias.groupCount() >= 5 ) && ( mAlias.group( 4 ) != null ) )
				{
					// on récupère le fichier HF
					FichierHyperFile fichier = ConnexionManager.getInstance().getFichier( fichierElement );

					if( fichier == null )
					{
						throw new WDException( new StringBuffer().append( WDMSG.getMessageWithOneArg( strings[2],
																										getName() ) )
								.append( "\n" )
								.append( WDMSG.getMessageWithOneArg( strings[20],
																		fichierElement ) )
								.toString() );
					}
					// utilise l'alias
					fichiers.put( mAlias.group( 4 ).toLowerCase(), fichier );
				}
				else
				{
					// on récupère le nom normalisé du fichier
					FichierHyperFile fichier = ConnexionManager.getInstance().getFichier( fichierElement );

					if( fichier == null )
					{
						throw new WDException( new StringBuffer().append( WDMSG.getMessageWithOneArg( strings[2],
																										getName() ) )
								.append( "\n" )
								.append( WDMSG.getMessageWithOneArg( strings[20],
																		fichierElement ) )
								.toString() );
					}
					fichiers.put( fichierElement.toLowerCase(), fichier );
				}
			}
		}
	}

	/**
	 * parse la liste des rubriques
	 * 
	 * @param pChaineRequete
	 */
	private void parserRubriques( String pChaineRequete ) throws WDException
	{
		// suppression des espaces superflues et éventuel retour à la ligne
		String requete = pChaineRequete.trim();

		// rechercher les rubriques dans la requête
		Matcher m = getPatternParametres().matcher( requete );

		if( !m.find() || m.groupCount() <= 4 )
		{
			throw new WDException( new StringBuffer().append( WDMSG.getMessageWithOneArg( strings[2],
																							getName() ) )
					.append( "\n" )
					.append( WDMSG.getFormattedMessage( strings[3] ) )
					.toString() );
		}

		// Les rubriques sont dans le groupe 4
		Object[] rubriqueList = separerParametres( m.group( 4 ).trim() );
		Matcher mRubrique = null;
		Matcher mRubriqueFichier = null;
		int nbRubCalculees = 1;

		for( int j = 0; j < rubriqueList.length; j++ )
		{
			Object param = null;
			String aliasRubrique = "";
			String nomRubrique = rubriqueList[j].toString().trim();

			// on regarde si on utilise une rubrique à laquelle est associé un alias
			mRubrique = getPatternRubrique().matcher( nomRubrique );
			if( mRubrique.find() && ( mRubrique.groupCount() >= 5 ) && ( mRubrique.group( 4 ) != null ) )
			{
				nomRubrique = mRubrique.group( 1 ).trim();
				aliasRubrique = mRubrique.group( 4 ).trim();
			}

			mRubriqueFichier = getPatternChamp().matcher( nomRubrique );

			if( estNumerique( nomRubrique ) )
			{
				// on a une rubrique calculée numérique
				param = MARQUEUR;
			}
			else if( mRubriqueFichier.find() & ( mRubriqueFichier.groupCount() >= 4 ) && ( mRubriqueFichier.group( 3 ) != null ) )
			{
				// ex : La requête contient un nom de fichier avec rubrique associée => on initialise en fonction
				String nomFichier = mRubriqueFichier.group( 1 ).trim();
				nomRubrique = mRubriqueFichier.group( 3 ).trim();

				// si le fichier est correct on prend en compte la rubrique
				if( fichiers.keySet().contains( nomFichier.toLowerCase() ) )
				{
					FichierHyperFile fichierTmp = (FichierHyperFile)fichiers.get( nomFichier.toLowerCase() );
					param = fichierTmp.getRubriqueNormalisee( nomRubrique );
					if( param != null )
					{
						param = ((Column)param).copier();
						((Column)param).setNomFichier( fichierTmp.getName() );
					}
				}
				else
				{ // on initialise une rubrique calculée car le fichier est invalide
					param = MARQUEUR;
				}
			}
			else
			{
				// ex nommé seul : on parse la liste des fichiers afin de le trouver

				int nbFichier = fichiers.size();
				int jj = 0;
				FichierHyperFile fichierTmp = null;
				for( Iterator iterfichier = fichiers.values().iterator(); iterfichier.hasNext(); jj++ )
				{
					fichierTmp = (FichierHyperFile)iterfichier.next();

					if( nomRubrique.equals( "" ) )
					{
						// on copie toutes les rubriques du fichiers en prenant garde de conserver l'ordre des
						// rubriques
						Iterator iterRubrique = fichierTmp.getRubriques().values().iterator();
						while( iterRubrique.hasNext() )
						{
							Column r = (Column)iterRubrique.next();
							r = r.copier();
							r.setNomFichier( fichierTmp.getName() );
							ajouterRubrique( r );
						}

					}
					else if( fichierTmp.getRubriqueNormalisee( nomRubrique ) != null )
					{
						param = fichierTmp.getRubriqueNormalisee( nomRubrique );
						param = (Column)( (Column)param ).copier();
						( (Column)param ).setNomFichier( fichierTmp.getName() );
						break;
					}
				}

				if( jj == nbFichier )
				{
					if( nomRubrique.equals( "" ) )
					{
						continue;
					}
					else
					{
						// aucun fichier trouvé on initialise la rubrique pour ajouter son alias si besoin
						param = MARQUEUR;
					}
				}
			}

			if( ( param != null ) && param.equals( MARQUEUR ) )
			{
				// la rubrique n'est pas reconnue affection du nom de la rubrique si besoin
				if( !aliasRubrique.equals( "" ) )
				{
					Column r = new Column( aliasRubrique, getTypeParametre( nomRubrique ) );
					// gestion des alias de la requête
					ajouterRubrique( r );
				}
				else
				{
					rubriques.put( new StringBuffer().append( strings[4] ).append( nbRubCalculees )
							.toString(),
									new Column( nomRubrique, getTypeParametre( new StringBuffer().append( strings[4] ).append( nbRubCalculees )
											.toString() ) ) );
					nbRubCalculees++;
				}
			}
			else if( param instanceof Column )
			{
				if( !aliasRubrique.equals( "" ) )
				{
					( (Column)param ).setNom( aliasRubrique );
					( (Column)param ).setNomOrigine( nomRubrique );
					// gestion des alias de la requête
					ajouterRubrique( (Column)param );
				}
				else
				{
					( (Column)param ).setNom( nomRubrique );
					( (Column)param ).setNomOrigine( nomRubrique );
					ajouterRubrique( (Column)param );
				}
			}

		}
	}

	private boolean estNumerique( String nomRubrique )
	{
		try
		{
			Double.parseDouble( nomRubrique );
		}
		catch( NumberFormatException nfe )
		{
			return false;
		}
		return true;
	}

	private int getTypeParametre( String nomRubrique )
	{
		if( getPatternNombre().matcher( nomRubrique.trim() ).find() )
		{
			return 100;
		}

		return 2;
	}

	// découpe la liste sur les virgules situées hors parenthèses
	private Object[] separerParametres( String pParamListe )
	{
		int nbPar = 0;
		int nbParametres = 0;
		List rubriqueList = new ArrayList();
		StringBuffer stb = new StringBuffer();
		for( int i = 0; i < pParamListe.length(); i++ )
		{
			char c = pParamListe.charAt( i );
			switch( c )
			{
				case ',':
					if( nbPar == 0 )
					{
						rubriqueList.add( stb.toString() );
						stb = new StringBuffer();
						nbParametres++;
					}
					else
					{
						stb.append( c );
					}
					break;

				case '(':
					nbPar++;
					stb.append( c );
					break;
				case ')':
					nbPar--;
					stb.append( c );
					break;
				default:
					stb.append( c );
					break;
			}
		}
		if( !stb.toString().equals( "" ) )
		{
			rubriqueList.add( stb.toString() );
		}

		return rubriqueList.toArray();
	}

	/**
	 * Analyse la clause de tri de la requête
	 * 
	 * @param pChaineRequete
	 */
	private Column parserTri( String pChaineRequete ) throws WDException
	{
		String requete = pChaineRequete;
		List listeRubriquesOrderBy = new ArrayList();

		// rechercher si on trouve un order by
		Matcher m = getPatternOrder().matcher( requete );
		// requete contient un order by
		if( m.find() && ( m.groupCount() > 1 ) )
		{
			hasOrderBy = true;

			// on récupère la liste des champs présents dans la clause ORDER BY
			String listeRubriques = m.group( 1 );
			marqueurVariables = new StringBuffer().append( strings[17] ).append( listeRubriques )
					.toString();

			String[] rubriqueList = listeRubriques.trim().split( "" );

			for( int i = 0; i < rubriqueList.length; i++ )
			{
				String rubriqueOrderBy = rubriqueList[i];
				// on regarde si le nom de la rubrique utilisée pour l'order by est précédée d'un nom de
				// fichier
				Matcher mRubriqueFichier = getPatternChamp().matcher( rubriqueOrderBy );

				if( mRubriqueFichier.find() && ( mRubriqueFichier.groupCount() >= 4 ) )
				{
					// ex : La requête contient un nom de fichier avec rubrique associée => on initialise en
					// fonction
					String nomRubrique = mRubriqueFichier.group( 1 ).trim();

					if( mRubriqueFichier.group( 3 ) != null )
					{
						nomRubrique = mRubriqueFichier.group( 3 ).trim();
					}

					int indexEspace = -1;
					String ordre = "";
					if( ( indexEspace = nomRubrique.indexOf( ' ' ) ) > 0 )
					{
						// on sépare le suffixe de tri du nom de la rubrique
						ordre = nomRubrique.substring( indexEspace ).trim();
						nomRubrique = nomRubrique.substring( 0, indexEspace );
					}

					// utilisation de la méthode de normalisation afin de rechercher la rubrique
					Column rubriqueFichierTrouvee = getRubriqueNormalisee( nomRubrique );

					if( rubriqueFichierTrouvee != null )
					{
						if( ordre.equalsIgnoreCase( strings[16] ) )
						{
							rubriqueFichierTrouvee.setOrdreTri( false );
						}
						if( premierFichier == null )
						{
							premierFichier = rubriqueFichierTrouvee;
						}
						listeRubriquesOrderBy.add( rubriqueFichierTrouvee.getNom() );
						champsRequete.add( rubriqueFichierTrouvee );
					}
				}
			}

			// maintenant on recherche la liste des champs retournés par la requête et non utilisés dans la
			// clause ORDER BY
			if( premierFichier != null )
			{
				Object[] listeRubriquesFichier = super.getRubriquesAssociees( premierFichier );
				for( int i = 0; i < listeRubriquesFichier.length; i++ )
				{
					Column r = (Column)listeRubriquesFichier[i];
					if( !listeRubriquesOrderBy.contains( r.getNom() ) )
					{
						// on ajoute la rubrique
						champsSupplementaires.add( r );
						champsRequete.add( r );
					}
				}
			}
		}

		return null;
	}

	/**
	 * @return la requête SQL sans chaine de caractères ceci afin de faciliter le traitement des expressions réglières aucune modification n'est apportées à la chaine passée
	 */
	private String getRequeteSansChaines()
	{
		boolean inChaine = false;
		StringBuffer stb = new StringBuffer();
		for( int i = 0, s = requeteCourante.length(); i < s; i++ )
		{
			char c = requeteCourante.charAt( i );

			if( c == '\'' && i > 0 && requeteCourante.charAt( ( i - 1 ) ) != '\\' )
			{
				if( inChaine )
				{
					// la chaîne est remplacée par le marqueur
					stb.append( MARQUEUR );
					inChaine = false;
				}
				else
				{
					inChaine = true;
				}
			}
			else if( !inChaine )
			{
				stb.append( c );
			}
		}

		return stb.toString();
	}

	/**
	 * Renvoi la première chaine répondant à la demande
	 * 
	 * @param pType
	 * @return le nom du fichier
	 * @throws WDException
	 */
	private FichierHyperFile getFichierParType( int pType ) throws WDException
	{
		String libelle = strings[21];
		switch( pType )
		{
			case MODE_FICHIER:
				libelle = strings[19];
				break;
			case MODE_CONNEXION:
				libelle = strings[18];
				break;
			case MODE_HF:
				libelle = strings[21];
				break;
			default:
				break;
		}

		StringBuffer nomFichier = new StringBuffer();
		char[] termineur = new char [] {};
		int curseurDebut = requeteSansChaines.toUpperCase().indexOf( libelle );
		int taille = requeteSansChaines.length();
		for( int i = curseurDebut + libelle.length(); i < taille; i++ )
		{
			char c = requeteSansChaines.charAt( i );

			int position = Arrays.binarySearch( termineur, c );
			if( position >= 0 )
			{
				if( !nomFichier.equals( "" ) )
				{
					break;
				}
			}
			else
			{
				nomFichier.append( c );
			}
		}

		// on récupère le fichier
		FichierHyperFile fichier = WDAPIHF.chercheFichier( nomFichier.toString(), false );
		if( fichier == null )
		{
			throw new WDException( WDMSG.getMessageWithOneArg( strings[20],
																nomFichier.toString() ) );
		}
		return fichier;
	}

	/**
	 * remplacement des paramètres de la requête par leurs valeurs
	 */
	private void affecterParametres( WDObjet[] valeursParametres )
	{

		if( parametres != null && parametres.size() > 0 )
		{

			int cpt = 0;
			for( Iterator i = parametres.values().iterator(); i.hasNext(); )
			{
				Relation rub = (Relation)i.next();
				String r = null;
				WDObjet valeur = null;
				// on regarde si une valeur est passée en paramètre
				if( valeursParametres != null && cpt < valeursParametres.length && valeursParametres[cpt] != null )
				{
					valeur = valeursParametres[cpt];
				}
				else
				{
					// on regarde si une rubrique est associée au paramètre dans l'éditeur
					if( !rub.isLiee() )
					{
						cpt++;
						continue;
					}
					valeur = rub.getValeur();
				}

				String nomRubrique = rub.getNom();
				String c = valeur.getString().replace( "'", "''" );
				String chaineRequete = new StringBuffer().append( "" ).append( nomRubrique )
						.append( "" ).append( cpt ).append( "" ).toString();
				String chaine = new StringBuffer().append( strings[6] ).append( nomRubrique )
						.append( "" ).append( cpt ).append( strings[7] ).toString();
				if( requeteCourante.indexOf( chaine ) >= 0 )
				{
					c = new StringBuffer().append( strings[8] ).append( c ).append( strings[9] ).toString();
					r = chaine;
				}
				else if( requeteCourante.indexOf( new StringBuffer().append( strings[6] ).append( nomRubrique )
						.append( "" ).append( cpt ).append( "" )
						.toString() ) >= 0 )
				{
					c = new StringBuffer().append( strings[8] ).append( c ).append( "" )
							.toString();
					r = new StringBuffer().append( strings[6] ).append( nomRubrique ).append( "" )
							.append( cpt ).append( "" ).toString();
				}
				else if( requeteCourante.indexOf( new StringBuffer().append( "" ).append( nomRubrique )
						.append( "" ).append( cpt ).append( strings[7] )
						.toString() ) >= 0 )
				{
					c = new StringBuffer().append( "" ).append( c ).append( strings[9] ).toString();
					r = new StringBuffer().append( "" ).append( nomRubrique ).append( "" )
							.append( cpt ).append( strings[7] ).toString();

				}
				else
				{
					r = chaineRequete;

					if( !valeur.isNumerique() )
					{
						// valeur non numérique
						c = new StringBuffer().append( "" ).append( c ).append( "" )
								.toString();
					}
				}

				// mise à la valeurs
				requeteCourante = WDAPIJava.replaceAll( requeteCourante, r, c );

				cpt++;
			}
		}
	}

	/**
	 * Renvoi le type de la requête
	 */
	private int getTypeRequete()
	{
		int res = MODE_SIMPLE;
		String t = requeteCourante.trim().toUpperCase();
		if( t.startsWith( strings[31] ) )
		{
			res = MODE_SIMPLE;
		}
		if( t.startsWith( strings[32] ) )
		{
			res = MODE_FICHIER;
		}
		if( t.startsWith( strings[33] ) )
		{
			res = MODE_HF;
		}
		if( t.startsWith( strings[18] ) )
		{
			res = MODE_CONNEXION;
		}
		return res;
	}

	public final boolean isExecutee()
	{
		return executee;
	}

	public void verifierExecutee()
	{
		if( !executee )
		{
			WDAPIJava.throwError( new StringBuffer().append( WDMSG.getMessageWithOneArg( strings[12],
																							WDAPIHF.getDerniereFonctionHF() ) )
					.append( "\n" )
					.append( WDMSG.getMessageWithOneArg( strings[11],
															getName() ) )
					.toString() );
		}
	}

	private static Pattern patternErreur = null;

	private static final Pattern getPatternErreur()
	{
		if( patternErreur == null )
		{
			patternErreur = Pattern.compile( strings[30], Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
		}
		return patternErreur;
	}

	private static Pattern patternFrom = null;

	private static final Pattern getPatternFrom()
	{
		if( patternFrom == null )
		{
			patternFrom = Pattern.compile( strings[14], Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
		}
		return patternFrom;
	}

	private static Pattern patternParametres = null;

	private static final Pattern getPatternParametres()
	{
		if( patternParametres == null )
		{
			patternParametres = Pattern.compile( strings[1], Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
		}
		return patternParametres;
	}

	private static Pattern patternOrder = null;

	private static final Pattern getPatternOrder()
	{
		if( patternOrder == null )
		{
			patternOrder = Pattern.compile( strings[35], Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
		}
		return patternOrder;
	}

	private static Pattern patternSeparateur = null;

	private static final Pattern getPatternSeparateur()
	{
		if( patternSeparateur == null )
		{
			patternSeparateur = Pattern.compile( strings[5], Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
		}
		return patternSeparateur;
	}

	private static Pattern patternRubrique = null;

	private static final Pattern getPatternRubrique()
	{
		if( patternRubrique == null )
		{
			patternRubrique = Pattern.compile( strings[24], Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
		}
		return patternRubrique;
	}

	private static Pattern patternChamp = null;

	private static final Pattern getPatternChamp()
	{
		if( patternChamp == null )
		{
			patternChamp = Pattern.compile( strings[13], Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
		}
		return patternChamp;
	}

	private static Pattern patternNombre = null;

	private static final Pattern getPatternNombre()
	{
		if( patternNombre == null )
		{
			patternNombre = Pattern.compile( strings[25], Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
		}
		return patternNombre;
	}
	// Décodage des chaînes de caractères constantes

	private static char[] xorCharsFromString( String chaine )
	{

		char[] chars = chaine.toCharArray();
		if( chaine.length() < 2 )
		{
			chars[0] = (char)( chars[0] ^ 95 );
		}
		return chars;

	}

	private static String xorDecodeChars( char[] chars )
	{

		for( int i = 0, c = chars.length; i < c; i++ )
		{
			char cur = chars[i];
			int key;
			switch( i % 5 )
			{
				case 0:
					key = 110;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 60;
					break;
				case 3:
					key = 125;
					break;
				default:
					key = 95;
					break;
			}
			chars[i] = (char)( cur ^ key );
		}
		return new String( chars ).intern();

	}

}
