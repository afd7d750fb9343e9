package fr.pcsoft.wdjava.ui.champs.repetition;

/**
 *	Gestion d'une <i>rupture</i> en terme de fourchette
 */
public abstract class RuptureRange {

    private WDRuptureZR start = null;
    private WDRuptureZR end = null;

    private RuptureRange(WDRuptureZR begin, WDRuptureZR end) {
        this.start = begin;
        this.end = end;
    }

    /**
     *	Réinitialise cette {@link WDRuptureZR rupture} pour ne plus être attachée à ses deux bornes.
     *	<p/>A n'utiliser que lors de l'abandon de cet objet par son propriétaire.
     */
    public void reset() {
        start = null;
        end = null;
    }

    /**
     *	Donne la borne de début de la rupture.
     */
    public final WDRuptureZR getStart() {
        return start;
    }

    /**
     *	Donne la borne de fin de la rupture.
     */
    public final WDRuptureZR getEnd() {
        return end;
    }

    /**
     * Indique si l'enregistrement à la position donnée commence un groupe.
     *
     * @param rc	enregistrement à tester
     * @param nPosition	position de l'enregistrement
     * @param bRecurse	permet de consulter aussi les ruptures précédentes
     */
    public abstract boolean isStartOfGroup(RecordContext rc, int nPosition, boolean bRecurse);

    /**
     * Indique si l'enregistrement à la position donnée termine un groupe.
     *
     * @param rc	enregistrement à tester
     * @param nPosition	position de l'enregistrement
     * @param bRecurse	permet de consulter aussi les ruptures précédentes
     */
    public abstract boolean isEndOfGroup(RecordContext rc, int nPosition, boolean bRecurse);

    RuptureRange(WDRuptureZR begin, WDRuptureZR end, RuptureAccessTag tag) {
        this(begin, end);
    }

}
