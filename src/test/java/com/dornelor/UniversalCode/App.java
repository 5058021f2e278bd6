package com.dornelor.UniversalCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.dornelor.esounds.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test helper: starts a stand-in of stubs/ and starts the app from its splash as the Android host
 * would, with the background tasks run in place.
 */
class App {

	static BufferedReader salida;

	/** Starts java stubs/NAME.java with args and waits for its first line. */
	static Process stub(String nombre, String... args) throws Exception {
		String[] comando = new String[args.length + 2];
		comando[0] = System.getProperty("java.home") + "/bin/java";
		comando[1] = "stubs/" + nombre + ".java";
		System.arraycopy(args, 0, comando, 2, args.length);
		Process proceso = new ProcessBuilder(comando).redirectErrorStream(true).start();
		Runtime.getRuntime().addShutdownHook(new Thread(proceso::destroy));
		salida = new BufferedReader(new InputStreamReader(proceso.getInputStream()));
		salida.readLine();
		return proceso;
	}

	/** Serves stubs/blog with the blog stand-in, unless blog.url already points at a blog. */
	static void blog() throws Exception {
		if (System.getProperty("blog.url") == null) {
			int puerto;
			try (ServerSocket libre = new ServerSocket(0)) {
				puerto = libre.getLocalPort();
			}
			stub("BlogServer", "" + puerto, new File("stubs/blog").getPath());
			System.setProperty("blog.url", "http://127.0.0.1:" + puerto);
		}
	}

	/** Runs the splash until it starts the main screen, then starts that. */
	static MainActivity abrir() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		InitSplashActivity splash = Robolectric.buildActivity(InitSplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent siguiente = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), siguiente.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		return Robolectric.buildActivity(MainActivity.class, siguiente).setup().get();
	}

	/** Runs what is posted to the main looper. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first tab's view with this id. */
	static View tab1(MainActivity main, int id) {
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView()
				.findViewById(id);
	}

	/** Taps the name at this position of a grid, then the dialog's button. */
	static void tocar(GridView grid, int position, int boton) {
		grid.performItemClick(null, position, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(boton).performClick();
		idle();
	}
}
