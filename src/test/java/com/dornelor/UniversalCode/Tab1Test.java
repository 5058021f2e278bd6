/*
 * Checks the code search on the first tab, through both the search key and the search button, and
 * the dialog opened from a result. buscar types the text, triggers the search, runs the pending
 * main-looper work and returns the grid's names.
 */
package com.dornelor.UniversalCode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import Util.Codigo;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.dornelor.esounds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Tab1Test {

	MainActivity main;
	GridView grid;

	@Before
	public void abrir() throws Exception {
		App.blog();
		// The static list is emptied first, so the splash loads exactly the blog's five entries.
		Tab1.item.clear();
		main = App.abrir();
		grid = (GridView) App.tab1(main, R.id.list);
	}

	String buscar(String texto, boolean boton) {
		Tab1.mEditText.setText(texto);
		if (boton) {
			App.tab1(main, R.id.searchButtonLayout).performClick();
		} else {
			Tab1.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		}
		App.idle();
		String nombres = "";
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			nombres += grid.getAdapter().getItem(i) + " ";
		}
		return nombres.trim();
	}

	@Test
	public void buscaPorParteDelNombreYMuestraSusCodigos() {
		// Matching ignores case and accepts any part of the name, so "sUn" finds only Samsung.
		assertEquals("Samsung", buscar("sUn", false));
		assertEquals(View.VISIBLE, grid.getVisibility());
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Page 2 is two pages away, so the first tab's view can be destroyed and rebuilt. For this
		// reason the grid is fetched again after returning.
		pager.setCurrentItem(2, false);
		App.idle();
		pager.setCurrentItem(0, false);
		App.idle();
		grid = (GridView) App.tab1(main, R.id.list);
		// An empty query lists every entry.
		assertEquals("Sony Samsung LG Philips Panasonic", buscar("", true));
		grid.performItemClick(null, 2, 0);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("LG", shadowOf(dialogo).getTitle());
		assertEquals("Codigos: 1006", shadowOf(dialogo).getMessage());
		// LG has no coordinates, so its dialog hides the location button.
		assertEquals(View.GONE, dialogo.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		buscar("zzz", true);
		// When nothing matches, the grid is hidden rather than shown empty.
		assertEquals(View.GONE, grid.getVisibility());
	}

	@Test
	public void verLocalizacionAbreElMapa() {
		// The coordinates 18.47 and -69.88 reach MapActivity as the lat and lng extras, and it
		// prints them back.
		Tab1.item.add(new Codigo("Zona Colonial", "Postal Code: 10210", 18.47, -69.88));
		buscar("colonial", true);
		App.tocar(grid, 0, AlertDialog.BUTTON_NEUTRAL);
		Intent intent = shadowOf(main).getNextStartedActivity();
		MapActivity mapa = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
		TextView lugar = (TextView) ((ViewGroup) mapa.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Lat: 18.47\nLng: -69.88", lugar.getText().toString());
	}
}
