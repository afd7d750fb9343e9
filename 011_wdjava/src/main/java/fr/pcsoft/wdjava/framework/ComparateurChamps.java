package fr.pcsoft.wdjava.framework;

import java.lang.reflect.Field;
import java.util.Comparator;

/*
   Permet de comparer des enregistrements contenant des champs de type WDObjet selon une liste  
   prédéfinie d'un ou plusieurs champs et un sens d'ordre (croissant ou décroissant).
*/
class ComparateurChamps implements Comparator
{
	private Field        []tabFields;
	private boolean      []tabAsc;
	private Field        fieldCour;
	private int          indCour;
	private boolean      ascCour;

	// _tabFields.length doit être égal à _tabAsc.length
	public ComparateurChamps(Field[] _tabFields, boolean[] _tabAsc)
	{
		tabFields = _tabFields;
		tabAsc    = _tabAsc;
		
		fieldCour = tabFields[0];
		ascCour   = tabAsc[0];
	}

	public int compare(Object _o1, Object _o2)
	{
		// On effectue de proche en proche une comparaison des objets WLangage représentant les champs.
		// Dès qu'on obtient une comparaison différente de l'égalité, on a terminé.
		WDObjet wdo1, wdo2;
		try
		{
			wdo1 = (WDObjet)fieldCour.get(_o1); 
			wdo2 = (WDObjet)fieldCour.get(_o2);
		}catch(IllegalAccessException e)
		{ return 0; }
		
		if(wdo1.opEgal(wdo2))
		{
			// On compare le champ suivant
			if(indCour < tabFields.length-1)
			{
				fieldCour = tabFields[++indCour];
				while(fieldCour==null && indCour<tabFields.length-1)
					fieldCour = tabFields[++indCour];
				ascCour = tabAsc[indCour];
				return compare(_o1, _o2);
			}
			
			return 0;
		}else if(wdo1.opSup(wdo2))
			return ascCour?1:-1;
		
		return ascCour?-1:1;
	}
	
}
