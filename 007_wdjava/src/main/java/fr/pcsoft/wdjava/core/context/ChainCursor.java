package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/// <summary>
/// Curseur propre a un objet chaine
/// </summary>
public final class ChainCursor {
    /// <summary>
    /// La liste des débuts/fins
    /// </summary>
    private long[] positions;
    boolean ascending = true;
    private int length;
    private int index = 0;
    
	private int hash;

    /// <summary>
    /// 
    /// </summary>
    /// <param name="objet"></param>
    /// <param name="positions"></param>
    /// <param name="ascending"></param>
    public ChainCursor(WDObjet objet, long[] positions, boolean ascending) {
        this.hash = objet.hashCode();
    	length = objet.getNbCaractere();
        this.ascending = ascending;
        this.positions = positions;
        if (!this.ascending) {
            this.index = positions.length - 1;
        }
    }

    public final boolean matches(WDObjet objet, boolean ascending) {
        return length == objet.getNbCaractere() && hash == objet.hashCode() && this.ascending == ascending;
    }

    public void clear()
    {
        // On libère les zones mémoire
        positions = null;
    }

    public final boolean isExhausted()
    {
        boolean result = false;

        if (ascending)
        {
            result = index > positions.length - 1;
        }
        else
        {
            result = index < 0;
        }

        return result;
    }

    public final WDChaine current(WDObjet target) {
        return extractAt(target, this.index);
    }

    public final WDChaine next(WDObjet target) {
        return extractAt(target, ++index);
    }

    public final WDChaine previous(WDObjet target) {
        return extractAt(target, --index);
    }

    public final WDChaine extractAt(WDObjet s, int index) {
        WDChaine extract = null;
        int nb = positions.length;
        if (index >= 0 && index < nb) {
            // Début sur les 32 bits de poids faible, fin sur les 32 bits de poids fort
            extract = s.extrairePartieChaine(BooleanConverter.toPosition((int) positions[this.index]), (int) (positions[this.index] >> 32));
        }
        return extract;
    }
}
