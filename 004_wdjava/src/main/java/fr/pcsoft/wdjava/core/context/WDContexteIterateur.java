package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Itérateur sur les positions successives de parties d'une chaine de caractères.
 * <p>
 * Les positions sont stockées dans un context local à la tache et peuvent être récupérées ensuite
 * sans être recalculées.
 * </p>
 */
public final class WDContexteIterateur
{
    private int	hash;
    private int	nbChars;

    private long []positions;

    boolean forward = true;
    private int   index = 0;

    /**
     * Cree un itérateur sur une chaine préalablement manipulée.
     * 
     * @param pObjet
     *            L'objet qui contient la chaine.
     * @param pPositions
     *            Le tableau de positions
     * @param pForward
     *            <code>true</code> si les positions sont parcourues dans l'ordre croissant et <code>false</code> si les
     *            positions sont parcourues dans l'ordre décroissant.
     */
    public WDContexteIterateur( WDObjet pObjet, long [] pPositions, boolean pForward )
    {
        this.hash = pObjet.hashCode();
        this.nbChars = pObjet.getNbCaractere();
        this.forward = pForward;
        this.positions = pPositions;
        // Ajuste l'index
        if(!forward)
            index = positions.length-1;
    }

    public final boolean matches( WDObjet pString, boolean pForward )
    {
        return (nbChars == pString.getNbCaractere() && hash == pString.hashCode() && forward==pForward);
    }
    
    /**
     * Libère les positions de l'itérateur
     */
    public void release()
    {
        positions = null;
    }

    public final boolean isEnd()
    {
        return (forward ? index > positions.length-1 : index < 0);
    }
    
    public final WDObjet current( WDObjet pParent )
    {
        return getPartAt(pParent,index);
    }

    public final WDObjet next( WDObjet pParent )
    {
	        return getPartAt(pParent,++index);
    }

    public final WDObjet previous( WDObjet pParent )
    {
        return getPartAt(pParent,--index);
    }
    
    
    public final WDObjet getPartAt( WDObjet pParent, int pIndex )
    {
        final int size = positions.length;
        if(pIndex<0 || pIndex>=size)
            return null;
        return pParent.extrairePartieChaine(CalendarFactory.decodePosition((int)positions[pIndex]),(int)(positions[pIndex]>>32));
    }
}
