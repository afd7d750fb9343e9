package fr.pcsoft.wdjava.framework.ihm.drawing.shader;

import fr.pcsoft.wdjava.framework.ihm.paint.BitmapTarget;
import fr.pcsoft.wdjava.framework.ihm.paint.CanvasPainter;
import fr.pcsoft.wdjava.framework.ihm.paint.PaintState;

import java.lang.ref.WeakReference;

/**
 * Cache de shaders, de manière à éviter de re-créer un shader à chaque fois.
 * Sachant qu'un shader ne peut être utilisé que pour une couleur et une taille de dessin 
 */
public class ShaderCache {
	
	public final static int TEXTURE_HACHURE_HORIZONTALE = 0;
	public final static int TEXTURE_HACHURE_VERTICALE = 1;
	public final static int TEXTURE_HACHURE_DIAGONALE_60 = 2;
	public final static int TEXTURE_HACHURE_DIAGONALE_120 = 3;
	public final static int TEXTURE_HACHURE_CROISEE = 4;
	public final static int TEXTURE_HACHURE_DIAGONALE_CROISEE = 5;
	public final static int TEXTURE_DEGRADE_VERTICAL_SIMPLE = 6;
	
	final static int TILE_SIZE = 8;
	
	private final static int CACHE_SIZE = 5;
	
	private @SuppressWarnings("rawtypes")
	static WeakReference[] cache = new WeakReference[CACHE_SIZE];
	private static int cacheIndex = 0;
	
	/**
	 * Cherche dans le cache si ce shader existe
	 * @param _id L'id qui identifie le shader 
	 * @return Le shader s'il existe sinon null
	 */
	private final static CachedShader findCached(long _id) {
		for (int i=0;i<CACHE_SIZE;i++) {
			int index = (i + cacheIndex) % CACHE_SIZE;
			WeakReference<CachedShader> ref = cache[index];
			if (ref!=null) {
				CachedShader shader = ref.get();
				if (shader!=null && shader.getId()==_id) {
					return shader;
				}
			}
		}
		return null;
	}

	/**
	 * Stocke un shader dans le cache
	 * @param _shader Le shader à stocker
	 */
	private final static void storeCached(CachedShader _shader) {
		cacheIndex++;
		if (cacheIndex>=CACHE_SIZE)
		{
			cacheIndex = 0;
		}
		cache[cacheIndex] = new WeakReference<>(_shader);
	}

	/**
	 * Calcule l'id servant à identifier un shader particulier
	 * @param _shaderType Type de shader
	 * @param _color1 Première couleur
	 * @param _color2 Seconde couleur
	 * @param _size Taille du dessin
	 * @return L'id du shader
	 */
	final static private long computeGradientKey(final int _shaderType,final int _color1,final int _color2,final int _size) {
		long id = 1L;
		id = id * 31 + _shaderType;
		id = id * 29 + _color1;
		id = id * 17 + _color2;
		id = id * 13 + _size;
		return id;
	}

	final static private long computeHatchKey(final int _type,final int _color) {
		long id = 1L;
		id = id * 31 + _type;
		id = id * 29 + _color;
		return id;
	}

	public final static HatchShader getHatchShader(final int _motif,final int _color) {
		final long id = computeHatchKey(_motif,_color);
		CachedShader shader = findCached(id);
		if (shader!=null) {
			return (HatchShader)shader;
		}
		switch (_motif) {
			case TEXTURE_HACHURE_HORIZONTALE: 
			case TEXTURE_HACHURE_VERTICALE: 
			case TEXTURE_HACHURE_DIAGONALE_60: 
			case TEXTURE_HACHURE_DIAGONALE_120: 
			case TEXTURE_HACHURE_CROISEE: 
			case TEXTURE_HACHURE_DIAGONALE_CROISEE: 
			{
				shader = new HatchShader(id,_motif,_color);
				break;
			}
		}
		if (shader!=null) {
			storeCached(shader);
		}
		return (HatchShader)shader;
	}

	public static final void drawHatch(BitmapTarget _dc, final int _hatchType,final int _color) {
		CanvasPainter painter = new CanvasPainter(_dc);
		PaintState paintState = new PaintState();
		// Initialisation du PaintState 
		paintState.setColor(_color);
		paintState.setPen(painter.createStroke(1));
		switch (_hatchType) {
			case TEXTURE_HACHURE_HORIZONTALE: {
				painter.drawLine(0,4,8,4,paintState);
				break;
			}
			case TEXTURE_HACHURE_VERTICALE: {
				painter.drawLine(4,0,4,8,paintState);
				break;
			}
			case TEXTURE_HACHURE_DIAGONALE_120: {
				painter.drawLine(0,7,7,0,paintState);
				break;
			}
			case TEXTURE_HACHURE_DIAGONALE_60: {
				painter.drawLine(0,0,8,8,paintState);
				break;
			}
			case TEXTURE_HACHURE_DIAGONALE_CROISEE: {
				painter.drawLine(0,0,8,8,paintState);
				painter.drawLine(0,7,7,0,paintState);
				break;
			}
			case TEXTURE_HACHURE_CROISEE: {
				painter.drawLine(0,4,8,4,paintState);
				painter.drawLine(4,0,4,8,paintState);
				break;
			}
		}
	}
	
	/**
	 * Retourne un shader de gradient
	 * 
	 * @param _shaderType Type de shader
	 * @param _fromColor Couleur de départ
	 * @param _toColor Couleur d'arrivée
	 * @param _h Hauteur du gradient
	 * @return Le shader, ou null si le type n'est pas géré
	 */
	public final static CachedShader getGradientShader(final int _shaderType, final int _fromColor, final int _toColor,
			final int _h) {
		final long id = computeGradientKey(_shaderType, _fromColor, _toColor, _h);
		CachedShader shader = findCached(id);
		if (shader != null) {
			return shader;
		}
		switch (_shaderType) {
		case TEXTURE_DEGRADE_VERTICAL_SIMPLE: {
			shader = new GradientShader(id, _h, _fromColor, _toColor);
			break;
		}
		}
		if (shader!=null) {
			storeCached(shader);
		}
		return shader;
	}

}
