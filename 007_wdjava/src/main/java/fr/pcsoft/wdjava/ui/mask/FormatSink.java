package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

public interface FormatSink {
	/**
	 * Dernière méthode appelé 
	 */
	void terminer();
	
	/**
	 * Retourne la nouvelle valeur du champ (Si le champ a été précédement rempli a partir d'une base)
	 * @param _champ Le champ Windev associé
	 * @param _chaineAconserver La partie de chaine que l'on souhaite concaténer au début de la chaine en cours de modification
	 * @param _caractereSaisi Le code Ascii de la touche actuellement appuyée
	 * @param debutSelect Le début de la zone sélectionné du champ
	 * @return La nouvelle chaine.  
	 */
	String getNouvelleValeur(ChampSaisie _champ,String _chaineAconserver, final int _caractereSaisi , final int debutSelect,final FormatSink _suivant);
		
	/**
	 * Retourne la nouvelle valeur du champ (Si le champ a été remplis par l'utilisateur)
	 * @param _champ Le champ Windev associé
	 * @param _chaineAconserver La partie de chaine que l'on souhaite concaténer au début de la chaine en cours de modification
	 * @param _caractereSaisi Le code Ascii de la touche actuellement appuyée
	 * @param debutSelect Le début de la zone sélectionné du champ
	 * @return La nouvelle chaine
	 */
	String getNouvelleValeurSaisie(ChampSaisie _champ,String _chaineAconserver, final int _caractereSaisi , final int debutSelect,boolean _estValideDansMasque, boolean _rien,final FormatSink _suivant);

	/**
	 * Si vrai, la chaine affichée dans le composant n'est pas directement acceptée en résultat par le champ
	 */
	boolean isResultatIndirect();
	
	/**
	 * Applique la chaine au composant, à partir d'une String et non d'un char
	 * @param _chaine
	 */
	void appliquerChaine(String _chaine);
	
	/**
	 * Retourne le debutTraite du dernier traitement appliqué
	 */
	int getDebutTraite();
	/**
	 * Retourne le finTraite du dernier traitement appliqué
	 */
	int getFinTraite();
	

}
