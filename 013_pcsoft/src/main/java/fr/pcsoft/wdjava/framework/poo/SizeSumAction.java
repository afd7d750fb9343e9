package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.encoding.TypeSizes;

/***
Action qui calcule la taille occupé par la classe
 */
class SizeSumAction extends WDClasse.Membre
{
	final int[] totalSize;
	final WDClasse classe;

	SizeSumAction(WDClasse classe, int[] _taille) {
		this.classe=classe;
		totalSize = _taille;
	}

	protected void action()
	{
		if (m_refMembre != null)
			totalSize[0] += TypeSizes.getSize(m_refMembre.getTypeVar());
	}
}
