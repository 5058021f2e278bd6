/*
 * Checks that favourites are added from the code grid with the dialog's negative button, and that
 * they are listed and removed on the Favourites tab, through Tab2's static list and grid.
 */
package com.dornelor.UniversalCode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;

import com.dornelor.esounds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritosTest {

	MainActivity main;
	GridView grid;

	@Before
	public void abrir() throws Exception {
		App.blog();
		main = App.abrir();
		grid = (GridView) App.tab1(main, R.id.list);
	}

	@Test
	public void agregaUnFavoritoUnaSolaVez() {
		App.tocar(grid, 0, AlertDialog.BUTTON_NEGATIVE);
		// The second tap on the same entry must not add it again. The toast compared is the latest
		// one, from that second tap.
		App.tocar(grid, 0, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(main.getString(R.string.TxtToasFavoritoPlayList), ShadowToast.getTextOfLatestToast());
		assertEquals("[Sony]", Tab2.item.toString());
		assertEquals(1, Tab2.mGridView.getAdapter().getCount());
	}

	@Test
	public void listaLosFavoritosGuardadosYRemueveUno() {
		App.tocar(grid, 0, AlertDialog.BUTTON_NEGATIVE);
		// Position 2 is LG in the blog's order: Sony, Samsung, LG.
		App.tocar(grid, 2, AlertDialog.BUTTON_NEGATIVE);

		App.abrir();
		// After reopening, both saved favourites appear in the order they were saved.
		assertEquals("[Sony, LG]", Tab2.item.toString());
		Tab2.mGridView.performItemClick(null, 0, 0);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sony", shadowOf(dialogo).getTitle());
		assertEquals("Codigos: 1001, 1002", shadowOf(dialogo).getMessage());
		// On a favourite's dialog, the negative button removes it, so LG is left in both the list
		// and the grid.
		dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		App.idle();
		assertEquals("[LG]", Tab2.item.toString());
		assertEquals(1, Tab2.mGridView.getAdapter().getCount());
	}
}
