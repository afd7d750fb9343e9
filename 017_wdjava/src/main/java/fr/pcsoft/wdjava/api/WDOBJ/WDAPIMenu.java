package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDColonneBase;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuBase;
import fr.pcsoft.wdjava.framework.ihm.WDElementProjet;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * API de gestion des menus (option de menu ou menu contextuel)
 *
 */
public class WDAPIMenu
{
	private static String[] memberNames = {
		decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
		decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
		decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
		decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
		decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
		decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
		decoder( versTableau( "" ) )
	};

	/**
	 * Marque une option de menu
	 * <p>
	 * 
	 * @param prc_nomFenetre
	 *            nom fenêtre
	 * @param prc_option
	 *            option de menu
	 */
	public static synchronized void menuMarque( WDObjet prc_nomFenetre, WDObjet prc_option )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[6] );
		try
		{
			WDFenetre fen = (WDFenetre) WDObjetLocator.verifChampFenetre( prc_nomFenetre, true, true );
			if( fen == null )
				return;
			WDOptionMenu option = WDObjetLocator.verifOptionMenu( prc_option, fen );
			option.setCochee( true );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Marque une option de menu dans la fenêtre en cours
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 */
	public static void menuMarque( WDObjet prc_option )
	{
		menuMarque( null, prc_option );
	}

	/**
	 * Démarque une option de menu
	 * <p>
	 * 
	 * @param prc_nomFenetre
	 *            nom fenêtre
	 * @param prc_option
	 *            option de menu
	 */
	public static synchronized void menuDemarque( WDObjet prc_nomFenetre, WDObjet prc_option )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[18] );
		try
		{
			WDFenetre fen = (WDFenetre) WDObjetLocator.verifChampFenetre( prc_nomFenetre, true, true );
			if( fen == null )
				return;
			WDOptionMenu option = WDObjetLocator.verifOptionMenu( prc_option, fen );
			option.setCochee( false );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Démarque une option de menu dans la fenêtre en cours
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 */
	public static void menuDemarque( WDObjet prc_option )
	{
		menuDemarque( null, prc_option );
	}

	/**
	 * Renvoie l'état d'une option de menu
	 * <p>
	 * 
	 * @param prc_nomFenetre
	 *            nom fenêtre
	 * @param prc_option
	 *            option de menu
	 * @return état
	 */
	public static synchronized WDEntier menuEtat( WDObjet prc_nomFenetre, WDObjet prc_option )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[17] );
		try
		{
			WDFenetre fen = (WDFenetre) WDObjetLocator.verifChampFenetre( prc_nomFenetre, true, true );
			if( fen == null )
				return new WDEntier( 0 );
			WDOptionMenu option = WDObjetLocator.verifOptionMenu( prc_option, fen );

			return option.getEtat();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Renvoie l'état d'une option de menu dans la fenêtre en cours
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 * @return état
	 */
	public static WDEntier menuEtat( WDObjet prc_option )
	{
		return menuEtat( null, prc_option );
	}

	/**
	 * Rend invisible une option de menu
	 * <p>
	 * 
	 * @param prc_nomFenetre
	 *            nom fenêtre
	 * @param prc_option
	 *            option de menu
	 */
	public static synchronized void menuInvisible( WDObjet prc_nomFenetre, WDObjet prc_option )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[14] );
		try
		{
			WDFenetre fen = (WDFenetre) WDObjetLocator.verifChampFenetre( prc_nomFenetre, true, true );
			if( fen == null )
			{
				return;
			}
			WDOptionMenu optionMenu = WDObjetLocator.verifOptionMenu( prc_option, fen );
			optionMenu.setVisible( false );
		}
		finally
		{
			contexte.finExecFoncWL();
		}

	}

	/**
	 * Rend invisible une option de menu dans la fenêtre en cours
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 */
	public static void menuInvisible( WDObjet prc_option )
	{
		menuInvisible( null, prc_option );
	}

	/**
	 * Renvoie le marquage d'une option de menu
	 * <p>
	 * 
	 * @param prc_nomFenetre
	 *            nom fenêtre
	 * @param prc_option
	 *            option de menu
	 * @return marquage
	 */
	public static synchronized WDBooleen menuMarquage( WDObjet prc_nomFenetre, WDObjet prc_option )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[10] );
		try
		{
			WDFenetre fen = (WDFenetre) WDObjetLocator.verifChampFenetre( prc_nomFenetre, true, true );
			if( fen == null )
			{
				return new WDBooleen( false );
			}
			WDOptionMenu optionMenu = WDObjetLocator.verifOptionMenu( prc_option, fen );
			return optionMenu.getCochee();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Renvoie le marquage d'une option de menu dans la fenêtre en cours
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 * @return marquage
	 */
	public static WDBooleen menuMarquage( WDObjet prc_option )
	{
		return menuMarquage( null, prc_option );
	}

	/**
	 * Rend active (non grisée) une option de menu
	 * <p>
	 * 
	 * @param prc_nomFenetre
	 *            nom fenêtre
	 * @param prc_option
	 *            option de menu
	 */
	public static synchronized void menuSelectPlus( WDObjet prc_nomFenetre, WDObjet prc_option )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[1] );
		try
		{
			WDFenetre fen = (WDFenetre) WDObjetLocator.verifChampFenetre( prc_nomFenetre, true, true );
			if( fen == null )
				return;

			WDOptionMenu option = WDObjetLocator.verifOptionMenu( prc_option, fen );
			option.setEtat( 0 );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Rend active (non grisée) une option de menu dans la fenêtre en cours
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 */
	public static void menuSelectPlus( WDObjet prc_option )
	{
		menuSelectPlus( null, prc_option );
	}

	/**
	 * Rend grisée une option de menu
	 * <p>
	 * 
	 * @param prc_nomFenetre
	 *            nom fenêtre
	 * @param prc_option
	 *            option de menu
	 */
	public static synchronized void menuSelectMoins( WDObjet prc_nomFenetre, WDObjet prc_option )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[11] );
		try
		{

			WDFenetre fen = (WDFenetre) WDObjetLocator.verifChampFenetre( prc_nomFenetre, true, true );
			if( fen == null )
				return;

			WDOptionMenu option = WDObjetLocator.verifOptionMenu( prc_option, fen );
			option.setEtat( 4 );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Rend grisée une option de menu dans la fenêtre en cours
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 */
	public static void menuSelectMoins( WDObjet prc_option )
	{
		menuSelectMoins( null, prc_option );
	}

	/**
	 * Renvoie le libellé d'une option de menu
	 * <p>
	 * 
	 * @param prc_nomFenetre
	 *            nom fenêtre
	 * @param prc_option
	 *            option de menu
	 * @return libellé
	 */
	public static synchronized WDChaine menuLibelle( WDObjet prc_nomFenetre, WDObjet prc_option )
	{
		if( !prc_option.isOptionMenu() && !prc_option.isNumerique() )
			return menuLibelle( prc_nomFenetre, prc_option.getString() );

		WDContexte contexte = ContexteFactory.getContexte( memberNames[0] );
		try
		{
			WDFenetre fen = (WDFenetre) WDObjetLocator.verifChampFenetre( prc_nomFenetre, true, true );
			if( fen == null )
				return new WDChaine( "" ); //$NON-NLS-1$

			WDOptionMenu option = WDObjetLocator.verifOptionMenu( prc_option, fen );
			return option.getLibelle();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Renvoie le libellé d'une option de menu dans la fenêtre en cours
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 * @return libellé
	 */
	public static WDChaine menuLibelle( WDObjet prc_option )
	{
		return menuLibelle( null, prc_option );
	}

	/**
	 * Modifier dynamiquement un libellé d'une option de menu
	 * <p>
	 * 
	 * @param prc_nomFenetre
	 *            nom fenêtre
	 * @param prc_option
	 *            option de menu
	 * @param prc_nouvelleChaine
	 *            nouvelle chaine
	 * @return ancien libellé
	 */
	public static synchronized WDChaine menuLibelle( WDObjet prc_nomFenetre,
			WDObjet prc_option,
			String prc_nouvelleChaine )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[0] );
		try
		{
			WDFenetre fen = (WDFenetre) WDObjetLocator.verifChampFenetre( prc_nomFenetre, true, true );
			if( fen == null )
				return new WDChaine( "" ); //$NON-NLS-1$

			WDOptionMenu option = WDObjetLocator.verifOptionMenu( prc_option, fen );
			WDChaine oldLibelle = option.getLibelle();
			option.setLibelle( prc_nouvelleChaine );
			return oldLibelle;
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Modifier dynamiquement un libellé d'une option de menu dans la fenêtre en
	 * cours
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 * @param prc_nouvelleChaine
	 *            nouvelle chaine
	 * @return ancien libellé
	 */
	public static WDChaine menuLibelle( WDObjet prc_option, String prc_nouvelleChaine )
	{
		return menuLibelle( null, prc_option, prc_nouvelleChaine );
	}

	/**
	 * Renvoie le nom du champ attaché au menu contextuel
	 * <p>
	 * 
	 * @return nom du champ attaché au menu contextuel
	 */
	public static synchronized WDChaine champContextuel()
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[9] );
		try
		{
			String champ = ""; //$NON-NLS-1$
			WDElementProjet objetEnCours = contexte.getObjetEnCours();
			if( objetEnCours != null && objetEnCours.isOptionMenu()
					&& ( (WDOptionMenu) objetEnCours ).getMenuOption() != null )
			{
				champ = ( (WDOptionMenu) objetEnCours ).getMenuOption().getNomChampOuverture();
			}
			return new WDChaine( champ );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ouvre un menu contextuel
	 * <p>
	 * 
	 * @param prc_menuCtx
	 *            menu contextuel
	 * @param prc_x
	 *            coordonnée X de l'ouverture
	 * @param prc_y
	 *            coordonnée Y de l'ouverture
	 */
	public static synchronized void ouvreMenuContextuel( WDObjet prc_menuCtx, int prc_x, int prc_y )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[8] );
		try
		{
			WDMenuContextuel menuctx = null;
			try
			{
				menuctx = WDObjetLocator.verifMenuContextuel( prc_menuCtx );
			}
			catch( WDException wde )
			{
				return;
			}

			menuctx.ouvrirMenu(
					(WDFenetre) contexte.getFenetreEnCours(),
					prc_x,
					prc_y );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ouvre un menu contextuel sur le champ en cours
	 * <p>
	 * 
	 * @param prc_menuCtx
	 *            menu contextuel
	 */
	public static synchronized void ouvreMenuContextuel( WDObjet prc_menuCtx )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[8] );
		try
		{
			WDMenuContextuel menuctx = null;
			try
			{
				menuctx = WDObjetLocator.verifMenuContextuel( prc_menuCtx );
			}
			catch( WDException wde )
			{
				return;
			}

			WDMenuContextuel.ouvrirMenuContextuel( menuctx, contexte.getObjetEnCours() );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ouvre le menu contextuel de l'objet en cours
	 * <p>
	 */
	public static synchronized void ouvreMenuContextuel()
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[8] );
		try
		{
			WDElementProjet objetWDEnCours = contexte.getObjetEnCours();
			if( objetWDEnCours != null )
			{
				if( objetWDEnCours.isChamp() )
				{
					WDMenuContextuel.ouvrirMenuContextuel(
							( (WDChamp) objetWDEnCours ).getMenuCtx(),
							objetWDEnCours );

					if( WDAPIFenetre.compatMode == 0 )
						return;
				}

				if( objetWDEnCours.isColonne() )
				{
					WDMenuContextuel.ouvrirMenuContextuel(
							( (WDColonneBase) objetWDEnCours ).getMenuCtx(),
							objetWDEnCours );
				}
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute une option simple dans un menu
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet du menu ou un identifiant de menu
	 * @param prc_libelle
	 *            libellé de l'option
	 * @param prc_raccourci
	 *            raccourci présenté par l'option
	 * @param prc_procedure
	 *            procédure lancée par l'option
	 * @param prc_info
	 *            information attachée à l'option
	 * @return identifiant de l'option de menu
	 */
	public static synchronized WDEntier menuAjouteOption( WDObjet prc_menu,
			String prc_libelle,
			String prc_raccourci,
			IWDElement prc_procedure,
			WDObjet prc_info )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[4] );
		try
		{
			WDMenuBase menu = WDObjetLocator.verifMenu( prc_menu );
			return new WDEntier( menu.ajouterOptionMenu(
					prc_libelle,
					prc_raccourci,
					2,
					-1,
					prc_procedure.toString(),
					prc_info ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute une option simple dans un menu
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet du menu ou un identifiant de menu
	 * @param prc_libelle
	 *            libellé de l'option
	 * @param prc_raccourci
	 *            raccourci présenté par l'option
	 * @param prc_procedure
	 *            procédure lancée par l'option
	 * @return identifiant de l'option de menu
	 */
	public static WDEntier menuAjouteOption( WDObjet prc_menu,
			String prc_libelle,
			String prc_raccourci,
			IWDElement prc_procedure )
	{
		return menuAjouteOption(
				prc_menu,
				prc_libelle,
				prc_raccourci,
				prc_procedure,
				null );
	}

	/**
	 * Insère une option simple dans un menu
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet du menu ou un identifiant de menu
	 * @param prc_ancre
	 *            identifiant de l'option de menu ou une position de l'option de
	 *            menu
	 * @param prc_libelle
	 *            libellé de l'option
	 * @param prc_raccourci
	 *            raccourci présenté par l'option
	 * @param prc_procedure
	 *            procédure lancée par l'option de menu
	 * @param prc_info
	 *            information attachée à l'option
	 * @return identifiant de l'option de menu
	 */
	public static synchronized WDEntier menuInsereOption( WDObjet prc_menu,
			WDObjet prc_ancre,
			String prc_libelle,
			String prc_raccourci,
			IWDElement prc_procedure,
			WDObjet prc_info )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[3] );
		try
		{
			WDMenuBase menu = WDObjetLocator.verifMenu( prc_menu );
			if( prc_ancre.isNumerique() )
			{
				return new WDEntier( menu.ajouterOptionMenu(
						prc_libelle,
						prc_raccourci,
						2,
						prc_ancre.getInt(),
						prc_procedure.toString(),
						prc_info ) );
			}
			else
			{
				WDOptionMenu ancreOption = WDObjetLocator.verifOptionMenu( prc_ancre );

				return new WDEntier( menu.ajouterOptionMenu(
						prc_libelle,
						prc_raccourci,
						2,
						ancreOption,
						prc_procedure.toString(),
						prc_info ) );

			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Insère une option simple dans un menu
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet du menu ou un identifiant de menu
	 * @param prc_ancre
	 *            identifiant de l'option de menu ou une position de l'option de
	 *            menu
	 * @param prc_libelle
	 *            libellé de l'option
	 * @param prc_raccourci
	 *            raccourci présenté par l'option
	 * @param prc_procedure
	 *            procédure lancée par l'option de menu
	 * @return identifiant de l'option de menu
	 */
	public static WDEntier menuInsereOption( WDObjet prc_menu,
			WDObjet prc_ancre,
			String prc_libelle,
			String prc_raccourci,
			IWDElement prc_procedure )
	{
		return menuInsereOption(
				prc_menu,
				prc_ancre,
				prc_libelle,
				prc_raccourci,
				prc_procedure,
				null );
	}

	/**
	 * Ajoute un sous-menu
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet du menu ou un identifiant de menu
	 * @param prc_libelle
	 *            libellé du sous-menu
	 * @param prc_icone
	 *            icône du sous-menu
	 * @return Identifiant du menu créé
	 */
	public static synchronized WDEntier menuAjouteMenu( WDObjet prc_menu,
			String prc_libelle,
			String prc_icone )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[7] );
		try
		{
			WDMenuBase menu = WDObjetLocator.verifMenu( prc_menu );
			return new WDEntier( menu.ajouterOptionMenu(
					prc_libelle,
					prc_icone,
					1,
					-1,
					"",//$NON-NLS-1$
					null ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Insère un sous-menu
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet du menu ou identifiant de menu
	 * @param prc_ancre
	 *            identifiant de l'option de menu ou une position
	 * @param prc_libelle
	 *            libellé du sous-menu
	 * @param prc_icone
	 *            icône du sous-menu
	 * @return Identifiant du menu créé
	 */
	public static synchronized WDEntier menuInsereMenu( WDObjet prc_menu,
			WDObjet prc_ancre,
			String prc_libelle,
			String prc_icone )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[2] );
		try
		{
			WDMenuBase menu = WDObjetLocator.verifMenu( prc_menu );
			if( prc_ancre.isNumerique() )
			{
				return new WDEntier( menu.ajouterOptionMenu(
						prc_libelle,
						prc_icone,
						1,
						prc_ancre.getInt(),
						"",//$NON-NLS-1$
						null ) );
			}
			else
			{
				WDOptionMenu ancreOption = WDObjetLocator.verifOptionMenu( prc_ancre );
				return new WDEntier( menu.ajouterOptionMenu(
						prc_libelle,
						prc_icone,
						1,
						ancreOption,
						"",//$NON-NLS-1$
						null ) );
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute un séparateur dans un menu
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet du menu ou un identifiant de menu
	 * @return Identifiant de l'option de menu
	 */
	public static WDEntier menuAjouteSeparateur( WDObjet prc_menu )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[16] );
		try
		{
			WDMenuBase menu = WDObjetLocator.verifMenu( prc_menu );
			return new WDEntier( menu.ajouterOptionMenu(
					memberNames[13],
					"",//$NON-NLS-1$
					4,
					-1,
					"",//$NON-NLS-1$
					null ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Insère un séparateur dans un menu
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet du menu ou un identifiant de menu
	 * @param prc_ancre
	 *            identifiant de l'option de menu ou une position de
	 *            l'identifiant de menu
	 * @return identifiant du séparateur ajouté
	 */
	public static synchronized WDEntier menuInsereSeparateur( WDObjet prc_menu, WDObjet prc_ancre )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[12] );
		try
		{
			WDMenuBase menu = WDObjetLocator.verifMenu( prc_menu );
			if( prc_ancre.isNumerique() )
			{
				return new WDEntier( menu.ajouterOptionMenu(
						memberNames[13],
						"",//$NON-NLS-1$
						4,
						prc_ancre.getInt(),
						"",//$NON-NLS-1$
						null ) );
			}
			else
			{
				WDOptionMenu ancreOption = WDObjetLocator.verifOptionMenu( prc_ancre );
				return new WDEntier( menu.ajouterOptionMenu(
						memberNames[13],
						"",//$NON-NLS-1$
						4,
						ancreOption,
						"",//$NON-NLS-1$
						null ) );
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute un sous-menu complet sous la forme de menu modèle
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet de menu ou identifiant de menu
	 * @param prc_libelle
	 *            libellé du sous-menu
	 * @param prc_raccourci
	 *            raccourci du sous-menu
	 * @param prc_anchor
	 *            ancre (numérique ou option de menu)
	 * @return le nouvel identifiant du sous-menu
	 */
	public static WDEntier menuClone( WDObjet prc_menu,
			String prc_libelle,
			String prc_raccourci,
			WDObjet prc_anchor )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[5] );
		try
		{
			WDOptionMenu option = WDObjetLocator.verifOptionMenu(
					prc_menu );
			if( prc_anchor.isNumerique() )
			{
				return new WDEntier( option.clonerOptionMenu(
						prc_libelle,
						prc_raccourci,
						prc_anchor.getInt() ) );
			}
			else
			{
				WDOptionMenu optionMenu = WDObjetLocator.verifOptionMenu(
						prc_anchor );
				return new WDEntier( option.clonerOptionMenu(
						prc_libelle,
						prc_raccourci,
						optionMenu ) );
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ajoute un sous-menu complet sous la forme de menu modèle
	 * <p>
	 * 
	 * @param prc_menu
	 *            nom complet de menu ou identifiant de menu
	 * @param prc_libelle
	 *            libellé du sous-menu
	 * @param prc_raccourci
	 *            raccourci du sous-menu
	 * @return l'identifiant du nouveau sous-menu
	 */
	public static WDEntier menuClone( WDObjet prc_menu,
			String prc_libelle,
			String prc_raccourci )
	{
		return menuClone(
				prc_menu,
				prc_libelle,
				prc_raccourci,
				new WDEntier( -3 ) );
	}

	/**
	 * Supprime une option de menu
	 * <p>
	 * 
	 * @param prc_option
	 *            option de menu
	 */
	public static void menuSupprime( WDObjet prc_option )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberNames[15] );
		try
		{
			WDMenuBase menu = WDObjetLocator.verifMenu( prc_option );
			if( menu instanceof WDOptionMenu )
			{
				( (WDOptionMenu) menu ).supprimerOptionMenu();
				if( ( (WDOptionMenu) menu ).getConteneurMenu() != null )
				{
					( (WDOptionMenu) menu ).getConteneurMenu().getComposant().revalidate();
					( (WDOptionMenu) menu ).getConteneurMenu().getComposant().repaint();
				}
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Prépare une chaîne codée pour le décodage
	 */
	private static final char[] versTableau(
			String s )
	{
		char ac[] = s.toCharArray();
		if( ac.length < 2 )
		{
			ac[0] = (char) ( ac[0] ^ 0x70 );
		}
		return ac;
	}

	/**
	 * Décode une chaîne par un XOR avec une clé cyclique de 5 valeurs
	 */
	private static final String decoder(
			char ac[] )
	{
		int i = ac.length;
		for( int j = 0; i > j; j++ )
		{
			int l = 0x70;
			int j1 = j % 5;
			switch( j1 )
			{
				default:
					break;

				case 0: // '\0'
					l = 79;
					break;

				case 1: // '\001'
					l = 65;
					break;

				case 2: // '\002'
					l = 25;
					break;

				case 3: // '\003'
					l = 78;
					break;

				case 4: // '\004'
					break;
			}
			ac[j] = (char) ( ac[j] ^ l );
		}

		String s = new String( ac );
		return s.intern();
	}
}
