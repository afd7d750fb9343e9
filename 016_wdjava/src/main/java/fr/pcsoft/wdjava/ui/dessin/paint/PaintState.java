package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.font.FontSpec;

/**
 * Etat de peinture du renderer.
 *
 */
public class PaintState {
	/**
	 * Indique que le mode non transparent doit etre sauvegarde.
	 */
	public static final int SLOT_INDEX_FLAG				= 1;
	/**
	 * Indique que le pinceau en cours doit etre sauvegarde.
	 */
	public static final int SLOT_STROKE_FLAG			= 2;
	/**
	 * Indique que la brosse en cours doit etre sauvegarde.
	 */
	public static final int SLOT_SHADER_FLAG			= 4;
	/**
	 * Indique que le flag reserve doit etre sauvegarde.
	 */
	public static final int SLOT_RESERVED_FLAG			= 8;
	
	private FontSpec userData	= null;
	private double width		= 0.d;
	private int mode			= 0;
	private Stroke stroke 		= null;
	private PaintShader shader	= null;
	
	private int savedMode			= -9999;
	private Stroke savedStroke 		= null;
	private PaintShader savedShader	= null;
	
	public void reset() {
		userData = null;
		if (stroke != null) {
			stroke.release();
			stroke = null;
		}
		if (shader != null) {
			shader.release();
			shader = null;
		}
		if (savedStroke != null) {
			savedStroke.release();
			savedStroke = null;
		}
		if (savedShader != null) {
			savedShader.release();
			savedShader = null;
		}
	}
	
	public void saveState(final int pSlotIndex) {
		if ((pSlotIndex & SLOT_INDEX_FLAG)==SLOT_INDEX_FLAG) {
			savedMode = mode;
		} else {
			savedMode = -9999;
		}
		if ((pSlotIndex & SLOT_STROKE_FLAG)==SLOT_STROKE_FLAG) {
			savedStroke = stroke;
		} else {
			savedStroke = null;
		}
		if ((pSlotIndex & SLOT_SHADER_FLAG)==SLOT_SHADER_FLAG) {
			savedShader = shader;
		} else {
			savedShader = null;
		}
	}

	public void restoreState(final int pSlotIndex) {
		if ((pSlotIndex & SLOT_INDEX_FLAG)==SLOT_INDEX_FLAG) {
			mode = savedMode;
		}
		if ((pSlotIndex & SLOT_STROKE_FLAG)==SLOT_STROKE_FLAG) {
			stroke = savedStroke;
		}
		if ((pSlotIndex & SLOT_SHADER_FLAG)==SLOT_SHADER_FLAG) {
			shader = savedShader;
		}
	}

	public final void setStroke(final Stroke pPaint) {
		stroke = pPaint;
	}

	public final void updateStroke(final double width, final Point2 cap, final Visibility visibility, final Join join, final PaintFactory pFactory) {
		double w = width;
		if (w<=0.d) {
			w = 1.d;
		}
		
		if (visibility==Visibility.INVISIBLE && stroke==null) {
			return;
		}
		
		if (stroke!=null 
				&& stroke.getWidth()==w 
				&& stroke.getPoint()==cap 
				&& stroke.getVisibility()==visibility 
				&& stroke.getJoin()==join) {
			return;
		}
		stroke = pFactory.createStroke(w, visibility, cap, join);
	}

	public final Stroke getStroke() {
		return stroke;
	}

	public final void setShader(final PaintShader pShader) {
		shader = pShader;
	}

	public final void setPatternShader(final int pPatternIndex, final int pAlpha, final PaintFactory pPaintFactory) {
		PatternShader ps = null;
		if (shader!=null && shader instanceof PatternShader) {
			ps = (PatternShader)shader;
			if (shader.getAlpha()==pAlpha && pPatternIndex==ps.getKind()) {
				return;
			}
		}
		shader = pPaintFactory.createPatternShader(pPatternIndex, pAlpha);
	}

	public final PaintShader getShader() {
		return shader;
	}

	/**
	 * Definit le mode de dessin
	 * @param pMode
	 */
	public void setMode(final int pMode) {
		mode = pMode;
	}

	/**
	 * Obtient le mode dans lequelle est dessine actuellement.
	 * @return le mode en cours.
	 */
	public final int getMode() {
		return mode;
	}
	
	/**
	 * Obtient les informations de police utilisees a la derniere creation.
	 * @return les infornmations de la police.
	 */
	@SuppressWarnings("unchecked")
	public final <T extends FontSpec> T getUserData() {
		return (T)userData;
	}

	/**
	 *  Definit les informations de police utilisees a la derniere creation.
	 *  @param pUserData - les informations de la police.
	 */
	public final <T extends FontSpec> void setUserData(T pUserData) {
		userData = pUserData;
	}

	/**
	 * Obtient la largeur du pinceau.
	 * @return la largeur du pinceau.
	 */
	public final double getWidth() {
		return width;
	}

	/**
	 * Definit la largeur du pinceau.
	 * @param pWidth - la nouvelle valeur.
	 */
	public final void setWidth(double pWidth) {
		width = pWidth;
	}
}
