package com.dornelor.UniversalCode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the place handed in the lat and lng extras, as its coordinates.
 */
public class MapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView lugar = new TextView(this);
		lugar.setText("Lat: " + getIntent().getDoubleExtra("lat", 0) + "\nLng: " + getIntent().getDoubleExtra("lng", 0));
		setContentView(lugar);
	}
}
