package fr.pcsoft.wdjava.ui.dessin.shader;

/**
 * Interface de gestion des shaders.
 */
public interface CachedShader {
	/**
	 * Obtient la cle d'identification sur le shader. Cette donnee est
	 * utilisee a des fins de gestion de cache.
	 * 
	 * @return la cle de reference.
	 */
	public long getKey();

	/**
	 * Destruction du shader.
	 */
	public void release();
}
