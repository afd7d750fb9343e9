package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;

/**
 * Draws a label field's background and frame before its children.
 */
class DecoratedLayout extends WDLayout {

  DecoratedLayout(ChampLibelle champLibelle, Context context) {
    super(context);
    this.champLibelle = champLibelle;
  }

  /*
   * (non-Javadoc)
   * @see android.view.ViewGroup#dispatchDraw(android.graphics.Canvas)
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    if (this.champLibelle.imageFond != null) {
      // With alignment 1 or no frame, the image covers the whole field. Otherwise fill and border
      // are drawn separately so the border can make room for the label.
      if (this.champLibelle.alignementLibelle == 1 || !this.champLibelle.cadreLibelle) {
        // On affiche l'image sur toute la taille du champ.
        this.champLibelle.imageFond.dessiner(canvas, this, null);
      } else {
        // On dessine le fond, puis la bordure selon la position du libellé.
        this.champLibelle.imageFond.dessinerFond(canvas, this, null);
        switch (this.champLibelle.alignementLibelle) {
          case 0:
          {
            // La bordure commence sous le libellé.
            int h = this.champLibelle.vueLibelle.getBottom();
            this.champLibelle.imageFond.dessinerBordure(canvas, 0, h, this.getWidth(), this.getHeight() - h);
            break;
          }

          case 2:
          {
            // The label text width plus 3 pixels is clipped out, and restore stops the clip from
            // reaching the children drawn by super.
            canvas.save();
            // On masque la partie utilisée par le texte.
            int w = (int) Math.ceil(this.champLibelle.vueLibelle.getPaint().measureText(
                    this.champLibelle.vueLibelle.getText().toString())) + 3;
            canvas.clipRect(this.champLibelle.vueLibelle.getLeft(), this.champLibelle.vueLibelle.getTop(),
                            this.champLibelle.vueLibelle.getLeft() + w,
                            this.champLibelle.vueLibelle.getBottom(), Region.Op.DIFFERENCE);
            // La bordure passe au milieu du libellé.
            int h = this.champLibelle.vueLibelle.getHeight() / 2;
            // For example, a 20-pixel-high label puts the border top at 10 pixels.
            this.champLibelle.imageFond.dessinerBordure(canvas, 0, h, this.getWidth(), this.getHeight() - h);
            canvas.restore();
            break;
          }

          default:
            this.champLibelle.imageFond.dessinerBordure(canvas, this);
            break;
        }
      }
    }
    super.dispatchDraw(canvas);
  }

  private final ChampLibelle champLibelle;
}
