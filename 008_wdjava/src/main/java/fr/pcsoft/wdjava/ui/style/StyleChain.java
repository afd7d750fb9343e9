package fr.pcsoft.wdjava.ui.style;

import java.util.HashMap;
import java.util.Map;

/**
 * Chaîne des styles d'un contexte : chaque maillon a ses styles (par nature : 4 pour la police)
 * et un parent dont il hérite.
 */
public class StyleChain
{
	private final StyleChain parent;
	private final Map<Integer, Object> styles = new HashMap<>();

	public StyleChain(StyleChain parent)
	{
		this.parent = parent;
	}

	public StyleChain getParent()
	{
		return parent;
	}

	public void setStyle(int nature, Object style)
	{
		styles.put(nature, style);
	}

	/** Le style de cette nature, ou (herite) celui du parent le plus proche ; null sinon. */
	public Object getStyle(int nature, boolean herite)
	{
		Object s = styles.get(nature);
		return s != null || !herite || parent == null ? s : parent.getStyle(nature, true);
	}
}
