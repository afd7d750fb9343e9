/*
 * Builds a 1-based list of weak references to the fields listed by a window, group, container or
 * tab pane, then sorts it by tab order (mode 1), by altitude (mode 2) or leaves child order (other
 * modes). A single instance is held statically: obtenir reuses it for the same component and mode,
 * otherwise empties the old one with liberer before building anew, so holders of a replaced
 * instance see an empty list. Because entries are weak, getChamp can return null for a field
 * already collected.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ObjetContainer;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class NavigationOrder
{
	private static NavigationOrder	instanceCourante	= null;

	private ElementIhm				composant			= null;
	private int						mode				= 0;
	private ArrayList				elements			= null;

	private NavigationOrder(ElementIhm composantInfo, int modeConsultationInfo)
	{
		Iterator iterateur = null;
		mode = modeConsultationInfo;
		elements = new ArrayList();
		if (composantInfo.isFenetre())
		{
			iterateur = ((WDFenetre) composantInfo).getLstFils();
		}
		else
			if (composantInfo.isGroupe())
			{
				iterateur = ((WDGroupe) composantInfo).getLstChamps().iterator();
			}
			else
				if (composantInfo instanceof ObjetContainer)
				{
					iterateur = ((ObjetContainer) composantInfo).getLstFils();
				}
				else
					if (composantInfo.isVoletOnglet())
					{
						// A tab pane walks its tab's children and keeps only fields the pane
						// claims; it consumes the iterator here, which is why the generic loop
						// below skips tab panes.
						WDVoletOnglet voletOngletInfo = (WDVoletOnglet) composantInfo;
						iterateur = voletOngletInfo.getOnglet().getLstFils();
						while (iterateur.hasNext())
						{
							ElementIhm elemCourantInfo = (ElementIhm) iterateur.next();
							if ((elemCourantInfo.isChamp()) && voletOngletInfo.isChampDuVolet((ChampConteneur) elemCourantInfo))
							{
								elements.add(new WeakReference(elemCourantInfo));
							}
							if (ColorUtils.modeInverse != 0)
							{
								break;
							}
						}
					}
					else
					{
						// Any other component kind reports an error naming the component.
						ErrorHandler.raise(WDMSG.formatMessage1(texteErreur,
								composantInfo.getNom().getString()));
					}
		this.composant = composantInfo;
		if (!composantInfo.isVoletOnglet())
		{
			while (iterateur.hasNext())
			{
				ElementIhm elemCourantInfo = (ElementIhm) iterateur.next();
				if (elemCourantInfo.isChamp())
				{
					elements.add(new WeakReference(elemCourantInfo));
				}
				if (ColorUtils.modeInverse != 0)
				{
					break;
				}
			}
		}
		// mode 1 : tri par ordre de tabulation, mode 2 : tri par altitude
		switch (modeConsultationInfo)
		{
			case 1 :
				break;
			// Mode 2 ends here after the altitude sort; mode 1 breaks out to the tab-order sort
			// below, and other modes return unsorted.
			case 2 :
				Collections.sort(elements,
						new AltitudeComparator(this));
				if (ColorUtils.modeInverse != 0)
				{
					break;
				}
				return;
			default :
				return;
		}
		Collections.sort(elements,
				new TabOrderComparator(this));
	}

	/**
	 * Clears every weak reference and the list and drops the component; afterwards taille returns
	 * 0 and getChamp returns null.
	 */
	public void liberer()
	{
		composant = null;
		if (elements != null)
		{
			for (Iterator iterateur = elements.iterator(); iterateur.hasNext();)
			{
				WeakReference element = (WeakReference) iterateur.next();
				if (element != null)
				{
					element.clear();
				}
				if (ColorUtils.modeInverse != 0)
				{
					break;
				}
			}
			elements.clear();
			elements = null;
		}
	}

	/**
	 * Synchronized on the class so concurrent callers share one current instance; a hit needs the
	 * same component object and the same mode.
	 */
	public static final synchronized NavigationOrder obtenir(ElementIhm composantInfo, int modeInfo)
	{
		if (instanceCourante != null
				&& instanceCourante.getComposant() == composantInfo
				&& instanceCourante.getMode() == modeInfo)
		{
			return instanceCourante;
		}
		if (instanceCourante != null)
		{
			instanceCourante.liberer();
		}
		instanceCourante = new NavigationOrder(composantInfo,
				modeInfo);
		return instanceCourante;
	}

	public final int getMode()
	{
		return mode;
	}

	public final ElementIhm getComposant()
	{
		return composant;
	}

	public int taille()
	{
		int nSize = 0;
		if (elements != null)
		{
			nSize = elements.size();
		}
		return nSize;
	}

	/**
	 * Index is 1-based, so 1 reads the first entry; 0 or anything past taille raises
	 * IndexOutOfBoundsException from the list.
	 */
	public synchronized ChampConteneur getChamp(int nIndexInfo) throws IndexOutOfBoundsException
	{
		if (elements != null)
		{
			WeakReference ref = (WeakReference) elements.get(nIndexInfo - 1);
			if (ref != null)
			{
				return (ChampConteneur) ref.get();
			}
		}
		return null;
	}

	/**
	 * Error message template for unsupported components, built once at class loading by the two
	 * helpers below.
	 */
	private static String	texteErreur	 = decoderXor(decoderChaineVide(""));

	/**
	 * A one-character array has its character XORed with 124; other lengths pass through
	 * unchanged.
	 */
	private static char[] decoderChaineVide(String s)
	{
		char c[] = s.toCharArray();
		if (c.length < 2 && c.length > 0)
			c[0] ^= 124;
		return c;
	}

	/**
	 * XORs each character in place with one of five keys chosen by its position modulo 5, then
	 * interns the resulting string.
	 */
	private static String decoderXor(char c[])
	{
		for (int i = 0, n = c.length; i < n; i++)
		{
			int l = 0;
			switch (i % 5)
			{
				case 4 :
					l = 124;
					break;
				case 0 :
					l = 63;
					break;
				case 1 :
					l = 24;
					break;
				case 2 :
					l = 72;
					break;
				case 3 :
					l = 8;
					break;
			}
			c[i] ^= l;
		}

		return new String(c).intern();
	}
}
