/*
 * Provides the static SQL functions that the rest of the program calls. sqlConnecte opens a
 * SqlConnectionBase, which is a local SqlConnection, a RemoteSqlConnection over an in-process
 * WDHF, or a RemoteSqlConnection reached through RMI, stores it in connexions under its id and
 * makes it the current connection. sqlExec then creates a SqlCursor on the current connection and
 * files it in requetes under its lower-cased name. The fetch, read, navigation, fill and close
 * functions find cursors by that name. Connecting must therefore come before sqlExec, and sqlExec
 * before any use of a cursor name; errors are reported through WDAPIJava.reportError with message
 * keys taken from chainesChiffrees.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.TitreColonne;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.JniException;
import fr.pcsoft.wdjava.framework.exception.RmiException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.HFManager;
import fr.pcsoft.wdjava.framework.hf.HyperFileManager;
import fr.pcsoft.wdjava.framework.hf.parse.ReferenceParser;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe2;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.rmi.Naming;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Holds its state only in static fields, so every caller in the process shares one set of
 * connections, one current connection and one table of query names.
 */
public class WDAPISQL
{
	/**
	 * Open connections keyed by their Integer id. It is created on the first connect, so it is
	 * null until then, and insertion order matters because sqlDeconnecte picks the next current
	 * connection by walking the values in order.
	 */
	private static LinkedHashMap connexions;
	/**
	 * Cursors keyed by lower-cased query name, so "Clients" and "CLIENTS" share one slot. There is
	 * one table for all connections, and it is created lazily by the first sqlExec.
	 */
	private static Hashtable requetes;
	/**
	 * The target of sqlExec, sqlListeTable, sqlTransaction and disconnection; it is null when
	 * nothing is connected. It is changed by sqlConnecte, sqlChangeConnexion and sqlDeconnecte.
	 */
	private static SqlConnectionBase connexionCourante = null;
	
	/**
	 * Base, MesErreur and Erreur are filled only when sqlConnecte catches a WDException.
	 */
	public static WDChaine Base = new WDChaine("");
	/**
	 * Set by sqlInfoGene() to the id of the current connection.
	 */
	public static WDEntier Connexion = new WDEntier(0);
	public static WDChaine Erreur = new WDChaine( decodeString(stringToChars("")) );
	public static WDChaine MesErreur = new WDChaine("");
	public static WDBooleen EnDehors = new WDBooleen(false);
	public static WDEntier EnCours = new WDEntier(0);
	public static WDEntier NbCol = new WDEntier(0);
	public static WDEntier NbLig = new WDEntier(0);
	public static WDBooleen RecupEnCours = new WDBooleen(false);
	/**
	 * Set by sqlInfoGene(String) to the id of the named cursor.
	 */
	public static WDEntier Requete = new WDEntier(0);
	public static TitreColonne TitreCol = new TitreColonne(1,new int[]{ 1},0,19);    
	/**
	 * Query text that sqlExecWDR runs in place of the stored query when the caller supplies fewer
	 * arguments than the query has parameters.
	 */
	static String requeteVide = decodeString(stringToChars(""));

	/**
	 * Decoded once when the class loads; every message key, URL part and parameter marker below is
	 * read from this array by index, so reordering entries changes what every caller gets.
	 */
	private static String[] chainesChiffrees = new String[] {
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars(""))
	};

	/**
	 * Ouverture d'une connexion sur une base SQL
	 */
	public static WDEntier sqlConnecte( String p_server ,String p_login ,String p_mdp ,String p_base
										,String p_profil ,String p_connexion ,String p_serveurRMI )
	{
		// Any WDException raised in the steps below lands in the catch at the end, which records
		// the error and returns 0.
		try
		{
			// Cleared first, so that a failure while building the connection object leaves no
			// current connection from an earlier call.
			connexionCourante = null;
			boolean initRemote = true;

			// A profile equal, ignoring case, to chainesChiffrees[22] selects a local
			// SqlConnection; any other profile goes through WDHF, either in-process or over RMI.
			if( p_profil.compareToIgnoreCase( chainesChiffrees[22] ) == 0)
			{
				if( p_connexion == null || p_connexion.equals("") )
				{
					WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,WDMSG.getMainMessage( chainesChiffrees[23] ))
										   + "\n" + WDMSG.getMessageWithArg(chainesChiffrees[17] ,p_base) );
				}

				connexionCourante = new SqlConnection();
				initRemote = false;
			}
			
			if( initRemote )
			{
				// With no RMI server named, an in-process WDHF is opened; if open() returns false
				// or throws WDException, the method returns 0 before anything is registered.
				if( p_serveurRMI == null || p_serveurRMI.equals("") )
				{
					WDHF hf = new WDHF();
					
					try
					{
						if( !hf.open() )
						{
							return new WDEntier(0);
						}
					}
					catch( WDException e )
					{
						WDAPIJava.reportError( e.getMessage() );
						return new WDEntier(0);
					}
					connexionCourante = new RemoteSqlConnection( hf );
				}
				else
				{
					// The lookup URL is chainesChiffrees[21] followed by the server name, and
					// chainesChiffrees[19] is appended at lookup time.
					String urlRMI = chainesChiffrees[21] +p_serveurRMI+ "";
					IWDServeurRMI serveur = null;
					// Lookup failures are reported and leave serveur null; NoSuchMethodError has
					// its own catch because it is an Error and catch(Exception) would not take it.
					try
					{
						serveur = (IWDServeurRMI)Naming.lookup( urlRMI + chainesChiffrees[19] );
					} 
					catch( NoSuchMethodError e ) 
					{
						WDAPIJava.reportError(
									WDMSG.getMessageWithArg( chainesChiffrees[1] ,WDMSG.getMainMessage( chainesChiffrees[23] ))
									+ "\n" + WDMSG.getMessageWithArg( chainesChiffrees[20] ,urlRMI ) );
					}
					catch( Exception exception ) 
					{
						WDAPIJava.reportError(
									WDMSG.getMessageWithArg( chainesChiffrees[1] ,WDMSG.getMainMessage( chainesChiffrees[23] ))
									+ "\n" + WDMSG.getMessageWithArg( chainesChiffrees[20] ,urlRMI ) );
					}
					if( serveur != null )
					{
						// Obtention de l'objet HF distant
						try
						{
							IWDHF_RMI hf = serveur.getHF();
							connexionCourante = new RemoteSqlConnection( hf );
						} 
						catch( RmiException e ) 
						{
							erreurRMI( WDMSG.getMainMessage( chainesChiffrees[23] ) ,e );
							return (new WDEntier(0));
						} 
						catch( WDException e ) 
						{
							WDAPIJava.reportError( e.getMessage() );
							return (new WDEntier(0));
						}
					}
				}
			}

			if( connexions == null )
			{
				connexions = new LinkedHashMap();
			}

			// The connection is registered before connect() runs. If connect() returns false, the
			// connection therefore stays in connexions and stays current while the caller receives
			// 0.
			connexions.put( connexionCourante.getId() ,connexionCourante );

			// Connexion à la base de données
			if( !connexionCourante.connect( p_server ,p_login ,p_mdp ,p_base ,p_profil ,p_connexion ,p_serveurRMI ) )
			{
				return (new WDEntier(0));
			}

			// This id is what sqlChangeConnexion and sqlColonne(int, ...) expect later.
			return (new WDEntier(connexionCourante.getId().intValue()));
		}
		catch( WDException e )
		{
			MesErreur.setValeur( e.getMessage() );
			Base.setValeur( p_base );
			Erreur.setValeur( chainesChiffrees[18] );
			connexionCourante = null;
		}
		return (new WDEntier(0));
	}

	public static WDEntier sqlConnecte( String p_server ,String p_login ,String p_mdp ,String p_base
										,String p_profil ,String p_connexion )
	{
		// The shorter overloads pass "" for the missing arguments, and an empty RMI server selects
		// the in-process WDHF path.
		return sqlConnecte(p_server, p_login, p_mdp, p_base, p_profil, p_connexion ,"");
	}

	public static WDEntier sqlConnecte( String p_server ,String p_login ,String p_mdp ,String p_base
				,String p_profil )
	{
		return sqlConnecte(p_server, p_login, p_mdp, p_base, p_profil ,"" ,"");
	}

	public static WDEntier sqlConnect( String p_server ,String p_login ,String p_mdp ,String p_base
			,String p_profil ,String p_connexion ,String p_serveurRMI )
	{
		// The English-named functions in this class only delegate to their French counterparts.
		return sqlConnecte(p_server, p_login, p_mdp, p_base, p_profil, p_connexion ,p_serveurRMI  );
	}

	public static WDEntier sqlConnect( String p_server ,String p_login ,String p_mdp ,String p_base
			,String p_profil ,String p_connexion )
	{
		return sqlConnecte(p_server, p_login, p_mdp, p_base, p_profil, p_connexion ,""  );
	}

	public static WDEntier sqlConnect( String p_server ,String p_login ,String p_mdp ,String p_base
			,String p_profil )
	{
		return sqlConnecte(p_server, p_login, p_mdp, p_base, p_profil ,"" ,""  );
	}

	public static void sqlDeconnecte()
	{
		// Does nothing when there is no current connection, or when it is already closed; a closed
		// connection therefore stays in connexions.
		if( connexionCourante == null )
			return;
		
		if( connexionCourante.isClosed() )
			return;

		// The whole cursor table is passed, so that the connection can release its own cursors
		// before it is closed.
		connexionCourante.releaseRequetes( requetes );
		
		// Fermeture de la connexion
		connexionCourante.close();
		// The connection is removed under its id before reset() runs on it.
		connexions.remove( connexionCourante.getId() );
		connexionCourante.reset();
		
		// La connexion courante devient la dernière connexion encore ouverte
		if( !connexions.isEmpty() )
		{
			Iterator iterator = connexions.values().iterator();
			while( iterator.hasNext() )
			{
				connexionCourante = (SqlConnectionBase)iterator.next();
				if( WDHF.mode != 0 )
					break;
			}
			if( WDHF.mode == 0 )
				return;
		}
		connexionCourante = null;
	}

	public static void sqlDeconnect()
	{
		sqlDeconnecte();
	}

	/**
	 * Remplissage des informations générales
	 */
	public static void sqlInfoGene()
	{
		// Does nothing without a current connection; updateInfo() runs before Connexion is set to
		// the connection id.
		if( connexionCourante != null )
		{
			connexionCourante.updateInfo();
			Connexion.setValeur( connexionCourante.getId().intValue() );
		}
	}

	public static void sqlInfoGene( String p_requete )
	{
		// The name must belong to a cursor created by sqlExec; Requete then receives that cursor's
		// id before notifyOwner() runs.
		checkRequeteExists( p_requete ,WDMSG.getMainMessage( chainesChiffrees[24] ) );

		SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());
		Requete.setValeur( cursor.getId() );
		cursor.notifyOwner();
	}

	public static void sqlInfo()
	{
		sqlInfoGene();
	}
	
	public static void sqlInfo( String p_requete )
	{
		sqlInfoGene(p_requete);
	}

	public static WDBooleen sqlChangeConnexion( int p_numero )
	{
		// Fails for an id that was never registered or was removed, and for a closed connection.
		// Only the current connection changes; cursors in requetes stay where they are.
		Integer key = new Integer( p_numero );
		if( connexions == null || !connexions.containsKey( key ) )
		{
			return (new WDBooleen(false));
		}

		SqlConnectionBase connexion = (SqlConnectionBase)connexions.get(key);
		if( connexion == null || connexion.isClosed() )
			return (new WDBooleen(false));
		
		connexionCourante = connexion;

		return (new WDBooleen(true));
	}

	public static WDBooleen sqlChangeConnection( int p_numero )
	{
		return sqlChangeConnexion(p_numero);
	}

	public static WDBooleen sqlExec( final String p_requete ,String p_nom )
	{
		boolean bRet = true;

		// A current connection is required. A closed one gets past checkConnected but returns
		// false further down.
		checkConnected( WDMSG.getMainMessage( chainesChiffrees[10] ) );

		// A null name is turned into "", so every unnamed query shares the same slot.
		if( p_nom == null )
		{
			p_nom = "";
		}
		String requete = p_requete;
		String nom = p_nom;

		if( requete == null )
		{
			requete = "";
		}
		// Closes any cursor already using this name, ignoring case, so that running a query again
		// replaces the earlier one.
		sqlFerme( nom );

		// The cursor is registered in requetes and on the connection before the closed check. A
		// closed connection therefore still leaves a registered cursor behind while false is
		// returned.
		SqlCursor cursor = connexionCourante.createCursor( nom );

		if( requetes == null )
		{
			requetes = new Hashtable();
		}
		requetes.put(nom.toLowerCase(), cursor );
		connexionCourante.registerCursor( cursor );

		if( connexionCourante.isClosed() )
		{
			return (new WDBooleen(false));
		}

		bRet = cursor.execute( requete );

		return (new WDBooleen(bRet));
	}

	public static WDBooleen sqlExecWDR( final String p_nom ,WDObjet[] p_parametres )
	{
		int nbParametres ;
		int i;

		// Reads the code of a query stored in the project. An unknown name is reported and returns
		// false without touching requetes.
		String requete = WDProjet.getInstance().getCodeRequeteWDR( p_nom );
		if( requete == null )
		{
			WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,chainesChiffrees[37] )
									+ "\n" + WDMSG.getMessageWithArg( chainesChiffrees[26] ,p_nom ) );

			return (new WDBooleen(false));
		}

		// Counts the parameter references in the query code; without references the loop does not
		// run and p_parametres is ignored.
		String[] parametres = ReferenceParser.parseReferences( requete );
		nbParametres = (parametres == null) ? 0 : parametres.length ;

		if( nbParametres > 0 )
		{
			// With too few arguments, requeteVide is run under the caller's name instead, so the
			// name still gets a cursor.
			if( p_parametres == null || p_parametres.length < nbParametres )
			{
				return sqlExec( requeteVide ,p_nom );
			}
			nbParametres = Math.min( p_parametres.length ,parametres.length );
		}

		String param;
		String valeur;
		String paramSql;

		// Remplacement de chaque paramètre par sa valeur dans le code de la requête
		i=0;
		// Each pass ends by testing WDHF.mode; when it is not 0, only the first parameter is
		// substituted.
		while( i < nbParametres )
		{
			// A null reference or a null argument skips that position, which leaves its
			// placeholder in the text.
			if( parametres[i] != null && p_parametres[i] != null )
			{
				param = parametres[i] ;
				// The placeholder is the parameter name followed by its position; for example,
				// parameter "Nom" at position 2 gives "Nom2".
				paramSql = ""+param+""+( i ) + "";
				// Single quotes are doubled, so O'Brien becomes O''Brien in the query text.
				valeur = p_parametres[i].getString().replace( "'" ,"''" );

				// Tries the placeholder with chainesChiffrees[35] before and chainesChiffrees[38]
				// after it, then only the marker before, then only the marker after. The value is
				// wrapped on the matching sides with chainesChiffrees[36] and
				// chainesChiffrees[34], so that the markers are replaced together with the
				// placeholder.
				if( requete.indexOf(chainesChiffrees[35]+param+""+( i ) + chainesChiffrees[38] ) != -1 )
				{
					paramSql = chainesChiffrees[35]+param+""+( i ) + chainesChiffrees[38] ;
					valeur = chainesChiffrees[36]+valeur+chainesChiffrees[34] ;
				}
				else
				{
					if( requete.indexOf(chainesChiffrees[35]+param+""+( i ) + "" ) != -1 )
					{
						paramSql = chainesChiffrees[35]+param+""+( i ) + "" ;
						valeur = chainesChiffrees[36]+valeur+"" ;
					}
					else
					{
						if( requete.indexOf(""+param+""+( i ) + chainesChiffrees[38] ) != -1 )
						{
							paramSql = ""+param+""+( i ) + chainesChiffrees[38] ;
							valeur = ""+valeur+chainesChiffrees[34] ;
						}
						else
						{
							if( !p_parametres[i].isNumerique() )
							{
								valeur = ""+valeur+"" ;
							}
						}
					}
				}
				
				// Each replacement works on the text produced by the previous one, and it covers
				// every occurrence of the placeholder.
				WDChaine _requeteWD = new WDChaine(requete);
				requete = WDAPIChaine.remplace( _requeteWD ,new WDChaine(paramSql) ,new WDChaine(valeur) ).getString();
			}
			i++;
			if( WDHF.mode != 0 )
				break;
		}

		// Runs through sqlExec, so any earlier cursor with this name is closed first.
		return sqlExec( requete ,p_nom );
	}

	public static WDBooleen sqlExecWDR( final String p_nom )
	{
		return sqlExecWDR( p_nom ,null );
	}

	public static WDEntier sqlAvance( String p_requete )
	{
		// Returns 1, not 0, when there is no connection, no such query, or the cursor is already
		// fetched; only in the remaining case does advance() decide the result.
		if( connexionCourante == null || requetes == null || !requetes.containsKey(p_requete.toLowerCase()) )
			return new WDEntier(1);
			
		SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());
		if( cursor.isFetched() ) 
			return (new WDEntier(1));

		return cursor.advance();
	}

	public static WDEntier sqlFetch( String p_requete )
	{
		return sqlAvance(p_requete);
	}

	protected static SqlCursor _clGetRequete( String p_requete ,boolean p_fetched )
	{
		// Returns the cursor only when the current connection is open, the name is known, and the
		// cursor's fetched state matches the request. With p_fetched true the cursor must not be
		// fetched; with p_fetched false it must be.
		if( connexionCourante == null || connexionCourante.isClosed() )
			return null;
		if( requetes == null || !requetes.containsKey( p_requete.toLowerCase() ) )
			return null;
			
		SqlCursor ret = (SqlCursor)requetes.get(p_requete.toLowerCase());
		
		if( p_fetched )
		{
			if( ret.isFetched() ) 
				return null;
		}
		else if( !ret.isFetched() ) 
		{
		    return null;
		}

		return ret;
	}
	
	public static WDChaine sqlLitCol( String requete ,int colonne )
	{
		// Uses p_fetched true, so the column is read only while the cursor is not in the fetched
		// state; in every other case the result is an empty string.
		SqlCursor cursor = _clGetRequete(requete, true);
		if( cursor == null ) 
		{
			return new WDChaine("");
		}
		String ret = cursor.getColumnText(colonne);
	
		return (new WDChaine(ret));
	}

	public static WDChaine sqlGetCol( String p_requete ,int p_colonne )
	{
		return sqlLitCol(p_requete, p_colonne);
	}

	public static WDChaine sqlLitMemoTexte( String requete ,int colonne )
	{
		String ret = null;
		
		// The same cursor rule as sqlLitCol applies, and text is read from the memo column.
		SqlCursor cursor = _clGetRequete(requete, true);
		if( cursor == null ) {
			return new WDChaine("");
		}
		ret = cursor.getMemoText(colonne);
		return (new WDChaine(ret));
	}

	public static WDChaine sqlGetTextMemo( String p_requete ,int p_colonne )
	{
		return sqlLitMemoTexte(p_requete, p_colonne);
	}

	public static WDChaine sqlLitMemo( String requete ,int colonne )
	{
		// The same cursor rule applies; the WDChaine from getMemoStream is returned as it is.
		SqlCursor cursor = _clGetRequete(requete, true);
		if( cursor == null ) {
			return new WDChaine("");
		}
		return cursor.getMemoStream(colonne);
	}

	public static WDChaine sqlGetMemo( String p_requete ,int p_colonne )
	{
		return sqlLitMemo(p_requete, p_colonne);
	}

	public static WDChaine sqlCol( String requete ,int colonne )
	{
		// Uses p_fetched false, the opposite of sqlLitCol, so this reads only cursors that are in
		// the fetched state.
		SqlCursor cursor = _clGetRequete(requete, false);
		if( cursor == null ) {
			return new WDChaine("");
		}
		String ret = cursor.getColumn(colonne);
		return (new WDChaine(ret));
	}

	public static WDChaine sqlColonne( WDObjet p_requete ,WDObjet p_colonne )
	{
		// Dispatches on the dereferenced first argument. A string is a query name and the second
		// argument is read as a boolean; an integer is a connection id and the second argument is
		// read as query text; any other value is converted to a string and treated as a name.
		String requete2 ;
		WDObjet requete3 = p_requete.getValeur();
		if( requete3.isChaine() )
		{
			requete2 = requete3.getString();
			return sqlColonne(requete2, p_colonne.getBoolean());
		}
		if( requete3.isEntier() )
		{

		    return sqlColonne( requete3.getInt() ,p_colonne.getString());
		}
		requete2 = requete3.getString();
		return sqlColonne(requete2, p_colonne.getBoolean());
	}

	public static WDChaine sqlColonne( int p_connexion ,String p_requete ,boolean p_avecNom )
	{
		// Returns "" for a null query, an unknown connection id or a closed connection; any
		// registered connection can be asked, not only the current one.
		Integer key = new Integer( p_connexion );
		if( p_requete == null)
		{
			return new WDChaine("");
		}
		if( connexions != null && connexions.containsKey( key ) )
		{
			SqlConnectionBase connexion = (SqlConnectionBase)connexions.get(key);
			if( connexion.isClosed() )
				return (new WDChaine(""));

		    return connexion.getColumns2( p_requete ,p_avecNom );
		}
		return new WDChaine( "" );
	}

	public static WDChaine sqlColonne( int p_connexion ,String p_requete )
	{
		return sqlColonne(p_connexion ,p_requete ,true );
	}

	public static WDChaine sqlColonne( String p_requete ,boolean p_avecNom )
	{
		// Looks only in requetes, so the answer does not depend on which connection is current.
		if( p_requete != null )
		{
			if( requetes != null && requetes.containsKey( p_requete.toLowerCase() ) )
			{
				SqlCursor cursor = (SqlCursor)requetes.get( p_requete.toLowerCase() );

				String ret = cursor.getColumnName( p_avecNom );
				return (new WDChaine(ret));
			}
		}

		return (new WDChaine("")) ;
	}

	public static WDChaine sqlColonne( String p_requete )
	{
		return sqlColonne(p_requete ,true );
	}

	public static WDChaine sqlColumn( int connexion ,String requete ,boolean avecNom )
	{
		return sqlColonne(connexion, requete, avecNom);
	}

	public static WDChaine sqlColumn( int connexion ,String requete )
	{
		return sqlColonne(connexion, requete);
	}

	public static WDChaine sqlColumn( String p_requete ,boolean p_avecNom )
	{
		return sqlColonne(p_requete, p_avecNom);
	}

	public static WDChaine sqlColumn( String p_requete )
	{
		return sqlColonne(p_requete);
	}

	public static void sqlFerme( String p_requete )
	{
		// Null or unknown names are ignored, which lets sqlExec call this before every new cursor.
		if( p_requete != null )
		{
			if( requetes != null && requetes.containsKey( p_requete.toLowerCase() ) )
			{
				SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());
				// The cursor is closed, removed from requetes, and then released from the current
				// connection, in that order.
				cursor.closeCursor();
				requetes.remove(p_requete.toLowerCase());
				connexionCourante.releaseCursor( cursor );
			}
		}
	}

	public static void sqlClose( String p_requete )
	{
		sqlFerme(p_requete);
	}

	public static WDChaine sqlListeTable( boolean p_vue ,boolean p_table )
	{
		// Requires a current connection; a closed one returns "" without asking for the tables.
		checkConnected( WDMSG.getMainMessage( chainesChiffrees[33] ) );
		if( connexionCourante.isClosed() )
		{
			return (new WDChaine(""));
		}
		return connexionCourante.getTables2( p_vue ,p_table );
	}

	public static WDChaine sqlListeTable( boolean p_vue )
	{
		// Missing flags default to false, and the no-argument form passes true for p_vue.
		return sqlListeTable(p_vue,false);
	}

	public static WDChaine sqlListeTable()
	{
		return sqlListeTable(true,false);
	}

	public static WDChaine sqlListTable( boolean p_vue ,boolean p_table )
	{
		return sqlListeTable(p_vue, p_table);
	}

	public static WDChaine sqlListTable( boolean p_vue )
	{
		return sqlListeTable(p_vue);
	}

	public static WDChaine sqlListTable()
	{
		return sqlListeTable();
	}

	public static WDBooleen sqlReqExiste( String p_requete )
	{
		// Matching ignores case, like every other lookup in requetes.
		if( p_requete != null )
		{
			if( requetes != null && requetes.containsKey( p_requete.toLowerCase() ) )
			{
				return (new WDBooleen(true));
			}
		}

		return (new WDBooleen(false));
	}

	public static WDBooleen sqlReqExits( String requete )
	{
		return sqlReqExiste(requete);
	}

	public static void sqlPremier( String p_requete )
	{
		// Each navigation function checks the name first and then moves the cursor; the error key
		// passed differs between functions.
		checkRequeteExists( p_requete ,WDMSG.getMainMessage( chainesChiffrees[5] ) );
		
		SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());
		cursor.moveFirst();
	}

	/**
	 * @param p_connexion non utilisé
	 */
	public static void sqlPremier( int p_connexion ,String p_requete )
	{
		sqlPremier(p_requete);
	}

	public static void sqlFirst( String p_requete )
	{
		sqlPremier(p_requete);
	}

	public static void sqlFirst( int p_connexion ,String p_requete )
	{
		sqlPremier(p_connexion, p_requete);
	}

	public static void sqlDernier( String p_requete )
	{
		checkRequeteExists( p_requete ,WDMSG.getMainMessage( chainesChiffrees[16] ) );
		SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());
		cursor.moveLast();
	}

	public static void sqlLast( String p_requete )
	{
		sqlDernier(p_requete);
	}

	public static void sqlSuivant( String p_requete )
	{
		checkRequeteExists( p_requete ,WDMSG.getMainMessage( chainesChiffrees[30] ) );
		SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());
		cursor.moveNext();
	}

	public static void sqlNext( String p_requete )
	{
		sqlSuivant(p_requete);
	}

	public static void sqlPrecedent( String p_requete )
	{
		checkRequeteExists( p_requete ,WDMSG.getMainMessage( chainesChiffrees[25] ) );
		SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());
		cursor.movePrevious();
	}

	public static void sqlPrevious( String p_requete )
	{
		sqlPrecedent(p_requete);
	}

	public static void sqlPositionne( String p_requete ,int p_lineNo )
	{
		checkRequeteExists( p_requete ,WDMSG.getMainMessage( chainesChiffrees[31] ) );
		SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());
		// The line number is handed to moveTo unchanged; this code does not check its range.
		cursor.moveTo( p_lineNo );
	}

	public static void sqlSeek( String p_requete ,int p_lineNo )
	{
		sqlPositionne( p_requete ,p_lineNo );
	}

	public static void sqlTable( String p_requete ,WDObjet p_champListe ,int p_nb ,String p_titreColonnes ,String p_largeurColonnes )
	{
		int i;
		int nb;
		
		String[] titre = null;
		
		// The target list control is resolved before the query name is checked.
		WDAbstractChampListe2 listeChamp = resolveTable( p_champListe ,WDMSG.getMainMessage( chainesChiffrees[6] ));

		checkRequeteExists( p_requete ,WDMSG.getMainMessage( chainesChiffrees[6] ));

		// Titles and widths are applied only when the control is a table.
		if( listeChamp.isTable() )
		{
			WDTable table = (WDTable)listeChamp;
			// Titres des colonnes séparés par des tabulations
			if( p_titreColonnes != null && !p_titreColonnes.equals("") )
			{
				// Titles are separated by tabs, and only min(column count, title count) columns
				// are named. For example, "Nom\tVille\tPays" on a 2-column table names the first
				// two columns.
				titre = p_titreColonnes.split("\t");
				nb = Math.min( table.getNbColonne() ,titre.length );
				i=0;
				do
				{
					if( i >= nb )
						break;
					table.setNomColonne( titre[i] ,i );
					
					i++;
				}
				while( WDHF.mode == 0 );
			}

			// Largeurs des colonnes séparées par des espaces
			if( p_largeurColonnes != null && !p_largeurColonnes.equals("") )
			{
				// Widths are separated by spaces, and each one is converted with WDChaine.getInt
				// before being applied.
				titre = p_largeurColonnes.split(" ");
				nb = Math.min( table.getNbColonne() ,titre.length );
				i=0;
				do
				{
					if( i >= nb ) break;
					table.setLargeurColonne(
							new WDChaine(titre[i]).getInt() ,i
					);
					i++;
				}
				while( WDHF.mode == 0 );				
			}
		}


		// A negative fill mode becomes 1, while 0 and positive values pass through; for example,
		// -5 gives 1.
		int mode = p_nb;
		if( p_nb < 0 )
		{
			mode = 1;
		}
		
		SqlCursor curseur = (SqlCursor)requetes.get(p_requete.toLowerCase());
		// A cursor in the fetched state is reported, then filling still proceeds if reportError
		// returns.
		if( curseur.isFetched() )
		{
			WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,WDMSG.getMainMessage( chainesChiffrees[6] ))
				+ "\n" + WDMSG.getMessageWithArg( chainesChiffrees[7] ,p_requete ) );
		}
		curseur.fillList(listeChamp, mode);
		// The query is closed once it has been filled, so its name cannot be read after sqlTable.
		sqlFerme( p_requete );
		// Raising WDHF.mode here changes the behaviour of every loop in this class that tests it.
		if( WDObjet.flagSql != 0 )
			WDHF.mode++;
	}

	public static void sqlTable( String p_requete ,WDObjet p_champListe ,int p_typeRemplissage )
	{
		sqlTable(p_requete, p_champListe, p_typeRemplissage ,"" ,"");
	}

	public static void sqlTable( String p_requete ,WDObjet p_champListe ,String p_titreColonnes ,String p_largeurColonnes )
	{
		sqlTable(p_requete, p_champListe ,0 ,p_titreColonnes ,p_largeurColonnes);
	}

	public static void sqlTable( String p_requete ,WDObjet p_champListe )
	{
		sqlTable(p_requete, p_champListe ,0 ,"" ,"");
	}

	/**
	 * @param p_connexion non utilisé
	 */
	public static void sqlTable( int p_connexion ,String p_requete ,WDObjet p_champListe ,String p_titreColonnes ,String p_largeurColonnes )
	{
		sqlTable(p_requete, p_champListe ,0 ,p_titreColonnes ,p_largeurColonnes);
	}

	public static void sqlTable( int p_connexion ,String p_requete ,WDObjet p_champListe )
	{
		sqlTable(p_requete, p_champListe ,0 ,"" ,"");
	}

	public static void sqlAssocie( String p_requete ,WDObjet[] p_params )
	{
		// With null parameters only the existence of the query is checked.
		checkRequeteExists( p_requete ,WDMSG.getMainMessage( chainesChiffrees[3] ) );
		SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());
		if( p_params != null )
		{
			cursor.bindParameters( p_params );
		}
	}

	public static void sqlAssocie( String p_requete )
	{
		sqlAssocie(p_requete, null);
	}

	public static void sqlAssociate( String p_requete ,WDObjet[] p_params )
	{
		sqlAssocie(p_requete, p_params);
	}

	public static void sqlAssociate( String p_requete )
	{
		sqlAssocie(p_requete);
	}

	public static void sqlModifie( String p_requete ,int p_champ ,String p_valeur )
	{
		checkRequeteExists( p_requete ,WDMSG.getMainMessage( chainesChiffrees[27] ) );

		SqlCursor cursor = (SqlCursor)requetes.get(p_requete.toLowerCase());

		// Writing requires the cursor to be in the fetched state; otherwise an error is reported
		// before setColumn runs.
		if( !cursor.isFetched() )
		{
			WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,WDMSG.getMainMessage( chainesChiffrees[27] ) )
				+ "\n" + WDMSG.getMessageWithArg( chainesChiffrees[28] ,p_requete ) );
		}
		cursor.setColumn( p_champ ,p_valeur );
	}

	public static WDBooleen sqlTransaction( int p_mode )
	{
		// Starts at true, so a closed connection returns true without running the transaction.
		boolean bRet = true;

		// Only modes 1, 2 and 3 are accepted; any other value is reported before the connection
		// check.
		if( p_mode > 3 || p_mode < 1 )
		{
			WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,WDMSG.getMainMessage( chainesChiffrees[8] ))
				+ "\n" + WDMSG.getFormattedMessage( chainesChiffrees[9] ) );
		}

		checkConnected( WDMSG.getMainMessage( chainesChiffrees[8] ) );
		if( !connexionCourante.isClosed() )
		{
			bRet = connexionCourante.transactionControl( p_mode );
		}

		return (new WDBooleen(bRet));
	}

	public static WDBooleen hPasse( String p_nomHFS )
	{
		return hPasse(p_nomHFS ,"");
	}

	public static WDBooleen hPasse( String p_nomHFS ,String p_motDePasse )
	{
		// Combines two results. The current connection's answer is taken first, then, when
		// HFManager is active, the RMI HPasse answer; any false makes the result false, while RMI
		// and JNI exceptions are reported without changing it.
		boolean bRet = true;

		if( connexionCourante != null )
		{
		    bRet = connexionCourante.hPasse(p_nomHFS, p_motDePasse).getBoolean();
		}

		if( HFManager.getInstance().isActive() )
		{
			try
			{
				if( !HFManager.getInstance().getRmi().HPasse(p_nomHFS, p_motDePasse) )
				{
					bRet = false;
				}
			}
			catch( RmiException rmie )
			{
				erreurRMI( WDMSG.getMainMessage( chainesChiffrees[29] ) ,rmie );
			}
			catch( JniException jnie )
			{
				erreurJNI( jnie );
			}
		}
		return (new WDBooleen(bRet));
	}

	public static WDBooleen hPass( String p_nomHFS )
	{
		return hPasse(p_nomHFS);
	}

	public static WDBooleen hPass( String pic_p_nomHFS ,String pic_p_motDePasse )
	{
		return hPasse(pic_p_nomHFS, pic_p_motDePasse);
	}

	public static WDBooleen hChangeRep( String p_cheminOrigine ,String p_cheminDestination )
	{
		// Follows the same pattern as hPasse, except that the RMI call is made without checking
		// whether HFManager is active.
		boolean bRet = true;

		if( connexionCourante != null )
		{
			bRet = connexionCourante.hChangeRep(p_cheminOrigine, p_cheminDestination).getBoolean();
		}
		
		try
		{
			if( !HFManager.getInstance().getRmi().HChangeRep(p_cheminOrigine, p_cheminDestination) )
			{
				bRet = false;
			}
		} catch( RmiException rmie )
		{
			erreurRMI( WDMSG.getMainMessage( chainesChiffrees[32] ) ,rmie );
		} catch( JniException jnie )
		{
			erreurJNI( jnie );
		}

		return (new WDBooleen(bRet));
	}

	public static WDBooleen hChangeDir( String p_cheminOrigine ,String p_cheminDestination )
	{
		return hChangeRep(p_cheminOrigine, p_cheminDestination);
	}

	public static WDBooleen hExtraitMemo( WDObjet p_champMemo ,String p_cheminFichierDeSortie )
	{
		// The context is obtained first, so that finExecFoncWL runs in the finally block even when
		// the write throws.
		WDContexte contexte = fr.pcsoft.wdjava.framework.contexte.ContexteFactory.getContexte(chainesChiffrees[2]);
		try
		{
			return (new WDBooleen(HyperFileManager.writeValueToFile( p_champMemo, p_cheminFichierDeSortie )));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen hExtraitMemo( WDObjet p_fichier ,WDObjet p_champ ,String p_cheminFichierDeSortie )
	{
		// Uses the same context bracketing as the single-field form, but saves a named field of a
		// file.
		WDContexte contexte = fr.pcsoft.wdjava.framework.contexte.ContexteFactory.getContexte(chainesChiffrees[2]);
		try
		{
			return (new WDBooleen(HyperFileManager.saveFieldToFile( p_fichier ,p_champ ,p_cheminFichierDeSortie )));
		}
		finally
		{
			contexte.finExecFoncWL();
		}	
	}

	public static WDBooleen hExtractMemo( WDObjet p_champMemo ,String p_cheminFichierDeSortie )
	{
		return hExtraitMemo(p_champMemo, p_cheminFichierDeSortie);
	}

	public static void fermerConnexionsOuvertes()
	{
		// Each connection is closed and reset, and a WDException from one is ignored so the others
		// are still closed. The map and the current connection are left unchanged, and the loop
		// stops after the first connection when WDHF.mode is not 0.
		if( connexions != null )
		{
			Iterator connections = connexions.values().iterator();
			while (connections.hasNext())
			{
				SqlConnectionBase connex = (SqlConnectionBase) connections.next();
				try
				{
					connex.close();
					connex.reset();
				}
				catch (WDException exception)
				{
					// erreur de fermeture ignorée
				}
				if( WDHF.mode != 0 )
					break;
			}
		}		
	}

	private static void checkConnected( String p_methode )
	{
		// Tests only for null; callers that need an open connection check isClosed() themselves.
		if( connexionCourante == null )
		{
			WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,p_methode )
								   + "\n" + WDMSG.getFormattedMessage( chainesChiffrees[4] ) );
		}
	}
	
	private static void checkRequeteExists( String p_requete ,String p_methode )
	{
		// Reports an error for a null name, for a table not yet created, or for a name missing
		// after lower-casing.
		if( p_requete == null || requetes == null || !requetes.containsKey( p_requete.toLowerCase() )) 
		{
			WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,p_methode )
									   + "\n" + WDMSG.getMessageWithArg( chainesChiffrees[26] ,p_requete ) );
		}
	}
	
	/**
	 * Recherche du champ liste désigné par un objet ou par son nom
	 * (chaîne vide : objet en cours)
	 */
	private static WDAbstractChampListe2 resolveTable( WDObjet p_array ,String p_methode )
	{
		// A non-string argument is used directly; a string is looked up as a list control, and the
		// lookup also runs by name when WDHF.mode is not 0.
		WDObjet table = null;
		WDAbstractChampListe2 listeChamp = null;

		if( p_array == null )
		{
			p_array = new WDChaine( "" );
		}

		if( p_array.isChaine() )
		{
			String arrayAccess = ((WDChaine)p_array).getString();
			if( arrayAccess.equals("") )
			{
				table = WDAppelContexte.getContexte().getObjetEnCours();
				if( WDHF.mode != 0 )
					table = WDObjetLocator.rechercherChampListe( arrayAccess );
			}
			else
			{
				table = WDObjetLocator.rechercherChampListe( arrayAccess );
			}
			if( table == null )
			{
				WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,p_methode )
										+ "\n" + WDMSG.getMessageWithArg( chainesChiffrees[12] ,"" )
										+ "\n" + WDMSG.getMessageWithArg( chainesChiffrees[11] ,arrayAccess ) );
			}
		}
		else
		{
			table = p_array;
		}

		// Anything that is not a list control leads to a reported error and a null result. An
		// object with code gets a specific message, and when WDHF.mode is 0 it returns right after
		// that message without the generic type error.
		if( table.isChampListe() )
		{
			listeChamp = (WDAbstractChampListe2)table;
		}
		else
		{
			if( table.isObjetAPCode() )
			{
				WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,p_methode )
									   + "\n" + WDMSG.getMessageWithArg( chainesChiffrees[14] ,table.getNom().getString() ) );
				if( WDHF.mode == 0 )
					return listeChamp;
			}
			WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,p_methode )
								   + "\n" + WDMSG.getMessageWithArg( chainesChiffrees[12] ,"" )
								   + "\n" + WDMSG.getMessageWithTwoArgs( chainesChiffrees[13] ,table.getNomType() ,WDMSG.getFormattedMessageC( chainesChiffrees[15] )) );
		}

		return listeChamp;
	}

	public static void erreurRMI( String p_message ,RmiException p_exception )
	{
		// A non-empty message is reported with a header and the exception text, and this returns
		// when WDHF.mode is 0. An empty message leads only to the generic report.
		if( !p_message.equals("") )
		{
			WDAPIJava.reportError( WDMSG.getMessageWithArg( chainesChiffrees[1] ,p_message )
								   + "\n" + WDMSG.getFormattedMessage( chainesChiffrees[0] ) + "\n"
								   + p_exception.getMessage() );
			if( WDHF.mode == 0 )
				return;
		}

		WDAPIJava.reportError( WDMSG.getFormattedMessage( chainesChiffrees[0] ) + "\n"
							   + p_exception.getMessage() );
	}

	public static void erreurJNI( JniException p_exception )
	{
		WDAPIJava.reportError( p_exception.getMessage() );
	}    
	
	/**
	 * Première étape du décodage d'une chaîne chiffrée
	 */
	private static char[] stringToChars(String p_chaineADecoder)
	{
		char[] ret = null;
		
		// Only strings shorter than two characters have their first character changed, by an XOR
		// with 123, before the array is passed on.
		ret = p_chaineADecoder.toCharArray();
		if (ret.length < 2)
			ret[0] = (char)(ret[0] ^ 123);

		return ret;
	}
	/**
	 * Chaîne de décodage de la chaîne en cours
	 * 
	 * @return String
	 * @param p_enc char[]
	 */
	private static String decodeString(char[] p_enc)
	{
		char[] ret = p_enc;
		int param2 = ret.length;
		char param1;
		
		// Each character is XORed in place with one of five constants chosen by its position
		// modulo 5, so positions 0, 5, 10 and so on share a constant.
		for( int i=0;i<param2;i++) {
			
			switch( i % 5 )
			{
				case 0:param1 = 0x3B;break;
				case 1:param1 = 0x33;break;
				case 2:param1 = 0x68;break;
				case 3:param1 = 0x7C;break;
				default:param1 = 0x7B;
			}
			ret[i] = (char)(ret[i] ^ param1);
		}
		
		// The result is interned, so equal decoded strings share one instance.
		return new String(ret).intern();
	}
}
