/*
 * Checks that the main screen stores itself as _Cont and shows three tabs in the order Codes,
 * Favourites and Remote.
 */
package com.dornelor.UniversalCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v4.view.ViewPager;

import com.dornelor.esounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void muestraLasTresPestanas() throws Exception {
		App.blog();
		MainActivity main = App.abrir();
		assertSame(main, MainActivity._Cont);
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("Códigos Favoritos Control Remoto", pager.getAdapter().getPageTitle(0) + " "
				+ pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));
		assertNotNull(main.findViewById(R.id.edit_seach));
		// The pager builds only the current page and its neighbour, so the remote tab's IP field
		// exists only after moving to page 2.
		assertNull(main.findViewById(R.id.EditIP));
		pager.setCurrentItem(2);
		App.idle();
		assertNotNull(main.findViewById(R.id.EditIP));
	}
}
