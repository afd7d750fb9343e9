import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;
import java.util.List;

/** The procedure that WDAPIArbreTest gives ArbreListeFils, found by its qualified name as a project's procedure set. */
public class ArbreProcedures
{
	public static final List<String> vus = new ArrayList<>();

	public static WDObjet fils(WDObjet arbre, WDObjet chemin, WDObjet libelle, WDObjet niveau)
	{
		vus.add(chemin.getString() + "/" + niveau.getInt());
		// Records path/level for each call; returns false only for the label "Pomme".
		return new WDBooleen(!libelle.getString().equals("Pomme"));
	}
}
