package Adapters;

import Util.Codigo;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Grid adapter of the code list: each cell, inflated from the given layout, shows the
 * name (its toString).
 */
public class CodigoListAdapter extends ArrayAdapter<Codigo> {

	public CodigoListAdapter(Activity activity, ArrayList<Codigo> item, int position, int layout) {
		super(activity, layout, item);
	}
}
