package fr.pcsoft.wdjava.framework.ihm;

import java.util.Iterator;

public interface  ChampContainer 
{

    /**
     * Retourne le champ dont le nom est passe en parametre a partir du conteneur courant.
     * Si ce champ n'existe pas, null sera retourne.
     * Attention, le conteneur de noms utilise ne contient que les fils directs de l'objet appelant.
     * Ce fonctionnement permet entre autre de gerer correctement le nommage des colonnes dynamiques.<br>
     * en effet, dans ce cas, cette methode retourne une colonne et non pas une valeur de cette colonne.
     *
     * @param nomSousElement Le nom du sous element a recuperer.
     * @return ChildElement Une reference sur le controle dont le nom a ete passe en parametre ou
     * null si ce controle n'a pas ete retrouve.
     */
    ChildElement getFilsDirect(String nomSousElement);

    /**
     * Retourne le champ dont le nom est passe en parametre a partir du conteneur courant.
     * Si ce champ n'existe pas, null sera retourne.
     * Attention, le nom passe en parametre n'doit pas etre un nom compose.
     * Le conteneur de noms utilise contient tous les fils (y compris les champs fils
     * de sous controle conteneur. Si plusieurs controles portent le nom recherche,
     * le premier sera retourne.
     *
     * @param nomSousElement Le nom du sous element a recuperer.
     * @return ChildElement Une reference sur le controle dont le nom a ete passe en parametre ou
     * null si ce controle n'a pas ete retrouve.
     */
    ChildElement getFils(String nomSousElement);

    /**
     * <p>Permet de retourner un iterator sur la liste des controles identifies par nom.</p>
     *
     * <p>Cette liste ne contient que les controles colonnes et les champs nommes.</>
     * @return <code> Iterator</code> Un iterator sur la liste des controles identifies par nom.
     */
    Iterator getLstFils();
}
