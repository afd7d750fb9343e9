package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDConversion;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDCodeException;
import fr.pcsoft.wdjava.core.exception.WDConversionException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampException;
import fr.pcsoft.wdjava.ui.champs.ChampTableBase;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.utils.ObjectCast;

/**
 * API concernant les tables automatiques (classe interne). 
 * 
 */
public class WDAPITable_Commun {

	// Mode passé à la création du contexte et à la résolution d'indirection
	protected final static int	MODE_CONTEXTE	= 4;

	/*
	 * Les constantes de chaîne sont stockées chiffrées.
	 */
	private final static String[] CHAINES = new String[]{ 
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") ),
			decryptString( prepareChars("") )

	};

	/**
	 * Cette fonction ajoute une ligne vide à la fin de la table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @return Résultat de l'ajout. Type : WDBooleen
	 */
	public static WDBooleen tableAjoute( WDObjet wdTable )
	{
		return tableAjoute( wdTable, "" );
	}

	/**
	 * Cette fonction ajoute une ligne à la fin de la table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param szLigne
	 *            Chaîne ou expression à ajouter. Type : WDChaine Facultatif.
	 *            Par défaut : "" (chaîne vide).
	 * @return Résultat de l'ajout. Type : WDBooleen
	 */
	public static synchronized WDBooleen tableAjoute( WDObjet wdTable, String szLigne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[26], MODE_CONTEXTE );
		try
		{
			return getTypedComponent( wdTable, 1, ChampTableBase.class )._tableAjoute( szLigne );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction ajoute une ligne vide à la fin de la table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @return Position de la nouvelle ligne ajoutée dans la table. Type :
	 *         WDEntier
	 */
	public static WDEntier tableAjouteLigne( WDObjet wdTable )
	{
		return tableAjouteLigne( wdTable, new Object[0] );
	}

	/**
	 * Cette fonction ajoute une ligne à la table, à partir d'un tableau
	 * d'éléments.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param lstCasesLigne
	 *            Tableau contenant les éléments de la ligne. Facultatif. Par
	 *            défaut : ligne vide.
	 * @return Position de la nouvelle ligne ajoutée dans la table. Type :
	 *         WDEntier
	 */
	public static synchronized WDEntier tableAjouteLigne( WDObjet wdTable, Object[] lstCasesLigne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[25], MODE_CONTEXTE );
		try
		{
			return getTypedComponent( wdTable, 1, ChampTableBase.class )._tableAjouteLigne( lstCasesLigne );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction insère une ligne à la position spécifiée.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param szLigne
	 *            Chaîne ou expression à insérer. Type : WDChaine Facultatif.
	 *            Par défaut : "" (chaîne vide).
	 * @param nPos
	 *            Position de la ligne d'insertion. Type : WDEntier Facultatif.
	 *            Par défaut : 1 (insertion en première ligne).
	 * @return Résultat de l'insertion. Type : WDBooleen
	 */
	public static synchronized WDBooleen tableInsere( WDObjet wdTable, String szLigne, int nPos )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[0], MODE_CONTEXTE );
		try
		{
			return getTypedComponent( wdTable, 1, ChampTableBase.class )._tableInsere( szLigne, nPos );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction insère une ligne en première position.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param szLigne
	 *            Chaîne ou expression à insérer. Type : WDChaine
	 * @return Résultat de l'insertion. Type : WDBooleen
	 */
	public static WDBooleen tableInsere( WDObjet wdTable, String szLigne )
	{
		return tableInsere( wdTable, szLigne, 1 );
	}

	/**
	 * Cette fonction insère une ligne vide en première position.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @return Résultat de l'insertion. Type : WDBooleen
	 */
	public static WDBooleen tableInsere( WDObjet wdTable )
	{
		return tableInsere( wdTable, "" );
	}

	/**
	 * Cette fonction insère une ligne, à partir d'un tableau, à la position
	 * spécifiée.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param indexLigne
	 *            Position de la ligne d'insertion. Type : WDEntier Facultatif.
	 *            Par défaut : -1.
	 * @param lstCasesLigne
	 *            Tableau contenant les éléments de la ligne. Facultatif. Par
	 *            défaut : ligne vide.
	 */
	public static synchronized void tableInsereLigne( WDObjet wdTable, int indexLigne, Object[] lstCasesLigne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[20], MODE_CONTEXTE );
		try
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tableInsereLigne( indexLigne, lstCasesLigne );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction insère une ligne vide à la position spécifiée.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param indexLigne
	 *            Position de la ligne d'insertion. Type : WDEntier
	 */

	public static void tableInsereLigne( WDObjet wdTable, int indexLigne )
	{
		tableInsereLigne( wdTable, indexLigne, new Object[0] );
	}

	/**
	 * Cette fonction insère une ligne vide à la position par défaut (-1).
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 */
	public static void tableInsereLigne( WDObjet wdTable )
	{
		tableInsereLigne( wdTable, -1, new Object[0] );

	}

	/**
	 * Cette fonction modifie, dans un objet table, le contenu de la cellule de
	 * la colonne courante. Le contenu de la cellule est remplacé par le
	 * contenu passé en paramètre.
	 * 
	 * @param wdTable
	 *            Objet table ou colonne. Type : WDObjet
	 * @param szLigne
	 *            Chaîne ou expression image de la colonne spécifiée Type :
	 *            WDChaine
	 * @param nLigne
	 *            Numéro de ligne pour laquelle la cellule sera modifiée.
	 *            Type : WDEntier Facultatif. Par défaut : -1.
	 */
	public static synchronized void tableModifie( WDObjet wdTable, String szLigne, int nLigne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[2], MODE_CONTEXTE );
		WDColonne colonne = null;
		try
		{
			if (wdTable.isColonne())
			{
				colonne = (WDColonne) wdTable;
				colonne.getTable().setSelectionParProgrammation( true );
				// Change la valeur
				colonne.setCellValue( szLigne, nLigne );
			}
			else
				getTypedComponent( wdTable, 1, ChampTableBase.class )._tableModifie( szLigne, nLigne );
		}
		finally
		{
			if (colonne != null)
				colonne.getTable().setSelectionParProgrammation( false );
			contexte.release();
		}
	}

	/**
	 * Cette fonction modifie, dans un objet table, le contenu de la cellule de
	 * la colonne courante. Le contenu de la cellule est remplacé par le
	 * contenu passé en paramètre.
	 * 
	 * @param wdTable
	 *            Objet table ou colonne. Type : WDObjet
	 * @param szLigne
	 *            Chaîne ou expression image de la colonne spécifiée Type :
	 *            WDChaine
	 */
	public static void tableModifie( WDObjet wdTable, String szLigne )
	{
		tableModifie( wdTable, szLigne, -1 );

	}

	/**
	 * Cette fonction modifie la ligne spécifiée à partir d'un tableau.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param indexLigne
	 *            Position de la ligne à modifier. Type : WDEntier
	 * @param lstCasesLigne
	 *            Tableau contenant le nouveau contenu de la ligne.
	 */
	public static synchronized void tableModifieLigne( WDObjet wdTable, int indexLigne, Object[] lstCasesLigne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[22], MODE_CONTEXTE );
		try
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tableModifieLigne( indexLigne, lstCasesLigne );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction modifie la ligne spécifiée avec un contenu vide.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param indexLigne
	 *            Position de la ligne à modifier. Type : WDEntier
	 */
	public static void tableModifieLigne( WDObjet wdTable, int indexLigne )
	{
		tableModifieLigne( wdTable, indexLigne, new Object[0] );
	}

	/**
	 * Cette fonction recherche dans une colonne une occurrence d'un texte.
	 * 
	 * @param wdTable
	 *            Objet colonne. Type : WDObjet
	 * @param szLigne
	 *            Chaîne ou expression recherchée. Type : WDChaine
	 * @return Position de la ligne à partir de laquelle la chaîne a été
	 *         trouvée. Type : WDEntier
	 */
	public static WDEntier tableCherche( WDObjet wdTable, String szLigne )
	{
		return tableCherche( wdTable, szLigne, 1, 1 );
	}

	/**
	 * Cette fonction recherche dans une colonne une occurrence d'un texte.
	 * 
	 * @param wdTable
	 *            Objet colonne. Type : WDObjet
	 * @param szLigne
	 *            Chaîne ou expression recherchée. Type : WDChaine
	 * @param nColonne
	 *            Option de recherche, transmise comme vraie si elle est
	 *            strictement positive. Type : WDEntier
	 * @return Position de la ligne à partir de laquelle la chaîne a été
	 *         trouvée. Type : WDEntier
	 */
	public static WDEntier tableCherche( WDObjet wdTable, String szLigne, int nColonne )
	{
		return tableCherche( wdTable, szLigne, nColonne, 1 );
	}

	/**
	 * Cette fonction recherche dans une colonne une occurrence d'un texte.
	 * 
	 * @param wdTable
	 *            Objet colonne. Type : WDObjet
	 * @param szLigne
	 *            Chaîne ou expression recherchée. Type : WDChaine
	 * @param nColonne
	 *            Option de recherche, transmise comme vraie si elle est
	 *            strictement positive. Type : WDEntier Facultatif. Par
	 *            défaut : 1.
	 * @param nOccurrence
	 *            Numéro d'occurrence à rechercher. Type : WDEntier Facultatif.
	 *            Par défaut : 1.
	 * @return Position de la ligne à partir de laquelle la chaîne a été
	 *         trouvée. Type : WDEntier
	 */
	public static synchronized WDEntier tableCherche(WDObjet wdTable, String szLigne, int nColonne, int nOccurrence)
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[1], MODE_CONTEXTE );
		WDColonne colonne  = null;
		try
		{
			colonne = getColumn( wdTable, 1 );
			colonne.getTable().setSelectionParProgrammation( true );
			// On cherche dans la colonne
			return new WDEntier(colonne.seek(szLigne, nColonne >0, nOccurrence));
		}
		finally
		{
			if (colonne != null)
				colonne.getTable().setSelectionParProgrammation( false );
			contexte.release();
		}
	}
	/**
	 * Cette fonction positionne la ligne courante de la table sur une ligne spécifique.
	 * 
	 * @param wdTable Objet table. Type : WDObjet<br>
	 *        Cet objet doit correspondre à un objet table.
	 * @param nPos Numéro de ligne. Type : WDEntier
	 */
	public static synchronized void tablePosition( WDObjet wdTable, int nPos )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[19], MODE_CONTEXTE );
		try
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tablePosition( nPos );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction renvoie le numéro de la ligne courante dans la table.
	 * 
	 * @param wdTable Objet table. Type : WDObjet<br>
	 *        Cet objet doit correspondre à un objet table.
	 * @return Numéro de la ligne en cours. Type : WDEntier
	 */
	public static WDEntier tablePosition( WDObjet wdTable )
	{
		WDContexte contexte = ContextFactory.createDefaultContext( CHAINES[19] );
		try
		{
			ChampTableBase wdTable2 = getTypedComponent( wdTable, 1, ChampTableBase.class );
			return new WDEntier( wdTable2._tablePosition() );
		}
		finally
		{
			contexte.release();
		}
	}
	
	/**
	 * Fixe le curseur de sélection sur une ligne de la table.
	 *  
	 * @param wdTable Objet table. Type : WDObjet<br>
	 *        Cet objet doit correspondre à un objet table.
	 * @param nLigne Numéro de ligne à positionner.
	 * @return Résultat de la sélection. Type : WDEntier
	 */
	public static synchronized WDEntier tableSelect( WDObjet wdTable, int nLigne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[16], MODE_CONTEXTE );
		try
		{
			ChampTableBase wdTable2 = getTypedComponent( wdTable, 1, ChampTableBase.class );
			return new WDEntier( wdTable2._tableSelect( nLigne ) );
		}
		finally
		{
			contexte.release();
		}
	}
	/**
	 * Cette fonction renvoie la position de la ligne sélectionnée dans une table.
	 *  
	 * @param wdTable Objet table. Type : WDObjet<br>
	 *        Cet objet doit correspondre à un objet table.
	 * @return Position de la ligne sélectionnée dans la table. Type : WDEntier
	 */
	public static synchronized WDEntier tableSelect( WDObjet wdTable )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[16], MODE_CONTEXTE );
		try
		{
			ChampTableBase wdTable2 = getTypedComponent( wdTable, 1, ChampTableBase.class );
			return new WDEntier( wdTable2._tableSelect() );
		}
		finally
		{
			contexte.release();
		}
	}

	

	/**
	 * Désélectionne une liste d'éléments dans la table.
	 * 
	 * @param wdTable
	 *            Objet table Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param lstLignes
	 *            Liste des positions à dé-sélectionner Type : Tableau
	 *            de WDEntier
	 */
	public static synchronized void tableSelectMoins( WDObjet wdTable, int[] lstLignes )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[10], MODE_CONTEXTE );
		try 
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tableSelectMoins( lstLignes );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction permet de dé-sélectionner tous les éléments d'une table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet
	 */
	public static synchronized void tableSelectMoins( WDObjet wdTable)
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[10], MODE_CONTEXTE );
		try
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tableSelectMoins();
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction renvoie le nombre de lignes sélectionnées dans la table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @return Nombre de lignes sélectionnées. Type : WDEntier
	 */
	public static synchronized WDEntier tableSelectOccurrence( WDObjet wdTable )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[24], MODE_CONTEXTE );
		try
		{
			return getTypedComponent( wdTable, 1, ChampTableBase.class )._tableSelectOccurrence();
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Sélectionne une liste d'éléments dans la table.
	 * 
	 * @param wdTable
	 *            Objet table Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param lstLignes
	 *            Liste des positions à sélectionner Type : Tableau
	 *            de WDEntier
	 */
	public static synchronized void tableSelectPlus( WDObjet wdTable, int[] lstLignes )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[7], MODE_CONTEXTE );
		try
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tableSelectPlus( lstLignes );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction sélectionne tous les éléments d'une table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet
	 */
	public static synchronized void tableSelectPlus( WDObjet wdTable )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[7], MODE_CONTEXTE );
		try
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tableSelectPlus();
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction supprime une ligne de la table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param nLigne
	 *            Position de la ligne à supprimer. Type : WDEntier Facultatif.
	 *            Par défaut : -1.
	 */
	public static synchronized void tableSupprime( WDObjet wdTable, int nLigne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[23], MODE_CONTEXTE );
		try
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tableSupprime( nLigne );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction supprime la ligne de position par défaut (-1) de la table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 */
	public static void tableSupprime( WDObjet wdTable )
	{
		tableSupprime( wdTable, -1 );
	}

	/**
	 * Cette fonction supprime toutes les lignes d'une table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 */
	public static synchronized void tableSupprimeTout( WDObjet wdTable )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[17], MODE_CONTEXTE );
		try
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tableSupprimeTout();
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction renvoie le nombre de lignes de la table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param nColonne
	 *            Option de comptage. Type : WDEntier Facultatif. Par
	 *            défaut : 1.
	 * @return Nombre de lignes. Type : WDEntier
	 */
	public static synchronized WDEntier tableOccurrence( WDObjet wdTable, int nColonne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[21], MODE_CONTEXTE );
		try
		{
			return getTypedComponent( wdTable, 1, ChampTableBase.class )._tableOccurrence( nColonne );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction renvoie le nombre de lignes de la table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @return Nombre de lignes. Type : WDEntier
	 */
	public static WDEntier tableOccurrence( WDObjet wdTable )
	{
		return tableOccurrence( wdTable, 1 );
	}

	/**
	 * Cette fonction affiche la ligne d'une table à l'écran.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param xLigne
	 *            Position de la ligne à afficher ou élément à afficher. Type :
	 *            WDChaine ou WDEntier Facultatif. Par défaut : "" (chaîne
	 *            vide).
	 */
	public static synchronized void tableAffiche( WDObjet wdTable, WDObjet xLigne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[6], MODE_CONTEXTE );
		try
		{
			ChampTableBase wdTable2 = getTypedComponent( wdTable, 1, ChampTableBase.class );
			if (xLigne.isNumerique())
				wdTable2._tableAffiche( xLigne.getInt() );
			else
				wdTable2._tableAffiche( xLigne.getString() );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction affiche la table à l'écran.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 */
	public static void tableAffiche( WDObjet wdTable )
	{
		tableAffiche( wdTable, new WDChaine( "" ) );
	}

	/**
	 * Cette fonction déplace une ligne d'une table vers une autre table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet correspondant à un objet table.
	 * @param indexSrc
	 *            Position de la ligne à déplacer. Type : WDEntier
	 * @param wdTable2
	 *            Table de destination. Type : WDObjet
	 * @param indexDest
	 *            Position à laquelle la ligne sera déplacée. Type : WDEntier
	 *            Facultatif. Par défaut : 0.
	 * @return Résultat du déplacement, -1 en cas d'erreur. Type :
	 *         WDEntier<br>
	 */
	public static synchronized WDEntier tableDeplaceLigne( WDObjet wdTable, int indexSrc, WDObjet wdTable2, int indexDest )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[8], MODE_CONTEXTE );
		try
		{
			// On va appeler un traitement spécifique pour effectuer les
			// déplacements.
			return getTypedComponent( wdTable, 1, ChampTableBase.class )._tableDeplaceLigne( indexSrc, wdTable2, indexDest );
		}
		catch (ChampException ex)
		{
			WDErreurManager.signalContextError( contexte, ex.getMessage() );
			return new WDEntier( -1 );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction déplace une ligne d'une table vers une autre table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet correspondant à un objet table.
	 * @param indexSrc
	 *            Position de la ligne à déplacer. Type : WDEntier
	 * @param wdTable2
	 *            Table de destination. Type : WDObjet
	 * @return Résultat du déplacement, -1 en cas d'erreur. Type :
	 *         WDEntier<br>
	 */
	public static synchronized WDEntier tableDeplaceLigne( WDObjet wdTable, int indexSrc, WDObjet wdTable2 )
	{
		return tableDeplaceLigne( wdTable, indexSrc, wdTable2, 0 );
	}

	/**
	 * Cette fonction renvoie le nom de la colonne d'indice donné.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param nColonne
	 *            Numéro de la colonne. Type : WDEntier
	 * @return Nom de la colonne. Type : WDChaine<br>
	 */
	public static synchronized WDChaine tableEnumereColonne( WDObjet wdTable, int nColonne )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[3], MODE_CONTEXTE );
		try
		{
			WDTable table = getTypedComponent( wdTable, 1, WDTable.class );
			WDColonne col = table.getColumnByIndex( WDConversion.toInternalIndex( nColonne ), true );
			if (col == null)
			{
				int nbColumn = table.getColumnCount();
				if (nColonne == nbColumn + 1)
				{
					// Colonne "virtuelle" spéciale : la fonction
					// renvoie une chaîne vide
					return new WDChaine();
				}
				// La colonne n'existe pas
				String[] pms = new String[2];
				pms[0] = MessageBundle.getMessage( CHAINES[4], String.valueOf( 2 ) );
				pms[1] = MessageBundle.formatMessage( CHAINES[5], String.valueOf(1), String.valueOf( nbColumn ) );

				WDErreurManager.signalError( pms );
			}
			return new WDChaine( col._getNom() );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction renvoie l'indice d'une colonne d'une table à partir de
	 * son nom.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param szNomColonne
	 *            Nom (ou libellé) de la colonne. Type : WDChaine
	 * @param nType
	 *            Nature de l'indice renvoyé par la fonction. Type : WDEntier<br>
	 *            0 : indice d'affichage (0 si la colonne est invisible).<br>
	 *            Autre valeur : indice de création.
	 * @return Indice de la colonne recherchée. Type : WDEntier
	 */
	public static synchronized WDEntier tableIndiceColonne( WDObjet wdTable, String szNomColonne, int nType )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[14], MODE_CONTEXTE );
		try
		{
			WDTable wdTable2 = getTypedComponent( wdTable, 1, WDTable.class );
			WDColonne colonne = wdTable2.getColumnByName( szNomColonne );
			if (colonne != null)
			{
				if (nType == 0)
				{
					// Cas particulier en fonction de la visibilté de la
					// colonne.
					// Si la colonne n'est pas visible, la fonction renvoie
					// 0.
					if (!colonne.isVisible())
						return new WDEntier( 0 );
					// On renvoie l'indice d'affichage
					return new WDEntier( WDConversion.toExternalIndex( colonne.getDisplayIndex() ) );
				}
				// On renvoie l'indice de création
				return new WDEntier( WDConversion.toExternalIndex( colonne.getCreationIndex() ) );
			}
			else
			{
				String[] param = new String[1];
				param[0] = MessageBundle.formatMessage( CHAINES[15], szNomColonne, wdTable2._getNom() );
				WDErreurManager.signalError( param );
				return null;
			}
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction trie la table selon les colonnes indiquées.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet
	 * @param xTabColonnes
	 *            Tableau contenant les noms (ou libellés) des colonnes à
	 *            trier, précédés facultativement du signe - ou +.
	 * @return Vrai si le tri a été effectué, et faux sinon. Type : WDBooleen
	 */
	public static synchronized WDBooleen tableTrie( WDObjet wdTable, String[] xTabColonnes )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[11], MODE_CONTEXTE );
		try
		{
			WDTable wdTable2 = getTypedComponent( wdTable, 1, WDTable.class );
			if ((xTabColonnes.length == 1) && (xTabColonnes[0].equals( String.valueOf( WDConversion.parseNumber( xTabColonnes[0] ) ) )))
			{
				// Cas particulier
				if (xTabColonnes[0].equals( "" ))
				{
					return new WDBooleen( wdTable2.cancelSort() );
				}
				else
				{
					return new WDBooleen( wdTable2.sort( true ) );
				}
			}
			int[] indices = toColumnIndexes( xTabColonnes, 2 );
			return new WDBooleen( wdTable2.sort( indices ) );
		}
		finally
		{
			contexte.release();
		}
	}
	/**
	 * @see #tableTrie(WDObjet, String[])
	 */
	public static WDBooleen tableTri( WDObjet wdTable, String[] xTabColonnes )
	{
		return tableTrie( wdTable, xTabColonnes );
	}
	
	/**
	 * Fonction de tri d'une table.
	 * 
	 * @param wdTable Objet table. Type : WDObjet
	 * @param wdBool Booléen (faux : annule le tri, vrai : trie la table) ou nom de colonne sur laquelle trier. Type : WDObjet
	 * @return Vrai si le tri a été effectué, et faux sinon. Type : WDBooleen
	 */
	public static synchronized WDBooleen tableTrie( WDObjet wdTable, WDObjet wdBool )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[11], MODE_CONTEXTE );
		try
		{
			String szNomColonne	= null;
			boolean asc = true;			
			if (wdTable.isChaine())
			{
				szNomColonne = wdTable.getString();
				
				if (szNomColonne.startsWith(""))
				{
					asc = false;
					szNomColonne = szNomColonne.substring(1, szNomColonne.length());
				}
				else if ( szNomColonne.startsWith("") )
				{
					asc = true;
					szNomColonne = szNomColonne.substring(1, szNomColonne.length());
				}
				
				// Il s'agit en fait du nom d'une table
				wdTable.setValeur(szNomColonne);
				wdTable = getTypedComponent( wdTable, 1, WDTable.class );
			}
			else
			{
				wdTable = getTypedComponent( wdTable, 1, WDTable.class );
			}
			if (wdBool.isBooleen())
			{
				if(! wdBool.getBoolean() )
				{
					return new WDBooleen(((WDTable)wdTable).cancelSort());
				}
				else
				{
					return new WDBooleen(((WDTable)wdTable).sort(asc));					
				}
			}
			else
			{
				return tableTrie( wdTable, new String[] { wdBool.getString() } );
			}
		}
		finally
		{
			contexte.release();
		}
	}
	/**
	 * @see #tableTrie(WDObjet, WDObjet)
	 */
	public static WDBooleen tableTri( WDObjet wdTable, WDObjet wdBool )
	{
		return tableTrie( wdTable, wdBool );
	}	
	
	/**
	 * Fonction de tri d'une table.
	 * 
	 * @param wdTable Objet table, ou nom(s) des colonne(s) séparés par des tabulations, précédés facultativement du signe - ou +. Type : WDObjet<br>
     * Le signe indique l'ordre du tri.
	 * 
	 * @return Vrai si le tri a été effectué, et faux sinon. Type : WDBooleen
	 */
	public static synchronized WDBooleen tableTrie( WDObjet wdTable )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[11], MODE_CONTEXTE );
		try
		{
			WDTable wdTable2 = null;
			
			if (wdTable.isTable())
			{
				wdTable2 = (WDTable)wdTable;
				return new WDBooleen( wdTable2.sort( true ) );
			}
			
			boolean bAsc = true;
			
			final String szNomColonne = wdTable.getString();
			String szNomColonne2;
			
			final String[] lstCol = szNomColonne.split("\t");			
			if (lstCol.length == 0) return new WDBooleen(false); // Aucune colonne
			
			if (lstCol.length == 1)
			{
				int iLen;
				// Tri simple ...ou tri d'une table ???
				szNomColonne2 = lstCol[0];								
				if ((iLen=szNomColonne2.length()) > 0)
				{
					char c = szNomColonne2.charAt(0);
					if ( c == '-' || c == '+')
						szNomColonne2 = szNomColonne2.substring(1, iLen); // On enleve le signe
					bAsc = c != '-';
				}
				
				WDObjet wdObj = WDIndirection.get2(szNomColonne2, MODE_CONTEXTE);
				if (wdObj != null && wdObj.isTable())
				{
					// On a trouvé une table												
					return new WDBooleen(((WDTable)wdObj).sort(bAsc));
				}
				
				// Tri sur une seule colonne
				
			}
			
			
			// Multi colonne
			int iLen;			
			int[] arIndices = new int[lstCol.length];
			for(int i=0;i<lstCol.length;++i)
			{
				szNomColonne2 = lstCol[i];								
				if ((iLen=szNomColonne2.length()) > 0)
				{
					char c = szNomColonne2.charAt(0);
					if ( c == '-' || c == '+')
						szNomColonne2 = szNomColonne2.substring(1, iLen);
					bAsc = c != '-';
				}
				
				WDColonne col = getColumn( new WDChaine(szNomColonne2), 1 );
				if (wdTable2 == null)
					wdTable2 = col.getTable();				

				arIndices[i] = col.getCreationIndex() + 1;
				if (!bAsc) arIndices[i] *= -1;
			}
			return new WDBooleen( wdTable2.sort( arIndices ) );
		}
		finally
		{
			contexte.release();
		}	
	}
	/**
	 * @see #tableTrie(WDObjet)
	 */
	public static WDBooleen tableTri( WDObjet wdTable )
	{
		return tableTrie( wdTable );
	}

	
	/**
	 * Cette fonction permet de déterminer la liste des colonnes triées.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet
	 * @return Liste des colonnes triées. Type : WDChaine
	 */
	public static synchronized WDChaine tableColonnesTriees( WDObjet wdTable )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[13], MODE_CONTEXTE );
		try
		{
			WDTable wdTable2 = getTypedComponent( wdTable, 1, WDTable.class );
			return new WDChaine( wdTable2.getSortedColumnsList() );
		}
		finally
		{
			contexte.release();
		}
	}

	/**
	 * Cette fonction active la saisie loupe sur une colonne d'une table.
	 * 
	 * @param wdTable
	 *            Objet colonne. Type : WDObjet
	 */
	public static synchronized void tableSaisieLoupe( WDObjet wdTable )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[18], MODE_CONTEXTE );
		try
		{
			WDColonne colonne = getColumn( wdTable, 1 );
			colonne.getTable().activateSearchOrFilter( colonne, 1, null);
		}
		finally
		{
			contexte.release();
		}
	}

	
	/**
	 * Cette fonction permet d'échanger deux lignes dans une table.
	 * 
	 * @param wdTable
	 *            Objet table. Type : WDObjet<br>
	 *            Cet objet doit correspondre à un objet table.
	 * @param nLigne1
	 *            Numéro de la 1ère ligne. Type : WDEntier
	 * @param nLigne2
	 *            Numéro de la 2ème ligne. Type : WDEntier
	 */
	public static synchronized void tableEchangeLigne( WDObjet wdTable, int nLigne1, int nLigne2 )
	{
		WDContexte contexte = ContextFactory.createContext( CHAINES[9], MODE_CONTEXTE );
		try
		{
			getTypedComponent( wdTable, 1, ChampTableBase.class )._tableDeplaceLigne( nLigne1, new WDEntier( nLigne2 ), Integer.MIN_VALUE );
		}
		catch (ChampException ex)
		{
			WDErreurManager.signalContextError( contexte, ex.getMessage() );
		}
		finally
		{
			contexte.release();
		}
	}

	protected final static <T extends ChampTableBase> T getTypedComponent( WDObjet obj, int nIndex, Class<T> clazz)
	{
		T t = null;
		try
		{
			t = ObjectCast.cast( obj, clazz );
		}
		catch (WDConversionException ex)
		{
			WDErreurManager.signalError( new String[] { MessageBundle.getMessage( CHAINES[12], String.valueOf( nIndex ) ), ex.getMessage() } );
		}
		catch (WDCodeException codeEx)
		{
			WDErreurManager.signalError( new String[] { MessageBundle.getMessage( CHAINES[12], String.valueOf( nIndex ) ), codeEx.getMessageForCode( 1016 ) } );
		}

		return t;
	}

	final static WDColonne getColumn( WDObjet obj, int nIndex )
	{
		WDColonne wdColonne = null;
		try
		{
			wdColonne = ObjectCast.cast( obj, WDColonne.class);
		}
		catch (WDConversionException ex)
		{
			WDErreurManager.signalError( new String[] { MessageBundle.getMessage( CHAINES[12], String.valueOf( nIndex ) ), ex.getMessage() } );
		}
		catch (WDCodeException codeEx)
		{
			WDErreurManager.signalError( new String[] { MessageBundle.getMessage( CHAINES[12], String.valueOf( nIndex ) ), codeEx.getMessageForCode( 1004 ) } );
		}

		return wdColonne;
	}
	
	// Converti une liste de nom de colonne en liste d'indices de colonne
	// Gère le signe d'un nom de colonne servant à indiquer l'ordre

	static int[] toColumnIndexes( String[] xTabColonnes, int nIndex )
	{
		WDColonne wdColonne;
		int iLen;
		String szNomColonne2;
		WDChaine wdTmp = new WDChaine();
		int[] arIndices = new int[xTabColonnes.length];
		boolean bAsc = true;

		for (int i = 0; i < xTabColonnes.length; ++i)
		{
			szNomColonne2 = xTabColonnes[i];
			if ((iLen = szNomColonne2.length()) > 0)
			{
				switch (szNomColonne2.charAt( 0 ))
				{
				case '-':
					bAsc = false;
					szNomColonne2 = szNomColonne2.substring( 1, iLen );
					break;
				case '+':
					bAsc = true;
					szNomColonne2 = szNomColonne2.substring( 1, iLen );
					break;
				default:
					bAsc = true;
				}
			}

			wdTmp.setValeur( szNomColonne2 );
			wdColonne = getColumn( wdTmp, nIndex );
			int iColumnIndex = wdColonne.getCreationIndex() + 1;
			if (!bAsc) iColumnIndex = -iColumnIndex;
			
			arIndices[i] = iColumnIndex; 
		}

		return arIndices;
	}
	
	private static char[] prepareChars(String value)
	{
		char[] result = value.toCharArray();
		// Les chaînes de moins de deux caractères reçoivent un XOR supplémentaire sur le premier caractère
		if ( result.length < 2 )
			result[0] ^= 12;
		
		return result;
	}
	
	private static String decryptString(char[] cChars)
	{
		for ( int i = 0, n = cChars.length; i<n; ++i )
			cChars[i] ^=
			(i%5) == 0 ? 58 : 
				(i%5) == 1 ? 95 : 
					(i%5) == 2 ? 76 :
						(i%5) == 3 ? 120 :
							12; // Clé XOR cyclique de 5 valeurs
		
		return (new String(cChars)).intern();
	}
}
