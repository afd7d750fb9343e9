package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAttributZR extends WDElement {

	private WDZoneRepetee zoneRepetee = null;
	private int indiceAttribut = 0;
	private int idPropriete = 0;// code de la propriété

	private WDField champAssocie = null;

	/**
	 * Le nom du type, chiffré
	 */
	private static String nomType = dechiffrerChaine(chaineVersCaracteres(""));

	@Override
	public void setValeur(WDObjet donnee) {
		// Ne fait rien
	}

	@Override
	public WDObjet getValeur() {
		return null;
	}

	/**
	 * Permet d'associer l'indice de l'attribut
	 * 
	 * @param indiceAttribut
	 *            l'indice de l'attribut
	 */
	public void setIndiceAttribut(int indiceAttribut) {
		this.indiceAttribut = indiceAttribut;
	}

	/**
	 * Renvoie l'indiceAttribut de l'attributZR
	 * 
	 * @return l'indice de l'attribut
	 */
	public final int getIndiceAttribut() {
		return indiceAttribut;
	}

	/**
	 * Permet d'associer le champ auquel l'attributZR est attaché
	 * 
	 * @param champAssocie
	 *            le champ associé
	 */
	public void setChampAssocie(WDField champAssocie) {
		this.champAssocie = champAssocie;
	}

	/**
	 * Renvoie le champ auquel l'attributZR est attaché
	 * 
	 * @return le champ auquel l'attributZR est attaché
	 */
	public final WDField getChampAssocie() {
		return champAssocie;
	}

	/**
	 * Permet d'associer le code de la propriété concernée par l'attributZR
	 * 
	 * @param idPropriete
	 *            le code de la propriété concernée par l'attributZR
	 */
	public void setIdPropriete(int idPropriete) {
		this.idPropriete = idPropriete;
	}

	/**
	 * Renvoie le code de la propriété concernée par l'attributZR
	 * 
	 * @return le code de la propriété concernée par l'attributZR
	 */
	public final int getIdPropriete() {
		return idPropriete;
	}

	/**
	 * Permet d'associer la zone répétée
	 * 
	 * @param zoneRepetee
	 *            la zone répétée à associer
	 */
	public void setZoneRepetee(WDZoneRepetee zoneRepetee) {
		this.zoneRepetee = zoneRepetee;
	}

	/**
	 * Renvoie la zone répétée associée à l'attributZR
	 * 
	 * @return la zone répétée associée à l'attributZR
	 */
	public final WDZoneRepetee getZoneRepetee() {
		return zoneRepetee;
	}

	@Override
	public String getNomType() {
		return WDMSG.getFormattedMessageC(nomType);
	}

	@Override
	public boolean isAttributZR() {
		return true;
	}

	// 
	// Outils
	// 

	/**
	 * Convertit la chaîne en tableau de caractères ; une chaîne d'un seul
	 * caractère est d'abord masquée par 46.
	 */
	private static char[] chaineVersCaracteres(String chaine) {
		char[] retour = chaine.toCharArray();
		if (retour.length < 2)
			retour[0] ^= 46;
		return retour;
	}

	/**
	 * Déchiffre les caractères par un XOR avec une clé cyclique de 5 valeurs.
	 */
	private static String dechiffrerChaine(char[] valeurCrypte) {
		int taille = valeurCrypte.length;
		char[] valeur = valeurCrypte;
		for (int index = 0; index < taille; index++) {
			switch (index % 5) {
				case 0: // cle = 56
				{
					valeur[index] ^= 56;
				}
					break;
				case 1: // cle = 18
				{
					valeur[index] ^= 18;
				}
					break;
				case 2: // cle = 93
				{
					valeur[index] ^= 93;
				}
					break;
				case 3: // cle = 66
				{
					valeur[index] ^= 66;
				}
					break;
				default: // cle = 46
				{
					valeur[index] ^= 46;
				}

			}
		}
		return new String(valeur).intern();
	}// Fin : dechiffrer
}
