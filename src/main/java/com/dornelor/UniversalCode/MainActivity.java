package com.dornelor.UniversalCode;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dornelor.esounds.R;

/**
 * Main screen: the Codes, Favourites and Remote tabs in a pager with a tab strip. The pager keeps
 * the neighbour page alive, so Tab2's view exists while Tab1 shows.
 */
public class MainActivity extends FragmentActivity {

	/**
	 * The app's context for the tabs, set before any tab is created.
	 */
	public static Context _Cont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_Cont = this;
		setContentView(R.layout.activity_main);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				if (position == 0) {
					return new Tab1();
				} else if (position == 1) {
					return new Tab2();
				}
				return new Tab4();
			}

			@Override
			public int getCount() {
				return 3;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return getResources().getStringArray(R.array.Tabs)[position];
			}
		});
	}
}
