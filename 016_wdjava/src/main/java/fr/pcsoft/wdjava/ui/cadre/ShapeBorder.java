/*
 * Base for frame shapes. It turns view, Rect and path draw requests into two abstract drawAt
 * calls. One paints the background and adds its outline to an optional region path; the other
 * paints the contour. It also keeps the shared alpha and the four margins given to setBounds, and
 * copies by cloning.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public abstract class ShapeBorder implements Border {
	private static final String debugPrefix = xorDecodeToString(toXorChars(""));
	private static char[] toXorChars(String input) {char[] chars=input.toCharArray();if(chars.length==1)chars[0]^=0x3c;return chars;}
	private static String xorDecodeToString(char[] chars) {final int l=chars.length;
		for(int i=0;l>i;i++) chars[i]^=i%5==0?0x52:i%5==1?0x6c:i%5==2?0x49:i%5==3?0x4e:0x3c;
		return new String(chars).intern();
	}

	/**
	 * Opacity from 0 to 255 that subclasses apply when painting; it starts fully opaque.
	 */
	protected int alpha=255;
	
	private int left,top,right,bottom;
	
	@Override
	public Border copy() {
		try {
			// Object.clone is shallow, so subclasses that hold mutable objects replace them in
			// their own copy.
			return (Border)clone();
		} catch(CloneNotSupportedException cse) {
			DebugLog.logError(debugPrefix, cse);
		}
		// If cloning is refused, the error is logged and this same instance is returned, so the
		// caller shares its state.
		return this;
	}
	
	@Override
	public void drawToView(Canvas canvas,View view, Path rgnPath) {
		int	vx=view.getScrollX(),
			vy=view.getScrollY();
		// The OR is zero only when both scroll offsets are zero, and then both translations are
		// skipped.
		if(((vx|vy)==0)) {
			drawRectPathAlt(canvas,0,0,view.getWidth(),view.getHeight(),rgnPath);
		} else {
			// Shifting by the scroll offsets puts 0,0 at the visible top-left of a scrolled view;
			// a vertical scroll of 120 translates by (0, 120). The reverse translate restores the
			// canvas.
			canvas.translate(vx,vy);
			drawRectPathAlt(canvas,0,0,view.getWidth(),view.getHeight(),rgnPath);
			canvas.translate(-vx,-vy);			
		}
	}
	@Override
	public void drawRect(Canvas canvas, Rect rc) {
		drawAt(canvas, rc.left, rc.top, rc.width(), rc.height());
	}
	
	@Override
	public void drawView(Canvas canvas,View view) {
		int	vx=view.getScrollX(),
			vy=view.getScrollY();
		if(((vx|vy)==0)) {
			drawAt(canvas,0,0,view.getWidth(),view.getHeight());
		} else {
			canvas.translate(vx,vy);
			drawAt(canvas,0,0,view.getWidth(),view.getHeight());
			canvas.translate(-vx,-vy);
		}
	}

	@Override
	public void drawToRect(Canvas canvas, Rect bounds, Path rgnPath) {
		drawAt(canvas, bounds.left, bounds.top,bounds.width(),bounds.height(), rgnPath);
	}

	@Override
	public void drawViewWithAltPath(Canvas canvas, View view, Path rgnPath) {
		int	vx=view.getScrollX(),
			vy=view.getScrollY();
		if(((vx|vy)==0)) {
			drawAt(canvas,0,0,view.getWidth(),view.getHeight(), rgnPath);
		} else {
			canvas.translate(vx,vy);
			drawAt(canvas,0,0,view.getWidth(),view.getHeight(),rgnPath);
			canvas.translate(-vx,-vy);
		}
	}

	@Override
	public void drawRectPathAlt(Canvas canvas, int left, int top, int width, int height, Path horsPath) {
		// The background goes first so the contour is painted on top of it.
		drawAt(canvas,left,top,width,height,horsPath);
		drawAt(canvas,left,top, width, height);
	}

	@Override
	public void drawRectWithPath(Canvas canvas, Rect rc, Path rgnPath) {
		drawRectPathAlt(canvas, rc.left,rc.top,rc.width(),rc.height(), rgnPath);
	}

	@Override
	public void setAlpha(int nAlpha) {
		alpha=nAlpha;
	}
	
	@Override
	public int getOffset() {
		return alpha;
	}
	
	@Override
	public boolean isFilled() {
		return false;
	}
	
	/**
	 * @return true si le fond de la forme n'est pas dessiné comme un simple rectangle.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}
	
	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		this.left=left;
		this.top=top;
		this.right=right;
		this.bottom=bottom;
	}
 
	@Override
	public int getLeft() {
		return left;
	}
	
	@Override
	public int getTop() {
		return top;
	}
	
	@Override
	public int getRight() {
		return right;
	}
	
	@Override
	public int getBottom() {
		return bottom;
	}
}
