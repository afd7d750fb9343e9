package fr.pcsoft.wdjava.ui.champs.tablehierarchique;

import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.List;

public interface TreeNode
{
	/**
	 * Attribue une valeur textuelle au noeud en cours. <br>
	 */
	public void setText(String p_texte);

	/**
	 * Retourne la valeur textuelle du noeud.
	 */
	public WDChaine getText();

	/**
	 * Attribue une valeur de bulle d'aide au noeud en cours.
	 */
	public void setTooltip(String p_texte);

	/**
	 * Retourne la bulle attachée au noeud.
	 */
	public WDChaine getTooltip();

	public boolean isLeaf();

	/**
	 * Retourne les cellules du noeud.
	 */
	public Object[] getCells();

	/**
	 * Retourne la liste des fils du noeud.
	 */
	public List getChildren();

	/**
	 * Retourne la valeur d'une cellule.
	 */
	public Object getCell(int index);
}
