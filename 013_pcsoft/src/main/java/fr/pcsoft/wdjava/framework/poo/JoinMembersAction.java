package fr.pcsoft.wdjava.framework.poo;

/***
Action qui prend la liste des membres et la compacte dans une seule chaine qui les séparent avec un séparateur
 */
class JoinMembersAction extends WDClasse.Membre
{
	final int[] index;
	final StringBuffer buffer;
	final String separator;
	final WDClasse classe;

	JoinMembersAction(WDClasse classe, int[] _compteur, StringBuffer _sb, String _strSeparateur) {
		this.classe=classe;
		index = _compteur;
		buffer = _sb;
		separator = _strSeparateur;
	}

	protected void action()
	{
		if (m_refMembre != null)
		{
			if (index[0] > 0)
				buffer.append(separator);
			buffer.append(m_refMembre);
			index[0]++;
		}
	}
}
