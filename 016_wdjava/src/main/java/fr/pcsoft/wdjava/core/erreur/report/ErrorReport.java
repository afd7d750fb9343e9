package fr.pcsoft.wdjava.core.erreur.report;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/**
 * Le rapport d'une erreur que le gestionnaire de boîtes de message présente (reportError) : ses
 * informations, lisibles (toString) ou en JSON, que l'activité de rapport d'erreur envoie.
 */
public class ErrorReport
{
	/**
	 * EnumMap iterates in declaration order. toJSON and toString therefore list MESSAGE,
	 * STACK_TRACE and SCREENSHOT_PATH in that order, whatever order setInfo was called in.
	 */
	private final Map<ReportInfo, String> infos = new EnumMap<ReportInfo, String>(ReportInfo.class);

	public ErrorReport setInfo(ReportInfo info, String valeur) {
		// Setting the same info again replaces its previous value.
		infos.put(info, valeur);
		return this;
	}

	/**
	 * @return l'information donnée, null si le rapport ne l'a pas
	 */
	public String getInfo(ReportInfo info) {
		return infos.get(info);
	}

	public String toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		for (Map.Entry<ReportInfo, String> info : infos.entrySet())
			json.put(info.getKey().name(), info.getValue());
		return json.toString();
	}

	@Override
	public String toString() {
		StringBuilder texte = new StringBuilder();
		for (Map.Entry<ReportInfo, String> info : infos.entrySet()) {
			if (texte.length() > 0)
				texte.append('\n');
			// Values only, without their names, one per line.
			texte.append(info.getValue());
		}
		return texte.toString();
	}
}
