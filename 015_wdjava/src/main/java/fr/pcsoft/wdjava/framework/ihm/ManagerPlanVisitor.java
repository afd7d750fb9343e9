/*
 * Field visitor that ignores value visits; for plan visits it casts the field to BaseControl and
 * calls majPlan with the plan given at construction.
 */
package fr.pcsoft.wdjava.framework.ihm;

	class ManagerPlanVisitor implements ChampVisiteur
	{
		final int plan;
		final WDConteneurManager manager;
	 
		ManagerPlanVisitor( WDConteneurManager wdconteneurmanager , int i )
		{
			manager = wdconteneurmanager;
			plan = i;
		}
	 
		public void visitValue(ChildElement childelement)
		{
		}
	 
		public void visitPlan( EditeurFichier editeurfichier )
		{
			((BaseControl) editeurfichier ).majPlan(plan);
		}
	 
	}
