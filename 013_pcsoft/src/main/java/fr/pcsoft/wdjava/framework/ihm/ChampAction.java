package fr.pcsoft.wdjava.framework.ihm;

/**
 * Interface des composants auxquels on associe un champ.
 */
public interface ChampAction extends ImageSource {
 /**
  * Permet de spécifier le champ associé à cet objet.
  */
 public void accepterChamp(Champ champ);
};
