package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.assertion.WDAssert;
import fr.pcsoft.wdjava.framework.base.ContextStrings;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.info.WDInfoVersion;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

public class WDAPIVM
{
	private static String[] encodedStrings = {
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")),
			unmaskString(unmaskChars("")) };

	/**
	 * @wdapi Teste si l'application s'exécute en mode test.
	 */
	public static WDBooleen enModeTest()
	{
		return new WDBooleen(false);
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode test.
	 */
	public static WDBooleen onTestMode()
	{
		return enModeTest();
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode web.
	 */
	public static WDBooleen enModeWeb()
	{
		return new WDBooleen(false);
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode web.
	 */
	public static WDBooleen inWebMode()
	{
		return enModeWeb();
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode composant.
	 */
	public static WDBooleen enModeComposant()
	{
		return new WDBooleen(false);
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode composant.
	 */
	public static WDBooleen inComponentMode()
	{
		return enModeComposant();
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode PHP.
	 */
	public static WDBooleen enModePhp()
	{
		return new WDBooleen(false);
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode PHP.
	 */
	public static WDBooleen inPhpMode()
	{
		return enModePhp();
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode Pocket PC.
	 */
	public static WDBooleen enModePocket()
	{
		return new WDBooleen(false);
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode Pocket PC.
	 */
	public static WDBooleen inPocketMode()
	{
		return enModePocket();
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode Java.
	 */
	public static WDBooleen enModeJava()
	{
		return new WDBooleen(true);
	}

	/**
	 * @wdapi Teste si l'application s'exécute en mode Java.
	 */
	public static WDBooleen inJavaMode()
	{
		return enModeJava();
	}

	/**
	 * @wdapi Retourne le Numéro version de l'application.
	 */
	public static WDChaine versionWindev()
	{
		return new WDChaine(WDInfoVersion.getNumeroVersion());
	}

	/**
	 * @wdapi Retourne le Numéro version de l'application.
	 */
	public static WDChaine windevVersion()
	{
		return versionWindev();
	}

	/**
	 * @wdapi Termine l'exécution de l'application.
	 * @param tableauMessage
	 *          paramètre de référence : Chaîne
	 *          Messages affichés en erreur avant de quitter l'application.
	 * @param SebooleenAvertir
	 *          paramètre de référence : Booléen
	 *          Si sa valeur vaut Vrai, seul le projet en cours est fermé ;
	 *          sinon l'application est quittée.
	 */
	public static void finProgramme(String[] tableauMessage, boolean SebooleenAvertir)
	{
		int windev = WDAPIChaine.flowFlag;
		
		if (tableauMessage != null)
		{
			StringBuffer messageAffichage = new StringBuffer("");

			for (int i = 0; i < tableauMessage.length; i++)
			{
				if (i > 0)
				{
					messageAffichage.append("\n");
				}
				messageAffichage.append(tableauMessage[i]);
				
				if(windev!=0)
				{
					break;
				}
				
			}

			WDAPIDivers.erreur(messageAffichage.toString());
		}
		if (SebooleenAvertir)
		{
			WDAppelContexte.getContexte().getProjetEnCours().fermerProjet();
			
			if(windev==0)
			{
				return;
			}
		}
		WDAPISQL.dechargerDLL_HF();

		System.exit(0);
	}

	/**
	 * @wdapi Termine l'exécution de l'application.
	 * @param SebooleenAvertir
	 *          paramètre de référence : Booléen
	 *          Si sa valeur vaut Vrai, seul le projet en cours est fermé ;
	 *          sinon l'application est quittée.
	 */
	public static void finProgramme(boolean SebooleenAvertir)
	{
		finProgramme(null, SebooleenAvertir);
	}

	/**
	 * @wdapi Termine l'exécution de l'application.
	 */
	public static void finProgramme()
	{
		finProgramme(null, false);
	}

	/**
	 * @wdapi Termine l'exécution de l'application.
	 * @param tableauMessage
	 *          paramètre de référence : Chaîne
	 *          Messages affichés en erreur avant de quitter l'application.
	 * @param SebooleenAvertir
	 *          paramètre de référence : Booléen
	 *          Si sa valeur vaut Vrai, seul le projet en cours est fermé ;
	 *          sinon l'application est quittée.
	 */
	public static void endProgramme(String[] tableauMessage, boolean SebooleenAvertir)
	{
		finProgramme(tableauMessage, SebooleenAvertir);
	}

	/**
	 * @wdapi Termine l'exécution de l'application.
	 * @param SebooleenAvertir
	 *          paramètre de référence : Booléen
	 *          Si sa valeur vaut Vrai, seul le projet en cours est fermé ;
	 *          sinon l'application est quittée.
	 */
	public static void endProgramme(boolean SebooleenAvertir)
	{
		finProgramme(SebooleenAvertir);
	}

	/**
	 * @wdapi Termine l'exécution de l'application.
	 */
	public static void endProgramme()
	{
		finProgramme();
	}

	/**
	 * @wdapi Retourne la ligne de commande courante.
	 */
	public static WDChaine ligneCommande()
	{
		String ligneCommande = "";
		StringBuffer stringBuffer = new StringBuffer(ligneCommande);
		String[] parametres = WDAppelContexte.getContexte().getProjetEnCours().getParametre();
		if (parametres != null)
		{
			int i = 0;
			
			while (i < parametres.length)
			{
				if (i > 0)
				{
					stringBuffer.append(" ");
				}
				
				stringBuffer.append(parametres[i]);
				i++;
				
				if(WDAPIChaine.flowFlag!=0)
				{
					break;
				}
				
			}
		}
		
		return new WDChaine(stringBuffer.toString());
	}

	/**
	 * @wdapi Retourne un paramètre de la ligne de commande courante.
	 * @param numero
	 *          paramètre de valeur : Numérique
	 *          Permet d'indiquer le rang de la valeur du paramètre dans la ligne
	 *          de commande.
	 *          Si ce paramètre est égal à 0 ou supérieur au nombre de paramètres,
	 *          la fonction retourne une chaîne vide.
	 */
	public static WDChaine ligneCommande(int numero)
	{
		String chaineTest = "";
		String[] parametres = WDAppelContexte.getContexte().getProjetEnCours().getParametre();
		if (parametres != null)
		{
			if ((numero > 0) && (numero <= parametres.length))
			{
				chaineTest = parametres[numero - 1];
			}
		}
		return new WDChaine(chaineTest);
	}

	/**
	 * @wdapi Retourne la valeur associée à un paramètre de la ligne de
	 *        commande courante.
	 * @param nomParam
	 *          paramètre de valeur : Chaîne
	 *          Permet de retourner la valeur associée à un nom.
	 */
	public static WDChaine ligneCommande(String nomParam)
	{
		String stringValeur = "";
		if (WDAppelContexte.getContexte() == null)
		{
			return new WDChaine(stringValeur);
		}
		if (WDAppelContexte.getContexte().getProjetEnCours() == null)
		{
			return new WDChaine(stringValeur);
		}
		String[] parametres = WDAppelContexte.getContexte().getProjetEnCours().getParametre();
		if (parametres != null)
		{
			if (nomParam != null)
			{
				int i = 0;
				
				while (i < parametres.length)
				{
					String tmp = parametres[i];
					if (tmp != null)
					{
						if ((tmp.toLowerCase().indexOf(new StringBuffer().append("").append(nomParam.toLowerCase()).append("").toString())) == 0)
						{
							stringValeur = tmp.substring(tmp.indexOf("") + 1, tmp
									.length());
						}
						else
						{
							if ((tmp.toLowerCase().indexOf(new StringBuffer().append("").append(nomParam.toLowerCase()).append("").toString())) == 0)
							{
								stringValeur = tmp.substring(tmp.indexOf("") + 1, tmp
										.length());
							}
						}
					}
					i++;
					
					if(WDAPIChaine.flowFlag!=0)
					{
						break;
					}
					
				}
			}
		}

		return new WDChaine(stringValeur);
	}

	/**
	 * @wdapi Retourne la ligne de commande courante.
	 */
	public static WDChaine commandLine()
	{
		return ligneCommande();
	}

	/**
	 * @wdapi Retourne un paramètre de la ligne de commande courante.
	 * @param numero
	 *          paramètre de valeur : Numérique
	 *          Permet d'indiquer le rang de la valeur du paramètre dans la ligne
	 *          de commande.
	 *          Si ce paramètre est égal à 0 ou supérieur au nombre de paramètres,
	 *          la fonction retourne une chaîne vide.
	 */
	public static WDChaine commandLine(int numero)
	{
		return ligneCommande(numero);
	}

	/**
	 * @wdapi Retourne la valeur associée à un paramètre de la ligne de
	 *        commande courante.
	 * @param nomParam
	 *          paramètre de valeur : Chaîne
	 *          Permet de retourner la valeur associée à un nom.
	 */
	public static WDChaine commandLine(String nomParam)
	{
		return ligneCommande(nomParam);
	}

	/**
	 * @wdapi Éxecute un traitement.
	 * @param wdObj
	 *          paramètre de valeur : Objet
	 * @param wdModeLancementProc
	 *          paramètre de valeur : Constante
	 */
	public static WDObjet executeTraitement(WDObjet wdObj, int wdModeLancementProc)
	{
		int windev = WDAPIChaine.flowFlag;
		WDChaine wdChainePremier = new WDChaine("");
		
		if (wdObj == null)
		{
			return wdChainePremier;
		}
		if (wdModeLancementProc == 10)
		{
			WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.formatMessage1(WDAPIVM.encodedStrings[2], 
					WDMSG.getString(WDAPIVM.encodedStrings[4]))).append("\n").append(WDMSG.formatMessage2(WDAPIVM.encodedStrings[1], 
							WDAPIVM.encodedStrings[3], WDMSG.getString(WDAPIVM.encodedStrings[4]))).toString());
		}
		
		if (wdModeLancementProc == 9)
		{
			WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.formatMessage1(WDAPIVM.encodedStrings[2], 
					WDMSG.getString(WDAPIVM.encodedStrings[4]))).append("\n").append(WDMSG.formatMessage2(WDAPIVM.encodedStrings[1], 
							WDAPIVM.encodedStrings[0], WDMSG.getString(WDAPIVM.encodedStrings[4]))).toString());
		}
		
		if ((wdObj.isObjetAPCode()) && (!wdObj.isChamp()) && (!wdObj.isColonne()))
		{
			wdObj = wdObj.getValeur();
		}
		
		if (wdObj.isChaine())
		{
			WDObjet wdObjTest = WDIndirection.get2(wdObj.getString(), 4);
			if (wdObjTest == null)
			{
				WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.formatMessage1(WDAPIVM.encodedStrings[2], 
						WDMSG.getString(WDAPIVM.encodedStrings[4]))).append("\n").append(WDMSG.formatMessage1(WDAPIVM.encodedStrings[8], 
								wdObj.getString())).toString());
				
				if(windev!=0)
				{
					wdObj = wdObjTest;
				}
			}
			else
			{
				wdObj = wdObjTest;
			}
		}
		
		if (wdObj.isObjetAPCode())
		{
			WDFenetre wdfenetre;
			ElementIhm wdObjetCible = WDAppelContexte.getContexte().getObjetEnCours();
			ElementIhm wdObjCode = (ElementIhm) wdObj;
			
			// Les cas s'enchaînent uniquement lorsque l'indicateur de flux est levé
			switch (wdModeLancementProc)
			{
				case 21:
					if(windev==0)
					{
						break;
					}
					
				case 18:
					wdObjCode.clicSurBoutonGauche();
					
					if(windev==0)
					{
						break;
					}
					
				case 30:
					wdObjCode.clicSurBoutonDroit();
					
					if(windev==0)
					{
						break;
					}
					
				case 31:
					wdObjCode.doubleClicSurBoutonGauche();
					
					if(windev==0)
					{
						break;
					}
					
				case 36:
					wdObjCode.enrouleDeroule();
					
					if(windev==0)
					{
						break;
					}
					
				case 15:
					wdObjCode.entreeChamp();
					
					if(windev==0)
					{
						break;
					}
					
				case 19:
					wdObjCode.entreeSaisieLigne();
					
					if(windev==0)
					{
						break;
					}
					
				case 35:
				case 29:
					if(windev==0)
					{
						break;
					}
					
				case 14:
					if (!wdObj.isFenetre()) wdObjCode.init(); // une fenêtre s'initialise plus bas
					
					if(windev==0)
					{
						break;
					}
					
				case 25:
				case 24:
				case 22:
				case 23:
					if(windev==0)
					{
						break;
					}
					
				case 17:
					wdObjCode.modification();
					
					if(windev==0)
					{
						break;
					}
					
				case 28:
					if(windev==0)
					{
						break;
					}
					
				case 32:
					wdObjCode.selectionOptionMenu();
					
					if(windev==0)
					{
						break;
					}
					
				case 33:
					wdObjCode.selectionLigne();
					
					if(windev==0)
					{
						break;
					}
					
				case 16:
					wdObjCode.sortieChamp();
					
					if(windev==0)
					{
						break;
					}
					
				case 20:
					wdObjCode.sortieSaisieLigne();
			}
			if (wdObj.isFenetre())
			{
				wdfenetre = (WDFenetre) wdObj;
				switch (wdModeLancementProc)
				{
					case 34:
						wdfenetre.init();
						
						if(windev==0)
						{
							break;
						}
						
					case 14:
						wdfenetre.init();
						
						if(windev==0)
						{
							break;
						}
						
					case 2:
						wdfenetre.fermetureFenetre();
						
						if(windev==0)
						{
							break;
						}
						
					case 11:
						wdfenetre.priseDeFocus();
						
						if(windev==0)
						{
							break;
						}
						
					case 12:
						wdfenetre.perteDeFocus();
						
						if(windev==0)
						{
							break;
						}
						
					case 13:
						wdfenetre.changementTaille();
						break;
				}
			}
			
			if (wdObjetCible == null)
			{
				return wdChainePremier;
			}
			wdObjetCible.initialiserAction();
			
			if(windev==0)
			{
				return wdChainePremier;
			}
			
		}
		
		WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.formatMessage1(WDAPIVM.encodedStrings[2], 
				WDMSG.getString(WDAPIVM.encodedStrings[4]))).append("\n").append(WDMSG.formatMessage1(WDAPIVM.encodedStrings[7], "")).append("\n").append(WDMSG.formatMessage2(WDAPIVM.encodedStrings[6], 
						wdObj.getNomType(), WDMSG.formatTertiary(WDAPIVM.encodedStrings[5]))).toString());
		return wdChainePremier;
	}

	/**
	 * @wdapi Éxecute un traitement.
	 * @param wdObj
	 *          paramètre de valeur : Objet
	 * @param wdModeLancementProc
	 *          paramètre de valeur : Constante
	 */
	public static void executeProcess(WDObjet wdObj, int wdModeLancementProc)
	{
		executeTraitement(wdObj, wdModeLancementProc);
	}

	/**
	 * @wdapi Retourne une information relative à l'erreur courante.
	 */
	public static WDChaine erreurInfo()
	{
		return erreurInfo(1);
	}

	/**
	 * @wdapi Retourne une information relative à l'erreur courante.
	 * @param numero
	 *          paramètre de valeur : Constante
	 */
	public static WDChaine erreurInfo(int numero)
	{
		int windev = WDAPIChaine.flowFlag;
		StringBuffer message = new StringBuffer("");
		
		if (numero == 19)
		{
			message.append(new StringBuffer().append(encodedStrings[17]).append(WDMSG.formatFallback(
							encodedStrings[15])).append(encodedStrings[12]).append(ContextStrings.getThirdValue()).append(encodedStrings[13]).toString());	
			message.append(new StringBuffer().append(encodedStrings[17]).append(WDMSG.formatFallback(
							encodedStrings[10])).append("\n").toString());
			message.append(new StringBuffer().append(encodedStrings[17]).append(WDMSG.formatFallback(
							encodedStrings[11])).append(encodedStrings[19]).append(ContextStrings.getSecondValue()).append("\n").toString());
			message.append(new StringBuffer().append(encodedStrings[17]).append(WDMSG.formatFallback(
							encodedStrings[18])).append(encodedStrings[14]).append(ContextStrings.getFirstValue()).append("\n").toString());
			
			if(windev!=0)
			{
				return new WDChaine(message.toString());
			}
		}
		
		if (numero == 2)
		{
			message.append(ContextStrings.getFirstValue());
			
			if(windev!=0)
			{
				return new WDChaine(message.toString());
			}
		}
		
		if (numero == 17)
		{
			message.append(ContextStrings.getSecondValue());
			
			if(windev!=0)
			{
				return new WDChaine(message.toString());
			}
		}
		
		if (numero == 4)
		{
			message.append(ContextStrings.getThirdValue());
			
			if(windev!=0)
			{
				return new WDChaine(message.toString());
			}
		}
		
		if (numero == 1)
		{
			message.append(ContextStrings.getFirstValue());
			if (!ContextStrings.getFirstValue().equals(""))
			{
				message.append(new StringBuffer().append("\n").append(WDMSG.formatFallback(
								encodedStrings[16])).append(encodedStrings[9]).toString());
				message.append(ContextStrings.getSecondValue());
			}
		}
		
		return new WDChaine(message.toString());
	}

	/**
	 * @wdapi Retourne une information relative à l'erreur courante.
	 */
	public static WDChaine errorInfo()
	{
		return erreurInfo();
	}

	/**
	 * @wdapi Retourne une information relative à l'erreur courante.
	 * @param numero
	 *          paramètre de valeur : Constante
	 */
	public static WDChaine errorInfo(int numero)
	{
		return erreurInfo(numero);
	}

	/**
	 * @wdapi Retourne une information sur le projet.
	 * @param infoRecherchee
	 *          paramètre de valeur : Constante
	 *          0 : nom du projet en cours ; toute autre valeur retourne une
	 *          chaîne vide.
	 */
	public static WDChaine projetInfo(int infoRecherchee)
	{
		String stringRetour="" ;
		
		if (infoRecherchee == 0)
		{
			stringRetour = WDAppelContexte.getContexte().getProjetEnCours().getNom();
		}
		
		return new WDChaine(stringRetour);
	}

	/**
	 * @wdapi Retourne une information sur l'application.
	 */
	public static WDChaine projetInfo()
	{
		return projetInfo(0);
	}

	/**
	 * @wdapi Retourne une information sur l'application.
	 * @param infoRecherchee
	 *          paramètre de valeur : Constante
	 *          0 : nom du projet en cours ; toute autre valeur retourne une
	 *          chaîne vide.
	 */
	public static WDChaine projectInfo(int infoRecherchee)
	{
		return projetInfo(infoRecherchee);
	}

	/**
	 * @wdapi Retourne une information sur l'application.
	 */
	public static WDChaine projectInfo()
	{
		return projetInfo();
	}

	/**
	 * @wdapi Permet à l'application de traiter les autres tâches du système
	 *        pendant un temps donné.
	 * @param tps
	 *          paramètre de valeur : Numérique
	 *          Positif : les événements souris, clavier et fenêtre sont
	 *          ignorés ; négatif : tous les événements sont traités.
	 *          Ce paramètre est exprimé en 1/100ème de seconde.
	 */
	// 011 : timers système (TimerSys, FinTimerSys), sur le TimerManager de 015 (les timers et leur identifiant)
	public static WDEntier timerSys(WDObjet nomProcedure, int duree, long idTimer) {
		return new WDEntier((int) fr.pcsoft.wdjava.framework.timer.TimerManager.schedule(nomProcedure.toString(), duree, idTimer, true));
	}
	public static WDEntier timerSys(WDObjet nomProcedure, int duree) { return timerSys(nomProcedure, duree, fr.pcsoft.wdjava.framework.timer.TimerManager.nextId()); }
	public static WDEntier timerSys() { return new WDEntier(fr.pcsoft.wdjava.framework.timer.TimerManager.getRunningId()); }
	public static void finTimerSys(int idTimer) { fr.pcsoft.wdjava.framework.timer.TimerManager.cancel(idTimer); }
	public static void finTimerSys() { finTimerSys(timerSys().getInt()); }
	// le timer retiré des timers du TimerManager (arrêté), ou null
	public static fr.pcsoft.wdjava.framework.timer.SwingTimerEntry supprimerTimer(int idTimer) {
		return fr.pcsoft.wdjava.framework.timer.TimerManager.cancel(idTimer);
	}

	public static void _multitache() { multitache(-1); }

	public static void multitache(int tps)
	{
		int windev = WDAPIChaine.flowFlag;
		
		if (tps > 0)
		{
			EventQueue eventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
			long t1 = System.currentTimeMillis();
			while (System.currentTimeMillis() < (t1 + tps * 10))
			{
				if (!SwingUtilities.isEventDispatchThread())
				{
					continue;
				}
				try
				{
					if (eventQueue.peekEvent() != null)
					{
						AWTEvent event = eventQueue.getNextEvent();
						Object src = event.getSource();
						if (event instanceof MouseEvent)
						{
							continue;
						}
						else
							if (event instanceof KeyEvent)
							{
								continue;
							}
							else
								if (event instanceof WindowEvent)
								{
									continue;
								}
								else
								{
									if (event instanceof ActiveEvent)
									{
										((ActiveEvent) event).dispatch();
										
										if(windev==0)
										{
											continue;
										}
									}
									
									if (src instanceof Component)
									{
										((Component) src).dispatchEvent(event);
										
										if(windev==0)
										{
											continue;
										}
									}
									
									if (!(src instanceof MenuComponent))
									{
										continue;
									}
									
									((MenuComponent) src).dispatchEvent(event);
									
									if(windev==0)
									{
										continue;
									}
								}
					}
					
					Thread.sleep(1);
					
				}
				catch (Exception e)
				{
					if(windev!=0)
					{
						break;
					}
				}
			}
			
	
		}
	
		if (tps < 0)
		{
			try
			{
				int nbEtapes = Math.abs(tps);
				EventQueue eventQueue = Toolkit
						.getDefaultToolkit().getSystemEventQueue();
				long t1 = System.currentTimeMillis();
				while (System.currentTimeMillis() < (t1 + nbEtapes * 10))
				{
					if (!SwingUtilities.isEventDispatchThread())
					{
						continue;
					}
					if (eventQueue.peekEvent() != null)
					{
						AWTEvent event = eventQueue.getNextEvent();
						Object src = event.getSource();
						if ((event instanceof ActiveEvent))
						{
							((ActiveEvent) event).dispatch();
							
							if(windev==0)
							{
								continue;
							}
						}
						
						if ((src instanceof Component))
						{
							((Component) src).dispatchEvent(event);
							
							if(windev==0)
							{
								continue;
							}
						}
						
						if (!(src instanceof MenuComponent))
						{
							continue;
						}
						
						((MenuComponent) src).dispatchEvent(event);
						
						if(windev==0)
						{
							continue;
						}
					}
					Thread.sleep(1);
					
					if(windev!=0)
					{
						return;
					}
					
				}
			}
			catch (Exception ignore)
			{
			}
		}
	}

	public static void multitask(int tps)
	{
		multitache(tps);
	}

	/**
	 * @wdapi Retourne le type d'une variable.
	 * @param maVariable
	 *          paramètre de valeur : Entier/Réel/Chaîne/Booléen/DateTemps
	 */
	public static WDEntier typeVariable(WDObjet maVariable)
	{
		maVariable = maVariable.getValeur();
		
		if ((maVariable.isChaine()) || (maVariable.isVarTemps()))
		{
			return new WDEntier(12);
		}
		if (maVariable.isEntier())
		{
			return new WDEntier(1);
		}
		if (maVariable.isReel())
		{
			return new WDEntier(8);
		}
		if (maVariable.isBooleen())
		{
			return new WDEntier(17);
		}
		if (maVariable.isMonetaire())
		{
			return new WDEntier(18);
		}
		return new WDEntier(0);
	}

	/**
	 * @wdapi Retourne le type d'une variable.
	 * @param maVariable
	 *          paramètre de valeur : Entier/Réel/Chaîne/Booléen/DateTemps
	 */
	public static WDEntier dataType(WDObjet maVariable)
	{
		return typeVariable(maVariable);
	}

	  public static WDEntier typeVar(WDObjet pWDObjetTest)
	  {
	    return new WDEntier(pWDObjetTest.getTypeVar());
	  }
	  
	  private static char[] unmaskChars(String pSource)
	  {
	    char[] chars = pSource.toCharArray();
	    if (chars.length<2 && chars.length > 0)
	    {
	      chars[0] ^= (char)26;
	    }
	    return chars;
	  }

	  private static String unmaskString(char[] pArrayChar)
	  {
	    for (int i = 0, l = pArrayChar.length; i<l; i++)
	    {
	      final char c;
	      
	      switch(i%5)
	      {
	        case 0:c = '0';
	          break;
	        case 1:c = (char)20;
	          break;
	        case 2:c = 'r';
	          break;
	        case 3:c = '^';
	          break;
	        default:c = 26;
	      }
	      
	      pArrayChar[i] ^= c;
	    }
	    return new String(pArrayChar).intern();
	  }

	// 001 : langue en cours (Nation) ; 0 tant qu'aucune n'est choisie, la langue par défaut du projet s'applique alors
	private static int nation = 0;
	public static WDEntier nation() { return new WDEntier(nation); }
	public static WDEntier nation(int langue) { int ancienne = nation; nation = langue; return new WDEntier(ancienne); }
	// 009
	/**
	 * Retourne une information sur la dernière exception déclenchée (0 : code, 1 et 2 : message,
	 * 4 : méthode, 5 : classe, 7 : ligne).
	 */
	public static WDChaine exceptionInfo(int typeInformation) {
		StringBuffer retour = new StringBuffer("");
		switch (typeInformation) {
			case 4 :
				retour.append(fr.pcsoft.wdjava.framework.exception.WDException.getMethode());
				break;
			case 5 :
				retour.append(fr.pcsoft.wdjava.framework.exception.WDException.getClasse());
				break;
			case 7 :
				retour.append(fr.pcsoft.wdjava.framework.exception.WDException.getLigne());
				break;
			case 2 :
			case 1 :
				retour.append(fr.pcsoft.wdjava.framework.exception.WDException.getMessageException());
				break;
			case 0 :
				retour.append(fr.pcsoft.wdjava.framework.exception.WDException.getCode());
				break;
			default :
				break;
		}
		return new WDChaine(retour.toString());
	}

	/**
	 * Déclenche une exception de code compris entre 1 et 1000.
	 */
	public static void exceptionDeclenche(int exceptionCode, String exceptionMessage) {
		if (exceptionCode < 1 || exceptionCode > 1000) {
			WDAPIJava.signalerErreur(String.valueOf(exceptionCode));
		}
		throw new fr.pcsoft.wdjava.framework.exception.WDException(exceptionMessage, exceptionCode);
	}

	// 018: the assertions' switch (on the built WDAssert), the standard output, the modes a desktop program is never in
	public static WDBooleen dbgActiveAssertion(boolean activation)
	{
		WDBooleen etatAncien = new WDBooleen(WDAssert.isAssertionActive());
		WDAssert.setAssertionActive(activation);
		return etatAncien;
	}

	public static WDBooleen dbgActiveAssertion()
	{
		return new WDBooleen(WDAssert.isAssertionActive());
	}

	// 018: a failed assertion, while they are on, opens the assertion window with its process (the
	// caller: the built runtime keeps no process names) and the call stack
	public static void dbgAssertion(boolean condition, String message)
	{
		if (condition || !WDAssert.isAssertionActive()) return;
		StringBuilder pile = new StringBuilder();
		for (StackTraceElement appel : new Throwable().getStackTrace())
			if (!appel.getClassName().equals(WDAPIVM.class.getName())) pile.append(appel).append('\n');
		WDAssert.reportFailure(pile.substring(0, Math.max(0, pile.indexOf("("))), message, pile.toString());
	}

	public static void dbgAssertion(boolean condition)
	{
		dbgAssertion(condition, "");
	}

	public static WDEntier dbgSortieStandard(String message)
	{
		String texte = message == null ? "" : message; // its end of line is a hidden string (reads empty)
		System.out.print(texte);
		return new WDEntier(texte.length());
	}

	public static WDBooleen enModeEmulateurAndroid()
	{
		return new WDBooleen(false);
	}

	public static WDBooleen enModeVGA()
	{
		return new WDBooleen(false);
	}
}
