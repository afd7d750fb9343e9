/*
 * Field visitor holding a ParentWindow and a plan number; value visits do nothing, plan visits
 * cast the field to BaseControl and call majPlan with that plan.
 */
package fr.pcsoft.wdjava.framework.ihm;

	class PlanSetterVisitor implements ChampVisiteur
	{
		final int plan;
		final ParentWindow window;
	 
		PlanSetterVisitor(ParentWindow parentwindow , int i )
		{
			window = parentwindow;
			plan = i;
		}
	 
		public void visitValue( ChildElement childelement )
		{
		}
	 
		public void visitPlan( EditeurFichier editeurfichier )
		{
			((BaseControl) editeurfichier ).majPlan(plan);
		}
	 
	}
