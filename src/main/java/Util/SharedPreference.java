/*
 * Keeps the favourites as a single JSON array string under the key Favoritos in the private
 * preferences file UniversalCode. Every change reads the whole list with getPlayList, edits it in
 * memory and writes it all back with savePlayList, so each add or remove rewrites the stored
 * string.
 */
package Util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the favourites in the app's preferences, as a JSON array of {Nombre, ID}.
 */
public class SharedPreference {

	public static final String PREFS_NAME = "UniversalCode";
	public static final String FAVORITOS = "Favoritos";

	public void addPlayList(Context context, PlayList playList) {
		// Appends without checking for duplicates, so the same entry can be stored twice.
		ArrayList<PlayList> favoritos = getPlayList(context);
		favoritos.add(playList);
		savePlayList(context, favoritos);
	}

	/**
	 * Removes every saved entry with the same name and ID.
	 */
	public void removePlaylist(Context context, PlayList playList) {
		ArrayList<PlayList> favoritos = getPlayList(context);
		// Iterator.remove drops matches during the walk without a ConcurrentModificationException.
		for (Iterator<PlayList> it = favoritos.iterator(); it.hasNext();) {
			PlayList p = it.next();
			if (p.getNombre().equals(playList.getNombre()) && p.getID().equals(playList.getID())) {
				it.remove();
			}
		}
		savePlayList(context, favoritos);
	}

	public ArrayList<PlayList> getPlayList(Context context) {
		ArrayList<PlayList> favoritos = new ArrayList<PlayList>();
		try {
			// A missing key reads as "[]", which gives an empty list. On malformed JSON the error
			// is logged, and the entries parsed before the error are returned.
			JSONArray json = new JSONArray(preferencias(context).getString(FAVORITOS, "[]"));
			for (int i = 0; i < json.length(); i++) {
				JSONObject c = json.getJSONObject(i);
				favoritos.add(new PlayList(c.getString("Nombre"), c.getString("ID")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return favoritos;
	}

	private void savePlayList(Context context, ArrayList<PlayList> favoritos) {
		JSONArray json = new JSONArray();
		try {
			for (PlayList p : favoritos) {
				json.put(new JSONObject().put("Nombre", p.getNombre()).put("ID", p.getID()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// commit writes before it returns.
		preferencias(context).edit().putString(FAVORITOS, json.toString()).commit();
	}

	private SharedPreferences preferencias(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
