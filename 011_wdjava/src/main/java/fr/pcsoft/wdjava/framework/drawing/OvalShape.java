/*
 * Paints an ellipse inside the box given by two corners. First comes an optional translucent fill,
 * inset by the line width, then the outline at full opacity. The PrintContext owner adjusts the
 * outline's edges for the stroke width and judges whether the shape is valid.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

class OvalShape
	extends Primitive
{
	private PrintContext owner;

	private int x1 = 0;

	private int y1 = 0;

	private int x2 = 0;

	private int y2 = 0;

	private Color color = Color.BLACK;

	private float lineWidth = 1.0f;

	private int dashStyle = 1;

	private int fade = 0;

	public OvalShape(PrintContext _owner, int _x1, int _y1, int _x2, int _y2)
	{
		x1 = _x1;
		x2 = _x2;
		y1 = _y1;
		y2 = _y2;
		owner = _owner;
	}

	public void paint(Graphics2D _graphics)
	{
		if (_graphics != null)
		{
			_graphics.setColor(color);
			switch (dashStyle)
			{
				case 2:
					_graphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] {8.5f, 3f}, 0.0f));
					break;

				case 3:
					_graphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] {1.5f, 1.5f}, 0.0f));
					break;

				case 4:
					_graphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] {4f, 3f, 1.5f, 3f}, 0.0f));
					break;

				default:
					_graphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
					break;
			}

			int dec = 0;
			// Even widths above 1 pull the fill's top-left corner back one pixel. For example,
			// width 4 sets dec to 1, while width 3 leaves it at 0.
			if(lineWidth>1 && lineWidth%2==0)
			{
				dec = 1;
			}

			if (fade > 0)
			{
				fade = Math.min(200, fade);
				// Up to 100, the fill uses the line colour at fade percent alpha. Above 100, it
				// fills opaquely and overlays black at fade−100 percent, so 150 darkens the fill
				// by half.
				if (fade <= 100)
				{
					int x1t = x1+(int)lineWidth-dec;
					int y1t = y1+(int)lineWidth-dec;
					int x2t = x2-(int)lineWidth;
					int y2t = y2-(int)lineWidth;
					_graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,((float)fade)/100f));
					_graphics.fillOval(x1t, y1t, Math.abs(x2t-x1t)+1, Math.abs(y2t-y1t)+1);
				}
				else
				{
					int x1t = x1+(int)lineWidth-dec;
					int y1t = y1+(int)lineWidth-dec;
					int x2t = x2-(int)lineWidth;
					int y2t = y2-(int)lineWidth;
					_graphics.fillOval(x1t, y1t, Math.abs(x2t-x1t)+1, Math.abs(y2t-y1t)+1);

					_graphics.setColor(Color.black);
					_graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, ((float)fade-100f)/100f));
					_graphics.fillOval(x1t, y1t, Math.abs(x2t-x1t)+1, Math.abs(y2t-y1t)+1);
				}
			}

			// The colour and opacity are reset before the outline, so the fill's alpha and black
			// overlay do not reach it.
			_graphics.setColor(color);
			_graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
            int x1t = owner.adjustX(x1,lineWidth,true);
			// Subtracting 1 cancels the +1 in the size below. When x2 lies right of x1, the
			// outline then spans exactly from the adjusted x1 to the adjusted x2.
			int x2t = owner.adjustX(x2,lineWidth,false)-1;
            int y1t = owner.adjustY(y1,lineWidth,true);
			int y2t = owner.adjustY(y2,lineWidth,false)-1;

			_graphics.drawOval(x1t, y1t, Math.abs(x2t-x1t)+1, Math.abs(y2t-y1t)+1);
		}
	}

	public void setColor(Color _color)
	{
		color = _color;
	}

	public void setLineWidth(float _lineWidth)
	{
		// Unlike LineShape, the width is not rounded, so fractional widths reach both the stroke
		// and the dec test.
		lineWidth = Math.max(_lineWidth, 0);
	}

	public void setDashStyle(int _dashStyle)
	{
		dashStyle = _dashStyle;
	}

	public void setFade(int _fade)
	{
		fade = _fade;
	}

	public boolean isValid()
	{
		return owner.isOvalValid(this);
	}

	public boolean isVisible()
	{
		return true;
	}
}
