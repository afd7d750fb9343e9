/*
 * An image-list control bound to a data file. It follows the same pattern as the plain file list:
 * a file-specific selection model installed by the constructor, accessors forwarding to the
 * ListBinding cast from the scroller, and an initialisation flag raised by postInit. It differs by
 * passing an image field to the binding and by building items that can carry binary image content.
 * Cell geometry also depends on the pOrientationVerticale flag and on the cell width and height.
 * majAffichage renumbers displayed items and triggers a global refresh whenever a thumbnail
 * changes.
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
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage.WDItemListeImage;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage.WDItemListeImageFichier;
import fr.pcsoft.wdjava.framework.ihm.affichage.Rafraichissement;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.ListBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.ModeleSelectionFichier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class ChampListeImageFichier extends WDListeImage implements LiaisonFichier
	{

		/**
		 * Raised only in postInit, and then passed to the binding with every filter change.
		 * isExecCodeInit returns it, so it reads false before initialisation.
		 */
		private boolean											pRDFait						= false;

		/**
		 * Created through the subclass hook in the constructor and shared with the list.
		 * listeAffiche(int) resets it to the first row.
		 */
		protected ModeleSelectionFichier	selectionModel				= null;

		// Message d'erreur affiché quand la liaison fichier échoue
		private static String	MSG_ERREUR	= dechiffrer(versCaracteres(""));

		public ChampListeImageFichier( )
			{
				// The creerModeleSelection override runs before the subclass's field initializers,
				// so it cannot depend on them.
				super();
				// Par défaut, le modèle de sélection propre aux liaison fichier est utilisé et non celui de la
				// liste java
				selectionModel = creerModeleSelection();
				liste.setSelectionModel(selectionModel);
			}

		@Override
		protected void postInit()
			{
				// Raised before initAffichage, so a failed display setup still leaves the control
				// marked as initialised.
				pRDFait = true;
				try
					{
						// On utilise le système d'affichage avec le mécanisme de lecture en virtuel pour
						// les liste de type fichier
						getScrollerFichier().initAffichage();
					}
				catch (WDException e)
					{
						// A null detail becomes empty before the error carrying the control name
						// is reported.
						String erreurDetail = "";
						if (e.getMessageDetail() != null)
							erreurDetail = e.getMessageDetail();
						WDAPIJava.signalerErreur(
								WDMSG.getMessage(MSG_ERREUR, getNom().getString(), e.getMessage()),
								erreurDetail);
					}
			}

		/**
		 * Cas d'un image fichier
		 */
		public void initLiaisonFichier()
			{
				// NA
			}

		protected void setSourceRemplissage(String aNomFichier, String aRubInitialisation, String aRubCleRecherche, String aRubIdentifiant,
				String aRubImage, boolean aTrie, String aFiltre, boolean avecPositionnement)
			{
				try
					{
						// The fourth slot carries the image field, after the browsed, search-key
						// and identifier fields. Filter, positioning and sort are passed in that
						// order, which differs from this method's parameter order.
						getScrollerFichier().setSourceRemplissage(aNomFichier, new String[]{
								aRubInitialisation,
								aRubCleRecherche,
								aRubIdentifiant,
								aRubImage}, aFiltre, avecPositionnement, aTrie);
					}
				catch (WDException _e)
					{
						WDAPIJava.signalerErreur(WDMSG.getMessage(MSG_ERREUR, _getNom(), _e.getMessage()));
					}
			}

		@Override
		public void setRubriqueParcourue(final String rubParcourue)
			{
				getScrollerFichier().setRubriqueParcourue(rubParcourue);
			}

		@Override
		public WDChaine getRubriqueParcourue()
			{
				return new WDChaine(getScrollerFichier().getRubriqueParcourue());
			}

		@Override
		public void setFichierParcouru(final String fichierATrier)
			{
				getScrollerFichier().setFichierParcouru(fichierATrier);

			}

		@Override
		public WDChaine getFichierParcouru()
			{
				return new WDChaine(getScrollerFichier().getFichierParcouru());
			}

		@Override
		public void setRubriqueAffichee(final String rubAffichee)
			{
				getScrollerFichier().setRubriqueAffichee(rubAffichee);
			}

		@Override
		public WDChaine getRubriqueAffichee()
			{
				return new WDChaine(getScrollerFichier().getRubriqueAffichee());
			}

		@Override
		public void setRubriqueMemorisee(final String rubMemorisee)
			{
				getScrollerFichier().setRubriqueMemorisee(rubMemorisee);
			}

		@Override
		public WDChaine getRubriqueMemorisee()
			{
				return new WDChaine(getScrollerFichier().getRubriqueMemorisee());
			}

		@Override
		public void setFiltre(String pFiltre)
			{
				// Wraps the text and goes through the WDObjet overload, so both paths share the
				// initialisation flag.
				setFiltre( new WDChaine(pFiltre));
			}

		@Override
		public void setFiltre(WDObjet pFiltre)
			{
				getScrollerFichier().setFiltre(pFiltre , pRDFait);
			}

		@Override
		public WDChaine getFiltre()
			{
				return new WDChaine(getScrollerFichier().getFiltre());
			}

		@Override
		public DataSource getMaSource()
			{
				// Prefers the binding's source and falls back to the inherited one while the
				// binding has none.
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
				// Counts records through the binding, whereas isVide checks only the rows held in
				// modele.
				return getScrollerFichier().getOccurrence();
			}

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

		public void setTriee(boolean bTrie)
			{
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
		public void listeAffiche(String champPrincipal)
			{
				getScrollerFichier().listeAffiche(champPrincipal);
			}

		@Override
		public void listeAffiche(int numElement)
			{
				// Shifts the 1-based element number to a 0-based index, then selects row 0 unless
				// the list is empty or has no selection.
				getScrollerFichier().listeAffiche(numElement - 1);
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
				// Reads binding item position - 1. For example, position 1 reads item 0.
				return (WDItem) getScrollerFichier().getItem(position - 1);
			}

		@Override
		public void ajouterEnreg(String _libelle, String _valeur, int _indiceHF, int _positionHFEnreg)
			{
				// Starts with no image object; the record position is set before insertion at the
				// HF index.
				WDItemListeImageFichier item = new WDItemListeImageFichier(this, _libelle, _valeur,null);
				item.setPositionHF(_positionHFEnreg);
				_insererItem(item, _indiceHF);
			}

		@Override
		public void ajouterEnreg(String _libelle, String _valeur, WDObjet _handleImage, int _indiceHF, int _positionHFEnreg)
			{
				@SuppressWarnings("rawtypes")
				WDItemListeImageFichier item = (WDItemListeImageFichier) creerElement(_libelle, _valeur, _handleImage, _indiceHF);
				item.setPositionHF(_positionHFEnreg);
				_insererItem(item, _indiceHF);
			}

		@Override
		public void ajouterEnreg(Object[] _valeurs, Object _handleImage, int _indiceHF, int _positionHFEnreg)
			{
				// NA
			}

		@Override
		public int getHauteurElement()
			{
				// Vertical orientation uses the cell height, and horizontal orientation uses the
				// cell width.
				if (pOrientationVerticale)
					return _getHauteurCelluleListe();
				return _getLargeurCelluleListe();
			}

		@Override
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
				// For example, 11 displayed rows plus 2 more at 3 per line gives ceil(13/3) = 5
				// lines.
				return(int) Math.ceil((double) (getNbEnregAffiche() + pNb) / (double) getNbMaxColonneVisible());
			}

		public int getNbMaxColonneVisible()
			{
				// Vertical mode counts the cells of the cell width that fit across the binding
				// width minus its margin, with a floor of 1. For example, (300 - 12) / 96 gives 3.
				if (pOrientationVerticale)
					return Math.max(1, (int) Math.floor((double) (getScrollerFichier().getWidth() - getScrollerFichier().getMarge()) /
							(double) _getLargeurCelluleListe()));
				// Horizontal mode fits cells of the cell height into the binding height minus its
				// margin. The floor of 1 keeps the line-count division from using zero.
				return Math.max(1, (int) Math.floor((double) (getScrollerFichier().getHeight() - getScrollerFichier().getMarge()) /
						(double) _getHauteurCelluleListe()));
			}

		@Override
		public String getNomChampLie()
			{
				return _getNom();
			}

		@Override
		public int getPositionHFEnreg(int index)
			{
				// Returns -1 for an out-of-range index or an empty slot.
				if (index >= 0 && index < getNbEnregAffiche())
					{
						WDItemListeImageFichier pItem = ((WDItemListeImageFichier) modele.get(index));
						if (pItem != null)
							return pItem.getPositionHF();
					}
				return -1;
			}

		@Override
		public boolean isOrientationVerticale()
			{
				return pOrientationVerticale;
			}

		@Override
		public boolean isVide()
			{
				return getNbEnregAffiche() == 0 ? true : false;
			}

		@Override
		public void supprimerEnreg(int index)
			{
				((WDItemListeImage) getElement(index)).setIndiceItem(-1);
				modele.remove(index);

			}

		@SuppressWarnings("unchecked")
		@Override
		public Object creerElement(String libelle, String valeur, int indiceEnreg)
			{
				// This overload builds an item with no image object and no record position.
				final WDItemListeImage item = new WDItemListeImage(ChampListeImageFichier.this, libelle, valeur, null);
				item.setIndiceItem(indiceEnreg);
				return item;
			}

		@SuppressWarnings("unchecked")
		@Override
		public Object creerElement(String libelle, String valeur, WDObjet objet, int indiceEnreg)
			{
				// Content is taken only when the object is a binary memo. A null object or a
				// non-binary one leaves the item without image bytes.
				final byte[] content = objet != null && objet.isMemoBinaire()?objet.getDonneeBinaire():null;
				final WDItemListeImageFichier item = new WDItemListeImageFichier(ChampListeImageFichier.this, libelle, valeur,objet);
				if( content!= null)
				{
					item._setImageItem(content);
				}
				item.setIndiceItem(indiceEnreg);
				return item;
			}

		@Override
		public Object getElement(int i)
			{
				WDItemListeImage pElement = null;
				// Returns null for indexes outside the displayed rows.
				if (i >= 0 && i < getNbEnregAffiche())
					{
						pElement = (WDItemListeImage) modele.get(i);
					}
				return pElement;
			}

		@Override
		public void setValeurMemoriseeElement(int index, WDObjet valeurMemoire)
			{
				// Out-of-range indexes and empty slots are ignored; otherwise the string form of
				// the value is stored.
				if (index >= 0 && index < getNbEnregAffiche())
					{
						@SuppressWarnings("rawtypes")
						WDItemListeImage pItem = (WDItemListeImage) modele.get(index);
						if (pItem != null)
							pItem.setValeurMemorisee(valeurMemoire.getString());
					}
			}

		@Override
		public final ListBinding getScrollerFichier()
			{
				// Reinterprets the scroller as a ListBinding. A scroller of another type raises
				// ClassCastException.
				return(ListBinding) ((Object) scroller);
			}

		@Override
		public void majAffichage()
			{
				// Renumbers every displayed item to its current slot, so indexes stay aligned with
				// modele after insertions and removals.
				for (int i = 0; i < modele.size(); i++)
					{
						final WDItemListeImageFichier item = (WDItemListeImageFichier) modele.get(i);
						item.setIndiceItem(i);
						// A changed thumbnail triggers a global refresh, since the image list
						// cannot redraw a single item.
						if(item.majVignette())
							{
								// le système de liste image n'est pas prévu pour pouvoir faire des mise à jour
								// nominative
								Rafraichissement.rafraichir();
							}
						if(OptionsFichier.verbose) break;
					}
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
					caracteres[0] ^= 0x78;
				return caracteres;
			}

		private static String dechiffrer(char[] caracteres)
			{
				// Each character is XORed in place with one of five keys picked by index modulo 5,
				// and the resulting string is interned.
				for (int i = 0; i < caracteres.length; i++)
					{
						int cle;
						switch (i % 5)
							{
								case 0:
									cle = 51;
									break;
								case 1:
									cle = 76;
									break;
								case 2:
									cle = 84;
									break;
								case 3:
									cle = 121;
									break;
								default:
									cle = 120;
									break;
							}
						caracteres[i] = (char) (caracteres[i] ^ cle);
					}
				return new String(caracteres).intern();
			}

}
