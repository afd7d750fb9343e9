package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.oop.IWDInstanceHost;
import fr.pcsoft.wdjava.core.oop.WDAbstractInstance;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDAbstractTableau;

public abstract class WDSelecteurSyntaxe {

	/**
	 * Chaînes de mise au point
	 */
	private final static String __debug__[] = {
					decode(toChars("")),//$NON-NLS-1$
					decode(toChars(""))//$NON-NLS-1$
	};
	private final static int SYN_EXACTE = 1;
	private final static int SYN_MOINS_PRECISE = 2;
	private final static int SYN_NON_CONFORME = 3;
	private static ThreadLocal<Parametre> threadParametre = null;

	public abstract String getNom();

  public abstract void getParametre( int _noSyntaxe, int _noParametre, Parametre _infoParam );

	public abstract int getNbSyntaxe();

	public abstract int getNbParametreMin( int _noSyntaxe );

	public abstract int getNbParametreMax( int _noSyntaxe );

	public final int select( WDObjet... _param ) {
		int nNbSyntaxe = getNbSyntaxe(), nPosMeilleureCorrespondance = -1;
		int nNbMeilleureInexacte = 0, nTypeSpecialMeilleurCorrespondance = 0;
		// on parcourt les syntaxes
		Parametre infoParam = getCachedParametre();

		boucleSyntaxe:
		for (int nCptSyntaxe = 0; nCptSyntaxe < nNbSyntaxe; nCptSyntaxe++) {
			int nTypeInfoParam;
			int nNbInexacte = 0;
			int nTypeSpecial = 0;

			final int nNbParamMin = getNbParametreMin( nCptSyntaxe );
			final int nNbParamMax = getNbParametreMax( nCptSyntaxe );
			if (_param.length < nNbParamMin || _param.length > nNbParamMax) {
				// on ne continue pas si le nombre de paramètres n'est pas bon
				continue;
			}

			for (int nCptParam = 0; nCptParam < _param.length; nCptParam++) {
				getParametre(nCptSyntaxe, nCptParam, infoParam);
				nTypeInfoParam = infoParam.m_nTypeWL;

				// On gère les type Spéciaux WL
				if (nTypeInfoParam == 50) {
					nTypeSpecial++;
				} else {
					switch (matchParametre(_param[nCptParam], infoParam)) {
					case SYN_EXACTE:
						break;
					case SYN_MOINS_PRECISE:
						nNbInexacte++;
						break;
					case SYN_NON_CONFORME:
						// ce n'est pas la bonne syntaxe
						// on passe à la suivante
						continue boucleSyntaxe;
					default:
						DebugAssert.fail2(__debug__[1]);
						continue boucleSyntaxe;
					}
				}
			}

			// on a trouvé une meilleure syntaxe
			if (nPosMeilleureCorrespondance < 0 || nNbInexacte < nNbMeilleureInexacte
							|| (nNbInexacte == nNbMeilleureInexacte && nTypeSpecial < nTypeSpecialMeilleurCorrespondance)) {
				nPosMeilleureCorrespondance = nCptSyntaxe;
				nNbMeilleureInexacte = nNbInexacte;
				nTypeSpecialMeilleurCorrespondance = nTypeSpecial;
			}
		}
		if (nPosMeilleureCorrespondance < 0) {
			// on a pas trouvé la bonne fonction/procédure surchargée
			WDErreurManager.raiseError(MessageBuilder.format(__debug__[0], getNom()));
		}
		return nPosMeilleureCorrespondance;
	}

	private int matchParametre( WDObjet _wlParam, Parametre _infoParam ) {
		final int nTypeWlParam = _wlParam.getTypeVar();
		switch (nTypeWlParam) {
		case 34:
		case 62:
			if (_infoParam.m_nTypeWL == nTypeWlParam) {
				if (_wlParam instanceof WDAbstractTableau) {
					if (_infoParam.m_nTypeElementTableau != 0) {
						// on gère aussi les types de tableaux spécifiques
						WDAbstractTableau array = (WDAbstractTableau)_wlParam;
						if (_infoParam.m_nTypeElementTableau == array.getTypeElement() && _infoParam.m_class == array.getClasseElement()) {
							return SYN_EXACTE;
						}
					}
				} else if( _wlParam.checkType(WDSerie.class) != null ){
					return SYN_EXACTE;
				}
			}
			break;
		case 36:
		case 37:
		case 111:
			if (_infoParam.m_nTypeWL == nTypeWlParam) {// Pour gérer les paramètres null
				if (_wlParam.isValeurNull()) {
					return SYN_EXACTE;
				}
				Class< ? extends Object> classInterne = null;
				if (_wlParam.isAllloue() == false) {
					if (_wlParam instanceof WDAbstractInstance) {
						classInterne = ( (WDAbstractInstance)_wlParam ).getClasseInstance();
					}
				}
				if (classInterne == null) {
					IWDInstanceHost hote = _wlParam.checkType(IWDInstanceHost.class);
					if (hote != null) {
						classInterne = hote.getClass();
					}
				}
				if (classInterne != null) {
					if (_infoParam.m_class.isAssignableFrom(classInterne)) {// permet la correspondance avec
												// une classe parente
						return SYN_EXACTE;
					}
				}
			}
			break;
		default:
			// On teste simplement le typage WinDev. S'il y a une concordance, c'est OK.
			if (_infoParam.m_nTypeWL == nTypeWlParam) {
				return SYN_EXACTE;
			} else if (_infoParam.m_bLocal) {
				return SYN_MOINS_PRECISE;
			}
			break;
		}
		return SYN_NON_CONFORME;
	}

	/**
	 * R&eacute;cup&egrave;re une instance de l'objet {@link Parametre} associ&eacute; au thread courant.
	 *
	 * @return une instance de l'objet {@link Parametre} associ&eacute; au thread courant.
	 */
	private static Parametre getCachedParametre() {
		if (threadParametre == null) {
			threadParametre = new ParametreThreadLocal();
		}
		return threadParametre.get();
	}

	// Déchiffrement des chaînes constantes
	private static char[] toChars( String s ) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) {
			cs[0] ^= 1;
		}
		return cs;
	}

	private static String decode( char[] cs ) {
		for (int i = 0; i < cs.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 56;
				break;
			case 1:
				key = 69;
				break;
			case 2:
				key = 111;
				break;
			case 3:
				key = 35;
				break;
			default:
				key = 1;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}

	public static final class Parametre {
		public Parametre() {
		}

		public int m_nTypeWL = 0;
		public boolean m_bLocal = false;
		public int m_nTypeElementTableau = 0;
		public Class< ? extends WDObjet> m_class = null;
	}
}
