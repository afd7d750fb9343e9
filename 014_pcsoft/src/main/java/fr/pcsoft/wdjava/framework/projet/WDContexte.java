package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.thread.ManagedThread;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;
import java.util.LinkedList;

public class WDContexte
		implements
		fr.pcsoft.wdjava.framework.contexte.IWDContexteListener {

	private static final int MSG_AUCUN_OBJET = 0;
	private static final int SUFFIXE_CONSTRUCTEUR = 1;
	private static final int SUFFIXE_DESTRUCTEUR = 2;
	private static final int MSG_PILE_VIDE = 3;
	private static final int MSG_PCODE_E = 4;
	private static final int MSG_PCODE_F = 5;
	private static final int MSG_PCODE_G = 6;

	/**
	 * Pile d'appel des méthodes.<br>
	 */
	private LinkedList pileExecution = new LinkedList();

	/**
	 * Pile des parcours en cours.
	 */
	private LinkedList pileParcours = null;

	/**
	 * Indique si une fonction WLangage est en cours d'exécution.
	 */
	private volatile boolean execEnCours = false;

	/**
	 * Indique si un arrêt a été demandé.
	 */
	private volatile boolean arretDemande = false;

	/**
	 * Identifiant de la fonction WLangage en cours.
	 */
	private String idFonctionWL = "";

	/**
	 * Indique si la fonction WLangage en cours est une fonction HF.
	 */
	private boolean fonctionHF = false;

	/**
	 * Mémorise la dernière erreur non fatale.
	 */
	private WDErreurNonFatale derniereErreur = null;

	/**
	 * Indique si une erreur non fatale a été détectée.
	 */
	private boolean erreurDetectee = false;

	private static String[] tableMessages =
			{ decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")),
					decoderChaine(encoderCaracteres("")) };

	public void release() {
		if (pileExecution != null) {
			PCode code;
			for (Iterator<PCode> iterator = pileExecution.iterator(); iterator
					.hasNext();) {
				code =  iterator.next();
				code.release();
				if (WDAbstractProjet.drapeauControle != 0){
					break;
				}
			}
			pileExecution.clear();
			pileExecution = null;
		}

		if (pileParcours != null) {
			IWDParcours parcours;
			for (Iterator<IWDParcours> iterator = pileParcours.iterator(); iterator
					.hasNext();) {
				parcours = iterator.next();
				if (parcours != null) {
					parcours.release();
				}
				if (WDAbstractProjet.drapeauControle != 0) {
					break;
				}
			}
			pileParcours.clear();
			pileParcours = null;
		}
		derniereErreur = null;
	}

	/**
	 * Renvoie la fenêtre de l'objet en cours d'exécution.<br>
	 * Si aucun objet n'est en cours, la fonction renvoie null.
	 * 
	 * @return ElementIhm
	 */
	public static ElementIhm getMaFenetre() {
		return WDAppelContexte.getContexte().getFenetreEnCours();
	}

	public WDProjet getProjetEnCours() {
		return WDProjet.getInstance();
	}

	public WDAbstractFenetre getFenetreEnCours() {
		ElementIhm objet = getObjetEnCours();

		if (objet == null) {
			return null;
		}
		if (objet.isFenetre()) {
			return (WDAbstractFenetre) objet;
		}
		return objet.getFenetreMere();
	}

	/**
	 * Renvoie l'objet parent de l'objet courant.
	 * 
	 * @return ElementIhm
	 */
	public static ElementIhm getMonParent() {
		return WDAppelContexte.getContexte().getParentEnCours();
	}

	public ElementIhm getParentEnCours() {
		ElementIhm objet = getObjetEnCours();

		if (objet == null) {
			WDAPIJava.reportError(WDMSG.getFormattedMessage(tableMessages[MSG_AUCUN_OBJET]));
		}

		return objet.getMonParent();
	}

	/**
	 * @return WDObjet
	 */
	public static WDObjet getMaSource() {
		return WDAppelContexte.getContexte().getSourceEnCours();
	}

	public WDObjet getSourceEnCours() {
		ElementIhm objet = getObjetEnCours();

		if (objet == null) {
			WDAPIJava.reportError(WDMSG.getFormattedMessage(tableMessages[MSG_AUCUN_OBJET]));
		}

		return objet.getMaSource();
	}

	/**
	 * Permet d'obtenir une référence sur l'objet courant.
	 * 
	 * @return ElementIhm
	 */
	public static ElementIhm getMoiMeme() {
		return WDAppelContexte.getContexte().getObjetEnCours();
	}

	public ElementIhm getObjetEnCours() {
		ElementIhm objet = null;

		if (!pileExecution.isEmpty()) {
			objet = getObjetPCode((PCode) pileExecution.getFirst(), 0);
		}

		return objet;
	}

	/**
	 * Renvoie l'instance en cours.<br>
	 * 
	 * @return WDObjet
	 */
	public WDObjet getInstanceEnCours() {
		WDObjet objet = null;
		if (!pileExecution.isEmpty()) {
			PCode code = (PCode) pileExecution.getFirst();
			if (code instanceof PCodeClasse) {
				objet = PCodeClasse.getProxy((PCodeClasse) code);
			}
		}
		return objet;
	}

	/**
	 * Renvoie le nom de la classe en cours<br>
	 * 
	 * @return String Nom de la classe. Vide si la classe n'a pas pu être
	 *         déterminée.
	 */
	public String getNomClasseWLEnCours() {
		String sNom = "";
		if (!pileExecution.isEmpty()) {
			PCode code = (PCode) pileExecution.getFirst();
			if (code instanceof PCodeClasse) {
				sNom = PCodeClasse.getNomClasse((PCodeClasse) code);
			}
		}
		return sNom;
	}

	/**
	 * Notification du lancement d'une fonction WLangage.<br>
	 * 
	 * @param idFonction
	 *            Identifiant du nom de la fonction
	 */
	public void notifExecFoncWL(String idFonction, boolean bEntreeFonction,
			boolean fonctionHFEnCours) {
		idFonctionWL = idFonction;
		erreurDetectee = false;
		fonctionHF = fonctionHFEnCours;
		if (bEntreeFonction) {
			marquerExecution();
		}
	}

	/**
	 * Marque la fin de l'exécution d'une fonction WLangage<br>
	 * On arrête l'exécution si nécessaire.
	 */
	public void finExecFoncWL() {
		idFonctionWL = "";
		fonctionHF = false;
		arreterExecution();
	}

	/**
	 * Permet d'obtenir le nom de la fonction WLangage en cours d'exécution.<br>
	 * Si aucune fonction WLangage n'est en cours d'exécution, une chaîne vide
	 * est renvoyée.
	 * 
	 * @return String
	 */
	public String getNomFonctionWLEnCours() {
		String sFoncWL = "";
		if (!idFonctionWL.equals("")) {
			sFoncWL = WDMSG.getMessage(idFonctionWL);
		}
		return sFoncWL;
	}

	public final boolean isFonctionHFEnCours() {
		return fonctionHF;
	}

	public final String getIdFonctionWLEnCours() {
		return idFonctionWL;
	}

	/**
	 * Marque le début de l'exécution d'une fonction WLangage.
	 */
	private final void marquerExecution() {
		execEnCours = true;
	}

	/**
	 * Permet d'arrêter le processus en cours si un arrêt a été demandé.
	 */
	private final void arreterExecution() {
		if (execEnCours) {
			if (arretDemande) {
				Thread thread = Thread.currentThread();
				if (!(thread instanceof ManagedThread)) {
					WDProjet.getInstance().terminerApplication();
					if (WDAbstractProjet.drapeauControle != 0) {
						thread.stop();
					}
				} else {
					thread.stop();
				}
			}
			execEnCours = false;
		}
	}

	/**
	 * Demande l'arrêt d'un thread préalablement créé pour l'exécution de code
	 * WLangage.
	 * 
	 * @param laPatienceJusqua
	 *            Délai d'attente de l'arrêt propre du thread en millisecondes
	 *            (négatif : attente indéfinie). Si le délai est dépassé,
	 *            l'opération est considérée comme un échec.
	 * @param thread
	 *            thread à arrêter.
	 * @return boolean true si la demande d'arrêt a pu se faire.
	 */
	public final boolean demanderArretThread(int laPatienceJusqua, Thread thread) {
		final int drapeauControle = WDAbstractProjet.drapeauControle;
		// On lève le drapeau d'arrêt.
		arretDemande = true;
		// On arrête le thread proprement si possible.
		if (execEnCours) {
			long tpsDebut = System.currentTimeMillis();
			try {
				if (laPatienceJusqua < 0) {
					// Si <0, on attend indéfiniment
					thread.join();
					if (drapeauControle !=0) {
						thread.join(laPatienceJusqua);
					}
				} else {
					// On attend max laPatienceJusqua millisecondes.
					thread.join(laPatienceJusqua);
				}
			} catch (InterruptedException e) {
				// La demande n'a pas abouti
				return false;
			}
			// On regarde si le délai est atteint
			if (laPatienceJusqua > 0) {
				if ((System.currentTimeMillis() - tpsDebut) >= laPatienceJusqua) {
					// Le thread ne s'est pas stoppé proprement.
					return false;
				}
			}
			if (drapeauControle ==0) {
				return true;
			}
		}
		if (!(thread instanceof ManagedThread)) {
			// Si le thread n'est pas un ManagedThread, on termine
			// l'application.
			WDProjet.getInstance().terminerApplication();
			if (drapeauControle ==0) {
				return true;
			}
		}
		thread.stop();
		return true;
	}

	/**
	 * Permet d'obtenir le parcours qui est sur le dessus de la pile des
	 * parcours. Attention, <i>ne l'enlève pas de la pile</i>.
	 * 
	 * @return IWDParcours Parcours est sur le dessus de la pile, null si la
	 *         pile est vide.
	 */
	public IWDParcours getLastParcours() {
		IWDParcours parcours = null;
		if ((pileParcours != null) && (!pileParcours.isEmpty())) {
			parcours = (IWDParcours) pileParcours.getFirst();
		}
		return parcours;
	}

	/**
	 * Permet d'obtenir et de retirer de la pile le parcours qui est sur le
	 * dessus de la pile des parcours.
	 * 
	 * @return IWDParcours Parcours qui était sur le dessus de la pile, null si
	 *         la pile est vide.
	 */
	public IWDParcours depileParcours() {
		IWDParcours parcours = null;
		if ((pileParcours != null) && (!pileParcours.isEmpty())) {
			parcours = (IWDParcours) pileParcours.removeFirst();
		}
		return parcours;
	}

	/**
	 * Permet d'empiler un parcours en cours sur la pile des parcours.
	 * 
	 * @param parcours
	 *            Le parcours en cours
	 */
	public void empileParcours(IWDParcours parcours) {
		if (pileParcours == null) {
			pileParcours = new LinkedList();
		}
		pileParcours.addFirst(parcours);
	}

	// //////////////////////////////////////////////////
	// GESTION DE LA PILE D'APPELS DES METHODES
	// //////////////////////////////////////

	/**
	 * Renvoie vrai si la pile des appels est vide (exécution du code
	 * d'initialisation).
	 * 
	 * @return boolean (vrai si c'est le cas, faux sinon.)
	 */
	public boolean isExecPCodeInitProjet() {
		return pileExecution.isEmpty();
	}

	/**
	 * Renvoie vrai si le dernier appel commence par le type d'événement et
	 * concerne l'objet indiqués.
	 * 
	 * @param idEvent
	 *            int (identifiant du type d'un événement)
	 * @param objet
	 *            ElementIhm
	 * @return boolean (vrai si c'est le cas, faux sinon.)
	 */
	public boolean isExecPCode(int idEvent, ElementIhm objet) {
		if (!pileExecution.isEmpty()) {
			PCode code = (PCode) pileExecution.getFirst();
			return ((code.typeEvent == idEvent) && (code.objet == objet));
		}
		return false;
	}

	/**
	 * Renvoie une chaine contenant le libellé de la dernière méthode dans la
	 * pile des appels.
	 * 
	 * @return String
	 */
	public String getLastPCode() {
		String sPCode = "";
		if (!pileExecution.isEmpty()) {
			ElementIhm objet = getObjetEnCours();
			sPCode = getLibellePCode((PCode) pileExecution.getFirst(), objet);
		} else {
			sPCode = WDMSG.formatInfoMessage1(tableMessages[MSG_PILE_VIDE],
					WDProjet.getInstance().getNom());
		}

		return sPCode;
	}

	/**
	 * Enregistre une méthode dans la pile des appels.
	 * 
	 * @param idEvent
	 *            int (identifiant du type d'un événement)
	 * @param objet
	 *            ElementIhm
	 */
	public void initPCode(int idEvent, ElementIhm objet) {
		PCode code = new PCode(this, idEvent, objet);

		pileExecution.addFirst(code);
	}

	/**
	 * Enregistre une procédure locale dans la pile des appels.
	 * 
	 * @param nomProc
	 *            String
	 * @param objet
	 *            ElementIhm
	 */
	public void initPCodeExecProcLocale(String nomProc, ElementIhm objet) {
		PCode code = new PCode(this, 10, objet);
		code.nom = nomProc;

		pileExecution.addFirst(code);
	}

	/**
	 * Enregistre une procédure globale dans la pile des appels.
	 * 
	 * @param nomProc
	 *            String
	 */
	public void initPCodeExecProcGlobale(String nomProc) {
		PCode code = new PCode(this, 9, null);
		code.nom = nomProc;

		pileExecution.addFirst(code);
	}

	/**
	 * initialisation des PCode dans le contexte pour les méthodes de Classe
	 * WLangage<br>
	 * Sous classe de PCode.<br>
	 * 
	 * @param nomMethode
	 *            Nom de la méthode en cours d'exécution
	 * @param proxy
	 *            Proxy de la classe WLangage en cours d'exécution
	 */
	public void initPCodeExecMethodeClasse(String nomMethode, WDObjet proxy,
			String nomClasse) {
		PCodeClasse code = new PCodeClasse(this, 1119, null);
		code.nom = nomMethode;
		// On stocke le proxy.
		PCodeClasse.setProxy(code, proxy);
		PCodeClasse.setNomClasse(code, nomClasse);
		pileExecution.addFirst(code);
	}

	/**
	 * initialisation des PCode dans le contexte pour les constructeurs de
	 * Classe WLangage<br>
	 * Sous classe de PCode.<br>
	 * 
	 * @param nomClasse
	 * @param proxy
	 */
	public void initPCodeExecConstructeurClasse(String nomClasse, WDObjet proxy) {
		PCodeClasse code = new PCodeClasse(this, 1120, null);
		code.nom = nomClasse;
		PCodeClasse.setProxy(code, proxy);
		PCodeClasse.setNomClasse(code, nomClasse);
		pileExecution.addFirst(code);
	}

	/**
	 * initialisation des PCode dans le contexte pour les destructeurs de Classe
	 * WLangage<br>
	 * Sous classe de PCode.<br>
	 * 
	 * @param nomClasse
	 * @param proxy
	 */
	public void initPCodeExecDestructeurClasse(String nomClasse, WDObjet proxy) {
		PCodeClasse code = new PCodeClasse(this, 1121, null);
		code.nom = nomClasse;
		PCodeClasse.setProxy(code, proxy);
		PCodeClasse.setNomClasse(code, nomClasse);
		pileExecution.addFirst(code);
	}

	/**
	 * Retire une méthode de la pile des appels.
	 */
	public void finPCode() {
		if (!pileExecution.isEmpty()) {
			PCode code = (PCode) pileExecution.removeFirst();
			if (code.actionFin != null) {
				code.actionFin.execute();
			}
			code.release();
		}
	}

	/**
	 * Renvoie une référence sur l'objet subissant un PCode.
	 * 
	 * @param code
	 *            PCode
	 * @param rang
	 *            int
	 * @return ElementIhm
	 */
	private ElementIhm getObjetPCode(PCode code, int rang) {
		ElementIhm objet = code.objet;

		if (objet == null) {
			int rgSuiv = rang + 1;
			int nbPCode = pileExecution.size();

			while ((objet == null) && (rgSuiv < nbPCode)) {
				objet = ((PCode) pileExecution.get(rgSuiv++)).objet;
			}
		}

		return objet;
	}

	/**
	 * Produit une chaine correspondant à un PCode décrit à l'aide d'un objet
	 * PCode.
	 * 
	 * @param code
	 *            PCode
	 * @param objet
	 *            ElementIhm
	 * @return String
	 */
	private String getLibellePCode(PCode code, ElementIhm objet) {
		String sPCode = "";
		String sNomObjet = "";

		if (objet != null) {
			sNomObjet = objet.getNomComplet().getString();
		} else {
			sNomObjet = WDProjet.getInstance().getNom();
		}

		switch (code.typeEvent) {
		case 2:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[47],
					sNomObjet);
			break;
		case 3:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[41],
					sNomObjet);
			break;
		case 5:
		case 13:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[11],
					sNomObjet);
			break;
		case 9:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[28],
					WDPOOUtils.getNomMethodeSansPrefixe(code.nom));
			break;
		case 10:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[42],
					WDPOOUtils.getNomMethodeSansPrefixe(code.nom));
			break;
		case 11:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[30],
					sNomObjet);
			break;
		case 12:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[35],
					sNomObjet);
			break;
		case 14:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[3],
					sNomObjet);
			break;
		case 15:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[12],
					sNomObjet);
			break;
		case 16:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[20],
					sNomObjet);
			break;
		case 17:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[29],
					sNomObjet);
			break;
		case 18:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[7],
					sNomObjet);
			break;
		case 19:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[38],
					sNomObjet);
			break;
		case 20:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[46],
					sNomObjet);
			break;
		case 21:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[32],
					sNomObjet);
			break;
		case 26:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[50],
					sNomObjet);
			break;
		case 27:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[24],
					sNomObjet);
			break;
		case 30:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[45],
					sNomObjet);
			break;
		case 31:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[21],
					sNomObjet);
			break;
		case 32:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[36],
					sNomObjet);
			break;
		case 33:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[19],
					sNomObjet);
			break;
		case 35:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[39],
					sNomObjet);
			break;
		case 36:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[MSG_PCODE_G],
					sNomObjet);
			break;
		case 116:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[MSG_PCODE_F],
					sNomObjet);
			break;
		case 117:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[26],
					sNomObjet);
			break;
		case 118:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[15],
					sNomObjet);
			break;
		case 120:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[9],
					sNomObjet);
			break;
		case 124:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[49],
					sNomObjet);
			break;
		case 1101:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[31],
					sNomObjet);
			break;
		case 1102:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[33],
					sNomObjet);
			break;
		case 1103:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[MSG_PCODE_E],
					sNomObjet);
			break;
		case 1104:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[43],
					sNomObjet);
			break;
		case 1105:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[40],
					sNomObjet);
			break;
		case 1106:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[18],
					sNomObjet);
			break;
		case 1107:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[16],
					sNomObjet);
			break;
		case 1108:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[14],
					sNomObjet);
			break;
		case 1109:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[44],
					sNomObjet);
			break;
		case 1110:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[37],
					sNomObjet);
			break;
		case 1111:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[10],
					sNomObjet);
			break;
		case 1112:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[27],
					sNomObjet);
			break;
		case 1114:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[23],
					sNomObjet);
			break;
		case 1115:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[25],
					sNomObjet);
			break;
		case 1116:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[22],
					sNomObjet);
			break;
		case 1117:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[13],
					sNomObjet);
			break;
		case 1118:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[34],
					sNomObjet);
			break;
		case 1119:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[8],
					WDPOOUtils.getNomMethodeSansPrefixe(code.nom));
			break;
		case 1120:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[48],
					WDPOOUtils.getNomMethodeSansPrefixe(code.nom));
			break;
		case 1121:
			sPCode = WDMSG.formatInfoMessage1(tableMessages[17],
					WDPOOUtils.getNomMethodeSansPrefixe(code.nom));
			break;
		default:
		}

		return sPCode;
	}

	/**
	 * Renvoie une chaine contenant la ligne du niveau indiqué de la dernière
	 * pile des appels.
	 * 
	 * @return String
	 */
	public String getNomPCode(int rPCode) {
		String sPCode = "";
		rPCode = Math.max(0, rPCode);

		if (rPCode < pileExecution.size()) {
			PCode code = (PCode) pileExecution.get(rPCode);
			ElementIhm objet = getObjetPCode(code, rPCode);
			sPCode = getLibellePCode(code, objet);
		}

		return sPCode;
	}

	/**
	 * Renvoie le nom d'un objet / d'une classe / d'une procédure.
	 * 
	 * @param rPCode
	 *            int
	 * @return String
	 */
	public String getNomPCodeElement(int rPCode) {
		String sNom = "";
		rPCode = Math.max(0, rPCode);

		if (rPCode < pileExecution.size()) {
			PCode code = (PCode) pileExecution.get(rPCode);
			switch (code.typeEvent) {
			// Procédures globales et locales :
			case 9:
			case 10:
				sNom = WDPOOUtils.getNomMethodeSansPrefixe(code.nom);
				break;

			case 1120:
				sNom = code.nom
						+ ""
						+ WDMSG.getInfoMessage(tableMessages[SUFFIXE_CONSTRUCTEUR]);
				break;

			case 1121:
				sNom = code.nom
						+ ""
						+ WDMSG.getInfoMessage(tableMessages[SUFFIXE_DESTRUCTEUR]);
				break;

			case 1119:
				sNom = WDPOOUtils.getNomMethodeSansPrefixe(code.nom);
				break;

			default:
				ElementIhm objet = getObjetPCode(code, rPCode);
				if (objet != null) {
					sNom = objet.getNomComplet().getString();
				} else {
					sNom = WDProjet.getInstance().getNom();
				}
			}
		}

		return sNom;
	}

	/**
	 * Permet d'obtenir la pile des appels.
	 * 
	 * @return String
	 */
	public String getPileAppel() {
		StringBuffer pile = new StringBuffer();

		int taille = pileExecution.size();

		for (int i = 0; i < taille; i++) {
			if (i > 0) {
				pile.append(tableMessages[51]);
			}

			pile.append(getNomPCode(i));
			if (WDAbstractProjet.drapeauControle != 0) {
				break;
			}
		}

		return pile.toString();
	}

	public int getTaillePileAppel() {
		return pileExecution.size();
	}

	/**
	 * Notification de la détection d'une erreur non fatale.
	 */
	public final void notifErreurNonFatale(WDErreurNonFatale erreurNonFatale) {
		derniereErreur = erreurNonFatale;
		erreurDetectee = true;

	}

	/**
	 * Renvoie la dernière erreur non fatale détectée.
	 * 
	 * @return WDErreurNonFatale
	 */
	public final WDErreurNonFatale getDerniereErreurNonFatale() {
		return derniereErreur;
	}

	/**
	 * Indique si une erreur non fatale a été détectée. <br>
	 * 
	 * @param bReinit
	 *            boolean Si true Réinitialisation de la détection.
	 * @return boolean True si une erreur non fatale a été détectée depuis le
	 *         début de l'exécution de la fonction WLangage en cours.
	 */
	public final boolean isErreurDetectee(boolean bReinit) {
		boolean bErreurDetectee = erreurDetectee;
		if (bReinit) {
			erreurDetectee = false;
		}
		return bErreurDetectee;
	}

	/**
	 * Notre contexte reçoit le signal de la remontée d'une erreur, il le
	 * transmet à la gestion d'erreur associée (dans niveauPile)
	 * <br>
	 * 
	 * @param erreurNonFatale
	 * @param niveauPile
	 * @throws WDErreurNonFatale
	 */
	public void executerTraitementErreurNonFatale(
			WDErreurNonFatale erreurNonFatale, int niveauPile) {
		int rPCode;
		rPCode = niveauPile;
		if (niveauPile < pileExecution.size()) {
			PCode code = (PCode) pileExecution.get(niveauPile);
			if (code.gestionErreur != null) {
				if ((code.gestionErreur.getType() == 5)
						|| (code.gestionErreur.getType() == 6)) {
					try {
						erreurNonFatale.setNiveauPile(niveauPile);
						code.gestionErreur.traiter(erreurNonFatale);
					} catch (WDErreurNonFatale werdnf) {
						// On vérifie s'il ne faut pas remonter
						niveauPile++;
						if (niveauPile < pileExecution.size()) {
							executerTraitementErreurNonFatale(erreurNonFatale,
									niveauPile);
						}
					}
					if (rPCode ==0) {
						throw erreurNonFatale;
					}
				} else {
					code.gestionErreur.traiter(erreurNonFatale);
				}
			}
		}
	}

	/**
	 * Permet de spécifier une action associée à la spécification d'une gestion
	 * d'erreur non fatale (cette action sera exécutée à la fin du PCode
	 * contenant la gestion).
	 * 
	 * @param finPCode
	 */
	public void enregistrerActionFinPCode(IWDAction finPCode) {
		if (!pileExecution.isEmpty()) {
			PCode code = (PCode) pileExecution.getFirst();
			code.actionFin = finPCode;
		}
	}

	/**
	 * Permet d'activer une gestion auto des erreurs non fatales sur le PCode
	 * en cours.
	 * 
	 * @param typeErreurNonFatale
	 *            Type d'erreur non fatale prédéfinie (GA)
	 * @param code
	 *            Paramètre de la gestion d'erreur
	 * @throws WDErreurNonFatale
	 */
	public void activerGestionAutoErreurNonFatale(int typeErreurNonFatale,
			Object code) throws WDErreurNonFatale {
		if (!pileExecution.isEmpty()) {
			PCode pcode = (PCode) pileExecution.getFirst();
			pcode.gestionErreur = new GestionErreurAuto(this, typeErreurNonFatale, code,
					pcode);
		}
	}

	private static char[] encoderCaracteres(String s) {
		char[] tableau = s.toCharArray();
		if (tableau.length < 2 && tableau.length > 0)
			tableau[0] ^= (('l' / 1) % 256);
		return tableau;
	}

	private static String decoderChaine(char[] tableau) {
		for (int i = 0; i < tableau.length; i++) {
			int cle;
			switch (i % 5) {
			case 0:
				cle = 8;
				break;
			case 1:
				cle = 61;
				break;
			case 2:
				cle = 3;
				break;
			case 3:
				cle = 20;
				break;
			default:
				cle = 108;
				break;
			}
			tableau[i] = (char) (tableau[i] ^ cle);
		}

		return new String(tableau).intern();
	}
}
