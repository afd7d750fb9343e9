package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.core.AppelProcedure;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.database.sqlformat.GestionParcours;
import fr.pcsoft.wdjava.ui.champs.bouton.DelaiBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.dialogue.DialogueManager;

/**
 * Gestion des actions prédéfinies de WinDev.<br>
 * Chaque action prédéfinie correspond à un identifiant de {@link ActionCodes}.<br>
 */
public class WDActionPredefinie implements ActionCodes
{
	static private final String messages[] = {
		xorString(xorChars("")),
		xorString(xorChars(""))};
	
	/**
	 * Exécuter une action prédéfinie.
	 * 
	 * @param pIdAction Identifiant de l'action prédéfinie à appeler.
	 * @param pParam Paramètres transmis au code action. Variable selon le type d'action.
	 * 
	 * @return Un booléen indiquant si l'opération a réussi (vrai), ou sinon si l'identifiant de l'action est inconnu ou si au moins une erreur a été levée (faux).
	 */
	public static boolean executeActionPredefinie(int pIdAction, WDObjet pParam[]) {
		boolean bResult = false;
		switch(pIdAction)
		{
			case ActionCodes.CAPTURE_SCREEN:
			case ActionCodes.CLOSE_WINDOW:
			case ActionCodes.ICONISE_WINDOW:
			case ActionCodes.MAXIMISE_WINDOW:
			case ActionCodes.RESTORE_WINDOW:
			case ActionCodes.TOGGLE_MAXIMISE:
			case ActionCodes.CLOSE_WITH_VALUE:
				bResult = executeActionFenetre(pIdAction,pParam); 
				break;
				
			case ActionCodes.COPY:
			case ActionCodes.PASTE:
			case ActionCodes.CUT:
				bResult = executeEditionChamp(pIdAction,pParam);
				break;
				
			case ActionCodes.BROWSE_FILE_16:
			case ActionCodes.BROWSE_FILE_17:
			case ActionCodes.BROWSE_FILE_18:
			case ActionCodes.BROWSE_FILE_19:
				bResult = executeParcoursFichier(pIdAction,pParam);
				break;
				
			case ActionCodes.EXTERNAL_INVOKE:
			case ActionCodes.EXTERNAL_INVOKE_29:
			case ActionCodes.EXTERNAL_INVOKE_ALT:
				bResult = ActionInvocationExterne.executeActionExterne(pIdAction,pParam);
				break;
				
			case ActionCodes.SHOW_MESSAGE:
				verifierParametres(1,pParam);
				DialogueManager.getInstance().display(0, pParam[0].getString(), new String[0], 0);
				bResult = true;
				break;
				
			case ActionCodes.CALL_PROCEDURE:
			case ActionCodes.CALL_PROCEDURE_ALT:
				verifierParametres(1, pParam);
				WDObjet p[] = new WDObjet[pParam.length-1];
				System.arraycopy(pParam,1,p ,0,p.length);
				AppelProcedure.appeler(pParam[0].getString(),p);
				bResult = true;
				break;
				
			case ActionCodes.RAZ_WINDOW:
				FenetreChamp wde = (FenetreChamp) WDAppelContexte.getContexte().getFenetreCourante();
				if (wde != null)
				{
					wde.raz(true);
				}
				bResult = true;
				break;
			
			case ActionCodes.CALL_FIELD_PCODE:
				verifierParametres(1, pParam);
				if( pParam[0] instanceof DelaiBouton)
				{
					((ChampBase)pParam[0]).appelPCode(18);
				}
				bResult = true;
				break;
				
			case ActionCodes.RETURN_TRUE:
				bResult = true;
				break;
				
			case NO_OP:
				// on ne fait rien ici pas d'action
				bResult = true;
				break;
				
			case QUIT_APPLICATION:
				bResult = quitterApplication(pParam);
				break;
				
			case OPEN_MODAL_WINDOW:
				verifierParametres(1, pParam);
				FenetreChamp.ouvrirFenetre(pParam[0], ModeOuverture.MODALE, null);
				bResult = true;
				break;
				
				
			case RUN_COMMAND:
				bResult = executeCommandeSysteme(pParam);
				break;
				
			default:
				WDErreurManager.declencherErreur(ErrorMessages.formaterMessage(messages[1],String.valueOf(pIdAction)));
				break;
		}
		return bResult;
	}
	
	/**
	 * Exécuter une action prédéfinie concernant un champ de saisie.
	 * 
	 * @param pIdAction Identifiant de l'action prédéfinie à appeler.
	 * @param pChamp Paramètres de l'action.
	 * 
	 * @return Un booléen indiquant si l'opération a réussi (vrai), ou sinon si l'identifiant de l'action est inconnu ou si aucun champ n'a été trouvé (faux).
	 */
	private static boolean executeEditionChamp(int pIdAction,WDObjet pChamp[])
	{
		boolean bResult = false;
		FenetreChamp wde = (FenetreChamp) WDAppelContexte.getContexte().getFenetreCourante();
		if (wde!=null)
		{
			String nomChamp  = wde.getChampPrecedent();
			if (nomChamp!=null)
			{
				WDObjet o = WDIndirection.get2(nomChamp, 4);
				if ((o!=null) && (o.isChamp()))
				{
					switch(pIdAction) {
						case ActionCodes.COPY:
							((ChampBase)o).copier();
							bResult = true;
							break;
						case ActionCodes.PASTE:
							((ChampBase)o).coller();
							bResult = true;
							break;
						case ActionCodes.CUT:
							((ChampBase)o).couper();
							bResult = true;
							break;
					}
				}
			}
		}
		return bResult;
	}
	
	/**
	 * Exécuter une action prédéfinie de parcours sur le fichier parcouru par la fenêtre en cours.<br>
	 * 
	 * @param pIdAction Identifiant de l'action de parcours
	 * @param pParamSup Paramètres (varient selon l'identifiant de la fonction), null par défaut.
	 * 
	 * @return Le résultat de l'action de parcours, faux si aucune fenêtre n'a été trouvée.
	 */
	private static boolean executeParcoursFichier(int pIdAction,WDObjet pParamSup[])
	{
		boolean bResult=false;
		FenetreChamp wde = (FenetreChamp) WDAppelContexte.getContexte().getFenetreCourante();
		if (wde!=null)
		{
			// on applique l'action au fichier parcouru par la fenêtre
			GestionParcours fichier = WDAppelContexte.getContexteByType(GestionParcours.class);
			bResult = fichier.executerAction(pIdAction,wde.getFichierParcouru(), wde.getRubriqueParcourue());
		}
		return bResult;
	}
	
	/**
	 * Quitter l'application proprement.<br>
	 * Cette fonction appelle la fonction {@link WDProjet#terminerApplication()} du {@link WDProjet} principal.<br>
	 * 
	 * @param pParam Paramètres d'appel
	 * @return Un booléen indiquant si l'application a réellement été quittée (vrai), sinon si l'utilisateur a annulé l'action (faux)
	 */
	private static boolean quitterApplication(WDObjet pParam[])
	{
		boolean bResult;
		verifierParametres(2,pParam);
		if ((pParam[0].getBoolean()) && (DialogueManager.getInstance().display(2, pParam[1].getString(), new String[0], 1)==0))
		{
			// l'utilisateur en cours d'application réclame que l'on lui demande une confirmation
			// il a refusé le départ on annule cette fonction
			bResult = false;
		}
		else
		{
			WDProjet.getInstance().terminerApplication();
			bResult = true;	
		}
		return bResult;	
	}
		
	/**
	 * Exécuter une commande système .<br>
	 * 
	 * @param pParam Commande, arguments et indicateur d'attente de la fin du processus (appel de type {@link Runtime#exec(String, String[], java.io.File)}).
	 * @return Un booléen indiquant si l'opération a réussi (vrai)
	 */
	private static boolean executeCommandeSysteme(WDObjet pParam[])
	{
		boolean bResult = false;
		verifierParametres(3, pParam);
		try 
		{
			Process pcr = Runtime.getRuntime().exec(pParam[0].getString()+" "+pParam[1].getString(),null,null);
			try {
				if (pParam[2].getBoolean())
				{
					pcr.waitFor(); 
				}
				bResult = true;
			}
			catch(Exception e)
			{
				throw e;
			}
		}
		catch(Exception e) {}
		return bResult;
	}
	
	/**
	 * Exécuter une action prédéfinie concernant une fenêtre.<br>
	 * 
	 * @param pIdAction Identifiant de la fonction de la fenêtre concernée
	 * @param pParamSup Paramètres (varient selon l'identifiant de la fonction), null par défaut.
	 * @return Un booléen indiquant si l'appel de la fonction a trouvé un objet fenêtre sur lequel effectuer l'opération.
	 */
	private static boolean executeActionFenetre(int pIdAction,WDObjet pParamSup[])
	{
		boolean bResult = false;
		// les actions portent sur la fenêtre du contexte d'appel
		FenetreChamp wde = (FenetreChamp) WDAppelContexte.getContexte().getFenetreCourante();
		if (wde!=null)
		{
			bResult = true;
			switch(pIdAction) {
			case ActionCodes.CLOSE_WINDOW:
				wde.ferme(true,true,null);
				break;
			case ActionCodes.CLOSE_WITH_VALUE:
				if (pParamSup!=null && pParamSup.length > 0)
				{
					wde.setValeurRenvoyee(pParamSup[0]);
				}
				wde.ferme(true, true, null);
				break;
			case ActionCodes.CAPTURE_SCREEN:
				wde.captureEcran();
				break;
			case ActionCodes.ICONISE_WINDOW:
				wde.iconise();
				break;
			case ActionCodes.MAXIMISE_WINDOW:
				wde.maximise();
				break;
			case ActionCodes.RESTORE_WINDOW:
				wde.restaure();
				break;
			case ActionCodes.TOGGLE_MAXIMISE:
				if (wde.isMaximisee())
				{
					wde.restaure();
				}
				else
				{
					wde.maximise();
				}
				break;
			}
		}
		return bResult;
	}
	
	/**
	 * Test le nombre de paramètres.<br>
	 * Raises a runtime error if the number of parameters is lower than the waiting number.
	 * 
	 * @param n number of waiting parameters
	 * @param pParam received parameters
	 */
	protected static void verifierParametres(int n, WDObjet pParam[])
	{
		int pl=0;
		if (pParam!=null)
		{
			pl=pParam.length;			
		}
		if (pl<n)
		{
			WDErreurManager.declencherErreur( ErrorMessages.formaterMessageDeuxParametres( messages[0],String.valueOf(n),String.valueOf(pl)));
		}
	}
		
	private static char[] xorChars(String texte) {
		char caracteres[] = texte.toCharArray();
		if (caracteres.length < 2 && caracteres.length > 0) {
			caracteres[0] = (char) (caracteres[0]^54);
		}
		return caracteres;
	}
	private static String xorString(char caracteres[])  {
		int m=0;
		int l=caracteres.length;
		while(l > m) {
			caracteres[m] = (char) (caracteres[m] ^ (m%5==0?74:(m%5==1?92:(m%5==2?2:(m%5==3?59:54)))));
			m++;
		}
		return new String(caracteres).intern();
	}
}
