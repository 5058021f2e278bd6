package Adapters;

import Util.PlayList;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Grid adapter of the favourites: each cell, inflated from the given layout, shows the
 * name (its toString).
 */
public class SearchListAdapterPlayList extends ArrayAdapter<PlayList> {

	public SearchListAdapterPlayList(Activity activity, ArrayList<PlayList> item, int position, int layout) {
		super(activity, layout, item);
	}
}
