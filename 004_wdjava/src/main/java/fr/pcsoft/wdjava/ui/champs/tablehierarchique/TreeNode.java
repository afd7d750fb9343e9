/*
 * Describes one node of a hierarchical table: its label and tooltip, whether it is expanded, its
 * row values, its child list, and a value read by index.
 */
package fr.pcsoft.wdjava.ui.champs.tablehierarchique;

import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.List;

public abstract interface TreeNode
{	
	public abstract void setLabel(String _libelle);
	public abstract WDChaine getLabel();

	public abstract void setTooltip(String _bulle);
	public abstract WDChaine getTooltip();

	public abstract boolean isExpanded();
	
	public abstract Object[] getValues();

	public abstract List getChildren();

	public abstract Object getValue(int _addressePhysique);

}
