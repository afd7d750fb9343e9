package fr.pcsoft.wdjava.framework.ihm;

/**
 * <pre class="squarebox">
 * Description : Interface comportementale d'un champ conteneur.
 * </pre>
 */
public interface ChampContainerInterface extends ChampNavigable {

    
}
