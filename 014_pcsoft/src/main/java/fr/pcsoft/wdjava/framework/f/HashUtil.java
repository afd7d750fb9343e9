package fr.pcsoft.wdjava.framework.f;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.support.StringUtils;

import java.math.BigDecimal;

public class HashUtil {
	/**
	 * Algorithme de calcul de hashcode depuis un objet WDObjet
	 * 
	 * @return code de hashage
	 */
	public final static int hashObject(WDObjet obj, int taille, boolean symetrique, int typeAction) {
		int abonnement = HashUtil.hashCounter;
		if (obj == null) {
			return 0;
		}

		int res = 0;
		// sans abonnement chaque cas retourne directement, sinon les cas s'enchaînent
		switch (typeAction) {
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				res = HashUtil.hashString(obj.getString(), taille, symetrique);
				if (abonnement == 0) {
					return res;
				}
			case 8:
				res = HashUtil.hashInt(obj.getInt(), symetrique);
				if (abonnement == 0) {
					return res;
				}
			case 9:
				res = HashUtil.hashLong(obj.getLong(), symetrique);
				if (abonnement == 0) {
					return res;
				}
			case 12:
				res = HashUtil.hashDouble(obj.getDouble(), symetrique);
				if (abonnement == 0) {
					return res;
				}
			case 24:
				res = HashUtil.hashString(obj.getDate(), 0, symetrique);
				if (abonnement == 0) {
					return res;
				}
			case 25:
				res = HashUtil.hashString(obj.getHeure(), 0, symetrique);
				if (abonnement == 0) {
					return res;
				}
			case 26:
				res = HashUtil.hashString(obj.getDate(), 0, symetrique);
				if (abonnement == 0) {
					return res;
				}
			case 27:
				res = HashUtil.hashLong(obj.getDuree(), symetrique);
				if (abonnement == 0) {
					return res;
				}
			case 1:
				res = HashUtil.hashBoolean(obj.getBoolean(), symetrique);
				if (abonnement == 0) {
					return res;
				}
			case 10:
				res = HashUtil.hashDecimal(obj.getMonetaire(), symetrique);
				if (abonnement == 0) {
					return res;
				}
			default:
				res = obj.hashCode();
				if (symetrique) {
					res = HashUtil.mixBits(res);
				}
				break;
		}
		return res;
	}

	/**
	 * Algorithme de calcul de hashcode depuis un entier
	 * 
	 * @return code de hashage
	 */
	public final static int hashInt(int f, boolean symetrique) {
		int h = f;
		if (symetrique) {
			h = HashUtil.mixBits(h);
		}
		return h;
	}

	/**
	 * Algorithme de calcul de hashcode depuis un Long
	 * 
	 * @return code de hashage
	 */
	public final static int hashLong(long f, boolean symetrique) {
		int abonnement = HashUtil.hashCounter;
		int h = (int) (f ^ (f >>> 32));
		if (symetrique) {
			h = HashUtil.mixBits(h);
		}
		int i = h;
		if (WDObjet.abonnement_0 != 0) {
			abonnement++;
			HashUtil.hashCounter = abonnement;
		}
		return i;
	}

	/**
	 * Algorithme de calcul de hashcode depuis un double
	 * 
	 * @return code de hashage
	 */
	public static final int hashDouble(double f, boolean mixBit) {
		int infoHash = HashUtil.hashCounter;
		long lh = Double.doubleToLongBits(f);
		int h = (int) (lh ^ (lh >>> 32));
		if (mixBit) {
			h = HashUtil.mixBits(h);
		}
		if (infoHash != 0) {
			WDObjet.abonnement_0++;
		}
		return h;
	}

	/**
	 * Algorithme de calcul de hashcode depuis un boolean
	 * 
	 * @return code de hashage
	 */
	public final static int hashBoolean(boolean f, boolean symetrique) {
		int h = f ? 1231 : 1237;
		if (symetrique) {
			h = HashUtil.mixBits(h);
		}
		return h;
	}

	/**
	 * Algorithme de calcul de hashcode depuis un BigDecimal
	 * 
	 * @return code de hashage
	 */
	public final static int hashDecimal(BigDecimal f, boolean symetrique) {
		int h = f.hashCode();
		if (symetrique) {
			h = HashUtil.mixBits(h);
		}
		return h;
	}

	/**
	 * Algorithme de calcul de hashcode depuis une chaine
	 * 
	 * @return code de hashage
	 */
	public final static int hashString(String fs, int taille, boolean symetrique) {
		String f = fs;
		if (taille > 0) {
			f = StringUtils.truncate(fs, taille);
		}
		int h = f.hashCode();
		if (symetrique) {
			h = HashUtil.mixBits(h);
		}
		return h;
	}

	/**
	 * Mix a 4-byte set of bits into a well-distributed final hash value
	 * 
	 * @param mask
	 *            value to mix
	 * @return a well-mixed hash value
	 */
	private static final int mixBits(int mask) {
		mask += ~(mask << 9);
		mask ^= (mask >>> 14);
		mask += (mask << 4);
		mask ^= (mask >>> 10);
		return mask;
	}

	public static int hashCounter = 0;
}
