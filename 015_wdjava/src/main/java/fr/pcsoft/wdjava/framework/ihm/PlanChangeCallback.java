package fr.pcsoft.wdjava.framework.ihm;

/**
 * <p>Visiteur utilisé pour réaliser le changement de plan des champs.
 */
class PlanChangeCallback implements ChampVisiteur
{
	final ConteneurPlans parent;
	final int plan;
		
	PlanChangeCallback(ConteneurPlans p_parent,int p_plan)
	{
		parent=p_parent;
		plan=p_plan;
	}
	
	public void handleEvent(final ChildElement p_element)
	{
	}

	@Override
	public void handleEditeur(final EditeurFichier p_editeur)
	{
		((BaseControl)p_editeur).majPlan(plan);
	}
}
