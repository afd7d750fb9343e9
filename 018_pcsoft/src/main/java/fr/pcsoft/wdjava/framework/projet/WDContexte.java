/*
 * Tracks the execution state of one running context: a stack of code frames, a stack of collection
 * traversals, non-fatal errors and requests to stop a thread. Each init* method pushes a
 * WindowInfo on the head of pilePCode and finPCode pops it, so index 0 is always the innermost
 * frame, and the lookup and description methods walk from there toward the outer callers. Code
 * that runs a WL function calls notifExecFoncWL and then finExecFoncWL, and demanderArretThread
 * sets a stop request that the running thread acts on inside finExecFoncWL. Messages come from
 * tableMessages by fixed index, and release empties both stacks at the end.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.thread.WDThread;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.ObjetWDBase;
import fr.pcsoft.wdjava.framework.liberation.IWDLiberable;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Contexte des actions en cours.<br>
 * Gère la pile des PCode en cours d'exécution, la pile des parcours de collection,
 * les erreurs non fatales et les demandes d'arrêt de thread.<br>
 */
public class WDContexte implements IWDLiberable
{
	/** 0 **/
	private static final int CODE_PROJET = 0;
	/** 1 **/
	private static final int CODE_FENETRE = 1;
	/** 2 **/
	private static final int CODE_OBJET = 2;
	/** 3 **/
	private static final int CODE_CLASSE = 3;
	/** 4 **/
	private static final int CODE_FIN = 4;
	/** 5 **/
	private static final int CODE_PARCOURS = 5;
	/** 6 **/
	private static final int CODE_ERREUR = 6;

	/**
	 * Pile d'appel des fonctions par les fenêtres et autre.<br>
	 */
	private LinkedList pilePCode = new LinkedList();
	/**
	 * La pile des parcours de collection (créée à la demande).<br>
	 */
	private LinkedList pileParcours = null;

	/**
	 * Set only when notifExecFoncWL is asked to watch for a stop, and cleared by executerArret. It
	 * is volatile because demanderArretThread reads it from another thread to decide whether to
	 * wait on join.
	 */
	private volatile boolean fonctionWLActive = false;
	/**
	 * Written by demanderArretThread, which can run on a thread other than the one it stops, and
	 * read by executerArret on the running thread, hence volatile. Nothing in this class sets it
	 * back to false.
	 */
	private volatile boolean arretDemande = false;

	/**
	 * The empty string means no WL function is running. It is set by notifExecFoncWL and cleared
	 * by finExecFoncWL.
	 */
	private String idFonctionWL = "";
	private boolean fonctionHF = false;

	/**
	 * La dernière erreur non fatale reçu.<br>
	 */
	private WDErreurNonFatale derniereErreurNonFatale = null;

	/**
	 * Set by notifErreurNonFatale and cleared by notifExecFoncWL or by isErreurDetectee(true). It
	 * outlives derniereErreurNonFatale, which only release clears.
	 */
	private boolean erreurDetectee = false;

	/**
	 * Read at the start of several methods. When non-zero, the loops in release and getPileAppel
	 * stop after their first element, and the thread and naming methods take different branches.
	 */
	public static int flagInterruption;
	/**
	 * Each entry is built once at class initialisation by passing a literal through preparerChaine
	 * and then decoderChaine. The code uses entries only by fixed index: 0 and 1 for the
	 * empty-stack cases, 49 as the call-stack separator, 50 and 51 as suffixes, and the rest
	 * through decrirePCode.
	 */
	private static String[] tableMessages = {

	        decoderChaine(preparerChaine("")), // 0
	        decoderChaine(preparerChaine("")), // 1
	        decoderChaine(preparerChaine("")), // 2
	        decoderChaine(preparerChaine("")), // 3
	        decoderChaine(preparerChaine("")), // 4
	        decoderChaine(preparerChaine("")), // 5
	        decoderChaine(preparerChaine("")), // 6
	        decoderChaine(preparerChaine("")), // 7
	        decoderChaine(preparerChaine("")), // 8
	        decoderChaine(preparerChaine("")), // 9
	        decoderChaine(preparerChaine("")), // 10
	        decoderChaine(preparerChaine("")), // 11
	        decoderChaine(preparerChaine("")), // 12
	        decoderChaine(preparerChaine("")), // 13
	        decoderChaine(preparerChaine("")), // 14
	        decoderChaine(preparerChaine("")), // 15
	        decoderChaine(preparerChaine("")), // 16
	        decoderChaine(preparerChaine("")), // 17
	        decoderChaine(preparerChaine("")), // 18
	        decoderChaine(preparerChaine("")), // 19
	        decoderChaine(preparerChaine("")), // 20
	        decoderChaine(preparerChaine("")), // 21
	        decoderChaine(preparerChaine("")), // 22
	        decoderChaine(preparerChaine("")), // 23
	        decoderChaine(preparerChaine("")), // 24
	        decoderChaine(preparerChaine("")), // 25
	        decoderChaine(preparerChaine("")), // 26
	        decoderChaine(preparerChaine("")), // 27
	        decoderChaine(preparerChaine("")), // 28
	        decoderChaine(preparerChaine("")), // 29
	        decoderChaine(preparerChaine("")), // 30
	        decoderChaine(preparerChaine("")), // 31
	        decoderChaine(preparerChaine("")), // 32
	        decoderChaine(preparerChaine("")), // 33
	        decoderChaine(preparerChaine("")), // 34
	        decoderChaine(preparerChaine("")), // 35
	        decoderChaine(preparerChaine("")), // 36
	        decoderChaine(preparerChaine("")), // 37
	        decoderChaine(preparerChaine("")), // 38
	        decoderChaine(preparerChaine("")), // 39
	        decoderChaine(preparerChaine("")), // 40
	        decoderChaine(preparerChaine("")), // 41
	        decoderChaine(preparerChaine("")), // 42
	        decoderChaine(preparerChaine("")), // 43
	        decoderChaine(preparerChaine("")), // 44
	        decoderChaine(preparerChaine("")), // 45
	        decoderChaine(preparerChaine("")), // 46
	        decoderChaine(preparerChaine("")), // 47
	        decoderChaine(preparerChaine("")), // 48
	        decoderChaine(preparerChaine("")), // 49
	        decoderChaine(preparerChaine("")), // 50
	        decoderChaine(preparerChaine("")), // 51
	};

	/**
	 * Must be the last call on the context, because pilePCode becomes null and the methods that
	 * read it assume it is not null.
	 */
	public void release()
	{
		// The flag is read once, so both loops see the same value even if another thread changes
		// it during release.
		int f = flagInterruption;

		if (pilePCode != null)
		{
			WindowInfo w;
			for (Iterator iterator = pilePCode.iterator(); iterator.hasNext();)
			{
				w = (WindowInfo) iterator.next();
				// Each frame is reset from innermost to outermost. With a non-zero flag only the
				// top frame is reset, but clear below still drops every frame.
				w.reset();
				if (f != 0)
					break;
			}

			pilePCode.clear();
			pilePCode = null;
		}
		if (pileParcours != null)
		{
			IWDParcours w;
			for (Iterator iterator = pileParcours.iterator(); iterator.hasNext();)
			{
				w = (IWDParcours) iterator.next();
				// Null traversals can be pushed by empileParcours and are skipped here.
				if (w != null)
					w.release();
				if (f != 0)
					break;
			}

			pileParcours.clear();
			pileParcours = null;
		}

		derniereErreurNonFatale = null;
	}

	/**
	 * Goes through the context returned by WDAppelContexte.getContexte() rather than an instance,
	 * so callers need no context reference.
	 */
	public static ObjetWDBase getMaFenetre()
	{
		return WDAppelContexte.getContexte().getFenetreEnCours();
	}

	public WDAbstractFenetre getFenetreEnCours()
	{
		WDAbstractFenetre rt = null;

		// When the current object is a window it is returned as is; otherwise the code goes up to
		// its parent window, so a field resolves to the window that holds it.
		ObjetWDBase o = getObjetEnCours();
		if (o == null)
			rt = null;
		else if (o.isFenetre())
			rt = (WDAbstractFenetre) o;
		else
			rt = o.getFenetreMere();

		return rt;
	}

	public static ObjetWDBase getMonParent()
	{
		return WDAppelContexte.getContexte().getParentEnCours();
	}

	public ObjetWDBase getParentEnCours()
	{
		ObjetWDBase rt = null;

		// When there is no current object, reportError is called with message 1 before
		// getMonParent is reached.
		ObjetWDBase cEC = getObjetEnCours();

		if (cEC == null)
			WDAPIJava.reportError(WDMSG.getFormattedMessage(tableMessages[1]));
		rt = cEC.getMonParent();

		return rt;
	}

	public static WDObjet getMaSource()
	{
		return WDAppelContexte.getContexte().getSourceEnCours();
	}

	public WDObjet getSourceEnCours()
	{
		ObjetWDBase o = getObjetEnCours();
		if (o == null)
			WDAPIJava.reportError(WDMSG.getFormattedMessage(tableMessages[1]));

		return o.getMaSource();
	}

	public static ObjetWDBase getMoiMeme()
	{
		return WDAppelContexte.getContexte().getObjetEnCours();
	}

	/**
	 * Starts from the top frame. A frame with no object, such as a global procedure, takes its
	 * object from the next frame down that has one; see trouverObjetPCode.
	 */
	public ObjetWDBase getObjetEnCours()
	{
		ObjetWDBase rt = null;

		if (!pilePCode.isEmpty())
			rt = trouverObjetPCode((WindowInfo) pilePCode.getFirst(), 0);

		return rt;

	}

	/**
	 * Only class method, constructor and destructor frames are ExtendedWindowInfo, so any other
	 * top frame gives null. No search is made deeper in the stack.
	 */
	public WDObjet getInstanceEnCours()
	{
		WDObjet rt = null;

		if (!pilePCode.isEmpty())
		{
			WindowInfo wi = (WindowInfo) pilePCode.getFirst();
			if (wi instanceof ExtendedWindowInfo)
			{
				rt = ExtendedWindowInfo.getResult((ExtendedWindowInfo) wi);
			}
		}
		return rt;
	}

	/**
	 * Gives the text stored by the init method: pTexte for a class method and the class name for a
	 * constructor or destructor; any other top frame gives "".
	 */
	public String getNomClasseWLEnCours()
	{
		String rt = "";

		if (!pilePCode.isEmpty())
		{
			WindowInfo wi = (WindowInfo) pilePCode.getFirst();
			if (wi instanceof ExtendedWindowInfo)
			{
				rt = ExtendedWindowInfo.getResultText((ExtendedWindowInfo) wi);
			}
		}
		return rt;
	}

	/**
	 * Initialise les données du contexte pour spécifier que cette méthode correspond à une méthode WL.
	 */
	public void notifExecFoncWL(String pIdFonction, boolean ignorerFinThreadPrincipale, boolean pFonctionHF)
	{
		// Clearing erreurDetectee here means isErreurDetectee only reports errors raised since the
		// current WL function started.
		idFonctionWL = pIdFonction;
		erreurDetectee = false;
		fonctionHF = pFonctionHF;

		// Only this path arms the stop check; without it, finExecFoncWL ignores any stop request.
		if (ignorerFinThreadPrincipale)
			activerArret();
	}

	/**
	 * Fin d'exécution d'une fonction WL : réinitialise l'id de fonction et traite un éventuel arrêt demandé.<br>
	 */
	public void finExecFoncWL()
	{
		idFonctionWL = "";
		fonctionHF = false;
		// Called last so that the id and HF flag are already cleared if the thread is stopped.
		executerArret();
	}

	/**
	 * Obtient le nom de la fonction WL en cours (défini avec l'id de la table).<br>
	 * Chaîne vide si aucune fonction WL n'est en cours.<br>
	 */
	public String getNomFonctionWLEnCours()
	{
		String rt = "";

		// Without a running function, WDMSG is not called at all.
		if (!idFonctionWL.equals(""))
			rt = WDMSG.getMainMessage(idFonctionWL);

		return rt;
	}

	/**
	 * Indique si la fonction en cours a été notifiée comme fonction HF.<br>
	 */
	public final boolean isFonctionHFEnCours()
	{
		return fonctionHF;
	}

	/**
	 * Obtient l'id de la fonction WLEnCours.
	 *
	 * @return String l'id de la fonction WLEnCours (chaîne vide si aucune fonction WL en cours d'exécution).<br>
	 */
	public final String getIdFonctionWLEnCours()
	{
		return idFonctionWL;
	}

	/**
	 * Méthode de façade utilisé pour la gestion des interruptions.<br>
	 */
	private final void activerArret()
	{
		fonctionWLActive = true;
	}

	/**
	 * Si un arrêt a été demandé pendant la fonction WL, termine l'application
	 * ou arrête le thread en cours.<br>
	 */
	private final void executerArret()
	{
		// Acts only when notifExecFoncWL armed the check and demanderArretThread has asked for a
		// stop. The armed flag is cleared even when no stop was requested, so each arming covers
		// one function.
		if (fonctionWLActive)
		{
			if (arretDemande)
			{
				final Thread threadEnCours = Thread.currentThread();
				// A thread that is not a WDThread first ends the application through WDProjet. It
				// is then stopped only if the flag is non-zero, while a WDThread is always
				// stopped.
				if (!(threadEnCours instanceof WDThread))
				{
					WDProjet.getInstance().terminerApplication();
					if (flagInterruption != 0)
						threadEnCours.stop();

				}
				else
					threadEnCours.stop();
			}

			fonctionWLActive = false;
		}
	}

	/**
	 * Demande l'arrêt d'un thread avec un temps d'attente.<br>
	 *
	 * @param tempsAttente le temps d'attente maximal en ms. <0 = illimité.<br>
	 * @param toStop le thread à terminer.<br>
	 * @return false si l'attente a été interrompue ou a expiré, true sinon.<br>
	 */
	public final boolean demanderArretThread(int tempsAttente, Thread toStop)
	{

		int iF = flagInterruption;

		// Set before the check below, so a WL function on the target thread will stop itself in
		// executerArret when it finishes.
		arretDemande = true;

		// While a WL function is active, the caller waits for the target thread to end on its own
		// instead of stopping it directly.
		if (fonctionWLActive)
		{
			long t1 = System.currentTimeMillis();

			try
			{
				// A negative time waits with no limit through join(). A positive time is bounded,
				// for example join(500). Per java.lang.Thread, join(0) also waits with no limit.
				if (tempsAttente < 0)
				{
					toStop.join();
					if (iF != 0)
						toStop.join(tempsAttente);
				}
				else
					toStop.join(tempsAttente);
			}
			catch (final InterruptedException interruptedException)
			{
				return false;
			}

			// Checks for expiry by elapsed time, since join(ms) returns the same way whether the
			// thread ended or the time ran out. Example: tempsAttente=500 and 500 ms elapsed gives
			// false. A value of 0 or less never counts as expired.
			if ((tempsAttente > 0) && ((System.currentTimeMillis() - t1) >= tempsAttente))
				return false;
			// With a zero flag, the wait alone is the result and the code below does not run.
			if (iF == 0)
				return true;

		}

		// hors fonction WL
		if (!(toStop instanceof WDThread))
		{
			WDProjet.getInstance().terminerApplication();
			if (iF == 0)
				return true;
		}
		toStop.stop();
		return true;

	}

	/**
	 * Gestion des parcours.<br>
	 */
	public IWDParcours getLastParcours()
	{
		// Peeks at the most recently pushed traversal without removing it. It returns null when
		// none was ever pushed or all have been popped.
		IWDParcours rt = null;

		if ((pileParcours != null) && (!pileParcours.isEmpty()))
			rt = (IWDParcours) pileParcours.getFirst();

		return rt;
	}

	/**
	 * Pops the most recent traversal, or returns null on an empty or never-created stack, so calls
	 * with no matching push do not fail.
	 */
	public IWDParcours depileParcours()
	{
		IWDParcours rt = null;

		if ((pileParcours != null) && (!pileParcours.isEmpty()))
			rt = (IWDParcours) pileParcours.removeFirst();

		return rt;

	}

	public void empileParcours(IWDParcours pParc)
	{
		if (pileParcours == null)
			pileParcours = new LinkedList();

		// The newest traversal is the head, so getLastParcours and depileParcours see it first.
		pileParcours.addFirst(pParc);
	}

	/**
	 * Gestion des pile PCode
	 */

	public boolean isExecPCodeInitProjet()
	{
		// True only while no frame has been pushed, or after every pushed frame has been popped.
		return pilePCode.isEmpty();
	}

	public boolean isExecPCode(int pType, ObjetWDBase pObjet)
	{
		if (!pilePCode.isEmpty())
		{
			final WindowInfo w = (WindowInfo) pilePCode.getFirst();
			// Compares the object by identity, not by equals, and looks only at the top frame.
			return ((w.windowId == pType) && (w.window == pObjet));
		}

		return false;
	}

	public String getLastPCode()
	{
		if (!pilePCode.isEmpty())
		{
			final ObjetWDBase o = getObjetEnCours();
			// The object may come from a deeper frame, found by getObjetEnCours, while the frame
			// type is always that of the top.
			return (decrirePCode((WindowInfo) pilePCode.getFirst(), o));
		}
		// With an empty stack, the project name fills message 0.
		return (WDMSG.getMessageWithDefaultArg(tableMessages[0], WDProjet.getInstance().getNom()));
	}

	public void initPCode(int pType, ObjetWDBase pObjet)
	{
		final WindowInfo w = new WindowInfo(this, pType, pObjet);

		pilePCode.addFirst(w);
	}

	public void initPCodeExecProcLocale(String pName, ObjetWDBase pObjet)
	{
		// Type 10 with the owning object. decrirePCode and getNomPCodeElement show this frame by
		// its procedure name, not by the object name.
		final WindowInfo w = new WindowInfo(this, 10, pObjet);
		w.name = pName;
		pilePCode.addFirst(w);
	}

	public void initPCodeExecProcGlobale(String pName)
	{
		// Type 9 with no object, so lookups of the current object fall through to the caller's
		// frame.
		final WindowInfo w = new WindowInfo(this, 9, null);
		w.name = pName;
		pilePCode.addFirst(w);
	}

	public void initPCodeExecMethodeClasse(String pNom, WDObjet pInstance, String pTexte)
	{
		// Type 1119 with no object. The instance and text are kept in the extended frame for
		// getInstanceEnCours and getNomClasseWLEnCours.
		final ExtendedWindowInfo w = new ExtendedWindowInfo(this, 1119, null);
		w.name = pNom;
		ExtendedWindowInfo.setResult(w, pInstance);
		ExtendedWindowInfo.setResultText(w, pTexte);

		pilePCode.addFirst(w);
	}

	public void initPCodeExecConstructeurClasse(String pNom, WDObjet pInstance)
	{
		final ExtendedWindowInfo w = new ExtendedWindowInfo(this, 1120, null);
		w.name = pNom;
		ExtendedWindowInfo.setResult(w, pInstance);
		// Constructor and destructor frames store the class name as their text, while method
		// frames store the separate pTexte.
		ExtendedWindowInfo.setResultText(w, pNom);

		pilePCode.addFirst(w);
	}

	public void initPCodeExecDestructeurClasse(String pNom, WDObjet pInstance)
	{
		final ExtendedWindowInfo w = new ExtendedWindowInfo(this, 1121, null);
		w.name = pNom;
		ExtendedWindowInfo.setResult(w, pInstance);
		ExtendedWindowInfo.setResultText(w, pNom);
		pilePCode.addFirst(w);
	}

	/**
	 * Each finPCode must match one init* call; an extra call on an empty stack does nothing.
	 */
	public void finPCode()
	{
		if (!pilePCode.isEmpty())
		{
			// The frame is popped before its action runs, so during execute() the current object
			// and the top frame are the caller's. The frame is reset only after the action ends.
			final WindowInfo w = (WindowInfo) pilePCode.removeFirst();
			if (w.action != null)
				w.action.execute();
			w.reset();
		}
	}

	/**
	 * Looks at entry pI and then at each deeper entry until one has an object, returning null if
	 * none does. Example: a global procedure at index 0 with no object and a window at index 1
	 * gives the window. pI must be the index of pW itself for the search to start just after it.
	 */
	private ObjetWDBase trouverObjetPCode(WindowInfo pW, int pI)
	{
		ObjetWDBase o = pW.window;

		if (o == null)
		{
			pI++;
			final int nSize = pilePCode.size();

			WindowInfo w;
			while ((o == null) && (pI < nSize))
			{
				w = (WindowInfo) pilePCode.get(pI++);
				o = w.window;
			}
		}

		return o;
	}

	/**
	 * Construit la description d'une entrée de la pile PCode.<br>
	 *
	 * @param pW l'entrée de la pile.<br>
	 * @param pO l'objet sur lequel porte l'entrée (null pour le projet).<br>
	 * @return la chaine descriptive de l'entrée.<br>
	 */
	private String decrirePCode(WindowInfo pW, ObjetWDBase pO)
	{

		String rt = "";
		String ss = "";

		// The object name is the default argument for most messages; the project name replaces it
		// when no frame down to the bottom has an object.
		if (pO != null)
			ss = pO.getNomComplet().getString(); // Le nom de l'objet
		else
			ss = WDProjet.getInstance().getNom(); // Le nom du projet

		switch (pW.windowId)
		{
		case 2:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[46], ss);
			break;
		case CODE_CLASSE:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[3], ss);
			break;
		case 5:
		case 13:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[44], ss);
			break;
		// Procedure, method, constructor and destructor frames are described by their name with
		// the prefix stripped through WDPOOUtils, not by the object name.
		case 9:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[11], WDPOOUtils.getNomMethodeSansPrefixe(pW.name));
			break;
		case 10:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[27], WDPOOUtils.getNomMethodeSansPrefixe(pW.name));
			break;
		case 11:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[45], ss);
			break;
		case 12:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[10], ss);
			break;
		case 14:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[0], ss);
			break;
		case 15:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[38], ss);
			break;
		case 16:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[36], ss);
			break;
		case 17:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[19], ss);
			break;
		case 18:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[4], ss);
			break;
		case 19:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[34], ss);
			break;
		case 20:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[18], ss);
			break;
		case 21:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[30], ss);
			break;
		case 26:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[26], ss);
			break;
		case 27:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[7], ss);
			break;
		case 30:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[28], ss);
			break;
		case 31:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[5], ss);
			break;
		case 32:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[42], ss);
			break;
		case 33:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[41], ss);
			break;
		case 35:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[14], ss);
			break;
		case 36:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[35], ss);
			break;
		case 116:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[32], ss);
			break;
		case 117:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[2], ss);
			break;
		case 118:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[37], ss);
			break;
		case 120:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[15], ss);
			break;
		case 124:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[12], ss);
			break;
		case 1101:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[31], ss);
			break;
		case 1102:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[48], ss);
			break;
		case 1103:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[25], ss);
			break;
		case 1104:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[20], ss);
			break;
		case 1105:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[47], ss);
			break;
		case 1106:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[13], ss);
			break;
		case 1107:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[17], ss);
			break;
		case 1108:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[23], ss);
			break;
		case 1109:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[39], ss);
			break;
		case 1110:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[16], ss);
			break;
		case 1111:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[8], ss);
			break;
		case 1112:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[43], ss);
			break;
		case 1114:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[22], ss);
			break;
		case 1115:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[40], ss);
			break;
		case 1116:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[29], ss);
			break;
		case 1117:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[6], ss);
			break;
		case 1118:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[21], ss);
			break;
		case 1119:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[9], WDPOOUtils.getNomMethodeSansPrefixe(pW.name));
			break;
		case 1120:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[24], WDPOOUtils.getNomMethodeSansPrefixe(pW.name));
			break;
		case 1121:
			rt = WDMSG.getMessageWithDefaultArg(tableMessages[33], WDPOOUtils.getNomMethodeSansPrefixe(pW.name));
			break;
		// Any type not listed gives an empty description.
		default:
			break;
		}
		return rt;
	}

	public String getNomPCode(int i)
	{
		String rt = "";

		// Negative indexes are clamped to the top frame and indexes past the bottom give "".
		// Example: i=-3 describes entry 0.
		i = Math.max(0, i);

		if (i < pilePCode.size())
		{
			final WindowInfo w = (WindowInfo) pilePCode.get(i);
			// Passing i keeps the object search at or below this entry, so entries deeper in the
			// stack are not shown with an object from a frame above them.
			rt = decrirePCode(w, trouverObjetPCode(w, i));
		}
		return rt;
	}

	/**
	 * Fournir le nom de l'élément père potentiel (s'il y en a un, sinon le nom du projet).<br>
	 */
	public String getNomPCodeElement(int i)
	{
		String ss;
		String rt = "";

		i = Math.max(0, i);

		if (i < pilePCode.size())
		{
			final WindowInfo w = (WindowInfo) pilePCode.get(i);
			final ObjetWDBase o = trouverObjetPCode(w, i);

			switch (w.windowId)
			{
			case 9:
			case 10:
				rt = WDPOOUtils.getNomMethodeSansPrefixe(w.name);
				break;
			case 1119:
				rt = WDPOOUtils.getNomMethodeSansPrefixe(w.name);
				break;
			case 1120:
				// Constructor and destructor names are shown raw, without prefix stripping,
				// followed by suffix 51 or 50.
				ss = WDMSG.getFormattedMessageD(tableMessages[51]);
				rt = w.name + "" + ss;
				break;
			case 1121:
				ss = WDMSG.getFormattedMessageD(tableMessages[50]);
				rt = w.name + "" + ss;
				break;
			default:
				if (o != null)
				{
					rt = o.getNomComplet().getString();
				}
				// With a non-zero flag, the project name replaces the object name even when an
				// object was found.
				if ((o == null) || (flagInterruption != 0))
				{
					// le nom du projet, par défaut (action PCode globale)
					rt = WDProjet.getInstance().getNom();
				}
				break;
			}
		}

		return rt;
	}

	public String getPileAppel()
	{
		final StringBuffer rt = new StringBuffer();
		final int nSize = pilePCode.size();
		// Builds the call stack from innermost to outermost, with separator 49 between entries. A
		// non-zero flag keeps only the first entry.
		for (int i = 0; i < nSize; i++)
		{
			if (i > 0)
				rt.append(tableMessages[49]);
			rt.append(getNomPCode(i));
			if (flagInterruption != 0)
				break;
		}
		return rt.toString();
	}

	/**
	 * Obtient la taille de la pile d'appel.<br>
	 *
	 * @return la taille de la pile d'appel.<br>
	 */
	public int getTaillePileAppel()
	{
		return pilePCode.size();
	}

	/**
	 * Notifie l'occurrence d'une erreur non fatale.
	 *
	 * @param e l'exception non fatale.
	 */
	public final void notifErreurNonFatale(final WDErreurNonFatale e)
	{

		// Only the last error is kept; each new one replaces the previous error.
		derniereErreurNonFatale = e;
		erreurDetectee = true;
	}

	/**
	 * Retourne la dernière erreur non fatale survenue dans le contexte App.
	 */
	public final WDErreurNonFatale getDerniereErreurNonFatale()
	{
		return derniereErreurNonFatale;
	}

	/**
	 * Renvoie si une erreur non fatale s'est produite dans cet objet de contexte applicatif.
	 *
	 * @param raz true si le flag de détection d'erreur doit être remis à false.
	 *
	 * @return true si une erreur non fatale s'est produite dans cet objet de contexte applicatif.
	 */
	public final boolean isErreurDetectee(boolean raz)
	{
		boolean ret = erreurDetectee;
		// Reading with raz=true resets the flag, so a second call gives false unless a new error
		// arrives in between.
		if (raz)
			erreurDetectee = false;

		return ret;
	}

	public void executerTraitementErreurNonFatale(final WDErreurNonFatale pErreur, final int pNrDansLaPile)
	{
		// Level i is a stack index: 0 is the innermost frame and larger values go out toward the
		// callers.
		final int i = pNrDansLaPile;
		if (i < pilePCode.size())
		{
			final WindowInfo w = (WindowInfo) pilePCode.get(i);

			// seulement si il y a un traitement d'erreur
			if (w.errorHandler != null)
			{
				// Only modes 5 and 6 take part in propagation. Under any other mode handle is
				// called directly, and whatever it throws goes straight back to the caller.
				if ((w.errorHandler.getMode() == 5) || (w.errorHandler.getMode() == 6))
				{
					try
					{
						// indique le niveau de la pile qui traite l'erreur
						pErreur.setNiveauPile(i);
						// When a handler rethrows WDErreurNonFatale, the same error is offered to
						// the next level out. If no level is left, the rethrow is dropped.
						w.errorHandler.handle(pErreur);
					}
					catch (final WDErreurNonFatale e)
					{
						// On propage au niveau suivant de la pile
						if (i + 1 < pilePCode.size())
							executerTraitementErreurNonFatale(pErreur, i + 1);
					}

					// At the first level of the chain the original error is thrown after handling,
					// whether or not a handler at some level completed. Deeper recursive calls
					// return normally.
					if (pNrDansLaPile == 0)
						throw pErreur;

				}
				else
				{
					w.errorHandler.handle(pErreur);
				}
			}
		}
	}

	/**
	 * Enregistre une action à executer à la fin du Pcode.<br>
	 *
	 * @param pAction l'action à executer.<br>
	 */

	public void enregistrerActionFinPCode(IWDAction pAction)
	{
		// Attaches to the top frame only and replaces any action already registered there.
		// finPCode runs it once when that frame is popped.
		if (!pilePCode.isEmpty())
		{
			final WindowInfo w = (WindowInfo) pilePCode.getFirst();
			w.action = pAction;
		}
	}

	public void activerGestionAutoErreurNonFatale(int pMode, Object pParam) throws WDErreurNonFatale
	{
		if (!pilePCode.isEmpty())
		{
			final WindowInfo w = (WindowInfo) pilePCode.getFirst();

			// The handler is tied to the top frame, so it takes part in
			// executerTraitementErreurNonFatale only at that frame's stack level. An empty stack
			// installs nothing.
			w.errorHandler = new FatalErrorHandler(this, pMode, pParam, w);
		}
	}

	/**
	 * Converts the text to a char array. When it has exactly one character, that character is
	 * XORed with 90 before decoderChaine runs.
	 */
	private static char[] preparerChaine(String chaineACoder)
	{
		char[] chaineCode = chaineACoder.toCharArray();
		if (chaineCode.length < 2)
		{
			chaineCode[0] = (char) (90 ^ chaineCode[0]);
		}
		return chaineCode;
	}

	/**
	 * Works in place on the given array. Each character is XORed with one of five constants chosen
	 * by its position modulo 5, for example position 7 gives 7 % 5 = 2 and so the constant 58. The
	 * result is interned, so equal table entries share one String instance.
	 */
	private static String decoderChaine(char chaineCode[])
	{
		char chaine[] = chaineCode;
		for (int i = 0, longueur = chaine.length; i < longueur; i++)
		{
			char chrAct = chaine[i];
			int cleTmp = chrAct;
			switch (i % 5)
			{
			case 0:
				chrAct = (char) (114 ^ cleTmp);
				break;
			case 1:
				chrAct = (char) (27 ^ cleTmp);
				break;
			case 2:
				chrAct = (char) (58 ^ cleTmp);
				break;
			case 3:
				chrAct = (char) (33 ^ cleTmp);
				break;
			default:
				chrAct = (char) (90 ^ cleTmp);
			}
			chaine[i] = chrAct;
		}
		String stmp = new String(chaine);
		return stmp.intern();
	}
}
