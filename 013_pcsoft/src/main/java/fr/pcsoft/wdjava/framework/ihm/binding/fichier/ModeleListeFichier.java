package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.ihm.ListItem;
import fr.pcsoft.wdjava.framework.ihm.WDListeEtCombo;

/**
 * Cette classe définit le modèle de données d'une liste liée à un fichier.<br>
 * Il implémente un système de scroll dynamique.
 *
 */
class ModeleListeFichier extends WDListeEtCombo.ModeleListeEtComboMemoire {

	final WDListeFichierAccesDirect liste;
	int offset		= 0;
	boolean scrolling	= false;//semaphore, permettant de bloquer les appels à notifydatachanged
	
	public ModeleListeFichier(final WDListeFichierAccesDirect liste,final Context context, final int nTypeItem) {
		super(liste,context, nTypeItem);
		this.liste=liste;
		((ListView)liste.vueListe).setOnScrollListener(new ScrollListenerListe(this, liste));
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
	public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
		return super.getDropDownView(position-offset, convertView, parent);
	}

	public ListItem getItemAt(int position) {
		return 	position>=0 && position<super.getCount()?(ListItem) super.getItem(position):null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCount() {
		return liste.getNbElement();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getItem(final int position) {
		return getItemAt(position);
	}

}
