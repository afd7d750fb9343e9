package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.utils.DateSimple;
import fr.pcsoft.wdjava.core.utils.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Représentation de l'ensemble de sélection du calendrier.
 * 
 */
class EnsembleSelection {

	/**
	 * Mode de sélection "Multiple".
	 */
	public final static int MODE_MULTIPLE = 0;

	/**
	 * Mode de sélection "Unique" (par défaut).
	 */
	public final static int MODE_UNIQUE = 1;

	/**
	 * Mode de sélection "Etendu".
	 */
	public final static int MODE_ETENDU = 2;
	

	private LinkedHashSet dates; 

	private int mode;

	final CalendrierRenderer renderer;

	EnsembleSelection(CalendrierRenderer renderer) {
		this.renderer = renderer; 
		dates = new LinkedHashSet();
		mode = MODE_UNIQUE;
	}

	/**
	 * Libère les ressources.
	 */
	public void release() {
		if (dates != null) {
			dates.clear();
			dates = null;
		}
	}

	/**
	 * Retourne le mode de sélection.
	 * @return mode de sélection
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Modifie le mode de sélection.
	 * @param mode : le mode de sélection
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Retourne le nombre de dates sélectionnées.
	 * @return nombre de dates sélectionnées
	 */
	public int count() {
		return dates.size();
	}

	/**
	 * Indique si une date est sélectionnée.
	 * @param date à tester
	 * @return true ou false
	 */
	public boolean contains(DateSimple date) {
		return dates.contains(date);
	}

	/**
	 * Retourne la première date sélectionnée.
	 * @return la 1ère date sélectionnée.
	 */
	public DateSimple first() {
		if (dates.size() > 0) {
			return (DateSimple) dates.iterator().next();
		}
		return null;
	}

	/**
	 * Retourne la nème date sélectionné dans l'ensemble.
	 * a) Si trier est vrai, cela correspond à une date précise du calendrier selon un ordre croissant.
	 * b) Si vaut faux, cela correspond à la nème date sélectionnée.
	 *
	 * @param idx : le rang de la date
	 * @param trier s'il faut trier la liste des dates sélectionnées
	 * @return date
	 */
	public DateSimple getDate(int idx, boolean trier) {
		int taille = count();
		if ((idx <= 0) || (idx > taille)) {
			return null;
		}
		if (taille == 1) {
			return first();
		}
		DateSimple[] tableau = new DateSimple[taille];
		dates.toArray(tableau);
		if (trier) {
			Arrays.sort(tableau);
		}
		return tableau[idx-1]; 
	}

	/**
	 * Ajoute une date à la sélection.
	 * La sélection est vidée auparavant si le mode vaut {@code MODE_MULTIPLE} ou si {@code cumuler} est faux.
	 * 
	 * @param date : la date à ajouter
	 * @param cumuler s'il faut conserver les dates déjà sélectionnées
	 */
	public void addDate(DateSimple date, boolean cumuler) {
		if ((mode == MODE_MULTIPLE) || (!cumuler)) {
			dates.clear();
		}
		dates.add(date);
	}

	/**
	 * Ajoute un ensemble de dates entre deux bornes.
	 * 
	 * @param borne1 première borne
	 * @param borne2 seconde borne
	 */
	public void addRange(DateSimple borne1, DateSimple borne2) {
		// pour tous les jours compris entre une date min et une autre max
		// les ajouter successivement 
		dates.clear();

		boolean croissant = borne1.estApres(borne2);
		GregorianCalendar d = TextCodec.getCalendrier();		
		DateSimple date = borne1;

		addDate(borne1, true);

		while (!date.estMemeJour(borne2)) {
			d.set(date.getAnnee(), DateUtils.convertirMois(date.getMois()), date.getJour());
			// selon le sens
			d.add(Calendar.DAY_OF_YEAR, croissant ? -1 : 1);
			date = new DateSimple(d);
			addDate(date, true);
		}
	}

	/**
	 * Supprime une date précise du calendrier.
	 * @param date à supprimer
	 * @return true ou false
	 */
	public boolean removeDate(DateSimple date) {
		return dates.remove(date);
	}

	/**
	 * Efface l'ensemble de sélection.
	 */
	public void clearAll() {
		dates.clear();
	}

	/**
	 * Supprime toutes les dates invalides (cas d'une modification ultérieure des bornes).
	 */
	public void removeInvalid() {
		Iterator iter = dates.iterator();
		while (iter.hasNext()) {
			DateSimple date = (DateSimple)iter.next();
			if (date != renderer.verifBorneJour(date)) { 
				iter.remove();
			}
		}
	}

}
