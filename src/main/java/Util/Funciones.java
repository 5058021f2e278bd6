package Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.dornelor.esounds.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import FuncionesPack.ConnectionChecker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;

public class Funciones {

	/**
	 * Full-screen ad requests since the last ad, and whose turn it is when the two networks take
	 * turns.
	 */
	private static int conteoAnuncios = 0;
	private static boolean turnoStartApp = false;

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return new ConnectionChecker(context, cm, null).isOnline();
	}

	/**
	 * Deletes what the app's cache folder holds, keeping the folder.
	 */
	public static void deleteCache(Context context) {
		File[] archivos = context.getCacheDir().listFiles();
		if (archivos != null) {
			for (File archivo : archivos) {
				deleteDir(archivo);
			}
		}
	}

	private static void deleteDir(File dir) {
		File[] hijos = dir.listFiles();
		if (hijos != null) {
			for (File hijo : hijos) {
				deleteDir(hijo);
			}
		}
		dir.delete();
	}

	public static void showConnectivityErrorDialog(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		builder.setMessage(activity.getString(R.string.MsjNoInternet));
		builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Downloads the blog post at url and returns the JSON array that its text holds, from its first
	 * '[' to its last ']'. The system property blog.url, when set, replaces https://blog.example so
	 * that the pages can be served from this machine.
	 */
	public static JSONArray getJSONFromUrlBlogger(String url) throws IOException, JSONException {
		String blog = System.getProperty("blog.url");
		if (blog != null) {
			url = url.replace("https://blog.example", blog);
		}
		InputStream in = new URL(url).openStream();
		try {
			String pagina = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			return new JSONArray(pagina.substring(pagina.indexOf('['), pagina.lastIndexOf(']') + 1));
		} finally {
			in.close();
		}
	}

	/**
	 * Shows a full-screen ad on every Contantes.ConteoInterstitial-th request: AdMob's or StartApp's
	 * by their flags, AdMob's when both are on, or the two in turn with ANUNCIOS_ALTERNADOS.
	 */
	public static void showFullScreenAd(Activity activity) {
		if (++conteoAnuncios < Contantes.ConteoInterstitial) {
			return;
		}
		conteoAnuncios = 0;
		boolean admob = Contantes.ADMOB_FULLSCREEN_ADS;
		if (admob && Contantes.STARAPP_FULLSCREEN_ADS && Contantes.ANUNCIOS_ALTERNADOS) {
			admob = !turnoStartApp;
			turnoStartApp = !turnoStartApp;
		}
		if (admob) {
			InterstitialAd interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(Contantes.ADMOB_FULLSCREEN_ID);
			interstitial.loadAd(new AdRequest.Builder().build());
			interstitial.show();
		} else if (Contantes.STARAPP_FULLSCREEN_ADS) {
			StartAppAd.showAd(activity);
		}
	}
}
