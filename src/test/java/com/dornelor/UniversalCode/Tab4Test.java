package com.dornelor.UniversalCode;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.dornelor.esounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Tab4Test {

	MainActivity main;

	void presionar(String ip, String modelo, int... botones) {
		((EditText) main.findViewById(R.id.EditIP)).setText(ip);
		((EditText) main.findViewById(R.id.EditModelo)).setText(modelo);
		for (int boton : botones) {
			main.findViewById(boton).performClick();
		}
	}

	@Test
	public void enviaLaTeclaPresionadaAlTV() throws Exception {
		App.blog();
		main = App.abrir();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
		App.idle();
		Process tv = App.stub("TvServer", "MiTelefono");

		presionar("127.0.0.1", "MiTelefono", R.id.tvpower, R.id.btnUno, R.id.VolumenUP, R.id.VolumenDOWN,
				R.id.ChannelUP, R.id.ChannelDOWN);
		// A refused name gets DENIED and sends no key.
		presionar("127.0.0.1", "Otro", R.id.btnCero);
		// An unresolvable host reaches no TV, so this press adds no line.
		presionar("no-existe.invalid", "MiTelefono", R.id.btnCero);
		presionar("127.0.0.1", "MiTelefono", R.id.btnNueve);

		String[] esperado = {"ALLOWED", "KEY_POWERON", "ALLOWED", "KEY_1", "ALLOWED", "KEY_VOLUP", "ALLOWED",
				"KEY_VOLDOWN", "ALLOWED", "KEY_CHUP", "ALLOWED", "KEY_CHDOWN"};
		for (String linea : esperado) {
			assertEquals("MiTelefono " + linea, App.salida.readLine());
		}
		assertEquals("Otro DENIED", App.salida.readLine());
		assertEquals("MiTelefono ALLOWED", App.salida.readLine());
		assertEquals("MiTelefono KEY_9", App.salida.readLine());
		tv.destroy();
	}
}
