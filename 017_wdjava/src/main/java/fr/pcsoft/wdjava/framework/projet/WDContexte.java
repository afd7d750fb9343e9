/*
 * Tracks the running WL code of one execution context as a stack of frames, with the newest frame
 * always at the head of the list. The initPCode methods push frames and finPCode pops them.
 * Lookups for the current object, window, parent, source, instance and class name read the head
 * frame; object lookups walk down to older frames until one carries an element. The same stack
 * produces the call-stack text and drives non-fatal error handling, which starts at a given depth
 * and can fall back to older frames. A separate stack of iteration objects, the current WL
 * function id, and the flags used to stop the user thread live alongside it.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.IWDContexte;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.thread.WDThread;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDElementProjet;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.LinkedList;

public class WDContexte implements IWDContexte {

	private static final int STATE_NONE 				= 0;
	private static final int STATE_OBJET				= 1;
	private static final int STATE_PARCOURS 			= 2;
	private static final int STATE_ENVIRONNEMENT 		= 3;
	private static final int STATE_ERREUR 				= 4;
	private static final int STATE_FIN	 				= 5;
	private static final int STATE_MAX	 				= 6;
	
	/**
	 * Index 0 is always the most recent frame, because every push uses addFirst and every pop uses
	 * removeFirst. The list is raw, so each read casts to PCodeFrame.
	 */
	private LinkedList pcodeStack 		= new LinkedList();
	/**
	 * Created on the first empileParcours call, so each reader checks it for null.
	 */
	private LinkedList parcoursStack 	= null;

	// Indique si le thread utilisateur est en cours d'exécution
	private volatile boolean executing	= false;
	// Indique si l'utilisateur a demandé l'arrêt du thread utilisateur
	private volatile boolean stopRequested	= false;
	
	/**
	 * Static, so one value is shared by every context. A non-zero value changes several paths:
	 * endExecution also stops non-WDThread threads, demanderArretThread joins a second time,
	 * getPileAppel stops after its first entry, and getNomPCodeElement returns the project name.
	 */
	public static int threadStopMode 	= 0;
	
	/**
	 * Empty means no WL function is being run; getNomFonctionWLEnCours tests for that before
	 * looking up a name.
	 */
	private String idFonctionWL		= "";
	private boolean isFonctionHF	= false;
	
	private WDErreurNonFatale derniereErreurNonFatale	= null;
	/**
	 * Set by notifErreurNonFatale and cleared when a new WL function starts, or by
	 * isErreurDetectee(true).
	 */
	private boolean erreurDetectee			 			= false;

	/**
	 * Message keys addressed by index from the naming methods and getPileAppel, so entries must
	 * keep their positions. Each key is built once at class load by toXorChars followed by
	 * decodeString.
	 */
	private static String[] messages = {					
		decodeString(toXorChars("")),	// 0
		decodeString(toXorChars("")),	// 1
		decodeString(toXorChars("")),	// 2
		decodeString(toXorChars("")),	// 3
		decodeString(toXorChars("")),	// 4
		decodeString(toXorChars("")),	// 5
		decodeString(toXorChars("")),	// 6
		decodeString(toXorChars("")),	// 7
		decodeString(toXorChars("")),	// 8
		decodeString(toXorChars("")),	// 9
		decodeString(toXorChars("")),	// 10
		decodeString(toXorChars("")),	// 11
		decodeString(toXorChars("")),	// 12
		decodeString(toXorChars("")),	// 13
		decodeString(toXorChars("")),	// 14
		decodeString(toXorChars("")),	// 15
		decodeString(toXorChars("")),	// 16
		decodeString(toXorChars("")),	// 17
		decodeString(toXorChars("")),	// 18
		decodeString(toXorChars("")),	// 19
		decodeString(toXorChars("")),	// 20
		decodeString(toXorChars("")),	// 21
		decodeString(toXorChars("")),	// 22
		decodeString(toXorChars("")),	// 23
		decodeString(toXorChars("")),	// 24
		decodeString(toXorChars("")),	// 25
		decodeString(toXorChars("")),	// 26
		decodeString(toXorChars("")),	// 27
		decodeString(toXorChars("")),	// 28
		decodeString(toXorChars("")),	// 29
		decodeString(toXorChars("")),	// 30
		decodeString(toXorChars("")),	// 31 
		decodeString(toXorChars("")),	// 32
		decodeString(toXorChars("")),	// 33
		decodeString(toXorChars("")),	// 34
		decodeString(toXorChars("")),	// 35
		decodeString(toXorChars("")),	// 36
		decodeString(toXorChars("")),	// 37
		decodeString(toXorChars("")),	// 38
		decodeString(toXorChars("")),	// 39
		decodeString(toXorChars("")),	// 40
		decodeString(toXorChars("")),	// 41
		decodeString(toXorChars("")),	// 42
		decodeString(toXorChars("")),	// 43 
		decodeString(toXorChars("")),	// 44			
		decodeString(toXorChars("")),	// 45										
		decodeString(toXorChars("")),	// 46
		decodeString(toXorChars("")),	// 47
		decodeString(toXorChars("")),	// 48
		decodeString(toXorChars("")),	// 49
		decodeString(toXorChars("")),	// 50
		decodeString(toXorChars(""))	// 51
	};

	/**
	 * Static shortcut that resolves the context of the current call through WDAppelContexte.
	 */
	public static WDElementProjet getMaFenetre()
	{
		return WDAppelContexte.getContexte().getFenetreEnCours();
	}

	/**
	 * Uses the element resolved by getObjetEnCours: a window is returned as is, any other element
	 * gives its parent window. The result is null when the stack is empty or no frame carries an
	 * element.
	 */
	public WDAbstractFenetre getFenetreEnCours()
	{		
		WDElementProjet objet = getObjetEnCours();
		if (objet == null) {
			return null;
		}
		else if (objet.isFenetre())
			return (WDAbstractFenetre)objet;
		else
			return objet.getFenetreMere();
	}

	public static WDElementProjet getMonParent()
	{
		return WDAppelContexte.getContexte().getParentEnCours();
	}

	public WDElementProjet getParentEnCours()
	{		

		// Raises a WL error through WDAPIJava when no frame carries an element.
		WDElementProjet objet = getObjetEnCours();
		
		if (objet == null) { 
			WDAPIJava.raiseError(WDMSG.getMessage(messages[1]));
		}
		
		return objet.getMonParent();
	}

	public static WDObjet getMaSource()
	{
		return WDAppelContexte.getContexte().getSourceEnCours();
	}

	public WDObjet getSourceEnCours()
	{
		
		// Uses the same lookup and error as getParentEnCours before delegating to the element.
		WDElementProjet objet = getObjetEnCours();
		
		if (objet == null)
			WDAPIJava.raiseError(WDMSG.getMessage(messages[1]));
	
		return objet.getMaSource();
	}

	public static WDElementProjet getMoiMeme()
	{
		return WDAppelContexte.getContexte().getObjetEnCours();
	}
	
	/**
	 * Always starts from the head frame at position 0. When the head has no element,
	 * findObjetEnCours takes the nearest older frame that has one. For example, a global procedure
	 * frame pushed from a window's code resolves to that window's element.
	 */
	public WDElementProjet getObjetEnCours()
	{
		WDElementProjet r = null;
		
		if (!pcodeStack.isEmpty())
		{
			r = findObjetEnCours((PCodeFrame)pcodeStack.getFirst(), 0);
		}
		
		return r;
	}

	/**
	 * Only the head frame is checked. A local procedure called from a class method therefore gives
	 * null, even though an older frame is a class frame.
	 */
	public WDObjet getInstanceEnCours()
	{
		WDObjet r = null;

		if (!pcodeStack.isEmpty()) 
		{
			PCodeFrame frame = (PCodeFrame)pcodeStack.getFirst();
			if (frame instanceof PCodeClassFrame) {
				r = PCodeClassFrame.getInstance((PCodeClassFrame)frame);
			}
		}
		
		return r;
	}

	/**
	 * Same head-only rule as getInstanceEnCours, but returns an empty string instead of null.
	 */
	public String getNomClasseWLEnCours()
	{
		String r = "";

		if (!pcodeStack.isEmpty()) 
		{
			PCodeFrame frame = (PCodeFrame)pcodeStack.getFirst();
			if (frame instanceof PCodeClassFrame) {
				r = PCodeClassFrame.getNomClasse((PCodeClassFrame)frame);
			}
		}
		
		return r;
	}
	
	/**
	 * Called when a WL function starts: it records the id and HF flag and clears the error flag.
	 * The thread is marked as executing only when autoExec is true.
	 */
	public void notifExecFoncWL(String idFonction, boolean autoExec, boolean isFoncHF)
	{
		idFonctionWL = idFonction;
		erreurDetectee = false;
		isFonctionHF = isFoncHF;
		if (autoExec)
			markExecuting();
	}

	/**
	 * Counterpart of notifExecFoncWL. If a stop was requested while the function ran, endExecution
	 * may stop the current thread here.
	 */
	public void finExecFoncWL()
	{
		idFonctionWL = "";
		isFonctionHF = false;
		endExecution();
	}	
	
	public String getNomFonctionWLEnCours()
	{
		String nomAppel = "";
		
		if (!idFonctionWL.equals("")) {
			nomAppel = WDMSG.getNomFonctionWL(idFonctionWL);
		}
		
		return nomAppel;
	}
	
	public final boolean isFonctionHFEnCours()
	{
		return isFonctionHF;
	}
	
	public final String getIdFonctionWLEnCours()
	{
		return idFonctionWL;
	}
	
	private final void markExecuting()
	{
		executing = true;
	}

	/**
	 * Does nothing unless markExecuting ran. When a stop was requested, a WDThread is stopped
	 * directly. Any other thread first terminates the application and is stopped only when
	 * threadStopMode is non-zero. Stopping the current thread throws out of this method, so the
	 * flag is reset only when no stop call is made.
	 */
	private final void endExecution()
	{
		if (executing)
		{
			if (stopRequested)
			{
				Thread t = Thread.currentThread();
				if (!(t instanceof WDThread)) {
					WDProjet.getInstance().terminerApplication();
			
					if (threadStopMode != 0)
						t.stop();
				}
				else
				{
					t.stop();
				}
			}
			executing	 = false;
		}
	}

	public final boolean demanderArretThread(int timeout, Thread n)
	{
		// threadStopMode is read once here, so later changes do not affect this call.
		int stopMode = WDContexte.threadStopMode; 
		
		// Set before checking executing, so that a running thread's endExecution sees the request
		// when its WL function ends.
		stopRequested = true;
		if (executing)
		{
			long timeoutDate = System.currentTimeMillis();
			try 
			{
				// A negative timeout waits with no limit for n to finish. Otherwise join(timeout)
				// is used, and a zero timeout also waits without limit.
				if (timeout < 0)
				{
					n.join();
					if (stopMode != 0)
						n.join(timeout);
				}
				else
					n.join(timeout);
			} 
			catch (InterruptedException e) 
			{
				return false;
			}
			// The elapsed time is compared with the timeout to tell a timed-out join from a
			// finished thread. For example, timeout 500 with join returning after 500 ms gives
			// false.
			if (timeout > 0)
				if (System.currentTimeMillis() - timeoutDate >= timeout)
					return false;
		}
		else
		{
			// When nothing is executing, a thread other than a WDThread terminates the application
			// first. With stop mode 0 it then returns true without stopping n.
			if (!(n instanceof WDThread)) {
				WDProjet.getInstance().terminerApplication();

				if (stopMode == 0)
					return true;						
			}
			n.stop();			
		}
		return true;
	}
	
	/**
	 * Peeks at the most recent iteration object. Returns null when none was ever pushed or the
	 * stack is empty.
	 */
	public IWDParcours getLastParcours()
	{
		IWDParcours r = null;
		if(parcoursStack!=null && !parcoursStack.isEmpty())
		{
			r = (IWDParcours)parcoursStack.getFirst();
		}
		return r;
	}
	
	/**
	 * Pops the most recent iteration object. Returns null instead of failing on an empty or absent
	 * stack.
	 */
	public IWDParcours depileParcours()
	{
		IWDParcours r = null;
		if(parcoursStack!=null && !parcoursStack.isEmpty())
		{
			r = (IWDParcours)parcoursStack.removeFirst();
		}
		return r;
	}
	
	/**
	 * Pushes at the head, so depileParcours returns objects in last-in, first-out order.
	 */
	public void empileParcours(IWDParcours n)
	{
		if(parcoursStack==null)
			parcoursStack = new LinkedList();
		parcoursStack.addFirst(n);
	}

	/**
	 * True only while no frame is on the stack.
	 */
	public boolean isExecPCodeInitProjet()
	{
		return pcodeStack.isEmpty();
	}

	/**
	 * Compares the head frame's type, and its element by identity. Returns false on an empty
	 * stack.
	 */
	public boolean isExecPCode(int nTypePCode, WDElementProjet elem)
	{
		if (!pcodeStack.isEmpty())
		{
			PCodeFrame frame = (PCodeFrame)pcodeStack.getFirst();
			return frame.type==nTypePCode && frame.element==elem;
		}
		return false;
	}

	public String getLastPCode()
	{
		if (!pcodeStack.isEmpty())
		{
			WDElementProjet elem = getObjetEnCours();
			return getNomPCodeObjet((PCodeFrame)pcodeStack.getFirst(), elem);
		}
		// With no frame, the text is messages[0] formatted with the project name; the same key
		// also serves frame type 14.
		return WDMSG.formatMessage(messages[0], WDProjet.getInstance().getNom());
	}

	/**
	 * Every init method pushes exactly one frame and must be paired with a finPCode call.
	 * Otherwise lookups and call-stack text keep reporting frames that are no longer running.
	 */
	public void initPCode(int nTypePCode, WDElementProjet n)
	{
		PCodeFrame frame = new PCodeFrame(this, nTypePCode, n);
		pcodeStack.addFirst(frame);
	}

	public void initPCodeExecProcLocale(String nomProc, WDElementProjet elem)
	{
		// Type 10 with the procedure name stored so that both naming methods can show it.
		PCodeFrame frame = new PCodeFrame(this, 10, elem);
		frame.name = nomProc;
		pcodeStack.addFirst(frame);
	}

	public void initPCodeExecProcGlobale(String n)
	{
		// Type 9 carries no element, so object lookups fall back to the caller's frame.
		PCodeFrame frame = new PCodeFrame(this, 9, null);
		frame.name = n;
		pcodeStack.addFirst(frame);
	}
	
	public void initPCodeExecMethodeClasse(String nomMethode, WDObjet instance, String nomClasse)
	{
		// Types 1119, 1120 and 1121 are used only by the three class init methods. They store the
		// instance and class name read by getInstanceEnCours and getNomClasseWLEnCours.
		PCodeClassFrame frame = new PCodeClassFrame(this, 1119, null);
		frame.name = nomMethode;
		PCodeClassFrame.setInstance(frame, instance);
		PCodeClassFrame.setNomClasse(frame, nomClasse);
		pcodeStack.addFirst(frame);
	}

	public void initPCodeExecConstructeurClasse(String nomClasse, WDObjet instance)
	{
		PCodeClassFrame frame = new PCodeClassFrame(this, 1120, null);
		frame.name = nomClasse;
		PCodeClassFrame.setInstance(frame, instance);
		PCodeClassFrame.setNomClasse(frame, nomClasse);
		pcodeStack.addFirst(frame);
	}
	
	public void initPCodeExecDestructeurClasse(String nomClasse, WDObjet instance)
	{
		PCodeClassFrame frame = new PCodeClassFrame(this, 1121, null);
		frame.name = nomClasse;
		PCodeClassFrame.setInstance(frame, instance);
		PCodeClassFrame.setNomClasse(frame, nomClasse);
		pcodeStack.addFirst(frame);
	}
	
	/**
	 * Does nothing when the stack is empty. Otherwise it pops the head, runs its registered end
	 * action, and only then releases the frame.
	 */
	public void finPCode()
	{
		if (!pcodeStack.isEmpty())
		{
			PCodeFrame frame = (PCodeFrame)pcodeStack.removeFirst();
			if (frame.endAction != null)
				frame.endAction.execute();
			frame.release();
		}
	}

	
	/**
	 * If the frame has no element, the search scans positions nPos+1 onward, towards older frames.
	 * For example, the stack [global proc (null), local proc (null), window code (W)] with nPos 0
	 * checks index 1, then index 2, and returns W. Returns null when no frame has an element.
	 */
	private WDElementProjet findObjetEnCours(PCodeFrame frame, int nPos)
	{
		WDElementProjet r = frame.element; 
		if (r == null)
		{
			// On a pas trouvé l'objet dans le PCode lui-même, on va le chercher 
			// dans sa hiérarchie jusqu'à l'avoir trouvé.
			int nPosCourante = nPos+1, nNbPile = pcodeStack.size();
			PCodeFrame fr;
			while ((r == null) && (nPosCourante < nNbPile))
			{
				fr	= (PCodeFrame)pcodeStack.get(nPosCourante++);
				r	= fr.element;
			}
		}
		return r;
	}

	/**
	 * Builds one entry of call-stack text by picking a message key from the frame type.
	 * Element-based types use the element's full name, or the project name when there is no
	 * element. Types 9, 10 and 1119 to 1121 use the frame name with its prefix removed by
	 * WDPOOUtils. Unlisted types give an empty string.
	 */
	private String getNomPCodeObjet(PCodeFrame frame, WDElementProjet elem) {
		String libPCode	= "";
		String nomElem	= "";
				
		if (elem != null)
			nomElem = elem.getNomComplet().getString();
		else
			nomElem = WDProjet.getInstance().getNom();

		switch (frame.type)
		{
		case 2:
			libPCode	= WDMSG.formatMessage(messages[44], nomElem);
			break;
		case 3:
			libPCode	= WDMSG.formatMessage(messages[12], nomElem);
			break;
		// Types 5 and 13 share the same message.
		case 5:
		case 13:
			libPCode	= WDMSG.formatMessage(messages[14], nomElem);
			break;
		case 9:
			libPCode	= WDMSG.formatMessage(messages[16], WDPOOUtils.getNomMethodeSansPrefixe(frame.name));
			break;
		case 10:
			libPCode	= WDMSG.formatMessage(messages[39], WDPOOUtils.getNomMethodeSansPrefixe(frame.name));
			break;
		case 11:
			libPCode	= WDMSG.formatMessage(messages[27], nomElem);
			break;
		case 12:
			libPCode	= WDMSG.formatMessage(messages[20], nomElem);
			break;
		case 14:
			libPCode	= WDMSG.formatMessage(messages[0], nomElem);
			break;
		case 15:
			libPCode	= WDMSG.formatMessage(messages[45], nomElem);
			break;
		case 16:
			libPCode	= WDMSG.formatMessage(messages[18], nomElem);
			break;
		case 17:
			libPCode	= WDMSG.formatMessage(messages[7], nomElem);
			break;
		case 18:
			libPCode	= WDMSG.formatMessage(messages[4], nomElem);
			break;
		case 19:
			libPCode	= WDMSG.formatMessage(messages[11], nomElem);
			break;
		case 20:
			libPCode	= WDMSG.formatMessage(messages[38], nomElem);
			break;
		case 21:
			libPCode	= WDMSG.formatMessage(messages[9], nomElem);
			break;
		case 26:
			libPCode	= WDMSG.formatMessage(messages[32], nomElem);
			break;
		case 27:
			libPCode	= WDMSG.formatMessage(messages[49], nomElem);
			break;
		case 30:
			libPCode	= WDMSG.formatMessage(messages[25], nomElem);
			break;
		case 31:
			libPCode	= WDMSG.formatMessage(messages[29], nomElem);
			break;
		case 32:
			libPCode	= WDMSG.formatMessage(messages[24], nomElem);
			break;
		case 33:
			libPCode	= WDMSG.formatMessage(messages[23], nomElem);
			break;
		case 35:
			libPCode	= WDMSG.formatMessage(messages[28], nomElem);
			break;
		case 36:
			libPCode	= WDMSG.formatMessage(messages[40], nomElem);
			break;
		case 116:
			libPCode	= WDMSG.formatMessage(messages[46], nomElem);
			break;
		case 117:
			libPCode	= WDMSG.formatMessage(messages[35], nomElem);
			break;
		case 118:
			libPCode	= WDMSG.formatMessage(messages[37], nomElem);
			break;
		case 120:
			libPCode	= WDMSG.formatMessage(messages[48], nomElem);
			break;
		case 124:
			libPCode	= WDMSG.formatMessage(messages[15], nomElem);
			break;
		case 1101:
			libPCode	= WDMSG.formatMessage(messages[13], nomElem);
			break;
		case 1102:
			libPCode	= WDMSG.formatMessage(messages[22], nomElem);
			break;
		case 1103:
			libPCode	= WDMSG.formatMessage(messages[34], nomElem);
			break;
		case 1104:
			libPCode	= WDMSG.formatMessage(messages[8], nomElem);
			break;
		case 1105:
			libPCode	= WDMSG.formatMessage(messages[31], nomElem);
			break;
		case 1106:
			libPCode	= WDMSG.formatMessage(messages[17], nomElem);
			break;
		case 1107:
			libPCode	= WDMSG.formatMessage(messages[41], nomElem);
			break;
		case 1108:
			libPCode	= WDMSG.formatMessage(messages[6], nomElem);
			break;
		case 1109:
			libPCode	= WDMSG.formatMessage(messages[5], nomElem);
			break;
		case 1110:
			libPCode	= WDMSG.formatMessage(messages[10], nomElem);
			break;
		case 1111:
			libPCode	= WDMSG.formatMessage(messages[33], nomElem);
			break;
		case 1112:
			libPCode	= WDMSG.formatMessage(messages[19], nomElem);
			break;
		case 1114:
			libPCode	= WDMSG.formatMessage(messages[3], nomElem);
			break;
		case 1115:
			libPCode	= WDMSG.formatMessage(messages[21], nomElem);
			break;
		case 1116:
			libPCode	= WDMSG.formatMessage(messages[30], nomElem);
			break;
		case 1117:
			libPCode	= WDMSG.formatMessage(messages[47], nomElem);
			break;
		case 1118:
			libPCode	= WDMSG.formatMessage(messages[36], nomElem);
			break;
		case 1119:
			libPCode	= WDMSG.formatMessage(messages[26], WDPOOUtils.getNomMethodeSansPrefixe(frame.name));
			break;	
		case 1120:
			libPCode	= WDMSG.formatMessage(messages[43], WDPOOUtils.getNomMethodeSansPrefixe(frame.name));
			break;	
		case 1121:
			libPCode	= WDMSG.formatMessage(messages[42], WDPOOUtils.getNomMethodeSansPrefixe(frame.name));
			break;	
		}

		return libPCode;
	}
	
	public String getNomPCode(int nPos)
	{
		String res = "";
		
		// Negative positions are clamped to 0 and positions past the end give an empty string. The
		// element is resolved from this position downward, not from the head.
		int pos = Math.max(0, nPos);
		if (pos < pcodeStack.size())
		{
			PCodeFrame frame = ((PCodeFrame)pcodeStack.get(pos));
			return getNomPCodeObjet(frame, findObjetEnCours(frame, pos));
		}
		
		return res;
	}

	public String getNomPCodeElement(int nPos)
	{
		String res = "";
		
		int pos = Math.max(0, nPos);
		if (pos < pcodeStack.size())
		{
			PCodeFrame frame = ((PCodeFrame)pcodeStack.get(pos));
			// Returns a bare name rather than a formatted message. Constructor and destructor
			// frames append a suffix label to the class name.
			switch (frame.type) {
			case 9:
			case 10:
				res	= WDPOOUtils.getNomMethodeSansPrefixe(frame.name);
				break;
			case 1119:
				res	= WDPOOUtils.getNomMethodeSansPrefixe(frame.name);
				break;
			case 1120:
				res	= frame.name+""+WDMSG.getLibelle(messages[51]);
				break;
			case 1121:
				res	= frame.name+""+WDMSG.getLibelle(messages[50]);
				break;
			default:
				WDElementProjet elemProjet = findObjetEnCours(frame, pos);
				if (elemProjet != null)
				{
					res = elemProjet.getNomComplet().getString();
					if (threadStopMode != 0)
						res = WDProjet.getInstance().getNom();
				}
				else
				{
					res = WDProjet.getInstance().getNom();
				}
			}
		}
		
		return res;
	}

	/**
	 * Entries run from index 0, the most recent frame, to the oldest, separated by messages[2].
	 */
	public String getPileAppel()
	{
		StringBuffer res	= new StringBuffer();
		
		int nNbPile			= pcodeStack.size(), i	= 0;
		while (i < nNbPile) 
		{
			if (i > 0)
				res.append(messages[2]);
			res.append(getNomPCode(i));
			++i;
			if (threadStopMode != 0)
				break;
		}
		return res.toString();
	}
	
	public int getTaillePileAppel() {
		return pcodeStack.size();
	}

	/**
	 * Only the latest error is kept; each call replaces the previous one.
	 */
	public final void notifErreurNonFatale(WDErreurNonFatale n) {
		derniereErreurNonFatale = n;
		erreurDetectee = true;
	}
	
	public final WDErreurNonFatale getDerniereErreurNonFatale() {
		return derniereErreurNonFatale;
	}
	
	/**
	 * Returns the flag and clears it only when bReset is true.
	 */
	public final boolean isErreurDetectee(boolean bReset) {
		boolean etat = erreurDetectee;
		if (bReset)
			erreurDetectee = false;
		return etat;
	}
	
	/**
	 * Handles the error at depth nPos and does nothing when that frame has no handler. For modes
	 * other than 5 and 6, the handler runs once and any exception propagates. For modes 5 and 6,
	 * the depth is stored on the error, and a handler failure retries at nPos+1. The outermost
	 * call, at nPos 0, then throws n whether its handler succeeded or not.
	 */
	public void executerTraitementErreurNonFatale(WDErreurNonFatale n, int nPos) {

		int nPosSave = nPos;
		
		if (nPos < pcodeStack.size()) {
			PCodeFrame frame = (PCodeFrame) pcodeStack.get(nPos);

			if (frame.errorHandler != null) {
				int atn = frame.errorHandler.getMode();

				if ((atn != 5) && (atn != 6)) {
					frame.errorHandler.handle(n);
				} else {
					try {
						n.setNiveauPile(nPos);
						frame.errorHandler.handle(n);
					} catch (WDErreurNonFatale e) {
						// Le traitement a échoué : on passe au niveau suivant de la pile
						nPos++;
						if (nPos < pcodeStack.size()) {
							executerTraitementErreurNonFatale(n, nPos);
						}
					}

					if (nPosSave == 0) {
						throw n;
					}
				}
			}
		}
	}
	
	/**
	 * Applies to the head frame only and replaces any earlier action. It is ignored when the stack
	 * is empty.
	 */
	public void enregistrerActionFinPCode(IWDAction action) {
		if (!pcodeStack.isEmpty()) {
			PCodeFrame frame = (PCodeFrame) pcodeStack.getFirst();
			frame.endAction = action;
		}
	}
	
	/**
	 * Replaces the head frame's handler, built with a reference to that frame. Ignored when the
	 * stack is empty.
	 */
	public void activerGestionAutoErreurNonFatale(int atn, Object objetJava) throws WDErreurNonFatale {
		if (!pcodeStack.isEmpty()) {
			PCodeFrame frame = (PCodeFrame) pcodeStack.getFirst();
			frame.errorHandler = new NonFatalErrorHandler(this, atn, objetJava, frame);
		}
	}
	
	/**
	 * Returns the string's characters as a new array. Input shorter than two characters has its
	 * first character XORed with 't'.
	 */
	private static char[] toXorChars(String s)
	{
		// On fait un tableau de 'char'
		char[] res = s.toCharArray();
		
		if (res.length<2) {
			res[0] = (char)(res[0] ^ 't');
		}

		return res;
	}
	
	/**
	 * XORs each character in place with a key that cycles every five positions, then interns the
	 * result so equal keys share one instance.
	 */
	private static String decodeString(char[] data)
	{
		int max	= data.length;
		
		for (int i=0; i<max; ++i)
			data[i] = (char)(data[i] ^ (i%5==0?11:(i%5==1?'g':(i%5==2?'F':(i%5==3?2:'t')))));
		return (new String(data)).intern();
	}
}
