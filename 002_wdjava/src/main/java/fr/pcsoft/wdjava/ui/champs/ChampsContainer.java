package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreWindow;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowElement;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.ChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.splitter.ChampSplitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * <code>ChampsContainer</code> is a base class to manage components associated to a
 * window or a frame. It provide enumeration and event propagation for widgets inside
 * the window/frame.
 */
public abstract class ChampsContainer {

	protected LinkedHashMap champs;

	public ChampsContainer() {
		champs = new LinkedHashMap();
	}

	public void release() {
		if (champs != null) {
			Object champ;
			for (Iterator _iter = champs.values().iterator(); _iter.hasNext();) {
				champ = _iter.next();
				((ColumnControl) champ).release();
			}
			champs.clear();
			champs = null;
		}
	}

	/**
	 * Abstract method which provides a standard way to get the associated window or frame.
	 * 
	 * @return The associated window or frame.
	 */
	public abstract ChampBase getFenetre();

	public void notifierAffichage() {
		ChampBase champ = getFenetre();
		FenetreWindow fenetreMere = null;
		if (champ.isFenetre()) {
			fenetreMere = (FenetreWindow) champ;
		} else {
			fenetreMere = (FenetreWindow) champ.getFenetreMere();
		}

		if ((fenetreMere == null || !fenetreMere.estOuverteEtAffichee()) || champ.isFenetre() || champ instanceof ChampFenetreInterne
				|| champ.getChampParent(ChampFenetreInterne.class) != null) {
			Object[] objets = champs.values().toArray();
			for (int i = 0; i < objets.length; i++) {
				((ColumnControl) objets[i]).appelPCode(14);
			}
		}
	}

	public void notifierFocusPerdu() {
		Object[] objets = champs.values().toArray();
		for (int i = 0; i < objets.length; i++) {
			((ColumnControl) objets[i]).appelPCode(1118);
		}
	}

	public void notifierFocusGagne() {
		ChampBase champ = getFenetre();
		FenetreWindow fenetreMere = null;
		if (champ.isFenetre()) {
			fenetreMere = (FenetreWindow) champ;
		} else {
			fenetreMere = (FenetreWindow) champ.getFenetreMere();
		}

		if ((fenetreMere == null || !fenetreMere.estOuverteEtAffichee()) || champ instanceof ChampFenetreInterne
				|| champ.getChampParent(ChampFenetreInterne.class) != null) {
			Object[] objets = champs.values().toArray();
			for (int i = 0; i < objets.length; i++) {
				((ColumnControl) objets[i]).appelPCode(35);
			}
		}
	}

	/**
	 * Alter and position all windget components inside the frame.
	 * 
	 * @param _offsetX
	 *            the offset.x to apply
	 * @param _offsetY
	 *            the offset.y to apply
	 * @param _offsetWidth
	 *            the offset.cx to apply
	 * @param _offsetHeight
	 *            the offset.cy to apply
	 */
	public void ancrerChamps(final int _offsetX, final int _offsetY, final int _offsetWidth, final int _offsetHeight) {
		ChampBase putin = getFenetre();
		if (!putin.isAncrageActif()) {
			return;
		}
		ArrayList splitters = new ArrayList();
		Iterator iter = champs.values().iterator();
		ChampBase champ;
		WDObjet obj;
		while (iter.hasNext()) {
			obj = (WDObjet) iter.next();
			// Seul les champs sont concernés par l'ancrage
			if (obj.isChamp()) {
				champ = (ChampBase) obj;
				if (champ.isSplitter()) {
					splitters.add(champ);
				}
				champ.ancrer(_offsetX, _offsetY, _offsetWidth, _offsetHeight, false);
			}
		}
		// Si on a des splitters, on doit les replacer APRES l'entiereté de
		// l'ancrage
		if (!splitters.isEmpty()) {
			iter = splitters.iterator();
			while (iter.hasNext()) {
				((ChampSplitter) iter.next()).repositionnerApresAncrage();
			}
		}
	}

	/**
	 * Alter and position all windget components inside the frame.
	 * 
	 * @param _offsetX
	 *            the offset.x to apply
	 * @param _offsetY
	 *            the offset.y to apply
	 */
	public void ancrerPosition(int _offsetX, int _offsetY, boolean _fromParent) {
		if (getFenetre().isFenetreCreeExt() && !_fromParent) {
			ancrerChamps(_offsetX, _offsetY, 0, 0);
		}
	}

	/**
	 * Alter and position all windget components inside the frame.
	 * 
	 * @param _offsetWidth
	 *            the offset.cx to apply
	 * @param _offsetHeight
	 *            the offset.cy to apply
	 */
	public void ancrerDimension(int _offsetWidth, int _offsetHeight, boolean _fromParent) {
		if (getFenetre().isFenetreCreeExt() && !_fromParent) {
			ancrerChamps(0, 0, _offsetWidth, _offsetHeight);
		}
	}

	/**
	 * Add a new component to the current frame.
	 * 
	 * @param _nomField
	 *            The name of the field to add
	 * @param _champ
	 *            The field to add to the frame
	 */
	public void ajouterObjet(String _nomField, ColumnControl _champ) {
		_champ.setPere((ObjetParent) getFenetre());

		champs.put(LineJoiner.normaliser(_nomField.toLowerCase()), _champ);
		if (_champ.isChamp()) {
			((ConteneurChamps) getFenetre()).installerChamp((Champ) _champ);
		}
	}

	/**
	 * Get the internal enumeration of the frame fields.
	 * 
	 * @return The map containing the frame's fields.
	 */
	public HashMap getChamps() {
		return champs;
	}

	/**
	 * Iterator over all children of the current panel.
	 *
	 */
	public Iterator getIterateur() {
		if (champs != null) {
			return champs.values().iterator();
		} else {
			return null;
		}
	}

	/**
	 * Get a child field by name.
	 * 
	 * @param _name
	 *            the name of the field to find
	 * @param _searchWithinDescendants
	 *            true to also search among the descendants, not only the direct children
	 * @return The field with this name. Returns null if not found.
	 */
	public ColumnControl getObjet(String _name, boolean _searchWithinDescendants) {
		String nomMaj = _name.toLowerCase();
		ColumnControl resultat = (ColumnControl) champs.get(LineJoiner.normaliser(nomMaj));
		if (resultat == null && _searchWithinDescendants) {
			Iterator iter = champs.values().iterator();
			while (iter.hasNext()) {
				resultat = ((ColumnControl) iter.next()).getFils(nomMaj);
				if (resultat != null) {
					break;
				}
			}
		}
		return resultat;
	}

	/**
	 * Delete a child field.
	 * 
	 * @param _nomField
	 *            the name of field to delete
	 */
	public void supprimerObjet(String _nomField) {
		ColumnControl obj = (ColumnControl) champs.remove(LineJoiner.normaliser(_nomField.toLowerCase()));
		if (obj != null) {
			obj.release();
		}
	}

	/**
	 * Visit all the fields in the frame.
	 * 
	 * @param _visitor
	 *            The implementor of the fonction to apply to the fields
	 * @param _goThroughFields
	 *            Flag to indicate that you want to visit the fields contained inside the fields of the current frame
	 */
	public void parcourirChamps(VisiteurChamps _visitor, boolean _goThroughFields) {
		Iterator iter = champs.values().iterator();
		ColumnControl obj;
		while (iter.hasNext()) {
			obj = (ColumnControl) iter.next();
			if (obj.isChamp()) {
				_visitor.visiterChamp((Champ) obj);

				if (_goThroughFields) {
					((ChampBase) obj).parcourirChamp(_visitor, _goThroughFields);
				}
			}
		}
	}

	/**
	 * Visit all the objects in the frame.
	 * 
	 * @param _visitor
	 *            The implementor of the fonction to apply to the objects
	 * @param _goThroughFields
	 *            Flag to indicate that you want to visit the objects contained inside the objects of the current frame
	 */
	public void parcourirObjets(VisiteurChamps _visitor, boolean _goThroughFields) {
		Iterator iter = champs.values().iterator();
		ColumnControl obj;
		while (iter.hasNext()) {
			obj = (ColumnControl) iter.next();

			_visitor.visiterObjet(obj);

			if (_goThroughFields) {
				obj.parcourirObjetAPCode(_visitor, _goThroughFields);
			}
		}
	}

	/**
	 * Propagate the EtatChamp to all wdfields..
	 * 
	 * @param _bGoThroughFields
	 *            Flag to indicate that you want to visit the fields contained inside the fields of the current frame
	 */
	public void propagerEtat(boolean _bGoThroughFields) {
		parcourirChamps(new PropagateurEtat(this, _bGoThroughFields), false);
	}

	/**
	 * Propagate the text to all wdfields.
	 * 
	 * @param _sTexteChamp
	 *            the text to propagate
	 */
	public void propagerTexte(String _sTexteChamp) {
		parcourirChamps(new PropagateurTexte(this, _sTexteChamp), false);
	}

	/**
	 * Propagate the name to all wdfields.
	 * 
	 * @param _name
	 *            the name to propagate
	 */
	public void propagerNom(String _name) {
		parcourirChamps(new PropagateurNom(this, _name), false);
	}

	/**
	 * Propagate the layer number to all wdfields.
	 * 
	 * @param _nOProfondeur
	 *            the layer number to propagate
	 */
	public void propagerPlan(int _nOProfondeur) {
		parcourirChamps(new PlanSetter(this, _nOProfondeur), false);
	}

	public boolean aAncrageActif() {
		parcourirObjets(new VisiteurAncrage(this), false);
		return true;
	}

	public void appliquerOrdreNavigation() {
		parcourirObjets(new VisiteurOrdreNavigation(this), false);
	}

	public void majOrdreNavigationChamps(WindowElement _fenetre) {
		ArrayList tableauTrie = new ArrayList(champs.values());
		Collections.sort(tableauTrie, new ComparateurNavigation());
		ColumnControl obj;
		ChampBase champ;
		for (int i = 0; i < tableauTrie.size(); i++) {
			obj = (ColumnControl) tableauTrie.get(i);
			if (obj.isChamp()) {
				champ = (ChampBase) obj;
				if (champ.estNavigable(false)) {
					// On ajoute le champ à la liste des champs de la fenêtre si
					// nécessaire
					((FenetreWindow) _fenetre).ajouterChampNavigable(champ);
					// On met à jour l'ordre de navigation du champ
					champ.setOrdreNavigation(((FenetreWindow) _fenetre).getNbChampNavigable() - 1);
				}
				// Mise à jour de l'ordre de navigation des enfants du
				// champ si nécessaire
				champ.majOrdreNavigation(_fenetre);
			}
		}
	}
}
