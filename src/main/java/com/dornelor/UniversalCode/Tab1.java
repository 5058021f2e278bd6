/*
 * Shows the loaded codes in a searchable grid with an optional banner ad, and opens a dialog with
 * actions for each code. itemReferencia holds the full list filled at startup. Each view creation
 * or search runs GetAllCodigo, which filters itemReferencia by name, and addCodigoList makes the
 * result the current item list behind the grid. AlertCodigo reads item at the tapped grid
 * position, so item and the grid adapter must hold the same list. From the dialog the user can
 * open MapActivity for entries with coordinates, or store the entry as a favorite and refresh
 * Tab2's list.
 */
package com.dornelor.UniversalCode;

import Adapters.CodigoListAdapter;

import Util.Codigo;
import Util.Contantes;
import Util.Funciones;
import Util.PlayList;
import Util.SharedPreference;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dornelor.esounds.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

public class Tab1 extends Fragment{

	private GridView mGridView;	
	/**
	 * Static so other classes can reach the search box; EsconderTeclado uses its window token.
	 */
	public static EditText mEditText;
	private LinearLayout mSearchButton;
	private int position;
	/**
	 * These static lists are filled by InitSplashActivity before this fragment is created.
	 * addCodigoList later replaces item with each search result.
	 */
	public static ArrayList<Codigo> item = new ArrayList<Codigo>();
	public static ArrayList<Codigo> itemReferencia = new ArrayList<Codigo>();
	CodigoListAdapter mListAdapter;	
	SharedPreference sharedPreference;
	
	LinearLayout progressBar;
	
	public AdView mAdView;
	
	@Nullable private AdView bannerAdView;
		
	
	public Tab1(){}
	
	 View rootView = null;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{       			   	
		  
		   rootView = inflater.inflate(R.layout.tab1, container, false);
		   		   	  	 
	   	   sharedPreference = new SharedPreference(); 
	   	   
		   mGridView = (GridView)rootView.findViewById(R.id.list);		   
		   progressBar = (LinearLayout)rootView.findViewById(R.id.loadingPanel);
		   
		   
		   
		   mEditText = (EditText)rootView.findViewById(R.id.edit_seach);
		   // The keyboard's search action and the search button both call performSearch, so both
		   // paths filter the same way.
		   mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		   {
			   @Override
			   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
			   {
				   boolean handled=false;
				   if (actionId == EditorInfo.IME_ACTION_SEARCH) 
				   {
					   performSearch();
					   handled=true;
				   }
				   return handled;
			   }

			   });
		   mSearchButton = (LinearLayout)rootView.findViewById(R.id.searchButtonLayout);

		   mSearchButton.setOnClickListener(new View.OnClickListener()
		   {
			   @Override
			   public void onClick(View v) 
			   {
				   performSearch();				
			   } 
			    
		   });	   		   		
		   	 
		   
		   // AdMob is checked first, so when both banner flags are true only the AdMob banner is
		   // added. The flags must be set, as the splash's getConfiguracion does, before this view
		   // is created.
		   if(Contantes.ADMOB_BANNER_ADS)
		   {
			   mAdView = new AdView(getActivity());
		       mAdView.setAdUnitId(Contantes.ADMOB_BANNER_ID);
		       mAdView.setAdSize(AdSize.BANNER);

		       RelativeLayout layout = (RelativeLayout)rootView.findViewById(R.id.mainLayout);
		       RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		       // Pinned to the bottom of mainLayout, across its full width.
		       params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		       layout.addView(mAdView, params);

		       // Create an ad request.
		       AdRequest adRequest = new AdRequest.Builder().build();

		       mAdView.loadAd(adRequest);
			   	   
		   }else
		   if(Contantes.STARAPP_BANNER_ADS)
		   {
		   	   	RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout); 
		       	Banner startAppBanner = new Banner(getActivity());
		       	RelativeLayout.LayoutParams bannerParameters =
		       	new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		       	bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		       	bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		       	mainLayout.addView(startAppBanner, bannerParameters);
		   }
		   
		   // itemReferencia keeps the full loaded list to filter against. Searches reassign item,
		   // so a new view starts again from the full list.
		   item = itemReferencia;
		   
		   // An empty search text makes GetAllCodigo return the whole itemReferencia list.
		   new GetAllCodigo().execute("");	
		   
		   EsconderTeclado();
		   
		   return rootView;
		   
	}
	
	
	/**
	 * Hides the soft keyboard for the search box; MainActivity._Cont must be set before
	 * onCreateView calls this.
	 */
	public void EsconderTeclado() 
	 {

			InputMethodManager imm = (InputMethodManager)MainActivity._Cont.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	 }
	 
	
/**
 * Any exception while reading the text or starting the task is ignored.
 */
public void performSearch()
{
try 
{ 
    	
	   String searchText = mEditText.getText().toString();
	   new GetAllCodigo().execute(searchText);
	   
}catch(Exception e){}	
}
	
/**
 * Filters itemReferencia by the given text off the UI thread and hands the result to
 * addCodigoList; progressBar and grid visibility are switched around it.
 */
private class GetAllCodigo extends AsyncTask <String, Void, ArrayList<Codigo>>
	{		
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
       
       
        // The grid is hidden while filtering and addCodigoList shows it again only when there are
        // results.
        progressBar.setVisibility(View.VISIBLE);
        mGridView.setVisibility(View.GONE);
    }

    @Override
    protected ArrayList<Codigo> doInBackground(String... params) {
       
        ArrayList<Codigo> codigoList = new  ArrayList<Codigo>(); 
       
        // Upper-casing both the query and each name makes the match case-insensitive: "son"
        // becomes "SON" and matches a name such as "Bison 2".
        String Text = params[0].toUpperCase();
                
       
        try{
        
        if(Text.equalsIgnoreCase(""))
         {
        	// The empty query returns itemReferencia itself, not a copy, so addCodigoList makes
        	// item and itemReferencia the same list again.
        	codigoList = itemReferencia;
         }else {
        	        
		        ArrayList<Codigo> secondList = new ArrayList<Codigo>();
		        
		        for(Codigo codigo : itemReferencia)
		        	{
		        		// Substring match on the name only; the codes are not searched.
		        		if (codigo.getNombre().toUpperCase().contains(Text)) { 
		        		  // add it
		        			secondList.add(codigo); 
		        		}
		        	}
		        
		        codigoList = secondList;
         }
         return codigoList;
        }catch(Exception e)
        {
        	// An exception inside the filter loop happens before codigoList is reassigned, so the
        	// empty starting list is returned, which addCodigoList treats as no results.
        	return codigoList;
        }
         
    }

    @Override
    protected void onPostExecute(final ArrayList<Codigo> result) {
        super.onPostExecute(result);   
        
        progressBar.setVisibility(View.GONE);
        
        addCodigoList(result);
             
                 	
    }    
	}


/**
 * Makes codigoList the current item list and binds it to the grid. A null or empty list returns
 * early: item keeps its previous list and the grid stays hidden from onPreExecute, so a search
 * with no matches shows an empty screen until the next search.
 */
private void addCodigoList(ArrayList<Codigo> codigoList) 
{
 		  		
	
	if (codigoList == null || codigoList.size() == 0) 
	{			
		if(!progressBar.isShown())
		{
        }    
		return;
	}
	else
	{
			
		// item is replaced before the adapter is built, so AlertCodigo's positions index the same
		// list the grid shows.
		item = codigoList;
						
		mListAdapter = new CodigoListAdapter(getActivity(), item, position, R.layout.grid_item_genero);
		if(mGridView != null){
			
			mGridView.setAdapter(mListAdapter);
					
		}
						
		// The listener is set again on each update; because it reads item when tapped, it uses the
		// latest result.
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{ 
			
		@Override                   
		public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) 
		{    
			
				AlertCodigo(position);
		                       
		}                
		}); 
					
 		if ( ! codigoList.isEmpty()) 
		{		
								
				mGridView.setVisibility(View.VISIBLE);					
				progressBar.setVisibility(View.GONE);							
						
		}                        
				
}
}

/**
 * Builds a dialog for the entry at position in item, with the name as title and the codes as
 * message. OK only requests a full-screen ad through Funciones.
 */
public void AlertCodigo(final int position)
{
	
	AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity._Cont);
    builder.setCancelable(true);
    builder.setIcon(R.drawable.ic_action_about);
    builder.setTitle(item.get(position).getNombre());
    builder.setMessage("Codigos: " + item.get(position).getCodigo());						    
    builder.setInverseBackgroundForced(true);
    builder.setPositiveButton(getString(R.string.TxtOK), new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    	
    	Funciones.showFullScreenAd((Activity)MainActivity._Cont);
    	return;
    	    	
        }
    });    
    
    
    // The location button appears only when both coordinates are non-zero, so entries built
    // without coordinates get no map action.
    if(item.get(position).getLat() != 0 && item.get(position).getLng() != 0 )
    {
        builder.setNeutralButton("Ver Localizacion", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            	// The coordinates are read again at tap time, not captured when the dialog is
            	// built, so they come from item at that moment.
            	double lat = item.get(position).getLat();
            	double lng = item.get(position).getLng();
            	
            	Intent intent = new Intent(MainActivity._Cont, MapActivity.class);  	
        	    // Sent as double extras under the keys "lat" and "lng".
        	    intent.putExtra("lat", lat);
        	    intent.putExtra("lng", lng);
        	    startActivity(intent); 
        	    
        	    Funciones.showFullScreenAd((Activity)MainActivity._Cont);

            }
        }); 
    }
    
    
        
    builder.setNegativeButton(getString(R.string.TxtAddFavorito), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        				        	
        	
        	 //playlist material
        	PlayList favorito  = new PlayList(item.get(position).getNombre(), item.get(position).getCodigo());  	  
   	    	// Removing before adding keeps a single stored copy when removePlaylist matches the
   	    	// entry already saved, so adding the same favorite twice does not duplicate it.
   	    	sharedPreference.removePlaylist(MainActivity._Cont, favorito);
   	    	sharedPreference.addPlayList(MainActivity._Cont, favorito);
        	
        	Toast.makeText(MainActivity._Cont, MainActivity._Cont.getString(R.string.TxtToasFavoritoPlayList) ,Toast.LENGTH_LONG).show();
        	
        	// reload fav list
	        new Tab2.GetFavoritosList().execute("");	       
	        
	        // The ad is requested after the favorite is stored and Tab2's reload has been started.
	        Funciones.showFullScreenAd((Activity)MainActivity._Cont);
        }
    });
    
    
 // create alert dialog
    AlertDialog alert = builder.create();
    
    // show it
    alert.show();
	
}
	
	
	}
