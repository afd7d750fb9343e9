package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.ChampVisitor;

/** Classe pour mettre à jour le plan des champs parcourus
 */
 class PlanChampListener implements ChampVisitor
{
	final int plan;
	final FenetreWindow owner;

    PlanChampListener(FenetreWindow wdfen, int plan)
    {
        super();
		owner = wdfen;
		this.plan = plan;
    }

	/* (non-Java-doc)
	 * @see fr.pcsoft.wdjava.ui.champs.ChampVisitor#visiterChamp(fr.pcsoft.wdjava.ui.champs.Champ)
	 */
	public void visiterChamp(Champ unChamp)
	{
		((ChampNavigable)unChamp).majPlan(plan);
	}

	/* (non-Java-doc)
	 * @see fr.pcsoft.wdjava.ui.champs.ChampVisitor#visiterObjet(fr.pcsoft.wdjava.ui.ColumnControl)
	 */
	public void visiterObjet(ColumnControl unObjet)
	{
	}

}// PlanChampListener - Fin
