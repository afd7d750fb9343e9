package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.crypto.SysTimer;
import fr.pcsoft.wdjava.crypto.Stopwatch;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDNull;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableau;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.ItemBase;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.info.WDInfoVersion;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;

public class WDAPIVM {
	private static long lastTimerId = 0;

	private static ArrayList sysTimers;
	private static ArrayList chronometers;

	private static Waker waker = new Waker();
 	static EventQueue eventQueue = null;
	int counter = 0;
	private static String[] messages = { 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")),
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")), 
		decodeString(prepareChars("")) };


	/**
	 * Indique si on se trouve en mode test.
	 *
	 * @return Toujours false.
	 */
	public static WDBooleen enModeTest() {
		return new WDBooleen(false);
	}

	public static WDBooleen onTestMode() {
		return enModeTest();
	}
	
	/**
	 * Indique si on se trouve en mode web.
	 *
	 * @return True en mode web, sinon false.
	 */
	public static WDBooleen enModeWeb() {
		return new WDBooleen(false);
	}

	public static WDBooleen inWebMode() {
		return enModeWeb();
	}
	
	/**
	 * Indique si on se trouve en mode composant.
	 *
	 * @return True en mode composant, sinon false.
	 */
	public static WDBooleen enModeComposant() {
		return new WDBooleen(false);
	}

	public static WDBooleen inComponentMode() {
		return enModeComposant();
	}
	
	/**
	 * Indique si on se trouve en mode application PHP.
	 *
	 * @return True si l'application est une application PHP.
	 */
	public static WDBooleen enModePhp() {
		return new WDBooleen(false);
	}

	public static WDBooleen inPhpMode() {
		return enModePhp();
	}
	
	/**
	 * Indique si le mode de l'application en cours est composant Pocket.
	 * 
	 * @return True en mode Pocket, sinon false.
	 */
	public static WDBooleen enModePocket() {
		return new WDBooleen(false);
	}

	public static WDBooleen inPocketMode() {
		return enModePocket();
	}
	
	/**
	 * Indique si l'on se trouve en mode Java.
	 * 
	 * @return true si l'on est en mode Java.
	 */
	public static WDBooleen enModeJava() {
		return new WDBooleen(true);
	}

	public static WDBooleen inJavaMode() {
		return enModeJava();
	}
	
	/**
	 * Indique si l'on se trouve en mode de création d'états et de requêtes.
	 *
	 * @return True si l'on est en mode de création d'états et de requêtes.
	 */
	public static WDBooleen enModeEtatsEtRequetes() {
		return new WDBooleen(false);
	}

	/**
	 * Retourne le numéro de version WinDev.
	 *
	 * @return Le numéro de version.
	 */
	public static WDChaine versionWindev() {
		return new WDChaine(WDInfoVersion.getNumeroVersion());
	}
	
	public static WDChaine windevVersion() {
		return versionWindev();
	}

	/**
	 * Terminaison immédiate du programme courant.
	 *
	 * @param messages
	 *            Le message à afficher à l'utilisateur.
	 * @param local
	 *            Indique que l'on ferme le projet courant mais laisse l'application courant ouvert.
	 */
	public static void finProgramme(String[] messages, boolean local) {
		if (messages != null) {
			StringBuffer s = new StringBuffer("");
			for (int i = 0; i < messages.length; i++) {
				if (i > 0) {
					s.append("\n");
				}
				s.append(messages[i]);
			}
			WDAPIDivers.erreur(s.toString());
		}

		if (local) {
			WDAppelContexte.getContexte().getProjetEnCours().fermerProjet();
		} else {
			WDContexte witcs = WDAppelContexte.getContexte();
			if (witcs != null) {
				witcs.terminerApplication();
			} else
				System.exit(0);
		}
	}

	/**
	 * Terminaison immédiate du programme courant.
	 * @param local
	 *            Indique que l'on ferme le projet courant mais laisse l'application courant ouvert.
	 */
	public static void finProgramme(boolean local) {
		finProgramme(null, local);
	}

	/**
	 * Terminaison immédiate du programme courant.
	 */
	public static void finProgramme() {
		finProgramme(null, false);
	}

	public static void endProgramme(String[] messages, boolean local) {
		finProgramme(messages, local);
	}

	public static void endProgramme(boolean local) {
		finProgramme(local);
	}

	public static void endProgramme() {
		finProgramme();
	}

    /**
	 * Retourne tous les paramètres transmis en ligne de commande au programme courant, séparés par des espaces.
	 * 
	 * @return Ensemble des paramètres de la ligne de commande.
	 */
	public static WDChaine ligneCommande() {
		StringBuffer buf = new StringBuffer("");
		String[] tab =  WDAppelContexte.getContexte().getProjetEnCours().getParametre();

		if (tab != null) {
			for (int i = 0; i < tab.length; i++) {
				if (i > 0)
					buf.append(" ");
				buf.append(tab[i]);
			}
		}
		return new WDChaine(buf.toString());
	}

	/**
	 * Retourne le paramètre transmis à une position donnée, en ligne de commande au programme courant.
	 *
	 * @param position
	 *            La position du paramètre.
	 * @return Le texte du paramètre demandé ou vide si le paramètre n'a pas été trouvé.
	 */
	public static WDChaine ligneCommande(int position) {
		String resultat = "";
		String[] tab =  WDAppelContexte.getContexte().getProjetEnCours().getParametre();
		if (tab != null) {
			if (position > 0 && position <= tab.length) {
				resultat = tab[position - 1];
			}
		}
		return new WDChaine(resultat);
	}

	public static WDChaine ligneCommande(String source, String defaultValue) {
		String resultat = defaultValue;
		if (WDAppelContexte.getContexte() == null || WDAppelContexte.getContexte().getProjetEnCours() == null) {
			return new WDChaine(resultat);
		}

		WDProjet projet =  WDAppelContexte.getContexte().getProjetEnCours();
		if (projet.isModeApplet()) {
			return new WDChaine(projet.getParametre(source, defaultValue));
		}
		String[] tab =  WDAppelContexte.getContexte().getProjetEnCours().getParametre();

		if (tab != null && source != null) {
			String chaine = null;
			for (int i = 0; i < tab.length; i++) {
				chaine = tab[i];
				if (chaine == null) {
					continue;
				}
				chaine = chaine.toLowerCase();
				if (chaine.indexOf(new StringBuffer().append("").append(source.toLowerCase()).append("").toString()) == 0 || chaine.indexOf(new StringBuffer().append("").append(source.toLowerCase()).append("").toString()) == 0) {
					resultat = tab[i].substring(tab[i].indexOf("") + 1, tab[i].length());
				}
			}
		}
		return new WDChaine(resultat);
	}

    public static WDChaine ligneCommande(String source) {
		return ligneCommande(source, "");
	}

	/**
	 * Retourne tous les paramètres transmis en ligne de commande au programme courant.
	 * @return Ensemble des paramètres de la ligne de commande.
	 */
    public static WDChaine commandLine() {
		return ligneCommande();
	}

	/**
	 * Retourne le paramètre transmis à une position donnée, en ligne de commande au programme courant.
	 * @param position
	 *            La position du paramètre.
	 * @return Le texte du paramètre demandé ou vide si le paramètre n'a pas été trouvé.
	 */
	public static WDChaine commandLine(int position) {
		return ligneCommande(position);
	}

	public static WDChaine commandLine(String source, String defaultValue) {
		return ligneCommande(source, defaultValue);
	}

	public static WDChaine commandLine(String source) {
		return ligneCommande(source);
	}

	public static WDObjet executeTraitement(IWDElement nomCallback, int traitement) {
		WDNull result = WDObjet.NULL;
		WDObjet appele = (WDObjet)nomCallback;
		if (appele == null) {
			return result;
		}
		switch (traitement) {
			case 10 : 
			case 9 : 
				return executeTraitement(appele, traitement, new WDObjet[0]);
		}
		if (appele.isObjetAPCode() && !appele.isChamp() && !appele.isColonne()) {
			appele = appele.getValeur();
		}
		if (appele.isChaine()) {
			WDObjet o = WDIndirection.get2(appele.getString(), 4);
			if (o == null) {
				WDAPIJava.raiseError(new StringBuffer().append(WDMSG.getMessage(messages[1], WDMSG.getMessage(messages[18]))).append("\n").append(WDMSG.getMessage(messages[33], appele.getString())).toString());
			} else {
				appele = o;
			}
		}

		if (appele.isObjetAPCode()) {
			ItemBase element = (ItemBase)appele;
			switch (traitement) {
				case 14 : 
				case 15 : 
				case 16 : 
				case 17 : 
				case 18 : 
				case 19 : 
				case 20 : 
				case 26 : 
				case 27 : 
				case 30 : 
				case 31 : 
				case 32 : 
				case 33 : 
				case 35 : 
				case 36 : 
					if (traitement != 14 || !appele.isFenetre()) // une fenêtre s'initialise plus bas
						element.appelPCode(traitement);
				default : 
					break;
			}
			if (appele.isFenetre()) {
				WDFenetre f = (WDFenetre)appele;
				switch (traitement) {
					case 11 : 
					case 12 : 
					case 13 : 
					case 14 : 
						f.appelPCode(traitement);
						break;
					case 34 : 
						f.appelPCode(14);
						break;
					case 2 : 
						f.fermetureFenetre();
						break;
				}
			}
		} else {
			WDAPIJava.raiseError(new StringBuffer().append(WDMSG.getMessage(messages[1], WDMSG.getMessage(messages[18]))).append("\n").append(WDMSG.getMessage(messages[31], "")).append("\n").append(WDMSG.getMessage(messages[32], appele.getNomType(), WDMSG.getTypeLabel(messages[34]))).toString());
		}
		return result;
	}

	public static WDObjet executeTraitement(IWDElement nomCallback, int traitement, WDObjet[] args) {
		switch (traitement) {
			case 10 : 
			case 9 : 
			{
				String chaine = nomCallback.toString();
				WDCallback methodeCallBack = WDCallback.chercherProcedure(chaine, args.length);

				if (methodeCallBack != null) {
					try {
						WDObjet retour = (WDObjet) methodeCallBack.executerProcedureCallback(args, false);
						if (retour != null)
							return retour;
					} catch (Exception e) {
						WDAPIJava.raiseError(e.getMessage());
					}
					return new WDVoid(chaine);
				}
				WDAPIJava.raiseError(new StringBuffer().append(WDMSG.getMessage(WDAPIVM.messages[1], WDMSG.getMessage(WDAPIVM.messages[18]))).append("\n").append(WDMSG.getMessage(WDAPIVM.messages[17], chaine)).toString());
				return null;
			}
		}
		return executeTraitement(nomCallback, traitement);
	}
	public static void executeProcess(WDObjet nomCallback, int process) {
		executeTraitement(nomCallback, process);
	}
	public static WDChaine erreurInfo() {
		return erreurInfo(1);
	}
	public static WDChaine erreurInfo(int info) {
		StringBuffer buffer = new StringBuffer("");
		if (info == 19) {
            if (ErrorState.getMainMessage().equals("")) {
                return WDAPIHF.hErreurInfo(1089);
            }

			buffer.append(messages[16]).append(WDMSG.getLabel(messages[24])).append(messages[20]).append(ErrorState.getContextMessage()).append(messages[28]);

			buffer.append(messages[16]).append(WDMSG.getLabel(messages[26])).append("\n");

			if (!ErrorState.getDetailMessage().equals("")) {
				buffer.append(messages[16]).append(WDMSG.getLabel(messages[23])).append(messages[21]).append(ErrorState.getDetailMessage()).append("\n");
			} else {
				buffer.append(messages[16]).append(WDMSG.getLabel(messages[25])).append("\n");
			}
			
			buffer.append(messages[16]).append(WDMSG.getLabel(messages[6])).append(messages[27]).append(ErrorState.getMainMessage()).append("\n");

		} else if (info == 2 && ErrorState.getMainMessage() != null) {
			buffer.append(ErrorState.getMainMessage());
		} else if (info == 17 && ErrorState.getDetailMessage() != null) {
			buffer.append(ErrorState.getDetailMessage());
		} else if (info == 4 && ErrorState.getContextMessage() != null) {
			buffer.append(ErrorState.getContextMessage());
		} else if (info == 1) {
			if (ErrorState.getMainMessage().equals("")) {
				return WDAPIHF.hErreurInfo(1070);
			} else {
				buffer.append(ErrorState.getMainMessage());
				if (ErrorState.getDetailMessage() != null && !ErrorState.getDetailMessage().equals("")) {
					buffer.append("\n").append(WDMSG.getLabel(messages[22])).append(messages[13]);
					buffer.append(ErrorState.getDetailMessage());
				}
			}
		}
		return new WDChaine(buffer.toString());
	}
	
	public static WDChaine errorInfo() {
		return erreurInfo();
	}
	
	public static WDChaine errorInfo(int info) {
		return erreurInfo(info);
	}

	/**
	 * Retourne le message de la dernière exception détectée.
	 * @return Le message de l'exception qui s'est produite.
	 */
	public static WDChaine exceptionInfo() {
		return exceptionInfo(1);
	}

	/**
	 * Retourne une information détaillée sur la dernière exception détectée.
	 * @param typeInformation
	 *            Le type d'information demandé.
	 * @return L'information demandée, ou une chaîne vide si le type n'est pas reconnu.
	 */
	public static WDChaine exceptionInfo(int typeInformation) {
		StringBuffer retour = new StringBuffer("");
		switch (typeInformation) {
			case 4 : 
				retour.append(WDException.getMethode());
				break;
			case 5 : 
				retour.append(WDException.getClasse());
				break;
			case 7 : 
				retour.append(WDException.getLigne());
				break;
			case 19 : 
				retour.append(messages[7])
				.append(WDMSG.getLabel(messages[10]))
				.append(messages[13]).append(WDException.getCode()).append("\n");

				retour.append(messages[16])
				.append(WDMSG.getLabel(messages[15]))
				.append(messages[13]).append(WDException.getFichier()).append("\n");

				retour.append(messages[16])
				.append(WDMSG.getLabel(messages[14])).append("\n");

				retour.append(messages[16])
				.append(WDMSG.getLabel(messages[12]))
				.append(messages[13]).append(WDException.getClasse()).append("\n");

				retour.append(messages[16])
				.append(WDMSG.getLabel(messages[9]))
				.append(messages[13]).append(WDException.getMethode()).append("\n");

				retour.append(messages[16])
				.append(WDMSG.getLabel(messages[8]))
				.append(messages[13]).append(WDException.getLigne()).append("\n");

				retour.append(messages[16])
				.append(WDMSG.getLabel(messages[6]))
				.append(messages[11]).append(WDException.getMessageException()).append("\n");
				break;
			case 2 : 
			case 1 : 
				retour.append(WDException.getMessageException());
				break;
			case 0 : 
				retour.append(WDException.getCode());
				break;
			default : 
				retour.append("");
				break;
		}
		return new WDChaine(retour.toString());
	}

	/**
	 * Déclenche une exception.<br>
	 * @param exceptionCode
	 *            Le code de l'exception déclenchée. Cette valeur doit être comprise entre 1 et 1000.
	 * @param exceptionMessage
	 *            Le message associé à l'exception.
	 */
	public static void exceptionDeclenche(int exceptionCode, String exceptionMessage) {
		if (exceptionCode < 1 || exceptionCode > 1000) {
			WDAPIJava.raiseError(new StringBuffer().append(WDMSG.getMessage(messages[1], WDMSG.getMessage(messages[0]))).append("\n").append(WDMSG.getMessage(messages[3], WDMSG.getMessage(messages[0]), "", messages[2])).toString());
		}

		throw new WDException(exceptionMessage, exceptionCode);
	}

	public static void exceptionDeclenche(int exceptionCode) {
		exceptionDeclenche(exceptionCode, "");
	}
	
	public static void exceptionThrow(int exceptionCode, String exceptionMessage) {
		exceptionDeclenche(exceptionCode, exceptionMessage);
	}

	public static void exceptionThrow(int exceptionCode) {
		exceptionDeclenche(exceptionCode);
	}

	/**
	 * Retourne une information relative au projet en cours.<br>
	 * @param typeInformation
	 *            Type d'information à récupérer : 0 pour le nom du projet, 2 pour le nom de la configuration.
	 * @return L'information demandée, ou une chaîne vide.
	 */
	public static WDChaine projetInfo(int typeInformation) {
		String resultat = "";
		if (typeInformation == 0) {
			resultat = WDAppelContexte.getContexte().getProjetEnCours().getNom();
		} else if (typeInformation == 2) {
			resultat = WDAppelContexte.getContexte().getProjetEnCours().getNomConfiguration();
		}
		
		return new WDChaine(resultat);
	}

	/**
	 * Retourne le nom du projet en cours.
	 * @return Le nom du projet.
	 */
	public static WDChaine projetInfo() {
		return projetInfo(0);
	}
	
	/**
	 * Identique à {@link #projetInfo(int)}
	 */
	public static WDChaine projectInfo(int typeInformation) {
		return projetInfo(typeInformation);
	}

	/**
	 * Identique à {@link #projetInfo()}
	 */
	public static WDChaine projectInfo() {
		return projetInfo();
	}

	/**
	 * Laisse une priorité au système durant un temps défini, en traitant les événements en attente.<br>
	 * @param periode
	 *            Période laissée au système (en 1/100 de seconde). Une valeur positive ignore les événements souris, clavier et fenêtre ; une
	 *            valeur négative les traite. La valeur -1 traite uniquement les événements en attente.
	 */
	public static void multitache(int periode) {
		if (periode > 0) {
			int compatibilite_8_0 = periode < 10 ? 1 : 0;
			EventQueue evq = Toolkit.getDefaultToolkit().getSystemEventQueue();
			long heure = System.currentTimeMillis();

			int compteur = 0;
			evq.postEvent(new WakeupEvent(waker));
			while ((compatibilite_8_0 != 0 && compteur < (periode * 10)) || compatibilite_8_0 == 0 && System.currentTimeMillis() < (heure + periode * 10)) {				
				compteur++;
				try {
					if (SwingUtilities.isEventDispatchThread()) {
						AWTEvent ev = evq.getNextEvent();
						Object o = ev.getSource();
						if (ev instanceof java.awt.event.MouseEvent || ev instanceof java.awt.event.KeyEvent || ev instanceof java.awt.event.WindowEvent) {
							// IGNOR
					    } else if (ev instanceof ActiveEvent) {
							((ActiveEvent) ev).dispatch();
						} else if (o instanceof Component) {
							((Component) o).dispatchEvent(ev);
						} else if (o instanceof MenuComponent) {
							((MenuComponent) o).dispatchEvent(ev);
						}
						if (evq.peekEvent() == null) {
							evq.postEvent(new WakeupEvent(waker));							
							Thread.sleep(1);
						}
					} else {
						Thread.sleep(1);
					}
				} catch (Exception e) {
					// rien a faire
				}
			}
		} else if (periode < 0) {
			if (periode == -1) {
				_multitache();
				return;
			}
			try {
				int nbcomp = Math.abs(periode);
				int compatibilite_8_0 = nbcomp < 10 ? 1 : 0;
				EventQueue evq = Toolkit.getDefaultToolkit().getSystemEventQueue();
				long heure = System.currentTimeMillis();
	
				int compteur = 0;
				evq.postEvent(new WakeupEvent(waker));
				while ((compatibilite_8_0 != 0 && compteur < (nbcomp * 10)) || compatibilite_8_0 == 0 && System.currentTimeMillis() < (heure + nbcomp * 10)) {
					compteur++;
	                if (SwingUtilities.isEventDispatchThread()) {
						AWTEvent ev = evq.getNextEvent();
						Object o = ev.getSource();
						if (ev instanceof ActiveEvent) {
							((ActiveEvent) ev).dispatch();
						} else if (o instanceof Component) {
							((Component) o).dispatchEvent(ev);
						} else if (o instanceof MenuComponent) {
							((MenuComponent) o).dispatchEvent(ev);
						}
						if (evq.peekEvent() == null) {
							evq.postEvent(new WakeupEvent(waker));
							Thread.sleep(1);
						}
	                } else {
	                	Thread.sleep(1);
	                }
				}
			} catch (Exception e) {
				// rien a faire
			}
		}
	}

    private static EventQueue getEventQueue() {
		if (eventQueue == null) {
			eventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
		}
		return eventQueue;
	}

	public static void MultitacheClavier(int touche) {
		try {
	    	EventQueue evq = getEventQueue();
	    	if (SwingUtilities.isEventDispatchThread()) {
				AWTEvent ev = evq.getNextEvent();
				Object o = ev.getSource();
				if (ev instanceof ActiveEvent) {
					((ActiveEvent) ev).dispatch();
				} else if (ev instanceof java.awt.event.PaintEvent) {
					if (o instanceof Component) {
						((Component) o).dispatchEvent(ev);
					} else if (o instanceof MenuComponent) {
						((MenuComponent) o).dispatchEvent(ev);
					}
				} else if (ev instanceof java.awt.event.KeyEvent) {
					if (((java.awt.event.KeyEvent) ev).getKeyCode() == touche) {
						if (o instanceof Component)
							((Component) o).dispatchEvent(ev);
						else if (o instanceof MenuComponent)
							((MenuComponent) o).dispatchEvent(ev);
					}
				}
				if (evq.peekEvent() == null) {
					evq.postEvent(new WakeupEvent(waker));
				}
			}
		} catch (Exception e) {
			// rien a faire
		}
	}

	public static void _multitache() {
		int compteur = 1000;
		try {
	    	EventQueue evq = getEventQueue();
	    	if (SwingUtilities.isEventDispatchThread()) {
				evq.postEvent(new WakeupEvent(waker));
				AWTEvent ev;
				Object o;
				do {
					ev = evq.getNextEvent();
					o = ev.getSource();
					if (ev instanceof ActiveEvent) {
						((ActiveEvent) ev).dispatch();
					} else if (o instanceof Component) {
						((Component) o).dispatchEvent(ev);
					} else if (o instanceof MenuComponent) {
						((MenuComponent) o).dispatchEvent(ev);
					}
					compteur--;				
				} while (evq.peekEvent() != null && compteur > 0);
			}
			evq.postEvent(new WakeupEvent(waker));
		} catch (Exception e) {
			// ... je t'ignore :)
		}
	}

	/**
	 * Identique à la fonction {@link #multitache(int)}
	 */
	public static void multitask(int periode) {
		multitache(periode);
	}

	/**
	 * Retourne le type d'une variable.<br>
	 * Les types de base reconnus sont :
	 * <ul>
	 * <li>^Chaîne (chaînes et variables temps)</li>
	 * <li>^Entier</li>
	 * <li>^Réel</li>
	 * <li>^Booléen</li>
	 * <li>^Monétaire</li>
	 * </ul>
	 * @param variable
	 *            Variable à tester.
	 * @return Le type de la variable, ou 0 si le type n'est pas reconnu.
	 */
	public static WDEntier typeVariable(WDObjet variable) {
		variable = variable.getValeur();
		if (variable.isChaine() || variable.isVarTemps()) {
			return new WDEntier(12);
		} else if (variable.isEntier()) {
			return new WDEntier(1);
		} else if (variable.isReel()) {
			return new WDEntier(8);
		} else if (variable.isBooleen()) {
			return new WDEntier(17);
		} else if (variable.isMonetaire()) {
			return new WDEntier(18);
		}
		return new WDEntier(0);
	}

	public static WDEntier dataType(WDObjet variable) {
		return typeVariable(variable);
	}
	
	/**
	 * Retourne le type d'une variable.
	 * @param objet
	 * Variable à tester.
	 * @return Le type de la variable.
	 */
	public static WDEntier typeVar(WDObjet objet) {
		return new WDEntier(objet.getTypeVar());
	}
	
	/**
	 * Définit un timer système.<br>
	 * Un timer déjà défini avec le même identifiant est arrêté.
	 * @param nomProcedure
	 * Nom de la procédure appelée par le timer.
	 * @param duree
	 *  Durée du timer.
	 * @param proprieteEvt
	 * Identifiant du timer.
	 * @return L'identifiant du timer, ou 0 si la procédure n'a pas été trouvée.
	 */
	public static WDEntier timerSys(IWDElement nomProcedure, int duree, long proprieteEvt) {
		String chaine = nomProcedure.toString();
		WDCallback methodeCallBack = WDCallback.chercherProcedure(chaine, -1);
		if (methodeCallBack == null) {
			WDAPIJava.raiseError(new StringBuffer().append(WDMSG.getMessage(messages[1], WDMSG.getMessage(messages[30]))).append("\n").append(WDMSG.getMessage(messages[17], chaine)).toString());
			return new WDEntier(0);
		}
		int index = 0;
		SysTimer timer;
		if (sysTimers == null) {
			sysTimers = new ArrayList();
		} else {
			Iterator i = sysTimers.iterator();
			while(i.hasNext()){
				timer = (SysTimer) i.next();
				if (timer.getId() == proprieteEvt) {
					timer.stop();
					i.remove();
					break;
				}
				index++;
			}
		}
		timer = new SysTimer((int) proprieteEvt, duree, methodeCallBack, WDAppelContexte.getContexte().getFenetreEnCours());
		sysTimers.add(index, timer);
		lastTimerId = Math.max(lastTimerId, proprieteEvt);
		timer.start();
		return new WDEntier(proprieteEvt);
	}

	public static WDEntier timerSys(IWDElement nomProcedure, int duree) {
		return timerSys(nomProcedure, duree, lastTimerId + 1);
	}

	/**
	 * Retourne l'identifiant du timer en cours.<br>
	 * @return L'identifiant du timer en cours.
	 */
	public static WDEntier timerSys() {
		return new WDEntier(WDAppelContexte.getContexte().getIdTimerEnCours());
	}
	
	/**
	 * Détruit un timer défini par TimerSys.<br>
	 * @param idTimer
	 * Identifiant du timer à détruire (retourné lors de la création du timer par
	 * TimerSys).
	 */
	public static void finTimerSys(int idTimer) {
		if (idTimer < 0) {
			return;
		}

		SysTimer timer = supprimerTimer(idTimer);
		if (timer!=null) {
			timer.stop();
		}
	}

	public static void finTimerSys() {
		finTimerSys(WDAppelContexte.getContexte().getIdTimerEnCours());
	}

	/**
	 * Retourne la dimension d'une variable<br>
	 * Pour un champ, la fonction retourne 4.
	 * @param zone
	 *            Variable dont on souhaite connaître la dimension.
	 * @return Dimension de la variable <ul> <li>Variable simple : en octets.</li> <li>Tableau : Nombres de cellules du tableau.</li> </ul>
	 */
	public static WDEntier dimension(WDObjet zone) {
		if (zone.isChamp()) {
			return new WDEntier(4);
		}
		if(zone.isTableau() && !((WDTableau)zone).estAlloue()){
			return new WDEntier(0);
		}
		WDObjet vzone = zone.getValeur();
		int ret = 0;
		switch (vzone.getTypeVar()) {
			case 1 : 
				ret = 4;
				break;
			case 8 : 
				ret = 4;
				break;
			case 9 : 
				ret = 8;
				break;
			case 10 : 
				ret = 10;
				break;
			case 12 : 
				ret = 8;
				break;
			case 17 : 
				ret = 1;
				break;
			case 19 : 
				ret = 4;
				break;
			case 24 : 
				ret = 9;
				break;
			case 25 : 
				ret = 10;
				break;
			case 26 : 
				ret = 8;
				break;
			case 27 : 
				ret = 8;
				break;
			case 30 : 
				ret = 4;
				break;
			case 34 : 
				return ((WDTableau) vzone).getOccurrence();
			default : 
				break;
		}
		return new WDEntier(ret);
	}

	/**
	 * Définit les dimensions d'un tableau (ou redimensionne).<br>
	 * @param tableau
	 *            Nom du tableau à modifier.
	 * @param occurrence
	 *            Tableau donnant les dimensions du tableau.
	 */
	public static void dimension(WDObjet tableau, int[] occurrence) {
		if (!tableau.isTableau()) {
			WDAPIJava.raiseError(WDMSG.getErrorMessage(messages[19]));
		}
		((WDTableau) tableau).redimensionner(occurrence, 0);
	}

	/**
	 * Écrit un libellé sur la sortie standard.
	 * @return Nombre de caractères écrits.
	 */
	public static WDEntier dbgSortieStandard(String libelle) {
		if (libelle == null) {
			libelle = "";
		}
		libelle = libelle + messages[35];
		System.out.print(libelle);
		return new WDEntier(libelle.length());
	}

	/**
	 * Démarre un chronomètre.<br>
	 * @param numeroChrono
	 *            Numéro du chronomètre à démarrer. Plusieurs chronomètres peuvent fonctionner en même temps ; ils sont identifiés par leur numéro.
	 * @see {@link #chronoValeur(int)}
	 */
	public static void chronoDebut(int numeroChrono) {
		Stopwatch chrono = null;

		int index = findChronoIndex(numeroChrono);
		if (index >= 0) {
			chrono = (Stopwatch) chronometers.get(index);
		} else {
			chrono = new Stopwatch(numeroChrono);
			if (chronometers == null) {
				chronometers = new ArrayList();
			}
			chronometers.add(chrono);
		}
		if (chrono != null){
			chrono.start();
		}
	}

	public static void chronoDebut() {
		chronoDebut(1);
	}

	/**
	 * Retourne la durée écoulée depuis le lancement du chronomètre.<br>
	 * @param numeroChrono
	 *            Numéro du chronomètre dont on souhaite savoir la valeur. Ce numéro est celui utilisé lors du lancement de ce chrono par ^ChronoDébut.
	 * @return Durée écoulée depuis le lancement du chronomètre.
	 * @see {@link #chronoDebut(int)}
	 */
	public static WDDuree chronoValeur(int numeroChrono) {
		WDDuree duree;
		int index = findChronoIndex(numeroChrono);
		if (index < 0) {
			WDAPIJava.raiseErrorDetails(WDMSG.getMessage(messages[4], String.valueOf(numeroChrono)), "", WDMSG.getMessage(messages[5]));
		} 

		Stopwatch c = (Stopwatch) chronometers.get(index);
		duree = new WDDuree(c.elapsedMillis());
		
		return duree;
	}

	public static WDDuree chronoValeur() {
		return chronoValeur(1);
	}

	/**
	 * Retourne la durée écoulée depuis le lancement du chronomètre.<br>
	 * @param numeroChrono
	 *            Numéro du chronomètre. Ce numéro est celui utilisé lors du lancement de ce chrono par ^ChronoDébut.
	 * @return Durée écoulée depuis le lancement du chronomètre.
	 */
	public static WDDuree chronoFin(int numeroChrono) {
		WDDuree duree;
		int index = findChronoIndex(numeroChrono);
		if (index < 0) {
			WDAPIJava.raiseErrorWithCode(WDMSG.getMessage(messages[4], String.valueOf(numeroChrono)), "", WDMSG.getMessage(messages[29]), 1125);
		} 

		Stopwatch c = (Stopwatch) chronometers.get(index);
		duree = new WDDuree(c.elapsedMillis());
		
		return duree;
	}

	/**
	 * Retourne la durée écoulée depuis le lancement du chronomètre numéro 1.<br>
	 * @return Durée écoulée depuis le lancement du chronomètre.
	 */
	public static WDDuree chronoFin() {
		return chronoFin(1);
	}

	/**
	 * Supprime un timer de la liste des timers.<br>
	 * <br>
	 * @param idTimer identifiant du timer
	 * @return Le timer supprimé, ou null s'il n'a pas été trouvé.
	 */
	public static SysTimer supprimerTimer(int idTimer){
		if(sysTimers!=null){
			int i=0;
			SysTimer timer;
			Iterator iter = sysTimers.iterator();
			while(iter.hasNext()){
				timer = (SysTimer) iter.next();
				if(timer.getId()==idTimer){
					sysTimers.remove(i);
					return timer;
				}
				i++;
			}
		}
		return null;
	}

	/**
	 * Recherche l'index d'un chrono dans le tableau des chronos.<br>
	 * <br>
	 * @param idChrono
	 *            identifiant du chrono
	 * @return Index du chrono, ou -1 s'il n'a pas été trouvé.
	 */
	private static int findChronoIndex(int idChrono) {
		if (chronometers != null) {
			int i = 0;
			Stopwatch chrono;
			Iterator iter = chronometers.iterator();
			while (iter.hasNext()) {
				chrono = (Stopwatch) iter.next();
				if (chrono.getId() == idChrono) {
					return i;
				}
				i++;
			}
		}
		return -1;
	}


    private static char[] prepareChars(String texte){
        char[] ch = texte.toCharArray();
        if(ch.length<2)
            ch[0] = (char) (ch[0] ^ 61);
        return ch;
    }

    private static String decodeString(char[] ch){
        int count = ch.length;
        for(int i=0;i<count;i++){
            char c;
            switch(i%5){
                case 0:
                    c = 99;
                    break;
                case 1:
                    c = 121;
                    break;
                case 2:
                    c = 68;
                    break;
                case 3:
                    c = 76;
                    break;
                default:
                    c = 61;
            }
            ch[i] = (char) (ch[i] ^ c);
        }

        return new String(ch).intern();
    }
}
