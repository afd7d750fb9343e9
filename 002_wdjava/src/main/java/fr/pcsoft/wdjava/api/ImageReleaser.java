package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.champs.ChampNode;
import fr.pcsoft.wdjava.ui.champs.ChampVisitor;
import fr.pcsoft.wdjava.ui.champs.image.ChampImageApi;

/**
 * Visiteur libérant la mémoire des images des champs image parcourus.
 */
final  class ImageReleaser implements ChampVisitor {

	/**
	 * Libère l'image en mémoire si le champ parcouru est un champ image.
	 * @param champ Référence au champ à parcourir.
	 */
	public void visitChamp(ChampNode champ) {
		ChampImageApi image = ((WDObjet) champ).checkType( ChampImageApi.class );
		if (image != null) {
		  image.libererImageMemoire();
		}
	}

	/**
	 * Aucun traitement pour les colonnes.
	 * @param _obFils Référence à la colonne à parcourir.
	 */
	public void visitColumn(ColumnControl _obFils) {
	}

}
