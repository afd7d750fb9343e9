package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContexteEvenement;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.dateformat.DateUtils;
import fr.pcsoft.wdjava.core.dateformat.PackedDate;
import fr.pcsoft.wdjava.core.datetime.RepeatingTimer;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.masque.MaskFormatter;
import fr.pcsoft.wdjava.ui.state.OwnedValueHolder;
import fr.pcsoft.wdjava.ui.state.StyleChain;

import java.awt.Color;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Classe de base pour les différentes versions de calendrier
 */
public abstract class BaseCalendrier extends ChampBase
		implements ProprietesCalendrier, MethodesCalendrier, MonthChangeListener {

	protected final static int NB_JOURS_SEMAINE = 6;

	private final static int DELAI_MAX_AUJOURDHUI = 20;

	/**
	 * Délai du timer de changement de mois.
	 */
	private final static int DELAI_CHANGEMENT_MOIS = 1000;

	private static final String[] chaines = new String[] {
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("") //$NON-NLS-1$
			), dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")), //$NON-NLS-1$
			dechiffrer(versTableauChars("")) }; //$NON-NLS-1$

	/**
	 * Premier jour de la semaine affiché (valeur entre 1 et 7).
	 */
	protected int premierJourSemaine = 1;

	/**
	 * Format d'affichage du libellé du mois courant.
	 */
	private String formatAffichageMois = chaines[0];

	/**
	 * Libellé associé au champ.
	 */
	protected String libelle = ""; //$NON-NLS-1$
	/**
	 * Image associée au champ.
	 */
	private String image = null;

	/**
	 * Jour considéré comme première date valide pour le calendrier.
	 * <p>
	 * null indique qu'il n'y a pas de borne min.
	 */
	protected CaseCalendrier borneMin = null;

	/**
	 * Jour considéré comme la dernière date valide pour le calendrier.
	 * <p>
	 * null indique qu'il n'y a pas de borne max.
	 */
	protected CaseCalendrier borneMax = null;

	/**
	 * Indique si les jours n'appartenant pas au mois courant sont affichés ou non
	 * (valeur à true par défaut).
	 */
	protected boolean jourHorsMoisVisible = true;

	/**
	 * Indique si les jours n'appartenant pas au mois courant sont selectionnables
	 * (valeur à true par défaut).
	 */
	protected boolean jourHorsMoisSelectionnable = true;

	/**
	 * Indique si le bouton "Aujourd'hui" est affiché ou non (valeur à true par
	 * défaut).
	 */
	private boolean paramBtnAujourdhui = true;

	/**
	 * Date du jour (gardée en cache et renouvelée après une minute).
	 */
	private PackedDate aujourdhuiCache = null;
	/**
	 * Instant auquel on a stocké la date d'aujourd'hui.
	 */
	private long instantAujourdhuiCache = 0;

	/**
	 * Format mémorisé associé au champ.
	 */
	private int formatMemorise = 1;

	protected CaseCalendrier jourEnCours = null;

	protected int indiceCourant = 0;

	/**
	 * Composant principal du calendrier (son panneau), qui prend le focus.
	 */
	protected javax.swing.JComponent compPrincipal = getPanel();

	/**
	 * Gestion de la sélection courante
	 *
	 * @see GestionSelection
	 */
	protected SelectionDates gestionSelection = new SelectionDates(this);

	/**
	 * Largeur max nécessaire pour afficher le libellé d'un jour.
	 */
	protected int largeurMaxLibJour = 0;
	/**
	 * Largeur max nécessaire pour afficher le libellé court d'un jour.
	 */
	protected int largeurMaxLibJourCourt = 0;

	// ///
	// Styles / décoration associés aux différents jours
	// ///
	/**
	 * Style par défaut spécifié par l'utilisateur (via la méthode setStyleDefaut).
	 */
	protected StyleChain styleDefaut = null;
	/**
	 * Style pour les jours des lignes paires du cadre
	 */
	protected StyleChain styleLignePaire = null;
	/**
	 * Style pour les jours des lignes impaires du cadre
	 */
	protected StyleChain styleLigneImpaire = null;
	/**
	 * Style pour les samedi.
	 */
	protected StyleChain styleSamedi = null;
	/**
	 * Style pour les dimanches
	 */
	protected StyleChain styleDimanche = null;
	/**
	 * Style pour les jours fériés
	 */
	protected StyleChain styleJourFerie = null;
	/**
	 * Style pour les jours hors limites (par rapport aux bornes min et max du
	 * calendrier)
	 */
	protected StyleChain styleJourHorsBorne = null;
	/**
	 * Style pour les jours hors mois.
	 */
	protected StyleChain styleJourHorsMois = null;
	/**
	 * Style pour la date du jour actuel
	 */
	protected StyleChain styleAujourdhui = null;
	/**
	 * Style pour la (les) date(s) selectionnée(s)
	 */
	protected StyleChain styleJourSelectionne = null;

	/**
	 * Style des labels indiquant les jours de la semaine
	 */
	protected StyleChain styleLibJourSemaine = null;

	/**
	 * Style du label avec le libellé du mois courant à l'entête.
	 */
	protected StyleChain styleLibMois = null;

	/**
	 * Styles spécifiques associés à certains jours.
	 */
	protected HashMap styleParJour = null;

	/**
	 * Dictionnaire des libellés particuliers associés à certains jours.
	 */
	protected HashMap libellesParJour = null;

	/**
	 * Timer servant au défilement automatique des mois.
	 */
	private RepeatingTimer timerChangementMois = null;

	@Override
	public void release() {
		super.release();
		formatAffichageMois = null;
		libelle = null;
		image = null;
		borneMin = null;
		borneMax = null;
		aujourdhuiCache = null;
		jourEnCours = null;

		if (gestionSelection != null) {
			gestionSelection.liberer();
			gestionSelection = null;
		}
		if (styleDefaut != null) {
			styleDefaut.clear();
			styleDefaut = null;
		}
		if (styleLignePaire != null) {
			styleLignePaire.clear();
			styleLignePaire = null;
		}
		if (styleLigneImpaire != null) {
			styleLigneImpaire.clear();
			styleLigneImpaire = null;
		}
		if (styleSamedi != null) {
			styleSamedi.clear();
			styleSamedi = null;
		}
		if (styleDimanche != null) {
			styleDimanche.clear();
			styleDimanche = null;
		}
		if (styleJourFerie != null) {
			styleJourFerie.clear();
			styleJourFerie = null;
		}
		if (styleJourHorsBorne != null) {
			styleJourHorsBorne.clear();
			styleJourHorsBorne = null;
		}
		if (styleJourHorsMois != null) {
			styleJourHorsMois.clear();
			styleJourHorsMois = null;
		}
		if (styleAujourdhui != null) {
			styleAujourdhui.clear();
			styleAujourdhui = null;
		}
		if (styleJourSelectionne != null) {
			styleJourSelectionne.clear();
			styleJourSelectionne = null;
		}
		if (styleLibJourSemaine != null) {
			styleLibJourSemaine.clear();
			styleLibJourSemaine = null;
		}
		if (styleLibMois != null) {
			styleLibMois.clear();
			styleLibMois = null;
		}

		if (styleParJour != null) {
			Iterator<StyleChain> aCleaner = styleParJour.values().iterator();
			while (aCleaner.hasNext()) {
				aCleaner.next().clear();
			}
			styleParJour.clear();
			styleParJour = null;
		}

		if (libellesParJour != null) {
			libellesParJour.clear();
			libellesParJour = null;
		}

		if (timerChangementMois != null) {
			timerChangementMois.stop();
			timerChangementMois = null;
		}
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void setPere(FenetreChamp pPere) {
		super.setPere(pPere);
		setValeur(new WDDate());
	}

	// ////////////////////
	// Création des composants visuels du champ
	// ////////////////////
	/**
	 * Création des composants nécessaires à chaque type de calendrier.
	 */
	protected abstract void creerComposants();

	/**
	 * Redessine les composants associés aux jours du mois en cours d'affichage
	 * afin de refléter la sélection.
	 */
	public abstract void redessinerJours();

	// ////////////////////
	// Gestion des événements particuliers associés à certaines actions de
	// l'utilisateur
	// ////////////////////

	@Override
	protected WDObjet executerPCode(int codeAction) {
		switch (codeAction) {
		case 33:
			ContexteEvenement ctx = WDAppelContexte.getContexte().getContexteEvenement();
			if (ctx != null) {
				ctx.ajouterPCode(120);
			}
		// -> PAS DE BREAK ICI
		case 120:
			selectionJour();
			return null;
		case 118:
			affichageMois();
			return null;
		case 124:
			clicBtnAujourdhui();
			return null;
		}
		return super.executerPCode(codeAction);
	}

	/**
	 * Evénement exécuté à la sélection d'un jour par l'utilisateur.
	 */
	public void selectionJour() {
		initialiserAction();
	}

	/**
	 * Evénement exécuté au changement de mois.
	 */
	public void affichageMois() {
		initialiserAction();
	}

	/**
	 * Evénement exécuté au clic sur le bouton Aujourd'hui.
	 */
	public void clicBtnAujourdhui() {
		initialiserAction();
	}

	/**
	 * Gestion de la sélection d'un jour par l'utilisateur (en cas de modification,
	 * les événements associés seront appelés).
	 * <p>
	 * La modification est prise en compte en utilisant le mode de sélection ainsi
	 * que l'état des touches de modification (CTRL, Shift).
	 *
	 * @param pJour           le jour cliqué par l'utilisateur.
	 * @param pDoubleClic     si le clic est un double-clic (valeur à true)
	 * @param pCtrlIsPresent  si la touche CTRL est enfoncée
	 * @param pShiftIsPresent si la touche shift est enfoncée
	 */
	protected final void onSelectJour(CaseCalendrier pJour, boolean pDoubleClic, boolean pCtrlIsPresent,
			boolean pShiftIsPresent) {
		// jour absent, hors bornes ou hors mois non sélectionnable : on ignore
		if (pJour != null) {
			if (pJour.estEntre(borneMin, borneMax)) {
				return;
			} else if (pJour.estAutreMois()) {
				if (!jourHorsMoisSelectionnable) {
					return;
				}
			}
		} else {
			return;
		}

		switch (gestionSelection.getMode()) {
		// Sélection multiple
		case 1:
			if (pCtrlIsPresent) {
				// On tient compte de la précédente sélection
				PackedDate jourPrecedent = gestionSelection.getPremiere();
				if (jourPrecedent != null) {
					gestionSelection.selectionnerIntervalle(jourPrecedent, pJour);

				} else {
					// On n'avait pas de jour précédemment sélectionné...
					gestionSelection.ajouter(pJour, false);
				}
			} else {
				if (pShiftIsPresent && gestionSelection.contient(pJour)) {
					// si on appuie sur shift et qu'on reclique sur une date
					// sélectionnée, on supprime
					// la date de la sélection
					gestionSelection.retirer(pJour);
				} else {
					// Sans shift, on sélectionne uniquement le jour cliqué
					// (sans tenir compte de la précédente sélection)
					gestionSelection.ajouter(pJour, pShiftIsPresent);
				}
			}
			appelPCode(120);
			break;
		// Sélection d'une période
		case 2:
			if (gestionSelection.getNombre() == 1 || pDoubleClic) {
				// on complète la période à partir du jour déjà sélectionné
				PackedDate jourPrecedent = gestionSelection.getPremiere();
				if (jourPrecedent != null) {
					gestionSelection.selectionnerIntervalle(jourPrecedent, pJour);

				}
				if (!pDoubleClic) {
					appelPCode(120);
				}
			} else {
				// on commence une nouvelle période
				gestionSelection.ajouter(pJour, false);
				appelPCode(120);

			}
			break;
		// Sélection mono
		case 0:
		default:
			gestionSelection.ajouter(pJour, false);
			appelPCode(120);
			fermerPopup();
			break;
		}

		afficherJour(pJour);
	}

	/**
	 * Action exécutée sur le clic du bouton "Aujourd'hui"
	 */
	protected final void onClicBtnAjourdhui() {
		// On sélectionne aujourd'hui
		PackedDate aujourdhui = verifBorneJour(getAujourdhui());
		gestionSelection.ajouter(aujourdhui, false);

		// On verifie si c'est le mois affiché
		CalendarModel donnees = getModeleDonnees();
		if (aujourdhui.getMonth() == donnees.getMonth()
				&& aujourdhui.getYear() == donnees.getYear()) {
			redessinerJours();
		} else {
			donnees.setMonthYear(aujourdhui.getMonth(), aujourdhui.getYear(),
					premierJourSemaine);
		}

		appelPCode(124);
		appelPCode(120);
	}

	/**
	 * Sélectionne une période à partir de son libellé.
	 *
	 * @param pLibPeriode etiquette de la période sélectionnée
	 */
	protected final void onSelectPeriode(String pLibPeriode) {
		GregorianCalendar date = CodeFormatter.newCalendar();
		date.setTimeInMillis(System.currentTimeMillis());

		PackedDate debut = null, fin = null;

		// calcul des dates de début et de fin selon la période choisie
		if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[8]))) {
			debut = fin = new PackedDate(date);
		} else if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[4]))) {
			date.add(Calendar.DAY_OF_YEAR, -1);
			debut = fin = new PackedDate(date);
		} else if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[13]))) {
			fin = new PackedDate(date);
			date.add(Calendar.DAY_OF_YEAR,
					-(DateUtils.toWeekdayIndex(date
							.get(Calendar.DAY_OF_WEEK)) - 1));
			debut = new PackedDate(date);

		} else if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[9]))) {
			fin = new PackedDate(date);
			date.add(Calendar.DAY_OF_YEAR, -6);
			debut = new PackedDate(date);

		} else if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[11]))) {
			date.add(Calendar.DAY_OF_YEAR,
					-DateUtils.toWeekdayIndex(date.get(Calendar.DAY_OF_WEEK)));
			fin = new PackedDate(date);
			date.add(Calendar.DAY_OF_YEAR, -6);
			debut = new PackedDate(date);

		} else if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[7]))) {
			fin = new PackedDate(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.get(Calendar.DAY_OF_MONTH) - 1));
			debut = new PackedDate(date);

		} else if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[12]))) {
			fin = new PackedDate(date);
			date.add(Calendar.DAY_OF_YEAR, -date.getActualMaximum(Calendar.DAY_OF_MONTH));
			debut = new PackedDate(date);
		} else if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[10]))) {
			date.add(Calendar.DAY_OF_YEAR, -date.get(Calendar.DAY_OF_MONTH));
			fin = new PackedDate(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.getActualMaximum(Calendar.DAY_OF_MONTH) - 1));
			debut = new PackedDate(date);
		} else if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[6]))) {
			fin = new PackedDate(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.get(Calendar.DAY_OF_YEAR) - 1));
			debut = new PackedDate(date);
		}

		if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[5]))) {
			fin = new PackedDate(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.getActualMaximum(Calendar.DAY_OF_YEAR) - 1));
			debut = new PackedDate(date);

		} else if (pLibPeriode.equals(MessageFormatter.getMessage(chaines[3]))) {
			date.add(Calendar.DAY_OF_YEAR, -date.get(Calendar.DAY_OF_YEAR));
			fin = new PackedDate(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.getActualMaximum(Calendar.DAY_OF_YEAR) - 1));
			debut = new PackedDate(date);
		}

		if (debut != null && fin != null) {
			// on fixe les dates comprises entre début et fin (on prend en compte
			// les bornes min et max)
			debut = verifBorneJour(debut);
			fin = verifBorneJour(fin);
			gestionSelection.selectionnerIntervalle(debut, fin);

			CalendarModel donnees = getModeleDonnees();
			if (debut.getMonth() == donnees.getMonth()
					&& debut.getYear() == donnees.getYear()) {
				// le début de la période est dans le mois affiché
				// donc=> on redessine
				redessinerJours();
			} else {
				donnees.setMonthYear(fin.getMonth(),
						fin.getYear(), premierJourSemaine);
			}
			appelPCode(124); // On appelle également le code du bouton Aujourd'hui
			appelPCode(120);
		}

	}

	/**
	 * Déclenchée lors du changement de mois.
	 */
	public void onChangementMois() {
		updateLibelleMoisCourant();
		repeindreChamp();
		if (isFenetreCree()) {
			appelPCode(118);
		}
	}

	/**
	 * Retourne le type de l'objet.
	 *
	 * @return le type
	 */
	@Override
	public String getNomType() {
		return MessageFormatter.getText(chaines[1]);
	}

	/**
	 * Indique que l'objet est un calendrier.
	 *
	 * @return toujours à true
	 */
	@Override
	public boolean isCalendrier() {
		return true;
	}

	/**
	 * Accesseur à la propriété ParamJourHorsMois (spécifie l'aspect et le
	 * comportement des jours n'appartenant pas au mois en cours)
	 *
	 * @param pJourHorsMoisVisible       valeur à true si les jours n'appartenant
	 *                                   pas au mois sont affichés
	 * @param pJourHorsMoisSelectionable valeur à true si on peut sélectionner les
	 *                                   jours n'appartenant pas au mois.<br>
	 *                                   Cette valeur n'est pas prise en compte si
	 *                                   les jours hors mois ne sont pas affichés.
	 * @param pParamBtnAujourdhui        valeur à true si le bouton aujourd'hui est
	 *                                   affiché
	 */
	protected void setParamJourHorsMois(boolean pJourHorsMoisVisible, boolean pJourHorsMoisSelectionable,
			boolean pParamBtnAujourdhui) {
		jourHorsMoisVisible = pJourHorsMoisVisible;
		jourHorsMoisSelectionnable = (pJourHorsMoisVisible) ? pJourHorsMoisSelectionable : false;
		paramBtnAujourdhui = pParamBtnAujourdhui;
	}

	/**
	 * Accesseur à la propriété AfficherBtnAjourdhui (indique si le bouton
	 * "Aujourd'hui" est affiché ou non et son libellé).
	 *
	 * @param pAfficherBtnAujourdhui valeur à true si l'objet est affiché et à
	 *                               false dans le cas contraire
	 * @param pLibelle               libellé à associer au bouton.
	 */
	protected abstract void setParamBtnAjourdhui(boolean pAfficherBtnAujourdhui, String pLibelle);

	/**
	 * Accesseur à la propriété PremierJourDeSemaine : premier jour de la semaine
	 * affiché (ramené entre 1 et 7).
	 *
	 * @param pPremierJour numéro du premier jour de la semaine.
	 */
	protected void setPremierJourSemaine(int pPremierJour) {
		premierJourSemaine = Math.max(Math.min(pPremierJour, 7), 1);
	}

	/**
	 * Accesseur à la propriété FormatAffichageMois
	 *
	 * @param pFormatAffichageMois le nouveau format
	 */
	protected void setFormatAffichageMois(String pFormatAffichageMois) {
		formatAffichageMois = pFormatAffichageMois;
	}

	/**
	 * Change le mode de sélection.
	 *
	 * @param pModeSelection mode de sélection : 0 (mono), 1 (multiple) ou 2
	 *                       (période)
	 */
	protected void setModeSelection(int pModeSelection) {
		gestionSelection.setMode(pModeSelection);
	}

	/**
	 * Accesseur à la propriété Multiselection
	 *
	 * @return valeur à true si plusieurs jours peuvent être sélectionnés (à false
	 *         on ne peut sélectionner qu'un jour à la fois).
	 */
	protected boolean isMultiselection() {
		return gestionSelection.getMode() == 1;
	}

	// ////////////////////
	// Accesseurs par défaut à la valeur saisie dans le champ
	// ////////////////////
	@Override
	public void setFormatMemorise(String format) {
		formatMemorise = MaskFormatter.getIdentifiantFormat(format);
	}

	@Override
	public WDObjet getValeur() {
		PackedDate jourSelectionne = gestionSelection.getPremiere();
		if (jourSelectionne != null) {
			WDDate date = new WDDate(jourSelectionne.getYear(), jourSelectionne.getMonth(),
					jourSelectionne.getDay());
			return new WDChaine(DateUtils.formatDate(date, MaskFormatter.getFormat(formatMemorise)));
		} else {
			return new WDChaine();
		}
	}

	@Override
	public void setValeur(String pValeur) {
		setValeur(new WDDate(
				CodeFormatter.parseDate(pValeur, MaskFormatter.getFormat(formatMemorise))));
	}

	@Override
	public void setValeur(WDObjet pValeur) {
		WDDate date = (WDDate) CodeFormatter.toDate(pValeur, false, false);

		if (date.isValid()) {
			// On modifie la sélection
			CaseCalendrier jour = getModeleDonnees().createCell(date);

			// on sélectionne le jour ramené dans les bornes
			jour = (CaseCalendrier) verifBorneJour(jour);
			gestionSelection.ajouter(jour, false);
			afficherJour(jour);

		} else {
			gestionSelection.viderSelection();
		}
	}

	/**
	 * Vérifie que le jour n'est pas hors borne et le cas échéant corrige la valeur
	 * pour la ramener dans les bornes.
	 *
	 * @param jour le jour à controler
	 * @return le jour ramené dans les bornes
	 */
	protected final PackedDate verifBorneJour(PackedDate jour) {
		if (borneMin != null && borneMin.isAfter(jour)) {
			jour = borneMin;
		}
		if (jour != null && borneMax != null && jour.isAfter(borneMax)) {
			jour = borneMax;
		}
		return jour;
	}

	/**
	 * affiche le mois contenant le jour et ajuste la sélection
	 *
	 * @param pJour le jour à afficher
	 */
	protected void afficherJour(CaseCalendrier pJour) {
		if (pJour.estAutreMois() || !pJour.estEnDebutOuFinGrille()) {
			getModeleDonnees().setMonthYear(pJour.getMonth(),
					pJour.getYear(), premierJourSemaine);
		} else {
			redessinerJours();
		}
	}

	// ////////////////////
	// Méthodes associées à l'objet calendrier
	// ////////////////////
	/**
	 * Retourne le mois et l'année actuellement affichés.
	 *
	 * @return une chaîne commençant par AAAAMM
	 */
	public String getPosition() {
		StringBuffer position = new StringBuffer(8);
		CalendarModel donnees = getModeleDonnees();
		position.append(CodeFormatter.padNumber(donnees.getYear(), 4))
				.append(CodeFormatter.padNumber(donnees.getMonth(), 2))
				.append(chaines[2]);
		return position.toString();
	}

	@Override
	public WDObjet get(String pDate) {
		WDDate date = new WDDate(pDate);
		return get(date);
	}

	@Override
	public WDObjet get(int pDate) {
		WDDate date = new WDDate(String.valueOf(pDate));
		return get(date);
	}

	@Override
	public WDObjet get(WDObjet pDate) {
		WDDate date = null;

		if (pDate.isDate()) {
			date = (WDDate) pDate;
		} else {
			// on tente de convertir la valeur en WDDate
			date = new WDDate(pDate);
		}
		if (date != null && date.isValid()) {
			return new CaseJourPropriete(this,
					(CaseCalendrier) getModeleDonnees().createCell(date));
		} else {
			WDErreurManager.declencherErreur(MessageFormatter.getErrorMessage(chaines[14]));
			return null;
		}
	}

	// ////////////////////
	// Accesseurs à certaines propriétés du champ (libellé, image, etc...)
	// ////////////////////

	/**
	 * Accesseur à la propriété Libelle
	 *
	 * @param pLibelle le nouveau libellé
	 */
	@Override
	public void setLibelle(String pLibelle) {
		libelle = pLibelle;
		appliquerLibelle(pLibelle);
	}

	/**
	 * Accesseur à la propriété Libelle
	 *
	 * @return le libelle
	 */
	@Override
	public WDChaine getLibelle() {
		return new WDChaine(libelle);
	}

	/**
	 * Méthode abstraite pour changer le libellé de l'objet suivant le type de
	 * calendrier
	 *
	 * @param pLibelle le nouveau libellé
	 */
	protected abstract void appliquerLibelle(String pLibelle);

	/**
	 * Mémorise l'état demandé s'il vaut 0, 1 ou 4.
	 *
	 * @param pEtat le nouvel état
	 */
	@Override
	public void setEtat(int pEtat) {
		super.setEtat(pEtat);
		switch (pEtat) {
		case 0:
		case 1:
		case 4:
			etat = pEtat;
			break;
		default:
			break;
		}
	}

	/**
	 * Mémorise le libellé associé à un jour spécifique (lui ajoute un libellé
	 * particulier)
	 *
	 * @param jour    le jour
	 * @param libelle le libellé
	 */
	void memoriserLibelle(PackedDate jour, String libelle) {
		if (libellesParJour == null) {
			libellesParJour = new HashMap();
		}
		libellesParJour.put(jour, libelle);
	}

	/**
	 * Accesseur à la propriété Image
	 *
	 * @param pImage la nouvelle image
	 */
	@Override
	public void setImage(String pImage) {
		image = pImage;
	}

	/**
	 * Accesseur à la propriété Image
	 *
	 * @return l'image associée au champ
	 */
	@Override
	public WDChaine getImage() {
		return new WDChaine(((image == null) ? "" : image)); //$NON-NLS-1$
	}

	// ////////////////////
	// Accesseurs à certaines propriétés du champ (coloration des labels du
	// champ)
	// ////////////////////
	/**
	 * Accesseur spécifique à la propriété Couleur (sans effet tant que la fenêtre
	 * n'est pas créée)
	 *
	 * @param pCouleur la nouvelle couleur de texte
	 */
	@Override
	public void setCouleur(int pCouleur) {
		if (!isFenetreCree()) {
			return;
		}
		super.setCouleur(pCouleur);

	}

	/**
	 * Accesseur spécifique à la propriété CouleurFond (sans effet tant que la
	 * fenêtre n'est pas créée)
	 *
	 * @param pCouleur la nouvelle couleur de fond
	 */
	@Override
	public void setCouleurFond(int pCouleur) {
		if (!isFenetreCree()) {
			return;
		}
		super.setCouleurFond(pCouleur);
	}

	/**
	 * Accesseur spécifique à la propriété BorneMin
	 *
	 * @param pBorneMin nouvelle borne inférieure
	 */
	@Override
	public void setBorneMin(WDObjet pBorneMin) {
		if (pBorneMin.getString().equals("")) {
			borneMin = null;
		} else {
			WDDate date = (WDDate) CodeFormatter.toDate(pBorneMin, isFenetreCree(), true);
			if (date.isValid()) {
				CalendarModel donnees = getModeleDonnees();
				borneMin = donnees.createCell(date);

				// on ramène la sélection dans les bornes
				PackedDate selection = gestionSelection.getPremiere();
				if (selection != null) {
					gestionSelection.viderSelection();
					selection = verifBorneJour(selection);
					gestionSelection.ajouter(selection, true);
				}
				if (donnees.getYear() < borneMin.getYear()
						|| (donnees.getYear() == borneMin.getYear()
								&& donnees.getMonth() < borneMin.getMonth())) {
					// Si le mois affiché est antérieur à la nouvelle borne
					// min, on affiche le mois de la borne min
					donnees.setMonthYear(borneMin.getMonth(),
							borneMin.getYear(), premierJourSemaine);
				}
			}
		}
		repeindreChamp();
	}

	/**
	 * Surcharge de la méthode précédente pour simplifier l'utilisation dans le code
	 * source Java
	 *
	 * @param pBorneMin la nouvelle borne
	 * @see #setBorneMin(WDObjet)
	 */
	protected void setBorneMin(String pBorneMin) {
		setBorneMin(new WDDate(pBorneMin));
	}

	/**
	 * Accesseur spécifique à la propriété BorneMin
	 *
	 * @return la borne
	 */
	@Override
	public WDObjet getBorneMin() {
		if (borneMin != null) {
			return new WDDate(borneMin.getYear(), borneMin.getMonth(),
					borneMin.getDay());
		} else {
			return new WDChaine();
		}
	}

	/**
	 * Accesseur spécifique à la propriété BorneMax
	 *
	 * @param pBorneMax nouvelle borne supérieure
	 */
	@Override
	public void setBorneMax(WDObjet pBorneMax) {
		if (pBorneMax.getString().equals("")) {
			borneMax = null;
		} else {
			CalendarModel donnees = getModeleDonnees();
			WDDate date = (WDDate) CodeFormatter.toDate(pBorneMax, isFenetreCree(), true);
			if (date.isValid()) {
				borneMax = donnees.createCell(date);

				// on ramène la sélection dans les bornes
				PackedDate selection = gestionSelection.getPremiere();
				if (selection != null) {
					gestionSelection.viderSelection();
					selection = verifBorneJour(selection);
					gestionSelection.ajouter(selection, true);
				}

				if (donnees.getYear() > borneMax.getYear()
						|| (donnees.getYear() == borneMax.getYear()
								&& donnees.getMonth() > borneMax.getMonth())) {
					// Si le mois affiché est postérieur à la nouvelle borne
					// max, on affiche le mois de la borne max
					donnees.setMonthYear(borneMax.getMonth(),
							borneMax.getYear(), premierJourSemaine);
				}
			}
		}
		repeindreChamp();

	}

	/**
	 * Surcharge de la méthode précédente pour simplifier l'utilisation dans le code
	 * source Java
	 *
	 * @param pBorneMax la nouvelle borne
	 * @see #setBorneMax(WDObjet)
	 */
	protected void setBorneMax(String pBorneMax) {
		setBorneMax(new WDDate(pBorneMax));
	}

	/**
	 * Accesseur spécifique à la propriété BorneMax
	 *
	 * @return la borne
	 */
	@Override
	public WDObjet getBorneMax() {
		if (borneMax != null) {
			return new WDDate(borneMax.getYear(), borneMax.getMonth(),
					borneMax.getDay());
		} else {
			return new WDChaine();
		}
	}

	/**
	 * Accesseur spécifique à la propriété Multiselection
	 *
	 * @param pMultiselection valeur à true si on est en multisélection ou à false
	 *                        si on est en mode sélection simple
	 */
	@Override
	public void setMultiselection(boolean pMultiselection) {
		boolean multiselection = isMultiselection();
		if (multiselection == pMultiselection) {
			return;
		}
		setModeSelection((pMultiselection) ? 1 : 0);
		// si on vient de passer de la multi sélection à une sélection mono
		// on ne garde qu'un jour
		if (!pMultiselection && multiselection) {
			PackedDate jour = gestionSelection.getPremiere();
			if (jour != null && getNbJourSelectionne() > 1) {
				gestionSelection.ajouter(jour, false);
				redessinerJours();
			}
		}

	}

	/**
	 * Accesseur à la propriété Multiselection (retourne true si la sélection
	 * multiple est activée)
	 *
	 * @return true si on a activé la multisélection
	 */
	@Override
	public WDBooleen getMultiselection() {
		return new WDBooleen(isMultiselection());
	}

	/**
	 * Accesseur spécifique à la propriété DateDebut du champ.<br>
	 * On sélectionne la date passée en paramètre.
	 * <p>
	 * Cette propriété n'agit que si on est en mode sélection de période.
	 *
	 * @param pDateDebut la nouvelle date de début
	 */
	@Override
	public void setDateDebut(String pDateDebut) {
		if (gestionSelection.getMode() == 2) {
			setValeur(new WDDate(CodeFormatter.parseDate(pDateDebut, MaskFormatter.getFormat(formatMemorise))));
		}
	}

	/**
	 * Accesseur spécifique à la propriété DateDebut du champ.<br>
	 * Retourne une chaîne vide hors du mode sélection de période.
	 *
	 * @return la date de sélection correspondante
	 */
	@Override
	public WDChaine getDateDebut() {
		if (gestionSelection.getMode() == 2) {
			return new WDChaine(getJourSelectionne(1));
		} else {
			return new WDChaine();
		}
	}

	/**
	 * Accesseur spécifique à la propriété DateFin du champ
	 *
	 * @param pDateFin la nouvelle date de fin
	 */
	@Override
	public void setDateFin(String pDateFin) {
		if (gestionSelection.getMode() == 2) {
			PackedDate jour = gestionSelection.getDate(1, true);
			if (jour != null) {
				gestionSelection.selectionnerIntervalle(jour, getModeleDonnees().createCell(
						new WDDate(CodeFormatter.parseDate(pDateFin, MaskFormatter.getFormat(formatMemorise)))));
				redessinerJours();
			}
		}
	}

	/**
	 * Accesseur spécifique à la propriété DateFin du champ
	 *
	 * @return la date de fin
	 */
	@Override
	public WDChaine getDateFin() {
		if (gestionSelection.getMode() == 2) {
			return new WDChaine(getJourSelectionne(getNbJourSelectionne()));
		} else {
			return new WDChaine();
		}
	}

	/**
	 * Accesseur spécifique à la propriété Num1erJourDeLaSemaine
	 *
	 * @param pNum1erJourDeLaSemaine premier jour de la semaine (0 à 6, 0 étant
	 *                               mémorisé comme 7)
	 */
	@Override
	public void setNum1erJourDeLaSemaine(int pNum1erJourDeLaSemaine) {
		int valPrec = premierJourSemaine;
		// On vérifie le jour
		switch (pNum1erJourDeLaSemaine) {
		case 0:
			premierJourSemaine = 7;
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			premierJourSemaine = pNum1erJourDeLaSemaine;
			break;
		default: // n'a aucun effet
			return;
		}
		if (premierJourSemaine == valPrec) {
			return;
		}
		getModeleDonnees().fillCells(premierJourSemaine);
		repeindreChamp();
	}

	/**
	 * Accesseur à la propriété Num1erJourDeLaSemaine
	 *
	 * @return le jour
	 */
	@Override
	public WDEntier getNum1erJourDeLaSemaine() {
		return new WDEntier((premierJourSemaine == 7) ? 0 : premierJourSemaine);
	}

	/**
	 * Indique si le calendrier a le focus.
	 *
	 * @return true si son composant principal a le focus
	 */
	public boolean hasFocus() {
		return getCompPrincipal().hasFocus();
	}

	/**
	 * Déclenche la fermeture du composant popup attaché au composant (si présent)
	 */
	public abstract void fermerPopup();

	/**
	 * Mise à jour du libellé du mois courant
	 *
	 * @param pLibelle libellé à afficher
	 */
	protected abstract void setLibelleMoisCourant(String pLibelle);

	/**
	 * Met à jour le libellé du mois courant à partir du mois / année affiché(s)
	 */
	protected final void updateLibelleMoisCourant() {
		CalendarModel donnees = getModeleDonnees();
		setLibelleMoisCourant(
				DateUtils.formatDate(new WDDate(donnees.getYear(), donnees.getMonth(), 1), formatAffichageMois));
	}

	/**
	 * Retourne la date du jour actuel (actualisée chaque minute si besoin).
	 *
	 * @return la date du jour
	 */
	protected PackedDate getAujourdhui() {
		long timestamp = System.currentTimeMillis();
		if (aujourdhuiCache == null || timestamp - instantAujourdhuiCache > 60000) {
			GregorianCalendar calendar = CodeFormatter.newCalendar();
			calendar.setTimeInMillis(timestamp);
			aujourdhuiCache = new PackedDate(calendar);
			instantAujourdhuiCache = timestamp;
		}
		return aujourdhuiCache;
	}

	/**
	 * Déplacement de la date sélectionnée
	 *
	 * @param pDeltaJour nombre de jour à déplacer.
	 */
	protected void deplacement(int pDeltaJour) {
		PackedDate jour = gestionSelection.getPremiere();
		if (jour != null) {
			GregorianCalendar date = CodeFormatter.newCalendar();
			date.set(jour.getYear(), DateUtils.previousIndex(jour.getMonth()),
					jour.getDay());
			date.add(Calendar.DAY_OF_YEAR, pDeltaJour);
			CaseCalendrier nvJour = getModeleDonnees().createCell(date);

			// on ne déplace que si le nouveau jour est dans les bornes
			if (nvJour.isSameDate(verifBorneJour(nvJour))) {
				gestionSelection.ajouter(nvJour, false);
				afficherJour(nvJour);
			}
		}
	}

	/**
	 * Arrêt du timer de changement de mois
	 */
	protected final void stoppperTimerChangementMois() {
		final RepeatingTimer timer = timerChangementMois;
		if (timer != null && timer.isRunning()) {
			// => on extrait le timer du champ et on programme son arrêt
			javax.swing.SwingUtilities.invokeLater(timer::stop);

		}
		timerChangementMois = null;
	}

	/**
	 * Lance le timer permettant de passer au mois suivant / précédent de manière
	 * continue.
	 *
	 * @param avecBounce indique si on doit déclencher une animation en cas
	 *                   d'atteinte d'une borne.
	 */
	protected final void changerMoisParTimer(boolean avecBounce) {
		stoppperTimerChangementMois();
		timerChangementMois = new AnimationMois(this, DELAI_CHANGEMENT_MOIS,
				avecBounce);
		timerChangementMois.startAfterDelay(0);
	}

	/**
	 * Affichage du mois suivant.
	 *
	 * @param avecAnimationBorne indique si on doit faire une animation en cas
	 *                           d'atteinte d'une borne max.
	 */
	protected abstract void afficherMoisSuivant(boolean avecAnimationBorne);

	/**
	 * Affichage du mois précédent.
	 *
	 * @param avecAnimationBorne indique si on doit faire une animation en cas
	 *                           d'atteinte d'une borne.
	 */
	protected abstract void afficherMoisPrecedent(boolean avecAnimationBorne);

	/**
	 * Ajout d'une date à la sélection actuelle.
	 *
	 * @param date la date à ajouter à la liste des dates sélectionnées.
	 */
	public void ajouterSelection(WDDate date) {
		if (date.isValid()) {
			CaseCalendrier jour = getModeleDonnees().createCell(date);
			// On vérifie que le jour n'est pas déjà sélectionné
			if (gestionSelection.contient(jour)) {
				return;
			}
			// on ajoute le jour à la sélection si multisélection activée,
			// sinon il remplace la sélection.
			CaseCalendrier veriJour = (CaseCalendrier) verifBorneJour(jour);
			gestionSelection.ajouter(veriJour, gestionSelection.getMode() == 1);
			afficherJour(veriJour);
		}
	}

	/**
	 * Suppression de la sélection d'une date (uniquement en mode de sélection
	 * multiple)
	 *
	 * @param date la date à enlever de la sélection
	 */
	public void supprimerSelection(WDDate date) {
		if (gestionSelection.getMode() != 1) {
			return;
		}
		if (date.isValid()) {
			CaseCalendrier jour = getModeleDonnees().createCell(date);
			if (gestionSelection.retirer(jour)) {
				// on enlève la sélection s'il était contenu dans la liste
				// des jours sélectionnés
				// on redessine si nécessaire
				if (jour.estEnDebutOuFinGrille()) {
					repeindreChamp();
				}
			}
		}
	}

	/**
	 * Retourne le libellé d'un élément de la sélection en cours.
	 *
	 * @param indice numéro de la sélection
	 * @return le libellé associé
	 */
	public String getJourSelectionne(int indice) {
		PackedDate jour = gestionSelection.getDate(indice, true);
		if (jour != null) {
			return jour.toKeyString();
		} else {
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Retourne le nombre de jours sélectionnés dans le champ.
	 *
	 * @return le nombre de jours
	 */
	public int getNbJourSelectionne() {
		return gestionSelection.getNombre();
	}

	@Override
	public boolean isSauverValeurEnFinEditionZR() {
		return true;
	}

	@Override
	public EWDPropriete getProprietePourAttributAuto() {
		return EWDPropriete.PROP_VALEUR;
	}

	/**
	 * Memorise un style associé à un jour donné.
	 *
	 * @param jour  le jour
	 * @param style le style
	 */
	void memoriserStyle(PackedDate jour, StyleChain style) {
		if (styleParJour == null) {
			styleParJour = new HashMap();
		}
		styleParJour.put(jour, style);
	}

	/**
	 * Application du style du cadre du calendrier.
	 *
	 * @param pBordure      décoration associée au cadre
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de police
	 * @param pJourFond     paramètre du fond des jours
	 */
	protected abstract void setStyleCadreCalendrier(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pFont, int pJourFond);

	/**
	 * Application du style par défaut associé aux différents jours du calendrier
	 * dès que celui ci ne correspond à aucun autre style
	 *
	 * @param pBordure      décoration associée au btn
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de police (police par défaut si null)
	 */
	protected void setStyleDefaut(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pFont) {
		Color fond = null;
		Color texte = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleDefaut = new OwnedValueHolder(pBordure,
				(pFont != null) ? pFont : CachedFont.getDefault(), texte, fond);
	}

	/**
	 * Application du style particulier associé aux lignes paires du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleLignePaire(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pStyleLabel) {
		// On prend en compte le style du label
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleLignePaire = new StyleFondNeutre(this, pBordure, pStyleLabel,
				texte, fond);
	}

	/**
	 * Application du style particulier associé aux lignes impaires du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleLigneImpaire(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pStyleLabel) {
		// On prend en compte le style du label
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleLigneImpaire = new StyleFondNeutre(this, pBordure, pStyleLabel,
				texte, fond);
	}

	/**
	 * Application du style particulier associé aux samedis du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleSamedi(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pStyleLabel) {
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleSamedi = new StyleFondSecondaire(this, pBordure, pStyleLabel, texte, fond);
	}

	/**
	 * Application du style particulier associé aux dimanches du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleDimanche(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pStyleLabel) {
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleDimanche = new StyleFondSecondaire(this, pBordure, pStyleLabel, texte, fond);
	}

	/**
	 * Application du style particulier associé aux jours fériés du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleJourFerie(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pStyleLabel) {
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleJourFerie = new StyleFondSecondaire(this, pBordure, pStyleLabel, texte,
				fond);

	}

	/**
	 * Application du style particulier associé aux jours hors borne du calendrier
	 * (c.a.d hors des bornes min et max).
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleJourHorsBorne(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pStyleLabel) {
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleJourHorsBorne = new StyleFondSecondaire(this, pBordure, pStyleLabel,
				texte, fond);
	}

	/**
	 * Application du style particulier associé aux jours n'appartenant pas au mois
	 * affiché.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleJourHorsMois(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pStyleLabel) {
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleJourHorsMois = new StyleFondSecondaire(this, pBordure, pStyleLabel,
				texte, fond);
	}

	/**
	 * Application du style particulier associé au jour actuel du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleAjourdhui(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pStyleLabel) {
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleAujourdhui = new StyleFondSecondaire(this, pBordure, pStyleLabel,
				texte, fond);
	}

	/**
	 * Application du style particulier associé aux jours sélectionnés dans le
	 * calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleJourSelectionne(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pStyleLabel) {
		// ATTENTION, pour cette couleur de fond particulière et sans couleur de
		// texte, on impose une couleur de texte.
		if (pCouleurFond == -184549376 && pCouleurTexte == -1) {
			pCouleurTexte = -176160768;
		}
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleJourSelectionne = new StyleFondSecondaire(this, pBordure, pStyleLabel,
				texte, fond);
	}

	/**
	 * Accesseur à la propriété Calendrier de style ParamBtnPrecSuivant
	 *
	 * @param pBordure      décoration associée au bouton
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de police
	 */
	protected abstract void setStyleBtnSuivPrec(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pFont);

	/**
	 * Accesseur à la propriété Calendrier de style ParamBtnAjourdhui
	 *
	 * @param pBordure      décoration associée au btn
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de label
	 */
	protected abstract void setStyleBtnAjourdhui(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pFont);

	/**
	 * Accesseur à la propriété Calendrier de style ParamLibelleMois
	 *
	 * @param pBordure      décoration associée au libellé
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de label
	 */
	protected void setStyleLibMois(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pFont) {
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleLibMois = new StyleFondTertiaire(this, pBordure, pFont, texte,
				fond);
	}

	/**
	 * Accesseur à la propriété Calendrier de style ParamJourSemaine.
	 * <p>
	 * Calcule également la largeur max pour afficher le libellé d'un jour et le
	 * libellé court.
	 *
	 * @param pBordure      décoration associée aux libellés
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de label
	 */
	protected void setStyleLibJourSemaine(ReleasableBorder pBordure, int pCouleurFond, int pCouleurTexte,
			CachedFont pFont) {
		Color fond = null;
		if (pCouleurFond != -1) {
			fond = ColorUtils.fromRgb(pCouleurFond);
		}
		Color texte = null;
		if (pCouleurTexte != -1) {
			texte = ColorUtils.fromRgb(pCouleurTexte);
		}
		styleLibJourSemaine = new StyleFondTertiaire(this, pBordure, pFont,
				texte, fond);

		// Calcul des largeurs !!
		String libelle;
		String libelleCourt;
		CachedFont fontCourant;
		for (int jour = 1; jour < 7; jour++) {
			libelle = DateUtils.dayName(jour);
			libelleCourt = DateUtils.shortDayName(jour);
			fontCourant = (CachedFont) styleLibJourSemaine
					.getValue(4, true);
			largeurMaxLibJour = Math.max(largeurMaxLibJour,
					fontCourant.measureWidth(libelle, getCompPrincipal()));
			largeurMaxLibJourCourt = Math.max(largeurMaxLibJourCourt,
					fontCourant.measureWidth(libelleCourt, getCompPrincipal()));
		}
	}

	/**
	 * Retourne le style à associer au jour indiqué, par ordre de priorité :
	 * <ul>
	 * <li>Style du jour sélectionné si indiqué comme tel
	 * <li>Style spécifique associé au jour si demandé
	 * <li>Style spécifique pour aujourd'hui si applicable
	 * <li>Style spécifique aux jours hors mois
	 * <li>Style spécifique si on n'est pas dans les bornes du calendrier
	 * <li>Style spécifique au jour férié si applicable
	 * <li>Style spécifique aux samedis et dimanches si applicable
	 * <li>Style spécifique aux lignes paires / impaires sinon
	 * </ul>
	 *
	 * @param pJour  jour associé
	 * @param pHeure indice servant à choisir le style pair ou impair
	 * @param pSeul  valeur à true pour tenir compte du style spécifique du jour
	 * @return le style à appliquer
	 */
	public StyleChain getStyle(CaseCalendrier pJour, int pHeure, boolean pSeul) {
		// Cas favorable : le jour est sélectionné...
		if (gestionSelection.contient(pJour)) {
			return styleJourSelectionne;
		}

		if (pSeul && styleParJour != null) {
			StyleChain nvStyle = (StyleChain) styleParJour.get(pJour);
			if (nvStyle != null) {
				return nvStyle;
			}
		}

		if (pJour.isSameDate(getAujourdhui())) {
			return styleAujourdhui;
		} else if (pJour.estAutreMois()) {
			return styleJourHorsMois;
		} else if (pJour.estEntre(borneMin, borneMax)) {
			return styleJourHorsBorne;
		} else if (pJour.estSelectionnee()) {
			return styleJourFerie;
		} else if (pJour.estSamedi()) {
			return styleSamedi;
		} else if (pJour.estDimanche()) {
			return styleDimanche;
		} else if (pHeure % 2 == 0) { // on traite différemment les jours selon
										// que leur indice soit pair ou impair
										// (l'indice 0 est valide)
			return styleLignePaire;
		} else {
			return styleLigneImpaire;
		}
	}

	/**
	 * Retourne le modèle de données associé au calendrier.
	 *
	 * @return le modèle de données.
	 */
	public abstract CalendarModel getModeleDonnees();

	// Décodage des chaînes
	private static char[] versTableauChars(String pString) {
		char[] chars = pString.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 'u';
		}
		return chars;
	}

	private static String dechiffrer(char[] pTableau) {
		for (int i = 0, nb = pTableau.length; i < nb; i++) {
			int cle;
			switch (i % 5) {
			case 0:
				cle = 65;
				break;
			case 1:
				cle = 60;
				break;
			case 2:
				cle = 25;
				break;
			case 3:
				cle = 60;
				break;
			default:
				cle = 117;
				break;
			}
			pTableau[i] ^= cle;
		}
		return new String(pTableau).intern();
	}

}
