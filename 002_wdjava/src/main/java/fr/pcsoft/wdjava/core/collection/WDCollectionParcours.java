package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.base.WDParcoursBase;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

/**
 * Classe de parcours pour les collections d'objets.
 */
class WDCollectionParcours extends WDParcoursBase
{
	/**
	 * Collection sur laquelle le parcours est défini.
	 */
	final WDAbstractCollection owner;

	/**
	 * Constructeur de base. Les paramètres min, max, pas et sens correspondent à ceux de la méthode {@link WDValueArray#createParcours(WDObjet, WDObjet, WDObjet, WDObjet, boolean, boolean)}.
	 * 
	 * @param p_collection Collection sur laquelle le parcours est défini.
	 */
	WDCollectionParcours(	WDAbstractCollection p_collection,
											WDValueArray p_objet,
											WDObjet p_itemMin,
											WDObjet p_itemMax,
											WDObjet p_itemStep,
											boolean p_bForward,
											boolean p_bReverse)
	{
		// on réalise le parcours de base
		super(p_objet, p_itemMin, p_itemMax, p_itemStep, p_bForward, p_bReverse);
		owner = p_collection;
	}

	/**
	 * Contrôle à effectuer par le parcours pour vérifier si on peut réaliser le parcours.
	 * <ul>
	 * <li>Vérification que le type de l'élément du parcours soit bien celui de la collection.</li>
	 * </ul>
	 */
	@Override
	protected void checkParcours()
	{
		super.checkParcours();
		if (element.getTypeVarExt() != owner.getType())
			WDErreurManager.raiseError(MessageBundle.getMessageParams(sm_msgParcours, element.getNomType(), WDUtils.typeName(owner.getType())));
	}
	
	private static final String sm_msgParcours =
	decodeString(decodeChars(
	""));

	// Décodage des chaînes de la classe
	private static char[] decodeChars(String p_str)
	{
		char[] tabChars = p_str.toCharArray();
		if (tabChars.length < 2)
			tabChars[0] ^= 0x79;
		return tabChars;
	}

	private static String decodeString(char[] p_tabChars)
	{
		for (int i = 0; i < p_tabChars.length; i++)
		{
			int iKey;
			switch (i % 5)
			{
				case 0:
					iKey = 79;
					break;
				case 1:
					iKey = 17;
					break;
				case 2:
					iKey = 6;
					break;
				case 3:
					iKey = 86;
					break;
				default:
					iKey = 121;
					break;
			}
			p_tabChars[i] = (char) (p_tabChars[i] ^ iKey);
		}
		return new String(p_tabChars).intern();
	}
}
