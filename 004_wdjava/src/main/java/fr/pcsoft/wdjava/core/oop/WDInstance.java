package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;

import java.lang.reflect.Constructor;

/**
 * La classe WDInstance est une classe de base permettant la gestion des
 * instances au niveau WL.
 *
 */
public class WDInstance extends WDAbstractInstance {

	private static final String	logTag	= decodeString( decodeChars( "" ) );

	/**
	 * Référence sur l'objet conteneur en cas de haut niveau
	 */
	protected IWDInstanceHost	reference;

	/**
	 * Constructeur permettant de créer une instance de WDInstance liée à une
	 * instance de haut niveau. Ce constructeur permet de créer un wrapper sur
	 * une instance de haut niveau.
	 *
	 * @param ref
	 *            Instance java de haut niveau pour laquelle nous allons créer
	 *            une instance WL.
	 */
	public WDInstance(IWDInstanceHost ref) {
		this(ref, ref.getClass());
	}

	/**
	 * Constructeur permettant de créer une instance WL suivant un identifiant
	 * de type.
	 *
	 * @param cl
	 *            Type java de la classe que l'on doit créer.
	 */
	public WDInstance(Class<?> cl) {
		super(null, cl);
	}

	/**
	 * Constructeur générique permettant de créer une instance WL à partir d'un
	 * objet de haut niveau lui aussi.
	 *
	 * @param ref
	 *            Instance java de haut niveau pour laquelle nous allons créer
	 *            une instance WL.
	 * @param cl
	 *            Type java de la classe que l'on doit créer.
	 */
	protected WDInstance(IWDInstanceHost ref, Class<?> cl) {
		super(ref, cl);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.oop.WDAbstractInstance#creerInstanceNonAllouee() */
	@Override
	public WDAbstractInstance creerInstanceNonAllouee() {
		return new WDInstance(null, instanceClass);
	}

	@Override
	public void setReference(IWDInstanceHost ref) {
		reference = ref;
		if (reference!=null) {
			reference.setInstanceWrapper( this );
		}
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.oop.WDAbstractInstance#getReference() */
	@Override
	protected IWDInstanceHost getReference() {
		return reference;
	}

	/**
	 * Réinitialisation de la variable : pour une classe WL, une nouvelle
	 * instance de haut niveau est allouée.
	 */
	@Override
	public void razVariable() {
		if (instanceClass!=null && WDPooObject.class.isAssignableFrom( instanceClass )) {
			// Allocation de l'instance de haut niveau.
			reference = null;
			try {
				Constructor<?> constructeur = PooUtils.findConstructor( instanceClass );
				if (constructeur!=null) {
					reference = (IWDInstanceHost) constructeur.newInstance();
				}
			} catch (WDException e) {
				WDErreurManager.handleException( e );
			} catch (Exception e) {
				DebugAssert.logError( logTag, e );
			}
		} else {
			super.razVariable();
		}
	}

	/**
	 * Algo de décodage de Strings.
	 *
	 * @param message
	 *            Tableau de caractere en entrée.
	 *
	 * @return Le tableau de caractere modifié.
	 */
	private static char[] decodeChars(String message) {
		final char[] s = message.toCharArray();
		if (s.length<2) {
			s[0] ^= 14;
		}
		return s;
	}

	/**
	 * Algo de décodage de Strings.
	 *
	 * @param s
	 *            Tableau de caractere à décoder.
	 *
	 * @return String décodée.
	 */
	private static String decodeString(char[] s) {
		int i = 0;
		final int nbChar = s.length;
		while (i<nbChar) {
			s[i] = (char) (s[i] ^ (i%5==0
					? 13
					: i%5==1
							? 17
							: i%5==2 ? 3 : i%5==3 ? 12 : 14));
			i++;
		}
		return new String( s ).intern();
	}
}
