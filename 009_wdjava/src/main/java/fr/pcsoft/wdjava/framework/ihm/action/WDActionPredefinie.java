package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDField;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDActionPredefinie
{
	/**
	 * Action vide
	 */
	public static final int NONE                   =  0;
	/**
	 * Fermeture de la fenêtre courante
	 */
	public static final int CLOSE_WINDOW           =  1;
	/**
	 * Fermeture du Programme Windev
	 */
	public static final int QUIT_PROGRAM           =  2;
	/**
	 * Ouvre une fenetre (F : Nom de la Fenetre à ouvrir)
	 */
	public static final int OPEN_WINDOW            =  3;
	/**
	 * Maximiser la fenêtre courante (F : rien)
	 */
	public static final int MAXIMISE_WINDOW        =  6;
	/**
	 * Iconiser la fenêtre courante (F : rien)
	 */
	public static final int ICONISE_WINDOW         =  7;
	/**
	 * Restaurer la fenêtre (F : rien)
	 */
	public static final int RESTORE_WINDOW         =  8;
	/**
	 * Copier le champ sélectionné (F : rien)
	 */
	public static final int COPY                   =  9;
	/**
	 * Copier le champ sélectionné et le vider de son contenu (F : rien)
	 */
	public static final int CUT                    = 10;
	/**
	 * Coller dans le champ sélectionné (F : rien)
	 */
	public static final int PASTE                  = 11;
	/**
	 * Exécute un traitement (F : Nom du traitement procédure à exécuter)
	 */
	public static final int RUN_PROCEDURE          = 15;
	/**
	 * Aller au premier enregistrement
	 */
	public static final int FIRST_RECORD                   = 16;
	 /**
	 * Aller à l'enregistrement precedent
	 */
	public static final int PREVIOUS_RECORD                = 17;
	/**
	 * aller à l'enregistrement suivant
	 */
	public static final int NEXT_RECORD                    = 18;
	/**
	 * Atteindre le dernier enregistrement
	 */
	public static final int LAST_RECORD                    = 19;
	/**
	 * Envoie un E-Mail (F : Nom du poste SMTP, Adresse de l'expéditeur, Mot de
	 * passe de l'expéditeur, Adresse mail de l'expéditeur, Adresse mail du
	 * destinataire, Sujet du message, Texte du message, Port SMTP)
	 */
	public static final int SEND_EMAIL                     = 20;
	/**
	 * Capture l'écran de la fenêtre courante
	 */
	public static final int CAPTURE_SCREEN         = 27;
	/**
	 * executer une commande (F : commande à executer , paramètres, attendre la fermeture)
	 */
	public static final int RUN_COMMAND                    = 28;
	/**
	 * vide la fenêtre
	 */
	public static final int CLEAR_WINDOW                   = 31;
	/**
	 * Afiiche un message d'information
	 */
	public static final int SHOW_INFO                      = 33;
	/**
	 * ne fait rien
	 */
	private static final int NO_OP                          = 34;
	/**
	 * restaure la fenêtre si elle est maximisée, sinon la maximise
	 */
	public static final int TOGGLE_MAXIMISE                = 35;
	/**
	 * Appel à un traitement de la procédure
	 */
	public static final int EXECUTE_TRAITEMENT             = 1000;
	/**
	 * Appel à un traitement de la procédure avec des paramètres
	 */
	public static final int EXECUTE_TRAITEMENT_WITH_ARGS   = 1001;

	// Clés des messages d'erreur (chiffrées)
	private static String[]	messageKeys	= { decode(prepare("")), decode(prepare("")) };

    static public boolean executeActionPredefinie( int typeAction,WDObjet[] infosAction )
	{
		switch( typeAction )
		{
		case NONE:
			// Aucun traitement à effectuer
			return true;
		case CLOSE_WINDOW:
		case MAXIMISE_WINDOW:
		case ICONISE_WINDOW:
		case RESTORE_WINDOW:
		case TOGGLE_MAXIMISE:
		case CAPTURE_SCREEN:
			return changeWindowState(typeAction);

		case SEND_EMAIL:
			return sendEmail(infosAction);
		case QUIT_PROGRAM:
			return quitProgram(infosAction);
		case CLEAR_WINDOW:
			// vidage de la fenêtre
			WDAPIFenetre.raz();
			return true;
		case SHOW_INFO:
			checkArgCount(1,infosAction);
			WDAPIFenetre.info(infosAction[0].getString());
			return true;
		case OPEN_WINDOW:
			checkArgCount(1,infosAction);
			WDAPIFenetre.ouvre(infosAction[0]);
			return true;
		case COPY:
		case CUT:
		case PASTE:
			return editClipboard(typeAction, infosAction);
		case FIRST_RECORD:
		case PREVIOUS_RECORD:
		case NEXT_RECORD:
		case LAST_RECORD:
			return navigateRecord(typeAction, infosAction);
		case RUN_PROCEDURE:
			checkArgCount(1,infosAction);
			WDAPIVM.executeTraitement(infosAction[0],18);
			return true;
		case RUN_COMMAND:
			return runCommand(infosAction);
		case EXECUTE_TRAITEMENT:
		case EXECUTE_TRAITEMENT_WITH_ARGS:
			checkArgCount(1,infosAction);
			WDObjet[] infos = new WDObjet[infosAction.length - 1];
			System.arraycopy(infosAction,1,infos,0,infos.length);
			WDAPIVM.executeTraitement(infosAction[0], 10,infos);
			return true;
		case NO_OP:
			return true;
		}
		throw new WDException(WDMSG.getMessageWithOneArg(messageKeys[1], String.valueOf(typeAction)));
	}

	private static boolean sendEmail( WDObjet[] infosAction )
	{
		checkArgCount(8,infosAction);
		try
		{
			if( WDAPIEmail.emailOuvreSessionSMTP(infosAction[1].getString(), infosAction[2].getString(), infosAction[0].getString(), infosAction[7].getInt()).getBoolean() )
			{
				WDAPIEmail.Expediteur.setValeur(infosAction[3] );
				WDAPIEmail.Destinataire.setValeur(infosAction[4] );
				WDAPIEmail.Sujet.setValeur(infosAction[5] );
				WDAPIEmail.Message_2.setValeur(infosAction[6] );
				if( WDAPIEmail.emailEnvoieMessage(infosAction[1].getString()).getBoolean() )
					return true;
			}
			WDAPIDivers.erreur(WDAPIEmail.emailMsgErreur(WDAPIEmail.Erreur.getInt()).getString());
		}finally
		{
			WDAPIEmail.emailRAZ();
			WDAPIEmail.emailFermeSession(infosAction[1].getString());
		}
		return false;
	}

	private static boolean editClipboard(int typeAction, WDObjet[] infosAction)
	{
		WDFenetre winCourrante = WDAppelContexte.getContexte().getFenetreEnCours();
		if( winCourrante == null )
			return false;
		String lastChamp = winCourrante.getChampPrecedent();
		if( lastChamp == null )
			return false;
		WDObjet champ = WDIndirection.get2(lastChamp, 4);
		if( champ == null ||
			champ.isChamp() == false)
			return false;
		// Exécution de l'action presse-papiers sur le champ
		switch( typeAction )
		{
		case COPY :
			((WDField)champ).copier();
			break;
		case PASTE :
			((WDField)champ).coller();
			break;

		case CUT :
			((WDField)champ).couper();
			break;

		default :
			return false;
		}
		return true;
	}

	/**
	 * Déplacement dans le fichier parcouru par la fenêtre courante
	 */
	private static boolean navigateRecord(int typeAction, WDObjet[] infosAction)
	{
		WDFenetre winCourrante = WDAppelContexte.getContexte().getFenetreEnCours();
		if( winCourrante != null )
		{
			switch( typeAction )
			{
			case NEXT_RECORD: // aller à l'enregistrement suivant
				return WDAPIHF.hLitSuivant(winCourrante.getFichierParcouru(),winCourrante.getRubriqueParcourue()).getBoolean();
			case PREVIOUS_RECORD:
				return WDAPIHF.hLitPrecedent(winCourrante.getFichierParcouru(),winCourrante.getRubriqueParcourue()).getBoolean();
			case FIRST_RECORD:
				return WDAPIHF.hLitPremier(winCourrante.getFichierParcouru(),winCourrante.getRubriqueParcourue()).getBoolean();
			case LAST_RECORD:
				return WDAPIHF.hLitDernier(winCourrante.getFichierParcouru(),winCourrante.getRubriqueParcourue()).getBoolean();
			}
		}
		return false;
	}

	private static boolean quitProgram(WDObjet[] infosAction)
	{
		checkArgCount(2,infosAction);
		if( infosAction[0].getBoolean() )
			if( WDAPIFenetre.ouiNon(infosAction[1].getString()).getInt() == 0)
				return false;
		WDAPIVM.finProgramme();
		return true;
	}

	private static boolean runCommand( WDObjet[] infosAction )
	{
		checkArgCount(3,infosAction);
		try
		{
			String command = infosAction[0].getString() + " " + infosAction[1].getString();
		  	Process appli = Runtime.getRuntime().exec(command,null,null);
		  	if( infosAction[2].getBoolean() )
				appli.waitFor();// en attend de la fermeture
		  	return true;
		}catch( Exception e )
		{
		}
		return false;
	}

	/**
	 * Change l'état de la fenêtre => fermeture, maximisation , iconisation
	 * @param typeAction
	 */
	private static boolean changeWindowState(int typeAction)
	{
		WDFenetre winCourrante = WDAppelContexte.getContexte().getFenetreEnCours();
		if( winCourrante != null )
		{
			switch( typeAction )
			{
			case CLOSE_WINDOW:
				winCourrante.ferme(true, null);// on force la fermé de la la fenêtre
				break;
			case MAXIMISE_WINDOW:
				winCourrante.maximise();
				break;
			case ICONISE_WINDOW:
				winCourrante.iconise();
				break;
			case RESTORE_WINDOW:
				winCourrante.restaure();
				break;
			case TOGGLE_MAXIMISE:
				if( winCourrante.isMaximisee() )
					winCourrante.restaure();
				else
					winCourrante.maximise();
				break;
			case CAPTURE_SCREEN:
				winCourrante.captureEcran();
				break;
			}
		}
		return false;
	}
	private static void checkArgCount(int nombreProp, WDObjet[] infosAction)
	{
		int nbRecu = 0;
		if( infosAction != null)
			nbRecu = infosAction.length;
		if( nbRecu < nombreProp)
			throw new WDException(WDMSG.getMessageWithTwoArgs(messageKeys[0], String.valueOf(nombreProp),  String.valueOf(nbRecu)));
	}

	private static char[] prepare( String text){
		char[] chars = text.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 5;
		}
		return chars;
	}

	// Déchiffrement par XOR avec une clé cyclique de 5 valeurs
	private static String decode(char[] chars){
		for (int index = 0; chars.length > index; index++) {
			int key;
			switch (index % 5) {
			
				case 0:
					key = 44;
					break;
				
				case 1:
					key = 73;
					break;
				
				case 2:
					key = 27;
					break;
				
				case 3:
					key = 125;
					break;
				
				default:
					key = 5;
					break;
			
			}
			
			chars[index] = ( char )(chars[index] ^ key);
		}
		
		return new String(chars).intern();
	}
}
