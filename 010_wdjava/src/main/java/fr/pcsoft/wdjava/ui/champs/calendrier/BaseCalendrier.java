package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.Utilitaires;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContexteEvenement;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.utils.DateJour;
import fr.pcsoft.wdjava.core.utils.Minuteur;
import fr.pcsoft.wdjava.core.utils.OutilsDate;
import fr.pcsoft.wdjava.ui.bordure.BordureDynamique;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampConteneur;
import fr.pcsoft.wdjava.ui.couleur.ConvertisseurCouleur;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.execution.ExecuteurUI;
import fr.pcsoft.wdjava.ui.masque.MaskFormatter;
import fr.pcsoft.wdjava.ui.police.FontStyles;
import fr.pcsoft.wdjava.ui.police.StyleLabel;
import fr.pcsoft.wdjava.ui.style.ProprietesChamp;
import fr.pcsoft.wdjava.ui.style.StyleChamp;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Classe de base pour les différentes versions de calendrier
 */
public abstract class BaseCalendrier extends ChampBase
		implements ProprietesCalendrier, MethodesCalendrier {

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
	protected Jour borneMin = null;

	/**
	 * Jour considéré comme la dernière date valide pour le calendrier.
	 * <p>
	 * null indique qu'il n'y a pas de borne max.
	 */
	protected Jour borneMax = null;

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
	private DateJour aujourdhuiCache = null;
	/**
	 * Instant auquel on a stocké la date d'aujourd'hui.
	 */
	private long instantAujourdhuiCache = 0;

	/**
	 * Format mémorisé associé au champ.
	 */
	private int formatMemorise = 1;

	protected Jour jourEnCours = null;

	protected int indiceCourant = 0;

	/**
	 * Gestion de la sélection courante
	 *
	 * @see GestionSelection
	 */
	protected GestionSelection gestionSelection = new GestionSelection(this);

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
	protected ProprietesChamp styleDefaut = null;
	/**
	 * Style pour les jours des lignes paires du cadre
	 */
	protected ProprietesChamp styleLignePaire = null;
	/**
	 * Style pour les jours des lignes impaires du cadre
	 */
	protected ProprietesChamp styleLigneImpaire = null;
	/**
	 * Style pour les samedi.
	 */
	protected ProprietesChamp styleSamedi = null;
	/**
	 * Style pour les dimanches
	 */
	protected ProprietesChamp styleDimanche = null;
	/**
	 * Style pour les jours fériés
	 */
	protected ProprietesChamp styleJourFerie = null;
	/**
	 * Style pour les jours hors limites (par rapport aux bornes min et max du
	 * calendrier)
	 */
	protected ProprietesChamp styleJourHorsBorne = null;
	/**
	 * Style pour les jours hors mois.
	 */
	protected ProprietesChamp styleJourHorsMois = null;
	/**
	 * Style pour la date du jour actuel
	 */
	protected ProprietesChamp styleAujourdhui = null;
	/**
	 * Style pour la (les) date(s) selectionnée(s)
	 */
	protected ProprietesChamp styleJourSelectionne = null;

	/**
	 * Style des labels indiquant les jours de la semaine
	 */
	protected ProprietesChamp styleLibJourSemaine = null;

	/**
	 * Style du label avec le libellé du mois courant à l'entête.
	 */
	protected ProprietesChamp styleLibMois = null;

	/**
	 * Styles spécifiques associés à certains jours.
	 */
	private HashMap styleParJour = null;

	/**
	 * Dictionnaire des libellés particuliers associés à certains jours.
	 */
	protected HashMap libellesParJour = null;

	/**
	 * Timer servant au défilement automatique des mois.
	 */
	private Minuteur timerChangementMois = null;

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
			styleDefaut.liberer();
			styleDefaut = null;
		}
		if (styleLignePaire != null) {
			styleLignePaire.liberer();
			styleLignePaire = null;
		}
		if (styleLigneImpaire != null) {
			styleLigneImpaire.liberer();
			styleLigneImpaire = null;
		}
		if (styleSamedi != null) {
			styleSamedi.liberer();
			styleSamedi = null;
		}
		if (styleDimanche != null) {
			styleDimanche.liberer();
			styleDimanche = null;
		}
		if (styleJourFerie != null) {
			styleJourFerie.liberer();
			styleJourFerie = null;
		}
		if (styleJourHorsBorne != null) {
			styleJourHorsBorne.liberer();
			styleJourHorsBorne = null;
		}
		if (styleJourHorsMois != null) {
			styleJourHorsMois.liberer();
			styleJourHorsMois = null;
		}
		if (styleAujourdhui != null) {
			styleAujourdhui.liberer();
			styleAujourdhui = null;
		}
		if (styleJourSelectionne != null) {
			styleJourSelectionne.liberer();
			styleJourSelectionne = null;
		}
		if (styleLibJourSemaine != null) {
			styleLibJourSemaine.liberer();
			styleLibJourSemaine = null;
		}
		if (styleLibMois != null) {
			styleLibMois.liberer();
			styleLibMois = null;
		}

		if (styleParJour != null) {
			Iterator<ProprietesChamp> aCleaner = styleParJour.values().iterator();
			while (aCleaner.hasNext()) {
				aCleaner.next().liberer();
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
	public void setPere(ChampConteneur pPere) {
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
	protected final void onSelectJour(Jour pJour, boolean pDoubleClic, boolean pCtrlIsPresent,
			boolean pShiftIsPresent) {
		// jour absent, hors bornes ou hors mois non sélectionnable : on ignore
		if (pJour != null) {
			if (pJour.estHorsBornes(borneMin, borneMax)) {
				return;
			} else if (pJour.estHorsMois()) {
				if (!jourHorsMoisSelectionnable) {
					return;
				}
			}
		} else {
			return;
		}

		switch (gestionSelection.getModeSelection()) {
		// Sélection multiple
		case 1:
			if (pCtrlIsPresent) {
				// On tient compte de la précédente sélection
				DateJour jourPrecedent = gestionSelection.getPremierJour();
				if (jourPrecedent != null) {
					gestionSelection.selectionnerPeriode(jourPrecedent, pJour);

				} else {
					// On n'avait pas de jour précédemment sélectionné...
					gestionSelection.selectionner(pJour, false);
				}
			} else {
				if (pShiftIsPresent && gestionSelection.estSelectionne(pJour)) {
					// si on appuie sur shift et qu'on reclique sur une date
					// sélectionnée, on supprime
					// la date de la sélection
					gestionSelection.deselectionner(pJour);
				} else {
					// Sans shift, on sélectionne uniquement le jour cliqué
					// (sans tenir compte de la précédente sélection)
					gestionSelection.selectionner(pJour, pShiftIsPresent);
				}
			}
			appelPCode(120);
			break;
		// Sélection d'une période
		case 2:
			if (gestionSelection.getNbJours() == 1 || pDoubleClic) {
				// on complète la période à partir du jour déjà sélectionné
				DateJour jourPrecedent = gestionSelection.getPremierJour();
				if (jourPrecedent != null) {
					gestionSelection.selectionnerPeriode(jourPrecedent, pJour);

				}
				if (!pDoubleClic) {
					appelPCode(120);
				}
			} else {
				// on commence une nouvelle période
				gestionSelection.selectionner(pJour, false);
				appelPCode(120);

			}
			break;
		// Sélection mono
		case 0:
		default:
			gestionSelection.selectionner(pJour, false);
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
		DateJour aujourdhui = verifBorneJour(getAujourdhui());
		gestionSelection.selectionner(aujourdhui, false);

		// On verifie si c'est le mois affiché
		ModeleDonnees donnees = getModeleDonnees();
		if (aujourdhui.getMois() == donnees.getMois()
				&& aujourdhui.getAnnee() == donnees.getAnnee()) {
			redessinerJours();
		} else {
			donnees.afficherMois(aujourdhui.getMois(), aujourdhui.getAnnee(),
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
		GregorianCalendar date = Utilitaires.creerCalendrier();
		date.setTimeInMillis(System.currentTimeMillis());

		DateJour debut = null, fin = null;

		// calcul des dates de début et de fin selon la période choisie
		if (pLibPeriode.equals(Messages.getMessage(chaines[8]))) {
			debut = fin = new DateJour(date);
		} else if (pLibPeriode.equals(Messages.getMessage(chaines[4]))) {
			date.add(Calendar.DAY_OF_YEAR, -1);
			debut = fin = new DateJour(date);
		} else if (pLibPeriode.equals(Messages.getMessage(chaines[13]))) {
			fin = new DateJour(date);
			date.add(Calendar.DAY_OF_YEAR,
					-(OutilsDate.getRangJourSemaine(date
							.get(Calendar.DAY_OF_WEEK)) - 1));
			debut = new DateJour(date);

		} else if (pLibPeriode.equals(Messages.getMessage(chaines[9]))) {
			fin = new DateJour(date);
			date.add(Calendar.DAY_OF_YEAR, -6);
			debut = new DateJour(date);

		} else if (pLibPeriode.equals(Messages.getMessage(chaines[11]))) {
			date.add(Calendar.DAY_OF_YEAR,
					-OutilsDate.getRangJourSemaine(date.get(Calendar.DAY_OF_WEEK)));
			fin = new DateJour(date);
			date.add(Calendar.DAY_OF_YEAR, -6);
			debut = new DateJour(date);

		} else if (pLibPeriode.equals(Messages.getMessage(chaines[7]))) {
			fin = new DateJour(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.get(Calendar.DAY_OF_MONTH) - 1));
			debut = new DateJour(date);

		} else if (pLibPeriode.equals(Messages.getMessage(chaines[12]))) {
			fin = new DateJour(date);
			date.add(Calendar.DAY_OF_YEAR, -date.getActualMaximum(Calendar.DAY_OF_MONTH));
			debut = new DateJour(date);
		} else if (pLibPeriode.equals(Messages.getMessage(chaines[10]))) {
			date.add(Calendar.DAY_OF_YEAR, -date.get(Calendar.DAY_OF_MONTH));
			fin = new DateJour(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.getActualMaximum(Calendar.DAY_OF_MONTH) - 1));
			debut = new DateJour(date);
		} else if (pLibPeriode.equals(Messages.getMessage(chaines[6]))) {
			fin = new DateJour(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.get(Calendar.DAY_OF_YEAR) - 1));
			debut = new DateJour(date);
		}

		if (pLibPeriode.equals(Messages.getMessage(chaines[5]))) {
			fin = new DateJour(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.getActualMaximum(Calendar.DAY_OF_YEAR) - 1));
			debut = new DateJour(date);

		} else if (pLibPeriode.equals(Messages.getMessage(chaines[3]))) {
			date.add(Calendar.DAY_OF_YEAR, -date.get(Calendar.DAY_OF_YEAR));
			fin = new DateJour(date);
			date.add(Calendar.DAY_OF_YEAR, -(date.getActualMaximum(Calendar.DAY_OF_YEAR) - 1));
			debut = new DateJour(date);
		}

		if (debut != null && fin != null) {
			// on fixe les dates comprises entre début et fin (on prend en compte
			// les bornes min et max)
			debut = verifBorneJour(debut);
			fin = verifBorneJour(fin);
			gestionSelection.selectionnerPeriode(debut, fin);

			ModeleDonnees donnees = getModeleDonnees();
			if (debut.getMois() == donnees.getMois()
					&& debut.getAnnee() == donnees.getAnnee()) {
				// le début de la période est dans le mois affiché
				// donc=> on redessine
				redessinerJours();
			} else {
				donnees.afficherMois(fin.getMois(),
						fin.getAnnee(), premierJourSemaine);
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
		if (fenetreMere.estOuverteEtAffichee()) {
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
		return Messages.getTexte(chaines[1]);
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
		gestionSelection.setModeSelection(pModeSelection);
	}

	/**
	 * Accesseur à la propriété Multiselection
	 *
	 * @return valeur à true si plusieurs jours peuvent être sélectionnés (à false
	 *         on ne peut sélectionner qu'un jour à la fois).
	 */
	protected boolean isMultiselection() {
		return gestionSelection.getModeSelection() == 1;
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
		DateJour jourSelectionne = gestionSelection.getPremierJour();
		if (jourSelectionne != null) {
			WDDate date = new WDDate(jourSelectionne.getAnnee(), jourSelectionne.getMois(),
					jourSelectionne.getJour());
			return new WDChaine(OutilsDate.formater(date, MaskFormatter.getFormat(formatMemorise)));
		} else {
			return new WDChaine();
		}
	}

	@Override
	public void setValeur(String pValeur) {
		setValeur(new WDDate(
				Utilitaires.convertirDate(pValeur, MaskFormatter.getFormat(formatMemorise))));
	}

	@Override
	public void setValeur(WDObjet pValeur) {
		WDDate date = Utilitaires.versWDDate(pValeur, false, false);

		if (date.isValide()) {
			// On modifie la sélection
			Jour jour = getModeleDonnees().getJourDate(date);

			// on sélectionne le jour ramené dans les bornes
			jour = (Jour) verifBorneJour(jour);
			gestionSelection.selectionner(jour, false);
			afficherJour(jour);

		} else {
			gestionSelection.deselectionnerTout();
		}
	}

	/**
	 * Vérifie que le jour n'est pas hors borne et le cas échéant corrige la valeur
	 * pour la ramener dans les bornes.
	 *
	 * @param jour le jour à controler
	 * @return le jour ramené dans les bornes
	 */
	protected final DateJour verifBorneJour(DateJour jour) {
		if (borneMin != null && borneMin.estApres(jour)) {
			jour = borneMin;
		}
		if (jour != null && borneMax != null && jour.estApres(borneMax)) {
			jour = borneMax;
		}
		return jour;
	}

	/**
	 * affiche le mois contenant le jour et ajuste la sélection
	 *
	 * @param pJour le jour à afficher
	 */
	protected void afficherJour(Jour pJour) {
		if (pJour.estHorsMois() || pJour.estHorsAffichage()) {
			getModeleDonnees().afficherMois(pJour.getMois(),
					pJour.getAnnee(), premierJourSemaine);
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
		ModeleDonnees donnees = getModeleDonnees();
		position.append(Utilitaires.completerZeros(donnees.getAnnee(), 4))
				.append(Utilitaires.completerZeros(donnees.getMois(), 2))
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
		WDDate date = new WDDate(pDate);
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
		if (date != null && date.isValide()) {
			return new ProprietesJourCalendrier(this,
					(Jour) getModeleDonnees().getJourDate(date));
		} else {
			WDErreurManager.declencherErreur(Messages.getMessageErreur(chaines[14]));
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
	private void memoriserLibelle(DateJour jour, String libelle) {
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
			WDDate date = Utilitaires.versWDDate(pBorneMin, isFenetreCree(), true);
			if (date.isValide()) {
				ModeleDonnees donnees = getModeleDonnees();
				borneMin = donnees.getJourDate(date);

				// on ramène la sélection dans les bornes
				DateJour selection = gestionSelection.getPremierJour();
				if (selection != null) {
					gestionSelection.reinitialiser();
					selection = verifBorneJour(selection);
					gestionSelection.selectionner(selection, true);
				}
				if (donnees.getAnnee() < borneMin.getAnnee()
						|| (donnees.getAnnee() == borneMin.getAnnee()
								&& donnees.getMois() < borneMin.getMois())) {
					// Si le mois affiché est antérieur à la nouvelle borne
					// min, on affiche le mois de la borne min
					donnees.afficherMois(borneMin.getMois(),
							borneMin.getAnnee(), premierJourSemaine);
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
			return new WDDate(borneMin.getAnnee(), borneMin.getMois(),
					borneMin.getJour());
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
			ModeleDonnees donnees = getModeleDonnees();
			WDDate date = Utilitaires.versWDDate(pBorneMax, isFenetreCree(), true);
			if (date.isValide()) {
				borneMax = donnees.getJourDate(date);

				// on ramène la sélection dans les bornes
				DateJour selection = gestionSelection.getPremierJour();
				if (selection != null) {
					gestionSelection.reinitialiser();
					selection = verifBorneJour(selection);
					gestionSelection.selectionner(selection, true);
				}

				if (donnees.getAnnee() > borneMax.getAnnee()
						|| (donnees.getAnnee() == borneMax.getAnnee()
								&& donnees.getMois() > borneMax.getMois())) {
					// Si le mois affiché est postérieur à la nouvelle borne
					// max, on affiche le mois de la borne max
					donnees.afficherMois(borneMax.getMois(),
							borneMax.getAnnee(), premierJourSemaine);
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
			return new WDDate(borneMax.getAnnee(), borneMax.getMois(),
					borneMax.getJour());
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
			DateJour jour = gestionSelection.getPremierJour();
			if (jour != null && getNbJourSelectionne() > 1) {
				gestionSelection.selectionner(jour, false);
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
		if (gestionSelection.getModeSelection() == 2) {
			setValeur(new WDDate(Utilitaires.convertirDate(pDateDebut, MaskFormatter.getFormat(formatMemorise))));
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
		if (gestionSelection.getModeSelection() == 2) {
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
		if (gestionSelection.getModeSelection() == 2) {
			DateJour jour = gestionSelection.getJourSelectionne(1, true);
			if (jour != null) {
				gestionSelection.selectionnerPeriode(jour, getModeleDonnees().getJourDate(
						new WDDate(Utilitaires.convertirDate(pDateFin, MaskFormatter.getFormat(formatMemorise)))));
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
		if (gestionSelection.getModeSelection() == 2) {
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
		getModeleDonnees().setPremierJourSemaine(premierJourSemaine);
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
		ModeleDonnees donnees = getModeleDonnees();
		setLibelleMoisCourant(
				OutilsDate.formater(new WDDate(donnees.getAnnee(), donnees.getMois(), 1), formatAffichageMois));
	}

	/**
	 * Retourne la date du jour actuel (actualisée chaque minute si besoin).
	 *
	 * @return la date du jour
	 */
	protected DateJour getAujourdhui() {
		long timestamp = System.currentTimeMillis();
		if (aujourdhuiCache == null || timestamp - instantAujourdhuiCache > 60000) {
			GregorianCalendar calendar = Utilitaires.creerCalendrier();
			calendar.setTimeInMillis(timestamp);
			aujourdhuiCache = new DateJour(calendar);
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
		DateJour jour = gestionSelection.getPremierJour();
		if (jour != null) {
			GregorianCalendar date = Utilitaires.creerCalendrier();
			date.set(jour.getAnnee(), OutilsDate.versMoisCalendrier(jour.getMois()),
					jour.getJour());
			date.add(Calendar.DAY_OF_YEAR, pDeltaJour);
			Jour nvJour = getModeleDonnees().getJourCalendrier(date);

			// on ne déplace que si le nouveau jour est dans les bornes
			if (nvJour.estEgal(verifBorneJour(nvJour))) {
				gestionSelection.selectionner(nvJour, false);
				afficherJour(nvJour);
			}
		}
	}

	/**
	 * Arrêt du timer de changement de mois
	 */
	protected final void stoppperTimerChangementMois() {
		final Minuteur timer = timerChangementMois;
		if (timer != null && timer.isRunning()) {
			// => on extrait le timer du champ et on programme son arrêt
			ExecuteurUI.executer(new ArretTimerChangementMois(this, timer));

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
		timerChangementMois = new TimerChangementMois(this, DELAI_CHANGEMENT_MOIS,
				avecBounce);
		timerChangementMois.demarrer(0);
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
		if (date.isValide()) {
			Jour jour = getModeleDonnees().getJourDate(date);
			// On vérifie que le jour n'est pas déjà sélectionné
			if (gestionSelection.estSelectionne(jour)) {
				return;
			}
			// on ajoute le jour à la sélection si multisélection activée,
			// sinon il remplace la sélection.
			Jour veriJour = (Jour) verifBorneJour(jour);
			gestionSelection.selectionner(veriJour, gestionSelection.getModeSelection() == 1);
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
		if (gestionSelection.getModeSelection() != 1) {
			return;
		}
		if (date.isValide()) {
			Jour jour = getModeleDonnees().getJourDate(date);
			if (gestionSelection.deselectionner(jour)) {
				// on enlève la sélection s'il était contenu dans la liste
				// des jours sélectionnés
				// on redessine si nécessaire
				if (jour.estAffiche()) {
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
		DateJour jour = gestionSelection.getJourSelectionne(indice, true);
		if (jour != null) {
			return jour.versChaine();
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
		return gestionSelection.getNbJours();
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
	private void memoriserStyle(DateJour jour, ProprietesChamp style) {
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
	protected abstract void setStyleCadreCalendrier(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			FontStyles pFont, int pJourFond);

	/**
	 * Application du style par défaut associé aux différents jours du calendrier
	 * dès que celui ci ne correspond à aucun autre style
	 *
	 * @param pBordure      décoration associée au btn
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de police (police par défaut si null)
	 */
	protected void setStyleDefaut(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			FontStyles pFont) {
		CouleurWD fond = null;
		CouleurWD texte = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleDefaut = new StyleChamp(pBordure,
				(pFont != null) ? pFont : FontStyles.getDefaut(), fond, texte);
	}

	/**
	 * Application du style particulier associé aux lignes paires du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleLignePaire(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pStyleLabel) {
		// On prend en compte le style du label
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleLignePaire = new StyleLignePaire(this, pBordure, pStyleLabel,
				fond, texte);
	}

	/**
	 * Application du style particulier associé aux lignes impaires du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleLigneImpaire(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pStyleLabel) {
		// On prend en compte le style du label
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleLigneImpaire = new StyleLigneImpaire(this, pBordure, pStyleLabel,
				fond, texte);
	}

	/**
	 * Application du style particulier associé aux samedis du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleSamedi(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pStyleLabel) {
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleSamedi = new StyleSamedi(this, pBordure, pStyleLabel, fond, texte);
	}

	/**
	 * Application du style particulier associé aux dimanches du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleDimanche(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pStyleLabel) {
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleDimanche = new StyleDimanche(this, pBordure, pStyleLabel, fond, texte);
	}

	/**
	 * Application du style particulier associé aux jours fériés du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleJourFerie(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pStyleLabel) {
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleJourFerie = new StyleJourFerie(this, pBordure, pStyleLabel, fond,
				texte);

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
	protected void setStyleJourHorsBorne(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pStyleLabel) {
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleJourHorsBorne = new StyleJourHorsBorne(this, pBordure, pStyleLabel,
				fond, texte);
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
	protected void setStyleJourHorsMois(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pStyleLabel) {
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleJourHorsMois = new StyleJourHorsMois(this, pBordure, pStyleLabel,
				fond, texte);
	}

	/**
	 * Application du style particulier associé au jour actuel du calendrier.
	 *
	 * @param pBordure      décoration associée au jour
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pStyleLabel   style de label
	 */
	protected void setStyleAjourdhui(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pStyleLabel) {
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleAujourdhui = new StyleAujourdhui(this, pBordure, pStyleLabel,
				fond, texte);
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
	protected void setStyleJourSelectionne(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pStyleLabel) {
		// ATTENTION, pour cette couleur de texte particulière et sans couleur de
		// fond, on impose une couleur de fond.
		if (pCouleurTexte == -184549376 && pCouleurFond == -1) {
			pCouleurFond = -176160768;
		}
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleJourSelectionne = new StyleJourSelectionne(this, pBordure, pStyleLabel,
				fond, texte);
	}

	/**
	 * Accesseur à la propriété Calendrier de style ParamBtnPrecSuivant
	 *
	 * @param pBordure      décoration associée au bouton
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de police
	 */
	protected abstract void setStyleBtnSuivPrec(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			FontStyles pFont);

	/**
	 * Accesseur à la propriété Calendrier de style ParamBtnAjourdhui
	 *
	 * @param pBordure      décoration associée au btn
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de label
	 */
	protected abstract void setStyleBtnAjourdhui(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pFont);

	/**
	 * Accesseur à la propriété Calendrier de style ParamLibelleMois
	 *
	 * @param pBordure      décoration associée au libellé
	 * @param pCouleurTexte couleur du texte (ou -1 si inchangée)
	 * @param pCouleurFond  couleur de fond (ou -1 si inchangée)
	 * @param pFont         style de label
	 */
	protected void setStyleLibMois(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pFont) {
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleLibMois = new StyleLibMois(this, pBordure, pFont, fond,
				texte);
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
	protected void setStyleLibJourSemaine(BordureDynamique pBordure, int pCouleurTexte, int pCouleurFond,
			StyleLabel pFont) {
		CouleurWD fond = null;
		if (pCouleurFond != -1) {
			fond = ConvertisseurCouleur.convertir(pCouleurFond);
		}
		CouleurWD texte = null;
		if (pCouleurTexte != -1) {
			texte = ConvertisseurCouleur.convertir(pCouleurTexte);
		}
		styleLibJourSemaine = new StyleLibJourSemaine(this, pBordure, pFont,
				fond, texte);

		// Calcul des largeurs !!
		String libelle;
		String libelleCourt;
		FontStyles fontCourant;
		for (int jour = 1; jour < 7; jour++) {
			libelle = OutilsDate.getNomJour(jour);
			libelleCourt = OutilsDate.getNomJourCourt(jour);
			fontCourant = (FontStyles) styleLibJourSemaine
					.getPropriete(4, true);
			largeurMaxLibJour = Math.max(largeurMaxLibJour,
					fontCourant.getLargeurTexte(libelle, getCompPrincipal()));
			largeurMaxLibJourCourt = Math.max(largeurMaxLibJourCourt,
					fontCourant.getLargeurTexte(libelleCourt, getCompPrincipal()));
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
	public ProprietesChamp getStyle(Jour pJour, int pHeure, boolean pSeul) {
		// Cas favorable : le jour est sélectionné...
		if (gestionSelection.estSelectionne(pJour)) {
			return styleJourSelectionne;
		}

		if (pSeul && styleParJour != null) {
			ProprietesChamp nvStyle = (ProprietesChamp) styleParJour.get(pJour);
			if (nvStyle != null) {
				return nvStyle;
			}
		}

		if (pJour.estEgal(getAujourdhui())) {
			return styleAujourdhui;
		} else if (pJour.estHorsMois()) {
			return styleJourHorsMois;
		} else if (pJour.estHorsBornes(borneMin, borneMax)) {
			return styleJourHorsBorne;
		} else if (pJour.estFerie()) {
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
	public abstract ModeleDonnees getModeleDonnees();

	// Décodage des chaînes
	private static char[] versTableauChars(String pString) {
		char[] chars = pString.toCharArray();
		if (chars.length < 2) {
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
