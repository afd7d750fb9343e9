/*
 * Base for calendar fields: it holds the selected days, optional min and max bounds, the first day
 * of the week and one style per kind of day, and maps user actions and property access onto them.
 * UI events (day click, today button, period label, month change) update the DateSelection, clamp
 * dates through verifBorneJour and either move the CalendarModel to another month or call
 * redessinerJours. Each change then fires a pcode (120 selection, 118 month display, 124 today
 * button), which executerPCode sends to the overridable event methods. Subclasses supply the
 * components, the model, the popup and the actual drawing.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ExecutionContext;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.util.DateTimeUtils;
import fr.pcsoft.wdjava.core.util.DelayedTimer;
import fr.pcsoft.wdjava.core.util.PackedDate;
import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;
import fr.pcsoft.wdjava.ui.attributes.CadreAttributeStore;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampConteneur;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;
import fr.pcsoft.wdjava.ui.font.StyledFont;
import fr.pcsoft.wdjava.ui.mask.ParentContext;
import fr.pcsoft.wdjava.ui.utils.SwingUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

public abstract class CalendrierBase extends Champ implements CalendarPopupHost, MonthChangeListener {
	/**
	 * Number of week rows shown for one month, so a month starting late in the week and spanning
	 * six weeks still fits.
	 */
	protected static final int NB_LIGNES_SEMAINE = 6;

	private static final int MAX_HAUTEUR_POPUP = 20;

	/**
	 * Delay handed to MonthNavigationTask by changerMoisParTimer.
	 */
	private static final int DELAI_CHANGEMENT_MOIS = 1000;

	/**
	 * Stored in java.util.Calendar numbering (SUNDAY=1 .. SATURDAY=7) and passed to the model
	 * whenever its period or first weekday changes.
	 */
	protected int premierJourSemaine = Calendar.SUNDAY;

	/**
	 * Format used by updateLibelleMoisCourant to render the displayed month's label; starts from
	 * an entry of the string table.
	 */
	private String formatMois = chaines[1];
	protected String libelle = "";
	private String image = null;
	/**
	 * Inclusive bounds used by verifBorneJour and isOutsideRange; null means unbounded on that
	 * side.
	 */
	protected PackedDate borneMin = null;
	protected PackedDate borneMax = null;
	protected boolean afficherJourHorsMois = true;
	/**
	 * Kept false whenever afficherJourHorsMois is false (see setParamJourHorsMois), so hidden days
	 * can never be picked.
	 */
	protected boolean selectionJourHorsMois = true;
	private boolean boutonAujourdhuiActif = true;

	/**
	 * Index into ParentContext's formats, used both to format getValeur and to parse string
	 * values.
	 */
	private int formatMemorise = 1;
	protected int modeAffichage = 0;
	/**
	 * Not read or written by the code shown here except in release.
	 */
	protected PackedDate dernierJour = null;

	/**
	 * Single owner of the selected days and of the selection mode; mode 1 is multi-selection, mode
	 * 2 is a start/end range, any other value selects one day.
	 */
	protected DateSelection selectionJours = new DateSelection(this);

	/**
	 * Widest long and short weekday names in the weekday-label font, in the units of measureWidth;
	 * filled by setStyleLibJourSemaine.
	 */
	protected int largeurMaxNomJour = 0;
	protected int largeurMaxNomJourCourt = 0;

	protected AttributeHolder styleDefaut = null;
	protected AttributeHolder styleLignePaire = null;
	protected AttributeHolder styleLigneImpaire = null;
	protected AttributeHolder styleSamedi = null;
	protected AttributeHolder styleDimanche = null;
	protected AttributeHolder styleJourFerie = null;
	protected AttributeHolder styleJourHorsBorne = null;
	protected AttributeHolder styleJourHorsMois = null;
	protected AttributeHolder styleAujourdhui = null;
	protected AttributeHolder styleJourSelectionne = null;
	protected AttributeHolder styleLibJourSemaine = null;
	protected AttributeHolder styleLibMois = null;
	/**
	 * Per-day style overrides, created lazily by ajouterStyleJour; getStyle consults it before
	 * every built-in style except the selected one.
	 */
	private HashMap<PackedDate, AttributeHolder> stylesParJour = null;
	/**
	 * Per-day labels, created lazily by ajouterLibelleJour and keyed by PackedDate.
	 */
	protected HashMap libellesParJour = null;

	/**
	 * Current month-navigation timer, or null when none is active; only one is kept at a time.
	 */
	private DelayedTimer timerChangementMois = null;

	/**
	 * Keys for MessageBundle lookups and the default month format, referenced by index throughout
	 * the class.
	 */
	private static final String[] chaines = { decoderChaine(encoderChaine("")), // 0
			decoderChaine(encoderChaine("")), // 1
			decoderChaine(encoderChaine("")), // 2
			decoderChaine(encoderChaine("")), // 3
			decoderChaine(encoderChaine("")), // 4
			decoderChaine(encoderChaine("")), // 5
			decoderChaine(encoderChaine("")), // 6
			decoderChaine(encoderChaine("")), // 7
			decoderChaine(encoderChaine("")), // 8
			decoderChaine(encoderChaine("")), // 9
			decoderChaine(encoderChaine("")), // 10
			decoderChaine(encoderChaine("")), // 11
			decoderChaine(encoderChaine("")), // 12
			decoderChaine(encoderChaine("")), // 13
			decoderChaine(encoderChaine("")), // 14
	};

	@Override
	public void release() {
		// The parent is released first, then every held style is cleared before its reference is
		// dropped so the attribute stores do not keep values alive.
		super.release();
		formatMois = null;
		libelle = null;
		image = null;
		borneMin = null;
		borneMax = null;
		dernierJour = null;

		if (selectionJours != null) {
			selectionJours.dispose();
			selectionJours = null;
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
		// Per-day styles are cleared one by one before the map itself, since each entry is a
		// separate holder.
		if (stylesParJour != null) {
			for (AttributeHolder style : stylesParJour.values()) {
				style.clear();
			}

			stylesParJour.clear();
			stylesParJour = null;
		}

		if (libellesParJour != null) {
			libellesParJour.clear();
			libellesParJour = null;
		}

		// The timer is stopped here directly rather than through stoppperTimerChangementMois, so
		// it halts immediately instead of later on the UI thread.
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
	public void setPere(ChampConteneur p) {
		super.setPere(p);
		// Once attached to a parent the value is set from a freshly constructed WDDate; if that
		// date is invalid, setValeur just clears the selection.
		setValeur(new WDDate());
	}

	protected abstract void creerComposants();

	public abstract void redessinerJours();

	@Override
	protected WDObjet executerPCode(int code) {
		switch (code) {
		// A click is turned into a selection: the current pcode becomes 120 before selectionJour
		// runs, so code watching the context sees a selection rather than a click.
		case 33: {
			// Le clic est traité comme une sélection
			ExecutionContext contexte = WDAppelContexte.getContexte().getContexteExecution();
			if (contexte != null)
				contexte.setPCodeCourant(120);
			selectionJour();
			return null;
		}
		case 120: {
			selectionJour();
			return null;
		}
		case 118: {
			affichageMois();
			return null;
		}
		case 124: {
			clicBtnAujourdhui();
			return null;
		}
		default:
			return super.executerPCode(code);
		}

	}

	/**
	 * Méthode exécuté à chaque sélection d'un (ex : un clic) ou de plusieurs jours (ex : un
	 * déplacement avec les touches du clavier)
	 */
	public void selectionJour() {
		// Each of these three handlers only prepares the action context; subclasses override them
		// to react to the event.
		initialiserAction();
	}

	/**
	 * Méthode executée lors du changement du mois affiché.
	 */
	public void affichageMois() {
		initialiserAction();
	}

	/**
	 * Méthode exécutée à chaque clic sur le bouton 'Aujourd'hui' lorsque ce dernier est présent.
	 */
	public void clicBtnAujourdhui() {
		initialiserAction();
	}

	// ---------------------------------------------------------------------------//
	//			Evénements déclenchés par l'interface graphique
	// ---------------------------------------------------------------------------//
	protected final void onSelectJour(PackedDate pDate, boolean pbRetourFocus, boolean pbShift, boolean pbCtrl) {
		// Parsed as null OR outside the bounds OR (day of another month AND such days are not
		// selectable); any of these drops the click without firing an event.
		if (pDate == null || pDate.isOutsideRange(borneMin, borneMax) || pDate.getMonth() != getModeleDonnees().getMonth()
				&& !selectionJourHorsMois)
			return;

		switch (selectionJours.getSelectionMode()) {
		// Multi-selection: Shift selects the range from the first selected day to the clicked one,
		// Ctrl on a selected day toggles it off, Ctrl on another day adds it, and a plain click
		// replaces the selection.
		case 1: {
			if (pbShift) {
				PackedDate pDernier = selectionJours.first();
				if (pDernier != null)
					selectionJours.selectRange(pDernier, pDate);
				else
					selectionJours.addDate(pDate, false);
			} else if (pbCtrl && selectionJours.isSelected(pDate))
				selectionJours.removeDate(pDate);
			else
				selectionJours.addDate(pDate, pbCtrl);

			appelPCode(120);
			break;
		}

		// Range mode: when the selection does not hold exactly one day, a click starts a new range
		// at that day. Otherwise the range is extended from its first day; with pbRetourFocus set,
		// the extension happens without firing 120.
		case 2: {
			if (selectionJours.count() != 1 && !pbRetourFocus) {
				selectionJours.addDate(pDate, false);
				appelPCode(120);
			} else {
				PackedDate pDernier = selectionJours.first();
				if (pDernier != null)
					selectionJours.selectRange(pDernier, pDate);

				if (!pbRetourFocus)
					appelPCode(120);
			}
			break;
		}

		// Single selection: the day replaces the selection, the event fires and the popup is
		// closed, since picking one day completes the choice.
		default: {
			selectionJours.addDate(pDate, false);
			appelPCode(120);
			fermerPopup();
			break;
		}

		}

		// Runs for every accepted click, so a day from an adjacent month switches the displayed
		// month.
		afficherJour(pDate);
	}

	protected final void onClicBtnAjourdhui() {
		// On sélectionne le jour courant
		PackedDate date = verifBorneJour(PackedDate.current());
		selectionJours.addDate(date, false);

		// Si ce jour n'est pas sur le mois affiché, le calendrier affiche le mois de ce jour,
		// sinon seuls les jours du mois affiché sont redessinés

		CalendarModel model = getModeleDonnees();
		if (date.getMonth() != model.getMonth() || date.getYear() != model.getYear())
			model.setPeriod(date.getMonth(), date.getYear(), premierJourSemaine);
		else
			redessinerJours();

		// The today-button event fires before the selection event, and both fire even when the
		// displayed month did not change.
		appelPCode(124);
		appelPCode(120);
	}

	protected final void onSelectPeriode(String pLibelle) {
		// Each recognised label below sets mBegin and mEnd from the current day; an unrecognised
		// label leaves both null and nothing happens.
		GregorianCalendar mCalendar = BooleanConverter.newCalendar();
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		PackedDate mBegin = null;
		PackedDate mEnd = null;

		// Both ends are today.
		if (pLibelle.equals(MessageBundle.getLabel(chaines[9])))
			mBegin = mEnd = new PackedDate(mCalendar);
		else if (pLibelle.equals(MessageBundle.getLabel(chaines[4]))) {
			// Both ends are the day before today.
			mCalendar.add(Calendar.DAY_OF_YEAR, -1);
			mBegin = mEnd = new PackedDate(mCalendar);
		} else if (pLibelle.equals(MessageBundle.getLabel(chaines[6]))) {
			mEnd = new PackedDate(mCalendar);
			mCalendar.add(Calendar.DAY_OF_YEAR, -(DateTimeUtils.getPreviousWeekday(mCalendar.get(Calendar.DAY_OF_WEEK)) - 1));
			mBegin = new PackedDate(mCalendar);
		} else if (pLibelle.equals(MessageBundle.getLabel(chaines[5]))) {
			mEnd = new PackedDate(mCalendar);
			// Today and the six days before it: from the 20th, the range is the 14th to the 20th.
			mCalendar.add(Calendar.DAY_OF_YEAR, -6);
			mBegin = new PackedDate(mCalendar);
		} else if (pLibelle.equals(MessageBundle.getLabel(chaines[3]))) {
			mCalendar.add(Calendar.DAY_OF_YEAR, -DateTimeUtils.getPreviousWeekday(mCalendar.get(Calendar.DAY_OF_WEEK)));
			mEnd = new PackedDate(mCalendar);
			mCalendar.add(Calendar.DAY_OF_YEAR, -6);
			mBegin = new PackedDate(mCalendar);
		} else if (pLibelle.equals(MessageBundle.getLabel(chaines[12]))) {
			mEnd = new PackedDate(mCalendar);
			// From the first of the current month to today: on the 20th the calendar goes back 19
			// days.
			mCalendar.add(Calendar.DAY_OF_YEAR, -(mCalendar.get(Calendar.DAY_OF_MONTH) - 1));
			mBegin = new PackedDate(mCalendar);
		} else if (pLibelle.equals(MessageBundle.getLabel(chaines[7]))) {
			mEnd = new PackedDate(mCalendar);
			mCalendar.add(Calendar.DAY_OF_YEAR, -mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			mBegin = new PackedDate(mCalendar);
		} else if (pLibelle.equals(MessageBundle.getLabel(chaines[13]))) {
			// Going back by the day-of-month lands on the last day of the previous month; going
			// back its length minus one then lands on that month's first day.
			mCalendar.add(Calendar.DAY_OF_YEAR, -mCalendar.get(Calendar.DAY_OF_MONTH));
			mEnd = new PackedDate(mCalendar);
			mCalendar.add(Calendar.DAY_OF_YEAR, -(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1));
			mBegin = new PackedDate(mCalendar);
		} else if (pLibelle.equals(MessageBundle.getLabel(chaines[11]))) {
			mEnd = new PackedDate(mCalendar);
			// From January 1st of the current year to today, by going back DAY_OF_YEAR minus one
			// days.
			mCalendar.add(Calendar.DAY_OF_YEAR, -(mCalendar.get(Calendar.DAY_OF_YEAR) - 1));
			mBegin = new PackedDate(mCalendar);
		}
		if (pLibelle.equals(MessageBundle.getLabel(chaines[10]))) {
			mEnd = new PackedDate(mCalendar);
			mCalendar.add(Calendar.DAY_OF_YEAR, -(mCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - 1));
			mBegin = new PackedDate(mCalendar);
		} else if (pLibelle.equals(MessageBundle.getLabel(chaines[8]))) {
			mCalendar.add(Calendar.DAY_OF_YEAR, -mCalendar.get(Calendar.DAY_OF_YEAR));
			mEnd = new PackedDate(mCalendar);
			mCalendar.add(Calendar.DAY_OF_YEAR, -(mCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - 1));
			mBegin = new PackedDate(mCalendar);
		}

		// Both ends are clamped independently, so a period overlapping a bound is shortened rather
		// than refused.
		if (mBegin != null && mEnd != null) {
			mBegin = verifBorneJour(mBegin);
			mEnd = verifBorneJour(mEnd);

			selectionJours.selectRange(mBegin, mEnd);

			// Si le début de la période n'est pas sur le mois affiché, le calendrier affiche
			// le mois de la fin de la période, sinon seuls les jours sont redessinés

			CalendarModel model = getModeleDonnees();
			// The test uses the beginning's month but moves the display to the end's month, so a
			// period ending in the shown month while starting earlier still triggers setPeriod.
			if (mBegin.getMonth() != model.getMonth() || mBegin.getYear() != model.getYear())
				model.setPeriod(mEnd.getMonth(), mEnd.getYear(), premierJourSemaine);
			else
				redessinerJours();

			appelPCode(124);
			appelPCode(120);
		}
	}

	public void onChangementMois() {
		// Called back by the model; the event 118 is fired only while TodayPopupMenu reports it is
		// open and shown.
		updateLibelleMoisCourant();
		repeindreChamp();
		if (TodayPopupMenu.estOuverteEtAffichee())
			appelPCode(118);
	}

	/**
	 * Retourne le nom du type associé à ce champ.
	 * 
	 * @return le nom du type.
	 */
	@Override
	public String getNomType() {
		return MessageBundle.getTypeName(chaines[0]);
	}

	@Override
	public boolean isCalendrier() {
		return true;
	}

	protected void setParamJourHorsMois(boolean pbAfficher, boolean pbSelectionnable, boolean pbBTAujourdhui) {
		afficherJourHorsMois = pbAfficher;
		// Forcing selectability off when hidden keeps onSelectJour from accepting days the user
		// cannot see.
		selectionJourHorsMois = pbAfficher ? pbSelectionnable : false;
		boutonAujourdhuiActif = pbBTAujourdhui;
	}

	protected abstract void setParamBtnAjourdhui(boolean pbAfficher, String pLibelle);

	protected void setPremierJourSemaine(int pJour) {
		// Clamped to Calendar's range: 0 becomes SUNDAY (1) and 9 becomes SATURDAY (7).
		premierJourSemaine = Math.max(Math.min(pJour, Calendar.SATURDAY), Calendar.SUNDAY);
	}

	protected void setFormatAffichageMois(String pFormat) {
		formatMois = pFormat;
	}

	protected void setModeSelection(int pMode) {
		selectionJours.setSelectionMode(pMode);
	}

	protected boolean isMultiselection() {
		// Only mode 1 counts; range mode 2 is not reported as multi-selection.
		return selectionJours.getSelectionMode() == 1;
	}

	@Override
	public void setFormatMemorise(String pFormatMemorise) {
		formatMemorise = ParentContext.getFormatIndex(pFormatMemorise);
	}

	@Override
	public WDObjet getValeur() {
		// Only the first selected day forms the value, formatted with the memorised format; with
		// no selection an empty WDChaine is returned.
		PackedDate pDate = selectionJours.first();
		if (pDate != null)
			return new WDChaine(DateTimeUtils.formatDate(new WDDate(pDate.getYear(), pDate.getMonth(), pDate.getDay()),
					ParentContext.getFormat(formatMemorise)));

		return new WDChaine();
	}

	@Override
	public void setValeur(String pValeur) {
		// Parsed with the same memorised format getValeur uses, so a value read back can be
		// written again unchanged.
		setValeur(new WDDate(BooleanConverter.parseDate(pValeur, ParentContext.getFormat(formatMemorise))));
	}

	@Override
	public void setValeur(WDObjet pValeur) {
		WDDate date = BooleanConverter.toDate(pValeur, false, false);
		// A valid date is clamped, becomes the only selected day and its month is shown; an
		// invalid date empties the selection.
		if (date.isValide()) {
			PackedDate pDate = new PackedDate(date);

			pDate = verifBorneJour(pDate);
			selectionJours.addDate(pDate, false);

			afficherJour(pDate);
		} else
			selectionJours.clearDates();
	}

	/**
	 * Returns the bound object itself when clamping, not a copy; a date inside both bounds comes
	 * back unchanged.
	 */
	protected final PackedDate verifBorneJour(PackedDate pDate) {
		// Si la valeur est inférieure à la borne min alors le champ est positionné sur
		// cette borne
		if (borneMin != null && borneMin.isAfter(pDate))
			pDate = borneMin;
		// Si la valeur est supérieure à la borne max alors le champ est positionné sur
		// cette borne
		if (pDate != null && borneMax != null && pDate.isAfter(borneMax))
			pDate = borneMax;
		return pDate;
	}

	protected void afficherJour(PackedDate date) {
		CalendarModel model = getModeleDonnees();
		// Moving the model to another month relies on its month-change callback to repaint; within
		// the same month only the day cells are redrawn.
		if (date.getMonth() != model.getMonth() || date.getYear() != model.getYear())
			getModeleDonnees().setPeriod(date.getMonth(), date.getYear(), premierJourSemaine);
		else
			redessinerJours();
	}

	/**
	 * Retourne la position courante du champ calendrier (année et mois affichés).
	 * 
	 */
	public String getPosition() {
		// Builds the year padded to 4 digits and the month padded to 2, followed by a fixed suffix
		// from the string table.
		StringBuffer sb = new StringBuffer(8);
		CalendarModel model = getModeleDonnees();
		sb.append(BooleanConverter.padNumber(model.getYear(), 4));
		sb.append(BooleanConverter.padNumber(model.getMonth(), 2));
		sb.append(chaines[2]);
		return sb.toString();
	}

	@Override
	public WDObjet get(String pChaine) {
		return get(new WDDate(pChaine));
	}

	@Override
	public WDObjet get(int pInt) {
		return get(new WDDate(pInt));
	}

	@Override
	public WDObjet get(WDObjet pDateEntier) {
		WDDate date = null;
		// Date objects are used as they are; any other value goes through the WDDate constructor.
		if (pDateEntier.isDate())
			date = (WDDate) pDateEntier;
		else
			date = new WDDate(pDateEntier);

		// A valid date yields a CalendrierJour bound to this field and that day; otherwise an
		// error is signalled and null returned.
		if (date != null && date.isValide())
			return new CalendrierJour(this, new PackedDate(date));
		WDErreurManager.signalerErreur(MessageBundle.getErrorMessage(chaines[14]));

		return null;
	}

	@Override
	public void setLibelle(String lib) {
		libelle = lib;
		appliquerLibelle(lib);
	}

	@Override
	public WDChaine getLibelle() {
		return new WDChaine(libelle);
	}

	protected abstract void appliquerLibelle(String pLibelle);

	@Override
	public void setEtat(int pEtat) {
		// After the parent handles the state, only states 0, 1 and 4 are stored in etat; any other
		// value leaves etat as the parent set it.
		super.setEtat(pEtat);

		switch (pEtat) {
		case 0:
		case 1:
		case 4:
			etat = pEtat;
			break;
		}
	}

	protected abstract void setStyleCadreCalendrier(CadreBorder pCadreExterne, int pCouleur, int pCouleurTexte, StyledFont pFont, int pIntensiteCmd);

	private void ajouterStyleJour(PackedDate pDate, AttributeHolder pStyleJour) {
		if (stylesParJour == null)
			stylesParJour = new HashMap<>();

		stylesParJour.put(pDate, pStyleJour);
	}

	private void ajouterLibelleJour(PackedDate pDate, String pLibelle) {
		if (libellesParJour == null)
			libellesParJour = new HashMap<>();

		libellesParJour.put(pDate, pLibelle);
	}

	@Override
	public void setImage(String pImage) {
		image = pImage;
	}

	@Override
	public WDChaine getImage() {
		return new WDChaine(image == null ? "" : image); //$NON-NLS-1$
	}

	@Override
	public void setCouleur(int pCouleur) {
		// Colour changes are dropped until the window exists.
		if (!isFenetreCree())
			return;

		super.setCouleur(pCouleur);
	}

	@Override
	public void setCouleurFond(int pCouleurFond) {
		if (!isFenetreCree())
			return;

		super.setCouleurFond(pCouleurFond);
	}

	@Override
	protected void appliquerCouleurFond(int pCouleurFond) {
		super.appliquerCouleurFond(pCouleurFond);
		RgbColor mCouleur = ColorUtils.fromRgb(pCouleurFond);
		// Attribute 3 on both row styles follows the field background; both row styles must
		// already exist when this runs.
		styleLignePaire.setAttribute(3, mCouleur);
		styleLigneImpaire.setAttribute(3, mCouleur);
	}

	@Override
	public void setBorneMin(WDObjet pBorne) {
		// An empty string removes the bound; an invalid date leaves the previous bound in place;
		// the field is repainted in every case.
		if (pBorne.getString().equals("")) {
			borneMin = null;
		} else {
			WDDate date = BooleanConverter.toDate(pBorne, isFenetreCree(), true);
			if (date.isValide()) {
				CalendarModel model = getModeleDonnees();
				borneMin = new PackedDate(date);
				// The selection is reset and its first day re-added after clamping, so a selected
				// day now below the new bound moves onto it.
				PackedDate pDate = selectionJours.first();
				if (pDate != null) {
					selectionJours.resetSelection();
					selectionJours.addDate(verifBorneJour(pDate), true);
				}
				// If the displayed month lies before the bound's month, the display jumps there:
				// showing month 2 with a bound in month 5 of the same year moves it to month 5.
				if (model.getYear() < borneMin.getYear() || model.getYear() == borneMin.getYear() && model.getMonth() < borneMin.getMonth())
					model.setPeriod(borneMin.getMonth(), borneMin.getYear(), premierJourSemaine);
			}
		}
		repeindreChamp();
	}

	protected void setBorneMin(String pBorne) {
		setBorneMin(new WDDate(pBorne));
	}

	@Override
	public WDObjet getBorneMin() {
		if (borneMin != null)
			return new WDDate(borneMin.getYear(), borneMin.getMonth(), borneMin.getDay());

		return new WDChaine();
	}

	@Override
	public void setBorneMax(WDObjet pBorne) {
		// Mirror of setBorneMin: empty clears, invalid is ignored, and a displayed month after the
		// bound's month is moved back to it.
		if (pBorne.getString().equals("")) {
			borneMax = null;
		} else {
			CalendarModel model = getModeleDonnees();
			WDDate date = BooleanConverter.toDate(pBorne, isFenetreCree(), true);
			if (date.isValide()) {
				borneMax = new PackedDate(date);
				PackedDate pDate = selectionJours.first();
				if (pDate != null) {
					selectionJours.resetSelection();
					selectionJours.addDate(verifBorneJour(pDate), true);
				}
				if (model.getYear() > borneMax.getYear() || model.getYear() == borneMax.getYear() && model.getMonth() > borneMax.getMonth())
					model.setPeriod(borneMax.getMonth(), borneMax.getYear(), premierJourSemaine);
			}
		}
		repeindreChamp();
	}

	protected void setBorneMax(String pBorne) {
		setBorneMax(new WDDate(pBorne));
	}

	@Override
	public WDObjet getBorneMax() {
		if (borneMax != null)
			return new WDDate(borneMax.getYear(), borneMax.getMonth(), borneMax.getDay());

		return new WDChaine();
	}

	@Override
	public void setMultiselection(boolean pbMultiselection) {
		// Nothing happens when the mode already matches; turning it off sets mode 0, which also
		// ends a range mode.
		boolean multiselection = isMultiselection();
		if (multiselection == pbMultiselection)
			return;

		setModeSelection(pbMultiselection ? 1 : 0);
		if (!pbMultiselection && multiselection) {
			// Seul le premier jour sélectionné est conservé
			PackedDate pDate = selectionJours.first();
			// Leaving multi-selection keeps only the first day, and a redraw is needed only if
			// more than one was selected.
			if (pDate != null && getNbJourSelectionne() > 1) {
				selectionJours.addDate(pDate, false);
				redessinerJours();
			}
		}
	}

	@Override
	public WDBooleen getMultiselection() {
		return new WDBooleen(isMultiselection());
	}

	@Override
	public void setDateDebut(String pDateDebut) {
		// Start and end dates are honoured only in range mode 2; in other modes the setters do
		// nothing and the getters return an empty string.
		if (selectionJours.getSelectionMode() == 2)
			setValeur(new WDDate(BooleanConverter.parseDate(pDateDebut, ParentContext.getFormat(formatMemorise))));
	}

	@Override
	public WDChaine getDateDebut() {
		if (selectionJours.getSelectionMode() == 2)
			return new WDChaine(getJourSelectionne(1));

		return new WDChaine();
	}

	@Override
	public void setDateFin(String pDateFin) {
		if (selectionJours.getSelectionMode() == 2) {
			// The range is rebuilt from the current first day to the parsed end date; with no
			// start day nothing changes.
			PackedDate mDebut = selectionJours.getNthDate(1, true);
			if (mDebut != null) {
				selectionJours.selectRange(mDebut, new PackedDate(new WDDate(BooleanConverter.parseDate(pDateFin,
						ParentContext.getFormat(formatMemorise)))));
				redessinerJours();
			}
		}
	}

	@Override
	public WDChaine getDateFin() {
		if (selectionJours.getSelectionMode() == 2)
			return new WDChaine(getJourSelectionne(getNbJourSelectionne()));

		return new WDChaine();
	}

	@Override
	public void setNum1erJourDeLaSemaine(int pJour) {
		int ancienJour = premierJourSemaine;
		// External numbering: 0 is stored as 7 and 1 to 6 are kept as they are; any other value is
		// ignored.
		switch (pJour) {
		case 0:
			premierJourSemaine = 7;
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			premierJourSemaine = pJour;
			break;
		default:
			return;
		}

		// The model is updated and the field repainted only on a real change.
		if (premierJourSemaine == ancienJour)
			return;

		getModeleDonnees().setFirstDayOfWeek(premierJourSemaine);
		repeindreChamp();
	}

	@Override
	public WDEntier getNum1erJourDeLaSemaine() {
		// Reverses the mapping in setNum1erJourDeLaSemaine, so 7 is reported as 0.
		return new WDEntier(premierJourSemaine == 7 ? 0 : premierJourSemaine);
	}

	protected void setStyleDefaut(CadreBorder pCadre, int pCouleur, int pCouleurTexte, StyledFont pFont) {
		// During a layout change only the font (attribute 4) of the existing style is replaced,
		// keeping its frame and colours; otherwise a new style is built, and this shape repeats in
		// every setStyle method below.
		if (isChangementAgencementEnCours()) {
			styleDefaut.setAttribute(4, pFont);
			repeindreChamp();
		} else {
			RgbColor mCouleur = null;
			RgbColor mCouleurTexte = null;

			// A colour of -1 means none, so that attribute stays null; a null font falls back to
			// StyledFont.getDefault().
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);

			styleDefaut = new CadreAttributeStore(pCadre, pFont != null ? pFont : StyledFont.getDefault(), mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleLignePaire(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleLignePaire.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleLignePaire = new StyleLignePaire(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleLigneImpaire(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleLigneImpaire.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleLigneImpaire = new StyleLigneImpaire(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleSamedi(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleSamedi.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleSamedi = new StyleSamedi(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleDimanche(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleDimanche.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleDimanche = new StyleDimanche(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleJourFerie(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleJourFerie.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleJourFerie = new StyleJourFerie(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleJourHorsBorne(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleJourHorsBorne.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleJourHorsBorne = new StyleJourHorsBorne(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleJourHorsMois(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleJourHorsMois.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleJourHorsMois = new StyleJourHorsMois(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleAjourdhui(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleAujourdhui.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleAujourdhui = new StyleAujourdhui(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleJourSelectionne(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleJourSelectionne.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			// For that one background colour given without a text colour, a fixed text colour is
			// used instead.
			if (pCouleur == -184549376 && pCouleurTexte == -1)
				pCouleurTexte = -176160768;

			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleJourSelectionne = new StyleJourSelectionne(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected abstract void setStyleBtnSuivPrec(CadreBorder pCadre, int pCouleur, int pCouleurTexte);

	protected abstract void setStyleBtnAjourdhui(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice);

	protected void setStyleLibMois(CadreBorder pCadre, int pCouleur, int pCouleurTexte,
			FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleLibMois.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			styleLibMois = new StyleLibMois(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);
		}
	}

	protected void setStyleLibJourSemaine(CadreBorder pCadre, int pCouleur, int pCouleurTexte, FontDescriptor pStylePolice) {
		if (isChangementAgencementEnCours()) {
			styleLibJourSemaine.setAttribute(4, pStylePolice);
			repeindreChamp();
		} else {
			RgbColor mCouleurTexte = null;
			if (pCouleurTexte != -1)
				mCouleurTexte = ColorUtils.fromRgb(pCouleurTexte);
			RgbColor mCouleur = null;
			if (pCouleur != -1)
				mCouleur = ColorUtils.fromRgb(pCouleur);
			// Each weekday name is measured with the font resolved from the new style, and only
			// the maxima are kept in the two width fields.
			styleLibJourSemaine = new StyleLibJourSemaine(this, pCadre, pStylePolice, mCouleurTexte, mCouleur);

			// Largeurs maximales des libellés longs et courts des jours de la semaine
			for (int jour = Calendar.SUNDAY; jour < Calendar.SATURDAY; jour++) {
				String lLibelle = DateTimeUtils.getWeekdayName(jour);
				String sLibelle = DateTimeUtils.getShortWeekdayName(jour);

				StyledFont mFont = (StyledFont) styleLibJourSemaine.resolveAttribute(4, true);

				largeurMaxNomJour = Math.max(largeurMaxNomJour, mFont.measureWidth(lLibelle, getCompPrincipal()));
				largeurMaxNomJourCourt = Math.max(largeurMaxNomJourCourt, mFont.measureWidth(sLibelle, getCompPrincipal()));
			}
		}
	}

	/**
	 * Precedence: selected, per-day override, today, other month, out of bounds, holiday, then the
	 * day-of-week styles, and finally the row parity style.
	 */
	public AttributeHolder getStyle(PackedDate pDateCourante, int pNumLigne) {
		if (selectionJours.isSelected(pDateCourante))
			return styleJourSelectionne;

		AttributeHolder s = null;
		if (stylesParJour != null) {
			s = (AttributeHolder) stylesParJour.get(pDateCourante);
			if (s != null)
				return s;
		}

		if (pDateCourante.isSameDay(PackedDate.current()))
			return styleAujourdhui;
		if (pDateCourante.getMonth() != getModeleDonnees().getMonth())
			return styleJourHorsMois;
		if (pDateCourante.isOutsideRange(borneMin, borneMax))
			return styleJourHorsBorne;
		if (pDateCourante.isHoliday())
			return styleJourFerie;
		if (pDateCourante.isFriday())
			return styleSamedi;
		if (pDateCourante.isSaturday())
			return styleDimanche;

		// Row numbers decide the stripe: even rows, 0 included, take styleLignePaire.
		if (pNumLigne % 2 == 0)
			return styleLignePaire;
		return styleLigneImpaire;
	}

	protected abstract void setLibelleMoisCourant(String pLibelle);

	protected final void updateLibelleMoisCourant() {
		// Mise à jour du libellé du mois courant.
		CalendarModel mModel = getModeleDonnees();
		// The label is formatted from the 1st of the displayed month, so only the month and year
		// parts of formatMois matter.
		setLibelleMoisCourant(DateTimeUtils.formatDate(new WDDate(mModel.getYear(), mModel.getMonth(), 1), formatMois));
	}

	public abstract CalendarModel getModeleDonnees();

	public abstract void fermerPopup();

	// --------------------------------------------------------------------//
	//              Déplacement de la sélection d'un nombre de jours
	// --------------------------------------------------------------------//
	protected void deplacement(int pNbJours) {
		// Moves the first selected day by pNbJours (negative goes back); without a selection
		// nothing happens.
		PackedDate pDate = selectionJours.first();

		if (pDate != null) {
			GregorianCalendar mCalendrier = BooleanConverter.newCalendar();
			// The month is decremented because GregorianCalendar months start at 0.
			mCalendrier.set(pDate.getYear(), DateTimeUtils.decrement(pDate.getMonth()), pDate.getDay());
			mCalendrier.add(Calendar.DAY_OF_YEAR, pNbJours);

			PackedDate mNewDate = new PackedDate(mCalendrier);
			// The move is refused when the new day falls outside the bounds, rather than clamped;
			// moving from the 31st by +1 selects the 1st of the next month and shows it.
			if (mNewDate.isSameDay(verifBorneJour(mNewDate))) {
				selectionJours.addDate(mNewDate, false);
				afficherJour(mNewDate);
			}
		}
	}

	protected final void stoppperTimerChangementMois() {
		// A running timer is stopped later on the UI thread, but the field is cleared at once so a
		// new timer can replace it immediately.
		DelayedTimer pTimer = timerChangementMois;

		if (pTimer != null && pTimer.isRunning())
			SwingUtil.runLater(new TimerStopTask(this, pTimer));

		timerChangementMois = null;
	}

	protected final void changerMoisParTimer(boolean pbMoisSuivant) {
		// The previous timer is always stopped first, so two navigation timers never run at the
		// same time.
		stoppperTimerChangementMois();
		timerChangementMois = new MonthNavigationTask(this, DELAI_CHANGEMENT_MOIS, pbMoisSuivant);
		timerChangementMois.startWithDelay(0);
	}

	protected abstract void afficherMoisSuivant(boolean pbSuivant);

	protected abstract void afficherMoisPrecedent(boolean pbSuivant);

	public void ajouterSelection(WDDate pDate) {
		if (pDate.isValide()) {
			PackedDate mDate = new PackedDate(pDate);
			// A day already selected is left as it is, with no redraw and no clamping.
			if (selectionJours.isSelected(mDate))
				return;

			mDate = verifBorneJour(mDate);
			// In multi-selection the day is added to the current days; in other modes it replaces
			// them.
			selectionJours.addDate(mDate, selectionJours.getSelectionMode() == 1);

			afficherJour(mDate);
		}
	}

	public void supprimerSelection(WDDate pDate) {
		// Removing a day is possible only in multi-selection mode.
		if (selectionJours.getSelectionMode() != 1)
			return;

		if (pDate.isValide()) {
			PackedDate mDate = new PackedDate(pDate);
			// A repaint happens only if the day was actually removed and is visible in the
			// displayed month.
			if (selectionJours.removeDate(mDate) && getModeleDonnees().isDateVisible(mDate))
				repeindreChamp();
		}
	}

	public String getJourSelectionne(int pIndex) {
		// The index counts from 1; an index with no day gives an empty string.
		PackedDate mDate = selectionJours.getNthDate(pIndex, true);
		if (mDate != null)
			return mDate.toCompactString();

		return ""; //$NON-NLS-1$
	}

	public int getNbJourSelectionne() {
		return selectionJours.count();
	}

	@Override
	public boolean isSauverValeurEnFinEditionZR() {
		return true;
	}

	@Override
	public EWDPropriete getProprietePourAttributAuto() {
		return EWDPropriete.PROP_VALEUR;
	}

	private static char[] encoderChaine(String pLibelle) {
		char[] ret = pLibelle.toCharArray();
		if(ret.length < 2)
			ret[0] ^= '>';
		
		return ret;
	}

	private static String decoderChaine(char[] pLibelle) {
		int len = pLibelle.length;
		for (int i = 0;i < len;i++) {
			char b = '>';
			switch (i % 5) {
			case 0:
				b = 'n';
				break;

			case 1:
				b = 'a';
				break;

			case 2:
				b = '+';
				break;

			case 3:
				b = '|';
				break;
			}
			pLibelle[i] ^= b;
		}

		return new String(pLibelle).intern();
	}

}
