/*
 * Repeated zone whose file rows are held in memory, fed by a RefreshingRepeatedZoneBinding
 * scroller. Selecting or reading a 1-based index beyond the displayed rows first forces
 * chargerTout, and then ZoneRepeteeBase takes over. For breaks, it looks up a file link named
 * after the file and the break key in the call context's ContextProvider. When that link has an
 * item, it builds a FileRuptureLink through an intermediate attribute; otherwise it falls back to
 * the base break link.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.ContextProvider;
import fr.pcsoft.wdjava.framework.hf.liaison.FileLink;
import fr.pcsoft.wdjava.framework.ihm.FileRuptureLink;
import fr.pcsoft.wdjava.framework.ihm.RuptureLink;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.AbstractRowBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.RefreshingListBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.RefreshingRepeatedZoneBinding;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ihm.zr.WDRuptureZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class WDZoneRepeteeFichierEnMemoire extends ZoneRepeteeBase {

	@Override
	protected AbstractRowBinding creerScroller() {
		return new RefreshingRepeatedZoneBinding(this);
	}

	@Override
	public void setValeur(int pIndice) {
		// Position au-delà des enregistrements affichés
		if(pIndice>getNbEnregAffiche()) {
			((RefreshingListBinding)getScrollerFichier()).chargerTout();
		}
		super.setValeur(pIndice);
	}

	@Override
	public boolean isAccesDirect() {
		return false;
	}

	@Override
	public   WDEntier getTypeRemplissage() {
		return new WDEntier(2);
	}

	@Override
	public WDObjet get(int pPosition) {
		// Position au-delà des enregistrements affichés
		if(pPosition>getNbEnregAffiche()) {
			((RefreshingListBinding)getScrollerFichier()).chargerTout();
		}
		return super.get(pPosition);
	}
	
	/**
	 * Prefix added to the link name when naming the intermediate attribute in creerLiaisonRupture.
	 */
	private static final String cleLiaison= fromXorChars(toXorChars(""));


	@Override
	protected RuptureLink creerLiaisonRupture(WDRuptureZR pRupture,
			WDRuptureZR pRupturePrecedente, String pstClef) {
		RuptureLink liaison=null;
		// Without a bound file no lookup is possible, so liaison stays null and the base
		// implementation is used.
		if(getScrollerFichier().getFichier()!=null) {
			// The lookup name is the file name followed directly by the break key.
			String stLiaison=getScrollerFichier().getFichier().getNom()+""+pstClef;
			ContextProvider map=(ContextProvider)WDAppelContexte.getOrCreateContexte(ContextProvider.class);
			FileLink fileLink = map.getLiaison(stLiaison);
			if(fileLink.getRubrique()!=null) {
				// Attribut intermédiaire portant la liaison fichier de la rupture
				WDAttributZR inter=creerAttribut(cleLiaison+stLiaison, null, null);
				// On affecte la liaison à l'attribut et on crée la liaison sur rupture
				inter.setLiaisonFichier(fileLink);
				liaison=new FileRuptureLink(this, pRupture, pRupturePrecedente,inter);
			}
		}
		// Also reached when the file link found has no item.
		if(liaison==null) {
			liaison=super.creerLiaisonRupture(pRupture, pRupturePrecedente, pstClef);
		}
		return liaison;
	}
	private static char[] toXorChars(String value) {
	    char[] chars = value.toCharArray();
	    if (chars.length < 2) chars[0] ^= 'p';
	    return chars;
	}
	private static String fromXorChars(char[] value) {
	    for (int i = 0, charsCount = value.length; i < charsCount; i++)
	        value[i] ^= ((i % 5) == 0 ? 13 : ((i % 5) == 1 ? 6 : ((i % 5) == 2 ? 103 : ((i % 5) == 3 ? 3 : 112))));
	    return new String(value).intern();
	}

}
