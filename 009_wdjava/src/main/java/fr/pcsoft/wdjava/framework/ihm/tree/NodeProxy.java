/*
 * Exposes a single TreeItem to the WD property calls (colour, background colour, tooltip, bold,
 * italic, font name and size) and to the IWDTreeNode accessors, which delegate to those same
 * property methods. Setters write the value onto the TreeItem and repaint the tree's main
 * component so the next render picks it up. Getters return the node's own value and fall back to
 * the matching WDArbre property when the node has none. The font setters start from the node font,
 * or from the tree component font when the node has none. Name, type, state, value assignment and
 * focus only raise WD errors, whose messages are looked up by index in encodedStrings.
 */
package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTreeNode;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.ItemBase;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;

/**
 * Proxy permettant d'accéder à un TreeItem
 */
public class NodeProxy extends ItemBase implements IWDTreeNode{

	/**
	 * TreeItem accessible par le proxy.
	 */
	private TreeItem node;
	/**
	 * Arbre.
	 */
	private WDArbre tree;


	/**
	 * The proxy holds no property state of its own: every value lives on the TreeItem, and the
	 * tree only supplies fallback values and the component to repaint.
	 */
	public NodeProxy(final WDArbre tree,final TreeItem item){
		node = item;
		this.tree = tree;
	}

	/**
	 * Accesseur
	 */
	public TreeItem getNode(){
		return node;
	}

	/**
	 * {@inheritDoc}
	 */
	public void prendreFocus() throws WDException{
		// A tree node cannot take focus, so this always throws; the message is built from the node
		// name and the type name.
		throw new WDException(WDMSG.getMessageWithTwoArgs(encodedStrings[1],getNom().getString(),getNomType()));

	}

	/**
	 * {@inheritDoc}
	 */
	public void setValeur(final WDObjet parWDObjet){
		// Assigning a value is refused: two messages, joined by a newline and each built with the
		// type name, are reported through throwError.
		WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[2],getNomType())+"\n"+WDMSG.getMessageWithOneArg(encodedStrings[3],getNomType()));
	}

	/**
	 * {@inheritDoc}
	 */
	public WDObjet getValeur(){
		// The value is the tab-separated path of names below the root, without suffixes and
		// including this node; for root > A > B it gives "A\tB".
		return new WDChaine(node.getPathString(false,true));
	}

	/**
	 * {@inheritDoc}
	 */
	public String getNomType(){
		return WDMSG.getMessage(encodedStrings[6]);
	}

	/**
	 * Non utilisé.
	 */
	@Override
	public void setNom(final String parsNom){}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getNom(){
		// The name property is not available on a node: an error is reported and null is returned.
		erreurAppelPropriete(WDMSG.getMessageE(encodedStrings[5]));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCouleur(final int piCouleurRVB){
		// The colour is stored already converted by ColorUtils.toSystemColor; the repaint is
		// needed because the renderer reads node colours only when it paints.
		node.setForegroundColor(ColorUtils.toSystemColor(piCouleurRVB));
		this.tree.getCompPrincipal().repaint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getCouleur(){
		// Falls back to the tree's colour only when the node reports none, so a colour set here
		// overrides the tree-wide value.
		if(node.getForegroundColor()!=null){
			return new WDEntier(ColorUtils.colorToBgr(node.getForegroundColor()));
		}
		return tree.getCouleur();

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCouleurFond(final int piCouleur){
		node.setBackgroundColor(ColorUtils.toSystemColor(piCouleur));
		this.tree.getCompPrincipal().repaint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getCouleurFond(){
		if(node.getBackgroundColor()!=null){
			return new WDEntier(ColorUtils.colorToBgr(node.getBackgroundColor()));
		}
		return tree.getCouleurFond();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBulle(final String parsTexte){
		node.setTooltip(parsTexte);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getBulle(){
		// TreeItem returns null when neither the node nor the tree has a tooltip; callers get an
		// empty string instead.
		String str = node.getTooltip();
		if(str==null){
			return new WDChaine("");
		}
		return new WDChaine(str);
	}

	/**
	 * Non utilisé.
	 */
	@Override
	public void setType(final int piType){
		// Type, and the state property below, are not supported on a node: the calls only report a
		// property error, and the getters return null.
		erreurAppelPropriete(WDMSG.getMessageE(encodedStrings[0]));
	}

	/**
	 * Non utilisé.
	 */
	@Override
	public WDEntier getType(){
		erreurAppelPropriete(WDMSG.getMessageE(encodedStrings[0]));
		return null;
	}

	/**
	 * Non utilisé.
	 */
	@Override
	public void setEtat(final int parState){		
		erreurAppelPropriete(WDMSG.getMessageE(encodedStrings[4]));
	}

	/**
	 * Non utilisé.
	 */
	@Override
	public WDEntier getEtat(){
		erreurAppelPropriete(WDMSG.getMessageE(encodedStrings[4]));
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceGras(final boolean parbBold){
		Font f = node.getFont();
		// Without a node font the tree component font is the base; if it already has the requested
		// boldness, the node override is cleared (set to null) so the node keeps following the
		// tree font, and no repaint is done.
		if(f==null){
			f = tree.getCompPrincipal().getFont();
			if(f.isBold()==parbBold){
				node.setFont((Font)null);
				return;
			}
		}
		// The style is rebuilt and italic is kept: an italic base font with parbBold true gives
		// BOLD|ITALIC, and with false gives ITALIC.
		int style = Font.PLAIN;
		if(parbBold){
			style = Font.BOLD;
		}
		if(f.isItalic()){
			style |= Font.ITALIC;
		}
		f = f.deriveFont(style);
		node.setFont(f);
		tree.getCompPrincipal().repaint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getPoliceGras(){
		Font f = node.getFont();
		if(f==null){
			return tree.getPoliceGras();
		}
		return new WDBooleen(f.isBold());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceItalique(final boolean parbItalique){
		Font f = node.getFont();
		if(f==null){
			f = tree.getCompPrincipal().getFont();
			if(f.isItalic()==parbItalique){
				node.setFont((Font)null);
				return;
			}
		}
		// Same rebuild as for bold, in reverse: 0 is the plain style, bold is kept from the base
		// font and italic is added on request.
		int style = 0;
		if(f.isBold()){
			style = Font.BOLD;
		}
		if(parbItalique){
			style |= Font.ITALIC;
		}
		f = f.deriveFont(style);
		node.setFont(f);
		tree.getCompPrincipal().repaint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getPoliceItalique(){
		Font f = node.getFont();
		if(f==null){
			return tree.getPoliceItalique();
		}
		return new WDBooleen(f.isItalic());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceNom(final String parsNomPolice){
		Font f = node.getFont();
		if(f==null){
			f = tree.getCompPrincipal().getFont();
			// When the requested name already matches the tree font, the override is dropped
			// rather than storing a copy of the tree font.
			if(f.getName().equals(parsNomPolice)){
				node.setFont((Font)null);
				return;
			}
		}

		// A new Font keeps the style and size of the base font and changes only its family.
		f = new Font(parsNomPolice,f.getStyle(),f.getSize());
		node.setFont(f);
		tree.getCompPrincipal().repaint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getPoliceNom(){
		Font f = node.getFont();
		if(f==null){
			return tree.getPoliceNom();
		}
		return new WDChaine(f.getName());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPoliceTaille(final int parTaille){
		Font f = node.getFont();
		if(f==null){
			f = tree.getCompPrincipal().getFont();
			if(f.getSize()==FontUtils.pixelsToPoints(f.getSize())){
				node.setFont((Font)f);
				return;
			}
		}
		// The requested size goes through FontUtils.toPixels before deriving the font;
		// getPoliceTaille converts it back with pixelsToPoints.
		f = f.deriveFont((float)FontUtils.toPixels(parTaille));
		node.setFont(f);
		tree.getCompPrincipal().repaint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getPoliceTaille(){
		Font f = node.getFont();
		if(f==null){
			return tree.getPoliceTaille();
		}
		return new WDEntier(FontUtils.pixelsToPoints(f.getSize()));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBackground(final Color parbackground){
		try{
			// The IWDTreeNode accessors below convert between AWT Color and the BGR int used by
			// the WD setters; a WDException is dropped, so the setters then change nothing.
			setCouleurFond(ColorUtils.colorToBgr(parbackground));
		}catch(final WDException e){
			// TODO ajouter une trace 
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Color getBackground(){
		try{
			// When the WD getter throws, the colour getters return Color.BLACK, and the text
			// getters return an empty string.
			return ColorUtils.toSystemColor(getCouleurFond().getInt());
		}catch(final WDException e){
			return Color.BLACK;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setForeground(final Color parForegroundColor){
		try{
			setCouleur(ColorUtils.colorToBgr(parForegroundColor));
		}catch(final WDException e){
			// TODO ajouter une trace 
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Color getForeground(){
		try{
			return ColorUtils.toSystemColor(getCouleur().getInt());
		}catch(final WDException e){
			return Color.BLACK;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTooltipText(final String parsTipText){
		try{
			setBulle(parsTipText);
		}catch(final WDException e){
			// TODO ajouter une trace 
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTooltipText(){
		try{
			return getBulle().getString();
		}catch(final WDException e){
			return "";
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(){
		try{
			return getValeur().getString();
		}catch(final WDException e){
			return "";
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setText(final String parsText){
		try{
			setValeur(parsText);
		}catch(final WDException e){
			// TODO ajouter une trace 
		}

	}

	// Décodage des chaînes de la classe.
	private static char[] toChars(final String s){
		char[] cs = s.toCharArray();
		if(cs.length < 2){
			cs[0] ^= 'I';
		}
		return cs;
	}

	private static String decode(final char[] s){
		int i = s.length;
		char[] cs = s;
		for(int j=0;i>j;j++){
			// Each char is XORed with a key chosen by its position modulo 5, and the result is
			// interned.
			cs[j] ^= switch(j % 5){
			case 0: yield 25;
			case 1: yield 89;
			case 2: yield 119;
			case 3: yield 2;
			default: yield 73;
			};
		}
		return new String(s).intern();
	}
	// Chaines décodées
	private static String[] encodedStrings = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
	};

}
