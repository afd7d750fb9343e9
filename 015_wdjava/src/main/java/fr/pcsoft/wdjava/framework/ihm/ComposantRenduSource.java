package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.laf.model.BorderAttributes;

/**
 * Attributs de bordure dont le parent est fourni par la fenêtre.
 */
class ComposantRenduSource extends BorderAttributes 
{
	final ContenuFenetreSource contenuFenetre;
	ComposantRenduSource(ContenuFenetreSource contenuFenetreSource)
	{
		contenuFenetre=contenuFenetreSource;
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.laf.model.BorderAttributes#getParent()
	 */
	@Override
	public Attributes getParent() 
	{
		return contenuFenetre.fenetre.styleFenetre.getAttributes(contenuFenetre.fenetre.etatStyle,false);
	}
}
