package fr.pcsoft.wdjava.framework.ihm;

/**
 * Interface pour les contrôles supportant le calcul de position
 *
 */
public interface PositionInfoProvider extends InterfaceChamp {

	/**
	 * Détermine le calcul à effectuer en fonction de la posiiton en pixel souhaitée
	 * @param _x la position abscisse
	 * @param _y la position en ordonnée
	 * @param _completCalcul permet de demander si l'on souhaite un calcul approfondi ou non
	 */
	public int getInfoXY(int _x,int _y,boolean _completCalcul);
}
