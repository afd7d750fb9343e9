/*
 * Base for fields that carry a label: the ChampLabel helper's panel sits inside this field's
 * transparent panneau, which has no layout manager. The main container is moved and sized through
 * the internal x, y, width and height accessors, and after each change panneau is resized so its
 * right or bottom edge meets the container's. State and alignment setters also push their values
 * onto the label component.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public abstract class LibelleComponent extends ChampRedimensionnable {

  /**
   * Modele de libelle. Construit dans le constructeur.
   */
  protected ChampLabel libelleHelper;

  /**
   * Constructeur par defaut de la classe.
   */
  public LibelleComponent() {
    libelleHelper = new ChampLabel(this);
    // With a null layout, the label and container keep exactly the bounds the setters below give
    // them.
    panneau.setLayout(null);
    panneau.setOpaque(false);
    panneau.add(libelleHelper.panneau);
  }

  public JLabel getCompLibelle() {
    // The cast throws ClassCastException if the helper's main component is not a JLabel.
    return (JLabel) libelleHelper.getCompPrincipal();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public WDChaine getLibelle() {
    return libelleHelper.getLibelle();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setLibelle(String pLibelle) {
    libelleHelper.setLibelle(pLibelle);
    libelleHelper.getCompPrincipal().setFont(libelleHelper.getNouvellePolice());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRectLibelle(int x, int y, int largeur, int hauteur) {
    libelleHelper.setPositionRelatif(x, y);
    libelleHelper.setTailleChamp(largeur, hauteur);
    // Only the label moves here; panneau is then sized to end at the container's edges, e.g. a
    // container at (10,20) sized 100x30 gives a 110x50 panneau.
    panneau.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), getCompConteneur()
        .getY()
        + getCompConteneur().getHeight());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRectCompPrincipal(int x, int y, int largeur, int hauteur) {
    // setXInterne and setYInterne each resize panneau using the old container size, so panneau is
    // sized again after the new size is set.
    setXInterne(x);
    setYInterne(y);
    getCompConteneur().setSize(largeur, hauteur);
    panneau.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), getCompConteneur()
        .getY()
        + getCompConteneur().getHeight());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setPresenceLibelle(boolean present) {
    super.setPresenceLibelle(present);
    // Visibility follows the presenceLibelle field as it stands after the superclass call, not the
    // argument itself.
    libelleHelper.getCompPrincipal().setVisible(presenceLibelle);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected int getLargeurInterne() {
    return getCompConteneur().getWidth();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setLargeurInterne(int largeur) {
    getCompConteneur().setSize(largeur, getCompConteneur().getHeight());
    // Only the width follows the container: x=10 and width 80 give a panneau 90 wide, and its
    // height is left as it was.
    panneau.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), panneau.getHeight());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected int getHauteurInterne() {
    return getCompConteneur().getHeight();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setHauteurInterne(int hauteur) {
    getCompConteneur().setSize(getCompConteneur().getWidth(), hauteur);
    // Only the height follows the container; panneau's width is kept.
    panneau.setSize(panneau.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected int getXInterne() {
    return getCompConteneur().getX();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setXInterne(int x) {
    getCompConteneur().setLocation(x, getCompConteneur().getY());
    panneau.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), panneau.getHeight());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected int getYInterne() {
    return getCompConteneur().getY();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setYInterne(int y) {
    getCompConteneur().setLocation(getCompConteneur().getX(), y);
    panneau.setSize(panneau.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setTailleChamp(int pLargeur, int pHauteur) {
    // The container gets what is left after its offset, clamped at zero: a 100x40 field with the
    // container at (30,10) gives 70x30, and a width of 20 with x=30 gives 0.
    final int largeurPrincipal = Math.max(0, pLargeur - getXInterne());
    final int hauteurPrincipal = Math.max(0, pHauteur - getYInterne());

    panneau.setSize(pLargeur, pHauteur);
    getCompConteneur().setSize(largeurPrincipal, hauteurPrincipal);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setEtat(int pEtat) {
    super.setEtat(pEtat);
    // States 0 and 1 enable the label, main component and container; state 4 disables all three;
    // any other value gets only what super.setEtat does. setLibelle(getLibelle()) reapplies the
    // text and its font.
    switch (pEtat) {
      case 0:
      case 1:
        etat = pEtat;
        setLibelle(getLibelle());
        getCompLibelle().setEnabled(true);
        getCompPrincipal().setEnabled(true);
        getCompConteneur().setEnabled(true);
        break;
      case 4:
        etat = pEtat;
        setLibelle(getLibelle());
        getCompLibelle().setEnabled(false);
        getCompPrincipal().setEnabled(false);
        getCompConteneur().setEnabled(false);
        break;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCadrageHorizontal(int cadrage) {
    // Codes 1 and 2 map to CENTER and RIGHT; any other code falls back to LEFT and is stored as 0.
    switch (cadrage) {
      case 1:
        getCompLibelle().setHorizontalAlignment(SwingConstants.CENTER);
        cadrageHorizontal = cadrage;
        break;
      case 2:
        getCompLibelle().setHorizontalAlignment(SwingConstants.RIGHT);
        cadrageHorizontal = cadrage;
        break;
      default:
        getCompLibelle().setHorizontalAlignment(SwingConstants.LEFT);
        cadrageHorizontal = 0;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public WDEntier getCadrageHorizontal() {
    return new WDEntier(cadrageHorizontal);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCadrageVertical(int cadrage) {
    // Codes 1 and 2 map to CENTER and BOTTOM; any other code falls back to TOP and is stored as 0.
    switch (cadrage) {
      case 1:
        getCompLibelle().setVerticalAlignment(SwingConstants.CENTER);
        cadrageVertical = cadrage;
        break;
      case 2:
        getCompLibelle().setVerticalAlignment(SwingConstants.BOTTOM);
        cadrageVertical = cadrage;
        break;
      default:
        getCompLibelle().setVerticalAlignment(SwingConstants.TOP);
        cadrageVertical = 0;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public WDEntier getCadrageVertical() {
    return new WDEntier(cadrageVertical);
  }

}
