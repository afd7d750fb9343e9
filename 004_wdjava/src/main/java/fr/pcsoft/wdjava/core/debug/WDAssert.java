package fr.pcsoft.wdjava.core.debug;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.messages.MessageLoader;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

/**
 * Classe statique de gestion des assertions du mode debug
 *
 */
public class WDAssert
{
	private static boolean                  bln_activerassert = false;
	private static fr.pcsoft.wdjava.core.WDCallback wdc_assertcallback = null;

	/**
	 * Indique si les tests d'assertion sont actifs
	 * 
	 * @return <code>true</code> si les tests d'assertion sont actifs
	 *
	 */
	public static final boolean isAssertionActive()
	{
		return bln_activerassert;
	}

	/**
	 * Active ou désactive les tests d'assertion
	 * 
	 * @param p_blnAssertionActive
	 *            booleen
	 * @see #isAssertionActive()
	 *
	 */
	public static final void setAssertionActive(boolean p_blnAssertionActive)
	{
		WDAssert.bln_activerassert = p_blnAssertionActive;
	}

	/**
	 * Permet de définir la procédure à rappeler en cas d'échec d'assertion. 
	 * 
	 * @param p_labCallback
	 *           le callback
	 */
	public static final void setAssertionFailedCallback(fr.pcsoft.wdjava.core.ParcoursCallback p_labCallback)
	{
		if (wdc_assertcallback != null)
		{
			wdc_assertcallback.release();
			wdc_assertcallback = null;
		}

		if (!StringComparator.isEmpty(p_labCallback.toString()))
		{
			wdc_assertcallback = fr.pcsoft.wdjava.core.WDCallback.create(p_labCallback, -1, true);
		}
	}

	/**
	 * Test qu'une condition soit <code>true</code>. <code>p_strMsg</code> permet de décrire ce qui est
	 * testé.<br>
	 * <br>
	 * Cette assertion sera ignorée si les assertions ne sont pas activées avec  {@link #setAssertionActive(boolean)}
	 * 
	 * @param p_blnCondition
	 *            Condition à tester
	 * @param p_strMsg
	 *            Message d'erreur
	 * @param p_chaines
	 *            Paramètres du message
	 *
	 */
	public static final void checkCondition(final boolean p_blnCondition, final String p_strMsg,final String ... p_chaines)
	{
		// Détection si le contexte d'analyse est actif
		if (bln_activerassert)
		{
			// Sortie si la condition testé est remplie
			if (p_blnCondition) ;
			// On signale un message d'erreur si la condition est fausse
			else
			{
				onAssertFailed(MessageLoader.getMessage(messages[0]) + "\n" + p_strMsg,p_chaines);
			}
		}
	}

	/**
	 * Test qu'une objet soit toujours à <code>false</code>. <code>p_strMsg</code> permet de décrire ce qui
	 * est testé.<br>
	 * <br>
	 * Cette assertion sera ignorée si les assertions ne sont pas activées avec  {@link #setAssertionActive(boolean)}
	 * 
	 * @param p_labObjet
	 *            Objet à tester
	 * @param p_strMsg
	 *            Message d'erreur
	 * @param p_chaines
	 *            Paramètres du message
	 *
	 */
	public static final void checkFalse(final WDObjet p_labObjet, final String p_strMsg,final String ... p_chaines)
	{
		// Détection si le contexte d'analyse est actif
		if (bln_activerassert)
		{
			// Non opérationnel si la variable n'est pas à false
			if (p_labObjet.getBoolean())
			{
				onAssertFailed(MessageLoader.getMessage(messages[0]) + "\n" + p_strMsg,p_chaines);
			}
		}
	}

	/**
	 * Test qu'une objet soit toujours à <code>true</code>. <code>p_strMsg</code> permet de décrire ce qui
	 * est testé.<br>
	 * <br>
	 * Cette assertion sera ignorée si les assertions ne sont pas activées avec  {@link #setAssertionActive(boolean)}
	 * 
	 * @param p_labObjet
	 *            Objet à tester
	 * @param p_strMsg
	 *            Message d'erreur
	 * @param p_chaines
	 *            Paramètres du message
	 *
	 */
	public static final void checkTrue(final WDObjet p_labObjet, final String p_strMsg,final String ... p_chaines)
	{
		// Détection si le contexte d'analyse est actif
		if (bln_activerassert)
		{
			// Sortie si la variable est à true
			if (p_labObjet.getBoolean()) ;
			// On signale un message d'erreur si la condition est fausse
			else
			{
				onAssertFailed(MessageLoader.getMessage(messages[2]) + "\n" + p_strMsg,p_chaines);
			}
		}
	}

	/**
	 * Test qu'une objet soit bien à Null. <code>p_strMsg</code> permet de décrire ce qui est testé.<br>
	 * <br>
	 * Cette assertion sera ignorée si les assertions ne sont pas activées avec  {@link #setAssertionActive(boolean)}
	 * 
	 * @param p_labObjet
	 *            L'objet à tester
	 * @param p_strMsg
	 *            Message d'erreur
	 * @param p_chaines
	 *            Paramètres du message
	 *
	 */
	public static final void checkNull(final WDObjet p_labObjet, final String p_strMsg,final String ... p_chaines)
	{
		// Détection si le contexte d'analyse est actif
		if (bln_activerassert)
		{
			if (!p_labObjet.isNull())
			{
				onAssertFailed(MessageLoader.getMessage(messages[4]) + "\n" + p_strMsg,p_chaines);
			}
		}
	}

	/**
	 * Test qu'un objet ne soit pas à Null. <code>p_strMsg</code> permet de décrire ce qui est testé.<br>
	 * <br>
	 * Cette assertion sera ignorée si les assertions ne sont pas activées avec  {@link #setAssertionActive(boolean)}
	 * 
	 * @param p_labObjet
	 *            L'objet à tester
	 * @param p_strMsg
	 *            Message d'erreur
	 * @param p_chaines
	 *            Paramètres du message
	 *
	 */
	public static final void checkNotNull(final WDObjet p_labObjet, final String p_strMsg,final String ... p_chaines)
	{
		// Détection si le contexte d'analyse est actif
		if (bln_activerassert)
		{
			if (p_labObjet.isNull())
			{
				onAssertFailed(MessageLoader.getMessage(messages[5]) + "\n" + p_strMsg,p_chaines);
			}
		}
	}

	/**
	 * Test qu'une objet soit toujours différent d'une certaine valeur. <code>p_strMsg</code> permet de
	 * décrire ce qui est testé.<br>
	 * <br>
	 * Cette assertion sera ignorée si les assertions ne sont pas activées avec  {@link #setAssertionActive(boolean)}
	 * 
	 * @param p_labObjet1
	 *            Objet à tester
	 * @param p_labObjet2
	 *            Valeur de comparaison
	 * @param p_strMsg
	 *            Message d'erreur
	 * @param p_chaines
	 *            Paramètres du message
	 *
	 */
	public static final void checkDifference(final WDObjet p_labObjet1, final WDObjet p_labObjet2, final String p_strMsg,final String ... p_chaines)
	{
		// Détection si le contexte d'analyse est actif
		if (bln_activerassert)
		{
			// Non opérationnel si la variable est différente de la valeur testée
			if (!p_labObjet1.opEgal(p_labObjet2)) ;
			// On signale un message d'erreur si la condition est fausse
			else
			{
				onAssertFailed(MessageLoader.getMessage(messages[3],p_labObjet1.getString()) + "\n" + p_strMsg,p_chaines);
			}
		}
	}

	/**
	 * Test qu'une objet soit toujours à une certaine valeur. <code>p_strMsg</code> permet de décrire ce qui
	 * est testé.<br>
	 * <br>
	 * Cette assertion sera ignorée si les assertions ne sont pas activées avec  {@link #setAssertionActive(boolean)}
	 * 
	 * @param p_labObjet1
	 *            Objet à tester
	 * @param p_labObjet2
	 *            Valeur attendue
	 * @param p_strMsg
	 *            Message d'erreur
	 * @param p_chaines
	 *            Paramètres du message
	 *
	 */
	public static final void checkEgality(final WDObjet p_labObjet1, final WDObjet p_labObjet2, final String p_strMsg,final String ... p_chaines)
	{
		// Détection si le contexte d'analyse est actif
		if (bln_activerassert)
		{
			// Non opérationnel si la variable est égale à la valeur testée
			if (p_labObjet1.opEgal(p_labObjet2)) ;
			// On signale un message d'erreur si la condition est fausse
			else
			{
				onAssertFailed(MessageLoader.getMessage(messages[1],p_labObjet1.getString(),p_labObjet2.getString()) + "\n" + p_strMsg,p_chaines);
			}
		}
	}

	
	/**
	 * Déclenche une assertion en erreur
	 * 
	 * @param p_strMsg
	 *           Le message d'erreur
	 * @param p_chaines
	 *            Paramètres du message
	 *
	 */
	public static final void onAssertFailed(String p_strMsg, String ... p_chaines)
	{
		p_strMsg = StringComparator.formatParams(p_strMsg, p_chaines);

		// Enregistrement du message d'erreur dans les traces
		PlatformInfo.printOut(p_strMsg);

		if (wdc_assertcallback != null)
		{
			wdc_assertcallback.execute(new WDObjet[] { new WDChaine(p_strMsg) });
		}
		else
		{
			fr.pcsoft.wdjava.core.context.WDContexte labContexte = fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte();
			DialogManager.getInstance().showMessage(labContexte.getParentWindow(0, true),p_strMsg, labContexte.getSourceInfo());;
		}
	}

	// Chaines encodées, décodées au chargement de la classe.
	private static final String[] messages = {
			decodeString( prepareChars("") ),
			decodeString( prepareChars("") ),
			decodeString( prepareChars("") ),
			decodeString( prepareChars("") ),
			decodeString( prepareChars("") ),
			decodeString( prepareChars("") )
	};

	private static char[] prepareChars(final String p_strCharacters)
	{
		final char[] labCaracteres = p_strCharacters.toCharArray();
		if ( labCaracteres.length < 2 )
		{
			labCaracteres[0] = (char)( labCaracteres[0] ^ 108 );
		}
		return labCaracteres;
	}

	private static String decodeString(final char[] p_labCaracteres)
	{
		final int nSize = p_labCaracteres.length;
		for(int i=0;i<nSize;i++)
		{
			p_labCaracteres[i] = (char)( p_labCaracteres[i] ^ (i % 5 == 0 ? 25 : i % 5 == 1 ? 78 : i % 5 == 2 ? 78 : i % 5 == 3 ? 31 : 108));
		}
		return new String(p_labCaracteres).intern();
	}
}
