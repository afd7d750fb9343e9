package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.thread.CountingSemaphore;
import fr.pcsoft.wdjava.framework.thread.StrictSemaphore;
import fr.pcsoft.wdjava.framework.thread.EventGate;
import fr.pcsoft.wdjava.framework.thread.ThreadManager;
import fr.pcsoft.wdjava.framework.thread.ManagedThread;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIThread {

	private static String strings[] = {
	  	  /* 0*/ (String)unscramble(stringToXorChars("")),
	  	  /* 1*/ (String)unscramble(stringToXorChars("")),
	  	  /* 2*/ (String)unscramble(stringToXorChars("")),
	  	  /* 3*/ (String)unscramble(stringToXorChars("")),
	  	  /* 4*/ (String)unscramble(stringToXorChars("")),
	  	  /* 5*/ (String)unscramble(stringToXorChars("")),
	  	  /* 6*/ (String)unscramble(stringToXorChars("")),
	  	  /* 7*/ (String)unscramble(stringToXorChars("")),
	  	  /* 8*/ (String)unscramble(stringToXorChars("")),
	  	  /* 9*/ (String)unscramble(stringToXorChars("")),
	  	  /* 10*/ (String)unscramble(stringToXorChars("")),
	  	  /* 11*/ (String)unscramble(stringToXorChars("")),
	  	  /* 12*/ (String)unscramble(stringToXorChars("")),
	  	  /* 13*/ (String)unscramble(stringToXorChars("")),
	  	  /* 14*/ (String)unscramble(stringToXorChars("")),
	  	  /* 15*/ (String)unscramble(stringToXorChars("")),
	  	  /* 16*/ (String)unscramble(stringToXorChars("")),
	  	  /* 17*/ (String)unscramble(stringToXorChars(""))
	};

	/**
	 * Programme l'exécution d'un thread
	 * @param psNomFonction --> Nom du thread
	 * @param p_eFermeture --> Mode de fermeture du thread (1 pour l'activer)
	 * @param p_elementThread --> Élément dont le nom désigne la procédure à exécuter
	 * @param p_vEntier --> Paramètres passés à la procédure
	 */
	public static void threadExecute(String psNomFonction, int p_eFermeture, IWDElement p_elementThread, WDObjet[] p_vEntier) {
		String sNomFenetre = p_elementThread.toString();
		WDCallback callback = WDCallback.chercherProcedure(sNomFenetre, p_vEntier.length);
		if(callback==null) {
			fr.pcsoft.wdjava.api.WDJava.WDAPIJava.reportError(WDMSG
				.formatMessage(strings[10], sNomFenetre), "", WDMSG
				.getMessage((String) strings[11]));
			if(!WDAPIVM_Commun.continueAfterError)
				return;
		}
		try {
			ThreadManager.createThread(psNomFonction, callback, p_vEntier,
					p_eFermeture==1).launch();
		} catch (Exception e) {
			fr.pcsoft.wdjava.api.WDJava.WDAPIJava.reportError(e.getMessage(),"", WDMSG.getMessage((String)strings[11]));
		}
	}
	
	public static void threadExecute(String p_psNomThread, int p_eFermeture, IWDElement p_elementThread) {
		threadExecute(p_psNomThread, p_eFermeture, p_elementThread,new WDObjet[0]);
	}

	/**
	 * Permet de connaitre l'état d'un thread
	 * @return L'état du thread, -1 si le thread n'existe pas
	 */
	public static WDEntier threadEtat(String nomThread) {
		int res = -1;
		ManagedThread thread = ThreadManager.getThread(nomThread);
		if(thread!=null)
			res = thread.getStatus();
		return new WDEntier(res);
	}

	/**
	 * Suspend l'exécution d'un thread
	 * 
	 * @param nomThread --> Nom du thread (défini lors du threadExecute)
	 */
	public static void threadSuspend(String nomThread) {
		if(ThreadManager.isMainThread(nomThread)) {
			WDAPIJava.reportError(WDMSG.getText(strings[0]), "", WDMSG.getMessage(strings[15]));
		}
		ManagedThread t = ThreadManager.getThread(nomThread);
		if(t!=null) {
			t.suspendExecution();
		}
	}

	/**
	 * Reprend l'exécution d'un thread
	 * 
	 * @param nomThread --> Nom du thread (défini lors du threadExecute)
	 */
	public static void threadReprend(String nomThread) {
		if(ThreadManager.isMainThread(nomThread)) {
			WDAPIJava.reportError(WDMSG.getText(strings[0]), "", WDMSG.getMessage(strings[14]));
		}
		ManagedThread t = ThreadManager.getThread(nomThread);
		if(t!=null) {
			t.resumeExecution();
		}
	}

	/**
	 * Arrête l'exécution d'un thread
	 * @param psNomThread Nom du thread à arrêter. 
	 * <br>
	 * Pour arrêter le thread principal du projet il suffit de lui passer une chaine vide.<br>
	 * <b> Attention : Cela provoquera l'arrêt de l'application !</b>   
	 * @param p_pTempsMax Temps d'attente maximum
	 * @return Toujours vrai
	 */
	public static WDBooleen threadArrete(String psNomThread,int p_pTempsMax) {
		if(psNomThread.equals("")) {
			// terminer l'application (on arrete le thread principal)
			WDProjet.getInstance().terminerApplication();
		}
		ManagedThread t = ThreadManager.getThread(psNomThread);
		if(t!=null)
			t.terminate(p_pTempsMax);
		return new WDBooleen(true); 
	}

	/**
	 * Arrête l'exécution d'un thread
	 * @param p_nom Nom du thread à arrêter. 
	 * @return Toujours vrai
	 */
	public static WDBooleen threadArrete(String p_nom) {
		return threadArrete(p_nom, -1);
	}

	/**
	 * Attend la fin d'un thread
	 * 
	 * @param p_nom Nom du thread à attendre
	 * @param p_pTempsMax Délai d'attente maximum en centièmes de seconde (-1 est la seule valeur négative acceptée)
	 * @return Vrai si la fin du thread a été attendue ou si le thread n'existe pas, Faux dans le cas contraire
	 *  
	 */
	public static WDBooleen threadAttend(String p_nom,int p_pTempsMax) {
		if(p_pTempsMax<0 && p_pTempsMax!=-1)
			WDAPIJava.reportError(WDMSG.getText(strings[2]), "", WDMSG.getMessage(strings[1]));
		if(ThreadManager.isMainThread(p_nom)) {
			WDAPIJava.reportError(WDMSG.getText(strings[0]), "", WDMSG.getMessage(strings[1]));
		}
		ManagedThread t = ThreadManager.getThread(p_nom);
		if(t!=null) {
			try {
				if(!ThreadManager.waitForThread(t, p_pTempsMax*10))
					return new WDBooleen(false);
			} catch (InterruptedException e) {
				return new WDBooleen(false);
			}
		}
		return new WDBooleen(true);
	}

	/**
	 * Attend la fin d'un thread
	 * 
	 * @param p_nom Nom du thread à attendre
	 * @return Vrai si la fin du thread a été attendue ou si le thread n'existe pas, Faux dans le cas contraire
	 */
	public static WDBooleen threadAttend(String p_nom) {
		return threadAttend(p_nom,-1);
	}

	/**
	 * Renvoie la priorité d'un thread et la modifie
	 * 
	 * @param p_nom
	 *            Nom du thread
	 * @param p_priorite
	 *            Nouvelle priorité
	 * @return La priorité avant modification, -1 si le thread n'existe pas
	 * 
	 */
	public static WDEntier threadPriorite(String p_nom,int p_priorite) {
		int res = -1;
		ManagedThread t = ThreadManager.getThread(p_nom);
		if(t!=null) {
			res = t.getPriorityLevel();
			t.setPriorityLevel(p_priorite);
		}
		return new WDEntier(res);
	}

	/**
	 * Permet de connaitre la priorité d'un thread
	 * 
	 * @param p_nom
	 *            Nom du thread
	 * @return La priorité du thread, -1 si le thread n'existe pas
	 * 
	 */
	public static WDEntier threadPriorite(String p_nom) {
		int res = -1;
		ManagedThread t = ThreadManager.getThread(p_nom);
		if(t!=null)
			res = t.getPriorityLevel();
		return new WDEntier(res);
	}


	/**
	 * Suspend l'exécution du thread courant pendant un certain nombre de <b>centièmes</b> de seconde
	 * @param pTemps --> Temps en centièmes de seconde
	 */
	public static void threadPause(int pTemps) {
		if(pTemps<0)
			WDAPIJava.reportError(WDMSG.getText(strings[16]), "", WDMSG.getMessage(strings[17]));
		try {
			Thread.sleep(pTemps*10);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Permet à un thread d'attendre un signal distribué par un autre thread
	 * Fonction à utiliser conjointement avec <I>threadEnvoieSignal</I>
	 * 
	 * @param pPeriode Temps d'attente en centièmes de seconde (-1 est la seule valeur négative acceptée)
	 * @return VRAI si une synchronisation a eu lieu, FAUX sinon
	 */
	public static WDBooleen threadAttendSignal(int pPeriode) {
		if(pPeriode<0 && pPeriode!=-1)
			WDAPIJava.reportError(WDMSG.getText(WDAPIThread.strings[2]), "", WDMSG.getMessage(WDAPIThread.strings[3]));
		boolean res = false;
		try {
			res = ThreadManager.waitForSignal(pPeriode*10);
		} catch (InterruptedException e) {
			res = false;
		}
		return new WDBooleen(res);
	}
	
	/**
	 * Permet à un thread d'attendre un signal distribué par un autre thread
	 * Fonction à utiliser conjointement avec <I>threadEnvoieSignal</I>
	 * @return VRAI si une synchronisation a eu lieu, FAUX sinon
	 */	
	public static WDBooleen threadAttendSignal() {
		return threadAttendSignal(-1);
	}
	
	/**
	 * Envoie un signal aux threads qui l'attendent
	 * 
	 * @param p_NomThread
	 *            Nom du thread concerné ou chaine vide pour le thread principal
	 *  
	 */
	public static void threadEnvoieSignal(String p_NomThread) {
		if(ThreadManager.isMainThread(p_NomThread)) {
			WDAPIJava.reportError(WDMSG.getText(strings[8]), "", WDMSG.getMessage(strings[9]));
		}
		Object semaphore = null;
		if(p_NomThread.equals(""))
			semaphore = ThreadManager.VERROU_THREAD_PRINCIPAL;
		else {
			ManagedThread t = ThreadManager.getThread(p_NomThread);
			if(t!=null) {
				semaphore = t.getLock();
			}
		}
		if(semaphore!=null) {
			synchronized (semaphore) {
				semaphore.notifyAll();
			}
		}
	}
	
	/**
	 * Crée un signal
	 * 
	 * @param p_NomSignal Nom du signal
	 * @param p_eReinitialisationAutomatique Mode de réinitialisation du signal
	 * @param p_EtatInitial Etat initial du signal
	 * 
	 */
	public static void signalCree(String p_NomSignal,int p_eReinitialisationAutomatique,int p_EtatInitial) {
		try {
			ThreadManager.createSignal(p_NomSignal,p_eReinitialisationAutomatique!=1,p_EtatInitial==0);
		}catch(IllegalArgumentException e)
		{
			WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage(strings[6]));
		}
	}
	/**
	 * Crée un signal
	 * 
	 * @param p_NomSignal Nom du signal
	 * @param p_eReinitialisationAutomatique Mode de réinitialisation du signal
	 * 
	 */
	public static void signalCree(String p_NomSignal,int p_eReinitialisationAutomatique) {
		signalCree(p_NomSignal,p_eReinitialisationAutomatique,1);
	}
	/**
	 * Crée un signal
	 * 
	 * @param p_NomSignal Nom du signal
	 * 
	 */
	public static void signalCree(String p_NomSignal) {
		signalCree(p_NomSignal,0);
	}
	
	/**
	 * Attend l'activation d'un signal
	 * 
	 * @param NomSignal Nom du signal sur lequel on attend l'activation
	 * @param p_pDelaiMax Temporisation maximum d'attente en <b>centièmes</b> de seconde
	 * 
	 * @return Le résultat de l'attente, <code>faux</code> si l'attente a été interrompue
	 */
	public static WDEntier signalAttend(String NomSignal, int p_pDelaiMax) {
		boolean res = false;
		EventGate eventualite = ThreadManager.getSignal(NomSignal,true,false);
		try {
			res = eventualite.waitSignal(p_pDelaiMax*10);
		} catch(InterruptedException e) {
			res = false; 
		}
		return new WDEntier(res);
	}
	
	/**
	 * Attend l'activation d'un signal
	 * @param NomSignal Nom du signal sur lequel on attend l'activation
	 * @return Le résultat de l'attente, <code>faux</code> si l'attente a été interrompue
	 */
	public static WDEntier signalAttend(String NomSignal) {
		return signalAttend(NomSignal,-1);
	}
	
	/**
	 * Modifie l'état d'un signal
	 * 
	 * @param p_NomSignal Nom du signal à positionner
	 * @param p_EtatInitial Nouvel état 
	 * 
	 */
	public static void signalModifie(String p_NomSignal,int p_EtatInitial) {
		ThreadManager.getSignal(p_NomSignal,true,p_EtatInitial==0).setState(p_EtatInitial);
	}
	/**
	 * Modifie l'état d'un signal
	 * @param p_NomSignal Nom du signal à positionner
	 * 
	 */
	public static void signalModifie(String p_NomSignal) {
		signalModifie(p_NomSignal,0);
	}
	/**
	 * Détruit un signal
	 * 
	 * @param p_NomSignal Nom du signal à détruire
	 * 
	 */
	public static void signalDetruit(String p_NomSignal) {
		ThreadManager.destroySignal(p_NomSignal);
	}
	
	/**
	 * Crée un sémaphore
	 * 
	 * @param p_NomSemaphore Nom du sémaphore à créer
	 * @param pCompteurSuivant Valeur du compteur du sémaphore
	 * @param p_NombreMaxDeVerrous Nombre maximum de verrous autorisés
	 * 
	 */
	public static void semaphoreCree(String p_NomSemaphore,int pCompteurSuivant,int p_NombreMaxDeVerrous) {
		try {
			ThreadManager.createSemaphore(p_NomSemaphore,pCompteurSuivant,p_NombreMaxDeVerrous);
		} catch(IllegalArgumentException e) {
			WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage(strings[4]));
		}
	}
	
	/**
	 * Crée un sémaphore
	 * 
	 * @param p_NomSemaphore Nom du sémaphore à créer
	 * @param pCompteurSuivant Valeur du compteur du sémaphore
	 * 
	 */
	public static void semaphoreCree(String p_NomSemaphore,int pCompteurSuivant) {
		semaphoreCree(p_NomSemaphore,pCompteurSuivant,0);
	}
	
	/**
	 * Crée un sémaphore
	 * 
	 * @param p_NomSemaphore Nom du sémaphore à créer
	 */
	public static void semaphoreCree(String p_NomSemaphore) {
		semaphoreCree(p_NomSemaphore,1,0);
	}
	
	/**
	 * Demande l'ouverture d'un sémaphore
	 * 
	 * @param p_NomSemaphore Nom du sémaphore à ouvrir
	 * @param p_pTemporisation Temporisation maximum en <b>centièmes</b> de seconde
	 * 
	 * @return <code>vrai</code> si l'ouverture s'est bien passée , <code>faux</code> dans le cas contraire.
	 */
	public static WDBooleen semaphoreDebut(String p_NomSemaphore,int p_pTemporisation) {
		boolean res = false;
		CountingSemaphore semaphore = ThreadManager.getSemaphore(p_NomSemaphore,true);
		try {
			res = semaphore.acquire(p_pTemporisation*10);
		}catch(InterruptedException e) {
			res = false;
		}
		return new WDBooleen(res);
	}
	/**
	 * Demande l'ouverture d'un sémaphore
	 * 
	 * @param p_NomSemaphore Nom du sémaphore à ouvrir
	 * 
	 * @return <code>vrai</code> si l'ouverture s'est bien passée , <code>faux</code> dans le cas contraire.
	 */
	public static WDBooleen semaphoreDebut(String p_NomSemaphore) {
		return semaphoreDebut(p_NomSemaphore,-1);
	}
	/**
	 *  Ferme un sémaphore
	 *  
	 * @param p_NomSemaphore Nom du sémaphore à fermer
	 * @param p_njIncrementation Valeur d'incrémentation
	 * 
	 * @return Valeur renvoyée par le sémaphore, 0 en cas d'erreur
	 * 
	 */
	public static WDEntier semaphoreFin(String p_NomSemaphore,int p_njIncrementation) {
		int res = 0;
		CountingSemaphore semaphore = ThreadManager.getSemaphore(p_NomSemaphore,true);
		try {
			res = semaphore.release(p_njIncrementation);
		}catch(IllegalArgumentException e) {
			WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage(strings[5]));
		}
		return new WDEntier(res);
	}
	/**
	 *  Ferme un sémaphore
	 *  
	 * @param p_NomSemaphore Nom du sémaphore à fermer
	 * 
	 * @return Valeur renvoyée par le sémaphore, 0 en cas d'erreur
	 * 
	 */
	public static WDEntier semaphoreFin(String p_NomSemaphore) {
		return semaphoreFin(p_NomSemaphore,1);
	}
	
	/**
	 * Détruit un sémaphore
	 * 
	 * @param p_NomSemaphore Nom du sémaphore à détruire
	 * 
	 */
	public static void semaphoreDetruit(String p_NomSemaphore) {
		ThreadManager.destroySemaphore(p_NomSemaphore);
	}
	
	/**
	 * Ouvre une section critique
	 * 
	 * @param p_NomSection --> Nom de la section critique
	 */
	public static void sectionCritiqueDebut(String p_NomSection) {
		StrictSemaphore verrou = ThreadManager.getCriticalSection(p_NomSection, true);
	    try {
			verrou.enter(-1);
		} catch (InterruptedException e) {
		}
	}
	
	/**
	 * Ouvre une section critique
	 * */
	public static void sectionCritiqueDebut() {
		sectionCritiqueDebut(strings[7]);
	}
	
	/**
	 * Ferme une section critique
	 * 
	 * @param p_NomSection --> Nom de la section critique
	 */
	public static void sectionCritiqueFin(String p_NomSection) {
		StrictSemaphore verrou = ThreadManager.getCriticalSection(p_NomSection, p_NomSection.equals(strings[7]));
		if(verrou==null) {
			WDAPIJava.reportError(WDMSG.formatMessage(strings[13], p_NomSection), "", WDMSG.getMessage((String) strings[12]));
		}
		try {
			verrou.leave(1);
		} catch (IllegalStateException e) {
			WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage((String) strings[12]));
		}
	}
	
	/**
	 * Ferme une section critique
	 * */
	public static void sectionCritiqueFin() {
		sectionCritiqueFin(strings[7]);
	}
	
	/**
	 * Définit le mode des threads (sans effet).
	 */
	public static void threadMode(int p_njModeSimple) {
		// Aucune incidence
	}
	
	public static WDChaine threadCourant() {
		Thread t = Thread.currentThread();
		String titre = "";
		// Si c'est un thread géré
		if(t instanceof ManagedThread)
			titre = t.getName();
		return new WDChaine(titre);
	}

	private static char[] stringToXorChars(String p_string) {
		char[] chaine = p_string.toCharArray();
		if(chaine.length<2)
			chaine[0] = (char)(0x7d^((int)chaine[0])); 
		return chaine;
	}
	/**
     * Désembrouille une chaine à l'aide d'un xor
     * @param p_chaine chaine à déchiffrer
     * @return le résultat du xor
     */
    private static String unscramble(char[] p_chaine) {
    	for (int i = 0, len= p_chaine.length; i < len; i++) {
			p_chaine[i] = (char)(p_chaine[i]^"\\}*u}".charAt(i%5));
		}
    	return new String(p_chaine).intern();
    }
}
