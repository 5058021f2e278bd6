/*
 * Checks the splash screen. With the blog reachable, it loads the ad settings and the codes into
 * static state and opens the main screen. With the blog unreachable, it still opens, with no
 * codes. With no network, it shows the connectivity dialog and starts nothing.
 */
package com.dornelor.UniversalCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Util.Contantes;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dornelor.esounds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InitSplashActivityTest {

	@Before
	public void limpiar() {
		// Tab1.item is static and lives on across tests, so it is emptied first.
		Tab1.item.clear();
	}

	@Test
	public void cargaConfiguracionYCodigosYAbreLaPantallaPrincipal() throws Exception {
		App.blog();
		App.abrir();
		// Opening twice must not duplicate the codes: five names remain.
		App.abrir();
		assertTrue(Contantes.ADMOB_BANNER_ADS && Contantes.ADMOB_FULLSCREEN_ADS && Contantes.STARAPP_FULLSCREEN_ADS);
		assertTrue(!Contantes.STARAPP_BANNER_ADS && Contantes.ANUNCIOS_ALTERNADOS);
		assertEquals(2, Contantes.ConteoInterstitial);
		assertEquals("[Sony, Samsung, LG, Philips, Panasonic]", Tab1.item.toString());
		// An entry's codes are one comma-separated string, and index 1 is Samsung.
		assertEquals("1003, 1004, 1005", Tab1.item.get(1).getCodigo());
	}

	@Test
	public void sinBlogAbreLaPantallaPrincipalVacia() {
		// With no blog at this address the download fails. The property is cleared afterwards, so
		// later tests serve their own blog.
		System.setProperty("blog.url", "http://127.0.0.1:9");
		App.abrir();
		System.clearProperty("blog.url");
		assertTrue(Tab1.item.isEmpty());
	}

	@Test
	public void sinRedMuestraElDialogoYNoCarga() {
		// A null active network makes ConnectionChecker report offline.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity splash = Robolectric.buildActivity(InitSplashActivity.class).setup().get();
		App.idle();
		assertEquals(splash.getString(R.string.MsjNoInternet), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(Tab1.item.isEmpty());
	}
}
