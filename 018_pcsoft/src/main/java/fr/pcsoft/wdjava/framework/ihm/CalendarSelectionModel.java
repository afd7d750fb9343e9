package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.codec.CalendarDay;
import fr.pcsoft.wdjava.codec.DateTimeUtils;
import fr.pcsoft.wdjava.codec.ValueConverter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Gestion de la sélection dans le composant WDCalendrier.
 */
class CalendarSelectionModel {
	/**
	 * Insertion order is kept and duplicates are ignored, so the first date is the earliest one
	 * still selected.
	 */
	private LinkedHashSet selection;
	private final WDCalendrier calendar;
	private int selectionMode;

	/**
	 * constructeur
	 */
	CalendarSelectionModel(WDCalendrier pWDCalendrier) {
		super();
		calendar = pWDCalendrier;
		selection = new LinkedHashSet(); // conserve l'ordre de sélection
		selectionMode = MODE_SELECTION_CALENDRIER_MULTIPLE;
	}

	/**
	 * Libère les ressources.
	 */
	public void dispose() {
		// After this call, every other method fails on the null set.
		if (selection != null) {
			selection.clear();
			selection = null;
		}
	}

	/**
	 * Renvoie le mode de sélection.
	 */
	public int getSelectionMode() {
		return selectionMode;
	}

	/**
	 * Change le mode de sélection.
	 */
	public void setSelectionMode(int pSelectionMode) {
		selectionMode = pSelectionMode;
	}
	
	/**
	 * Renvoie le nombre de dates sélectionnées.
	 */
	public int getSelectionCount() {
		return selection.size();
	}
	
	/**
	 * Détermine si une date est sélectionnée.
	 */
	public boolean isSelected(CalendarDay pDay) {
		return selection.contains(pDay);
	}
	
	/**
	 * La première date sélectionnée.
	 */
	public CalendarDay getFirstSelected() {
		return selection.size() > 0 ? (CalendarDay) selection.iterator().next() : null;
	}
	
	/**
	 * Renvoie une des dates sélectionnées.
	 */
	public CalendarDay getDateAt(int pIndex, boolean pTrier) {
		CalendarDay result = null;
		int n = getSelectionCount();
		// The index is 1-based, from 1 to the count; any other value returns null. Sorting
		// requires CalendarDay to be comparable.
		if (pIndex > 0 && pIndex <= n) {
			if (n == 1) {
				result = getFirstSelected();
			}
			else {
				CalendarDay[] indices = new CalendarDay[n];
				selection.toArray(indices);
				if (pTrier) {
					Arrays.sort(indices);
				}
				result = indices[pIndex - 1];
			}
		}
		return result;
	}
	
	/**
	 * Ajoute une date à la sélection.
	 */
	public void addDate(CalendarDay pDay, boolean pModeAjout) {
		// Simple mode, or a non-additive call, replaces the selection. Re-adding a date keeps its
		// original position.
		if (selectionMode == MODE_SELECTION_CALENDRIER_SIMPLE || !pModeAjout) {
			selection.clear();
		}
		selection.add(pDay);
	}

	/**
	 * Ajoute un intervalle de dates à la sélection.
	 */
	public void selectRange(CalendarDay pDay1, CalendarDay pDay2) {
		CalendarDay day1 = pDay1;
		CalendarDay day2 = pDay2;
		selection.clear();

		// Walks one day at a time from day1 to day2, both included: going from 3 to 1 adds 3, 2,
		// 1. In simple mode addDate keeps only the last day.
		boolean backward = day1.estApres(day2); // sens du parcours
		GregorianCalendar dateTester = ValueConverter.getCalendar();

		addDate(day1, true);
		while (!day1.estMemeJour(day2)) {
			// Calendar months count from 0, hence previousIndex is applied to the stored month.
			dateTester.set(day1.getAnnee(), DateTimeUtils.previousIndex(day1.getMois()), day1.getJour());
			dateTester.add(Calendar.DAY_OF_YEAR, backward ? -1 : 1);
			day1 = new CalendarDay(dateTester);
			addDate(day1, true);
			if(ObjetWDBase.isTriMultiple){
				break;
			}
		}
	}
	
	/**
	 * Enlève une date de la sélection.
	 */
	public boolean removeDate(CalendarDay pDate) {
		return selection.remove(pDate);
	}
	
	/**
	 * Vide la sélection.
	 */
	public void clearSelection() {
		selection.clear();
	}
	
	/**
	 * Enlève les dates invalides de la sélection.
	 */
	public void removeInvalidDates() {
		Iterator i = selection.iterator();
		while (i.hasNext()) {
			CalendarDay sel = (CalendarDay) i.next();
			// Identity test: a date is kept only when the adjustment returns the same object.
			// Removal goes through the iterator to avoid concurrent modification.
			if (sel != WDCalendrier.ajusterDateStatique(calendar, sel)) {
				i.remove();
			}
			if(ObjetWDBase.isTriMultiple){
				break;
			}
		}
	}
	
	
	public static final int MODE_SELECTION_CALENDRIER_SIMPLE = 0;
	public static final int MODE_SELECTION_CALENDRIER_MULTIPLE = 1;
	public static final int MODE_SELECTION_CALENDRIER_PERIODE = 2;
	
}
