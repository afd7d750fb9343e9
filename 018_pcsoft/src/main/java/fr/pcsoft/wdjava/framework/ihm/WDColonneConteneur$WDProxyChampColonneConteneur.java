package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/** 
 * Classe permettant de piloter ChampColonneTable(NView, idxLigne)
 * <p>
 */
public class WDColonneConteneur$WDProxyChampColonneConteneur extends WDProxyChampAvecAttribut
{
	private final WDColonneConteneur	conteneur;
	private static String[]				chainesEncodees	= {
			decrypterChaine(toScrambledChars("")),
			decrypterChaine(toScrambledChars("")) };
			
	public WDColonneConteneur$WDProxyChampColonneConteneur(WDColonneConteneur _conteneur, WDChamp _champ, int _ligne)
	{
		super(_champ, _ligne);
		conteneur = _conteneur;
	}
	
	/**
	 * Permet d'effectuer la lecture de la propriete de l'attribut specifie pour la ligne et le champ propriete de cette 
	 * {@link WDColonneConteneur}
	 * <p>
	 * @param _idProp int l'identifiant de la propriete.
	 * <p>
	 * @return WDObjet la valeur de la propriete pour la ligne.
	 */
	@Override
	protected WDObjet lirePropriete(int _idProp)
	{
		// On recherche l'attribut correspondant à l'indice de propriété
		WDAttribut a = champ.getAttribut(_idProp);
		if (a != null && (a instanceof WDAttributColonneConteneur))
		{
			if (ligne >= 0 && ligne < conteneur.getTable()._getOccurrence())
			{
				final Object val = conteneur.getTable().getTableModele()
						.getValueAt(ligne, conteneur.getIndiceCreation());
				if (val != null)
				{
					if (val instanceof WDColonneConteneur$CelluleColonneConteneur)
					{
						WDObjet o = ((WDColonneConteneur$CelluleColonneConteneur) val).getValeurAttribut(a
								.getIndiceAttribut());
						if (o != null)
						{
							return o;
						}
						if (!WDFlags.triMultiple)
						{
							// pas de valeur en store
							return champ.getValeurPropriete(_idProp);							
						}
					}
					if (val instanceof WDObjet)
					{
						return (WDObjet) val;
					}
					// XXX ici il faudrait que l'affectation soit memorisee...
					return new WDChaine(val.toString());
				}
			}
		}
		return champ.getValeurPropriete(_idProp);
	}

	/**
	 * Permet d'affecter une propriete sur une colonne table pour un widget dans la {@link ColonneTable} courante.
	 * <p>
	 * <ul>
	 * <li>ChampColonneTable permet d'adresser directement le contenu d'un widget au sein d'une {@link ColonneTable}
	 * pour une ligne donnee.</li>
	 * </ul>
	 * <p>
	 * @param _idProp int La propriete a affecter
	 * @param _val {@link WDObjet} l'objet a affecter.
	 */
	@Override
	protected void affecterPropriete(int _idProp, WDObjet _val)
	{
		WDAttribut a = champ.getAttribut(_idProp);
		if (a == null || !(a instanceof WDAttributColonneConteneur))
		{
			a = conteneur.creerAttribut(_idProp, champ);
		}
		if (ligne >= 0 && ligne < conteneur.getTable()._getOccurrence())
		{
			Object val = conteneur.getTable().getTableModele().getValueAt(ligne, conteneur.getIndiceCreation());
			if (val != null)
			{
				if (!(val instanceof WDColonneConteneur$CelluleColonneConteneur))
				{
					// On a une cellule pour laquelle il n'y a pas encore de valeur

					// On lance une cellule conteneur.
					WDObjet valCur = null;
					if (val instanceof WDObjet)
					{
						valCur = (WDObjet) val;
					}
					else
					{
						valCur = new WDChaine(val.toString());
					}
					val = new WDColonneConteneur$CelluleColonneConteneur(conteneur);
					conteneur.getTable().getTableModele()
							.affecterValeur(val, ligne, conteneur.getIndiceCreation(), true);
					WDAttribut aChamp = null;
					if (WDColonneConteneur.getChampPrincipalDe(conteneur) != null)
					{
						aChamp = WDColonneConteneur.getChampPrincipalDe(conteneur).getPremierAttribut();
					}
					else
					{
						if (WDColonneConteneur.getAttributs(conteneur).size() > 0)
						{
							aChamp = (WDAttribut) WDColonneConteneur.getAttributs(conteneur).get(0);
						}
					}
					if (aChamp != null)
					{
						((WDColonneConteneur$CelluleColonneConteneur) val).setValeurAttribut(aChamp.getIndiceAttribut(),
								valCur);
					}
				}
				((WDColonneConteneur$CelluleColonneConteneur) val).setValeurAttribut(a.getIndiceAttribut(), _val);
				conteneur.getTable().repeindreChamp();
				return;
			}
		}
		WDAPIJava
				.reportError(new StringBuilder(WDMSG.getMessageWithArg(
						chainesEncodees[1], getConteneur()._getNom()))
						.append("\n") //$NON-NLS-1$
						.append(WDMSG.getMessageWithFourArgs(
								chainesEncodees[0],
								String.valueOf(ligne), _getNom(), "", //$NON-NLS-1$
								String.valueOf(conteneur.getTable()._getOccurrence()))).toString());
	}

	public WDFlags getConteneur()
	{
		return conteneur;
	}
	
	private static char[] toScrambledChars(String _char_s_)
	{
		final char[] buf = _char_s_.toCharArray();
		if (buf.length < 2)
		{
			buf[0] ^= '^';
		}
		return buf;
	}

	private static String decrypterChaine(char[] t)
	{
		final int length = t.length;
		for (int i = 0; i < length; i++)
		{
			t[i] = (char) (t[i] ^ (i % 5 == 0 ? 34 :
										i % 5 == 1 ? '.' :
													i % 5 == 2 ? 'I' : i % 5 == 3 ? '%' : '^'));
		}
		return new String(t).intern();
	}
}
