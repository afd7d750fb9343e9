package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.dateformat.DateUtils;
import fr.pcsoft.wdjava.core.dateformat.PackedDate;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashSet;

class SelectionDates
{
	public static final int MODE_UNIQUE		= 0;
	public static final int MODE_MULTIPLE	= 1;
	public static final int MODE_INTERVALLE	= 2;
	
	private LinkedHashSet	dates;
	// Mode de sélection du/des jours affichés
	private int				mode;

	final BaseCalendrier styles;
	
	SelectionDates(BaseCalendrier styles)
	{
		this.styles = styles;
		
		dates = new LinkedHashSet();
		
		// Par défaut, on est en mode multiple
		mode = MODE_MULTIPLE;
	}
	
	public void liberer()
	{
		if (dates != null)
		{
			dates.clear();
			dates = null;
		}
	}
	
	public int getMode()
	{
		return this.mode;
	}
	
	public void setMode(int m)
	{
		mode = m;
	}
	
	public int getNombre()
	{
		return dates.size();
	}
	
	public boolean contient(PackedDate date)
	{
		return dates.contains(date);
	}
	
	public PackedDate getPremiere()
	{
		if (dates.size() > 0)
			return (PackedDate) dates.iterator().next();
		return null;
	}
	
	// Renvoie la date en position indice (à partir de 1), dans l'ordre de sélection ou triée
	public PackedDate getDate(int indice, boolean chrono)
	{
		int nombre = getNombre();
		if (indice > 0 && indice <= nombre)
		{
			if (nombre == 1)
				return getPremiere();
			else
			{
				PackedDate[] temp = new PackedDate[nombre];
				dates.toArray(temp);
				
				if (chrono)
					// Tri dans l'ordre naturel des dates
					Arrays.sort(temp);
					
				return temp[indice - 1];
			}
		}
		return null;
	}
	
	public void ajouter(PackedDate date, boolean autoriseMultiple)
	{
		if (mode == MODE_UNIQUE || (!autoriseMultiple))
			// Annule la sélection précédente
			dates.clear();
		// Ajoute la nouvelle sélection
		dates.add(date);
	}

	public void selectionnerIntervalle(PackedDate debut, PackedDate fin)
	{
		// Annule la sélection précédente
		dates.clear();

		// Génère les cases pour l'intervalle
		boolean remonte = debut.isAfter(fin);
		// Calendrier utilisé pour la boucle de parcours des dates
		GregorianCalendar cal = CodeFormatter.newCalendar(); 
		ajouter(debut,true);
	
		// Teste la date pour la suivante
		PackedDate date = debut;
		while (!date.isSameDate(fin))
		{
			// Avance ou recule d'un jour
			cal.set(date.getYear(),DateUtils.previousIndex(date.getMonth()),date.getDay());
			cal.add(Calendar.DAY_OF_YEAR,remonte ? -1 : 1); 
			// Ajoute le jour à l'intervalle
			date = new PackedDate(cal);
			ajouter(date,true);
		}
	}
	
	public boolean retirer(PackedDate date)
	{
		return dates.remove(date);
	}
	
	public void viderSelection()
	{
		dates.clear();
	}
	
	public void retirerHorsBornes()
	{
		final Iterator itrVal = dates.iterator(); 
		PackedDate det; 
		while (itrVal.hasNext())
			if ((det = (PackedDate) itrVal.next()) != styles.verifBorneJour(det)) 
				itrVal.remove();
	}
}
