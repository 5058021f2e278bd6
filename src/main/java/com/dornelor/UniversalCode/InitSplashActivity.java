/*
 * Runs the splash screen: it checks the network, sets ad IDs, starts the StartApp SDK, and loads
 * remote ad settings into Contantes and a list of codes into Tab1's static lists before opening
 * MainActivity. The loading runs in a TaskLoader, whose onPostExecute starts a SplashTimer. The
 * timer's delayed message calls startHomePageActivity, which launches MainActivity once and
 * finishes the splash. The codes come either from a JSON feed at URLCODIGO or, when the
 * application ID contains "ZipCode", from CSV rows parsed by getCodigoCSV. With no network at
 * start, only the connectivity dialog is shown and no timer is started, so this class does not
 * open MainActivity.
 */
package com.dornelor.UniversalCode;

import Util.CSVFile;
import Util.Codigo;
import Util.Contantes;
import Util.Funciones;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import com.dornelor.esounds.BuildConfig;
import com.dornelor.esounds.R;
import com.roblestech.layouthelper.ui.TaskLoader;
import com.startapp.android.publish.StartAppSDK;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitSplashActivity extends Activity {
	
	
	/**
	 * The same object as this; it is cast to Activity to build the TaskLoader.
	 */
	public Context myCont; 
	/**
	 * Delay in milliseconds between the end of loading and the switch to MainActivity, passed to
	 * sendEmptyMessageDelayed.
	 */
	private static final int TIMER_INTERVAL = 1000;
	/**
	 * Static so the SplashTimer runnable can clear it; it is set in onPostExecute and nulled once
	 * the main screen is started.
	 */
	private static SplashTimer timer;
	public static String VersionURL = "https://play.google.com/store/apps/details?id=com.AndroidDorneLor.UniversalCodeDirecTV";
	/**
	 * Address of the JSON feed that getConfiguracion reads for the ad flags and the interstitial
	 * count.
	 */
	public static String URLCONFIGURACION = "https://blog.example/2017/05/guia-universal-code-remote-android.html";
	
	
	/**
	 * Static default for the code feed; onCreate replaces it before the load task reads it in
	 * getCodigo.
	 */
	public static String URLCODIGO = "https://blog.example/2016/08/guia-universal-code-remote-ios_17.html";
	public static String CODIGO = "";
	private Activity mActivity;
	/**
	 * Network state captured once at start; it decides whether anything is loaded at all.
	 */
	private boolean networkCheck = false;
	
	/**
	 * Guard used by startHomePageActivity so MainActivity is launched at most once per splash
	 * instance.
	 */
	private boolean activityStarted;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_splash);
		myCont = this; 
		mActivity = this;
		
		networkCheck = Funciones.isNetworkAvailable(this);
		Funciones.deleteCache(this);
		
		// These assignments run before StartAppSDK.init and before the load task, so both see
		// these values rather than the field defaults.
		URLCODIGO = "https://blog.example/2016/09/guia-universal-code-remote-para-directv_17.html";
		Contantes.STARAPP_APPID = "YOUR_STARTAPP_APP_ID";
        Contantes.ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
        Contantes.ADMOB_FULLSCREEN_ID = "YOUR_ADMOB_FULLSCREEN_ID";
		
		 //Validar red
		if(!networkCheck) {Funciones.showConnectivityErrorDialog(this);}
        else {               	   
        	
        	// SDK init failures are only printed, so loading and the splash timer still go ahead.
        	try{
           	 StartAppSDK.init(this, Contantes.STARAPP_DEVELOPERID, Contantes.STARAPP_APPID, true);
           	}catch(Exception e){
           	e.printStackTrace();
           	}
        	
       	 try{
  			 // Permits all operations on the current thread, so StrictMode does not flag network
  			 // work done on it; this is applied only above Gingerbread.
  			 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
  						StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
  				  }
  		
  			}catch (Exception p) {
  				Log.w("Http Conecion" , "Cannot set the - " + p);
  			}
       	
       	
        		//Cargar configuracion y codigos
        		TaskLoader task = new TaskLoader((Activity)myCont) 
	      		{
		      	     @Override protected void onPreExecute() {}
		      	     // The network is checked again because it may have changed since onCreate.
		      	     // Configuration loads first, then one of the two code loaders, chosen by the
		      	     // application ID.
		      	     @Override protected String doInBackground(Void... params) {
		      	    	 try {
		      	    		
		      	    		if(Funciones.isNetworkAvailable(InitSplashActivity.this) ){
		      	    			getConfiguracion();
		      	    			
		      	    			if(BuildConfig.APPLICATION_ID.contains("ZipCode") )
		      	    			{
		      	    				getCodigoCSV();
		      	    					
		      	    			}else{     	    		
		      	    				getCodigo();
		      	    			}
		      	    							
		      	    			}		    		    			  		
		      		 	}catch (Exception e) {		      		 			      		 			
		    		 			e.printStackTrace();
		    		     }
		      		    	// Always returns null because the loaders write into Contantes and
		      		    	// Tab1 directly. Any exception is caught and printed here, so a failed
		      		    	// load does not stop the task from returning.
		      		    	return null;
		      	     }
		      	     @Override protected void onPostExecute(String result) 
		      	     {
		      	    	  // The timer starts only after loading returns, so MainActivity opens
		      	    	  // TIMER_INTERVAL ms after the lists and flags are filled, not a fixed
		      	    	  // time after launch.
		      	    	  timer = new SplashTimer();
		                  timer.sendEmptyMessageDelayed(1, TIMER_INTERVAL);		      	    
		      	     }
	        		};
        		task.execute();	
        		
        }   
        
	}	
	
	
	 private void startHomePageActivity() 
	    {
		 
	        // The flag is checked and set before posting, so a second call does not launch a
	        // second MainActivity.
	        if (!this.activityStarted)
	        {
	            this.activityStarted = true;
	            this.runOnUiThread(new Runnable()
	            {
	                @Override
	                public void run()
	                {
	                    // finish removes the splash, so Back from MainActivity does not return to
	                    // it.
	                    InitSplashActivity.this.startActivity(new Intent(InitSplashActivity.this, MainActivity.class));
	                    InitSplashActivity.this.finish();
	                }
	            });
	        }
	    } 
	
	 /**
	  * Reads the config JSON array and copies six values from each object into Contantes; with
	  * several objects the last one wins. A missing or non-boolean key throws JSONException, which
	  * is printed. Values assigned before that key keep their new values, and the rest keep what
	  * they had.
	  */
	 public void getConfiguracion()
	    {
	  	  try
	  	  	{
	  	        	          
	  	      try
			  	{           
		  	        JSONArray json =  Funciones.getJSONFromUrlBlogger(URLCONFIGURACION);
		  	        
		  	        JSONObject c;	  
		  	        
		  	      for (int i = 0; i < json.length(); i++)
		            {
		                c = json.getJSONObject(i);     	        	
		            	
		                                 
		                Contantes.ADMOB_FULLSCREEN_ADS = c.getBoolean("ADMOB_FULLSCREEN_ADS");	
		                Contantes.ADMOB_BANNER_ADS = c.getBoolean("ADMOB_BANNER_ADS");
		                Contantes.STARAPP_FULLSCREEN_ADS = c.getBoolean("STARAPP_FULLSCREEN_ADS");	
		                Contantes.STARAPP_BANNER_ADS = c.getBoolean("STARAPP_BANNER_ADS");
                        // Read with getInt, so the feed must give a number for this key.
                        Contantes.ConteoInterstitial = c.getInt("ConteoInterstitial");
                        Contantes.ANUNCIOS_ALTERNADOS = c.getBoolean("ANUNCIOS_ALTERNADOS");

	            }    
		              		  
		  		}catch (JSONException e) 
		  		{		
		  			e.printStackTrace();
		  		}
	  	      
	  	     
	  		 }catch(Exception e)
	  		 {
	  			 
	  		 }
	    }
	    
	  
	  /**
	   * Builds Tab1's code list from the JSON array at URLCODIGO, one Codigo per object, taken
	   * from its Titulo string. On a JSON error the entries added so far stay in the list.
	   */
	  public void getCodigo()
	  {
	  	  try
		  	{
		  	        	          
		  	      try
				  	{           
			  	        JSONArray json =  Funciones.getJSONFromUrlBlogger(URLCODIGO);
			  	        
			  	        JSONObject c;	  
			  	        // A new list each load, so running the splash again does not duplicate entries.
			  	        Tab1.itemReferencia = Tab1.item = new ArrayList<Codigo>();
			  	        
			  	      for (int i = 0; i < json.length(); i++)
			            {
			                c = json.getJSONObject(i);     	        	
			            	
			            	// Titulo holds a name and its codes separated by commas:
			            	// "Brand,111,222" gives the name "Brand" and the codes "111, 222". A
			            	// title with no comma gives an empty code string.
			            	String Title = c.getString("Titulo");
			            	
			                String[] parts = Title.split(",");
			                String Nombre = parts[0];
			                String Codigo = "";
			                
			                for (int p = 1; p < parts.length; p++)
				             {

			                	// The first code is taken as it is; each later part is prefixed
			                	// with ", ", and any spaces around the original commas stay inside
			                	// the parts.
			                	if(p==1)
			                	{
			                		Codigo = parts[p];
			                	}else{
			                		Codigo = Codigo + ", " + parts[p];
			                	}
				                 
				             }
			                 			                 
			                 Codigo codigo = new Codigo(Nombre, Codigo);  

				                	
				                	// item and itemReferencia point at the same list here, so this
				                	// also fills the full list that Tab1 filters against.
				                	Tab1.item.add(codigo);

			            }    
			              		  
			  		}catch (JSONException e) 
			  		{		
			  			e.printStackTrace();
			  		}
		  	      
		  	     
		  		 }catch(Exception e)
		  		 {
		  			 
		  		 }
		    }
	  
	  
	  /**
	   * Builds Tab1's code list from CSV rows instead of JSON, one Codigo per row with name,
	   * description and coordinates. ZipCode selects the column layout. Any exception, including a
	   * bad cast or a bad number, is logged and ends the load, keeping the rows added so far.
	   */
	  public void getCodigoCSV()
		 {
		 
		 
		 try{
				 int ZipCode = 0;
	      	
		  		InputStream inputStream = null;			  				
		  		CSVFile csvFile = new CSVFile(inputStream);
			  	List filas =  csvFile.read();
			  	Tab1.itemReferencia = Tab1.item = new ArrayList<Codigo>();
			  				  					  			    				   			    		
		  		
			  		// Starts at 1 so the first row, used as the header, is skipped.
			  		for(int i=1; i<filas.size(); i++)
			  		{
			  			Object[] objects = (Object[]) filas.get(i);
			  			
			  			
			  			
			  			String Nombre = "";
			  			String Descripcion = "";
			  			Double Lat = 0.0;
			  			Double Lon = 0.0;
			  			
			  			// Layout 0: columns 1, 2 and 4 form the name, columns 0 to 4 the
			  			// description, and columns 5 and 6 the latitude and longitude. For
			  			// example, row 3 with place "P", state "S" and county "C" gets the name
			  			// "3: P, S, C".
			  			if(ZipCode == 0)
			  			{			  				
				  				//Codigo Postal						
								String FielNombre1 = (String)objects[1];		
								String FielNombre2 = (String)objects[2];	
								String FielNombre4 = (String)objects[4];	
												
								
								Nombre = i + ": " + FielNombre1 + ", " + FielNombre2 + ", " + FielNombre4;
							
								
								//Codigo Postal																
								String FielDescripcion0 = (String)objects[0];												
								String FielDescripcion1 = (String)objects[1];
								String FielDescripcion2 = (String)objects[2];																																
								String FielDescripcion3 = (String)objects[3];													
								String FielDescripcion4 = (String)objects[4];
								
								// Double.valueOf throws NumberFormatException on an empty or
								// non-numeric cell, and the outer catch then ends the whole load.
								Lat = Double.valueOf((String)objects[5]);
								Lon = Double.valueOf((String)objects[6]);
							
																	
								Descripcion = "Postal Code: " + FielDescripcion0 + "\nPlace Name: " + FielDescripcion1 +
											  "\nState: " + FielDescripcion2 + "\nState Abbreviation: " + FielDescripcion3 +
											  "\nCounty: " + FielDescripcion4;
			  				
			  				
			  			}else
			  			if(ZipCode == 1)
			  			{			  				
				  				//Codigo Postal						
								String FielNombre0 = (String)objects[0];		
								String FielNombre1 = (String)objects[1];													
												
								
								// Layout 1: columns 0 and 1 form the name and column 2 holds the
								// postal code. With no coordinate columns, Lat and Lon stay 0.0,
								// so AlertCodigo offers no location button.
								Nombre = i + ": " + FielNombre0 + ", " + FielNombre1 ;
							
							
			    				String FielDescripcion2 = (String)objects[2];																								
			    				String FielDescripcion0 = (String)objects[0];												
			    				String FielDescripcion1 = (String)objects[1];
								
								
																	
								Descripcion = "Postal Code: " + FielDescripcion2 + "\nSector: " + FielDescripcion0 + 
											  "\nProvincia: " + FielDescripcion1;
			  				
			  				
			  			}
			  			else
			  			if(ZipCode == 2)
			  			{
			  				                                                                                                               
							//Codigo Postal						
							String FielNombre1 = (String)objects[1];		
							String FielNombre2 = (String)objects[2];	
							String FielNombre4 = (String)objects[4];	
											
							
							Nombre = i + ": " + FielNombre1 + ", " + FielNombre2 + ", " + FielNombre4;
						
							
							//Codigo Postal																
							String FielDescripcion2 = (String)objects[0];												
							String FielDescripcion0 = (String)objects[1];
							String FielDescripcion1 = (String)objects[2];																																
																			
							
							// Layout 2 names rows like layout 0 but describes them with columns 0
							// to 2 only; coordinates are again in columns 5 and 6.
							Lat = Double.valueOf((String)objects[5]);
							Lon = Double.valueOf((String)objects[6]);
																
							Descripcion = "Postal Code: " + FielDescripcion2 + "\nSector: " + FielDescripcion0 + 
										  "\nProvincia: " + FielDescripcion1;
										  
			  			}else
			  			if(ZipCode == 3)
			  			{			  				
			  				//Codigo Postal						
							String FielNombre1 = (String)objects[1];																	
							String FielNombre2 = (String)objects[2];
											
							
							Nombre = i + ": " + FielNombre1 + ", " + FielNombre2 ;
						
						                                                                                                
                        //Codigo Postal																
						String FielDescripcion2 = (String)objects[0];												
						String FielDescripcion0 = (String)objects[1];
						String FielDescripcion1 = (String)objects[2];																																
										
						
						// Layout 3 takes its coordinates from columns 3 and 4 instead of 5 and 6.
						Lat = Double.valueOf((String)objects[3]);
						Lon = Double.valueOf((String)objects[4]);
						
																
						Descripcion = "Postal Code: " + FielDescripcion2 + "\nSector: " + FielDescripcion0 + 
							  "\nProvincia: " + FielDescripcion1;
			  						  				
			  			}
			    		
			    					    		 
						// The four-argument Codigo carries the coordinates that AlertCodigo checks
						// for its location button.
						Codigo codigo  = new Codigo(Nombre, Descripcion, Lat, Lon ); 
						
						
						Tab1.item.add(codigo);
						
			  		}	    
				  						  		 
	  		 }catch(Exception e){
	  				Log.d("error", e.getMessage());
		  		 }
		 	  
		 }
	
	
	/*
	 * Handles splash screen timeout and launches the main screen.
	 */
	final class SplashTimer extends Handler 
    {
        /**
         * Ignores the message contents and posts to this same Handler's queue, so the switch runs
         * on the looper the timer was created on.
         */
        @Override
        public void handleMessage(final Message msg)
        {
            this.post(new Runnable()
            {
                @Override
                public void run()
                {                	
                    // Clearing the static reference lets this timer, and the activity it holds, be
                    // released.
                    timer = null;
                    InitSplashActivity.this.startHomePageActivity();                    
                }
            });
        }
    }
	
	}
