package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.ZoneItem;

/**
 * Cette classe définit le modèle de données d'une zone répétée liée à un fichier.<br>
 * Il implémente un système de scroll dynamique.
 *
 */
class ModeleZoneRepeteeFichier extends WDZoneRepetee.ModeleDonneesZR {

	final WDZoneRepeteeFichierAccesDirect zone;

	int offset		= 0;
	boolean scrolling	= false;//semaphore, permettant de bloquer les appels à notifydatachanged
	
	public ModeleZoneRepeteeFichier(final WDZoneRepeteeFichierAccesDirect zone,final Context context, final int nTypeItem) {
		super(zone,context, nTypeItem);
		this.zone=zone;
		zone.vueZoneRepetee.setOnScrollListener(new ScrollListenerZoneRepetee(this, zone));
	}

	@Override
	public void notifyDataSetChanged() {
		if(scrolling) {
			//si on est en train de scroller.
			return;
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Retourne le nombre d'éléments réellement présents dans le modèle parent.
	 */
	public int countSuper() {
		return super.getCount();
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		return super.getView(position-offset, convertView, parent);
	}

	public ZoneItem getItemAt(int position) {
		return 	position>=0 && position<super.getCount()?(ZoneItem) super.getItem(position):null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCount() {
		return zone.getNbElement();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getItem(final int position) {
		return getItemAt(position);
	}

}
