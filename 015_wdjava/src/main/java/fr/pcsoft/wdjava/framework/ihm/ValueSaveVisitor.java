/*
 * Field visitor that calls sauverValeur on each child element it visits and does nothing for plan
 * visits.
 */
package fr.pcsoft.wdjava.framework.ihm;

	class ValueSaveVisitor implements ChampVisiteur
	{
		final WDConteneurManager manager;
	 
		ValueSaveVisitor(WDConteneurManager wdconteneurmanager)
		{
			manager = wdconteneurmanager;
		}
	 
		public void visitValue(ChildElement childelement)
		{
			childelement.sauverValeur();
		}
	 
		public void visitPlan(EditeurFichier editeurfichier)
		{
		}
	}
