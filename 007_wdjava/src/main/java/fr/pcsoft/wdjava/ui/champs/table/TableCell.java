package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVariable;
import fr.pcsoft.wdjava.ui.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneChamp;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.renderer.ChampCellRenderer;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.NoeudTableHierarchique;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.TableHierarchique;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.font.StyledFont;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

/**
 * Classe représentant une cellule d'une table (WLangage) <br>
 * Gestion des propriétés spécifiques aux cellules d'une table.
 */
public class TableCell extends ChampContainer {

	protected int row;
	protected int column;

	protected WDTable table;

	private static final String[] CLE_CHAMPCELLULE = {DecodeString(toXorChars("")),
			DecodeString(toXorChars("")), DecodeString(toXorChars("")),
			DecodeString(toXorChars("")), DecodeString(toXorChars(""))};

	public TableCell(WDTable p, int noLigne, int noColonne) {
		row = noLigne;
		column = noColonne - 1;
		table = p;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Pour une cellule on retourne le nom de sa colonne suivi par son numéro de ligne.
	 */
	@Override
	public String _getNom() {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			return col.getNom().getString() + "" + (row + 1) + "";
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Interdit dans le cas d'une cellule. Une erreur est levée.
	 */
	@Override
	public void setType(int type) {
		WDErreurManager.throwException(MessageBundle.formater(CLE_CHAMPCELLULE[2], MessageBundle
				.getLibelle(CLE_CHAMPCELLULE[1])));
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Le type d'une cellule équivaut au type de sa colonne.
	 * Si cette dernière est non définie, on retourne 0.
	 */
	@Override
	public WDEntier getType() {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			return col.getType();
		} else {
			return new WDEntier();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeur(WDObjet value) {
		table.getTableModele().setValeurCellule(value, row, column, true);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * La cellule en cours d'édition est d'abord mise à jour.
	 */
	@Override
	public WDObjet getValeur() {
		Object valeur;
		if (table.isLigneEditee(row, true) && table.isColonneEditee(column, true)) {
			table.majCelluleEnEdition();
		}
		valeur = table.getTableModele().getValeurCellule(row, column, true);
		if (valeur == null) {
			return getColonneCellule().convertToWDObjet("");
		} else {
			return getColonneCellule().convertToWDObjet(valeur.toString());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDVariable getValeurAffichee() {
		Object valeur;

		if (table.isLigneEditee(row, true)) {
			if (table.isColonneEditee(column, true)) {
				table.majCelluleEnEdition();
			}
		}

		valeur = ((ChampCellRenderer) getColonneCellule().getColonneTable().getCellRenderer()).getValeurAffichee(row,
				column, true);
		return (WDVariable) valeur;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomType() {
		return MessageBundle.getTexte(CLE_CHAMPCELLULE[4]);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet getElement(String nom) {
		WDObjet valeur;
		WDColonne col;
		col = getColonneCellule();
		if (col instanceof ColonneChamp) {
			valeur = ((ColonneChamp) col).getValeurChampColonne(nom, row);
		} else {
			valeur = super.get(nom);
		}

		return valeur;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCouleur(int rgb) {
		RgbColor c = null;
		if (rgb != -1) {
			c = ColorUtils.fromRgb(rgb);
		}
		applyCouleurTexte(c);
	}

	/**
	 * Applique la couleur de texte sur la cellule.
	 * 
	 * @param c La couleur de texte.
	 */
	private void applyCouleurTexte(Color c) {
		table.getTableModele().setCouleurCellule(row, column, c, true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCouleurFond(int rgb) {
		RgbColor c = null;
		if (rgb != -1) {
			c = ColorUtils.fromRgb(rgb);
		}
		applyCouleurFond(c);
	}

	/**
	 * Applique la couleur de fond sur la cellule.
	 * 
	 * @param c la couleur de fond.
	 */
	private void applyCouleurFond(Color c) {
		table.getTableModele().setCouleurFondCellule(row, column, c, true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getCouleur() {
		return new WDEntier(ColorUtils.swapRedBlue(getCouleurTexteCellule().getRGB()));
	}

	/**
	 * Retourne la couleur de texte d'une cellule.<br>
	 * Si la couleur de texte est indéfinie, celle donnée par la table pour la colonne est retournée.
	 * 
	 * @return La couleur de texte.
	 */
	private Color getCouleurTexteCellule() {
		Color c;
		c = table.getTableModele().getCouleurCellule(row, column, true);
		if (c == null) {
			c = table.getCouleurRGB(getColonneCellule(), row, true);
		}
		return c;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getCouleurFond() {
		return new WDEntier(ColorUtils.swapRedBlue(getCouleurFondCellule().getRGB()));
	}

	/**
	 * Retourne la couleur de fond d'une cellule.<br>
	 * Si la couleur de fond est indéfinie, celle donnée par la table pour la colonne est retournée.
	 * 
	 * @return La couleur de fond.
	 */
	private Color getCouleurFondCellule() {
		Color c;
		c = table.getTableModele().getCouleurFondCellule(row, column, true);
		if (c == null) {
			c = table.getCouleurFondRGB(getColonneCellule(), row, true);
		}
		return c;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setStyleFond(int typeFond) {
		table.getTableModele().setStyleFondCellule(row, column, typeFond, true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getStyleFond() {
		int i = table.getTableModele().getStyleFondCellule(row, column, true);
		return new WDEntier(i);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceGras(boolean cBold) {
		Font f;
		f = getPoliceCellule();
		int type = 0;
		if (cBold)
			type = Font.BOLD;
		if (f.isItalic())
			type = type | Font.ITALIC;
		f = f.deriveFont(type);
		applyPolice(f);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getPoliceGras() {
		Font f;
		f = getPoliceCellule();
		return new WDBooleen(f.isBold());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceItalique(boolean cIta) {
		Font f;
		f = getPoliceCellule();
		int type = 0;
		if (f.isBold())
			type = Font.BOLD;
		if (cIta)
			type = type | Font.ITALIC;
		f = f.deriveFont(type);
		applyPolice(f);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getPoliceItalique() {
		Font f;
		f = getPoliceCellule();
		return new WDBooleen(f.isItalic());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceTaille(int taille) {
		Font f;
		f = getPoliceCellule();
		float fontsize = FontFactory.toPixels(taille, table);
		f = f.deriveFont(fontsize);
		applyPolice(f);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getPoliceTaille() {
		Font f;
		int i;
		f = getPoliceCellule();
		i = FontFactory.toPoints(f.getSize(), table);
		return new WDEntier(i);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceNom(String cPolice) {
		Font f;
		f = getPoliceCellule();
		f = new Font(cPolice, f.getStyle(), f.getSize());
		applyPolice(f);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getPoliceNom() {
		Font f;
		f = getPoliceCellule();
		return new WDChaine(f.getName());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceSoulignee(boolean cUnder) {
		Font f;
		f = getPoliceCellule();
		f = StyledFont.withUnderline(f, cUnder);
		applyPolice(f);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getPoliceSoulignee() {
		Font f;
		f = getPoliceCellule();
		return new WDBooleen(StyledFont.hasUnderline(f));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceBarree(boolean cCancel) {
		Font f;
		f = getPoliceCellule();
		f = StyledFont.withStrikethrough(f, cCancel);
		applyPolice(f);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getPoliceBarree() {
		Font f;
		f = getPoliceCellule();
		return new WDBooleen(StyledFont.hasStrikethrough(f));

	}

	/**
	 * Retourne la police de caractère de la cellule.<br>
	 * Si la police est indéfinie, celle de la table est retournée.
	 * 
	 * @return la police.
	 */
	Font getPoliceCellule() {
		Font f;
		f = table.getTableModele().getPoliceCellule(row, column, true);
		if (f == null) {
			f = table.getTable().getFont();
		}
		return f;
	}

	void applyPolice(Font f) {
		table.getTableModele().setPoliceCellule(row, column, f, true);
	}

	/**
	 * {@inheritDoc}
	 * <br>
	 * <i>( Interdit )</i>
	 */
	@Override
	public void prendreFocus() throws WDException {
		WDErreurManager.throwException(MessageBundle.formater(CLE_CHAMPCELLULE[0], getNom()
				.getString(), getNomType()));
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTaille(int taille) {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			col.setTaille(taille);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getTaille() {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			return col.getTaille();
		} else {
			return new WDEntier(0);
		}
	}

	/**
	 * Retourne la hauteur de la cellule.
	 * 
	 * @return La hauteur de la ligne de la cellule.
	 */
	@Override
	public WDEntier getHauteur() {
		return new WDEntier(table.getTable().getRowHeight(row));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLibelle(String cLibelle) {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			col.setLibelle(cLibelle);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Le libellé associé à une cellule est en fait le libellé associé à la colonne
	 * de la cellule.
	 */
	@Override
	public WDChaine getLibelle() {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			return col.getLibelle();
		} else {
			return new WDChaine();
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Modifier la largeur d'une cellule revient à modifier la largeur de la colonne.
	 */
	@Override
	public void setLargeur(int largeurInit) {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			col.setLargeur(largeurInit);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * La largeur d'une cellule est en fait la largeur de la colonne.
	 */
	@Override
	public WDEntier getLargeur() {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			return col.getLargeur();
		} else {
			return new WDEntier();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTitre(String libelle) {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			col.setTitre(libelle);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Le titre associé à une cellule est en fait le titre associé à la colonne.
	 */
	@Override
	public WDChaine getTitre() {
		WDColonne col;
		col = getColonneCellule();
		if (col != null) {
			return col.getTitre();
		} else {
			return new WDChaine();
		}
	}

	/**
	 * Pour une table hiérarchique, on modifie l'image déroulée du noeud de la ligne.
	 * {@inheritDoc}
	 */
	@Override
	public void setImageDeroulee(String nomImage) {
		if (table.isTableHierarchique()) {
			NoeudTableHierarchique nDTH = ((TableHierarchique) table).getNoeudAt(row, false);
			if (nDTH != null) {
				nDTH.setImageDeroulee(nomImage);
				table.repeindreLigne(row);
			}
		} else {
			super.setImageDeroulee(nomImage);
		}
	}

	/**
	 * Pour une table hiérarchique, on retourne l'image déroulée du noeud de la ligne.
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getImageDeroulee() {
		if (table.isTableHierarchique()) {
			NoeudTableHierarchique nDTH = ((TableHierarchique) table).getNoeudAt(row, false);
			if (nDTH != null) {
				return nDTH.getImageDeroulee();
			} else {
				return new WDChaine("");
			}
		} else {
			return super.getImageDeroulee();
		}
	}

	/**
	 * Pour une table hiérarchique, on modifie l'image enroulée du noeud de la ligne.
	 * {@inheritDoc}
	 */
	@Override
	public void setImageEnroulee(String nomImage) {
		if (table.isTableHierarchique()) {
			NoeudTableHierarchique nDTH = ((TableHierarchique) table).getNoeudAt(row, false);
			if (nDTH != null) {
				nDTH.setImageEnroulee(nomImage);
				table.repeindreLigne(row);
			}
		} else {
			super.setImageEnroulee(nomImage);
		}
	}

	/**
	 * Pour une table hiérarchique, on retourne l'image enroulée du noeud de la ligne.
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getImageEnroulee() {
		if (table.isTableHierarchique()) {
			NoeudTableHierarchique nDTH = ((TableHierarchique) table).getNoeudAt(row, false);
			if (nDTH != null)
				return nDTH.getImageEnroulee();
			else
				return new WDChaine("");
		} else
			return super.getImageEnroulee();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setContenu(WDObjet contenu) {
		table.setProprieteCellule(contenu.getString(), EWDPropriete.PROP_CONTENU, getColonneCellule(), row, true);
		table.repeindreCellule(row, column);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet getContenu() {
		Object valeur;
		valeur = table.getProprieteCellule(EWDPropriete.PROP_CONTENU, getColonneCellule(), row, true);
		if (valeur != null) {
			if (valeur instanceof DefaultComboBoxModel) {
				DefaultComboBoxModel model = (DefaultComboBoxModel) valeur;
				int size = model.getSize();
				StringBuffer sbuffer = new StringBuffer();
				for (int i = 0; i < size; i++) {
					sbuffer.append(model.getElementAt(i));
					if (i < size - 1) {
						sbuffer.append(CLE_CHAMPCELLULE[3]);
					}
				}
				return new WDChaine(sbuffer.toString());
			} else {
				return new WDChaine(valeur.toString());
			}
		} else {
			return new WDChaine();
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBulle(String texte) {
		table.setProprieteCellule(texte, EWDPropriete.PROP_BULLE, getColonneCellule(), row, true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getBulle() {
		WDChaine chaine = new WDChaine();
		Object valeur;
		valeur = table.getProprieteCellule(EWDPropriete.PROP_BULLE, getColonneCellule(), row, true);
		if (valeur != null) {
			chaine.setValeur(valeur.toString());
		}
		return chaine;
	}

	/**
	 * Retourne la colonne à laquelle la cellule est rattachée.<br>
	 * Si aucune colonne n'a l'indice de création de la cellule, la dernière colonne parcourue est retournée.
	 * 
	 * @return L'instance de {@link WDColonne} correspondante.
	 */
	WDColonne getColonneCellule() {
		Iterator it;
		WDColonne col = null;
		it = table.getColonneTable();
		while (it.hasNext()) {
			col = (WDColonne) it.next();
			if (col.getCreationIndex() == column) {
				return col;
			}
		}
		return col;
	}
	
	private static char[] toXorChars(String s) {
		char[] tmp = s.toCharArray();
		if (tmp.length<2) {
			tmp[0]=(char) (tmp[0] ^ 'O');
		}
		return tmp;
	}

	/**
	 * Désobfuscation de chaînes de caractères.
	 * 
	 * @param texte Chaine obfusquée.
	 * @return Chaine en clair.
	 */
	private static String DecodeString(char[] texte) {
		int j = texte.length;
		for (int i = 0; i < j; i++) {
			switch (i % 5) {
			case 0:
				texte[i] ^= '#';
				break;
			case 1:
				texte[i] ^= 'R';
				break;
			case 2:
				texte[i] ^= '&';
				break;
			case 3:
				texte[i] ^= 'y';
				break;
			default:
				texte[i] ^= 'O';
				break;
			}
		}
		return new String(texte).intern();
	}
}
