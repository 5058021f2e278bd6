/*
 * Turns the screen into a remote that sends fixed key names to a TV at the address typed by the
 * user. onCreateView finds the IP and model fields, attaches to each key button a ClickListener
 * holding its key name, and adds any enabled banners. On a click the listener reads both fields,
 * then on a background thread resolves the address, opens a SamsungRemote, authenticates with the
 * model text and sends the key. Nothing is shown to the user about the outcome.
 */
package com.dornelor.UniversalCode;

import Util.Contantes;
import Util.Funciones;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dornelor.esounds.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.net.InetAddress;

import zalledor.SamsungRemote;
import zalledor.TVReply;

public class Tab4 extends Fragment {

	/**
	 * Read again on every click, so edits apply to the next key sent.
	 */
	public EditText EditIP,EditModelo;
	static View rootView = null;
    public AdView mAdView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tab4, container, false);
		Funciones.deleteCache(MainActivity._Cont);
		System.gc();
		
		EditIP = (EditText) rootView.findViewById(R.id.EditIP);
		EditModelo = (EditText) rootView.findViewById(R.id.EditModelo);
		
		// Each button gets its own listener; the power button, for example, always sends
		// KEY_POWERON.
		rootView.findViewById(R.id.tvpower).setOnClickListener(new ClickListener(keyName("KEY_POWERON")));
        rootView.findViewById(R.id.btnUno).setOnClickListener(new ClickListener(keyName("KEY_1")));
        rootView.findViewById(R.id.btnDos).setOnClickListener(new ClickListener(keyName("KEY_2")));
        rootView.findViewById(R.id.btnTres).setOnClickListener(new ClickListener(keyName("KEY_3")));
        rootView.findViewById(R.id.btnCuatro).setOnClickListener(new ClickListener(keyName("KEY_4")));
        rootView.findViewById(R.id.btnCinco).setOnClickListener(new ClickListener(keyName("KEY_5")));
        rootView.findViewById(R.id.btnSeis).setOnClickListener(new ClickListener(keyName("KEY_6")));
        rootView.findViewById(R.id.btnSiete).setOnClickListener(new ClickListener(keyName("KEY_7")));
        rootView.findViewById(R.id.btnOcho).setOnClickListener(new ClickListener(keyName("KEY_8")));
        rootView.findViewById(R.id.btnNueve).setOnClickListener(new ClickListener(keyName("KEY_9")));
        rootView.findViewById(R.id.btnCero).setOnClickListener(new ClickListener(keyName("KEY_0")));
        rootView.findViewById(R.id.VolumenDOWN).setOnClickListener(new ClickListener(keyName("KEY_VOLDOWN")));
		rootView.findViewById(R.id.VolumenUP).setOnClickListener(new ClickListener(keyName("KEY_VOLUP")));
		rootView.findViewById(R.id.ChannelDOWN).setOnClickListener(new ClickListener(keyName("KEY_CHDOWN")));
		rootView.findViewById(R.id.ChannelUP).setOnClickListener(new ClickListener(keyName("KEY_CHUP")));

		// Same banner placement as in Tab2: a content-sized banner centred at the bottom.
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
		
		// Full-width AdMob banner pinned to the bottom of mainLayout, loaded with a default
		// request.
		if (Contantes.ADMOB_BANNER_ADS == true) {
			mAdView = new AdView(getActivity());
			mAdView.setAdUnitId(Contantes.ADMOB_BANNER_ID);
			mAdView.setAdSize(AdSize.BANNER);
			RelativeLayout layout = (RelativeLayout) rootView
					.findViewById(R.id.mainLayout);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			layout.addView(mAdView, params);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		
		return rootView;
	}
	
	/**
	 * Holds one key name for its button and sends it on each click.
	 */
	private class ClickListener implements View.OnClickListener {
        private final String cmd;

        public ClickListener(String cmd) {
            this.cmd = cmd;
        }

        /**
         * Each click opens a new connection off the UI thread, in the order of the clicks,
         * authenticates, and sends the key only when the reply is ALLOWED. The connection is closed
         * whatever the reply, and on an error too.
         */
        public void onClick(View view) {
        		// Field text is read here on the UI thread; the background Runnable only uses
        		// these copies.
        		String Ip = EditIP.getText().toString();
        		String Modelo = EditModelo.getText().toString();
        	AsyncTask.execute(new Runnable() {
        	@Override
        	public void run() {
        	try {
        		
        		// Accepts a literal IP or a host name; a lookup failure throws
        		// UnknownHostException, an IOException, caught below.
        		InetAddress address = InetAddress.getByName(Ip);
                // The remote is created only after the address resolves, so a bad address never
                // reaches close().
                SamsungRemote remote = new SamsungRemote(address);
                try {
                TVReply reply = remote.authenticate(Modelo);

                // Any reply other than ALLOWED leaves the key unsent without telling the user.
                if (reply == TVReply.ALLOWED) {
                    remote.keycode(cmd);
                }
                } finally {
                remote.close();
                }
            } catch (IOException e) {
                // Errors reach only standard error; the screen is not updated.
                System.err.println(e.getMessage());
            }
        	}
        	});
        }
    }
	
	 /**
	  * Every button's key name passes through here before a ClickListener stores it.
	  */
	 private String keyName(String key) {
		// key names are passed to the remote unchanged
		return key;
       
    }
}
