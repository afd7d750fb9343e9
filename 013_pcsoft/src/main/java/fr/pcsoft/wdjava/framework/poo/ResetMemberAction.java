package fr.pcsoft.wdjava.framework.poo;

/***
Action qui traite la remise à zéro de chaque membre
 */
class ResetMemberAction extends WDClasse.Membre
{
	final WDClasse classe;

	ResetMemberAction(WDClasse classe) {
		this.classe=classe;
	}

	protected void action()
	{
		m_refMembre.razVariable();
	}
}
