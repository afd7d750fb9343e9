/*
 * Draws the sides of a rectangle given by two corners as separate straight lines, with an optional
 * translucent fill inside. The PrintContext owner moves each edge to suit the stroke width and
 * decides whether the shape is valid. The setters configure the shape before paint runs, and paint
 * restores the line colour and full opacity when it finishes.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

class LineShape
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

	// 1 : gauche, 2 : droite, 4 : haut, 8 : bas
	private int borders = 15;

	/**
	 * Fill opacity in percent. Values 1–100 fill with the line colour at that alpha. Values
	 * 101–200 fill opaquely, then darken with black at fade−100 percent. paint caps this field at
	 * 200.
	 */
	private int fade = 0;

	public LineShape(PrintContext _owner, int _x1, int _y1, int _x2, int _y2)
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
			// Styles 2, 3 and 4 select dash patterns. Any other value, including the default 1,
			// gives a solid stroke.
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
					_graphics.setStroke(new BasicStroke(lineWidth,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
					break;
			}
            // For the whole-number widths that setLineWidth stores, dec is 1 for odd widths and 0
            // for even ones. For example, width 3 starts each line one pixel later, while width 2
            // leaves the starts as they are.
            int dec = (int)(lineWidth%2);


			if ((borders&4)==4)
			{
				int y = owner.adjustY(y1,lineWidth,true);
				_graphics.drawLine(x1+dec, y, x2, y);
			}
			if ((borders&8)==8)
			{
				int y = owner.adjustY(y2,lineWidth,false);
				_graphics.drawLine(x1+dec, y, x2, y);
			}

			if ((borders&2)==2)
			{
				int x = owner.adjustX(x2,lineWidth,false);
				_graphics.drawLine(x, y1+dec, x, y2);
			}
			if ((borders&1)==1)
			{
				int x = owner.adjustX(x1,lineWidth,true);
				_graphics.drawLine(x, y1+dec, x, y2);
			}

			if (fade > 0)
			{
				fade = Math.min(200, fade);
				if (fade <= 100)
				{
					_graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,((float)fade)/100f));
					// The fill is inset by the line width on every side. For example, corners
					// (10,10)-(50,30) at width 2 fill from (12,12) with a size of 37x17.
					int x1t = x1+(int)lineWidth;
					int y1t = y1+(int)lineWidth;
					int x2t = x2-(int)lineWidth;
					int y2t = y2-(int)lineWidth;

					_graphics.fillRect(x1t, y1t, Math.abs(x2t-x1t)+1, Math.abs(y2t-y1t)+1);
				}
				else
				{
					int x1t = x1+(int)lineWidth;
					int y1t = y1+(int)lineWidth;
					int x2t = x2-(int)lineWidth;
					int y2t = y2-(int)lineWidth;
					_graphics.fillRect(x1t, y1t, Math.abs(x2t-x1t)+1, Math.abs(y2t-y1t)+1);

					_graphics.setColor(Color.black);
					_graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, ((float)fade-100f)/100f));
					_graphics.fillRect(x1t, y1t, Math.abs(x2t-x1t)+1, Math.abs(y2t-y1t)+1);
				}
			}
			_graphics.setColor(color);
			_graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		}
	}

	public void setColor(Color _color)
	{
		color = _color;
	}

	public void setLineWidth(float _lineWidth)
	{
		// Rounds the width to a whole pixel and raises negatives to 0, so the % 2 test in paint
		// always sees an integer.
		lineWidth = Math.max(Math.round(_lineWidth),0);
	}

	public void setDashStyle(int _dashStyle)
	{
		dashStyle = _dashStyle;
	}

	public void setBorders(int _borders)
	{
		borders = _borders;
	}

	public void setFade(int _fade)
	{
		fade = _fade;
	}

	public boolean isValid()
	{
		return owner.isLineValid(this);
	}

	public boolean isVisible()
	{
		return true;
	}
}
