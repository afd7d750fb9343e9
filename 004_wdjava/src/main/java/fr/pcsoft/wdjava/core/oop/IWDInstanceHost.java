package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Interface à implanter pour les classes permettant de disposer d'une sous
 * classe de WDInstance suivant le principe d'encapsuler directement une
 * instance de haut niveau dans la classe WL.
 *
 */
public interface IWDInstanceHost {
    /**
     * Retourne le type de la classe WL liée à l'objet de haut niveau.
     *
     * @return L'identifiant de type de l'objet.
     */
    int getTypeVar();

    /**
     * Retourne le nom de la classe WL liée à l'objet de haut niveau.
     *
     * @return Le nom de la classe WL.
     */
    String getNomType();

    /**
     * Retourne l'instance de WDInstance encapsulant l'instance de haut niveau
     * courante.
     *
     * @return L'instance de WDInstance (ou la classe dérivée de WDInstance) qui
     * encapsule cet objet courant.
     */
    WDAbstractInstance getInstanceWrapper();

    /**
     * Permet de renseigner l'instance de WDInstance (ou de la classe dérivée de
     * WDInstance) qui encapsule l'instance à créer.
     *
     * @param instance
     *            L'instance de WDInstance qui encapsulera cette instance de haut
     *            niveau.
     */
    void setInstanceWrapper(WDAbstractInstance instance);

    /**
     * Permet de retrouver un membre ou une propriété à partir de son nom.
     *
     * @param nom
     *            Nom du membre
     * @param chercherHeritage
     *            Option de recherche.
     * @return L'objet WDObjet associé au membre recherché.
     */
    WDObjet findMemberOrPropertyByName(String nom, boolean chercherHeritage);

}
