/*
 * Checks which full-screen ads show as codes are tapped, and which view closes the first tab's
 * layout under each banner setting. The ads shown are found in the log lines that start with
 * "interstitial", each tagged with its network's name.
 */
package com.dornelor.UniversalCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Util.Contantes;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dornelor.esounds.R;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnunciosTest {

	/** The ad networks that showed a full-screen ad, in order. */
	String anuncios() {
		String redes = "";
		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			if (log.msg.startsWith("interstitial")) {
				redes += log.tag + " ";
			}
		}
		// The log is read from the start every time, so each call also lists the ads from earlier
		// calls.
		return redes.trim();
	}

	RelativeLayout tab1(MainActivity main) {
		return (RelativeLayout) App.tab1(main, R.id.mainLayout);
	}

	@Test
	public void bannersYAnunciosSegunLaConfiguracion() throws Exception {
		App.blog();
		MainActivity main = App.abrir();
		RelativeLayout layout = tab1(main);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);

		GridView grid = (GridView) App.tab1(main, R.id.list);
		for (int i = 0; i < 4; i++) {
			App.tocar(grid, 0, AlertDialog.BUTTON_POSITIVE);
		}
		// The blog's settings give ConteoInterstitial 2 with alternation on, so four taps show two
		// ads, the first from AdMob and the next from StartApp.
		assertEquals("AdMob StartApp", anuncios());
		Contantes.ANUNCIOS_ALTERNADOS = false;
		for (int i = 0; i < 4; i++) {
			App.tocar(grid, 0, AlertDialog.BUTTON_POSITIVE);
		}
		// Both flags are still on, but with alternation off AdMob takes both of the new ads.
		assertEquals("AdMob StartApp AdMob AdMob", anuncios());

		Contantes.ADMOB_BANNER_ADS = false;
		Contantes.STARAPP_BANNER_ADS = true;
		// A new activity lays out its banner from the flags as they stand now.
		layout = tab1(Robolectric.buildActivity(MainActivity.class).setup().get());
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof Banner);
		Contantes.STARAPP_BANNER_ADS = false;
		layout = tab1(Robolectric.buildActivity(MainActivity.class).setup().get());
		assertTrue(layout.getChildAt(layout.getChildCount() - 1).getId() == R.id.loadingPanel);
	}
}
