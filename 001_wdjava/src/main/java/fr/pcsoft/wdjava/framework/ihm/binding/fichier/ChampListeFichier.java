/*
 * A list control bound to a data file. The constructor installs a file-specific selection model on
 * the underlying list. Nearly every property accessor forwards to the ListBinding obtained by
 * casting the inherited scroller. postInit marks the control as initialised and starts the virtual
 * display; that flag is then passed along with filters and returned by isExecCodeInit. Rows
 * currently displayed live in the inherited modele with 0-based indexes, while listeAffiche(int)
 * and get take 1-based positions. Binding failures are reported through WDAPIJava.signalerErreur
 * with the control name instead of being rethrown.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItem;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItemFichier;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.ListBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.ModeleSelectionFichier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class ChampListeFichier extends WDListe implements LiaisonFichier
	{
		/**
		 * Set to true only by postInit. Before that, setFiltre passes false to the binding and
		 * isExecCodeInit reports false.
		 */
		private boolean											pRDFait						= false;

		/**
		 * Built by the subclass in the constructor and handed to the list. The same object is
		 * returned by getModeleSelectionFichier and reset by listeAffiche(int).
		 */
		protected ModeleSelectionFichier	selectionModel						= null;

		// Message d'erreur affiché quand la liaison fichier échoue
		private static String	MSG_ERREUR	= dechiffrer(versCaracteres(""));

		public ChampListeFichier()
			{
				// creerModeleSelection runs after super() but before the subclass's own field
				// initializers, so an override must not rely on those fields.
				super();

				// Par défaut, le modèle de sélection propre aux liaison fichier est utilisé et non celui de la
				// liste java
				selectionModel = creerModeleSelection();
				liste.setSelectionModel(selectionModel);
			}

		@Override
		protected void postInit()
			{
				// The flag is raised before initAffichage, so the control counts as initialised
				// even when the display setup throws.
				pRDFait = true;
				try
					{
						// On utilise le système d'affichage avec le mécanisme de lecture en virtuel pour
						// les liste de type fichier
						getScrollerFichier().initAffichage();
					}
				catch (WDException e)
					{
						// A null detail message is replaced by an empty one, so signalerErreur
						// always receives a string as its second argument.
						String erreurDetail = "";
						if (e.getMessageDetail() != null)
							erreurDetail = e.getMessageDetail();
						WDAPIJava.signalerErreur(
								WDMSG.getMessage(MSG_ERREUR, getNom().getString(), e.getMessage()),
								erreurDetail);
					}
			}

		public void initLiaisonFichier()
			{
				// NA
			}

		protected void setSourceRemplissage(String aNomFichier, String aRubInitialisation, String aRubCleRecherche, String aRubIdentifiant,
				boolean aTrie, String aFiltre, boolean avecPositionnement)
			{
				// The field names go into a four-slot array ordered as browsed field, search key,
				// identifier and image. A plain list has no image field, so the last slot is
				// empty. The binding's arguments also come in a different order from this method's
				// parameters: filter, then positioning, then sort.
				try
					{
						getScrollerFichier().setSourceRemplissage(aNomFichier, new String[]{
								aRubInitialisation,
								aRubCleRecherche,
								aRubIdentifiant,
								""}, aFiltre, avecPositionnement, aTrie);

					}
				catch (WDException _e)
					{
						WDAPIJava.signalerErreur(
								WDMSG.getMessage(MSG_ERREUR, _getNom(), _e.getMessage()));
					}
			}

		@Override
		public void setRubriqueParcourue(String rubParcourue)
			{
				getScrollerFichier().setRubriqueParcourue(rubParcourue);
			}

		@Override
		public WDChaine getRubriqueParcourue()
			{
				return new WDChaine(getScrollerFichier().getRubriqueParcourue());
			}

		@Override
		public void setFichierParcouru(String fichierATrier)
			{
				getScrollerFichier().setFichierParcouru(fichierATrier);

			}

		@Override
		public WDChaine getFichierParcouru()
			{
				return new WDChaine(getScrollerFichier().getFichierParcouru());
			}

		@Override
		public void setRubriqueAffichee(String rubAffichee)
			{
				getScrollerFichier().setRubriqueAffichee(rubAffichee);
			}

		@Override
		public WDChaine getRubriqueAffichee()
			{
				return new WDChaine(getScrollerFichier().getRubriqueAffichee());
			}

		@Override
		public void setRubriqueMemorisee(String rubMemorisee)
			{
				getScrollerFichier().setRubriqueMemorisee(rubMemorisee);
			}

		@Override
		public WDChaine getRubriqueMemorisee()
			{
				return new WDChaine(getScrollerFichier().getRubriqueMemorisee());
			}

		@Override
		public void setFiltre(String filtre)
			{
				// Wraps the text and goes through the WDObjet overload, so both entry points pass
				// the same initialisation flag to the binding.
				setFiltre( new WDChaine(filtre));
			}

		@Override
		public void setFiltre(WDObjet filtre)
			{
				getScrollerFichier().setFiltre(filtre , pRDFait);
			}

		@Override
		public WDChaine getFiltre()
			{
				return new WDChaine(getScrollerFichier().getFiltre());
			}

		@Override
		public DataSource getMaSource()
			{
				// Uses the binding's source once it has one, and falls back to the inherited
				// source until then.
				if( getScrollerFichier().getSource()!=null) return getScrollerFichier().getSource();
				return super.getMaSource();
			}

		@Override
		protected void _setContenuInitial(String valeur)
			{
			}

		@Override
		public WDEntier getOccurrence()
			{
				return new WDEntier( _getOccurrence());
			}

		@Override
		public int _getOccurrence()
			{
				// The count comes from the binding, not from modele, which holds only displayed
				// rows. So getVide tests this count while isVide tests the displayed rows.
				return getScrollerFichier().getOccurrence();
			}

		@Override
		public WDBooleen getVide()
			{
				return new WDBooleen( _getOccurrence()==0);
			}

		public int getNbElement()
			{
				return getScrollerFichier().getNbElement(true);
			}

		public boolean isMemoire()
			{
				return false;
			}

		public abstract boolean isAccesDirect();

		@Override
		public void setTriee(boolean bTrie)
			{
			}

		@Override
		public void listeAffiche(String champPrincipal)
			{
				getScrollerFichier().listeAffiche(champPrincipal);
			}

		@Override
		public void listeAffiche(int numElement)
			{
				// Converts the 1-based element number to the binding's 0-based index. For example,
				// element 1 is index 0.
				getScrollerFichier().listeAffiche(numElement - 1);
				// Unless the list is empty or an override of isSansSelection returns true, the
				// selection is reset to the first row.
				if (!isSansSelection() && !isVide())
					{
						// Mise à jour du marqueur de sélection pour indiquer que c'est le premier enregistrement
						// qui a été sélectionné et donc la première ligne
						selectionModel.selectionner(0, 0);
					}
			}

		@Override
		public WDObjet get(int position)
			{
				// Position 3 reads binding item 2. The result is cast to WDItem.
				return (WDItem) getScrollerFichier().getItem(position - 1);
			}

		/**
		 * Crée le modèle de sélection propre à la liaison fichier
		 */
		protected abstract ModeleSelectionFichier creerModeleSelection();

		public boolean isSansSelection()
			{
				return false;
			}

		@Override
		public void ajouterEnreg(String _libelle, String _valeur, int _indiceHF, int _positionHFEnreg)
			{
				// The item keeps both the HF index and the record position, and it is inserted at
				// the HF index.
				_insererItem(new WDItemFichier(this, _libelle, _valeur, _indiceHF, _positionHFEnreg), _indiceHF);
			}

		@Override
		public void ajouterEnreg(String _libelle, String _valeur, WDObjet objet, int _indiceHF, int _positionHFEnreg)
			{
			}

		@Override
		public void ajouterEnreg(Object[] _valeurs, Object _handleImage, int _indiceHF, int _positionHFEnreg)
			{
				// Pas pour les liste classiques
			}

		@Override
		public int getHauteurElement()
			{
				// With one column or fewer, every element has the fixed cell height.
				if (isOrientationVerticale())
					return pHauteurCase;
				// Otherwise the content height is split across the columns and rounded up. For
				// example, 250 over 3 columns gives 84.
				return(int) Math.ceil((double)getScrollerFichier().getHauteurContenu()/getNbColonne());
			}

		public ModeleSelectionFichier getModeleSelectionFichier()
			{
				return selectionModel;
			}

		@Override
		public int getNbEnregAffiche()
			{
				return modele.size();
			}

		@Override
		public int getNbLigneAffiche()
			{
				// Si il y a 11 enregistrements avec 3 enregistrement par ligneon aura 4 lignes
				return(int) Math.ceil((double) getNbEnregAffiche() / (double) getNbMaxColonneVisible());
			}

		@Override
		public int getNbLigneAfficheApresAjout(int pNb)
			{
				// Same as getNbLigneAffiche with pNb extra rows counted. For example, 11 displayed
				// plus 2 added at 3 per line gives ceil(13/3) = 5 lines.
				return(int) Math.ceil((double) (getNbEnregAffiche() + pNb) / (double) getNbMaxColonneVisible());
			}

		public int getNbMaxColonneVisible()
			{
				if (isOrientationVerticale())
					return getNbColonne();
				// In horizontal mode this counts how many cells of pHauteurCase fit in the binding
				// height minus its margin, with a floor of 1. For example, (200 - 10) / 40 gives
				// 4.
				return Math.max(1, (int) Math.floor((double) (getScrollerFichier().getHeight() - getScrollerFichier().getMarge()) /
						(double) pHauteurCase));
			}

		@Override
		public String getNomChampLie()
			{
				return _getNom();
			}

		@Override
		public int getPositionHFEnreg(int index)
			{
				// Returns -1 for an index outside the displayed rows or for an empty slot.
				if (index >= 0 && index < getNbEnregAffiche())
					{
						WDItemFichier pItem = ((WDItemFichier) modele.get(index));
						if (pItem != null)
							return pItem.getHPosition();
					}
				return -1;
			}

		@Override
		public boolean isOrientationVerticale()
			{
				// Zero or one column counts as vertical orientation. This choice drives
				// getHauteurElement and getNbMaxColonneVisible.
				if (getNbColonne() <= 1)
					return true;
				return false;
			}

		@Override
		public boolean isVide()
			{
				return getNbEnregAffiche() == 0 ? true : false;
			}

		@Override
		public void supprimerEnreg(int index)
			{
				((WDItem) getElement(index)).setIndiceItem(-1);
				modele.remove(index);
			}

		@Override
		public Object creerElement(String libelle, String valeur, int indiceEnreg)
			{
				// Builds a plain WDItem rather than a WDItemFichier, so it carries no record
				// position. The overload taking an object returns null.
				final WDItem item = new WDItem(ChampListeFichier.this, libelle, valeur);
				item.setIndiceItem(indiceEnreg);
				return item;
			}

		@Override
		public Object creerElement(String libelle, String valeur, WDObjet objet, int indiceEnreg)
			{
				return null;
			}

		@Override
		public Object getElement(int i)
			{
				WDItem pElement = null;
				// Returns null for any index outside 0 to displayed count minus 1.
				if (i >= 0 && i < getNbEnregAffiche())
					{
						pElement = (WDItem) modele.get(i);
					}
				return pElement;
			}

		@Override
		public void setValeurMemoriseeElement(int index, WDObjet valeurMemoire)
			{
				// Stores the string form of the value. Indexes out of range and empty slots are
				// ignored.
				if (index >= 0 && index < getNbEnregAffiche())
					{
						WDItem item = (WDItem) modele.get(index);
						if (item != null)
							item.setValeurMemorisee(valeurMemoire.getString());
					}
			}

		@Override
		public final ListBinding getScrollerFichier()
			{
				// Reinterprets the inherited scroller as a ListBinding. A scroller of another type
				// raises ClassCastException here and in every delegating accessor.
				return(ListBinding) ((Object) scroller);
			}

		@Override
		public void majAffichage()
			{
			}

		@Override
		public boolean isExecCodeInit()
			{
				return pRDFait;
			}

		@Override
		public void execCodeInit()
			{
				appelPCode(14);

			}

		@Override
		public void gestionSaisieCascade()
			{
			}

		@Override
		public Object getModeleDonnees()
			{
				return liste.getModel();
			}

		@Override
		public boolean isPositionnementDansFichierEnSelection()
			{		
				return false;
			}

		private static char[] versCaracteres(String chaine)
			{
				char[] caracteres = chaine.toCharArray();
				if (caracteres.length < 2)
					caracteres[0] ^= 0x50;
				return caracteres;
			}

		private static String dechiffrer(char[] caracteres)
			{
				// XORs each character in place with one of five keys chosen by index modulo 5,
				// then returns the interned string.
				for (int i = 0; i < caracteres.length; i++)
					{
						int cle;
						switch (i % 5)
							{
								case 0:
									cle = 82;
									break;
								case 1:
									cle = 33;
									break;
								case 2:
									cle = 75;
									break;
								case 3:
									cle = 64;
									break;
								default:
									cle = 80;
									break;
							}
						caracteres[i] = (char) (caracteres[i] ^ cle);
					}
				return new String(caracteres).intern();
			}

}
