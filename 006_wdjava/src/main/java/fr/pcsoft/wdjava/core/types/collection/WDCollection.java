package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.ErrorCodeException;
import fr.pcsoft.wdjava.core.datetime.ListUtils;
import fr.pcsoft.wdjava.core.datetime.RandomUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class WDCollection<T extends WDObjet> extends WDAbstractVariable
	implements Iterable<T>
{
	/**
	 * Mode extensible 
	 */
	public boolean autoExtend = false; 
	
	private static final String[] messageKeys = { 
		decodeXor(toXorChars("" ) ), //$NON-NLS-1$
		decodeXor(toXorChars("" ) ),  //$NON-NLS-1$
		decodeXor(toXorChars("" ) ),  //$NON-NLS-1$
		decodeXor(toXorChars("" ) )  //$NON-NLS-1$
	};
	
	/**
	 * Initialisation d'un objet de type collection extensible avec initialisation automatique
	 * de la liste sous-jacente
	 */
	public WDCollection() {
		this(true);
		initItems();
	}
	/**
	 * Initialisation d'un objet de type collection
	 * @param autoextend mode extensible
	 */
	public WDCollection(boolean autoextend) {
		autoExtend = autoextend;	
	}

	/**
	 * Initialisation/réinitialisation de la liste d'éléments sous-jacente
	 */
	public abstract void initItems();
	
	@Override
	public WDObjet getClone() {
		WDCollection<?> retour = (WDCollection<?>)super.getClone();
		List<T> items = getItems();
		if(items!=null) {
			retour.initItems();
			for( WDObjet item : items) {
				retour.add(item.getClone());
			}
		}		
		return retour;
	}
	
	/**
	 * Renvoi la liste sous-jacente des éléments de la collection
	 * @return liste sous-jacente
	 */
	public abstract List<T> getItems();

	/**
	 * Création d'un parcours (la condition de fin n'est pas transmise)
	 */
	public IWDParcours createParcours(WDObjet dep, WDObjet fin, WDObjet condDebut,
			WDObjet condFin, boolean sens, boolean depart)
	{
		return new CollectionParcours(this, this, dep, fin, condDebut, sens, depart);
	}

	//-------------------------------------------------------------------------//
	// Méthodes/interfaces de manipulation des variantes de tableau
	//-------------------------------------------------------------------------//
	
	/**
	 * Initialise un objet du type sous-jacent des items de la collection
	 * @return instance initialisé du type sous-jacent
	 */
	public WDObjet createElement() {
		return createDefaultElement();
	}
	
	/**
	 * Crée un élément par défaut du type des éléments de la collection
	 * @return une instance du type des éléments
	 */
	protected abstract T createDefaultElement();

	/**
	 * Renvoi la valeur à la position données
	 * 
	 * @param p_params position (à partir de 1)
	 * @return un élement : un objet qui peut être une chaine, un nombre,
	 * objet autre, etc
	 */
	@Override
	public WDObjet get(int p_params) {
		if( p_params<0 ) {
			WDErreurManager.raiseError(MessageFormatter.getMessage(messageKeys[2]));
		}
		long size = getSize();
		if( p_params>size ) {
			if(p_params==size+1 && autoExtend) {
				add(createDefaultElement());
			} else {
				WDErreurManager.raiseError(MessageFormatter.format(messageKeys[1], String.valueOf(p_params), String.valueOf(size)));
			}			
		}
		return getElementAt(NumberUtils.toZeroBasedIndex(p_params));
	}

	/**
	 * Renvoi la valeur à la position données
	 * 
	 * @param p_params position (à partir de 0)
	 * @return un élement : un objet qui peut être une chaine, un nombre,
	 * objet autre, etc
	 */
	public T getElementAt(long p_params) {
		if( p_params<0 || p_params>=getSize() ) return null;
		return getItems().get((int)p_params);
	}

	/**
	 * Retourne l'élément ayant un nom donnée
	 * 
	 * @param p_nom nom recherché
	 * @return élément trouvé
	 */
	public WDObjet getElementByName( String p_nom ) {
		return get( NumberUtils.toInt(p_nom) );
	}

	/**
	 *@inheritDoc
	 */
	@Override
	public long getSize() {
		return getItems()!=null?getItems().size():0;
	}

	/**
	 * NE FAIT RIEN
	 */
	@Override
	public void razVariable() {
		// ne fait rien
	}

	@Override
	public boolean isAutoExtend() {
		return true;
	}
	
	/**
	 * Ajout d'une valeur en fin de collection
	 * @param param élément à ajouter
	 */
	public int add(WDObjet param) {
		insert(param, new WDEntier(getSize()+1));
		return 0;
	}
	
	/**
	 * Insère un élément à une position donnée (à partir de 1)
	 * @param p_nouv élément à insérer
	 * @param p_pos position (à partir de 1)
	 */
	public void insert(WDObjet p_nouv, WDObjet p_pos) {
		WDObjet nouv = (WDObjet)p_nouv.checkType(getElementClass());
		if( nouv!=null ) {
			if( getItems()==null ) {
				initItems();
			}
			int pos = (int)Math.max(0, Math.min(p_pos.getInt()-1, getSize()));
			getItems().add(pos, (T)nouv.getClone()); 
		}
		else {
			WDErreurManager.raiseError(MessageFormatter.format(messageKeys[3], p_nouv.getNomType() ) ); 
		}		
	}
	
	/**
	 * Echange les positions de deux éléments de la collection
	 */
	public void swap( int p_index1, int p_index2 ) {
		try {
			ListUtils.swap(getItems(), NumberUtils.toZeroBasedIndex(p_index1), NumberUtils.toZeroBasedIndex(p_index2));
		} catch (ErrorCodeException e) {
			WDErreurManager.raiseError(MessageFormatter.format(messageKeys[0], "", String.valueOf(getSize()),String.valueOf(e.getMappedErrorCode()))); 
		}
	}
	
	/**
	 * Déplace l'élément à une position donnée à une autre position.
	 */
	public void move( int p_index1, int p_index2 ) {
		try {
			ListUtils.move(getItems(), NumberUtils.toZeroBasedIndex(p_index1), NumberUtils.toZeroBasedIndex(p_index2));
		} catch (ErrorCodeException e) {
			WDErreurManager.raiseError(MessageFormatter.format(messageKeys[0], "", String.valueOf(getSize()),String.valueOf(e.getMappedErrorCode()))); 
		}
	}
	
	/**
	 * Enlève un index d'un collection.
	 * 
	 * @param param position à supprimer (à partir de 1)
	 * @return 1
	 */
	public int removeAt(WDObjet param) {
		int index = param.getInt()-1;
		long taille = getSize();
		if( index<0 ) {
			WDErreurManager.raiseError(MessageFormatter.getMessage(messageKeys[2]));
		}
		if( index<0|| index>taille ) {
			WDErreurManager.raiseError(MessageFormatter.format(messageKeys[1], String.valueOf(index+1), String.valueOf(taille)));
		}
		getItems().remove(index);			
		return 1;
	}

	/**
	 * Réinitialisation du tableau de donné (VIDE)
	 */
	public void clear() {
		List<T> list = getItems();
		if( list!=null ) {
			list.clear();
		}
	}

	/**
	 * Inverse l'ordre des éléments
	 */
	public void reverse() {
		Collections.reverse(getItems());
	}

	/**
	 * Shuffle les éléments
	 */
	public void shuffle() {
		Collections.shuffle(getItems(), RandomUtils.random);
	}
	
	@Override
	public void callSpecial(int nom, WDAppelContexte param) {
		WDErreurManager.raiseError(MessageFormatter.format(messageKeys[3], getNomType() ) ); 
	}
	
	@Override
	public int callSpecialWithArgs(int p_nom, WDObjet[] p_params) {
		WDErreurManager.raiseError(MessageFormatter.format(messageKeys[3], getNomType() ) ); 
		return 0;
	}
	
	@Override
	public int callSpecialRange(WDAppelContexte context, int p_nom, int p_deb, WDObjet[] p_params) {
		WDErreurManager.raiseError(MessageFormatter.format(messageKeys[3], getNomType() ) ); 
		return 0;
	}
	
	public Iterator<T> iterator() {
		if( getItems()!=null) {
			return getItems().iterator();
		}
		return null;
	}

	//-------------------------------------------------------------------------//
	// code obfusqué ci dessous
	//-------------------------------------------------------------------------//

	private static char[] toXorChars(String s) {
		char[] ca = s.toCharArray();
		if (ca.length < 2 && ca.length > 0) {
			ca[0]^=0x54;
		}
		return ca;
	}
	private static String decodeXor(char[] ca) {
		int fin = ca.length;
		for( int i=0; fin>i; i++) {
			int k=0;
			switch (i%5) {
				case 0: k = 0x7d; break;
				case 1: k = 0x17; break;
				case 2: k = 0x5b; break;
				case 3: k = 0x2e; break;
				default: k = 0x54; break;
			}
			ca[i]^=k;
		}
		return new String(ca).intern();
	}
}
