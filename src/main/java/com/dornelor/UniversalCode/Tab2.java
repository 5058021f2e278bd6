/*
 * Shows the saved play lists kept by SharedPreference in a grid and lets the user view or remove
 * one. onCreateView inflates the layout, stores the loading panel and grid in static fields, adds
 * any enabled banners and starts GetFavoritosList. That task hides the grid, reads the lists in
 * the background and passes them to addFavoritosList, which builds the adapter and click handler.
 * A tap opens AlertCodigo, whose remove button deletes that entry and runs the task again to
 * reload. The task and dialogs work only through the static fields, so onCreateView must have run
 * first.
 */
package com.dornelor.UniversalCode;

import Adapters.SearchListAdapterPlayList;

import FuncionesPack.ConnectionChecker;

import Util.Contantes;
import Util.Funciones;
import Util.PlayList;
import Util.SharedPreference;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dornelor.esounds.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Tab2 extends Fragment {

	public static SearchListAdapterPlayList mListAdapter;
	/**
	 * Loading panel shown by the task while it reads and hidden once it finishes.
	 */
	static LinearLayout progressBar;
	/**
	 * Last non-empty list loaded; the dialogs index it by grid position, so it must match the
	 * adapter's data.
	 */
	public static ArrayList<PlayList> item = new ArrayList<PlayList>();
	public static int position;
    public static GridView mGridView;
    static View rootView = null;
    public AdView mAdView;
	public static SharedPreference sharedPreference;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false; the fragment manager attaches the returned view.
		rootView = inflater.inflate(R.layout.tab2, container, false);
		Funciones.deleteCache(MainActivity._Cont);
		System.gc();
		sharedPreference = new SharedPreference();
		progressBar = (LinearLayout) rootView
				.findViewById(R.id.loadingPanel);
		mGridView = (GridView) rootView.findViewById(R.id.list);
		
		// Places a content-sized banner centred at the bottom of mainLayout; if both flags are
		// true, the AdMob banner below is also pinned to the same bottom edge.
		if (Contantes.STARAPP_BANNER_ADS == true) {
			RelativeLayout mainLayout = (RelativeLayout) rootView
					.findViewById(R.id.mainLayout);
			com.startapp.android.publish.banner.Banner startAppBanner = new com.startapp.android.publish.banner.Banner(getActivity());
			RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mainLayout.addView(startAppBanner, bannerParameters);
		}
		
		if (Contantes.ADMOB_BANNER_ADS == true) {
			mAdView = new AdView(getActivity());
			mAdView.setAdUnitId(Contantes.ADMOB_BANNER_ID);
			mAdView.setAdSize(AdSize.BANNER);
			RelativeLayout layout = (RelativeLayout) rootView
					.findViewById(R.id.mainLayout);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

			layout.addView(mAdView, params);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}

		// Started after progressBar and mGridView are set, since onPreExecute uses them; the empty
		// string argument is ignored.
		new GetFavoritosList().execute("");
		return rootView;
	}

	/**
	 * Returns true when ConnectionChecker reports online; otherwise shows the settings dialog and
	 * returns false.
	 */
	private boolean isConnectivityPresent() {
		boolean isPresent = false;
		ConnectivityManager cm = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		ConnectionChecker connectionChecker = new ConnectionChecker(
				getActivity(), cm, getActivity());
		if (connectionChecker.isOnline()) {
			isPresent = true;
		} else {
			showConnectivityErrorDialog();
		}
		return isPresent;
	}

	private void showConnectivityErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setCancelable(true);
		builder.setIcon(null);
		builder.setTitle(null);
		builder.setMessage(getActivity().getString(R.string.MsjNoInternet));
		builder.setInverseBackgroundForced(true);
		// Opens the system settings screen with request code 0, then closes the dialog.
		builder.setPositiveButton("Settings",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent settingPage = new Intent(
								Settings.ACTION_SETTINGS);
						getActivity().startActivityForResult(settingPage, 0);
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		// POPPING UP THE DIALOG
		alert.show();
	}

/**
 * A null or empty list changes nothing: the grid stays hidden from onPreExecute and the panel was
 * already hidden by onPostExecute, so after removing the last entry neither is visible.
 */
public static void addFavoritosList(ArrayList<PlayList> List) {
		
		if (List == null || List.size() == 0) { 
            if (!progressBar.isShown()) {
            	
            }
        } else {
            item = List;
            // A new adapter is built on every load, over the same list object that the dialogs
            // index.
            mListAdapter = new SearchListAdapterPlayList((Activity) MainActivity._Cont,item, position,R.layout.grid_item_search);
            if (mGridView != null) {
                mGridView.setAdapter(mListAdapter);
            }
            // Forwards the tapped cell's position, so tapping the third cell opens the dialog for
            // item.get(2).
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onListItemClick((GridView) parent, view, position, id);
                }
            });
            if (!item.isEmpty()) {
                    mGridView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
            }
        }
	}

public static void onListItemClick(GridView g, View v, final int position,
		long id) {
	AlertCodigo(position);	
	}


/**
 * Builds a dialog titled with the entry's name and showing its ID; OK only closes it.
 */
public static void AlertCodigo(final int position) {
	final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity._Cont);

	builder.setCancelable(true);
	builder.setIcon(R.drawable.ic_action_about);
	builder.setTitle(item.get(position).getNombre());
	builder.setMessage("Codigos: "+item.get(position).getID());
	builder.setInverseBackgroundForced(true);
	builder.setPositiveButton(MainActivity._Cont.getString(R.string.TxtOK),
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
	builder.setNegativeButton(MainActivity._Cont.getString(R.string.TxtRemover),
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// A fresh PlayList with the same name and ID is passed to removePlaylist, then
					// the task reloads the grid.
					PlayList favorito = new PlayList(item.get(position).getNombre(),item.get(position).getID());
					sharedPreference.removePlaylist(MainActivity._Cont, favorito);
					new GetFavoritosList().execute("");
				}
			});
	android.app.AlertDialog alert = builder.create();
	// POPPING UP THE DIALOG
	alert.show();
}

public static class GetFavoritosList extends
		AsyncTask<String, Void, ArrayList<PlayList>> {
	protected void onPreExecute() {

		super.onPreExecute();
		// Hides the grid before reading so the old list is not shown while the new one loads.
		progressBar.setVisibility(View.VISIBLE);
		mGridView.setVisibility(View.GONE);

	}

	@Override
	protected ArrayList<PlayList> doInBackground(String... params) {
		ArrayList<PlayList> favoritosList = null;
		try {
			// Any exception leaves favoritosList null, and addFavoritosList handles null the same way
			// as an empty list.
			favoritosList = sharedPreference.getPlayList(MainActivity._Cont);
		} catch (Exception e) {

		}
		return favoritosList;
	}

	@Override
	protected void onPostExecute(ArrayList<PlayList> result) {
		super.onPostExecute(result);

		// Hidden before addFavoritosList on every result, including null.
		progressBar.setVisibility(View.GONE);
		addFavoritosList(result);
	}
}
}
